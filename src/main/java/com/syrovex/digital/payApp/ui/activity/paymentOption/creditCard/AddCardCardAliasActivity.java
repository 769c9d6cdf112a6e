/*
 * Collects an alias for a card being added. It reads the card number (plain and spaced), CVC and
 * expiry from the launching intent and previews them on a card view. Next is styled enabled only
 * once the trimmed alias is non-empty. Next forwards those values plus the alias to
 * AddCardCardColorActivity, and an "ac_close" result from that screen is passed back up unchanged
 * before this screen finishes. Among the PaymentView getters, getExpiryDate returns the alias text
 * and getCardType returns the expiry string; the others return null and its callbacks are empty.
 */
package com.syrovex.digital.payApp.ui.activity.paymentOption.creditCard;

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

import com.google.android.material.textfield.TextInputEditText;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionDetailResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionsResponse;
import com.syrovex.digital.payApp.api.dto.CardPinValidationResponse;
import com.syrovex.digital.payApp.app.listener.PaymentView;
import com.syrovex.digital.payApp.binding.AddCardStep3Binding;
import com.syrovex.digital.payApp.binding.CardDetailsBinding;
import com.syrovex.digital.payApp.binding.NavHeaderBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;

public class AddCardCardAliasActivity extends BaseActivity
        implements PaymentView, SensitiveParams {

    /**
     * Simple class name plus ": ", appended to the log lines written in onActivityResult.
     */
    private final String logTag = this.getClass().getSimpleName() + ": ";

    /* UI */
    private Button nextButton;
    /**
     * Points at the layout's cardNumberInput field, which here holds the alias the user types; it
     * is read through getExpiryDate.
     */
    private TextInputEditText aliasInput;
    private TextView cardNumberText, cardNumberTitle;
    private TextView cardAliasText, cardAliasTitle;
    private TextView cardExpText, cardExpTitle;
    private ImageView imgVisa, imgMaster;
    private ImageButton navCloseButton;
    private TextView titleText;
    /**
     * These values are copied from the launching intent in onCreate, before initViews reads them;
     * any of them is null if its extra was not supplied.
     */
    private String cardNumber;
    private String cardNumberWithSpace;
    private String cardCvc;
    private String cardExp;
    private AddCardStep3Binding binding;

    private void bindClickListeners() {
        binding.nextButton.setOnClickListener(this::onNextClicked);
        binding.navHeader.navBackButton.setOnClickListener(this::onBackClicked);
        binding.navHeader.navCloseButton.setOnClickListener(this::onCloseClicked);

        // Every edit reruns updateAliasState, so the preview and the Next button style follow the
        // field as the user types.
        binding.cardNumberInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void afterTextChanged(Editable s) {
                updateAliasState();
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
    }

    /**
     * The argument passed is not read by openCardColorScreen.
     */
    private void onNextClicked(View v) {
        openCardColorScreen(null);
    }

    /**
     * Neither back nor close sets a result, so the caller receives Android's default
     * RESULT_CANCELED.
     */
    private void onBackClicked(View v) {
        finish();
    }

    private void onCloseClicked(View v) {
        finish();
    }

    /**
     * Must run after onCreate has set binding and the card fields, because it reads cardNumber,
     * cardNumberWithSpace and cardExp to fill the preview.
     */
    private void initViews() {
        /* UI */
        nextButton = binding.nextButton;
        aliasInput = binding.cardNumberInput;

        CardDetailsBinding tmpCardBinder = binding.tempCard;
        cardNumberText = tmpCardBinder.tvCardNo;
        cardNumberTitle = tmpCardBinder.tvCardNoTitle;
        cardAliasText = tmpCardBinder.tvCardAlias;
        cardAliasTitle = tmpCardBinder.tvCardAliasTitle;
        cardExpText = tmpCardBinder.tvCardExpDate;
        cardExpTitle = tmpCardBinder.tvCardExpDateTitle;
        imgVisa = tmpCardBinder.imgVisa;
        imgMaster = tmpCardBinder.imgMaster;

        NavHeaderBinding navHeaderBinding = binding.navHeader;
        navCloseButton = navHeaderBinding.navCloseButton;
        titleText = navHeaderBinding.titleText;

        bindClickListeners();

        // The alias field starts empty, so Next starts in the disabled style until
        // updateAliasState sees text.
        ButtonStyles.styleButtonDisabled(nextButton, this);

        // Close is hidden on this screen, leaving back as the only header exit.
        navCloseButton.setVisibility(View.INVISIBLE);
        titleText.setText(getString(R.string.card_add_title));

        AppUtils.updateCardTypeVisibility(imgVisa, imgMaster, cardNumber, false);

        // Number and expiry are shown as filled values: border removed and title label hidden, the
        // same styling updateAliasState gives a non-empty alias.
        cardNumberText.setBackgroundResource(R.drawable.textview_border_non);
        cardNumberTitle.setVisibility(View.INVISIBLE);
        cardNumberText.setText(cardNumberWithSpace);

        cardExpText.setBackgroundResource(R.drawable.textview_border_non);
        cardExpTitle.setVisibility(View.INVISIBLE);
        cardExpText.setText(cardExp);
    }

    @Override
    public String getCardNumber() {
        // card no
        return cardNumber;
    }

    @Override
    public String getCardPin() {
        // card cvc
        return cardCvc;
    }

    /**
     * Returns the trimmed alias, not an expiry; openCardColorScreen sends it under
     * "int_card_alias".
     */
    @Override
    public String getExpiryDate() {
        // card alias name
        return aliasInput.getText().toString().trim();
    }

    /**
     * First resets the alias preview to its empty style (bordered, title visible, blank text),
     * then switches it to the filled style only when there is text. Example: "  " trims to "", so
     * Next stays disabled and the preview is blank; " Work " trims to "Work", which is shown and
     * Next is enabled.
     */
    void updateAliasState() {
        String alias = getExpiryDate();
        cardAliasText.setBackgroundResource(R.drawable.textview_border);
        cardAliasTitle.setVisibility(View.VISIBLE);
        cardAliasText.setText("");

        if (alias.length() == 0) {
            ButtonStyles.styleButtonDisabled(nextButton, this);
        } else {
            ButtonStyles.styleLoginButtonEnabled(nextButton, this);

            cardAliasText.setBackgroundResource(R.drawable.textview_border_non);
            cardAliasTitle.setVisibility(View.INVISIBLE);
            cardAliasText.setText(alias);
        }
    }
    public String getCardNumberWithSpace() {
        return cardNumberWithSpace;
    }

    /**
     * The extra keys must match those AddCardCardColorActivity reads in onCreate. "int_card_exp"
     * is filled from getCardType, which returns cardExp. Request code 311 is the one checked in
     * onActivityResult.
     */
    public void openCardColorScreen(Object object) {
        Intent intent = new Intent(this, AddCardCardColorActivity.class);
        intent.putExtra("int_card_no", getCardNumber());
        intent.putExtra("int_card_no_with_space", getCardNumberWithSpace());
        intent.putExtra("int_card_cvc", getCardPin());
        intent.putExtra("int_card_exp", getCardType());
        intent.putExtra("int_card_alias", getExpiryDate());
        startActivityForResult(intent, 311);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code, a non-OK result or missing data is ignored, and this screen
        // stays open.
        if (requestCode == 311 && resultCode == RESULT_OK && null != data) {
            Logger.log("I", "onActivityResult +++++++++ " + logTag);
            Logger.log("I", "requestCode :" + requestCode);
            Logger.log("I", "resultCode  :" + resultCode);
            String statusName = data.getStringExtra("ac_st_name");
            String loadActivity = data.getStringExtra("ac_load_activity");
            Logger.log("I", "loadActivity:" + loadActivity);
            Logger.log("I", "statusName  :" + statusName);

            // Passes the close chain upward, copying loadActivity unchanged so the activity that
            // started this one gets the same target name.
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
        binding = AddCardStep3Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        cardNumber = getIntent().getStringExtra("int_card_no");
        cardNumberWithSpace = getIntent().getStringExtra("int_card_no_with_space");
        cardCvc = getIntent().getStringExtra("int_card_cvc");
        cardExp = getIntent().getStringExtra("int_card_exp") ;
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public Context getContext() {
        return AddCardCardAliasActivity.this;
    }

    @Override
    public void onCardPinValidated(CardPinValidationResponse response) {
    }

    @Override
    public void onPaymentOptionsLoaded(PaymentOptionsResponse response) {

    }

    @Override
    public void onPaymentOptionDetailLoaded(PaymentOptionDetailResponse payRes) {
    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    @Override
    public String getAppDeviceId() {
        return null;
    }

    @Override
    public String getAuthToken() {
        // JWT Token
        return null;
    }

    /**
     * Returns the expiry string read from "int_card_exp".
     */
    @Override
    public String getCardType() {
        return cardExp;
    }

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
}
