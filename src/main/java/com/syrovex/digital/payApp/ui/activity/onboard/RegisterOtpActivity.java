/*
 * Drives the registration step in which the user confirms a four-digit SMS code. onCreate reads
 * the customer JSON, language and timer period from the intent. PinBoxController ties the four
 * visible boxes to a hidden field, and each change of that field re-checks whether Next may be
 * enabled. Next, or call, asks RegistrationRequest to verify the code, and onConfirmOtpResponse
 * handles the answer: on success it stores flags and the token, then opens the name screen with
 * request code 311. Resend goes through the same request object, and SMS text from
 * SmsBroadcastReceiver can fill the boxes automatically. onActivityResult passes a close
 * instruction from later screens back up the stack.
 */
package com.syrovex.digital.payApp.ui.activity.onboard;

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
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.payer.Customer;
import com.syrovex.digital.payApp.api.profile.GenericResponse;
import com.syrovex.digital.payApp.api.dto2.CustomerResponse;
import com.syrovex.digital.payApp.api.dto2.OtpTimerResponse;
import com.syrovex.digital.payApp.api.dto2.SignUpResponse;
import com.syrovex.digital.payApp.api.dto2.SkipSignUpResponse;
import com.syrovex.digital.payApp.api.dto2.SmsSendResponse;
import com.syrovex.digital.payApp.app.listener.ReceiptView;
import com.syrovex.digital.payApp.binding.RegisterStep2Binding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.PinBoxController;
import com.syrovex.digital.payApp.common.framework.SmsBroadcastReceiver;
import com.syrovex.digital.payApp.common.framework.StringCallback;
import com.syrovex.digital.payApp.request.RegistrationRequest;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.RegistrationStep;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.YesNoFlag;

import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterOtpActivity extends BaseActivity implements ReceiptView, SensitiveParams,
        PinBoxController.Callback, StringCallback {

    /**
     * Starts as the customer parsed from the int_customer extra and is replaced by the customer
     * returned on a successful confirmation; goToNameScreen serializes whichever one is current.
     */
    private Customer customer;
    private String regLang;
    /**
     * Countdown length in milliseconds for the resend timer, taken from int_otp_enable_time_period
     * or 30000 when that extra is missing.
     */
    private int otpTimerPeriod;
    private RegisterStep2Binding binding;
    /**
     * The same instance parses int_customer in onCreate and serializes customer for the name
     * screen.
     */
    private Gson gson;


    /**
     * Each visible box shows one digit, and hiddenPin carries the text watcher that drives
     * updateNextButton.
     */
    private EditText pin1, pin2, pin3, pin4;
    private EditText hiddenPin;
    private FloatingActionButton nextFab;

    private Button resendButton;
    private TextView resendText, resendCounting, stepLeft, stepRight;
    private TextView titleText;
    private FloatingActionButton backFab;
    private ProgressBar progressBar;
    private LinearLayout progressLayout;

    private RegistrationRequest registrationRequest;
    /**
     * Stays null until a resend response with code 6116 starts a countdown, which is why onDestroy
     * checks it before cancelling.
     */
    private CountDownTimer resendTimer;
    /**
     * The class's simple name plus ": ", used as a log prefix and handed to RegistrationRequest.
     */
    private final String logTag = getClass().getSimpleName() + ": ";

    @Override
    public String getPin() {
        return null;
    }

    @Override
    public void onAddProfileInfoResponse(SignUpResponse record, String address) {

    }

    @Override
    public void onConfirmOtpResponse(SkipSignUpResponse record, String address, String methodCalled) {
        // Loading is hidden before anything else, so every branch below, the exception path
        // included, leaves the buttons usable again.
        hideLoading();
        // Any exception while reading the reply, such as a null record or response, ends in the
        // generic unknown-error dialog.
        try {
            BaseResponse response = record.response;
            String status = response.status;
            String description = response.message;
            String responseCode = response.responseCode;

            if ("success".equalsIgnoreCase(status)) {
                final Customer customer = record.response.customer;
                // A success status without a customer is shown as an unknown error instead of
                // going on with the old customer.
                if (customer != null) {
                    this.customer = customer;
                    saveKycSkipFlag(record);
                    // methodCalled is passed to AppUtils.saveEncryptSessionKey unchanged.
                    AppUtils.saveEncryptSessionKey(this, methodCalled);

                    // address is what goToNameScreen stores as the JWT token, so it must be a
                    // String; otherwise the cast there throws and this try block shows the
                    // unknown-error dialog.
                    goToNameScreen(address);
                } else {
                    showDialog(getString(com.syrovex.digital.payApp.R.string.alert),
                            getString(com.syrovex.digital.payApp.R.string.alert_error_un_known));
                }

            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                // A login error code opens the session timeout screen instead of showing a dialog.
                AppUtils.openSessionTimeOutScreen(this, null);
            } else if ("6101".equalsIgnoreCase(responseCode)
                    || "6115".equalsIgnoreCase(responseCode)) {
                // For response codes 6101 and 6115 the digits are cleared so the user can retype
                // them; clearing hiddenPin fires its watcher, which restyles Next as disabled
                // after hideLoading enabled it.
                pin1.setText("");
                pin2.setText("");
                pin3.setText("");
                pin4.setText("");
                hiddenPin.setText("");
                showDialog(getString(com.syrovex.digital.payApp.R.string.alert),
                        description);
            } else {
                showDialog(getString(com.syrovex.digital.payApp.R.string.alert),
                        description);
            }
        } catch (Exception e) {
            showDialog(getString(com.syrovex.digital.payApp.R.string.alert),
                    getString(com.syrovex.digital.payApp.R.string.alert_error_un_known));
        }
    }

    /**
     * Clear the 4 OTP digit input fields and the hidden PIN field.
     */
    private void clearOtpFields() {
        pin1.setText("");
        pin2.setText("");
        pin3.setText("");
        pin4.setText("");
        hiddenPin.setText("");
    }

    /**
     * Disable the resend button and start the countdown timer.
     * Re-enables the button when the timer expires.
     */
    private void startResendTimer() {
        // Only onResendOtpResponse calls this, on response code 6116; the button is styled
        // disabled before the countdown begins.
        ButtonStyles.styleRefreshButtonDisabled(resendButton, this);
        resendText.setVisibility(View.VISIBLE);
        resendCounting.setVisibility(View.VISIBLE);

        // Ticks every 5 ms, and each tick restyles the button as disabled and rewrites the label.
        resendTimer = new CountDownTimer(otpTimerPeriod, 5) {
            public void onTick(long millisUntilFinished) {
                String timerText;
                // Periods over one minute show minutes and leftover seconds: with 75000 ms left,
                // toMinutes gives 1 and 75 - 60 gives 15, so "1 min 15 secs".
                if (otpTimerPeriod > 60000) {
                    timerText = String.format(Locale.ENGLISH, "%d min %02d secs",
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                } else {
                    // Shorter periods show only the seconds within the current minute: 12400 ms
                    // left gives toSeconds 12 and toMinutes 0, so "12 secs".
                    timerText = String.format(Locale.ENGLISH, "%02d secs",
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                }
                if (resendButton != null) {
                    ButtonStyles.styleRefreshButtonDisabled(resendButton, RegisterOtpActivity.this);
                    resendText.setVisibility(View.VISIBLE);
                    resendText.setText(timerText);
                }
            }

            // When time runs out the button is styled enabled, the label is emptied and the
            // counter is hidden again.
            public void onFinish() {
                if (resendButton != null) {
                    ButtonStyles.styleRefreshButtonEnabled(resendButton, RegisterOtpActivity.this);
                    resendText.setText("");
                    resendCounting.setVisibility(View.INVISIBLE);
                }
            }
        }.start();
    }

    @Override
    public void onSaveWalletPinResponse(CustomerResponse record) {

    }

    @Override
    public void onKycDocumentsUploaded(GenericResponse record, int pageNumber) {

    }

    @Override
    public void onInitRegistrationResponse(OtpTimerResponse record) {

    }

    @Override
    public void onResendOtpResponse(SmsSendResponse record) {
        // This reply path calls dismissDialog, not hideLoading.
        dismissDialog();
        try {
            BaseResponse response = record.response;
            String status = response.status;
            String description = response.message;
            String responseCode = response.responseCode;

            // On success the boxes are emptied for the new code, but no countdown is started.
            if ("success".equalsIgnoreCase(status)) {
                clearOtpFields();
            } else if ("6116".equalsIgnoreCase(responseCode)) {
                // For response code 6116 the boxes are emptied as well and the countdown keeps the
                // resend button disabled for otpTimerPeriod ms.
                clearOtpFields();
                startResendTimer();
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(com.syrovex.digital.payApp.R.string.alert),
                        description);
            }
        } catch (Exception e) {
            showDialog(getString(com.syrovex.digital.payApp.R.string.alert),
                    getString(com.syrovex.digital.payApp.R.string.alert_error_un_known));
        }
    }

    /**
     * Register all click listeners and the PIN box text watcher.
     */
    private void bindListeners() {
        // These are the same binding views that initViews stores in nextFab, backFab and
        // resendButton.
        binding.fabNext.setOnClickListener(v -> onNextClicked(v));
        binding.fabBack.setOnClickListener(v -> onBackClicked(v));
        binding.buttonResend.setOnClickListener(v -> onResendClicked(v));
        // The watcher is on hiddenPin, but updateNextButton checks the four visible boxes through
        // getEnteredCode.
        binding.pinHiddenEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButton();
            }
        });
    }

    /**
     * Submit the entered OTP.
     */
    private void onNextClicked(View v) {
        // call() starts the same verification, so Next and that callback share one path.
        registrationRequest.verifyOtp();
    }

    /**
     * Close this screen.
     */
    private void onBackClicked(View v) {
        finish();
    }

    /**
     * Request a new OTP SMS to be sent to the customer.
     */
    private void onResendClicked(View v) {
        registrationRequest.resendOtp();
    }

    /**
     * Log the OTP confirmation step as completed to Firebase Analytics.
     */
    private void trackCompletion() {
        Bundle params = new Bundle();
        params.putString("status", "completed");
        // Called only from goToNameScreen, so the step is logged only after a successful
        // confirmation.
        FirebaseAnalytics.getInstance(this).logEvent(RegistrationStep.OTP_CONF.getLabel(), params);
    }

    /**
     * Save the KYC-skip flag from the server response so later screens can check it.
     */
    private void saveKycSkipFlag(SkipSignUpResponse record) {
        try {
            String kycFlag = record.response.isEnabledSkip;
            // A null flag leaves any earlier saved value in place; otherwise "y" or "Y" is saved
            // as Y and any other text, such as "no", as N.
            if (kycFlag != null) {
                if (YesNoFlag.Y.name().equalsIgnoreCase(kycFlag)) {
                    AppUtils.savePrefString(this, "shared_pref_reg_kyc_skip_enabled", YesNoFlag.Y.name());
                } else {
                    AppUtils.savePrefString(this, "shared_pref_reg_kyc_skip_enabled", YesNoFlag.N.name());
                }
            }
        } catch (Exception e) {
            // A failure here is only logged, so onConfirmOtpResponse still goes on to the name
            // screen.
            Logger.log("I", "Error " + e.getMessage());
        }
    }

    /**
     * Runs from onCreate after customer, regLang and registrationRequest are set; Next starts
     * disabled and only updateNextButton or hideLoading restyle it as enabled.
     */
    private void initViews() {
        pin1 = binding.editTextPin1;
        pin2 = binding.editTextPin2;
        pin3 = binding.editTextPin3;
        pin4 = binding.editTextPin4;
        hiddenPin = binding.pinHiddenEditText;
        nextFab = binding.fabNext;

        resendButton = binding.buttonResend;
        resendText = binding.tvResendTxt;
        resendCounting = binding.tvResendCounting;
        stepLeft = binding.tvStepprLeft;
        stepRight = binding.tvStepprRight;
        titleText = binding.textTitle;
        backFab = binding.fabBack;
        progressBar = binding.progressBarOnBoarding;
        progressLayout = binding.llProgress.root;

        bindListeners();
        ButtonStyles.styleArrowObDisabled(nextFab, this);

        // The controller is not kept in a field; this activity is passed to it as its callback.
        new PinBoxController(this, pin1, pin2, pin3, pin4, hiddenPin, null, false, this);

        resendText.setText("");
        resendCounting.setVisibility(View.INVISIBLE);
        stepLeft.setText(com.syrovex.digital.payApp.R.string.reg_step_2_left);
        stepRight.setText(com.syrovex.digital.payApp.R.string.reg_step_2_right);

        // The formatted number fills the placeholder in the title format string.
        String displayPhone = AppUtils.formatMobile12(customer.phone1);
        titleText.setText(String.format(getString(com.syrovex.digital.payApp.R.string.txt_title_reg_step2_customer_no), displayPhone));
        pin1.requestFocus();
    }

    @Override
    public String getPersonalId() {
        return null;
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getBasicAuthToken(this);
    }

    @Override
    public String getAppDeviceId() {
        return customer.customerId;
    }

    @Override
    public String getPersonalIdType() {
        return null;
    }

    /**
     * Enable the Next button only when all 4 PIN digits have been entered.
     */
    void updateNextButton() {
        // getEnteredCode joins the trimmed boxes, so "1", "2", "", "4" gives "124" and Next stays
        // disabled.
        if (getEnteredCode().length() != 4) {
            ButtonStyles.styleArrowObDisabled(nextFab, this);
        } else {
            ButtonStyles.styleArrowObEnabled(nextFab, this);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        // While a request runs, both navigation buttons are blocked: Next is styled disabled and
        // Back stops taking clicks.
        progressLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        ButtonStyles.styleArrowObDisabled(nextFab, this);
        backFab.setClickable(false);
    }

    /**
     * Hide the loading overlay and re-enable the interactive buttons.
     */
    public void hideLoading() {
        progressLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        // Next is styled enabled here without checking the digit count, so it stays enabled until
        // the next hiddenPin change runs updateNextButton.
        ButtonStyles.styleArrowObEnabled(nextFab, this);
        backFab.setClickable(true);
    }

    /**
     * Navigate to the name screen, saving the given token first.
     *
     * @param jwtToken token to save.
     */
    public void goToNameScreen(Object jwtToken) {
        trackCompletion();
        // The cast throws ClassCastException if jwtToken is not a String.
        AppUtils.saveJwtToken(this, (String) jwtToken);
        String customerJson = gson.toJson(customer);
        Intent intent = new Intent(this, RegisterNameActivity.class);
        intent.putExtra("int_customer", customerJson);
        // getRegistrationLanguage returns regLang, so the value received in int_reg_lang is passed on
        // unchanged.
        intent.putExtra("int_reg_lang", this.getRegistrationLanguage());
        // Request code 311 is matched in onActivityResult.
        startActivityForResult(intent, 311);
    }

    @Override
    public String getFullName() {
        return null;
    }

    @Override
    public String getDeviceType() {
        return null;
    }

    @Override
    public String getPassword() {
        return null;
    }

    @Override
    public String getLanguage() {
        return null;
    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    @Override
    public String getRegistrationDeviceId() {
        return null;
    }

    @Override
    public void call() {
        // Starts the same verification as the Next button.
        registrationRequest.verifyOtp();
    }

    @Override
    public String getEnteredCode() {
        // Each box is trimmed, so empty or space-only boxes add nothing to the length that
        // updateNextButton checks.
        return pin1.getText().toString().trim() +
               pin2.getText().toString().trim() +
               pin3.getText().toString().trim() +
               pin4.getText().toString().trim();
    }

    @Override
    public String getRegistrationLanguage() {
        return regLang;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK reply with data to request 311 and status ac_close is acted on; any
        // other reply leaves this screen open.
        if (requestCode == 311) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Logger.log("I", "onActivityResult +++++++++ " + logTag);
                    Logger.log("I", "requestCode :" + requestCode);
                    Logger.log("I", "resultCode  :" + resultCode);
                    String statusName = data.getStringExtra("ac_st_name");
                    String loadActivity = data.getStringExtra("ac_load_activity");

                    Logger.log("I", "loadActivity:" + loadActivity);
                    Logger.log("I", "statusName  :" + statusName);

                    if ("ac_close".equalsIgnoreCase(statusName)) {
                        // With ac_reg_mobile_no this screen closes without setting a result, so
                        // its caller gets RESULT_CANCELED; any other target is passed upward with
                        // the same close status.
                        if ("ac_reg_mobile_no".equalsIgnoreCase(loadActivity)) {
                            finish();
                        } else {
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("ac_st_name", "ac_close");
                            returnIntent.putExtra("ac_load_activity", loadActivity);
                            setResult(RESULT_OK, returnIntent);
                            finish();
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RegisterStep2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        gson = new Gson();
        String customerJson = getIntent().getStringExtra("int_customer");
        // int_customer must hold Customer JSON, because initViews reads customer.phone1 and
        // getAppDeviceId reads customer.customerId.
        this.customer = gson.fromJson(customerJson, Customer.class);
        regLang = getIntent().getStringExtra("int_reg_lang");
        otpTimerPeriod = getIntent().getIntExtra("int_otp_enable_time_period", 30000);
        // Created after the extras are read and before initViews.
        this.registrationRequest = new RegistrationRequest(this, logTag);
        initViews();

        // Registers this activity to receive SMS text; onDestroy resets the listener to null.
        SmsBroadcastReceiver.setListener(this);
        Logger.log("I", "otpTimerTimePeriod: " + otpTimerPeriod);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching views after the activity is
        // destroyed.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        SmsBroadcastReceiver.setListener(null);
        binding = null;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The immersive flags are set again each time the window regains focus.
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    @Override
    public void onStringResult(String response) {
        Logger.log("I", logTag + "SMS text received");
        if (response != null) {
            try {
                // Every four-digit run is found and the last one wins: "123456" matches "1234" and
                // leaves "56" unmatched, and "Code 1111 ref 2222" ends with "2222".
                Pattern otpPattern = Pattern
                        .compile("[0-9]{4}");
                Matcher matcher = otpPattern.matcher(response);
                String otp = "";
                while (matcher.find()) {
                    otp = matcher.group();
                }
                // otp is either empty or exactly four digits here, so charAt(0) to charAt(3) stay
                // in range.
                if (otp.length() == 4) {
                    Logger.log("I", "OTP received");
                    StringBuilder sb = new StringBuilder(otp);
                    String otp1 = "" + sb.charAt(0);
                    String otp2 = "" + sb.charAt(1);
                    String otp3 = "" + sb.charAt(2);
                    String otp4 = "" + sb.charAt(3);
                    pin1.setText(otp1);
                    pin2.setText(otp2);
                    pin3.setText(otp3);
                    pin4.setText(otp4);
                    // hiddenPin is set after the four boxes, so its watcher finds every digit in
                    // place and updateNextButton can enable Next.
                    hiddenPin.setText(otp);
                }
            } catch (Exception e) {
                Logger.log("I", "Error set up otp " + e);
            }
        }
    }
}
