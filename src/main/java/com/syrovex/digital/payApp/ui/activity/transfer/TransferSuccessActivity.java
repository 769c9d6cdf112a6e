/*
 * Shows the outcome of a completed transfer and lets the user view or share a receipt, or save a
 * new payee. onCreate parses the transfer body and the optional payee details from JSON intent
 * extras, then setupViews fills the screen from them, preferring payee details for other-account
 * transfers. Receipt actions open GenerateTransferReceiptActivity with request code 311, and
 * onActivityResult either shares the PDF path it returns or forwards its close result to the
 * caller. Saving a payee asks for a nickname, stores it on payeeDetails and calls updatePayee on
 * the BillService helper; onPayeeUpdated hides or unchecks the save option according to the
 * response code.
 */
package com.syrovex.digital.payApp.ui.activity.transfer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.TransferSuccessBinding;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ResultCallback;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.beneficiary.AccountLookupResponse;
import com.syrovex.digital.payApp.beneficiary.AddBeneficiaryResponse;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryDetails;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryDtoResponse;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryListResponse;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryTxnListResponse;
import com.syrovex.digital.payApp.beneficiary.GetBeneficiaryResponse;
import com.syrovex.digital.payApp.beneficiary.TransactionDetailResponse;
import com.syrovex.digital.payApp.beneficiary.UpdateBeneficiaryResponse;
import com.syrovex.digital.payApp.transfer.PaymentOption;
import com.syrovex.digital.payApp.transfer.TransferDetail;
import com.syrovex.digital.payApp.transfer.TransferExecuteResponse;
import com.syrovex.digital.payApp.app.listener.PayeeView;
import com.syrovex.digital.payApp.request.BillService;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AccountTarget;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.io.File;

public class TransferSuccessActivity extends BaseActivity implements SensitiveParams, PayeeView {
    /**
     * Prefix passed to the BillService helper and written to the logs.
     */
    private final String logTag = this.getClass().getSimpleName() + ": ";
    TransferSuccessBinding binding;
    private BillService payeeHelper;
    /**
     * Set from transferResponseWrapper.transfer in setupViews; while it is null, openReceipt and
     * shareReceipt do nothing and getBeneficiaryId returns null.
     */
    private TransferDetail transferProceedResponse;
    /**
     * Parsed from the optional payee extra; the chosen nickname is also stored here before the
     * payee update.
     */
    private BeneficiaryDetails payeeDetails;
    private TransferExecuteResponse.TransferExecuteResponseBody transferResponseWrapper;

    /**
     * Passes the transfer and, when present, the payee details as JSON, so the receipt screen gets
     * the same data this screen shows.
     */
    private void openReceipt() {
        if (transferProceedResponse != null) {
            String transferProceedStr = new Gson().toJson(transferProceedResponse);
            Intent intent = new Intent(this, GenerateTransferReceiptActivity.class);
            intent.putExtra("inten_transfer_proceed_resp_obj", transferProceedStr);
            if (null != payeeDetails) {
                String payeeDetailsStr = new Gson().toJson(payeeDetails);
                intent.putExtra("inten_payee_details_obj", payeeDetailsStr);
            }
            startActivityForResult(intent, 311);
        }
    }

    /**
     * Same request as openReceipt plus the share action extra; both use request code 311, so their
     * results are handled together in onActivityResult.
     */
    private void shareReceipt() {
        if (transferProceedResponse != null) {
            String transferProceedStr = new Gson().toJson(transferProceedResponse);
            Intent intent = new Intent(this, GenerateTransferReceiptActivity.class);
            intent.putExtra("inten_transfer_proceed_resp_obj", transferProceedStr);
            if (null != payeeDetails) {
                String payeeDetailsStr = new Gson().toJson(payeeDetails);
                intent.putExtra("inten_payee_details_obj", payeeDetailsStr);
            }
            intent.putExtra("receipt_action_type", "share");
            startActivityForResult(intent, 311);
        }
    }

    private void sharePdfFile(String tmpPdfFilePath) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The read grant lets the receiving app open the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        File pdfFile = new File(tmpPdfFilePath);
        // A missing file is ignored and no message is shown.
        if (pdfFile.exists()) {
            shareIntent.setType("application/pdf");
            // FileProvider.getUriForFile throws IllegalArgumentException unless the manifest
            // declares a provider with this authority and a path that covers the file.
            Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", pdfFile);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.transfer_receipt_subject));
            startActivity(Intent.createChooser(shareIntent, "Share File"));
        }

    }

    private void onCloseClicked(View view) {
        finishWithResult();
    }

    private void onViewReceiptClicked(View view) {
        openReceipt();
    }

    private void onShareReceiptClicked(View view) {
        shareReceipt();
    }

    /**
     * Used by the OK button and by back press, so both return the same close result to the caller.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("ac_st_name", "ac_close");
        intent.putExtra("ac_load_activity", "ac_hold_home_activity");
        setResult(RESULT_OK, intent);
        finish();
    }

    private void setupViews() {
        // Clear the views before filling them
        binding.amountText.setText("");
        binding.connectionFeeText.setText("");
        binding.toNameText.setText("");
        binding.toBankNameText.setText("");
        binding.toAccountNoText.setText("");
        binding.transferFeeText.setText("");
        binding.qrRefText.setText("");
        // The fee row stays hidden unless a fee value is present.
        binding.transferFeeText.setVisibility(View.GONE);

        binding.okButton.setOnClickListener(this::onCloseClicked);
        // All filling runs in one try: a value Double.parseDouble cannot read, such as a
        // non-numeric amount, jumps to the catch and leaves the later fields and the save-payee
        // option unset.
        try {
            if (transferResponseWrapper != null) {
                TransferDetail transfer = transferResponseWrapper.transfer;
                if (transfer != null) {
                    transferProceedResponse = transfer;
                    if (!TextUtils.isEmpty(transferProceedResponse.netAmount)) {
                        // netAmount arrives as a string and is parsed to a double before
                        // formatting with two decimals and an LKR prefix.
                        String amount = "LKR " + AppUtils.formatAmount(Double.parseDouble(transferProceedResponse.netAmount), 2, true);
                        binding.amountText.setText(amount);
                    }

                    // Set transfer fee if available
                    if (!TextUtils.isEmpty(transferProceedResponse.transferFee)) {
                        String feeText = String.format(getString(R.string.transfer_fee), AppUtils.formatAmount(Double.parseDouble(transferProceedResponse.transferFee), 2, true));
                        binding.transferFeeText.setText(feeText);
                        binding.transferFeeText.setVisibility(View.VISIBLE);
                    }

                    if (!TextUtils.isEmpty(transferProceedResponse.createdDatetime)) {
                        // timeText is not among the fields cleared above, so it keeps its earlier
                        // text when createdDatetime is empty.
                        String timedateStr = DateFormatter.toDayMonthTimeCompact(transferProceedResponse.createdDatetime);
                        binding.timeText.setText(timedateStr);
                    }

                    // The name defaults to the destination option alias and the bank-name field to
                    // the account number; for other-account transfers with payee details,
                    // showPayeeDetails runs afterward and overwrites both.
                    PaymentOption toCustomerPaymentOption = transferProceedResponse.toCustomerPaymentOption;
                    if (toCustomerPaymentOption != null) {
                        if (!TextUtils.isEmpty(toCustomerPaymentOption.optionAlias)) {
                            binding.toNameText.setText(toCustomerPaymentOption.optionAlias);
                        }
                    }

                    if (!TextUtils.isEmpty(transferProceedResponse.toAccountNo)) {
                        binding.toBankNameText.setText(transferProceedResponse.toAccountNo);
                    }
                    if (payeeDetails != null && transferProceedResponse.transferType != null && AccountTarget.OTHER_ACCOUNTS.name().equalsIgnoreCase(transferProceedResponse.transferType.name)) {
                        showPayeeDetails(payeeDetails);
                    }

                    if (!TextUtils.isEmpty(transferProceedResponse.senderRemarks)) {
                        binding.qrRefText.setText(transferProceedResponse.senderRemarks);
                    }

                    // Receipt buttons get listeners and are made visible only for OTHER_ACCOUNTS
                    // transfers, matched against the transfer type name ignoring case.
                    if (transferProceedResponse.transferType != null && AccountTarget.OTHER_ACCOUNTS.name().equalsIgnoreCase(transferProceedResponse.transferType.name)) {
                        binding.downloadButton.setVisibility(View.VISIBLE);
                        binding.shareButton.setVisibility(View.VISIBLE);
                        binding.downloadButton.setOnClickListener(this::onViewReceiptClicked);
                        binding.shareButton.setOnClickListener(this::onShareReceiptClicked);
                    }
                }
            }

            // Offer to save a newly entered payee
            if (null != payeeDetails && "Y".equalsIgnoreCase(payeeDetails.isFromNewPayee)) {
                binding.saveForUseCheckBox.setVisibility(View.VISIBLE);
                binding.saveForUseCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Only checking the box opens the dialog; unchecking it does nothing, and
                        // the payee update is sent only when the dialog returns 0.
                        if (b) {
                            // Request NicName
                            DialogFactory.showSaveNicknameDialog(TransferSuccessActivity.this, new ResultCallback() {
                                @Override
                                public void onResult(int resultCode, boolean flag, String extra) {
                                    if (resultCode == 0) {
                                        Logger.log("I", "NicName: " + extra);
                                        if (null != payeeDetails) {
                                            payeeDetails.nickName = extra;
                                            payeeHelper.updatePayee("Y");
                                        }
                                    }
                                    // A result of 1 unchecks the box; that change arrives with b
                                    // false, so the dialog does not open again.
                                    if (1 == resultCode) {
                                        binding.saveForUseCheckBox.setChecked(false);
                                    }
                                }
                            });
                        }
                    }
                });
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
        }
    }

    /**
     * After a successful save the box is set checked, made unclickable and hidden;
     * setChecked(true) on a box that is already checked changes no state, so the nickname dialog
     * does not reopen.
     */
    private void hideNicknameOption() {
        DialogFactory.showPayeeSaveSuccessDialog(this, new IntBooleanListener() {
            @Override
            public void onValueChanged(int status, boolean flag) {
                binding.saveForUseCheckBox.setChecked(true);
                binding.saveForUseCheckBox.setClickable(false);
                binding.saveForUseCheckBox.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The name prefers the nickname, then the account name, and otherwise keeps what setupViews
     * set; account number and bank fall back to "N/A". Example: empty nickname, accountName
     * "Savings" and no bank give the name Savings and bank N/A.
     */
    private void showPayeeDetails(BeneficiaryDetails beneficiaryDetails) {
        if (!TextUtils.isEmpty(beneficiaryDetails.nickName)) {
            binding.toNameText.setText(beneficiaryDetails.nickName);
        } else {
            if (!TextUtils.isEmpty(beneficiaryDetails.accountName)) {
                binding.toNameText.setText(beneficiaryDetails.accountName);
            }
        }
        String accountNo = "N/A";
        if (!TextUtils.isEmpty(beneficiaryDetails.accountNumber)) {
            accountNo = beneficiaryDetails.accountNumber;
        }

        String bankNameStr = "N/A";
        if (beneficiaryDetails.bank != null && !TextUtils.isEmpty(beneficiaryDetails.bank.description)) {
            bankNameStr = beneficiaryDetails.bank.description;
        }
        binding.toBankNameText.setText(bankNameStr);
        binding.toAccountNoText.setText(accountNo);
    }

    /**
     * PayeeView getters this screen does not fill return null; only the beneficiary id, nickname,
     * token and device id carry values.
     */
    @Override
    public String getBankId() {
        return null;
    }

    @Override
    public String getBeneficiaryName() {
        return null;
    }

    @Override
    public String getBeneficiaryAccount() {
        return null;
    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    @Override
    public String getPaymentType() {
        return null;
    }

    @Override
    public String getBeneficiaryId() {
        // Turns the beneficiary's payment option id into a string by concatenation, so 57 becomes
        // "57"; it is null when there is no transfer or beneficiary.
        if (null != transferProceedResponse) {
            if (null != transferProceedResponse.beneficiary) {
                return "" + transferProceedResponse.beneficiary.customerPaymentOptionId;
            }
        }
        return null;
    }

    @Override
    public String getNickName() {
        // Returns the nickname set by the save dialog before updatePayee is called.
        if (null != payeeDetails) {
            return payeeDetails.nickName;
        }
        return null;
    }

    @Override
    public String getLanguage() {
        return null;
    }

    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public String getPinType() {
        return null;
    }

    @Override
    public void onAddPayeeResponse(AddBeneficiaryResponse beneficiaryItems) {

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
    public void onAccountLookup(AccountLookupResponse accountLookupItems) {
    }

    @Override
    public void onPayeeListLoaded(BeneficiaryListResponse passenger) {
    }

    /**
     * "00" is the only success code here; a login error opens the session-timeout screen without
     * unchecking the box, and any other code unchecks it and shows the server message.
     */
    @Override
    public void onPayeeUpdated(UpdateBeneficiaryResponse passenger) {
        dismissDialog();
        try {
            BaseResponse response = passenger.response;
            String displayMessage = response.message;
            String responseCode = response.responseCode;
            if ("00".equalsIgnoreCase(responseCode)) {
                hideNicknameOption();
            } else {
                if (AppUtils.isLoginErrorCode(responseCode)) {
                    AppUtils.openSessionTimeOutScreen(TransferSuccessActivity.this, null);
                } else {
                    binding.saveForUseCheckBox.setChecked(false);
                    showDialog(getString(R.string.alert), displayMessage);
                }
            }
        } catch (Exception e) {
            binding.saveForUseCheckBox.setChecked(false);
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void showPayeeTxnList(BeneficiaryTxnListResponse passenger) {
    }

    @Override
    public void onPayeeTxnList(BeneficiaryTxnListResponse passenger) {
    }

    @Override
    public void onPayeeListRefreshed(BeneficiaryListResponse passenger) {
    }

    @Override
    public void onPayeeRemoved(GetBeneficiaryResponse passenger) {
    }

    @Override
    public void showPayeeDetails(BeneficiaryDtoResponse addBeneficiaryResponse) {
    }

    @Override
    public void showPayeeTxnDetail(TransactionDetailResponse passenger) {
    }

    @Override
    public Context getContext() {
        // The activity itself is the context PayeeView gets.
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("I", "onActivityResult +++++++++ " + logTag);
        Logger.log("I", "requestCode :" + requestCode);
        Logger.log("I", "resultCode  :" + resultCode);
        // Only a receipt-screen result (request 311) with RESULT_OK and non-null data is handled;
        // anything else leaves this screen open.
        if (requestCode == 311 && resultCode == RESULT_OK) {
            if (data != null) {
                String statusName = data.getStringExtra("ac_st_name");
                String loadActivity = data.getStringExtra("ac_load_activity");
                Logger.log("I", "loadActivity:" + loadActivity);
                Logger.log("I", "statusName  :" + statusName);
                // This value means the receipt screen produced a PDF to share, so this screen
                // stays open; any other value closes it and forwards loadActivity to the caller
                // with the close status.
                if ("ac_hold_transfer_txn_succes_activity".equalsIgnoreCase(loadActivity)) {
                    String tmpPdfFilePath = data.getStringExtra("pdf_file_path");
                    sharePdfFile(tmpPdfFilePath);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("ac_st_name", "ac_close");
                    intent.putExtra("ac_load_activity", loadActivity);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back returns the same close result as the OK button instead of a plain finish.
        finishWithResult();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupViews, which writes to it.
        binding = TransferSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Created before setupViews, because the save-payee callback set up there calls it.
        payeeHelper = new BillService(this, logTag);
        // Both extras are optional: an empty or missing string leaves the field null, and
        // setupViews then leaves the matching fields blank.
        String transferDetailRespObj = getIntent().getStringExtra("inten_transfer_proceed_resp_obj");
        if (!TextUtils.isEmpty(transferDetailRespObj)) {
            transferResponseWrapper = new Gson().fromJson(transferDetailRespObj, TransferExecuteResponse.TransferExecuteResponseBody.class);
        }
        String payeeDetailsRespObj = getIntent().getStringExtra("inten_payee_details_obj");
        if (!TextUtils.isEmpty(payeeDetailsRespObj)) {
            payeeDetails = new Gson().fromJson(payeeDetailsRespObj, BeneficiaryDetails.class);
        }
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the binding so the view hierarchy is not held after destroy.
        binding = null;
    }
}
