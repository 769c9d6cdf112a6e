/*
 * Checks that the user retypes the password from the previous registration step exactly, and
 * enables Next only when the trimmed text equals it. onCreate reads the registration extras into
 * fields, then initViews caches the views, attaches the listeners and sets the texts; every edit
 * then runs validatePassword. Next launches RegisterDigitalPinActivity under request code 311 with
 * the identity extras and the typed password. When the bypass flag is set, initViews fills the
 * field itself and launches that screen straight away, also forwarding the PIN. An OK result with
 * status ac_close from that screen is copied into this activity's own result before it finishes,
 * so the close passes back to whoever opened it.
 */
package com.syrovex.digital.payApp.ui.activity.onboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.dto2.CustomerResponse;
import com.syrovex.digital.payApp.api.dto2.OtpTimerResponse;
import com.syrovex.digital.payApp.api.dto2.SignUpResponse;
import com.syrovex.digital.payApp.api.dto2.SkipSignUpResponse;
import com.syrovex.digital.payApp.api.dto2.SmsSendResponse;
import com.syrovex.digital.payApp.api.profile.GenericResponse;
import com.syrovex.digital.payApp.binding.RegisterStep5Binding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.ReceiptView;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.RegistrationStep;
import com.syrovex.digital.payApp.util.SensitiveParams;

/**
 * Registration step that asks the user to retype the password from the previous screen. The
 * ReceiptView getters are reused to carry registration values: getPassword is the typed password,
 * getFullName the customer name, getRegistrationLanguage the registration language and getEnteredCode the PIN.
 */
public class RegisterPasswordConfActivity extends BaseActivity implements ReceiptView, SensitiveParams {

    /**
     * Prefix used in the onActivityResult log lines to show which screen logged them.
     */
    private final String tag = this.getClass().getSimpleName() + ": ";
    private TextInputEditText passwordInput;
    private TextInputLayout passwordLayout;
    private FloatingActionButton nextButton;
    private TextView errorText;
    private TextView firstRuleText;
    private TextView secondRuleText;
    private TextView thirdRuleText;
    private TextView fourthRuleText;
    private TextView titleText;
    private TextView stepLeftText;
    private TextView stepRightText;
    /**
     * The fields from here to byPassScreen are filled once in onCreate from the intent extras and
     * passed on unchanged to the next screen.
     */
    private String customerJson;
    private String registerLanguage;
    private String customerName;
    private String idType;
    private String idValue;
    /**
     * Expected password from the previous step. validatePassword calls equals on it once any text
     * is typed, so the int_customer_password extra must be present.
     */
    private String password;
    private String pin;
    /**
     * True only when the int_by_pass_screen extra is true; the default is false.
     */
    private boolean byPassScreen;

    /**
     * Inflated in onCreate and set to null in onDestroy. The listeners and initViews read from it,
     * so they must run between those two calls.
     */
    private RegisterStep5Binding binding;

    private void bindListeners() {
        binding.fabNext.setOnClickListener(this::onNextClicked);
        binding.fabBack.setOnClickListener(this::onBackClicked);

        // Only afterTextChanged acts, so validation reruns after each change, including the
        // programmatic setText on the bypass path.
        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                validatePassword();
            }
        });
    }

    /**
     * Next is enabled only after validatePassword has seen a match, so the typed password sent on
     * has already been checked.
     */
    private void onNextClicked(View v) {
        goToDigitalPin(null);
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * Logs a completed event under the PASSWORD_CONF label. goToDigitalPin sends it on every Next
     * tap, so repeated taps log repeated events, while the bypass launch in initViews sends none.
     */
    private void sendCompletionEvent() {
        Bundle r = new Bundle();
        r.putString("status", "completed");
        FirebaseAnalytics.getInstance(this).logEvent(RegistrationStep.PASSWORD_CONF.getLabel(), r);
    }

    private void initViews() {
        passwordInput = binding.etPassword;
        passwordLayout = binding.textInputPassword;
        nextButton = binding.fabNext;

        errorText = binding.txtError;
        firstRuleText = binding.tvPwdLength;
        secondRuleText = binding.tvPwdLowerLtr;
        thirdRuleText = binding.tvPwdNumber;
        fourthRuleText = binding.tvPwdSymbol;
        titleText = binding.textTitle;
        stepLeftText = binding.tvStepprLeft;
        stepRightText = binding.tvStepprRight;

        // Must run before the bypass setText below, so the watcher is already attached and
        // validates the filled password.
        bindListeners();
        // Next starts disabled; only a matching entry in validatePassword enables it.
        ButtonStyles.styleArrowObDisabled(nextButton, this);

        // The error and the four rule hints start GONE, taking no space. The rule hints are never
        // shown again on this screen.
        errorText.setVisibility(View.GONE);
        firstRuleText.setVisibility(View.GONE);
        secondRuleText.setVisibility(View.GONE);
        thirdRuleText.setVisibility(View.GONE);
        fourthRuleText.setVisibility(View.GONE);

        titleText.setText(getString(R.string.txt_title_reg_step5_2));
        passwordLayout.setHint(getString(R.string.txt_password_reg_step5_2));
        // The only error this screen shows is the mismatch message set here; validatePassword just
        // toggles its visibility.
        errorText.setText(getString(R.string.error_password_miss_match));
        stepLeftText.setText(R.string.reg_step_8_left);
        stepRightText.setText(R.string.reg_step_6_right);
        passwordInput.requestFocus();

        // Bypass path: the stored password is written into the field, which also enables Next
        // through the watcher, and the PIN screen is opened without user input. Unlike
        // goToDigitalPin, this intent also carries the PIN and a bypass flag of true, so the next
        // screen can skip ahead in the same way.
        if (byPassScreen) {
            passwordInput.setText(password);
            Intent intent = new Intent(this, RegisterDigitalPinActivity.class);
            intent.putExtra("int_customer", customerJson);
            intent.putExtra("int_reg_lang", registerLanguage);
            intent.putExtra("int_customer_name", customerName);
            intent.putExtra("int_customer_id_type", idType);
            intent.putExtra("int_customer_id_value", idValue);
            intent.putExtra("int_customer_password", password);
            intent.putExtra("int_customer_pin", pin);
            intent.putExtra("int_by_pass_screen", true);
            // Uses the same request code as goToDigitalPin, so onActivityResult handles the result
            // the same way whichever path opened the screen.
            startActivityForResult(intent, 311);
        }

        AppUtils.disableTextClipboard(passwordInput, getContext());
    }


    /**
     * Has three outcomes from the trimmed text. Empty text disables Next with the error hidden.
     * Text that differs from the stored password shows the mismatch error and disables Next. Text
     * that matches hides the error and enables Next. For example, with a stored value of Abc12!,
     * typing A shows the error, and typing Abc12! followed by a space matches because of the trim.
     */
    void validatePassword() {
        String password = getPassword();
        // INVISIBLE, unlike the initial GONE, keeps the error's space in the layout after the
        // first edit, so the form does not shift as the error toggles.
        errorText.setVisibility(View.INVISIBLE);
        if (password.length() == 0) {
            ButtonStyles.styleArrowObDisabled(nextButton, this);
        } else {
            if (!this.password.equals(password)) {
                errorText.setVisibility(View.VISIBLE);
                ButtonStyles.styleArrowObDisabled(nextButton, this);
            } else {
                ButtonStyles.styleArrowObEnabled(nextButton, this);
            }
        }

    }

    /**
     * Sends the analytics event, then opens the PIN screen with the typed password read through
     * getPassword. It sends no PIN and no bypass flag, so the next screen runs its normal flow.
     */
    public void goToDigitalPin(Object result) {
        sendCompletionEvent();
        Intent intent = new Intent(this, RegisterDigitalPinActivity.class);
        intent.putExtra("int_customer", customerJson);
        intent.putExtra("int_reg_lang", getRegistrationLanguage());
        intent.putExtra("int_customer_name", getFullName());
        intent.putExtra("int_customer_id_type", idType);
        intent.putExtra("int_customer_id_value", idValue);
        intent.putExtra("int_customer_password", getPassword());
        startActivityForResult(intent, 311);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getFullName() {
        return customerName;
    }

    @Override
    public String getPersonalId() {
        return idValue;
    }

    /**
     * Values this screen does not hold return null.
     */
    @Override
    public String getMobileNumber() {
        return null;
    }

    @Override
    public String getRegistrationLanguage() {
        return registerLanguage;
    }

    @Override
    public String getLanguage() {
        return null;
    }

    @Override
    public String getPin() {
        return null;
    }

    /**
     * Reads the field live and trims it, so validatePassword and goToDigitalPin both see the same
     * trimmed text.
     */
    @Override
    public String getPassword() {
        return passwordInput.getText().toString().trim();
    }

    @Override
    public String getPersonalIdType() {
        return null;
    }

    @Override
    public String getRegistrationDeviceId() {
        return null;
    }

    /**
     * Returns the PIN passed in through the extras, which is null unless the previous screen sent
     * one.
     */
    @Override
    public String getEnteredCode() {
        return pin;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public String getAuthToken() {
        return null;
    }

    @Override
    public String getDeviceType() {
        return null;
    }

    @Override
    public String getAppDeviceId() {
        return null;
    }

    /**
     * Acts only on request 311 with RESULT_OK and non-null data. Any status other than ac_close
     * leaves this screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 311 && resultCode == Activity.RESULT_OK) {
            if (data != null) {

                Logger.log("I", "onActivityResult +++++++++ " + tag);
                Logger.log("I", "requestCode :" + requestCode);
                Logger.log("I", "resultCode  :" + resultCode);
                String issuotionStatusName = data.getStringExtra("ac_st_name");
                String issuotionLoadActivity = data.getStringExtra("ac_load_activity");
                Logger.log("I", "loadActivity:" + issuotionLoadActivity);
                Logger.log("I", "statusName  :" + issuotionStatusName);
                if ("ac_close".equalsIgnoreCase(issuotionStatusName)) {
                    // A new intent that always carries ac_close. The registration extras are
                    // copied into it only when the returning screen named an activity to load;
                    // otherwise the result holds just the status.
                    Intent issuotionIntentMain = new Intent();
                    issuotionIntentMain.putExtra("ac_st_name", "ac_close");
                    if (issuotionLoadActivity != null) {
                        String issuotionCustomer = data.getStringExtra("int_customer");
                        String issuotionRegisteredLang = data.getStringExtra("int_reg_lang");
                        String issuotionCustomerName = data.getStringExtra("int_customer_name");
                        String issuotionCustomerIDType = data.getStringExtra("int_customer_id_type");
                        String issuotionCustomerIDValue = data.getStringExtra("int_customer_id_value");
                        String issuotionPassword = data.getStringExtra("int_customer_password");
                        String issuotionPin = data.getStringExtra("int_customer_pin");
                        issuotionIntentMain.putExtra("ac_load_activity", issuotionLoadActivity);
                        issuotionIntentMain.putExtra("int_customer", issuotionCustomer);
                        issuotionIntentMain.putExtra("int_reg_lang", issuotionRegisteredLang);
                        issuotionIntentMain.putExtra("int_customer_name", issuotionCustomerName);
                        issuotionIntentMain.putExtra("int_customer_id_type", issuotionCustomerIDType);
                        issuotionIntentMain.putExtra("int_customer_id_value", issuotionCustomerIDValue);
                        issuotionIntentMain.putExtra("int_customer_password", issuotionPassword);
                        issuotionIntentMain.putExtra("int_customer_pin", issuotionPin);
                    }
                    // The result must be set before finish, so the opener receives it and can
                    // relay the close in turn.
                    setResult(RESULT_OK, issuotionIntentMain);
                    finish();
                }
            }

        }

    }

    /**
     * The extras must be read before initViews, because its bypass branch uses them at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = RegisterStep5Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        customerJson = getIntent().getStringExtra("int_customer");
        registerLanguage = getIntent().getStringExtra("int_reg_lang");
        customerName = getIntent().getStringExtra("int_customer_name");
        idType = getIntent().getStringExtra("int_customer_id_type");
        idValue = getIntent().getStringExtra("int_customer_id_value");
        password = getIntent().getStringExtra("int_customer_password");
        pin = getIntent().getStringExtra("int_customer_pin");
        byPassScreen = getIntent().getBooleanExtra("int_by_pass_screen", false);

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so the destroyed activity no longer holds the inflated views.
        binding = null;
    }


    /**
     * Reapplies the translucent navigation flag and the immersive, hidden-navigation UI flags each
     * time the window gains focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * This callback and the ones below are required by ReceiptView and are empty here.
     */
    @Override
    public void onKycDocumentsUploaded(GenericResponse ccBillRes, int typeMoveForword) {

    }

    @Override
    public void onAddProfileInfoResponse(SignUpResponse response, String errorMsg) {

    }

    @Override
    public void onConfirmOtpResponse(SkipSignUpResponse ccDomMobele, String loadType, String location) {

    }

    @Override
    public void onResendOtpResponse(SmsSendResponse part) {

    }

    @Override
    public void onInitRegistrationResponse(OtpTimerResponse customer) {

    }

    @Override
    public void onSaveWalletPinResponse(CustomerResponse customerResponse) {

    }

}
