/*
 * First step of adding a card: it collects the card number. While the user types, it regroups the
 * digits, keeps the cursor where the user expects it, and mirrors a masked copy of the number on
 * the card preview. Next is styled enabled only once there are 16 or more digits that pass
 * LuhnValidator. Next asks AccountService, which gets this activity as its PaymentView, to
 * validate the number, and onCardPinValidated handles the response. On success with expiry
 * required, AddCardExpAndCvvActivity opens under request code 311. Close results that come back
 * from later steps are passed further up the chain in onActivityResult.
 */
package com.syrovex.digital.payApp.ui.activity.paymentOption.creditCard;

import android.app.Activity;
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
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.dto.CardPinValidationResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionDetailResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionsResponse;
import com.syrovex.digital.payApp.app.listener.PaymentView;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.ErrorHandler;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.request.AccountService;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.binding.AddCardStep1Binding;

public class AddCardCardNoActivity extends BaseActivity implements PaymentView, SensitiveParams {
    private AddCardStep1Binding binding;
    private TextInputEditText cardNoInput;
    private AccountService paymentFlow;
    private Button nextButton;
    private TextView cardNoDisplay;
    private TextView cardNoError;
    private TextView visaLabel;
    private TextView mastercardLabel;
    private TextView amexLabel;
    private TextView jcbLabel;
    private ImageView brandIcon;
    private ImageView brandIconAlt;
    private ImageButton navCloseButton;
    /**
     * Class simple name plus a colon separator; used as the log prefix in onActivityResult and
     * passed to AccountService when it is built.
     */
    private final String logTag = this.getClass().getSimpleName() + ": ";
    private TextView titleText;


    /**
     * Used by onCardPinValidated for response code 6904. The dialog comes from
     * DialogFactory.showExistingCardDialog, and its listener does nothing with the chosen index or
     * flag.
     */
    private void showMessageDialog(String msg) {
        DialogFactory.showExistingCardDialog(this, new IntBooleanListener() {
            @Override
            public void onValueChanged(int index, boolean isSelected) {
            }
        });
    }

    private void setupClickListeners() {
        // Next starts the card lookup through onNextClick.
        binding.nextButton.setOnClickListener(v -> onNextClick(v));
        // Back and close both just finish this screen without setting a result, so a waiting
        // caller sees a cancelled result.
        binding.navHeader.navBackButton.setOnClickListener(v -> onBackClick(v));
        binding.navHeader.navCloseButton.setOnClickListener(v -> onBottomCloseClick(v));
    }

    /**
     * Starts validation through AccountService. afterTextChanged styles this button as enabled
     * only for 16 or more digits that pass the Luhn check, and the reply is handled in
     * onCardPinValidated.
     */
    private void onNextClick(View view) {
        paymentFlow.validateCardNumber();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onBottomCloseClick(View view) {
        finish();
    }

    /**
     * Must run after onCreate has inflated the binding, because every field here is read from it.
     * The starting state is: Next styled disabled, the close icon hidden, and all brand labels and
     * icons hidden until typing reveals a brand.
     */
    private void initFields() {
        nextButton = binding.nextButton;
        cardNoInput = binding.cardNumberInput;
        cardNoDisplay = binding.tempCard.tvCardNo;
        cardNoError = binding.tempCard.tvCardNoTitle;
        visaLabel = binding.tempCard.tvCardAlias;
        mastercardLabel = binding.tempCard.tvCardAliasTitle;
        amexLabel = binding.tempCard.tvCardExpDate;
        jcbLabel = binding.tempCard.tvCardExpDateTitle;
        brandIcon = binding.tempCard.imgVisa;
        brandIconAlt = binding.tempCard.imgMaster;
        navCloseButton = binding.navHeader.navCloseButton;
        titleText = binding.navHeader.titleText;

        setupClickListeners();
        ButtonStyles.styleButtonDisabled(nextButton, this);
        navCloseButton.setVisibility(View.INVISIBLE);
        titleText.setText(getString(com.syrovex.digital.payApp.R.string.card_add_title));

        visaLabel.setVisibility(View.INVISIBLE);
        mastercardLabel.setVisibility(View.INVISIBLE);
        amexLabel.setVisibility(View.INVISIBLE);
        jcbLabel.setVisibility(View.INVISIBLE);
        brandIconAlt.setVisibility(View.INVISIBLE);
        brandIcon.setVisibility(View.INVISIBLE);

        cardNoInput.setMaxLines(1);
        cardNoInput.addTextChangedListener(new TextWatcher() {
            // Set in beforeTextChanged and read in afterTextChanged for the same edit. It carries
            // whether that edit removed a group-separating space.
            private boolean spaceDeleted;

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // Looks at the exact range about to be replaced. It is true only when that range
                // is a single space, such as a backspace over a separator. For a pure insertion,
                // count is 0, the substring is empty and the flag stays false.
                this.spaceDeleted = " ".equals(charSequence.subSequence(start, start + count).toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Brand icons are chosen from the raw text before it is regrouped.
                AppUtils.updateCardTypeVisibility(brandIcon, brandIconAlt, s.toString(), false);
                // Detaching first stops setText below from firing this same watcher again, which
                // would recurse endlessly.
                cardNoInput.removeTextChangedListener(this);
                // The cursor is read before setText, because replacing the text resets the
                // selection.
                int cursorPosition = cardNoInput.getSelectionStart();
                String withSpaces = AppUtils.formatCardGroups(s);
                cardNoInput.setText(withSpaces);
                try {
                    int lengthWithSpace = withSpaces.length();
                    int lengthEditable = s.length();
                    Logger.log("I", "cursorPosition    : " + cursorPosition);
                    Logger.log("I", "with space length : " + lengthWithSpace);
                    Logger.log("I", "editable length   : " + lengthEditable);
                    // The cursor is shifted by the number of characters the formatter added. For
                    // example, a cursor at 5 with a formatted text one character longer than s
                    // gives position 6. A negative result is skipped, and any out-of-range
                    // position thrown by setSelection is caught and logged.
                    int selectionPosition = (lengthWithSpace - lengthEditable) + cursorPosition;
                    Logger.log("I", "selectionPosition : " + selectionPosition);
                    if (selectionPosition >= 0) {
                        cardNoInput.setSelection(selectionPosition);

                    }
                } catch (Exception e) {
                    ErrorHandler.logException(e);
                    Logger.log("E", "set selection error:" + e.toString());
                }
                //for remove space
                if (spaceDeleted) {
                    cardNoInput.setSelection(cardNoInput.getSelectionStart() - 1);
                    spaceDeleted = false;
                }
                // Reattached only after setText and the selection changes, so the next keystroke
                // is handled again.
                cardNoInput.addTextChangedListener(this);

                // The regrouped text is read back from the field, and all whitespace is stripped
                // to count digits and to build the masked preview.
                String t = cardNoInput.getText().toString();
                String digitsOnly = t.replaceAll("\\s+", "");
                String cardNoMasked = AppUtils.maskCardNumber(digitsOnly);
                cardNoDisplay.setText(cardNoMasked);
                // There are four outcomes. Empty shows the bordered preview and the cardNoError
                // view. For 1 to 15 digits (e.g. "4111 1111" gives 8), Luhn is never checked. From
                // 16 digits on, the Luhn result decides.
                if (digitsOnly.length() == 0) {
                    ButtonStyles.styleButtonDisabled(nextButton, AddCardCardNoActivity.this);
                    cardNoDisplay.setBackgroundResource(R.drawable.textview_border);
                    cardNoError.setVisibility(View.VISIBLE);
                } else if (digitsOnly.length() < 16) {
                    ButtonStyles.styleButtonDisabled(nextButton, AddCardCardNoActivity.this);
                    cardNoDisplay.setBackgroundResource(R.drawable.textview_border_non);
                    cardNoError.setVisibility(View.INVISIBLE);
                } else if (!LuhnValidator.isValidLuhn(t)) {
                    ButtonStyles.styleButtonDisabled(nextButton, AddCardCardNoActivity.this);
                    cardNoDisplay.setBackgroundResource(R.drawable.textview_border_non);
                    cardNoError.setVisibility(View.INVISIBLE);
                } else {
                    // The only branch that styles Next as enabled.
                    ButtonStyles.styleLoginButtonEnabled(nextButton, AddCardCardNoActivity.this);
                    cardNoDisplay.setBackgroundResource(R.drawable.textview_border_non);
                    cardNoError.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Of the PaymentView getters, only getAuthToken, getAppDeviceId and getCardNumber return data
     * on this screen; every other getter returns null.
     */
    @Override
    public String getCardPin() {
        return null;
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getPaymentOptionId() {
        return null;
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    @Override
    public String getCardNumber() {
        // Strips every whitespace run from the field, so "4111 1111 1111 1111" becomes
        // "4111111111111111".
        String cardNo = getCardNumberWithSpaces().replaceAll("\\s+", "");
        return cardNo;
    }

    @Override
    public String getCardHolderName() {
        return null;
    }

    @Override
    public String getCardType() {
        return null;
    }

    @Override
    public String getExpiryDate() {
        return null;
    }

    @Override
    public String getCustomerId() {
        return null;
    }

    /**
     * Neither payment-option callback does anything on this screen.
     */
    @Override
    public void onPaymentOptionsLoaded(PaymentOptionsResponse paymentOptionsResponse) {

    }

    @Override
    public void onPaymentOptionDetailLoaded(PaymentOptionDetailResponse paymentOptionDetailResponse) {

    }

    @Override
    public void onCardPinValidated(CardPinValidationResponse cardPinResponse) {
        // The dialog is dismissed before any branch, so each outcome below, including the catch,
        // starts with it closed.
        dismissDialog();
        try {
            BaseResponse baseResponse = cardPinResponse.response;
            String s = baseResponse.status;
            String message = baseResponse.message;
            String responseCode = baseResponse.responseCode;

            // Status is compared ignoring case. Within success, expiryRequired "true" wins first,
            // then response code 6904, and any other success just shows the server message in an
            // alert.
            if ("success".equalsIgnoreCase(s)) {
                if ("true".equalsIgnoreCase(cardPinResponse.response.expiryRequired)) {
                    openExpiryScreen(null);
                    return;
                }
                if ("6904".equalsIgnoreCase(responseCode)) {
                    showMessageDialog(message);
                    return;
                }
                showDialog(getString(com.syrovex.digital.payApp.R.string.alert), message);
            } else {
                // On a non-success status, a code accepted by AppUtils.isLoginErrorCode sends the
                // user to the session time-out screen instead of showing the message.
                if (AppUtils.isLoginErrorCode(responseCode)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                    return;
                }
                showDialog(getString(com.syrovex.digital.payApp.R.string.alert), message);
            }
        } catch (Exception e) {
            // Any exception while reading the response, such as a null response field, ends in the
            // generic unknown-error alert.
            showDialog(getString(com.syrovex.digital.payApp.R.string.alert),getString(com.syrovex.digital.payApp.R.string.alert_error_un_known));
        }
    }

    /**
     * Returns the field text as displayed, spaces included; getCardNumber builds the digits-only
     * form from it.
     */
    public String getCardNumberWithSpaces() {
        String cardNo = cardNoInput.getText().toString();
        return cardNo;
    }

    /**
     * Both the digits-only and the spaced form are passed, so the next screen can show the spaced
     * one without regrouping. Code 311 is the one onActivityResult checks.
     */
    public void openExpiryScreen(Object obj) {
        Intent intent = new Intent(this, AddCardExpAndCvvActivity.class);
        intent.putExtra("int_card_no", getCardNumber());
        intent.putExtra("int_card_no_with_space", getCardNumberWithSpaces());
        startActivityForResult(intent, 311);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data for request 311 is acted on; anything else leaves this
        // screen open.
        if (requestCode == 311 && resultCode == Activity.RESULT_OK && data != null) {
            Logger.log("I", "onActivityResult +++++++++ " + logTag);
            Logger.log("I", "requestCode :" + requestCode);
            Logger.log("I", "resultCode  :" + resultCode);
            String status = data.getStringExtra("ac_st_name");
            String bkActivity = data.getStringExtra("ac_load_activity");
            Logger.log("I", "loadActivity:" + bkActivity);
            Logger.log("I", "statusName  :" + status);
            if ("ac_close".equalsIgnoreCase(status)) {
                // A close whose target is "ac_hold_add_card_no_activity" stops here and keeps this
                // screen showing.
                if ("ac_hold_add_card_no_activity".equalsIgnoreCase(bkActivity)) {
                    //hold this Activity
                } else {
                    // Go to previous activity
                    Intent intent = new Intent();
                    // Any other close target is forwarded unchanged to the caller, and this screen
                    // finishes, so the chain unwinds until the named activity holds.
                    intent.putExtra("ac_st_name", "ac_close");
                    intent.putExtra("ac_load_activity", bkActivity);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddCardStep1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Created after setContentView and before initFields, passing this activity as the view
        // that AccountService works with.
        paymentFlow = new AccountService(this, logTag);
        initFields();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so the destroyed activity no longer holds the inflated view tree.
        binding = null;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
