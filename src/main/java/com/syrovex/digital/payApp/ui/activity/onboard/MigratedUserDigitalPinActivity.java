/*
 * Collects a new 4-digit PIN for a migrated user and checks it on every edit through AppUtils,
 * once for sequences and once for repeated digits. Each failing check shows its own error text,
 * and the next arrow is enabled only when both pass. Next opens MigratedUserDigitalPinConfActivity
 * with the customer name, registration language and PIN under request 311, and an "ac_close"
 * result from it is passed up with RESULT_OK before this screen finishes. Of the ReceiptView
 * members, only getEnteredCode, getRegistrationLanguage and getContext return values here; the
 * rest return null or have empty bodies.
 */
package com.syrovex.digital.payApp.ui.activity.onboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syrovex.digital.payApp.api.profile.GenericResponse;
import com.syrovex.digital.payApp.api.dto2.SignUpResponse;
import com.syrovex.digital.payApp.api.dto2.SkipSignUpResponse;
import com.syrovex.digital.payApp.api.dto2.OtpTimerResponse;
import com.syrovex.digital.payApp.api.dto2.SmsSendResponse;
import com.syrovex.digital.payApp.api.dto2.CustomerResponse;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.PinBoxController;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.PinValidation;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.binding.ActivityRegisterStep6Binding;
import com.syrovex.digital.payApp.app.listener.ReceiptView;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;

public class MigratedUserDigitalPinActivity extends BaseActivity implements ReceiptView, SensitiveParams,
        PinBoxController.Callback {

    /**
     * Prefixed to the log lines written by validatePin and onActivityResult.
     */
    private final String logTag = getClass().getSimpleName() + ": ";

    private EditText digit1Field;
    private EditText digit2Field;
    private EditText digit3Field;
    private EditText digit4Field;

    /**
     * Hidden field passed to PinBoxController; its text watcher runs validatePin after each edit.
     */
    private EditText otpField;

    /**
     * Shown when checkIncreasingPin does not return VALID_PIN; pinDisErrorView plays the same role
     * for getPinRepeatStatus.
     */
    private TextView pinSeqErrorView;
    private TextView pinDisErrorView;
    private FloatingActionButton nextFab;
    /**
     * Both are read from the launch intent in onCreate and only forwarded to the confirm screen,
     * so they stay null when the extras are absent.
     */
    private String regLang, customerName;

    private ActivityRegisterStep6Binding binding;

    @Override
    public String getAuthToken() {
        return null;
    }

    /**
     * Joins the trimmed box texts in order; empty boxes shorten the result, so "5", "", "7", ""
     * gives "57".
     */
    @Override
    public String getEnteredCode() {

        return (digit1Field.getText().toString().trim()) +
                (digit2Field.getText().toString().trim()) +
                (digit3Field.getText().toString().trim()) +
                (digit4Field.getText().toString().trim());
    }

    @Override
    public String getAppDeviceId() {
        return null;
    }

    @Override
    public String getFullName() {
        return null;
    }

    @Override
    public String getPin() {
        return null;
    }

    @Override
    public String getRegistrationLanguage() {

        return regLang;
    }

    @Override
    public void onSaveWalletPinResponse(CustomerResponse customerResponse) {

    }

    @Override
    public void onInitRegistrationResponse(OtpTimerResponse responseOtpTimer) {

    }

    @Override
    public void onResendOtpResponse(SmsSendResponse smsSendResponse) {

    }

    @Override
    public void onConfirmOtpResponse(SkipSignUpResponse skipSignUpResponse, String name, String status) {

    }

    @Override
    public void onKycDocumentsUploaded(GenericResponse genericResponse, int time) {

    }

    @Override
    public String getPersonalId() {
        return null;
    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    @Override
    public String getPersonalIdType() {
        return null;
    }

    @Override
    public String getRegistrationDeviceId() {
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
    public void call() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onAddProfileInfoResponse(SignUpResponse responseSignUp, String errorMessage) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Only request 311 with RESULT_OK, non-null data and status "ac_close" closes this screen; any
     * other outcome leaves it open so the PIN can be entered again.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 311) {

            if (resultCode == RESULT_OK && data != null) {

                Logger.log("I", "onActivityResult +++++++++ " + logTag);
                Logger.log("I", "requestCode :" + requestCode);
                Logger.log("I", "resultCode  :" + resultCode);
                String statusName = data.getStringExtra("ac_st_name");
                String loadActivity = data.getStringExtra("ac_load_activity");
                Logger.log("I", "loadActivity:" + loadActivity);
                Logger.log("I", "statusName  :" + statusName);

                if ("ac_close".equalsIgnoreCase(statusName)) {

                    Intent intent = new Intent();
                    // Passes the same close status to the activity that started this one.
                    intent.putExtra("ac_st_name", "ac_close");

                    setResult(RESULT_OK, intent);

                    finish();

                }

            }

        }
    }

    /*
     ****************************************************************
     * Activity life cycle methods
     *****************************************************************
     */

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = ActivityRegisterStep6Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Both extras are kept only for openConfirmActivity.
        customerName = getIntent().getStringExtra("int_customer");
        regLang = getIntent().getStringExtra("int_reg_lang");

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Applied again every time the window regains focus, for example on returning from the
        // confirm screen.
        if (hasFocus) {
            // Translucent navigation bar, hidden in sticky immersive mode
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }


    /*
     ****************************************************************
     * Support methods
     *****************************************************************
     */

    private void initViews() {

        this.digit1Field = binding.editTextPin1;
        this.digit2Field = binding.editTextPin2;
        this.digit3Field = binding.editTextPin3;
        this.digit4Field = binding.editTextPin4;
        this.otpField = binding.pinHiddenEditText;

        this.pinSeqErrorView = binding.tvPinSeqLtr;
        this.pinDisErrorView = binding.tvPinRepeatLtr;
        this.nextFab = binding.fabNext;

        // Listeners are attached before the PinBoxController below starts, and the arrow stays
        // disabled until validatePin passes both checks.
        bindListeners();
        ButtonStyles.styleArrowObDisabled(nextFab, this);
        new PinBoxController(this, this.digit1Field, this.digit2Field, this.digit3Field, this.digit4Field, this.otpField, null, false, this);
    }

    private void bindListeners() {

        binding.fabNext.setOnClickListener(this::onNextClick);
        binding.fabBack.setOnClickListener(this::onCancelClick);

        binding.pinHiddenEditText.addTextChangedListener(new TextWatcher() {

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
     * Each check controls its own error view independently, so both messages can show at once; the
     * arrow needs both to report VALID_PIN. Statuses are compared with the enum constant name,
     * ignoring case.
     */
    void validatePin() {

        String raw_pin = getEnteredCode();

        String pinStatus = AppUtils.checkIncreasingPin(raw_pin);
        String pinRepeatStatus = AppUtils.getPinRepeatStatus(raw_pin);
        Logger.log("I", logTag + "seq : " + pinStatus);
        Logger.log("I", logTag + "dis : " + pinRepeatStatus);

        if (PinValidation.VALID_PIN.name().equalsIgnoreCase(pinStatus)) {
            pinSeqErrorView.setVisibility(View.GONE);
        } else {
            pinSeqErrorView.setVisibility(View.VISIBLE);
        }

        if (PinValidation.VALID_PIN.name().equalsIgnoreCase(pinRepeatStatus)) {
            pinDisErrorView.setVisibility(View.GONE);
        } else {
            pinDisErrorView.setVisibility(View.VISIBLE);
        }

        if (PinValidation.VALID_PIN.name().equalsIgnoreCase(pinStatus) && PinValidation.VALID_PIN.name().equalsIgnoreCase(pinRepeatStatus)) {
            ButtonStyles.styleArrowObEnabled(nextFab, this);
        } else {
            ButtonStyles.styleArrowObDisabled(nextFab, this);
        }
        Logger.log("I", logTag + "---------------");
    }

    /*
     ****************************************************************
     * Action methods
     *****************************************************************
     */

    private void onCancelClick(View view) {

        finish();

    }

    /**
     * Passes null, and openConfirmActivity does not use its argument.
     */
    private void onNextClick(View view) {

        openConfirmActivity(null);

    }

    /**
     * Reads the PIN at click time and sends it with the name and language; 311 is the code
     * onActivityResult checks for.
     */
    public void openConfirmActivity(Object o) {

        Intent intent = new Intent(this, MigratedUserDigitalPinConfActivity.class);
        intent.putExtra("int_customer", customerName);
        intent.putExtra("int_reg_lang", getRegistrationLanguage());
        intent.putExtra("int_customer_pin", getEnteredCode());
        startActivityForResult(intent, 311);
    }
}
