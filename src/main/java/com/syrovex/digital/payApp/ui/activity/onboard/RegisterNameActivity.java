/*
 * Collects the customer's full name during onboarding and forwards it to
 * RegisterNicPassportActivity, together with the customer and registration-language values
 * received from the caller. Intent extras carry data in both directions: onCreate reads
 * "int_customer" and "int_reg_lang", openNicPassportScreen adds "int_customer_name", and results
 * come back through onActivityResult under request code 311. The next arrow starts disabled, and
 * every edit to the name field re-styles it. Back, whether the arrow or the system key, returns
 * RESULT_OK with "ac_close" and "ac_reg_mobile_no" for the caller to read, and an "ac_close"
 * result from the next step is passed up the same way.
 */
package com.syrovex.digital.payApp.ui.activity.onboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.dto2.CustomerResponse;
import com.syrovex.digital.payApp.api.dto2.OtpTimerResponse;
import com.syrovex.digital.payApp.api.dto2.SignUpResponse;
import com.syrovex.digital.payApp.api.dto2.SkipSignUpResponse;
import com.syrovex.digital.payApp.api.dto2.SmsSendResponse;
import com.syrovex.digital.payApp.api.profile.GenericResponse;
import com.syrovex.digital.payApp.app.listener.ReceiptView;
import com.syrovex.digital.payApp.binding.RegisterStep3Binding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.RegistrationStep;
import com.syrovex.digital.payApp.util.SensitiveParams;

/**
 * Of the ReceiptView and SensitiveParams methods, only getFullName, getRegistrationLanguage and
 * getContext return data here; the other getters return null, and the response callbacks and
 * showLoading are empty.
 */
public class RegisterNameActivity extends BaseActivity implements ReceiptView, SensitiveParams {

    /**
     * Read from the "int_customer" extra and only passed on unchanged to the next step; it is null
     * when the extra is absent.
     */
    private String customer;
    /**
     * Read from "int_reg_lang"; returned by getRegistrationLanguage and forwarded under the same
     * key.
     */
    private String regLang;
    private TextInputEditText nameInput;
    private FloatingActionButton nextButton;
    /**
     * Set in onCreate and cleared in onDestroy; views reached through it are only usable between
     * those two calls.
     */
    private RegisterStep3Binding binding;
    /**
     * The class simple name plus ": ", e.g. "RegisterNameActivity: ", appended to the log lines in
     * onActivityResult.
     */
    private final String logTag = getClass().getSimpleName() + ": ";
    private TextView stepLeftText;
    private TextView stepRightText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before initViews, which reads every view
        // from it.
        binding = RegisterStep3Binding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // A missing extra yields null here, and both values are forwarded exactly as read.
        customer = getIntent().getStringExtra("int_customer");
        regLang = getIntent().getStringExtra("int_reg_lang");
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the binding reference so the destroyed view tree is not held by this activity.
        binding = null;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied whenever the window regains focus: the navigation bar is hidden with sticky
        // immersive mode and content is laid out behind it.
        if (hasFocus){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    private void initViews() {
        nameInput = binding.etName;
        nextButton = binding.fabNext;
        stepLeftText = binding.tvStepprLeft;
        stepRightText = binding.tvStepprRight;
        // Listeners are attached first, and then the arrow is styled as disabled because the name
        // field starts empty.
        bindListeners();
        ButtonStyles.styleArrowObDisabled(nextButton, this);
        stepLeftText.setText(R.string.reg_step_3_left);
        stepRightText.setText(R.string.reg_step_3_right);
        nameInput.requestFocus();
    }

    private void bindListeners() {
        binding.fabNext.setOnClickListener(this::onNextClick);
        binding.fabBack.setOnClickListener(this::onBackClick);
        binding.etName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every change, including programmatic ones, so the arrow style always
                // follows the current trimmed name.
                updateNextButton();
            }
        });
    }

    private void onNextClick(View view) {
        // openNicPassportScreen ignores its argument, so null is passed.
        openNicPassportScreen(null);
    }

    private void onBackClick(View view) {
       closeToMobileNo();
    }

    /**
     * Ends this step with RESULT_OK, status "ac_close" and target "ac_reg_mobile_no", for the
     * launching activity to read from the result intent.
     */
    private void closeToMobileNo() {
        Intent intent = new Intent();
        intent.putExtra("ac_st_name", "ac_close");
        intent.putExtra("ac_load_activity", "ac_reg_mobile_no");
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Logs the NAME_ADD step label as a Firebase event with status "completed"; it runs on each
     * forward trip, so going forward twice logs two events.
     */
    private void trackCompletion() {
        Bundle bundle = new Bundle();
        bundle.putString("status", "completed");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent(RegistrationStep.NAME_ADD.getLabel(), bundle);
    }

    @Override
    public String getFullName() {
        // Trimmed, so "  ab  " gives "ab", and whitespace-only input gives an empty string, which
        // keeps the arrow styled as disabled.
        return nameInput.getText().toString().trim();
    }

    @Override
    public String getPersonalId() {
        return null;
    }

    @Override
    public String getDeviceType() {
        return null;
    }

    @Override
    public String getPin() {
        return null;
    }

    @Override
    public String getEnteredCode() {
        return null;
    }

    @Override
    public String getPassword() {
        return null;
    }

    @Override
    public String getRegistrationLanguage() {
        return regLang;
    }

    @Override
    public String getAppDeviceId() {
        return null;
    }

    @Override
    public String getAuthToken() {
        return null;
    }

    @Override
    public String getPersonalIdType() {
        return null;
    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    void updateNextButton() {
        // Checks the trimmed length, so three spaces count as empty.
        if (getFullName().length() == 0 ) {
            ButtonStyles.styleArrowObDisabled(nextButton, this);
        } else {
            ButtonStyles.styleArrowObEnabled(nextButton, this);
        }
    }

    /**
     * Logs completion first and then starts the next step for a result; the name is read at click
     * time, so it reflects the latest input.
     */
    public void openNicPassportScreen(Object obj) {

        trackCompletion();
        Intent intent = new Intent(this, RegisterNicPassportActivity.class);
        intent.putExtra("int_customer", customer);
        intent.putExtra("int_reg_lang", getRegistrationLanguage());
        intent.putExtra("int_customer_name", getFullName());
        // 311 must match the request code checked in onActivityResult.
        startActivityForResult(intent, 311);
    }

    @Override
    public String getRegistrationDeviceId() {
        return null;
    }

    @Override
    public String getLanguage() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result with data for this request is handled; a cancelled result leaves this
        // screen open on the name field.
        if (requestCode == 311 && resultCode == RESULT_OK && data != null) {
            Logger.log("I", "onActivityResult +++++++++ " + logTag);
            Logger.log("I", "requestCode :" + requestCode);
            Logger.log("I", "resultCode  :" + resultCode);

            String statusName = data.getStringExtra("ac_st_name");

            // Case-insensitive match. The close is propagated with a fresh intent that carries
            // only the status, so any "ac_load_activity" from the next step is not passed up.
            if ("ac_close".equalsIgnoreCase(statusName)) {
                Intent intent = new Intent();
                intent.putExtra("ac_st_name", "ac_close");
                setResult(RESULT_OK, intent);
                finish();
            }
        }

    }

    @Override
    public void onAddProfileInfoResponse(SignUpResponse description, String code) {

    }

    @Override
    public void onResendOtpResponse(SmsSendResponse transaction) {

    }

    @Override
    public void onInitRegistrationResponse(OtpTimerResponse record) {

    }

    @Override
    public void onConfirmOtpResponse(SkipSignUpResponse device, String parameter, String systemUID) {

    }

    @Override
    public void onKycDocumentsUploaded(GenericResponse id, int recordCount) {

    }

    @Override
    public void onSaveWalletPinResponse(CustomerResponse transaction) {

    }

    @Override
    public void onBackPressed() {
        // System back behaves like the back arrow and returns RESULT_OK with the close extras
        // instead of the default cancel.
        closeToMobileNo();
    }

    @Override
    public Context getContext() {
        return RegisterNameActivity.this;
    }

    @Override
    public void showLoading() {

    }


}
