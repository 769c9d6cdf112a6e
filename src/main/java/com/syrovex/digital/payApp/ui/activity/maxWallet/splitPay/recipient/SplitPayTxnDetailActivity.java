/*
 * Shows the final state of a received split-pay request: the amount, fee, dates, requester, wallet
 * used, and an icon and text chosen by status. onCreate parses the detail JSON from the intent,
 * and bindDetails first resets every view to a "transfer failed" default, then fills whatever the
 * detail holds. Only a PAID status reveals the share button and the receipt link. Both of these
 * open GenerateSplitPayReceiptActivity with request code 311, and the share path also marks the
 * request as "share". onActivityResult either shares the returned PDF through a FileProvider URI
 * or passes the returned load target to its own caller and finishes.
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
import com.syrovex.digital.payApp.binding.SplitPayTxnDetailBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayDetailsResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayRequestDetail;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayStatus;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.SettlementStatus;
import com.syrovex.digital.payApp.util.WalletType2;

import java.io.File;

public class SplitPayTxnDetailActivity extends BaseActivity implements SensitiveParams {

    private final String logTag = this.getClass().getSimpleName() + ": ";
    private SplitPayDetailsResponse.SplitPayDetailsResponseData splitPayDetail;
    private SplitPayTxnDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout set here is replaced two lines later by the binding's root. Only the
        // binding's views end up on screen.
        setContentView(R.layout.activity_split_pay_txn_detail);
        binding = SplitPayTxnDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String detailObj = getIntent().getStringExtra("inten_split_pay_detail_obj");
        if (!TextUtils.isEmpty(detailObj)) {
            // With no detail, bindDetails leaves the failed-state defaults set below.
            splitPayDetail = new Gson().fromJson(detailObj, SplitPayDetailsResponse.SplitPayDetailsResponseData.class);
        }
        bindDetails();
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onShareClicked(View v) {
        shareReceipt();
    }

    private void onReceiptClicked(View v) {
        openReceipt();
    }

    private void bindDetails() {
        // header
        binding.navHeader.titleText.setText(getString(R.string.split_request_details));
        // Close, share and download are hidden by default. Only the PAID branch shows share and
        // download again.
        binding.navHeader.navCloseButton.setVisibility(View.GONE);
        binding.navHeader.shareButton.setVisibility(View.GONE);
        binding.tvDownloadReceipt.setVisibility(View.GONE);
        binding.navHeader.navBackButton.setOnClickListener(this::onBackClicked);

        binding.navHeader.shareButton.setOnClickListener(this::onShareClicked);
        // The handlers are attached even while their views are hidden, so they start working as
        // soon as PAID makes them visible.
        binding.tvDownloadReceipt.setOnClickListener(this::onReceiptClicked);

        // clear all the views
        binding.tvAmount.setText("");
        binding.tvTransferFee.setText("");
        binding.tvTime.setText("");
        binding.tvToBankName.setText("");
        binding.tvToName.setText("");
        binding.tvPaymentOption.setText("");
        binding.tvRefNo.setText("");
        binding.tvRequestedDatetime.setText("");
        // These defaults remain when the detail or its status is missing, and when the status
        // matches no known name.
        binding.imgTxn.setImageDrawable(getDrawable(2131231894));
        binding.tvTxnStatus.setText(getString(R.string.transfer_failed));
        binding.linLayPayId.setVisibility(View.GONE);
        binding.linLayMyRef.setVisibility(View.GONE);

        if (splitPayDetail != null && splitPayDetail.customerSplitPayRequestDetailDto != null) {
            Logger.log("I", "SplitPayDetailObj  :" + getIntent().getStringExtra("inten_split_pay_detail_obj"));

            SplitPayRequestDetail splitPayRequestDetail = splitPayDetail.customerSplitPayRequestDetailDto;
            // A null status skips every field below, including the amount, so the screen shows the
            // failed defaults.
            if (splitPayRequestDetail.cusSplitPayReqStatus != null) {
                if (!TextUtils.isEmpty(splitPayRequestDetail.contributionAmount)) {
                    String txtAmount = "LKR " + AppUtils.formatAmount(Double.parseDouble(splitPayRequestDetail.contributionAmount), 2, true);
                    binding.tvAmount.setText(txtAmount);
                }
                if (!TextUtils.isEmpty(splitPayRequestDetail.transferFee)) {
                    // The fee is parsed and formatted the same way as the amount, then placed into
                    // the transfer_fee string. A non-numeric fee throws here.
                    String txtCharge = String.format(getString(R.string.transfer_fee), AppUtils.formatAmount(Double.parseDouble(splitPayRequestDetail.transferFee), 2, true));
                    binding.tvTransferFee.setText(txtCharge);
                    binding.tvTransferFee.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(splitPayRequestDetail.transferDateAndTime)) {
                    String txtDate = DateFormatter.toDayMonthTimeCompact(splitPayRequestDetail.transferDateAndTime);
                    binding.tvTime.setText(txtDate);
                }
                if (!TextUtils.isEmpty(splitPayRequestDetail.requestorFirstName)) {
                    binding.tvToName.setText(splitPayRequestDetail.requestorFirstName);
                }
                if (!TextUtils.isEmpty(splitPayRequestDetail.phoneNumber)) {
                    // The phone number, formatted by formatCardNumber, is shown in the
                    // to-bank-name view.
                    binding.tvToBankName.setText(AppUtils.formatCardNumber(splitPayRequestDetail.phoneNumber));
                }
                if (!TextUtils.isEmpty(splitPayRequestDetail.reference)) {
                    // tvRef is not among the views cleared above, so it keeps its layout text when
                    // the reference is empty.
                    binding.tvRef.setText(splitPayRequestDetail.reference);
                }
                if (!TextUtils.isEmpty(splitPayRequestDetail.symphonyTransactionId)) {
                    // The pay-id row is shown only when a transaction id exists. The declined,
                    // expired and cancelled branches hide it again.
                    binding.linLayPayId.setVisibility(View.VISIBLE);
                    binding.tvRefNo.setText(splitPayRequestDetail.symphonyTransactionId);
                }
                if (!TextUtils.isEmpty(splitPayRequestDetail.requestedDateAndTime)) {
                    binding.linLayMyRef.setVisibility(View.VISIBLE);
                    String txtDate = DateFormatter.toDayMonthYearTime(splitPayRequestDetail.requestedDateAndTime);
                    binding.tvRequestedDatetime.setText(txtDate);
                }

                // payment options
                if (splitPayDetail.dlAccountDetailDto != null && splitPayDetail.dlAccountDetailDto.walletType != null &&
                        !TextUtils.isEmpty(splitPayDetail.dlAccountDetailDto.walletType.name)) {
                    // The wallet type is matched case-insensitively against the enum constant
                    // names. An unmatched type leaves walletName empty, so the paid-using text is
                    // formatted with a blank name.
                    String walletName = "";
                    if (WalletType2.SOLO_MAX_WALLET.name().equalsIgnoreCase(splitPayDetail.dlAccountDetailDto.walletType.name)) {
                        walletName = getString(R.string.solo_max_wallet);
                    } else if (WalletType2.SOLO_WALLET.name().equalsIgnoreCase(splitPayDetail.dlAccountDetailDto.walletType.name)) {
                        walletName = getString(R.string.solo_wallet);
                    }
                    String text = String.format(getString(R.string.transfer_paid_using), walletName);
                    binding.tvPaymentOption.setText(text);
                }

                SplitPayStatus payStatus = splitPayRequestDetail.cusSplitPayReqStatus;
                // The status name is compared case-insensitively with each SettlementStatus name,
                // so "paid" selects the success branch. Declined, expired and cancelled each hide
                // the payment option and pay id, and relabel the "to" caption as "from".
                if (SettlementStatus.PAID.name().equalsIgnoreCase(payStatus.name)) {
                    // success
                    binding.imgTxn.setImageDrawable(getDrawable(R.drawable.ic_transfer_ow_success));
                    binding.tvTxnStatus.setText(getString(R.string.transfer_success));
                    binding.navHeader.shareButton.setVisibility(View.VISIBLE);
                    binding.tvDownloadReceipt.setVisibility(View.VISIBLE);
                } else if (SettlementStatus.DECLINED.name().equalsIgnoreCase(payStatus.name)) {
                    // declined
                    binding.imgTxn.setImageDrawable(getDrawable(R.drawable.ic_fail_default));
                    binding.tvTxnStatus.setText(getString(R.string.split_request_declined));
                    binding.tvPaymentOption.setVisibility(View.GONE);
                    binding.linLayPayId.setVisibility(View.GONE);
                    binding.tvTo.setText(getString(R.string.from));
                } else if (SettlementStatus.EXPIRED.name().equalsIgnoreCase(payStatus.name)) {
                    // expired
                    binding.imgTxn.setImageDrawable(getDrawable(R.drawable.cc_fail_ic_transfer));
                    binding.tvTxnStatus.setText(getString(R.string.split_request_expired));
                    binding.tvPaymentOption.setVisibility(View.GONE);
                    binding.linLayPayId.setVisibility(View.GONE);
                    binding.tvTo.setText(getString(R.string.from));
                } else if (SettlementStatus.CANCELLED.name().equalsIgnoreCase(payStatus.name)) {
                    // cancelled
                    binding.imgTxn.setImageDrawable(getDrawable(R.drawable.ic_rm_unsuccess));
                    binding.tvTxnStatus.setText(getString(R.string.split_request_cancelled));
                    binding.tvPaymentOption.setVisibility(View.GONE);
                    binding.linLayPayId.setVisibility(View.GONE);
                    binding.tvTo.setText(getString(R.string.from));
                } else {
                    // Any other status repeats the failed defaults set at the top.
                    binding.imgTxn.setImageDrawable(getDrawable(2131231894));
                    binding.tvTxnStatus.setText(getString(R.string.transfer_failed));
                }
            }
        }
    }

    private void openReceipt() {
        if (splitPayDetail != null && splitPayDetail.customerSplitPayRequestDetailDto != null) {
            // Only the request detail is serialized for the receipt screen; the account detail
            // with the wallet type is not sent.
            String detailObj = new Gson().toJson(splitPayDetail.customerSplitPayRequestDetailDto);

            Intent intent = new Intent(SplitPayTxnDetailActivity.this, GenerateSplitPayReceiptActivity.class);
            intent.putExtra("inten_split_pay_detail_obj", detailObj);
            startActivityForResult(intent, 311);
        }
    }

    private void shareReceipt() {
        if (splitPayDetail != null && splitPayDetail.customerSplitPayRequestDetailDto != null) {
            String detailObj = new Gson().toJson(splitPayDetail.customerSplitPayRequestDetailDto);
            Intent intent = new Intent(SplitPayTxnDetailActivity.this, GenerateSplitPayReceiptActivity.class);
            intent.putExtra("inten_split_pay_detail_obj", detailObj);
            // This extra is the only difference from openReceipt. Both use code 311, so their
            // results arrive in the same branch of onActivityResult.
            intent.putExtra("receipt_action_type", "share");
            startActivityForResult(intent, 311);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("I", "onActivityResult +++++++++ " + logTag);
        Logger.log("I", "requestCode :" + requestCode);
        Logger.log("I", "resultCode  :" + resultCode);

        if (requestCode == 311 && resultCode == Activity.RESULT_OK && data != null) {
            String statusName = data.getStringExtra("ac_st_name");
            String loadActivity = data.getStringExtra("ac_load_activity");
            Logger.log("I", "loadActivity:" + loadActivity);
            Logger.log("I", "statusName  :" + statusName);

            // When the returned target is ac_hold_split_pay_receipt_activity, the PDF path from
            // the result is shared and this screen stays open. Any other target is passed to the
            // caller with ac_st_name set to "ac_close".
            if ("ac_hold_split_pay_receipt_activity".equalsIgnoreCase(loadActivity)) {
                // share
                String filePath = data.getStringExtra("pdf_file_path");
                sharePdf(filePath);
            } else {
                Intent intent = new Intent();
                intent.putExtra("ac_st_name", "ac_close");
                intent.putExtra("ac_load_activity", loadActivity);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    private void sharePdf(String pdfFile) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // If the pdf_file_path extra is absent, the path is null, and new File(null) throws
        // NullPointerException.
        File pdf = new File(pdfFile);
        // A path to a file that does not exist does nothing and shows no message.
        if (pdf.exists()) {
            shareIntent.setType("application/pdf");
            // The authority, the package name plus ".provider", must match a FileProvider declared
            // in the app manifest. The read-permission flag added above lets the chosen app open
            // the content URI.
            Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", pdf);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.split_pay_receipt_subject));
            startActivity(Intent.createChooser(shareIntent, "Share File"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binding is released once the activity is destroyed.
        binding = null;
    }
}
