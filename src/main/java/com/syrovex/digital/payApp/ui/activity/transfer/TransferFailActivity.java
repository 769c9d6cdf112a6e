/*
 * Shows the result screen for a failed transfer, built from two JSON extras: the execute response
 * body and the saved payee, both parsed with Gson in onCreate before populateViews fills the
 * views. populateViews blanks each field and then writes the amount, fee, date, recipient and
 * remarks from the response's transfer. For other-account transfers, showPayeeDetails may
 * overwrite the recipient fields, and populateViews then picks the error message. The OK button,
 * the back key and the try-again link each finish with RESULT_OK and an extra naming the screen
 * the caller should keep: home or transfer confirmation.
 */
package com.syrovex.digital.payApp.ui.activity.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.TransferFailBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryDetails;
import com.syrovex.digital.payApp.transfer.TransferDetail;
import com.syrovex.digital.payApp.transfer.TransferExecuteResponse;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AccountTarget;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class TransferFailActivity extends BaseActivity implements SensitiveParams {

    private final String tag = getClass().getSimpleName() + ": ";

    TransferFailBinding binding;
    private TransferExecuteResponse.TransferExecuteResponseBody proceedResponse;
    private BeneficiaryDetails payeeDetails;

    @Override
    public void onBackPressed() {
        // Back behaves like the OK button, so the caller gets a home result instead of
        // RESULT_CANCELED.
        closeToHome();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = TransferFailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String tmpStr = getIntent().getStringExtra("inten_transfer_proceed_resp_obj");
        // If this extra is missing or empty, proceedResponse stays null. populateViews then throws
        // at proceedResponse.transfer, logs it, and still shows "Transaction failed" from its
        // second try block.
        if (!TextUtils.isEmpty(tmpStr)) proceedResponse = new Gson().fromJson(tmpStr, TransferExecuteResponse.TransferExecuteResponseBody.class);

        tmpStr = getIntent().getStringExtra("inten_payee_details_obj");
        // A null payee only skips the overwrite of the recipient fields in populateViews.
        if (!TextUtils.isEmpty(tmpStr)) payeeDetails = new Gson().fromJson(tmpStr, BeneficiaryDetails.class);

        populateViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set to null after super so the finished activity holds no view references.
        binding = null;
    }

    private void onHomeClicked(View view) {
        closeToHome();
    }

    private void onTransferConfirmClicked(View view) {
        closeToTransferConfirm();
    }

    private void closeToHome() {
        Intent data = new Intent();
        // Both close methods share this "ac_st_name" value and differ only in the
        // "ac_load_activity" value the caller reads.
        data.putExtra("ac_st_name", "ac_close");
        data.putExtra("ac_load_activity", "ac_hold_home_activity");
        setResult(RESULT_OK, data);
        finish();
    }

    private void closeToTransferConfirm() {
        Intent data = new Intent();
        data.putExtra("ac_st_name", "ac_close");
        data.putExtra("ac_load_activity", "ac_hold_transfer_confirm_activity");
        setResult(RESULT_OK, data);
        finish();
    }

    private void populateViews() {

        // Blanking first means any value the transfer lacks shows empty. The fee row stays hidden
        // unless a fee string is present.
        binding.amountText.setText("");
        binding.refLabelText.setText("");
        binding.toNameText.setText("");
        binding.bankNameText.setText("");
        binding.accountNoText.setText("");
        binding.errorMsgText.setText("");
        binding.remarksText.setText("");
        binding.transferFeeText.setText("");
        binding.transferFeeText.setVisibility(View.GONE);
        binding.accountNoText.setVisibility(View.VISIBLE);


        binding.btnOk.setOnClickListener(this::onHomeClicked);
        binding.tryAgainText.setOnClickListener(this::onTransferConfirmClicked);

        // This try covers every transfer field. If netAmount is "abc", parseDouble throws, and
        // that field and all later ones stay blank, while the message block below still runs.
        try {

            TransferDetail transfer = proceedResponse.transfer;

            if (transfer != null) {

                if (!TextUtils.isEmpty(transfer.netAmount)) {
                    // A netAmount of "1500" is parsed to 1500.0 and formatted with two decimals
                    // after the "LKR " prefix.
                    binding.amountText.setText("LKR " + AppUtils.formatAmount(Double.parseDouble(transfer.netAmount), 2, true));
                }

                if (!TextUtils.isEmpty(transfer.transferFee)) {
                    // The transfer_fee string resource is a format pattern that receives the
                    // already formatted fee.
                    binding.transferFeeText.setText(String.format(getString(R.string.transfer_fee), AppUtils.formatAmount(Double.parseDouble(transfer.transferFee), 2, true)));
                    binding.transferFeeText.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(transfer.createdDatetime)) {
                    binding.dateText.setText(DateFormatter.toDayMonthTimeCompact(transfer.createdDatetime));
                }

                if (transfer.toCustomerPaymentOption != null && !TextUtils.isEmpty(transfer.toCustomerPaymentOption.optionAlias))
                    binding.toNameText.setText(transfer.toCustomerPaymentOption.optionAlias);

                if (!TextUtils.isEmpty(transfer.toAccountNo)) {
                    // The destination account number is written into bankNameText. For
                    // other-account transfers with a payee, showPayeeDetails replaces it with the
                    // bank description.
                    binding.bankNameText.setText(transfer.toAccountNo);
                }

                // For other-account transfers, the saved payee's name and bank overwrite the alias
                // and account number written above. Without a payee they stay.
                if (payeeDetails != null && transfer.transferType != null && AccountTarget.OTHER_ACCOUNTS.name().equalsIgnoreCase(transfer.transferType.name)) {
                    showPayeeDetails(payeeDetails);
                }

                if (!TextUtils.isEmpty(transfer.senderRemarks)) binding.remarksText.setText(transfer.senderRemarks);
            }

        } catch (Exception e) {
            Logger.log("I", "Error " + e);
        }

        try {

            // messageDescription takes precedence over message. Only when both are null, or the
            // response is null, is the fixed "Transaction failed" text shown.
            if (proceedResponse != null && proceedResponse.messageDescription != null) binding.errorMsgText.setText(proceedResponse.messageDescription);
            else if (proceedResponse != null && proceedResponse.message != null) binding.errorMsgText.setText(proceedResponse.message);
            else binding.errorMsgText.setText("Transaction failed");

        } catch (Exception e) {
            Logger.log("I", "(Fail message)Error " + e);
        }
    }

    // Shows the saved payee's name, account number and bank for transfers to other accounts
    private void showPayeeDetails(BeneficiaryDetails payeeDetails) {

        // A nickname wins over the account name. If both are empty, the alias written from the
        // transfer is kept.
        if (!TextUtils.isEmpty(payeeDetails.nickName)) {
            binding.toNameText.setText(payeeDetails.nickName);
            binding.toNameText.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(payeeDetails.accountName)) {
            binding.toNameText.setText(payeeDetails.accountName);
        }

        // A missing account number or bank description shows "N/A" rather than keeping what
        // populateViews wrote.
        String tmpStr = "N/A";
        if (!TextUtils.isEmpty(payeeDetails.accountNumber)) {
            tmpStr = payeeDetails.accountNumber;
        }
        binding.accountNoText.setText(tmpStr);

        tmpStr = "N/A";
        if (payeeDetails.bank != null && !TextUtils.isEmpty(payeeDetails.bank.description)) {
            tmpStr = payeeDetails.bank.description;
        }
        binding.bankNameText.setText(tmpStr);
    }
}
