/*
 * Collects a mobile reload request (the number to top up and an amount) and hands it on to wallet
 * selection. onCreate keeps the content hidden and asks the presenter for payee types.
 * showReloadRegexList stores their regexes and, through checkProfileSetup, calls setupViews, which
 * builds the form and attaches the listeners. Typed numbers are matched against those regexes to
 * pick a payee type. Next builds pendingRequest and requests the biller detail, and
 * showReloadBillerDetail then opens the wallet screen. The contact picker (request 247) and the
 * package screen (request 248) return through onActivityResult. The request and screen state are
 * shared through the fields.
 */
package com.syrovex.digital.payApp.ui.activity.billerReload;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.BillReloadStep1Binding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DecimalInputWatcher;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.billerpayee.BillDetailListResponse;
import com.syrovex.digital.payApp.billerpayee.BillerDetail;
import com.syrovex.digital.payApp.billerpayee.BillerDetailResponse;
import com.syrovex.digital.payApp.billerpayee.BillerPackage;
import com.syrovex.digital.payApp.billerpayee.BillerPackageListResponse;
import com.syrovex.digital.payApp.billerpayee.MyBiller;
import com.syrovex.digital.payApp.billerpayee.MyBillerPayee;
import com.syrovex.digital.payApp.billerpayee.PayeeType;
import com.syrovex.digital.payApp.billerpayee.PayeeTypeListResponse;
import com.syrovex.digital.payApp.billerpayee.RegexList;
import com.syrovex.digital.payApp.api.payer.Customer;
import com.syrovex.digital.payApp.app.listener.FilterView;
import com.syrovex.digital.payApp.request.HistoryRequest;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.billers.BillerSelectWalletActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.BundleType;
import com.syrovex.digital.payApp.util.YesNoFlag;

import java.util.ArrayList;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public class BillerReloadStep1Activity extends BaseActivity implements FilterView{

    private final String logTag = this.getClass().getSimpleName() + ": ";

    /**
     * Payee types with their number regexes, filled only by a successful showReloadRegexList;
     * empty until then, so number validation has nothing to match.
     */
    private ArrayList<PayeeType> billerRegexes;
    private HistoryRequest presenter;

    private String payeeType;

    private BillReloadStep1Binding binding;
    private Button dataTab, voiceTab;

    /**
     * True once a contact or saved biller fills the form; submitNext then reads the name and
     * number from the selected-contact views instead of the input field.
     */
    private boolean isContactMode = false;
    /**
     * Set only by a result from the picker screen, and kept until the next pick; submitNext
     * honours it only in contact mode.
     */
    private boolean isMyBiller = false;
    private MyBiller myBiller;
    /**
     * Request assembled by submitNext and consumed by openWalletSelection when the biller detail
     * reply succeeds.
     */
    private MyBillerPayee pendingRequest;
    private String contactName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = BillReloadStep1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        presenter = new HistoryRequest(this, logTag);
        billerRegexes = new ArrayList<>();
        // The form stays hidden until setupViews runs, which happens only after the regex list
        // arrives with code "00" and the profile check passes.
        binding.contentLayout.setVisibility(View.GONE);

        presenter.initReloadBiller();


    }

    private void setupViews() {

        binding.contentLayout.setVisibility(View.VISIBLE);

        binding.toolbar.titleText.setText(getString(R.string.biller_reload_title));
        binding.toolbar.navCloseButton.setVisibility(View.GONE);

        voiceTab = binding.voiceTabButton;
        dataTab = binding.dataTabButton;

        // This decimal watcher is attached before resetForm, while the amount watcher from
        // setupListeners is attached after it, so the initial clear skips the currency and Next
        // updates.
        binding.amountInput.addTextChangedListener(new DecimalInputWatcher(binding.amountInput));

        Typeface typeface = Typeface.createFromAsset(getAssets(), "app_font_bold.ttf");
        binding.amountInput.setTypeface(typeface);

        // Runs before setupListeners, so clearing the phone field here does not trigger number
        // validation.
        resetForm();
        setupListeners();
        ButtonStyles.styleButtonDisabled(binding.nextButton, this);
    }

    // style inactive tab
    private void styleInactiveTab(Button button) {
        button.setTextColor(getResources().getColor(R.color.inputGrey));
        button.setTextSize(12);
    }

    private void resetForm() {

        // Switches back to manual entry; submitNext then takes the typed number and contactName,
        // which is reset to an empty string below.
        isContactMode = false;

        binding.numberEntryLayout.setVisibility(View.VISIBLE);
        binding.contactDetailsLayout.setVisibility(View.GONE);

        binding.invalidNumberText.setVisibility(View.GONE);


        binding.contactButton.setVisibility(View.VISIBLE);
        binding.clearNumberButton.setVisibility(View.GONE);

        binding.phoneInput.setText("");
        binding.amountInput.setText("");

        binding.useMyNumberLayout.setVisibility(View.VISIBLE);
        binding.useMyNumberCheckBox.setChecked(false);

        binding.payeeTypeLayout.setVisibility(View.GONE);

        // A null argument matches neither the "" nor the "0.0" branch, so the LKR label and the
        // 57dp left padding are shown even with an empty amount.
        updateCurrencyLabel(null);

        contactName = "";
        ButtonStyles.styleButtonDisabled(binding.nextButton, this);
    }

    private void showBillerDetails() {

        // Hides the typed-number row and the "use my number" option; the contact's name and number
        // are already set by fillFromSelection.
        isContactMode = true;

        binding.numberEntryLayout.setVisibility(View.GONE);
        binding.contactDetailsLayout.setVisibility(View.VISIBLE);

        binding.invalidNumberText.setVisibility(View.GONE);

        binding.contactButton.setVisibility(View.VISIBLE);
        binding.clearNumberButton.setVisibility(View.GONE);

        binding.useMyNumberLayout.setVisibility(View.GONE);

        updateNextState();
    }

    private void formatAmountField() {
        String rawAmount = getAmountText();
        // An empty field or a lone "." is skipped, because neither parses as a double.
        if (rawAmount.length() <= 0 || ".".equalsIgnoreCase(rawAmount)) {
            return;
        }
        double amount = Double.parseDouble(rawAmount);
        // Only positive amounts are rewritten; setText here fires the amount watchers again, which
        // refresh the currency label and the Next state.
        if (amount > 0) {
            String formatted = AppUtils.formatAmount(amount, 2, true);
            binding.amountInput.setText(formatted);
        }
    }


    private boolean validateBillerNumber() {
        // The field holds the number without its leading zero, so one is added before matching;
        // for example "771234567" is tested as "0771234567".
        String number = "0" + getPhoneNumber();
        // The first matching regex sets the payee type and returns. Each regex that fails before
        // it hides the payee type and disables Next, but a later match overwrites that. An empty
        // list changes nothing and returns false.
        for (int i = 0; i < billerRegexes.size(); i++) {
            if (AppUtils.matchesPattern(billerRegexes.get(i).regex, number)) {
                Logger.log("I", "ReloadBiller valid regex");
                binding.payeeTypeLayout.setVisibility(View.VISIBLE);
                binding.invalidNumberText.setVisibility(View.GONE);
                payeeType = billerRegexes.get(i).payeeTypeId;
                binding.payeeTypeText.setText(payeeType);
                updateNextState();
                return true;
            } else {
                Logger.log("I", "ReloadBiller invalid regex");
                // The invalid-number hint is shown only while the field has focus and holds at
                // least 9 trimmed characters, so partial input is not flagged.
                if (binding.phoneInput.isFocused() && binding.phoneInput.getText().toString().trim().length() >= 9) {
                    binding.invalidNumberText.setVisibility(View.VISIBLE);
                } else {
                    binding.invalidNumberText.setVisibility(View.GONE);
                }
                binding.payeeTypeLayout.setVisibility(View.GONE);
                ButtonStyles.styleButtonDisabled(binding.nextButton, this);
            }
        }
        return false;
    }

    private void updateNextState() {
        String amount = binding.amountInput.getText().toString();

        // Only the amount decides the Next state: any non-empty text, even "0", enables it; number
        // checks disable Next separately.
        if (amount == null || amount.length() <= 0) {
            ButtonStyles.styleButtonDisabled(binding.nextButton, this);
        } else {
            ButtonStyles.styleLoginButtonEnabled(binding.nextButton, this);
        }
    }

    private void closeScreen() {
        finish();
    }

    private void openWalletSelection(BillerDetail billerDetail) {


        // Adds the leading zero to the stored number, the same form that validateBillerNumber
        // tests.
        pendingRequest.phoneNumber = "0" + pendingRequest.phoneNumber;
        String logo = billerDetail.serviceProviderLogo;
        if (logo != null) {
            logo = AppUtils.getBillerTypeImageUrl(logo);
        }

        Intent intent = new Intent(this, BillerSelectWalletActivity.class);
        intent.putExtra("biller_amount", pendingRequest.amount);
        intent.putExtra("biller_merchantId", billerDetail.merchantId);
        intent.putExtra("biller_type_logo_url", logo);
        intent.putExtra("biller_pay_alias", pendingRequest.name);

        // Saved billers are sent by their customer payee id with flag N; other numbers go with
        // flag Y, the placeholder id "NA", and the payee type and account number so the next
        // screen has the full payee.
        if (pendingRequest.isMyBiller) {
            intent.putExtra("biller_is_unregistred_biller", YesNoFlag.N.name());
            intent.putExtra("biller_pay_customer_payee_id", pendingRequest.myBillerDetail.customerPayeeId);

        } else {
            intent.putExtra("biller_is_unregistred_biller", YesNoFlag.Y.name());
            intent.putExtra("biller_pay_customer_payee_id", "NA");

            intent.putExtra("biller_pay_save_biller_type_id", pendingRequest.payeeTypeId);
            intent.putExtra("biller_pay_account_no", pendingRequest.phoneNumber);
        }
        intent.putExtra("inten_rb_payment", "Y");

        startActivityForResult(intent, 311);
        // Re-enables Next, which submitNext disabled, so the user can submit again after coming
        // back.
        ButtonStyles.styleLoginButtonEnabled(binding.nextButton, this);
    }

    private void selectDataPlans() {
        styleActiveTab(dataTab);
        styleInactiveTab(voiceTab);
        binding.plansText.setText(getResources().getString(R.string.biller_reload_plans_data));
    }

    private void openStep3() {
        Intent intent = new Intent(this, BillerReloadStep3Activity.class);
        String plansType = binding.plansText.getText().toString();
        String payeeType = binding.payeeTypeText.getText().toString();

        // Any plans text other than the data string, including the layout's initial text, sends
        // VOICE.
        if (plansType.equalsIgnoreCase(getResources().getString(R.string.biller_reload_plans_data))) {
            intent.putExtra("inten_br_packege_type", BundleType.DATA.name());
        }else{
            intent.putExtra("inten_br_packege_type", BundleType.VOICE.name());
        }

        intent.putExtra("inten_br_payee_type_id", payeeType);

        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // The chosen package comes back under request 248, where its amount fills the amount
        // field.
        startActivityForResult(intent, 248);

    }

    private void openContactPicker() {


        // The regex list goes to the picker as Gson JSON, so that screen can check the numbers it
        // offers against the same patterns.
        RegexList regexList = new RegexList();
        regexList.regexList.clear();
        regexList.regexList.addAll(billerRegexes);
        String serializedObject = new Gson().toJson(regexList, RegexList.class);

        Logger.log("I", "ReloadBiller select from contact");
        Intent intent = new Intent(this, BillerReloadStep2Activity.class);
        intent.putExtra("inten_br_regex_list", serializedObject);
        startActivityForResult(intent, 247);

    }

    private void selectVoicePlans() {
        styleActiveTab(voiceTab);
        styleInactiveTab(dataTab);
        binding.plansText.setText(getResources().getString(R.string.biller_reload_plans_voice));

    }

    // style active tab
    private void styleActiveTab(Button button) {
        button.setTextColor(getResources().getColor(R.color.colorPrimary));
        button.setTextSize(18);
    }


    private void setupListeners() {
        binding.toolbar.navBackButton.setOnClickListener(this::onBackClick);
        binding.toolbar.navCloseButton.setOnClickListener(this::onCloseClick);
        // setOnClickListener replaces the listener set on the line above, so onCancelClick handles
        // the close button; both handlers end in closeScreen.
        binding.toolbar.navCloseButton.setOnClickListener(this::onCancelClick);

        binding.amountInput.setOnFocusChangeListener(this::onAmountFocusChanged);

        voiceTab.setOnClickListener(this::onVoiceTabClick);
        dataTab.setOnClickListener(this::onDataTabClick);

        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field is not validated, so the payee type and hint stay as they were
                // until resetForm clears them.
                if (s.toString().length() != 0)
                    validateBillerNumber();
            }
        });


        binding.amountInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // An empty field passes "LKR", not "", so the else branch of updateCurrencyLabel
                // keeps the label. For "0.0", that method clears the field, which re-enters this
                // watcher with empty text, and the outer call then leaves zero padding and no
                // label.
                if (s.toString().length() == 0) {
                    updateCurrencyLabel("LKR");
                } else {
                    updateCurrencyLabel(s.toString());
                }
                updateNextState();
            }
        });

        binding.contactButton.setOnClickListener(this::onContactClick);

        binding.useMyNumberCheckBox.setOnCheckedChangeListener(this::onMyNumberToggled);

        binding.selectedContact.clearAmountButton.setOnClickListener(this::onClearAmountClick);

        binding.clearNumberButton.setOnClickListener(this::onClearNumberClick);

        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                // Hiding the keyboard formats the amount, because losing focus does not always
                // happen when the keyboard closes.
                if (!isOpen) {
                    formatAmountField();
                }
            }
        });

        binding.plansText.setOnClickListener(this::onPlansClick);

        binding.nextButton.setOnClickListener(this::onNextClick);
    }


    private void onAmountFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            formatAmountField();
        }
    }

    private void onBackClick(View v) {
        closeScreen();
    }

    private void onCloseClick(View v) {
        closeScreen();
    }

    private void onCancelClick(View v) {
        closeScreen();
    }

    private void onVoiceTabClick(View v) {
        selectVoicePlans();
    }

    private void onDataTabClick(View v) {
        selectDataPlans();
    }

    private void onContactClick(View v) {
        openContactPicker();
    }

    private void onMyNumberToggled(CompoundButton buttonView, boolean isChecked) {
        String myNumber;
        if (isChecked) {
            Logger.log("I", "ReloadBiller use my number");
            // Drops the first three characters of the registered mobile before filling the field;
            // setText then runs validateBillerNumber through the phone watcher.
            myNumber = AppUtils.getRegMobile(this).substring(3);
            binding.phoneInput.setText(myNumber);
            binding.phoneInput.setEnabled(false);
            binding.contactButton.setVisibility(View.GONE);
            binding.clearNumberButton.setVisibility(View.VISIBLE);
            binding.invalidNumberText.setVisibility(View.GONE);

            // This loop tests the number without the leading zero and does not stop on a match, so
            // the last matching type overwrites the one set by validateBillerNumber.
            for (int i = 0; i < billerRegexes.size(); i++) {
                if (AppUtils.matchesPattern(billerRegexes.get(i).regex, myNumber)) {
                    payeeType = billerRegexes.get(i).payeeTypeId;
                    binding.payeeTypeText.setText(payeeType);
                }
            }
        } else {
            Logger.log("I", "ReloadBiller dont use my number");
            binding.phoneInput.setEnabled(true);
            binding.clearNumberButton.setVisibility(View.GONE);
            binding.contactButton.setVisibility(View.VISIBLE);
            // Unticking clears both fields; the empty phone text skips validation, and the empty
            // amount disables Next through the amount watcher.
            binding.phoneInput.setText("");
            binding.amountInput.setText("");
        }
    }

    private void onClearAmountClick(View v) {
        resetForm();
    }

    private void onClearNumberClick(View v) {
        resetForm();
    }

    private void onPlansClick(View v) {
        openStep3();
    }

    private void onNextClick(View v) {
        submitNext();
    }

    private void checkProfileSetup() {
        // The flag is stored once the user accepts the reload step dialog, so the dialog appears
        // only until then.
        boolean reloadComplete = AppUtils.getBooleanPref(this, "ishared_pref_biller_reload_complete");
        Logger.log("I", "RB profile created state" + reloadComplete);
        if (reloadComplete) {
            setupViews();
        } else {
            DialogFactory.showReloadStepDialog(this, new IntBooleanListener() {
                @Override
                public void onValueChanged(int value, boolean flag) {
                    // Only callback value 0 saves the flag and shows the form; any other value
                    // leaves the content hidden.
                    if (value == 0) {
                        AppUtils.savePrefBoolean(BillerReloadStep1Activity.this, "ishared_pref_biller_reload_complete", true);
                        setupViews();
                    }
                }
            });
        }
    }


    private void submitNext() {
        // Disabled here to block repeat taps while the detail request is pending. It is enabled
        // again by openWalletSelection or by the error paths of showReloadPackages.
        ButtonStyles.styleButtonDisabled(binding.nextButton, this);
        MyBillerPayee tmp = new MyBillerPayee();

        tmp.amount = getAmountText();
        if (isContactMode) {
            // In contact mode the displayed number carries the "+94 " prefix that
            // fillFromSelection added; normalizePhone below is applied to it.
            tmp.name = binding.selectedContact.contactNameText.getText().toString();
            tmp.phoneNumber = binding.selectedContact.phoneText.getText().toString();
            if (isMyBiller) {
                tmp.isMyBiller = true;
                tmp.myBillerDetail = myBiller;
            }
        } else {
            tmp.phoneNumber = getPhoneNumber();
            tmp.name = contactName;
        }

        tmp.payeeTypeId = binding.payeeTypeText.getText().toString();

        // Using the account holder's own number replaces any contact name with the customer's
        // name.
        if (binding.useMyNumberCheckBox.isChecked()) {
            tmp.name = AppUtils.getCustomerName(this);
        }

        tmp.phoneNumber = AppUtils.normalizePhone(tmp.phoneNumber);
        // Kept so showReloadPackages can build the wallet-selection intent once the biller detail arrives.
        pendingRequest = tmp;

        Logger.log("I", "ReloadBiller Next Button data -> "
                + "\nAmount=" + tmp.amount
                + "\nPhoneNumber=" + tmp.phoneNumber
                + "\nPayeeType=" + tmp.payeeTypeId
                + "\nisMyBiller=" + tmp.isMyBiller
                + "\nisMyBillerDetails=" + new Gson().toJson(tmp, MyBillerPayee.class)
                + "\nName=" + tmp.name);
        // The reply comes back through showReloadPackages.
        presenter.fetchReloadBillerDetails(tmp.payeeTypeId);

    }

    /**
     * Exactly one of customer and myBiller is used, chosen by isMyBiller; the other is null when
     * it comes from onActivityResult.
     */
    private void fillFromSelection(Customer customer, MyBiller myBiller, boolean isMyBiller) {

        if (!isMyBiller) {
            // Each value is copied only when non-empty, so a blank field in the selection leaves
            // the previous text on screen.
            if (!TextUtils.isEmpty(customer.firstName)) {
                binding.selectedContact.contactNameText.setText(customer.firstName);
                contactName = customer.firstName;
            }
            if (!TextUtils.isEmpty(customer.phone1)) {
                String normalized = AppUtils.normalizePhone(customer.phone1);
                binding.selectedContact.phoneText.setText("+94 " + normalized);
            }
            if (!TextUtils.isEmpty(customer.payeeTypeId)) {
                binding.payeeTypeText.setText(customer.payeeTypeId);
            }
        }
        else {

            if (!TextUtils.isEmpty(myBiller.payeeAlias)) {
                binding.selectedContact.contactNameText.setText(myBiller.payeeAlias);
                contactName = myBiller.payeeAlias;
            }
            if (!TextUtils.isEmpty(myBiller.payeeAccountNo)) {
                String normalized = AppUtils.normalizePhone(myBiller.payeeAccountNo);
                binding.selectedContact.phoneText.setText("+94 " + normalized);
            }
            if (!TextUtils.isEmpty(myBiller.payeeTypeId)) {
                binding.payeeTypeText.setText(myBiller.payeeTypeId);
            }
            this.myBiller = myBiller;
        }

        showBillerDetails();

        // Forced visible after showBillerDetails because a picked entry carries its payee type,
        // and no regex check runs in contact mode.
        binding.payeeTypeLayout.setVisibility(View.VISIBLE);

    }

    private void updateCurrencyLabel(String amnt) {
        int paddingRight = binding.amountInput.getPaddingRight();

        int paddingTop = binding.amountInput.getPaddingTop();
        int paddingBottom = binding.amountInput.getPaddingBottom();
        Logger.log("I", "AMT ;" + amnt);


        if ("".equalsIgnoreCase(amnt)) {
            binding.amountInput.setPadding(0, paddingTop, paddingRight, paddingBottom);
            binding.currencyText.setText("");
        } else if ("0.0".equalsIgnoreCase(amnt)) {
            binding.amountInput.setText("");
            binding.amountInput.setPadding(0, paddingTop, paddingRight, paddingBottom);
            binding.currencyText.setText("");
        } else {
            float density = getResources().getDisplayMetrics().density;
            // The left padding leaves room for the currency text beside the amount; for example, a
            // density of 2.0 gives 114px, and 1.5 gives 85 after truncation.
            int paddingLeft = (int) (57 * density);
            binding.amountInput.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            binding.currencyText.setText(getString(R.string.lkr));
        }
    }


    @Override
    public String getAuthToken() {
        // Supplies the JWT the presenter uses for its requests.
        return AppUtils.getJwtToken(this);
    }

    @Override
    public void showReloadRegexList(PayeeTypeListResponse responseData) {

        dismissDialog();

        try {
            String errorMessageCode = responseData.response.errorMessageCode;
            String errorMessage = responseData.response.message;
            String responseCode = responseData.response.responseCode;
            ErrorResponse errorResponse = responseData.response.errorResponse;

            if ("00".equalsIgnoreCase(responseCode)) {
                // A "00" reply without a list does nothing, so the form stays hidden.
                if (responseData.response.payeeTypeDtoList != null) {
                    // Clearing first replaces the list, so a repeated reply cannot add duplicate
                    // entries.
                    billerRegexes.clear();
                    billerRegexes.addAll(responseData.response.payeeTypeDtoList);

                    checkProfileSetup();

                }
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(R.string.alert), errorMessage);
            }


        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public String getAppDeviceId() {
        // Returns the registered customer id for this value.
        return  AppUtils.getRegCustomerId(this);
    }


    @Override
    public void showReloadBillerDetail(BillerDetailResponse responseData) {

        dismissDialog();
        try {

            String errorMessageCode = responseData.response.errorMessageCode;
            String errorMessage = responseData.response.message;
            String responseCode = responseData.response.responseCode;
            ErrorResponse errorResponse = responseData.response.errorResponse;

            if ("00".equalsIgnoreCase(responseCode)) {

                BillerDetail detail = responseData.response.billerDetailDto;
                // A "00" reply with no detail leaves Next disabled, since only openWalletSelection
                // re-enables it on this path.
                if (detail != null) {
                    openWalletSelection(detail);
                }

            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
                ButtonStyles.styleLoginButtonEnabled(binding.nextButton, this);
            } else {
                showDialog(getString(R.string.alert), errorMessage);
                ButtonStyles.styleLoginButtonEnabled(binding.nextButton, this);
            }

        } catch (Exception e) {
            Logger.log("I", "Error " + e);

            ButtonStyles.styleLoginButtonEnabled(binding.nextButton, this);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void showReloadPackages(BillerPackageListResponse responseData) {

    }

    @Override
    public void showMyReloadBillers(BillDetailListResponse responseData) {

    }

    @Override
    public void showMoreMyReloadBillers(BillDetailListResponse responseData) {

    }

    public String getAmountText() {
        // The trimmed amount goes through AppUtils.removeCommas before formatAmountField parses it
        // and before submitNext stores it.
        return AppUtils.removeCommas(binding.amountInput.getText().toString().trim());
    }

    public String getPhoneNumber() {
        // Returns the typed digits without the leading zero that callers add.
        return binding.phoneInput.getText().toString().trim();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 247) {
            if (resultCode == RESULT_OK) {
                // A Y flag means a saved biller was picked, and it arrives as MyBiller JSON;
                // otherwise the result is a phone-book contact as Customer JSON.
                String jsonString = data.getStringExtra("inten_rb_is_my_biller");
                if (YesNoFlag.Y.name().equalsIgnoreCase(jsonString)) {
                    isMyBiller = true;
                    String selectedContact = data.getStringExtra("inten_rb_my_biller");
                    MyBiller myBiller = new Gson().fromJson(selectedContact, MyBiller.class);
                    Logger.log("I", "ReloadBiller SelectedMyBiller " + myBiller.payeeAlias + " selected");
                    fillFromSelection(null, myBiller, true);

                } else {
                    isMyBiller = false;
                    String selectedContact = data.getStringExtra("inten_phone_book_selected_contact");
                    Customer contact = new Gson().fromJson(selectedContact, Customer.class);
                    Logger.log("I", "ReloadBiller SelectedContactName " + contact.firstName + " selected");
                    fillFromSelection(contact, null, false);
                }

            }if (resultCode == RESULT_CANCELED) {
                Logger.log("I", "ReloadBiller SelectedContactName not  selected");

            }

        } else if (requestCode == 248) {
            if (resultCode == RESULT_OK) {
                String selectedContact = data.getStringExtra("inten_bt_selected_pack");
                BillerPackage packageDetail = new Gson().fromJson(selectedContact, BillerPackage.class);
                Logger.log("I", "ReloadBiller SelectedPackName " + packageDetail.name + " selected");
                // Setting the package amount fires the amount watchers, which update the currency
                // label and enable Next.
                binding.amountInput.setText(packageDetail.amount);
            }

            if (resultCode == RESULT_CANCELED) {
                Logger.log("I", "ReloadBiller SelectedContactName not  selected");
            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
