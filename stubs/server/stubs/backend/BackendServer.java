/*
 * STAND-IN: the payment backend that the app talks to over /sym/rs/app/ (APIInterface) is not
 * available, so this is a small local replacement for runs and tests. It listens on 127.0.0.1 only,
 * speaks the app's JSON shape ({"request":…} in, {"response":{status,responseCode,message,…}} out),
 * performs the field-encryption handshake the app performs (device RSA key, AES-GCM session key),
 * keeps what the app writes in memory and answers reads and payments from it. Reference data comes
 * from stubs/backend/reference.json. It is not the real backend: no persistence, no real banks.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Starts, stops and serves the stand-in backend; holds the handshake state and issued OTPs. */
public final class BackendServer {

    /** The request fields the app encrypts with the session key (util/SensitiveParams). */
    static final String[] SENSITIVE = {"password", "pin", "confirmPassword", "newPassword",
            "payeeAccountNo", "fromAccountNo", "toAccountNo", "accountNumber",
            "customerCreditCardNo", "cardNo", "newPin", "confirmPin"};

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final SecureRandom RANDOM = new SecureRandom();

    private static HttpServer server;
    private static ExecutorService executor;
    private static String baseUrl;

    /** deviceId -> device public key (from get-challenge). */
    static final Map<String, PublicKey> DEVICE_KEYS = new ConcurrentHashMap<>();
    /** challengeKey -> deviceId. */
    static final Map<String, String> CHALLENGES = new ConcurrentHashMap<>();
    /** session-key string (16 characters, used as AES key bytes) -> deviceId; every key issued stays usable. */
    static final Map<String, String> SESSION_KEYS = new ConcurrentHashMap<>();
    /** normalised mobile -> last OTP sent to it. */
    static final Map<String, String> OTPS = new ConcurrentHashMap<>();
    /** normalised mobile -> when its last OTP was sent (ms). */
    static final Map<String, Long> OTP_SENT_AT = new ConcurrentHashMap<>();
    /** normalised mobile -> wrong guesses at its last OTP. */
    static final Map<String, Integer> OTP_FAILS = new ConcurrentHashMap<>();
    private static volatile String lastOtp;

    private BackendServer() {
    }

    /** Starts on 127.0.0.1:port (0 = any free port) and returns the base URL ending in /sym/rs/app/. */
    public static synchronized String start(int port) throws IOException {
        if (server != null) {
            return baseUrl;
        }
        Store.reset(loadReference());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/sym/rs/", BackendServer::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/sym/rs/app/";
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            baseUrl = null;
        }
        DEVICE_KEYS.clear();
        CHALLENGES.clear();
        SESSION_KEYS.clear();
        OTPS.clear();
        OTP_SENT_AT.clear();
        OTP_FAILS.clear();
        lastOtp = null;
    }

    public static String baseUrl() {
        return baseUrl;
    }

    /** The last OTP the stand-in "sent by SMS" to this mobile number (any format), or null. */
    public static String lastOtp(String mobile) {
        return OTPS.get(Store.normMobile(mobile));
    }

    /** The last OTP issued to anyone. */
    public static String lastOtp() {
        return lastOtp;
    }

    /** Holds this registered customer as one moved over from the old app: no wallet PIN here yet. */
    public static void migrateFromOldApp(String mobile) {
        synchronized (Store.class) {
            Store.byMobile(mobile).pin = null;
        }
    }

    /** Ends every login session, so the next call that needs one gets the session-expired code. */
    public static void expireSessions() {
        Store.expireSessions();
    }

    /** The device-certificate stand-in that accepts the consent challenges pay/casa/getChallenge hands out. */
    static volatile stubs.certserver.CertServer certServer;

    public static void useCertServer(stubs.certserver.CertServer server) {
        certServer = server;
    }

    /**
     * Whether the signature is a CMS signature over the consent text (reference.json's casaConsentText) by a
     * certificate the certificate stand-in issued to this device and still holds valid.
     */
    static boolean consentVerifies(String signature, String deviceId) {
        stubs.certserver.CertServer certs = certServer;
        if (certs == null || signature == null || deviceId == null) {
            return false;
        }
        try {
            org.bouncycastle.cms.CMSSignedData signed = new org.bouncycastle.cms.CMSSignedData(Base64.getMimeDecoder().decode(signature));
            org.bouncycastle.cms.SignerInformation signer = signed.getSignerInfos().getSigners().iterator().next();
            String serial = signer.getSID().getSerialNumber().toString(16);
            java.security.cert.X509Certificate issued = certs.getCertificate(serial);
            String state = certs.state(serial, deviceId);
            return issued != null && ("V".equals(state) || "VR".equals(state))
                    && signer.verify(new org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder().build(issued))
                    && Store.setting().get("casaConsentText").getAsString()
                            .equals(new String((byte[]) signed.getSignedContent().getContent(), StandardCharsets.UTF_8));
        } catch (Exception notSigned) {
            return false;
        }
    }

    /** What the customer with this mobile number holds: "wallet" (its wallet) or a kind of saved record ("beneficiaries", "payOnId", …). */
    public static java.util.List<JsonObject> held(String mobile, String kind) {
        synchronized (Store.class) {
            Store.Customer c = Store.byMobile(mobile);
            java.util.List<JsonObject> out = new java.util.ArrayList<>();
            if (c != null && "wallet".equals(kind)) {
                out.add(c.wallet().deepCopy());
            } else if (c != null) {
                c.items(kind).values().forEach(o -> out.add(o.deepCopy()));
            }
            return out;
        }
    }

    /** The account (KYC upgrade) requests the stand-in holds for the customer with this mobile number. */
    public static java.util.List<JsonObject> accountRequests(String mobile) {
        synchronized (Store.class) {
            java.util.List<JsonObject> out = new java.util.ArrayList<>();
            Store.byMobile(mobile).items("accountRequests").values().forEach(r -> out.add(r.deepCopy()));
            return out;
        }
    }

    /** A merchant asks the customer with this mobile number to approve a payment; returns its id. */
    public static String pushPayment(String mobile, String merchantId, double amount) {
        return Payments.pushPayment(mobile, merchantId, amount);
    }

    /** Moves a push request's creation this many seconds back, as if that time had passed. */
    public static void agePushPayment(String mobile, String id, long seconds) {
        synchronized (Store.class) {
            JsonObject p = Store.byMobile(mobile).items("pushPayments").get(id);
            p.addProperty("createdAt", p.get("createdAt").getAsLong() - seconds * 1000);
        }
    }

    /** Moves the sending of this mobile number's last OTP this many seconds back, as if that time had passed. */
    public static void ageOtp(String mobile, long seconds) {
        OTP_SENT_AT.computeIfPresent(Store.normMobile(mobile), (m, at) -> at - seconds * 1000);
    }

    /** A merchant scans the QR of a claimed coupon with this code and redeems it; false if no such coupon is open. */
    public static boolean redeemCoupon(String couponCode) {
        synchronized (Store.class) {
            return Extras.redeemCoupon(couponCode);
        }
    }

    /** The bank answers a customer's dispute; with close it also closes it. */
    public static void answerDispute(String disputeId, String comment, boolean close) {
        synchronized (Store.class) {
            Extras.answerDispute(disputeId, comment, close);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        System.out.println(start(port));
    }

    static String issueOtp(String mobile) {
        // four digits without a leading zero: some of the app's requests carry the OTP as a number
        String otp = String.valueOf(1000 + RANDOM.nextInt(9000));
        OTPS.put(Store.normMobile(mobile), otp);
        OTP_SENT_AT.put(Store.normMobile(mobile), System.currentTimeMillis());
        OTP_FAILS.remove(Store.normMobile(mobile));
        lastOtp = otp;
        return otp;
    }

    // ---- handshake crypto, matching encryption/CryptoUtils ----

    static void registerDeviceKey(String deviceId, String publicKeyB64) throws Exception {
        byte[] der = Base64.getDecoder().decode(publicKeyB64.trim());
        DEVICE_KEYS.put(deviceId, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der)));
    }

    /** Makes a new 16-character session key for the device and returns it RSA-PKCS1 encrypted, base64. */
    static String newSessionKeyHeader(String deviceId) throws Exception {
        PublicKey key = deviceId == null ? null : DEVICE_KEYS.get(deviceId);
        if (key == null) {
            return null;
        }
        byte[] raw = new byte[12];
        RANDOM.nextBytes(raw);
        String sessionKey = Base64.getEncoder().encodeToString(raw);
        SESSION_KEYS.put(sessionKey, deviceId);
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, key);
        return Base64.getEncoder().encodeToString(rsa.doFinal(sessionKey.getBytes(StandardCharsets.UTF_8)));
    }

    /** base64(IV16 ‖ ciphertext ‖ tag) under any known session key; null when none opens it. */
    static String decryptField(String value) {
        byte[] all;
        try {
            all = Base64.getDecoder().decode(value);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (all.length < 33) {
            return null;
        }
        for (String key : SESSION_KEYS.keySet()) {
            try {
                Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
                aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                        new GCMParameterSpec(128, all, 0, 16));
                return new String(aes.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
            } catch (Exception wrongKey) {
                // try the next session key
            }
        }
        return null;
    }

    // ---- HTTP ----

    /** Requests being answered now. */
    private static final java.util.concurrent.atomic.AtomicInteger BUSY = new java.util.concurrent.atomic.AtomicInteger();
    private static volatile long lastAnswered;

    /** Waits (at most maxMs) until no request has been answered or is being answered for quietMs. */
    public static void awaitQuiet(long quietMs, long maxMs) throws InterruptedException {
        long end = System.currentTimeMillis() + maxMs;
        while (System.currentTimeMillis() < end
                && (BUSY.get() > 0 || System.currentTimeMillis() - lastAnswered < quietMs)) {
            Thread.sleep(10);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        BUSY.incrementAndGet();
        try {
            answer(ex);
        } finally {
            lastAnswered = System.currentTimeMillis();
            BUSY.decrementAndGet();
        }
    }

    private static void answer(HttpExchange ex) throws IOException {
        String reply;
        int status = 200;
        try {
            String path = ex.getRequestURI().normalize().getPath();
            String route = path.startsWith("/sym/rs/app/") ? path.substring("/sym/rs/app/".length())
                    : path.substring("/sym/rs/".length());
            Routes.Handler h = Routes.get(route);
            if (h == null) {
                status = 404;
                reply = "{\"response\":{\"status\":\"failure\",\"responseCode\":\"404\",\"message\":\"No such service\"}}";
            } else {
                Ctx c = new Ctx(route, ex, readBody(ex));
                JsonObject res;
                synchronized (Store.class) {
                    res = Routes.run(h, c);
                }
                c.responseHeaders.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
                JsonObject env = new JsonObject();
                env.add("response", res);
                reply = GSON.toJson(env);
            }
        } catch (Exception e) {
            status = 500;
            reply = "{\"response\":{\"status\":\"failure\",\"responseCode\":\"500\",\"message\":"
                    + GSON.toJson(String.valueOf(e)) + "}}";
        }
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject readBody(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            in.transferTo(buf);
        }
        String text = buf.toString(StandardCharsets.UTF_8).trim();
        if (text.isEmpty() || !text.startsWith("{")) {
            return new JsonObject();
        }
        JsonElement body = JsonParser.parseString(text);
        JsonObject obj = body.getAsJsonObject();
        JsonObject req = obj.has("request") && obj.get("request").isJsonObject()
                ? obj.getAsJsonObject("request") : new JsonObject();
        // A few request classes keep their fields beside "request"; fold them in.
        for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
            if (!"request".equals(e.getKey()) && !req.has(e.getKey())) {
                req.add(e.getKey(), e.getValue());
            }
        }
        if ("enable".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Encryption"))) {
            for (String f : SENSITIVE) {
                if (req.has(f) && req.get(f).isJsonPrimitive()) {
                    String plain = decryptField(req.get(f).getAsString());
                    if (plain != null) {
                        req.addProperty(f, plain);
                    }
                }
            }
        }
        return req;
    }

    static JsonObject loadReference() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/stubs/backend/reference.json");
        String text;
        if (in != null) {
            try (InputStream r = in) {
                text = new String(r.readAllBytes(), StandardCharsets.UTF_8);
            }
        } else {
            text = Files.readString(Path.of("stubs/server/resources/stubs/backend/reference.json"));
        }
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** One request: its route, headers, (decrypted) request fields and the reply headers to send. */
    static final class Ctx {
        final String route;
        final HttpExchange ex;
        final JsonObject req;
        final Map<String, String> responseHeaders = new ConcurrentHashMap<>();
        Store.Customer cust;
        Store.Session session;

        Ctx(String route, HttpExchange ex, JsonObject req) {
            this.route = route;
            this.ex = ex;
            this.req = req;
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String str(String key) {
            JsonElement e = req.get(key);
            return e == null || e.isJsonNull() ? null
                    : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String str(String key, String dflt) {
            String v = str(key);
            return v == null || v.isEmpty() ? dflt : v;
        }

        double num(String... keys) {
            for (String k : keys) {
                String v = str(k);
                if (v != null && !v.isEmpty()) {
                    try {
                        return Double.parseDouble(v.replace(",", ""));
                    } catch (NumberFormatException ignored) {
                        // try the next key
                    }
                }
            }
            return 0;
        }

        int integer(String key, int dflt) {
            String v = str(key);
            try {
                return v == null ? dflt : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return dflt;
            }
        }
    }
}
