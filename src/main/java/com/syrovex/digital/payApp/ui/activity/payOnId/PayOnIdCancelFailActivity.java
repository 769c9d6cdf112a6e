/*
 * Shows why a cancel request failed, reading the reason from a JSON extra, then closes with a
 * result telling the caller which screen to load next. Retry asks the caller to hold the
 * cancel-fail activity, while Home and the back button both ask for the home activity. Each path
 * sets RESULT_OK with "ac_close" and then finishes.
 */
package com.syrovex.digital.payApp.ui.activity.payOnId;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.binding.PoiCancelFailedBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.model.txn.PayOnIdTransactionInfoResponseEnvelope;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class PayOnIdCancelFailActivity extends BaseActivity implements SensitiveParams {

    /**
     * Stays null when the extra is empty; showCancelReason then lands in its catch and leaves the
     * reason blank.
     */
    private PayOnIdTransactionInfoResponseEnvelope.PayOnIdTransactionInfoResponse cancelResponse;
    PoiCancelFailedBinding cancelFailBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cancelFailBinding = PoiCancelFailedBinding.inflate(getLayoutInflater());
        setContentView(cancelFailBinding.getRoot());
        String cancelJson = getIntent().getStringExtra("inent_pay_on_id_txn_MODIFY_response");
        if (!TextUtils.isEmpty(cancelJson)) {
            cancelResponse = new Gson().fromJson(cancelJson, PayOnIdTransactionInfoResponseEnvelope.PayOnIdTransactionInfoResponse.class);
        }


        showCancelReason();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelFailBinding = null;
    }

    private void onRetryClick(View v) {

        returnToCancelFail();

    }

    private void onHomeClick(View v) {

        returnToHome();

    }

    private void returnToHome() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("ac_st_name", "ac_close");
        resultIntent.putExtra("ac_load_activity", "ac_hold_home_activity");

        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Same result shape as returnToHome, differing only in the activity name passed back.
     */
    private void returnToCancelFail() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("ac_st_name", "ac_close");
        resultIntent.putExtra("ac_load_activity", "ac_hold_pay_on_id_txn_cancel_fail_activity");

        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * The listeners are attached before the response is read, so both buttons work even when
     * reading it fails. errorDescription wins whenever it is non-null, even if empty, and message
     * is shown only when errorDescription is null.
     */
    private void showCancelReason() {
        cancelFailBinding.tvReason.setText("");
        cancelFailBinding.btnRetry.setOnClickListener(v -> {
            onRetryClick(v);
        });
        cancelFailBinding.btnHome.setOnClickListener(v -> {
            onHomeClick(v);
        });
        try {
            if (cancelResponse.errorDescription != null) {
                cancelFailBinding.tvReason.setText(cancelResponse.errorDescription);
            } else {
                cancelFailBinding.tvReason.setText(cancelResponse.message);
            }
        } catch (Exception e) {
            Logger.log("I", "Error in txn reason " + e);
        }
    }

    /**
     * Back behaves like the Home button instead of a plain finish, so the caller always receives a
     * result.
     */
    @Override
    public void onBackPressed() {
        returnToHome();
    }
}
