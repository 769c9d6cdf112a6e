/*
 * Shows the failure screen after a split-pay transfer. onCreate decodes two JSON extras, the
 * transfer response and the split-pay request details, and populateViews copies whatever fields
 * are present into the layout. A failure message is picked last. The OK button and the back key
 * return a result that tells the caller to go home, while tapping toNameText asks it to return to
 * transfer confirmation. Every exit goes through setResult with "ac_close" followed by finish.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.splitPay.recipient;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.TransferFailBinding;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayDetailsResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayRequestDetail;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayTransferResponse;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.util.DateTimeUtils;
import com.syrovex.digital.payApp.transfer.TransferDetail;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;

public class PayFailActivity extends BaseActivity implements SensitiveParams {

    TransferFailBinding binding;
    private final String tag = getClass().getSimpleName() + ": ";
    private SplitPayTransferResponse.SplitPayTransferResponseData transferResponse;
    private SplitPayDetailsResponse.SplitPayDetailsResponseData splitPayResponse;

    /**
     * Inserts one space after the prefix. An 11-character value splits after 2 characters, so
     * "12345678901" becomes "12 345678901". A 12-character value splits after 3, so "123456789012"
     * becomes "123 456789012". Null gives an empty string, and any other length is returned
     * unchanged.
     */
    private String formatPhoneNumber(String phone) {
        if (phone == null) return "";

        if (phone.length() == 11) {
            StringBuilder sb = new StringBuilder(phone);
            return "" + sb.charAt(0) + sb.charAt(1) + " "
                    + sb.charAt(2) + sb.charAt(3) + sb.charAt(4) + sb.charAt(5)
                    + sb.charAt(6) + sb.charAt(7) + sb.charAt(8) + sb.charAt(9) + sb.charAt(10);
        } else if (phone.length() == 12) {
            StringBuilder sb = new StringBuilder(phone);
            return "" + sb.charAt(0) + sb.charAt(1) + sb.charAt(2) + " "
                    + sb.charAt(3) + sb.charAt(4) + sb.charAt(5) + sb.charAt(6)
                    + sb.charAt(7) + sb.charAt(8) + sb.charAt(9) + sb.charAt(10) + sb.charAt(11);
        } else {
            return phone;
        }
    }
    private void onHomeClicked(View view) {
        returnToHome();
    }

    private void onTransferClicked(View view) {
        returnToTransferConfirm();
    }


    /**
     * The caller reads ac_load_activity to decide where to go. This value sends it home, while
     * returnToTransferConfirm sends it back to transfer confirmation.
     */
    private void returnToHome() {
        Intent intent = new Intent();
        intent.putExtra("ac_st_name", "ac_close");
        intent.putExtra("ac_load_activity", "ac_hold_home_activity");
        setResult(RESULT_OK, intent);
        finish();
    }

    private void returnToTransferConfirm() {
        Intent intent = new Intent();
        intent.putExtra("ac_st_name", "ac_close");
        intent.putExtra("ac_load_activity", "ac_hold_transfer_confirm_activity");
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Blanks every field first, so nothing from the layout's defaults is left when the data is
     * missing. Each section then fills only from non-empty values. A parse or format error in the
     * first block is logged and skips the rest of that block, but the failure message is still
     * set.
     */
    private void populateViews() {
        binding.amountText.setText("");
        binding.tvTxnReference.setText("");
        binding.refLabelText.setText("");
        binding.bankNameText.setText("");
        binding.accountNoText.setText("");
        binding.dialogRefText.setText("");
        binding.errorMsgText.setText("");
        binding.transferFeeText.setText("");

        // The fee line stays hidden until a non-empty fee arrives. Unlike the receipt, it is shown
        // even when the fee is zero.
        binding.transferFeeText.setVisibility(View.GONE);
        binding.accountNoText.setVisibility(View.GONE);

        binding.btnOk.setOnClickListener(v -> onHomeClicked(v));
        binding.toNameText.setOnClickListener(v -> onTransferClicked(v));

        binding.dialogRefNoText.setText(getString(R.string.reference));

        try {
            TransferDetail transferDetail = transferResponse.transfer;

            if (transferDetail != null) {
                if (!TextUtils.isEmpty(transferDetail.netAmount)) {
                    // Double.parseDouble throws on non-numeric text, which lands in the catch
                    // below.
                    double myAmt = Double.parseDouble(transferDetail.netAmount);
                    String txtAmt = "LKR " + AppUtils.formatAmount(myAmt, 2, true);
                    binding.amountText.setText(txtAmt);
                }

                if (!TextUtils.isEmpty(transferDetail.transferFee)) {
                    double txtFee = Double.parseDouble(transferDetail.transferFee);
                    String feeStr = AppUtils.formatAmount(txtFee, 2, true);
                    String txtMsg = String.format(getString(R.string.transfer_fee), feeStr);
                    binding.transferFeeText.setText(txtMsg);
                    binding.transferFeeText.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(transferDetail.createdDatetime)) {
                    String txtDate = DateTimeUtils.formatDisplayDateTime(transferDetail.createdDatetime);
                    // The transfer time is shown in tryAgainText.
                    binding.tryAgainText.setText(txtDate);
                }
            }

            if (splitPayResponse != null && splitPayResponse.customerSplitPayRequestDetailDto != null) {
                SplitPayRequestDetail splitPayRequestDetail = splitPayResponse.customerSplitPayRequestDetailDto;

                if(!TextUtils.isEmpty(splitPayRequestDetail.requestorFirstName)) {
                    binding.refLabelText.setText(splitPayRequestDetail.requestorFirstName);
                }

                if (!TextUtils.isEmpty(splitPayRequestDetail.phoneNumber)) {
                    // Uses the local formatPhoneNumber, whereas PaySuccessActivity formats the
                    // same field with AppUtils.formatCardNumber.
                    String formattedPhoneNumber = formatPhoneNumber(splitPayRequestDetail.phoneNumber);
                    binding.bankNameText.setText(formattedPhoneNumber);
                }

                binding.dialogRefNoText.setText(getString(R.string.reference));
                if (!TextUtils.isEmpty(splitPayRequestDetail.reference)) {
                    binding.errorMsgText.setText(splitPayRequestDetail.reference);
                }
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
        }

        // Failure message
        try {
            // The order of preference is messageDescription, then message, then the fixed
            // "Transaction failed". Each return stops a later choice from overwriting an earlier
            // one.
            if (transferResponse != null && transferResponse.messageDescription != null) {
                binding.dialogRefText.setText(transferResponse.messageDescription);
                return;
            } else if (transferResponse != null && transferResponse.message != null) {
                binding.dialogRefText.setText(transferResponse.message);
                return;
            }
            binding.dialogRefText.setText("Transaction failed");
        } catch (Exception e) {
            Logger.log("I", "(Fail message)Error " + e);
        }
    }

    /**
     * Back behaves like the OK button, so the caller always receives a navigation result.
     */
    @Override
    public void onBackPressed() {
        returnToHome();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TransferFailBinding.inflate(getLayoutInflater());
        View rooView = binding.getRoot();
        setContentView(rooView);

        String transferRespData = getIntent().getStringExtra("inten_transfer_proceed_resp_obj");
        if (!TextUtils.isEmpty(transferRespData)) {
            Gson gson = new Gson();
            // Stays null when the extra is missing or empty.
            transferResponse = gson.fromJson(transferRespData, SplitPayTransferResponse.SplitPayTransferResponseData.class);
        }

        String splitPayRespData = getIntent().getStringExtra("inten_split_pay_detail_obj");
        if (!TextUtils.isEmpty(splitPayRespData)) {
            Gson gson = new Gson();
            splitPayResponse = gson.fromJson(splitPayRespData, SplitPayDetailsResponse.SplitPayDetailsResponseData.class);
        }

        populateViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}
