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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.auth.OtpTimerResponse;
import com.syrovex.digital.payApp.binding.ForgotPasswordStep2Binding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.ResultCallback;
import com.syrovex.digital.payApp.request.SessionRequest;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

/**
 * First step of password recovery: takes a mobile number, requests an OTP and opens
 * ForgotPwdOtpActivity. An ac_close result from that screen is passed further back so the whole
 * flow closes.
 */
public class ForgotPwdMobileNoActivity extends BaseActivity implements SensitiveParams, ResultCallback {

    private final String logTag = this.getClass().getSimpleName() + ": ";

    private TextInputEditText mobileNoInput;
    private FloatingActionButton continueButton;
    private FloatingActionButton backButton;
    private ProgressBar progressBar;

    private LinearLayout loadingLayout;

    private SessionRequest sessionRequest;

    private String customerId;
    private int otpTimePeriod;

    private ForgotPasswordStep2Binding binding;

    /**
     * Lifecycle method: called when the activity is first created.
     * Sets up the view using ViewBinding, retrieves customer ID from intent,
     * initializes views, sets click listeners, and prepares session request.
     *
     * @param savedInstanceState Saved state if activity is recreated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ForgotPasswordStep2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent rIntent = getIntent();
        // Null when the extra is missing. It is only forwarded, through getPersonalId, as the OTP
        // screen's customer id.
        customerId =  rIntent.getStringExtra("int_customer_id_value");

        initViews();
        sessionRequest = new SessionRequest(this, logTag);
    }

    /**
     * Lifecycle method: called when the activity is being destroyed.
     * Clears the ViewBinding reference to avoid memory leaks.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    /**
     * Returns the context of the activity.
     *
     * @return The activity context.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Handles focus changes for this window.
     * When the window gains focus, this method hides the navigation bar
     * in sticky immersive mode.
     *
     * @param hasFocus True if the window has gained focus, false otherwise.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Reapplied each time the window regains focus. With IMMERSIVE_STICKY, a swipe shows
            // the bars only briefly.
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Initializes views by binding them from the layout using ViewBinding.
     * Also sets up click listeners and applies initial button styling.
     */
    private void initViews() {
        mobileNoInput = binding.etMobileNo;
        continueButton = binding.btnContinue;
        backButton = binding.btnBack;
        progressBar = binding.progressBar;
        loadingLayout = binding.layLoading.root;

        bindListeners();

        // Starts disabled until updateContinueState accepts a number.
        ButtonStyles.styleArrowObDisabled(continueButton, this);
    }

    /**
     * Attaches click listeners and text change listeners to UI components.
     * Handles continue button click, back button click, and text input validation.
     */
    private void bindListeners() {
        binding.btnContinue.setOnClickListener(this::onContinueClick);
        binding.btnBack.setOnClickListener(this::onBackClick);

        binding.etMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // not used
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // not used
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateContinueState();
            }
        });
    }

    /**
     * Handles click on the continue button.
     * Triggers the OTP request.
     */
    private void onContinueClick(View v) {
        sendOtpRequest();
    }

    /**
     * Handles click on the back button.
     * Closes the current activity (goes back).
     */
    private void onBackClick(View v) {
        finish();
    }

    /**
     * Updates the enabled/disabled state of the continue button
     * based on the validity of the entered mobile number.
     */
    void updateContinueState() {
        String value =  AppUtils.formatMobileNumber(getMobileNumber());
        if(value.length() == 0){
            ButtonStyles.styleArrowObDisabled(continueButton, this);
            return;
        }

        // The formatted number must be exactly 12 characters and then pass isValidSriLankanMobile.
        // Both checks run on the formatted value, not the raw input.
        if(value.length() != 12){
            ButtonStyles.styleArrowObDisabled(continueButton, this);
            return;
        }

        if (!AppUtils.isValidSriLankanMobile(value)) {
            ButtonStyles.styleArrowObDisabled(continueButton, this);
            return;
        }

        ButtonStyles.styleArrowObEnabled(continueButton, this);
    }

    /**
     * Sends an OTP request for the entered mobile number.
     * Delegates the request to the session presenter.
     */
    private void sendOtpRequest() {
        sessionRequest.validateMobileNumber();
    }

    /**
     * Sets the UI to a loading state before making a network call.
     * Shows the loading spinner and overlay, and disables the buttons.
     */
    @Override
    public void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);

        progressBar.setVisibility(android.view.View.VISIBLE);

        ButtonStyles.styleArrowObDisabled(continueButton, this);
        backButton.setClickable(false);
    }

    @Override
    public void onComplete(Object result) {
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onResponse(Object result, String status, String message) {

    }

    /**
     * Hides the loading state and enables the buttons again.
     */
    public void hideLoading() {
        loadingLayout.setVisibility(View.GONE);

        progressBar.setVisibility(android.view.View.GONE);

        ButtonStyles.styleArrowObEnabled(continueButton, this);
        backButton.setClickable(true);
    }

    /**
     * Opens the OTP screen with the customer ID, mobile number and OTP time period.
     */
    public void openOtpScreen(Object result) {
        Intent intent = new Intent(this, ForgotPwdOtpActivity.class);
        intent.putExtra("int_customer_id_value", this.getPersonalId());
        // Sends the same formatted number that updateContinueState validated, not the raw text.
        intent.putExtra("int_customer_mobile", AppUtils.formatMobileNumber(this.getMobileNumber()));
        // Stays 0 unless a success response set it before this call.
        intent.putExtra("int_otp_enable_time_period", otpTimePeriod);

        // Request code 311 must match the check in onActivityResult.
        startActivityForResult(intent, 311);
    }

    /**
     * Handles the OTP request response.
     * Opens the OTP screen on success, otherwise shows the session timeout screen or an error.
     */
    @Override
    public void onError(Object object) {
        // Runs before the status check, so the continue button is enabled again whatever the
        // outcome.
        hideLoading();
        try {
            // A response of another type, or a null response, throws here and shows the generic
            // error.
            OtpTimerResponse envelope = (OtpTimerResponse) object;
            String status = envelope.response.status;
            String respMessage = envelope.response.message;
            String respCode = envelope.response.responseCode;

            // Success is decided by the status text "success", compared case-insensitively.
            // responseCode is used only for the session check.
            if ("success".equalsIgnoreCase(status)) {
                otpTimePeriod = envelope.response.otpTimerTimePeriod;
                openOtpScreen(null);
            } else if (AppUtils.isLoginErrorCode(respCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(R.string.alert), respMessage);
            }

        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /**
     * Returns the session token.
     *
     * @return Basic authentication token.
     */
    @Override
    public String getAuthToken() {
        // Uses the basic auth token, not a JWT session token.
        return AppUtils.getBasicAuthToken(this);
    }

    /**
     * Returns the device ID used for the request.
     *
     * @return null (not used).
     */
    @Override
    public String getAppDeviceId() {
        return null;
    }

    /**
     * @return null (not used).
     */
    @Override
    public String getOtp() {
        return null;
    }

    /**
     * Returns the customer ID.
     *
     * @return Customer ID from intent extras.
     */
    @Override
    public String getPersonalId() {
        return customerId;
    }

    /**
     * @return null (not used).
     */
    @Override
    public String getNewPassword() {
        return null;
    }

    /**
     * Returns the reference (customer mobile number).
     *
     * @return Trimmed mobile number from input field.
     */
    @Override
    public String getMobileNumber() {
        return mobileNoInput.getText().toString().trim();
    }

    /**
     * Callback method for cancel action.
     *
     * @param object Ignored.
     */
    @Override
    public void onCancel(Object object) {
    }

    /**
     * Handles results from other activities launched for result.
     * If the OTP flow requests closing, passes the result back and finishes this activity.
     *
     * @param requestCode The request code sent to the activity.
     * @param resultCode  The result code returned from the activity.
     * @param data        The Intent data returned from the activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only ac_close from the OTP flow closes this screen; any other result keeps it open for
        // another try.
        if (requestCode == 311 && resultCode == RESULT_OK) {
            if (data != null) {
                Logger.log("I", "onActivityResult +++++++++ " + logTag);
                Logger.log("I", "requestCode :" + requestCode);
                Logger.log("I", "resultCode  :" + resultCode);
                String statusName = data.getStringExtra("ac_st_name");
                String loadActivity = data.getStringExtra("ac_load_activity");
                Logger.log("I", "loadActivity:" + loadActivity);
                Logger.log("I", "statusName  :" + statusName);
                if ("ac_close".equalsIgnoreCase(statusName)) {
                    Intent rIntent = new Intent();
                    rIntent.putExtra("ac_st_name", "ac_close");
                    // ac_load_activity is passed on unchanged, so the caller gets the value set by
                    // the screen that started the close.
                    rIntent.putExtra("ac_load_activity", loadActivity);
                    setResult(RESULT_OK, rIntent);
                    finish();
                }
            }
        }
    }
}
