/*
 * Lets the user change the email address. The field is prefilled from the "bdl_current_data"
 * extra, every edit re-runs updateButtonState, and submit calls ProfileUpdateRequests.updateKyc,
 * which was built with this activity as the source of its SensitiveParams getters.
 * onUpdateKycResponse handles the reply: success shows a dialog and saves the trimmed email
 * locally, a login error code opens the session-timeout screen, and other failures show the server
 * message. Choosing the first dialog button returns the updated customer to the caller as JSON,
 * and a 311 result with status ac_close is relayed upward in the same way.
 */
package com.syrovex.digital.payApp.ui.activity.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.NavHeaderBinding;
import com.syrovex.digital.payApp.binding.ProfileEditEmailBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.dto.CustomerAccountResponse;
import com.syrovex.digital.payApp.api.payer.Customer;
import com.syrovex.digital.payApp.app.listener.TitleView;
import com.syrovex.digital.payApp.request.ProfileUpdateRequests;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.FormField;
import com.syrovex.digital.payApp.util.SensitiveParams;

/**
 * The screen edits the email address. getFieldType names the field, and getEmail carries
 * the trimmed input.
 */
public class UpdateEmailActivity extends BaseActivity implements
        TitleView , SensitiveParams {

    private ImageButton navBackButton;
    private TextView titleText;
    private ProfileUpdateRequests profileUpdateRequests;
    private Button btnUpdate;
    private ProfileEditEmailBinding binding;
    private TextInputEditText emailInput;

    /**
     * Class simple name plus a colon, for example "UpdateEmailActivity: ", used as the prefix in
     * log lines and handed to ProfileUpdateRequests.
     */
    private final String logTag = this.getClass().getSimpleName() + ": ";
    /**
     * Email passed in through the bdl_current_data extra; a null or empty value leaves the field
     * blank.
     */
    private String currentData;

    private void bindListeners(){
        binding.btnUpdate.setOnClickListener(this::onSubmitClicked);
        binding.navHeader.navBackButton.setOnClickListener(this::onBackClicked);
        binding.navHeader.navCloseButton.setOnClickListener(this::onCloseClicked);
        // The watcher re-validates after every edit, including the prefill done in initViews.
        binding.etFogPasswordOld.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                updateButtonState();
            }
        });
    }

    private void onSubmitClicked(View view) {
        profileUpdateRequests.updateKyc();
    }

    private void onCloseClicked(View view) {
        finish();
    }
    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Only a which value of 0 from the success dialog returns the customer and closes the screen;
     * any other value leaves it open.
     */
    private void onDialogResult(Customer customer, int which, boolean isCancel) {
        if (which == 0) {
            returnCustomer(customer);
        }
    }

    /**
     * Binding listeners before setText lets the prefilled email pass through the watcher, so a
     * value that AppUtils.isValidEmail accepts enables the button at once; otherwise the button
     * stays disabled.
     */
    private void initViews() {
        emailInput = binding.etFogPasswordOld;
        TextInputLayout emailLayout    = binding.textInputPassword;
        btnUpdate = binding.btnUpdate;
        NavHeaderBinding navHeader = binding.navHeader;
        navBackButton = navHeader.navBackButton;
        titleText = navHeader.titleText;
        bindListeners();
        ButtonStyles.styleButtonDisabled(btnUpdate, this);
        titleText.setText(getString(R.string.update_profile_h));
        // INVISIBLE hides the back arrow but keeps its space in the header; the close button
        // remains the way out.
        navBackButton.setVisibility(View.INVISIBLE);
        if (currentData != null && currentData.length() > 0) {
            emailInput.setText(currentData);
        }
    }

    private void showSuccessThenReturn(String message, final Customer customer) {
        DialogFactory.showSuccessDialog(
                this,
                message,
                getString(R.string.btn_ok),
                (which, isCancel) -> onDialogResult(customer, which, isCancel)
        );
    }

    @Override
    public String getAuthToken() { return AppUtils.getJwtToken(this); }

    @Override
    public String getDateOfBirth() { return null; }

    @Override
    public String getGender() {
        return null;
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    void updateButtonState() {
        // On this screen the email travels in getEmail, and getDateOfBirth returns null. Keep
        // both methods consistent if either moves.
        String email = getEmail();
        // The button is enabled only when AppUtils.isValidEmail accepts the trimmed text, and this
        // runs again on every edit.
        boolean isEmailValid = AppUtils.isValidEmail(email);
        if (!isEmailValid) {
            ButtonStyles.styleButtonDisabled(btnUpdate, this);
        } else {
            ButtonStyles.styleLoginButtonEnabled(btnUpdate, this);
        }
    }

    public void returnCustomer(Object data) {
        // A null customer still produces a result, with an empty string under int_customer instead
        // of JSON.
        String strPayerJson="";
        if (data != null) {
            Customer customer  = (Customer) data;
            strPayerJson = new Gson().toJson(customer);
        }
        // create the activity result
        Intent returnIntent = new Intent();
        // new intent and send data to parent
        returnIntent.putExtra("ac_st_name", "ac_close");
        // The caller receives status ac_close, an ac_load_activity value naming the profile view,
        // and the Gson JSON of the customer.
        returnIntent.putExtra("ac_load_activity", "ac_hold_view_profile_activity");
        returnIntent.putExtra("int_customer", strPayerJson);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();

    }

    @Override
    public String getFieldType() {
        return FormField.EMAIL.name();
    }

    @Override
    public String getEmail() {
        // Read from the field at call time, so the request and the local save both use whatever
        // the field holds at that moment.
        return emailInput.getText().toString().trim();
    }

    @Override
    public String getName() {
        return null;
    }

    //API RESPONSES==================================================================================
    @Override
    public void onUpdateKycResponse(Object responseObject) {
        // The progress dialog is dismissed before parsing, so it closes on every branch, the catch
        // included.
        dismissDialog();
        try {

            // A null response or one of another type throws here and lands in the catch, which
            // shows the generic unknown-error alert.
            CustomerAccountResponse tokenPass = (CustomerAccountResponse) responseObject;
            String ackStatus = tokenPass.response.status;
            String ackMessage = tokenPass.response.message;
            String ackStatusCode = tokenPass.response.responseCode;

            // The status is compared ignoring case, so "SUCCESS" also counts.
            if ("success".equalsIgnoreCase(ackStatus)) {
                showSuccessThenReturn(getString(R.string.msg_email_update), tokenPass.response.customer);
                // The local copy of the email is updated only on success, right after the dialog
                // is requested.
                AppUtils.saveRegCustomerEmail(this, getEmail());
            } else {

                // Non-success replies are split by responseCode: login error codes send the user
                // to the session-timeout screen, and everything else shows the server message.
                if (AppUtils.isLoginErrorCode(ackStatusCode)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else {
                    showDialog(getString(R.string.alert), ackMessage);
                }
            }

        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    //INTENT RELOADS=================================================================================
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK result for request code 311 that carries data is handled; any other
        // result goes no further than the super call.
        if (requestCode == 311 && resultCode == Activity.RESULT_OK && data != null) {
            Logger.log("I", "onActivityResult +++++++++ " + logTag);
            Logger.log("I", "requestCode :" + requestCode);
            Logger.log("I", "resultCode  :" + resultCode);
            String statusName = data.getStringExtra("ac_st_name");
            String loadActivity = data.getStringExtra("ac_load_activity");
            Logger.log("I", "loadActivity:" + loadActivity);
            Logger.log("I", "statusName  :" + statusName);
            // An ac_close status is passed up with the child's ac_load_activity value, so this
            // screen closes too and the caller learns which screen to load.
            if ("ac_close".equalsIgnoreCase(statusName)) {
                Intent returnIntent = new Intent();
                // new intent and send data to parent
                returnIntent.putExtra("ac_st_name", "ac_close");
                returnIntent.putExtra("ac_load_activity", loadActivity);
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        }
    }

    //LIFE CYCLES====================================================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProfileEditEmailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intentThis = getIntent();
        // currentData must be read before initViews, which uses it to prefill the field.
        currentData = intentThis.getStringExtra("bdl_current_data");
        initViews();
        // Built last; clicks are delivered only after onCreate returns, so onSubmitClicked finds
        // it set.
        profileUpdateRequests = new ProfileUpdateRequests(this, logTag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the binding drops this activity's reference to the view tree once it is
        // destroyed.
        this.binding = null;
    }
}
