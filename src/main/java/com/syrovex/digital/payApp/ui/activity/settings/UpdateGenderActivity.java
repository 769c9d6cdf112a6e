/*
 * Lets the user change the gender by picking from a spinner whose first entry is a placeholder,
 * with the starting selection taken from the "bdl_current_data" extra. Each selection re-runs
 * updateButtonState, which keeps submit disabled while the placeholder is chosen. Submit calls
 * ProfileUpdateRequests.updateKyc, which was built with this activity so its SensitiveParams
 * getters supply the request fields, with getFieldType naming GENDER. onUpdateKycResponse shows a
 * success dialog whose first button returns the updated customer as JSON, opens the
 * session-timeout screen for login error codes, or otherwise shows the server message; a 311
 * result with status ac_close is relayed upward.
 */
package com.syrovex.digital.payApp.ui.activity.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.NavHeaderBinding;
import com.syrovex.digital.payApp.binding.ProfileEditGenderBinding;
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

import java.util.ArrayList;
import java.util.List;

/**
 * The screen edits the gender through a three-item spinner. The selected label is returned from
 * getGender.
 */
public class UpdateGenderActivity extends BaseActivity implements
        TitleView , SensitiveParams {

    private ImageButton navBackButton;
    private TextView titleText;
    private ProfileUpdateRequests profileUpdateRequests;
    private ProfileEditGenderBinding binding;
    /**
     * Spinner holding the choices; positions 0, 1 and 2 are the placeholder, maleOption and
     * femaleOption in that order, and initViews relies on that order when mapping currentData to
     * an index.
     */
    private Spinner passwordSpinner;
    private Button updateButton;

    private final String logTag = this.getClass().getSimpleName() + ": ";
    /**
     * Gender passed in through the bdl_current_data extra, matched against the option labels
     * ignoring case.
     */
    private String currentData;

    /**
     * These labels are both the spinner text and the value getGender returns, so changing one
     * changes what the request carries.
     */
    private String maleOption = "Male";
    private String femaleOption = "Female";
    private String defaultOption = "Select gender";

    private void bindListeners(){
        binding.updateButton.setOnClickListener(this::onSubmitClicked);
        binding.navHeader.navBackButton.setOnClickListener(this::onBackClicked);
        binding.navHeader.navCloseButton.setOnClickListener(this::onCloseClicked);
        // onItemSelected re-checks the button on every selection, while onNothingSelected leaves
        // the button as it is.
        AdapterView.OnItemSelectedListener spnAdapter= new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos,
                                       long id) {
                updateButtonState();
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        };
        binding.passwordSpinner.setOnItemSelectedListener(spnAdapter);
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

    private void initViews() {
        passwordSpinner = binding.passwordSpinner;
        updateButton = binding.updateButton;
        NavHeaderBinding navHeader = binding.navHeader;
        navBackButton = navHeader.navBackButton;
        titleText = navHeader.titleText;
        bindListeners();
        // The button starts disabled, and the selection listener enables it once a real option is
        // selected.
        ButtonStyles.styleButtonDisabled(updateButton, this);
        titleText.setText(getString(R.string.update_profile_h));
        // INVISIBLE hides the back arrow but keeps its space in the header; the close button
        // remains the way out.
        navBackButton.setVisibility(View.INVISIBLE);
        // The insertion order here fixes the spinner positions used by the selection below.
        List<String> categories = new ArrayList<String>();
        categories.add(defaultOption);
        categories.add(maleOption);
        categories.add(femaleOption);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,   android.R.layout.simple_spinner_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item );
        passwordSpinner.setAdapter(dataAdapter);

        // Null, empty or unknown values fall back to the placeholder at position 0; matching
        // ignores case, so "MALE" selects position 1 and "female" selects position 2.
        if (currentData == null) {
            passwordSpinner.setSelection(0);
        } else if (maleOption.equalsIgnoreCase(currentData)) {
            passwordSpinner.setSelection(1);
        } else if (femaleOption.equalsIgnoreCase(currentData)) {
            passwordSpinner.setSelection(2);
        } else {
            passwordSpinner.setSelection(0);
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
    public  String getEmail() {
        return null;
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }


    void updateButtonState() {
        String gender = getGender();
        // isUpValid is true when the placeholder is selected, which disables the button; Male or
        // Female enables it.
        boolean isUpValid = defaultOption.equalsIgnoreCase(gender);
        if (isUpValid) {
            ButtonStyles.styleButtonDisabled(updateButton, this);
        } else {
            ButtonStyles.styleLoginButtonEnabled(updateButton, this);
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
    public String getDateOfBirth() { return null; }

    @Override
    public String getGender() {
        // Returns the label of the current item, for example "Female" at position 2; it needs the
        // adapter that initViews sets during onCreate.
        return passwordSpinner.getSelectedItem().toString();
    }

    @Override
    public String getFieldType() {
        return FormField.GENDER.name();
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
                showSuccessThenReturn(getString(R.string.msg_gender_update), tokenPass.response.customer);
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
        binding = ProfileEditGenderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intentThis = getIntent();
        // currentData must be read before initViews, which uses it to choose the starting
        // selection.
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
