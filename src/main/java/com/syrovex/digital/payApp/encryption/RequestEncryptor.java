/*
 * Encrypts outgoing JSON field by field. Each field of the top-level "request" object whose name
 * is in sensitiveFieldNames has its value replaced by AES-GCM ciphertext from CryptoUtils; every
 * other field, and any body without "request", is returned unchanged.
 */
package com.syrovex.digital.payApp.encryption;

import android.text.TextUtils;

import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.util.SensitiveParams;

import org.json.JSONObject;

public class RequestEncryptor implements SensitiveParams {

    public static String encryptRequest(String requestBody, String sessionKey) {
        try {

            // With no session key the body is sent as plain text.
            if(TextUtils.isEmpty(sessionKey)){
                return requestBody;
            }
            JSONObject json = new JSONObject(requestBody);

            if (json.has("request")) {

                JSONObject payloadObject = json.getJSONObject("request");

                for (String key : sensitiveFieldNames) {

                    if (payloadObject.has(key)) {
                        // getString also accepts numbers and booleans as text; if encryption fails
                        // the null result passed to put removes the field from the object.
                        String value = payloadObject.getString(key);
                        String encrypted = CryptoUtils.encryptWithSessionKey(value, sessionKey);
                        payloadObject.put(key, encrypted);
                    }
                }

                json.put("request", payloadObject);
                return json.toString();
            }

        }catch (Exception err){
            Logger.log("I", "Error in encryption "+err);
        }
        // Reached when there is no "request" object or parsing fails; the original body is
        // returned.
        return requestBody;
    }

}
