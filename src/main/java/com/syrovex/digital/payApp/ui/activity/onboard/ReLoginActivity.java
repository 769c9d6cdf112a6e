/*
 * Signs a returning customer back in, with either a password form or a biometric prompt. A login
 * click first asks for the notification permission on API 33 and later, then verifyDeviceKeys
 * makes sure a keystore key pair exists and runs an EncryptionHandshake. onSessionReady stores the
 * keys it returns and calls dialogManager.login. The server reply is handled in onLoginResponse,
 * which either opens DeviceBindingActivity (request 33) or calls proceedToHome. proceedToHome
 * saves the customer profile and tokens, then opens HomeActivity or first offers biometric setup.
 * loginMethod records whether the current attempt came from the password or the biometric path and
 * is reported through getLoginType.
 */
package com.syrovex.digital.payApp.ui.activity.onboard;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.dto2.CustomerStatusResponse;
import com.syrovex.digital.payApp.api.payer.Customer;
import com.syrovex.digital.payApp.c.a.settings.InfoMessageResponse;
import com.syrovex.digital.payApp.binding.ReloginBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.FormView;
import com.syrovex.digital.payApp.request.DeviceVerifyService;
import com.syrovex.digital.payApp.encryption.CryptoUtils;
import com.syrovex.digital.payApp.encryption.EncryptionHandshake;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.biometric.BiometricAuthActivity;
import com.syrovex.digital.payApp.ui.activity.forgotpwd.ForgotPwdNicPassportActivity;
import com.syrovex.digital.payApp.ui.activity.home.HomeActivity;
import com.syrovex.digital.payApp.ui.activity.qrPayment.ScanQrCodeActivity;
import com.syrovex.digital.payApp.util.ActivityType;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.AuthMethod;
import com.syrovex.digital.payApp.util.AuthResult;
import com.syrovex.digital.payApp.util.BiometricResult;
import com.syrovex.digital.payApp.util.LoginMode;
import com.syrovex.digital.payApp.util.NavigationTarget;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.YesNoFlag;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public class ReLoginActivity extends BaseActivity implements FormView, SensitiveParams, EncryptionHandshake.HandshakeCallback {
    /**
     * Simple class name plus ": ", handed to DeviceVerifyService when it is created in onCreate.
     */
    private final String logTag = ReLoginActivity.this.getClass().getSimpleName() + ": ";
    /**
     * Created with the activity, so it posts to the thread that builds the activity; used only to
     * hide the keep-login hint after a delay.
     */
    Handler handler = new Handler();
    /**
     * Holds the last posted hide-hint task so that unchecking the box can cancel exactly that
     * task.
     */
    Runnable hideHintRunnable;
    LinearLayout loginFormLayout;
    AppCompatCheckBox keepLoginCheckBox;
    ImageButton biometricIcon;
    private TextInputEditText passwordInput;
    private TextView welcomeText;
    private LinearLayout keepLoginHintLayout;
    private TextView keepLoginDescText;
    private ImageButton qrButton;
    private DeviceVerifyService dialogManager;
    private Customer customerInfo;
    private Button loginButton;
    private boolean isButtonStateApplied = false;
    /**
     * Replaced in onCreate by the intent extra, which can be null. Only the literal "false" (any
     * case) lets updateBiometricState start the biometric prompt, so a missing extra keeps the
     * password form.
     */
    private String tooManyWrongAttemptsFlag = "false";
    /**
     * Starts as PASSWORD and becomes BIOMETRIC only after BiometricAuthActivity reports success.
     * Several error replies and biometric results set it back to PASSWORD.
     */
    private String loginMethod = AuthMethod.PASSWORD.name();
    /**
     * Upper limit from the login response, compared with infoMsgDisplayCount in
     * shouldPromptBiometricSetup.
     */
    private int maxInfoMsgCount = 0;
    /**
     * -1 means no count has arrived yet. It is filled from the login response or from the
     * device-binding result, and shouldPromptBiometricSetup returns false while it is negative.
     */
    private int infoMsgDisplayCount = -1;
    /**
     * Set when the biometric prompt is launched. proceedToHome then decides about the setup
     * suggestion without checking the stored biometric status.
     */
    private boolean isBiometricPending = false;
    private ReloginBinding binding;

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
        return ReLoginActivity.this;
    }

    @Override
    public void onLoginResponse(CustomerStatusResponse validateCustomerResponse, String jwtToken, String sk) {
        // Dismisses the progress dialog before any branch, so a result dialog or a new screen
        // never sits under it.
        dismissDialog();
        // Any exception below, including a null response or a null response field, ends in the
        // generic unknown-error dialog.
        try {
            String statusValue = validateCustomerResponse.response.status;
            String message = validateCustomerResponse.response.message;
            String errorCode = validateCustomerResponse.response.responseCode;
            ErrorResponse error = validateCustomerResponse.response.errorResponse;

            if ("success".equalsIgnoreCase(statusValue)) {
                // A lockStatus of 0 stores the home lock as true; any other value stores false.
                if (validateCustomerResponse.response.lockStatus == 0) {
                    AppUtils.saveHomeLock(ReLoginActivity.this, true);
                } else {
                    AppUtils.saveHomeLock(ReLoginActivity.this, false);
                }

                AppUtils.saveCustomerWalletCount(ReLoginActivity.this, validateCustomerResponse.response.customerWalletAccountCount);
                Customer customer = validateCustomerResponse.response.customer;
                if (customer != null) {
                    this.customerInfo = customer;
                    // Both counters are taken here because proceedToHome reads them, through
                    // shouldPromptBiometricSetup, to decide on the biometric suggestion.
                    this.maxInfoMsgCount = validateCustomerResponse.response.maxInfoMsgDisplayCount;
                    this.infoMsgDisplayCount = customerInfo.infoMsgDisplayCount;
                    Logger.log("I", "infoMsgDisplayCount count " + infoMsgDisplayCount);
                    String inviterCode = validateCustomerResponse.response.invitorReferralCode;
                    // A missing inviter code is stored as "NA", so after a successful login the
                    // preference always holds a value.
                    if (inviterCode != null) {
                        AppUtils.savePrefString(ReLoginActivity.this, "sp_eric_code", inviterCode);
                    } else {
                        AppUtils.savePrefString(ReLoginActivity.this, "sp_eric_code", "NA");
                    }

                    // device must be verified before continuing
                    if (validateCustomerResponse.response.deviceVerificationRequired) {
                        String deviceSessionId = validateCustomerResponse.response.customerDeviceSessionId;
                        // The response gives the OTP period in seconds, and it is turned into
                        // milliseconds; for example 120 becomes 120000.
                        int otpTimerTimePeriod = validateCustomerResponse.response.otpTimerTimePeriod * 1000;
                        Logger.log("I", "otpTimerTimePeriod " + otpTimerTimePeriod);
                        Logger.log("I", "deviceSessionId " + deviceSessionId);
                        Intent deviceBindingScreenIntent = new Intent(ReLoginActivity.this, DeviceBindingActivity.class);
                        // The token, device session id, customer id, keep-login flag, trimmed
                        // mobile number, email and OTP period all go to the binding screen, which
                        // needs them to finish verification.
                        deviceBindingScreenIntent.putExtra("int_device_b_auth", jwtToken);
                        deviceBindingScreenIntent.putExtra("int_device_b_customer_dsid", deviceSessionId);
                        deviceBindingScreenIntent.putExtra("int_device_b_customer_id", customerInfo.customerId);
                        deviceBindingScreenIntent.putExtra("int_device_b_customer_kml", getKeepMeLogged());
                        deviceBindingScreenIntent.putExtra("int_device_b_mobile", getMobileNumber());
                        deviceBindingScreenIntent.putExtra("int_device_b_emaill", customerInfo.email);
                        deviceBindingScreenIntent.putExtra("int_device_b_otp_time", otpTimerTimePeriod);
                        // DeviceBindingActivity answers under request 33. onActivityResult then
                        // reads the token, the session key and the customer JSON from that result.
                        startActivityForResult(deviceBindingScreenIntent, 33);
                    } else {
                        // No device check is needed, so the token and session key from this same
                        // reply are used directly.
                        proceedToHome(jwtToken, sk);
                    }
                } else {
                    // A success status without a customer object is treated as an unknown error.
                    showDialog(getString(R.string.alert),
                            getString(R.string.alert_error_un_known));
                }
            } else if (AppUtils.isLoginErrorCode(errorCode)) {
                AppUtils.openSessionTimeOutScreen(ReLoginActivity.this, null);
            } else if ("6204".equalsIgnoreCase(errorCode)) {
                // Clears the stored biometric token and falls back to password. The dialog's first
                // button then restores the password form through ShowLoginViewsRunnable.
                AppUtils.saveBaToken(ReLoginActivity.this, "");
                loginMethod = AuthMethod.PASSWORD.name();
                showBiometricAlreadyEnabledDialog();
            } else if ("6131".equalsIgnoreCase(errorCode)) {
                loginMethod = AuthMethod.PASSWORD.name();
                // If errorResponse is null, this branch shows nothing; if only the attempt count
                // is missing, the server message is shown.
                if (error != null) {
                    String remainingAttempts = error.remainingAttempts;
                    if (remainingAttempts != null) {
                        showWrongPasswordDialog(remainingAttempts);
                    } else {
                        showDialog(getString(R.string.alert), message);
                    }
                }
            } else if ("6106".equalsIgnoreCase(errorCode)) {
                // remainingTime goes to the login-blocked dialog. Its button index 2 leads to the
                // customer-care call, the same as the other blocked-account dialogs.
                if (error != null) {
                    String timeRemaining = error.remainingTime;
                    if (timeRemaining != null) {
                        showCustomerCareDialog(timeRemaining);
                    } else {
                        showDialog(getString(R.string.alert), message);
                    }
                }
            } else if ("12313".equalsIgnoreCase(errorCode)) {
                // Same handling as the previous code, except that remainingTime goes to the
                // account-blocked dialog.
                if (error != null) {
                    String timeRemaining = error.remainingTime;
                    if (timeRemaining != null) {
                        showCallDialog(timeRemaining);
                    } else {
                        showDialog(getString(R.string.alert), message);
                    }
                }
            } else if ("6137".equalsIgnoreCase(errorCode)) {
                // Offers registration; the first button of that dialog opens
                // RegisterConsentActivity.
                showRegisterPrompt();
            } else {
                showDialog(getString(R.string.alert), message);
            }

        } catch (Exception ex) {
            Logger.log("I", "Error :" + ex);
            showDialog(getString(R.string.alert),
                    getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void showError(String errorMessage) {
        dismissDialog();
        showDialog(getString(R.string.alert), errorMessage);
    }

    @Override
    public String getKeepMeLogged() {
        if (keepLoginCheckBox.isChecked()) {
            return "true";
        } else {
            return "false";
        }
    }

    @Override
    public String getMobileNumber() {
        String maskedMobile = AppUtils.getRegMobile(this);

        if (maskedMobile.length() > 0) {
            // drop the first three characters
            StringBuilder builder = new StringBuilder(maskedMobile);
            builder.delete(0, 3);
            return builder.toString();
        } else {
            return maskedMobile;
        }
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
    public void onBiometricInfoUpdated(InfoMessageResponse validationFormStatus) {
        dismissDialog();
        try {
            String statusValue = validationFormStatus.response.status;
            String message = validationFormStatus.response.message;
            String errorCode = validationFormStatus.response.responseCode;
            ErrorResponse error = validationFormStatus.response.errorResponse;
            if ("success".equalsIgnoreCase(statusValue)) {
                Intent intent = new Intent(ReLoginActivity.this, HomeActivity.class);
                startActivityForResult(intent, 311);
                finish();
            } else if (AppUtils.isLoginErrorCode(errorCode)) {
                AppUtils.openSessionTimeOutScreen(ReLoginActivity.this, null);
            } else {
                showDialog(getString(R.string.alert), message);
            }

        } catch (Exception ex) {

            Logger.log("I", "Error " + ex);
            showDialog(getString(R.string.alert),
                    getString(R.string.alert_error_un_known));

        }
    }

    @Override
    public String getLoginType() {
        return loginMethod;
    }

    @Override
    public String getPassword() {
        return passwordInput.getText().toString();
    }

    @Override
    public String getLoginMethod() {
        return LoginMode.ReLogin.name();
    }

    private void showCustomerCareDialog(String remainingTime) {
        DialogFactory.showLoginBlocked(this, remainingTime, this::onCustomerCareDialogResult);
    }

    /**
     * Only button index 2 acts. With CALL_PHONE already granted it dials at once; otherwise it
     * requests the permission with code 290, and onRequestPermissionsResult dials if the user
     * grants it.
     */
    private void onCustomerCareDialogResult(int i, boolean b) {
        if (2 == i) {
            if (isCallPermissionGranted()) {
                dialCustomerCare();
            } else {
                requestCallPermission();
            }
        }
    }

    /**
     * Marks the caller as RELOGIN so the scanner knows where it came from. The tooltip is
     * dismissed because it is anchored to the QR button.
     */
    private void openQrScanner() {
        Intent intent = new Intent(this, ScanQrCodeActivity.class);
        intent.putExtra("in_ss_calling_from", NavigationTarget.RELOGIN.toString());
        startActivityForResult(intent, 311);
        AppUtils.dismissTooltip();
    }

    private void openRegisterConsent() {
        Intent intent = new Intent(this, RegisterConsentActivity.class);
        // Uses request 311, like Home, the QR scanner and forgot-password, so an "ac_close" result
        // from any of them closes this screen too.
        startActivityForResult(intent, 311);
    }

    private void requestCallPermission() {
        // Code 290 matches the case in onRequestPermissionsResult that dials on grant.
        ActivityCompat.requestPermissions(ReLoginActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 290);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The binding must be inflated before initViews reads its views.
        super.onCreate(savedInstanceState);
        binding = ReloginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The extra is read before initViews because initViews calls updateBiometricState, which
        // checks this flag.
        tooManyWrongAttemptsFlag = getIntent().getStringExtra("int_ba_too_may_wrng");
        initViews();
        dialogManager = new DeviceVerifyService(ReLoginActivity.this, logTag);
        String customerId = AppUtils.getRegCustomerId(ReLoginActivity.this);
        String fcmToken = AppUtils.getFcmToken(ReLoginActivity.this);
        Logger.log("I", "customerId: " + customerId);
        Logger.log("I", "fcmToken  : " + (TextUtils.isEmpty(fcmToken) ? "empty" : "present"));

        // A non-empty stored customer id means a session already exists, so the screen goes
        // straight to HomeActivity and finishes.
        if (customerId.length() > 0) {
            Intent intent = new Intent(ReLoginActivity.this, HomeActivity.class);
            startActivityForResult(intent, 311);
            finish();
        }
    }

    private void onKeyboardOpened() {
        // With the keyboard up, the login button spans the full width with no side margins, and
        // the form above it is hidden to make room.
        int buttonMargin = 0;
        ViewGroup.MarginLayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMarginEnd(buttonMargin);
        params.setMarginStart(buttonMargin);
        loginButton.setLayoutParams(params);

        loginFormLayout.setVisibility(View.GONE);

        // Styling is applied again after the new layout params are set, using the current password
        // length.
        updateLoginButtonState();

    }

    private void onKeyboardClosed() {

        // This is 40dp, scaled by densityDpi / 160. For example, 480 dpi gives 120px, while 420 dpi
        // gives 105px.
        int marginPx = (int) (40 * (getResources().getDisplayMetrics().densityDpi / 160f));
        ViewGroup.MarginLayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMarginEnd(marginPx);
        params.setMarginStart(marginPx);
        loginButton.setLayoutParams(params);

        // The form hidden while the keyboard was open is shown again.
        loginFormLayout.setVisibility(View.VISIBLE);

        updateLoginButtonState();
    }

    private void initViews() {
        // Caches the binding's views in fields, because later callbacks and ShowLoginViewsRunnable
        // use those fields.
        loginFormLayout = binding.linLayTop;
        passwordInput = binding.etPassword;
        loginButton = binding.btnLogin;
        keepLoginCheckBox = binding.txtRememberMe;
        welcomeText = binding.tvWelcomeMsg;
        keepLoginHintLayout = binding.tvRememberPopLay;
        keepLoginDescText = binding.tvRememberPop;
        qrButton = binding.gotoFingerPrintButton;
        biometricIcon = binding.imgbtnStaySafe;
        setupClickListeners();
        // The button starts with the disabled style because the password field starts empty; the
        // text watcher restyles it on each edit.
        ButtonStyles.styleLoginButtonDisabled(loginButton, this);

        String customerName = AppUtils.getCustomerName(this);
        welcomeText.setText(String.format(getString(R.string.welcome_back), customerName));

        // The keep-login hint starts INVISIBLE and is shown only when the checkbox is checked.
        keepLoginHintLayout.setVisibility(View.INVISIBLE);
        biometricIcon.setVisibility(View.GONE);

        String defSessionTime = AppUtils.getKeepMeSessionTime(this);
        // With no stored keep-login session time, "30" is shown in the description text.
        if (defSessionTime.length() == 0) {
            defSessionTime = "30";
        }
        String keepLoginDec = String.format(getString(R.string.keep_me_login_des), defSessionTime);
        keepLoginDescText.setText(keepLoginDec);
        keepLoginCheckBox.setOnCheckedChangeListener(this::onKeepLoginToggled);
        // Each keyboard change switches between the compact layout and the full layout.
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                Logger.log("I", "keyboard visiblity status: " + isOpen);
                if (isOpen) {
                    onKeyboardOpened();
                } else {
                    onKeyboardClosed();
                }
            }
        });
        // The tooltip is anchored to the QR button before the button is hidden below.
        AppUtils.showToolTip(this, qrButton, NavigationTarget.RELOGIN.toString());
        // If every biometric condition holds, this launches BiometricAuthActivity while the screen
        // is still being created, so the prompt appears as soon as the screen opens.
        updateBiometricState();
        // The QR button is hidden every time, after the tooltip has been attached to it.
        qrButton.setVisibility(View.GONE);
        //disable copy
        getContext();
        // Clipboard use is turned off on the password field.
        AppUtils.disableTextClipboard(passwordInput, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // The close is passed up only when the status is "ac_close" and the child did not ask to
        // keep this screen with "ac_hold_login_activity". The same extra is returned, so each
        // activity that started another with 311 closes in turn.
        if ((requestCode == 311) && (resultCode == RESULT_OK)) {
            if (data != null) {
                Logger.log("I", "onActivityResult +++++++++ " + logTag);
                Logger.log("I", "requestCode :" + requestCode);
                Logger.log("I", "resultCode  :" + resultCode);
                String statusName = data.getStringExtra("ac_st_name");
                String loadActivity = data.getStringExtra("ac_load_activity");
                Logger.log("I", "loadActivity:" + loadActivity);
                Logger.log("I", "statusName  :" + statusName);
                if ("ac_close".equalsIgnoreCase(statusName)) {
                    if (!"ac_hold_login_activity".equalsIgnoreCase(loadActivity)) {
                        Intent dataIntent = new Intent();
                        dataIntent.putExtra("ac_st_name", "ac_close");
                        setResult(RESULT_OK, dataIntent);
                        finish();
                    }
                }
            }
        } else if (requestCode == 33) {
            try {
                String jsonWebToken = data.getStringExtra("int_device_b_auth");
                String sk = data.getStringExtra("int_device_session_key");
                // A missing token does nothing. Otherwise the customer is rebuilt from JSON, its
                // display count replaces the current one, and proceedToHome continues with the
                // token and session key returned by binding.
                if (jsonWebToken != null) {
                    String customerStr = data.getStringExtra("int_device_b_customer");
                    Gson gson = new Gson();
                    customerInfo = gson.fromJson(customerStr, Customer.class);
                    infoMsgDisplayCount = customerInfo.infoMsgDisplayCount;
                    proceedToHome(jsonWebToken, sk);
                }

            } catch (Exception ex) {
                // Failures while parsing or reading the result are only logged, so the user stays
                // on this screen.
                Logger.log("I", ex.getMessage());
            }
        } else if (requestCode == 23) {
            // Null data gives a null result, which matches none of the branches below, so nothing
            // changes.
            String baReslt = data != null ? data.getStringExtra("in_ba_result") : null;
            Logger.log("I", "BioMetric Authentication ReLoginActivity -Result  " + baReslt);
            // Success switches the attempt to BIOMETRIC and starts the same key check and
            // handshake that a password login uses.
            if (AuthResult.SUCCESS.toString().equalsIgnoreCase(baReslt)) {
                loginMethod = AuthMethod.BIOMETRIC.name();
                verifyDeviceKeys();
            } else if (AuthResult.TOO_MANY_WRONG_ATTEMPTS.toString().equalsIgnoreCase(baReslt)) {
                loginMethod = AuthMethod.PASSWORD.name();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        biometricIcon.setVisibility(View.GONE);
                        keepLoginCheckBox.setVisibility(View.VISIBLE);
                        loginFormLayout.setVisibility(View.VISIBLE);
                    }
                });

            } else if (AuthResult.ENTER_PASSOWRD.toString().equalsIgnoreCase(baReslt)) {
                loginMethod = AuthMethod.PASSWORD.name();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        biometricIcon.setVisibility(View.GONE);
                        keepLoginCheckBox.setVisibility(View.VISIBLE);
                        loginFormLayout.setVisibility(View.VISIBLE);
                    }
                });

            }
        }

    }

    private void setupClickListeners() {
        // gotoFingerPrintButton opens the QR scanner, and imgbtnStaySafe runs the biometric check
        // again.
        binding.btnLogin.setOnClickListener(view -> onLoginClick(view));
        binding.txtRegisterLink.setOnClickListener(view -> onRegisterClick(view));
        binding.txtForgotPw.setOnClickListener(view -> onForgotPasswordClick(view));
        binding.gotoFingerPrintButton.setOnClickListener(view -> onQrClick(view));
        binding.imgbtnStaySafe.setOnClickListener(view -> onBiometricClick(view));
        // Enable/disable login button based on password length
        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit restyles the login button, enabled or disabled by whether the
                // password is empty.
                updateLoginButtonState();
            }
        });
    }

    private void showRegisterPrompt() {
        DialogFactory.showNewUserAccountConfirm(this, this::onRegisterDialogResult);
    }

    private void onRegisterDialogResult(int i, boolean b) {
        // Only the first button opens registration; any other index just closes the dialog.
        if (i == 0) {
            openRegisterConsent();
        }
    }

    private void showEnableBiometricDialog() {
        DialogFactory.showBmtSuggestDialog(this, this::onBiometricDialogResult);
    }

    private void onBiometricDialogResult(int i, boolean b) {
        // The first button stores "true" and reports "OK"; the second stores "false" and reports
        // "NOT_NOW". Other indices do nothing, leaving the user on this screen.
        if (i == 0) {
            Logger.log("I", "enableBiometricsAuthDialog  show biometric settings");
            AppUtils.savePrefString(this, "sp_ba_ino_dilog", "true");
            dialogManager.updateBiometricInfo(this, "OK");
        }

        if (i == 1) {
            AppUtils.savePrefString(this, "sp_ba_ino_dilog", "false");
            Logger.log("I", "enableBiometricsAuthDialog  skip biometrics");
            dialogManager.updateBiometricInfo(this, "NOT_NOW");
        }
    }


    private void showBiometricAlreadyEnabledDialog() {
        DialogFactory.showBmtAlreadyEnabledDialog(this, this::onBiometricAlreadyEnabledResult);
    }

    private void onBiometricAlreadyEnabledResult(int i, boolean b) {
        // The first button brings the password form back on the UI thread.
        if (i == 0) {
            runOnUiThread(new ShowLoginViewsRunnable(ReLoginActivity.this));
        }
    }

    private void onLoginClick(View view) {
        // The click does not check the password here. It starts the chain of notification
        // permission, key check, handshake and then login.
        requestNotificationPermission();
    }

    private void onRegisterClick(View view) {
        openRegisterConsent();
    }

    private void onForgotPasswordClick(View view) {
        openForgotPassword();
    }

    private void onQrClick(View view) {
        openQrScanner();
    }

    private void onBiometricClick(View view) {
        // Tapping the biometric icon runs the checks again and, if they pass, shows the prompt
        // again.
        updateBiometricState();
    }

    private void updateBiometricState() {
        // The prompt starts only when a biometric token is stored, the status is
        // BIOMETRIC_SUCCESS, biometric login is enabled and the too-many-attempts flag is "false".
        // Every other case shows the password form.
        String basToken = AppUtils.getBaToken(this);
        String baStatus = AppUtils.getBiometricStatus(this);
        if (basToken != null && basToken.length() > 0) {
            if (BiometricResult.BIOMETRIC_SUCCESS.toString().equalsIgnoreCase(baStatus)) {
                if (AppUtils.isBaLoginEnabled(this)) {
                    if ("false".equalsIgnoreCase(tooManyWrongAttemptsFlag)) {
                        isBiometricPending = true;
                        // While the prompt runs, the form and checkbox are made INVISIBLE rather
                        // than GONE, so they keep their space. The result comes back under request
                        // 23.
                        biometricIcon.setVisibility(View.VISIBLE);
                        keepLoginCheckBox.setVisibility(View.INVISIBLE);
                        loginFormLayout.setVisibility(View.INVISIBLE);
                        Intent intent = new Intent(this, BiometricAuthActivity.class);
                        intent.putExtra("in_ba_type", ActivityType.LOGIN.toString());
                        startActivityForResult(intent, 23);
                    } else {
                        biometricIcon.setVisibility(View.GONE);
                        keepLoginCheckBox.setVisibility(View.VISIBLE);
                        loginFormLayout.setVisibility(View.VISIBLE);
                    }

                } else {
                    biometricIcon.setVisibility(View.GONE);
                    keepLoginCheckBox.setVisibility(View.VISIBLE);
                    loginFormLayout.setVisibility(View.VISIBLE);
                }
            } else {
                biometricIcon.setVisibility(View.GONE);
                keepLoginCheckBox.setVisibility(View.VISIBLE);
                loginFormLayout.setVisibility(View.VISIBLE);
            }
        } else {
            biometricIcon.setVisibility(View.GONE);
            keepLoginCheckBox.setVisibility(View.VISIBLE);
            loginFormLayout.setVisibility(View.VISIBLE);
        }
    }

    private void openForgotPassword() {
        Intent intent = new Intent(this, ForgotPwdNicPassportActivity.class);
        startActivityForResult(intent, 311);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The tooltip is dismissed whenever the screen pauses, so it does not stay when another
        // screen comes to the front.
        AppUtils.dismissTooltip();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binding is released. Snackbar code in onRequestPermissionsResult reads binding, so
        // it must run before this point.
        binding = null;
    }

    private void showWrongPasswordDialog(String attemptsLeftMsg) {
        DialogFactory.showIncorrectCredentials(this, attemptsLeftMsg, true, this::onPasswordDialogResult);
    }

    private void onPasswordDialogResult(int i, boolean b) {
        // As with the other blocked-account dialogs, only button index 2 leads to calling,
        // dialling directly or after the permission is granted.
        if (2 == i) {
            if (isCallPermissionGranted()) {
                dialCustomerCare();
            } else {
                requestCallPermission();
            }
        }
    }

    private void dialCustomerCare() {
        // ACTION_CALL needs CALL_PHONE and throws SecurityException without it, so the permission
        // is checked again and the method returns quietly if it is missing.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:0115550100"));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    private void hideKeepLoginHint() {
        // Guards against the posted hide task running when the hint view has not been set.
        if (keepLoginHintLayout != null) {
            keepLoginHintLayout.setVisibility(View.INVISIBLE);
        }
    }

    void updateLoginButtonState() {
        // An empty password gets the disabled style, any other length the enabled style. The scale
        // variants run first only when isButtonStateApplied is set.
        int passwordLength = getPassword().length();
        if (passwordLength == 0) {
            if (isButtonStateApplied) {
                ButtonStyles.styleLoginButtonDisabledScale(loginButton, this);
            }

            ButtonStyles.styleLoginButtonDisabled(loginButton, this);


        } else {
            if (isButtonStateApplied) {
                ButtonStyles.styleLoginButtonScaleEnabled(loginButton, this);
            }
            ButtonStyles.styleLoginButtonEnabled(loginButton, this);
        }

    }


    private void onKeepLoginToggled(CompoundButton buttonView, boolean isChecked) {
        // Checking shows the hint and hides it after 3000 ms. Unchecking cancels the pending hide
        // and hides the hint at once.
        if (isChecked) {
            keepLoginHintLayout.setVisibility(View.VISIBLE);
            hideHintRunnable = () -> hideKeepLoginHint();
            handler.postDelayed(hideHintRunnable, 3000L);
        } else {
            if (hideHintRunnable != null) {
                handler.removeCallbacks(hideHintRunnable);
            }
            keepLoginHintLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void showCallDialog(String remainingTime) {
        DialogFactory.showAccountBlockedDialog(this, remainingTime, this::onCallDialogResult);
    }

    private void onCallDialogResult(int i, boolean b) {
        if (2 == i) {
            if (isCallPermissionGranted()) {
                dialCustomerCare();
            } else {
                requestCallPermission();
            }
        }
    }

    public boolean isCallPermissionGranted() {
        // Uses the application context to check CALL_PHONE.
        int checkPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE);
        return (checkPermission == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 290 is the call-permission request and 99 the notification request; other codes are
        // ignored.
        switch (requestCode) {
            case 290: {
                // Granted dials at once; denied shows a long snackbar. An empty result array, as
                // when the request is cancelled, does nothing.
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        dialCustomerCare();
                    } else {
                        showSnackbar(getString(R.string.error_device_id_permission), Snackbar.LENGTH_LONG);
                    }
                }
                return;
            }
            case 99: {
                // request verify device when permission result received
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    verifyDeviceKeys();
                } else {
                    Snackbar.make(binding.getRoot(), "Notification permission request was denied.", Snackbar.LENGTH_SHORT).show();
                    verifyDeviceKeys();
                }
            }
        }
    }

    private void requestNotificationPermission() {
        // Runtime notification permission exists only from API 33, so older devices go straight to
        // the key check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 99);
        } else {
            verifyDeviceKeys();
        }

    }

    public void verifyDeviceKeys() {
        // Offline calls refreshData and stops there. Online, the handshake path depends on the
        // keystore key and the stored challenge.
        if (!isConnected()) {
            refreshData();
        } else {

            if (CryptoUtils.hasKeyAlias()) {
                hideProgress();
                String challenge = AppUtils.getEncryptChallengeKey(this);
                Logger.log("I", "*** Keys are available in keystore ****");
                Logger.log("I", "encryptChallengeKey available: " + !TextUtils.isEmpty(challenge));


                // With a key and a stored challenge, it asks directly for a session. Without a
                // challenge, it asks for one first.
                if (!TextUtils.isEmpty(challenge)) {
                    EncryptionHandshake.requestSession(this,
                            AppUtils.getBasicAuthToken(null),
                            challenge,
                            AppUtils.getDeviceId(this));
                } else {
                    EncryptionHandshake.requestChallenge(this,
                            AppUtils.getBasicAuthToken(null),
                            AppUtils.getDeviceId(this));
                }

            } else {
                Logger.log("I", "*** Keys are not available in keystore ****");
                // With no key alias, a key pair is generated and a challenge requested. If
                // generation fails, the key-generation error dialog is shown and the handshake
                // does not run.
                if (CryptoUtils.generateKeyPair()) {
                    hideProgress();

                    EncryptionHandshake.requestChallenge(this,
                            AppUtils.getBasicAuthToken(null),
                            AppUtils.getDeviceId(this));

                } else {
                    showDialog(getString(R.string.alert), getString(R.string.key_gen_error));
                }

            }
        }
    }

    public void proceedToHome(String jwtToken, String sk) {
        // Both the token and a customer are required; without either, the unknown-error dialog is
        // shown and nothing is saved.
        if (jwtToken != null && customerInfo != null) {
            // Clears the typed password before leaving the screen.
            passwordInput.setText("");
            // Saves the profile, token and session key, which HomeActivity and onCreate rely on;
            // onCreate forwards to home once a customer id is stored.
            AppUtils.saveRegCustomerId(ReLoginActivity.this, customerInfo.customerId);
            AppUtils.saveRegMobile(ReLoginActivity.this, customerInfo.phone1);
            AppUtils.saveCustomerName(ReLoginActivity.this, customerInfo.name);
            AppUtils.saveJwtToken(ReLoginActivity.this, jwtToken);
            AppUtils.savePayId(ReLoginActivity.this, customerInfo.payId);
            AppUtils.saveRegCustomerEmail(ReLoginActivity.this, customerInfo.email);
            AppUtils.saveRegCustomerDob(ReLoginActivity.this, customerInfo.dateOfBirth);
            AppUtils.savePayBillerState(ReLoginActivity.this, customerInfo.payBillerState);
            AppUtils.saveEncryptSessionKey(ReLoginActivity.this, sk);

            String imgUrl = AppUtils.getUserImageUrl(customerInfo);
            // The image URL is saved only when one is found, so any earlier stored value stays
            // otherwise.
            if (imgUrl != null) {
                AppUtils.saveRegImgUrl(ReLoginActivity.this, imgUrl);
            }


            // After a biometric login, the setup suggestion depends only on
            // shouldPromptBiometricSetup. After a password login, a device with working biometrics
            // that has biometric login turned off may be offered setup. Every path that goes
            // straight home stores "false" for the dialog preference. When the dialog is shown,
            // the screen stays open and onBiometricDialogResult continues.
            if (isBiometricPending) {
                if (shouldPromptBiometricSetup()) {
                    showEnableBiometricDialog();
                } else {
                    AppUtils.savePrefString(this, "sp_ba_ino_dilog", "false");
                    Intent intent = new Intent(ReLoginActivity.this, HomeActivity.class);
                    startActivityForResult(intent, 311);
                    finish();
                }

            } else {
                String baStatus = AppUtils.getBiometricStatus(this);
                if (BiometricResult.BIOMETRIC_SUCCESS.toString().equalsIgnoreCase(baStatus)) {
                    if (AppUtils.isBaLoginEnabled(this)) {
                        AppUtils.savePrefString(this, "sp_ba_ino_dilog", "false");
                        Intent intent = new Intent(ReLoginActivity.this, HomeActivity.class);
                        startActivityForResult(intent, 311);
                        finish();
                    } else {
                        if (shouldPromptBiometricSetup()) {
                            showEnableBiometricDialog();
                        } else {
                            AppUtils.savePrefString(this, "sp_ba_ino_dilog", "false");
                            Intent intent = new Intent(ReLoginActivity.this, HomeActivity.class);
                            startActivityForResult(intent, 311);
                            finish();
                        }

                    }
                } else {
                    AppUtils.savePrefString(this, "sp_ba_ino_dilog", "false");
                    Intent intent = new Intent(ReLoginActivity.this, HomeActivity.class);
                    startActivityForResult(intent, 311);
                    finish();

                }
            }

        } else {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    private boolean shouldPromptBiometricSetup() {
        // Either notification flag at Y stops the suggestion. Then the count must be below the
        // maximum and not negative. For example, a maximum of 3 with count 1 gives true, count 3
        // gives false, and count -1 with maximum 3 gives false.
        String offlinePushStatus =AppUtils.getStringPref(this, "notification_offline_push_available");
        if (YesNoFlag.Y.toString().equalsIgnoreCase(offlinePushStatus)) {
            return false;
        }

        String inactivePushStatus =AppUtils.getStringPref(this, "notification_inactive_push_available");
        if (YesNoFlag.Y.toString().equalsIgnoreCase(inactivePushStatus)) {
            return false;
        }

        if (infoMsgDisplayCount >= maxInfoMsgCount) {
            return false;
        }
        return infoMsgDisplayCount >= 0;
    }

    @Override
    public void onSessionReady(String sk, String challenge) {
        AppUtils.saveEncryptSessionKey(this, sk);
        AppUtils.saveEncryptChallengeKey(this, challenge);
        dialogManager.login(true);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs each time the window gains focus, so navigation is hidden again in sticky immersive
        // mode after dialogs or other screens return focus.
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }

    }
}
