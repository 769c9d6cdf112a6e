/*
 * STAND-IN (part of the stand-in backend, see BackendServer): path -> handler table for the
 * endpoints of APIInterface, answered from Store and reference.json.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.backend.BackendServer.Ctx;
import stubs.backend.Store.Customer;

import static stubs.backend.Store.money;
import static stubs.backend.Store.str;

final class Routes {

    interface Handler {
        JsonObject handle(Ctx c) throws Exception;
    }

    /** A refusal: becomes {status:"failure", responseCode, message[, errorResponse]} with HTTP 200. */
    static final class Fail extends RuntimeException {
        final JsonObject body = new JsonObject();

        Fail(String code, String message) {
            super(message);
            body.addProperty("status", "failure");
            body.addProperty("responseCode", code);
            body.addProperty("message", message);
            body.addProperty("messageDescription", message);
            body.addProperty("responseMessage", message);
        }

        Fail error(String key, String value) {
            JsonObject e = body.has("errorResponse") ? body.getAsJsonObject("errorResponse") : new JsonObject();
            e.addProperty(key, value);
            body.add("errorResponse", e);
            body.addProperty(key, value);
            return this;
        }
    }

    /** Calls made before login (plain Authorization with the client credential). */
    static final Set<String> PRE_LOGIN = Set.of("appversion/data", "customer/general",
            "biometric/prelogin/view/settings", "customer/confirm/otp", "customer/confirm/reset/password/otp",
            "customer/init/register", "customer/login", "customer/otp/resend", "customer/reset/password/resend/otp",
            "customer/validate/mobile/number", "customer/validate/personalid", "field/encryption/get-challenge",
            "field/encryption/get-session");

    private static final Map<String, Handler> TABLE = new HashMap<>();
    private static String lastHandshakeDevice;

    private Routes() {
    }

    static Handler get(String route) {
        return TABLE.get(route);
    }

    static JsonObject run(Handler h, Ctx c) throws Exception {
        try {
            if (!PRE_LOGIN.contains(c.route)) {
                Store.Session s = Store.session(c.header("Authorization-IH"));
                if (s == null || (s.pendingOtp && !c.route.startsWith("customer/twofa/"))) {
                    throw new Fail("10001", "Your session has expired. Please log in again.");
                }
                c.cust = s.customer;
                c.session = s;
            }
            return h.handle(c);
        } catch (Fail f) {
            return f.body;
        }
    }

    static void on(String path, Handler h) {
        TABLE.put(path, h);
    }

    static int routeCount() {
        return TABLE.size();
    }

    // ---- small helpers ----

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("responseCode", "00");
        o.addProperty("message", "Success");
        o.addProperty("messageDescription", "Success");
        return o;
    }

    static JsonObject ok(String key, JsonElement value) {
        JsonObject o = ok();
        o.add(key, value);
        return o;
    }

    static JsonObject with(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) kv[i], (Boolean) v);
            } else {
                o.addProperty((String) kv[i], v == null ? null : v.toString());
            }
        }
        return o;
    }

    static JsonObject obj(Object... kv) {
        return with(new JsonObject(), kv);
    }

    static String any(Ctx c, String... keys) {
        for (String k : keys) {
            String v = c.str(k);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    static String need(Ctx c, String... keys) {
        String v = any(c, keys);
        if (v == null) {
            throw new Fail("6000", "Missing " + keys[0]);
        }
        return v;
    }

    /** pageStart/pageEnd (0-based, end exclusive) when given, else everything. */
    static JsonArray page(Ctx c, Collection<JsonObject> items) {
        List<JsonObject> all = new ArrayList<>(items);
        int start = Math.max(0, c.integer("pageStart", 0));
        int end = c.integer("pageEnd", all.size());
        if (end <= start) {
            end = all.size();
        }
        JsonArray out = new JsonArray();
        for (int i = start; i < Math.min(end, all.size()); i++) {
            out.add(all.get(i).deepCopy());
        }
        return out;
    }

    static JsonArray page(Ctx c, JsonArray items) {
        List<JsonObject> l = new ArrayList<>();
        items.forEach(e -> l.add(e.getAsJsonObject()));
        return page(c, l);
    }

    /** The record of this kind whose id is given under one of the keys; refused if absent. */
    static JsonObject item(Ctx c, String kind, String... idKeys) {
        String id = need(c, idKeys);
        JsonObject o = c.cust.items(kind).get(id);
        if (o == null) {
            throw new Fail("13315", "The record was not found");
        }
        return o;
    }

    static JsonArray filter(JsonArray list, String key, String value) {
        if (value == null || value.isEmpty()) {
            return list;
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonElement v = e.getAsJsonObject().get(key);
            String have = v == null || v.isJsonNull() ? null : v.getAsString().toLowerCase();
            if (have != null && (key.endsWith("Id") ? have.equals(value.toLowerCase()) : have.contains(value.toLowerCase()))) {
                out.add(e);
            }
        }
        return out;
    }

    static Customer otherCustomer(Ctx c, String... keys) {
        String v = any(c, keys);
        if (v == null) {
            return null;
        }
        Customer o = Store.BY_ID.get(v);
        return o != null ? o : Store.byMobile(v);
    }

    // ---- credentials ----

    static void checkBlocked(Customer cu) {
        long left = cu.blockedUntil - System.currentTimeMillis();
        if (left > 0) {
            throw new Fail("6106", "Your account is temporarily blocked").error("remainingTime", String.valueOf(left / 60000 + 1));
        }
    }

    static void checkPassword(Customer cu, String password) {
        checkBlocked(cu);
        if (password == null || !password.equals(cu.password)) {
            if (++cu.passwordFails >= Store.MAX_PASSWORD_TRIES) {
                cu.passwordFails = 0;
                cu.blockedUntil = System.currentTimeMillis() + Store.BLOCK_MS;
                checkBlocked(cu);
            }
            throw new Fail("6131", "The password is incorrect")
                    .error("remainingAttempts", String.valueOf(Store.MAX_PASSWORD_TRIES - cu.passwordFails));
        }
        cu.passwordFails = 0;
    }

    /** Checks the PIN (or, for pinType BIOMETRIC_ID, the biometric token) in the request. */
    static void checkPin(Ctx c) {
        Customer cu = c.cust;
        checkBlocked(cu);
        String pin = c.str("pin");
        boolean ok = "BIOMETRIC_ID".equalsIgnoreCase(c.str("pinType"))
                ? cu.biometricPayment && pin != null && pin.equals(cu.biometricToken)
                : pin != null && pin.equals(cu.pin);
        if (!ok) {
            if (++cu.pinFails >= Store.MAX_PIN_TRIES) {
                cu.pinFails = 0;
                cu.blockedUntil = System.currentTimeMillis() + Store.BLOCK_MS;
                checkBlocked(cu);
            }
            // the push payment screen reads the attempts left as pinErrorMessage
            String left = String.valueOf(Store.MAX_PIN_TRIES - cu.pinFails);
            throw new Fail("6128", "The PIN is incorrect").error("remainingAttempts", left).error("pinErrorMessage", left);
        }
        cu.pinFails = 0;
    }

    static void checkOtp(Customer cu, String otp, String wrongCode) {
        String sent = BackendServer.OTPS.get(cu.mobile);
        if (sent == null) {
            throw new Fail("6115", "The OTP has expired. Please request a new one");
        }
        if (!sent.equals(otp)) {
            // an OTP takes MAX_OTP_TRIES guesses; the last wrong one ends it
            int left = Store.MAX_OTP_TRIES - BackendServer.OTP_FAILS.merge(cu.mobile, 1, Integer::sum);
            if (left <= 0) {
                BackendServer.OTPS.remove(cu.mobile);
            }
            throw new Fail(wrongCode, "The OTP is incorrect").error("remainingAttempts", String.valueOf(Math.max(0, left)));
        }
        BackendServer.OTPS.remove(cu.mobile);
    }

    static JsonObject otpSent(Customer cu) {
        BackendServer.issueOtp(cu.mobile);
        int secs = (int) Store.settingNum("otpSeconds");
        int resend = (int) Store.settingNum("otpResendSeconds");
        String masked = "*******" + cu.mobile.substring(cu.mobile.length() - 3);
        return with(ok(), "otpTimerTimePeriod", secs * 1000, "otpTimerPeriod", secs * 1000, "otpTimePeriod", secs,
                "otpExpireTimer", secs, "expireInterval", secs, "otpResendActivateTimer", resend, "resendInterval", resend,
                "maskedPhoneNumber", masked, "phone", masked);
    }

    /** A new OTP, unless the last one was sent less than otpResendSeconds ago (6116: wait for the timer). */
    static JsonObject resendOtp(Customer cu) {
        Long at = BackendServer.OTP_SENT_AT.get(cu.mobile);
        if (at != null && System.currentTimeMillis() - at < Store.settingNum("otpResendSeconds") * 1000) {
            throw new Fail("6116", "Please wait before requesting a new OTP");
        }
        return otpSent(cu);
    }

    static String deviceOf(Ctx c) {
        String d = any(c, "deviceId", "uid", "uuid");
        if (d == null) {
            d = c.header("Device-ID");
        }
        return d != null && BackendServer.DEVICE_KEYS.containsKey(d) ? d : lastHandshakeDevice;
    }

    /** Sends Authorization (a new session token) and Session-Key (a new key for the device). */
    static String grant(Ctx c, Customer cu, boolean pendingOtp) throws Exception {
        String device = deviceOf(c);
        String token = Store.newSession(cu, device, pendingOtp);
        c.responseHeaders.put(pendingOtp ? "LoginOtp-Token" : "Authorization", token);
        String key = BackendServer.newSessionKeyHeader(device);
        if (key != null) {
            c.responseHeaders.put("Session-Key", key);
        }
        return token;
    }

    // ---- money ----

    static JsonObject source(Ctx c) {
        String id = any(c, "customerPaymentOptionId", "senderCusPmtOptId", "paymentOptionId");
        JsonObject o = id == null ? null : c.cust.items("paymentOptions").get(id);
        if (o == null) {
            String acc = any(c, "fromAccountNo", "fromAccountNumber");
            for (JsonObject p : c.cust.items("paymentOptions").values()) {
                if (acc != null && acc.equals(str(p, "accountNumber"))) {
                    o = p;
                }
            }
        }
        if (o == null) {
            o = c.cust.wallet();
        }
        if (o == null) {
            throw new Fail("6937", "Please add a payment option first");
        }
        if (!"ACTIVE".equals(str(o, "paymentOptionStatus"))) {
            throw new Fail("6938", "The payment option is not active");
        }
        return o;
    }

    static double amount(Ctx c) {
        double a = c.num("amount", "transferAmount", "grossAmount", "txnAmount", "paymentAmount", "netAmount");
        if (a <= 0) {
            throw new Fail("13002", "Please enter a valid amount");
        }
        return a;
    }

    static void checkLimits(double amount) {
        if (amount < Store.settingNum("minTransfer") || amount > Store.settingNum("maxTransfer")) {
            throw new Fail("13003", "The amount is outside the allowed limits");
        }
    }

    /** Takes the amount from the option's balance and records the transaction for the customer. */
    static JsonObject debit(Customer cu, JsonObject option, double amount, String type, String to, JsonObject extra) {
        double bal = option.get("availableBalance").getAsDouble();
        if (amount > bal) {
            throw new Fail("13005", "Insufficient balance");
        }
        option.addProperty("availableBalance", money(bal - amount));
        JsonObject t = record(cu, amount, type, "DEBIT", str(option, "accountNumber"), to, extra);
        t.addProperty("customerPaymentOptionId", str(option, "customerPaymentOptionId"));
        cu.points += Math.floor(amount / 100);
        return t;
    }

    static JsonObject credit(Customer cu, double amount, String type, String from, JsonObject extra) {
        JsonObject w = cu.wallet();
        w.addProperty("availableBalance", money(w.get("availableBalance").getAsDouble() + amount));
        alert(cu, "PAYMENT", "Money received", "You received LKR " + money(amount) + " from " + from);
        return record(cu, amount, type, "CREDIT", from, str(w, "accountNumber"), extra);
    }

    static JsonObject record(Customer cu, double amount, String type, String dir, String from, String to, JsonObject extra) {
        String id = Store.nextId("");
        JsonObject t = obj("transactionId", id, "txnReference", "TXN" + id, "customerReference", "TXN" + id,
                "transactionDateTime", Store.now(), "createdDatetime", Store.now(), "amount", money(amount),
                "grossAmount", money(amount), "netAmount", money(amount), "transferFee", "0.00", "currency", "LKR",
                "transactionType", type, "txnType", dir, "status", "SUCCESS", "fromAccountNo", from, "toAccountNo", to);
        // The names the app's history and detail screens read (dto.transaction.TransactionDetail).
        with(t, "txnRef", "TXN" + id, "txnDate", str(t, "transactionDateTime"), "txnStatus", "SUCCESS",
                "transferAmount", money(amount), "paidAmount", money(amount), "receivedFlag", "CREDIT".equals(dir) ? "Y" : "N");
        String purpose = "REQUEST_MONEY".equals(type) ? "REQUEST_FUNDS" : "SPLIT_PAY".equals(type) ? "SPLIT_PAY"
                : "SEND_MONEY".equals(type) ? "FRIEND_TO_FRIEND" : null;
        if (purpose != null || "TRANSFER".equals(type)) {
            with(t, "txnCategory", "TRANSFER", "transferType", purpose != null ? "P2P_TRANSFER" : "OTHER_ACCOUNTS",
                    "transferPurpose", purpose);
        }
        // What the history rows, details and receipts name: the amount charged, who paid, who was paid, and the
        // merchant, biller or Solo customer on the other side.
        boolean in = "CREDIT".equals(dir);
        String merchantId = extra != null && extra.has("merchantId") ? str(extra, "merchantId") : to;
        JsonObject merchant = in ? null : Store.refFind("merchants", "merchantId", merchantId);
        JsonObject biller = in || extra == null ? null : Store.refFind("billers", "payeeTypeId", str(extra, "payeeTypeId"));
        Customer mate = in ? null : Payments.walletOwner(to);
        JsonObject payee = extra == null ? null : cu.items("beneficiaries").get(str(extra, "beneficiaryId"));
        String other = merchant != null ? str(merchant, "name") : biller != null ? str(biller, "name") : mate != null ? mate.name()
                : payee != null ? str(payee, "accountName") : in ? from : to;
        if (merchant == null && biller != null) {
            String group = str(biller.getAsJsonObject("payeeTypeGroup"), "groupCode");
            merchant = obj("name", other, "logo", str(biller, "logo"), "merchantType", obj("code", group, "typeCode", group, "name", group));
        } else if (merchant == null && (in || mate != null && mate != cu)) {
            merchant = obj("name", other, "merchantType", obj("code", "SOLO", "typeCode", "SOLO", "name", "SOLO"));
        }
        with(t, "customerChargeAmount", money(amount), "merchant", merchant, "senderName", in ? other : cu.name(),
                "receiverName", in ? cu.name() : other);
        if (extra != null) {
            extra.entrySet().forEach(e -> t.add(e.getKey(), e.getValue()));
        }
        cu.items("transactions").put(id, t);
        return t;
    }

    static void alert(Customer cu, String category, String title, String body) {
        alert(cu, category, title, body, null, false, null);
    }

    /**
     * Files a notification. With a screen route it opens that in-app screen (static routes need no
     * payload); without one it opens the detail screen. The payload travels as dynamicData and, for
     * the list, inside data.dataSet.
     */
    static void alert(Customer cu, String category, String title, String body, String route, boolean isStatic, JsonObject payload) {
        if (cu.disabledNotificationCategories.contains(category)) {
            return;
        }
        String id = Store.nextId("");
        JsonObject template = obj("notificationTitle", title, "notificationMessage", body, "detailTitle", title,
                "detailDescription", body, "linkType", obj("target", route == null ? "NEW_DETAIL_SCREEN" : "IN_APP_LOCATION"));
        if (route != null) {
            template.add("linkTypeSubCategory", obj("screenRoute", route, "isStatic", isStatic ? "Y" : "N"));
        }
        String dataSet = payload == null ? "{}" : payload.toString();
        cu.items("notifications").put(id, obj("id", id, "notificationDataId", id, "title", title, "body", body,
                "date", Store.now(), "isRead", "N", "isDeleted", "N", "notificationCategory", category, "timeAgo", "now",
                "templateType", "GENERAL", "notificationTemplate", template, "dynamicData", payload == null ? null : dataSet,
                "data", obj("type", category, "dataSet", dataSet).toString()));
    }

    static JsonObject balanceDetail(Customer cu) {
        JsonObject w = cu.wallet();
        return w == null ? new JsonObject() : withBranch(obj("availableBalance", str(w, "availableBalance"),
                "accountNumber", str(w, "accountNumber"), "accountType", str(w, "walletType"),
                "displayName", cu.name(), "walletName", cu.name(),
                "accountStatus", "ACTIVE", "paymentOptionId", str(w, "customerPaymentOptionId"),
                "customerPaymentOptionId", str(w, "customerPaymentOptionId"), "walletType", str(w, "walletType"),
                "alias", str(w, "optionAlias"), "fromAccountNumber", str(w, "accountNumber"),
                "isAllowedWalletAccountCreate", "Y", "isAllowedWalletMaxAccountCreate", "Y"), w);
    }

    /** Adds the name and code of the branch that holds the wallet (its bankBranchId) to its view. */
    static JsonObject withBranch(JsonObject view, JsonObject wallet) {
        JsonObject b = Store.refFind("branches", "bankBranchId", str(wallet, "bankBranchId"));
        return with(view, "branchName", b == null ? null : str(b, "name"), "branchCode", b == null ? null : str(b, "branchCode"));
    }

    /**
     * The bank that holds the option: a linked account's own, a card's issuer (by its first digits; a bank without a
     * BIN prefix issues no card), else the wallet bank (on-us).
     */
    static JsonObject bank(JsonObject option) {
        String acc = str(option, "accountNumber");
        boolean card = "CARD".equals(str(option, "paymentOptionType"));
        for (JsonElement e : Store.refList("banks")) {
            JsonObject b = e.getAsJsonObject();
            if (card ? acc != null && b.has("binPrefix") && acc.startsWith(str(b, "binPrefix")) : "Y".equals(str(b, "isOnUs"))) {
                return b;
            }
        }
        return null;
    }

    /** The wallet as the app reads it under accountDetailDto: the wallet type is an object with its name. */
    static JsonObject accountDetailDto(Customer cu) {
        JsonObject d = balanceDetail(cu);
        if (d.has("walletType")) {
            d.add("walletType", obj("name", str(d, "walletType")));
        }
        return d;
    }

    static JsonObject limits() {
        return obj("minTransferLimitPerTrx", money(Store.settingNum("minTransfer")),
                "maxTransferLimitPerTrx", money(Store.settingNum("maxTransfer")),
                "maxTransferLimitDaily", money(Store.settingNum("maxDaily")), "ownership", "OWN");
    }

    static JsonObject txnInfo(JsonObject t, Customer cu) {
        return with(t.deepCopy(), "customer", cu.view());
    }

    static {
        Account.register();
        Payments.register();
        Extras.register();
    }

    /** Handshake, registration, login, 2FA, password/PIN, profile, start-up calls. */
    static final class Account {
        static void register() {
            on("field/encryption/get-challenge", c -> {
                String device = need(c, "deviceId");
                BackendServer.registerDeviceKey(device, need(c, "publicKey"));
                String challenge = Store.nextId("CH") + Long.toHexString(BackendServer.RANDOM.nextLong());
                BackendServer.CHALLENGES.put(challenge, device);
                lastHandshakeDevice = device;
                return with(ok(), "challengeKey", challenge, "challenge", challenge);
            });
            on("field/encryption/get-session", c -> {
                String device = BackendServer.CHALLENGES.get(need(c, "challengeKey"));
                if (device == null) {
                    throw new Fail("6140", "Unknown challenge");
                }
                lastHandshakeDevice = device;
                c.responseHeaders.put("Session-Key", BackendServer.newSessionKeyHeader(device));
                return ok();
            });
            on("customer/init/register", c -> {
                String mobile = need(c, "msisdn", "mobileNumber");
                Customer cu = Store.byMobile(mobile);
                if (cu != null && cu.registered) {
                    throw new Fail("6102", "This mobile number is already registered. Please log in");
                }
                if (cu == null) {
                    cu = Store.newCustomer(mobile);
                }
                return with(otpSent(cu), "customer", cu.view(), "customerId", cu.id);
            });
            on("customer/otp/resend", c -> {
                Customer cu = Store.BY_ID.get(need(c, "customerId"));
                if (cu == null) {
                    throw new Fail("6137", "Customer not found");
                }
                return with(resendOtp(cu), "customerId", cu.id);
            });
            on("customer/confirm/otp", c -> {
                Customer cu = Store.BY_ID.get(need(c, "customerId"));
                if (cu == null) {
                    throw new Fail("6137", "Customer not found");
                }
                checkOtp(cu, c.str("otp"), "6101");
                grant(c, cu, false);
                String skip = Store.setting().get("kycSkipEnabled").getAsString();
                return with(ok(), "customer", cu.view(), "customerId", cu.id, "signUpStatus", "OTP_CONFIRMED",
                        "isEnabledSkip", skip, "kycSkipEnabled", skip);
            });
            on("customer/save/wallet/pin", c -> {
                String pin = need(c, "pin", "newPin");
                String confirm = any(c, "confirmPin");
                if (confirm != null && !confirm.equals(pin)) {
                    throw new Fail("6119", "The PINs do not match");
                }
                c.cust.pin = pin;
                return with(ok(), "customer", c.cust.view(), "customerDto", c.cust.view());
            });
            on("customer/add/profile/info", c -> {
                Customer cu = c.cust;
                String nic = any(c, "personalId", "idNo", "idValue", "nic");
                for (Customer o : Store.BY_ID.values()) {
                    if (o != cu && o.registered && nic != null && nic.equalsIgnoreCase(str(o.profile, "personalId"))) {
                        throw new Fail("6110", "This ID number is already registered");
                    }
                }
                String name = any(c, "firstName", "name", "customerName", "fullName");
                if (name != null) {
                    cu.profile.addProperty("firstName", name);
                }
                with(cu.profile, "lastName", any(c, "lastName"), "personalId", nic,
                        "personalIdType", with(new JsonObject(), "name", any(c, "personalIdType", "idType")), "email", any(c, "email"),
                        "dateOfBirth", any(c, "dateOfBirth", "dob"), "gender", any(c, "gender"),
                        "uuid", any(c, "deviceId", "uuid"));
                String password = any(c, "password");
                if (password != null) {
                    cu.password = password;
                }
                if (any(c, "pin") != null) {
                    cu.pin = c.str("pin");
                }
                if (cu.password == null) {
                    throw new Fail("6000", "Missing password");
                }
                cu.referralCode = "RF" + cu.id;
                String ref = any(c, "referralCode");
                if (ref != null) {
                    Extras.setInvitor(cu, ref);
                }
                cu.registered = true;
                String device = deviceOf(c);
                cu.devices.add(device == null ? "" : device);
                Store.openWallet(cu);
                alert(cu, "GENERAL", "Welcome", "Your wallet is ready");
                grant(c, cu, false);
                return with(ok(), "customer", cu.view(), "customerId", cu.id, "signUpStatus", "COMPLETED",
                        "invitorReferralCode", cu.invitorReferralCode);
            });
            on("customer/check/msisdn/availability", c -> {
                Customer who = Store.byMobile(need(c, "msisdn", "mobileNumber", "mobile"));
                boolean free = who == null;
                // the gift and coupon screens read who holds the number
                String status = who == null ? "NOT_A_USER" : who.registered ? "ACTIVE_USER" : "INACTIVE_USER";
                JsonObject info = with(who == null ? obj("mobileNumber", need(c, "msisdn", "mobileNumber", "mobile")) : who.view(),
                        "userStatus", status, "availabilityStatus", status);
                return with(ok(), "isAvailable", free ? "Y" : "N", "isMsisdnAvailable", free, "customerInfo", info);
            });
            on("customer/check/email/availability", c -> {
                String email = need(c, "email");
                boolean free = Store.BY_ID.values().stream().noneMatch(o -> email.equalsIgnoreCase(str(o.profile, "email")));
                return with(ok(), "isAvailable", free ? "Y" : "N", "isEmailAvailable", free, "isExistingEmail", !free);
            });
            on("customer/login", c -> {
                String mobile = need(c, "msisdn", "mobileNumber");
                Customer cu = Store.byMobile(mobile);
                if (cu == null || !cu.registered) {
                    throw new Fail("6137", "You are not registered. Please register");
                }
                // the app sends the way of login as loginType, and Login or ReLogin as loginMethod
                if ("BIOMETRIC".equalsIgnoreCase(any(c, "loginType", "loginMethod"))) {
                    if (!cu.biometricLogin || !String.valueOf(any(c, "loginBiometricId", "password")).equals(cu.biometricToken)) {
                        throw new Fail("6204", "Biometric login is not available. Please use your password");
                    }
                } else {
                    checkPassword(cu, any(c, "password"));
                }
                String device = any(c, "uid", "deviceId");
                if (device == null) {
                    device = c.header("Device-ID");
                }
                boolean newDevice = !cu.devices.contains(device == null ? "" : device);
                JsonObject r = with(ok(), "customer", cu.view(), "allWalletCount", cu.walletCount(),
                        "walletCount", cu.walletCount(), "allActiveWalletCount", cu.walletCount(),
                        "customerWalletAccountCount", cu.walletCount(), "lockStatus", 0,
                        "maxInfoMsgDisplayCount", 3, "maxInfoMsgCount", 3,
                        "invitorReferralCode", cu.invitorReferralCode, "referralCode", cu.invitorReferralCode,
                        "ericCode", cu.invitorReferralCode, "customerStatus", "ACTIVE",
                        "isOtpConfirmationRequired", newDevice, "deviceVerificationRequired", newDevice);
                if (newDevice) {
                    cu.deviceSessionId = Store.nextId("DS");
                    int secs = (int) Store.settingNum("otpSeconds");
                    BackendServer.issueOtp(cu.mobile);
                    with(r, "customerDeviceSessionId", cu.deviceSessionId, "deviceSessionId", cu.deviceSessionId,
                            "otpTimerTimePeriod", secs, "otpTimePeriod", secs);
                }
                grant(c, cu, newDevice);
                return r;
            });
            on("customer/twofa/login/otp/confirm", c -> {
                Customer cu = c.cust;
                if (cu.deviceSessionId == null || !cu.deviceSessionId.equals(any(c, "customerDeviceSessionId"))) {
                    throw new Fail("10002", "The device session has ended. Please log in again");
                }
                checkOtp(cu, c.str("otp"), "12309");
                String device = c.session.deviceId;
                cu.devices.add(device == null ? "" : device);
                Store.endSessions(cu);
                c.req.addProperty("deviceId", device);
                grant(c, cu, false);
                return with(ok(), "customer", cu.view(), "flag", 0, "lockStatus", 0);
            });
            on("customer/twofa/login/otp/resend", c -> resendOtp(c.cust));
            on("customer/view", c -> {
                // With a mobile number it looks another customer up (gift and coupon screens).
                String mobile = any(c, "mobileNumber", "msisdn", "mobile", "phoneNumber", "customerReference");
                Customer who = mobile == null ? c.cust : Store.byMobile(mobile);
                String status = who == null ? "NOT_A_USER" : who.registered ? "ACTIVE_USER" : "INACTIVE_USER";
                JsonObject info = who == null ? obj("mobileNumber", mobile) : who.view();
                with(info, "userStatus", status, "availabilityStatus", status);
                return with(ok(), "customer", info, "customerInfo", info);
            });
            on("customer/general", c -> {
                Store.Session s = Store.session(c.header("Authorization"));
                return with(ok(), "keepSessionExpiryDays", Store.setting().get("keepSessionExpiryDays").getAsInt(),
                        "keepSessionExpiryMessage", "Stay signed in for " + Store.setting().get("keepSessionExpiryDays")
                                + " days", "customer", s == null ? null : s.customer.view());
            });
            on("appversion/data", c -> with(ok(), "appVersionDtoList", Store.refList("appVersions"), "appVersionList", Store.refList("appVersions"),
                    "featureList", Store.refList("features")));
            on("dashboard/data", c -> {
                Customer cu = c.cust;
                long unreadNotes = cu.items("notifications").values().stream().filter(n -> "N".equals(str(n, "isRead"))).count();
                long coupons = cu.items("coupons").values().stream().filter(n -> "AVAILABLE".equals(str(n, "couponStatus"))).count();
                // the customer's latest business (RBM) registration request, if any
                JsonObject rbm = null;
                for (JsonObject r : cu.items("merchantRequests").values()) {
                    rbm = obj("name", str(r, "status"), "description", str(r, "referenceCode"));
                }
                return with(ok(), "featureList", Store.refList("features"), "appVersionDtoList", Store.refList("appVersions"),
                        "appVersionList", Store.refList("appVersions"), "detail", balanceDetail(cu), "detailData", balanceDetail(cu),
                        "activeWalletCount", cu.walletCount(), "setUpQr", cu.profile.has("aum"),
                        "optionList", Store.refList("walletTypes"), "maxContactNumberListSize", 500, "contactsChunkSize", "200",
                        "invitorReferralCode", cu.invitorReferralCode, "availableCouponCount", coupons,
                        "receivedAvailableVoucherCount", cu.items("vouchers").size(), "unreadNotificationCount", unreadNotes,
                        "generalWalletSetting", limits(), "merchantRequestStatus", rbm);
            });
            on("device/add", c -> {
                with(c.cust.profile, "appToken", any(c, "registrationToken"), "appDeviceId", any(c, "uuid"));
                return ok();
            });
            on("customer/change/password", c -> {
                checkPassword(c.cust, any(c, "password"));
                setPassword(c.cust, need(c, "newPassword"), any(c, "confirmPassword"));
                return ok();
            });
            on("customer/reset/wallet/pin", c -> {
                if (any(c, "pin", "oldPin") != null && c.str("pin") == null) {
                    c.req.addProperty("pin", c.str("oldPin"));
                }
                checkPin(c);
                setPin(c.cust, need(c, "newPin"), any(c, "confirmPin"));
                return ok();
            });
            on("customer/validate/auth/credential", c -> {
                String card = "CARD_NO".equalsIgnoreCase(c.str("fieldType")) ? need(c, "cardNo").replaceAll("\\s", "") : null;
                if (card != null) {
                    // A card to be added: one already saved answers 6904, else the expiry is asked next.
                    String masked = card.length() < 16 ? card : card.substring(0, 6) + "******" + card.substring(12);
                    for (JsonObject p : c.cust.items("paymentOptions").values()) {
                        if ("CARD".equals(str(p, "paymentOptionType")) && masked.equals(str(p, "accountNumber"))) {
                            return with(ok(), "responseCode", "6904", "message", "This card is already added",
                                    "isValidCardNo", "N", "expiryRequired", "false");
                        }
                    }
                    return with(ok(), "isValidCardNo", "Y", "expiryRequired", "true");
                }
                boolean pw = c.str("password") != null;
                if (pw) {
                    checkPassword(c.cust, c.str("password"));
                } else {
                    checkPin(c);
                }
                return with(ok(), "isValidPassword", pw ? "true" : null, "isValidPin", pw ? null : "true",
                        "validPassword", pw, "validPin", !pw);
            });
            on("customer/forgot/pin", c -> otpSent(c.cust));
            on("customer/forgot/pin/resend", c -> with(resendOtp(c.cust), "customer", c.cust.view()));
            on("customer/forgot/pin/check/otp", c -> {
                checkOtp(c.cust, c.str("otp"), "6101");
                c.cust.profile.addProperty("pinResetAllowed", true);
                return ok("customer", c.cust.view());
            });
            on("customer/forgot/pin/confirm", c -> {
                if (!c.cust.profile.has("pinResetAllowed")) {
                    throw new Fail("6101", "Please confirm the OTP first");
                }
                setPin(c.cust, need(c, "newPin", "pin"), any(c, "confirmPin"));
                c.cust.profile.remove("pinResetAllowed");
                return ok();
            });
            on("customer/validate/personalid", c -> {
                String nic = need(c, "personalId");
                boolean known = byNic(nic) != null;
                if (!known) {
                    throw new Fail("6139", "No customer is registered with this ID number");
                }
                return with(ok(), "isValidPersonalId", "Y", "verified", true);
            });
            on("customer/validate/mobile/number", c -> {
                Customer cu = byNic(need(c, "personalId"));
                if (cu == null || !cu.mobile.equals(Store.normMobile(need(c, "msisdn", "mobileNumber")))) {
                    throw new Fail("6141", "The mobile number does not match the ID number");
                }
                return with(otpSent(cu), "customerId", cu.id);
            });
            on("customer/reset/password/resend/otp", c -> {
                Customer cu = Store.byMobile(need(c, "msisdn", "mobileNumber"));
                if (cu == null) {
                    throw new Fail("6137", "Customer not found");
                }
                return with(resendOtp(cu), "customerDto", cu.view());
            });
            on("customer/confirm/reset/password/otp", c -> {
                Customer cu = Store.byMobile(need(c, "msisdn", "mobileNumber"));
                if (cu == null) {
                    throw new Fail("6137", "Customer not found");
                }
                checkOtp(cu, c.str("otp"), "6101");
                cu.profile.addProperty("passwordResetAllowed", true);
                grant(c, cu, false);
                return with(ok(), "customer", cu.view(), "customerDto", cu.view(), "customerId", cu.id);
            });
            on("customer/forgot/password", c -> {
                if (!c.cust.profile.has("passwordResetAllowed")) {
                    throw new Fail("6101", "Please confirm the OTP first");
                }
                setPassword(c.cust, need(c, "password"), any(c, "confirmPassword"));
                c.cust.profile.remove("passwordResetAllowed");
                c.cust.blockedUntil = 0;
                return ok();
            });
            on("customer/update/kyc", c -> {
                with(c.cust.profile, "email", any(c, "email") == null ? str(c.cust.profile, "email") : c.str("email"),
                        "gender", any(c, "gender") == null ? str(c.cust.profile, "gender") : c.str("gender"),
                        "dateOfBirth", any(c, "dateOfBirth") == null ? str(c.cust.profile, "dateOfBirth") : c.str("dateOfBirth"));
                if (any(c, "name") != null) {
                    c.cust.profile.addProperty("firstName", c.str("name"));
                    c.cust.profile.remove("lastName");
                }
                return ok("customer", c.cust.view());
            });
            Handler upload = c -> {
                String id = Store.nextId("DOC");
                c.cust.items("documents").put(id, obj("documentId", id, "documentType", any(c, "documentType"),
                        "size", String.valueOf(need(c, "documentByte").length())));
                return with(ok(), "documentId", id, "documentCount", c.cust.items("documents").size());
            };
            on("customer/profile/document/upload", upload);
            on("casa/document/upload", upload);
            Handler picture = c -> {
                String name = "profile_" + c.cust.id + "_" + Store.nextId("") + ".jpg";
                with(c.cust.profile, "profilePicture", name, "mainImageName", name, "mainImageType", any(c, "mainImageType"));
                return with(ok(), "profilePicture", name, "imageUrl", name, "customer", c.cust.view());
            };
            on("customer/profile/picture/update", picture);
            on("customer/profile/picture/update/multipart", picture);
            on("wallet/request/add", c -> {
                String id = Store.nextId("AR");
                c.cust.items("accountRequests").put(id, with(c.req.deepCopy(), "accountReference", id, "status", "PENDING"));
                with(c.cust.profile, "salutation", any(c, "salutation"), "email", any(c, "email"));
                return with(ok(), "accountReference", id);
            });
            Handler bioView = c -> {
                Customer cu = c.cust != null ? c.cust : Store.byMobile(any(c, "msisdn", "mobileNumber"));
                return with(ok(), "biometricToken", cu != null && (cu.biometricLogin || cu.biometricPayment) ? cu.biometricToken : null,
                        "biometricSettings", obj("isLoginEnabled", cu != null && cu.biometricLogin ? "Y" : "N",
                        "isPaymentEnabled", cu != null && cu.biometricPayment ? "Y" : "N",
                        "biometricEnabled", cu != null && (cu.biometricLogin || cu.biometricPayment) ? "Y" : "N",
                        "loginEnabled", cu != null && cu.biometricLogin ? "Y" : "N",
                        "paymentEnabled", cu != null && cu.biometricPayment ? "Y" : "N",
                        "messageDisplayCount", cu == null ? 0 : cu.biometricDialogCount));
            };
            on("biometric/prelogin/view/settings", bioView);
            on("biometric/view/settings", bioView);
            on("biometric/enable", c -> {
                // The settings screen sends the list of uses to turn on (enableOptionList), without a PIN.
                List<String> uses = optionList(c, "enableOptionList");
                if (uses != null) {
                    c.cust.biometricLogin |= uses.contains("LOGIN");
                    c.cust.biometricPayment |= uses.contains("PAYMENT");
                } else if ("PAYMENT".equalsIgnoreCase(any(c, "biometricType", "type", "enableType"))) {
                    checkPin(c);
                    c.cust.biometricPayment = true;
                } else {
                    if (c.str("password") != null) {
                        checkPassword(c.cust, c.str("password"));
                    }
                    c.cust.biometricLogin = true;
                }
                if (c.cust.biometricToken == null) {
                    c.cust.biometricToken = Store.nextId("BA") + Long.toHexString(BackendServer.RANDOM.nextLong());
                }
                return with(ok(), "biometricToken", c.cust.biometricToken, "loginBiometricId", c.cust.biometricToken);
            });
            on("biometric/disable", c -> {
                List<String> uses = optionList(c, "disableOptionList");
                if (uses != null) {
                    c.cust.biometricLogin &= !uses.contains("LOGIN");
                    c.cust.biometricPayment &= !uses.contains("PAYMENT");
                } else if ("PAYMENT".equalsIgnoreCase(any(c, "biometricType", "type", "disableType"))) {
                    c.cust.biometricPayment = false;
                } else {
                    c.cust.biometricLogin = false;
                }
                return ok();
            });
            on("biometric/update/message/display/count", c -> with(ok(), "count", ++c.cust.biometricDialogCount));
        }

        /** The strings of the request's list under this key, or null when it has none. */
        static List<String> optionList(Ctx c, String key) {
            if (!c.req.has(key) || !c.req.get(key).isJsonArray()) {
                return null;
            }
            List<String> out = new ArrayList<>();
            c.req.getAsJsonArray(key).forEach(e -> out.add(e.getAsString()));
            return out;
        }

        static Customer byNic(String nic) {
            for (Customer o : Store.BY_ID.values()) {
                if (o.registered && nic.equalsIgnoreCase(str(o.profile, "personalId"))) {
                    return o;
                }
            }
            return null;
        }

        static void setPassword(Customer cu, String pw, String confirm) {
            if (confirm != null && !confirm.equals(pw)) {
                throw new Fail("6119", "The passwords do not match");
            }
            if (pw.equals(cu.password) || cu.oldPasswords.contains(pw)) {
                throw new Fail("6120", "You cannot use one of your last five passwords");
            }
            if (cu.password != null) {
                cu.oldPasswords.add(0, cu.password);
                if (cu.oldPasswords.size() > 4) {
                    cu.oldPasswords.remove(4);
                }
            }
            cu.password = pw;
            cu.passwordFails = 0;
        }

        static void setPin(Customer cu, String pin, String confirm) {
            if (confirm != null && !confirm.equals(pin)) {
                throw new Fail("6119", "The PINs do not match");
            }
            if (pin.equals(cu.pin) || cu.oldPins.contains(pin)) {
                throw new Fail("6118", "You cannot use a PIN you used before");
            }
            if (cu.pin != null) {
                cu.oldPins.add(cu.pin);
            }
            cu.pin = pin;
            cu.pinFails = 0;
        }
    }
}
