/*
 * Collects the mobile number during onboarding and enables Next only for a formatted number that
 * passes validation. On Next, an encrypted session is set up before the number is registered.
 * startKeyGenerationAndEncrypt picks the handshake path from the keystore state and the stored
 * challenge key; onSessionReady saves the keys and calls registerMobile, whose reply arrives in
 * onInitRegistrationResponse. A success opens RegisterOtpActivity with the customer and the OTP
 * timer. An ac_close result from that screen closes this one too and passes ac_close upward. Many
 * of the ReceiptView and SensitiveParams members return null or do nothing here.
 */
package com.syrovex.digital.payApp.ui.activity.onboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.payer.Customer;
import com.syrovex.digital.payApp.api.profile.GenericResponse;
import com.syrovex.digital.payApp.api.dto2.CustomerResponse;
import com.syrovex.digital.payApp.api.dto2.OtpTimerResponse;
import com.syrovex.digital.payApp.api.dto2.SignUpResponse;
import com.syrovex.digital.payApp.api.dto2.SkipSignUpResponse;
import com.syrovex.digital.payApp.api.dto2.SmsSendResponse;
import com.syrovex.digital.payApp.app.listener.ReceiptView;
import com.syrovex.digital.payApp.binding.RegisterStep1Binding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.encryption.CryptoUtils;
import com.syrovex.digital.payApp.encryption.EncryptionHandshake;
import com.syrovex.digital.payApp.request.RegistrationRequest;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.RegistrationStep;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class RegisterMobileNoActivity extends BaseActivity implements ReceiptView, SensitiveParams, EncryptionHandshake.HandshakeCallback {

    private final String TAG = this.getClass().getSimpleName() + ": ";
    // Binding Instance
    private com.syrovex.digital.payApp.binding.RegisterStep1Binding binding;
    // UI Components
    private ProgressBar progressBar;
    private LinearLayout progressLayout;
    private TextInputEditText mobileNoField;
    private FloatingActionButton nextButton, backButton;
    private TextView leftLabel, rightLabel;
    // Presenter
    private RegistrationRequest presenter;
    /**
     * Starts at 30000 and is overwritten by the server's otpTimerTimePeriod on success;
     * openOtpScreen passes it on as int_otp_enable_time_period.
     */
    private int otpTimeoutMillis = 30000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RegisterStep1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        presenter = new RegistrationRequest(this, TAG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    private void initViews() {
        mobileNoField = binding.etMobile;
        nextButton = binding.fabNext;
        backButton = binding.fabBack;
        leftLabel = binding.stepperLeft;
        rightLabel = binding.stepperRight;
        progressBar = binding.progressBar;
        progressLayout = binding.progressLayout.layoutRoot;
        setupListeners();
        // Next starts disabled until validateMobileNo accepts the field.
        ButtonStyles.styleArrowObDisabled(nextButton, this);
        leftLabel.setText(R.string.reg_step_1_left);
        rightLabel.setText(R.string.reg_step_1_right);
        mobileNoField.requestFocus();
    }

    private void setupListeners() {
        nextButton.setOnClickListener(this::onNextClicked);
        backButton.setOnClickListener(this::onBackClicked);
        mobileNoField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                validateMobileNo();
            }
        });
    }

    private void onNextClicked(View view) {
        startKeyGenerationAndEncrypt();
    }

    private void onBackClicked(View view) {
        finishActivity();
    }

    private void logRegistrationCompleted() {
        Bundle bundle = new Bundle();
        bundle.putString("status", "completed");
        FirebaseAnalytics.getInstance(this).logEvent(RegistrationStep.MOBILE_NUM.getLabel(), bundle);
    }

    // === API Handlers ===
    public void startKeyGenerationAndEncrypt() {
        // Offline, refreshData is called and no handshake starts.
        if (isConnected()) {
            // Three paths. If keys exist and a challenge key is stored, requestSession is called.
            // If keys exist but no challenge key is stored, requestChallenge is called. If there
            // are no keys, a key pair is generated and then requestChallenge is called. In each
            // case the outcome comes back through onSessionReady or showError.
            if (CryptoUtils.hasKeyAlias()) {
                showLoading();
                String encryptChallengeKey = AppUtils.getEncryptChallengeKey(this);
                Logger.log("I", "*** Keys are available in keystore ****");
                Logger.log("I", "encryptChallengeKey available: " + !TextUtils.isEmpty(encryptChallengeKey));

                // Keys are available in keystore
                if (!TextUtils.isEmpty(encryptChallengeKey)) {
                    EncryptionHandshake.requestSession(this, AppUtils.getBasicAuthToken(null), encryptChallengeKey, AppUtils.getDeviceId(this));
                } else {
                    EncryptionHandshake.requestChallenge(this, AppUtils.getBasicAuthToken(null), AppUtils.getDeviceId(this));
                }

            } else {
                Logger.log("I", "*** Keys are not available in keystore ****");
                // Keys are not available in keystore
                if (CryptoUtils.generateKeyPair()) {
                    showLoading();
                    EncryptionHandshake.requestChallenge(this, AppUtils.getBasicAuthToken(null), AppUtils.getDeviceId(this));
                } else {
                    // Key generation failed; loading was never shown, so the buttons stay usable.
                    showDialog(getString(R.string.alert), getString(R.string.key_gen_error));
                }
            }
        } else {
            refreshData();
        }

    }

    public void hideProgress() {
        progressLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        ButtonStyles.styleArrowObEnabled(nextButton, this);
        backButton.setClickable(true);
    }

    private void finishActivity() {
        // Closes without a result, so the caller gets RESULT_CANCELED; both the back arrow and
        // system back end here.
        finish();
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    void validateMobileNo() {
        // Works on the formatted number, not the raw text. Only a formatted value of exactly 12
        // characters that also passes isValidSriLankanMobile enables Next; an 11-character one
        // stays disabled.
        String mobileNumber = AppUtils.formatMobileNumber(getMobileNumber());
        if (mobileNumber.length() == 0) {
            ButtonStyles.styleArrowObDisabled(nextButton, this);
        } else if (mobileNumber.length() != 12) {
            ButtonStyles.styleArrowObDisabled(nextButton, this);
        } else if (!AppUtils.isValidSriLankanMobile(mobileNumber)) {
            ButtonStyles.styleArrowObDisabled(nextButton, this);
        } else {
            ButtonStyles.styleArrowObEnabled(nextButton, this);
        }
    }

    // === API Handlers ===
    @Override
    public void onInitRegistrationResponse(OtpTimerResponse item) {
        hideProgress();
        try {
            BaseResponse responseBase = item.response;
            String transactionStatus = responseBase.status;
            String transactionStatusMessage = responseBase.message;
            String responseCode = responseBase.responseCode;
            if ("success".equalsIgnoreCase(transactionStatus)) {
                // Stored before openOtpScreen, which reads otpTimeoutMillis into the OTP screen's
                // extras.
                otpTimeoutMillis = item.response.otpTimerTimePeriod;
                // openOtpScreen runs inside this try, so a customer of the wrong type fails its
                // cast and lands in the unknown-error dialog below.
                openOtpScreen(item.response
                        .customer);
            } else {
                showDialog(getString(R.string.alert), transactionStatusMessage);
            }
        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }

    }

    // === API Handlers ===
    @Override
    public void showError(String item) {
        // Called when the handshake or the registration fails; it re-enables the buttons before
        // showing the message.
        hideProgress();
        showDialog(getString(R.string.alert), item);
    }

    /**
     * Blocks Next and Back while the handshake or registration runs; hideProgress and
     * showError undo it.
     */
    @Override
    public void showLoading() {
        progressLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        ButtonStyles.styleArrowObDisabled(nextButton, this);
        backButton.setClickable(false);
    }

    @Override
    public void onSessionReady(String sessionKey, String encryptChallengeKey) {
        // Both keys are stored before registering, and startKeyGenerationAndEncrypt checks the
        // stored challenge key on the next tap to choose requestSession over requestChallenge.
        AppUtils.saveEncryptSessionKey(this, sessionKey);
        AppUtils.saveEncryptChallengeKey(this, encryptChallengeKey);
        presenter.registerMobile(true);
    }

    public void openOtpScreen(Object item) {
        // The analytics event is logged only after a successful registration reply, just before
        // the OTP screen opens.
        logRegistrationCompleted();
        Customer customer = (Customer) item;
        Gson gson = new Gson();
        String customerJson = gson.toJson(customer);
        Intent intent = new Intent(this, RegisterOtpActivity.class);
        intent.putExtra("int_customer", customerJson);
        intent.putExtra("int_reg_lang", getRegistrationLanguage());
        intent.putExtra("int_device_id", AppUtils.getDeviceId(this));
        intent.putExtra("int_otp_enable_time_period", otpTimeoutMillis);
        // Request code 311 is the one that onActivityResult checks.
        startActivityForResult(intent, 311);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 311 with RESULT_OK and data is handled; any other result leaves this screen
        // open.
        if (requestCode == 311 && resultCode == RESULT_OK && data != null) {
            Logger.log("I", "onActivityResult +++++++++ " + TAG);
            Logger.log("I", "requestCode :" + requestCode);
            Logger.log("I", "resultCode  :" + resultCode);
            String acName = data.getStringExtra("ac_st_name");
            // Passes ac_close up so this screen's own caller can close in turn.
            if ("ac_close".equalsIgnoreCase(acName)) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("ac_st_name", "ac_close");
                setResult(RESULT_OK, returnIntent);
                finish();
            }

        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    @Override
    public void onAddProfileInfoResponse(SignUpResponse response, String data) {
    }

    @Override
    public void onSaveWalletPinResponse(CustomerResponse response) {
    }

    @Override
    public void onKycDocumentsUploaded(GenericResponse response, int id) {
    }

    @Override
    public void onResendOtpResponse(SmsSendResponse response) {
    }

    @Override
    public void onConfirmOtpResponse(SkipSignUpResponse otpSkip, String mobileNo, String email) {
    }

    @Override
    public String getMobileNumber() {
        // Returns the raw text; validateMobileNo formats it before checking it.
        return mobileNoField.getText().toString();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getPersonalId() {
        return null;
    }

    @Override
    public String getPin() {
        return null;
    }

    @Override
    public String getAuthToken() {
        // Sign-up here uses the basic auth token, since no user token exists yet at this step.
        return AppUtils.getBasicAuthToken(this);
    }

    @Override
    public String getAppDeviceId() {
        return null;
    }

    @Override
    public String getPersonalIdType() {
        return null;
    }

    @Override
    public String getLanguage() {
        return null;
    }

    @Override
    public String getPassword() {
        return null;
    }

    @Override
    public String getEnteredCode() {
        return null;
    }

    @Override
    public String getRegistrationLanguage() {
        // Fixed to "en"; openOtpScreen forwards it as int_reg_lang.
        return "en";
    }

    @Override
    public String getRegistrationDeviceId() {
        return null;
    }

    @Override
    public String getFullName() {
        return null;
    }

    @Override
    public String getDeviceType() {
        return null;
    }

}
