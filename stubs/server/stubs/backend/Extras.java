/*
 * STAND-IN (part of the stand-in backend, see BackendServer): friends, money requests, split bills,
 * deals, coupons, vouchers, loyalty, notifications, referral, disputes, history, own QR, outlets.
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

import static stubs.backend.Payments.asList;
import static stubs.backend.Payments.values;
import static stubs.backend.Routes.alert;
import static stubs.backend.Routes.amount;
import static stubs.backend.Routes.any;
import static stubs.backend.Routes.accountDetailDto;
import static stubs.backend.Routes.balanceDetail;
import static stubs.backend.Routes.checkLimits;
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
import static stubs.backend.Routes.page;
import static stubs.backend.Routes.source;
import static stubs.backend.Routes.txnInfo;
import static stubs.backend.Routes.with;
import static stubs.backend.Store.money;
import static stubs.backend.Store.str;

final class Extras {

    private Extras() {
    }

    static void setInvitor(Customer cu, String code) {
        for (Customer o : Store.BY_ID.values()) {
            if (o != cu && code.equalsIgnoreCase(o.referralCode)) {
                cu.invitorReferralCode = code;
                o.items("invitees").put(cu.id, obj("customerId", cu.id, "customerName", cu.name(), "status", "JOINED"));
                return;
            }
        }
        throw new Fail("13121", "The referral code is not valid");
    }

    /** A record shared by two customers (money request, split share): each keeps the same object. */
    static JsonObject shared(Customer a, Customer b, String kind, String idKey, JsonObject o) {
        a.items(kind).put(str(o, idKey), o);
        b.items(kind).put(str(o, idKey), o);
        return o;
    }

    static Customer customer(String id) {
        Customer cu = id == null ? null : Store.BY_ID.get(id);
        if (cu == null) {
            throw new Fail("13115", "The customer was not found");
        }
        return cu;
    }

    static JsonArray where(Customer cu, String kind, String key, String value) {
        JsonArray a = new JsonArray();
        cu.items(kind).values().stream().filter(o -> value.equals(str(o, key))).forEach(o -> a.add(o.deepCopy()));
        return a;
    }

    static JsonObject deal(Customer cu, JsonObject d) {
        int likes = 0;
        for (Customer o : Store.BY_ID.values()) {
            likes += o.likedDeals.contains(str(d, "dealId")) ? 1 : 0;
        }
        JsonObject outlet = Store.refFind("outlets", "merchantId", str(d, "merchantId"));
        return with(d, "likeCount", String.valueOf(likes), "liked", String.valueOf(cu.likedDeals.contains(str(d, "dealId"))),
                "merchant", Store.refFind("merchants", "merchantId", str(d, "merchantId")),
                "outlet", outlet == null ? null : with(outlet, "name", str(outlet, "outletName")));
    }

    /** Outlets as the app reads them: under "name", with their distance in km from the caller's latitude and longitude. */
    static JsonArray named(Ctx c, JsonArray outlets) {
        for (JsonElement e : outlets) {
            JsonObject o = e.getAsJsonObject();
            with(o, "name", str(o, "outletName"));
            if (c.str("latitude") != null && c.str("longitude") != null) {
                double la1 = Math.toRadians(c.num("latitude")), la2 = Math.toRadians(Double.parseDouble(str(o, "latitude")));
                double dLo = Math.toRadians(Double.parseDouble(str(o, "longitude")) - c.num("longitude"));
                double cos = Math.sin(la1) * Math.sin(la2) + Math.cos(la1) * Math.cos(la2) * Math.cos(dLo);
                with(o, "distance", String.format(java.util.Locale.ROOT, "%.2f", 6371 * Math.acos(Math.min(1, cos))));
            }
        }
        return outlets;
    }

    /** The deals with an outlet within nearbyDealKm of the caller's latitude and longitude, each with its distance; all when it sends none. */
    static JsonArray nearby(Ctx c, JsonArray list) {
        if (any(c, "latitude") == null || any(c, "longitude") == null) {
            return list;
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            double km = Double.MAX_VALUE;
            for (JsonElement o : named(c, filter(Store.refList("outlets"), "merchantId", str(e.getAsJsonObject(), "merchantId")))) {
                km = Math.min(km, Double.parseDouble(str(o.getAsJsonObject(), "distance")));
            }
            if (km <= Store.settingNum("nearbyDealKm")) {
                out.add(with(e.getAsJsonObject(), "distance", String.format(java.util.Locale.ROOT, "%.2f", km)));
            }
        }
        return out;
    }

    static JsonArray deals(Ctx c, JsonArray list) {
        JsonArray out = new JsonArray();
        list.forEach(e -> out.add(deal(c.cust, e.getAsJsonObject())));
        return page(c, out);
    }

    static JsonObject couponFromPack(Customer cu, JsonObject pack) {
        String id = Store.nextId("CPN");
        JsonObject m = Store.refFind("merchants", "merchantId", str(pack, "merchantId"));
        JsonObject coupon = obj("couponId", id, "couponPackId", str(pack, "couponPackId"), "couponName", str(pack, "name"),
                "couponDescription", str(pack, "description"), "couponStatus", "AVAILABLE", "buyDate", Store.now(),
                "couponType", str(pack.getAsJsonObject("couponType"), "value"), "merchantName", str(m, "name"), "merchantId", str(pack, "merchantId"),
                "expiryDate", str(pack, "validToDate"), "isTransferable", "Y", "isFreeCoupon", str(pack, "isFreeCoupon"),
                "isTransferred", "N", "couponValueList", pack.get("couponValueList"), "couponCode", "C" + id);
        cu.items("coupons").put(id, coupon);
        return coupon;
    }

    static JsonObject pack(Ctx c) {
        JsonObject p = Store.refFind("couponPacks", "couponPackId", need(c, "couponPackId"));
        if (p == null) {
            throw new Fail("13315", "The coupon was not found");
        }
        return view(c.cust, p);
    }

    /** A pack as the app reads it: its merchant, free flag, and status "0" while this customer may still claim it. */
    static JsonObject view(Customer cu, JsonObject p) {
        long claimed = 0;
        for (JsonObject k : cu.items("coupons").values()) {
            claimed += str(p, "couponPackId").equals(str(k, "couponPackId")) ? 1 : 0;
        }
        return with(p, "claimedCouponCount", String.valueOf(claimed), "freeFlag", str(p, "isFreeCoupon"),
                "couponType", obj("value", str(p, "couponType"), "name", str(p, "couponType")),
                "status", claimed < p.get("maxPerCustomer").getAsInt() ? "0" : "1",
                "merchant", Store.refFind("merchants", "merchantId", str(p, "merchantId")));
    }

    /** A claimed coupon as the app reads it: a status object, where a coupon not yet used is CLAIMED. */
    static JsonObject couponView(JsonObject k) {
        String s = "AVAILABLE".equals(str(k, "couponStatus")) ? "CLAIMED" : str(k, "couponStatus");
        return with(k.deepCopy(), "couponStatus", obj("value", s, "status", s, "name", s), "expiryDay", str(k, "expiryDate"));
    }

    static JsonArray packs(Ctx c, JsonArray list) {
        JsonArray out = new JsonArray();
        list.forEach(e -> out.add(view(c.cust, e.getAsJsonObject())));
        return page(c, out);
    }

    /** History filter label (upper case, plural "S" dropped) -> the transaction types it shows; "RECEIVE" = credits. */
    static final java.util.Map<String, String> HISTORY_TYPES = java.util.Map.of("QR_PAYMENT", "OTC_PAY,PUSH_PAY",
            "BILL_PAYMENT", "BILL_PAYMENT", "DIRECT_PAY", "DIRECT_PAY", "COUPON", "COUPON", "GIFTING", "VOUCHER",
            "RECEIVE", "RECEIVE", "PAY_ON_ID", "PAY_ON_ID", "TRANSFER", "TRANSFER,SEND_MONEY,REQUEST_MONEY,SPLIT_PAY",
            "TOP_UP", "TOPUP");

    static boolean redeemCoupon(String couponCode) {
        for (Customer cu : Store.BY_ID.values()) {
            for (JsonObject k : cu.items("coupons").values()) {
                if (couponCode.equals(str(k, "couponCode")) && "AVAILABLE".equals(str(k, "couponStatus"))) {
                    k.addProperty("couponStatus", "REDEEMED");
                    alert(cu, "COUPON", "Coupon redeemed", str(k, "couponName") + " was redeemed at " + str(k, "merchantName"));
                    return true;
                }
            }
        }
        return false;
    }

    static void answerDispute(String disputeId, String comment, boolean close) {
        for (Customer cu : Store.BY_ID.values()) {
            JsonObject d = cu.items("disputes").get(disputeId);
            if (d != null) {
                d.getAsJsonArray("disputeFeedbackList").add(obj("comment", comment, "commentByType", "BANK",
                        "createdDatetime", Store.now()));
                if (close) {
                    with(d, "disputeStatus", "closed", "cusDisputeReqStatus", obj("name", "closed", "code", "CLOSED", "description", "Closed"));
                }
                alert(cu, "PAYMENT", "Dispute answered", "The bank answered your dispute " + disputeId + ": " + comment,
                        "TRANSACTION_DISPUTE_D", false, d.deepCopy());
            }
        }
    }

    static JsonObject pay(Ctx c, Customer payee, double amt, String type, String remark) {
        checkPin(c);
        JsonObject t = debit(c.cust, source(c), amt, type, str(payee.wallet(), "accountNumber"), obj("remarks", remark));
        credit(payee, amt, type, c.cust.name(), obj("remarks", remark));
        return t;
    }

    /** A saved friend, under the names the app reads (CustomerFriend) and the ones the stand-in keys on. */
    static JsonObject friend(String id, Customer f, String name) {
        return obj("customerFriendId", id, "friendId", f.id, "friendCustomerId", f.id, "name", name, "savedName", name,
                "mobileNumber", "94" + f.mobile, "friend", f.view(), "friendDto", f.view(), "customerFriendStatus", obj("name", "ACTIVE"));
    }

    /** A money request as the app reads it: its status is an object with the state's name. */
    static JsonObject fundView(JsonObject r) {
        JsonObject v = r.deepCopy();
        v.add("status", obj("name", str(r, "status")));
        return v;
    }

    /** A split bill or share as the app reads it: each status is an object with the state's name. */
    static JsonObject splitView(JsonObject o) {
        JsonObject v = o.deepCopy();
        for (String k : new String[] {"splitPayRequestStatus", "cusSplitPayReqStatus"}) {
            if (v.has(k) && v.get(k).isJsonPrimitive()) {
                v.add(k, obj("name", str(v, k)));
            }
        }
        if (v.has("shares")) {
            v.add("shares", splitViews(v.getAsJsonArray("shares")));
        }
        return v;
    }

    static JsonArray splitViews(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object e : items) {
            a.add(splitView((JsonObject) e));
        }
        return a;
    }

    /** A share as the transfer the app shows for it (TransferDetail). */
    static JsonObject shareTransfer(JsonObject share, Customer payer) {
        return obj("grossAmount", str(share, "contributionAmount"), "netAmount", str(share, "contributionAmount"),
                "transferFee", "0.00", "senderRemarks", str(share, "reference"), "createdDatetime", Store.now(),
                "fromAccountNo", str(payer.wallet(), "accountNumber"), "customer", payer.view(),
                "externalTransferReference", str(share, "externalTransferReference"), "symphonyTransactionId", str(share, "symphonyTransactionId"));
    }

    static void register() {
        // ---- friends ----
        on("friend/add", c -> {
            Customer f = customer(need(c, "friendId", "customerId2"));
            for (JsonObject o : c.cust.items("friends").values()) {
                if (f.id.equals(str(o, "friendId"))) {
                    throw new Fail("13315", "This friend is already saved");
                }
            }
            String id = Store.nextId("FR");
            JsonObject fr = friend(id, f, any(c, "name") == null ? f.name() : c.str("name"));
            c.cust.items("friends").put(id, fr);
            return with(ok(), "friend", fr.deepCopy(), "customerFriendId", id);
        });
        on("friend/list", c -> with(ok(), "friendList", page(c, c.cust.items("friends").values()),
                "customerFriendList", page(c, c.cust.items("friends").values()),
                "customerFriendDtoList", page(c, c.cust.items("friends").values())));
        on("friend/view", c -> {
            JsonObject f = item(c, "friends", "customerFriendId", "friendId");
            JsonArray txns = Payments.txnsWhere(c.cust, "friendCustomerId", str(f, "friendId"));
            for (JsonElement t : txns) {
                t.getAsJsonObject().add("transactionStatus", obj("name", str(t.getAsJsonObject(), "status")));
            }
            return with(ok(), "friend", f.deepCopy(), "transactionList", txns, "customerFriendTxnDtoList", txns,
                    "nickName", str(f, "name"), "friendFirstName", str(f.getAsJsonObject("friend"), "firstName"),
                    "mobileNumber", str(f, "mobileNumber"));
        });
        on("friend/update", c -> {
            JsonObject f = item(c, "friends", "customerFriendId", "friendId");
            f.addProperty("name", need(c, "name", "friendName", "nickName"));
            f.addProperty("savedName", str(f, "name"));
            return with(ok("friend", f.deepCopy()), "customerFriendTxnDto", f.deepCopy());
        });
        on("friend/delete", c -> {
            c.cust.items("friends").remove(str(item(c, "friends", "customerFriendId", "friendId"), "customerFriendId"));
            return ok();
        });
        on("friend/sync", c -> {
            JsonArray found = new JsonArray();
            JsonArray numbers = new JsonArray();
            JsonElement list = c.req.get(c.req.has("contactList") ? "contactList" : c.req.has("contacts") ? "contacts" : "mobileNumbers");
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    String m = e.isJsonPrimitive() ? e.getAsString() : str(e.getAsJsonObject(), "mobileNumber");
                    Customer o = Store.byMobile(m);
                    if (o != null && o.registered && o != c.cust) {
                        found.add(with(o.view(), "mobileNumber", m));
                        numbers.add(m);
                    }
                }
            }
            // the app reads back the registered numbers, as it sent them
            return with(ok(), "contactList", found, "registeredContactList", numbers);
        });
        on("solo/friend/txn/detail", c -> {
            JsonObject t = item(c, "transactions", "transactionId").deepCopy();
            // its status as an object with the state's name, as friend/view lists it
            t.add("transactionStatus", obj("name", str(t, "status")));
            // and the sender's remarks under the name the app reads
            t.addProperty("senderRemarks", str(t, "remarks"));
            return with(ok(), "customerFriendTxnDto", t, "beneficiaryDto", t.deepCopy(), "mobileNumber", str(t, "toAccountNo"));
        });

        // ---- request money ----
        on("request/fund/limit", c -> with(ok(), "requestFundSetting", limits(), "accountDetailDto", accountDetailDto(c.cust),
                "accountDetail", balanceDetail(c.cust)));
        on("request/fund/initiate", c -> {
            Customer from = customer(need(c, "receiverCustomerId"));
            double amt = amount(c);
            checkLimits(amt);
            String id = Store.nextId("RF");
            JsonObject r = obj("customerFundRequestId", id, "requestFundId", id, "requestorId", c.cust.id, "requesteeId", from.id,
                    "requestorName", c.cust.name(), "requestorNumber", "94" + c.cust.mobile, "requesteeName", from.name(),
                    "requesteeNumber", "94" + from.mobile, "requestedAmount", money(amt), "grossAmount", money(amt),
                    "netAmount", money(amt), "transferFee", "0.00", "senderReference", any(c, "senderReference"),
                    "receiverReference", any(c, "receiverReference"), "requestedDateAndTime", Store.now(), "status", "PENDING",
                    "amount", money(amt), "reference", any(c, "senderReference"), "receiverName", from.name(),
                    "receiverPhoneNo", "94" + from.mobile, "createdDatetime", Store.now());
            shared(c.cust, from, "fundRequests", "customerFundRequestId", r);
            JsonObject shown = r.deepCopy();
            shown.add("status", obj("name", "PENDING"));
            alert(from, "REQUEST_MONEY", "Money request", c.cust.name() + " requests LKR " + money(amt),
                    "FUND_REQUEST_CONFIRMATION", true, shown);
            return with(ok(), "dlRequestFundDto", r.deepCopy(), "fundRequestDto", r.deepCopy(), "accountDetail", balanceDetail(c.cust));
        });
        on("request/fund/view", c -> {
            String role = any(c, "type", "role");
            boolean sent = !"RECEIVED".equalsIgnoreCase(role) && !"RECEIVER".equalsIgnoreCase(role);
            List<JsonObject> l = new ArrayList<>();
            c.cust.items("fundRequests").values().stream().filter(r -> sent == c.cust.id.equals(str(r, "requestorId"))
                    && !r.has("deletedBy" + c.cust.id)).forEach(r -> l.add(fundView(r)));
            return with(ok(), sent ? "sentRequestFundDtoList" : "receivedRequestFundDtoList", page(c, l), "requestList", page(c, l));
        });
        on("request/fund/detail", c -> with(ok(), "fundTransferDetail", fundView(item(c, "fundRequests", "customerFundRequestId", "requestFundId")),
                "accountDetailDto", accountDetailDto(c.cust), "accountDetail", balanceDetail(c.cust)));
        Handler payRequest = c -> {
            JsonObject r = item(c, "fundRequests", "customerFundRequestId", "requestFundId");
            if (!c.cust.id.equals(str(r, "requesteeId")) || !("PENDING".equals(str(r, "status")) || "ACCEPT".equals(str(r, "status")))) {
                throw new Fail("13116", "This request can no longer be paid");
            }
            checkPin(c);
            JsonObject t = pay(c, customer(str(r, "requestorId")), r.get("requestedAmount").getAsDouble(), "REQUEST_MONEY", str(r, "receiverReference"));
            with(r, "status", "PAID", "statusChangedDatetime", Store.now(), "symphonyTransactionId", str(t, "transactionId"),
                    "externalTransferReference", str(t, "txnReference"));
            // the transfer the success screen shows: its amount, fee, time and references
            JsonObject transfer = obj("grossAmount", str(t, "grossAmount"), "netAmount", str(t, "netAmount"),
                    "transferFee", str(t, "transferFee"), "createdDatetime", str(t, "createdDatetime"),
                    "fromAccountNo", str(t, "fromAccountNo"), "toAccountNo", str(t, "toAccountNo"),
                    "senderRemarks", str(t, "remarks"),
                    "customer", c.cust.view(), "transferId", str(t, "transactionId"),
                    "symphonyTransactionId", str(t, "transactionId"), "externalTransferReference", str(t, "txnReference"));
            return with(ok(), "fundTransferDetail", fundView(r), "transactionInfo", txnInfo(t, c.cust), "transactionId", str(t, "transactionId"),
                    "transfer", transfer);
        };
        on("request/fund/proceed", payRequest);
        // the requestor sends the request it initiated, confirmed with the PIN
        on("request/fund/pending", c -> {
            JsonObject r = item(c, "fundRequests", "customerFundRequestId", "requestFundId");
            if (!c.cust.id.equals(str(r, "requestorId"))) {
                throw new Fail("13116", "This request is not yours");
            }
            checkPin(c);
            return with(ok(), "fundTransferDetail", fundView(r));
        });
        // the payer accepts a pending request, then pays it (proceed); an accept with the PIN pays at once
        on("request/fund/accept", c -> {
            if (c.str("pin") != null) {
                return payRequest.handle(c);
            }
            JsonObject r = item(c, "fundRequests", "customerFundRequestId", "requestFundId");
            if (!c.cust.id.equals(str(r, "requesteeId")) || !"PENDING".equals(str(r, "status"))) {
                throw new Fail("13315", "This request can no longer be accepted");
            }
            with(r, "status", "ACCEPT", "statusChangedDatetime", Store.now());
            return with(ok(), "fundTransferDetail", fundView(r), "accountDetailDto", accountDetailDto(c.cust));
        });
        on("request/fund/reject", c -> {
            JsonObject r = item(c, "fundRequests", "customerFundRequestId", "requestFundId");
            if (!c.cust.id.equals(str(r, "requesteeId")) || !"PENDING".equals(str(r, "status"))) {
                throw new Fail("13116", "This request can no longer be declined");
            }
            with(r, "status", "REJECT", "statusChangedDatetime", Store.now());
            alert(customer(str(r, "requestorId")), "REQUEST_MONEY", "Request declined", c.cust.name() + " declined your request");
            return ok("fundTransferDetail", fundView(r));
        });
        on("request/fund/cancel", c -> {
            JsonObject r = item(c, "fundRequests", "customerFundRequestId", "requestFundId");
            if (!c.cust.id.equals(str(r, "requestorId")) || !"PENDING".equals(str(r, "status"))) {
                throw new Fail("13116", "This request can no longer be cancelled");
            }
            with(r, "status", "CANCEL", "statusChangedDatetime", Store.now());
            return ok("fundTransferDetail", fundView(r));
        });
        on("request/fund/delete", c -> {
            JsonObject r = item(c, "fundRequests", "customerFundRequestId", "requestFundId");
            if ("PENDING".equals(str(r, "status"))) {
                throw new Fail("13116", "A pending request cannot be deleted");
            }
            c.cust.items("fundRequests").remove(str(r, "customerFundRequestId"));
            return ok();
        });

        // ---- split bills ----
        on("splitpay/limit", c -> with(ok(), "splitPayTrxSetting", limits(), "accountDetailDto", accountDetailDto(c.cust), "accountDetail", balanceDetail(c.cust),
                "globalLimitConfig", limits()));
        on("splitpay/initiate", c -> {
            if (c.str("pin") != null) {
                checkPin(c);
            }
            double total = c.num("originalAmount", "amount");
            JsonElement list = c.req.get("contributorsList");
            if (total <= 0 || list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
                throw new Fail("6000", "Add the amount and at least one friend");
            }
            String id = Store.nextId("");
            JsonArray shares = new JsonArray();
            JsonObject s = obj("splitPayRequestId", id, "reference", any(c, "reference"), "grossAmount", money(total),
                    "requestedDateAndTime", Store.now(), "splitPayRequestStatus", "PENDING", "requestorId", c.cust.id,
                    "isIncludedSender", any(c, "isIncludeMe"), "senderContributedAmount", any(c, "senderContributedAmount"),
                    "totalContributors", String.valueOf(list.getAsJsonArray().size()), "shares", shares);
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject k = e.getAsJsonObject();
                Customer f = str(k, "customerId") != null ? customer(str(k, "customerId")) : Store.byMobile(str(k, "phoneNumber"));
                if (f == null) {
                    throw new Fail("13115", "A friend is not registered: " + str(k, "phoneNumber"));
                }
                String sid = Store.nextId("");
                JsonObject share = obj("customerSplitPayRequestId", sid, "splitPayRequestId", id, "reference", any(c, "reference"),
                        "requestedDateAndTime", Store.now(), "cusSplitPayReqStatus", "PENDING", "contributionAmount", str(k, "contributionAmount"),
                        "requesteeFirstName", f.name(), "requesteePhoneNumber", "94" + f.mobile, "requesteeId", f.id,
                        "requestorId", c.cust.id, "requestorName", c.cust.name(), "requestorFirstName", str(c.cust.profile, "firstName"));
                shares.add(share);
                f.items("splitShares").put(sid, share);
                alert(f, "SPLIT_PAY", "Split bill", c.cust.name() + " asks you to pay LKR " + str(k, "contributionAmount"),
                        "SPLIT_PAY_INITIATE", false, obj("splitPayRequestId", sid));
            }
            c.cust.items("splitBills").put(id, s);
            return with(ok(), "splitPayRequestDetailDto", splitView(s), "splitPayRequestDto", splitView(s), "splitPayRequestId", id);
        });
        on("splitpay/list", c -> {
            if ("RECEIVED".equalsIgnoreCase(any(c, "type"))) {
                JsonArray a = splitViews(page(c, c.cust.items("splitShares").values()));
                return with(ok(), "splitPayReceivedList", a, "splitPayReceivedListCount", c.cust.items("splitShares").size());
            }
            return with(ok(), "splitPaySentList", splitViews(page(c, c.cust.items("splitBills").values())),
                    "sentList", splitViews(page(c, c.cust.items("splitBills").values())),
                    "splitPaySentListCount", String.valueOf(c.cust.items("splitBills").size()),
                    "splitPayReceivedListCount", String.valueOf(c.cust.items("splitShares").size()));
        });
        on("splitpay/detail", c -> {
            String shareId = any(c, "customerSplitPayRequestId");
            JsonObject mine = shareId == null ? null : c.cust.items("splitShares").get(shareId);
            // the one who split sees each friend's share of a bill too
            for (JsonObject bill : c.cust.items("splitBills").values()) {
                for (JsonElement e : bill.getAsJsonArray("shares")) {
                    if (mine == null && shareId != null && shareId.equals(str(e.getAsJsonObject(), "customerSplitPayRequestId"))) {
                        mine = e.getAsJsonObject();
                    }
                }
            }
            if (mine != null) {
                JsonObject share = mine.deepCopy();
                share.add("cusSplitPayReqStatus", obj("name", str(share, "cusSplitPayReqStatus")));
                return with(ok(), "customerSplitPayRequestDetailDto", share.deepCopy(), "requestDetail", share.deepCopy(),
                        "dlAccountDetailDto", accountDetailDto(c.cust), "receivingWallet", balanceDetail(customer(str(share, "requestorId"))),
                        "statusDateTime", str(share, "statusChangedDatetime"),
                        "splitPayRequestorWalletType", obj("name", str(customer(str(share, "requestorId")).wallet(), "walletType")));
            }
            JsonObject s = item(c, "splitBills", "splitPayRequestId");
            return with(ok(), "splitPayRequestDetailDto", splitView(s), "splitPayRequestDetail", splitView(s),
                    "customerSplitPayRequestDetailDtoList", splitViews(s.getAsJsonArray("shares")),
                    "customerSplitPayRequestDetails", splitViews(s.getAsJsonArray("shares")),
                    "customerSplitPayDetailDtoListCount", String.valueOf(s.getAsJsonArray("shares").size()));
        });
        Handler payShare = c -> {
            JsonObject share = item(c, "splitShares", "cusSplitPayRequestId", "customerSplitPayRequestId");
            if (!"PENDING".equals(str(share, "cusSplitPayReqStatus")) && !"ACCEPTED".equals(str(share, "cusSplitPayReqStatus"))) {
                throw new Fail("13116", "This share can no longer be paid");
            }
            checkPin(c);
            JsonObject t = pay(c, customer(str(share, "requestorId")), share.get("contributionAmount").getAsDouble(), "SPLIT_PAY", str(share, "reference"));
            with(share, "cusSplitPayReqStatus", "PAID", "statusChangedDatetime", Store.now(), "externalTransferReference", str(t, "txnReference"),
                    "symphonyTransactionId", str(t, "transactionId"));
            return with(ok(), "transactionInfo", txnInfo(t, c.cust), "transactionId", Integer.parseInt(str(t, "transactionId")),
                    "accountDetailDto", accountDetailDto(c.cust), "transfer", shareTransfer(share, c.cust));
        };
        // accepting a share only marks it; the PIN then pays it (proceed)
        on("splitpay/accept", c -> {
            JsonObject share = item(c, "splitShares", "cusSplitPayRequestId", "customerSplitPayRequestId");
            if (!"PENDING".equals(str(share, "cusSplitPayReqStatus"))) {
                throw new Fail("13116", "This share can no longer be accepted");
            }
            with(share, "cusSplitPayReqStatus", "ACCEPTED", "statusChangedDatetime", Store.now());
            return with(ok(), "accountDetailDto", accountDetailDto(c.cust), "transfer", shareTransfer(share, c.cust));
        });
        on("splitpay/proceed", payShare);
        on("splitpay/decline", c -> {
            JsonObject share = item(c, "splitShares", "customerSplitPayRequestId", "cusSplitPayRequestId");
            if (!"PENDING".equals(str(share, "cusSplitPayReqStatus"))) {
                throw new Fail("13116", "This share can no longer be declined");
            }
            with(share, "cusSplitPayReqStatus", "DECLINED", "statusChangedDatetime", Store.now());
            return ok();
        });
        on("splitpay/cancel", c -> {
            String sid = need(c, "customerSplitPayRequestId");
            for (JsonObject s : c.cust.items("splitBills").values()) {
                for (JsonElement e : s.getAsJsonArray("shares")) {
                    JsonObject share = e.getAsJsonObject();
                    if (sid.equals(str(share, "customerSplitPayRequestId"))) {
                        if (!"PENDING".equals(str(share, "cusSplitPayReqStatus"))) {
                            throw new Fail("13116", "This share can no longer be cancelled");
                        }
                        checkPin(c);
                        with(share, "cusSplitPayReqStatus", "CANCELLED", "statusChangedDatetime", Store.now());
                        return with(ok(), "splitPayRequestDetailDto", splitView(s), "customerSplitPayRequestDetailDtoList", splitViews(s.getAsJsonArray("shares")));
                    }
                }
            }
            throw new Fail("13315", "The record was not found");
        });
        on("splitpay/delete", c -> {
            String shareId = any(c, "customerSplitPayRequestId");
            if (shareId != null && c.cust.items("splitShares").remove(shareId) != null) {
                return ok();
            }
            c.cust.items("splitBills").remove(str(item(c, "splitBills", "splitPayRequestId"), "splitPayRequestId"));
            return ok();
        });

        // ---- deals ----
        on("deal/list", c -> {
            JsonArray all = filter(Store.refList("deals"), "filterTagId", any(c, "filterTagId"));
            JsonArray near = nearby(c, all);
            return with(ok(), "nearbyDealList", deals(c, near), "dealList", deals(c, near), "deals", deals(c, near), "nearbyDeals", deals(c, near),
                    "featuredDeals", deals(c, filter(all, "isFeatured", "Y")), "filterTags", Store.refList("filterTags"),
                    "recommendedDealList", deals(c, filter(all, "isRecommended", "Y")), "featuredDealList", deals(c, filter(all, "isFeatured", "Y")),
                    "filterTagList", Store.refList("filterTags"), "dealCount", String.valueOf(all.size()));
        });
        on("deal/search", c -> {
            JsonArray all = filter(filter(filter(Store.refList("deals"), "caption", any(c, "searchText")), "cityId", any(c, "cityId")),
                    "filterTagId", any(c, "filterTagId"));
            // the full lists behind the Deals tab's "nearby" and "featured" rows
            String type = String.valueOf(any(c, "searchType"));
            all = "nearby".equalsIgnoreCase(type) ? nearby(c, all) : "featured".equalsIgnoreCase(type) ? filter(all, "isFeatured", "Y") : all;
            return with(ok(), "dealList", deals(c, all), "deals", deals(c, all), "nearbyDealList", deals(c, all),
                    "featuredDealList", deals(c, filter(all, "isFeatured", "Y")), "recommendedDealList", deals(c, filter(all, "isRecommended", "Y")),
                    "filterTagList", Store.refList("filterTags"), "filterTags", Store.refList("filterTags"),
                    "dealCount", String.valueOf(all.size()));
        });
        on("city/search", c -> {
            JsonArray cities = filter(Store.refList("cities"), "name", any(c, "searchText"));
            cities.forEach(e -> with(e.getAsJsonObject(), "district", obj("name", str(e.getAsJsonObject(), "district"))));
            return ok("cityList", page(c, cities));
        });
        on("deal/get/details", c -> {
            JsonObject d = Store.refFind("deals", "dealId", need(c, "dealId"));
            if (d == null) {
                throw new Fail("13315", "The deal was not found");
            }
            return with(ok(), "deal", deal(c.cust, d), "availableBranches", named(c, filter(Store.refList("outlets"), "merchantId", str(d, "merchantId"))));
        });
        Handler like = c -> {
            String id = need(c, "dealId");
            if (Store.refFind("deals", "dealId", id) == null) {
                throw new Fail("13315", "The deal was not found");
            }
            if (c.route.endsWith("unlike")) {
                c.cust.likedDeals.remove(id);
            } else {
                c.cust.likedDeals.add(id);
            }
            String likes = str(deal(c.cust, Store.refFind("deals", "dealId", id)), "likeCount");
            return with(ok(), "likeCount", likes, "likeTotal", likes);
        };
        on("deal/like", like);
        on("deal/unlike", like);

        // ---- coupons, vouchers, loyalty ----
        on("loyalty/coupon/list/pack", c -> with(ok(), "couponPackList", packs(c, filter(Store.refList("couponPacks"), "filterTagId", any(c, "filterTagId"))),
                "filterTagList", Store.refList("filterTags")));
        on("loyalty/coupon/search", c -> ok("couponPackList", packs(c, filter(Store.refList("couponPacks"), "name", any(c, "searchText")))));
        on("loyalty/coupon/get/detail", c -> ok("couponPack", pack(c)));
        on("loyalty/coupon/claimed/list", c -> {
            JsonArray a = values(c.cust, "coupons");
            JsonArray out = new JsonArray();
            String st = "all".equalsIgnoreCase(any(c, "couponStatus")) ? null : "CLAIMED".equalsIgnoreCase(any(c, "couponStatus")) ? "AVAILABLE" : any(c, "couponStatus");
            filter(filter(a, "couponStatus", st), "couponType", any(c, "couponType")).forEach(k -> out.add(couponView(k.getAsJsonObject())));
            return ok("couponList", page(c, out));
        });
        on("loyalty/coupon/buy/free", c -> {
            JsonObject p = pack(c);
            checkPin(c);
            if (!"Y".equals(str(p, "isFreeCoupon"))) {
                throw new Fail("13121", "This coupon is not free");
            }
            if (Integer.parseInt(str(p, "claimedCouponCount")) >= p.get("maxPerCustomer").getAsInt()) {
                throw new Fail("13121", "You have already claimed this coupon");
            }
            JsonObject k = couponFromPack(c.cust, p);
            return with(ok(), "coupon", couponView(k), "transactionInfo", obj("txnReference", "CPN" + str(k, "couponId"), "grossAmount", "0.00"));
        });
        on("loyalty/coupon/buy", c -> {
            JsonObject p = pack(c);
            checkPin(c);
            // the price the app shows and pays for a pack: its value, less the loyalty points used
            double price = Payments.couponValue(p);
            double points = Math.min(c.num("pointAmount"), Math.min(price, c.cust.points));
            JsonObject t = debit(c.cust, source(c), price - points, "COUPON", str(p, "merchantId"), obj("couponPackId", str(p, "couponPackId"),
                    "pointsRedeemed", money(points)));
            c.cust.points -= points;
            JsonObject k = couponFromPack(c.cust, p);
            return with(ok(), "coupon", couponView(k), "transactionInfo", txnInfo(t, c.cust));
        });
        on("loyalty/coupon/get/qrcode", c -> {
            JsonObject k = item(c, "coupons", "couponId");
            return with(ok(), "couponCode", str(k, "couponCode"), "couponQr", "COUPON:" + str(k, "couponCode"),
                    "qrCode", "COUPON:" + str(k, "couponCode"), "redeemStatus", str(k, "couponStatus"));
        });
        on("loyalty/coupon/redeem/status", c -> {
            // SUCCESS once a merchant has redeemed it, PENDING while it waits at the counter
            String s = "REDEEMED".equals(str(item(c, "coupons", "couponId"), "couponStatus")) ? "SUCCESS" : "PENDING";
            return with(ok(), "couponRedemptionStatus", s, "redeemStatus", s);
        });
        on("loyalty/coupon/payable/list", c -> {
            String merchant = any(c, "merchantId");
            JsonArray a = new JsonArray();
            double amount = c.num("amount");
            c.cust.items("coupons").values().stream().filter(k -> "AVAILABLE".equals(str(k, "couponStatus"))
                    && (merchant == null || merchant.equals(str(k, "merchantId")))).forEach(k -> {
                        // what the coupon takes off the amount being paid
                        double off = Math.min(amount, Payments.couponValue(k));
                        a.add(obj("couponId", str(k, "couponId"), "couponName", str(k, "couponName"), "couponTitle", str(k, "couponName"),
                                "title", str(k, "couponName"), "couponDescription", str(k, "couponDescription"), "merchantId", str(k, "merchantId"),
                                "merchantName", str(k, "merchantName"), "expiryDate", str(k, "expiryDate"), "couponType", str(k, "couponType"),
                                "couponCode", str(k, "couponCode"), "couponStatus", obj("status", str(k, "couponStatus"), "name", str(k, "couponStatus")),
                                "discountDto", obj("discountAmount", money(off), "discountedAmount", money(amount - off),
                                        "couponWorthValue", obj("value", money(Payments.couponValue(k)), "discountValueType", "AMOUNT"))));
                    });
            return ok("payableCouponList", a);
        });
        on("loyalty/coupon/transfer", c -> {
            JsonObject k = item(c, "coupons", "couponId");
            checkPin(c);
            Customer to = Routes.otherCustomer(c, "receiverId", "receivingCustomerMsisdn");
            String number = to == null ? Store.normMobile(any(c, "receivingCustomerMsisdn")) : null;
            if (to == null && (number == null || !number.matches("7\\d{8}"))) {
                throw new Fail("13115", "The receiver is not registered");
            }
            if (!"AVAILABLE".equals(str(k, "couponStatus")) || !"Y".equals(str(k, "isTransferable"))) {
                throw new Fail("13116", "This coupon cannot be given");
            }
            c.cust.items("coupons").remove(str(k, "couponId"));
            with(k, "isTransferred", "Y", "isTransferable", "N");
            if (to == null) {
                // a number that is no customer's: the coupon is held for it until it signs up
                Store.HELD_COUPONS.computeIfAbsent(number, m -> new ArrayList<>()).add(k);
                return ok();
            }
            to.items("coupons").put(str(k, "couponId"), k);
            alert(to, "COUPON", "You received a coupon", c.cust.name() + " gave you " + str(k, "couponName"));
            return ok();
        });
        on("loyalty/point/view/balance", c -> {
            // earned: a point for each 100 paid; redeemed: the points a payment used; nothing expires here
            String kind = c.str("actionType", "all");
            JsonArray a = new JsonArray();
            for (JsonObject t : c.cust.items("transactions").values()) {
                double pts = "DEBIT".equals(str(t, "txnType")) ? Math.floor(t.get("amount").getAsDouble() / 100) : 0;
                if (pts > 0 && ("all".equals(kind) || "earned".equals(kind))) {
                    a.add(obj("merchantName", str(t, "merchantName"), "points", money(pts), "type", "EARNED", "date", str(t, "transactionDateTime")));
                }
                double used = t.has("pointsRedeemed") ? t.get("pointsRedeemed").getAsDouble() : 0;
                if (used > 0 && ("all".equals(kind) || "redeemed".equals(kind))) {
                    a.add(obj("merchantName", str(t, "merchantName"), "points", money(used), "type", "REDEEMED", "date", str(t, "transactionDateTime")));
                }
            }
            return with(ok(), "pointBalance", money(c.cust.points), "redeemablePointBalance", money(c.cust.points),
                    "pointTransactionList", page(c, asList(a)));
        });
        on("sellable/discount/list", c -> with(ok(), "merchantDiscountList", filter(Store.refList("discounts"), "ownerMerchantId", any(c, "merchantId")),
                "merchantList", Store.refList("merchants")));
        on("sellable/discount/view", c -> {
            JsonObject d = Store.refFind("discounts", "merchantDiscountId", need(c, "merchantDiscountId"));
            if (d == null) {
                throw new Fail("13315", "The voucher was not found");
            }
            return ok("discountDetail", d);
        });
        on("sellable/discount/claim", c -> {
            JsonObject d = Store.refFind("discounts", "merchantDiscountId", need(c, "merchantDiscountId"));
            if (d == null) {
                throw new Fail("13315", "The voucher was not found");
            }
            checkPin(c);
            double price = d.get("voucherPurchaseValue").getAsDouble();
            double points = Math.min(c.num("pointAmount"), c.cust.points);
            c.cust.points -= points;
            JsonObject t = debit(c.cust, source(c), price - points, "VOUCHER", str(d, "ownerMerchantId"), obj("merchantDiscountId", str(d, "merchantDiscountId")));
            Customer to = Routes.otherCustomer(c, "receivingCustomerId", "receivingCustomerMsisdn");
            Customer holder = to == null ? c.cust : to;
            String vid = Store.nextId("V");
            JsonObject v = obj("customerDiscountVoucherId", vid, "merchantDiscountId", str(d, "merchantDiscountId"), "name", str(d, "name"),
                    "status", "AVAILABLE", "amount", money(price), "senderId", c.cust.id, "senderName", c.cust.name(),
                    "receiverId", holder.id, "receiverName", holder.name(), "voucherNumber", "GV" + vid, "createdDatetime", Store.now());
            holder.items("vouchers").put(vid, v);
            if (to != null) {
                c.cust.items("sentVouchers").put(vid, v);
                alert(to, "VOUCHER", "You received a gift voucher", c.cust.name() + " sent you " + str(d, "name"));
            }
            return with(ok(), "transactionInfo", with(txnInfo(t, c.cust), "customerChargeAmount", money(price - points),
                    "originalAmount", money(price), "pointExchangeValue", money(points)), "customerDiscountVoucherdto", v.deepCopy());
        });
        on("sellable/discount/filter/records", c -> {
            String type = any(c, "type");
            String kind = "SENT".equalsIgnoreCase(type) ? "sentVouchers" : "vouchers";
            return ok("customerDiscountVoucherList", page(c, c.cust.items(kind).values()));
        });
        on("experience/card/list", c -> {
            // the full-account card shows until the customer has asked for a full (KYC) account
            JsonArray cards = new JsonArray();
            for (JsonElement e : Store.refList("experienceCards")) {
                if (c.cust.items("accountRequests").isEmpty()
                        || !"WALLET_CREATION_CARD".equals(str(e.getAsJsonObject().getAsJsonObject("expCrdCategory"), "type"))) {
                    cards.add(e);
                }
            }
            return with(ok(), "experienceCardList", cards, "totalExpCards", cards.size());
        });
        on("customer/check/nic/availability", c -> with(ok(), "isExistingNic", str(c.cust.profile, "personalId") != null));

        // ---- notifications ----
        on("customer/notific/get/categories", c -> {
            JsonArray a = Store.refList("notificationCategories");
            a.forEach(e -> e.getAsJsonObject().addProperty("isDisabled",
                    c.cust.disabledNotificationCategories.contains(str(e.getAsJsonObject(), "name")) ? "Y" : "N"));
            return ok("notificationCategoryList", a);
        });
        on("customer/notific/disable/category", c -> {
            JsonObject cat = Store.refFind("notificationCategories", "notificationCategoryId", need(c, "notificationCategoryId"));
            if (cat == null || !"Y".equals(str(cat, "isAllowedToDisable"))) {
                throw new Fail("13121", "This category cannot be turned off");
            }
            String name = str(cat, "name");
            if ("Y".equalsIgnoreCase(c.str("isDisabled")) || "true".equalsIgnoreCase(c.str("isDisabled"))) {
                c.cust.disabledNotificationCategories.add(name);
            } else {
                c.cust.disabledNotificationCategories.remove(name);
            }
            return ok();
        });
        on("customer/notific/get/notifications", c -> {
            List<JsonObject> l = new ArrayList<>(c.cust.items("notifications").values());
            java.util.Collections.reverse(l);
            l.removeIf(n -> "Y".equals(str(n, "isDeleted")));
            JsonArray a = page(c, l);
            if ("Y".equalsIgnoreCase(c.str("setToZero")) || "true".equalsIgnoreCase(c.str("setToZero"))) {
                c.cust.items("notifications").values().forEach(n -> n.addProperty("isSeen", "Y"));
            }
            return with(ok(), "notificationList", a, "notificationCount", l.size());
        });
        on("customer/notific/update/notification", c -> {
            JsonObject n = item(c, "notifications", "id");
            if (c.str("isRead") != null) {
                n.addProperty("isRead", c.str("isRead"));
            }
            if (c.str("isDeleted") != null) {
                n.addProperty("isDeleted", c.str("isDeleted"));
            }
            return ok();
        });
        on("customer/notific/get/notifications/filterType", c -> {
            // Each unread notification counts once: under the type named by its category, else under ALL.
            JsonArray types = Store.refList("notificationFilterTypes");
            List<String> ids = new ArrayList<>();
            types.forEach(t -> ids.add(str(t.getAsJsonObject(), "id")));
            for (JsonElement t : types) {
                String id = str(t.getAsJsonObject(), "id");
                long unread = c.cust.items("notifications").values().stream().filter(n -> "N".equals(str(n, "isRead")))
                        .map(n -> ids.contains(str(n, "notificationCategory")) ? str(n, "notificationCategory") : "ALL")
                        .filter(id::equals).count();
                with(t.getAsJsonObject(), "filterType", id, "count", unread);
            }
            return ok("notificationFilterTypeList", types);
        });
        on("customer/notific/get/notificationDetails", c -> {
            JsonObject n = item(c, "notifications", "id", "notificationId");
            n.addProperty("isRead", "Y");
            return ok("notificationDataDto", n.deepCopy());
        });

        // ---- referral ----
        on("customer/add/referral/code", c -> {
            if (c.cust.invitorReferralCode != null) {
                throw new Fail("13121", "A referral code was already added");
            }
            setInvitor(c.cust, need(c, "referralCode"));
            return ok();
        });
        on("customer/view/referral/detail", c -> with(ok(), "referralCode", c.cust.referralCode, "inviteeCount",
                c.cust.items("invitees").size(), "referralLink", c.cust.profile.has("referralLink") ? str(c.cust.profile, "referralLink") : null,
                "invitorReferralCode", c.cust.invitorReferralCode, "isRegisteredCustomersExists", !c.cust.items("invitees").isEmpty(),
                "referralMsg", String.format(Store.setting().get("referralMessage").getAsString(), c.cust.referralCode)));
        on("customer/get/invitee/list", c -> ok("customerInviteeList", page(c, c.cust.items("invitees").values())));
        on("customer/update/referral/link", c -> {
            c.cust.profile.addProperty("referralLink", need(c, "referralLink", "link", "shortLink"));
            return ok();
        });

        // ---- disputes ----
        on("basic/data/list", c -> {
            String table = need(c, "tableName");
            JsonElement t = Store.ref.getAsJsonObject("tables").get(table);
            if (t == null) {
                throw new Fail("13315", "Unknown table " + table);
            }
            return ok("dataDtoList", filter(t.getAsJsonArray().deepCopy(), "filterId", any(c, "filterId")));
        });
        on("digital/layer/transaction/init/dispute", c -> {
            JsonObject t = item(c, "transactions", "transactionId");
            JsonObject cat = null;
            for (JsonElement e : Store.ref.getAsJsonObject("tables").getAsJsonArray("APPL_INIT_TYPE_DISPUTE_CATEGORIES")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(need(c, "disputeCategoryId"))) {
                    cat = e.getAsJsonObject().deepCopy();
                }
            }
            if (cat == null) {
                throw new Fail("13315", "Unknown dispute category");
            }
            if (any(c, "remark") == null) {
                throw new Fail("6000", "Please tell us what went wrong");
            }
            String id = Store.nextId("");
            // The app reads the status, category and transaction status as objects with a name.
            JsonObject d = obj("cusDisputeRequestId", id, "customerDisputeRequestId", id, "customerId", c.cust.id,
                    "transactionId", str(t, "transactionId"), "transactionReference", str(t, "txnReference"),
                    "merchantName", str(t, "merchantName"), "amount", str(t, "amount"),
                    "transactionStatus", obj("name", str(t, "status"), "description", "Payment " + str(t, "status").toLowerCase()),
                    "initTypeDisputeCategory", cat, "remark", any(c, "remark"), "createdDatetime", Store.now(),
                    "disputeStatus", "pending", "cusDisputeReqStatus", obj("name", "pending", "code", "PENDING", "description", "In progress"),
                    "disputeFeedbackList", new JsonArray());
            c.cust.items("disputes").put(id, d);
            with(t, "txnStatus", "DISPUTE_REQUESTED", "cusDisputeRequestId", id);
            return with(ok(), "customerDisputeRequestId", Integer.parseInt(id));
        });
        on("digital/layer/transaction/dispute/request/list", c -> {
            JsonArray a = filter(values(c.cust, "disputes"), "disputeStatus", any(c, "disputeRequestStatus"));
            return ok("customerDisputeRequestList", page(c, a));
        });
        on("digital/layer/transaction/dispute/request/detail", c -> {
            JsonObject d = item(c, "disputes", "customerDisputeRequestId").deepCopy();
            d.addProperty("disputeFeedbackListSize", d.getAsJsonArray("disputeFeedbackList").size());
            d.add("disputeFeedbackList", page(c, d.getAsJsonArray("disputeFeedbackList")));
            return ok("customerDisputeRequestDto", d);
        });
        on("digital/layer/transaction/dispute/feedback/reply", c -> {
            JsonObject d = item(c, "disputes", "customerDisputeRequestId");
            d.getAsJsonArray("disputeFeedbackList").add(obj("comment", need(c, "comment"), "commentByType", "CUSTOMER",
                    "createdDatetime", Store.now()));
            return ok();
        });

        // ---- history ----
        Handler history = c -> {
            List<JsonObject> l = new ArrayList<>(c.cust.items("transactions").values());
            java.util.Collections.reverse(l);
            String option = any(c, "customerPaymentOptionId");
            if (option != null) {
                JsonObject o = c.cust.items("paymentOptions").get(option);
                String acc = o == null ? option : str(o, "accountNumber");
                l.removeIf(t -> !acc.equals(str(t, "fromAccountNo")) && !acc.equals(str(t, "toAccountNo")));
            }
            // The history screen sends its filter label ("Bill_payment", "Top_ups", "All") and a yyyy-MM-dd range.
            String kind = any(c, "transactionType");
            String types = kind == null ? null : HISTORY_TYPES.get(kind.toUpperCase().replaceAll("S$", ""));
            if (types != null) {
                l.removeIf(t -> "RECEIVE".equals(types) ? !"CREDIT".equals(str(t, "txnType"))
                        : !("," + types + ",").contains("," + str(t, "transactionType") + ","));
            }
            String from = any(c, "fromDate");
            String to = any(c, "toDate");
            if (from != null && to != null) {
                l.removeIf(t -> str(t, "transactionDateTime").substring(0, 10).compareTo(from) < 0
                        || str(t, "transactionDateTime").substring(0, 10).compareTo(to) > 0);
            }
            JsonArray a = page(c, l);
            return with(ok(), "transactions", a, "transactionList", a, "statementItems", a, "historyList", a);
        };
        on("transaction/history", history);
        on("digital/layer/transaction/list", history);

        // ---- own QR (AUM) ----
        on("digital/layer/aum/get/aum", c -> {
            JsonObject p = c.cust.profile.has("aum") ? c.cust.profile.getAsJsonObject("aum").deepCopy()
                    : obj("displayName", c.cust.name(), "accountNumber", str(c.cust.wallet(), "accountNumber"));
            with(p, "email", str(p, "emailAddress"), "customerId", c.cust.id);
            return with(ok(), "aumProfile", p, "aumProfileDto", p.deepCopy());
        });
        on("digital/layer/aum/update/aum", c -> {
            c.cust.profile.add("aum", with(c.req.deepCopy(), "accountNumber", str(c.cust.wallet(), "accountNumber")));
            return ok();
        });
        on("digital/layer/aum/add/request", c -> {
            c.cust.profile.add("aum", with(c.req.deepCopy(), "status", "ACTIVE"));
            return ok();
        });
        on("digital/layer/aum/generate/qr", c -> {
            if (!c.cust.profile.has("aum")) {
                throw new Fail("13315", "Set up your QR first");
            }
            String id = Store.nextId("");
            String amount = c.num("originalAmount", "amount") > 0 ? money(c.num("originalAmount", "amount")) : null;
            JsonObject q = obj("aumQrCodeId", id, "aumid", id, "qrCode", "AUM|" + c.cust.id + "|" + id + (amount == null ? "" : ";" + amount),
                    "amount", amount, "qrReference", any(c, "reference", "remarks"), "referenceType", amount == null ? "STATIC" : "DYNAMIC",
                    "qrCodeStatus", obj("name", "ACTIVE", "description", "Active"), "customerName", c.cust.name(),
                    "businessName", str(c.cust.profile.getAsJsonObject("aum"), "displayName"), "serialNumber", id, "createdDatetime", Store.now());
            c.cust.items("aumQr").put(id, q);
            return ok("aumQrDto", q.deepCopy());
        });
        // the customer's own QR codes and the per-payment limits a new one's amount must keep to
        on("digital/layer/aum/view/qr", c -> with(ok(), "aumQrDtoList", values(c.cust, "aumQr"), "aumLimitDto",
                obj("businessName", c.cust.profile.has("aum") ? str(c.cust.profile.getAsJsonObject("aum"), "displayName") : null,
                        "minTransferLimitPerTrx", money(Store.settingNum("minTransfer")), "maxTransferLimitPerTrx", money(Store.settingNum("maxTransfer")))));
        on("digital/layer/aum/delete/qr", c -> {
            c.cust.items("aumQr").remove(str(item(c, "aumQr", "aumQrCodeId"), "aumQrCodeId"));
            return ok();
        });

        // ---- outlets and favourites ----
        on("outlet/categories", c -> with(ok(), "outletCategoryList", Store.refList("outletCategories"),
                "outletCategories", Store.refList("outletCategories")));
        on("outlet/search/all", c -> {
            JsonArray all = filter(filter(Store.refList("outlets"), "outletCategoryId", any(c, "outletCategoryId")), "outletName", any(c, "searchText"));
            JsonArray out = new JsonArray();
            for (JsonElement e : all) {
                JsonObject o = e.getAsJsonObject();
                String fav = null;
                for (JsonObject f : c.cust.items("favourites").values()) {
                    fav = str(o, "outletId").equals(str(f, "referenceId")) ? str(f, "customerShortcutId") : fav;
                }
                // the Favourites tab asks with searchType "Favorite"
                if (String.valueOf(any(c, "searchType")).toUpperCase().matches("FAVOU?RITE") && fav == null) {
                    continue;
                }
                // shortcut is a JSON boolean: the app's outlet reads it as one (a "Y" would read false)
                out.add(with(o, "customerShortcutId", fav, "shortcut", fav != null,
                        "merchantName", str(Store.refFind("merchants", "merchantId", str(o, "merchantId")), "name")));
            }
            return with(ok(), "outletList", page(c, out), "outletCount", String.valueOf(out.size()));
        });
        on("favourite/add", c -> {
            String ref = need(c, "referenceId");
            for (JsonObject f : c.cust.items("favourites").values()) {
                if (ref.equals(str(f, "referenceId"))) {
                    throw new Fail("13315", "Already in your favourites");
                }
            }
            String id = Store.nextId("FV");
            c.cust.items("favourites").put(id, obj("customerShortcutId", id, "referenceId", ref, "shortcutSubType", any(c, "shortcutSubType")));
            return with(ok(), "customerShortcutId", id);
        });
        on("favourite/delete", c -> {
            c.cust.items("favourites").remove(str(item(c, "favourites", "customerShortcutId"), "customerShortcutId"));
            return ok();
        });
        on("directpay/request/merchant", c -> {
            String id = Store.nextId("MS");
            c.cust.items("merchantSuggestions").put(id, with(c.req.deepCopy(), "id", id, "status", "RECEIVED"));
            return ok();
        });
    }

    private interface Handler extends Routes.Handler {
    }
}
