/*
 * Shows the result of a completed pay-on-ID transaction and lets the user view, share or dismiss
 * its receipt. onCreate reads up to two JSON extras, a PIN-submit response and a PIN-verify
 * (resend) response, and parses them with Gson. setupViews then copies the transaction info of
 * whichever response is present into txnDetails and the bound views. The download and share
 * buttons turn txnDetails back into JSON and start GenerateReceiptActivity with request code 311.
 * onActivityResult either shares the returned PDF through a FileProvider chooser or closes this
 * screen, passing the returned navigation target up to the caller.
 */
package com.syrovex.digital.payApp.ui.activity.payOnId;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.binding.PoiSuccessBinding;
import com.syrovex.digital.payApp.model.txn.PinSubmitResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PinVerifyResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.TransactionInfo;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;

import java.io.File;

public class PayOnIdTxnSuccessActivity extends BaseActivity implements SensitiveParams {

    private final String logTag = getClass().getSimpleName() + ": ";

    /**
     * Transaction shown on screen. It stays null when neither response carries transaction info,
     * and then both receipt buttons do nothing.
     */
    private TransactionInfo txnDetails;

    /**
     * Parsed from the "inent_pay_on_id_txn_response" extra. Null when that extra is missing or
     * empty.
     */
    private PinSubmitResponseEnvelope.PinSubmitResponse payOnIdResponse;
    /**
     * Parsed from the "inent_pay_on_id_txn_resend_response" extra. When both responses are
     * present, this one is bound last and wins.
     */
    private PinVerifyResponseEnvelope.PinVerifyResponse resendResponse;

    PoiSuccessBinding binding;

    private void openReceiptActivity() {
        if (txnDetails != null) {
            String reqJSON = new Gson().toJson(txnDetails);
            Intent intent = new Intent(PayOnIdTxnSuccessActivity.this, GenerateReceiptActivity.class);
            intent.putExtra("inent_pay_on_id_txn_response", reqJSON);
            // The receipt screen's answer comes back to onActivityResult under request code 311.
            startActivityForResult(intent, 311);
        }
    }

    private void openShareReceiptActivity() {
        if (txnDetails != null) {
            String reqJSON = new Gson().toJson(txnDetails);
            Intent intent = new Intent(PayOnIdTxnSuccessActivity.this, GenerateReceiptActivity.class);
            intent.putExtra("inent_pay_on_id_txn_response", reqJSON);
            // This extra is the only difference from openReceiptActivity. For the share case, the
            // generated PDF path is read back from "pdf_file_path" in onActivityResult.
            intent.putExtra("receipt_action_type", "share");
            startActivityForResult(intent, 311);
        }
    }

    private void shareFile(String filePath) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The read grant lets the app chosen in the chooser open the content URI built below.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        File file = new File(filePath);
        // If the file is missing, nothing happens: no chooser opens and no message is shown.
        if (file.exists()) {
            shareIntent.setType("application/pdf");
            // The authority must equal the package name plus ".provider", matching the declared
            // FileProvider. Otherwise getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(this, this.getApplicationContext().getPackageName() + ".provider", file);

            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.pay_on_id_receipt_subject));

            startActivity(Intent.createChooser(shareIntent, "Share File"));
        }
    }

    private void onShareClick(View v) {
        openShareReceiptActivity();
    }

    private void onReceiptClick(View v) {
        openReceiptActivity();
    }

    private void onCloseClick(View v) {
        finishWithResult();
    }

    /**
     * Tells the caller to close its flow and go to the screen named by "ac_hold_home_activity".
     * Back and OK both end here.
     */
    private void finishWithResult() {
        Intent returnIntent = new Intent();

        returnIntent.putExtra("ac_st_name", "ac_close");
        returnIntent.putExtra("ac_load_activity", "ac_hold_home_activity");
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    private void setupViews() {
        // Fields are blanked before binding, so any value missing from the response stays empty
        // instead of showing layout text.
        binding.txtNetAmount.setText("");
        binding.txtConFee.setText("");
        binding.txtTime.setText("");
        binding.txtToNumber.setText("");
        binding.tvDialogRpRefNo.setText("");

        // The fee and reference rows stay hidden unless bindTransactionInfo finds a value for
        // them.
        binding.tvConFee.setVisibility(View.INVISIBLE);
        binding.linLayStatusRpRef.setVisibility(View.INVISIBLE);
        binding.txtConFee.setVisibility(View.INVISIBLE);

        binding.buttonShare.setOnClickListener(v -> onShareClick(v));
        binding.buttonDownload.setOnClickListener(v -> onReceiptClick(v));
        binding.btnOk.setOnClickListener(v -> onCloseClick(v));

        try {
            if (payOnIdResponse != null) {
                if (payOnIdResponse.transactionInfo != null) {
                    txnDetails = payOnIdResponse.transactionInfo;
                    bindTransactionInfo(txnDetails);
                }
            }

            if (resendResponse != null) {
                if (resendResponse.transactionInfo != null) {
                    txnDetails = resendResponse.transactionInfo;
                    bindTransactionInfo(txnDetails);
                }
            }
        } catch (Exception e) {
            // A non-numeric fee or amount makes Double.parseDouble throw inside
            // bindTransactionInfo, and that lands here. Fields bound before the failure keep their
            // values.
            Logger.log("I", "Error " + e);
        }
    }

    private void bindTransactionInfo(TransactionInfo info) {
        if (!TextUtils.isEmpty(info.mobileNumber)) {
            binding.txtToNumber.setText(info.mobileNumber);
        }

        if (!TextUtils.isEmpty(info.txnReference)) {
            binding.tvDialogRpRefNo.setText(info.txnReference);
            binding.linLayStatusRpRef.setVisibility(View.VISIBLE);
        }

        // The fee is shown only when it is positive. For example, "0" parses to 0 and the row
        // stays hidden, while "25" fills the template with 25 formatted to two decimals.
        if (!TextUtils.isEmpty(info.transferFee) && Double.parseDouble(info.transferFee) > 0) {
            String merchantFeeLabel = String.format(getString(R.string.pay_on_id_convenience_fee), AppUtils.formatAmount(Double.parseDouble(info.transferFee), 2, true));
            binding.tvConFee.setText(merchantFeeLabel);
            binding.tvConFee.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(info.netAmount)) {
            // The net amount always gets a "LKR " prefix in front of the formatted number.
            String formattedAmount = "LKR " + AppUtils.formatAmount(Double.parseDouble(info.netAmount), 2, true);
            binding.txtNetAmount.setText(formattedAmount);
        }

        if (!TextUtils.isEmpty(info.transactionDateTime)) {
            String formattedDate = DateFormatter.toDayMonthTimeCompact(info.transactionDateTime);
            binding.txtTime.setText(formattedDate);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent replyIntent) {
        super.onActivityResult(requestCode, resultCode, replyIntent);

        Logger.log("I", "onActivityResult +++++++++ " + logTag);
        Logger.log("I", "requestCode :" + requestCode);
        Logger.log("I", "resultCode  :" + resultCode);

        // Other request codes, cancelled results and null replies are only logged.
        if ((requestCode == 311) && (resultCode == RESULT_OK) && replyIntent != null) {
            String status = replyIntent.getStringExtra("ac_st_name");
            String loadActivity = replyIntent.getStringExtra("ac_load_activity");
            Logger.log("I", "loadActivity:" + loadActivity);
            Logger.log("I", "statusName  :" + status);

            // A target naming this screen means it should stay open and share the PDF. Any other
            // target is forwarded to the caller, and this screen finishes.
            if ("ac_hold_pay_on_id_txn_succes_activity".equalsIgnoreCase(loadActivity)) {
                String pdfFilePath = replyIntent.getStringExtra("pdf_file_path");
                shareFile(pdfFilePath);
            } else {
                Intent returnIntent = new Intent();

                returnIntent.putExtra("ac_st_name", "ac_close");
                returnIntent.putExtra("ac_load_activity", loadActivity);

                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PoiSuccessBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Either extra, both of them or neither may be present. An empty or missing extra leaves
        // its response field null.
        String responseJson = getIntent().getStringExtra("inent_pay_on_id_txn_response");
        String resendRequestJSON = getIntent().getStringExtra("inent_pay_on_id_txn_resend_response");

        if (!TextUtils.isEmpty(responseJson)) {
            payOnIdResponse = new Gson().fromJson(responseJson, PinSubmitResponseEnvelope.PinSubmitResponse.class);
        }

        if (!TextUtils.isEmpty(resendRequestJSON)) {
            resendResponse = new Gson().fromJson(resendRequestJSON, PinVerifyResponseEnvelope.PinVerifyResponse.class);
        }

        // Must run after both responses are parsed, because it reads them to fill txnDetails.
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the binding so the destroyed view hierarchy is not held.
        binding = null;
    }
}
