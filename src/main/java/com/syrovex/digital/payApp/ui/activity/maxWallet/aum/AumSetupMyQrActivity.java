/*
 * Collects a business name, an email and an optional phone for QR setup, and submits them through
 * a ProfileRequest. Every edit runs updateSaveState, which restyles the save button and stores the
 * name and email returned by getDisplayName and getEmailAddress. After presenter.updateMyQr,
 * onQrUpdated routes to the success screen (finishing this one), to the session-timeout screen, or
 * to the fail screen with the server's message.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.aum;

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
import com.syrovex.digital.payApp.binding.AumStep1Binding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.customerpayee.AcknowledgementResponse;
import com.syrovex.digital.payApp.app.listener.QrCallback;
import com.syrovex.digital.payApp.request.ProfileRequest;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class AumSetupMyQrActivity extends BaseActivity implements SensitiveParams, QrCallback {
    private final String logTag = this.getClass().getSimpleName() + ": ";

    private ImageButton backButton;
    private TextView titleView;
    private EditText businessNameInput;
    private TextInputEditText emailInput;
    private Button expandButton;
    private EditText phoneInput;
    private Button saveButton;
    private LinearLayout extraFieldsLayout;
    private AumStep1Binding binding;
    private ProfileRequest presenter;

    /**
     * Name and email are captured only inside updateSaveState, and email only when the name is
     * non-empty. If the name is cleared, email keeps its last value.
     */
    private String businessName, email, phone;
    /**
     * A registered email containing this suffix is not prefilled.
     */
    private String placeholderEmailDomain = "@tobe.updated.com";

    /**
     * All three watchers revalidate after each change. Phone edits trigger this too, though phone
     * does not affect whether saving is enabled.
     */
    private void setupListeners() {
        binding.header.navBackButton.setOnClickListener(this::onBackClicked);
        binding.saveButton.setOnClickListener(this::onSaveClicked);
        expandButton.setOnClickListener(this::onExpandClicked);

        businessNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSaveState();
            }
        });

        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSaveState();
            }
        });

        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSaveState();
            }
        });
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void onSaveClicked(View v) {
        saveProfile();
    }

    private void onExpandClicked(View v) {
        showExtraFields();
    }

    /**
     * The presenter reads the inputs through the QrCallback getters rather than through arguments.
     */
    private void saveProfile() {
        presenter.updateMyQr();
    }

    /**
     * Leaves the field empty when no email is stored or when it contains the placeholder domain.
     */
    private void prefillEmail() {
        // set registered customer email to email
        String userEmail = AppUtils.getRegCustomerEmail(this);
        if (userEmail != null && !userEmail.contains(placeholderEmailDomain)) {
            emailInput.setText(userEmail);
        }
    }

    private void bindViews() {
        TextView titlej = binding.header.titleText;
        titleView = titlej;
        backButton = binding.header.navCloseButton;
        businessNameInput = binding.businessNameInput;
        emailInput = binding.emailInput;
        expandButton = binding.expandButton;
        phoneInput = binding.phoneInput;
        saveButton = binding.saveButton;
        extraFieldsLayout = binding.extraFieldsLayout;
        titleView.setText(getString(R.string.aum_setup_qr_title));
        backButton.setVisibility(View.INVISIBLE);
        extraFieldsLayout.setVisibility(View.GONE);
        // Prefill runs before the watchers are attached in setupListeners. Setting the email here
        // therefore does not revalidate, and save stays disabled until the next edit.
        prefillEmail();
        // Default state -> disabled
        ButtonStyles.styleButtonDisabled(saveButton,this);
        setupListeners();
    }

    private void showExtraFields() {
        extraFieldsLayout.setVisibility(View.VISIBLE);
        expandButton.setVisibility(View.GONE);
    }

    /**
     * Save is enabled only when the name is non-empty and the email is non-empty and passes
     * AppUtils.isValidEmail. An empty name keeps it disabled whatever the email holds.
     */
    private void updateSaveState() {
        boolean valid = false;
        businessName = businessNameInput.getText().toString();
        if (businessName != null && businessName.length() > 0) {
            email = emailInput.getText().toString();
            if (email != null && email.length() > 0) {
                valid = AppUtils.isValidEmail(email);
            }
        }
        if (valid) {
            ButtonStyles.styleLoginButtonEnabled(saveButton,this);
        } else {
            ButtonStyles.styleButtonDisabled(saveButton,this);
        }
    }

    /**
     * Returns the phone input's text, or null when it is empty, and stores it in the phone field.
     */
    @Override
    public String getAnotherEmail() {
        phone = phoneInput.getText().toString();
        if (phone != null && phone.length() > 0) {
            return phone;
        }
        return null;
    }


    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }


    /**
     * The fail reason is AppUtils.firstNonEmpty of message and messageDescription. On success this
     * screen finishes after starting the success screen. On failure it stays beneath the fail
     * screen, so closing that screen returns here. Exceptions are only logged, with no dialog.
     */
    @Override
    public void onQrUpdated(AcknowledgementResponse response) {
        dismissDialog();

        if (response == null) return;

        try {
            BaseResponse res = response.response;
            String status = res.status;
            String message = res.message;
            String code = res.responseCode;
            ErrorResponse error = res.errorResponse;
            String resMsg = AppUtils.firstNonEmpty(message, res.messageDescription);

            if ("success".equalsIgnoreCase(status)) {
                Intent intent = new Intent(this, AumSetupQrSuccessActivity.class);
                startActivityForResult(intent, 311);
                finish();
            }
            else if (AppUtils.isLoginErrorCode(code)) {
                AppUtils.openSessionTimeOutScreen(AumSetupMyQrActivity.this, null);
            }
            else {
                Intent failIntent = new Intent(this, AumSetupQrFailActivity.class);
                failIntent.putExtra("inent_aum_fail_reason", resMsg);
                startActivityForResult(failIntent, 311);
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
        }
    }

    @Override
    public String getDisplayName() {
        return businessName;
    }

    @Override
    public String getEmailAddress() {
        return email;
    }

    /**
     * Finishes directly instead of calling the base implementation.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The presenter is created before bindViews, which attaches the watchers that later feed it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = AumStep1Binding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = new ProfileRequest(this, logTag);
        bindViews();
    }

}
