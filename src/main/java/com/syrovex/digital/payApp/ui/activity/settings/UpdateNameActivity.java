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
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.dto.CustomerAccountResponse;
import com.syrovex.digital.payApp.api.payer.Customer;
import com.syrovex.digital.payApp.binding.ActivityProfileEditNameBinding;
import com.syrovex.digital.payApp.binding.NavHeaderBinding;
import com.syrovex.digital.payApp.app.listener.TitleView;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.request.ProfileUpdateRequests;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.FormField;
import com.syrovex.digital.payApp.util.SensitiveParams;

/**
 * UpdateNameActivity
 * Allows the user to update their profile name.
 */
public class UpdateNameActivity extends BaseActivity implements TitleView, SensitiveParams {

    /** TextInput for new name input */
    private TextInputEditText inputName;

    /** Submit button */
    private Button submitButton;

    /** Nav header cancel button, hidden on this screen */
    private ImageButton clearButton;

    /** Title view in nav header */
    private TextView titleView;

    /** Presenter for sending profile update */
    private ProfileUpdateRequests presenter;

    /** Prefilled name value */
    private String currentName;

    /** ViewBinding instance */
    private ActivityProfileEditNameBinding binding;

    /** Log tag */
    private final String logTag = getClass().getSimpleName() + ": ";

    /**
     * Initialize UI listeners for buttons and input.
     */
    private void setupListeners() {
        // Listeners are attached before initViews sets the prefilled name, so that setText also
        // fires the watcher and updates the submit button.
        binding.submitButton.setOnClickListener(this::onSubmitClick);
        binding.navHeader.navBackButton.setOnClickListener(this::onCancelClick);
        binding.navHeader.navCloseButton.setOnClickListener(this::onCloseClick);

        binding.nameInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
    }

    /**
     * Handler for Submit button click.
     *
     * @param v Clicked view
     */
    private void onSubmitClick(View v) {
        presenter.updateKyc();
    }

    /**
     * Cancel button in nav header; closes the screen.
     *
     * @param v Clicked view
     */
    private void onCancelClick(View v) {
        finish();
    }

    /**
     * Close button in nav header.
     *
     * @param v Clicked view
     */
    private void onCloseClick(View v) {
        finish();
    }

    /**
     * Callback after success dialog is dismissed.
     *
     * @param result Customer data to pass back
     * @param selectedIndex Dialog result index
     * @param isChecked Dialog result flag
     */
    private void onDialogResult(Customer result, int selectedIndex, boolean isChecked) {
        // Only index 0 passes the customer back and closes the screen. Any other index leaves the
        // screen open.
        if (selectedIndex == 0) {
            finishWithResult(result);
        }
    }

    /**
     * Initialize all UI components and set defaults.
     */
    private void initViews() {
        inputName = binding.nameInput;
        submitButton = binding.submitButton;
        NavHeaderBinding navHeaderBinding = binding.navHeader;

        clearButton = navHeaderBinding.navBackButton;
        titleView = navHeaderBinding.titleText;

        setupListeners();

        ButtonStyles.styleButtonDisabled(submitButton, this);
        titleView.setText(getString(R.string.update_profile_h));
        // INVISIBLE keeps the cancel button's space in the header, unlike GONE.
        clearButton.setVisibility(View.INVISIBLE);

        // The prefill runs after the button is styled disabled. A non-empty name then re-enables
        // it through the watcher. A null or empty extra leaves the field blank and the button
        // disabled.
        if (currentName != null && currentName.length() > 0) {
            inputName.setText(currentName);
        }
    }

    /**
     * Show a success dialog and pass result back when OK is pressed.
     *
     * @param message Dialog message
     * @param result Customer data to be passed
     */
    private void showSuccessDialog(String message, Customer result) {
        DialogFactory.showSuccessDialog(
                this,
                message,
                getString(R.string.btn_ok),
                (selectedIndex, isChecked) -> onDialogResult(result, selectedIndex, isChecked)
        );
    }

    /**
     * Get current session token.
     *
     * @return JWT token string
     */
    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(UpdateNameActivity.this);
    }

    /**
     * Registered customer ID.
     *
     * @return Customer ID
     */
    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    /**
     * Enable submit button when the name is not empty.
     */
    void updateSubmitButton() {
        // The value is trimmed, so input of only spaces (for example "   ", length 0) counts as
        // empty and keeps the button disabled.
        if (getName().length() == 0) {
            ButtonStyles.styleButtonDisabled(submitButton, this);
        } else {
            ButtonStyles.styleLoginButtonEnabled(submitButton, this);
        }
    }

    /**
     * Finish activity and return customer result to parent screen.
     *
     * @param result Updated customer object
     */
    public void finishWithResult(Object result) {
        // With no customer the parent still gets RESULT_OK, with an empty string in "int_customer"
        // rather than null.
        String customerJson = "";

        if (result != null) {
            Gson gson = new Gson();
            // A non-null result must be a Customer, or this cast throws. The dialog path passes
            // customerResponse.response.customer.
            Customer customer = (Customer) result;
            // Only firstName is stored locally, and it is stored before the JSON is built.
            AppUtils.saveCustomerName(this, customer.firstName);
            customerJson = gson.toJson(customer);
        }

        Intent intent = new Intent();
        // These keys match those read in onActivityResult. "ac_close" tells the receiving screen
        // to close as well.
        intent.putExtra("ac_st_name", "ac_close");
        intent.putExtra("ac_load_activity", "ac_hold_view_profile_activity");
        intent.putExtra("int_customer", customerJson);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public String getFieldType() {
        // The prefix is the enum constant's name, "NAME".
        return FormField.NAME.name();
    }

    /**
     * Handle name update API response.
     *
     * @param response API response object
     */
    @Override
    public void onUpdateKycResponse(Object response) {
        // The progress dialog is dismissed first, so it closes on every branch, including the
        // exception path.
        dismissDialog();
        try {
            // A wrong response type or any null along response.response throws, and the catch
            // below shows the generic unknown-error alert.
            CustomerAccountResponse customerResponse = (CustomerAccountResponse) response;
            BaseResponse baseResponse = customerResponse.response;

            String status = baseResponse.status;
            String message = baseResponse.message;
            String responseCode = baseResponse.responseCode;

            // Status is compared case-insensitively. The session-timeout check uses responseCode
            // and runs only when status is not "success".
            if ("success".equalsIgnoreCase(status)) {
                showSuccessDialog(
                        getString(R.string.msg_name_update),
                        customerResponse.response.customer
                );
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /**
     * Forwards a close result from a child screen and closes this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request code 311 carrying data is handled. Everything else is
        // ignored apart from the super call.
        if (requestCode == 311 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Logger.log("I", "onActivityResult +++++++++ " + logTag);
                Logger.log("I", "requestCode :" + requestCode);
                Logger.log("I", "resultCode  :" + resultCode);

                String statusName  = data.getStringExtra("ac_st_name");
                String loadActivity = data.getStringExtra("ac_load_activity");

                Logger.log("I", "loadActivity:" + loadActivity);
                Logger.log("I", "statusName  :" + statusName);

                // The child's ac_load_activity is forwarded unchanged, so a close request passes
                // up through this screen to its parent.
                if ("ac_close".equalsIgnoreCase(statusName)) {
                    Intent intent = new Intent();
                    intent.putExtra("ac_st_name", "ac_close");
                    intent.putExtra("ac_load_activity", loadActivity);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        }
    }

    /**
     * Activity creation lifecycle. Inflate views and read the current name.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityProfileEditNameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // May be null when the extra is absent. initViews handles that by not prefilling.
        currentName = getIntent().getStringExtra("bdl_current_data");

        // binding must be set before initViews, which reads every view from it.
        initViews();

        presenter = new ProfileUpdateRequests(this, logTag);
    }

    /**
     * Cleanup binding on destroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, any code that reads views through binding would throw.
        binding = null;
    }

    /**
     * @return Trimmed text from input field
     */
    @Override
    public String getName() {
        // Trimming here means both the button state and the value returned to callers ignore
        // leading and trailing spaces.
        return inputName.getText().toString().trim();
    }

    @Override
    public String getDateOfBirth() {
        return null;
    }

    @Override
    public String getGender() {
        return null;
    }

    @Override
    public String getEmail() {
        return null;
    }
}
