/*
 * Collects a new payee for a transfer and hands it back to the calling screen rather than saving
 * it. The bank arrives from SelectBankActivity through onActivityResult and onBankSelected. When
 * the account field loses focus and the bank's name is HNB, updateBankViews schedules a name
 * lookup through payeeHelper, and onAccountLookup fills the name only if the account still matches
 * lookupAccount. Every field edit and every keyboard hide re-runs updateNextButtonState. Next
 * serializes a BeneficiaryDetails with buildPayeeJson and returns it with a close status, while
 * the PayeeView getters expose the field values and session data.
 */
package com.syrovex.digital.payApp.ui.activity.payee;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.wallet.BankDetail;
import com.syrovex.digital.payApp.beneficiary.AccountLookupResponse;
import com.syrovex.digital.payApp.beneficiary.AddBeneficiaryResponse;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryDetails;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryDtoResponse;
import com.syrovex.digital.payApp.beneficiary.TransactionDetailResponse;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryTxnListResponse;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryListResponse;
import com.syrovex.digital.payApp.beneficiary.GetBeneficiaryResponse;
import com.syrovex.digital.payApp.beneficiary.UpdateBeneficiaryResponse;
import com.syrovex.digital.payApp.transfer.BankInfo;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.YesNoFlag;
import com.syrovex.digital.payApp.util.AccountTarget;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.binding.AddPayeeBinding;
import com.syrovex.digital.payApp.request.BillService;
import com.syrovex.digital.payApp.app.listener.PayeeView;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

/**
 * AddPayeeForTransferActivity
 * <p>
 * This activity handles the add new payee flow.
 * <p>
 * Steps:
 * 1. User selects the bank from the bank selection screen
 * 2. Selected bank is shown in the bank field
 * 3. User types the payee account number
 * 4. For HNB accounts, the account lookup is started when the account
 * number field loses focus
 * 5. Received payee account name is shown in the account name field
 * 6. All required fields are entered and Next button is enabled
 * 7. Payee details (account number, name, mobile number, email and bank)
 * are returned back to the previous screen as JSON
 * 8. If mobile number or email is invalid, the Next button stays disabled.
 */
public class AddPayeeForTransferActivity extends BaseActivity implements PayeeView,
        SensitiveParams {
    /**
     * Log label of the form "ClassName: ", printed in onActivityResult and handed to BillService.
     */
    private final String tag = this.getClass().getSimpleName() + ": ";
    /**
     * Set in onCreate and nulled in onDestroy; the delayed lookup in updateBankViews checks for
     * null before touching views.
     */
    AddPayeeBinding binding;

    /**
     * Replaced only by a bank that parses in onBankSelected; while null, getBankName, getBankId
     * and buildBankDetails return null and the Next button stays disabled.
     */
    private BankDetail selectedBank;

    /**
     * Built in onCreate with this activity as its view; updateBankViews starts the account lookup
     * through it.
     */
    private BillService payeeHelper;

    // Account number the pending name lookup belongs to; null when no lookup reply is expected.
    private String lookupAccount;
    // -------------------- BASE OVERRIDES --------------------

    /**
     * Initializes the activity and sets up the layout and views.
     *
     * @param savedInstanceState The activity's previously saved state, if any.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddPayeeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Created before setupViews so that listeners registered there already find it when they
        // fire.
        payeeHelper = new BillService(this, tag);
        setupViews();
    }

    /**
     * Clears the binding and releases view reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 311 is the request code openBankSelection uses; cancelled results and a missing Intent
        // are ignored.
        if (requestCode == 311 && resultCode == RESULT_OK && data != null) {
            String status = data.getStringExtra("ac_st_name");
            String loadActivity = data.getStringExtra("ac_load_activity");
            Logger.log("I", "onActivityResult +++++++++ " + tag);
            Logger.log("I", "requestCode :" + requestCode);
            Logger.log("I", "resultCode  :" + resultCode);
            Logger.log("I", "status  :" + status);
            Logger.log("I", "loadActivity  :" + loadActivity);
            // Only a close status is acted on. If it targets this screen, the returned bank is
            // applied here; any other target is passed on to this screen's caller under the same
            // target name, and this screen finishes.
            if ("ac_close".equalsIgnoreCase(status)) {
                if ("ac_hold_add_new_payee_activity".equalsIgnoreCase(loadActivity)) {
                    String bankListInfo = data.getStringExtra("int_bank_list");
                    // An empty or missing bank extra leaves the current bank and fields unchanged.
                    if (!TextUtils.isEmpty(bankListInfo)) {
                        onBankSelected(bankListInfo);
                    }
                } else {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("ac_st_name", "ac_close");
                    returnIntent.putExtra("ac_load_activity", loadActivity);
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }
            }
        }
    }

    // -------------------- INIT VIEWS --------------------

    /**
     * Sets up UI, listeners and initial button state.
     */
    private void setupViews() {
        binding.navHeader.navBackButton.setOnClickListener(this::onBackClicked);
        binding.navHeader.navMenuRightButton.setVisibility(View.INVISIBLE);
        binding.navHeader.titleText.setText(getString(R.string.add_payees));
        binding.etBankName.setOnClickListener(this::onBankSearchClicked);
        binding.btnNext.setText(getString(R.string.btn_next));
        binding.btnNext.setOnClickListener(this::onNextClicked);
        binding.etAccNo.setOnFocusChangeListener(this::onNameFocusChanged);
        // Losing focus on the account field is what starts the bank-specific handling in
        // updateBankViews.
        binding.etAccNo.setOnFocusChangeListener(this::onAccountFocusChanged);
        try {
            // When the keyboard hides, onKeyboardVisibilityChanged re-runs the Next button check;
            // if registering throws, the exception is logged and the screen carries on without it.
            KeyboardVisibilityEvent.setEventListener(this, this::onKeyboardVisibilityChanged);
        } catch (Exception e) {
            Logger.log("I", "Error correcting amount");
        }
        // Starting layout: the editable account name field is shown, and the lookup spinner, the
        // read-only name label and the nickname row and label are hidden.
        binding.layAccNameLoading.setVisibility(View.GONE);
        binding.tvAccName.setVisibility(View.GONE);
        binding.textInputAccName.setVisibility(View.VISIBLE);
        binding.layNicName.setVisibility(View.GONE);
        binding.tvNicNameLabel.setVisibility(View.GONE);
        addTextWatchers();
        // Next starts disabled; only updateNextButtonState turns it on.
        ButtonStyles.styleButtonDisabled(binding.btnNext, this);
    }

    // -------------------- INPUT HELPERS --------------------

    /**
     * Adds text watchers to required input fields.
     */
    private void addTextWatchers() {
        // All five watchers do the same thing after each change, including programmatic setText
        // calls such as the clearing in onBankSelected and the name set by setPayeeName, so the
        // button state is recomputed after every field change.
        binding.etBankName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButtonState();
            }
        });

        binding.etAccNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButtonState();
            }
        });

        binding.etAccName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButtonState();
            }
        });

        binding.etMobileNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButtonState();
            }
        });

        binding.etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButtonState();
            }
        });
    }

    /**
     * Enables the Next button only when required values are available.
     */
    private void updateNextButtonState() {
        // Disables first and re-enables only when every check passes, so each early return leaves
        // the button disabled. Bank, account number and account name are required, while email and
        // mobile are optional but must pass their validators when present. For example, with bank,
        // account and name filled and both email and mobile empty, Next is enabled.
        ButtonStyles.styleButtonDisabled(binding.btnNext, this);
        // The mobile number is validated as typed, without the "+94" prefix that getMobileNumber
        // adds.
        String mobile = binding.etMobileNum.getText().toString();
        // Checks the selected bank's name, not the bank field's text, which shows the description.
        if (TextUtils.isEmpty(getBankName())) {
            return;
        } else if (TextUtils.isEmpty(getBeneficiaryAccount())) {
            return;
        } else if (TextUtils.isEmpty(getBeneficiaryName())) {
            return;
        } else if (!TextUtils.isEmpty(getEmail()) && !AppUtils.isValidEmail(getEmail())) {
            return;
        } else if (!TextUtils.isEmpty(mobile) && !AppUtils.isValidSriLankanMobile(mobile)) {
            return;
        }
        ButtonStyles.styleLoginButtonEnabled(binding.btnNext, this);
    }


    /**
     * Updates account name view visibility for the selected bank and,
     * for HNB accounts, starts the account name lookup.
     */
    private void updateBankViews() {
        if (selectedBank != null) {
            // Only a bank named HNB, compared case-insensitively, gets a lookup; with an empty
            // account number nothing changes.
            if ("HNB".equalsIgnoreCase(selectedBank.name)) {
                if (!TextUtils.isEmpty(getBeneficiaryAccount())) {
                    // Records which account the lookup is for; onAccountLookup drops a reply whose
                    // account no longer matches the field.
                    lookupAccount = getBeneficiaryAccount();
                    // Runs 500 ms later on this thread's looper; by then the activity may have
                    // been destroyed, hence the binding check.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (binding == null) {
                                return;
                            }
                            // The loading row replaces the name field until onAccountLookup
                            // restores it.
                            binding.layAccNameLoading.setVisibility(View.VISIBLE);
                            binding.tvAccName.setVisibility(View.GONE);
                            binding.textInputAccName.setVisibility(View.GONE);
                            payeeHelper.lookupPayeeAccount();
                        }
                    }, 500);

                }
            } else {
                // For other banks the name is typed by hand, so the editable name field is shown.
                binding.layAccNameLoading.setVisibility(View.GONE);
                binding.tvAccName.setVisibility(View.GONE);
                binding.textInputAccName.setVisibility(View.VISIBLE);
            }
        }

    }

    // -------------------- UI EVENT HANDLERS --------------------

    /**
     * Handles back button click and closes the screen.
     */
    private void onBackClicked(View v) {
        finish();
    }

    /**
     * Handles bank field click and opens the bank selection screen.
     */
    private void onBankSearchClicked(View v) {
        openBankSelection();
    }

    /**
     * Handles Next button click and returns payee details
     * to the calling screen.
     */
    private void onNextClicked(View v) {
        returnPayeeResult();
    }

    /**
     * Focus listener that does nothing; it is replaced right away
     * by onAccountFocusChanged.
     */
    private void onNameFocusChanged(View view, boolean hasFocus) {
    }

    /**
     * Handles focus changes on account-related input fields
     * and updates bank account views when focus is lost.
     */
    private void onAccountFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            updateBankViews();
        }
    }

    /**
     * Handles keyboard visibility changes and updates the
     * Next button state after keyboard is hidden.
     */
    private void onKeyboardVisibilityChanged(boolean isVisible) {
        if (!isVisible) {
            updateNextButtonState();
        }
    }

    // -------------------- NAVIGATION --------------------

    /**
     * Opens the bank selection screen.
     */
    private void openBankSelection() {
        Intent intent = new Intent(this, SelectBankActivity.class);
        intent.putExtra("is_transfer_bank_casa", YesNoFlag.Y.name());
        // The flag extra is set to "Y"; the chosen bank comes back as JSON in "int_bank_list"
        // under request code 311.
        startActivityForResult(intent, 311);
    }


    /**
     * Serializes the payee for the caller: account number, name and email as typed, mobile as
     * "+94" plus the typed digits or null when empty, and bank from buildBankDetails. Gson leaves
     * out null fields by default, so an empty mobile or a missing bank is absent from the JSON.
     * Any exception yields null, which returnPayeeResult still sends.
     */
    private String buildPayeeJson() {
        BeneficiaryDetails payeeObj = new BeneficiaryDetails();
        Gson gson = new Gson();
        String payeeJsonObj = null;
        try {
            payeeObj.accountNumber = getBeneficiaryAccount();
            payeeObj.accountName = getBeneficiaryName();
            payeeObj.mobileNumber = getMobileNumber();
            payeeObj.email = getEmail();
            payeeObj.bank = buildBankDetails();
            payeeJsonObj = gson.toJson(payeeObj);
        } catch (Exception e) {

        }

        return payeeJsonObj;
    }

    /**
     * Null when no bank is selected or its name is null; used only by updateNextButtonState.
     */
    private String getBankName() {
        String bankName = null;
        if (selectedBank != null && selectedBank.name != null) {
            bankName = selectedBank.name;
        }
        return bankName;
    }

    /**
     * Copies the selected bank into the BankInfo shape stored with the payee, with casaActive
     * becoming isCasaActive; null when no bank is selected.
     */
    private BankInfo buildBankDetails() {
        if (selectedBank == null) {
            return null;
        }
        BankInfo bankInfo = new BankInfo();
        try {
            bankInfo.name = selectedBank.name;
            bankInfo.bankId = selectedBank.bankId;
            bankInfo.description = selectedBank.description;
            bankInfo.bankLogoUrl = selectedBank.bankLogoUrl;
            bankInfo.isCasaActive = selectedBank.casaActive;
            bankInfo.bankCode = selectedBank.bankCode;
            bankInfo.hotline = selectedBank.hotline;
            return bankInfo;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns a close status targeted at "ac_hold_add_payee_for_transfer_activity" with the payee
     * JSON under "inten_payee_all_obj", then finishes; that extra is null if serialization failed.
     */
    private void returnPayeeResult() {
        String payeeJson = buildPayeeJson();
        Intent returnIntent = new Intent();
        returnIntent.putExtra("ac_st_name", "ac_close");
        returnIntent.putExtra("ac_load_activity", "ac_hold_add_payee_for_transfer_activity");
        returnIntent.putExtra("inten_payee_all_obj", payeeJson);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    // -------------------- DATA HELPERS --------------------

    /**
     * Sets the payee name received from account lookup API.
     */
    private void setPayeeName(String name) {
        // Filling the name field fires its watcher, so Next may become enabled right after a
        // lookup.
        binding.etAccName.setText(name);
    }


    /**
     * Handles the bank selected from the bank selection screen.
     * Converts JSON into BankDetail object and updates bank views.
     */
    private void onBankSelected(String bankListInfo) {
        Logger.log("I", "Selected bank :" + bankListInfo);
        // Clearing lookupAccount makes any lookup still in flight be ignored. The account number
        // and name are wiped because they belonged to the previous bank.
        lookupAccount = null;
        binding.etAccNo.setText("");
        binding.etAccName.setText("");
        binding.layAccNameLoading.setVisibility(View.GONE);
        binding.tvAccName.setVisibility(View.GONE);
        binding.textInputAccName.setVisibility(View.VISIBLE);
        Gson gson = new Gson();
        // If the JSON parses to null, the previous bank stays selected with its old bank field
        // text, although its account fields were already cleared.
        BankDetail selectedBankLocal = gson.fromJson(bankListInfo, BankDetail.class);
        if (selectedBankLocal != null) {
            selectedBank = selectedBankLocal;
            // The field shows the description; an empty description leaves the previous text in
            // place.
            if (!TextUtils.isEmpty(selectedBank.description)) {
                binding.etBankName.setText(selectedBank.description);
            }
        }
    }

    // -------------------- PAYEE VIEW DATA --------------------

    @Override
    public String getBankId() {
        // Bank id of the selected bank, or null when none is selected.
        String bankCode = null;
        if (selectedBank != null && selectedBank.bankId != null) {
            bankCode = selectedBank.bankId;
        }
        return bankCode;
    }

    @Override
    public String getBeneficiaryAccount() {
        return binding.etAccNo.getText().toString();
    }

    @Override
    public String getPaymentType() {
        // Fixed at OTHER_ACCOUNTS for every payee added here.
        return AccountTarget.OTHER_ACCOUNTS.name();
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getBeneficiaryName() {
        return binding.etAccName.getText().toString();
    }

    @Override
    public void onAccountLookup(AccountLookupResponse result) {
        // Whatever the outcome, the loading row is hidden and the editable name field is shown
        // again.
        dismissDialog();
        binding.layAccNameLoading.setVisibility(View.GONE);
        binding.textInputAccName.setVisibility(View.VISIBLE);
        try {
            String responseMessage = result.response.message;
            String responseCode = result.response.responseCode;
            // On "00" the returned name is applied only if the account field still equals
            // lookupAccount. For example, a lookup for "100" is ignored once the field has changed
            // to "101", and every reply is ignored after a bank change sets lookupAccount to null.
            if ("00".equalsIgnoreCase(responseCode)) {
                if (getBeneficiaryAccount().equals(lookupAccount)) {
                    setPayeeName(result.response.accountName);
                }
            } else {
                // Login error codes send the user to the session timeout screen; other failures
                // show the server's message.
                if (AppUtils.isLoginErrorCode(responseCode)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else {
                    showDialog(getString(R.string.alert), responseMessage);
                }
            }
        } catch (Exception e) {
            // A null result or response, or any other exception, shows the generic error alert.
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }


    @Override
    public String getPinType() {
        return null;
    }

    @Override
    public String getEmail() {
        return binding.etEmail.getText().toString();
    }

    @Override
    public String getMobileNumber() {
        // Prefixes "+94" to the typed digits, so "771234567" becomes "+94771234567"; an empty
        // field gives null.
        String mobileNumberReturn = null;
        String mobileNumber = binding.etMobileNum.getText().toString();
        if (!TextUtils.isEmpty(mobileNumber)) {
            mobileNumberReturn = "+94" + mobileNumber;
        }
        return mobileNumberReturn;
    }

    @Override
    public String getNickName() {
        return null;
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    @Override
    public String getBeneficiaryId() {
        return null;
    }

    /**
     * The remaining PayeeView callbacks are empty because this screen only issues the account
     * lookup.
     */
    @Override
    public void onPayeeListLoaded(BeneficiaryListResponse result) {

    }

    @Override
    public void showPayeeDetails(BeneficiaryDtoResponse result) {

    }

    @Override
    public void onPayeeListRefreshed(BeneficiaryListResponse result) {

    }

    @Override
    public void onPayeeUpdated(UpdateBeneficiaryResponse result) {

    }

    @Override
    public void onAddPayeeResponse(AddBeneficiaryResponse result) {

    }

    @Override
    public void onPayeeRemoved(GetBeneficiaryResponse result) {

    }

    @Override
    public void showPayeeTxnList(BeneficiaryTxnListResponse result) {

    }

    @Override
    public void onPayeeTxnList(BeneficiaryTxnListResponse result) {

    }

    @Override
    public void showPayeeTxnDetail(TransactionDetailResponse result) {

    }

    @Override
    public Context getContext() {
        return this;
    }
}
