/*
 * Shows the result of a cancelled money request. onCreate reads the request details from a JSON
 * intent extra, and showCancelDetails fills the unsuccessful icon, status text, amount, requestor
 * and status-change time. The OK button finishes with RESULT_OK and extras telling the caller to
 * close this screen and reload the sent-request list.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.requestMoney;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferDetail;
import com.syrovex.digital.payApp.binding.RmCancelSuccessBinding;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class RequestMoneyCancelSuccessActivity extends BaseActivity implements SensitiveParams {
    private FundTransferDetail fundTransferDetail;

    private final String logTag = this.getClass().getSimpleName() + ": ";
    private RmCancelSuccessBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RmCancelSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing extra leaves fundTransferDetail null, and showCancelDetails then leaves the
        // inflated layout unchanged.
        String transferObj = getIntent().getStringExtra("ac_fund_transfer_details");
        Gson gson = new Gson();
        if (transferObj != null) {
            fundTransferDetail = gson.fromJson(transferObj, FundTransferDetail.class);
        }
        showCancelDetails(fundTransferDetail);
        binding.okButton.setOnClickListener(this::onOkClick);
    }

    private void onOkClick(View v) {
        closeAndReloadList();
    }

    /**
     * Marks the sent-request list for reload, where the accept screen marks the received list.
     */
    private void closeAndReloadList() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("ac_st_name", "ac_close");
        returnIntent.putExtra("ac_load_activity", "ac_hold_rm_send_list_reload_activity");
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    private void showCancelDetails(FundTransferDetail fundTransferDetail) {
        if (null != fundTransferDetail) {
            binding.successImage.setImageResource(R.drawable.ic_rm_unsuccess);
            binding.txnStatusText.setText("Request cancelled");

            // The amount shows with two decimals after an "LKR " prefix, so "1500" becomes LKR
            // plus the formatted amount. Empty fields keep the layout's text.
            String amount = fundTransferDetail.requestedAmount;
            if (!TextUtils.isEmpty(amount)) {
                amount = AppUtils.formatAmount(Double.parseDouble(amount), 2, true);
                amount = "LKR " + amount;
                binding.successText2.setText(amount);
            }
            String nameTemp = fundTransferDetail.requestorName;
            if (!TextUtils.isEmpty(nameTemp)) {
                binding.toNameText.setText(nameTemp);
            }
            String toNumberTemp = fundTransferDetail.requestorNumber;
            if (!TextUtils.isEmpty(toNumberTemp)) {
                binding.toNumberText.setText(toNumberTemp);
            }
            String datetime = fundTransferDetail.statusChangedDatetime;
            if (!TextUtils.isEmpty(datetime)) {
                // DateFormatter turns the status-change timestamp into a day, month, year and time
                // string.
                binding.timeText.setText(DateFormatter.toDayMonthYearTime(datetime));
            }
        }
    }
}
