/*
 * Handles the second RBM step: onCreate reads step one's extras, creates the registration
 * presenter and prepares the views and watchers. Every edit re-runs validateInputs, which
 * refreshes the values and flags that the getters return. Submit asks the presenter to register.
 * The reply comes back in onSendRbmRequestResponse, which opens the success or failure screen with
 * a reference or reason and then finishes this screen.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.rbm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.merchant.MerchantRegistrationResponse;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.binding.GeneralMerchantStep2Binding;
import com.syrovex.digital.payApp.request.MerchantRegistrationPresenter;
import com.syrovex.digital.payApp.app.listener.ProfileView;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;

/**
 * Step two of the RBM form. It takes step one's values from the intent, collects a name, an
 * email-checked ID and, once details are shown, a mobile number. It serves all of them to
 * MerchantRegistrationPresenter through ProfileView.
 */
public class RbmStep2Activity extends BaseActivity implements SensitiveParams, ProfileView {

    private final String logTag = this.getClass().getSimpleName() + ": ";
    private GeneralMerchantStep2Binding binding;

    private TextView titleView;
    private ImageButton backButton;
    private TextView phoneLabel;

    private EditText nameInput;
    private EditText confirmInput;
    private TextInputEditText idInput;

    private Button editButton;
    private Button submitButton;
    private LinearLayout detailsLayout;

    private String enteredName;
    private String confirmedValue;
    private String enteredId;

    private boolean isValid = false;
    private boolean detailsShown = false;

    private MerchantRegistrationPresenter presenter;

    private String rbmName;
    private String rbmType;
    private String rbmCategory;
    private String rbmLocation;

    /**
     * Finishes directly, and the header close button also routes here.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = GeneralMerchantStep2Binding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());

        // Built before the views, so the presenter exists before any listener can call
        // registerMerchant.
        presenter = new MerchantRegistrationPresenter(this, logTag);

        // Without extras, all four step-one values stay null and the getters return null.
        Intent i = this.getIntent();
        if (i.getExtras() != null) {
            rbmName = i.getExtras().getString("rbm_name");
            rbmType = i.getExtras().getString("rbm_type");
            rbmCategory = i.getExtras().getString("rbm_cat");
            rbmLocation = i.getExtras().getString("rmb_location");

        }

        initViews();

    }

    /**
     * Runs on every submit click. The button's style does not block the click, so the presenter is
     * reached even when the form looks disabled.
     */
    private void registerMerchant() {
        presenter.registerMerchant();
    }

    @Override
    public String getBusinessName() {
        return rbmName;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Returns the text that validateInputs last copied. It is updated only after the name field is
     * non-empty.
     */
    @Override
    public String getEmail() {
        return enteredId;
    }

    @Override
    public String getContactPerson() {
        return enteredName;
    }

    @Override
    public String getSecondMobileNo() {
        // Stays null until the details section is opened and an edit occurs while the name and
        // email are valid.
        return confirmedValue;
    }

    @Override
    public String getBusinessTypeId() {
        return rbmType;
    }

    @Override
    public String getOutletCategoryId() {
        return rbmCategory;
    }

    @Override
    public String getLocation() {
        return rbmLocation;
    }

    /**
     * False until the details section is shown and a mobile number passes the check. Hidden
     * details keep it false.
     */
    @Override
    public boolean isValid() {
        return isValid;
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    private void bindListeners() {
        binding.header.navCloseButton.setOnClickListener(this::onBackClick);
        binding.submitButton.setOnClickListener(this::onSubmitClick);
        editButton.setOnClickListener(this::onEditClick);


        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                validateInputs();
            }

        });

        idInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                validateInputs();
            }

        });

        confirmInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                validateInputs();
            }

        });

    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onSubmitClick(View v) {
        registerMerchant();
    }

    private void onEditClick(View v) {
        showDetails();
    }

    /**
     * bindListeners runs at the end because the watchers use the view fields assigned here.
     */
    private void initViews() {
        titleView = binding.header.titleText;
        backButton = binding.header.navBackButton;
        nameInput = binding.nameInput;
        idInput = binding.emailInput;
        phoneLabel = binding.mobileText;
        editButton = binding.editButton;
        confirmInput = binding.mobileInput;
        submitButton = binding.submitButton;
        detailsLayout = binding.detailsLayout;

        titleView.setText(getString(R.string.rbm_title));
        backButton.setVisibility(View.INVISIBLE);
        detailsLayout.setVisibility(View.GONE);
        // Shows the registered mobile number with its first three characters removed.
        phoneLabel.setText(AppUtils.getRegMobile(this).substring(3));

        ButtonStyles.styleButtonDisabled(submitButton, this);

        bindListeners();
    }

    /**
     * Sets the flag that lets validateInputs read and check the mobile field. The edit button is
     * removed, so the section cannot be hidden again.
     */
    private void showDetails() {
        detailsShown = true;
        detailsLayout.setVisibility(View.VISIBLE);
        editButton.setVisibility(View.GONE);
    }

    private void validateInputs() {
        boolean isEnabled = true;

        enteredName = nameInput.getText().toString();
        if (enteredName != null && enteredName.length() > 0) {
            enteredId = idInput.getText().toString();
            if (enteredId != null && enteredId.length() > 0 && AppUtils.isValidEmail(enteredId)) {
                phoneLabel.getText().toString();
                // The optional mobile number only sets the validity flag, not the button state
                if (detailsShown) {
                    confirmedValue = confirmInput.getText().toString();
                    if (confirmedValue != null && confirmedValue.length() > 0 && AppUtils.isValidSriLankanMobile(confirmedValue)) {
                        this.isValid = true;
                    } else {
                        this.isValid = false;
                    }
                }
            } else {
                isEnabled = false;
            }
        } else {
            isEnabled = false;
        }

        if (isEnabled) {
            ButtonStyles.styleLoginButtonEnabled(submitButton, this);
        } else {
            ButtonStyles.styleButtonDisabled(submitButton, this);
        }
    }

    /**
     * A null response only dismisses the dialog. A null inner response throws, and the exception
     * is only logged.
     */
    @Override
    public void onSendRbmRequestResponse(MerchantRegistrationResponse merchantRegistrationResponse) {
        dismissDialog();
        try {
            if (merchantRegistrationResponse != null) {
                String responseCode;
                String status = merchantRegistrationResponse.response.status;
                String message = merchantRegistrationResponse.response.message;
                responseCode = merchantRegistrationResponse.response.responseCode;
                ErrorResponse error = merchantRegistrationResponse.response.errorResponse;
                // The failure reason comes from message or messageDescription, combined through
                // AppUtils.firstNonEmpty.
                message = AppUtils.firstNonEmpty(message, merchantRegistrationResponse.response.messageDescription);

                if ("success".equalsIgnoreCase(status)) {
                    String currentBalance = null;
                    // The success screen receives the reference code, or null when the response
                    // has none.
                    if ((merchantRegistrationResponse.response.referenceCode != null)) {
                        currentBalance = merchantRegistrationResponse.response.referenceCode;
                    }
                    Intent intent = new Intent(this, RbmSuccessActivity.class);
                    intent.putExtra("inent_rbm_success_ref", currentBalance);
                    startActivityForResult(intent, 311);
                    // This screen finishes right after starting the result screen, so it is not
                    // returned to.
                    finish();
                } else if (AppUtils.isLoginErrorCode(responseCode)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else {
                    String currentBalance = null;
                    if ((merchantRegistrationResponse.response.referenceCode != null)) {
                        currentBalance = merchantRegistrationResponse.response.referenceCode;
                    }
                    // The failure screen receives only the reason message. The reference code read
                    // above is not passed on.
                    Intent intent = new Intent(this, RbmFailActivity.class);
                    intent.putExtra("inent_rbm_fail_reason", message);
                    startActivityForResult(intent, 311);
                    finish();
                }
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
        }
    }



}
