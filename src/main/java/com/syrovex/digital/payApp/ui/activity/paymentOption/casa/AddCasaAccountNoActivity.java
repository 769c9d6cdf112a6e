/*
 * Second screen of the add-account flow, where the user enters the account number for a bank
 * chosen earlier. onCreate reads the chosen bank's JSON and a signed message from the intent,
 * parses the bank, and only then calls initViews, which shows the bank's name and logo and wires
 * the input. Every edit restyles Next. Pressing Next passes the bank JSON, the typed number and
 * the signature on to AddCasaNameActivity under request code 311. An "ac_close" result coming back
 * is passed up to this screen's parent, which also closes this screen, except when the caller tag
 * is "ac_hold_add_casa_account_no_activity".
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
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.AddAccStep2Binding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.wallet.BankDetail;
import com.syrovex.digital.payApp.api.wallet.BankListResponse;
import com.syrovex.digital.payApp.api.wallet.ChallengeResponse;
import com.syrovex.digital.payApp.api.wallet.ConfirmResponse;
import com.syrovex.digital.payApp.api.wallet.ExistingNicResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionListResponse2;
import com.syrovex.digital.payApp.api.wallet.SimpleResponse;
import com.syrovex.digital.payApp.app.listener.CasaFlowListener;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class AddCasaAccountNoActivity extends BaseActivity implements CasaFlowListener, SensitiveParams {

    /**
     * Set in onCreate and set to null in onDestroy, so views must not be reached through it after
     * destruction.
     */
    private AddAccStep2Binding binding;

    private final String logTag = getClass().getSimpleName() + ": ";

    private ImageButton closeButton;
    private TextView titleText;

    private TextInputEditText accNoInput;

    private TextView tvBankName;
    private ImageView imgBankLogo;

    private Button btnNext;


    //State
    private String bankListJson;
    /**
     * Signed message from the previous screen; this screen only passes it on to the next one.
     */
    private String sign;
    /**
     * Parsed in onCreate before initViews, which reads its description and bankLogoUrl, so it must
     * be non-null by then.
     */
    private BankDetail bankDetail;


    private void setupListeners() {
        btnNext.setOnClickListener(this::onNextClick);

        binding.navHeader.navBackButton.setOnClickListener(this::onBackClick);
        binding.navHeader.navCloseButton.setOnClickListener(this::onCloseClick);

        // Restyles Next after every change, including a paste or deleting back to empty.
        accNoInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //nothing to do here
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //nothing to do here
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButton();
            }
        });
    }

    private void onNextClick(View v) {
        // openNameActivity ignores its argument, so null is passed.
        openNameActivity(null);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onCloseClick(View v) {
        finish();
    }

    private void initViews() {
        closeButton = binding.navHeader.navCloseButton;
        titleText = binding.navHeader.titleText;
        accNoInput = binding.etCardNumber;
        tvBankName = binding.tvBankNamePreview;
        imgBankLogo = binding.tvBankImgPreview;
        btnNext = binding.btnNext;

        setupListeners();


        // Starts with the disabled style because the field is empty on first display;
        // afterTextChanged switches the style once text is entered.
        ButtonStyles.styleButtonDisabled(btnNext, this);
        closeButton.setVisibility(View.INVISIBLE);
        titleText.setText(getString(R.string.bank_acc_add_title));

        tvBankName.setText(bankDetail.description);
        // The logo URL is built by AppUtils from the bank's logo field, and Glide loads it into
        // the preview without blocking.
        String imageUrl = AppUtils.getBankImageUrl(bankDetail.bankLogoUrl);
        Glide.with(this)
                .load(imageUrl)
                .into(imgBankLogo);
    }

    void updateNextButton() {

        // Only the length is checked, with no trimming, so a single space (length 1) already gives
        // the enabled style.
        if (this.getAccountNo().length() == 0) {
            ButtonStyles.styleButtonDisabled(btnNext, this);
        } else {
            ButtonStyles.styleLoginButtonEnabled(btnNext, this);
        }
    }

    /**
     * The three extras are what the next screen receives; 311 is the request code that
     * onActivityResult matches.
     */
    public void openNameActivity(Object object) {

        Intent data = new Intent(this, AddCasaNameActivity.class);
        data.putExtra("int_bank_list", bankListJson);
        data.putExtra("int_bank_account_no", getAccountNo());
        data.putExtra("int_bank_sign_msg", sign);
        startActivityForResult(data, 311);
    }

    @Override
    public String getMobileNumber() {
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
    public String getNic() {
        return null;
    }

    @Override
    public void onSignedConsentSaved(SimpleResponse response) {

    }

    @Override
    public void onIdentityChecked(ExistingNicResponse data) {

    }

    @Override
    public String getBankCode() {
        return null;
    }

    @Override
    public String getSolroLixDeviceId() {
        return null;
    }

    @Override
    public void onBankListReceived(BankListResponse data) {

    }

    @Override
    public String getPaymentOptionId() {
        return null;
    }

    @Override
    public String getNicNumber() {
        return null;
    }

    @Override
    public String getAccountNo() {
        // Reads the live field on each call, so the value is whatever is typed when Next is
        // pressed.
        return accNoInput.getText().toString().intern();
    }

    @Override
    public String getAccountName() {
        return null;
    }

    @Override
    public String getColourCode() {
        return null;
    }

    @Override
    public void onCasaAdded(PaymentOptionListResponse2 data) {

    }

    @Override
    public void onNicSaved(ConfirmResponse response) {

    }

    @Override
    public void onChallengeReceived(ChallengeResponse response) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only OK results with data for request 311 are handled, so a plain back from the next
        // screen leaves this screen open.
        if (requestCode == 311 && resultCode == RESULT_OK && data != null) {
            Logger.log("I", "onActivityResult +++++++++ " + logTag);
            Logger.log("I", "requestCode :" + requestCode);
            Logger.log("I", "resultCode  :" + resultCode);


            String status = data.getStringExtra("ac_st_name");
            String caller = data.getStringExtra("ac_load_activity");
            Logger.log("I", "loadActivity:" + caller);
            Logger.log("I", "statusName  :" + status);

            // With the hold tag (set by AddCasaColorActivity.finishWithHold), the close stops here
            // and the user stays on this screen to enter the number again; any other caller tag is
            // passed up and this screen finishes.
            if ("ac_close".equalsIgnoreCase(status) && !"ac_hold_add_casa_account_no_activity".equalsIgnoreCase(caller)) {
                Intent intent = new Intent();
                intent.putExtra("ac_st_name", "ac_close");
                // Copies the caller tag into the new result so the parent sees where the close
                // started.
                intent.putExtra("ac_load_activity", caller);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = AddAccStep2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        bankListJson = getIntent().getStringExtra("int_bank_list");
        sign = getIntent().getStringExtra("int_bank_sign_msg");
        Gson gson = new Gson();
        // Gson turns the bank JSON into a BankDetail; this must come before initViews, which
        // displays it.
        bankDetail = gson.fromJson(bankListJson, BankDetail.class);

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the binding so the destroyed view tree is no longer held.
        binding = null;
    }

}
