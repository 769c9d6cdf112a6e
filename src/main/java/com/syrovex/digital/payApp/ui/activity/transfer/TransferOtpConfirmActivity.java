/*
 * Collects a four-digit transfer OTP, runs an OTP expiry countdown and a resend cooldown, and
 * submits the transfer through call() once all four digits are present. onCreate reads the
 * initiate response and payee details from Gson JSON intent extras, along with the timing extras,
 * and then bindViews wires the views and an OtpBoxController and starts both timers. The activity
 * is the view that PaymentRequests reads request values from (getTransactionId, getBankId,
 * getTransferOtp and the other getters), and it receives results in onProceedTransferResponse and
 * onResendTransferOtpResponse. Response codes lead to a success or fail screen (request 311), a
 * session-timeout screen, or dialogs that can place a support call needing CALL_PHONE permission
 * (request 290). If the result screen returns status "ac_close", that result is passed up to this
 * activity's caller.
 */
package com.syrovex.digital.payApp.ui.activity.transfer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryDetails;
import com.syrovex.digital.payApp.transfer.BeneficiaryListResponse;
import com.syrovex.digital.payApp.transfer.OtpTimerResponse;
import com.syrovex.digital.payApp.transfer.TransferDetail;
import com.syrovex.digital.payApp.transfer.TransferExecuteResponse;
import com.syrovex.digital.payApp.transfer.TransferExecuteResponse.TransferExecuteResponseBody;
import com.syrovex.digital.payApp.transfer.TransferLimitResponse;
import com.syrovex.digital.payApp.transfer.TransferOtpResponse;
import com.syrovex.digital.payApp.transfer.TransferResponse;
import com.syrovex.digital.payApp.transfer.TransferResponse.TransferResultBody;
import com.syrovex.digital.payApp.binding.TransferOtpConfirmBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.OtpBoxController;
import com.syrovex.digital.payApp.app.listener.PassengerView;
import com.syrovex.digital.payApp.request.PaymentRequests;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.ContactChannel;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.onboard.LoginActivity;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TransferOtpConfirmActivity extends BaseActivity implements PassengerView, SensitiveParams,
        OtpBoxController.Callback {

    /**
     * Inflated in onCreate and set to null in onDestroy.
     */
    private TransferOtpConfirmBinding binding;

    EditText otpDigit1;
    EditText otpDigit2;
    EditText otpDigit3;
    EditText otpDigit4;
    EditText otpHiddenInput;
    Button resendButton;
    TextView resendTimerText;
    TextView resendTimerLabel;
    TextView otpDescriptionText;
    TextView callSupportButton;
    TextView hotlineLabel;
    TextView secondaryLabel;
    ImageButton callButton;
    ImageButton backButton;

    /**
     * Shows the remaining OTP validity. It is set to null whenever it is cancelled, so later
     * cancel calls skip it.
     */
    private CountDownTimer expireTimer;
    /**
     * Keeps the resend button disabled until it finishes. Like expireTimer, it is set to null on
     * cancel.
     */
    private CountDownTimer resendTimer;
    /**
     * Minutes from the intent or server multiplied by 60000. The default extra of 1 minute gives
     * 60000.
     */
    long otpExpireMillis = 0;
    /**
     * Seconds multiplied by 1000. The default extra of 30 seconds gives 30000.
     */
    long resendIntervalMillis = 0;
    /**
     * elapsedRealtime of the last resend tap that was accepted, used for the two-second tap
     * filter.
     */
    private long lastClickMillis = 0;
    /**
     * True while the resend cooldown runs. onResendClicked uses it to choose between a resend
     * request and the wait tooltip.
     */
    boolean resendDisabled = false;
    /**
     * Latest text from the resend countdown. It is cleared when the countdown finishes, and
     * showResendTooltip shows nothing while it is empty.
     */
    String resendCountdownText = "";
    /**
     * Built with this activity as its view, so its requests call back into the getters and
     * response methods below.
     */
    private PaymentRequests otpController;
    private TransferResultBody transferInitiateResponse;
    /**
     * Taken from the initiate response's transfer. It is attached to the failure response passed
     * to the fail screen.
     */
    private TransferDetail sourceAccount;
    private BeneficiaryDetails payeeDetails;
    /**
     * ContactChannel.MOBILE's name when a phone-number extra was passed, otherwise an empty
     * string. It decides whether the phone appears in the description text.
     */
    private String otpSendMode;
    private final String logTag = this.getClass().getSimpleName() + ": ";
    private String phoneNumber;
    /**
     * Set to true for the blocked codes 6106 and 12313 and to false for 12309. When true, dialing
     * support also clears the session and opens login.
     */
    private boolean callSupportPending = false;

    /**
     * The dialog's button result is handled by onCallDialogResult, which can dial support or log
     * out.
     */
    private void showCallSupportDialog(String message) {
        DialogFactory.showAccountBlockedDialog(this, message, this::onCallDialogResult);
    }

    /**
     * Dials at once if CALL_PHONE is already granted. Otherwise it requests the permission, and a
     * grant is handled in onRequestPermissionsResult, which dials.
     */
    private void onCallSupportClicked() {
        if (hasCallPermission()) {
            dialCustomerSupport();
        } else {
            requestCallPermission();
        }
    }

    /**
     * ACTION_CALL places the call directly rather than opening the dialer, so it needs CALL_PHONE.
     * Without the permission the method returns silently, before it can navigate to login.
     */
    private void dialCustomerSupport() {
        Logger.log("I", "Call customer support---");
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:0110000000"));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
        // For a blocked account the user is signed out once the call starts, so returning to the
        // app lands on login.
        if (callSupportPending) {
            navigateToLogin();
        }
    }

    /**
     * Clearing the hidden input also fires its TextWatcher, which only re-reads the OTP and does
     * not submit.
     */
    private void clearOtpFields() {
        otpDigit1.setText("");
        otpDigit2.setText("");
        otpDigit3.setText("");
        otpDigit4.setText("");
        otpHiddenInput.setText("");
    }

    /**
     * Disables resend and shows the timer views, then starts both countdowns from the current
     * durations. Callers must cancel any running timers first, as handleOtpTimerResponse does, or
     * two timers would write to the same views.
     */
    private void startOtpTimers() {
        resendDisabled = true;
        ButtonStyles.styleOtpResendDisabled(resendButton, this);
        resendTimerText.setVisibility(View.VISIBLE);
        resendTimerLabel.setVisibility(View.VISIBLE);

        // A 5 ms tick interval means the text is recomputed many times per second rather than once
        // per second.
        expireTimer = new CountDownTimer(otpExpireMillis, 5) {
            @Override
            public void onFinish() {
                // Only the expiry display is cleared here. Resend is re-enabled by the resend
                // timer's own onFinish.
                resendTimerText.setText("");
                resendTimerLabel.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                String timeText;
                // The format depends on the total duration, not the time left. For 120000 total
                // with 95000 left, toMinutes gives 1 and 95 - 60 gives 35, so the text is "1 min
                // 35 secs". Near the end the same timer shows "0 min 40 secs", while a 45000 timer
                // shows "40 secs".
                if (otpExpireMillis > 60000) {
                    timeText = String.format(Locale.ENGLISH, "%d min %02d secs",
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                                    - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
                                    .toMinutes(millisUntilFinished)));
                } else {
                    timeText = String.format(Locale.ENGLISH, "%02d secs",
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                                    - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
                                    .toMinutes(millisUntilFinished)));
                }
                resendTimerText.setText(timeText);
            }
        }.start();

        // On each tick this timer stores the countdown text for the tooltip and re-applies the
        // disabled style. onFinish clears the text and enables resend.
        resendTimer = new CountDownTimer(resendIntervalMillis, 5) {
            @Override
            public void onFinish() {
                resendCountdownText = "";
                if (resendButton != null) {
                    resendDisabled = false;
                    ButtonStyles.styleRefreshPinEnabled(resendButton, TransferOtpConfirmActivity.this);
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The same format rule applies to the resend duration. For 30000 total with 12400
                // left, the text is "12 secs".
                if (resendIntervalMillis > 60000) {
                    resendCountdownText = String.format(Locale.ENGLISH, "%d min %02d secs",
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                                    - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
                                    .toMinutes(millisUntilFinished)));
                } else {
                    resendCountdownText = String.format(Locale.ENGLISH, "%02d secs",
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                                    - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
                                    .toMinutes(millisUntilFinished)));
                }
                if (resendButton != null) {
                    resendDisabled = true;
                    ButtonStyles.styleOtpResendDisabled(resendButton, TransferOtpConfirmActivity.this);
                }
            }
        }.start();
    }

    /**
     * Null input or non-numeric text makes Long.parseLong throw, which gives 0. Callers treat 0 as
     * "keep the current value".
     */
    private Long parseLongOrZero(String value) {
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            return 0L;
        }
    }

    private void requestResendOtp() {
        // The result arrives in onResendTransferOtpResponse.
        otpController.resendTransferOtp();
    }

    private void showSupportCallPrompt(String message) {
        // The result goes to onCallPermissionDialogResult, which only offers dialing, so the user
        // stays on this screen to retry the OTP.
        DialogFactory.showInvalidOtpDialog(this, message, this::onCallPermissionDialogResult);
    }

    /**
     * Button 2 dials support, asking for permission first if needed. Button 0 signs the user out.
     * Any other id does nothing and leaves the dialog's outcome to the dialog itself.
     */
    private void onCallDialogResult(int buttonId, boolean stayHere) {
        if (2 == buttonId) {
            if (hasCallPermission()) {
                dialCustomerSupport();
            } else {
                requestCallPermission();
            }
        }
        if (buttonId == 0) {
            navigateToLogin();
        }
    }

    /**
     * Unlike onCallDialogResult, there is no logout branch here.
     */
    private void onCallPermissionDialogResult(int buttonId, boolean stayHere) {
        if (2 == buttonId) {
            if (hasCallPermission()) {
                dialCustomerSupport();
            } else {
                requestCallPermission();
            }
        }
    }

    private void onCloseClicked(View view) {
        closeScreen();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onResendClicked(View view) {
        // Ignore repeated taps within two seconds
        if (SystemClock.elapsedRealtime() - lastClickMillis < 2000) {
            return;
        }
        // Only accepted taps update the timestamp. With taps every 1.5 s starting at 10000, the
        // tap at 11500 is dropped and the one at 13000 is accepted, being 3000 ms after the last
        // accepted tap.
        lastClickMillis = SystemClock.elapsedRealtime();
        if (!resendDisabled) {
            Logger.log("I", "isResendButtonDisabled: " + resendDisabled);
            requestResendOtp();
        } else {
            // During the cooldown the user gets a tooltip with the remaining wait instead of a
            // request.
            showResendTooltip();
        }
    }

    private void onSupportClicked(View view) {
        onCallSupportClicked();
    }

    /**
     * This only reads the digits. Submission happens through call().
     */
    void onOtpTextChanged() {
        getTransferOtp();
    }

    private void navigateToLogin() {
        // The session is cleared before LoginActivity starts, and this screen then finishes.
        AppUtils.clearUserSession(this);
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Cancels and clears both timers. Calling it again does nothing, since the fields are then
     * null.
     */
    private void cancelTimers() {
        if (expireTimer != null) {
            expireTimer.cancel();
            expireTimer = null;
        }

        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }
    }

    private void closeScreen() {
        // Stop the expiry timer before closing
        if (expireTimer != null) {
            expireTimer.cancel();
            expireTimer = null;
        }
        finish();
    }

    /**
     * The server sends the resend interval in seconds and the expiry in minutes. For "45" and "3"
     * the durations become 45000 and 180000. A value of "0" or an unparseable value leaves the
     * previous duration in place.
     */
    private void handleOtpTimerResponse(OtpTimerResponse timerResponse) {
        Long resendIntervalSeconds = parseLongOrZero(timerResponse.response.resendInterval);
        Long expireIntervalMinutes = parseLongOrZero(timerResponse.response.expireInterval);

        if (resendIntervalSeconds > 0) {
            resendIntervalMillis = resendIntervalSeconds * 1000;
        }
        if (expireIntervalMinutes > 0) {
            otpExpireMillis = expireIntervalMinutes * 60000;
        }

        // Resets the input and the expiry display, and stops both old timers before startOtpTimers
        // starts new ones, so only one pair ever updates the views.
        clearOtpFields();
        resendTimerText.setText("");
        resendTimerLabel.setVisibility(View.INVISIBLE);
        if (expireTimer != null) {
            expireTimer.cancel();
            expireTimer = null;
        }
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }

        startOtpTimers();
    }

    private void requestCallPermission() {
        // Request code 290 must match the check in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 290);
    }

    /**
     * Must run after onCreate has parsed the extras, because it reads otpSendMode, phoneNumber and
     * both durations, and it ends by starting the timers.
     */
    private void bindViews() {
        otpDigit1 = binding.otpDigit1;
        otpDigit2 = binding.otpDigit2;
        otpDigit3 = binding.otpDigit3;
        otpDigit4 = binding.otpDigit4;
        otpHiddenInput = binding.otpHiddenInput;
        resendButton = binding.resendButton;
        resendTimerText = binding.resendTimerText;
        resendTimerLabel = binding.resendTimerLabel;
        otpDescriptionText = binding.otpDescriptionText;
        callSupportButton = binding.callSupportButton;
        // hotlineLabel is the same view as callSupportButton, so the setText below changes the
        // support button's text.
        hotlineLabel = callSupportButton;
        callButton = binding.navHeader.directPayCallButton;
        backButton = binding.navHeader.navBackButton;
        secondaryLabel = binding.navHeader.shareButton;
        secondaryLabel.setVisibility(View.GONE);
        callButton.setVisibility(View.GONE);
        hotlineLabel.setText(getString(R.string.inquiries_hot_line_assitance));

        callButton.setOnClickListener(v -> onCloseClicked(v));
        backButton.setOnClickListener(v -> onBackClicked(v));
        resendButton.setOnClickListener(v -> onResendClicked(v));
        callSupportButton.setOnClickListener(v -> onSupportClicked(v));

        // The controller gets the four digit fields, the hidden input and this activity as its
        // callback. The instance is not kept in a field.
        new OtpBoxController(
                this,
                otpDigit1,
                otpDigit2,
                otpDigit3,
                otpDigit4,
                otpHiddenInput,
                null,
                false,
                this
        );

        resendTimerText.setText("");
        resendTimerLabel.setVisibility(View.INVISIBLE);
        String phoneDisplay = "";
        String emailDisplay = "";
        String bankDisplay = "";
        // Only the phone number is filled in, and only in mobile mode. The email and bank
        // arguments to the format string stay empty.
        if (ContactChannel.MOBILE.name().equalsIgnoreCase(otpSendMode)) {
            phoneDisplay = AppUtils.formatPhone10(phoneNumber);
        }
        String otpMessage = String.format(getString(R.string.str_otp_verification_des), phoneDisplay, emailDisplay, bankDisplay);

        otpHiddenInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onOtpTextChanged();
            }
        });
        otpDescriptionText.setText(otpMessage);
        // Focus starts on the first digit, so the keyboard targets the OTP boxes.
        otpDigit1.requestFocus();
        startOtpTimers();
    }

    private void showResendTooltip() {
        if (resendIntervalMillis > 60000) {
            String.format(Locale.ENGLISH, "%d min %02d sec",
                    TimeUnit.MILLISECONDS.toMinutes(resendIntervalMillis),
                    TimeUnit.MILLISECONDS.toSeconds(resendIntervalMillis)
                            - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
                            .toMinutes(resendIntervalMillis)));
        } else {
            String.format(Locale.ENGLISH, "%02d sec",
                    TimeUnit.MILLISECONDS.toSeconds(resendIntervalMillis)
                            - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
                            .toMinutes(resendIntervalMillis)));
        }
        // The text is non-empty only after the resend timer has ticked and before it has finished,
        // so the tooltip always quotes the live countdown. It appears below the resend button and
        // dismisses itself after 3.5 seconds.
        if (!TextUtils.isEmpty(resendCountdownText)) {
            String waitMessage = String.format(getString(R.string.otp_please_wait_to_resend_code), resendCountdownText);
            getContext();
            Balloon.Builder builder = new Balloon.Builder(this);
            builder.setArrowSize(10);
            builder.setArrowOrientation(ArrowOrientation.TOP);
            builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR);
            builder.setArrowPosition(0.2F);
            builder.setHeight(Integer.MIN_VALUE);
            builder.setTextSize(15.0F);
            builder.setCornerRadius(8.0F);
            builder.setAlpha(0.9F);
            builder.setText(waitMessage);
            builder.setMarginLeft(20);
            getContext();
            builder.setTextColor(ContextCompat.getColor(this, R.color.colorOtpToolTip));
            builder.setPaddingTop(12);
            builder.setPaddingBottom(15);
            builder.setPaddingLeft(10);
            builder.setPaddingRight(13);
            builder.setAutoDismissDuration(3500L);
            builder.setBalloonAnimation(BalloonAnimation.OVERSHOOT);
            getContext();
            builder.setBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite));
            builder.build().showAlignBottom(resendButton);
        }
    }

    @Override
    public String getTransactionId() {
        // The proceed request reads the transaction id here, as on the confirm screen. "-1" is
        // returned only when there is no initiate response at all.
        if (transferInitiateResponse != null) {
            return "" + transferInitiateResponse.transactionId;
        }
        return "-1";
    }

    @Override
    public String getBankId() {
        // The proceed request reads the bank id here and parses it as a number.
        if (payeeDetails != null && payeeDetails.bank != null && payeeDetails.bank.bankId != null) {
            return payeeDetails.bank.bankId;
        }
        return "-1";
    }

    /**
     * Values this screen does not hold return null. The only requests made from here are
     * resendTransferOtp and proceedTransfer.
     */
    @Override
    public String getPinType() {
        return null;
    }

    @Override
    public String getAuthToken() {
        // The token is read from AppUtils on every call, so each request gets the current stored
        // value.
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getTransferType() {
        return null;
    }

    @Override
    public String getAppDeviceId() {
        // The device id sent is the registered customer id.
        return AppUtils.getRegCustomerId(this);
    }

    @Override
    public String getAccountName() {
        if (payeeDetails != null) {
            return payeeDetails.accountName;
        }
        return null;
    }

    @Override
    public String getBeneficiaryRemarks() {
        return null;
    }

    @Override
    public String getToAccountNo() {
        return null;
    }

    @Override
    public String getNetAmount() {
        return null;
    }

    @Override
    public String getTransferId() {
        // The transfer id comes from the initiate response's transfer object.
        if (sourceAccount != null) {
            return sourceAccount.transferId;
        }
        return null;
    }

    @Override
    public String getToPaymentOptionId() {
        return null;
    }

    @Override
    public String getTransferRoutingType() {
        if (transferInitiateResponse != null) {
            return transferInitiateResponse.transferRoutingType;
        }
        return null;
    }

    @Override
    public String getMobileNumber() {
        if (payeeDetails != null) {
            return payeeDetails.mobileNumber;
        }
        return null;
    }

    /**
     * Checked in this order: a payee marked skipCheckIn "Y" (any case) gets null, then the source
     * transfer's beneficiary id is used, then the payee's checkInTime. Null is returned when
     * neither object is present.
     */
    @Override
    public String getBeneficiaryId() {
        if (payeeDetails != null && "Y".equalsIgnoreCase(payeeDetails.skipCheckIn)) {
            return null;
        }
        if (sourceAccount != null && sourceAccount.beneficiary != null) {
            return "" + sourceAccount.beneficiary.beneficiaryId;
        }
        if (payeeDetails != null) {
            return "" + payeeDetails.checkInTime;
        }
        return null;
    }

    @Override
    public String getFromPaymentOptionId() {
        return null;
    }

    @Override
    public String getEmail() {
        if (payeeDetails != null) {
            return payeeDetails.email;
        }
        return null;
    }

    @Override
    public String getPin() {
        return null;
    }

    @Override
    public String getSenderRemarks() {
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Submits only when the combined OTP is exactly four characters. Because each field is
     * trimmed, digits "1", "2", " " and "4" give "124", and no request is sent.
     */
    @Override
    public void call() {
        if (getTransferOtp().length() == 4) {
            otpController.proceedTransfer();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public String getTransferOtp() {
        // Concatenated in box order, so the first box holds the leading digit.
        String otp1 = otpDigit1.getText().toString().trim();
        String otp2 = otpDigit2.getText().toString().trim();
        String otp3 = otpDigit3.getText().toString().trim();
        String otp4 = otpDigit4.getText().toString().trim();
        return otp1 + otp2 + otp3 + otp4;
    }

    /**
     * These result callbacks do nothing on this screen, because it only makes the proceed and
     * resend requests.
     */
    @Override
    public void onOwnAccountListResponse(BeneficiaryListResponse response) {
    }

    @Override
    public void onTransferLimitResponse(TransferLimitResponse response) {
    }

    @Override
    public void onTransferResponse(TransferResponse response) {
    }

    @Override
    public void onConfirmPinResponse(TransferOtpResponse response) {
    }

    /**
     * Dismisses the progress dialog and then branches on responseCode. Any exception in the
     * branches, including a null response body, ends in the generic unknown-error dialog.
     */
    @Override
    public void onProceedTransferResponse(TransferExecuteResponse response) {
        dismissDialog();
        try {
            String statusMessage = response.response.message;
            String statusCode = response.response.responseCode;
            // "00" opens the success screen with the full response body.
            if ("00".equalsIgnoreCase(statusCode)) {
                openSuccessScreen(response.response);
            } else if (AppUtils.isLoginErrorCode(statusCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else if (AppUtils.isLoginErrorCode(statusCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else if ("12309".equalsIgnoreCase(statusCode)) {
                if (response.response != null && response.response.errorResponse != null) {
                    callSupportPending = false;
                    clearOtpFields();
                    showSupportCallPrompt(response.response.errorResponse.remainingAttempts);
                } else {
                    clearOtpFields();
                    showDialog(getString(R.string.alert), statusMessage);
                }
            } else if (("6106".equalsIgnoreCase(statusCode) || "12313".equalsIgnoreCase(statusCode))) {
                if (response.response != null && response.response.errorResponse != null) {
                    callSupportPending = true;
                    clearOtpFields();
                    showCallSupportDialog(response.response.errorResponse.blockedMessage);
                } else {
                    clearOtpFields();
                    DialogFactory.showGenericDialog(
                            this,
                            getString(R.string.alert),
                            statusMessage,
                            new IntBooleanListener() {
                                @Override
                                public void onValueChanged(int buttonId, boolean stayHere) {
                                    navigateToLogin();
                                }
                            }
                    );
                }
            } else if ("12816".equalsIgnoreCase(statusCode)) {
                // For 12816 both countdowns stop and nothing else is shown, so the screen stays
                // open.
                cancelTimers();
            } else {
                // Any other code opens the fail screen.
                openFailScreen(response.response);
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    private void openFailScreen(TransferExecuteResponseBody response) {
        // The source transfer is attached before serializing, so the fail screen gets the transfer
        // details along with the response.
        response.transfer = sourceAccount;
        Intent intent = new Intent(TransferOtpConfirmActivity.this,
                TransferFailActivity.class);
        // The payee extra uses the same key onCreate reads. Both result screens use request code
        // 311, which onActivityResult checks.
        intent.putExtra("inten_transfer_proceed_resp_obj", new Gson().toJson(response));
        if (payeeDetails != null) {
            intent.putExtra("inten_payee_details_obj", new Gson().toJson(payeeDetails));
        }
        startActivityForResult(intent, 311);
    }

    private void openSuccessScreen(TransferExecuteResponseBody response) {
        Intent intent = new Intent(TransferOtpConfirmActivity.this,
                TransferSuccessActivity.class);
        intent.putExtra("inten_transfer_proceed_resp_obj", new Gson().toJson(response));
        if (payeeDetails != null) {
            intent.putExtra("inten_payee_details_obj", new Gson().toJson(payeeDetails));
        }
        startActivityForResult(intent, 311);
    }

    /**
     * Dismisses the progress dialog and branches on responseCode. Any exception, including a null
     * response body, shows the generic unknown-error dialog.
     */
    @Override
    public void onResendTransferOtpResponse(OtpTimerResponse response) {
        dismissDialog();
        try {
            String statusMessage = response.response.message;
            String statusCode = response.response.responseCode;
            if ("00".equalsIgnoreCase(statusCode)) {
                // On "00" the new intervals from the server restart both countdowns and clear the
                // input.
                handleOtpTimerResponse(response);
            } else if (AppUtils.isLoginErrorCode(statusCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(R.string.alert), statusMessage);
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onBackPressed() {
        // Back finishes without setting a result. Timers are stopped in onDestroy.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result-screen returns with RESULT_OK and data are handled. A status other than
        // "ac_close" leaves this screen open.
        if (requestCode == 311 && resultCode == Activity.RESULT_OK && data != null) {
            String status = data.getStringExtra("ac_st_name");
            String loadActivity = data.getStringExtra("ac_load_activity");
            Logger.log("I", "onActivityResult +++++++++ " + logTag);
            Logger.log("I", "requestCode :" + requestCode);
            Logger.log("I", "resultCode  :" + resultCode);
            Logger.log("I", "status  :" + status);
            Logger.log("I", "loadActivity  :" + loadActivity);
            if ("ac_close".equalsIgnoreCase(status)) {
                Intent broadCastIntent = new Intent();
                broadCastIntent.putExtra("ac_st_name", "ac_close");
                broadCastIntent.putExtra("ac_load_activity", loadActivity);
                // Relays the close status and the target activity to this activity's own caller,
                // so a chain of screens can close back in turn.
                setResult(Activity.RESULT_OK, broadCastIntent);
                finish();
                Logger.log("I", "onActivityResult finish +++++++++ " + logTag);
            }
        }
    }

    /**
     * The order matters. The controller needs this activity as its view, and bindViews needs the
     * fields parsed from the intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TransferOtpConfirmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        otpController = new PaymentRequests(this, logTag);

        // An exception part way through skips the remaining assignments. For example, invalid
        // initiate JSON leaves otpExpireMillis at 0, and bindViews still runs afterwards.
        try {
            long otpTimeInterval = 0;
            long resendTimeInterval = 0;

            String otpTransferInitaiteResp = getIntent().getStringExtra("inten_transfer_initaite_resp_obj");
            if (!TextUtils.isEmpty(otpTransferInitaiteResp)) {
                transferInitiateResponse = new Gson().fromJson(otpTransferInitaiteResp, TransferResultBody.class);
            }
            if (transferInitiateResponse != null && transferInitiateResponse.transfer != null) {
                sourceAccount = transferInitiateResponse.transfer;
            }

            String payeeDetailsObj = getIntent().getStringExtra("inten_payee_details_obj");
            if (!TextUtils.isEmpty(payeeDetailsObj)) {
                payeeDetails = new Gson().fromJson(payeeDetailsObj, BeneficiaryDetails.class);
            }
            phoneNumber = getIntent().getStringExtra("int_phone_no");
            getIntent().getStringExtra("inten_pay_option_type");
            // The defaults are 1 minute of validity and a 30-second resend cooldown.
            otpTimeInterval = getIntent().getLongExtra("inten_otp_expire_interval", 1);
            resendTimeInterval = getIntent().getLongExtra("inten_otp_resend_interval", 30);
            getIntent().getStringExtra("inten_existing_wallet_obj");

            otpExpireMillis = otpTimeInterval * 60000;
            resendIntervalMillis = resendTimeInterval * 1000;

            // A non-empty phone extra selects mobile mode.
            if (phoneNumber != null && phoneNumber.length() > 0) {
                otpSendMode = ContactChannel.MOBILE.name();
            } else {
                otpSendMode = "";
            }
            Logger.log("I", "otpSendMode: " + otpSendMode);
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
        }

        bindViews();
    }

    @Override
    protected void onDestroy() {
        // Timers are cancelled before the binding is released, so no countdown callback runs after
        // the activity is destroyed.
        cancelTimers();
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 290 is handled. An empty grantResults, as when the request is interrupted,
        // does nothing, and a denial shows a message instead of dialing.
        if (290 == requestCode) {
            if (grantResults.length > 0) {
                boolean permissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (permissionGranted) {
                    dialCustomerSupport();
                } else {
                    showMessage(getString(R.string.error_device_id_permission), 0);
                }
            }
        }
    }

    /**
     * Checked against the application context on each call, so a permission granted in system
     * settings takes effect without restarting the screen.
     */
    public boolean hasCallPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
