/*
 * Lets the user change the date of birth in a text field that is prefilled from the
 * "bdl_current_data" extra after conversion by DateFormatter.toUsDate, and set from a date picker.
 * Every text change runs updateButtonState, which enables submit once the field is non-blank.
 * Submit calls ProfileUpdateRequests.updateKyc, which was built with this activity as the source
 * of its SensitiveParams getters, with getFieldType naming DOB and getDateOfBirth carrying the
 * trimmed text. The reply arrives in onUpdateKycResponse: success shows a dialog whose first
 * button returns the updated customer to the caller as JSON, a login error code opens the
 * session-timeout screen, and other failures show the server message.
 */
package com.syrovex.digital.payApp.ui.activity.settings;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.NavHeaderBinding;
import com.syrovex.digital.payApp.binding.ProfileEditDobBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.date.DateBean;
import com.syrovex.digital.payApp.api.dto.CustomerAccountResponse;
import com.syrovex.digital.payApp.api.payer.Customer;
import com.syrovex.digital.payApp.app.listener.TitleView;
import com.syrovex.digital.payApp.request.ProfileUpdateRequests;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.FormField;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class UpdateDobActivity extends BaseActivity implements
        TitleView , SensitiveParams {

    private ImageButton navBackButton;
    private TextView titleText;
    private ProfileUpdateRequests profileUpdateRequests;
    private TextInputEditText dobInput;
    private Button btnUpdate;
    private String currentData;

    private ProfileEditDobBinding binding;

    /**
     * Class simple name plus a colon, for example "UpdateDobActivity: ", used as the prefix in log
     * lines and handed to ProfileUpdateRequests.
     */
    private final String logTag = this.getClass().getSimpleName() + ": ";
    /**
     * Created in onCreate with pattern MM/dd/yyyy in Locale.US, so the text the picker writes uses
     * fixed month-first digits whatever the device locale.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Picker position in Calendar form with a zero-based month; it is overwritten from the field
     * text before each opening and from each picked date, so these starting values only show when
     * the field begins blank.
     */
    private int year = 1988, month = 0, day = 14;
    /**
     * Last text written by the picker; getDateOfBirth reads the field itself, not this value.
     */
    private String formattedDate;

    private void bindListeners(){
        binding.btnUpdate.setOnClickListener(this::onSubmitClicked);
        binding.navHeader.navBackButton.setOnClickListener(this::onBackClicked);
        binding.navHeader.navCloseButton.setOnClickListener(this::onCloseClicked);
        // The watcher re-checks the button after every edit, including the setText calls made by
        // initViews and by the picker.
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
     * Focus and click both parse the current text and open the picker, so it appears whether the
     * tap moves focus to the field or the field already has it; losing focus does nothing.
     */
    private void onDobFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            String rawDob = dobInput.getText().toString();
            if (rawDob.trim().length() > 0) {
                // Non-blank text is parsed back into year, month and day so the picker reopens on
                // the date already shown; blank text keeps the previous picker position.
                DateBean parsedDob = AppUtils.parseDateOfBirth(rawDob, true);
                year = parsedDob.getYear();
                month = parsedDob.getMonth();
                day = parsedDob.getDate();
            }
            showDatePicker();
        }
    }
    private void onDobClicked(View view) {
        String rawDob = dobInput.getText().toString();
        if (rawDob.trim().length() > 0) {
            DateBean parsedDob = AppUtils.parseDateOfBirth(rawDob, true);
            year = parsedDob.getYear();
            month = parsedDob.getMonth();
            day = parsedDob.getDate();
        }
        showDatePicker();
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
     * Listeners are bound before the prefilled text is set, so that setText passes through the
     * watcher and enables the button when the extra held a value; without a value the button stays
     * disabled.
     */
    private void initViews() {
        dobInput = binding.etFogPasswordOld;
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
            dobInput.setText(DateFormatter.toUsDate(currentData));
        }
        dobInput.setOnFocusChangeListener(this::onDobFocusChanged);
        dobInput.setOnClickListener(this::onDobClicked);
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
    public String getDateOfBirth() {
        // Returns the trimmed field text and never null as written; a blank field gives an empty
        // string.
        return dobInput.getText().toString().trim();
    }

    @Override
    public String getGender() {
        return null;
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    /**
     * Disabled for null or empty trimmed text and enabled otherwise; the text is not checked as a
     * date here, so "  " disables the button while any non-blank text enables it.
     */
    void updateButtonState() {
        String dobText = getDateOfBirth();
        if (dobText == null) {
            ButtonStyles.styleButtonDisabled(btnUpdate, this);
            return;
        }
        boolean isDobValid = dobText.length() !=0;
        if (!isDobValid) {
            ButtonStyles.styleButtonDisabled(btnUpdate, this);
        } else {
            ButtonStyles.styleLoginButtonEnabled(btnUpdate, this);
        }
    }

    @Override
    public String getFieldType() {
        return FormField.DOB.name();
    }

    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }


    // dob picker
    void showDatePicker() {
        // Calendar instance
        Calendar calendar = Calendar.getInstance();
        // set up date picker
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // Calendar instance
                        Calendar cal = Calendar.getInstance();
                        // cal.set takes the picker's zero-based month and the format adds one when
                        // printing, so monthOfYear 2 appears as 03 in the field.
                        cal.set(year, monthOfYear, dayOfMonth);

                        // Storing the pick here makes the next opening start on it.
                        UpdateDobActivity.this.year = year;
                        UpdateDobActivity.this.month = monthOfYear;
                        UpdateDobActivity.this.day = dayOfMonth;

                        formattedDate = dateFormat.format(cal.getTime());
                        // set selected date to text view
                        dobInput.setText(formattedDate);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        // latest selectable date is ten years before today
        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.add(Calendar.YEAR, -10);
        Date newDate = maxCalendar.getTime();
        // setMaxDate takes epoch milliseconds, hence getTime on the Date.
        datePickerDialog.getDatePicker().setMaxDate(newDate.getTime());
        datePickerDialog.show();
        // updateDate runs after show and moves the picker away from today, which was given to the
        // constructor, to the stored year, month and day.
        datePickerDialog.updateDate(year,month,day);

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
                showSuccessThenReturn(getString(R.string.msg_dob_update), tokenPass.response.customer);
                // The trimmed field text is saved locally right after the success dialog is
                // requested, in the same format the field shows.
                AppUtils.saveRegCustomerDob(this, getDateOfBirth());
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
        binding = ProfileEditDobBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intentThis = getIntent();
        // currentData must be read before initViews, which uses it to prefill the field.
        currentData = intentThis.getStringExtra("bdl_current_data");
        dateFormat  = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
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
