/*
 * Third step of the change-password flow: the user retypes the new password, and a match allows
 * the change to be submitted through PasswordPresenter. onCreate reads the current password from
 * int_customer_password_prev into previousPassword and the new one from int_customer_password into
 * oldPassword. Each edit runs validateMatch, which enables submit only when the trimmed entry
 * equals oldPassword exactly. Submit calls presenter.changePassword, and onPasswordChanged turns
 * the reply into the success screen, the session-timeout screen or an alert. An ac_close result
 * from ChangePwdSuccessfulActivity under request code 311 is passed back up the chain.
 */
package com.syrovex.digital.payApp.ui.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.ChangePasswordStep3Binding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.dto.CardPinValidationResponse;
import com.syrovex.digital.payApp.api.dto.ChangePasswordResponse;
import com.syrovex.digital.payApp.app.listener.SummaryView;
import com.syrovex.digital.payApp.request.PasswordPresenter;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

/**
 * Password change activity for confirming the new password.
 * Receives the previous and new passwords and checks the confirmation against the new one.
 */
public class ChangePwdNewPwdConfActivity extends BaseActivity implements SummaryView, SensitiveParams {

    /**
     * Prefixes the log lines in this class and is also handed to the presenter.
     */
    private final String logTag = getClass().getSimpleName() + ": ";

    private TextInputEditText passwordInput;
    private ImageButton togglePassword;
    private Button submitButton;

    private LinearLayout llPasswordMismatch;
    private TextView tvMismatchError;

    /**
     * Initialised in initViews and hidden there; no code in this class shows them again.
     */
    private TextView ruleLength, ruleUpper, ruleLower, ruleDigit;

    private TextView tvTitle;
    // Passed from previous activity
    private String previousPassword;
    /**
     * Holds the int_customer_password extra, which is the password typed in the previous step;
     * validateMatch compares the confirmation entry against it.
     */
    private String oldPassword;

    /**
     * Kept as a field because the submit handler calls it long after onCreate.
     */
    private PasswordPresenter presenter;
    private ChangePasswordStep3Binding binding;

    // =========================================================================
    // NAVIGATION & FLOW CONTROL
    // =========================================================================

    private void finishScreen() {
        // Finishes without setting a result, so the previous step gets a cancelled result and
        // stays open.
        finish();
    }

    /**
     * Sends the ac_close result that each earlier step forwards, closing the whole flow.
     */
    private void closeWithResult() {
        Intent mIntent = new Intent();
        mIntent.putExtra("ac_st_name", "ac_close");
        mIntent.putExtra("ac_load_activity", "ac_hold_view_profile_activity");
        setResult(RESULT_OK, mIntent);
        finish();
    }

    private void bindListeners() {
        binding.btnSubmit.setOnClickListener(this::onSubmitClick);
        binding.header.navBackButton.setOnClickListener(this::onBackClick);
        binding.header.navCloseButton.setOnClickListener(this::onCloseClick);

        binding.edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-checks the match after every edit, so the submit state follows the current
                // text.
                validateMatch();
            }
        });
    }

    // =========================================================================
    // CLICK HANDLERS
    // =========================================================================

    private void onSubmitClick(View view) {
        // Reachable only after validateMatch has enabled the button. The presenter's answer is
        // handled in onPasswordChanged.
        presenter.changePassword();
    }

    private void onBackClick(View view) {
        closeWithResult();
    }

    private void onCloseClick(View view) {
        closeWithResult();
    }

    // =========================================================================
    // DIALOGS
    // =========================================================================

    private void showPasswordErrorDialog() {
        // The dialog reports back through IntBooleanListener. Only value 0 acts here; it leaves
        // this screen so the user is back on the new-password step.
        DialogFactory.showLastFivePasswordError(
                this,
                new IntBooleanListener() {
                    @Override
                    public void onValueChanged(int value, boolean flag) {
                        // Any other value leaves this screen open.
                        if (value == 0) {
                            finishScreen();
                        }
                    }
                }
        );
    }

    // =========================================================================
    // UI INITIALIZATION
    // =========================================================================

    private void initViews() {
        passwordInput = binding.edtPassword;
        llPasswordMismatch = binding.passwordMismatchLayout;
        submitButton = binding.btnSubmit;
        togglePassword = binding.header.navBackButton;
        tvTitle = binding.header.titleText;

        tvMismatchError = binding.errorText;
        ruleLength = binding.symbolHint;
        ruleUpper = binding.lengthHint;
        ruleLower = binding.numberHint;
        ruleDigit = binding.lowercaseHint;
        bindListeners();
        ButtonStyles.styleButtonDisabled(submitButton, this);
        tvTitle.setText(getString(R.string.change_pwd_h));

        // The screen starts with no rule hints and no mismatch text; from here on validateMatch
        // toggles only tvMismatchError.
        tvMismatchError.setVisibility(View.GONE);
        ruleLength.setVisibility(View.GONE);
        ruleUpper.setVisibility(View.GONE);
        ruleLower.setVisibility(View.GONE);
        ruleDigit.setVisibility(View.GONE);
        // The text is set once here; later code changes only its visibility.
        tvMismatchError.setText(getString(R.string.error_password_miss_match));

        togglePassword.setVisibility(View.INVISIBLE);
        // INVISIBLE keeps the container's space in the layout, unlike the GONE used for the hints
        // above.
        llPasswordMismatch.setVisibility(View.INVISIBLE);
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    @Override
    public String getCurrentPassword() {
        // Returns the current password carried from the first step.
        return previousPassword;
    }

    @Override
    public void onPasswordValidated(CardPinValidationResponse response) {

    }

    @Override
    public void onPasswordChanged(Object item) {
        // The dialog is dismissed before any branch, so it closes for every outcome, including the
        // exception path.
        dismissDialog();

        try {
            // A null item, an item of another type or a missing response field throws here and
            // falls through to the generic alert in the catch.
            BaseResponse lBaseResponse = ((ChangePasswordResponse) item).response;
            String status = lBaseResponse.status;
            String errMsg = lBaseResponse.message;
            String errCode = lBaseResponse.responseCode;

            // The status check ignores case, so SUCCESS and success both lead to the success
            // screen.
            if ("success".equalsIgnoreCase(status)) {
                navigateToSuccess(null);
            } else {
                // Session errors are checked before the specific codes, so a login error code
                // always opens the session-timeout screen.
                if (AppUtils.isLoginErrorCode(errCode)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else if ("6120".equalsIgnoreCase(errCode)) {
                    // Codes 6120 and 6117 both lead to the same dialog.
                    showPasswordErrorDialog();
                } else if ("6117".equalsIgnoreCase(errCode)) {
                    showPasswordErrorDialog();
                } else {
                    // Any other failure shows the server's own message.
                    showDialog(getString(R.string.alert), errMsg);
                }
            }
        } catch (Exception e) {
            // Covers failed casts and null fields in the reply by showing the generic
            // unknown-error alert.
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    // =========================================================================
    // INPUT VALIDATION
    // =========================================================================

    void validateMatch() {
        // getNewPassword reads this screen's own input, which is the confirmation entry.
        String confirmPwd = getNewPassword();
        // The mismatch text is hidden on each pass and shown again only in the mismatch branch
        // below.
        tvMismatchError.setVisibility(View.INVISIBLE);

        // Worked example with oldPassword equal to Abc#1234: typing Abc#123 fails the
        // case-sensitive equals, so the error shows and submit stays disabled. Typing the final 4
        // makes the strings equal, which hides the error and enables submit. An empty field
        // disables submit without showing the error.
        if (confirmPwd.length() == 0) {
            // No input yet
            ButtonStyles.styleButtonDisabled(submitButton, this);
        } else if (!oldPassword.equals(confirmPwd)) {
            // Passwords don't match
            tvMismatchError.setVisibility(View.VISIBLE);
            ButtonStyles.styleButtonDisabled(submitButton, this);
        } else {
            // Passwords match
            ButtonStyles.styleLoginButtonEnabled(submitButton, this);
        }
    }

    // =========================================================================
    // FLOW CONTROL
    // =========================================================================

    public void navigateToSuccess(Object o) {
        // The success screen is started for request 311 so that its close result reaches
        // onActivityResult below.
        Intent mIntent = new Intent(this, ChangePwdSuccessfulActivity.class);
        startActivityForResult(mIntent, 311);
    }

    @Override
    public String getNewPassword() {
        return passwordInput.getText().toString().trim();
    }

    // =========================================================================
    // ACTIVITY RESULT HANDLING
    // =========================================================================

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies to request 311 that carry data are handled; anything else leaves
        // this screen in place.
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
                // Forwards the child's ac_load_activity so the target reaches the first step
                // unchanged.
                mIntent.putExtra("ac_load_activity", loadActivity);
                setResult(RESULT_OK, mIntent);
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
        binding = ChangePasswordStep3Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initViews runs before the extras are read; no view set-up depends on the passwords.
        initViews();
        // Retrieve passwords passed from previous screens
        previousPassword = getIntent().getStringExtra("int_customer_password_prev");
        // validateMatch reads this value on every edit.
        oldPassword = getIntent().getStringExtra("int_customer_password");

        // Created after the views and extras are in place, so it exists before the user can press
        // submit.
        presenter = new PasswordPresenter(this, logTag);

        // Only log whether the values are present, never the passwords themselves
        Logger.log("I", logTag + "passwordPrev: " + (previousPassword != null ? "***" : null));
        Logger.log("I", logTag + "passwordOld : " + (oldPassword != null ? "***" : null));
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
