/*
 * First step of a PIN change, where the user enters the current PIN and may start the forgot-PIN
 * path. The hidden input's edits enable the next button once four characters are typed, and show
 * the forgot-PIN button only while the input is empty. Next asks the presenter to validate the
 * PIN, and onCurrentPinValidated opens the new-PIN screen with the entered PIN or shows an error.
 * The forgot-PIN button requests an OTP, and onForgotPinRequested opens the OTP screen. A 6106
 * error shows a dialog whose choice 2 dials support, requesting CALL_PHONE first if needed.
 */
package com.syrovex.digital.payApp.ui.activity.settings;

import android.Manifest;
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.dto.CardPinValidationResponse;
import com.syrovex.digital.payApp.api.dto.CustomerDetailResponse;
import com.syrovex.digital.payApp.api.dto.CustomerSummaryResponse;
import com.syrovex.digital.payApp.api.dto.OtpTimerResponse;
import com.syrovex.digital.payApp.api.dto.ResetPinResponse;
import com.syrovex.digital.payApp.app.listener.ProfileView2;
import com.syrovex.digital.payApp.binding.ChangePinStep1Binding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.PinBoxController;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.request.CardPresenter;

public class ChangePinOldPinActivity extends BaseActivity implements ProfileView2, SensitiveParams, PinBoxController.Callback {

    private final String logTag = this.getClass().getSimpleName() + ": ";

    private ChangePinStep1Binding binding;

    private Button submitButton, helpButton;
    private ImageButton backButton;
    private TextView titleText;

    private EditText pinDigit1, pinDigit2, pinDigit3, pinDigit4, pinInput;

    /**
     * Sends the current-PIN validation and forgot-PIN OTP requests. Their replies come back
     * through onCurrentPinValidated and onForgotPinRequested.
     */
    private CardPresenter presenter;

    /**
     * Dials the fixed support number with ACTION_CALL. The platform needs CALL_PHONE for that
     * action, so without the grant this returns silently. Callers check or request the permission
     * first.
     */
    private void callSupportNumber() {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:0110000000"));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(callIntent);
    }

    /**
     * The close result that every earlier screen in the flow relays upward, finishing the whole
     * PIN change.
     */
    private void finishWithCloseResult() {
        Intent intent = new Intent();
        intent.putExtra("ac_st_name", "ac_close");
        intent.putExtra("ac_load_activity", "ac_hold_view_profile_activity");
        setResult(RESULT_OK, intent);
        finish();
    }

    private void bindListeners() {
        binding.btnNext.setOnClickListener(this::onNextClicked);
        binding.btnForgotPin.setOnClickListener(this::onForgotPinClicked);
        binding.navHeader.navBackButton.setOnClickListener(this::onBackClicked);
        binding.navHeader.navCloseButton.setOnClickListener(this::onCloseClicked);
        // Validation follows the hidden input, so the next and forgot-PIN buttons update after
        // every digit typed or deleted.
        binding.pinHiddenEditText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                validateOldPin();
            }
        });
    }

    private void showBlockedDialog(String message) {
        // The callback is empty, so closing the dialog just leaves the user here to retry.
        DialogFactory.showPinIncorrectDialog(this, message, (newValue, value) -> { });
    }

    private void onNextClicked(android.view.View view) {
        presenter.validateCurrentPin();
    }

    private void onForgotPinClicked(View view) {
        presenter.requestForgotPinOtp();
    }

    private void onBackClicked(View view) {
        showExitConfirm();
    }

    private void onCloseClicked(View view) {
        showExitConfirm();
    }

    /**
     * Only value 2 from the 6106 dialog leads to a call. If the permission is already granted it
     * dials at once; otherwise it asks, and onRequestPermissionsResult dials after a grant.
     */
    private void onPermissionDialogResult(int newValue, boolean value) {
        if (2 == newValue) {
            if (hasCallPermission()) {
                callSupportNumber();
            } else {
                requestCallPermission();
            }
        }
    }

    private void requestCallPermission() {
        // Request code 290 is the one onRequestPermissionsResult matches.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CALL_PHONE},
                290);
    }

    private void initViews() {
        pinDigit1 = binding.pinDigi1;
        pinDigit2 = binding.pinDigit2;
        pinDigit3 = binding.pinDigit3;
        pinDigit4 = binding.pinDigit4;
        pinInput = binding.pinHiddenEditText;
        submitButton = binding.btnNext;
        helpButton = binding.btnForgotPin;
        backButton = binding.navHeader.navBackButton;
        titleText = binding.navHeader.titleText;

        bindListeners();
        ButtonStyles.styleButtonDisabled(submitButton, this);

        titleText.setText(getString(R.string.change_pin_h));
        // The back button keeps its listener but is hidden, so the close button is the visible
        // exit.
        backButton.setVisibility(View.INVISIBLE);

        new PinBoxController(this, pinDigit1,pinDigit2,pinDigit3,pinDigit4,pinInput,null,false,this);
    }

    private void showExitConfirm() {
        DialogFactory.showExitConfirmation(this, new IntBooleanListener() {
            @Override
            public void onValueChanged(int newValue, boolean value) {
                if (newValue == 0) {
                    finishWithCloseResult();
                }
            }
        });
    }

    @Override
    public String getEnteredPin() {
        return pinDigit1.getText().toString().trim() +
                pinDigit2.getText().toString().trim() +
                pinDigit3.getText().toString().trim() +
                pinDigit4.getText().toString().trim();
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getJwtToken(this);
    }

    public String getCustomerUserId() {
        return AppUtils.getRegCustomerId(this);
    }

    void validateOldPin() {
        String pin = getEnteredPin();
        // The button is enabled at four or more characters, so "123" leaves it disabled and "1234"
        // enables it.
        if (pin.length() < 4) {
            ButtonStyles.styleButtonDisabled(submitButton, this);
        } else {
            ButtonStyles.styleLoginButtonEnabled(submitButton, this);
        }

        // The forgot-PIN button is visible only while nothing is typed, and hides as soon as the
        // first digit is entered.
        if (pin.length() > 0) {
            helpButton.setVisibility(View.INVISIBLE);
        } else {
            helpButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCurrentPinValidated(CardPinValidationResponse cardPinValidationResponse) {
        // Dismissed first, so the progress dialog never stays over the next screen or an error
        // dialog.
        dismissDialog();

        try {

            BaseResponse r = cardPinValidationResponse.response;
            final String status = r.status;
            final String message = r.message;
            final String errorCode = r.responseCode;
            ErrorResponse errorDetails = r.errorResponse;

            // With a "success" status, any validPin other than "true" (ignoring case), including
            // null, counts as a wrong PIN and keeps the user here.
            if ("success".equalsIgnoreCase(status)) {
                if ("true".equalsIgnoreCase(cardPinValidationResponse.response.validPin)) {
                    startNewPinActivity(null);
                } else {
                    showDialog(getString(R.string.alert), getString(R.string.change_pin_invalid_current_pin));
                }
            } else  if (AppUtils.isLoginErrorCode(errorCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else if ("6128".equalsIgnoreCase(errorCode)) {
                String remainingAttempts = errorDetails != null ? errorDetails.remainingAttempts : null;
                if (remainingAttempts != null) {
                    showBlockedDialog(remainingAttempts);
                } else {
                    showDialog(getString(R.string.alert), message);
                }
            } else if ("6106".equalsIgnoreCase(errorCode)) {
                String remainingTime = errorDetails != null ? errorDetails.remainingTime : null;
                if (remainingTime != null) {
                    showRetryDialog(remainingTime);
                } else {
                    showDialog(getString(R.string.alert), message);
                }
            } else {
                showDialog(getString(R.string.alert), message);
            }

        } catch (Exception e) {
            // Any exception in the field reads, such as a null response, ends in the generic
            // alert.
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    private void startOtpActivity(int onTimePeriod) {
        // The OTP timer period goes under "int_otp_enable_time_period". Request code 311 lets
        // onActivityResult see that screen's close result.
        Intent intent = new Intent(this, ForgotPinOtpConfActivity.class);
        intent.putExtra("int_otp_enable_time_period", onTimePeriod);
        startActivityForResult(intent, 311);
    }

    @Override
    public void call() {
    }
    /**
     * Response to the forgot-PIN OTP request. Success opens the OTP screen with timePeriod; 6106
     * is handled as in onCurrentPinValidated.
     */
    @Override
    public void onForgotPinRequested(OtpTimerResponse otpTimerResponse) {
        // Dismissed before branching, so the progress dialog never stays over the OTP screen or an
        // error dialog.
        dismissDialog();

        try {

            BaseResponse r = otpTimerResponse.response;
            final String status = r.status;
            final String message = r.message;
            final String errorCode = r.responseCode;
            ErrorResponse errorDetails = r.errorResponse;

            // The success branch reads otpTimerPeriod from the same response object. There is no
            // 6128 branch here, so that code falls through to the server message.
            if ("success".equalsIgnoreCase(status)) {
                startOtpActivity(otpTimerResponse.response.otpTimerPeriod);
            } else  if (AppUtils.isLoginErrorCode(errorCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else if ("6106".equalsIgnoreCase(errorCode)) {
                String remainingTime = errorDetails != null ? errorDetails.remainingTime : null;
                if (remainingTime != null) {
                    showRetryDialog(remainingTime);
                } else {
                    showDialog(getString(R.string.alert), message);
                }
            } else {
                showDialog(getString(R.string.alert), message);
            }

        } catch (Exception e) {
            // Any exception in the field reads, such as a null response, ends in the generic
            // alert.
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    private void showRetryDialog(String message) {
        // The dialog's choice is routed to onPermissionDialogResult, which handles the support
        // call.
        DialogFactory.showWalletBlockedDialog(this, message, (newValue, value) -> onPermissionDialogResult(newValue, value));
    }


    public boolean hasCallPermission() {
        // Checks the application context, which holds the same grant as the activity.
        return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public String getCurrentPin() {
        // On this screen the current PIN is the typed one, so getCurrentPin and getEnteredPin
        // return the same string.
        return getEnteredPin();
    }

    public void startNewPinActivity(Object o) {
        Intent intent = new Intent(this, ChangePinNewPinActivity.class);
        // The verified PIN is forwarded as "int_customer_pin_prev", which the next two screens
        // expose through getCurrentPin.
        intent.putExtra("int_customer_pin_prev", getEnteredPin());
        startActivityForResult(intent, 311);
    }

    @Override
    public void onForgotPinConfirmed(ResetPinResponse resetPinResponse) {
        // not required
    }

    @Override
    public void onForgotPinOtpVerified(CustomerSummaryResponse customerSummaryResponse) {
        // not required
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 311 && resultCode == RESULT_OK && data != null) {
            Logger.log("I", "onActivityResult +++++++++ " + logTag);
            Logger.log("I", "requestCode :" + requestCode);
            Logger.log("I", "resultCode  :" + resultCode);
            final String statusName = data.getStringExtra("ac_st_name");
            final String loadActivity = data.getStringExtra("ac_load_activity");
            Logger.log("I", "loadActivity:" + loadActivity);
            Logger.log("I", "statusName  :" + statusName);

            // A close result is relayed and finishes this screen, unless loadActivity is
            // "ac_hold_reset_pin_activity", in which case this screen stays open. A null
            // loadActivity does not match that value, so it is relayed.
            if ("ac_close".equalsIgnoreCase(statusName) && !"ac_hold_reset_pin_activity".equalsIgnoreCase(loadActivity)) {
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
        binding = ChangePinStep1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        presenter = new CardPresenter(this, logTag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 290 with a non-empty grantResults is handled; an empty array, as from an
        // interrupted request, does nothing. A grant dials immediately, and a denial shows a
        // snackbar.
        if (requestCode == 290 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callSupportNumber();
            } else {
                showSnackbar(getString(R.string.error_device_id_permission), 0);
            }
        }
    }

    @Override
    public void onPinChanged(Object object) {
        // not required
    }

    @Override
    public void onForgotPinOtpResent(CustomerDetailResponse customerDetailResponse) {
        // not required
    }

    @Override
    public String getOtp() {
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
