package app.solrolix.sdk;

import i.a0;
import i.b0;
import i.v;
import i.x;

import java.util.concurrent.TimeUnit;

import javax.crypto.SecretKey;

import identity.cert.model.CryptoUtil;

import org.json.JSONObject;

/**
 * Lazily created single instance shared by all callers.
 */
public class ApiClient {
    private static ApiClient instance;
    private SecretKey secretKey;
    public static ApiClient getInstance () {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }
    // Encrypts the payload with a fresh AES key and decrypts the "data" field of a successful response with the same key
    public JSONObject sendRequest (String url, JSONObject json, String method) throws Exception {
        v mediaType = v.d("application/json; charset=utf-8");
        // These four fields are written into the caller's own object before encryption, so the
        // caller sees them afterwards.
        json.put("device_id", SdkConfig.deviceId);
        json.put("platform", SdkConfig.platform);
        json.put("package", SdkConfig.servicePackage);
        json.put("solrolix_code", SdkConfig.clientCode);
        // The reply's "data" field is decrypted with this same key, so it must stay set until the
        // reply is parsed. A new key is made on every call.
        secretKey = CryptoUtil.get().generateAesKey();
        String encrypted = CryptoUtil.get().encryptWithKey(secretKey, json.toString());
        JSONObject encryptedJson = new JSONObject();
        encryptedJson.put("data", encrypted);
        if (SdkConfig.debug) {
            json.toString();
            encryptedJson.toString();
        }
        new x();
        x.b_2 builder = new x.b_2();
        builder.d(30L, TimeUnit.SECONDS);
        builder.e(30L, TimeUnit.SECONDS);
        builder.g(30L, TimeUnit.SECONDS);
        builder.f(true);
        b0 body = b0.d(mediaType, encryptedJson.toString());
        x client = builder.b();
        a0 request;
        if (method == "PUT") {
             request = new a0.a().j(url).g(body).b();
        }else {
            request = new a0.a().j(url).f(body).b();
        }
        String text = client.b(request).d().a().v();
        JSONObject root = new JSONObject(text);
        // Only a "success" status with a "data" field is decrypted. Any other reply is returned as
        // received. A missing "status" throws a JSONException.
        if (root.getString("status").equals("success")) {
            if (root.has("data")) {
                String encrypedData = root.getString("data");
                JSONObject decryptedData = CryptoUtil.get().decryptToJson(encrypedData, secretKey.getEncoded());
                if (SdkConfig.debug) {
                    decryptedData.toString();
                }
                // The encrypted string is replaced by the decrypted object under the same key.
                root.remove("data");
                root.put("data", decryptedData);
            }
        }
        return root;
    }
}
