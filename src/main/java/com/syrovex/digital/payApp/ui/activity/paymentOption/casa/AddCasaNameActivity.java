/*
 * Collects an alias for the new bank account and passes it on to the colour screen, together with
 * the bank JSON, account number and consent signature that arrived in this screen's intent. The
 * confirm button stays disabled until the alias field is non-empty, rechecked on every edit. A
 * close status returned from the colour screen is forwarded to this screen's caller and the screen
 * finishes. The CasaFlowListener callbacks here do nothing, and most getters return null.
 */
package com.syrovex.digital.payApp.ui.activity.paymentOption.casa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.wallet.BankListResponse;
import com.syrovex.digital.payApp.api.wallet.ChallengeResponse;
import com.syrovex.digital.payApp.api.wallet.ConfirmResponse;
import com.syrovex.digital.payApp.api.wallet.ExistingNicResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionListResponse2;
import com.syrovex.digital.payApp.api.wallet.SimpleResponse;
import com.syrovex.digital.payApp.app.listener.CasaFlowListener;
import com.syrovex.digital.payApp.binding.AddAccountStep4Binding;
import com.syrovex.digital.payApp.binding.NavHeaderBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class AddCasaNameActivity extends BaseActivity implements CasaFlowListener, SensitiveParams {

    private AddAccountStep4Binding binding;

    private Button confirmButton;
    private ImageButton closeButton;
    private TextView titleText;
    private TextInputEditText accountNameInput;

    private final String logTag = this.getClass().getSimpleName() + ": ";
    private String bankListJson;
    private String accountNo;
    private String signMessage;

    /**
     * Back and close both just finish; initViews hides the close button, so in practice only back
     * can be tapped.
     */
    private void bindListeners() {
        binding.nextButton.setOnClickListener(v -> onConfirmClick(v));
        binding.navHeader.navBackButton.setOnClickListener(v -> onCancelClick(v));
        binding.navHeader.navCloseButton.setOnClickListener(v -> onCloseClick(v));
        binding.accountNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateConfirmState();
            }
        });
    }

    private void onConfirmClick(View v) {
        openColorScreen(null);
    }

    private void onCancelClick(View v) {
        finish();
    }

    private void onCloseClick(View v) {
        finish();
    }

    private void initViews() {
        confirmButton = binding.nextButton;
        final NavHeaderBinding navHeader = binding.navHeader;
        closeButton = navHeader.navCloseButton;
        titleText = navHeader.titleText;
        accountNameInput = binding.accountNameInput;

        bindListeners();
        // Disabled until an edit leaves a non-empty alias.
        ButtonStyles.styleButtonDisabled(confirmButton,this);
        closeButton.setVisibility(View.INVISIBLE);
        titleText.setText(getString(R.string.bank_acc_add_title));
    }

    /**
     * The enabled state follows the length of the alias typed by the user. Edits to the
     * alias trigger the check.
     */
    void updateConfirmState() {
        final int textLen = getAccountName().length();
        // The length is taken untrimmed, so an alias of only spaces still enables the button.
        if (textLen == 0) {
            ButtonStyles.styleButtonDisabled(confirmButton,this);
        } else {
            ButtonStyles.styleLoginButtonEnabled(confirmButton,this);
        }
    }

    /**
     * The extras come from this screen's fields and the current alias text; the colour screen's
     * reply returns under request code 311 in onActivityResult.
     */
    public void openColorScreen(Object object) {
        final Intent intent = new Intent(this, AddCasaColorActivity.class);
        intent.putExtra("int_bank_list", bankListJson);
        intent.putExtra("int_bank_account_no", getAccountNo());
        intent.putExtra("int_bank_account_alias", getAccountName());
        intent.putExtra("int_bank_sign_msg", signMessage);
        startActivityForResult(intent, 311);
    }

    @Override
    public String getAccountName() {
        // Returns the typed alias untrimmed; intern() gives the pooled instance of that string.
        return accountNameInput.getText().toString().intern();
    }

    @Override
    public String getAccountNo() {
        return accountNo;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a close status is relayed: the same extras go back to the caller and this screen
        // finishes; other results keep it open.
        if (requestCode == 311 && resultCode == RESULT_OK && data != null) {
            Logger.log("I", "onActivityResult +++++++++ " + logTag);
            Logger.log("I", "requestCode :" + requestCode);
            Logger.log("I", "resultCode  :" + resultCode);
            String statusName = data.getStringExtra("ac_st_name");
            String loadActivity = data.getStringExtra("ac_load_activity");

            Logger.log("I", "loadActivity:" + loadActivity);
            Logger.log("I", "statusName  :" + statusName);

            if ("ac_close".equalsIgnoreCase(statusName)) {
                // Handle close by user
                Intent resIntent = new Intent();
                resIntent.putExtra("ac_st_name", "ac_close");
                resIntent.putExtra("ac_load_activity", loadActivity);

                setResult(RESULT_OK, resIntent);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddAccountStep4Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing extra leaves its field null, and that null is passed on as-is to the colour
        // screen.
        bankListJson = getIntent().getStringExtra("int_bank_list");
        accountNo = getIntent().getStringExtra("int_bank_account_no");
        signMessage = getIntent().getStringExtra("int_bank_sign_msg");

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    /**
     * Getters for values this screen does not collect return null, and the flow callbacks below do
     * nothing here.
     */
    @Override
    public String getNic() {
        return null;
    }

    @Override
    public String getAuthToken() {
        return null;
    }

    @Override
    public String getAppDeviceId() {
        return null;
    }

    @Override
    public String getBankCode() {
        return null;
    }

    @Override
    public String getNicNumber() {
        return null;
    }

    @Override
    public String getColourCode() {
        return null;
    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    @Override
    public void onNicSaved(ConfirmResponse confirmResponse) {

    }

    @Override
    public void onChallengeReceived(ChallengeResponse response) {

    }

    @Override
    public void onIdentityChecked(ExistingNicResponse existingNicResponse) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getSolroLixDeviceId() {
        return null;
    }

    @Override
    public String getPaymentOptionId() {
        return null;
    }

    @Override
    public void onCasaAdded(PaymentOptionListResponse2 accountResponse) {

    }

    @Override
    public void onSignedConsentSaved(SimpleResponse statusResponse) {

    }

    @Override
    public void onBankListReceived(BankListResponse bankListResponse) {

    }
}
