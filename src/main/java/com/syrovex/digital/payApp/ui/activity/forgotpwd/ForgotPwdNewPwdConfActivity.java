/*
 * Lets the user retype the new password passed in by the launching intent, and sends the reset
 * once the two match. Each edit runs validatePasswords, which enables submit only when the trimmed
 * text equals originalPassword. The SensitiveParams getters hand SessionRequest the intent extras
 * read in onCreate and the live text of the input. The reset reply is parsed in onComplete, which
 * hides the loading view and then opens the success dialog, the session-timeout screen, the code
 * 6120 dialog or a plain alert. Reaching the login screen sets RESULT_OK with ac_st_name=ac_close,
 * the marker these screens' onActivityResult handlers act on.
 */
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
import com.syrovex.digital.payApp.binding.ForgotPasswordStep5Binding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.auth.PasswordResponse;
import com.syrovex.digital.payApp.app.listener.ResultCallback;
import com.syrovex.digital.payApp.request.SessionRequest;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.onboard.LoginActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class ForgotPwdNewPwdConfActivity extends BaseActivity implements ResultCallback, SensitiveParams {

    /**
     * Evaluates to the simple class name plus ": ", for example "ForgotPwdNewPwdConfActivity: ".
     * It prefixes log lines and is passed to SessionRequest.
     */
    private final String logTag = getClass().getSimpleName() + ": ";

    private TextInputEditText passwordInput;
    private TextView mismatchError;
    private TextView ruleErrorLength;
    private TextView ruleErrorCase;
    private TextView ruleErrorDigit;
    private TextView ruleErrorSymbol;
    private FloatingActionButton submitButton;
    private FloatingActionButton backButton;
    private ProgressBar progressBar;
    private LinearLayout loadingLayout;
    private SessionRequest sessionRequest;
    private String customerId;
    private String mobileNumber;
    /**
     * Password from the previous step, taken from the int_customer_password extra.
     * validatePasswords calls equals on it, so the launching intent must supply it.
     */
    private String originalPassword;
    /**
     * Returned by getAuthToken in place of a basic auth token, unlike the NIC step.
     */
    private String resetAuthToken;
    /**
     * Returned by getAppDeviceId, although the extra it comes from is named
     * int_customer_password_reset_cus_id.
     */
    private String resetCustomerId;

    /**
     * Created in onCreate and set to null in onDestroy. initViews copies its views into the fields
     * above, so later methods read those fields instead.
     */
    private ForgotPasswordStep5Binding binding;

    private void closeScreen() {
        finish();
    }

    private void bindListeners() {
        // Submit only calls resetPassword, and the reply is handled in onComplete.
        binding.submitButton.setOnClickListener(this::onSubmitClicked);
        binding.backButton.setOnClickListener(this::onCancelClicked);

        // Only afterTextChanged does work. Rerunning validatePasswords on every edit keeps the
        // submit state in line with the current text.
        binding.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                validatePasswords();
            }
        });
    }

    private void onSubmitClicked(View v) {
        sessionRequest.resetPassword();
    }

    private void onCancelClicked(View v) {
        finish();
    }

    /**
     * Callback of the reset-done dialog. Only choice 0 goes to the login screen; any other choice
     * leaves this screen open.
     */
    private void onResetDoneDialogResult(int i, boolean z) {
        if (i == 0) {
            navigateToLogin();
        }
    }

    /**
     * Shown for response code 6120. Choice 0 only finishes this screen and sets no result, unlike
     * navigateToLogin.
     */
    private void showLastFivePasswordError() {
        DialogFactory.showLastFivePasswordError(ForgotPwdNewPwdConfActivity.this,
                new IntBooleanListener() {
                    @Override
                    public void onValueChanged(int i, boolean z) {
                        if (i == 0) {
                            ForgotPwdNewPwdConfActivity.this.closeScreen();
                        }
                    }
                });
    }

    /**
     * setResult must come before finish, because the result is delivered when the activity
     * finishes. The ac_close extra is the same marker onActivityResult in this flow uses to close
     * a screen.
     */
    private void navigateToLogin() {
        Intent data = new Intent();
        data.putExtra("ac_st_name", "ac_close");
        setResult(RESULT_OK, data);

        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);

        finish();
    }

    private void showResetDoneDialog() {
        DialogFactory.showForgotPasswordDialog(ForgotPwdNewPwdConfActivity.this,
                this::onResetDoneDialogResult);
    }

    /**
     * Listeners are bound before submit is styled disabled. The four rule error views start GONE,
     * and only mismatchError is toggled later, by validatePasswords.
     */
    private void initViews() {
        passwordInput = binding.passwordInput;
        TextInputLayout passwordLayout = binding.passwordLayout;

        mismatchError = binding.mismatchError;

        ruleErrorLength = binding.ruleErrorLength;
        ruleErrorCase = binding.ruleErrorCase;
        ruleErrorDigit = binding.ruleErrorDigit;
        ruleErrorSymbol = binding.ruleErrorSymbol;
        submitButton = binding.submitButton;
        backButton = binding.backButton;
        progressBar = binding.progressBar;
        loadingLayout = binding.loadingView.getRoot();

        bindListeners();

        ButtonStyles.styleArrowObDisabled(submitButton, this);

        mismatchError.setVisibility(View.GONE);
        ruleErrorLength.setVisibility(View.GONE);
        ruleErrorCase.setVisibility(View.GONE);
        ruleErrorDigit.setVisibility(View.GONE);
        ruleErrorSymbol.setVisibility(View.GONE);
        // The mismatch text is set once here; validatePasswords only changes its visibility.
        mismatchError.setText(getString(R.string.error_password_miss_match));

        AppUtils.disableTextClipboard(passwordInput, getContext());
    }

    @Override
    public String getPersonalId() {
        // Customer No
        return customerId;
    }

    @Override
    public String getAuthToken() {
        return resetAuthToken;
    }

    @Override
    public String getAppDeviceId() {
        return resetCustomerId;
    }

    /**
     * Example with originalPassword "Abc@1234": typing "Abc@123" shows the mismatch and disables
     * submit. " Abc@1234 " trims to a match and enables it, and clearing the field disables it
     * again. Resetting to INVISIBLE rather than GONE keeps the error's space in the layout after
     * the first edit.
     */
    void validatePasswords() {
        String newPassword = getNewPassword();
        mismatchError.setVisibility(View.INVISIBLE);
        if (newPassword.length() == 0) {
            ButtonStyles.styleArrowObDisabled(submitButton, this);
        } else if (!originalPassword.equals(newPassword)) {
            mismatchError.setVisibility(View.VISIBLE);
            ButtonStyles.styleArrowObDisabled(submitButton, this);
        } else {
            ButtonStyles.styleArrowObEnabled(submitButton, this);
        }
    }

    /**
     * Reverses showLoading(). It is called first in onComplete so the screen is usable again before any
     * dialog appears.
     */
    public void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        // Submit is enabled here without re-checking the text. The next edit runs
        // validatePasswords again.
        ButtonStyles.styleArrowObEnabled(submitButton, this);

        backButton.setClickable(true);
    }

    /**
     * The argument is ignored; onComplete passes null.
     */
    public void onResetSuccess(Object t) {
        showResetDoneDialog();
    }

    @Override
    public String getNewPassword() {
        // New Login Password
        return passwordInput.getText().toString().trim();
    }

    /**
     * No OTP is collected on this screen, so null is returned.
     */
    @Override
    public String getOtp() {
        return null;
    }

    /**
     * No-op; all reply handling in this class is in onComplete.
     */
    @Override
    public void onCancel(Object t) {

    }

    @Override
    public String getMobileNumber() {
        return mobileNumber;
    }

    /**
     * No-op; onComplete handles the reset reply.
     */
    @Override
    public void onSuccess(Object t) {

    }

    @Override
    public void onComplete(Object t) {
        hideLoading();
        try {
            // If t is not a PasswordResponse, or its response is null, the exception is caught
            // below and the unknown-error alert is shown.
            BaseResponse response = ((PasswordResponse) t).response;
            String status = response.status;
            String message = response.message;
            String resCode = response.responseCode;

            // Status is checked first, case-insensitively, so response codes only matter when the
            // status is not success. Login error codes win over 6120.
            if ("success".equalsIgnoreCase(status)) {
                onResetSuccess(null);
            } else if (AppUtils.isLoginErrorCode(resCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else if ("6120".equalsIgnoreCase(resCode)) {
                showLastFivePasswordError();
            } else {
                // Any other failure shows the server's own message.
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /**
     * No-op; onComplete handles the reset reply.
     */
    @Override
    public void onResponse(Object obj, String serviceOrderId, String status) {

    }

    /**
     * No-op; onComplete handles the reset reply.
     */
    @Override
    public void onError(Object t) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 311 with RESULT_OK and non-null data is handled. On ac_close, the
        // marker and ac_load_activity are passed up to this screen's caller before it finishes, so
        // each screen in the chain closes in turn.
        if (requestCode == 311 && resultCode == RESULT_OK && data != null) {
            Logger.log("I", "onActivityResult +++++++++ " + logTag);
            Logger.log("I", "requestCode :" + requestCode);
            Logger.log("I", "resultCode  :" + resultCode);

            String stName = data.getStringExtra("ac_st_name");
            String loadActivity = data.getStringExtra("ac_load_activity");
            Logger.log("I", "loadActivity:" + loadActivity);
            Logger.log("I", "statusName  :" + stName);
            if ("ac_close".equalsIgnoreCase(stName)) {
                Intent intent = new Intent();
                intent.putExtra("ac_st_name", "ac_close");
                intent.putExtra("ac_load_activity", loadActivity);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = ForgotPasswordStep5Binding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // The extras are read before initViews, so originalPassword is set before the watcher can
        // call validatePasswords.
        customerId = getIntent().getStringExtra("int_customer_id_value");
        mobileNumber = getIntent().getStringExtra("int_customer_mobile");
        originalPassword = getIntent().getStringExtra("int_customer_password");
        resetAuthToken = getIntent().getStringExtra("int_customer_password_reset_auth");
        resetCustomerId = getIntent().getStringExtra("int_customer_password_reset_cus_id");

        initViews();

        // Created after initViews. No click can reach onSubmitClicked before onCreate returns, so
        // sessionRequest is set by then.
        sessionRequest = new SessionRequest(this, logTag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        // Immersive mode is reapplied on each focus gain, because the hide-navigation flags can be
        // cleared while the window lacks focus, for example behind a dialog.
        if (z) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Shows the loading view and blocks submit and back until hideLoading runs.
     */
    @Override
    public void showLoading() {

        loadingLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        ButtonStyles.styleArrowObDisabled(submitButton, this);
        backButton.setClickable(false);
    }

}
