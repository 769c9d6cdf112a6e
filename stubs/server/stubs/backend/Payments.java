/*
 * STAND-IN (part of the stand-in backend, see BackendServer): transfers, beneficiaries, Pay on ID,
 * wallet accounts, payment options, billers, reload, merchant/QR/push payments.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer.Ctx;
import stubs.backend.Routes.Fail;
import stubs.backend.Store.Customer;

import static stubs.backend.Routes.alert;
import static stubs.backend.Routes.amount;
import static stubs.backend.Routes.any;
import static stubs.backend.Routes.accountDetailDto;
import static stubs.backend.Routes.balanceDetail;
import static stubs.backend.Routes.checkLimits;
import static stubs.backend.Routes.checkOtp;
import static stubs.backend.Routes.checkPin;
import static stubs.backend.Routes.credit;
import static stubs.backend.Routes.debit;
import static stubs.backend.Routes.filter;
import static stubs.backend.Routes.item;
import static stubs.backend.Routes.limits;
import static stubs.backend.Routes.need;
import static stubs.backend.Routes.obj;
import static stubs.backend.Routes.ok;
import static stubs.backend.Routes.on;
import static stubs.backend.Routes.otpSent;
import static stubs.backend.Routes.page;
import static stubs.backend.Routes.source;
import static stubs.backend.Routes.txnInfo;
import static stubs.backend.Routes.with;
import static stubs.backend.Store.money;
import static stubs.backend.Store.str;

final class Payments {

    private Payments() {
    }

    static JsonArray values(Customer cu, String kind) {
        JsonArray a = new JsonArray();
        cu.items(kind).values().forEach(o -> a.add(o.deepCopy()));
        return a;
    }

    static JsonArray txnsWhere(Customer cu, String key, String value) {
        JsonArray a = new JsonArray();
        for (JsonObject t : cu.items("transactions").values()) {
            if (value != null && value.equals(str(t, key))) {
                a.add(t.deepCopy());
            }
        }
        return a;
    }

    /** The customer whose wallet account number this is, if any. */
    static Customer walletOwner(String accountNo) {
        for (Customer o : Store.BY_ID.values()) {
            for (JsonObject p : o.items("paymentOptions").values()) {
                if (p.has("walletType") && accountNo != null && accountNo.equals(str(p, "accountNumber"))) {
                    return o;
                }
            }
        }
        return null;
    }

    static JsonObject newOption(Customer cu, String type, String alias, String accountNo, double balance, String status) {
        String id = Store.nextId("");
        JsonObject o = obj("customerPaymentOptionId", id, "optionAlias", alias, "isDefault", "N", "customerId", cu.id,
                "paymentOptionStatus", status, "paymentOptionType", type, "accountNumber", accountNo,
                "availableBalance", money(balance), "colourCode", "#1E88E5");
        cu.items("paymentOptions").put(id, o);
        return o;
    }

    static JsonObject countReply(Customer cu, JsonObject option) {
        return with(ok(), "paymentOptionsCount", cu.activeOptionCount(), "paymentOption", optionView(option));
    }

    /** A payment option as the app reads it: status and type as objects, the account, card or wallet nested. */
    static JsonObject optionView(JsonObject o) {
        if (o == null) {
            return null;
        }
        String type = str(o, "paymentOptionType");
        String status = str(o, "paymentOptionStatus");
        String label = "CARD".equals(type) ? "Credit/Debit Card" : o.has("walletType") ? "WALLET" : type;
        String acc = str(o, "accountNumber");
        JsonObject v = with(o.deepCopy(), "paymentOptionStatus", obj("value", status, "name", status),
                "paymentOptionType", obj("value", label, "name", label, "code", label));
        if (!v.has("bank")) {
            v.add("bank", Routes.bank(o));
        }
        if ("CASA".equals(type)) {
            v.add("customerCasaAccount", obj("accountNumber", acc, "accountNumberMasked", acc, "bank", o.get("bank"),
                    "primaryFlag", "N"));
        } else if ("CARD".equals(type)) {
            v.add("cusCreditDebitCard", obj("cardNoMasked", acc, "cusCreditDebitCardId", str(o, "customerPaymentOptionId")));
        } else if (o.has("walletType")) {
            v.add("customerWallet", Routes.withBranch(obj("availableBalance", str(o, "availableBalance"), "accountNumber", acc,
                    "accountType", str(o, "walletType"), "walletType", str(o, "walletType"), "accountStatus", "Active",
                    "paymentOptionId", str(o, "customerPaymentOptionId")), o));
        }
        return v;
    }

    /** What the customer may add: a bank account, a card, and each wallet kind not yet held. */
    static JsonArray fundingOptions(Customer cu) {
        JsonArray a = new JsonArray();
        a.add("CASA");
        a.add("CREDIT_DEBIT");
        for (String kind : new String[]{"SOLO_MAX_WALLET", "SOLO_WALLET"}) {
            if (cu.items("paymentOptions").values().stream().noneMatch(o -> kind.equals(str(o, "walletType")))) {
                a.add(kind);
            }
        }
        return a;
    }

    static JsonArray optionViews(Iterable<JsonObject> options) {
        JsonArray a = new JsonArray();
        options.forEach(o -> a.add(optionView(o)));
        return a;
    }

    static JsonObject payee(Ctx c) {
        String id = any(c, "customerPayeeId");
        if (id != null) {
            return item(c, "payees", "customerPayeeId");
        }
        JsonObject biller = Store.refFind("billers", "payeeTypeId", need(c, "payeeTypeId"));
        if (biller == null) {
            throw new Fail("13315", "Unknown biller");
        }
        return with(biller, "payeeAccountNo", need(c, "payeeAccountNo", "payeeAccount", "accountNumber"));
    }

    static void validateAccountNo(String payeeTypeId, String accountNo) {
        JsonObject biller = Store.refFind("billers", "payeeTypeId", payeeTypeId);
        if (biller == null) {
            throw new Fail("13315", "Unknown biller");
        }
        if (accountNo == null || !accountNo.matches(str(biller, "regex"))) {
            throw new Fail("13121", "The account number is not valid for " + str(biller, "name"));
        }
    }

    static JsonObject merchantOf(Ctx c) {
        JsonObject outlet = Store.refFind("outlets", "outletId", any(c, "outletId"));
        String merchantId = any(c, "merchantId");
        if (merchantId == null && outlet != null) {
            merchantId = str(outlet, "merchantId");
        }
        JsonObject m = Store.refFind("merchants", "merchantId", merchantId);
        if (m == null) {
            throw new Fail("6929", "Unknown merchant");
        }
        return m;
    }

    /** The first amount a coupon's values name (e.g. "500.00"); a coupon for goods takes nothing off. */
    static double couponValue(JsonObject coupon) {
        for (JsonElement v : coupon.has("couponValueList") ? coupon.getAsJsonArray("couponValueList") : new JsonArray()) {
            try {
                return Double.parseDouble(v.getAsJsonObject().get("amount").getAsString().replace(",", ""));
            } catch (NumberFormatException ignored) {
                // not an amount
            }
        }
        return 0;
    }

    /** The customer's push request the call names; a pending one past its time has expired. */
    static JsonObject pushRequest(Ctx c) {
        JsonObject p = item(c, "pushPayments", "merchantTransactionId");
        if ("Merchant Initiated".equals(str(p, "merchantTxnStatus"))
                && System.currentTimeMillis() - p.get("createdAt").getAsLong() > Store.settingNum("pushPaymentSeconds") * 1000) {
            p.addProperty("merchantTxnStatus", "EXPIRED");
        }
        return p;
    }

    static JsonObject payMerchant(Ctx c, String type) {
        checkPin(c);
        // an approved push request is paid through pay/otc with its id as the session token
        JsonObject push = any(c, "sessionToken") == null ? null : c.cust.items("pushPayments").get(any(c, "sessionToken"));
        if (push != null) {
            if (!"Customer Approved".equals(str(push, "merchantTxnStatus"))) {
                throw new Fail("12816", "This payment request is no longer pending");
            }
            c.req.addProperty("merchantId", str(push, "merchantId"));
            c.req.addProperty("outletId", str(push, "outletId"));
            c.req.addProperty("amount", str(push, "amount"));
            type = "PUSH_PAY";
        }
        // a scanned QR names its merchant and outlet through the session pay/verify/qr opened
        JsonObject qr = any(c, "sessionToken") == null ? null : c.cust.items("qrSessions").get(any(c, "sessionToken"));
        if (qr != null) {
            c.req.addProperty("merchantId", str(qr, "merchantId"));
            c.req.addProperty("outletId", str(qr, "outletId"));
        }
        JsonObject m = merchantOf(c);
        double amt = amount(c);
        // a claimed coupon of this merchant, or loyalty points, lower what the option pays
        JsonObject coupon = any(c, "couponId") == null ? null : c.cust.items("coupons").get(any(c, "couponId"));
        if (any(c, "couponId") != null && (coupon == null || !"AVAILABLE".equals(str(coupon, "couponStatus"))
                || !str(m, "merchantId").equals(str(coupon, "merchantId")))) {
            throw new Fail("13116", "This coupon cannot be used for this payment");
        }
        double discount = coupon == null ? 0 : couponValue(coupon);
        double points = Math.min(c.num("pointAmount"), c.cust.points);
        double paid = Math.max(0, amt - discount - points);
        String channel = "OTC_PAY".equals(type) ? "OTC_QR_STATIC" : "PUSH_PAY".equals(type) ? "OTC_PUSH" : "IN_APP_DIRECT_PAY";
        JsonObject t = debit(c.cust, source(c), paid, type, str(m, "name"),
                obj("merchantId", str(m, "merchantId"), "merchantName", str(m, "name"), "outletId", any(c, "outletId"),
                        "grossAmount", money(amt), "discountAmount", money(amt - paid), "couponId", any(c, "couponId"), "pointsRedeemed", money(points),
                        "merchantInitiateType", obj("type", channel, "name", channel),
                        "customerPayeeTransactionStatus", obj("status", "PG_Success", "name", "PG_Success"),
                        "chargingGatewayStatus", obj("name", "CG_TXN_SUCCESS")));
        if (coupon != null) {
            coupon.addProperty("couponStatus", "REDEEMED");
        }
        c.cust.points -= points;
        if (push != null) {
            push.addProperty("merchantTxnStatus", "Payment Success");
        }
        alert(c.cust, "PAYMENT", "Payment successful", "You paid LKR " + money(paid) + " to " + str(m, "name"));
        JsonObject info = with(txnInfo(t, c.cust), "customerPayeeTransactionStatus", "Completed",
                "chargingGatewayStatus", "COMPLETED", "originalAmount", money(amt), "netAmount", money(paid));
        return with(ok(), "transactionInfo", info, "paymentResponseDto", info.deepCopy(), "merchant", m);
    }

    static void register() {
        // ---- bank transfers, P2P sends (same paths), beneficiaries ----
        on("digital/layer/transfer/get/limit", c -> {
            // one row per destination kind and bank ownership, as the transfer screen picks them
            JsonArray rows = new JsonArray();
            for (String kind : new String[] {"OWN_CASA", "OTHER_ACCOUNTS"}) {
                for (String scope : new String[] {"ON-US", "OFF-US"}) {
                    rows.add(with(limits(), "transferTypeName", kind, "ownership", scope));
                }
            }
            return with(ok(), "transferLimit", limits(), "transferLimits", limits(), "transferLimitDtoList", rows,
                    "globalConfigLimit", limits(), "accountDetail", balanceDetail(c.cust), "accountDetailDto", accountDetailDto(c.cust));
        });
        on("digital/layer/transfer/account/list", c -> {
            JsonArray a = new JsonArray();
            c.cust.items("paymentOptions").values().stream().filter(o -> !"CARD".equals(str(o, "paymentOptionType")))
                    .forEach(o -> a.add(o.deepCopy()));
            // the customer's own accounts a transfer can go to: the linked bank accounts
            JsonArray own = new JsonArray();
            a.forEach(o -> {
                if ("CASA".equals(str(o.getAsJsonObject(), "paymentOptionType"))) {
                    own.add(o);
                }
            });
            return with(ok(), "accountList", a, "ownAccountList", a, "dlTransfersAccountListDtoList", own, "banks", Store.refList("banks"));
        });
        on("digital/layer/transfer/initiate", c -> {
            double amt = amount(c);
            checkLimits(amt);
            JsonObject from = source(c);
            if (amt > from.get("availableBalance").getAsDouble()) {
                throw new Fail("13005", "Insufficient balance");
            }
            Customer friend = Routes.otherCustomer(c, "receiverCustomerId", "friendId", "mobileNumber");
            // a P2P send names the receiver by the friend id the number's validation gave
            JsonObject mate = any(c, "customerFriendId") == null ? null : c.cust.items("friends").get(c.str("customerFriendId"));
            if (friend == null && any(c, "customerFriendId") != null) {
                friend = Store.BY_ID.get(mate != null ? str(mate, "friendId") : c.str("customerFriendId"));
            }
            JsonObject ben = any(c, "beneficiaryId") == null ? null : c.cust.items("beneficiaries").get(c.str("beneficiaryId"));
            String to = any(c, "toAccountNo", "accountNumber");
            if (to == null && ben != null) {
                to = str(ben, "accountNumber");
            }
            if (to == null && friend != null) {
                to = str(friend.wallet(), "accountNumber");
            }
            JsonObject ownTo = any(c, "toPaymentOptionId") == null ? null : c.cust.items("paymentOptions").get(c.str("toPaymentOptionId"));
            if (to == null && ownTo != null) {
                to = str(ownTo, "accountNumber");
            }
            if (to == null) {
                throw new Fail("6000", "Missing toAccountNo");
            }
            for (JsonObject saved : c.cust.items("beneficiaries").values()) {
                if (ben == null && to.equals(str(saved, "accountNumber"))) {
                    ben = saved;
                }
            }
            String id = Store.nextId("");
            JsonObject tr = obj("transferId", id, "transactionId", id, "fromAccountNo", str(from, "accountNumber"),
                    "customerPaymentOptionId", str(from, "customerPaymentOptionId"), "toAccountNo", to,
                    "grossAmount", money(amt), "netAmount", money(amt), "transferFee", "0.00",
                    "senderRemarks", any(c, "senderRemarks", "senderReference", "remarks"),
                    "beneficiaryRemarks", any(c, "beneficiaryRemarks", "receiverReference"),
                    "transferType", obj("name", any(c, "transferType", "transferRoutingType")), "status", "INITIATED",
                    "beneficiaryId", ben == null ? null : str(ben, "beneficiaryId"), "createdDatetime", Store.now(),
                    "isEnabledSendOTP", amt >= Store.settingNum("otpAboveAmount") ? "Y" : "N");
            tr.add("customer", c.cust.view());
            if (friend != null) {
                tr.add("customerFriendDto", Extras.friend(mate == null ? null : str(mate, "customerFriendId"), friend,
                        mate == null ? friend.name() : str(mate, "name")));
            }
            c.cust.items("transfers").put(id, tr);
            return with(ok(), "transfer", tr.deepCopy(), "transferId", id, "transactionId", id, "transactionReference", "TR" + id,
                    "accountDetail", balanceDetail(c.cust), "transferLimits", limits(), "globalConfigLimit", limits(),
                    "isEnabledSendOTP", str(tr, "isEnabledSendOTP"), "isTwoFactorRequired", "Y".equals(str(tr, "isEnabledSendOTP")),
                    "transferRoutingType", any(c, "transferType", "transferRoutingType"));
        });
        on("digital/layer/transfer/send/otp", c -> {
            item(c, "transfers", "transferId");
            return otpSent(c.cust);
        });
        on("digital/layer/transfer/validate/biometric", c -> {
            JsonObject tr = item(c, "transfers", "transferId");
            checkPin(c);
            tr.addProperty("pinVerified", true);
            return "Y".equals(str(tr, "isEnabledSendOTP")) ? otpSent(c.cust) : ok();
        });
        on("digital/layer/transfer/proceed", c -> {
            JsonObject tr = item(c, "transfers", "transferId", "transactionId");
            if (!"INITIATED".equals(str(tr, "status"))) {
                throw new Fail("13116", "This transfer was already processed");
            }
            if (c.str("pin") != null) {
                checkPin(c);
            } else if (!tr.has("pinVerified")) {
                throw new Fail("6128", "The PIN is incorrect").error("remainingAttempts", "3");
            }
            if ("Y".equals(str(tr, "isEnabledSendOTP"))) {
                checkOtp(c.cust, any(c, "transferOtp", "otp"), "12309");
            }
            double amt = tr.get("grossAmount").getAsDouble();
            JsonObject from = c.cust.items("paymentOptions").get(str(tr, "customerPaymentOptionId"));
            String to = str(tr, "toAccountNo");
            JsonObject t = debit(c.cust, from, amt, "TRANSFER", to, obj("transferId", str(tr, "transferId"),
                    "beneficiaryId", str(tr, "beneficiaryId"), "remarks", str(tr, "senderRemarks")));
            Customer receiver = walletOwner(to);
            if (receiver != null) {
                credit(receiver, amt, "TRANSFER", c.cust.name(), obj("remarks", str(tr, "beneficiaryRemarks")));
                t.addProperty("friendCustomerId", receiver.id);
            }
            for (JsonObject own : c.cust.items("paymentOptions").values()) {
                if (receiver == null && own != c.cust.wallet() && to.equals(str(own, "accountNumber"))) {
                    own.addProperty("availableBalance", money(own.get("availableBalance").getAsDouble() + amt));
                }
            }
            with(tr, "status", "COMPLETED", "symphonyTransactionId", str(t, "transactionId"),
                    "externalTransferReference", str(t, "txnReference"));
            return with(ok(), "transfer", tr.deepCopy(), "transactionInfo", txnInfo(t, c.cust),
                    "accountDetailDto", accountDetailDto(c.cust));
        });
        on("digital/layer/beneficiary/add", c -> {
            checkPin(c);
            String id = Store.nextId("");
            JsonObject b = obj("beneficiaryId", id, "accountNumber", need(c, "accountNumber", "toAccountNo", "payeeAccountNo"),
                    "nickName", any(c, "nickname", "name"), "accountName", any(c, "accountName", "name"),
                    "payeeName", any(c, "accountName", "name"), "bankId", any(c, "bankId"), "mobileNumber", any(c, "mobileNumber"),
                    "email", any(c, "email"), "bank", Store.refFind("banks", "bankId", any(c, "bankId")), "createdDatetime", Store.now());
            if (b.get("bank").isJsonObject()) {
                with(b.getAsJsonObject("bank"), "bankName", str(b.getAsJsonObject("bank"), "name"));
            }
            c.cust.items("beneficiaries").put(id, b);
            return with(ok(), "beneficiary", b.deepCopy(), "beneficiaryCount", c.cust.items("beneficiaries").size());
        });
        on("digital/layer/beneficiary/list", c -> with(ok(), "beneficiaryList", page(c, c.cust.items("beneficiaries").values()),
                "beneficiaryDtoList", page(c, c.cust.items("beneficiaries").values())));
        on("digital/layer/beneficiary/detail", c -> ok("beneficiaryDto", item(c, "beneficiaries", "beneficiaryId").deepCopy()));
        on("digital/layer/beneficiary/update", c -> {
            JsonObject b = item(c, "beneficiaries", "beneficiaryId");
            for (String k : new String[] {"nickname", "mobileNumber", "email", "isSaveForFuture"}) {
                if (c.str(k) != null) {
                    b.addProperty("nickname".equals(k) ? "nickName" : k, c.str(k));
                }
            }
            return ok("beneficiary", b.deepCopy());
        });
        on("digital/layer/beneficiary/delete", c -> {
            JsonObject b = item(c, "beneficiaries", "beneficiaryId");
            c.cust.items("beneficiaries").remove(str(b, "beneficiaryId"));
            return ok("beneficiary", b);
        });
        on("digital/layer/beneficiary/view/txn", c -> {
            // the transfers to this payee, in the shape the payee history lists them
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : asList(txnsWhere(c.cust, "beneficiaryId", need(c, "beneficiaryId")))) {
                JsonObject b = c.cust.items("beneficiaries").get(str(t, "beneficiaryId"));
                rows.add(with(t, "transferAmount", str(t, "amount"), "transactionStatus", obj("name", str(t, "status")),
                        "transctionDatetime", str(t, "transactionDateTime"), "senderRemarks", str(t, "remarks"),
                        "nickName", b == null ? null : str(b, "nickName"), "accountName", b == null ? null : str(b, "accountName")));
            }
            return ok("beneficiaryTxnDtoList", page(c, rows));
        });
        on("digital/layer/beneficiary/view/txn/detail", c -> {
            JsonObject t = item(c, "transactions", "transactionId").deepCopy();
            JsonObject b = c.cust.items("beneficiaries").get(str(t, "beneficiaryId"));
            JsonObject bank = b == null || !b.get("bank").isJsonObject() ? new JsonObject() : b.getAsJsonObject("bank");
            return ok("transactionDetail", with(t, "transactionStatus", str(t, "status"), "transactionDate", str(t, "transactionDateTime"),
                    "accountNumber", str(t, "toAccountNo"), "referenceNumber", str(t, "txnReference"), "feeAmount", str(t, "transferFee"),
                    "beneficiaryName", b == null ? null : str(b, "accountName"), "bankName", str(bank, "name")));
        });

        // ---- Pay on ID: money sent to a mobile number for cash pick-up with a PIN sent by SMS ----
        on("digital/layer/payonid/get/limits", c -> with(ok(), "maxTransferLimitPerTrx", money(Store.settingNum("maxPayOnId")),
                "minTransferLimitPerTrx", money(Store.settingNum("minTransfer")), "maxAmount", money(Store.settingNum("maxPayOnId")),
                "minAmount", money(Store.settingNum("minTransfer")), "detail", balanceDetail(c.cust)));
        on("digital/layer/payonid/mobile/validate", c -> {
            // "Y" with no number asks for the customer's own number (the screen's own-number control)
            String m = "Y".equals(c.str("isRegisteredMobileNumber")) && any(c, "mobileNumber") == null ? c.cust.mobile : need(c, "mobileNumber");
            if (!Store.normMobile(m).matches("7[0124-8]\\d{7}")) {
                throw new Fail("12602", "Please enter a valid mobile number");
            }
            // the validated number in its international form (+94 and the 9 digits), whatever form it was sent in;
            // the typed number's screen reads it as mobileNumber, the phone book's as data
            String valid = "+94" + Store.normMobile(m);
            return with(ok(), "mobileNumber", valid, "data", valid, "isRegisteredMobileNumber", Store.byMobile(m) != null ? "Y" : "N");
        });
        on("digital/layer/payonid/initiate/transfer", c -> {
            double amt = amount(c);
            if (amt > Store.settingNum("maxPayOnId")) {
                throw new Fail("13003", "The amount is above the Pay on ID limit");
            }
            JsonObject from = source(c);
            if (amt > from.get("availableBalance").getAsDouble()) {
                throw new Fail("13005", "Insufficient balance");
            }
            String id = Store.nextId("");
            JsonObject p = obj("payOnIdTransactionsId", id, "payOnIdTxnId", id, "payOnIdReference", "POI" + id, "mobileNumber", need(c, "mobileNumber"),
                    "grossAmount", money(amt), "netAmount", money(amt), "transferFee", "0.00", "currency", "LKR",
                    "customerPaymentOptionId", str(from, "customerPaymentOptionId"), "fromAccountNo", str(from, "accountNumber"),
                    "payOnIdTransactionStatus", "INITIATED", "transactionDateTime", Store.now(), "remarks", any(c, "remarks", "customerReference"),
                    "customerReference", any(c, "customerReference", "remarks"));
            c.cust.items("payOnId").put(id, p);
            return ok("transactionInfo", p.deepCopy());
        });
        on("digital/layer/payonid/proceed/transfer", c -> {
            JsonObject p = item(c, "payOnId", "payOnIdTransactionsId");
            if (!"INITIATED".equals(str(p, "payOnIdTransactionStatus"))) {
                throw new Fail("13116", "This transfer was already processed");
            }
            checkPin(c);
            JsonObject t = debit(c.cust, c.cust.items("paymentOptions").get(str(p, "customerPaymentOptionId")),
                    p.get("grossAmount").getAsDouble(), "PAY_ON_ID", str(p, "mobileNumber"), obj("payOnIdTransactionsId", str(p, "payOnIdTransactionsId")));
            BackendServer.issueOtp(str(p, "mobileNumber"));
            with(p, "payOnIdTransactionStatus", "PENDING", "txnReference", str(t, "txnReference"), "isEnabledSendOTP", true);
            return with(ok(), "transactionInfo", p.deepCopy(), "pinVerified", "Y");
        });
        on("digital/layer/payonid/resend/pin", c -> {
            JsonObject p = item(c, "payOnId", "payOnIdTransactionsId");
            checkPin(c);
            if (!"PENDING".equals(str(p, "payOnIdTransactionStatus"))) {
                throw new Fail("13116", "The cash pick-up is not pending");
            }
            BackendServer.issueOtp(str(p, "mobileNumber"));
            return ok("transactionInfo", p.deepCopy());
        });
        on("digital/layer/payonid/modify/transaction", c -> {
            JsonObject p = item(c, "payOnId", "payOnIdTransactionsId");
            checkPin(c);
            String action = need(c, "action").toUpperCase();
            String status = str(p, "payOnIdTransactionStatus");
            if (action.startsWith("CANCEL")) {
                if (!"PENDING".equals(status)) {
                    throw new Fail("13116", "Only a pending transfer can be cancelled");
                }
                JsonObject from = c.cust.items("paymentOptions").get(str(p, "customerPaymentOptionId"));
                from.addProperty("availableBalance", money(from.get("availableBalance").getAsDouble() + p.get("grossAmount").getAsDouble()));
                p.addProperty("payOnIdTransactionStatus", "CANCELLED");
            } else if (action.startsWith("DELETE")) {
                if ("PENDING".equals(status)) {
                    throw new Fail("13116", "Cancel the pending transfer first");
                }
                c.cust.items("payOnId").remove(str(p, "payOnIdTransactionsId"));
            } else {
                throw new Fail("6000", "Unknown action");
            }
            return ok("transactionInfo", p.deepCopy());
        });
        on("digital/layer/payonid/get/transactions", c -> ok("payOnIdTransactionsList", page(c, c.cust.items("payOnId").values())));
        on("digital/layer/payonid/get/success/transactions", c -> {
            List<JsonObject> l = new ArrayList<>();
            c.cust.items("payOnId").values().stream().filter(p -> !"INITIATED".equals(str(p, "payOnIdTransactionStatus"))).forEach(l::add);
            return ok("payOnIdTransactionsList", page(c, l));
        });
        on("digital/layer/payonid/view/transaction", c -> with(ok(), "transactionInfo", item(c, "payOnId", "payOnIdTransactionsId").deepCopy(),
                "payOnIdTransaction", item(c, "payOnId", "payOnIdTransactionsId").deepCopy()));

        // ---- wallet accounts ----
        on("digital/layer/account/option/list", c -> with(ok(), "optionList", fundingOptions(c.cust),
                "generalWalletSetting", limits(), "walletCount", c.cust.walletCount(), "existingWalletDto", balanceDetail(c.cust)));
        on("digital/layer/account/wallet/list", c -> {
            JsonArray a = new JsonArray();
            c.cust.items("paymentOptions").values().stream().filter(o -> o.has("walletType")).forEach(o -> a.add(o.deepCopy()));
            return with(ok(), "walletList", a, "walletCount", a.size());
        });
        on("digital/layer/account/send/otp", c -> {
            need(c, "walletType");
            return otpSent(c.cust);
        });
        on("digital/layer/account/confirm/otp", c -> {
            // The OTP only clears the way: the wallet is opened by account/create after the terms.
            checkOtp(c.cust, c.str("otp"), "12811");
            return with(ok(), "walletCount", c.cust.walletCount(), "customer", c.cust.view(), "flag", 0);
        });
        on("digital/layer/account/create", c -> {
            JsonObject w = openWallet(c, need(c, "walletType"), any(c, "accountNumber"));
            w.addProperty("bankBranchId", any(c, "bankBranchId"));
            return with(ok(), "walletCount", c.cust.walletCount(), "paymentOption", optionView(w),
                    "paymentOptionsCount", c.cust.activeOptionCount(), "accountNumber", str(w, "accountNumber"));
        });
        on("digital/layer/account/validate/number", c -> {
            Customer owner = walletOwner(need(c, "accountNumber"));
            if (owner == null) {
                throw new Fail("13121", "The account number was not found");
            }
            return with(ok(), "customerNameFinacleCore", owner.name(), "accountName", owner.name());
        });
        on("digital/layer/account/validate/mobilenumber", c -> {
            Customer o = Store.byMobile(need(c, "mobileNumber"));
            if (o == null || !o.registered) {
                throw new Fail("13115", "This mobile number is not registered");
            }
            String friendId = null;
            for (JsonObject f : c.cust.items("friends").values()) {
                if (o.id.equals(str(f, "friendId"))) {
                    friendId = str(f, "customerFriendId");
                }
            }
            return with(ok(), "customerDto", o.view(), "customer", o.view(), "walletCount", String.valueOf(o.walletCount()),
                    "paymentOptionsCount", String.valueOf(o.activeOptionCount()), "customerFriendId", friendId == null ? o.id : friendId,
                    "multipleBranchAllowed", "N");
        });
        on("digital/layer/account/detail", c -> with(ok(), "accountDetail", balanceDetail(c.cust), "detail", balanceDetail(c.cust)));
        on("digital/layer/account/statement", c -> {
            // the wallet's statement: what came into the wallet (Cr, a top-up too) and what went out of it (Dr)
            String acc = str(c.cust.wallet(), "accountNumber");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : c.cust.items("transactions").values()) {
                boolean in = acc.equals(str(t, "toAccountNo"));
                if (in || acc.equals(str(t, "fromAccountNo"))) {
                    rows.add(obj("txnDate", str(t, "transactionDateTime"), "amount", str(t, "amount"), "txnType", in ? "Cr" : "Dr",
                            "txnDescription", str(t, "transactionType") + " " + str(t, "txnReference")));
                }
            }
            return with(ok(), "statementList", page(c, rows), "transactionList", page(c, rows));
        });
        on("digital/layer/account/branch/list", c -> {
            JsonArray branches = filter(Store.refList("branches"), "name", any(c, "searchText", "name"));
            return with(ok(), "branchList", branches, "bankBranchlist", branches);
        });
        on("digital/layer/account/sync/profile", c -> with(ok(), "customer", c.cust.view(), "cif", "CIF" + c.cust.id));
        on("digital/layer/account/get/accounts", c -> {
            JsonArray a = new JsonArray();
            c.cust.items("paymentOptions").values().stream().filter(o -> "CASA".equals(str(o, "paymentOptionType"))
                    && "ACTIVE".equals(str(o, "paymentOptionStatus")))
                    .forEach(o -> a.add(with(o.deepCopy(), "dlCommonLimitDto", with(limits(), "fee", 0, "schemeType", "FLAT"))));
            return with(ok(), "accountList", a, "customerWallet", balanceDetail(c.cust));
        });
        on("digital/layer/topup/transfer", c -> {
            checkPin(c);
            double amt = amount(c);
            checkLimits(amt);
            String fromId = any(c, "fromPaymentOptionId");
            JsonObject from = fromId != null ? c.cust.items("paymentOptions").get(fromId) : source(c);
            if (from == null || from == c.cust.wallet()) {
                throw new Fail("6000", "Choose the account to top up from");
            }
            String toId = any(c, "toPaymentOptionId");
            JsonObject w = toId != null && c.cust.items("paymentOptions").containsKey(toId)
                    ? c.cust.items("paymentOptions").get(toId) : c.cust.wallet();
            JsonObject t = debit(c.cust, from, amt, "TOPUP", str(w, "accountNumber"), null);
            with(t, "customerTopupAmount", money(amt), "topupFee", "0.00", "tgStatus", "Completed",
                    "tgTxnReference", str(t, "txnReference"));
            w.addProperty("availableBalance", money(w.get("availableBalance").getAsDouble() + amt));
            return with(ok(), "topupTransaction", t, "transactionInfo", txnInfo(t, c.cust), "detail", balanceDetail(c.cust));
        });
        on("digital/layer/merchant/request", c -> {
            for (JsonObject r : c.cust.items("merchantRequests").values()) {
                if ("PENDING".equals(str(r, "status"))) {
                    throw new Fail("13116", "Your business registration " + str(r, "referenceCode") + " is still being processed");
                }
            }
            String id = Store.nextId("RBM");
            c.cust.items("merchantRequests").put(id, with(c.req.deepCopy(), "referenceCode", id, "status", "PENDING"));
            return with(ok(), "referenceCode", id);
        });

        // ---- payment options: cards, CASA accounts ----
        on("bank", c -> ok("bankList", page(c, "true".equalsIgnoreCase(any(c, "isAllCasaBanks")) ? Store.refList("banks")
                : filter(Store.refList("banks"), "isCasaActive", "Y"))));
        on("payment/option/list", c -> ok("paymentOptions", optionViews(c.cust.items("paymentOptions").values())));
        Handler payable = c -> {
            // points are offered where the merchant takes them and the customer has some; an
            // operator's reload has its minimum amount
            JsonObject merchant = Store.refFind("merchants", "merchantId", any(c, "merchantId"));
            boolean points = merchant != null && "Y".equals(str(merchant, "isLoyaltyEnabled")) && c.cust.points > 0;
            JsonObject operator = Store.refFind("reloadBillers", "merchantId", any(c, "merchantId"));
            JsonArray a = new JsonArray();
            c.cust.items("paymentOptions").values().stream().filter(o -> "ACTIVE".equals(str(o, "paymentOptionStatus")))
                    .forEach(o -> a.add(with(optionView(o), "pointAvailable", points,
                            "minTransactionAmount", operator == null ? null : str(operator, "minAmount"))));
            return with(ok(), "paymentOptions", a, "minRedeemablePointAmount", "1.00",
                    "maxRedeemablePointAmount", money(c.cust.points));
        };
        on("payment/option/payable/list", payable);
        on("payment/option/view/detail", c -> {
            JsonObject o = item(c, "paymentOptions", "customerPaymentOptionId");
            return with(ok(), "paymentOption", optionView(o), "customerPayeeTransactionList",
                    txnsWhere(c.cust, "customerPaymentOptionId", str(o, "customerPaymentOptionId")));
        });
        on("payment/option/update", c -> {
            JsonObject o = item(c, "paymentOptions", "customerPaymentOptionId");
            if (c.str("optionAlias") != null) {
                o.addProperty("optionAlias", c.str("optionAlias"));
            }
            if (c.str("colourCode") != null) {
                o.addProperty("colourCode", c.str("colourCode"));
            }
            return countReply(c.cust, o);
        });
        on("payment/option/init/card", c -> {
            String card = need(c, "cardNo").replaceAll("\\s", "");
            if (!card.matches("\\d{16}")) {
                throw new Fail("6904", "Please enter a valid card number");
            }
            JsonObject o = newOption(c.cust, "CARD", any(c, "optionAlias"), card.substring(0, 6) + "******" + card.substring(12),
                    Store.settingNum("cardLimit"), "PENDING");
            with(o, "colourCode", any(c, "colourCode"), "expiryDate", any(c, "expiryDate"));
            String code = BackendServer.issueOtp(c.cust.mobile);
            o.addProperty("approvalCode", code);
            return countReply(c.cust, o);
        });
        on("payment/option/approval", c -> {
            JsonObject o = item(c, "paymentOptions", "customerPaymentOptionId");
            if (!String.valueOf(str(o, "approvalCode")).equals(c.str("approvalCode"))) {
                // a failed verification removes the option from the wallet, as VerifyPaymentOptionFailed says
                c.cust.items("paymentOptions").remove(str(o, "customerPaymentOptionId"));
                throw new Fail("6928", "The verification code is incorrect");
            }
            o.remove("approvalCode");
            o.addProperty("paymentOptionStatus", "ACTIVE");
            return countReply(c.cust, o);
        });
        on("payment/option/set/default", c -> {
            JsonObject o = item(c, "paymentOptions", "customerPaymentOptionId");
            c.cust.items("paymentOptions").values().forEach(p -> p.addProperty("isDefault", "N"));
            o.addProperty("isDefault", "Y");
            return countReply(c.cust, o);
        });
        on("payment/option/deactivate", c -> {
            JsonObject o = item(c, "paymentOptions", "customerPaymentOptionId");
            checkPin(c);
            o.addProperty("paymentOptionStatus", "INACTIVE");
            return countReply(c.cust, o);
        });
        on("payment/option/reactivate", c -> {
            JsonObject o = item(c, "paymentOptions", "customerPaymentOptionId");
            checkPin(c);
            o.addProperty("paymentOptionStatus", "ACTIVE");
            return countReply(c.cust, o);
        });
        on("payment/option/delete", c -> {
            JsonObject o = item(c, "paymentOptions", "customerPaymentOptionId");
            checkPin(c);
            if (o == c.cust.wallet()) {
                throw new Fail("6929", "The wallet cannot be deleted");
            }
            c.cust.items("paymentOptions").remove(str(o, "customerPaymentOptionId"));
            return countReply(c.cust, null);
        });
        on("pay/casa/getChallenge", c -> {
            String challenge = Long.toHexString(BackendServer.RANDOM.nextLong()) + Long.toHexString(BackendServer.RANDOM.nextLong());
            if (BackendServer.certServer != null) {
                BackendServer.certServer.addChallenge(challenge, c.cust.id, c.cust.name(), str(c.cust.profile, "email"),
                        "0" + c.cust.mobile);
            }
            if (any(c, "nic", "personalId") != null) {
                c.cust.profile.addProperty("secondaryPersonalId", any(c, "nic", "personalId"));
            }
            return with(ok(), "challenge", challenge, "comment", "Sign this challenge", "challenge_issued", Store.now(),
                    "certificate_issued", "N");
        });
        on("pay/casa/save/secondaryPersonalId", c -> {
            c.cust.profile.addProperty("secondaryPersonalId", need(c, "secondaryPersonalId", "personalId", "nic"));
            return ok();
        });
        on("pay/casa/saveSignedConsent", c -> {
            if (!BackendServer.consentVerifies(any(c, "signature"), any(c, "deviceId"))) {
                throw new Fail("6941", "The consent could not be verified");
            }
            JsonObject o = item(c, "paymentOptions", "customerPaymentOptionId");
            with(o, "consentSignature", c.str("signature"), "paymentOptionStatus", "ACTIVE");
            return countReply(c.cust, o);
        });
        on("casa/register/account", c -> {
            JsonObject bank = Store.refFind("banks", "bankCode", need(c, "bankCode"));
            if (bank == null) {
                throw new Fail("6110", "Unknown bank");
            }
            String acc = need(c, "accountNumber");
            for (JsonObject p : c.cust.items("paymentOptions").values()) {
                if (acc.equals(str(p, "accountNumber"))) {
                    throw new Fail("6110", "This account is already linked");
                }
            }
            boolean signed = any(c, "solroLixSignature") != null;
            if (signed && !BackendServer.consentVerifies(c.str("solroLixSignature"), any(c, "solroLixDeviceId"))) {
                throw new Fail("6941", "The consent could not be verified");
            }
            // With a signed consent the account is usable and the app confirms it with the code sent
            // (payment/option/approval); without one the consent must be signed again first
            // (pay/casa/saveSignedConsent).
            JsonObject o = newOption(c.cust, "CASA", any(c, "cardAlias"), acc, Store.settingNum("linkedAccountBalance"),
                    signed ? "ACTIVE" : "UNVERIFIED");
            with(o, "colourCode", any(c, "colourCode"), "bank", bank);
            if (signed) {
                o.addProperty("approvalCode", BackendServer.issueOtp(c.cust.mobile));
            }
            return countReply(c.cust, o);
        });

        // ---- billers (payees), reminders, bill payment ----
        on("payee/categories", c -> ok("billerCategoryList", Store.refList("billerCategories")));
        on("payee/types", c -> {
            JsonArray a = filter(filter(Store.refList("billers"), "billerCategoryId", any(c, "billerCategoryId")), "name", any(c, "name"));
            return with(ok(), "payeeTypeList", page(c, a), "payeeTypeDtoList", page(c, a));
        });
        on("payee/set/defaultTab", c -> {
            String v = need(c, "isMyBillerTabDefault");
            with(c.cust.profile, "myBillerTabStatus", v, "payBillerState", v);
            return with(ok(), "billerTabStatus", v);
        });
        on("payee/get/bank/identification", c -> {
            String card = need(c, "customerCreditCardNo", "cardNo").replaceAll("\\s", "");
            JsonObject bank = null;
            for (JsonElement e : Store.refList("banks")) {
                JsonObject b = e.getAsJsonObject();
                if (b.has("binPrefix") && card.startsWith(str(b, "binPrefix"))) {
                    bank = b;
                }
            }
            if (bank == null) {
                throw new Fail("13121", "The card is not recognised");
            }
            boolean linked = false;
            for (JsonObject p : c.cust.items("paymentOptions").values()) {
                String acc = str(p, "accountNumber");
                linked |= acc != null && acc.length() == 16 && card.startsWith(acc.substring(0, 6)) && card.endsWith(acc.substring(12));
            }
            return with(ok(), "isOnUs", str(bank, "isOnUs"), "isLinkedCard", linked ? "Y" : "N", "cardNo", card,
                    "creditCardBankIdentificationDto", with(bank.deepCopy(), "bankName", str(bank, "name")), "payeeType", Store.refFind("billers", "payeeTypeId", str(bank, "creditCardPayeeTypeId")));
        });
        on("payee/validate", c -> {
            validateAccountNo(need(c, "payeeTypeId"), need(c, "payeeAccountNo", "accountNumber"));
            JsonObject biller = Store.refFind("billers", "payeeTypeId", c.str("payeeTypeId"));
            return with(ok(), "payeeType", biller, "accountName", "Account " + c.str("payeeAccountNo"), "isValid", "Y",
                    "externalResponseCode", "200", "externalResponseMsg", "Account found");
        });
        on("payee/add", c -> {
            String type = need(c, "payeeTypeId");
            String acc = need(c, "payeeAccountNo");
            validateAccountNo(type, acc);
            for (JsonObject p : c.cust.items("payees").values()) {
                if (type.equals(str(p, "payeeTypeId")) && acc.equals(str(p, "payeeAccountNo"))) {
                    throw new Fail("13315", "This biller is already saved");
                }
            }
            JsonObject biller = Store.refFind("billers", "payeeTypeId", type);
            String id = Store.nextId("CP");
            JsonObject p = obj("customerPayeeId", id, "payeeTypeId", type, "payeeAccountNo", acc, "payeeAlias", any(c, "payeeAlias"),
                    "payeeTypeName", str(biller, "name"), "serviceProviderLogo", str(biller, "logo"), "isActive", "Y",
                    "isDefault", "N", "customerId", c.cust.id, "payeeStatus", obj("status", "Active", "name", "Active"), "isBillReminder", "N",
                    "accountLabel", str(biller, "accountLabel"), "payeeType", biller,
                    "payeeAccountNoMasked", acc.length() > 4 ? "****" + acc.substring(acc.length() - 4) : acc);
            c.cust.items("payees").put(id, p);
            return with(ok(), "customerPayee", p.deepCopy(), "payeeCount", String.valueOf(c.cust.items("payees").size()));
        });
        on("payee/list", c -> ok("customerPayees", page(c, c.cust.items("payees").values())));
        on("payee/detail", c -> {
            JsonObject p = item(c, "payees", "customerPayeeId");
            return with(ok(), "customerPayee", p.deepCopy(), "customerPayeeTransactionList", txnsWhere(c.cust, "customerPayeeId", str(p, "customerPayeeId")));
        });
        on("payee/update", c -> {
            item(c, "payees", "customerPayeeId").addProperty("payeeAlias", need(c, "payeeAlias"));
            return ok();
        });
        on("payee/delete", c -> {
            c.cust.items("payees").remove(str(item(c, "payees", "customerPayeeId"), "customerPayeeId"));
            return ok();
        });
        on("pay/bill", c -> {
            checkPin(c);
            JsonObject p = payee(c);
            double amt = amount(c);
            JsonObject t = debit(c.cust, source(c), amt, "BILL_PAYMENT", str(p, "payeeAccountNo"),
                    obj("customerPayeeId", str(p, "customerPayeeId"), "payeeTypeId", str(p, "payeeTypeId"),
                            "payeeAlias", str(p, "payeeAlias"), "merchantName", str(p, "payeeTypeName") == null ? str(p, "name") : str(p, "payeeTypeName")));
            alert(c.cust, "PAYMENT", "Bill paid", "You paid LKR " + money(amt) + " to " + str(t, "merchantName"),
                    "TRANSACTION_DETAIL_D", false, t);
            return ok("transactionInfo", with(txnInfo(t, c.cust), "customerPayeeTransactionStatus", "Completed",
                    "chargingGatewayStatus", "COMPLETED", "convenienceFee", "0.00", "customerPayee", p));
        });
        Handler reminderSave = c -> {
            JsonObject p = item(c, "payees", "customerPayeeId");
            JsonObject r = obj("frequency", need(c, "frequency"), "remindDate", need(c, "effectiveDatetime"),
                    "remindTime", c.str("effectiveDatetime"), "amount", any(c, "amount"), "customerBillReminderId", str(p, "customerPayeeId"));
            p.add("customerBillReminderDto", r);
            p.addProperty("isBillReminder", "Y");
            // The stand-in has no scheduler: a reminder whose time has already come is sent at once.
            if (str(r, "remindDate").compareTo(Store.now()) <= 0) {
                alert(c.cust, "PAYMENT", "Bill reminder", "Your " + str(p, "payeeAlias") + " bill is due", "BILL_PAY_D", false,
                        with(p.deepCopy(), "cusBillRemindNotificationId", str(r, "customerBillReminderId")));
            }
            return ok("customerBillReminderDto", r.deepCopy());
        };
        on("bill/reminder/activate", reminderSave);
        on("bill/reminder/edit", reminderSave);
        on("bill/reminder/view", c -> {
            JsonObject p = item(c, "payees", "customerPayeeId");
            if (!p.has("customerBillReminderDto")) {
                throw new Fail("13315", "No reminder is set for this biller");
            }
            return ok("customerBillReminderDto", p.get("customerBillReminderDto").deepCopy());
        });
        on("bill/reminder/delete", c -> {
            JsonObject p = item(c, "payees", "customerPayeeId");
            p.remove("customerBillReminderDto");
            p.addProperty("isBillReminder", "N");
            return ok();
        });

        // ---- mobile reload ----
        on("mobile/reload/regex/list", c -> ok("payeeTypeDtoList", Store.refList("reloadRegex")));
        on("mobile/reload/biller/list", c -> {
            JsonArray mine = new JsonArray();
            c.cust.items("payees").values().stream()
                    .filter(p -> Store.refFind("reloadBillers", "payeeTypeId", str(p, "payeeTypeId")) != null).forEach(mine::add);
            return with(ok(), "billDetailList", page(c, mine), "billDetailListCount", mine.size());
        });
        on("mobile/reload/biller/detail", c -> {
            JsonObject b = Store.refFind("reloadBillers", "payeeTypeId", need(c, "payeeTypeId", "billerId"));
            if (b == null) {
                throw new Fail("13315", "Unknown operator");
            }
            return ok("billerDetailDto", b);
        });
        on("mobile/reload/biller/package", c -> ok("billerPackageDtoList", filter(filter(Store.refList("reloadPackages"),
                "payeeTypeId", need(c, "payeeTypeId", "billerId")), "type", any(c, "packageType"))));

        // ---- merchants, QR, push payments ----
        on("pay/verify/qr", c -> {
            // an outlet's QR code; "CODE;AMOUNT" is a dynamic QR that carries the amount to pay
            String qr = need(c, "qrString", "qrCode", "qrData", "qr");
            for (JsonElement e : Store.refList("outlets")) {
                JsonObject o = e.getAsJsonObject();
                if (qr.contains(str(o, "qrCode"))) {
                    JsonObject m = Store.refFind("merchants", "merchantId", str(o, "merchantId"));
                    String amount = qr.contains(";") ? qr.substring(qr.indexOf(';') + 1) : null;
                    String session = Store.nextId("QS");
                    c.cust.items("qrSessions").put(session, obj("merchantId", str(o, "merchantId"), "outletId", str(o, "outletId")));
                    boolean coupons = c.cust.items("coupons").values().stream().anyMatch(k -> "AVAILABLE".equals(str(k, "couponStatus"))
                            && str(o, "merchantId").equals(str(k, "merchantId")));
                    JsonObject data = obj("qrType", amount == null ? "OtcStatic" : "Dynamic", "merchantId", str(o, "merchantId"),
                            "merchantName", str(m, "name"), "merchantLogo", str(m, "logo"), "outletId", str(o, "outletId"),
                            "sessionToken", session, "originalAmount", amount, "grossAmount", amount, "currencyCode", "LKR",
                            "discountCouponAvailable", coupons, "isPointAvailable", "Y".equals(str(m, "isLoyaltyEnabled")) && c.cust.points > 0,
                            "minRedeemablePointAmount", "1.00", "maxRedeemablePointAmount", money(c.cust.points));
                    return with(ok(), "outlet", o, "merchant", m, "merchantId", str(o, "merchantId"), "outletId", str(o, "outletId"),
                            "qrCodeVerificationData", data);
                }
            }
            throw new Fail("6929", "This QR code is not valid");
        });
        on("pay/inapp/direct/merchant", c -> payMerchant(c, "DIRECT_PAY"));
        on("pay/otc", c -> payMerchant(c, "OTC_PAY"));
        on("payment/push/detail", c -> {
            JsonObject p = pushRequest(c);
            long left = Math.max(0, (long) Store.settingNum("pushPaymentSeconds") * 1000 - (System.currentTimeMillis() - p.get("createdAt").getAsLong())) / 1000;
            return with(ok(), "merchantTransactionResponseDto", p.deepCopy(), "merchantTransactionResponse", p.deepCopy(),
                    "remainingTimeInSec", left, "notificationTimeOutTimePeriod", (long) Store.settingNum("pushPaymentSeconds"));
        });
        on("payment/push/update/status", c -> {
            // the customer approves ("Customer Approved", then pays with pay/otc) or declines a pending request
            JsonObject p = pushRequest(c);
            if (!"Merchant Initiated".equals(str(p, "merchantTxnStatus"))) {
                throw new Fail("12816", "This payment request is no longer pending");
            }
            p.addProperty("merchantTxnStatus", need(c, "merchantTxnStatus"));
            return with(ok(), "merchantTransactionResponseDto", p.deepCopy(), "merchantTransactionResponse", p.deepCopy(),
                    "merchantTxnStatus", str(p, "merchantTxnStatus"));
        });
        on("payment/push/delete", c -> {
            c.cust.items("pushPayments").remove(str(item(c, "pushPayments", "merchantTransactionId"), "merchantTransactionId"));
            return ok();
        });
        on("payment/push/notify/expiry", c -> {
            item(c, "pushPayments", "merchantTransactionId").addProperty("merchantTxnStatus", "EXPIRED");
            return ok();
        });
    }

    static JsonObject openWallet(Ctx c, String walletType, String existingAccount) {
        for (JsonObject p : c.cust.items("paymentOptions").values()) {
            if (walletType.equalsIgnoreCase(str(p, "walletType"))) {
                throw new Fail("13115", "You already have this wallet");
            }
        }
        JsonObject w = newOption(c.cust, "WALLET_ACCOUNT", walletType, existingAccount != null ? existingAccount
                : "20" + c.cust.id + String.format("%02d", c.cust.walletCount() + 1), 0, "ACTIVE");
        w.addProperty("walletType", walletType);
        return w;
    }

    static List<JsonObject> asList(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        a.forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    /** Test hook: a merchant asks this customer to approve a payment (a push payment). */
    static String pushPayment(String mobile, String merchantId, double amount) {
        synchronized (Store.class) {
            Customer cu = Store.byMobile(mobile);
            JsonObject m = Store.refFind("merchants", "merchantId", merchantId);
            String id = Store.nextId("MT");
            JsonObject outlet = null;
            for (JsonElement e : Store.refList("outlets")) {
                outlet = outlet == null && merchantId.equals(str(e.getAsJsonObject(), "merchantId")) ? e.getAsJsonObject() : outlet;
            }
            cu.items("pushPayments").put(id, obj("merchantTransactionId", id, "merchantId", merchantId, "sessionToken", id,
                    "merchant", obj("merchantId", merchantId, "name", str(m, "name"), "logo", str(m, "logo")),
                    "outletId", str(outlet, "outletId"), "merchantName", str(m, "name"), "amount", money(amount), "netAmount", money(amount),
                    "grossAmount", money(amount), "originalAmount", money(amount), "currency", "LKR", "referenceNo", id,
                    "merchantTxnStatus", "Merchant Initiated", "transactionDateTime", Store.now(), "createdAt", System.currentTimeMillis()));
            alert(cu, "MERCHANT_PUSH_PAYMENT", "Payment request", str(m, "name") + " requests LKR " + money(amount), null, false,
                    obj("merchantTransactionId", id));
            return id;
        }
    }

    private interface Handler extends Routes.Handler {
    }
}
