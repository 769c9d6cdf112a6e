/*
 * Confirms a digital PIN for a migrated user by checking a re-entered four-box PIN against the PIN
 * passed in the launching Intent. onCreate reads the customer JSON, the expected PIN and the
 * language from extras, then wires the views. A PinBoxController drives the boxes and a hidden
 * field, and each change to the hidden field re-runs validatePin, which enables Next only on an
 * exact match. Next hands off to a RegistrationRequest built with this activity. The result comes
 * back in onSaveWalletPinResponse, which on success stores the returned customer's details locally
 * and moves on to HomeActivity.
 */
package com.syrovex.digital.payApp.ui.activity.onboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.payer.Customer;
import com.syrovex.digital.payApp.api.profile.GenericResponse;
import com.syrovex.digital.payApp.api.dto2.CustomerResponse;
import com.syrovex.digital.payApp.api.dto2.OtpTimerResponse;
import com.syrovex.digital.payApp.api.dto2.SignUpResponse;
import com.syrovex.digital.payApp.api.dto2.SkipSignUpResponse;
import com.syrovex.digital.payApp.api.dto2.SmsSendResponse;
import com.syrovex.digital.payApp.app.listener.ReceiptView;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.PinBoxController;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.binding.ActivityRegisterStep6Binding;
import com.syrovex.digital.payApp.request.RegistrationRequest;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.home.HomeActivity;

/**
 * Acts as the ReceiptView and SensitiveParams source for RegistrationRequest and as the
 * PinBoxController callback; the ReceiptView callbacks this screen does not use are left empty.
 */
public class MigratedUserDigitalPinConfActivity extends BaseActivity implements ReceiptView, SensitiveParams, PinBoxController.Callback {

    /**
     * getEnteredCode reads these four boxes in order pin1 to pin4.
     */
    private EditText pin1, pin2, pin3, pin4;
    /**
     * The hidden field is the only view watched for text changes, so PIN validation depends on
     * PinBoxController updating it.
     */
    private EditText pinHidden;
    private TextView mismatchText , repeatText, titleText;
    private FloatingActionButton nextButton, backButton;
    private ProgressBar progressBar;
    private LinearLayout progressLayout;
    private Gson gson;

    /**
     * Parsed from the int_customer extra, then replaced by the server's customer on a successful
     * save; navigateToHome reads its fields.
     */
    private Customer customer;
    private String customerJson;
    /**
     * The PIN that the entered code must equal, taken from the int_customer_pin extra.
     */
    private String customerPin;
    private String language;
    /**
     * Created at the end of onCreate with this activity and the log tag; a Next click calls
     * saveWalletPin on it.
     */
    private RegistrationRequest registrationRequest;
    /**
     * Built from the runtime class name, for example "MigratedUserDigitalPinConfActivity: ".
     */
    private final String logTag = this.getClass().getSimpleName() + ": ";

    private ActivityRegisterStep6Binding binding;

    private void bindListeners() {
        binding.fabNext.setOnClickListener(this::onNextClick);
        binding.fabBack.setOnClickListener(this::onBackClick);

        binding.pinHiddenEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only this hook acts, so validation runs once after each edit of the hidden field.
            @Override
            public void afterTextChanged(Editable s) {
                validatePin();
            }
        });

    }

    /**
     * Sends the save request; the answer is handled in onSaveWalletPinResponse.
     */
    private void onNextClick(View view) {
        registrationRequest.saveWalletPin();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void setupViews() {
        pin1 = binding.editTextPin1;
        pin2 = binding.editTextPin2;
        pin3 = binding.editTextPin3;
        pin4 = binding.editTextPin4;

        pinHidden = binding.pinHiddenEditText;
        mismatchText = binding.tvPinSeqLtr;
        repeatText = binding.tvPinRepeatLtr;
        titleText = binding.txtFormTitle;

        nextButton = binding.fabNext;
        backButton = binding.fabBack;
        progressBar = binding.progressBarOnBoarding;
        progressLayout = binding.llProgress.getRoot();

        bindListeners();

        // Next starts disabled and stays so until validatePin finds a match.
        ButtonStyles.styleArrowObDisabled(nextButton, this);
        new PinBoxController(this, pin1, pin2, pin3, pin4, pinHidden, null, false, this);
        mismatchText.setVisibility(View.INVISIBLE);
        repeatText.setVisibility(View.INVISIBLE);
        titleText.setText(getString(R.string.txt_title_reg_step6_2));
        mismatchText.setText(getString(R.string.error_pin_miss_match));
    }

    /**
     * The mismatch text is hidden first so that each run starts from a clean state. With
     * customerPin "1234", an entry of "" disables Next with no error, "12" shows the mismatch text
     * and disables Next, and "1234" enables Next. A partial entry therefore shows the mismatch
     * message.
     */
    void validatePin() {
        String enteredPin = getEnteredCode();
        mismatchText.setVisibility(View.INVISIBLE);
        if (enteredPin.length() == 0) {
            ButtonStyles.styleArrowObDisabled(nextButton, this);
        } else {
            if (!customerPin.equals(enteredPin)) {
                mismatchText.setVisibility(View.VISIBLE);
                ButtonStyles.styleArrowObDisabled(nextButton, this);
            } else {
                ButtonStyles.styleArrowObEnabled(nextButton, this);
            }
        }
    }

    /**
     * Inverse of showLoading: hides the overlay and re-enables Next and Back.
     */
    public void hideProgress() {
        progressLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        ButtonStyles.styleArrowObEnabled(nextButton, this);
        backButton.setClickable(true);
    }

    @Override
    public void onAddProfileInfoResponse(SignUpResponse response, String info) {
    }

    @Override
    public void onSaveWalletPinResponse(CustomerResponse response) {
        // Called before the status is read, so Next is styled enabled and Back made clickable
        // again whatever the outcome.
        hideProgress();
        try {
            BaseResponse res = response.response;
            String status = res.status;
            String message = res.message;
            String responseCode = res.responseCode;
            // The status is compared without regard to case. A success with no customer shows the
            // unknown-error alert. A failure with a login error code opens the session-timeout
            // screen, and any other failure shows the server's message.
            if ("success".equalsIgnoreCase(status)) {
                Customer customer = response.response.customer;
                if (customer != null) {
                    this.customer = customer;
                    navigateToHome(null);
                } else {
                    showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
                }
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /**
     * Persists the customer's id, phone, name, pay id, email and date of birth through AppUtils
     * before leaving the screen.
     */
    public void navigateToHome(Object option) {
        AppUtils.saveRegCustomerId(this, customer.customerId);
        AppUtils.saveRegMobile(this, customer.phone1);
        AppUtils.saveCustomerName(this, customer.name);
        AppUtils.savePayId(this, customer.payId);
        AppUtils.saveRegCustomerEmail(this, customer.email);
        AppUtils.saveRegCustomerDob(this, customer.dateOfBirth);

        String url = AppUtils.getUserImageUrl(customer);
        // The image URL is saved only when AppUtils derives one.
        if (url != null)
            AppUtils.saveRegImgUrl(this, url);

        // Sets RESULT_OK with ac_st_name set to ac_close, so the calling activity receives this
        // result when the screen finishes.
        Intent intent = new Intent();
        intent.putExtra("ac_st_name", "ac_close");
        setResult(Activity.RESULT_OK, intent);
        // HomeActivity is flagged as reached from both registration and user migration; finish()
        // then closes this screen.
        Intent homeAc = new Intent(this, HomeActivity.class);
        homeAc.putExtra("int_from_registration", true);
        homeAc.putExtra("int_from_migrate_user", true);
        startActivityForResult(homeAc, 311);
        finish();
    }

    @Override
    public void onKycDocumentsUploaded(GenericResponse response, int requestId) {
        //do nothing
    }

    @Override
    public void onConfirmOtpResponse(SkipSignUpResponse option, String transactionId, String reviewNote) {
        //do nothing
    }

    @Override
    public void onInitRegistrationResponse(OtpTimerResponse item) {
        //do nothing
    }


    /**
     * Blocks Next and Back while a request is in flight; hideProgress reverses each step.
     */
    @Override
    public void showLoading() {
        progressLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        ButtonStyles.styleArrowObDisabled(nextButton, this);
        backButton.setClickable(false);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getEnteredCode() {
        // Empty boxes contribute nothing, so boxes "1", "2", "3" and "" give "123", and a length
        // of 0 means every box is empty.
        return pin1.getText().toString().trim() +
                pin2.getText().toString().trim() +
                pin3.getText().toString().trim() +
                pin4.getText().toString().trim();
    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    @Override
    public String getRegistrationDeviceId() {
        return AppUtils.getDeviceId(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be inflated before setupViews, which reads every view from it.
        binding = ActivityRegisterStep6Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        gson = new Gson();
        customerJson = getIntent().getStringExtra("int_customer");
        language = getIntent().getStringExtra("int_reg_lang");

        customerPin = getIntent().getStringExtra("int_customer_pin");

        customer = gson.fromJson(customerJson, Customer.class);

        // Views and listeners are wired before registrationRequest exists, but Next stays disabled
        // until a matching PIN is entered.
        setupViews();
        registrationRequest = new RegistrationRequest(this, logTag);
    }

    @Override
    public void onResendOtpResponse(SmsSendResponse response) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the binding reference once the activity is destroyed.
        binding = null;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);
        // The immersive flags are reapplied each time the window regains focus, so the navigation
        // bar is hidden again after dialogs or app switches.
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    public String getLanguage() {
        return AppUtils.getFcmToken(this);
    }

    @Override
    public String getPassword() {
        return null;
    }

    @Override
    public String getFullName() {
        return null;
    }

    @Override
    public String getPin() {
        // This slot returns the entered PIN, the same string as getEnteredCode.
        return getEnteredCode();
    }

    @Override
    public String getRegistrationLanguage() {
        return language;
    }

    @Override
    public String getAppDeviceId() {
        return customer.customerId;
    }

    @Override
    public String getDeviceType() {
        return AppUtils.getPlatformName();
    }

    @Override
    public String getPersonalIdType() {
        return null;
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public void call() {

    }

    @Override
    public String getPersonalId() {
        return null;
    }
}
