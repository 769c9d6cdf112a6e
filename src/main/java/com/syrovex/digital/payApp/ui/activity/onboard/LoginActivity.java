/*
 * Drives the login screen from typed credentials or a biometric prompt, through the device-key
 * handshake and the login request, and on to the next screen. A login tap asks for notification
 * permission, and the result of that request starts verifyDeviceKeys. The handshake goes through
 * EncryptionHandshake. onSessionReady stores the keys and asks DeviceVerifyService to log in, and
 * onLoginResponse routes the reply. loginMethod is state read by getLoginType while the request is
 * built, so it must be set before verifyDeviceKeys runs. Registration and forgotten password pass
 * through a version check that holds the chosen target in pendingPreLoginType.
 */
package com.syrovex.digital.payApp.ui.activity.onboard;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import com.google.android.material.snackbar.Snackbar;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.dto.AppVersionInfo;
import com.syrovex.digital.payApp.api.dto.ConfigResponse;
import com.syrovex.digital.payApp.api.dto2.CustomerStatusResponse;
import com.syrovex.digital.payApp.api.payer.Customer;
import com.syrovex.digital.payApp.app.listener.FormView;
import com.syrovex.digital.payApp.binding.LoginBinding;
import com.syrovex.digital.payApp.c.a.settings.BiometricSettingsResponse;
import com.syrovex.digital.payApp.c.a.settings.InfoMessageResponse;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.encryption.CryptoUtils;
import com.syrovex.digital.payApp.encryption.EncryptionHandshake;
import com.syrovex.digital.payApp.listener.AuthCallback;
import com.syrovex.digital.payApp.request.DeviceVerifyService;
import com.syrovex.digital.payApp.service.AppVersionService;
import com.syrovex.digital.payApp.service.BioAuthLoginCheckService;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.biometric.BiometricAuthActivity;
import com.syrovex.digital.payApp.ui.activity.forgotpwd.ForgotPwdNicPassportActivity;
import com.syrovex.digital.payApp.ui.activity.home.HomeActivity;
import com.syrovex.digital.payApp.ui.activity.qrPayment.ScanQrCodeActivity;
import com.syrovex.digital.payApp.ui.alert.NewAppUpdateActivity;
import com.syrovex.digital.payApp.util.ActivityType;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.AuthMethod;
import com.syrovex.digital.payApp.util.AuthResult;
import com.syrovex.digital.payApp.util.LoginMode;
import com.syrovex.digital.payApp.util.NavigationTarget;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.YesNoFlag;

/**
 * Mobile number and password login. It runs the same device key handshake and login request as
 * ReLoginActivity, in Login mode, and takes the reply the same way: device verification goes to
 * DeviceBindingActivity, a migrated customer sets a wallet PIN first, and success opens Home.
 * Before registration or forgotten password the app version is checked. A customer whose
 * biometric login is on is offered the fingerprint prompt (BiometricAuthActivity) and then logs in
 * as ReLoginActivity does. Request codes: 311 for Home, register,
 * forgot password and QR; 33 device binding; 24 biometric prompt; 290 call permission; 99
 * notification permission.
 */
public class LoginActivity extends BaseActivity implements FormView, SensitiveParams, EncryptionHandshake.HandshakeCallback, AuthCallback {
    private final String logTag = LoginActivity.this.getClass().getSimpleName() + ": ";
    /**
     * Created on the main thread with the activity. It is used only to hide the keep-me-logged-in
     * hint after a delay.
     */
    private final Handler handler = new Handler();
    /**
     * Kept so the pending hide can be cancelled when the box is unticked or the screen is
     * destroyed.
     */
    private Runnable hideHintRunnable;
    private LoginBinding binding;
    /**
     * Sends the login request once onSessionReady has stored the session keys. The request fields
     * come from this activity's FormView getters.
     */
    private DeviceVerifyService dialogManager;
    /**
     * Set from a successful login reply or from the device-binding result. proceedToHome refuses
     * to continue while it is null.
     */
    private Customer customerInfo;
    /**
     * PASSWORD by default. It switches to BIOMETRIC only after a recognised fingerprint, and every
     * login tap resets it to PASSWORD.
     */
    private String loginMethod = AuthMethod.PASSWORD.name();
    /**
     * "pre_login_reg" or "pre_login_fpwd" while the version check before that screen runs.
     */
    private String pendingPreLoginType = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        dialogManager = new DeviceVerifyService(this, logTag);
        initViews();
        // The check runs asynchronously. Its reply may open the fingerprint prompt over this
        // screen.
        checkBiometricLogin();
    }

    private void initViews() {
        // A stored number is shown without its country code, as it is typed.
        String storedMobile = AppUtils.getRegMobile(this);
        // A stored number loses its first three characters. A stored value of three characters or
        // fewer leaves the field empty.
        if (storedMobile.length() > 3) {
            binding.etMobile.setText(storedMobile.substring(3));
        }
        binding.btnLogin.setOnClickListener(view -> onLoginClick(view));
        binding.txtRegisterLink.setOnClickListener(view -> onRegisterClick(view));
        binding.layRegisterNow.setOnClickListener(view -> onRegisterClick(view));
        binding.txtForgotPw.setOnClickListener(view -> onForgotPasswordClick(view));
        binding.imgbtnStaySafe.setOnClickListener(view -> onStaySafeClick(view));
        // A single watcher on both fields re-checks the login button after every edit.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButtonState();
            }
        };
        binding.etMobile.addTextChangedListener(watcher);
        binding.etPassword.addTextChangedListener(watcher);

        binding.tvRememberPopLay.setVisibility(View.INVISIBLE);
        String defSessionTime = AppUtils.getKeepMeSessionTime(this);
        // When no session time is stored, the hint shows 30.
        if (defSessionTime.length() == 0) {
            defSessionTime = "30";
        }
        binding.tvRememberPop.setText(String.format(getString(R.string.keep_me_login_des), defSessionTime));
        binding.txtRememberMe.setOnCheckedChangeListener(this::onKeepLoginToggled);
        AppUtils.showToolTip(this, binding.imgbtnStaySafe, NavigationTarget.LOGIN.toString());
        AppUtils.disableTextClipboard(binding.etPassword, this);
        // Sets the starting state before any typing, so a prefilled number alone leaves the button
        // disabled.
        updateLoginButtonState();
    }

    /**
     * Login is enabled once the number is a valid mobile number and a password is typed.
     */
    private void updateLoginButtonState() {
        boolean ready = AppUtils.isValidSriLankanMobile(binding.etMobile.getText().toString().trim())
                && getPassword().length() > 0;
        binding.btnLogin.setEnabled(ready);
        // A disabled button is shown at half opacity.
        binding.btnLogin.setAlpha(ready ? 1f : 0.5f);
    }

    private void onKeepLoginToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            binding.tvRememberPopLay.setVisibility(View.VISIBLE);
            // The null check covers a hide that runs after onDestroy has released binding.
            hideHintRunnable = () -> {
                if (binding != null) {
                    binding.tvRememberPopLay.setVisibility(View.INVISIBLE);
                }
            };
            // The hint hides itself three seconds after the box is ticked.
            handler.postDelayed(hideHintRunnable, 3000L);
        } else {
            if (hideHintRunnable != null) {
                handler.removeCallbacks(hideHintRunnable);
            }
            binding.tvRememberPopLay.setVisibility(View.INVISIBLE);
        }
    }

    private void onLoginClick(View view) {
        // Reset to password so that an earlier biometric attempt does not carry over to a typed
        // login.
        loginMethod = AuthMethod.PASSWORD.name();
        // Login continues from the permission result on Android 13 and later, or directly on
        // earlier versions.
        requestNotificationPermission();
    }

    private void onRegisterClick(View view) {
        checkVersionBefore("pre_login_reg");
    }

    private void onForgotPasswordClick(View view) {
        checkVersionBefore("pre_login_fpwd");
    }

    private void onStaySafeClick(View view) {
        Intent intent = new Intent(this, ScanQrCodeActivity.class);
        intent.putExtra("in_ss_calling_from", NavigationTarget.LOGIN.toString());
        // With request code 311, a close result from the scanner also closes this screen (see
        // onActivityResult).
        startActivityForResult(intent, 311);
        AppUtils.dismissTooltip();
    }

    /**
     * Registration and forgotten password first ask for the app version; offline they open at
     * once.
     */
    private void checkVersionBefore(String preLoginType) {
        // Offline there is no version to fetch, so the requested screen opens at once.
        if (!isConnected()) {
            openPreLoginScreen(preLoginType);
            return;
        }
        // Remembered for onVersionReceived, which reads it and clears it.
        pendingPreLoginType = preLoginType;
        hideProgress();
        // The reply arrives in onVersionReceived, which moves its work onto the UI thread.
        AppVersionService.start(this, new Intent(this, AppVersionService.class), this);
    }

    private void openPreLoginScreen(String preLoginType) {
        Intent intent;
        // Any type other than pre_login_reg opens the forgotten-password flow.
        if ("pre_login_reg".equalsIgnoreCase(preLoginType)) {
            intent = new Intent(this, RegisterConsentActivity.class);
        } else {
            intent = new Intent(this, ForgotPwdNicPassportActivity.class);
        }
        startActivityForResult(intent, 311);
    }

    /**
     * A newer version that is forced, or not yet skipped, opens the update prompt, whose "not
     * now" goes on to the screen asked for.
     */
    @Override
    public void onVersionReceived(ConfigResponse configResponse) {
        runOnUiThread(() -> {
            dismissDialog();
            // The target is read and cleared first, so a duplicate reply opens nothing. The same
            // holds for a reply that arrives while the screen is finishing.
            String preLoginType = pendingPreLoginType;
            pendingPreLoginType = null;
            if (preLoginType == null || isFinishing()) {
                return;
            }
            try {
                if (configResponse != null && "success".equalsIgnoreCase(configResponse.response.status)) {
                    AppVersionInfo versionInfo = AppUtils.findMatchingAppVersion(configResponse.response);
                    // Example: a server version of 120 against 118 installed. The update is forced
                    // when forceUpdateEnable is Y, or when the grace period is enabled and over.
                    // Otherwise the prompt shows only if 120 is not the version the user skipped.
                    if (versionInfo != null && versionInfo.versionCode > getVersionCode()) {
                        boolean forceUpdate = YesNoFlag.Y.toString().equalsIgnoreCase(versionInfo.forceUpdateEnable)
                                || (YesNoFlag.Y.toString().equalsIgnoreCase(versionInfo.gracePeriodEnable)
                                && versionInfo.gracePeriodOver);
                        if (forceUpdate || versionInfo.versionCode != AppUtils.getSkippedAppVersion(this)) {
                            Intent intent = new Intent(this, NewAppUpdateActivity.class);
                            intent.putExtra("is_force_update", forceUpdate);
                            intent.putExtra("new_app_version", versionInfo.versionCode);
                            intent.putExtra("int_app_version_prelogin_type", preLoginType);
                            // Returns without opening the target itself. The update screen
                            // receives the type in int_app_version_prelogin_type.
                            startActivity(intent);
                            return;
                        }
                    }
                }
            } catch (Exception ex) {
                // A malformed reply falls through and opens the target without an update prompt.
                Logger.log("I", "Version check: " + ex);
            }
            openPreLoginScreen(preLoginType);
        });
    }

    private long getVersionCode() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // The int versionCode is widened to long for the comparison. On failure the result is
            // 0, so any server version above 0 counts as newer.
            return info.versionCode;
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * With a stored number and biometric token, the server is asked whether biometric login is
     * on for this number and device.
     */
    private void checkBiometricLogin() {
        String baToken = AppUtils.getBaToken(this);
        // The check is skipped offline, when no number is stored, or when there is no biometric
        // token.
        if (isConnected() && AppUtils.getRegMobile(this).length() > 0 && baToken != null && baToken.length() > 0) {
            BioAuthLoginCheckService.start(this, new Intent(this, BioAuthLoginCheckService.class), this);
        }
    }

    @Override
    public void onBioAuthResponse(BiometricSettingsResponse response) {
        runOnUiThread(() -> {
            try {
                if (response != null && "success".equalsIgnoreCase(response.response.status)
                        && response.response.biometricSettings != null
                        && YesNoFlag.Y.toString().equalsIgnoreCase(response.response.biometricSettings.loginEnabled)) {
                    // The enabled flag is stored before the prompt opens. The prompt's result
                    // comes back with request code 24.
                    AppUtils.savePrefString(this, "sp_ba_login_enabled", YesNoFlag.Y.toString());
                    // No prompt is opened once the screen is finishing.
                    if (!isFinishing()) {
                        startActivityForResult(new Intent(this, BiometricAuthActivity.class)
                                .putExtra("in_ba_type", ActivityType.LOGIN.toString()), 24);
                    }
                }
            } catch (Exception ex) {
                Logger.log("I", "Biometric login check: " + ex);
            }
        });
    }

    private void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and later, the flow continues in onRequestPermissionsResult with
            // request code 99.
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 99);
        } else {
            verifyDeviceKeys();
        }
    }

    /**
     * The same key handshake as ReLoginActivity: a session when a challenge is stored, else a new
     * challenge, generating the key pair first when there is none.
     */
    public void verifyDeviceKeys() {
        if (!isConnected()) {
            // Offline, no handshake request is sent and refreshData is called instead.
            refreshData();
            return;
        }
        if (CryptoUtils.hasKeyAlias()) {
            hideProgress();
            String challenge = AppUtils.getEncryptChallengeKey(this);
            if (!TextUtils.isEmpty(challenge)) {
                EncryptionHandshake.requestSession(this, AppUtils.getBasicAuthToken(null), challenge, AppUtils.getDeviceId(this));
            } else {
                EncryptionHandshake.requestChallenge(this, AppUtils.getBasicAuthToken(null), AppUtils.getDeviceId(this));
            }
        } else if (CryptoUtils.generateKeyPair()) {
            hideProgress();
            EncryptionHandshake.requestChallenge(this, AppUtils.getBasicAuthToken(null), AppUtils.getDeviceId(this));
        } else {
            // Key generation failed, so nothing is sent to the server.
            showDialog(getString(R.string.alert), getString(R.string.key_gen_error));
        }
    }

    @Override
    public void onSessionReady(String sk, String challenge) {
        // Both values are stored before the login request goes out. proceedToHome later saves the
        // session key again, using the value passed with the login reply.
        AppUtils.saveEncryptSessionKey(this, sk);
        AppUtils.saveEncryptChallengeKey(this, challenge);
        dialogManager.login(false);
    }

    /**
     * The login reply, taken as ReLoginActivity takes it.
     */
    @Override
    public void onLoginResponse(CustomerStatusResponse validateCustomerResponse, String jwtToken, String sk) {
        dismissDialog();
        try {
            String statusValue = validateCustomerResponse.response.status;
            String message = validateCustomerResponse.response.message;
            String errorCode = validateCustomerResponse.response.responseCode;
            ErrorResponse error = validateCustomerResponse.response.errorResponse;

            if ("success".equalsIgnoreCase(statusValue)) {
                // Saves true when lockStatus is 0 and false for any other value.
                AppUtils.saveHomeLock(this, validateCustomerResponse.response.lockStatus == 0);
                AppUtils.saveCustomerWalletCount(this, validateCustomerResponse.response.customerWalletAccountCount);
                Customer customer = validateCustomerResponse.response.customer;
                // A success reply without a customer is treated as an unknown error before
                // anything is stored or opened.
                if (customer == null) {
                    showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
                    return;
                }
                customerInfo = customer;
                String inviterCode = validateCustomerResponse.response.invitorReferralCode;
                // Saved as NA when the reply has no inviter code.
                AppUtils.savePrefString(this, "sp_eric_code", inviterCode != null ? inviterCode : "NA");

                if (validateCustomerResponse.response.deviceVerificationRequired) {
                    // The server gives seconds, which are converted to milliseconds for the OTP
                    // timer: 60 becomes 60000.
                    int otpTimerTimePeriod = validateCustomerResponse.response.otpTimerTimePeriod * 1000;
                    Intent intent = new Intent(this, DeviceBindingActivity.class);
                    intent.putExtra("int_device_b_auth", jwtToken);
                    intent.putExtra("int_device_b_customer_dsid", validateCustomerResponse.response.customerDeviceSessionId);
                    intent.putExtra("int_device_b_customer_id", customerInfo.customerId);
                    intent.putExtra("int_device_b_customer_kml", getKeepMeLogged());
                    intent.putExtra("int_device_b_mobile", getMobileNumber());
                    intent.putExtra("int_device_b_emaill", customerInfo.email);
                    intent.putExtra("int_device_b_otp_time", otpTimerTimePeriod);
                    // With request code 33, the binding screen returns the token, the session key
                    // and the customer JSON, which onActivityResult handles.
                    startActivityForResult(intent, 33);
                } else {
                    proceedToHome(jwtToken, sk);
                }
            } else if (AppUtils.isLoginErrorCode(errorCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else if ("6131".equalsIgnoreCase(errorCode) && error != null && error.remainingAttempts != null) {
                DialogFactory.showIncorrectCredentials(this, error.remainingAttempts, true, this::onCallDialogResult);
            } else if ("6106".equalsIgnoreCase(errorCode) && error != null && error.remainingTime != null) {
                DialogFactory.showLoginBlocked(this, error.remainingTime, this::onCallDialogResult);
            } else if ("12313".equalsIgnoreCase(errorCode) && error != null && error.remainingTime != null) {
                DialogFactory.showAccountBlockedDialog(this, error.remainingTime, this::onCallDialogResult);
            } else if ("6137".equalsIgnoreCase(errorCode)) {
                DialogFactory.showNewUserAccountConfirm(this, this::onRegisterDialogResult);
            } else {
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception ex) {
            Logger.log("I", "Error :" + ex);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    private void onRegisterDialogResult(int i, boolean b) {
        // Index 0 of the new-user dialog starts registration through the same version check as the
        // register link.
        if (i == 0) {
            checkVersionBefore("pre_login_reg");
        }
    }

    /**
     * Button index 2 of the blocked and wrong-password dialogs calls customer care.
     */
    private void onCallDialogResult(int i, boolean b) {
        if (2 == i) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                dialCustomerCare();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 290);
            }
        }
    }

    private void dialCustomerCare() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:0115550100"));
        // The permission is checked again, because starting ACTION_CALL needs it at that moment.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    /**
     * Stores the session and profile. A migrated customer, whose old app access is not yet
     * revoked, sets a wallet PIN first; everyone else goes to Home.
     */
    public void proceedToHome(String jwtToken, String sk) {
        // Both values come from the login reply or the device-binding result. If either is
        // missing, nothing is stored.
        if (jwtToken == null || customerInfo == null) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
            return;
        }
        // The typed password is cleared once login has succeeded.
        binding.etPassword.setText("");
        AppUtils.saveRegCustomerId(this, customerInfo.customerId);
        AppUtils.saveRegMobile(this, customerInfo.phone1);
        AppUtils.saveCustomerName(this, customerInfo.name);
        AppUtils.saveJwtToken(this, jwtToken);
        AppUtils.savePayId(this, customerInfo.payId);
        AppUtils.saveRegCustomerEmail(this, customerInfo.email);
        AppUtils.saveRegCustomerDob(this, customerInfo.dateOfBirth);
        AppUtils.savePayBillerState(this, customerInfo.payBillerState);
        // Overwrites the session key stored during the handshake with the key passed in with this
        // login.
        AppUtils.saveEncryptSessionKey(this, sk);
        String imgUrl = AppUtils.getUserImageUrl(customerInfo);
        if (imgUrl != null) {
            AppUtils.saveRegImgUrl(this, imgUrl);
        }
        AppUtils.savePrefString(this, "sp_ba_ino_dilog", "false");

        if (YesNoFlag.N.toString().equalsIgnoreCase(customerInfo.oldAppAccessRevoked)) {
            Intent intent = new Intent(this, MigratedUserDigitalPinActivity.class);
            intent.putExtra("int_customer", new Gson().toJson(customerInfo));
            intent.putExtra("int_reg_lang", "en");
            // This screen stays open under the PIN screen, and a close result from it comes back
            // with request code 311.
            startActivityForResult(intent, 311);
        } else {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivityForResult(intent, 311);
            // This screen finishes right after Home is started.
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 311 && resultCode == RESULT_OK) {
            // A close result ends this screen too and passes ac_close on to its own caller, unless
            // the child screen asks to keep login open through ac_load_activity.
            if (data != null && "ac_close".equalsIgnoreCase(data.getStringExtra("ac_st_name"))
                    && !"ac_hold_login_activity".equalsIgnoreCase(data.getStringExtra("ac_load_activity"))) {
                Intent dataIntent = new Intent();
                dataIntent.putExtra("ac_st_name", "ac_close");
                setResult(RESULT_OK, dataIntent);
                finish();
            }
        } else if (requestCode == 33) {
            try {
                String jsonWebToken = data.getStringExtra("int_device_b_auth");
                String sk = data.getStringExtra("int_device_session_key");
                // A result without a token leaves the user on this screen with nothing stored.
                if (jsonWebToken != null) {
                    customerInfo = new Gson().fromJson(data.getStringExtra("int_device_b_customer"), Customer.class);
                    proceedToHome(jsonWebToken, sk);
                }
            } catch (Exception ex) {
                Logger.log("I", "Device binding result: " + ex);
            }
        } else if (requestCode == 24 && data != null) {
            // A recognised fingerprint sends the login request with the biometric token.
            if (AuthResult.SUCCESS.toString().equalsIgnoreCase(data.getStringExtra("in_ba_result"))) {
                loginMethod = AuthMethod.BIOMETRIC.name();
                // Runs the handshake again with loginMethod set to BIOMETRIC, without the
                // notification-permission step a typed login goes through.
                verifyDeviceKeys();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 290) {
            // An empty result array, which Android returns when the request is interrupted, does
            // nothing.
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dialCustomerCare();
                } else {
                    showSnackbar(getString(R.string.error_device_id_permission), Snackbar.LENGTH_LONG);
                }
            }
        } else if (requestCode == 99) {
            // Login goes on whether the notification permission was granted or not.
            verifyDeviceKeys();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the tooltip when the screen leaves the foreground.
        AppUtils.dismissTooltip();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending hint hide so that it does not run after the screen is gone.
        if (hideHintRunnable != null) {
            handler.removeCallbacks(hideHintRunnable);
        }
        binding = null;
    }

    // FormView: the fields of the login request.

    @Override
    public String getPlatformName() {
        return AppUtils.getPlatformName();
    }

    @Override
    public String getLocale() {
        return null;
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getBasicAuthToken(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * The keep-me-logged-in choice, "true" or "false".
     */
    @Override
    public String getKeepMeLogged() {
        // Read when the login request is built and when device binding is started.
        return binding.txtRememberMe.isChecked() ? "true" : "false";
    }

    /**
     * The typed mobile number.
     */
    @Override
    public String getMobileNumber() {
        // Returned without the country code, exactly as typed.
        return binding.etMobile.getText().toString().trim();
    }

    @Override
    public String getDeviceUid() {
        return AppUtils.getDeviceId(this);
    }

    @Override
    public String getLanguage() {
        return AppUtils.getFcmToken(this);
    }

    @Override
    public void onBiometricInfoUpdated(InfoMessageResponse infoMessageResponse) {
        // Closes the progress dialog, then opens Home and finishes this screen.
        dismissDialog();
        Intent intent = new Intent(this, HomeActivity.class);
        startActivityForResult(intent, 311);
        finish();
    }

    @Override
    public String getLoginType() {
        // Reports BIOMETRIC after a recognised fingerprint and PASSWORD otherwise.
        return loginMethod;
    }

    @Override
    public String getPassword() {
        // Returned untrimmed, so spaces count as part of the password.
        return binding.etPassword.getText().toString();
    }

    @Override
    public String getLoginMethod() {
        // Every request from this screen uses the Login mode.
        return LoginMode.Login.name();
    }

    @Override
    public void showError(String errorMessage) {
        // The progress dialog is closed before the error message is shown.
        dismissDialog();
        showDialog(getString(R.string.alert), errorMessage);
    }
}
