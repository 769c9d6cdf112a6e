/*
 * Lets the user register a biller account. onCreate parses the biller metadata from the
 * "biller_payee_type" JSON extra into billerData, then bindViews shows either the standard account
 * layout or the credit card layout, and setListeners wires the text watchers and keyboard
 * listeners that validate input and restyle the submit button. On submit, submitBiller asks the
 * presenter either to validate the account or to add the biller directly. The presenter's replies
 * arrive in showBillerValidation, onPayeeAdded and onBinValidated, which chain to the next
 * request, a dialog, or navigation. The overridden getters give the values the interface asks for,
 * taken from whichever fields the current mode uses. The steps must run in order: billerData
 * before bindViews, and bindViews before setListeners.
 */
package com.syrovex.digital.payApp.ui.activity.billers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.customerpayee.CustomerPayeeCountResponse;
import com.syrovex.digital.payApp.customerpayee.ExternalPaymentResponse;
import com.syrovex.digital.payApp.customerpayee.PayeeType;
import com.syrovex.digital.payApp.customerpayee.ValidateBinResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.transfer.BankInfo;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.EntryType;
import com.syrovex.digital.payApp.util.YesNoFlag;
import com.syrovex.digital.payApp.util.StatusLevel;
import com.syrovex.digital.payApp.util.PaymentType;
import com.syrovex.digital.payApp.util.BillerFilter;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.binding.BillersRegisterBinding;
import com.syrovex.digital.payApp.binding.BillerAccountBinding;
import com.syrovex.digital.payApp.binding.NavHeaderBinding;
import com.syrovex.digital.payApp.request.StatusService;
import com.syrovex.digital.payApp.app.listener.AuthSession;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.home.HomeActivity;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity that guides the user through registering a biller account.
 * <p>
 * The screen shows two layouts – one for simple account entry, and
 * another for credit card billers.  The class coordinates between the UI
 * binding and the presenter that talks to the backend (account validation,
 * BIN lookups, etc.).
 */
public class AddBillerDetailsActivity extends BaseActivity implements AuthSession, SensitiveParams {

    // picks the on-us or off-us settlement title for credit card billers.
    private static final String ON_US_SETTLEMENT = "ON-US";

    // views taken from the binding in bindViews().
    TextView billerTitleText;
    /**
     * Header close button; bindViews hides it right after taking it from the binding.
     */
    ImageButton closeButton;
    /**
     * Starts styled disabled in bindViews; updateSubmitButton and the keyboard listeners restyle
     * it, and a click goes to submitBiller.
     */
    Button submitButton;
    /**
     * Shows the regex failure set by validateAccountNumber; clearAccountError removes it.
     */
    TextInputLayout accountInputLayout;
    /**
     * In standard mode aliasInput's text is what getAccountNo returns and what the regex checks,
     * while accountNumberInput's text is what getPayeeId returns; applyBillerInfo pre-fills
     * accountNumberInput with billerData.accountHint.
     */
    TextInputEditText aliasInput, accountNumberInput;
    /**
     * billerNameText receives billerData.accountLabel and billerCategoryText receives
     * billerData.name.
     */
    TextView billerNameText, billerCategoryText;
    /**
     * Filled by Glide in bindViews when the biller has a serviceProviderLogo.
     */
    ImageView billerLogoView;

    /**
     * Passed to the StatusService constructor; for this class it reads "AddBillerDetailsActivity:
     * ".
     */
    private final String logTag = getClass().getSimpleName() + ": ";

    // presenter coordinates network calls (validate, BIN lookup, save biller)
    private StatusService presenter;

    // metadata for the biller we're adding; parsed from the Intent extras.
    private PayeeType billerData;

    // JSON of the payee type as passed in the Intent extras.
    private String payeeType = "";

    // when the biller supports regex-based validation we keep a flag so
    // the UI knows whether the user input is valid.
    private boolean regexValid = false;
    /**
     * Starts true but is overwritten in bindViews by checkRegexAvailable before any listener reads
     * it.
     */
    private boolean regexAvailable = true;

    // cache BIN lookup responses from the server, keyed by card number, for
    // reuse if the user enters the same card number again.
    private final Map<String, ValidateBinResponse.ValidateBinResponseBody> bankInfoCache = new HashMap<>();

    // true when the biller is a credit card biller
    private boolean creditCardMode = false;

    // when set, closing the keyboard no longer triggers a bank info lookup.
    private boolean keyboardWasClosed = false;

    /**
     * credit card specific views of the layout.
     */
    private LinearLayout bankSectionLayout;
    /**
     * Bound to the same view, cardSection.cardAliasInput, that getPayeeId reads in card mode.
     */
    private EditText cardAliasField;
    private View bankSectionDivider;
    private ImageView bankIconView;
    private EditText cardNumberField;
    /**
     * Reset on every card number edit from the result of AppUtils.updateCardTypeBackground.
     */
    private String bankIconUrl;
    // "Y" for credit card billers, "N" otherwise; passed to the status request.
    private String settlementType = YesNoFlag.N.name();

    // view binding of the screen
    private BillersRegisterBinding binding;

    public AddBillerDetailsActivity() {
        // the result is not used
        EntryType.Unknown.name();
    }

    /**
     * Display biller-related pre-filled strings; used during
     * both credit-card setup and standard account mode.
     */
    private void applyBillerInfo() {
        // Each biller field is applied only when non-null, so a missing value leaves the layout's
        // own hint or text in place.
        if (billerData.placeHolder != null) {
            aliasInput.setHint(billerData.placeHolder);
        }
        if (billerData.accountLabel != null) {
            billerNameText.setText(billerData.accountLabel);
        }
        if (billerData.accountHint != null) {
            // This is set as text, not as a hint. Because bindViews calls this before setListeners
            // attaches the watchers, the prefill does not trigger updateSubmitButton.
            accountNumberInput.setText(billerData.accountHint);
        }
    }

    /**
     * Looks up bank details for the typed card number, using the whitespace-free number as the
     * cache key, e.g. "4111 1111" becomes "41111111". A cached response is shown without a network
     * call. On a miss, presenter.validateBin is called, and its reply reaches onBinValidated and
     * then handleBankInfoResult, which fills the cache.
     */
    private void fetchBankInfoIfNeeded() {
        String token = getSanitizedPayeeId();
        // A key that maps to a null response counts as a miss, so the lookup is requested again.
        if (bankInfoCache.containsKey(token) && bankInfoCache.get(token) != null) {
            showBankInfo(bankInfoCache.get(token).creditCardBankIdentificationDto);
        } else {
            // A field that is empty or holds only spaces sanitizes to "", and no request is sent
            // for it.
            if (getSanitizedPayeeId().length() == 0) {
                return;
            }
            Logger.log("I", "Bank info not available call service to fetch");
            presenter.validateBin(getSanitizedPayeeId());
        }
    }

    /** perform the regex check against whatever account number is typed. */
    private void validateAccountNumber(String regex) {
        // The parameter holds the typed text, not a pattern; it is checked against
        // billerData.regex, which must be non-null, so callers only use this when regexAvailable
        // is true. A null argument leaves the error cleared and regexValid unchanged.
        clearAccountError();
        if (regex != null) {
            String regexValidity = billerData.regex;
            Logger.log("I", "CHECK_REGEX->" + regexValidity);
            // String.matches needs the whole text to match. With pattern "\\d{10}", "0123456789"
            // passes, while "01234" sets the error and makes regexValid false.
            if (!regex.matches(regexValidity)) {
                accountInputLayout.setError(getResources().getString(R.string.biller_add_fail_regex_message));
                regexValid = false;
            } else {
                accountInputLayout.setError(null);
                regexValid = true;
            }
        }
    }

    /** enable/disable the `submit` button depending on field contents. */
    private void updateSubmitButton() {
        // With a regex, the button is enabled only when regexValid is true and accountNumberInput
        // is non-empty. Without a regex, both aliasInput and accountNumberInput must be non-empty.
        // Every other case is styled disabled.
        if (regexAvailable) {
            if (regexValid) {
                String editfieldNoText = accountNumberInput.getText().toString();
                if (editfieldNoText != null) {
                    if (editfieldNoText.length() > 0) {
                        ButtonStyles.styleLoginButtonEnabled(submitButton, this);
                    } else {
                        ButtonStyles.styleButtonDisabled(submitButton, this);
                    }
                } else {
                    ButtonStyles.styleButtonDisabled(submitButton, this);
                }
            } else {
                ButtonStyles.styleButtonDisabled(submitButton, this);
            }
        } else {
            String editField = aliasInput.getText().toString();
            // The button is disabled first and re-enabled only when both checks below pass, so any
            // empty field leaves it disabled.
            ButtonStyles.styleButtonDisabled(submitButton, this);
            if (editField != null && editField.length() > 0) {
                editField = accountNumberInput.getText().toString();
                if (editField != null && editField.length() > 0) {
                    ButtonStyles.styleLoginButtonEnabled(submitButton, this);
                }
            }
        }
    }

    /** true when the stored pay biller state is initial ("I") and the response flag is 1. */
    private boolean shouldShowDefaultPopup(CustomerPayeeCountResponse res) {
        // The stored state must equal "I" ignoring case, and displayDefaultPopup must parse to 1.
        // For example, "1" and "01" give true, "2" gives false, and "yes" throws
        // NumberFormatException, which is logged and gives false.
        String paymentType = AppUtils.getPayBillerState(this);
        boolean override = false;
        if (paymentType != null) {
            if ("I".equalsIgnoreCase(paymentType)) {
                if (res != null) {
                    String displayDefaultPopup = res.response.displayDefaultPopup;
                    if (displayDefaultPopup != null) {
                        int i = 0;
                        try {
                            i = Integer.parseInt(displayDefaultPopup);
                            if (i == 1) {
                                Logger.log("I", "DISPLAY_DEFAULT_POP true");
                                override = true;
                            }
                        } catch (Exception e) {
                            Logger.log("E", e.getMessage());
                        }
                    }
                }
            } else {
                Logger.log("I", "DISPLAY_DEFAULT_POP not initial");
            }
        }
        return override;
    }

    /** whether the biller object comes with a regex so we may offer helpful feedback. */
    private boolean checkRegexAvailable() {
        // Sets regexAvailable from whether billerData.regex is non-null and returns the same
        // value.
        if (billerData.regex != null) {
            regexAvailable = true;
        } else {
            regexAvailable = false;
        }
        return regexAvailable;
    }

    /** clear out any validation feedback in the account input layout. */
    private void clearAccountError() {
        // Setting the error to null and then disabling it hides the error area; a later non-null
        // setError shows it again.
        accountInputLayout.setError(null);
        accountInputLayout.setErrorEnabled(false);
    }

    /** finish or return to parent depending on how this activity was started. */
    private void navigateBack() {
        // if task root then go to Home, else return a close result to the caller
        if (isTaskRoot()) {
            // As the task root this activity has nothing beneath it, so Home is started before
            // finishing instead of returning a result.
            Intent intent = new Intent(AddBillerDetailsActivity.this, HomeActivity.class);
            startActivity(intent);
            finish();
        } else {
            Intent moveIntent = new Intent();
            // The caller receives these two extras together with RESULT_OK.
            moveIntent.putExtra("ac_st_name", "ac_close");
            moveIntent.putExtra("ac_load_activity", "ac_hold_home_wallet_reload_activity");
            setResult(RESULT_OK, moveIntent);
            finish();
        }
    }

    /** show the failure dialog when the biller could not be added. */
    private void showFetchError(String message) {
        // The dialog callback does nothing, so no navigation follows and the user stays on this
        // screen with the inputs unchanged.
        DialogFactory.showBillerAddFailDialog(this, message, (which, override) -> {
        });
    }

    /** show the success dialog for the added biller. */
    private void handleBillerFetchSuccess(CustomerPayeeCountResponse response) {
        // The payee id is read before the dialog opens so the callback lambda can capture it;
        // shouldShowDefaultPopup is evaluated again here, after onPayeeAdded has already checked
        // it.
        String customerPayeeId = response.response.customerPayee.customerPayeeId;
        if (shouldShowDefaultPopup(response)) {
            AppUtils.savePayBillerState(this, "K");
        }
        DialogFactory.showBillerAddSuccessDialog(this, (which, override) -> navigateAfterFetch(customerPayeeId, which, override));
    }

    /** choice 0 opens the payment for the new biller, choice 1 opens My Billers. */
    private void navigateAfterFetch(String customerPayeeId, int which, boolean override) {
        // The override argument is not read here. Values of which other than 0 and 1 leave this
        // activity open.
        if (which == 0) {
            Intent assignAlias = new Intent(AddBillerDetailsActivity.this, PayBillerDetailsActivity.class);
            assignAlias.putExtra("biller_is_unregistred_biller", "N");
            assignAlias.putExtra("biller_account_no_avaialbe", "Y");
            assignAlias.putExtra("biller_payee_type", payeeType);
            assignAlias.putExtra("biller_account_no", getAccountNo());
            assignAlias.putExtra("biller_account_alias", getPayeeId());
            assignAlias.putExtra("biller_pay_customer_payee_id", customerPayeeId);
            // CLEAR_TOP removes any activities above an existing instance of the target in its
            // task, and this screen finishes right after.
            assignAlias.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(assignAlias, 311);
            finish();
        }
        if (which == 1) {
            Intent i = new Intent(AddBillerDetailsActivity.this, BillersAndMyBillersActivity.class);
            i.putExtra("biller_sdefault_open_tab", BillerFilter.MY_BILLERS.toString());
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }
    }

    /** handle results from the biller BIN/ bank info validation. */
    private void handleBankInfoResult(ValidateBinResponse validateBinResponse) {
        // The cache key is read when the reply arrives, so the response is stored under whatever
        // the card field holds at that moment.
        bankInfoCache.put(getSanitizedPayeeId(), validateBinResponse.response);
        BankInfo bankInfo = validateBinResponse.response.creditCardBankIdentificationDto;
        if (bankInfo != null) {
            showBankInfo(bankInfo);
        } else {
            Logger.log("I", "sdlskds 1");
        }
    }

    /** kick off whatever validation path is appropriate for this biller. */
    private void submitBiller() {
        // Does nothing when billerData or its flag is null. "Y" in any case asks for account info
        // first; any other value goes straight to addBiller.
        if (billerData != null && billerData.isValidationApiAvailable != null) {
            if ("Y".equalsIgnoreCase(billerData.isValidationApiAvailable)) {
                // The reply reaches showBillerValidation, which calls addBiller only when the
                // external response code is "200".
                presenter.validateBiller();
            } else {
                presenter.addBiller(settlementType);
            }
        }
    }

    private void setListeners() {
        // The header back button, the card section back button and the header close button all
        // lead to navigateBack.
        binding.header.navBackButton.setOnClickListener(
                this::onBackClicked
        );
        binding.cardSection.cardHeader.navBackButton.setOnClickListener(
                this::onCancelClicked
        );
        binding.header.navCloseButton.setOnClickListener(
                this::onCloseClicked
        );
        binding.btnSubmit.setOnClickListener(
                this::onSubmitClicked
        );
        aliasInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Editing this field is the only place the alias text changes, and the
                // keyboard-close listener in bindViews is what revalidates it.
                String editfieldNoText = editable.toString();
                if (editfieldNoText.length() == 0) {
                    clearAccountError();
                    // With a regex, clearing resets the flag and restyles the button. Without a
                    // regex, the button is disabled directly.
                    if (regexAvailable) {
                        regexValid = false;
                        updateSubmitButton();
                    } else {
                        ButtonStyles.styleButtonDisabled(submitButton, AddBillerDetailsActivity.this);
                    }
                } else {
                    // Every non-empty edit resets regexValid, so with a regex the button stays
                    // disabled until the keyboard closes and validateAccountNumber passes again.
                    // Without a regex, updateSubmitButton only checks that both fields are
                    // non-empty.
                    regexValid = false;
                    updateSubmitButton();
                }
            }
        });
        accountNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String editfieldNoText = editable.toString();
                // Both branches restyle the button; an empty field also clears any regex error
                // shown on the layout.
                if (editfieldNoText.length() == 0) {
                    clearAccountError();
                    updateSubmitButton();
                } else {
                    updateSubmitButton();
                }
            }
        });

        // Any edit to the card number empties cardAliasField, which is bound to the card alias
        // input, so an alias typed for one number never stays for another.
        cardNumberField.addTextChangedListener(new TextWatcher() {
            // Records in beforeTextChanged whether the removed text was exactly one space. For
            // example, a backspace over the space in "4111 1111" gives start 4 and before 1, so it
            // is true; an insertion has before 0, gives "", and so is false.
            private boolean spaceDeleted;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
                String regex = " ";
                spaceDeleted = regex.equals(charSequence.subSequence(start, start + before).toString());
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                cardAliasField.setText("");
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The returned value is kept in bankIconUrl; the icon view is updated from the
                // current text, spaces included.
                bankIconUrl = AppUtils.updateCardTypeBackground(bankIconView, R.drawable.ic_visa, 2131231664, R.drawable.ic_default_bank_icon, editable.toString(), false);

                // regroup the digits with spaces without re-triggering this watcher
                cardNumberField.removeTextChangedListener(this);
                // setText replaces the current selection, so the caret position has to be read
                // before the text is regrouped.
                int inputSelectionPos = cardNumberField.getSelectionStart();
                String groupedString = AppUtils.formatCardGroups(editable);
                cardNumberField.setText(groupedString);

                // set cursor position
                try {
                    // The caret moves by the length change caused by grouping. For example, if
                    // grouping turns a 5-character text into 6 characters, displacement is 1 and a
                    // caret at 5 moves to 6.
                    int withSpaces = groupedString.length();
                    int withoutSpaces = editable.length();
                    int displacement = withSpaces - withoutSpaces;
                    Logger.log("I", "cursorPosition    : " + inputSelectionPos);
                    Logger.log("I", "with space length : " + withSpaces);
                    Logger.log("I", "editable length   : " + withoutSpaces);
                    int selectionPosition = inputSelectionPos + displacement;
                    Logger.log("I", "selectionPosition : " + selectionPosition);
                    // A negative position is skipped; a position past the end of the text throws,
                    // and the catch only logs it.
                    if (selectionPosition >= 0) {
                        cardNumberField.setSelection(selectionPosition);
                    }
                }catch (Exception ex){
                    Logger.log("I", "set selection error:" +ex.toString() );
                }

                // After a deleted space, grouping may put the space back, so the caret is moved
                // one more place to the left of where the displacement put it, and the flag is
                // reset for the next edit.
                if (spaceDeleted) {
                    cardNumberField.setSelection(cardNumberField.getSelectionStart() - 1);
                    spaceDeleted = false;
                }
                // The watcher is reattached only after all programmatic edits, so the setText
                // above does not call it again, while the next user edit does.
                cardNumberField.addTextChangedListener(this);
                }

        });

        // in card mode, enable the submit button when the keyboard closes
        // with a card alias entered.
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            // In card mode, once the keyboard hides, the button's style follows whether the card
            // alias input has text, for example an empty alias gives the disabled style.
            @Override
            public void onVisibilityChanged(boolean b) {
                Logger.log("I", "keyboard visiblity status: " + b);
                if (creditCardMode && !b) {
                    String cardNumber = getSanitizedPayeeId();
                    String text = binding.cardSection.cardAliasInput.getText().toString();
                    if (text != null) {

                        if (cardNumber != null) {
                            if (text.length() > 0) {
                                ButtonStyles.styleLoginButtonEnabled(submitButton, AddBillerDetailsActivity.this);
                            } else {
                                ButtonStyles.styleButtonDisabled(submitButton, AddBillerDetailsActivity.this);
                            }
                        } else {
                            ButtonStyles.styleButtonDisabled(submitButton, AddBillerDetailsActivity.this);
                        }

                    } else {
                        ButtonStyles.styleButtonDisabled(submitButton, AddBillerDetailsActivity.this);
                    }
                }
            }
        });

        // In card mode, each keyboard hide starts a bank lookup for the typed card number unless
        // keyboardWasClosed is set.
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean b) {
                Logger.log("I", "keyboard visiblity status: " + b);
                if (creditCardMode) {
                    if (!b) {
                        if (!b) {
                            if (!keyboardWasClosed) {
                                fetchBankInfoIfNeeded();
                            }
                        }
                    }
                }

            }
        });
    }

    /** review payee type to decide whether we need card mode or not. */
    private void configureForBiller(PayeeType billerData) {
        // creditCardMode becomes true only when the group name equals "CREDIT_CARD" ignoring case,
        // for example "credit_card". A non-null group with another name leaves the field at its
        // current value, which is initially false.
        if (billerData.payeeTypeGroup != null) {
            if (PaymentType.CREDIT_CARD.name().equalsIgnoreCase(billerData.payeeTypeGroup.name)) {
                creditCardMode = true;
            }
        } else {
            creditCardMode = false;
        }
        if (creditCardMode) {
            showCreditCardLayout();
        } else {
            showStandardLayout();
        }
    }

    private void onBackClicked(View v) {
        navigateBack();
    }

    private void onCancelClicked(View v) {
        navigateBack();
    }

    private void onCloseClicked(View v) {
        navigateBack();
    }

    private void onSubmitClicked(View v) {
        submitBiller();
    }

    /** when bank info is present, store the bank logo and enable the card alias field. */
    private void showBankInfo(BankInfo creditCardBankIdentificationDto) {
        // A non-empty bankName is required. Only billerData.serviceProviderLogo changes here, and
        // the logo view is not reloaded. Enabling the alias field lets the user type the alias
        // that the keyboard listener needs to enable submit.
        if (creditCardBankIdentificationDto != null) {
            Logger.log("I", "Bank info available --> "+ creditCardBankIdentificationDto.bankName);
            if(creditCardBankIdentificationDto.bankName.length()>0){
                Logger.log("I", "Bank info available --> "+ creditCardBankIdentificationDto.bankName);
                billerData.serviceProviderLogo = creditCardBankIdentificationDto.bankLogoUrl;
                setBankFieldEnabled(true);
            }
        }
    }

    /** enable or disable the card alias field. */
    private void setBankFieldEnabled(boolean status) {
        // All three flags change together, so while disabled the alias field can't take focus from
        // touch or keys and ignores clicks.
        if (!status) {
            binding.cardSection.cardAliasInput.setFocusable(false);
            binding.cardSection.cardAliasInput.setFocusableInTouchMode(false);
            binding.cardSection.cardAliasInput.setClickable(false);
        } else {
            binding.cardSection.cardAliasInput.setFocusable(true);
            binding.cardSection.cardAliasInput.setFocusableInTouchMode(true);
            binding.cardSection.cardAliasInput.setClickable(true);
        }
    }

    /** view and field initialization; runs after `binding` is set up. */
    private void bindViews() {
        // billerData must already be non-null, because it is dereferenced below without a check.
        // This method must run before setListeners, which uses the fields assigned here.
        NavHeaderBinding header = binding.header;
        billerTitleText = header.titleText;
        closeButton = header.navCloseButton;
        submitButton = binding.btnSubmit;
        accountInputLayout = binding.accountInputLayout;
        TextInputLayout accountNameLayout = binding.accountNameLayout;
        aliasInput = binding.aliasInput;
        accountNumberInput = binding.accountNumberInput;
        billerNameText = binding.billerNameText;
        billerCategoryText = binding.billerCategoryText;
        billerLogoView = binding.billerLogo;

        BillerAccountBinding cardLayout = binding.cardSection;
        cardNumberField = cardLayout.cardNumberInput;
        cardAliasField = cardLayout.cardAliasInput;
        bankSectionLayout = cardLayout.bankSection;
        bankSectionDivider = cardLayout.bankDivider;
        bankIconView = cardLayout.bankIcon;
        cardNumberField.setMaxLines(1);
        cardAliasField.setText("");
        bankSectionLayout.setVisibility(View.GONE);
        bankSectionDivider.setVisibility(View.GONE);
        bankIconView.setBackgroundResource(R.drawable.ic_default_bank_icon);
        // In card mode this shows the bank section again through showCreditCardLayout, overriding
        // the GONE set just above; in standard mode it stays hidden.
        configureForBiller(billerData);

        // Uses the same check as configureForBiller; for example, group name "Credit_Card" gives
        // "Y", and a null group gives "N".
        if (billerData.payeeTypeGroup != null
                && PaymentType.CREDIT_CARD.name().equalsIgnoreCase(billerData.payeeTypeGroup.name)) {
            settlementType = YesNoFlag.Y.name();
        } else {
            settlementType = YesNoFlag.N.name();
        }

        billerTitleText.setText("");
        closeButton.setVisibility(View.GONE);
        if (billerData.name != null) {
            billerCategoryText.setText(billerData.name);
        }
        // The button starts disabled until the watchers or keyboard listeners find valid input.
        ButtonStyles.styleButtonDisabled(submitButton, this);
        String imageURL = billerData.serviceProviderLogo;
        // Must run before the watchers and the keyboard listener below, which branch on
        // regexAvailable.
        checkRegexAvailable();
        if (imageURL != null) {
            imageURL = AppUtils.getBillerTypeImageUrl(imageURL);
            // The URL is first passed through AppUtils.getBillerTypeImageUrl. Disk and memory
            // caching are off, so each load fetches again, and a failed load shows the default
            // merchant drawable.
            Glide.with(this)
                    .load(imageURL)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .error(R.drawable.ic_merchant_default)
                    .into(billerLogoView);
        }
        applyBillerInfo();
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean b) {
                // When the keyboard hides with a non-empty alias, the regex check runs if one
                // exists and the button is restyled; an empty alias changes nothing here.
                if (!b) {
                    Logger.log("I", "CHECK_KEYBOARD close");
                    String alias = aliasInput.getText().toString();
                    if (alias.length() > 0) {
                        if (regexAvailable) {
                            validateAccountNumber(alias);
                        }
                        updateSubmitButton();
                    }
                }
            }
        });
    }

    /** show regular layout, hide card stuff. */
    private void showStandardLayout() {
        // Standard mode shows only the account section.
        binding.cardSection.cardContainer.setVisibility(View.GONE);
        binding.accountSection.setVisibility(View.VISIBLE);
    }

    /** show credit card mode layout and labels. */
    private void showCreditCardLayout() {
        // The bank section is shown but its alias field stays disabled until showBankInfo receives
        // a bank with a non-empty name.
        binding.cardSection.cardHeader.titleText.setVisibility(View.GONE);
        binding.cardSection.cardHeader.navCloseButton.setVisibility(View.GONE);
        binding.cardSection.cardContainer.setVisibility(View.VISIBLE);
        binding.cardSection.bankSection.setVisibility(View.VISIBLE);
        setBankFieldEnabled(false);
        binding.cardSection.bankInfoLayout.setVisibility(View.GONE);
        binding.accountSection.setVisibility(View.GONE);
        // The comparison ignores case, so "on-us" picks the on-us title, while any other value,
        // null included, picks the off-us title.
        if(ON_US_SETTLEMENT.equalsIgnoreCase(billerData.routingType)){
            binding.cardSection.settlementTitle.setText(getResources().getString(R.string.biller_cc_settlement_onus_title));
        }else{
            binding.cardSection.settlementTitle.setText(getResources().getString(R.string.biller_cc_settlement_offus_title));
        }
    }

    @Override
    public void showBillerValidation(ExternalPaymentResponse externalPaymentResponse) {
        // The progress dialog is dismissed first. Status "success" in any case, with external code
        // "200", goes on to addBiller; any other external code shows its message. A failed status
        // with a login error code opens the session timeout screen, and any exception, such as a
        // null response body, shows the generic alert.
        dismissDialog();
        try {
            String status = externalPaymentResponse.response.status;
            String message = externalPaymentResponse.response.message;
            String responseCode = externalPaymentResponse.response.responseCode;
            if ("success".equalsIgnoreCase(status)) {
                String externalResponseCode = externalPaymentResponse.response.externalResponseCode;
                String externalResponseMsg = externalPaymentResponse.response.externalResponseMsg;
                // The external code is compared as the string "200". Only then does the flow go on
                // to addBiller.
                if ("200".equalsIgnoreCase(externalResponseCode)) {
                    presenter.addBiller(settlementType);
                } else {
                    showDialog(getString(R.string.alert), externalResponseMsg);
                }
            } else {
                if (AppUtils.isLoginErrorCode(responseCode)) {
                    AppUtils.openSessionTimeOutScreen(AddBillerDetailsActivity.this, null);
                } else {
                    showDialog(getString(R.string.alert), message);
                }
            }
        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public String getPayeeId() {
        // In card mode this returns the card alias text; otherwise it returns accountNumberInput's
        // text.
        if (creditCardMode) {
            return binding.cardSection.cardAliasInput.getText().toString();
        } else {
            return accountNumberInput.getText().toString();
        }
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    /**
     * Removes every whitespace run, e.g. "4111 1111 1111 1111" becomes "4111111111111111". This
     * result is both the bank-info cache key and the card-mode account number.
     */
    public String getSanitizedPayeeId() {
        String rawInput = getRawPayeeInput();
        if (rawInput == null) {
            return null;
        }
        return rawInput.replaceAll("\\s+", "");
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    // ----------------------------------------------------------------------
    // callbacks invoked by presenter
    // ----------------------------------------------------------------------

    @Override
    public void onPayeeAdded(CustomerPayeeCountResponse response) {
        // The pay biller state is saved before the status is checked, so it changes whether or not
        // the add succeeded. Success leads to handleBillerFetchSuccess, a login error code to the
        // session timeout screen, and any other failure to the add-failed dialog; an exception
        // shows the generic alert.
        dismissDialog();
        if (shouldShowDefaultPopup(response)) {
            AppUtils.savePayBillerState(this, StatusLevel.K.toString());
        }

        try {
            String status = response.response.status;
            String message = response.response.message;
            String responseCode = response.response.responseCode;
            if ("success".equalsIgnoreCase(status)) {
                handleBillerFetchSuccess(response);
            } else {
                if (AppUtils.isLoginErrorCode(responseCode)) {
                    AppUtils.openSessionTimeOutScreen(AddBillerDetailsActivity.this, null);
                } else {
                    showFetchError(message);
                }
            }
        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onBinValidated(ValidateBinResponse validateBinResponse) {
        Logger.log("I", "sdlskds 8");
        dismissDialog();
        try {
            String status = validateBinResponse.response.status;
            String message = validateBinResponse.response.message;
            String responseCode = validateBinResponse.response.responseCode;
            ErrorResponse errorResponse = validateBinResponse.response.errorResponse;
            // Here success is judged by responseCode "00", not by status; only then is the
            // response cached and shown.
            if ("00".equalsIgnoreCase(responseCode)) {
                Logger.log("I", "sdlskds 7");
                handleBankInfoResult(validateBinResponse);
            } else {
                if (AppUtils.isLoginErrorCode(responseCode)) {
                    AppUtils.openSessionTimeOutScreen(AddBillerDetailsActivity.this, null);
                } else {
                    showDialog(getString(R.string.alert), message);
                }
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /**
     * Always reads the card number field. getAccountNo uses it only in card mode.
     */
    public String getRawPayeeInput() {
        return cardNumberField.getText().toString();
    }

    @Override
    public String getAccountNo() {
        // In card mode this returns the sanitized card number; otherwise it returns aliasInput's
        // text, which is the field the regex checks.
        if (creditCardMode) {
            return getSanitizedPayeeId();
        } else {
            return aliasInput.getText().toString();
        }
    }

    @Override
    public String getFunctionId() {
        // Returns billerData.payeeTypeId, which comes from the parsed intent JSON.
        return billerData.payeeTypeId;
    }

    /** entry point – inflate binding, parse intent extras, wire listeners. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View binding must exist before bindViews reads any view from it.
        binding = BillersRegisterBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();
        setContentView(root);

        // Created before the listeners are wired, because submit and keyboard events call it.
        presenter = new StatusService(this, logTag);

        Intent i = getIntent();
        // If the extras or the "biller_payee_type" key are missing, billerData stays null, and the
        // callers must supply the key for bindViews to work.
        if (i.getExtras() != null) {
            payeeType = i.getExtras().getString("biller_payee_type");
            if (payeeType != null) {
                Gson gson = new Gson();
                // Gson maps the JSON fields onto PayeeType; the raw string stays in payeeType and
                // is forwarded unchanged to PayBillerDetailsActivity.
                billerData = gson.fromJson(payeeType, PayeeType.class);
            }
        }

        bindViews();
        setListeners();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isConnected and refreshData are inherited; refreshData runs only when isConnected
        // returns false.
        if (!isConnected()) refreshData();
    }
}
