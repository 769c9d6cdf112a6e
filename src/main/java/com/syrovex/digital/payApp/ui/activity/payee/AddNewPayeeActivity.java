/*
 * Collects the details of a new payee (bank, account number, account holder name, nickname, mobile
 * number and email) and passes them on to a PIN screen. The bank is picked in SelectBankActivity,
 * and the returned JSON reaches onBankSelected through onActivityResult. When the account field
 * loses focus and one particular bank is selected, a delayed lookup through BillService fills the
 * account name in onAccountLookup. For other banks the name is typed by hand. Each text change and
 * each keyboard close reruns validateForm, which enables Add only when the required fields are
 * filled and the optional ones are valid.
 */
package com.syrovex.digital.payApp.ui.activity.payee;

import android.app.Activity;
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
import com.syrovex.digital.payApp.beneficiary.BeneficiaryDtoResponse;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryInput;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryListResponse;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryTxnListResponse;
import com.syrovex.digital.payApp.beneficiary.GetBeneficiaryResponse;
import com.syrovex.digital.payApp.beneficiary.TransactionDetailResponse;
import com.syrovex.digital.payApp.beneficiary.UpdateBeneficiaryResponse;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.util.AccountTarget;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.binding.AddPayeeBinding;
import com.syrovex.digital.payApp.request.BillService;
import com.syrovex.digital.payApp.app.listener.PayeeView;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

/**
 * Implements PayeeView so BillService can read the form through the getters below. Of its
 * callbacks, only onAccountLookup has a body here.
 */
public class AddNewPayeeActivity extends BaseActivity implements PayeeView, SensitiveParams {
    private final String logTag = getClass().getSimpleName() + ": ";

    /**
     * Created in onCreate with this activity as its view. Used only for the account lookup.
     */
    private BillService payeeHelper;
    /**
     * Null until a bank is chosen, so getBankCode and getBankId return null before that.
     */
    private BankDetail bankInfo;

    AddPayeeBinding binding;

    /**
     * The button is disabled first, so every early return leaves it disabled. For example, with a
     * bank and account "123" but an empty name, it stays off. With all required fields filled and
     * email and mobile left empty, it turns on, because those two are optional. The nickname is
     * never checked.
     */
    private void validateForm() {
        ButtonStyles.styleButtonDisabled(binding.btnNext, this);

        String contactNumber = binding.etMobileNum.getText().toString();

        if (TextUtils.isEmpty(getBankCode())) {
            return;
        }

        if (TextUtils.isEmpty(getBeneficiaryAccount())) {
            return;
        }

        if (TextUtils.isEmpty(getBeneficiaryName())) {
            return;
        }

        if (!TextUtils.isEmpty(getEmail()) && !AppUtils.isValidEmail(getEmail())) {
            return;
        }

        // The mobile number is checked as typed, without a prefix. getMobileNumber adds "+94" only
        // when building the request.
        if (!TextUtils.isEmpty(contactNumber) && !AppUtils.isValidSriLankanMobile(contactNumber)) {
            return;
        }

        ButtonStyles.styleLoginButtonEnabled(binding.btnNext, this);
    }

    /**
     * Decides whether the account name comes from a lookup or from manual input. It does nothing
     * until a bank is chosen.
     */
    private void checkBankSelection() {
        if (bankInfo != null) {
            // Only this one bank name, compared ignoring case, triggers a lookup, and only when an
            // account number has been entered.
            if ("HNB".equalsIgnoreCase(bankInfo.name)) {
                if (!TextUtils.isEmpty(getBeneficiaryAccount())) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // The 500 ms delay can outlast the activity, so a destroyed screen,
                            // whose binding is null, is skipped.
                            if (binding == null) {
                                return;
                            }
                            binding.layAccNameLoading.setVisibility(View.VISIBLE);
                            binding.tvAccName.setVisibility(View.GONE);
                            binding.textInputAccName.setVisibility(View.GONE);
                            // Shows the loading row and hides the name input until onAccountLookup
                            // handles the response.
                            payeeHelper.lookupPayeeAccount();
                        }
                    }, 500);
                }
            } else {
                // For any other bank, the name input is shown for manual entry.
                binding.layAccNameLoading.setVisibility(View.GONE);
                binding.tvAccName.setVisibility(View.GONE);
                binding.textInputAccName.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns the bank's name, not a separate code. validateForm uses it only to check that a bank
     * has been chosen.
     */
    private String getBankCode() {
        if (bankInfo != null) {
            if (bankInfo.name != null) {
                return bankInfo.name;
            }
        }
        return null;
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onBankSelectClick(View v) {
        openBankSelection();
    }

    private void onAddClick(View v) {
        openAddPinActivity();
    }

    private void onAccountFocusChanged(View v, boolean hasFocus) {
        // Losing focus, not each keystroke, starts the lookup check, so one lookup runs per
        // finished account entry.
        if (!hasFocus) {
            checkBankSelection();
        }
    }

    private void onNameFocusChanged(View v, boolean hasFocus) {

    }

    private void onKeyboardVisibilityChanged(boolean isOpen) {
        // Closing the keyboard revalidates the form in addition to the per-field text watchers.
        if (!isOpen) {
            validateForm();
        }
    }

    private void openBankSelection() {
        Intent intent = new Intent(AddNewPayeeActivity.this, SelectBankActivity.class);
        // Shares request code 311 with the PIN screen. onActivityResult tells the two apart by
        // "ac_load_activity".
        startActivityForResult(intent, 311);
    }

    private void openAddPinActivity() {
        // Built from the current field values. The mobile number becomes "+94"-prefixed or null,
        // and the bank id is null if no bank was chosen.
        BeneficiaryInput request = new BeneficiaryInput(getPaymentType(), getBeneficiaryAccount(), getBeneficiaryName(),
                getNickName(), getMobileNumber(), getEmail(), getBankId());
        Intent intent = new Intent(AddNewPayeeActivity.this, AddNewPayeePinActivity.class);
        String reqJSON = new Gson().toJson(request);
        intent.putExtra("inten_add_new_request_obj", reqJSON);
        startActivityForResult(intent, 311);
    }

    private void setupViews() {
        binding.navHeader.navBackButton.setOnClickListener(v -> onBackClick(v));
        binding.navHeader.navMenuRightButton.setVisibility(View.INVISIBLE);
        binding.navHeader.titleText.setText(getString(R.string.add_payees));

        binding.etBankName.setOnClickListener(v -> onBankSelectClick(v));
        binding.btnNext.setOnClickListener(v -> onAddClick(v));
        binding.btnNext.setText(getString(R.string.btn_add));

        binding.etAccNo.setOnFocusChangeListener((v, hasFocus) -> onNameFocusChanged(v, hasFocus));
        binding.etAccNo.setOnFocusChangeListener((v, hasFocus) -> onAccountFocusChanged(v, hasFocus));

        try {
            // If registration throws, the error is only logged and the keyboard-close revalidation
            // is lost. The text watchers still work.
            KeyboardVisibilityEvent.setEventListener(AddNewPayeeActivity.this, isOpen -> onKeyboardVisibilityChanged(isOpen));
        } catch (Exception e) {
            Logger.log("I", "Error correcting amount");
        }

        // Starts in manual-name mode. A lookup only replaces this after a matching bank is chosen.
        binding.layAccNameLoading.setVisibility(View.GONE);
        binding.tvAccName.setVisibility(View.GONE);
        binding.textInputAccName.setVisibility(View.VISIBLE);

        addTextWatchers();
        // Add starts disabled until validateForm passes.
        ButtonStyles.styleButtonDisabled(binding.btnNext, this);
    }

    /**
     * Each watcher calls validateForm after a change, including the nickname watcher, even though
     * the nickname does not affect the result.
     */
    private void addTextWatchers() {
        binding.etBankName.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                validateForm();
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        binding.etAccNo.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                validateForm();
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        binding.etAccName.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                validateForm();
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        binding.etMobileNum.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                validateForm();
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        binding.etEmail.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                validateForm();
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        binding.etNickname.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                validateForm();
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
    }

    private void setAccountName(String name) {
        binding.etAccName.setText(name);
    }

    /**
     * The account number and name are cleared because they belonged to the previously chosen bank.
     * Clearing them fires their watchers, which revalidate the form.
     */
    private void onBankSelected(String jsonStr) {
        Logger.log("I", "Selected bank :" + jsonStr);

        binding.etAccNo.setText("");
        binding.etAccName.setText("");

        binding.layAccNameLoading.setVisibility(View.GONE);
        binding.tvAccName.setVisibility(View.GONE);
        binding.textInputAccName.setVisibility(View.VISIBLE);

        // If parsing yields null, the earlier bank stays selected even though the account fields
        // were already cleared.
        BankDetail bankInfo = new Gson().fromJson(jsonStr, BankDetail.class);

        if (bankInfo != null) {
            this.bankInfo = bankInfo;

            // An empty description leaves the bank field unchanged, so its watcher does not fire
            // for this selection.
            if (!TextUtils.isEmpty(bankInfo.description)) {
                binding.etBankName.setText(this.bankInfo.description);
            }
        }

    }

    @Override
    public String getNickName() {
        return binding.etNickname.getText().toString();
    }

    @Override
    public String getBeneficiaryName() {
        return binding.etAccName.getText().toString();
    }

    @Override
    public String getPaymentType() {
        // Every payee added here is sent with the OTHER_ACCOUNTS payment type.
        return AccountTarget.OTHER_ACCOUNTS.name();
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
    public String getBeneficiaryAccount() {
        return binding.etAccNo.getText().toString();
    }

    @Override
    public String getPinType() {
        // This screen supplies no PIN type or existing beneficiary id, so both getters return
        // null.
        return null;
    }

    @Override
    public String getBeneficiaryId() {
        return null;
    }

    /**
     * Adds the country prefix to the typed digits. For example, "771234567" becomes
     * "+94771234567", and an empty field gives null instead of a bare prefix.
     */
    @Override
    public String getMobileNumber() {
        String phn = binding.etMobileNum.getText().toString();
        if (!TextUtils.isEmpty(phn)) {
            phn = "+94" + phn;
            return phn;
        } else {
            return null;
        }
    }

    @Override
    public String getEmail() {
        return binding.etEmail.getText().toString();
    }

    @Override
    public void onAccountLookup(AccountLookupResponse accountLookupResponse) {
        // The dialog is dismissed before the binding check, so it closes even if the screen is
        // already destroyed.
        dismissDialog();

        if (binding == null) {
            return;
        }

        binding.layAccNameLoading.setVisibility(View.GONE);
        binding.textInputAccName.setVisibility(View.VISIBLE);

        try {
            String responseCode = accountLookupResponse.response.responseCode;
            String message = accountLookupResponse.response.message;

            // "00" fills the account name. A login error code opens the session-timeout screen,
            // and any other code shows the server message. Any exception, such as a missing
            // response body, shows a generic alert instead.
            if ("00".equalsIgnoreCase(responseCode)) {
                setAccountName(accountLookupResponse.response.accountName);
            } else {
                if (AppUtils.isLoginErrorCode(responseCode)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else {
                    showDialog(getString(R.string.alert), message);
                }
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onPayeeRemoved(GetBeneficiaryResponse response) {

    }

    @Override
    public void showPayeeTxnDetail(TransactionDetailResponse response) {

    }

    @Override
    public void onPayeeListLoaded(BeneficiaryListResponse response) {

    }

    @Override
    public void onPayeeUpdated(UpdateBeneficiaryResponse response) {

    }

    @Override
    public void showPayeeTxnList(BeneficiaryTxnListResponse response) {

    }

    @Override
    public void onPayeeListRefreshed(BeneficiaryListResponse response) {

    }

    @Override
    public void onPayeeTxnList(BeneficiaryTxnListResponse response) {

    }

    @Override
    public String getBankId() {
        if (bankInfo != null) {
            if (bankInfo.bankId != null) {
                return bankInfo.bankId;
            }
        }
        return null;
    }

    @Override
    public void showPayeeDetails(BeneficiaryDtoResponse response) {
    }

    @Override
    public void onAddPayeeResponse(AddBeneficiaryResponse response) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent replyIntent) {
        super.onActivityResult(requestCode, resultCode, replyIntent);

        // Only results marked "ac_close" under code 311 are acted on. Anything else is ignored.
        if ((requestCode == 311) && (resultCode == RESULT_OK) && replyIntent != null) {
            String statusName = replyIntent.getStringExtra("ac_st_name");
            String loadActivity = replyIntent.getStringExtra("ac_load_activity");

            Logger.log("I", "onActivityResult +++++++++ " + logTag);
            Logger.log("I", "requestCode :" + requestCode);
            Logger.log("I", "resultCode  :" + resultCode);
            Logger.log("I", "status  :" + statusName);
            Logger.log("I", "loadActivity  :" + loadActivity);

            if ("ac_close".equalsIgnoreCase(statusName)) {
                // The bank picker answers with this target, so its bank JSON is applied here. Any
                // other target, such as one returned from the PIN flow, is forwarded to the
                // caller, and this screen finishes.
                if ("ac_hold_add_new_payee_activity".equalsIgnoreCase(loadActivity)) {
                    String bankObject = replyIntent.getStringExtra("int_bank_list");
                    if (!TextUtils.isEmpty(bankObject)) {
                        onBankSelected(bankObject);
                    }
                } else {
                    Intent returnIntent = new Intent();

                    returnIntent.putExtra("ac_st_name", "ac_close");
                    returnIntent.putExtra("ac_load_activity", loadActivity);

                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = AddPayeeBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Must exist before setupViews, because the focus-loss lookup calls it.
        payeeHelper = new BillService(this, logTag);

        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cleared so that the delayed lookup task and late lookup responses see null and skip view
        // updates.
        binding = null;
    }
}
