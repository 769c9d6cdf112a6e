/*
 * Reuses the success receipt layout to show a withdrawal as cancelled, filling it from a
 * transaction JSON extra. onCreate parses the extra, then showCancelDetails clears the fields and
 * hides the fee, description row, reference label and share and download buttons. It then swaps in
 * the cancelled icon and text and fills whatever the response provides. The OK button and back
 * both return RESULT_OK with extras asking the caller to close and load the home activity.
 */
package com.syrovex.digital.payApp.ui.activity.payOnId;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.PoiSuccessBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.model.txn.PinSubmitResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.TransactionInfo;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.Date;

public class PayOnIdCancelSuccessActivity extends BaseActivity implements SensitiveParams {

    private String TAG = getClass().getSimpleName() + ": ";
    /**
     * Null when the extra is empty, which leaves every cleared field blank and the hidden rows
     * hidden.
     */
    private TransactionInfo txnResponse;
    PoiSuccessBinding cancelSuccessBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cancelSuccessBinding = PoiSuccessBinding.inflate(getLayoutInflater());
        setContentView(cancelSuccessBinding.getRoot());

        String txnJson = getIntent().getStringExtra("inent_pay_on_id_txn_response");
        if (!TextUtils.isEmpty(txnJson)) {
            PinSubmitResponseEnvelope.PinSubmitResponse pinResponse = new Gson().fromJson(txnJson, PinSubmitResponseEnvelope.PinSubmitResponse.class);
        }
        // The extra is decoded as TransactionInfo, whose fields fill the view.
        if (!TextUtils.isEmpty(txnJson)) {
            txnResponse = new Gson().fromJson(txnJson, TransactionInfo.class);
        }


        showCancelDetails();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelSuccessBinding = null;
    }

    private void onCloseClick(View v) {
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
     * Clears the fields first so nothing from the layout defaults shows through. A field is set
     * only when its source is non-empty; a description reveals linearLayout4, and a positive fee
     * reveals tvConFee.
     */
    private void showCancelDetails() {
        cancelSuccessBinding.txtNetAmount.setText("");
        cancelSuccessBinding.tvDialogRpRef.setText("");
        cancelSuccessBinding.txtTime.setText("");
        cancelSuccessBinding.tvDialogRpRefNo.setText("");
        cancelSuccessBinding.txtTo.setText("");
        cancelSuccessBinding.tvConFee.setVisibility(View.INVISIBLE);
        cancelSuccessBinding.linearLayout4.setVisibility(View.INVISIBLE);
        cancelSuccessBinding.tvDialogRpRef.setVisibility(View.INVISIBLE);
        cancelSuccessBinding.buttonShare.setVisibility(View.INVISIBLE);
        cancelSuccessBinding.buttonDownload.setVisibility(View.INVISIBLE);
        cancelSuccessBinding.btnOk.setOnClickListener(v -> {
            onCloseClick(v);
        });
        cancelSuccessBinding.imgFail.setImageDrawable(getDrawable(R.drawable.ic_poi_withdraw_cancelled));
        cancelSuccessBinding.txtSuccess.setText(getString(R.string.pay_on_id_withdrawal_cancelled));
        // A parse failure in the fee or the amount is logged and stops the remaining fields from
        // being filled. For example, a bad fee leaves the amount and time blank.
        try {
            if (txnResponse != null) {

                if (!TextUtils.isEmpty(txnResponse.referenceNumber)) {
                    cancelSuccessBinding.tvDialogRpRefNo.setText(txnResponse.referenceNumber);
                }
                if (!TextUtils.isEmpty(txnResponse.description)) {
                    cancelSuccessBinding.txtTo.setText(txnResponse.description);
                    cancelSuccessBinding.linearLayout4.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(txnResponse.convenienceFee)) {
                    // "0" parses to 0.0 and keeps the fee hidden; "15.5" is shown to two decimals
                    // through the fee string resource.
                    Double feeAmount = Double.parseDouble(txnResponse.convenienceFee);
                    if (feeAmount > 0) {
                        String feeValue = String.format(getString(R.string.pay_on_id_convenience_fee), AppUtils.formatAmount(Double.parseDouble(txnResponse.convenienceFee), 2, true));
                        cancelSuccessBinding.tvConFee.setText(feeValue);
                        cancelSuccessBinding.tvConFee.setVisibility(View.VISIBLE);
                    }
                }


                if (!TextUtils.isEmpty(txnResponse.grossAmount)) {
                    String amt = "LKR " + AppUtils.formatAmount(Double.parseDouble(txnResponse.grossAmount), 2, true);
                    cancelSuccessBinding.txtNetAmount.setText(amt);
                }

                // The displayed time is the device clock at the moment this screen renders, not a
                // time taken from the response. It passes through ISO formatting and then the
                // compact day-month-time format.
                String dateTime = DateFormatter.formatIsoDateTime(new Date());
                if (!TextUtils.isEmpty(dateTime)) {
                    String date = DateFormatter.toDayMonthTimeCompact(dateTime);
                    cancelSuccessBinding.txtTime.setText(date);
                }
            }

        } catch (Exception e) {
            Logger.log("I", "Error " + e);
        }

    }

    /**
     * Routed through returnToHome so the caller receives the same result as pressing OK.
     */
    @Override
    public void onBackPressed() {
        returnToHome();
    }

}
