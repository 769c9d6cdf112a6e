/*
 * Runs the password step of registration: every edit re-checks the password, shows the hints for
 * rules it fails, and enables Next only once it passes both AppUtils password checks. onCreate
 * reads all identity data from intent extras, and goToConfirmPassword hands it on, with the
 * trimmed password, to RegisterPasswordConfActivity under request code 311. When
 * int_by_pass_screen is true, initViews fills the field and goes straight to the confirmation
 * screen with the stored password and pin. A close status from that screen is passed to this
 * screen's caller along with the returned extras, and this screen then finishes.
 */
package com.syrovex.digital.payApp.ui.activity.onboard;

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
import com.syrovex.digital.payApp.api.profile.GenericResponse;
import com.syrovex.digital.payApp.api.dto2.CustomerResponse;
import com.syrovex.digital.payApp.api.dto2.OtpTimerResponse;
import com.syrovex.digital.payApp.api.dto2.SignUpResponse;
import com.syrovex.digital.payApp.api.dto2.SkipSignUpResponse;
import com.syrovex.digital.payApp.api.dto2.SmsSendResponse;
import com.syrovex.digital.payApp.app.listener.ReceiptView;
import com.syrovex.digital.payApp.binding.RegisterStep5Binding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.RegistrationStep;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class RegisterPasswordActivity extends BaseActivity implements ReceiptView, SensitiveParams {

    private TextInputEditText passwordInput;
    private TextInputLayout passwordLayout;
    private FloatingActionButton nextButton;
    private RegisterStep5Binding binding;
    
    private TextView lengthRule;
    private TextView upperRule;
    private TextView lowerRule;
    private TextView symbolRule;
    private TextView numberRule;
    private TextView stepLeftText;
    private TextView stepRightText;
    
    /**
     * Kept as raw JSON and passed on unchanged; this screen never parses it.
     */
    private String customerJson;
    private String regLang;
    private String customerName;
    private String idType;
    private String idValue;
    private String password;
    private String pin;
    /**
     * Set from int_by_pass_screen; when true, initViews forwards to the confirmation screen at
     * once.
     */
    private boolean bypassScreen;
    
    private final String logTag = getClass().getSimpleName() + ": ";

    @Override
    public String getPersonalId() {
        return idValue;
    }

    @Override
    public String getPin() {
        return null;
    }

    @Override
    public void onAddProfileInfoResponse(SignUpResponse record, String address) {
        
    }

    @Override
    public void onConfirmOtpResponse(SkipSignUpResponse record, String address, String methodCalled) {
        
    }

    @Override
    public void onSaveWalletPinResponse(CustomerResponse record) {
        
    }

    @Override
    public void onKycDocumentsUploaded(GenericResponse record, int pageNumber) {
        
    }

    @Override
    public String getAuthToken() {
        return null;
    }

    @Override
    public void onInitRegistrationResponse(OtpTimerResponse record) {

    }

    @Override
    public void onResendOtpResponse(SmsSendResponse record) {

    }

    @Override
    public String getAppDeviceId() {
        return null;
    }

    @Override
    public String getPersonalIdType() {
        return null;
    }

        
    /**
     * Bind listeners to views in the password step
     * Handles next button, back button, and password validation
     */
    private void bindListeners() {
        binding.fabNext.setOnClickListener(v -> onNextClicked(v));
        binding.fabBack.setOnClickListener(v -> onBackClicked(v));
        
        // Every edit runs validatePassword again, so the hints and Next always match the current
        // text.
        binding.etPassword.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                validatePassword();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * Handle next button click - navigate to confirm password screen
     * @param v The view that was clicked
     */
    private void onNextClicked(View v) {
        // null is passed because goToConfirmPassword never reads its argument.
        goToConfirmPassword(null);
    }

    /**
     * Handle back button click - close the activity
     * @param v The view that was clicked
     */
    private void onBackClicked(View v) {
        finish();
    }

    /**
     * Log completion of password step in analytics
     */
    private void sendCompletionEvent() {
        Bundle params = new Bundle();
        params.putString("status", "completed");
        // Sent only from goToConfirmPassword, so the bypass path logs no completion event.
        FirebaseAnalytics.getInstance(this).logEvent(RegistrationStep.PASSWORD.getLabel(), params);
    }

    /**
     * Initialize UI views and set up the password input screen
     * Binds all views from the layout and configures initial state
     */
    private void initViews() {

        // Views are assigned before bindListeners, because validatePassword reads the rule views
        // and nextButton whenever the watcher fires.
        passwordInput = binding.etPassword;
        passwordLayout = binding.textInputPassword;
        nextButton = binding.fabNext;
        lengthRule = binding.tvPwdLength;
        upperRule = binding.tvPwdUpperLtr;
        lowerRule = binding.tvPwdLowerLtr;
        symbolRule = binding.tvPwdSymbol;
        numberRule = binding.tvPwdNumber;
        stepLeftText = binding.tvStepprLeft;
        stepRightText = binding.tvStepprRight;

        bindListeners();
        // Next starts disabled until validatePassword enables it.
        ButtonStyles.styleArrowObDisabled(nextButton, this);

        stepLeftText.setText(com.syrovex.digital.payApp.R.string.reg_step_7_left);
        stepRightText.setText(com.syrovex.digital.payApp.R.string.reg_step_5_right);

        passwordInput.requestFocus();

        
        // The setText below fires the watcher bound above, so validatePassword runs once on the
        // stored password before the confirmation screen starts.
        if (bypassScreen) {
            passwordInput.setText(password);
            // Unlike goToConfirmPassword, this intent carries the stored password untrimmed, the
            // pin and the bypass flag, and no analytics event is sent.
            Intent intent = new Intent(this, RegisterPasswordConfActivity.class);
            // Pass customer data
            intent.putExtra("int_customer", customerJson);
            intent.putExtra("int_reg_lang", regLang);
            intent.putExtra("int_customer_name", customerName);
            intent.putExtra("int_customer_id_type", idType);
            intent.putExtra("int_customer_id_value", idValue);
            intent.putExtra("int_customer_password", password);
            intent.putExtra("int_customer_pin", pin);
            intent.putExtra("int_by_pass_screen", true);
            startActivityForResult(intent, 311);
        }
        // Applied in both paths, after the bypass check.
        AppUtils.disableTextClipboard(passwordInput, getContext());
    }

    /**
     * Validate password against security rules
     * Updates UI to show which rules are met/not met
     * Enables/disables next button based on validation
     */
    void validatePassword() {
        // getPassword returns the trimmed input, so "  Abc12345! " is checked as "Abc12345!", and
        // that is also the value passed on.
        final String pwd = getPassword();
        
        // Each rule is checked separately only to toggle its hint; Next depends on
        // isStrongPassword and isValidPassword below.
        boolean hasMinLength = AppUtils.isLengthAtLeast8(pwd);
        boolean hasUppercase = AppUtils.hasUppercase(pwd);
        boolean hasLowercase = AppUtils.hasLowercase(pwd);
        boolean hasNumber = AppUtils.hasDigit(pwd);
        boolean hasSpecialChar = AppUtils.hasSpecialCharacter(pwd);
        
        // Cleared first, so the error shows only while the isValidPassword branch below is taken.
        passwordLayout.setError(null);

        // Each hint is visible while its rule fails and gone once the rule is met.
        if (hasMinLength) {
            lengthRule.setVisibility(View.GONE);
        } else {
            lengthRule.setVisibility(View.VISIBLE);
        }
        
        if (hasUppercase) {
            upperRule.setVisibility(View.GONE);
        } else {
            upperRule.setVisibility(View.VISIBLE);
        }
        
        if (hasLowercase) {
            lowerRule.setVisibility(View.GONE);
        } else {
            lowerRule.setVisibility(View.VISIBLE);
        }
        
        if (hasNumber) {
            numberRule.setVisibility(View.GONE);
        } else {
            numberRule.setVisibility(View.VISIBLE);
        }
        
        if (hasSpecialChar) {
            symbolRule.setVisibility(View.GONE);
        } else {
            symbolRule.setVisibility(View.VISIBLE);
        }
        
        // The order matters: a password that is not strong only disables Next, with no error; one
        // that is strong but fails isValidPassword also shows the characters error; only one that
        // passes both enables Next.
        if (!AppUtils.isStrongPassword(pwd)) {
            ButtonStyles.styleArrowObDisabled(nextButton, this);
        } else if (!AppUtils.isValidPassword(pwd)) {
            ButtonStyles.styleArrowObDisabled(nextButton, this);
            passwordLayout.setError(getString(com.syrovex.digital.payApp.R.string.error_password_characters));
        } else {
            ButtonStyles.styleArrowObEnabled(nextButton, this);
        }
    }

    /**
     * Navigate to the confirm password screen
     * Passes password data to the next activity for confirmation
     * @param response The response object (may be null)
     */
    public void goToConfirmPassword(Object response) {
        // The analytics event is logged before the next screen is launched.
        sendCompletionEvent();
        Intent intent = new Intent(this, RegisterPasswordConfActivity.class);
        intent.putExtra("int_customer", customerJson);
        intent.putExtra("int_reg_lang", getRegistrationLanguage());
        // getFullName returns customerName.
        intent.putExtra("int_customer_name", getFullName());
        intent.putExtra("int_customer_id_type", idType);
        intent.putExtra("int_customer_id_value", idValue);
        // The trimmed password is sent, but pin and the bypass flag are not passed on this path.
        intent.putExtra("int_customer_password", getPassword());
        // Request code 311 is matched in onActivityResult.
        startActivityForResult(intent, 311);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        
    }

    @Override
    public String getFullName() {
        return customerName;
    }

    @Override
    public String getDeviceType() {
        return null;
    }

    @Override
    public String getPassword() {
        return passwordInput.getText().toString().trim();
    }

    @Override
    public String getEnteredCode() {
        // Returns the pin received as an intent extra, not anything typed on this screen, or null
        // when int_customer_pin was absent.
        return pin;
    }

    @Override
    public String getRegistrationLanguage() {
        return regLang;
    }

    @Override
    public String getLanguage() {
        return null;
    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    @Override
    public String getRegistrationDeviceId() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK reply with data to request 311 and status ac_close is acted on; any
        // other reply leaves this screen open.
        if (requestCode == 311) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Logger.log("I", "onActivityResult +++++++++ " + logTag);
                    Logger.log("I", "requestCode :" + requestCode);
                    Logger.log("I", "resultCode  :" + resultCode);
                    String statusName = data.getStringExtra("ac_st_name");
                    String loadActivity = data.getStringExtra("ac_load_activity");

                    Logger.log("I", "loadActivity:" + loadActivity);
                    Logger.log("I", "statusName  :" + statusName);

                    if ("ac_close".equalsIgnoreCase(statusName)) {
                        // ac_close is always passed to the caller, so a close from the
                        // confirmation screen also closes this one.
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("ac_st_name", "ac_close");

                        // Without a load target only the status is returned; with one, every
                        // customer extra the child returned is copied across, and any it lacked is
                        // put as null.
                        if (loadActivity != null) {
                            String customerJson = data.getStringExtra("int_customer");
                            String regLang = data.getStringExtra("int_reg_lang");
                            String customerName = data.getStringExtra("int_customer_name");
                            String idType = data.getStringExtra("int_customer_id_type");
                            String idValue = data.getStringExtra("int_customer_id_value");
                            String password = data.getStringExtra("int_customer_password");
                            String pin = data.getStringExtra("int_customer_pin");

                            returnIntent.putExtra("ac_load_activity", loadActivity);
                            returnIntent.putExtra("int_customer", customerJson);
                            returnIntent.putExtra("int_reg_lang", regLang);
                            returnIntent.putExtra("int_customer_name", customerName);
                            returnIntent.putExtra("int_customer_id_type", idType);
                            returnIntent.putExtra("int_customer_id_value", idValue);
                            returnIntent.putExtra("int_customer_password", password);
                            returnIntent.putExtra("int_customer_pin", pin);
                        }
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Initialize ViewBinding
        binding = RegisterStep5Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Get data from intent
        customerJson = getIntent().getStringExtra("int_customer");
        regLang = getIntent().getStringExtra("int_reg_lang");
        customerName = getIntent().getStringExtra("int_customer_name");
        idType = getIntent().getStringExtra("int_customer_id_type");
        idValue = getIntent().getStringExtra("int_customer_id_value");
        // Extras missing from the intent are null. password is used only by the bypass path, and
        // pin is used by the bypass path and getEnteredCode.
        password = getIntent().getStringExtra("int_customer_password");
        pin = getIntent().getStringExtra("int_customer_pin");
        // Defaults to false, so a normal launch shows the input screen.
        bypassScreen = getIntent().getBooleanExtra("int_by_pass_screen", false);

        // initViews may start the confirmation screen at once when bypassScreen is true.
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The immersive flags are set again each time the window regains focus.
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}
