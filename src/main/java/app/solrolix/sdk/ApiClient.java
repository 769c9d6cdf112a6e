/*
 * Sends a JSON request to the server and returns the parsed reply. The caller's object is stamped
 * with identifiers from the static SdkConfig, encrypted, and sent as the single "data" field of a
 * new body with PUT or POST. On a successful reply, the encrypted "data" string is swapped in
 * place for its decrypted object.
 */
package app.solrolix.sdk;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.util.concurrent.TimeUnit;

import javax.crypto.SecretKey;

import identity.cert.model.CryptoUtil;

import org.json.JSONObject;

public class ApiClient {
    private static ApiClient instance;
    private SecretKey secretKey;
    /**
     * Creates the shared instance on first call and returns that same instance afterwards.
     */
    public static ApiClient getInstance () {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }
    // Encrypts the payload with a fresh AES key and decrypts the "data" field of a successful response with the same key
    public JSONObject sendRequest (String url, JSONObject json, String method) throws Exception {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // These puts change the caller's own object and overwrite any keys of the same name.
        // SdkConfig must already be loaded, and deviceId is only set by DeviceIdentity.initialize.
        json.put("device_id", SdkConfig.deviceId);
        json.put("platform", SdkConfig.platform);
        json.put("package", SdkConfig.servicePackage);
        json.put("solrolix_code", SdkConfig.clientCode);
        // Each call gets its own key, and this same key object decrypts the reply below.
        SecretKey secretKey = CryptoUtil.get().generateAesKey();
        String encrypted = CryptoUtil.get().encryptWithKey(secretKey, json.toString());
        JSONObject encryptedJson = new JSONObject();
        encryptedJson.put("data", encrypted);
        if (SdkConfig.debug) {
            json.toString();
            encryptedJson.toString();
        }
        new OkHttpClient();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Every call builds a new client with 30-second connect, read and write timeouts.
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        builder.writeTimeout(30L, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        RequestBody body = RequestBody.create(mediaType, encryptedJson.toString());
        OkHttpClient client = builder.build();
        Request request;
        // Any other value, including null or "put" in lower case, is sent as POST.
        if ("PUT".equals(method)) {
             request = new Request.Builder().url(url).put(body).build();
        }else {
            request = new Request.Builder().url(url).post(body).build();
        }
        // Blocks until the whole body is read. An IOException from execute propagates to the
        // caller.
        String text = client.newCall(request).execute().body().string();
        JSONObject root = new JSONObject(text);
        // getString throws JSONException when "status" is absent. Any status other than "success"
        // returns root unchanged.
        if (root.getString("status").equals("success")) {
            if (root.has("data")) {
                String encrypedData = root.getString("data");
                JSONObject decryptedData = CryptoUtil.get().decryptToJson(encrypedData, secretKey.getEncoded());
                if (SdkConfig.debug) {
                    decryptedData.toString();
                }
                // Callers then read "data" as a nested JSONObject, not a string.
                root.remove("data");
                root.put("data", decryptedData);
            }
        }
        return root;
    }
}
