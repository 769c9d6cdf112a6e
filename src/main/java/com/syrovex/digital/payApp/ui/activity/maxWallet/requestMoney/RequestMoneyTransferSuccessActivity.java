/*
 * Shows the result screen for a completed request-money transfer and lets the user view or share a
 * receipt for it. onCreate parses JSON intent extras with Gson, taking fee, amount and time from
 * the server response and name, mobile and reference from the transfer details. The view and share
 * buttons both build the same ReceiptData from the transfer details and start
 * GenerateRequestMoneyReceiptActivity under request code 311. A RESULT_OK reply naming a share and
 * carrying a PDF path comes back through onActivityResult and is handed to the system share
 * chooser. The OK button closes with a result for the launching screen.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.requestMoney;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.RmTransferSuccessBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferDetail;
import com.syrovex.digital.payApp.api.fundtransfer.ReceiptData;
import com.syrovex.digital.payApp.api.fundtransfer.TransferResponse;
import com.syrovex.digital.payApp.api.profile.AccountDetail;
import com.syrovex.digital.payApp.api.profile.TransferDetail;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.io.File;

public class RequestMoneyTransferSuccessActivity extends BaseActivity implements SensitiveParams {
    /**
     * Used only to tag the onActivityResult log line.
     */
    private final String logTag = this.getClass().getSimpleName() + ": ";
    /**
     * Set in onCreate when its extra is present; the receipt builders read it without a null
     * check, so a missing extra surfaces as an exception that they catch and log.
     */
    private FundTransferDetail fundTransferDetails;
    private TransferResponse successResponse;
    private RmTransferSuccessBinding binding;

    private void onCloseClick(View view) {
        closeWithResult();
    }

    private void onShareClick(View view) {
        shareReceipt();
    }

    private void onViewReceiptClick(View view) {
        openReceipt();
    }

    /**
     * open receipt screen to get data
     */
    private void openReceipt() {

        // Any failure inside, such as a null fundTransferDetails or a netAmount that is null or
        // non-numeric, is caught and logged, and no receipt screen opens.
        try {
            // amount
            double netAmountDbl = Double.parseDouble(fundTransferDetails.netAmount);
            String amount = "LKR " + AppUtils.formatAmount(netAmountDbl, 2, true);

            // fee
            String fee = "NA";
            // Fee stays "NA" when transferFee is empty or parses to zero or less. For example, "0"
            // gives "NA", while "25" puts the formatted 25.0 into the req_money_transfer_fee
            // format string.
            if (!TextUtils.isEmpty(fundTransferDetails.transferFee)) {
                double feeDbl = Double.parseDouble(fundTransferDetails.transferFee);

                if (feeDbl > 0) {
                    fee = String.format(getString(R.string.req_money_transfer_fee), AppUtils.formatAmount(Double.parseDouble(fundTransferDetails.transferFee), 2, true));
                }
            }

            // The values are positional, so their order here decides which field the receipt
            // screen receives each one in.
            ReceiptData receiptData = new ReceiptData(amount,
                    fee,
                    fundTransferDetails.requestorName,
                    fundTransferDetails.requestorNumber,
                    fundTransferDetails.requesteeName,
                    fundTransferDetails.senderReference,
                    fundTransferDetails.requestedDateAndTime,
                    fundTransferDetails.symphonyTransactionId);

            Intent intent = new Intent(RequestMoneyTransferSuccessActivity.this, GenerateRequestMoneyReceiptActivity.class);
            // The receipt screen gets all the data as one JSON string, and request code 311 ties
            // its reply to the check in onActivityResult.
            intent.putExtra("send_req_money_amount_trnas_result_data", new Gson().toJson(receiptData, ReceiptData.class));
            startActivityForResult(intent, 311);
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
        }
    }

    /**
     * open receipt screen in share mode
     */
    private void shareReceipt() {

        // Failures are caught and logged just as in openReceipt, so a bad amount leaves this
        // screen unchanged.
        try {
            // amount
            double netAmountDbl = Double.parseDouble(fundTransferDetails.netAmount);
            String amount = "LKR " + AppUtils.formatAmount(netAmountDbl, 2, true);

            // fee
            String fee = "NA";
            if (!TextUtils.isEmpty(fundTransferDetails.transferFee)) {
                double feeDbl = Double.parseDouble(fundTransferDetails.transferFee);

                if (feeDbl > 0) {
                    fee = String.format(getString(R.string.req_money_transfer_fee), AppUtils.formatAmount(Double.parseDouble(fundTransferDetails.transferFee), 2, true));
                }
            }

            ReceiptData receiptData = new ReceiptData(amount,
                    fee,
                    fundTransferDetails.requestorName,
                    fundTransferDetails.requestorNumber,
                    fundTransferDetails.requesteeName,
                    fundTransferDetails.senderReference,
                    fundTransferDetails.requestedDateAndTime,
                    fundTransferDetails.symphonyTransactionId);

            Intent intent = new Intent(RequestMoneyTransferSuccessActivity.this, GenerateRequestMoneyReceiptActivity.class);
            intent.putExtra("send_req_money_amount_trnas_result_data", new Gson().toJson(receiptData, ReceiptData.class));
            // This extra marks share mode for the receipt screen; onActivityResult shares a PDF
            // only when the reply names send_money_share_receipt.
            intent.putExtra("receipt_action_type", "share");
            startActivityForResult(intent, 311);
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
        }
    }

    /**
     * share pdf file
     */
    private void sharePdfFile(String filePath) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // Lets the app picked in the chooser read the content URI without holding a storage
        // permission itself.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        File mediaFile = new File(filePath);
        // A path that does not point to an existing file makes the method return without showing
        // anything.
        if (mediaFile.exists()) {

            // The authority must equal the FileProvider declared for this package, and the file
            // must lie under one of its configured paths, or getUriForFile throws
            // IllegalArgumentException.
            Uri resourceUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", mediaFile);

            // Set the MIME type for the PDF
            shareIntent.setType("application/pdf");

            // Add the file URI to the intent
            shareIntent.putExtra(Intent.EXTRA_STREAM, resourceUri);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.pay_on_id_receipt_subject));

            // Start activity with the Android chooser
            startActivity(Intent.createChooser(shareIntent, "Share File"));
        }
    }

    /**
     * close screen
     */
    private void closeWithResult() {
        // Reports RESULT_OK with the close marker and the reload target; viewing and sharing leave
        // this screen open and set no result.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("ac_st_name", "ac_close");
        returnIntent.putExtra("ac_load_activity", "ac_hold_rm_receive_list_reload_activity");
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Logger.log("I", "onActivityResult +++++++++ " + logTag);
        Logger.log("I", "requestCode :" + requestCode);
        Logger.log("I", "resultCode  :" + resultCode);

        // Only replies to request code 311 with RESULT_OK and a data intent are handled; a
        // cancelled or data-less reply is ignored.
        if (requestCode == 311) {
            if ((resultCode == RESULT_OK) && data != null) {
                String receivingActivity = data.getStringExtra("ac_st_name");
                String loadActivity = data.getStringExtra("ac_load_activity");

                // Calling equalsIgnoreCase on the literal tolerates a null extra, and the PDF path
                // is read only when the marker matches.
                if ("send_money_share_receipt".equalsIgnoreCase(loadActivity)) {
                    String pdfPath = data.getStringExtra("pdf_file_path");

                    sharePdfFile(pdfPath);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RmTransferSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String accountDetailDtoStr = getIntent().getStringExtra("intent_account_details_obj");
        AccountDetail accountDetailDto = null;
        if (accountDetailDtoStr != null) {
            Gson gson = new Gson();
            accountDetailDto = gson.fromJson(accountDetailDtoStr, AccountDetail.class);
        }

        String fundTransferDetailStr = getIntent().getStringExtra("ac_fund_transfer_details");
        if (fundTransferDetailStr != null) {
            Gson gson = new Gson();
            fundTransferDetails = gson.fromJson(fundTransferDetailStr, FundTransferDetail.class);
        }

        String responseStr = getIntent().getStringExtra("inten_request_fund_success_obj");

        if (responseStr != null) {
            Gson gson = new Gson();
            successResponse = gson.fromJson(responseStr, TransferResponse.class);
        }

        Logger.log("I", "accountDetailDtoStr  : " + accountDetailDtoStr);
        Logger.log("I", "fundTransferDetailStr: " + fundTransferDetailStr);
        Logger.log("I", "responseStr          : " + responseStr);

        binding.btnOk.setOnClickListener(this::onCloseClick);
        binding.btnShare.setOnClickListener(this::onShareClick);
        binding.btnDownload.setOnClickListener(this::onViewReceiptClick);

        // Hidden first so that the fee line appears only for a positive fee in the server
        // response.
        binding.tvTransferFee.setVisibility(View.GONE);

        // success response
        if (successResponse != null) {
            // Fee, amount and time come from the server's transfer record here, while the receipt
            // builders use the values passed in the transfer-details extra.
            TransferDetail transferDetail = successResponse.response.transfer;

            if (transferDetail != null) {
                String transferFee = transferDetail.transferFee;
                if (!TextUtils.isEmpty(transferFee)) {
                    // A fee of "0" or less keeps the line hidden, and non-numeric text makes
                    // parseDouble throw NumberFormatException.
                    double transferFeeDbl = Double.parseDouble(transferFee);

                    if (transferFeeDbl > 0) {
                        String minValTxt = "+ Transfer fee  LKR " + AppUtils.formatAmount(transferFeeDbl, 2, true);

                        binding.tvTransferFee.setText(minValTxt);
                        binding.tvTransferFee.setVisibility(View.VISIBLE);
                    }
                }

                // set amount
                String netAmount = transferDetail.netAmount;
                if (!TextUtils.isEmpty(netAmount)) {
                    String amount = "LKR " + AppUtils.formatAmount(Double.parseDouble(netAmount), 2, true);
                    binding.txtSuccess2.setText(amount);
                }

                String createdDateTime = transferDetail.createdDateTime;
                if (!TextUtils.isEmpty(createdDateTime)) {
                    binding.txtTime.setText(DateFormatter.toDayMonthYearTime(createdDateTime));
                }
            }
        }

        // An empty or null field leaves the layout's own text in place.
        if (fundTransferDetails != null) {

            // from name
            String fromName = fundTransferDetails.requestorName;
            if (!TextUtils.isEmpty(fromName)) {
                binding.tvFromName.setText(fromName);
            }

            // from mobile
            String fromMobile = fundTransferDetails.requestorNumber;
            if (!TextUtils.isEmpty(fromMobile)) {
                binding.tvToMobile.setText(fromMobile);
            }

            // sender reference
            String refNumDesc = fundTransferDetails.senderReference;
            if (!TextUtils.isEmpty(refNumDesc)) {
                binding.tvDialogRpRefNo.setText(refNumDesc);
            }
        }
    }
}
