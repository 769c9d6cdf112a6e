/*
 * Edits the email, mobile number and nickname of a saved payee whose details arrive as JSON in the
 * "inten_payee_details_obj" extra. onCreate parses that JSON into payeeDetails. setupViews then
 * shows the account name, number and bank as read-only text and pre-fills the editable fields,
 * reducing the mobile number to its local digits. updateSaveButtonState enables Save only when the
 * entries are valid and at least one differs from the saved values. After a successful update,
 * onPayeeUpdated opens EditPayeeSuccessActivity, and a close result from it is passed back to this
 * screen's caller.
 */
package com.syrovex.digital.payApp.ui.activity.payee;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.beneficiary.AccountLookupResponse;
import com.syrovex.digital.payApp.beneficiary.AddBeneficiaryResponse;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryDetails;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryDtoResponse;
import com.syrovex.digital.payApp.beneficiary.TransactionDetailResponse;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryTxnListResponse;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryListResponse;
import com.syrovex.digital.payApp.beneficiary.GetBeneficiaryResponse;
import com.syrovex.digital.payApp.beneficiary.UpdateBeneficiaryResponse;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.binding.TransferAddPayeeEditBinding;
import com.syrovex.digital.payApp.request.BillService;
import com.syrovex.digital.payApp.app.listener.PayeeView;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;

/**
 * EditPayeeActivity
 * <p>
 * Screen for editing selected beneficiary details such as nickname,
 * email, and mobile number.
 */
public class EditPayeeActivity extends BaseActivity implements PayeeView, SensitiveParams {
    /**
     * Log label printed in onActivityResult and handed to BillService.
     */
    private final String tag = this.getClass().getSimpleName() + ": ";
    TransferAddPayeeEditBinding binding;
    /**
     * Parsed once in onCreate. It stays null when the extra is missing or empty; the read-only
     * fields then stay blank and every saved value compares as empty text.
     */
    private BeneficiaryDtoResponse.BeneficiaryDtoResult payeeDetails;

    /**
     * Created in onCreate with this activity as its view; onSaveClicked sends the update through
     * it.
     */
    private BillService payeeHelper;

    /**
     * Initializes the activity and sets up the layout and views.
     *
     * @param savedInstanceState The activity's previously saved state, if any.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TransferAddPayeeEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        payeeHelper = new BillService(this, tag);
        String payeeDetailsObj = getIntent().getStringExtra("inten_payee_details_obj");
        // Gson runs only on a non-empty extra; without one, payeeDetails stays null.
        if (!TextUtils.isEmpty(payeeDetailsObj)) {
            payeeDetails = new Gson().fromJson(payeeDetailsObj, BeneficiaryDtoResponse.BeneficiaryDtoResult.class);
        }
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
        // 311 is the request code openSuccessScreen uses. A close status is forwarded to the
        // caller under the same target name and this screen finishes; any other status is ignored.
        if (requestCode == 311 && resultCode == RESULT_OK && data != null) {
            String status = data.getStringExtra("ac_st_name");
            String loadActivity = data.getStringExtra("ac_load_activity");
            Logger.log("I", "onActivityResult +++++++++ " + tag);
            Logger.log("I", "requestCode :" + requestCode);
            Logger.log("I", "resultCode  :" + resultCode);
            Logger.log("I", "status  :" + status);
            Logger.log("I", "loadActivity  :" + loadActivity);
            if ("ac_close".equalsIgnoreCase(status)) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("ac_st_name", "ac_close");
                returnIntent.putExtra("ac_load_activity", loadActivity);
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        }
    }

    /**
     * Sets up UI, listeners, and initial button state.
     */
    private void setupViews() {
        binding.navHeader.navBackButton.setOnClickListener(this::onBackClicked);
        binding.navHeader.titleText.setText(getString(R.string.edit_payee));
        binding.navHeader.navMenuRightButton.setVisibility(View.INVISIBLE);
        // Read-only fields start empty and are filled below only when the saved value is
        // non-empty.
        binding.tvAccName.setText("");
        binding.tvAccNo.setText("");
        binding.tvBankName.setText("");
        // btnNext acts as the Save button on this screen.
        binding.btnNext.setOnClickListener(this::onSaveClicked);
        // Watchers are added before the pre-fill, so each setText below re-runs
        // updateSaveButtonState. Once all saved values are back in their fields nothing differs,
        // so the button is left disabled until the user edits something.
        addTextWatchers();
        ButtonStyles.styleButtonDisabled(binding.btnNext, this);
        if (payeeDetails != null && payeeDetails.beneficiaryDto != null) {
            BeneficiaryDetails beneficiaryDto = payeeDetails.beneficiaryDto;
            if (!TextUtils.isEmpty(beneficiaryDto.accountName)) {
                binding.tvAccName.setText(beneficiaryDto.accountName);
            }
            if (!TextUtils.isEmpty(beneficiaryDto.accountNumber)) {
                binding.tvAccNo.setText(beneficiaryDto.accountNumber);
            }
            if (beneficiaryDto.bank != null && !TextUtils.isEmpty(beneficiaryDto.bank.description)) {
                binding.tvBankName.setText(beneficiaryDto.bank.description);
            }
            if (!TextUtils.isEmpty(beneficiaryDto.mobileNumber)) {
                // Stored numbers carry the country code, but the field holds only local digits.
                // "+94771234567" shows as "771234567", and an unrecognized format shows as empty.
                binding.etMobileNum.setText(toLocalMobileNumber(beneficiaryDto.mobileNumber));
            }
            if (!TextUtils.isEmpty(beneficiaryDto.email)) {
                binding.etEmail.setText(beneficiaryDto.email);
            }
            if (!TextUtils.isEmpty(beneficiaryDto.nickName)) {
                binding.etNickname.setText(beneficiaryDto.nickName);
            }
        }
    }


    /**
     * Adds text watchers to editable fields.
     */
    private void addTextWatchers() {
        binding.etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSaveButtonState();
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
                updateSaveButtonState();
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
                updateSaveButtonState();
            }
        });
    }

    /**
     * Updates save button state based on input validity and change state.
     */
    private void updateSaveButtonState() {
        // Starts disabled and returns early on an invalid email or mobile; each is checked only
        // when its field is non-empty.
        ButtonStyles.styleButtonDisabled(binding.btnNext, this);
        if (!TextUtils.isEmpty(getEmail()) && !AppUtils.isValidEmail(getEmail())) {
            return;
        } else if (!TextUtils.isEmpty(getMobileInput()) && !AppUtils.isValidSriLankanMobile(getMobileInput())) {
            return;
        }
        // Nulls become empty text, so a blank field and a missing saved value count as equal.
        String nickname = getNickName() == null ? "" : getNickName();
        String email = getEmailFromDetails() == null ? "" : getEmailFromDetails();
        String savedNickname = getNicknameFromDetails() == null ? "" : getNicknameFromDetails();
        String originalMobile = getLocalMobileNumber() == null ? "" : getLocalMobileNumber();
        // Keep the button disabled while no value differs from the saved one
        boolean changed = !getEmail().equalsIgnoreCase(email) ||
                !getMobileInput().equalsIgnoreCase(originalMobile) ||
                !nickname.equalsIgnoreCase(savedNickname);

        if (!changed) {
            return;
        }
        ButtonStyles.styleLoginButtonEnabled(binding.btnNext, this);
    }

    /**
     * Handles back button click and closes the screen.
     */
    private void onBackClicked(View v) {
        finish();
    }

    /**
     * Handles save button click and triggers update API call.
     */
    private void onSaveClicked(View v) {
        // Sends the update through payeeHelper with "N"; the result arrives in onPayeeUpdated.
        payeeHelper.updatePayee("N");
    }

    /**
     * Strips the country code from the mobile number; returns an empty
     * string when the number is in neither expected format.
     */
    private String toLocalMobileNumber(String mobileNumber) {
        // Expects non-null input; both callers check for it. "+94771234567" (12 chars) and
        // "94771234567" (11 chars) both become "771234567"; anything else, such as "0771234567",
        // gives an empty string.
        String finalNumber = "";
        if (mobileNumber.length() == 12
                && mobileNumber.charAt(0) == '+'
                && mobileNumber.charAt(1) == '9'
                && mobileNumber.charAt(2) == '4') {
            StringBuilder sb = new StringBuilder(mobileNumber);
            sb.delete(0, 3);
            finalNumber = sb.toString();
        } else if (mobileNumber.length() == 11
                && mobileNumber.charAt(0) == '9'
                && mobileNumber.charAt(1) == '4') {
            StringBuilder sb = new StringBuilder(mobileNumber);
            sb.delete(0, 2);
            finalNumber = sb.toString();
        }
        return finalNumber;

    }

    /**
     * Opens success screen after beneficiary update completes.
     */
    private void openSuccessScreen(UpdateBeneficiaryResponse.UpdateBeneficiaryResult result) {
        // Request code 311 lets onActivityResult forward the success screen's close result; the
        // updated beneficiary is passed as JSON only when the reply contains one.
        Intent intent = new Intent(this, EditPayeeSuccessActivity.class);
        if (result.beneficiary != null) {
            intent.putExtra("inten_payee_details_obj", new Gson().toJson(result.beneficiary));
        }
        startActivityForResult(intent, 311);
    }

    // ===== PayeeView Implementation =====
    @Override
    public String getBeneficiaryId() {
        if (payeeDetails != null && payeeDetails.beneficiaryDto != null) {
            // Concatenating with "" turns the id into text whatever its declared type.
            return payeeDetails.beneficiaryDto.beneficiaryId + "";
        }
        return null;
    }


    @Override
    public String getBeneficiaryName() {
        // Name, account, payment type, PIN type and bank id are null here. This screen supplies
        // only the beneficiary id, email, mobile number, nickname, token, device id and context.
        return null;
    }

    @Override
    public String getBeneficiaryAccount() {
        return null;
    }

    @Override
    public String getPaymentType() {
        return null;
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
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
        // Request form with "+94" added, so "771234567" becomes "+94771234567"; an empty field
        // gives null.
        String mobileNumberReturn = null;
        String mobileNumber = binding.etMobileNum.getText().toString();
        if (!TextUtils.isEmpty(mobileNumber)) {
            mobileNumberReturn = "+94" + mobileNumber;
        }
        return mobileNumberReturn;
    }


    /**
     * The raw typed digits, used for validation and for comparison with the saved local number.
     */
    public String getMobileInput() {
        String mobileNumber = binding.etMobileNum.getText().toString();
        return mobileNumber;
    }

    @Override
    public String getNickName() {
        // An empty nickname becomes null, which updateSaveButtonState maps back to empty text.
        String nickName = binding.etNickname.getText().toString();
        if (!TextUtils.isEmpty(nickName)) {
            return nickName;
        }
        return null;
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    @Override
    public String getBankId() {
        return null;
    }

    /**
     * Only onPayeeUpdated handles a reply on this screen; the other callbacks are empty.
     */
    @Override
    public void showPayeeDetails(BeneficiaryDtoResponse result) {

    }

    @Override
    public void onPayeeListRefreshed(BeneficiaryListResponse result) {

    }

    @Override
    public void onAddPayeeResponse(AddBeneficiaryResponse result) {

    }

    @Override
    public void onPayeeUpdated(UpdateBeneficiaryResponse result) {
        dismissDialog();
        try {
            String responseMessage = result.response.message;
            String responseCode = result.response.responseCode;
            // On "00" the success screen opens. Login error codes lead to the session timeout
            // screen, and other codes show the server's message.
            if ("00".equalsIgnoreCase(responseCode)) {
                openSuccessScreen(result.response);
            } else {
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
    public void onAccountLookup(AccountLookupResponse result) {

    }

    @Override
    public void onPayeeListLoaded(BeneficiaryListResponse result) {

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

    /**
     * Gets the saved email from payee details.
     *
     * @return Email or null if not available
     */
    private String getEmailFromDetails() {
        String email = null;
        if (payeeDetails != null && payeeDetails.beneficiaryDto != null) {
            BeneficiaryDetails beneficiaryDto = payeeDetails.beneficiaryDto;
            email = beneficiaryDto.email;
        }
        return email;
    }

    /**
     * Gets local mobile number from payee details.
     *
     * @return Local mobile number or null if not available
     */
    private String getLocalMobileNumber() {
        String mobile = null;
        if (payeeDetails != null && payeeDetails.beneficiaryDto != null) {
            BeneficiaryDetails beneficiaryDto = payeeDetails.beneficiaryDto;
            if (beneficiaryDto.mobileNumber != null) {
                // Converted with toLocalMobileNumber so it matches the local digits in the field;
                // an unrecognized saved format compares as empty.
                mobile = toLocalMobileNumber(beneficiaryDto.mobileNumber);
            }
        }
        return mobile;
    }

    /**
     * Gets the saved nickname from payee details.
     *
     * @return Nickname or null if not available
     */
    private String getNicknameFromDetails() {
        String nickname = null;
        if (payeeDetails != null && payeeDetails.beneficiaryDto != null) {
            BeneficiaryDetails beneficiaryDto = payeeDetails.beneficiaryDto;
            nickname = beneficiaryDto.nickName;
        }
        return nickname;
    }
}
