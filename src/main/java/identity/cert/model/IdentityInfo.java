/*
 * Parses the user and device details the server returns for an enrollment challenge, which
 * CertificateHelper turns into the certificate subject and the account code used as the
 * credentials id. fromJson needs every one of device_id, solrolix_code, platform, user_name,
 * user_id, user_email and user_mobile, and returns null if any is missing; platform is checked but
 * not kept.
 */
package identity.cert.model;

import org.json.JSONException;
import org.json.JSONObject;

public class IdentityInfo {
    private static IdentityInfo instance;
    private String accountCode;
    private String userName;
    private String userId;
    private String userEmail;
    private String userMobile;
    private String deviceId;

    public IdentityInfo(){

    }

    public static IdentityInfo getInstance() {
        if (instance == null) {
            instance = new IdentityInfo();
        }

        return instance;
    }

    /**
     * Creates a new object each call; the shared instance from getInstance serves only as the
     * receiver.
     */
    public IdentityInfo fromJson(JSONObject json) {
        IdentityInfo device = new IdentityInfo();

        try {
            device.deviceId = json.getString("device_id");
            device.accountCode = json.getString("solrolix_code");
            json.getString("platform");
            device.userName = json.getString("user_name");
            device.userId = json.getString("user_id");
            device.userEmail = json.getString("user_email");
            device.userMobile = json.getString("user_mobile");
            return device;
        } catch (JSONException e) {
            return null;
        }
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
