/*
 * Last step before a card is registered. It reads number, spaced number, CVC, expiry and alias
 * from the intent, previews the card and offers five background colors, with the first selected at
 * start. Next calls AccountService.registerCard. The response handled in onPaymentOptionsLoaded
 * either opens VerifyCardActivity for the new payment option or shows an error. Close paths return
 * an "ac_close" status with a target activity name to the caller. Among the getters, getCardType
 * returns the chosen color name, getExpiryDate the alias and getMobileNumber the expiry.
 */
package com.syrovex.digital.payApp.ui.activity.paymentOption.creditCard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOption;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionDetailResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionsResponse;
import com.syrovex.digital.payApp.api.dto.CardPinValidationResponse;
import com.syrovex.digital.payApp.app.listener.PaymentView;
import com.syrovex.digital.payApp.binding.AddCardStep4Binding;
import com.syrovex.digital.payApp.binding.CardDetailsBinding;
import com.syrovex.digital.payApp.binding.NavHeaderBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.request.AccountService;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.ColorPalette;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.paymentOption.VerifyCardActivity;

/**
 * Previews the card with the alias, number and expiry from the intent, lets the user pick one of
 * five colors, and on Next calls AccountService.registerCard. onError handles the resulting
 * status for both success and failure; success opens VerifyCardActivity.
 */
public class AddCardCardColorActivity extends BaseActivity
        implements PaymentView, SensitiveParams {
    /**
     * Passed to AccountService in onCreate and appended to the log lines in onActivityResult.
     */
    private final String logTag = this.getClass().getSimpleName() + ": ";

    /* business logic usage */
    private AccountService accountService;

    /* UI */
    private Button nextButton;
    private TextView cardNumberText, cardNumberTitle;
    private TextView cardAliasText, cardAliasTitle;
    private TextView cardExpText, cardExpTitle;
    private ImageView imgVisa, imgMaster;
    private RelativeLayout cardBgLayout;
    /**
     * The header buttons are looked up only so initViews can show close and hide the three
     * right-side buttons.
     */
    private ImageButton navCloseButton, navMenuRightButton, navMenuRightDownButton, walletPlusRightButton;
    private TextView titleText;
    /**
     * Five color swatches; the applyColor methods keep exactly one of them in its selected
     * drawable.
     */
    private ImageButton colorButton1, colorButton2, colorButton3, colorButton4, colorButton5;
    private String cardNumber;
    private String cardNumberWithSpace;
    private String cardCvc;
    private String cardExp;
    /**
     * Alias typed on the previous screen, read from "int_card_alias".
     */
    private String cardAlias;
    /**
     * Name of a ColorPalette constant; set to COLOR_1 by initViews and replaced on each swatch
     * tap, then returned by getCardType.
     */
    private String selectedColor;
    /**
     * Choosing option index 0 in the dialog ends this screen with "ac_hold_add_card_no_activity"
     * as the target; any other choice leaves the screen open.
     */
    private void showCardNumberError(String message) {
        DialogFactory.showCardNumberErrorDialog(this, message, (index, isBool) -> {
            if (index == 0) {
                finishWithHoldAddCard();
            }
        });
    }

    /**
     * Used after the user confirms exit; it returns the close status with
     * "ac_acc_pay_option_activity" as the screen the caller should load.
     */
    private void finishWithAccountPayOption() {
        Intent clsIntent = new Intent();
        clsIntent.putExtra("ac_st_name", "ac_close");
        clsIntent.putExtra("ac_load_activity", "ac_acc_pay_option_activity");
        setResult(RESULT_OK, clsIntent);
        finish();
    }

    private AddCardStep4Binding binding;

    private void bindClickListeners() {
        binding.nextButton.setOnClickListener(this::onNextClicked);
        binding.colorButton1.setOnClickListener(this::onColor1Clicked);
        binding.colorButton2.setOnClickListener(this::onColor2Clicked);
        binding.colorButton3.setOnClickListener(this::onColor3Clicked);
        binding.colorButton4.setOnClickListener(this::onColor4Clicked);
        binding.colorButton5.setOnClickListener(this::onColor5Clicked);

        binding.navHeader.navBackButton.setOnClickListener(this::onBackClicked);
        binding.navHeader.navCloseButton.setOnClickListener(this::onCloseClicked);
    }

    /**
     * Next is styled enabled from the start, because a color is always selected by then.
     */
    private void onNextClicked(View v) {
        accountService.registerCard();
    }

    private void onColor1Clicked(View v) {
        applyColor1();
    }

    private void onColor2Clicked(View v) {
        applyColor2();
    }

    private void onColor3Clicked(View v) {
        applyColor3();
    }

    private void onColor4Clicked(View v) {
        applyColor4();
    }

    private void onColor5Clicked(View v) {
        applyColor5();
    }

    /**
     * Back finishes without a result, while close first asks for confirmation and then returns a
     * close status.
     */
    private void onBackClicked(View v) {
        finish();
    }

    private void onCloseClicked(View v) {
        confirmExit();
    }

    /**
     * Reached from the card-number error dialog; the caller is told to load
     * "ac_hold_add_card_no_activity".
     */
    private void finishWithHoldAddCard() {
        Intent clsIntent = new Intent();
        clsIntent.putExtra("ac_st_name", "ac_close");
        clsIntent.putExtra("ac_load_activity", "ac_hold_add_card_no_activity");
        setResult(RESULT_OK, clsIntent);
        finish();
    }

    /**
     * Each applyColor method sets selectedColor and the card background, then resets the other
     * four swatches to ripple drawables. Example: applyColor3 sets selectedColor to "COLOR_3",
     * gives swatch 3 its selected drawable and swatches 1, 2, 4 and 5 their ripple ones.
     */
    private void applyColor1() {
        selectedColor = ColorPalette.COLOR_1.name();
        cardBgLayout.setBackgroundResource(R.drawable.credit_card_background_color1);
        ButtonStyles.setImageButtonBackground(colorButton1, R.drawable.background_cardcolor_selected_1);
        ButtonStyles.setImageButtonBackground(colorButton2, R.drawable.background_cardcolor_ripple_2);
        ButtonStyles.setImageButtonBackground(colorButton3, R.drawable.background_cardcolor_ripple_3);
        ButtonStyles.setImageButtonBackground(colorButton4, R.drawable.background_cardcolor_ripple_4);
        ButtonStyles.setImageButtonBackground(colorButton5, R.drawable.background_cardcolor_ripple_5);
    }

    private void applyColor2() {
        selectedColor = ColorPalette.COLOR_2.name();
        cardBgLayout.setBackgroundResource(R.drawable.credit_card_background_color2);
        ButtonStyles.setImageButtonBackground(colorButton2, R.drawable.background_cardcolor_selected_2);
        ButtonStyles.setImageButtonBackground(colorButton1, R.drawable.background_cardcolor_ripple_1);
        ButtonStyles.setImageButtonBackground(colorButton3, R.drawable.background_cardcolor_ripple_3);
        ButtonStyles.setImageButtonBackground(colorButton4, R.drawable.background_cardcolor_ripple_4);
        ButtonStyles.setImageButtonBackground(colorButton5, R.drawable.background_cardcolor_ripple_5);
    }

    private void applyColor3() {
        selectedColor = ColorPalette.COLOR_3.name();
        cardBgLayout.setBackgroundResource(R.drawable.credit_card_background_color3);
        ButtonStyles.setImageButtonBackground(colorButton3, R.drawable.background_cardcolor_selected_3);
        ButtonStyles.setImageButtonBackground(colorButton1, R.drawable.background_cardcolor_ripple_1);
        ButtonStyles.setImageButtonBackground(colorButton2, R.drawable.background_cardcolor_ripple_2);
        ButtonStyles.setImageButtonBackground(colorButton4, R.drawable.background_cardcolor_ripple_4);
        ButtonStyles.setImageButtonBackground(colorButton5, R.drawable.background_cardcolor_ripple_5);
    }

    private void applyColor4() {
        selectedColor = ColorPalette.COLOR_4.name();
        cardBgLayout.setBackgroundResource(R.drawable.credit_card_background_color4);
        ButtonStyles.setImageButtonBackground(colorButton4, R.drawable.background_cardcolor_selected_4);
        ButtonStyles.setImageButtonBackground(colorButton1, R.drawable.background_cardcolor_ripple_1);
        ButtonStyles.setImageButtonBackground(colorButton2, R.drawable.background_cardcolor_ripple_2);
        ButtonStyles.setImageButtonBackground(colorButton3, R.drawable.background_cardcolor_ripple_3);
        ButtonStyles.setImageButtonBackground(colorButton5, R.drawable.background_cardcolor_ripple_5);
    }

    private void applyColor5() {
        selectedColor = ColorPalette.COLOR_5.name();
        cardBgLayout.setBackgroundResource(R.drawable.credit_card_background_color5);
        ButtonStyles.setImageButtonBackground(colorButton5, R.drawable.background_cardcolor_selected_5);
        ButtonStyles.setImageButtonBackground(colorButton1, R.drawable.background_cardcolor_ripple_1);
        ButtonStyles.setImageButtonBackground(colorButton2, R.drawable.background_cardcolor_ripple_2);
        ButtonStyles.setImageButtonBackground(colorButton3, R.drawable.background_cardcolor_ripple_3);
        ButtonStyles.setImageButtonBackground(colorButton4, R.drawable.background_cardcolor_ripple_4);
    }

    private void initViews() {
        /* UI */
        nextButton = binding.nextButton;

        CardDetailsBinding tmpCardBinder = binding.tempCardView;
        cardNumberText = tmpCardBinder.tvCardNo;
        cardNumberTitle = tmpCardBinder.tvCardNoTitle;
        cardAliasText = tmpCardBinder.tvCardAlias;
        cardAliasTitle = tmpCardBinder.tvCardAliasTitle;
        cardExpText = tmpCardBinder.tvCardExpDate;
        cardExpTitle = tmpCardBinder.tvCardExpDateTitle;
        imgVisa = tmpCardBinder.imgVisa;
        imgMaster = tmpCardBinder.imgMaster;
        cardBgLayout = tmpCardBinder.myCardBgLay;

        NavHeaderBinding navHeaderBinding = binding.navHeader;
        navCloseButton = navHeaderBinding.navCloseButton;
        navMenuRightButton = navHeaderBinding.navMenuRightButton;
        navMenuRightDownButton = navHeaderBinding.navMenuRightDownButton;
        walletPlusRightButton = navHeaderBinding.walletPlusRightButton;
        titleText = navHeaderBinding.titleText;

        colorButton1 = binding.colorButton1;
        colorButton2 = binding.colorButton2;
        colorButton3 = binding.colorButton3;
        colorButton4 = binding.colorButton4;
        colorButton5 = binding.colorButton5;

        bindClickListeners();

        // Enabled immediately; unlike the alias screen, there is no input to wait for.
        ButtonStyles.styleLoginButtonEnabled(nextButton, this);

        // Close is shown here so the whole add-card flow can be left after confirmation; the
        // right-side header buttons are removed from layout.
        navCloseButton.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.card_add_title));
        navMenuRightButton.setVisibility(View.GONE);
        navMenuRightDownButton.setVisibility(View.GONE);
        walletPlusRightButton.setVisibility(View.GONE);

        AppUtils.updateCardTypeVisibility(imgVisa, imgMaster, cardNumber, false);

        cardNumberText.setBackgroundResource(R.drawable.textview_border_non);
        cardNumberTitle.setVisibility(View.INVISIBLE);
        cardNumberText.setText(cardNumberWithSpace);

        // The alias is shown in the same filled style as number and expiry.
        cardAliasText.setBackgroundResource(R.drawable.textview_border_non);
        cardAliasTitle.setVisibility(View.INVISIBLE);
        cardAliasText.setText(cardAlias);

        cardExpText.setBackgroundResource(R.drawable.textview_border_non);
        cardExpTitle.setVisibility(View.INVISIBLE);
        cardExpText.setText(cardExp);

        // Runs during onCreate, before any click can happen, so selectedColor is never null when
        // Next is pressed.
        applyColor1();
    }

    /**
     * Option index 0 of the confirmation ends the flow through finishWithAccountPayOption; any
     * other choice keeps the user on this screen.
     */
    private void confirmExit() {
        DialogFactory.showExitConfirmation(this, (index, isBool) -> {
            if (index == 0) {
                finishWithAccountPayOption();
            }
        });
    }

    @Override
    public String getCardNumber() {
        // card no
        return cardNumber;
    }

    @Override
    public String getExpiryDate() {
        // card alias name
        return cardAlias;
    }

    @Override
    public String getCardPin() {
        // card cvc
        return cardCvc;
    }

    /**
     * Returns the expiry string read from "int_card_exp".
     */
    @Override
    public String getMobileNumber() {
        return cardExp;
    }

    /**
     * The object must be a PaymentOption. A wrong type throws ClassCastException and a null throws
     * NullPointerException; called from onPaymentOptionsLoaded, either is caught there and shown
     * as the unknown-error alert. It reuses request code 311, so onActivityResult handles results
     * from VerifyCardActivity.
     */
    public void openVerifyCard(Object object) {
        PaymentOption paymentOption = (PaymentOption) object;
        Intent intent = new Intent(this, VerifyCardActivity.class);
        intent.putExtra("int_payment_option_id", paymentOption.customerPaymentOptionId);
        intent.putExtra("int_payment_option_type", paymentOption.paymentOptionType.name);
        startActivityForResult(intent, 311);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A close status from VerifyCardActivity is relayed with its target unchanged; any other
        // result leaves this screen open.
        if (requestCode == 311 && resultCode == RESULT_OK && null != data) {
            Logger.log("I", "onActivityResult +++++++++ " + logTag);
            Logger.log("I", "requestCode :" + requestCode);
            Logger.log("I", "resultCode  :" + resultCode);
            String statusName = data.getStringExtra("ac_st_name");
            String loadActivity = data.getStringExtra("ac_load_activity");
            Logger.log("I", "loadActivity:" + loadActivity);
            Logger.log("I", "statusName  :" + statusName);

            if ("ac_close".equalsIgnoreCase(statusName)) {
                Intent clsIntent = new Intent();
                clsIntent.putExtra("ac_st_name", "ac_close");
                clsIntent.putExtra("ac_load_activity", loadActivity);
                setResult(RESULT_OK, clsIntent);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddCardStep4Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        cardNumber = getIntent().getStringExtra("int_card_no");
        cardNumberWithSpace = getIntent().getStringExtra("int_card_no_with_space");
        cardCvc = getIntent().getStringExtra("int_card_cvc");
        cardExp = getIntent().getStringExtra("int_card_exp") ;
        cardAlias = getIntent().getStringExtra("int_card_alias");
        // Must exist before initViews binds the Next listener that uses it.
        accountService = new AccountService(this, logTag);

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public Context getContext() {
        return AddCardCardColorActivity.this;
    }

    @Override
    public void onCardPinValidated(CardPinValidationResponse response) {
    }

    @Override
    public void onPaymentOptionsLoaded(PaymentOptionsResponse response) {
        // Closes the progress dialog first, so it is gone whichever branch follows.
        dismissDialog();
        try {
            // A null anywhere in response, response.response or its fields, or a failed cast in
            // openVerifyCard, is caught below and shown as the generic unknown-error alert.
            BaseResponse res = response.response;
            final String status = res.status;
            final String message = res.message;
            final String responseCode = res.responseCode;

            // The status is compared ignoring case, so "SUCCESS" also opens card verification.
            if ("success".equalsIgnoreCase(status)) {
                openVerifyCard(response.response.paymentOption);
            } else {
                // Login error codes are checked before the others and send the user to the session
                // timeout screen.
                if (AppUtils.isLoginErrorCode(responseCode)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else if ("6904".equalsIgnoreCase(responseCode)) {
                    showCardNumberError(message);
                } else if ("6911".equalsIgnoreCase(responseCode)) {
                    showCardNumberError(message);
                } else if ("6934".equalsIgnoreCase(responseCode)) {
                    showCardNumberError(message);
                } else {
                    showDialog(getString(R.string.alert), message);
                }
            }
        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /**
     * Not used by this screen; only the registration result in onPaymentOptionsLoaded is handled.
     */
    @Override
    public void onPaymentOptionDetailLoaded(PaymentOptionDetailResponse payRes) {
    }

    /**
     * Returns the selected ColorPalette name, for example "COLOR_1" right after the screen opens.
     */
    @Override
    public String getCardType() {
        // get card color
        return selectedColor;
    }

    /**
     * Returns the registered customer id from AppUtils.
     */
    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    /**
     * No payment option exists yet at this step, so this and the next two getters return null.
     */
    @Override
    public String getPaymentOptionId() {
        return null;
    }

    @Override
    public String getCardHolderName() {
        return null;
    }

    @Override
    public String getCustomerId() {
        return null;
    }

    /**
     * Reads the stored JWT from AppUtils each time it is called.
     */
    @Override
    public String getAuthToken() {
        // get jwt token
        return AppUtils.getJwtToken(this);
    }
}
