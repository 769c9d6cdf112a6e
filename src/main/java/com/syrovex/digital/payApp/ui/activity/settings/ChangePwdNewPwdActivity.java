/*
 * Second step of the change-password flow: the user types a new password, which is checked live
 * against password rules before it can be passed on for confirmation. The current password arrives
 * from the previous step in the int_customer_password_prev extra and is kept in previousPassword.
 * Each edit runs validatePassword, which hides every satisfied rule hint and enables submit only
 * when AppUtils finds the password both strong and valid. Submit starts
 * ChangePwdNewPwdConfActivity with both passwords under request code 311. An ac_close result from
 * that screen is passed back up, so the chain of screens finishes together; the header buttons
 * also leave with a close result.
 */
package com.syrovex.digital.payApp.ui.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.ChangePasswordStep2Binding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.dto.CardPinValidationResponse;
import com.syrovex.digital.payApp.app.listener.SummaryView;
import com.syrovex.digital.payApp.request.PasswordPresenter;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

/**
 * SummaryView lets the PasswordPresenter built in onCreate read the token, device id and passwords
 * from this screen. Both presenter callbacks are empty here, and nothing in this class calls the
 * presenter after constructing it.
 */
public class ChangePwdNewPwdActivity extends BaseActivity implements SummaryView, SensitiveParams {

    private final String logTag = getClass().getSimpleName() + ": ";
    private ChangePasswordStep2Binding binding;
    // Passed from previous activity (old password)
    private String previousPassword;
    // UI Components
    private TextInputEditText passwordInput;
    /**
     * Refers to the header's back button, which initViews makes invisible.
     */
    private ImageButton toggleButton;
    private Button submitButton;
    private TextInputLayout passwordLayout;
    private TextView titleText;
    // Password rule indicators
    private TextView ruleLength, ruleUpper, ruleLower, ruleSpecial, ruleDigit;


    // =========================================================================
    // NAVIGATION & FLOW CONTROL
    // =========================================================================

    private void closeWithResult() {
        Intent mIntent = new Intent();
        mIntent.putExtra("ac_st_name", "ac_close");
        mIntent.putExtra("ac_load_activity", "ac_hold_view_profile_activity");
        setResult(RESULT_OK, mIntent);
        finish();
    }

    private void bindListeners() {
        binding.btnSubmit.setOnClickListener(this::onNextClick);
        binding.header.navBackButton.setOnClickListener(this::onBackClick);
        binding.header.navCloseButton.setOnClickListener(this::onCancelClick);
        // The watcher re-validates on every change to the field, so the hints and the button state
        // always follow the current text.
        binding.edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // afterTextChanged runs once the Editable already holds the new text, so
                // getNewPassword sees the latest value.
                validatePassword();
            }
        });
    }

    // =========================================================================
    // CLICK HANDLERS
    // =========================================================================

    private void onNextClick(View view) {
        // The argument is unused. The button only becomes enabled once validatePassword accepts
        // the text, so this runs only after the password has passed.
        navigateToConfirm(null);
    }

    private void onBackClick(View view) {
        // Back sends the same ac_close result as the close button. ChangePwdOldPwdActivity also
        // finishes when it receives ac_close, so this does not return to the first step.
        closeWithResult();
    }

    private void onCancelClick(View view) {
        closeWithResult();
    }

    // =========================================================================
    // UI INITIALIZATION
    // =========================================================================

    private void initViews() {
        passwordInput = binding.edtPassword;
        passwordLayout = binding.txtLayoutPassword;
        submitButton = binding.btnSubmit;

        toggleButton = binding.header.navBackButton;
        ImageButton  mImgBack = binding.header.navCloseButton;
        titleText = binding.header.titleText;

        ruleLength = binding.lengthHint;
        ruleUpper = binding.tvPwdUpperLtr;
        ruleLower = binding.lowercaseHint;
        ruleSpecial = binding.symbolHint;
        ruleDigit = binding.numberHint;

        bindListeners();
        // Submit starts disabled and stays so until validatePassword accepts the typed text.
        ButtonStyles.styleButtonDisabled(submitButton, this);
        titleText.setText(getString(R.string.change_pwd_h));
        // Hides the header back button, leaving only the close button visible on this step.
        toggleButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public String getAuthToken() {
        // Supplies the presenter with the JWT read by AppUtils for this context.
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        // The device id reported to the presenter is the registered customer id from AppUtils.
        return AppUtils.getRegCustomerId(this);
    }

    @Override
    public String getCurrentPassword() {
        // Returns the password verified in the first step, or null if the extra was absent.
        return previousPassword;
    }

    @Override
    public void onPasswordValidated(CardPinValidationResponse response) {

    }

    @Override
    public void onPasswordChanged(Object item) {

    }

    // =========================================================================
    // INPUT VALIDATION
    // =========================================================================

    void validatePassword() {
        // Each rule hint is shown while its own check fails and hidden once it passes, so the
        // visible hints list exactly what the password still lacks.
        String newPwd = getNewPassword();
        // Check each password rule
        boolean isLengthValid = AppUtils.isLengthAtLeast8(newPwd);
        boolean hasUppercase = AppUtils.hasUppercase(newPwd);
        boolean hasLowercase = AppUtils.hasLowercase(newPwd);
        boolean hasDigit = AppUtils.hasDigit(newPwd);
        boolean hasSpecial = AppUtils.hasSpecialCharacter(newPwd);

        // Update UI based on validation
        passwordLayout.setError(null);
        ruleLength.setVisibility(isLengthValid ? View.GONE : View.VISIBLE);
        ruleUpper.setVisibility(hasUppercase ? View.GONE : View.VISIBLE);
        ruleLower.setVisibility(hasLowercase ? View.GONE : View.VISIBLE);
        ruleDigit.setVisibility(hasDigit ? View.GONE : View.VISIBLE);
        ruleSpecial.setVisibility(hasSpecial ? View.GONE : View.VISIBLE);

        // Enable submit only if password is strong
        if (!AppUtils.isStrongPassword(newPwd)) {
            // Strength is tested first. A weak password only disables submit without error text,
            // and the character error from isValidPassword appears only for a password that is
            // already strong.
            ButtonStyles.styleButtonDisabled(submitButton, this);
        } else if (!AppUtils.isValidPassword(newPwd)) {
            ButtonStyles.styleButtonDisabled(submitButton, this);
            passwordLayout.setError(getString(R.string.error_password_characters));
        } else {
            // Submit is enabled only when both isStrongPassword and isValidPassword accept the
            // text.
            ButtonStyles.styleLoginButtonEnabled(submitButton, this);
        }
    }

    // =========================================================================
    // FLOW CONTROL
    // =========================================================================

    public void navigateToConfirm(Object o) {
        // Both passwords travel to the confirmation step as extras: the current one under
        // int_customer_password_prev and the new one under int_customer_password.
        Intent mIntent = new Intent(this, ChangePwdNewPwdConfActivity.class);
        mIntent.putExtra("int_customer_password_prev", getCurrentPassword());
        mIntent.putExtra("int_customer_password", getNewPassword());
        // Request code 311 is the one onActivityResult matches when the confirmation screen
        // returns.
        startActivityForResult(mIntent, 311);
    }

    @Override
    public String getNewPassword() {
        // Leading and trailing spaces are trimmed, so validation and the value passed on both use
        // the trimmed text.
        return passwordInput.getText().toString().trim();
    }

    // =========================================================================
    // ACTIVITY RESULT HANDLING
    // =========================================================================

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 311 that carries data is handled. A cancelled result,
        // such as leaving the confirmation screen with the system back key, keeps this screen open
        // for another try.
        if (requestCode == 311 && resultCode == RESULT_OK && data != null) {
            Logger.log("I", "onActivityResult +++++++++ " + logTag);
            Logger.log("I", "requestCode :" + requestCode);
            Logger.log("I", "resultCode  :" + resultCode);
            String statusName = data.getStringExtra("ac_st_name");
            String loadActivity = data.getStringExtra("ac_load_activity");
            Logger.log("I", "loadActivity:" + loadActivity);
            Logger.log("I", "statusName  :" + statusName);
            if ("ac_close".equalsIgnoreCase(statusName)) {
                Intent mIntent = new Intent();
                mIntent.putExtra("ac_st_name", "ac_close");
                // The child's ac_load_activity is forwarded unchanged, so the target chosen deeper
                // in the flow reaches the screen that started it.
                mIntent.putExtra("ac_load_activity", loadActivity);
                setResult(RESULT_OK, mIntent);
                // Finishing after setResult lets each step in the chain close in turn as the
                // result travels upward.
                finish();
            }
        }
    }

    // =========================================================================
    // LIFECYCLE
    // =========================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChangePasswordStep2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initViews needs the binding set just above; previousPassword is read afterwards because
        // no view set-up depends on it.
        initViews();
        // Retrieve old password from previous step
        previousPassword = getIntent().getStringExtra("int_customer_password_prev");

        // Initialize presenter
        new PasswordPresenter(this, logTag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding's view references when the activity is destroyed.
        binding = null;
    }

    @Override
    public android.content.Context getContext() {
        // The presenter receives this activity as its Context.
        return this;
    }
}
