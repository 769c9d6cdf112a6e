/*
 * Checks that the user re-enters the same PIN chosen on the previous screen, then submits it
 * through CardPresenter. validatePin compares the concatenated boxes with the "int_customer_pin"
 * extra after each change to the hidden input, and enables submit only on an exact match.
 * Depending on the server reply, onForgotPinConfirmed opens ForgotPinSuccessfulActivity, sends the
 * user to the session timeout screen, or shows one of several dialogs. One of those dialogs can
 * lead to a phone call, which runs through a CALL_PHONE permission check and request. An
 * "ac_close" reply from the success screen is forwarded to the caller, while back and close here
 * finish with no result.
 */
package com.syrovex.digital.payApp.ui.activity.settings;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.ChangePinStep3Binding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.PinBoxController;
import com.syrovex.digital.payApp.app.listener.ProfileView2;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.dto.CardPinValidationResponse;
import com.syrovex.digital.payApp.api.dto.CustomerDetailResponse;
import com.syrovex.digital.payApp.api.dto.CustomerSummaryResponse;
import com.syrovex.digital.payApp.api.dto.OtpTimerResponse;
import com.syrovex.digital.payApp.api.dto.ResetPinResponse;
import com.syrovex.digital.payApp.request.CardPresenter;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

/**
 * Confirmation step where the user types the new PIN again. Submission goes through the presenter,
 * and the outcome arrives in onForgotPinConfirmed.
 */
public class ForgotPinNewPinConfActivity extends BaseActivity implements
        ProfileView2, SensitiveParams, PinBoxController.Callback {


    private final String logTag = this.getClass().getSimpleName() + ": ";
    private ChangePinStep3Binding binding;

    private TextView titleText;
    private ImageButton backButton;
    private ImageButton helpButton;

    private EditText pinBox1, pinBox2, pinBox3, pinBox4, hiddenPinInput;


    private Button submitButton;
    private TextView pinErrorText1, pinErrorText2;

    private String previousPin;
    /**
     * Holds the PIN chosen on the previous screen. validatePin calls equals on it, so it has to be
     * set whenever the hidden input changes.
     */
    private String newPin;
    /**
     * Kept in a field so the submit button can call submitNewPin.
     */
    private CardPresenter pinPresenter;

    private void setUpListeners() {
        binding.nextButton.setOnClickListener(this::onSubmitClicked);
        binding.navHeader.navBackButton.setOnClickListener(this::onBackClicked);
        binding.navHeader.navCloseButton.setOnClickListener(this::onCloseClicked);

        binding.hiddenPinInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                validatePin();
            }
        });
    }

    /**
     * Starts the request; the reply comes back through onForgotPinConfirmed.
     */
    private void onSubmitClicked(View v) {
        pinPresenter.submitNewPin();
    }

    /**
     * Finishes without setResult, so ForgotPinNewPinActivity gets no data and stays open for a new
     * PIN.
     */
    private void onBackClicked(View v) {
        finish();
    }

    private void onCloseClicked(View v) {
        finish();
    }

    /**
     * This is the callback passed to the retry dialog, and only code 2 is acted on. If CALL_PHONE
     * is already granted it dials at once. Otherwise it asks for the permission, and
     * onRequestPermissionsResult carries on from there. The boolean argument is not read.
     */
    private void onCallPermissionResult(int requestCode, boolean isPermissionSuccess) {
        if (requestCode == 2) {
            if (hasCallPermission()) {
                openDialer();
            } else {
                requestCallPermission();
            }
        }
    }

    /**
     * ACTION_CALL starts the call straight away and needs CALL_PHONE at runtime. The check right
     * before startActivity returns quietly rather than letting the start fail with a
     * SecurityException.
     */
    private void openDialer() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + "0123456789"));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    private void initViews() {
        pinBox1 = binding.pinDigi1;
        pinBox2 = binding.pinDigit2;
        pinBox3 = binding.pinDigit3;
        pinBox4 = binding.pinDigit4;
        hiddenPinInput = binding.hiddenPinInput;
        pinErrorText1 = binding.passwordError;
        pinErrorText2 = binding.passwordForceError;
        submitButton = binding.nextButton;
        backButton = binding.navHeader.navBackButton;
        helpButton = binding.navHeader.navCloseButton;
        titleText = binding.navHeader.titleText;

        setUpListeners();
        ButtonStyles.styleButtonDisabled(submitButton, this);
        titleText.setText(getString(R.string.forgot_pin_h));
        backButton.setVisibility(View.VISIBLE);
        helpButton.setVisibility(View.INVISIBLE);
        // Both labels start hidden but keep their space. Only the first is used, re-labelled with
        // the mismatch message, and this screen never shows the second.
        pinErrorText1.setVisibility(View.INVISIBLE);
        pinErrorText2.setVisibility(View.INVISIBLE);
        pinErrorText1.setText(getString(R.string.error_pin_miss_match));


        new PinBoxController(this, pinBox1, pinBox2, pinBox3, pinBox4, hiddenPinInput, null, false, this);
    }

    @Override
    public String getEnteredPin() {
        return (pinBox1.getText().toString().trim() + pinBox2.getText().toString().trim() +
                pinBox3.getText().toString().trim() + pinBox4.getText().toString().trim());
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    /**
     * Take newPin "4821". Typing "48" shows the mismatch label and keeps submit disabled. "4821"
     * hides it and enables submit. Clearing all boxes gives "", which hides the label and disables
     * submit. The label is reset to hidden first so each call starts from a clean state. The
     * comparison is exact and case-sensitive.
     */
    void validatePin() {

        String pinText = this.getEnteredPin();
        pinErrorText1.setVisibility(View.INVISIBLE);
        if (pinText.length() == 0) {
            ButtonStyles.styleButtonDisabled(submitButton, this);
        } else {
            if (!newPin.equals(pinText)) {
                pinErrorText1.setVisibility(View.VISIBLE);
                ButtonStyles.styleButtonDisabled(submitButton, this);
            } else {
                ButtonStyles.styleLoginButtonEnabled(submitButton, this);
            }
        }

        Logger.log("I", logTag + "---------------");
    }

    @Override
    public String getCurrentPin() {
        return previousPin;
    }


    /**
     * Checked against the application context, which reports the same grant state as this
     * activity.
     */
    public boolean hasCallPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Request code 290 is the one onRequestPermissionsResult looks for.
     */
    private void requestCallPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE},
                290);
    }

    /**
     * The dialog gets the remaining-time text and calls onCallPermissionResult back.
     */
    private void showRetryDialog(String s) {
        DialogFactory.showWalletBlockedDialog(ForgotPinNewPinConfActivity.this, s, this::onCallPermissionResult);
    }

    /**
     * Index 0 closes this screen; any other index leaves it open.
     */
    private void showLimitDialog() {
        DialogFactory.showLastPinErrorDialog(ForgotPinNewPinConfActivity.this, (i, b) -> {
            if (0 == i) {
                closeScreen();
            }
        });
    }

    private void closeScreen() {
        finish();
    }

    @Override
    public void onCurrentPinValidated(CardPinValidationResponse base) {

    }

    @Override
    public void onForgotPinRequested(OtpTimerResponse avatarResponse) {

    }

    /**
     * dismissDialog runs before any branch. The branches run in order: a "success" status wins
     * over any code, then AppUtils.isLoginErrorCode, then codes 6118 and 6106. Anything else shows
     * the server message. For 6106 the retry dialog needs errorResponse.remainingTime, and without
     * it the plain alert is used.
     */
    @Override
    public void onForgotPinConfirmed(ResetPinResponse statsResponse) {


        dismissDialog();
        try {

            BaseResponse response = statsResponse.response;
            String statusName = response.status;
            String msg = response.message;
            String responseCode = response.responseCode;
            ErrorResponse errorResponse = response.errorResponse;

            if ("success".equalsIgnoreCase(statusName)) {
                openSuccessScreen(null);
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else if ("6118".equalsIgnoreCase(responseCode)) {
                showLimitDialog();
            } else if ("6106".equalsIgnoreCase(responseCode)) {
                // errorResponse may be null, so remainingTime is only read through this guard.
                String remainingTime = errorResponse != null ? errorResponse.remainingTime : null;
                if (remainingTime != null) {
                    showRetryDialog(remainingTime);
                } else {
                    showDialog(getString(R.string.alert), msg);
                }
            } else {
                showDialog(getString(R.string.alert), msg);
            }

        } catch (Exception e) {
            // Any failure while reading the response lands here and shows the generic alert, for
            // example a null response.
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onForgotPinOtpVerified(CustomerSummaryResponse linksResponse) {

    }

    @Override
    public void onPinChanged(Object linksResponse) {

    }

    @Override
    public void onForgotPinOtpResent(CustomerDetailResponse badgesResponse) {

    }

    @Override
    public void call() {

    }

    @Override
    public String getOtp() {
        return null;
    }

    /**
     * The argument is unused. 311 is the same request code the other forgot-PIN screens use, and
     * onActivityResult below handles it.
     */
    public void openSuccessScreen(Object myLicenseResponse) {
        Intent intent = new Intent(this, ForgotPinSuccessfulActivity.class);

        startActivityForResult(intent, 311);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 311 && resultCode == Activity.RESULT_OK && data != null) {
            Logger.log("I", "onActivityResult +++++++++ " + logTag);
            Logger.log("I", "requestCode :" + requestCode);
            Logger.log("I", "resultCode  :" + resultCode);

            String statusName = data.getStringExtra("ac_st_name");
            String loadActivity = data.getStringExtra("ac_load_activity");

            Logger.log("I", "loadActivity:" + loadActivity);
            Logger.log("I", "statusName  :" + statusName);

            // Passes the close on with the same ac_load_activity, so ForgotPinNewPinActivity can
            // forward it further.
            if ("ac_close".equalsIgnoreCase(statusName)) {
                Intent intent = new Intent();
                intent.putExtra("ac_st_name", "ac_close");
                intent.putExtra("ac_load_activity", loadActivity);
                setResult(Activity.RESULT_OK, intent);
                finish();
                return;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChangePinStep3Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Stays null when the extra is absent; only getCurrentPin returns it.
        previousPin = getIntent().getStringExtra("int_customer_pin_prev");
        // Read before initViews, so it is set before the watcher that compares against it can run.
        newPin = getIntent().getStringExtra("int_customer_pin");
        initViews();
        pinPresenter = new CardPresenter(this, logTag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults means the request was interrupted, and nothing happens then. Only
        // the first entry is read, since one permission was requested. A denial shows a snackbar
        // with error_device_id_permission instead of dialing.
        if (requestCode == 290 && grantResults.length > 0) {
            boolean isPermissionSuccess = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
            if (isPermissionSuccess) {
                openDialer();
            } else {
                showSnackbar(getString(R.string.error_device_id_permission), 0);
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
