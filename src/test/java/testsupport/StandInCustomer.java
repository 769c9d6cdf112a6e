package testsupport;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syrovex.digital.payApp.util.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.backend.BackendServer;

/**
 * A customer of the stand-in backend, signed up over its HTTP API as the app's registration does,
 * so that tests of later jobs start with a registered customer, a wallet and the things other jobs
 * (bills, money requests, split bills) leave behind. {@link #useInApp} keeps the session where the
 * app keeps it after login.
 */
public final class StandInCustomer {
    public static final String PIN = "1357";
    public final String mobile;
    public final String id;
    private final String token;

    private StandInCustomer(String mobile, String id, String token) {
        this.mobile = mobile;
        this.id = id;
        this.token = token;
    }

    private static int next = 100000 + new java.util.Random().nextInt(800000);

    /** Registers a new mobile number (OTP, profile, password and PIN) and returns the signed-in customer. */
    public static StandInCustomer signUp(String firstName) {
        return signUp("0771" + next++, firstName);
    }

    /** Registers this mobile number (OTP, profile, password and PIN) and returns the signed-in customer. */
    public static StandInCustomer signUp(String mobile, String firstName) {
        String[] auth = new String[1];
        JsonObject init = post(null, "customer/init/register", auth, "msisdn", mobile);
        String id = init.get("customerId").getAsString();
        post(null, "customer/confirm/otp", auth, "customerId", id, "otp", BackendServer.lastOtp(mobile));
        post(auth[0], "customer/add/profile/info", auth, "firstName", firstName, "lastName", "Perera",
                "personalId", "19" + mobile.substring(mobile.length() - 8) + "12", "password", "Secret#123", "pin", PIN);
        return new StandInCustomer(mobile, id, auth[0]);
    }

    /** Stores the session, customer id and mobile where the app keeps them after login. */
    public StandInCustomer useInApp() {
        Context app = AppRun.app();
        AppUtils.saveJwtToken(app, token);
        AppUtils.saveRegCustomerId(app, id);
        AppUtils.saveRegMobile(app, "+94" + mobile.substring(1));
        return this;
    }

    /** Calls the stand-in as this customer; the reply's response object, failing on a non-success reply. */
    public JsonObject call(String route, String... keyValues) {
        return post(token, route, new String[1], keyValues);
    }

    /** Calls the stand-in as this customer with a request that holds more than strings. */
    public JsonObject call(String route, JsonObject req) {
        return post(token, route, new String[1], req);
    }

    private static JsonObject post(String token, String route, String[] authOut, String... keyValues) {
        JsonObject req = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            req.addProperty(keyValues[i], keyValues[i + 1]);
        }
        return post(token, route, authOut, req);
    }

    private static JsonObject post(String token, String route, String[] authOut, JsonObject req) {
        JsonObject body = new JsonObject();
        body.add("request", req);
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(BackendServer.baseUrl() + route).openConnection();
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/json");
            if (token != null) {
                con.setRequestProperty("Authorization-IH", token);
            }
            try (OutputStream out = con.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            String text;
            try (InputStream in = con.getInputStream()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            if (con.getHeaderField("Authorization") != null) {
                authOut[0] = con.getHeaderField("Authorization");
            }
            JsonObject res = JsonParser.parseString(text).getAsJsonObject().getAsJsonObject("response");
            if (!"success".equals(res.get("status").getAsString())) {
                throw new IllegalStateException(route + ": " + res);
            }
            return res;
        } catch (IOException e) {
            throw new IllegalStateException(route, e);
        }
    }
}
