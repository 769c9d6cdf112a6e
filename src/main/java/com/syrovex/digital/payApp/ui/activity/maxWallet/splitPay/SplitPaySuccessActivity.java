/*
 * Shows the confirmation for a created split-pay request, read from the "split_pay_data" JSON that
 * SplitPayStep4Activity sends, with its amount, formatted creation date and reference. The done
 * button and the back key both open SplitPayMainActivity with CLEAR_TOP and NEW_TASK and finish
 * this screen. CLEAR_TOP removes the activities stacked above the main screen when it is already
 * in the task.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.splitPay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.splitpay.CreateSplitPayRequest;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.binding.SplitpaySuccessBinding;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;

public class SplitPaySuccessActivity extends BaseActivity implements SensitiveParams {
    private final String logTag = getClass().getSimpleName() + ": ";

    private SplitpaySuccessBinding binding;

    private CreateSplitPayRequest splitData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SplitpaySuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String splitData1 = getIntent().getStringExtra("split_pay_data");
        // A missing or empty extra leaves splitData null; bindSuccessDetails then throws at its
        // first read, and its catch leaves every field blank.
        if (!TextUtils.isEmpty(splitData1)) {
            Gson gson1 = new Gson();
            splitData = gson1.fromJson(splitData1, CreateSplitPayRequest.class);
        }

        bindSuccessDetails();
        bindClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    private void bindClickListeners() {
        binding.doneButton.setOnClickListener(this::onDoneClick);
    }

    private void navigateToMain() {
        Intent splitPayMainIntent = new Intent(this, SplitPayMainActivity.class);
        splitPayMainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(splitPayMainIntent);
        finish();
    }

    private void onDoneClick(View v) {
        navigateToMain();
    }

    /**
     * Every field is blanked first, so one that is missing or fails to format stays empty. The
     * note is never filled here and stays invisible, and the date is made visible only when a
     * creation time is present.
     */
    private void bindSuccessDetails() {
        binding.amountText.setText("");
        binding.noteText.setText("");
        binding.dateText.setText("");
        binding.referenceText.setText("");
        binding.noteText.setVisibility(View.INVISIBLE);

        try {
            if (!TextUtils.isEmpty(splitData.amount)) {
                String payAmount = "LKR " + AppUtils.formatAmount(Double.valueOf(splitData.amount), 2, true);
                binding.amountText.setText(payAmount);
            }

            if (!TextUtils.isEmpty(splitData.createdDateTime)) {
                binding.dateText.setText(DateFormatter.toDayMonthYearTime(splitData.createdDateTime));
                binding.dateText.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(splitData.myReference)) {
                binding.referenceText.setText(splitData.myReference);
            }

        } catch (Exception e) {
            Logger.log("I", "Error " + e);
        }
    }


    /**
     * Back goes to the same place as the done button instead of returning to the PIN step.
     */
    @Override
    public void onBackPressed() {
        navigateToMain();
    }
}
