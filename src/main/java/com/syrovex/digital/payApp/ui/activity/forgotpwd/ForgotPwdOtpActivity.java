/*
 * Runs the one-time-code step of a password reset. onCreate reads the customer id, mobile number
 * and resend period from the launching intent, builds the four digit boxes and a full-code field,
 * and wires them through a PinBoxController that reports back to this activity. It also registers
 * with SmsBroadcastReceiver, whose text can fill the boxes by itself. Taps go to a SessionRequest
 * built with this activity. Replies arrive either in onSuccess as an MsisdnResponse, which may
 * restart the resend countdown, or in onResponse as a CustomerResponse, which on success opens the
 * new-password screen with request code 311. A close result from that screen either ends this one
 * or is passed up to the caller.
 */
package com.syrovex.digital.payApp.ui.activity.forgotpwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.ForgotPwStep3Binding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.PinBoxController;
import com.syrovex.digital.payApp.common.framework.SmsBroadcastReceiver;
import com.syrovex.digital.payApp.common.framework.StringCallback;
import com.syrovex.digital.payApp.app.listener.ResultCallback;
import com.syrovex.digital.payApp.auth.CustomerResponse;
import com.syrovex.digital.payApp.auth.MsisdnResponse;
import com.syrovex.digital.payApp.request.SessionRequest;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForgotPwdOtpActivity extends BaseActivity implements ResultCallback, SensitiveParams,
        PinBoxController.Callback, StringCallback {

    /**
     * Tags this screen's log lines and is handed to SessionRequest in onCreate.
     */
    private final String logTag = this.getClass().getSimpleName() + ": ";
    // ViewBinding
    private ForgotPwStep3Binding binding;

    // Widget references
    private FloatingActionButton verifyFab;
    private EditText otpDigit1;
    private EditText otpDigit2;
    private EditText otpDigit3;
    private EditText otpDigit4;
    private EditText otpFull;
    private Button resendButton;
    private TextView timerText;
    private TextView resendHint;
    private TextView headerText;
    private FloatingActionButton backFab;
    private ProgressBar progressBar;
    private LinearLayout loadingLayout;

    private String mobileNumber;
    private String customerId;
    private SessionRequest presenter;
    /**
     * Length of the resend countdown. It defaults to 30000 when the intent carries no value, and
     * anything above 60000 switches the countdown text to a minutes form.
     */
    private int otpTimeoutMillis;
    /**
     * Set only by a successful onResponse whose profile has an id, and otherwise left null. It is
     * sent to the new-password screen.
     */
    private String resetCustomerId;
    /**
     * Holds at most one live countdown. It is cancelled before being replaced and again in
     * onDestroy.
     */
    private CountDownTimer resendTimer;

    @Override
    public String getPersonalId() {
        // Comes straight from the launching intent, so it is null when that extra is absent.
        return customerId;
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getBasicAuthToken(this);
    }

    @Override
    public void onSuccess(Object body) {
        // The dialog is dismissed before parsing, so it closes even when the cast or field access
        // below throws.
        dismissDialog();
        try {
            MsisdnResponse response = (MsisdnResponse) body;

            String status = response.response.status;
            String message = response.response.message;
            String code = response.response.responseCode;

            // A success status only clears the boxes. Response code 6116 also clears them but
            // restarts the countdown, which disables resend again.
            if ("success".equalsIgnoreCase(status)) {
                clearOtpFields();
            } else if ("6116".equalsIgnoreCase(code)) {
                clearOtpFields();
                startResendTimer();
            } else if (AppUtils.isLoginErrorCode(code)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onError(Object t) {
    }

    @Override
    public void onCancel(Object t) {
    }

    @Override
    public void onComplete(Object t) {
    }

    @Override
    public void onResponse(Object body, String sessionToken, String sessionKey) {
        // Loading is hidden before parsing, so verify and back come back whatever the reply turns
        // out to be.
        hideLoading();

        try {
            CustomerResponse response = (CustomerResponse) body;

            String status = response.response.status;
            String message = response.response.message;
            String code = response.response.responseCode;
            // A null customerDto gives a null id, so the status handling below still runs.
            String custId = response.response.customerDto != null
                    ? response.response.customerDto.customerId : null;

            if ("success".equalsIgnoreCase(status)) {
                // A missing id keeps whatever value resetCustomerId already holds, which is null
                // on the first reply.
                if (custId != null) {
                    resetCustomerId = custId;
                }

                // The session key is stored before the next screen opens. The session token
                // travels to that screen as the reset auth extra.
                AppUtils.saveEncryptSessionKey(this, sessionKey);
                openNewPasswordScreen(sessionToken);
            } else if (AppUtils.isLoginErrorCode(code)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /**
     * Verify is styled enabled only when the four trimmed boxes join into exactly four characters.
     * It runs after every change to the full-code field.
     */
    void updateVerifyButtonState() {
        if (getOtp().length() != 4) {
            ButtonStyles.styleArrowObDisabled(verifyFab, this);
        } else {
            ButtonStyles.styleArrowObEnabled(verifyFab, this);
        }
    }

    private void clearOtpFields() {
        otpDigit1.setText("");
        otpDigit2.setText("");
        otpDigit3.setText("");
        otpDigit4.setText("");
        // The full field is cleared last. Its watcher then sees four empty boxes and styles verify
        // disabled.
        otpFull.setText("");
    }

    private void startResendTimer() {
        ButtonStyles.styleRefreshButtonDisabled(resendButton, this);
        timerText.setVisibility(View.VISIBLE);
        resendHint.setVisibility(View.VISIBLE);
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        // With a 5 ms tick, onTick runs many times a second, and each run rewrites the text and
        // restyles resend as disabled.
        resendTimer = new CountDownTimer(otpTimeoutMillis, 5L) {
            @Override
            public void onTick(long millisUntilFinished) {
                String countdownText;

                // Whole minutes are split off from the seconds. With a 90000 ms period and 75000
                // ms left, that is 1 minute and 75 - 60 = 15 seconds, giving "1 min 15 secs". With
                // a 30000 ms period and 25000 ms left, the else branch gives "25 secs".
                if (otpTimeoutMillis > 60000) {
                    countdownText = String.format(Locale.ENGLISH, "%d min %02d secs",
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                                    - TimeUnit.MINUTES.toSeconds(
                                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                } else {
                    countdownText = String.format(Locale.ENGLISH, "%02d secs",
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                                    - TimeUnit.MINUTES.toSeconds(
                                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                }

                if (resendButton != null) {
                    ButtonStyles.styleRefreshButtonDisabled(resendButton, ForgotPwdOtpActivity.this);
                    timerText.setVisibility(View.VISIBLE);
                    timerText.setText(countdownText);
                }
            }

            @Override
            public void onFinish() {
                if (resendButton != null) {
                    // When the countdown ends, resend is styled enabled again and the timer text
                    // and hint are blanked.
                    ButtonStyles.styleRefreshButtonEnabled(resendButton, ForgotPwdOtpActivity.this);
                    timerText.setText("");
                    resendHint.setVisibility(View.INVISIBLE);
                }
            }
        };
        resendTimer.start();
    }

    private void bindListeners() {
        binding.fabVerify.setOnClickListener(this::onVerifyClick);
        binding.fabBack.setOnClickListener(this::onCloseClick);
        binding.btnResend.setOnClickListener(this::onResendClick);
        // The watcher sits only on the full-code field. Verify styling follows changes to that
        // field, not direct edits of the four digit boxes.
        binding.etOtpFull.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateVerifyButtonState();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    private void onVerifyClick(View v) {
        // This sends the same request as call(). No length check is made here beyond the verify
        // button's styling.
        presenter.confirmResetOtp();
    }

    private void onCloseClick(View v) {
        finish();
    }

    private void onResendClick(View v) {
        presenter.resendResetOtp();
    }

    /**
     * onCreate reads mobileNumber before calling this, and the header text below depends on it.
     */
    private void initViews() {
        verifyFab = binding.fabVerify;
        otpDigit1 = binding.etOtp1;
        otpDigit2 = binding.etOtp2;
        otpDigit3 = binding.etOtp3;
        otpDigit4 = binding.etOtp4;
        otpFull = binding.etOtpFull;
        resendButton = binding.btnResend;
        timerText = binding.txtTimer;
        resendHint = binding.txtResendHint;
        headerText = binding.txtHeader;
        backFab = binding.fabBack;
        progressBar = binding.progressBar;
        loadingLayout = binding.loadingView.getRoot();

        bindListeners();
        ButtonStyles.styleArrowObDisabled(verifyFab, this);

        // The controller is not stored in a field. It is built over the four boxes and the full
        // field, with this activity as its callback.
        new PinBoxController(this, otpDigit1, otpDigit2, otpDigit3, otpDigit4, otpFull, null, false,
                this);

        timerText.setText("");
        resendHint.setVisibility(View.INVISIBLE);

        String formattedMobile = AppUtils.formatMobile12(mobileNumber);
        // The formatted mobile number fills the format argument of the header string resource.
        String headerText2 = String.format(getString(R.string.forget_pwd_step_3_h1),
                formattedMobile);
        headerText.setText(headerText2);

        otpDigit1.requestFocus();
    }

    /**
     * Reverses showLoading(). It hides the loading views, styles verify as enabled whatever the digit
     * count, and makes back clickable again.
     */
    public void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        ButtonStyles.styleArrowObEnabled(verifyFab, this);
        backFab.setClickable(true);
    }

    public void openNewPasswordScreen(Object data) {
        Intent intent = new Intent(this, ForgotPwdNewPwdActivity.class);
        try {
            // The payload is expected to be the session token. If the cast fails, it is logged and
            // the screen still opens, just without the reset auth and reset customer id extras.
            String rsetAuth = (String) data;
            intent.putExtra("int_customer_password_reset_auth", rsetAuth);
            intent.putExtra("int_customer_password_reset_cus_id", resetCustomerId);
            Logger.log("I", "RSETTOKEN received");
        } catch (Exception e) {
            Logger.log("E", e.getMessage());
        }

        intent.putExtra("int_customer_id_value", getPersonalId());
        intent.putExtra("int_customer_mobile", getMobileNumber());

        // Request code 311 is the one onActivityResult checks for.
        startActivityForResult(intent, 311);
    }

    @Override
    public void call() {
        presenter.confirmResetOtp();
    }

    @Override
    public String getOtp() {
        // Each box is trimmed, so empty boxes shorten the result. For example, boxes "1", "2", ""
        // and "4" give "124", and verify stays disabled.
        return otpDigit1.getText().toString().trim()
                + otpDigit2.getText().toString().trim()
                + otpDigit3.getText().toString().trim()
                + otpDigit4.getText().toString().trim();
    }

    @Override
    public String getMobileNumber() {
        return mobileNumber;
    }

    @Override
    public String getNewPassword() {
        return null;
    }

    @Override
    public void showLoading() {
        // While a request runs, verify is styled disabled and back stops taking clicks.
        // hideLoading undoes all of this.
        loadingLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        ButtonStyles.styleArrowObDisabled(verifyFab, this);
        backFab.setClickable(false);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getAppDeviceId() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK reply from the new-password screen that carries data is acted on.
        if (requestCode == 311 && resultCode == RESULT_OK && data != null) {
            Logger.log("I", "onActivityResult +++++++++ " + logTag);
            Logger.log("I", "requestCode :" + requestCode);
            Logger.log("I", "resultCode  :" + resultCode);

            String status = data.getStringExtra("ac_st_name");
            String loadActivity = data.getStringExtra("ac_load_activity");
            Logger.log("I", "loadActivity:" + loadActivity);
            Logger.log("I", "statusName  :" + status);

            if ("ac_close".equalsIgnoreCase(status)) {
                // If the close targets the mobile-number screen, this screen simply finishes.
                // Otherwise it returns RESULT_OK with the same status and target, so the screen
                // before it gets the same close request.
                if ("ac_hold_forgot_pwd_mobile_no_activity".equalsIgnoreCase(loadActivity)) {
                    finish();
                } else {
                    Intent backIntent = new Intent();
                    backIntent.putExtra("ac_st_name", "ac_close");
                    backIntent.putExtra("ac_load_activity", loadActivity);
                    setResult(RESULT_OK, backIntent);
                    finish();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ForgotPwStep3Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        customerId = getIntent().getStringExtra("int_customer_id_value");
        mobileNumber = getIntent().getStringExtra("int_customer_mobile");
        // Default resend period is 30000 ms.
        otpTimeoutMillis = getIntent().getIntExtra("int_otp_enable_time_period", 30000);

        initViews();
        // The presenter is assigned after initViews. The listeners bound there can only fire once
        // onCreate has returned, and by then it is set.
        presenter = new SessionRequest(this, logTag);
        // The receiver holds one static listener. onDestroy resets it to null, so SMS text stops
        // reaching this activity.
        SmsBroadcastReceiver.setListener(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching views after the screen is gone.
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }
        SmsBroadcastReceiver.setListener(null);
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // Immersive mode with the navigation bar hidden is applied again each time the window
            // gains focus.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    @Override
    public void onStringResult(String message) {
        Logger.log("I", logTag + "SMS text received");

        if (message != null) {
            try {
                // Every run of four digits is scanned and the last one wins. In "code 1234 ref
                // 5678", otpTxt ends as "5678". A six-digit run such as "123456" yields only
                // "1234", because the leftover "56" is too short to match.
                Pattern pattern = Pattern.compile("[0-9]{4}");
                Matcher matcher = pattern.matcher(message);
                String otpTxt = "";
                while (matcher.find()) {
                    otpTxt = matcher.group();
                }
                // If no match was found, otpTxt stays empty and the boxes are left as they are.
                if (otpTxt.length() == 4) {
                    Logger.log("I", "OTP received");
                    StringBuilder otpText = new StringBuilder(otpTxt);
                    String digit1 = "" + otpText.charAt(0);
                    String digit2 = "" + otpText.charAt(1);
                    String digit3 = "" + otpText.charAt(2);
                    String digit4 = "" + otpText.charAt(3);
                    otpDigit1.setText(digit1);
                    otpDigit2.setText(digit2);
                    otpDigit3.setText(digit3);
                    otpDigit4.setText(digit4);
                    // The full field is set after all four boxes, so its watcher sees four digits
                    // and styles verify enabled.
                    otpFull.setText(otpTxt);
                }
            } catch (Exception e) {
                Logger.log("I", "Error set up otp " + e);
            }
        }
    }
}
