/*
 * Collects a four-digit PIN during registration and starts the PIN-confirmation screen with the
 * registration extras this screen received. onCreate reads those extras before setupViews, which
 * wires the digit boxes through PinBoxController. When int_by_pass_screen is set, setupViews fills
 * the boxes from int_customer_pin and launches confirmation immediately. Each change to the hidden
 * input runs validatePin, which uses two AppUtils checks to show the sequence and repeat error
 * labels and to style the next arrow. A confirmation result with status ac_close finishes this
 * screen and relays the close upward, adding the returned registration extras when an activity to
 * load is named.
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
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.dto2.CustomerResponse;
import com.syrovex.digital.payApp.api.dto2.OtpTimerResponse;
import com.syrovex.digital.payApp.api.dto2.SignUpResponse;
import com.syrovex.digital.payApp.api.dto2.SkipSignUpResponse;
import com.syrovex.digital.payApp.api.dto2.SmsSendResponse;
import com.syrovex.digital.payApp.api.profile.GenericResponse;
import com.syrovex.digital.payApp.binding.ActivityRegisterStep6Binding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.PinBoxController;
import com.syrovex.digital.payApp.app.listener.ReceiptView;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.PinValidation;
import com.syrovex.digital.payApp.util.RegistrationStep;
import com.syrovex.digital.payApp.util.SensitiveParams;

/**
 * PIN entry step. Four digit boxes and a hidden input are wired through PinBoxController. The
 * ReceiptView getters return the registration fields: getRegistrationLanguage gives regLanguage, getFullName
 * gives customerName, getPassword gives customerPassword, getPersonalId gives customerIdValue,
 * and getEnteredCode gives the entered PIN.
 */
public class RegisterDigitalPinActivity extends BaseActivity implements ReceiptView, SensitiveParams, PinBoxController.Callback {

    private final String logTag = getClass().getSimpleName() + ": ";
    private ActivityRegisterStep6Binding binding;

    /**
     * These registration values come from the launching intent in onCreate and are passed on to
     * the confirmation screen.
     */
    private String customerJson;
    private String regLanguage;
    private String customerName;
    private String customerIdType;
    private String customerIdValue;
    private String customerPassword;
    /**
     * customerPin is read only by the bypass branch in setupViews.
     */
    private String customerPin;
    private FloatingActionButton nextButton;
    private TextView leftLabel;
    private TextView rightLabel;
    private EditText pinDigit1;
    private EditText pinDigit2;
    private EditText pinDigit3;

    private EditText pinDigit4;
    private EditText pinConfirmInput;

    private TextView sequenceErrorText;
    private TextView distinctErrorText;

    /**
     * Set from int_by_pass_screen; when true, setupViews does not wait for user entry and launches
     * confirmation right away.
     */
    private boolean bypassPinScreen;

    private void bindClickListeners() {
        binding.fabNext.setOnClickListener(this::onNextClicked);
        binding.fabBack.setOnClickListener(this::onCloseClicked);
        // Validation runs after each change to the hidden input. validatePin itself reads the four
        // digit boxes through getEnteredCode.
        binding.pinHiddenEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                validatePin();
            }
        });
    }

    /**
     * Calls openConfirmation with null on every tap of the arrow; this handler does not consult
     * the last outcome of validatePin.
     */
    private void onNextClicked(android.view.View view){
        openConfirmation(null);
    }

    private void onCloseClicked(android.view.View view){
        finish();
    }

    /**
     * Logs an analytics event named by the label of RegistrationStep.PIN, with status completed.
     * It is reached only through openConfirmation, so the bypass launch in setupViews does not log
     * it.
     */
    private void trackPinCompleted() {
        Bundle params = new Bundle();
        params.putString("status", "completed");
        FirebaseAnalytics.getInstance(this).logEvent(RegistrationStep.PIN.getLabel(), params);
    }

    private void setupViews() {

        pinDigit1 = binding.editTextPin1;
        pinDigit2 = binding.editTextPin2;
        pinDigit3 = binding.editTextPin3;
        pinDigit4 = binding.editTextPin4;
        pinConfirmInput = binding.pinHiddenEditText;
        sequenceErrorText = binding.tvPinSeqLtr;
        distinctErrorText = binding.tvPinRepeatLtr;
        nextButton = binding.fabNext;
        leftLabel = binding.tvStepprLeft;
        rightLabel = binding.tvStepprRight;

        bindClickListeners();
        // The arrow starts in the disabled style; validatePin restyles it after each change to the
        // hidden input.
        ButtonStyles.styleArrowObDisabled(nextButton, this);

        leftLabel.setText(R.string.reg_step_9_left);
        rightLabel.setText(R.string.reg_step_7_right);

        // Built with this activity as its callback and not kept in a field; nothing in this class
        // calls it after construction.
        new PinBoxController(
            this,
            pinDigit1,
            pinDigit2,
            pinDigit3,
            pinDigit4,
            pinConfirmInput,
            null,
            false,
            this
        );

        // Entry starts at the first digit box.
        pinDigit1.requestFocus();

        // prefill the given pin and go straight to the confirmation screen
        if (bypassPinScreen) {
            // Needs customerPin to hold at least four characters: a null value makes the
            // StringBuilder constructor throw, and a shorter one makes substring throw. For 4821
            // the boxes get 4, 8, 2 and 1. The locals reuse the field names, so the fields are
            // reached through this.
            StringBuilder strB = new StringBuilder(customerPin);
            String pinDigit1 = strB.substring(0, 1);
            String pinDigit2 = strB.substring(1, 2);
            String pinDigit3 = strB.substring(2, 3);
            String pinDigit4 = strB.substring(3, 4);

            this.pinDigit1.setText(pinDigit1);
            this.pinDigit2.setText(pinDigit2);
            this.pinDigit3.setText(pinDigit3);
            this.pinDigit4.setText(pinDigit4);
            // Setting the hidden input fires its TextWatcher, so validatePin runs and restyles the
            // arrow before the next screen starts.
            pinConfirmInput.setText(customerPin);

            // This launch sends the fields received in the intent rather than the getters and box
            // values. It also passes int_by_pass_screen as true, and the result returns to
            // onActivityResult under request code 311.
            Intent intent = new Intent(this, RegisterDigitalPinConfActivity.class);
            intent.putExtra("int_customer", customerJson);
            intent.putExtra("int_reg_lang", regLanguage);
            intent.putExtra("int_customer_name", customerName);
            intent.putExtra("int_customer_id_type", customerIdType);
            intent.putExtra("int_customer_id_value", customerIdValue);
            intent.putExtra("int_customer_password", customerPassword);
            intent.putExtra("int_customer_pin", customerPin);
            intent.putExtra("int_by_pass_screen", true);
            startActivityForResult(intent, 311);
        }
    }

    /**
     * Both checks receive the joined box text, which is shorter than four characters while any box
     * is empty. Each result is compared, ignoring case, with the name of the VALID_PIN constant;
     * any other result, null included, shows that check's error label. The arrow takes the enabled
     * style only when both checks pass.
     */
    void validatePin() {
        String pin = getEnteredCode();
        String seq = AppUtils.checkIncreasingPin(pin);
        String dis = AppUtils.getPinRepeatStatus(pin);
        Logger.log("I", logTag + "seq : " + seq);
        Logger.log("I", logTag + "dis : " + dis);

        if (PinValidation.VALID_PIN.name().equalsIgnoreCase(seq)) {
            sequenceErrorText.setVisibility(View.GONE);
        } else {
            sequenceErrorText.setVisibility(View.VISIBLE);
        }
        if (PinValidation.VALID_PIN.name().equalsIgnoreCase(dis)) {
            distinctErrorText.setVisibility(View.GONE);
        } else {
            distinctErrorText.setVisibility(View.VISIBLE);
        }
        if (PinValidation.VALID_PIN.name().equalsIgnoreCase(seq) &&
            PinValidation.VALID_PIN.name().equalsIgnoreCase(dis)) {
            ButtonStyles.styleArrowObEnabled(nextButton, this);
        } else {
            ButtonStyles.styleArrowObDisabled(nextButton, this);
        }
        Logger.log("I", logTag + "---------------");
    }

    /**
     * Unlike the bypass branch, this reads the PIN from the digit boxes at the moment of the call,
     * and takes language, name and password through the ReceiptView getters.
     */
    public void openConfirmation(Object view) {
        trackPinCompleted();
        Intent intent = new Intent(this, RegisterDigitalPinConfActivity.class);
        intent.putExtra("int_customer", customerJson);
        intent.putExtra("int_reg_lang", getRegistrationLanguage());
        intent.putExtra("int_customer_name", getFullName());
        intent.putExtra("int_customer_id_type", customerIdType);
        intent.putExtra("int_customer_id_value", customerIdValue);
        intent.putExtra("int_customer_password", getPassword());
        intent.putExtra("int_customer_pin", getEnteredCode());
        startActivityForResult(intent, 311);
    }

    /**
     * Returns null; the PIN entered on this screen is read through getEnteredCode.
     */
    @Override
    public String getPin() {
        return null;
    }

    @Override
    public String getFullName() {
        return customerName;
    }

    @Override
    public String getPassword() {
        return customerPassword;
    }

    @Override
    public String getEnteredCode() {
        // The trimmed box texts are joined in order, so empty boxes add nothing: boxes holding 5,
        // nothing, 7 and nothing give 57.
        StringBuilder sb = new StringBuilder();
        sb.append(pinDigit1.getText().toString().trim());
        sb.append(pinDigit2.getText().toString().trim());
        sb.append(pinDigit3.getText().toString().trim());
        sb.append(pinDigit4.getText().toString().trim());
        return sb.toString();
    }

    @Override
    public String getPersonalId() {
        return customerIdValue;
    }

    @Override
    public String getRegistrationLanguage() {
        return regLanguage;
    }

    /**
     * From here through call, these interface members return null or do nothing on this screen.
     */
    @Override
    public String getAuthToken() {
        return null;
    }

    @Override
    public String getPersonalIdType() {
        return null;
    }

    @Override
    public String getDeviceType() {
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
    public Context getContext() {
        // The activity itself is the Context the interface asks for.
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data with status ac_close, in any case, finishes
        // this screen. There is no ac_close_this branch here, so any other status leaves the
        // screen open.
        if (requestCode == 311 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Logger.log("I", "onActivityResult +++++++++ " + logTag);
                Logger.log("I", "requestCode :" + requestCode);
                Logger.log("I", "resultCode  :" + resultCode);
                String stName = data.getStringExtra("ac_st_name");
                String loadActivity = data.getStringExtra("ac_load_activity");
                Logger.log("I", "loadActivity:" + loadActivity);
                Logger.log("I", "statusName  :" + stName);
                if ("ac_close".equalsIgnoreCase(stName)) {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("ac_st_name", "ac_close");
                    // When the confirmation screen names an activity to load, the seven
                    // registration extras are copied from its result rather than from this
                    // screen's fields, and any missing extra is forwarded as null. Without
                    // ac_load_activity, only the close status is returned.
                    if (loadActivity != null) {
                        String int_customer = data.getStringExtra("int_customer");
                        String int_reg_lang = data.getStringExtra("int_reg_lang");
                        String int_customer_name = data.getStringExtra("int_customer_name");
                        String int_customer_id_type = data.getStringExtra("int_customer_id_type");
                        String int_customer_id_value = data.getStringExtra("int_customer_id_value");
                        String int_customer_password = data.getStringExtra("int_customer_password");
                        String int_customer_pin = data.getStringExtra("int_customer_pin");
                        resultIntent.putExtra("ac_load_activity", loadActivity);
                        resultIntent.putExtra("int_customer", int_customer);
                        resultIntent.putExtra("int_reg_lang", int_reg_lang);
                        resultIntent.putExtra("int_customer_name", int_customer_name);
                        resultIntent.putExtra("int_customer_id_type", int_customer_id_type);
                        resultIntent.putExtra("int_customer_id_value", int_customer_id_value);
                        resultIntent.putExtra("int_customer_password", int_customer_password);
                        resultIntent.putExtra("int_customer_pin", int_customer_pin);
                    }
                    setResult(Activity.RESULT_OK, resultIntent);
                    finish();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterStep6Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        customerJson = getIntent().getStringExtra("int_customer");
        regLanguage = getIntent().getStringExtra("int_reg_lang");
        customerName = getIntent().getStringExtra("int_customer_name");
        customerIdType = getIntent().getStringExtra("int_customer_id_type");
        customerIdValue = getIntent().getStringExtra("int_customer_id_value");
        customerPassword = getIntent().getStringExtra("int_customer_password");
        customerPin = getIntent().getStringExtra("int_customer_pin");
        // The extras are read before setupViews because its bypass branch uses customerPin and the
        // other fields at once.
        bypassPinScreen = getIntent().getBooleanExtra("int_by_pass_screen", false);
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the binding so the destroyed view hierarchy is not kept reachable through this
        // field.
        binding = null;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Applies the same immersive flags as the consent screen except FLAG_LAYOUT_NO_LIMITS,
            // again on each focus gain.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    // no-op implementations

    public String getCurrentLang() {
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

    /**
     * The response callbacks from here down have empty bodies, so any response delivered to this
     * activity through these methods is ignored.
     */
    @Override
    public void onInitRegistrationResponse(OtpTimerResponse response) {
    }

    @Override
    public void onConfirmOtpResponse(SkipSignUpResponse response, String first, String second) {
    }

    @Override
    public void onKycDocumentsUploaded(GenericResponse response, int status) {
    }

    @Override
    public void onResendOtpResponse(SmsSendResponse response) {
    }

    @Override
    public void onAddProfileInfoResponse(SignUpResponse response, String message) {
    }

    @Override
    public void onSaveWalletPinResponse(CustomerResponse response) {
    }

    @Override
    public void showLoading() {
    }
}
