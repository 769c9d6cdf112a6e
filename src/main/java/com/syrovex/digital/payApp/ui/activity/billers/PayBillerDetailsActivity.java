/*
 * Collects the details for one biller payment and hands them to BillerSelectWalletActivity. The
 * biller comes in as JSON in the launching intent and is parsed into billerInfo. Depending on its
 * group code, the screen shows either a plain account-and-amount form or a credit-card settlement
 * form. onCreate reads the extras and calls initViews, which binds views, picks the form through
 * updateCreditCardUi and wires listeners in bindListeners. On the card form, closing the keyboard
 * runs loadBankInfo, which either reuses validatedAccounts or asks StatusService to validate the
 * BIN. Listeners share the flags amountValid, hasRegex, allowProceed and creditCardBiller to
 * decide when the pay button is enabled.
 */
package com.syrovex.digital.payApp.ui.activity.billers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.AddCardBinding;
import com.syrovex.digital.payApp.binding.BillerPayAmountBinding;
import com.syrovex.digital.payApp.binding.NavHeaderBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DecimalInputWatcher;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.customerpayee.CustomerPayeeCountResponse;
import com.syrovex.digital.payApp.customerpayee.ExternalPaymentResponse;
import com.syrovex.digital.payApp.customerpayee.PayeeType;
import com.syrovex.digital.payApp.customerpayee.ValidateBinResponse;
import com.syrovex.digital.payApp.transfer.BankInfo;
import com.syrovex.digital.payApp.app.listener.AuthSession;
import com.syrovex.digital.payApp.request.StatusService;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.home.HomeActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.CardNetwork;
import com.syrovex.digital.payApp.util.PaymentType;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.YesNoFlag;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Passes itself to StatusService in onCreate. The overrides near the end supply request values
 * such as the auth token, device id, account number and payee id, and receive service callbacks
 * such as onBinValidated.
 */
public class PayBillerDetailsActivity extends BaseActivity implements AuthSession, SensitiveParams {

    /**
     * Compared with billerInfo.routingType. When they match, only cards whose bank name equals
     * hnbCode are accepted; otherwise only cards of any other bank are accepted (see
     * isBankCompatible).
     */
    private static String onUsCode = "ON-US";
    private static String hnbCode = "HNB";
    private final String logTag = this.getClass().getSimpleName() + ": ";
    /**
     * Cache of BIN lookups keyed by the card number with all whitespace removed.
     * handleLookupSuccess fills it, loadBankInfo reuses non-null entries instead of calling the
     * service, and refreshCardAmountState keeps the pay button disabled for numbers with no entry.
     */
    private final Map<String, ValidateBinResponse.ValidateBinResponseBody> validatedAccounts = new HashMap<>();
    TextView titleText;
    ImageButton closeButton;
    Button payButton;
    TextInputLayout accountInputLayout;
    TextInputLayout amountInputLayout;
    TextView aliasText;
    TextInputEditText accountInput;
    TextInputEditText amountInput;
    TextView descriptionText;
    ImageView billerLogo;
    private EditText cardNumberInput;
    private TextView bankNameText;
    private LinearLayout bankInfoLayout;
    private View linkedCardNotice;
    private TextInputEditText creditCardAmountInput;
    private ImageView bankIcon;
    private TextView currencyText;

    private StatusService billerPresenter;

    private String accountNumber;
    private String accountAlias;
    private String payeeType;
    private PayeeType billerInfo;
    private String unregisteredBillerId;

    private BankInfo bankInfo;


    /**
     * Holds whatever AppUtils.updateCardTypeBackground returns for the typed number. While it
     * equals the Unknown name, openWalletSelection labels the account without a network prefix.
     */
    private String cardBrand = CardNetwork.Unknown.name();
    /**
     * Set to true when the card amount field is enabled and to false by disableCardAmount. The
     * keyboard-close listener retries loadBankInfo only while it is false, and
     * refreshCardAmountState only considers enabling pay when it is true.
     */
    private boolean allowProceed = false;

    /**
     * Starts as "N", but onCreate overwrites it with the intent extra, so it can become null.
     * Every check puts the literal first ("Y".equalsIgnoreCase), which makes null behave like "not
     * available".
     */
    private String accountNoAvailable = "N";
    /**
     * Is set by the account regex check in validateAccountNumber, or forced to true for a saved
     * account. Every edit of the account text sets it back to false. updatePayButton requires it
     * to be true whenever hasRegex is true.
     */
    private boolean amountValid = false;
    /**
     * Forwarded as biller_pay_customer_payee_id; it is replaced only when a saved account is
     * passed in, and the replacement can be null if that extra is missing.
     */
    private String customerPayeeId = "NA";

    /**
     * Recomputed from billerInfo.regex in initViews. When it is false, the pay button only needs a
     * non-empty account and a non-empty amount.
     */
    private boolean hasRegex = true;
    /**
     * Decides which form is active. updatePayButton does nothing while this is true, and the card
     * keyboard listener acts only while it is true.
     */
    private boolean creditCardBiller = false;
    private BillerPayAmountBinding binding;

    /**
     * Close, back and cancel all route through goBack, so leaving the screen always uses the same
     * task-root check.
     */
    private void onCloseIconClicked(View view) {
        goBack();
    }

    private void onProceedClicked(View view) {
        openWalletSelection();
    }

    private void onCancelClicked(View view) {
        goBack();
    }

    /**
     * Shows the issuing bank and replaces billerInfo.serviceProviderLogo with the bank logo URL,
     * so openWalletSelection forwards the bank logo and the bank name as the alias. The amount
     * field is enabled even when bankInfo is null.
     */
    private void showBankInfo(BankInfo bankInfo) {
        if (bankInfo != null) {
            Logger.log("I", "Bank info available --> " + bankInfo.bankName);
            bankNameText.setText(bankInfo.bankName);
            bankInfoLayout.setVisibility(View.VISIBLE);
            billerInfo.serviceProviderLogo = bankInfo.bankLogoUrl;
            this.bankInfo = bankInfo;
        } else {
            Logger.log("I", "Bank info not available --> ");
        }
        enableCardAmountField();
    }

    /**
     * Requires billerInfo to be non-null, since it is dereferenced throughout. updateCreditCardUi
     * runs after every card view is bound, because showCreditCardFields uses bankIcon and may read
     * cardNumberInput through loadBankInfo.
     */
    private void initViews() {
        NavHeaderBinding navHeaderBinding = binding.navHeader;
        titleText  = navHeaderBinding.titleText;
        closeButton = navHeaderBinding.navCloseButton;

        payButton = binding.btnOk;
        accountInputLayout = binding.txtInputBillersAccName;
        amountInputLayout = binding.txtInputBillersAccNumber;

        aliasText = binding.tvBillerName;
        accountInput = binding.etBillersAccNumber;
        amountInput = binding.etBillersAccName;
        descriptionText = binding.tvBillerAccNumber;
        billerLogo = binding.imgVendorLogo;

        AddCardBinding creditCardSettlementViewBinding = binding.creditCardSettlementView;
        cardNumberInput = creditCardSettlementViewBinding.cardNumberInput;
        bankNameText = creditCardSettlementViewBinding.bankNameText;
        bankInfoLayout = creditCardSettlementViewBinding.bankInfoLayout;
        linkedCardNotice = creditCardSettlementViewBinding.linkedCardNotice;
        creditCardAmountInput = creditCardSettlementViewBinding.amountInput;
        bankIcon = creditCardSettlementViewBinding.bankIcon;
        currencyText = creditCardSettlementViewBinding.currencyText;

        cardNumberInput.setMaxLines(1);
        //Clear values
        bankNameText.setText("");
        bankInfoLayout.setVisibility(View.GONE);
        linkedCardNotice.setVisibility(View.GONE);
        bankIcon.setBackgroundResource(R.drawable.ic_default_bank_icon);
        // This runs before bindListeners, so a saved card number filled in by showCreditCardFields
        // does not fire the card-number watcher: it gets no space grouping and does not reset the
        // amount field.
        updateCreditCardUi(billerInfo);
        bindListeners();

        titleText.setText("");
        closeButton.setVisibility(View.GONE);
        //Disable pay button
        ButtonStyles.styleButtonDisabled(payButton, this);

        // A saved account is filled in and locked. Because the account watcher is already
        // attached, setText resets amountValid to false; the amount watcher then sets it to true
        // again once an amount is typed.
        if ("Y".equalsIgnoreCase(accountNoAvailable)) {
            aliasText.setText(accountAlias);
            accountInput.setText(accountNumber);
            lockAccountInput();
        } else {
            String name = billerInfo.name;
            aliasText.setText(name);
        }

        updateRegexState();

        String serviceProviderLogo = billerInfo.serviceProviderLogo;
        if (serviceProviderLogo != null) {
            String logoUrl = AppUtils.getBillerTypeImageUrl(serviceProviderLogo);
            // Both disk and memory caching are turned off, so the logo is fetched on every screen
            // open; ic_merchant_default is shown if loading fails.
            Glide.with(this)
                    .load(logoUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .error(R.drawable.ic_merchant_default)
                    .into(billerLogo);
        }

        applyFieldHints();

        amountInput.addTextChangedListener(new DecimalInputWatcher(amountInput));
        creditCardAmountInput.addTextChangedListener(new DecimalInputWatcher(creditCardAmountInput));
        // Html.fromHtml is used only to color the placeholder text through a font tag.
        creditCardAmountInput.setHint(Html.fromHtml("<font color=\"#7F83A7\">LKR 0.00</font>"));

        Typeface customFont = Typeface
                .createFromAsset(getAssets(), "app_font_bold.ttf");

        amountInput.setTypeface(customFont);
        creditCardAmountInput.setTypeface(customFont);
        // This listener serves the plain form. When the keyboard closes, the amount is reformatted
        // first, and then the account is revalidated before the pay button state is recomputed.
        try {
            KeyboardVisibilityEvent.setEventListener(PayBillerDetailsActivity.this, new KeyboardVisibilityEventListener() {

                @Override
                public void onVisibilityChanged(boolean isOpen) {
                    if (!isOpen) {
                        formatAmountField();

                        if (amountInput.getText().toString() != null) {
                            // A saved account needs no regex check, so any amount counts as valid
                            // here; updatePayButton still rejects empty, ".", and zero amounts.
                            if (YesNoFlag.Y.toString().equalsIgnoreCase(accountNoAvailable)) {
                                amountValid = true;
                                updatePayButton();
                            } else {
                                // With no regex, nothing is validated here, and updatePayButton
                                // falls back to non-empty checks. An empty account only clears the
                                // error and leaves amountValid as it is.
                                if (hasRegex) {
                                    if (accountInput.getText().toString().length() == 0) {
                                        clearAccountError();
                                    } else {
                                        validateAccountNumber(accountInput.getText().toString());
                                    }
                                }
                                updatePayButton();
                            }
                        }
                    }
                }
            });
        } catch (Exception ex) {
            Logger.log("I", "ERROR ;" + ex.getMessage());
        }

        //Credit card biller
        currencyText.setText("");
        // While the card amount field has focus, the label reads "LKR" in black. When focus leaves
        // an empty field, the label switches to the greyed "LKR 0.00" placeholder, because the
        // field's own hint is cleared while focused.
        creditCardAmountInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    //Focused show currency
                    focusCardAmount();
                } else {
                    //Blurred
                    String cardAmount = getCardAmountText();
                    cardAmount = cardAmount.replace(",", "");
                    if (cardAmount.length() == 0) {
                        currencyText.setText("LKR 0.00");
                        currencyText.setTextColor(getResources().getColor(R.color.colorInputHint));
                    }
                }

            }
        });

    }

    /**
     * The message depends on which bank rejected the card. An incompatible card with bank name
     * hnbCode means the biller is off-us, so it asks for a non-HNB card; any other bank means the
     * biller is on-us and needs an HNB card. A null bankInfo shows nothing and leaves the amount
     * field unchanged.
     */
    private void showInvalidCardAlert(BankInfo bankInfo) {
        if (bankInfo != null) {
            if (bankInfo.bankName.equalsIgnoreCase(hnbCode)) {
                showDialog("Alert", "Please enter a non HNB credit card number and try again.");
            } else {
                showDialog("Alert", "Please enter an HNB credit card number and try again.");
            }
            disableCardAmount();
        }
    }

    private void hideCreditCardFields() {
        binding.creditCardSettlementView.rootLayout.setVisibility(View.GONE);
        binding.billerSettlementView.setVisibility(View.VISIBLE);
    }

    /**
     * The subtitle depends on the routing type. The amount field starts disabled until a
     * compatible bank is found.
     */
    private void showCreditCardFields() {
        binding.creditCardSettlementView.navBar.titleText.setVisibility(View.GONE);
        binding.creditCardSettlementView.navBar.navCloseButton.setVisibility(View.GONE);

        binding.creditCardSettlementView.rootLayout.setVisibility(View.VISIBLE);
        binding.billerSettlementView.setVisibility(View.GONE);

        if (onUsCode.equalsIgnoreCase(billerInfo.routingType)) {
            binding.creditCardSettlementView.textTwo.setText(getResources().getString(R.string.biller_cc_settlement_onus_title));
        } else {
            binding.creditCardSettlementView.textTwo.setText(getResources().getString(R.string.biller_cc_settlement_offus_title));
        }
        disableCardAmount();

        // A saved card is filled in, its network icon is set, and the bank lookup starts at once,
        // so the user does not have to close the keyboard first.
        if (accountNoAvailable != null && "Y".equalsIgnoreCase(accountNoAvailable)) {
            binding.creditCardSettlementView.cardNumberInput.setText(accountNumber);
            cardBrand = AppUtils.updateCardTypeBackground(bankIcon, R.drawable.ic_mastercard_logo,
                    R.drawable.ic_visa_logo,
                    R.drawable.ic_default_bank_icon,
                    accountNumber, false);
            loadBankInfo();
        }
    }

    private void applyFieldHints() {
        String placeHolder = billerInfo.placeHolder;
        if (placeHolder != null) {
            accountInput.setHint(placeHolder);
        }
        String accountLabel = billerInfo.accountLabel;
        if (accountLabel != null) {
            descriptionText.setText(accountLabel);
        }
    }

    /**
     * Removes grouping commas, parses the value and writes it back with two decimals through
     * AppUtils.formatAmount. Empty text, a lone "." and values of zero or below are left
     * untouched. Calling setText fires the amount watcher, which runs updatePayButton again.
     */
    private void formatAmountField() {
        String amount = getAmountText();
        amount = amount.replace(",", "");
        if (amount.length() > 0) {
            if (!".".equalsIgnoreCase(amount)) {
                double numericAmount = Double.parseDouble(amount);
                if (numericAmount > 0) {
                    String formattedAmount = AppUtils.formatAmount(numericAmount, 2, true);
                    amountInput.setText(formattedAmount);
                }
            }
        }
    }

    /**
     * Same steps as formatAmountField, but for the card amount. Calling setText here fires the
     * card amount watcher and so refreshCardAmountState.
     */
    private void formatCardAmount() {
        String amount = getCardAmountText();
        amount = amount.replace(",", "");
        if (amount.length() > 0) {
            if (!".".equalsIgnoreCase(amount)) {
                double numericAmount = Double.parseDouble(amount);
                if (numericAmount > 0) {
                    String formattedAmount = AppUtils.formatAmount(numericAmount, 2, true);
                    creditCardAmountInput.setText(formattedAmount);
                }
            }
        }
    }

    /**
     * A key whose cached value is null is treated as missing and falls through to a new service
     * call. An empty card number stops before any request is sent.
     */
    private void loadBankInfo() {
        String accountNo = getAccountNumber();
        // A cached non-null result is used without a service call. A card that is not compatible
        // with the biller shows the alert again.
        if (validatedAccounts.containsKey(accountNo)) {
            if (validatedAccounts.get(accountNo) != null) {
                BankInfo cachedInfo = validatedAccounts.get(accountNo).creditCardBankIdentificationDto;
                if (isBankCompatible(cachedInfo)) {
                    showBankInfo(cachedInfo);
                } else {
                    showInvalidCardAlert(cachedInfo);
                }
                return;
            }

        }
        if (getAccountNumber().length() == 0) {
            return;
        }

        Logger.log("I", "Bank info not available call service to fetch");

        // The result comes back through onBinValidated, which passes a "00" response on to
        // handleLookupSuccess.
        billerPresenter.validateBin(getAccountNumber());
    }

    private String getAmountText() {
        String amount = amountInput.getText().toString();
        if (amount == null) {
            return "";
        }
        return amount;
    }

    /**
     * Clears the previous error first. String.matches requires the whole text to match: with a
     * regex of \d{10}, the text 0123456789 sets amountValid to true and 12345 sets it to false.
     * When the regex is null, amountValid is left unchanged.
     */
    private void validateAccountNumber(String accountNumber) {

        this.clearAccountError();
        if (accountNumber != null) {
            String regex = billerInfo.regex;
            Logger.log("I", "CHECK_REGEX->" + regex);
            if (regex != null) {
                if (accountNumber.matches(regex)) {
                    accountInputLayout.setError(null);
                    amountValid = true;
                } else {
                    accountInputLayout.setError(getResources().getString(R.string.biller_add_fail_regex_message));
                    amountValid = false;
                }
            }
        }
    }

    /**
     * Returns the value it stores as well; initViews ignores the return value and relies only on
     * the field.
     */
    private boolean updateRegexState() {
        if (billerInfo.regex != null) {
            hasRegex = true;
        } else {
            hasRegex = false;
        }
        return hasRegex;
    }

    /**
     * Calling setErrorEnabled(false) after clearing the message also removes the space the layout
     * keeps for error text.
     */
    private void clearAccountError() {
        accountInputLayout.setError(null);
        accountInputLayout.setErrorEnabled(false);
    }

    private void clearAmountError() {
        amountInputLayout.setError(null);
        amountInputLayout.setErrorEnabled(false);
    }

    /**
     * Besides locking the amount field, this disables the pay button and clears allowProceed, so
     * the next keyboard close asks for the bank again.
     */
    private void disableCardAmount() {
        creditCardAmountInput.setClickable(false);
        creditCardAmountInput.setEnabled(false);
        creditCardAmountInput.setCursorVisible(false);
        ButtonStyles.styleButtonDisabled(binding.btnOk, this);
        allowProceed = false;
    }

    private void lockAccountInput() {
        accountInput.setFocusable(false);
        accountInput.setFocusableInTouchMode(false);
        accountInput.setClickable(false);
    }

    /**
     * Used after a fresh successful lookup, while showBankInfo calls enableCardAmountField; both
     * leave the field in the same state.
     */
    private void enableCardAmount() {
        creditCardAmountInput.setClickable(true);
        creditCardAmountInput.setEnabled(true);
        creditCardAmountInput.setCursorVisible(true);
        allowProceed = true;
    }

    private void enableCardAmountField() {
        creditCardAmountInput.setClickable(true);
        creditCardAmountInput.setEnabled(true);
        creditCardAmountInput.setCursorVisible(true);
        allowProceed = true;
    }

    private String getCardAmountText() {
        String cardAmount = creditCardAmountInput.getText().toString();
        if (cardAmount == null) {
            return "";
        }
        return cardAmount;
    }

    /**
     * When this screen is the root of its task, it opens HomeActivity instead of just finishing.
     * Otherwise it returns RESULT_OK with extras that tell the caller this screen closed and which
     * activity to load next.
     */
    private void goBack() {
        if (isTaskRoot()) {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            finish();
        } else {
            Intent data = new Intent();
            data.putExtra("ac_st_name", "ac_close");
            data.putExtra("ac_load_activity", "ac_hold_home_wallet_reload_activity");
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    /**
     * The response is stored under the card number as it reads when the response arrives. If the
     * bank DTO is null, nothing is shown; a later loadBankInfo for the same number then reaches
     * showInvalidCardAlert(null), which does nothing.
     */
    private void handleLookupSuccess(ValidateBinResponse lookupResponse) {
        validatedAccounts.put(getAccountNumber(), lookupResponse.response);
        if (lookupResponse.response.creditCardBankIdentificationDto != null) {
            //All ok show bank info
            if (isBankCompatible(lookupResponse.response.creditCardBankIdentificationDto)) {
                showBankInfo(lookupResponse.response.creditCardBankIdentificationDto);
                enableCardAmount();
                // Re-checks any amount already typed now that allowProceed is true.
                refreshCardAmountState();
            } else {
                showInvalidCardAlert(lookupResponse.response.creditCardBankIdentificationDto);
            }
        }
    }

    /**
     * For card billers, the account label is masked to the last four digits. For example, "4111
     * 1111 1111 1234" with an Unknown brand becomes "****1234", and a known brand adds its name
     * and a hyphen in front. Fewer than four characters give only the asterisks.
     */
    private void openWalletSelection() {
        Logger.log("I", "BILLER_TYPE_LOGO_->" + billerInfo.payeeTypeGroup.groupCode);
        String logoUrl = AppUtils.getBillerTypeImageUrl(billerInfo.serviceProviderLogo);

        String alias = aliasText.getText().toString();
        String accountNumber = accountInput.getText().toString();
        String amount = amountInput.getText().toString();
        String selectedCardNumber = "";

        if (creditCardBiller) {
            amount = getCardAmountText();
            String cardNumber = "";
            if (CardNetwork.Unknown.name().equalsIgnoreCase(cardBrand)) {
                String origicalNumber = getCardNumberText();
                if (origicalNumber.length() >= 4) {
                    cardNumber = origicalNumber.substring(origicalNumber.length() - 4);
                }
                accountNumber = "****" + cardNumber;
            } else {
                String origicalNumber = getCardNumberText();
                if (origicalNumber.length() >= 4) {
                    cardNumber = origicalNumber.substring(origicalNumber.length() - 4);
                }
                accountNumber = cardBrand + "-****" + cardNumber;
            }
            if (bankInfo != null) {
                alias = bankInfo.bankName;
            }
            // Unlike the masked label, this is the full card number with whitespace removed.
            selectedCardNumber = getAccountNumber();
        }
        String payeeTypeId = billerInfo.payeeTypeId;
        Intent intent = new Intent(this, BillerSelectWalletActivity.class);
        intent.putExtra("biller_is_unregistred_biller", unregisteredBillerId);
        intent.putExtra("biller_amount", amount);
        intent.putExtra("biller_merchantId", billerInfo.merchantId);
        intent.putExtra("biller_type_logo_url", logoUrl);
        intent.putExtra("biller_pay_alias", alias);
        intent.putExtra("biller_pay_account_no", accountNumber);
        intent.putExtra("biller_pay_save_biller_type_id", payeeTypeId);
        intent.putExtra("biller_pay_customer_payee_id", customerPayeeId);

        // The flag repeats the group-code test that set creditCardBiller, so it is "Y" exactly for
        // card billers.
        if (PaymentType.CREDIT_CARD.name().equalsIgnoreCase(billerInfo.payeeTypeGroup.groupCode)) {
            intent.putExtra("ccs_is_credit_card", YesNoFlag.Y.name());
        } else {
            intent.putExtra("ccs_is_credit_card", YesNoFlag.N.name());
        }
        intent.putExtra("ccs_is_credit_card_no", selectedCardNumber);
        startActivityForResult(intent, 311);
    }

    /**
     * Moves the text start by the padding dimension and clears the hint, so the "LKR" label takes
     * the hint's place. It then forces the soft keyboard open.
     */
    private void focusCardAmount() {
        int imgPadding = getResources()
                .getDimensionPixelOffset(R.dimen.pay_amount_padding_start);
        int imgPaddingBottom = getResources()
                .getDimensionPixelOffset(R.dimen.pay_amount_padding_bottom);

        creditCardAmountInput.setPadding(imgPadding, 0, 0, imgPaddingBottom);
        creditCardAmountInput.setHint("");

        currencyText.setText("LKR");
        currencyText.setTextColor(getResources().getColor(R.color.black));

        InputMethodManager imm = (InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE);

        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    private void bindListeners() {
        binding.navHeader.navBackButton.setOnClickListener(this::onBackIconClicked);
        binding.navHeader.navCloseButton.setOnClickListener(this::onCloseIconClicked);
        binding.btnOk.setOnClickListener(this::onProceedClicked);

        accountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the account clears its error. With a regex, it only marks the account
                // as invalid and leaves the button as it is; without one, it disables the button
                // directly. Any non-empty edit marks the account as not yet validated, and the
                // keyboard-close listener validates it again.
                if (s.toString().length() == 0) {
                    clearAccountError();
                    if (hasRegex) {
                        amountValid = false;
                    } else {
                        ButtonStyles.styleButtonDisabled(payButton, PayBillerDetailsActivity.this);
                    }
                } else {
                    amountValid = false;
                    updatePayButton();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // A saved account counts as valid as soon as any amount is typed. Empty or not,
                // the button state is recomputed.
                if (s.toString().length() == 0) {
                    clearAmountError();
                    updatePayButton();
                } else {
                    clearAmountError();
                    if ("Y".equalsIgnoreCase(accountNoAvailable)) {
                        amountValid = true;
                    }
                    updatePayButton();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        //Credit card fields
        cardNumberInput.addTextChangedListener(new TextWatcher() {
            // Set in beforeTextChanged when the replaced range is exactly one space, which means a
            // separator is being deleted.
            private boolean deletingSpace;

            @Override
            public void afterTextChanged(Editable s) {
                // Card number formatter
                cardBrand = AppUtils.updateCardTypeBackground(bankIcon, R.drawable.ic_mastercard_logo,
                        R.drawable.ic_visa_logo,
                        R.drawable.ic_default_bank_icon,
                        s.toString(), false);

                // The watcher is detached while the grouped text is written back, so setText does
                // not call afterTextChanged again recursively.
                cardNumberInput.removeTextChangedListener(this);
                int cursorPosition = cardNumberInput.getSelectionStart();

                String withSpaces = AppUtils.formatCardGroups(s);
                cardNumberInput.setText(withSpaces);
                try {
                    int cursorPositionWithSpace = withSpaces.length();
                    int editableLength = s.length();
                    Logger.log("I", "cursorPosition    : " + cursorPosition);
                    Logger.log("I", "with space length : " + cursorPositionWithSpace);
                    Logger.log("I", "editable length   : " + editableLength);
                    // Moves the cursor by the number of characters the grouping added. For
                    // example, with the cursor at 5, a raw length of 5 and a grouped length of 6,
                    // the cursor moves to 6. Negative results are skipped, and setSelection errors
                    // are logged.
                    int selectionPosition = cursorPosition + (cursorPositionWithSpace - editableLength);
                    Logger.log("I", "selectionPosition : " + selectionPosition);
                    if (selectionPosition >= 0) {
                        cardNumberInput.setSelection(selectionPosition);
                    }

                } catch (Exception ex) {
                    Logger.log("I", "set selection error:" + ex.toString());
                }
                // When a space was deleted, the cursor steps one further left after regrouping.
                if (deletingSpace) {
                    cardNumberInput.setSelection(cardNumberInput.getSelectionStart() - 1);
                    deletingSpace = false;
                }
                cardNumberInput.addTextChangedListener(this);

                s.length();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                deletingSpace = " ".equals(s.subSequence(start, start + count).toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Any change to the card number hides the bank, clears the amount and disables it,
                // so every edited number needs a new bank check. Clearing the amount also fires
                // its watcher, which disables pay through refreshCardAmountState.
                bankNameText.setText("");
                bankInfoLayout.setVisibility(View.GONE);
                creditCardAmountInput.setText("");
                creditCardAmountInput.setHint("");
                currencyText.setText("LKR 0.00");
                currencyText.setTextColor(getResources().getColor(R.color.colorInputHint));
                linkedCardNotice.setVisibility(View.GONE);
                disableCardAmount();
            }
        });

        // Used only by card billers. When the keyboard closes, the amount is formatted, and the
        // bank lookup is retried while the amount is still disabled, for example after editing the
        // card number.
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                Logger.log("I", "keyboard visiblity status: " + isOpen);
                if (creditCardBiller) {
                    if (!isOpen) {
                        //Close
                        formatCardAmount();
                    }
                    if (!isOpen && !allowProceed) {
                        loadBankInfo();
                    }
                }
            }
        });

        creditCardAmountInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                refreshCardAmountState();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        binding.creditCardSettlementView.navBar.navBackButton.setOnClickListener(this::onCancelClicked);

        // Returning false from onCreateActionMode stops the selection action mode, so the card
        // number field shows no copy, cut or paste menu.
        cardNumberInput.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {
            }

            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }
        });
    }

    /**
     * Only an ON-US biller with a bank named hnbCode, or a non-ON-US biller with any other bank,
     * returns true. Null bank info is always incompatible.
     */
    private boolean isBankCompatible(BankInfo bankInfo) {
        if (onUsCode.equalsIgnoreCase(billerInfo.routingType)) {
            if ((bankInfo != null && bankInfo.bankName.equalsIgnoreCase(hnbCode))) {
                return true;
            }
        } else {
            if ((bankInfo != null && !bankInfo.bankName.equalsIgnoreCase(hnbCode))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only a non-null group with the CREDIT_CARD code sets the flag. A non-null group with another
     * code leaves the field at its default of false.
     */
    private void updateCreditCardUi(PayeeType payeeType) {
        if (payeeType.payeeTypeGroup != null) {
            if (PaymentType.CREDIT_CARD.name().equalsIgnoreCase(payeeType.payeeTypeGroup.groupCode)) {
                creditCardBiller = true;
            }
        } else {
            creditCardBiller = false;
        }
        if (creditCardBiller) {
            showCreditCardFields();
        } else {
            hideCreditCardFields();
        }
    }


    private void onBackIconClicked(View view) {
        goBack();
    }


    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    /**
     * Returns the alias text currently shown, which is the saved alias or the biller name.
     */
    @Override
    public String getFunctionId() {
        String alias = aliasText.getText().toString();
        return alias;
    }

    /**
     * Removes all whitespace, for example "4111 1111" becomes "41111111". This is the key used for
     * validatedAccounts and the number sent for BIN validation.
     */
    public String getAccountNumber() {
        String origicalNumber = getCardNumberText();
        if (origicalNumber == null) {
            return null;
        }
        String cardNumber = getCardNumberText().replaceAll("\\s+", "");
        return cardNumber;
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    /**
     * The binding must exist before initViews, and billerInfo is set only when the
     * biller_payee_type extra is present.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BillerPayAmountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        billerPresenter = new StatusService(this, logTag);
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            unregisteredBillerId = intent.getExtras().getString("biller_is_unregistred_biller");
            // This overwrites the "N" default with the extra's value, which can be null.
            accountNoAvailable = intent.getExtras().getString("biller_account_no_avaialbe");
            payeeType = intent.getExtras().getString("biller_payee_type");

            if (accountNoAvailable != null && "Y".equalsIgnoreCase(accountNoAvailable)) {
                accountNumber = intent.getExtras().getString("biller_account_no");
                accountAlias = intent.getExtras().getString("biller_account_alias");
                customerPayeeId = intent.getExtras().getString("biller_pay_customer_payee_id");
            }
            if (payeeType != null) {
                Gson gson = new Gson();
                billerInfo = gson.fromJson(payeeType, PayeeType.class);
            }

        }
        initViews();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isConnected()) {
            refreshData();
        }
    }

    @Override
    public void showBillerValidation(ExternalPaymentResponse registeredBillersResponse) {
    }

    @Override
    public void onPayeeAdded(CustomerPayeeCountResponse customerPayeeCount) {
    }

    /**
     * "00" is handled as success. Codes that AppUtils treats as login errors open the session
     * timeout screen. Every other code shows the server message in an alert. Any exception, such
     * as a missing response body, shows the generic unknown-error alert instead.
     */
    @Override
    public void onBinValidated(ValidateBinResponse lookupResponse) {
        dismissDialog();
        try {
            BaseResponse baseResponse = lookupResponse.response;
            String status = baseResponse.status;
            String message = baseResponse.message;
            String responseCode = baseResponse.responseCode;
            ErrorResponse errorResponse = baseResponse.errorResponse;
            if ("00".equalsIgnoreCase(responseCode)) {
                handleLookupSuccess(lookupResponse);
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else if ("11503".equalsIgnoreCase(responseCode)) {
                showDialog(getString(R.string.alert), message);
            } else if ("11520".equalsIgnoreCase(responseCode) || "11502".equalsIgnoreCase(responseCode)) {
                showDialog(getString(R.string.alert), message);
            } else {
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception ex) {
            Logger.log("I", "Error " + ex);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /**
     * The pay button starts disabled and is enabled only when all of these hold: the card number
     * is non-empty and cached, allowProceed is true, the card is not both on-us and linked, and
     * the amount is above zero. For example, "1,250.00" becomes 1250.0 and enables it. An on-us
     * linked card shows the linked-card notice instead.
     */
    void refreshCardAmountState() {
        String accountNo = getAccountNumber();
        String amount = getCardAmountText();
        amount = amount.replace(",", "");
        linkedCardNotice.setVisibility(View.GONE);
        ButtonStyles.styleButtonDisabled(binding.btnOk, this);
        if (accountNo.isEmpty()) {
            Logger.log("I", "Acc no is empty");
            ButtonStyles.styleButtonDisabled(binding.btnOk, this);
        } else {
            if (!validatedAccounts.containsKey(accountNo)) {
                Logger.log("I", "Acc no is not available in the map");
                ButtonStyles.styleButtonDisabled(binding.btnOk, this);
            } else {
                Logger.log("I", "allowToProceed: " + allowProceed);
                if (allowProceed) {
                    ValidateBinResponse.ValidateBinResponseBody validateBinResponseBody = validatedAccounts.get(accountNo);
                    if (validateBinResponseBody != null && "Y".equalsIgnoreCase(validateBinResponseBody.isOnUs) && "Y".equalsIgnoreCase(validateBinResponseBody.isLinkedCard)) {
                        Logger.log("I", "On us linked card");
                        linkedCardNotice.setVisibility(View.VISIBLE);
                        ButtonStyles.styleButtonDisabled(binding.btnOk, this);
                    } else {
                        if ("".equalsIgnoreCase(amount) || ".".equalsIgnoreCase(amount)) {
                            Logger.log("I", "Invalid amount");
                        } else {
                            Logger.log("I", "Check amount condition");
                            if (amount.length() > 0) {
                                if (Double.parseDouble(amount) > 0) {
                                    Logger.log("I", "Valid amount");
                                    ButtonStyles.styleLoginButtonEnabled(binding.btnOk, this);
                                }
                            }
                        }

                    }
                }
            }
        }

    }

    /**
     * With a regex, the account must have passed validation and the amount, commas removed, must
     * be above zero; "0.00" and "." keep the button disabled. Without a regex, any non-empty
     * account and amount enable it, with no numeric check.
     */
    void updatePayButton() {
        // Not required for credit card

        if (!creditCardBiller) {
            if (hasRegex) {
                if (amountValid) {
                    String amount = getAmountText();
                    amount = amount.replace(",", "");
                    if (amount.length() > 0) {
                        if (!".".equalsIgnoreCase(amount)) {
                            if (Double.parseDouble(amount) > 0) {
                                ButtonStyles.styleLoginButtonEnabled(payButton, this);
                            } else {
                                ButtonStyles.styleButtonDisabled(payButton, this);
                            }
                        } else {
                            ButtonStyles.styleButtonDisabled(payButton, this);
                        }
                    } else {
                        ButtonStyles.styleButtonDisabled(payButton, this);
                    }
                } else {
                    ButtonStyles.styleButtonDisabled(payButton, this);
                }
            } else {
                String accoutn = accountInput.getText().toString();
                ButtonStyles.styleButtonDisabled(payButton, this);
                if ((accoutn != null) && (accoutn.length() > 0)) {
                    String amount = amountInput.getText().toString();
                    if ((amount != null) && (amount.length() > 0)) {
                        ButtonStyles.styleLoginButtonEnabled(payButton, this);
                    }
                }
            }
        }
    }

    /**
     * Returns the plain account field text, unlike getAccountNumber, which reads the card number
     * field.
     */
    @Override
    public String getAccountNo() {
        return accountInput.getText().toString();
    }

    public String getCardNumberText() {
        return cardNumberInput.getText().toString();
    }

    @Override
    public String getPayeeId() {
        return billerInfo.payeeTypeId;
    }
}
