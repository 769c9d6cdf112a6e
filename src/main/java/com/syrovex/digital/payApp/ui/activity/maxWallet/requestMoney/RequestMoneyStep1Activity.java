/*
 * Collects a recipient mobile number, a reference and an amount for a money request, checks the
 * amount against per-transaction limits, and hands off to step 2. On create it fetches the request
 * settings, which supply the min and max limits and the account detail, and the NEXT button is
 * enabled only while the number, the reference and a valid amount are all present. NEXT looks up
 * the wallet for "+94" plus the typed number, a confirmation dialog then starts the request, and a
 * successful reply opens RequestMoneyStep2Activity with the account detail and the created request
 * as JSON. The contact-book path syncs device contacts and opens a contact list whose pick fills
 * the number field. When step 2 returns, the form is either cleared or the target name and
 * activity are passed back to this screen's caller.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.requestMoney;

import static android.Manifest.permission.READ_CONTACTS;
import com.google.android.material.snackbar.Snackbar;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.payer.Customer;
import com.syrovex.digital.payApp.api.fundtransfer.DlRequestFundResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestAcceptResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestActionResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestDetailResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestPinResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestSetting;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestSettingResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferDetailResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferDetailResponse2;
import com.syrovex.digital.payApp.api.fundtransfer.ReceivedFundRequest;
import com.syrovex.digital.payApp.api.fundtransfer.RequestFundListResponse;
import com.syrovex.digital.payApp.api.fundtransfer.TransferResponse;
import com.syrovex.digital.payApp.api.profile.AccountDetail;
import com.syrovex.digital.payApp.api.profile.CustomerWalletInfoResponse;
import com.syrovex.digital.payApp.api.profile.FriendListResponse;
import com.syrovex.digital.payApp.binding.RmStep1Binding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DecimalInputWatcher;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.DetailView;
import com.syrovex.digital.payApp.app.listener.TaskView;
import com.syrovex.digital.payApp.request.TransactionRequest;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.maxWallet.sendMoney.SendMoneySoloContactListActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.ContactBookUploader;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.List;

/**
 * Step 1 of the Request Money flow.
 * Collects: mobile number, reference and amount.
 * Results are passed back to the caller via setResult().
 */
public class RequestMoneyStep1Activity extends BaseActivity implements TaskView, DetailView, SensitiveParams {

    private RmStep1Binding binding;

    private Button nextButton;
    private TextView errorText;

    private TextView titleView;

    private ImageButton closeButton;
    private EditText mobileInput;

    private ImageView contactBookButton;
    private TextView currencyLabel;
    /**
     * Issues every server call from this screen; it is built with this activity as its callback
     * target and the class log tag.
     */
    private TransactionRequest transactionRequest;
    /**
     * Set only by a successful settings response with a non-null account detail;
     * getPaymentOptionId and openStep2 read it afterwards.
     */
    private AccountDetail accountDetail;
    /**
     * Shared by TransactionRequest and ContactBookUploader so their log lines carry this class's
     * simple name.
     */
    private final String logTag = getClass().getSimpleName() + ": ";

    // Limits fetched from API, shown in tv_amount_min_max
    private double minAmount = -1;
    /**
     * -1 in either limit means unset, and isAmountValid then skips that bound; applyLimits sets
     * both back to -1 when the settings carry no limit data.
     */
    private double maxAmount = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RmStep1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must be created before initViews, because initViews ends in loadProfile, which calls
        // into this request object.
        transactionRequest = new TransactionRequest(this, logTag);
        initViews();
    }

    private void initViews() {

        closeButton = binding.navHeader.navCloseButton;
        titleView = binding.navHeader.titleText;
        titleView.setText(getString(R.string.request_money_steps_title));
        // Only the back button closes this step; the close button stays hidden.
        closeButton.setVisibility(View.GONE);

        binding.tvAmountMinMax.setText("");

        errorText = binding.textinputError;
        mobileInput = binding.etMobileNum;
        nextButton = binding.btnNext;
        contactBookButton = binding.ivGetContactBook;
        errorText.setVisibility(View.GONE);
        // NEXT starts disabled; the text watchers added in setListeners decide when it is enabled.
        ButtonStyles.styleButtonDisabled(nextButton, RequestMoneyStep1Activity.this);

        currencyLabel = binding.tvEtAmtLkr;

        // field-level validation listeners
        setListeners();

        // fetch request money settings
        loadProfile();

    }

    /**
     * Without a connection the error dialog closes the screen on OK, so the form is never used
     * without settings; otherwise the settings reply is expected in onFundRequestSettings.
     */
    private void loadProfile(){
        if(!isConnected()){
            showError(getString(R.string.msg_please_check_internet_connection));

        }else{
            transactionRequest.getFundRequestSettings();
        }

    }

    /**
     * Fills the number field from a picked customer. An empty field is filled directly, a
     * different number is replaced only after the user confirms in a dialog, and the same number
     * (compared case-insensitively) changes nothing.
     */
    public void onFriendSelected(Customer customer) {  // called when a friend is picked from the contact list
        String currentNumber = getMobileNumber();
        String mobileNumber = stripCountryCode(customer.phone1);
        // A customer without a usable phone leaves the field untouched.
        if (mobileNumber == null) return;

        if (currentNumber.length() == 0) {
            mobileInput.setText(mobileNumber);

        } else if (!currentNumber.equalsIgnoreCase(mobileNumber)) {

            // The dialog shows the number with the "+94" prefix, while the field itself keeps the
            // number without it.
            DialogFactory.showPoiReplaceNumber(this, "+94" + mobileNumber,
                    (int rsnCode, boolean isNumberPadKey) -> RequestMoneyStep1Activity.this.onSetNumberResult(mobileNumber,rsnCode,isNumberPadKey));
        }
    }

    /**
     * Only result code 0 from the replace dialog writes the new number; any other code keeps the
     * current one.
     */
    private void onSetNumberResult(String mobileNumber, int rsnCode,boolean iconNumberPadKey){
        if (rsnCode == 0) {
            mobileInput.setText(mobileNumber);
        }
    }

    /**
     * Returns the number without its first three characters only when it starts with "+" and is
     * exactly 12 characters long, so a 12-character "+..." value yields the remaining nine
     * characters. Any other non-empty value is returned unchanged, and null or empty input gives
     * null.
     */
    private String stripCountryCode(String phoneNumber) {
        if (phoneNumber == null) return null;

        if (phoneNumber.startsWith("+") && phoneNumber.length() == 12) {
            return phoneNumber.substring(3);
        }
        if (phoneNumber.length() > 0) {
            return phoneNumber;
        }
        return null;
    }

    private void closeScreen(){
        finish();
    }

    private void setListeners() {

        // close (back) button
        binding.navHeader.navBackButton.setOnClickListener(this::onBackClick);

        // amount field - decimal input
        binding.etAmount.addTextChangedListener(new DecimalInputWatcher(binding.etAmount));
        // The bold font is loaded from the app assets on each call to setListeners.
        Typeface fontBold = Typeface.createFromAsset(getAssets(), "app_font_bold.ttf");
        binding.etAmount.setTypeface(fontBold);

        nextButton.setOnClickListener(this::onNextClick);
        contactBookButton.setOnClickListener(this::onContactBookClick);

        // Add listener to update button state when amount changes
        binding.etAmount.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // onAmountTextChanged already refreshes the button and then the padding; the
                // second refresh runs after the padding change, which may itself have cleared the
                // text.
                onAmountTextChanged(s.toString());
                updateNextButton();
            }
        });

        // Add listener to update button state when ref changes
        binding.etRef.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                updateNextButton();
            }
        });

        // Format amount on focus lost
        binding.etAmount.setOnFocusChangeListener(this::onAmountFocusChanged);

        // Add listener to update button state when mobile number changes
        binding.etMobileNum.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                updateNextButton();
            }
        });
    }

    private void onBackClick(View view){
        closeScreen();
    }

    /**
     * The typed number is sent with "+94" in front; the reply is handled in
     * onMobileNumberValidated.
     */
    private void onNextClick(View view){
        // look up the customer by mobile number
        String mobileNumber = "+94" + getMobileNumber();
        transactionRequest.getCustomerWalletInfo(mobileNumber);
    }

    private void onContactBookClick(View view){
        openContactBook();
    }

    private void onAmountFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            formatAmount();
        }
    }

    // format the amount field to proper currency format on focus lost
    private void formatAmount() {
        // getAmount strips commas, so a value formatted earlier, such as "1,250.00", parses again
        // as 1250.00.
        String amountStr = getAmount();
        // A lone "." is skipped because Double.parseDouble cannot parse it.
        if (amountStr.length() > 0 && !".".equalsIgnoreCase(amountStr)) {
            double amount = Double.parseDouble(amountStr);
            if (amount > 0) {
                String formattedAmount = AppUtils.formatAmount(amount, 2, true);
                // Setting the text fires the amount watchers, so the NEXT button and the currency
                // padding are re-evaluated with the formatted value.
                binding.etAmount.setText(formattedAmount);
            }
        }
    }

    // enable the NEXT button only when user entered valid values
    private void updateNextButton(){

        // Checks run in the order number, amount, reference, and the first empty or invalid field
        // leaves the button disabled.
        String mobileNumber = getMobileNumber();
        String reference = getReference();

        if (mobileNumber.length() == 0) {
            ButtonStyles.styleButtonDisabled(nextButton, this);
            return;
        }
        if (!isAmountValid()) {
            ButtonStyles.styleButtonDisabled(nextButton, this);
            return;
        }
        if(reference.length() == 0){
            ButtonStyles.styleButtonDisabled(nextButton, this);
            return;
        }
        ButtonStyles.styleLoginButtonEnabled(nextButton, this);
    }


    /**
     * Empty text is always invalid. Once a limit is known, the amount must lie inside it: with min
     * 100 and max 5000, "50" fails, "100" and "5000" pass, and "5000.01" fails. With only a max
     * known, the amount must also be above zero.
     */
    private boolean isAmountValid(){
        String amountStr = getAmount();
        if (amountStr.length() == 0) return false;
        if (minAmount == -1 && maxAmount == -1) {
            return true;  // limits not yet fetched - allow through
        }
        // Only reached when at least one limit is set, so parseDouble below is never given a lone
        // ".".
        if (".".equals(amountStr)) return false;
        // Validate against API limits
        double amount = Double.parseDouble(amountStr);
        return (minAmount == -1 ? amount > 0 : amount >= minAmount)
                && (maxAmount == -1 || amount <= maxAmount);
    }

    /**
     * Runs from the amount watcher on each edit, refreshing the button first and then the label
     * and padding.
     */
    public void onAmountTextChanged(CharSequence charSequence) {

        // update the NEXT button
        updateNextButton();

        // update etAmount padding and Lkr
        String amount = charSequence.toString();
        updateAmountPadding(amount);
    }

    /**
     * With READ_CONTACTS already granted the contacts load at once; otherwise the permission
     * result arrives in onRequestPermissionsResult.
     */
    public void openContactBook() {
        if (hasContactsPermission()) {
            loadContactBook();
        } else {
            requestContactsPermission();
        }
    }

    public boolean hasContactsPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(), READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestContactsPermission() {
        // 303 is the request code matched in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{READ_CONTACTS}, 303);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is read, since just READ_CONTACTS is requested under this
        // code.
        if (requestCode == 303) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadContactBook();
            } else {
                // A denied permission only shows a snackbar; the form stays usable with a typed
                // number.
                showSnackbar(getString(R.string.error_device_id_permission), Snackbar.LENGTH_LONG);
            }
        }
    }

    /**
     * Syncs device contacts through ContactBookUploader; the friend list that comes back through
     * onFriendListLoaded opens the contact picker.
     */
    public void loadContactBook() {
        // sync the device contacts
        ContactBookUploader contactBookUploader = new ContactBookUploader(this, this, logTag, true);
        contactBookUploader.syncContacts();
        // Runs right after syncContacts is started, not when the sync finishes.
        hideProgress();
    }

    /**
     * Keeps the currency label and the amount's left padding in step with the text: empty text
     * gets no padding and no label, and any other text shows the label and moves the text right.
     */
    private void updateAmountPadding(String amount) {
        int paddingRight = binding.etAmount.getPaddingRight();
        int paddingTop = binding.etAmount.getPaddingTop();
        int paddingBottom = binding.etAmount.getPaddingBottom();
        Logger.log("I", "AMT ;"+amount);
        if("".equalsIgnoreCase(amount)) {
            binding.etAmount.setPadding(0, paddingTop, paddingRight, paddingBottom);
            currencyLabel.setText("");

        }else if("0.0".equalsIgnoreCase(amount)) {
            // Clearing the text here fires the watchers again, and that second pass takes the
            // empty-text branch above.
            binding.etAmount.setText("");
            binding.etAmount.setPadding(0, paddingTop, paddingRight, paddingBottom);
            currencyLabel.setText("");

        } else {
            // Convert dp to pixels
           int paddingInPixels = (int) (55 * getResources().getDisplayMetrics().density);
            // At 55dp the left padding is 110 pixels on a display with density 2.0, or 165 pixels
            // at density 3.0.
            binding.etAmount.setPadding(paddingInPixels, paddingTop, paddingRight, paddingBottom);
            currencyLabel.setText(getString(R.string.lkr));
        }

    }

    @Override
    public String getPaymentOptionId() {
        // Depends on onFundRequestSettings having stored the account detail, which it does only on a successful
        // settings response.
        return accountDetail.paymentOptionId;
    }
    /**
     * The page, PIN-type and PIN getters return null because this step requests none of them.
     */
    @Override
    public String getPageStart() {
        return null;
    }

    /**
     * Callbacks from the shared listener interfaces that this step does not use are left empty.
     */
    @Override
    public void onFundTransferDetail(FundTransferDetailResponse response) {

    }

    @Override
    public String getPinType() {
        return null;
    }

    @Override
    public String getPageEnd() {
        return null;
    }


    /**
     * Trimmed, so spaces alone count as empty and keep NEXT disabled.
     */
    public String getMobileNumber() {
        return binding.etMobileNum.getText().toString().trim();
    }

    @Override
    public String getReference() {
        return binding.etRef.getText().toString().trim();
    }


    /**
     * Commas are removed so the text formatted by formatAmount can still be parsed as a number.
     */
    @Override
    public String getAmount() {
        return AppUtils.removeCommas(binding.etAmount.getText().toString().trim());
    }

    @Override
    public void onFundRequestPaid(TransferResponse transferResponse) {

    }

    /**
     * Handles the settings fetched on create. Any exception while reading the response, including
     * a NumberFormatException from applyLimits, shows the generic error, and that dialog closes
     * the screen.
     */
    @Override
    public void onFundRequestSettings(FundRequestSettingResponse fundRequestSettingResponse) {
        dismissDialog();
        try {
            String status = fundRequestSettingResponse.response.status;
            String message = fundRequestSettingResponse.response.message;
            String responseCode = fundRequestSettingResponse.response.responseCode;

            // The settings reply is judged by its status text, not its response code.
            if ("success".equalsIgnoreCase(status)) {
                FundRequestSetting data = fundRequestSettingResponse.response.requestFundSetting;
                applyLimits(data);
                // Re-checks the form because the user may already have typed an amount that the
                // new limits now reject.
                updateNextButton();

                // Limits are applied before this check, so they stay in effect even when the
                // missing account detail closes the screen.
                AccountDetail accountDetail = fundRequestSettingResponse.response.accountDetail;
                if(accountDetail == null){
                    showError(getString(R.string.cannot_proceed));
                    return;
                }
                this.accountDetail =accountDetail;

            } else {
                // A login error code sends the user to the session timeout screen; every other
                // failure uses showError, which closes this screen.
                if (AppUtils.isLoginErrorCode(responseCode)) {
                    // navigate to session time out
                    AppUtils.openSessionTimeOutScreen(this, null);

                } else {
                    showError(message);
                }
            }
        } catch (Exception ex) {
           // A missing response body ends up here too, since reading its fields throws.
           showError(getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onFundRequestRejected(FundTransferDetailResponse2 fundTransferDetailResponse2) {

    }

    @Override
    public void onFundRequestDeleted(FundRequestActionResponse fundRequestActionResponse, int i) {

    }

    /**
     * Handles the reply to initRequestMoney started from onConfirmNumberResult.
     */
    @Override
    public void onFundRequestInitiated(DlRequestFundResponse dlRequestFundResponse) {
        dismissDialog();
        try {
            String status = dlRequestFundResponse.response.status;
            String message = dlRequestFundResponse.response.message;
            String responseCode = dlRequestFundResponse.response.responseCode;
            ErrorResponse errorResponse = dlRequestFundResponse.response.errorResponse;


            // Only "00" counts as success here. The settings response in onFundRequestSettings is judged by its
            // status text instead.
            if ("00".equalsIgnoreCase(responseCode)) {

                ReceivedFundRequest receivedFundRequest =  dlRequestFundResponse.response.fundRequestDto;
                // The created request goes on to step 2 together with the account detail stored
                // from the settings.
                openStep2(receivedFundRequest);

            } else {
                if (AppUtils.isLoginErrorCode(responseCode)) {
                    // navigate to session time out
                    AppUtils.openSessionTimeOutScreen(this, null);

                } else {
                    // Unlike the settings failures, these errors go through showDialog rather than
                    // showError.
                    showDialog(getString(R.string.alert), message);
                }
            }
        } catch (Exception ex) {
            Logger.log("I","Error "+ ex);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onFundRequestCancelled(FundRequestAcceptResponse fundRequestAcceptResponse) {

    }

    @Override
    public void showSentRequestsPage(RequestFundListResponse requestFundListResponse, String l) {

    }

    @Override
    public void showReceivedRequests(RequestFundListResponse requestFundListResponse) {

    }

    /**
     * The registered customer id and the JWT token are read from AppUtils on each call.
     */
    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    @Override
    public String getPin() {
        return null;
    }

    @Override
    public String getAuthToken() {
        return  AppUtils.getJwtToken(this);
    }

    /**
     * Handles the wallet lookup started by NEXT. A found customer goes on to the confirmation
     * dialog, and a "00" reply without a customer is reported as invalid.
     */
    @Override
    public void onMobileNumberValidated(CustomerWalletInfoResponse customerWalletInfoResponse) {
        dismissDialog();
        try {
            String status = customerWalletInfoResponse.response.status;
            String message = customerWalletInfoResponse.response.message;
            String responseCode = customerWalletInfoResponse.response.responseCode;
            ErrorResponse errorResponse = customerWalletInfoResponse.response.errorResponse;

            if ("00".equalsIgnoreCase(responseCode)) {

                Customer customer = customerWalletInfoResponse.response.customer;
                if(customer != null){
                    confirmCustomer(customer);
                }else{
                    showDialog(getString(R.string.alert), "Invalid customer");
                }

            }else if("13115".equalsIgnoreCase(responseCode)){
                // Codes 13115 and 13116 show the server message under different titles and move
                // focus back to the number so it can be corrected.
                DialogFactory.showWarningDialog(this, message, getString(R.string.str_sorry));
                binding.etMobileNum.requestFocus();

            }else if("13116".equalsIgnoreCase(responseCode)){
                DialogFactory.showWarningDialog(this, message,  getString(R.string.string_oops));
                binding.etMobileNum.requestFocus();

            }else if("13121".equalsIgnoreCase(responseCode)){
                // Code 13121 shows the message but leaves focus where it is.
                DialogFactory.showWarningDialog(this, message,  getString(R.string.alert));

            }else {
                // Any other code is a session timeout if AppUtils treats it as a login error, and
                // otherwise a dialog with the server message.
                if (AppUtils.isLoginErrorCode(responseCode)) {
                    // navigate to session time out
                    AppUtils.openSessionTimeOutScreen(this, null);

                } else {
                    showDialog(getString(R.string.alert), message);
                }
            }
        } catch (Exception ex) {
            Logger.log("I","Error "+ ex);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /**
     * Logs each registered friend's name and phone, then opens the contact list with the whole
     * response.
     */
    @Override
    public void onFriendListLoaded(FriendListResponse response) {

        List<Customer> soloRegisteredFriends = response.soloFriendList;
        Logger.log("I","SoloRegisteredFriends -------------START--------------\n\n");
        for (int i=0;i<soloRegisteredFriends.size();i++) {
            Logger.log("I","SoloRegisteredFriends Name-"+soloRegisteredFriends.get(i).firstName+ " phone-"+ soloRegisteredFriends.get(i).phone1);
        }
        Logger.log("I","SoloRegisteredFriends -------------END--------------\n\n");
        dismissDialog();
        openSoloContactList(response);
    }

    public void openSoloContactList(FriendListResponse response) {
        Intent intent = new Intent(RequestMoneyStep1Activity.this, SendMoneySoloContactListActivity.class);
        // The full friend-list response travels as JSON; the picked customer returns under request
        // code 245.
        intent.putExtra("send_money_solo_reg_list_data", new Gson().toJson(response, FriendListResponse.class));
        startActivityForResult(intent, 245);
    }


    /**
     * Shows the customer's phone1 for confirmation; the answer is handled in
     * onConfirmNumberResult.
     */
    private void confirmCustomer(Customer customer){
        DialogFactory.showConfirmNumberDialog(this, customer.phone1,
                (int rsnCode, boolean isNumberPadKey) -> RequestMoneyStep1Activity.this.onConfirmNumberResult(customer,rsnCode,isNumberPadKey));
    }


    private void onConfirmNumberResult(Customer customer, int rsnCode, boolean isNumberPadKey) {
        // Code 0 starts the request for the confirmed customer, and the reply arrives in onFundRequestInitiated.
        // Code 7 clears the form. Other codes keep the form for editing.
        if(rsnCode == 0){
            transactionRequest.initRequestMoney(customer.customerId);
        }else if(7 == rsnCode) {
            clearForm();
        }
    }

    // clear the form and focus the mobile number
    private void clearForm() {
        // Each setText fires the watchers, so the empty fields also disable NEXT.
        binding.etMobileNum.setText("");
        binding.etRef.setText("");
        binding.etAmount.setText("");
        binding.etMobileNum.requestFocus();
        // Resets the amount's left padding and clears the currency label.
        updateAmountPadding("");
    }

    /**
     * Passes the account detail and the created request as JSON; the result comes back under
     * request code 311.
     */
    private void openStep2(ReceivedFundRequest receivedFundRequest){
        Intent intent = new Intent(this, RequestMoneyStep2Activity.class);
        intent.putExtra("intent_account_details_obj", new Gson().toJson(accountDetail));
        intent.putExtra("intent_request_money_init_obj", new Gson().toJson(receivedFundRequest));
        startActivityForResult(intent, 311);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 245 is the contact list opened from openSoloContactList.
        if (requestCode == 245) {
           // this is call after user select a contact form address book
            if(resultCode == RESULT_OK) {
                // Request 245 is the contact list opened from onFriendListLoaded. Its pick comes back as a
                // JSON Customer and goes through the same path as a manual selection.
                String resultObject = data.getStringExtra("send_money_solo_friend_str");
                Customer s = new Gson().fromJson(resultObject, Customer.class);
                onFriendSelected(s);
            }

        } else if (requestCode == 311  && resultCode == RESULT_OK && data != null) {
            // request money submitted
            String accountName = data.getStringExtra("ac_st_name");
            // "ac_load_activity" names where the flow should go next after step 2.
            String accountToLoad = data.getStringExtra("ac_load_activity");

            // This value keeps the user on step 1 to start another request.
            if("ac_hold_rm_init_activity".equalsIgnoreCase(accountToLoad)) {
                // stay on this screen with a cleared form
                clearForm();
            }else {// move to the activity which should load
                // Any other target is handed to this screen's caller with RESULT_OK, and then this
                // screen closes.
                Intent accountStatementIntent = new Intent();
                accountStatementIntent.putExtra("ac_st_name", accountName);
                accountStatementIntent.putExtra("ac_load_activity", accountToLoad);
                setResult(RESULT_OK, accountStatementIntent);
                finish();
            }
        }
    }

    @Override
    public void stopRefreshing() {

    }

    @Override
    public void showSentRequests(RequestFundListResponse requestFundListResponse) {

    }

    @Override
    public void onFundRequestSent(FundRequestPinResponse fundRequestPinResponse) {

    }

    @Override
    public void onFundRequestDetail(FundRequestDetailResponse fundRequestDetailResponse, String s) {

    }

    @Override
    public void showReceivedRequestsPage(RequestFundListResponse requestFundListResponse, String s) {

    }

    /**
     * Returns this activity so callers through the listener interfaces can use it as their
     * context.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Whatever the dialog reports back, pressing OK closes the screen, so each error shown here
     * ends this step.
     */
    private void showError(String error) {
        DialogFactory.showGenericDialog(this, getString(R.string.alert),
                error, getString(R.string.btn_ok), new IntBooleanListener() {
                    @Override
                    public void onValueChanged(int i, boolean b) {
                        closeScreen();
                    }
                });
    }

    // apply limits from fetched settings
    private void applyLimits(FundRequestSetting data) {
        // Each limit is parsed only when present; an absent one keeps its earlier value. The label
        // depends on which limits came back: both give pay_on_id_limit with min and max formatted,
        // for example 100 and 50000, only one gives the min or max variant, and neither leaves the
        // label empty.
        String limitsText = "";
        if(data != null) {
            if (data.minTransferLimitPerTrx != null) {
                // A value that is not numeric throws NumberFormatException, which
                // onFundRequestSettings catches and reports as an unknown error.
                minAmount = Double.parseDouble(data.minTransferLimitPerTrx);
            }
            if (data.maxTransferLimitPerTrx != null) {
                maxAmount = Double.parseDouble(data.maxTransferLimitPerTrx);
            }
            if (data.minTransferLimitPerTrx != null && data.maxTransferLimitPerTrx != null) {
                limitsText = String.format(getString(R.string.pay_on_id_limit),
                        AppUtils.formatAmount(minAmount, 2, true),
                        AppUtils.formatAmount(maxAmount, 2, true));
            } else if (data.minTransferLimitPerTrx != null) {
                limitsText = String.format(getString(R.string.pay_on_id_limit_min),
                        AppUtils.formatAmount(minAmount, 2, true));
            } else if (data.maxTransferLimitPerTrx != null) {
                limitsText = String.format(getString(R.string.pay_on_id_limit_max),
                        AppUtils.formatAmount(maxAmount, 2, true));
            }


            binding.tvAmountMinMax.setText(limitsText);
        }else {
            // With no settings data both limits go back to unset, so isAmountValid accepts any
            // non-empty amount.
            minAmount = -1;
            maxAmount = -1;
            binding.tvAmountMinMax.setText("");
        }
    }

}
