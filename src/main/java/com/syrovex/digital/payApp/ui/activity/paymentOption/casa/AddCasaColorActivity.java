/*
 * Last step of adding a bank account. It shows a preview card with the account number and alias,
 * lets the user pick one of five colours, and submits through BankPresenter.addBankAccount. The
 * account number, alias, signature and bank JSON come from intent extras in onCreate, and
 * initViews runs after that because it displays them. The getters for bank code, account number,
 * name, colour code, device ids and signature hand these values out through CasaFlowListener. The
 * reply arrives in onCasaAdded: success starts VerifyCardActivity, and two specific response codes
 * show an error dialog that finishes with the hold tag. Close asks for confirmation and then
 * finishes with the close tag, and any "ac_close" from downstream is passed up.
 */
package com.syrovex.digital.payApp.ui.activity.paymentOption.casa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.AddAccountStep5Binding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.wallet.BankDetail;
import com.syrovex.digital.payApp.api.wallet.BankListResponse;
import com.syrovex.digital.payApp.api.wallet.ChallengeResponse;
import com.syrovex.digital.payApp.api.wallet.ConfirmResponse;
import com.syrovex.digital.payApp.api.wallet.ExistingNicResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOption;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionListResponse2;
import com.syrovex.digital.payApp.api.wallet.SimpleResponse;
import com.syrovex.digital.payApp.app.listener.CasaFlowListener;
import com.syrovex.digital.payApp.request.BankPresenter;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.paymentOption.VerifyCardActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.ColorPalette;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class AddCasaColorActivity extends BaseActivity implements CasaFlowListener, SensitiveParams {

    /**
     * Set in onCreate and set to null in onDestroy.
     */
    private AddAccountStep5Binding binding;

    private final String logTag = getClass().getSimpleName() + ": ";

    private ImageButton closeButton, moreButton;
    private ImageButton btnDelete, btnEdit;

    private ImageButton colorButton1;
    private ImageButton colorButton2;
    private ImageButton colorButton3;
    private ImageButton colorButton4;
    private ImageButton colorButton5;

    private ConstraintLayout cardLayout;

    private TextView tvCardNumber;
    private TextView tvCardAlias;

    private TextView titleText;
    private Button btnDone;

    private TextView tvCardNumberLabel;

    private SwitchCompat defaultSwitch;

    private BankPresenter presenter;

    /**
     * Read from intent extras in onCreate; shown on the preview card and returned by getAccountNo
     * and getAccountName.
     */
    private String accNo, accName;

    //State
    private BankDetail bankDetail;

    private Gson gson;


    /**
     * Signed message from the previous screen, handed back unchanged by
     * getSolroLixDeviceSignature.
     */
    private String sign;
    /**
     * Name of the chosen ColorPalette constant; for example, after the third button it is
     * "COLOR_3".
     */
    private String colorName;


    private void setupListeners() {
        btnDone.setOnClickListener(this::onDoneClick);

        colorButton1.setOnClickListener(this::onColor1Click);
        colorButton2.setOnClickListener(this::onColor2Click);
        colorButton3.setOnClickListener(this::onColor3Click);
        colorButton4.setOnClickListener(this::onColor4Click);
        colorButton5.setOnClickListener(this::onColor5Click);

        binding.navHeader.navBackButton.setOnClickListener(this::onBackClick);
        binding.navHeader.navCloseButton.setOnClickListener(this::onCloseClick);

    }

    private void onDoneClick(View v) {
        // Submits with the account fields and the current colour; the presenter's reply comes to
        // onCasaAdded.
        presenter.addBankAccount();
    }

    private void onColor1Click(View v) {
        selectColor1();
    }

    private void onColor2Click(View v) {
        selectColor2();
    }

    private void onColor3Click(View v) {
        selectColor3();
    }

    private void onColor4Click(View v) {
        selectColor4();
    }

    private void onColor5Click(View v) {
        selectColor5();
    }

    private void onBackClick(View v) {
        // Finishes without setResult, so the parent gets RESULT_CANCELED and its onActivityResult
        // ignores it.
        finish();
    }

    private void onCloseClick(View v) {
        // Unlike back, close first asks for confirmation and then ends with the close tag.
        showExitConfirm();
    }

    private void initViews() {
        btnDone = binding.btnNext;

        tvCardNumber = binding.tempCardView.accountNoText;
        tvCardAlias = binding.tempCardView.accountAliasText;

        defaultSwitch = binding.tempCardView.defaultSwitch;
        cardLayout = binding.tempCardView.backgroundLayout;

        closeButton = binding.navHeader.navCloseButton;
        btnEdit = binding.navHeader.navMenuRightButton;
        btnDelete = binding.navHeader.navMenuRightDownButton;
        moreButton = binding.navHeader.walletPlusRightButton;
        titleText = binding.navHeader.titleText;

        colorButton1 = binding.btnColor1;
        colorButton2 = binding.btnColor2;
        colorButton3 = binding.btnColor3;
        colorButton4 = binding.btnColor4;
        colorButton5 = binding.btnColor5;

        tvCardNumberLabel = binding.tempCardView.cardNoTitleText;

        setupListeners();

        // The enabled style is safe from the start because initViews always preselects a colour.
        ButtonStyles.styleLoginButtonEnabled(btnDone, this);
        closeButton.setVisibility(View.VISIBLE);
        // Hides the edit, delete and more actions in the shared header; they have no role while
        // adding.
        btnEdit.setVisibility(View.GONE);
        btnDelete.setVisibility(View.GONE);
        moreButton.setVisibility(View.GONE);

        titleText.setText(getString(R.string.bank_acc_add_title));
        tvCardNumberLabel.setText(getString(R.string.bank_acc_number_title));
        // INVISIBLE rather than GONE, so the label keeps its space in the card layout.
        tvCardNumberLabel.setVisibility(View.INVISIBLE);

        btnDone.setText(getString(R.string.btn_next));
        tvCardNumber.setText(accNo);
        tvCardAlias.setText(accName);

        defaultSwitch.setVisibility(View.INVISIBLE);

        // Sets colorName before Done can be pressed, so getColourCode does not return null on this
        // screen.
        selectColor1();
    }

    /**
     * Each selectColorN sets colorName and the card background, then sets all five buttons so only
     * the chosen one shows its "selected" drawable and the rest show their ripple drawable.
     */
    private void selectColor1() {
        colorName = ColorPalette.COLOR_1.name();
        cardLayout.setBackgroundResource(R.drawable.credit_card_background_color1);

        ButtonStyles.setImageButtonBackground(colorButton1, R.drawable.background_cardcolor_selected_1);
        ButtonStyles.setImageButtonBackground(colorButton2, R.drawable.background_cardcolor_ripple_2);
        ButtonStyles.setImageButtonBackground(colorButton3, R.drawable.background_cardcolor_ripple_3);
        ButtonStyles.setImageButtonBackground(colorButton4, R.drawable.background_cardcolor_ripple_4);
        ButtonStyles.setImageButtonBackground(colorButton5, R.drawable.background_cardcolor_ripple_5);
    }

    private void selectColor2() {
        colorName = ColorPalette.COLOR_2.name();
        cardLayout.setBackgroundResource(R.drawable.credit_card_background_color2);

        ButtonStyles.setImageButtonBackground(colorButton2, R.drawable.background_cardcolor_selected_2);
        ButtonStyles.setImageButtonBackground(colorButton1, R.drawable.background_cardcolor_ripple_1);
        ButtonStyles.setImageButtonBackground(colorButton3, R.drawable.background_cardcolor_ripple_3);
        ButtonStyles.setImageButtonBackground(colorButton4, R.drawable.background_cardcolor_ripple_4);
        ButtonStyles.setImageButtonBackground(colorButton5, R.drawable.background_cardcolor_ripple_5);
    }

    private void selectColor3() {
        colorName = ColorPalette.COLOR_3.name();
        cardLayout.setBackgroundResource(R.drawable.credit_card_background_color3);

        ButtonStyles.setImageButtonBackground(colorButton3, R.drawable.background_cardcolor_selected_3);
        ButtonStyles.setImageButtonBackground(colorButton1, R.drawable.background_cardcolor_ripple_1);
        ButtonStyles.setImageButtonBackground(colorButton2, R.drawable.background_cardcolor_ripple_2);
        ButtonStyles.setImageButtonBackground(colorButton4, R.drawable.background_cardcolor_ripple_4);
        ButtonStyles.setImageButtonBackground(colorButton5, R.drawable.background_cardcolor_ripple_5);
    }

    private void selectColor4() {
        colorName = ColorPalette.COLOR_4.name();
        cardLayout.setBackgroundResource(R.drawable.credit_card_background_color4);

        ButtonStyles.setImageButtonBackground(colorButton4, R.drawable.background_cardcolor_selected_4);
        ButtonStyles.setImageButtonBackground(colorButton1, R.drawable.background_cardcolor_ripple_1);
        ButtonStyles.setImageButtonBackground(colorButton2, R.drawable.background_cardcolor_ripple_2);
        ButtonStyles.setImageButtonBackground(colorButton3, R.drawable.background_cardcolor_ripple_3);
        ButtonStyles.setImageButtonBackground(colorButton5, R.drawable.background_cardcolor_ripple_5);
    }

    private void selectColor5() {
        colorName = ColorPalette.COLOR_5.name();
        cardLayout.setBackgroundResource(R.drawable.credit_card_background_color5);

        ButtonStyles.setImageButtonBackground(colorButton5, R.drawable.background_cardcolor_selected_5);
        ButtonStyles.setImageButtonBackground(colorButton1, R.drawable.background_cardcolor_ripple_1);
        ButtonStyles.setImageButtonBackground(colorButton2, R.drawable.background_cardcolor_ripple_2);
        ButtonStyles.setImageButtonBackground(colorButton3, R.drawable.background_cardcolor_ripple_3);
        ButtonStyles.setImageButtonBackground(colorButton4, R.drawable.background_cardcolor_ripple_4);
    }

    private void showExitConfirm() {
        DialogFactory.showExitConfirmation(this, (mainActionId, type) -> {
            // Only action id 0 finishes with the close tag; any other id leaves this screen open.
            if (mainActionId == 0) {
                finishWithClose();
            }
        });
    }

    @Override
    public String getMobileNumber() {
        // Returns the same AppUtils device id that getSolroLixDeviceId returns.
        return AppUtils.getDeviceId(this);
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }


    @Override
    public void onBankListReceived(BankListResponse data) {

    }

    @Override
    public String getBankCode() {
        // Throws if bankDetail was not parsed, for example when the extra is missing.
        return bankDetail.bankCode;
    }

    @Override
    public String getSolroLixAppName() {
        // A fixed application id string.
        return "com.syrovex.digital.payApp";
    }

    @Override
    public String getNicNumber() {
        return null;
    }

    @Override
    public String getAccountNo() {
        return accNo;
    }

    @Override
    public String getAccountName() {
        return accName;
    }

    @Override
    public String getColourCode() {
        // The selected colour name is returned as the colour code.
        return colorName;
    }

    @Override
    public void onCasaAdded(PaymentOptionListResponse2 data) {
        // Dismisses the dialog before looking at the reply, so it closes on every path, including
        // the catch.
        dismissDialog();
        try {
            String status = data.response.status;
            String message = data.response.message;
            String responseCode = data.response.responseCode;

            // On success, the new payment option from the reply goes to openVerifyCard.
            if ("success".equalsIgnoreCase(status)) {
                openVerifyCard(data.response.paymentOption);
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else if ("6904".equalsIgnoreCase(responseCode)) {
                showPinError(message);
            } else if ("6911".equalsIgnoreCase(responseCode)) {
                showPinError(message);
            } else {
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /**
     * Starts verification with the new option's id and type code under request 311, whose
     * "ac_close" results onActivityResult passes up.
     */
    public void openVerifyCard(Object object) {

        // Expects the PaymentOption from a success response. A null or different object, or a null
        // paymentOptionType, throws. The catch in onCasaAdded then shows the generic alert.
        PaymentOption data = (PaymentOption) object;

        Intent intent = new Intent(this, VerifyCardActivity.class);
        intent.putExtra("int_payment_option_id", data.customerPaymentOptionId);
        intent.putExtra("int_payment_option_type", data.paymentOptionType.code);
        startActivityForResult(intent, 311);
    }

    private void showPinError(String str) {

        // Only action id 0 finishes with the hold tag; any other id keeps the user on this screen.
        DialogFactory.showCardNumberErrorDialog(this, str, (mainActionId, type) -> {
            if (mainActionId == 0) {
                finishWithHold();
            }
        });
    }

    /**
     * Sends "ac_close" with the hold tag. Screens that pass results on unchanged forward it until
     * AddCasaAccountNoActivity, which stops on this tag and stays open.
     */
    private void finishWithHold() {
        Intent intent = new Intent();
        intent.putExtra("ac_st_name", "ac_close");
        intent.putExtra("ac_load_activity", "ac_hold_add_casa_account_no_activity");
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Sends "ac_close" with a tag that no screen shown here exempts, so AddCasaAccountNoActivity
     * and AddCasaBankListActivity both pass it up and finish.
     */
    private void finishWithClose() {
        Intent intent = new Intent();
        intent.putExtra("ac_st_name", "ac_close");
        intent.putExtra("ac_load_activity", "ac_acc_pay_option_activity");
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 311 && resultCode == RESULT_OK && data != null) {

            Logger.log("I", "onActivityResult +++++++++ " + logTag);
            Logger.log("I", "requestCode :" + requestCode);
            Logger.log("I", "resultCode  :" + resultCode);


            String status = data.getStringExtra("ac_st_name");
            String caller = data.getStringExtra("ac_load_activity");
            Logger.log("I", "loadActivity:" + caller);
            Logger.log("I", "statusName  :" + status);

            // Any "ac_close" from verification is passed up with its original caller tag, and this
            // screen finishes.
            if ("ac_close".equalsIgnoreCase(status)) {
                Intent intent = new Intent();
                intent.putExtra("ac_st_name", "ac_close");
                intent.putExtra("ac_load_activity", caller);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = AddAccountStep5Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // These extras must be read before initViews, which writes accNo and accName onto the
        // card.
        accNo = getIntent().getStringExtra("int_bank_account_no");
        accName = getIntent().getStringExtra("int_bank_account_alias");
        sign = getIntent().getStringExtra("int_bank_sign_msg");
        String bankPara = getIntent().getStringExtra("int_bank_list");

        gson = new Gson();
        // Parses the single bank's JSON; a null extra gives a null bankDetail.
        bankDetail = gson.fromJson(bankPara, BankDetail.class);

        // The presenter takes this activity as its listener, so its replies come to onCasaAdded.
        presenter = new BankPresenter(this, logTag);
        initViews();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the binding so the destroyed view tree is no longer held.
        binding = null;
    }

    public String getChallengeNonce() {
        return null;
    }

    @Override
    public String getPaymentOptionId() {
        return null;
    }

    @Override
    public String getNic() {
        return null;
    }

    /** The device-certificate SDK's id for this device. */
    @Override
    public String getSolroLixDeviceId() {
        return AppUtils.getDeviceId(this);
    }

    @Override
    public String getSolroLixDeviceSignature() {
        // Returns the signed message received from the previous screen, unchanged.
        return sign;
    }

    @Override
    public void onSignedConsentSaved(SimpleResponse response) {

    }

    @Override
    public void onIdentityChecked(ExistingNicResponse data) {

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
}
