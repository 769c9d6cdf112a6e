/*
 * Lets the user enter a referral code, sends it through a CardRequest presenter and reports the
 * outcome. onCreate inflates the binding and wires the views and listeners through initViews, then
 * creates the presenter. The submit button is styled enabled only while the input holds at least
 * four characters. On submit the text is kept in currentCode and sent. onReferralCodeAdded then
 * dismisses the progress dialog and branches on the response code: a success dialog plus a saved
 * preference, the session timeout screen, or the server's message.
 */
package com.syrovex.digital.payApp.ui.activity.settings;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.payer.Customer;
import com.syrovex.digital.payApp.api.profile.GenericResponse;
import com.syrovex.digital.payApp.binding.ChangeReferralBinding;
import com.syrovex.digital.payApp.binding.NavHeaderBinding;
import com.syrovex.digital.payApp.app.listener.ItemSelectListener;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.request.CardRequest;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class UpdateRefferalActivity extends BaseActivity implements ItemSelectListener, SensitiveParams {

    private ChangeReferralBinding binding;
    private Button submitButton;
    private ImageButton clearButton;
    private TextView titleView;
    /**
     * Set on submit and read again in onReferralCodeAdded, so the stored value is the code that
     * was actually sent, not whatever the input holds when the response arrives.
     */
    private String currentCode;

    private final String logTag = this.getClass().getSimpleName() + ": ";

    /**
     * Held by each instance of this activity, and created in its onCreate.
     */
    private CardRequest presenter;

    /**
     * The header back, header close and bottom back buttons all just finish the screen. The text
     * watcher re-styles the submit button after every edit.
     */
    private void setupListeners() {
        binding.submitButton.setOnClickListener(this::onSubmitClick);
        binding.navHeader.navBackButton.setOnClickListener(this::onCancelClick);
        binding.navHeader.navCloseButton.setOnClickListener(this::onCloseClick);

        binding.referralInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });

        binding.backButton.setOnClickListener(this::onBackClick);
    }

    private void onSubmitClick(View v) {
      // Not trimmed, so leading or trailing spaces are sent as part of the code.
      currentCode = binding.referralInput.getText().toString();
      presenter.applyReferralCode(currentCode);
    }

    private void onCancelClick(View v) {
        finish();
    }

    private void onCloseClick(View v) {
        finish();
    }

    private void onBackClick(View v) {
        finish();
    }

    private void initViews() {
        submitButton = binding.submitButton;
        NavHeaderBinding navHeaderBinding = binding.navHeader;

        clearButton = navHeaderBinding.navBackButton;
        titleView = navHeaderBinding.titleText;

        setupListeners();

        // Starts styled disabled because the input is empty on entry; the text watcher switches it
        // once the length threshold is reached.
        ButtonStyles.styleButtonDisabled(submitButton, this);
        titleView.setText(getString(R.string.update_profile_h));
        // The header back button is hidden but keeps its space and its click listener.
        clearButton.setVisibility(View.INVISIBLE);

    }

    private void showSuccessDialog(String message, Customer result) {
        DialogFactory.showSuccessDialog(this, message, getString(R.string.btn_ok),
                (selectedIndex, isChecked) -> {
                });
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(UpdateRefferalActivity.this);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    void updateSubmitButton() {

        // Counts raw characters, spaces included: "AB1" (3) stays disabled, "AB12" (4) enables.
        int length = binding.referralInput.getText().toString().length();
        if (length >= 4) {
            ButtonStyles.styleLoginButtonEnabled(submitButton, this);
        } else {
            ButtonStyles.styleButtonDisabled(submitButton, this);
        }
    }

    @Override
    public void onReferralCodeAdded(GenericResponse result) {
        dismissDialog();
        try {
            BaseResponse baseResponse = result.response;
            String message = baseResponse.message;
            String responseCode = baseResponse.responseCode;
            // Only response code "00" counts as success, and only then is the submitted code saved
            // to preferences under "sp_eric_code".
            if ("00".equalsIgnoreCase(responseCode)) {
                showSuccessDialog(getString(R.string.aug_refferal_ref_update_message), null);
                AppUtils.savePrefString(UpdateRefferalActivity.this, "sp_eric_code", currentCode);
            }  else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(R.string.alert), message);
            }

        } catch (Exception e) {
            // Any exception here, such as a null response or null inner response, is logged and
            // shown as the generic unknown-error alert.
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ChangeReferralBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViews();

        presenter = new CardRequest(this, logTag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}
