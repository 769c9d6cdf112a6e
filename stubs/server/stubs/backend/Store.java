/*
 * STAND-IN (part of the stand-in backend, see BackendServer): the in-memory state of customers,
 * sessions, what each customer saved (payees, payment options, friends, …), money and transactions.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/** Everything the stand-in remembers. Guarded by the Store class lock (BackendServer.handle). */
final class Store {

    static final long SESSION_TTL_MS = 30 * 60 * 1000L;
    static final int MAX_PASSWORD_TRIES = 5;
    static final int MAX_PIN_TRIES = 3;
    static final int MAX_OTP_TRIES = 3;
    static final long BLOCK_MS = 30 * 60 * 1000L;

    static JsonObject ref;
    static final Map<String, Customer> BY_ID = new HashMap<>();
    static final Map<String, Customer> BY_MOBILE = new HashMap<>();
    /** token -> session. */
    static final Map<String, Session> SESSIONS = new HashMap<>();
    private static final AtomicLong SEQ = new AtomicLong(1000);
    /** Coupons given to a number that is no customer's yet: normalised mobile -> coupons, handed over when it signs up. */
    static final Map<String, List<JsonObject>> HELD_COUPONS = new HashMap<>();

    private Store() {
    }

    static void reset(JsonObject reference) {
        ref = reference;
        BY_ID.clear();
        BY_MOBILE.clear();
        SESSIONS.clear();
        HELD_COUPONS.clear();
    }

    static String nextId(String prefix) {
        return prefix + SEQ.incrementAndGet();
    }

    /** The last nine digits, so "+94771234567", "0771234567" and "771234567" meet. */
    static String normMobile(String m) {
        if (m == null) {
            return null;
        }
        String d = m.replaceAll("\\D", "");
        return d.length() > 9 ? d.substring(d.length() - 9) : d;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static JsonObject setting() {
        return ref.getAsJsonObject("settings");
    }

    static double settingNum(String key) {
        return setting().get(key).getAsDouble();
    }

    static JsonArray refList(String key) {
        JsonElement e = ref.get(key);
        return e == null ? new JsonArray() : e.getAsJsonArray().deepCopy();
    }

    static JsonObject refFind(String key, String idKey, String id) {
        if (id == null) {
            return null;
        }
        for (JsonElement e : ref.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(idKey) && id.equals(o.get(idKey).getAsString())) {
                return o.deepCopy();
            }
        }
        return null;
    }

    static Customer byMobile(String mobile) {
        return mobile == null ? null : BY_MOBILE.get(normMobile(mobile));
    }

    static Customer newCustomer(String mobile) {
        Customer c = new Customer();
        c.id = nextId("");
        c.mobile = normMobile(mobile);
        c.profile.addProperty("customerId", c.id);
        c.profile.addProperty("payId", "PAY" + c.id);
        c.profile.addProperty("msisdn", "94" + c.mobile);
        c.profile.addProperty("mobile", "94" + c.mobile);
        c.profile.addProperty("phone1", "+94" + c.mobile);
        JsonObject language = new JsonObject();
        language.addProperty("languageId", "1");
        language.addProperty("code", "en");
        language.addProperty("name", "English");
        c.profile.add("language", language);
        c.profile.addProperty("infoMsgDisplayCount", 0);
        c.profile.addProperty("myBillerTabStatus", "N");
        c.profile.addProperty("payBillerState", "N");
        c.profile.addProperty("customerWalletAccountCount", 1);
        BY_ID.put(c.id, c);
        BY_MOBILE.put(c.mobile, c);
        for (JsonObject k : HELD_COUPONS.getOrDefault(c.mobile, new ArrayList<>())) {
            c.items("coupons").put(str(k, "couponId"), k);
        }
        HELD_COUPONS.remove(c.mobile);
        return c;
    }

    /** Creates the customer's wallet account, the default payment option every payment can use. */
    static void openWallet(Customer c) {
        if (c.wallet() != null) {
            return;
        }
        JsonObject w = new JsonObject();
        String id = nextId("");
        w.addProperty("customerPaymentOptionId", id);
        w.addProperty("optionAlias", "Wallet");
        w.addProperty("isDefault", "Y");
        w.addProperty("customerId", c.id);
        w.addProperty("paymentOptionStatus", "ACTIVE");
        w.addProperty("paymentOptionType", "WALLET");
        w.addProperty("walletType", "SOLO_WALLET");
        w.addProperty("accountNumber", "10" + c.id + "01");
        w.addProperty("bankBranchId", setting().get("walletBranchId").getAsString());
        w.addProperty("availableBalance", money(settingNum("openingWalletBalance")));
        c.items("paymentOptions").put(id, w);
    }

    static void expireSessions() {
        SESSIONS.clear();
    }

    static String newSession(Customer c, String deviceId, boolean pendingOtp) {
        byte[] raw = new byte[24];
        BackendServer.RANDOM.nextBytes(raw);
        // The token only has the shape of an HS256 JSON Web Token. Its middle part carries the
        // customer id, but its last part is 24 random bytes and not an HMAC of the first two
        // parts, so no JWT library would accept it as signed. The token works only because
        // session() looks the whole string up in SESSIONS.
        String token = "eyJhbGciOiJIUzI1NiJ9." + java.util.Base64.getUrlEncoder().withoutPadding()
                .encodeToString(("{\"sub\":\"" + c.id + "\"}").getBytes()) + "."
                + java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(raw);
        Session s = new Session();
        s.customer = c;
        s.deviceId = deviceId;
        s.pendingOtp = pendingOtp;
        s.touched = System.currentTimeMillis();
        SESSIONS.put(token, s);
        return token;
    }

    /** The live session for a token, or null (unknown, ended or idle past the time-out). */
    static Session session(String token) {
        if (token == null) {
            return null;
        }
        Session s = SESSIONS.get(token.startsWith("Bearer ") ? token.substring(7) : token);
        if (s == null || System.currentTimeMillis() - s.touched > SESSION_TTL_MS) {
            return null;
        }
        s.touched = System.currentTimeMillis();
        return s;
    }

    static void endSessions(Customer c) {
        SESSIONS.values().removeIf(s -> s.customer == c);
    }

    static final class Session {
        Customer customer;
        String deviceId;
        boolean pendingOtp;
        long touched;
    }

    static final class Customer {
        String id;
        String mobile;
        String password;
        String pin;
        String biometricToken;
        boolean registered;
        boolean biometricLogin;
        boolean biometricPayment;
        int biometricDialogCount;
        int passwordFails;
        int pinFails;
        long blockedUntil;
        String deviceSessionId;
        String referralCode;
        String invitorReferralCode;
        double points;
        final List<String> oldPasswords = new ArrayList<>();
        final List<String> oldPins = new ArrayList<>();
        final Set<String> devices = new HashSet<>();
        final Set<String> disabledNotificationCategories = new HashSet<>();
        final Set<String> likedDeals = new HashSet<>();
        final JsonObject profile = new JsonObject();
        private final Map<String, LinkedHashMap<String, JsonObject>> books = new HashMap<>();

        /** One kind of saved record (payees, friends, transactions, …) keyed by its id. */
        LinkedHashMap<String, JsonObject> items(String kind) {
            return books.computeIfAbsent(kind, k -> new LinkedHashMap<>());
        }

        JsonObject wallet() {
            for (JsonObject o : items("paymentOptions").values()) {
                if ("WALLET".equals(o.get("paymentOptionType").getAsString())) {
                    return o;
                }
            }
            return null;
        }

        String name() {
            String f = str(profile, "firstName");
            String l = str(profile, "lastName");
            return ((f == null ? "" : f) + (l == null ? "" : " " + l)).trim();
        }

        JsonObject view() {
            JsonObject v = profile.deepCopy();
            v.addProperty("name", name());
            // the app sends a date of birth as yyyy-MM-dd and reads it back as yyyy-MM-dd HH:mm:ss (DateFormatter.toUsDate)
            String dob = str(profile, "dateOfBirth");
            v.addProperty("dateOfBirth", dob != null && dob.matches("\\d{4}-\\d{2}-\\d{2}") ? dob + " 00:00:00" : dob);
            v.addProperty("dob", str(v, "dateOfBirth"));
            v.addProperty("customerWalletAccountCount", walletCount());
            // a customer from the old app keeps its access there until it sets a wallet PIN here
            v.addProperty("isOldAppAccessRevoked", pin == null ? "N" : "Y");
            return v;
        }

        int walletCount() {
            int n = 0;
            for (JsonObject o : items("paymentOptions").values()) {
                if (o.has("walletType")) {
                    n++;
                }
            }
            return n;
        }

        int activeOptionCount() {
            int n = 0;
            for (JsonObject o : items("paymentOptions").values()) {
                if ("ACTIVE".equals(str(o, "paymentOptionStatus"))) {
                    n++;
                }
            }
            return n;
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
