/*
 * First step of the change-password flow: the user enters the current password, and
 * PasswordPresenter checks it before the new-password step opens. Typing enables submit once the
 * trimmed field is non-empty. Submit calls presenter.confirmPassword, and onPasswordValidated
 * branches on the reply to open ChangePwdNewPwdActivity, the session-timeout screen or a dialog.
 * Codes 6131 and 6106 lead to dialogs showing remaining attempts or remaining time. From the first
 * dialog the user can place a support call, with CALL_PHONE requested first; the second clears the
 * session and opens LoginActivity. An ac_close result under request code 311 makes this screen
 * finish and pass the close status upward.
 */
package com.syrovex.digital.payApp.ui.activity.settings;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.ChangePasswordStep1Binding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.dto.CardPinValidationResponse;
import com.syrovex.digital.payApp.app.listener.SummaryView;
import com.syrovex.digital.payApp.request.PasswordPresenter;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.onboard.LoginActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

/**
 * First step of the change password flow: verifies the current password.
 */
public class ChangePwdOldPwdActivity extends BaseActivity implements SummaryView, SensitiveParams {

    /**
     * Prefixes the log lines in this class and is also handed to the presenter.
     */
    private final String logTag = getClass().getSimpleName() + ": ";
    private ChangePasswordStep1Binding binding;

    private TextInputEditText passwordInput;
    private ImageButton toggleButton;
    private Button submitButton;
    private TextView titleText;
    /**
     * Set in onCreate and used by the submit handler.
     */
    private PasswordPresenter presenter;

    // ================== NAVIGATION ==================

    private void callSupport() {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + "0100000000"));
        // ACTION_CALL places the call directly and needs CALL_PHONE at runtime. Without it the
        // method returns silently, so callers check or request the permission first.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(callIntent);
    }

    /**
     * Sends the ac_close result that the screen that started this flow reads to close it.
     */
    private void closeWithResult() {
        Intent mIntent = new Intent();
        mIntent.putExtra("ac_st_name", "ac_close");
        mIntent.putExtra("ac_load_activity", "ac_hold_view_profile_activity");
        setResult(RESULT_OK, mIntent);
        finish();
    }

    /**
     * Binds click listeners and input watchers to UI components.
     */
    private void bindListeners() {
        // Submit asks the presenter to check the current password. The outcome arrives in
        // onPasswordValidated.
        binding.btnSubmit.setOnClickListener(this::onSubmitClick);
        // Back finishes without a result while close sends ac_close; initViews makes the back
        // button invisible.
        binding.header.navBackButton.setOnClickListener(this::onCancelClick);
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
                // Re-evaluates the submit state after every edit.
                validateInput();
            }
        });
    }

    private void showIncorrectPasswordDialog(String remainingAttemptsStr) {
        // The dialog reports back through onPermissionDialogResult, which can start a support
        // call.
        DialogFactory.showIncorrectCredentials(this, remainingAttemptsStr, false, this::onPermissionDialogResult);
    }

    private void onSubmitClick(View view) {
        // Reachable only after validateInput has enabled the button for non-empty text.
        presenter.confirmPassword();
    }

    private void onCancelClick(View view) {
        // Finishing without setResult gives the starting screen a cancelled result.
        finish();
    }

    private void onCloseClick(View view) {
        closeWithResult();
    }


    // ================== DIALOG HANDLING ==================

    private void onPermissionDialogResult(int value, boolean isTrue) {
        // Only value 2 starts the call path; any other value does nothing here.
        if (2 == value) {
            // The check comes first because callSupport returns silently when the permission is
            // missing; a request instead resumes in onRequestPermissionsResult with code 290.
            if (hasCallPermission()) {
                // Permission already granted, place the call
                callSupport();
            } else {
                // Request permission if not granted
                requestCallPermission();
            }
        }
    }

    /**
     * Handles result callback from the "Login Blocked" dialog.
     */
    private void onLockDialogResult(int value, boolean isTrue) {
        // Only value 0 logs the user out; any other value leaves the screen as it is.
        if (value == 0) {
            logoutAndOpenLogin();
        }
    }

    /**
     * Clears user session and redirects to Login screen.
     */
    private void logoutAndOpenLogin() {
        // The session is cleared before LoginActivity starts, so the login screen opens without
        // the old session.
        AppUtils.clearUserSession(this);
        Intent mIntent = new Intent();
        mIntent.putExtra("ac_st_name", "ac_close");
        // The result carries ac_close but no ac_load_activity, so the starting screen reads null
        // for the target.
        setResult(RESULT_OK, mIntent);
        Intent loginIntent = new Intent(this, LoginActivity.class);
        // LoginActivity is started before finish, so it opens in place of this screen.
        startActivityForResult(loginIntent, 311);
        finish();
    }

    /**
     * Displays dialog indicating login is temporarily blocked.
     */
    private void showLockedDialog(String remainingAttemptsStr) {
        DialogFactory.showLoginBlocked(this, remainingAttemptsStr, this::onLockDialogResult);
    }

    /**
     * Requests CALL_PHONE permission from the user.
     */
    private void requestCallPermission() {
        // Code 290 is the one onRequestPermissionsResult matches.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 290);
    }

    private void initViews() {
        passwordInput = binding.edtPassword;
        submitButton = binding.btnSubmit;
        toggleButton = binding.header.navBackButton;
        titleText = binding.header.titleText;
        bindListeners();
        // Submit starts disabled until the field holds text.
        ButtonStyles.styleButtonDisabled(submitButton, this);
        titleText.setText(getString(R.string.change_pwd_h));
        toggleButton.setVisibility(View.INVISIBLE);
    }


    /**
     * Handles result from current password validation and branches to success or error dialogs.
     */
    @Override
    public void onPasswordValidated(CardPinValidationResponse response) {
        // The dialog is dismissed before any branch, so it closes for every outcome, including the
        // exception path.
        dismissDialog();

        try {
            // A null response or response body throws and falls through to the generic alert in
            // the catch.
            BaseResponse baseResponse = response.response;
            String status = baseResponse.status;
            String errMsg = baseResponse.message;
            String errCode = baseResponse.responseCode;
            ErrorResponse errObj = baseResponse.errorResponse;
            // A success status is not enough on its own: validPassword must also read true,
            // ignoring case, before the next step opens. Otherwise the invalid-current-password
            // alert is shown.
            if ("success".equalsIgnoreCase(status)) {
                //load next screen
                if ("true".equalsIgnoreCase(response.response.validPassword)) {
                    navigateToNewPassword(null);
                } else {
                    showDialog(getString(R.string.alert), getString(R.string.change_pwd_invalid_current_pwd));
                }
            } else if (AppUtils.isLoginErrorCode(errCode)) {
                // Session errors are checked before codes 6131 and 6106.
                AppUtils.openSessionTimeOutScreen(this, null);
            } else if ("6131".equalsIgnoreCase(errCode)) {
                // When errorResponse is null, this branch shows nothing and the screen stays as it
                // is.
                if (errObj != null) {
                    String remainingAttemptsStr = errObj.remainingAttempts;
                    if (null != remainingAttemptsStr) {
                        showIncorrectPasswordDialog(remainingAttemptsStr);
                    } else {
                        showDialog(getString(R.string.alert), errMsg);
                    }
                }
            } else if ("6106".equalsIgnoreCase(errCode)) {
                if (errObj != null) {
                    // This branch passes remainingTime, not remainingAttempts, into the same-named
                    // local.
                    String remainingAttemptsStr = errObj.remainingTime;
                    if (null != remainingAttemptsStr) {
                        showLockedDialog(remainingAttemptsStr);
                    } else {
                        showDialog(getString(R.string.alert), errMsg);
                    }
                }
            } else {
                // Any other code shows the server's own message.
                showDialog(getString(R.string.alert), errMsg);
            }
        } catch (Exception e) {
            // Covers null fields anywhere in the reply by showing the generic unknown-error alert.
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    // ================== SESSION & IDENTITY ==================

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
        // In this step the single field holds the current password, so getCurrentPassword and
        // getNewPassword both return the same trimmed text.
        return passwordInput.getText().toString().trim();
    }

    @Override
    public void onPasswordChanged(Object item) {

    }

    // ================== VALIDATION ==================

    /**
     * Enables or disables the submit button based on whether the input is empty.
     */
    void validateInput() {
        // Reads the same field as getCurrentPassword.
        String newPwd = getNewPassword();
        int len = newPwd.length();

        // Only emptiness is checked, after trimming. Three spaces count as length 0 and keep
        // submit disabled, while any visible character enables it.
        if (len == 0) {
            ButtonStyles.styleButtonDisabled(submitButton, this);
        } else {
            ButtonStyles.styleLoginButtonEnabled(submitButton, this);
        }
    }

    /**
     * Checks whether CALL_PHONE permission is granted.
     */
    public boolean hasCallPermission() {
        // Runs the same permission check as callSupport, but against the application context.
        return androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }


    // ================== FLOW CONTROL ==================

    public void navigateToNewPassword(Object o) {
        Intent mIntent = new Intent(this, ChangePwdNewPwdActivity.class);
        // The verified current password is passed on under int_customer_password_prev; both later
        // steps read it from that extra.
        mIntent.putExtra("int_customer_password_prev", getNewPassword());
        // Request code 311 is the one onActivityResult matches when the next step returns.
        startActivityForResult(mIntent, 311);
    }

    @Override
    public String getNewPassword() {
        return passwordInput.getText().toString().trim();
    }

    // ================== ACTIVITY RESULT ==================

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies to request 311 that carry data are handled; a cancelled result
        // from the next step keeps this screen open.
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
                // Forwards the child's ac_load_activity so the target chosen later in the flow
                // reaches the screen that started this one.
                mIntent.putExtra("ac_load_activity", loadActivity);
                setResult(RESULT_OK, mIntent);
                finish();
            }
        }
    }

    // ================== LIFECYCLE ==================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChangePasswordStep1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter is assigned right after initViews, before any user input can enable
        // submit.
        initViews();
        presenter = new PasswordPresenter(this, logTag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    /**
     * Handles result for CALL_PHONE permission request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty grantResults array, which Android passes when the request is interrupted, takes
        // no action.
        if (requestCode == 290 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, initiate a call
                callSupport();
            } else {
                // Permission denied
                showSnackbar(getString(R.string.error_device_id_permission), 0);
            }
        }
    }

    @Override
    public android.content.Context getContext() {
        // The presenter receives this activity as its Context.
        return this;
    }
}
