/*
 * Shows the result and details of one payee transaction passed in as JSON, and lets the user open
 * or share a receipt for a successful transfer. onCreate parses the extra into txnData, and
 * setupViews copies its transactionDetail into txnDetails, which the receipt launchers serialize
 * for GenerateTransferReceiptActivity. When that screen returns a PDF path under a specific
 * loadActivity value, onActivityResult shares the file; any other OK result closes this screen and
 * passes "ac_close" back up.
 */
package com.syrovex.digital.payApp.ui.activity.payee;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.beneficiary.TransactionDetailResponse;
import com.syrovex.digital.payApp.dto.transaction.TransactionDetail;
import com.syrovex.digital.payApp.binding.ActivityPayeeTxnDetailBinding;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.transfer.GenerateTransferReceiptActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.TxnResult;
import com.syrovex.digital.payApp.util.WalletType2;

import java.io.File;

public class PayeeTxnDetailActivity extends BaseActivity implements SensitiveParams {
    private final String logTag = this.getClass().getSimpleName() + ": ";
    ActivityPayeeTxnDetailBinding binding;
    /**
     * Parsed from the intent in onCreate; stays null when the extra is missing or empty.
     */
    private TransactionDetailResponse.TransactionDetailResult txnData;
    /**
     * Set only inside setupViews from txnData, so both receipt launchers do nothing until it has
     * been filled.
     */
    private TransactionDetail txnDetails;


    /**
     * Opens the receipt screen with the transaction detail as JSON; openShareReceipt sends the
     * same payload plus receipt_action_type "share".
     */
    private void openReceipt() {
        if (txnDetails != null) {
            Gson gb = new Gson();
            String json = gb.toJson(txnDetails);
            Intent intent = new Intent(this, GenerateTransferReceiptActivity.class);
            intent.putExtra("inten_payee_txn_detail_obj", json);
            startActivityForResult(intent, 311);
        }
    }

    private void openShareReceipt() {
        if (txnDetails != null) {
            Gson gb = new Gson();
            String json = gb.toJson(txnDetails);
            Intent intent = new Intent(this, GenerateTransferReceiptActivity.class);
            intent.putExtra("inten_payee_txn_detail_obj", json);
            intent.putExtra("receipt_action_type", "share");
            startActivityForResult(intent, 311);
        }
    }

    /**
     * Offers the PDF through the system chooser and does nothing when the file is missing. The
     * read URI permission lets the receiving app open the content URI, and the authority, package
     * name plus ".provider", has to match the FileProvider declared for the app.
     */
    private void shareReceiptFile(String filePath) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        File receiptFile = new File(filePath);
        if (receiptFile.exists()) {
            // Set the file type
            shareIntent.setType("application/pdf");
            // Content URI of the file, served through the app's file provider.
            Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", receiptFile);
            // Add the data to the intent
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // Add the subject to the intent
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.transfer_receipt_subject));
            startActivity(Intent.createChooser(shareIntent, "Share File"));
        }
    }

    private void onBackClicked(View view) {
        this.finish();
    }

    private void onShareClicked(View view) {
        openShareReceipt();
    }

    private void onReceiptClicked(View view) {
        openReceipt();
    }

    /**
     * Resets every field and defaults to the failed status with the share and receipt buttons
     * hidden, so only the SUCCESS branch makes them visible.
     */
    private void setupViews() {
        binding.toolbar.titleText.setText(getString(R.string.txn_details));
        binding.toolbar.navMenuRightButton.setVisibility(View.GONE);
        binding.toolbar.shareButton.setVisibility(View.GONE);
        binding.receiptButton.setVisibility(View.GONE);
        binding.toolbar.navBackButton.setOnClickListener(this::onBackClicked);
        binding.toolbar.shareButton.setOnClickListener(this::onShareClicked);
        binding.receiptButton.setOnClickListener(this::onReceiptClicked);
        binding.amountText.setText("");
        binding.feeText.setText("");
        binding.dateText.setText("");
        binding.beneficiaryNameText.setText("");
        binding.accountNumberText.setText("");
        binding.referenceText.setText("");
        binding.paidUsingText.setText("");
        binding.remarksText.setText("");
        binding.statusImage.setImageDrawable(getDrawable(R.drawable.ic_transfer_ow_failed));
        binding.statusText.setText(getString(R.string.transfer_failed));
        // One try covers every field: a value Double.parseDouble cannot read throws, the catch
        // only logs it, and every field after that point stays at its reset value.
        try {
            if (txnData != null && txnData.transactionDetail != null) {
                txnDetails = txnData.transactionDetail;
                Logger.log("I", "payee txn str  :" + getIntent().getStringExtra("inten_payee_details_obj"));

                // The status is compared with the enum name ignoring case, so "success" also
                // counts as SUCCESS.
                if (TxnResult.SUCCESS.name().equalsIgnoreCase(txnDetails.transactionStatus)) {
                    binding.statusImage.setImageDrawable(getDrawable(R.drawable.ic_transfer_ow_success));
                    binding.statusText.setText(getString(R.string.transfer_success));
                    binding.toolbar.shareButton.setVisibility(View.VISIBLE);
                    binding.receiptButton.setVisibility(View.VISIBLE);
                } else {
                    binding.statusImage.setImageDrawable(getDrawable(R.drawable.ic_transfer_ow_failed));
                    binding.statusText.setText(getString(R.string.transfer_failed));
                }

                if (!TextUtils.isEmpty(txnDetails.amount)) {
                    // Amount text is the "LKR " prefix followed by the formatted amount.
                    String payAmout = "LKR " + AppUtils.formatAmount(Double.parseDouble(txnDetails.amount), 2, true);
                    binding.amountText.setText(payAmout);
                }

                // Fee text is made visible only when a fee value is present.
                if (!TextUtils.isEmpty(txnDetails.feeAmount)) {
                    String feeAmout = AppUtils.formatAmount(Double.parseDouble(txnDetails.feeAmount), 2, true);
                    String fee = String.format(getString(R.string.transfer_fee), feeAmout);
                    binding.feeText.setText(fee);
                    binding.feeText.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(txnDetails.transactionDate)) {
                    // The transaction date is converted to a compact day, month and time form.
                    String date = DateFormatter.toDayMonthTimeCompact(txnDetails.transactionDate);
                    binding.dateText.setText(date);
                }

                if (!TextUtils.isEmpty(txnDetails.beneficiaryName)) {
                    binding.beneficiaryNameText.setText(txnDetails.beneficiaryName);
                }

                if (!TextUtils.isEmpty(txnDetails.bankName)) {
                    binding.bankNameText.setText(txnDetails.bankName);
                }

                if (!TextUtils.isEmpty(txnDetails.accountNumber)) {
                    binding.accountNumberText.setText(txnDetails.accountNumber);
                }

                if (!TextUtils.isEmpty(txnDetails.referenceNumber)) {
                    binding.referenceText.setText(txnDetails.referenceNumber);
                }

                if (!TextUtils.isEmpty(txnDetails.remarks)) {
                    binding.remarksText.setText(txnDetails.remarks);
                }

                // Only the two known wallet types get a label; any other non-empty type still
                // fills the paid-using text, with an empty source.
                if (!TextUtils.isEmpty(txnDetails.walletType)) {
                    String source = "";
                    if (WalletType2.SOLO_MAX_WALLET.name().equalsIgnoreCase(txnDetails.walletType)) {
                        source = getString(R.string.solo_max_wallet);
                    } else if (WalletType2.SOLO_WALLET.name().equalsIgnoreCase(txnDetails.walletType)) {
                        source = getString(R.string.solo_wallet);
                    }
                    String paidUsing = String.format(getString(R.string.transfer_paid_using), source);
                    binding.paidUsingText.setText(paidUsing);
                }
            }
        } catch (Exception ex) {
            Logger.log("I", "Data error  :" + ex.getMessage());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("I", "onActivityResult +++++++++ " + logTag);
        Logger.log("I", "requestCode :" + requestCode);
        Logger.log("I", "resultCode  :" + resultCode);

        if (requestCode == 311 && resultCode == RESULT_OK) {
            if (data != null) {
                String statusName = data.getStringExtra("ac_st_name");
                String loadActivity = data.getStringExtra("ac_load_activity");
                Logger.log("I", "loadActivity:" + loadActivity);
                Logger.log("I", "statusName  :" + statusName);
                if ("ac_hold_transfer_txn_succes_activity".equalsIgnoreCase(loadActivity)) {
                    String filePath = data.getStringExtra("pdf_file_path");
                    shareReceiptFile(filePath);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("ac_st_name", "ac_close");
                    intent.putExtra("ac_load_activity", loadActivity);
                    setResult(RESULT_OK, intent);
                    this.finish();
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPayeeTxnDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String json = getIntent().getStringExtra("inten_payee_details_obj");
        if (!TextUtils.isEmpty(json)) {
            txnData = new Gson().fromJson(json, TransactionDetailResponse.TransactionDetailResult.class);
        }

        setupViews();
    }

    @Override
    protected void onDestroy() {
        // binding is cleared so the destroyed activity's views are no longer referenced.
        super.onDestroy();
        binding = null;
    }
}
