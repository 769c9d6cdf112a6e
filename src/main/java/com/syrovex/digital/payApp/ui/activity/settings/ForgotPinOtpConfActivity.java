/*
 * Verifies the one-time code the user types into four boxes, as the first forgot-PIN screen, then
 * moves on to choosing a new PIN. getOtp joins the boxes. Each change to the hidden fifth input
 * re-checks that exactly four characters are present before submit is enabled. Submit and call
 * both ask CardPresenter to check the code, and resend asks it for a new one; the replies land in
 * onForgotPinOtpVerified and onForgotPinOtpResent. A resend reply with code 6116 starts a
 * CountDownTimer, sized by the "int_otp_enable_time_period" extra, that keeps the resend button
 * styled disabled until it finishes. onDestroy cancels the timer, and an "ac_close" result from
 * the next screen closes this one too.
 */
package com.syrovex.digital.payApp.ui.activity.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.ActivityForgotPinStep1Binding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.PinBoxController;
import com.syrovex.digital.payApp.app.listener.ProfileView2;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.dto.CardPinValidationResponse;
import com.syrovex.digital.payApp.api.dto.CustomerDetailResponse;
import com.syrovex.digital.payApp.api.dto.CustomerSummaryResponse;
import com.syrovex.digital.payApp.api.dto.OtpTimerResponse;
import com.syrovex.digital.payApp.api.dto.ResetPinResponse;
import com.syrovex.digital.payApp.request.CardPresenter;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * First forgot-PIN step, where the user enters the OTP sent to the registered mobile. The submit
 * outcome arrives in onForgotPinOtpVerified and the resend outcome in onForgotPinOtpResent.
 */
public class ForgotPinOtpConfActivity extends BaseActivity implements
        ProfileView2, SensitiveParams, PinBoxController.Callback {


    private final String logTag = this.getClass().getSimpleName() + ": ";
    private ActivityForgotPinStep1Binding binding;

    private TextView titleText;
    private ImageButton backButton;
    private ImageButton helpButton;

    private EditText pinBox1, pinBox2, pinBox3, pinBox4, hiddenPinInput;


    private Button submitButton, resendButton;
    private TextView customerNoText, resendCountText, resendHintText;

    private CardPresenter pinPresenter;

    /**
     * Stays null when "int_customer_pin_prev" is absent; only getCurrentPin returns it.
     */
    private String previousPin;
    /**
     * Countdown length in milliseconds, 30000 unless the intent supplies another value. It also
     * picks the countdown text format.
     */
    private int otpTimeoutMillis;

    /**
     * Held so onDestroy can cancel it. It stays null until the first countdown starts.
     */
    private CountDownTimer resendTimer;

    private void onSubmitClicked(View v) {
        // Also reached through call. The result arrives in onForgotPinOtpVerified.
        pinPresenter.submitOtp();
    }

    private void onResendClicked(View v) {
        // The reply arrives in onForgotPinOtpResent, which decides whether the countdown starts.
        pinPresenter.resendOtp();
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onCloseClicked(View v) {
        finish();
    }

    /**
     * Clearing hiddenPinInput fires its watcher, so validatePinLength runs and disables submit.
     */
    private void clearPinFields() {
        pinBox1.setText("");
        pinBox2.setText("");
        pinBox3.setText("");
        pinBox4.setText("");
        hiddenPinInput.setText("");
    }

    /**
     * The timer ticks every 5 ms, and each tick rewrites the label, so the text follows the
     * remaining time closely.
     */
    private void startResendCountdown() {
        ButtonStyles.styleRefreshButtonDisabled(resendButton, this);
        resendCountText.setVisibility(View.VISIBLE);
        resendHintText.setVisibility(View.VISIBLE);
        resendTimer = new CountDownTimer(otpTimeoutMillis, 5) {

            public void onTick(long millisUntilFinished) {
                String text;
                // Above one minute, the text shows minutes and the leftover seconds. With 90000 ms
                // configured and 75400 ms left, toMinutes gives 1 and toSeconds gives 75, so it
                // reads "1 min 15 secs". At or below one minute only seconds are shown, so 25400
                // ms left reads "25 secs". The choice depends on the configured length, not on the
                // time left, so a 90000 ms countdown keeps the minute form down to "0 min 05
                // secs".
                if (otpTimeoutMillis > 60000) {
                    text = String.format(Locale.ENGLISH, "%d min %02d secs",
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                } else {
                    text = String.format(Locale.ENGLISH, "%02d secs",
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                }

                // On each tick while running, the button is restyled as disabled and the count
                // label is re-shown with the new text.
                if (resendButton != null) {
                    ButtonStyles.styleRefreshPinDisabled(resendButton, ForgotPinOtpConfActivity.this);
                    resendCountText.setVisibility(View.VISIBLE);
                    resendCountText.setText(text);
                }
            }

            // Re-enables resend, clears the count and hides the hint. The count label itself stays
            // visible with empty text.
            public void onFinish() {
                if (resendButton != null) {
                    ButtonStyles.styleRefreshPinEnabled(resendButton, ForgotPinOtpConfActivity.this);
                    resendCountText.setText("");
                    resendHintText.setVisibility(View.INVISIBLE);
                }
            }
        }.start();
    }

    private void setUpListeners() {
        binding.btnSubmit.setOnClickListener(this::onSubmitClicked);
        binding.btnResend.setOnClickListener(this::onResendClicked);
        binding.header.navBackButton.setOnClickListener(this::onBackClicked);
        binding.header.navCloseButton.setOnClickListener(this::onCloseClicked);

        // etOtp5 is the hidden input; the four visible boxes have no watcher of their own here.
        binding.etOtp5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                validatePinLength();
            }
        });
    }


    private void initViews() {
        pinBox1 = binding.etOtp1;
        pinBox2 = binding.etOtp2;
        pinBox3 = binding.etOtp3;
        pinBox4 = binding.etOtp4;
        hiddenPinInput = binding.etOtp5;

        submitButton = binding.btnSubmit;
        backButton = binding.header.navBackButton;
        helpButton = binding.header.navCloseButton;
        titleText = binding.header.titleText;
        customerNoText = binding.txtCustomerNo;
        resendCountText = binding.txtResendCount;
        resendHintText = binding.txtResendHint;
        resendButton = binding.btnResend;


        setUpListeners();
        ButtonStyles.styleButtonDisabled(submitButton, this);
        titleText.setText(getString(R.string.forgot_pin_h));
        backButton.setVisibility(View.VISIBLE);
        helpButton.setVisibility(View.INVISIBLE);

        resendCountText.setText("");

        resendHintText.setVisibility(View.INVISIBLE);

        // The number from AppUtils.getRegMobile is formatted by formatMobile12 and placed into the
        // txt_title_reg_step2_customer_no pattern through String.format.
        String mobile = AppUtils.formatMobile12(AppUtils.getRegMobile(this));
        String title = String.format(getString(R.string.txt_title_reg_step2_customer_no), mobile);

        customerNoText.setText(title);

        new PinBoxController(this, pinBox1, pinBox2, pinBox3, pinBox4, hiddenPinInput, null, false, this);
    }

    /**
     * Always returns null here, because the OTP is exposed through getOtp.
     */
    @Override
    public String getEnteredPin() {
        return null;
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
     * Counts the characters from getOtp: "12" leaves submit disabled and "1234" enables it. Each
     * box is trimmed, so a box holding only spaces counts as empty.
     */
    void validatePinLength() {
        if (getOtp().length() != 4) {
            ButtonStyles.styleButtonDisabled(submitButton, this);
        } else {
            ButtonStyles.styleLoginButtonEnabled(submitButton, this);
        }

        Logger.log("I", logTag + "---------------");
    }

    @Override
    public String getCurrentPin() {
        return previousPin;
    }

    @Override
    public void onCurrentPinValidated(CardPinValidationResponse base) {

    }

    @Override
    public void onForgotPinRequested(OtpTimerResponse avatarResponse) {

    }

    @Override
    public void onForgotPinConfirmed(ResetPinResponse statsResponse) {

    }

    /**
     * dismissDialog runs first, and a "success" status wins over any code and opens
     * ForgotPinNewPinActivity. Codes 6101 and 6115 wipe the entered code before the server message
     * is shown, which through the watcher also disables submit. Any other failure only shows the
     * message. An exception while reading the reply, such as a null response, falls back to the
     * generic alert.
     */
    @Override
    public void onForgotPinOtpVerified(CustomerSummaryResponse linksResponse) {
        dismissDialog();
        try {

            BaseResponse response = linksResponse.response;
            String stsName = response.status;
            String msg = response.message;
            String responseCode = response.responseCode;

            if ("success".equalsIgnoreCase(stsName)) {
                openNewPinScreen(null);
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else if ("6101".equalsIgnoreCase(responseCode)) {
                pinBox1.setText("");
                pinBox2.setText("");
                pinBox3.setText("");
                pinBox4.setText("");
                hiddenPinInput.setText("");
                showDialog(getString(R.string.alert), msg);
            } else if ("6115".equalsIgnoreCase(responseCode)) {
                pinBox1.setText("");
                pinBox2.setText("");
                pinBox3.setText("");
                pinBox4.setText("");
                hiddenPinInput.setText("");
                showDialog(getString(R.string.alert), msg);
            } else {
                showDialog(getString(R.string.alert), msg);
            }

        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onPinChanged(Object linksResponse2) {

    }

    /**
     * On success the boxes are cleared for the new code and no countdown starts. Code 6116 clears
     * them and starts the countdown. Login error codes go to the session timeout screen, and the
     * rest show the server message.
     */
    @Override
    public void onForgotPinOtpResent(CustomerDetailResponse badgesResponse) {

        dismissDialog();
        try {

            BaseResponse response = badgesResponse.response;
            String stsName = response.status;
            String msg = response.message;
            String responseCode = response.responseCode;
            if ("success".equalsIgnoreCase(stsName)) {
                clearPinFields();
            } else if ("6116".equalsIgnoreCase(responseCode)) {
                clearPinFields();
                startResendCountdown();
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(R.string.alert), msg);
            }

        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }

    }

    /**
     * The argument is unused and no extras are put on the intent. Request code 311 lets
     * onActivityResult pick up that screen's ac_close reply.
     */
    public void openNewPinScreen(Object myLicenseResponse) {
        Intent intent = new Intent(this, ForgotPinNewPinActivity.class);

        startActivityForResult(intent, 311);
    }

    /**
     * Same request as the submit button.
     */
    @Override
    public void call() {
        pinPresenter.submitOtp();
    }

    /**
     * Joins the four trimmed boxes. The hidden fifth input is not part of the result.
     */
    @Override
    public String getOtp() {
        return (pinBox1.getText().toString().trim() + pinBox2.getText().toString().trim() +
                pinBox3.getText().toString().trim() + pinBox4.getText().toString().trim());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back and close on ForgotPinNewPinActivity both come back here as ac_close. This screen
        // then closes as well and passes the same ac_load_activity down.
        if (requestCode == 311 && resultCode == Activity.RESULT_OK && data != null) {
            Logger.log("I", "onActivityResult +++++++++ " + logTag);
            Logger.log("I", "requestCode :" + requestCode);
            Logger.log("I", "resultCode  :" + resultCode);

            String statusName = data.getStringExtra("ac_st_name");
            String loadActivity = data.getStringExtra("ac_load_activity");

            Logger.log("I", "loadActivity:" + loadActivity);
            Logger.log("I", "statusName  :" + statusName);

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
        binding = ActivityForgotPinStep1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        previousPin = getIntent().getStringExtra("int_customer_pin_prev");
        // Read before initViews and before any countdown, since both the timer length and the text
        // format depend on it.
        otpTimeoutMillis = getIntent().getIntExtra("int_otp_enable_time_period", 30 * 1000);
        initViews();
        pinPresenter = new CardPresenter(this, logTag);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before the views go away, so no further onTick or onFinish touches them.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        super.onDestroy();
        binding = null;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
