/*
 * Shows the success screen after a split-pay transfer and lets the user save or share a PDF
 * receipt. onCreate decodes the transfer response and the split-pay details from JSON extras, and
 * populateViews fills the layout. Download and share are enabled only when a transfer is present.
 * Both start GenerateSplitPayReceiptActivity with request code 311, passing the request detail as
 * JSON. onActivityResult then either shares the returned PDF or passes the navigation result up
 * and finishes.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.splitPay.recipient;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.TransferSuccessBinding;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayDetailsResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayRequestDetail;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayTransferResponse;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.util.DateTimeUtils;
import com.syrovex.digital.payApp.transfer.TransferDetail;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;

import java.io.File;

public class PaySuccessActivity extends BaseActivity implements SensitiveParams {

    private TransferSuccessBinding binding;
    private final String tag = (getClass().getSimpleName()) + ": ";
    private SplitPayTransferResponse.SplitPayTransferResponseData transferResponse;
    private SplitPayDetailsResponse.SplitPayDetailsResponseData splitPayResponse;
    /**
     * Kept as a field because populateViews reads its transaction id after the block that assigns
     * it.
     */
    private TransferDetail transferDetail;

    /**
     * Starts the receipt screen without receipt_action_type, which means save mode. That screen
     * then finishes without a result, so onActivityResult ignores its return.
     */
    private void openReceipt() {
        if (splitPayResponse != null && splitPayResponse.customerSplitPayRequestDetailDto != null) {
            Gson gson = new Gson();
            String txtSplitPayObj = gson.toJson(splitPayResponse.customerSplitPayRequestDetailDto);

            Intent intent = new Intent(this, GenerateSplitPayReceiptActivity.class);
            intent.putExtra("inten_split_pay_detail_obj", txtSplitPayObj);
            startActivityForResult(intent, 311);
        }
    }

    /**
     * Same as openReceipt except for the "share" action type. That makes the receipt screen return
     * the PDF path with ac_load_activity set to ac_hold_split_pay_receipt_activity.
     */
    private void shareReceipt() {
        if (splitPayResponse != null && splitPayResponse.customerSplitPayRequestDetailDto != null) {
            Gson gson = new Gson();
            String txtSplitPayObj = gson.toJson(splitPayResponse.customerSplitPayRequestDetailDto);

            Intent intent = new Intent(this, GenerateSplitPayReceiptActivity.class);
            intent.putExtra("inten_split_pay_detail_obj", txtSplitPayObj);
            intent.putExtra("receipt_action_type", "share");
            startActivityForResult(intent, 311);
        }
    }

    /**
     * Does nothing if no file exists at the path. Otherwise it wraps the file in a content URI
     * from the app's "<package>.provider" FileProvider. The read-grant flag lets the app the user
     * picks open that URI.
     */
    private void shareFile(String filePath) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        File file = new File(filePath);
        if (file.exists()) {
            shareIntent.setType("application/pdf");

            Uri uri = FileProvider.getUriForFile(this,
                    getApplicationContext().getPackageName() + ".provider", file);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.split_pay_receipt_subject));
            startActivity(Intent.createChooser(shareIntent, "Share File"));
        }
    }

    private void onHomeClicked(View view) {
        returnToHome();
    }

    private void onReceiptClicked(View view) {
        openReceipt();
    }

    private void onShareClicked(View view) {
        shareReceipt();
    }

    private void returnToHome() {
        Intent intent = new Intent();
        intent.putExtra("ac_st_name", "ac_close");
        intent.putExtra("ac_load_activity", "ac_hold_home_activity");
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Clears the fields, hides the account and fee rows, fills them from whichever responses are
     * present, and finally copies the transaction id into the request detail. Any exception is
     * logged and stops the remaining steps.
     */
    private void populateViews() {
        binding.amountText.setText("");
        binding.connectionFeeText.setText("");
        binding.toNameText.setText("");
        binding.toBankNameText.setText("");
        binding.transferFeeText.setText("");
        binding.qrRefText.setText("");

        binding.toAccountNoText.setVisibility(View.GONE);
        binding.transferFeeText.setVisibility(View.GONE);

        binding.okButton.setOnClickListener(v -> onHomeClicked(v));

        try {
            if (transferResponse != null && transferResponse.transfer != null) {
                transferDetail = transferResponse.transfer;

                if (!TextUtils.isEmpty(transferDetail.netAmount)) {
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
                    binding.timeText.setText(txtDate);
                }

                // The receipt buttons become visible and get listeners only here, so without a
                // transfer object there is no way to start the receipt screen.
                binding.downloadButton.setVisibility(View.VISIBLE);
                binding.shareButton.setVisibility(View.VISIBLE);

                binding.downloadButton.setOnClickListener(v -> onReceiptClicked(v));
                binding.shareButton.setOnClickListener(v -> onShareClicked(v));
            }

            if (splitPayResponse != null && splitPayResponse.customerSplitPayRequestDetailDto != null) {
                SplitPayRequestDetail splitPayRequestDetail = splitPayResponse.customerSplitPayRequestDetailDto;

                if(!TextUtils.isEmpty(splitPayRequestDetail.requestorFirstName)) {
                    binding.toNameText.setText(splitPayRequestDetail.requestorFirstName);
                }

                if (!TextUtils.isEmpty(splitPayRequestDetail.phoneNumber)) {
                    // The same formatter the receipt screen applies to this phone number.
                    String formattedMobileNumber = AppUtils.formatCardNumber(splitPayRequestDetail.phoneNumber);
                    binding.toBankNameText.setText(formattedMobileNumber);
                }

                binding.refLabelText.setText(getString(R.string.reference));
                if (!TextUtils.isEmpty(splitPayRequestDetail.reference)) {
                    binding.qrRefText.setText(splitPayRequestDetail.reference);
                }
            }
            // Runs after both blocks, so openReceipt and shareReceipt serialize the detail with
            // the transaction id and the receipt can show it in tvTxnReference.
            splitPayResponse.customerSplitPayRequestDetailDto.symphonyTransactionId = transferDetail.symphonyTransactionId;

        } catch (Exception e) {
            Logger.log("I", "Error " + e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("I", "onActivityResult +++++++++ " + tag);
        Logger.log("I", "requestCode :" + requestCode);
        Logger.log("I", "resultCode  :" + resultCode);

        if (requestCode == 311 && resultCode == Activity.RESULT_OK && data != null) {
            String statusName = data.getStringExtra("ac_st_name");
            String loadActivity = data.getStringExtra("ac_load_activity");

            Logger.log("I", "loadActivity:" + loadActivity);
            Logger.log("I", "statusName  :" + statusName);

            // A returned PDF is shared and this screen stays open. Any other ac_load_activity
            // value is forwarded to this activity's caller, which then finishes.
            if ("ac_hold_split_pay_receipt_activity".equalsIgnoreCase(loadActivity)) {
                String targetPdf = data.getStringExtra("pdf_file_path");
                shareFile(targetPdf);
            } else {
                Intent intent = new Intent();
                intent.putExtra("ac_st_name", "ac_close");
                intent.putExtra("ac_load_activity", loadActivity);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        returnToHome();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TransferSuccessBinding.inflate(getLayoutInflater());
        View rooView = binding.getRoot();
        setContentView(rooView);

        // Both extras may be absent; each field stays null, and populateViews checks for that
        // before filling the views.
        String transferRespData = getIntent().getStringExtra("inten_transfer_proceed_resp_obj");
        if (!TextUtils.isEmpty(transferRespData)) {
            Gson gson = new Gson();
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
