package com.syrovex.digital.payApp.ui.activity.forgotpwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.auth.PersonalIdResponse;
import com.syrovex.digital.payApp.binding.ForgotPwStep4Binding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.ResultCallback;
import com.syrovex.digital.payApp.request.SessionRequest;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

/**
 * The new password is typed and checked against the rules here before ForgotPwdNewPwdConfActivity
 * confirms it. Leaving by either back route returns ac_close, so earlier screens also finish.
 */
public class ForgotPwdNewPwdActivity  extends BaseActivity implements SensitiveParams, ResultCallback {
    private final String logTag = this.getClass().getSimpleName() + ": ";

    private TextInputEditText passwordInput;
    private TextInputLayout passwordLayout;
    private FloatingActionButton continueButton;

    private TextView lengthRule;
    private TextView uppercaseRule;
    private TextView lowercaseRule;
    private TextView specialRule;
    private TextView digitRule;

    private FloatingActionButton backButton;
    private ProgressBar progressBar;

    private LinearLayout loadingLayout;

    private String customerId;
    private String customerMobile;
    private String resetAuth;
    private String resetCustomerId;

    private ForgotPwStep4Binding binding;
    /**
     * Lifecycle method: called when the activity is first created.
     * Inflates the layout, initializes views, sets up click listeners,
     * and creates a SessionRequest instance.
     *
     * @param savedInstanceState The previously saved state of the activity,
     *                           or null if no state was saved.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ForgotPwStep4Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Missing extras give null. These values are only passed on to the confirmation screen.
        Intent rIntent = getIntent();
        customerId =  rIntent.getStringExtra("int_customer_id_value");
        customerMobile =  rIntent.getStringExtra("int_customer_mobile");

        resetAuth =  rIntent.getStringExtra("int_customer_password_reset_auth");
        resetCustomerId =  rIntent.getStringExtra("int_customer_password_reset_cus_id");

        initViews();
        SessionRequest authRequest = new SessionRequest(this, logTag);
    }

    /**
     * Lifecycle method: called when the activity is being destroyed.
     * Clears the ViewBinding reference to avoid memory leaks.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    /**
     * Returns the context of the activity.
     *
     * @return The activity context.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Called when the window focus changes.
     * If this activity gains focus, hides the navigation bar
     * in sticky immersive mode.
     *
     * @param hasFocus Whether the window has focus or not.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Initializes the views by setting up references to UI components,
     * attaching listeners, and applying the initial button style.
     */
    private void initViews() {
        passwordInput = binding.etPassword;

        passwordLayout = binding.tilPassword;
        continueButton = binding.btnContinue;

        lengthRule = binding.txtRuleLength;
        uppercaseRule = binding.txtRuleUppercase;
        lowercaseRule = binding.txtRuleLowercase;
        specialRule = binding.txtRuleSpecial;
        digitRule = binding.txtRuleDigit;

        backButton = binding.btnBack;
        progressBar = binding.progressBar;
        loadingLayout = binding.layLoading.root;

        bindListeners();

        // Starts disabled; validatePassword enables it after an edit.
        ButtonStyles.styleArrowObDisabled(continueButton, this);

        AppUtils.disableTextClipboard(passwordInput, getContext());
    }

    /**
     * Binds click and text change listeners to UI components.
     * Handles:
     * - Continue button click -> openConfirmScreen()
     * - Back button click -> cancelAndClose()
     * - Password input field -> validatePassword()
     */
    private void bindListeners() {
        binding.btnContinue.setOnClickListener(this::onSubmitClick);
        binding.btnBack.setOnClickListener(this::onBackClick);

        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // not used
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // not used
            }

            @Override
            public void afterTextChanged(Editable s) {
                validatePassword();
            }
        });
    }

    /**
     * Handles the submit click event.
     * Opens the confirmation screen.
     *
     * @param v The clicked view.
     */
    private void onSubmitClick(View v) {
        openConfirmScreen(null);
    }

    /**
     * Handles the back button click.
     * Cancels the current flow and closes the activity.
     *
     * @param v The clicked view.
     */
    private void onBackClick(View v) {
        cancelAndClose();
    }

    /**
     * Overrides the system back button behavior.
     * Cancels the current flow and closes the activity.
     */
    @Override
    public void onBackPressed() {
        // The system back does the same as the back button, so leaving here always closes the
        // whole flow, not just this screen.
        cancelAndClose();
    }

    /**
     * Cancels the current flow and passes back an "ac_close" result to the parent activity.
     * Sets the result for the activity and finishes the current screen.
     */
    private void cancelAndClose() {
        Intent intent = new Intent();
        intent.putExtra("ac_st_name", "ac_close");
        // Each parent that forwards ac_close keeps this value, so it reaches the start of the
        // chain unchanged.
        intent.putExtra("ac_load_activity", "ac_hold_forgot_pwd_mobile_no_activity");
        setResult(RESULT_OK, intent);
        finish(); // close current screen
    }

    /**
     * Opens the ForgotPwdNewPwdConfActivity.
     * Also passes customer details (ID, mobile, password) via Intent extras.
     *
     * @param object Ignored parameter.
     */
    public void openConfirmScreen(Object object) {
        Intent intent = new Intent(this, ForgotPwdNewPwdConfActivity.class);
        intent.putExtra("int_customer_id_value", this.getPersonalId());
        intent.putExtra("int_customer_mobile", this.getMobileNumber());
        // getNewPassword holds the trimmed password, so "  Abc@1234 " is sent as "Abc@1234". The reset
        // auth values below are forwarded as received.
        intent.putExtra("int_customer_password", this.getNewPassword());
        intent.putExtra("int_customer_password_reset_auth", resetAuth);
        intent.putExtra("int_customer_password_reset_cus_id", resetCustomerId);
        // Uses the same request code 311 that onActivityResult checks.
        startActivityForResult(intent, 311);
    }

    /**
     * Validates the entered password against the password rules.
     * Updates the UI accordingly (rule hints visibility, error and button enabling).
     */
    void validatePassword() {
        String value =  this.getNewPassword();

        boolean isLenOk = AppUtils.isLengthAtLeast8(value);
        boolean isUpperOk = AppUtils.hasUppercase(value);
        boolean isLowerOk = AppUtils.hasLowercase(value);
        boolean isDigitOk = AppUtils.hasDigit(value);
        boolean isSpecOk = AppUtils.hasSpecialCharacter(value);

        // The error text is cleared on every edit and set again only if isValidPassword fails.
        passwordLayout.setError(null);
        // Each hint stays visible while its rule is unmet and hides once it is met.
        if(isLenOk){
            lengthRule.setVisibility(View.GONE);
        } else {
            lengthRule.setVisibility(View.VISIBLE);
        }

        if(isUpperOk){
            uppercaseRule.setVisibility(View.GONE);
        } else {
            uppercaseRule.setVisibility(View.VISIBLE);
        }

        if(isLowerOk){
            lowercaseRule.setVisibility(View.GONE);
        } else {
            lowercaseRule.setVisibility(View.VISIBLE);
        }

        if(isDigitOk){
            digitRule.setVisibility(View.GONE);
        } else {
            digitRule.setVisibility(View.VISIBLE);
        }

        if(isSpecOk){
            specialRule.setVisibility(View.GONE);
        } else {
            specialRule.setVisibility(View.VISIBLE);
        }

        // The button depends on isStrongPassword and isValidPassword, not on the five hint checks
        // above.
        if (!AppUtils.isStrongPassword(value)) {
            ButtonStyles.styleArrowObDisabled(continueButton, this);
            return;
        }

        // Reached only once the password is strong. The allowed characters are checked here and
        // the error text shown.
        if (!AppUtils.isValidPassword(value)) {
            ButtonStyles.styleArrowObDisabled(continueButton, this);
            passwordLayout.setError("Invalid password character");
            return;
        }

        ButtonStyles.styleArrowObEnabled(continueButton, this);
    }

    /**
     * Sets the UI to a loading state.
     * Shows progress bar and loading overlay, disables the buttons during the request.
     */
    @Override
    public void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);

        progressBar.setVisibility(android.view.View.VISIBLE);

        ButtonStyles.styleArrowObDisabled(continueButton, this);
        backButton.setClickable(false);
    }

    @Override
    public void onComplete(Object result) {

    }

    /**
     * Handles the response and shows an error dialog when it is not successful.
     */
    @Override
    public void onSuccess(Object result) {
        dismissDialog();
        try {
            // A wrong result type or a null response throws and shows the generic error.
            PersonalIdResponse envelope = (PersonalIdResponse) result;
            String statusText = envelope.response.status;
            String respMessage = envelope.response.message;
            String respCode = envelope.response.responseCode;

            // Only a status other than "success" (case-insensitive) produces a dialog; success
            // does nothing here.
            if (!"success".equalsIgnoreCase(statusText)) {
                showDialog(getString(R.string.alert), respMessage);
            }

        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onResponse(Object result, String status, String message) {

    }

    @Override
    public void onError(Object result) {

    }

    /**
     * Returns the session token.
     *
     * @return Basic authentication token.
     */
    @Override
    public String getAuthToken() {
        // Uses the basic auth token, not a JWT session token.
        return AppUtils.getBasicAuthToken(this);
    }

    /**
     * Returns the device ID associated with the session.
     *
     * @return null (not used).
     */
    @Override
    public String getAppDeviceId() {
        return null;
    }

    /**
     * @return null (not used).
     */
    @Override
    public String getOtp() {
        return null;
    }

    /**
     * Returns the customer ID.
     *
     * @return Customer ID from intent extras.
     */
    @Override
    public String getPersonalId() {
        return customerId;
    }

    /**
     * Returns the entered customer password.
     *
     * @return Customer password.
     */
    @Override
    public String getNewPassword() {
        // Trimmed before validation and before it is passed on, so leading and trailing spaces are
        // never part of the password.
        return passwordInput.getText().toString().trim();
    }

    /**
     * Returns the customer mobile number.
     *
     * @return Mobile number from intent extras.
     */
    @Override
    public String getMobileNumber() {
        return customerMobile;
    }

    /**
     * Callback method for cancel action.
     *
     * @param object Ignored parameter.
     */
    @Override
    public void onCancel(Object object) {
    }

    /**
     * Handles the result from the confirmation activity.
     * If result is OK and close action is detected, passes the result back to parent and finishes this activity.
     *
     * @param requestCode Request code sent to the confirmation activity.
     * @param resultCode  Result code returned from the confirmation activity.
     * @param data        Intent data containing info to handle the result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only ac_close from the confirmation screen is passed back; other results leave this
        // screen open.
        if (requestCode == 311 && resultCode == RESULT_OK) {
            if (data != null) {
                Logger.log("I", "onActivityResult +++++++++ " + logTag);
                Logger.log("I", "requestCode :" + requestCode);
                Logger.log("I", "resultCode  :" + resultCode);
                String statusName = data.getStringExtra("ac_st_name");
                String loadActivity = data.getStringExtra("ac_load_activity");
                Logger.log("I", "loadActivity:" + loadActivity);
                Logger.log("I", "statusName  :" + statusName);
                if ("ac_close".equalsIgnoreCase(statusName)) {
                    Intent rIntent = new Intent();
                    rIntent.putExtra("ac_st_name", "ac_close");
                    rIntent.putExtra("ac_load_activity", loadActivity);
                    setResult(RESULT_OK, rIntent);
                    finish();
                }
            }
        }
    }
}
