/*
 * Shows a read-only summary of a cancelled split-pay request and hands a close result back to
 * whoever launched it. onCreate decodes the JSON intent extra into a CustomerSplitPayRequestDetail
 * and fills the views through showCancelDetails. The confirm button then leads to
 * returnCancelResult, which sets RESULT_OK with two fixed string extras and finishes.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.splitPay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.splitpay.CustomerSplitPayRequestDetail;
import com.syrovex.digital.payApp.binding.SpCancelSuccessBinding;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class SplitPayCancelSuccessActivity extends BaseActivity implements SensitiveParams {
    private final String logTag = this.getClass().getSimpleName() + ": ";
    private CustomerSplitPayRequestDetail splitPayDetail;
    private SpCancelSuccessBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SpCancelSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // read extras
        final String detailJson = getIntent().getStringExtra("split_pay_rfriend_status");
        // A missing extra leaves splitPayDetail null. The log line still runs, and
        // showCancelDetails then skips every view update, so the layout keeps its default content.
        if (detailJson != null) {
            splitPayDetail = new Gson().fromJson(detailJson, CustomerSplitPayRequestDetail.class);
        }
        Logger.log("I", "SplitPayCancelDetiails " + new Gson().toJson(splitPayDetail, CustomerSplitPayRequestDetail.class));
        showCancelDetails(splitPayDetail);

        binding.confirmButton.setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view) {
        returnCancelResult();
    }

    /**
     * Both extras are constant strings, so every close reports the same outcome. setResult has to
     * run before finish for the result to be delivered to a caller that started this screen for a
     * result.
     */
    private void returnCancelResult() {
        final Intent result = new Intent();
        result.putExtra("ac_st_name", "ac_close");
        result.putExtra("ac_load_activity", "ac_hold_rm_send_list_reload_activity");
        setResult(RESULT_OK, result);
        finish();
    }

    private void showCancelDetails(CustomerSplitPayRequestDetail splitPayDetail) {
        if (splitPayDetail != null) {
            // The cancelled image and text are set whenever detail exists. Each field after this
            // is written only when non-empty, so a blank field keeps the layout's own text.
            binding.successImage.setImageResource(R.drawable.ic_rm_unsuccess);
            binding.txnStatusText.setText("Request cancelled");

            final String offeredAmount = splitPayDetail.contributionAmount;
            if (!TextUtils.isEmpty(offeredAmount)) {
                // Example: contributionAmount "1500" parses to 1500.0 and is formatted to 2
                // decimals, then prefixed with "LKR ". A non-numeric string makes
                // Double.parseDouble throw NumberFormatException, and nothing in this method
                // catches it.
                final String formattedAmount = "LKR " + AppUtils.formatAmount(
                        Double.parseDouble(offeredAmount),
                        2, true);
                binding.successSecondaryText.setText(formattedAmount);
            }

            final String payeeName = splitPayDetail.requesteeFirstName;
            if (!TextUtils.isEmpty(payeeName)) {
                binding.toNameText.setText(payeeName);
            }

            final String payeeMobile = splitPayDetail.requesteePhoneNumber;
            if (!TextUtils.isEmpty(payeeMobile)) {
                binding.toNumberText.setText(payeeMobile);
            }

            final String dateTime = splitPayDetail.requestedDateTime;
            if (!TextUtils.isEmpty(dateTime)) {
                // The raw server string goes straight to DateFormatter, so the input format it
                // accepts is whatever toDayMonthYearTime parses.
                binding.timeText.setText(DateFormatter.toDayMonthYearTime(dateTime));
            }

            final String ref = splitPayDetail.reference;
            if (!TextUtils.isEmpty(ref)) {
                binding.qrRefText.setText(ref);
            }
        }
    }
}
