/*
 * Logs the registered user back in with the biometric login type, with no screen of its own, and
 * returns SUCCESS or FAIL as result code 24 in "in_ba_login_result". onCreate reaches
 * checkLoginState, which makes sure a push token is stored. The token comes from Firebase, or,
 * when HMS is available, from HmsTokenService through the "inten_hms_token_data" broadcast.
 * launchBiometricPrompt then ensures a keystore key pair and starts an EncryptionHandshake.
 * onSessionReady triggers the login, and onLoginResponse either saves the account through
 * onLoginSuccess or finishes with FAIL.
 */
package com.syrovex.digital.payApp.ui.activity.biometric;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import com.google.firebase.messaging.FirebaseMessaging;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.encryption.CryptoUtils;
import com.syrovex.digital.payApp.encryption.EncryptionHandshake;
import com.syrovex.digital.payApp.app.listener.FormView;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.dto2.CustomerStatusResponse;
import com.syrovex.digital.payApp.api.payer.Customer;
import com.syrovex.digital.payApp.c.a.settings.InfoMessageResponse;
import com.syrovex.digital.payApp.request.DeviceVerifyService;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.AuthMethod;
import com.syrovex.digital.payApp.util.AuthResult;
import com.syrovex.digital.payApp.util.LoginMode;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class BiometricLoginActivity extends BaseActivity implements FormView, SensitiveParams, EncryptionHandshake.HandshakeCallback {

    private final String tag = this.getClass().getSimpleName() + ": ";
    /**
     * Null until onLoginResponse or onLoginSuccess sets SUCCESS or FAIL.
     */
    private String loginResult = null;

    /**
     * Set from the login reply just before onLoginSuccess reads it.
     */
    private Customer loginData;
    /**
     * Created in onCreate before the flow starts; onSessionReady calls login on it.
     */
    private DeviceVerifyService loginPresenter;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }


    @Override
    public String getPlatformName() {
        return AppUtils.getPlatformName();
    }

    @Override
    public String getLocale() {
        return null;
    }

    /**
     * Together with the getters below, this returns fixed values: ReLogin with the BIOMETRIC type,
     * no password, no locale, and keep-me-logged "false".
     */
    @Override
    public String getLoginMethod() {
        return LoginMode.ReLogin.name();
    }

    @Override
    public String getLoginType() {
        return AuthMethod.BIOMETRIC.name();
    }

    @Override
    public String getPassword() {
        return null;
    }

    @Override
    public String getKeepMeLogged() {
        return "false";
    }

    @Override
    public String getMobileNumber() {
        String mobileNumber = AppUtils.getRegMobile(this);
        // Lengths 1 and 2 become empty, because StringBuilder.delete clamps the end. For example,
        // "ABC12345" gives "12345". mobileNumber must not be null.
        if (mobileNumber.length() > 0) {
            // strip the first three characters
            StringBuilder strB = new StringBuilder(mobileNumber);
            strB.delete(0, 3);
            mobileNumber = strB.toString();
        }
        return mobileNumber;
    }

    public String getFcmToken() {
        return AppUtils.getFcmToken(this);
    }

    @Override
    public String getDeviceUid() {
        return AppUtils.getDeviceId(this);
    }

    @Override
    public void onLoginResponse(CustomerStatusResponse response, String dataItem, String filedId) {
        dismissDialog();
        // Runs before the try block, so a null response or response.response throws here instead
        // of ending in FAIL.
        Logger.log("I", "BioLogin Logging - " + response.response.status);
        try {
            String status = response.response.status;
            String message = response.response.message;
            String responseCode = response.response.responseCode;
            ErrorResponse errorResponse = response.response.errorResponse;

            if ("success".equalsIgnoreCase(status)) {

                // A lockStatus of 0 stores the home lock as true; any other value stores false.
                if (response.response.lockStatus == 0) {
                    AppUtils.saveHomeLock(BiometricLoginActivity.this, true);
                } else {
                    AppUtils.saveHomeLock(BiometricLoginActivity.this, false);
                }

                // On success the login state is reset, the reverify and login fail counters go to
                // 0 and the saveGanuDenuFeature flag is cleared, all before the customer is
                // checked.
                AppUtils.resetLoginState(this);

                AppUtils.saveReverifyFailCount(this, 0);
                AppUtils.saveGanuDenuFeature(this, false);
                AppUtils.saveLoginFailCount(this, 0);

                if (response.response.customer != null) {
                    Customer customer = response.response.customer;
                    this.loginData = customer;
                    // onLoginSuccess calls finish(), but finish() does not return early, so the
                    // ericCode lines below still run on both branches.
                    onLoginSuccess(dataItem, filedId);
                } else {
                    loginResult = AuthResult.FAIL.toString();
                    finishWithResult();
                }

                String ericCode = response.response.ericCode;
                if (ericCode != null) {
                    AppUtils.savePrefString(this, "sp_eric_code", ericCode);
                } else {
                    // A missing code is stored as "NA", so this preference is written after every
                    // successful reply.
                    AppUtils.savePrefString(this, "sp_eric_code", "NA");
                }

            } else if ("6204".equalsIgnoreCase(responseCode)) {
                // Response code 6204 also clears the stored BA token by saving an empty string
                // before failing.
                AppUtils.saveBaToken(this, "");
                loginResult = AuthResult.FAIL.toString();
                finishWithResult();
            } else {
                loginResult = AuthResult.FAIL.toString();
                finishWithResult();
            }

        } catch (Exception e) {
            // Any exception, such as a missing field in the reply, ends with FAIL and no dialog.
            Logger.log("I", "Error " + e);
            loginResult = AuthResult.FAIL.toString();
            finishWithResult();
        }
    }


    public void launchBiometricPrompt() {

        // When offline it calls refreshData and starts no handshake.
        if (!isConnected()) {
            refreshData();
        } else {
            // With a key pair present, a stored challenge key lets the handshake ask for a session
            // directly; without that key it starts from a fresh challenge.
            boolean hasKey = CryptoUtils.hasKeyAlias();
            if (hasKey) {
                hideProgress();

                String encryptJwtToken = AppUtils.getEncryptChallengeKey(this);

                Logger.log("I", "*** Keys are available in keystore ****");
                Logger.log("I", "encryptChallengeKey available: " + !TextUtils.isEmpty(encryptJwtToken));

                if (!TextUtils.isEmpty(encryptJwtToken)) {
                    EncryptionHandshake.requestSession(this, AppUtils.getBasicAuthToken(null), encryptJwtToken, AppUtils.getDeviceId(this));
                } else {
                    EncryptionHandshake.requestChallenge(this, AppUtils.getBasicAuthToken(null), AppUtils.getDeviceId(this));
                }
            } else {
                Logger.log("I", "*** Keys are not available in keystore ****");

                // When no key pair exists, one is generated before the challenge. If generation
                // fails, only an alert is shown and no result is set, so the activity stays open.
                boolean keyGenerated = CryptoUtils.generateKeyPair();
                if (keyGenerated) {
                    hideProgress();
                    EncryptionHandshake.requestChallenge(this, AppUtils.getBasicAuthToken(null), AppUtils.getDeviceId(this));
                } else {
                    showDialog(this.getString(R.string.alert), this.getString(R.string.key_gen_error));
                }
            }
        }
    }

    @Override
    public void showError(String message) {
        dismissDialog();
        showDialog(this.getString(R.string.alert), message);
    }

    /**
     * Session key and challenge are stored before login, so the login request is encrypted with
     * the new key and the next start asks for a session with the same challenge.
     */
    @Override
    public void onSessionReady(String key, String challengeKey) {
        AppUtils.saveEncryptSessionKey(this, key);
        AppUtils.saveEncryptChallengeKey(this, challengeKey);

        loginPresenter.login(true);
    }

    private void startBiometricLogin() {
        Logger.log("I", "BioLogin Loging happenning ");
        checkLoginState();
    }

    private void checkLoginState() {
        if (!isConnected()) {
            refreshData();
        } else {
            // HMS availability picks the token source: HmsTokenService when true, Firebase
            // otherwise. A null or empty stored token triggers a fetch whose success path calls
            // launchBiometricPrompt; a stored token goes there directly.
            if (AppUtils.isHmsAvailable(this)) {
                String fcmToken = AppUtils.getFcmToken(this);
                if (fcmToken == null) {
                    fetchHcmToken();
                } else if (fcmToken.length() == 0) {
                    fetchHcmToken();
                } else {
                    launchBiometricPrompt();
                }
            } else {
                String fcmToken = AppUtils.getFcmToken(this);
                if (fcmToken == null) {
                    fetchFcmToken();
                } else if (fcmToken.length() == 0) {
                    fetchFcmToken();
                } else {
                    launchBiometricPrompt();
                }
            }
        }
    }

    /**
     * Result code 24 with loginResult as the only extra, used for both SUCCESS and FAIL.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("in_ba_login_result", loginResult);
        setResult(24 , intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        supportRequestWindowFeature(1);
        // Created before startBiometricLogin, because onSessionReady, reached from that flow, uses
        // it.
        loginPresenter = new DeviceVerifyService(this, tag);

        startBiometricLogin();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The receiver is registered only between onResume and onPause, so an HMS token broadcast
        // sent while paused is not received here.
        if (hmsTokenReceiver != null) {
            unregisterReceiver(hmsTokenReceiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        IntentFilter intentFilter = new IntentFilter("inten_hms_token_data");
        // RECEIVER_NOT_EXPORTED, from Android 13 where it exists, limits delivery to this app's
        // own and system broadcasts.
        if (hmsTokenReceiver != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(hmsTokenReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(hmsTokenReceiver, intentFilter);
            }
        }
    }

    /**
     * Stores the Firebase token as the FCM token and continues with the handshake.
     */
    private void onFcmTokenReceived(String newToken) {
        Logger.log("I", "getInstanceId success");
        String deviceToken = newToken;
        Logger.log("I", "FCM Token: " + deviceToken);
        AppUtils.saveFcmToken(this, deviceToken);
        this.dismissDialog();
        launchBiometricPrompt();
    }

    /**
     * No retry and no result are set, so the activity stays open behind the alert.
     */
    private void onFcmTokenFailed(Exception e) {
        Logger.log("I", "Get FCM Token failed " + e.getMessage());
        this.showDialog(getString(R.string.alert), "Unable to connect. Please try again");
        this.dismissDialog();
    }

    private void fetchFcmToken() {
        hideProgress();
        Logger.log("I", "Fcm token is not available getting it from Firebase");

        // Asynchronous: the token reaches onFcmTokenReceived, and an error reaches
        // onFcmTokenFailed.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(s -> onFcmTokenReceived(s)).addOnFailureListener(e -> onFcmTokenFailed(e));
    }


    private void fetchHcmToken() {
        hideProgress();
        Logger.log("I", "Hcm token is not available getting it from Huawei HCM");
        try {
            Intent intent;
            // The service class is looked up by name at run time. A missing class raises
            // ClassNotFoundException, which is caught below and shown as an alert. 2545 is the job
            // id passed to enqueueWork.
            intent = new Intent(this, Class.forName("com.syrovex.digital.payApp.service.HmsTokenService"));
            JobIntentService.enqueueWork(this, Class.forName("com.syrovex.digital.payApp.service.HmsTokenService"), 2545, intent);
        } catch (Exception e) {
            showDialog(this.getString(R.string.alert), e.getMessage());
        }
    }

    private BroadcastReceiver hmsTokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An HMS token is stored through the same saveFcmToken as a Firebase one, so later
            // getFcmToken calls return it. An empty or missing token shows an alert and stops the
            // flow.
            String hmsToken = intent.getStringExtra("inten_hms_token");
            if (!TextUtils.isEmpty(hmsToken)) {
                Logger.log("I", "HCM Token: " + hmsToken);
                AppUtils.saveFcmToken(BiometricLoginActivity.this, hmsToken);
                BiometricLoginActivity.this.dismissDialog();
                launchBiometricPrompt();
            } else {
                BiometricLoginActivity.this.dismissDialog();
                showDialog(getString(R.string.alert), "Unable to connect. Please try again");
            }
        }
    };

    /**
     * Called from onLoginResponse with dataItem and filedId as encryptedJwtToken and deviceKey, so
     * loginData must be set first. If either is null it reports FAIL after an error dialog.
     */
    public void onLoginSuccess(String encryptedJwtToken, String deviceKey) {
        if (encryptedJwtToken != null && loginData != null) {
            // This local copy shadows the field for the saves below.
            Customer loginData = this.loginData;
            AppUtils.saveRegCustomerId(this, loginData.customerId);
            AppUtils.saveRegMobile(this, loginData.phone1);
            AppUtils.saveCustomerName(this, loginData.firstName);
            AppUtils.saveJwtToken(this, encryptedJwtToken);
            AppUtils.savePayId(this, loginData.payId);
            AppUtils.saveRegCustomerEmail(this, loginData.email);
            AppUtils.saveRegCustomerDob(this, loginData.dateOfBirth);
            AppUtils.savePayBillerState(this, loginData.myBillerTabStatus);

            // deviceKey replaces the session key stored earlier by onSessionReady.
            AppUtils.saveEncryptSessionKey(this, deviceKey);

            // A null image URL leaves any previously stored URL in place.
            String custImg = AppUtils.getUserImageUrl(loginData);
            if(custImg!= null) {
                AppUtils.saveRegImgUrl(this, custImg);
            }

            loginResult = AuthResult.SUCCESS.toString();
            finishWithResult();
        } else {
            loginResult = AuthResult.FAIL.toString();
            // The dialog is shown and the activity finishes right after.
            this.showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
            finishWithResult();
        }
    }

    @Override
    public void onBiometricInfoUpdated(InfoMessageResponse response) {

    }
}
