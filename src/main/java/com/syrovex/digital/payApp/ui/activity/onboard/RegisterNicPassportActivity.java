/*
 * Lets the user pick national ID or passport, enter the matching number, and move on to
 * RegisterNicPassportSecondActivity, carrying the name, language and customer values received from
 * the previous step. The id field stays hidden until a type is chosen; choosing a type sets isNic,
 * clears the field and re-checks the next arrow through AppUtils.isValidNic. openSecondScreen
 * builds the forward intent and adds the stored password and pin extras once a pin has come back
 * from the next step. For request 311, onActivityResult either keeps this screen open and stores
 * the values returned by the next step, or passes "ac_close" to its own caller and finishes.
 */
package com.syrovex.digital.payApp.ui.activity.onboard;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.android.material.snackbar.Snackbar;

import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.dto2.CustomerResponse;
import com.syrovex.digital.payApp.api.dto2.OtpTimerResponse;
import com.syrovex.digital.payApp.api.dto2.SignUpResponse;
import com.syrovex.digital.payApp.api.dto2.SkipSignUpResponse;
import com.syrovex.digital.payApp.api.dto2.SmsSendResponse;
import com.syrovex.digital.payApp.api.profile.GenericResponse;
import com.syrovex.digital.payApp.app.listener.ReceiptView;
import com.syrovex.digital.payApp.binding.RegisterStep4Binding2;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.request.RegistrationRequest;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.IdType;
import com.syrovex.digital.payApp.util.RegistrationStep;
import com.syrovex.digital.payApp.util.SensitiveParams;

/**
 * Among the ReceiptView and SensitiveParams getters, getFullName, getPersonalId, getEnteredCode,
 * getPassword, getRegistrationLanguage, getAuthToken and getContext return data, and the rest
 * return null; the response callbacks are empty, while showLoading shows progress and blocks the
 * controls.
 */
public class RegisterNicPassportActivity extends BaseActivity implements ReceiptView, SensitiveParams {

    private String customer;
    /**
     * Both password and pin stay null until the next step returns them with
     * "ac_hold_nic_activity"; a non-empty pin makes openSecondScreen add the bypass extras.
     */
    private String password;
    private String pin;
    private String regLang;
    /**
     * Starts as the "int_customer_name" extra and is returned by getFullName; a value returned
     * from the next step can replace it.
     */
    private String customerName;
    private TextInputLayout idInputLayout;
    private TextInputEditText idInput;
    private FloatingActionButton nextButton;
    private FloatingActionButton backButton;
    private Button nicButton;
    private Button passportButton;
    private TextView headerLeftText;
    private TextView headerRightText;
    private TextView hintText;
    private LinearLayout progressLayout;
    private ProgressBar progressBar;
    /**
     * true means national ID and false means passport; the field starts false, but the id input
     * stays hidden until one of the type buttons sets it.
     */
    private boolean isNic = false;
    private RegisterStep4Binding2 binding;
    private final String logTag = getClass().getSimpleName() + ": ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate and set the content before initViews, which reads every view from the binding.
        binding = RegisterStep4Binding2.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        customer = getIntent().getStringExtra("int_customer");
        regLang = getIntent().getStringExtra("int_reg_lang");
        customerName = getIntent().getStringExtra("int_customer_name");

        initViews();

        // Constructed with this activity and the log tag; the instance is not kept in a field.
        new RegistrationRequest(RegisterNicPassportActivity.this, logTag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 290 is handled. A grant places the support call and a denial shows a
        // long snackbar; an empty result array, which Android delivers when the request is
        // interrupted, does nothing.
        switch (requestCode) {
            case 290: {
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        callSupport();

                    } else {

                        // permission denied
                        showSnackbar(getString(R.string.error_device_id_permission), Snackbar.LENGTH_LONG);
                    }
                }

                return;
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied whenever focus returns: the navigation bar is hidden with sticky immersive
        // mode and content is laid out behind it.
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
        idInput = binding.nameInput;
        idInputLayout = binding.idInputLayout;
        nextButton = binding.nextButton;
        backButton = binding.backButton;
        nicButton = binding.nicButton;
        passportButton = binding.passportButton;
        headerLeftText = binding.titleText;
        headerRightText = binding.stepperLeftText;
        hintText = binding.stepperRightText;
        progressLayout = binding.progressLayout.container;
        progressBar = binding.progressBar;

        bindListeners();
        // Initial state: the arrow is disabled, both type buttons are unselected, and the id field
        // and hint are hidden until a type is chosen.
        ButtonStyles.styleArrowObDisabled(nextButton, this);
        ButtonStyles.styleSelectableDefault(nicButton, this);
        ButtonStyles.styleSelectableDefault(passportButton, this);
        idInputLayout.setVisibility(View.INVISIBLE);
        hintText.setVisibility(View.INVISIBLE);
        headerLeftText.setText(R.string.reg_step_4_left);
        headerRightText.setText(R.string.reg_step_4_right);
    }

    private void bindListeners() {
        binding.nextButton.setOnClickListener(this::onNextClick);
        binding.nicButton.setOnClickListener(this::onNicSelected);
        binding.passportButton.setOnClickListener(this::onPassportSelected);
        binding.backButton.setOnClickListener(this::onBackPressedClick);
        binding.nameInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-validates after every change, including the setText("") calls made when the
                // id type is switched.
                updateNextButton();
            }
        });
    }

    private void onNextClick(View v) {
        openSecondScreen(null);
    }

    private void onNicSelected(View view) { //nic
        Logger.log("I", "btn_nic clicked");

        // Switching type discards any number already typed. isNic is set before setText(""), so
        // the watcher validates the cleared field against the new type; the explicit
        // updateNextButton afterwards repeats that check once the hint is visible.
        ButtonStyles.styleSelectableEnabled(nicButton, this);
        ButtonStyles.styleSelectableDefault(passportButton, this);
        idInputLayout.setVisibility(View.VISIBLE);
        isNic = true;

        idInputLayout.setHint(getString(R.string.txt_nic_hint));
        idInput.setText("");
        hintText.setVisibility(View.VISIBLE);
        updateNextButton();
    }

    private void onPassportSelected(View view) { //passport
        Logger.log("I", "btn_passport clicked");
        ButtonStyles.styleSelectableEnabled(passportButton, this);
        ButtonStyles.styleSelectableDefault(nicButton, this);
        idInputLayout.setVisibility(View.VISIBLE);
        isNic = false;
        idInput.setText("");
        idInputLayout.setHint(getString(R.string.txt_passport_hint));
        hintText.setVisibility(View.VISIBLE);
        updateNextButton();
    }

    private void onBackPressedClick(View view) {
        // Finishes without calling setResult, so RESULT_CANCELED reaches RegisterNameActivity,
        // whose onActivityResult ignores it and keeps the name screen open.
        finish();
    }

    // places the support call only when the call permission is already granted
    private void callSupport() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:0123456789"));
        // ACTION_CALL needs CALL_PHONE at start time, so the method checks the grant here and
        // returns without starting anything when it is missing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    private void trackCompletion() {
        Bundle bundle = new Bundle();
        bundle.putString("status", "completed");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Logs the NIC_PASSPORT step label with status "completed" on every forward trip.
        firebaseAnalytics.logEvent(RegistrationStep.NIC_PASSPORT.getLabel(), bundle);
    }

    @Override
    public String getFullName() {
        return customerName;
    }

    @Override
    public String getPersonalId() {
        // Trimmed, so the validation and the forwarded value both ignore leading and trailing
        // spaces.
        return idInput.getText().toString().trim();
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
        // The returned pin is exposed here, while getPin returns null.
        return pin;
    }

    @Override
    public String getPassword() {
        return password;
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
        // Recomputed by AppUtils from this context on every call; the value is not cached.
        return AppUtils.getBasicAuthToken(this);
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
        // AppUtils.isValidNic decides from the trimmed id and the current isNic; a false result
        // keeps the arrow styled as disabled.
        String id = getPersonalId();

        if (AppUtils.isValidNic(id, isNic)) {
            ButtonStyles.styleArrowObEnabled(nextButton, this);
        } else {
            ButtonStyles.styleArrowObDisabled(nextButton, this);
        }
    }

    /**
     * Reads the id and the type at call time; the type is sent as an IdType constant name,
     * national_id or passport.
     */
    public void openSecondScreen(Object obj) {

        trackCompletion();
        Intent openSecondScreenIntent = new Intent(this, RegisterNicPassportSecondActivity.class);
        openSecondScreenIntent.putExtra("int_customer", customer);
        openSecondScreenIntent.putExtra("int_reg_lang", getRegistrationLanguage());
        openSecondScreenIntent.putExtra("int_customer_name", getFullName());

        if (isNic) {
            openSecondScreenIntent.putExtra("int_customer_id_type", IdType.national_id.name());
        } else {
            openSecondScreenIntent.putExtra("int_customer_id_type", IdType.passport.name());
        }

        openSecondScreenIntent.putExtra("int_customer_id_value", getPersonalId());

        // The bypass extras are added only after an earlier trip to the next step returned a
        // non-empty pin; with pin null or "" the intent carries only the identity fields.
        if (pin != null && pin.length() > 0) {
            openSecondScreenIntent.putExtra("int_customer_password", getPassword());
            openSecondScreenIntent.putExtra("int_customer_pin", getEnteredCode());
            openSecondScreenIntent.putExtra("int_by_pass_screen", true);
        }

        // 311 must match the request code checked in onActivityResult.
        startActivityForResult(openSecondScreenIntent, 311);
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

        // Only an OK result with data for this request is handled; anything else leaves this
        // screen as it is.
        if (requestCode == 311 && resultCode == RESULT_OK && data != null) {
            Logger.log("I", "onActivityResult +++++++++ " + logTag);
            Logger.log("I", "requestCode :" + requestCode);
            Logger.log("I", "resultCode  :" + resultCode);

            String statusName = data.getStringExtra("ac_st_name");
            String loadActivity = data.getStringExtra("ac_load_activity");
            Logger.log("I", "loadActivity:" + loadActivity);
            Logger.log("I", "statusName  :" + statusName);

            // On "ac_close" there are two outcomes. With "ac_hold_nic_activity", the screen stays
            // open and keeps the returned values for the next forward trip. Otherwise the close is
            // passed up in a fresh intent that carries only the status, and this activity
            // finishes.
            if ("ac_close".equalsIgnoreCase(statusName)) {

                if ("ac_hold_nic_activity".equalsIgnoreCase(loadActivity)) {
                    Logger.log("I", "Stop in NIC/Passport activity");

                    data.getStringExtra("int_customer");
                    // regLang and customerName here are locals that shadow the fields; below they
                    // are copied into the fields, replacing the onCreate values, and a missing
                    // extra makes them null.
                    String regLang = data.getStringExtra("int_reg_lang");
                    String customerName = data.getStringExtra("int_customer_name");
                    String customerIdType = data.getStringExtra("int_customer_id_type");
                    String customerIdValue = data.getStringExtra("int_customer_id_value");
                    // password and pin are not redeclared, so these lines assign the fields
                    // directly, and the next openSecondScreen call sees the pin.
                    password = data.getStringExtra("int_customer_password");
                    pin = data.getStringExtra("int_customer_pin");

                    this.password = password;
                    this.pin = pin;
                    this.customerName = customerName;
                    this.regLang = regLang;

                } else {
                    Intent intent = new Intent();
                    intent.putExtra("ac_st_name", "ac_close");
                    setResult(RESULT_OK, intent);
                    finish();
                }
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
    public Context getContext() {
        return RegisterNicPassportActivity.this;
    }

    @Override
    public void showLoading() {
        // Shows the progress overlay, styles the arrow as disabled and makes the back arrow
        // unclickable.
        progressLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        ButtonStyles.styleArrowObDisabled(nextButton, this);
        backButton.setClickable(false);
    }

}
