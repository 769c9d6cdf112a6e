/*
 * Runs the screen where the user enters a four-digit code sent for opening a wallet, then confirms
 * it or asks for a new one. onCreate reads the phone number, wallet type, timer lengths and any
 * existing wallet JSON from the launching intent, builds the views and starts two countdowns. One
 * countdown shows how long the code stays valid; the other keeps the resend button disabled until
 * it ends. Requests go through a PaymentRequester built with this activity as its view, and the
 * send and confirm answers are handled in onOtpResponse and onWalletOtpConfirmed. A confirming
 * answer opens the terms screen for a result, while blocked or invalid-code answers open dialogs
 * that can dial support through the CALL_PHONE permission request.
 */
package com.syrovex.digital.payApp.ui.activity.wallet;

import android.Manifest;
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

import com.syrovex.digital.payApp.account.AccountListResponse;
import com.syrovex.digital.payApp.account.BranchResponse;
import com.syrovex.digital.payApp.account.OtpTimerResponse;
import com.syrovex.digital.payApp.account.PaymentOptionCountResponse;
import com.syrovex.digital.payApp.account.WalletCountResponse;
import com.syrovex.digital.payApp.c.a.wallet.WalletDetailResponse;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.OtpBoxController;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.ContactChannel;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.binding.NewOnboardingStep2Binding;
import com.syrovex.digital.payApp.request.PaymentRequester;
import com.syrovex.digital.payApp.app.listener.AccountListView;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.onboard.LoginActivity;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class CreateWalletOtpConfirmActivity extends BaseActivity implements AccountListView, SensitiveParams, OtpBoxController.Callback {
    EditText otpField1;
    EditText otpField2;
    EditText otpField3;
    EditText otpField4;
    EditText otpField5;
    Button resendButton;
    TextView expireCountdownText;
    TextView resendCountdownHint;
    TextView otpDescriptionText;
    TextView supportText;
    TextView hotlineText;
    TextView hiddenText;
    ImageButton closeButton;
    ImageButton backButton;
    private PaymentRequester otpPresenter;
    private String otpSendMode;
    private NewOnboardingStep2Binding binding;
    private String phoneNumber;
    private String payOptionType;
    private String existingWalletJson;

    private final String logTag = getClass().getSimpleName() + ": ";
    private CountDownTimer expireTimer;
    private CountDownTimer resendTimer;
    /**
     * Code validity in milliseconds once onCreate or handleSendOtpSuccess has converted it from
     * minutes.
     */
    long otpExpireMillis = 0;
    /**
     * Resend lock length in milliseconds once converted from seconds.
     */
    long resendIntervalMillis = 0;
    /**
     * elapsedRealtime of the last accepted resend tap, used to ignore repeat taps within two
     * seconds.
     */
    private long lastClickTime = 0;
    /**
     * True while the resend countdown runs; decides between sending a new code and showing the
     * wait tooltip.
     */
    boolean resendDisabled = false;
    /**
     * Remaining resend wait as text, refreshed on each resend tick and emptied when that countdown
     * ends or is cancelled for the terms screen; the tooltip shows only while it is non-empty.
     */
    String resendWaitText = "";
    // When set, dialing customer support is followed by returning to the login screen
    private boolean pendingSupportCall = false;

    /**
     * The dialog's answer goes to onSupportDialogResult, so a tap on the call option dials support
     * and a tap on option 0 returns to login.
     */
    private void showAccountBlockedDialogFor(String apiMessage) {
        DialogFactory.showAccountBlockedDialog(this, apiMessage,
                (which, keep) -> onSupportDialogResult(which, keep));
    }

    /**
     * Dials at once when CALL_PHONE is already granted; otherwise asks for it, and
     * onRequestPermissionsResult dials if the user grants it.
     */
    private void onSupportCallRequested() {
        if (hasCallPermission()) {
            dialCustomerSupport();
        } else {
            requestCallPermission();
        }
    }

    private void dialCustomerSupport() {
        Logger.log("I", "Call customer support---");
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + "0115550123"));
        // The permission is checked again here because this method is also reached from the
        // permission result; without the grant it returns without dialing or navigating.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
        // Set only for the blocked-account answer, so after that call the session is cleared and
        // the user lands on the login screen.
        if (pendingSupportCall) {
            navigateToLogin();
        }
    }

    private void clearOtpFields() {
        otpField1.setText("");
        otpField2.setText("");
        otpField3.setText("");
        otpField4.setText("");
        otpField5.setText("");
    }

    private void startCountdowns() {
        // The button is locked at once, before the first resend tick, so an early tap shows the
        // tooltip path instead of sending a code.
        resendDisabled = true;
        ButtonStyles.styleOtpResendDisabled(resendButton, this);

        expireCountdownText.setVisibility(View.VISIBLE);
        resendCountdownHint.setVisibility(View.VISIBLE);

        // Ticks are requested every 5 ms. Example with a 3-minute validity (180000 ms, so the
        // minutes format): at 125000 ms left, toMinutes gives 2 and 125 - 120 leaves 5 seconds,
        // shown as "2 min 05 secs".
        expireTimer = new CountDownTimer(otpExpireMillis, 5) {
            public void onTick(long millisUntilFinished) {
                String text;
                // The format is chosen from the full validity, not the time left, so a long code
                // keeps the minutes form even during its last minute.
                if (otpExpireMillis > 60000) {
                    text = String.format(Locale.ENGLISH, "%d min %02d secs",
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                } else {
                    text = String.format(Locale.ENGLISH, "%02d secs",
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                }
                expireCountdownText.setText(text);
            }

            public void onFinish() {
                expireCountdownText.setText("");
                // When the code expires the hint is hidden and the countdown text cleared; the
                // resend countdown is not touched here.
                resendCountdownHint.setVisibility(View.INVISIBLE);
            }
        }.start();

        // Example: a server value of 45 seconds becomes 45000 ms, which is not over 60000, so the
        // seconds format is used and 12000 ms left reads "12 secs".
        resendTimer = new CountDownTimer(resendIntervalMillis, 5) {
            public void onTick(long millisUntilFinished) {
                if (resendIntervalMillis > 60000) {
                    resendWaitText = String.format(Locale.ENGLISH, "%d min %02d secs",
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                } else {
                    resendWaitText = String.format(Locale.ENGLISH, "%02d secs",
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                }
                if (resendButton != null) {
                    // Re-applies the disabled state each tick, so the button stays locked for the
                    // whole interval.
                    resendDisabled = true;
                    ButtonStyles.styleOtpResendDisabled(resendButton, CreateWalletOtpConfirmActivity.this);
                }
            }

            public void onFinish() {
                // Clearing the text stops showResendWaitTooltip from showing a balloon after the
                // lock ends.
                resendWaitText = "";
                if (resendButton != null) {
                    resendDisabled = false;
                    ButtonStyles.styleRefreshPinEnabled(resendButton, CreateWalletOtpConfirmActivity.this);
                }
            }
        }.start();
    }

    private void resendOtp() {
        // The answer is handled in onOtpResponse, which on success restarts both countdowns.
        otpPresenter.sendWalletOpeningOtp();
    }

    private void showInvalidOtpDialog(String remainingAttempts) {
        // Only the call option (2) is acted on; any other answer just closes the dialog and leaves
        // the user on this screen to retry.
        DialogFactory.showInvalidOtpDialog(this, remainingAttempts,
                (which, keep) -> onPermissionDialogResult(which, keep));
    }

    private void onSupportDialogResult(int which, boolean doNotShowAgain) {
        // Option 2 starts the support call; option 0 clears the session and returns to login. The
        // doNotShowAgain flag is not used.
        if (2 == which) {
            if (hasCallPermission()) {
                dialCustomerSupport();
            } else {
                requestCallPermission();
            }
        }
        if (which == 0) {
            navigateToLogin();
        }
    }

    private void onPermissionDialogResult(int which, boolean doNotShowAgain) {
        if (2 == which) {
            if (hasCallPermission()) {
                dialCustomerSupport();
            } else {
                requestCallPermission();
            }
        }
    }

    private void onCloseClick(View v) {
        // Only the validity countdown is cancelled here; onDestroy cancels both when the activity
        // is torn down.
        cancelTimersAndFinish();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onResendClick(View v) {
        // Taps less than 2000 ms after the last accepted one are dropped. elapsedRealtime is
        // monotonic, so changing the wall clock cannot bypass this.
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        if (!resendDisabled) {
            Logger.log("I", "isResendButtonDisabled: " + resendDisabled);
            resendOtp();
        } else {
            showResendWaitTooltip();
        }
    }

    private void onSupportClick(View v) {
        onSupportCallRequested();
    }

    private void navigateToLogin() {
        // The stored session is cleared before login starts, so the login screen begins without
        // the old user.
        AppUtils.clearUserSession(this);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    private void openTermsAndConditions() {
        // Both countdowns stop while the terms screen is in front. Resending is allowed again
        // on return.
        if (expireTimer != null) {
            expireTimer.cancel();
            expireTimer = null;
        }
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
            resendWaitText = "";
            resendDisabled = false;
            ButtonStyles.styleRefreshPinEnabled(resendButton, CreateWalletOtpConfirmActivity.this);
        }
        Intent it = new Intent(CreateWalletOtpConfirmActivity.this, WalletTermsAndConditionsActivity.class);
        // The terms screen receives the wallet type, plus the existing wallet JSON only when one
        // was passed in.
        it.putExtra("inten_wallet_type", getWalletType());
        if (!TextUtils.isEmpty(existingWalletJson)) {
            it.putExtra("inten_existing_wallet_obj", existingWalletJson);
        }
        // Request code 311 is matched in onActivityResult, which passes a close status back to
        // this screen's caller.
        startActivityForResult(it, 311);
    }

    private void cancelTimersAndFinish() {
        if (expireTimer != null) {
            expireTimer.cancel();
            expireTimer = null;
        }
        finish();
    }

    private void handleSendOtpSuccess(OtpTimerResponse response) {
        OtpTimerResponse.OtpTimerResponseBody body = response.response;
        // Zero or negative server values keep the previous lengths, so the intent defaults or the
        // last server values stay in force.
        if (body.otpResendActivateTimer > 0) {
            resendIntervalMillis = body.otpResendActivateTimer;
            // The resend value is taken as seconds and the validity value below as minutes; for
            // example 2 becomes 120000 ms.
            resendIntervalMillis = resendIntervalMillis * 1000;
        }
        if (body.otpExpireTimer > 0) {
            otpExpireMillis = body.otpExpireTimer;
            otpExpireMillis = otpExpireMillis * 60000;
        }

        // Old digits and countdown text are cleared so the new code starts from an empty form.
        clearOtpFields();
        expireCountdownText.setText("");
        resendCountdownHint.setVisibility(View.INVISIBLE);

        // The old timers are cancelled first; otherwise two timers of each kind would write to the
        // same views and flags.
        cancelCountdowns();

        startCountdowns();
    }

    private void cancelCountdowns() {
        if (expireTimer != null) {
            expireTimer.cancel();
            expireTimer = null;
        }
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }
    }

    // ── Permission helpers ────────────────────────────────────────────────────

    private void requestCallPermission() {
        // Request code 290 is the one onRequestPermissionsResult checks before dialing.
        ActivityCompat.requestPermissions(
                this,
                new String[]{Manifest.permission.CALL_PHONE},
                290
        );
    }

    public boolean hasCallPermission() {
        // Checked against the application context; the result is the same for this app's package.
        return ContextCompat.checkSelfPermission(
                getApplicationContext(),
                Manifest.permission.CALL_PHONE
        ) == PackageManager.PERMISSION_GRANTED;
    }

    private void initViews() {
        otpField1   = binding.pinField1;
        otpField2   = binding.pinField2;
        otpField3   = binding.pinField3;
        otpField4   = binding.pinField4;
        // The fifth box is bound to the hidden pin field and handed to OtpBoxController, but
        // getOtpCode reads only the first four.
        otpField5   = binding.hiddenPinField;
        resendButton = binding.resendButton;
        expireCountdownText = binding.resendText;
        resendCountdownHint = binding.resendCounting;
        otpDescriptionText  = binding.description;
        // Both fields point at the same view, so the hotline text and the support click share one
        // TextView.
        supportText         = hotlineText = binding.callAssistance;
        closeButton = binding.header.navCloseButton;
        backButton  = binding.header.navBackButton;
        hiddenText  = binding.header.titleText;
        // The header title and close button are hidden, which leaves only the back button, and
        // back simply finishes.
        hiddenText.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        hotlineText.setText(getString(com.syrovex.digital.payApp.R.string.inquiries_hot_line_assitance));

        closeButton.setOnClickListener(v -> onCloseClick(v));
        backButton.setOnClickListener(v -> onBackClick(v));
        resendButton.setOnClickListener(v -> onResendClick(v));
        supportText.setOnClickListener(v -> onSupportClick(v));

        // The controller receives all five boxes and this activity as its Callback.
        new OtpBoxController(this,
                otpField1, otpField2, otpField3, otpField4, otpField5,
                null, false, this);

        expireCountdownText.setText("");
        resendCountdownHint.setVisibility(View.INVISIBLE);

        // With a phone number the formatted number fills the first placeholder of the description;
        // otherwise every placeholder gets an empty string.
        String displayInfo = ContactChannel.MOBILE.name().equalsIgnoreCase(otpSendMode)
                ? String.format(getString(com.syrovex.digital.payApp.R.string.str_otp_verification_des),
                AppUtils.formatPhone10(phoneNumber), "", "")
                : String.format(getString(com.syrovex.digital.payApp.R.string.str_otp_verification_des), "", "", "");

        otpField5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                onOtpTextChanged();
            }
        });

        otpDescriptionText.setText(displayInfo);
        otpField1.requestFocus();
        // The first countdowns run on the lengths taken from the intent; later sends restart them
        // with the server's values.
        startCountdowns();
    }

    private void showResendWaitTooltip() {
        String message = "";
        if (resendIntervalMillis > 60000) {
            message = String.format(Locale.ENGLISH, "%d min %02d sec",
                    TimeUnit.MILLISECONDS.toMinutes(resendIntervalMillis),
                    TimeUnit.MILLISECONDS.toSeconds(resendIntervalMillis) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(resendIntervalMillis)));
        } else {
            message = String.format(Locale.ENGLISH, "%02d sec",
                    TimeUnit.MILLISECONDS.toSeconds(resendIntervalMillis)
                            - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(resendIntervalMillis)));
        }

        // The balloon uses the live resendWaitText rather than the full interval, so it shows how
        // much of the wait is left and appears only while the resend countdown runs.
        if (!TextUtils.isEmpty(resendWaitText)) {
            String text = String.format(getString(com.syrovex.digital.payApp.R.string.otp_please_wait_to_resend_code), resendWaitText);
            Balloon balloon = new Balloon.Builder(CreateWalletOtpConfirmActivity.this)
                    .setArrowSize(10)
                    .setArrowOrientation(com.skydoves.balloon.ArrowOrientation.TOP)
                    .setArrowPositionRules(com.skydoves.balloon.ArrowPositionRules.ALIGN_ANCHOR)
                    .setArrowPosition(0.2f)
                    .setHeight(Integer.MIN_VALUE)
                    .setTextSize(15.0f)
                    .setCornerRadius(8.0f)
                    .setAlpha(0.9f)
                    .setText(text)
                    .setMarginLeft(20)
                    .setTextColor(ContextCompat.getColor(CreateWalletOtpConfirmActivity.this, com.syrovex.digital.payApp.R.color.colorOtpToolTip))
                    .setPaddingTop(12)
                    .setPaddingBottom(15).setPaddingLeft(10).setPaddingRight(13)
                    .setAutoDismissDuration(3500L)
                    .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                    .setBackgroundColor(ContextCompat.getColor(CreateWalletOtpConfirmActivity.this, com.syrovex.digital.payApp.R.color.colorWhite))
                    .build();
            // The balloon sits under the resend button and closes by itself after 3.5 seconds.
            balloon.showAlignBottom(resendButton);
        }
    }

    // ── Overrides ─────────────────────────────────────────────────────────────

    @Override
    public String getAuthToken() {
        // Supplies the JWT stored by AppUtils for the requests made through this view.
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        // Returns the registered customer id stored by AppUtils.
        return AppUtils.getRegCustomerId(this);
    }

    void onOtpTextChanged() {
        String digits = getOtpCode();
    }

    @Override
    public void showWalletList(AccountListResponse r) {}

    @Override
    public void onBranchListResponse(BranchResponse r) {}

    @Override
    public void onWalletCreated(PaymentOptionCountResponse r) {}

    @Override
    public void onWalletDetails(WalletDetailResponse r) {}

    @Override
    public void onOtpResponse(OtpTimerResponse result) {
        // The progress dialog is dismissed first, so it closes whichever branch follows, including
        // the exception path.
        dismissDialog();
        try {
            String message = result.response.message;
            String responseCode = result.response.responseCode;

            // A "00" code restarts the countdowns, login error codes open the session timeout
            // screen, and any other code shows the server message; a missing response body ends in
            // the generic error alert through the catch.
            if ("00".equalsIgnoreCase(responseCode)) {
                handleSendOtpSuccess(result);
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(com.syrovex.digital.payApp.R.string.alert), message);
            }
        } catch (Exception ex) {
            Logger.log("I", "Error " + ex);
            showDialog(getString(com.syrovex.digital.payApp.R.string.alert),
                    getString(com.syrovex.digital.payApp.R.string.alert_error_un_known));
        }
    }

    @Override
    public void onWalletOtpConfirmed(WalletCountResponse response) {
        dismissDialog();
        try {
            String message = response.response.message;
            String responseCode = response.response.responseCode;

            // A "00" code and "12816" both go on to the terms screen; codes not matched below fall
            // through to the generic unknown-error alert.
            if ("00".equalsIgnoreCase(responseCode)) {
                openTermsAndConditions();
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else if ("12811".equalsIgnoreCase(responseCode)) {
                // With remainingAttempts present, the attempts dialog is shown and
                // pendingSupportCall is cleared so a support call from it keeps the user here;
                // without it the server message is shown instead.
                if (response.response != null && response.response.remainingAttempts != null) {
                    pendingSupportCall = false;
                    clearOtpFields();
                    showInvalidOtpDialog(response.response.remainingAttempts);
                } else {
                    clearOtpFields();
                    showDialog(getString(com.syrovex.digital.payApp.R.string.alert), message);
                }
            } else if ("6106".equalsIgnoreCase(responseCode)
                    || "12817".equalsIgnoreCase(responseCode)) {
                // With remainingTime present, the blocked dialog is shown and pendingSupportCall
                // is set so dialing support also logs the user out; without it, closing the alert
                // returns to login.
                if (response.response != null && response.response.remainingTime != null) {
                    pendingSupportCall = true;
                    clearOtpFields();
                    showAccountBlockedDialogFor(response.response.remainingTime);
                } else {
                    clearOtpFields();
                    DialogFactory.showGenericDialog(this, getString(com.syrovex.digital.payApp.R.string.alert), message,
                            (which, doNotShowAgain) -> navigateToLogin());
                }
            } else if ("12816".equalsIgnoreCase(responseCode)) {
                openTermsAndConditions();
            } else {
                showDialog(getString(com.syrovex.digital.payApp.R.string.alert),
                        getString(com.syrovex.digital.payApp.R.string.alert_error_un_known));
            }
        } catch (Exception ex) {
            Logger.log("I", "Error " + ex);
            showDialog(getString(com.syrovex.digital.payApp.R.string.alert),
                    getString(com.syrovex.digital.payApp.R.string.alert_error_un_known));
        }
    }

    @Override
    public String getWalletType() {
        // The wallet type taken from the intent in onCreate, also passed on to the terms screen.
        return payOptionType;
    }

    @Override
    public String getBranchCode() {
        // This screen has no branch, scheme, status or account number of its own, so these getters
        // return null and isExistingMaxAccount returns false.
        return null;
    }

    @Override
    public String getSchemeCodeId() {
        return null;
    }

    @Override
    public String getAccountStatus() {
        return null;
    }

    @Override
    public String getAccountNo() {
        return null;
    }

    @Override
    public boolean isExistingMaxAccount() {
        return false;
    }

    @Override
    public void call() {
        // The confirm request is sent only when the four boxes together hold exactly four
        // characters after trimming; a shorter entry does nothing.
        boolean isValid = getOtpCode().length() == 4;
        if (isValid) {
            otpPresenter.confirmWalletOpeningOtp();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /** The OTP, which the confirm request reads as reservedField2. */
    @Override
    public String getOtp() {
        return getOtpCode();
    }

    public String getOtpCode() {
        // Joins the trimmed text of the first four boxes in order; an empty box shortens the
        // result, which call() then rejects.
        return otpField1.getText().toString().trim()
                + otpField2.getText().toString().trim()
                + otpField3.getText().toString().trim()
                + otpField4.getText().toString().trim();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the terms screen is handled; any other result leaves this screen
        // open.
        if (requestCode == 311 && resultCode == RESULT_OK) {
            if (data != null) {
                String status = data.getStringExtra("ac_st_name");
                String loadActivity = data.getStringExtra("ac_load_activity");
                Logger.log("I", "onActivityResult +++++++++ " + logTag);
                Logger.log("I", "requestCode :" + requestCode);
                Logger.log("I", "resultCode  :" + resultCode);
                Logger.log("I", "status  :" + status);
                Logger.log("I", "loadActivity  :" + loadActivity);
                // A close status is passed back with the same load-activity extra and this screen
                // finishes, so the whole flow closes screen by screen.
                if ("ac_close".equalsIgnoreCase(status)) {
                    Intent intent = new Intent();
                    intent.putExtra("ac_st_name", "ac_close");
                    intent.putExtra("ac_load_activity", loadActivity);
                    setResult(RESULT_OK, intent);
                    finish();
                    Logger.log("I", "onActivityResult finish +++++++++ " + logTag);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back finishes at once without asking; the timers are cancelled in onDestroy.
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding must exist before initViews reads its views, and the presenter before any
        // send or confirm request.
        binding = NewOnboardingStep2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        otpPresenter = new PaymentRequester(this, this.logTag);

        try {
            Intent intent = getIntent();
            this.phoneNumber = intent.getStringExtra("int_phone_no");
            this.payOptionType = getIntent().getStringExtra("inten_pay_option_type");

            // The defaults are 1 minute of validity and 30 seconds of resend lock, converted to
            // 60000 ms and 30000 ms below.
            otpExpireMillis = getIntent().getLongExtra("inten_otp_expire_interval", 1);
            resendIntervalMillis = getIntent().getLongExtra("inten_otp_resend_interval", 30);

            existingWalletJson = getIntent().getStringExtra("inten_existing_wallet_obj");

            otpExpireMillis = otpExpireMillis * 60000;
            resendIntervalMillis = resendIntervalMillis * 1000;

            // A non-empty phone number selects the mobile channel, which adds the number to the
            // description in initViews.
            if (phoneNumber != null && phoneNumber.length() > 0) {
                otpSendMode = ContactChannel.MOBILE.name();
            } else {
                otpSendMode = "";
            }
            Logger.log("I", "otpSendMode: " + otpSendMode);
        } catch (Exception e) {
            // A failure while reading extras is only logged; initViews still runs with whatever
            // values were already set.
            Logger.log("I", "Error " + e);
        }
        initViews();

    }

    @Override
    protected void onDestroy() {
        // Both timers are cancelled before the binding is dropped, because their ticks write to
        // views taken from it.
        cancelCountdowns();
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, is ignored; a refusal shows a
        // snackbar instead of dialing.
        if (requestCode == 290 && grantResults.length > 0) {
            boolean success = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (success) {
                dialCustomerSupport();
            } else {
                showSnackbar(getString(com.syrovex.digital.payApp.R.string.error_device_id_permission), 0);
            }
        }
    }
}
