/*
 * Shows a failed pay-on-ID transaction. Its data comes from one or both JSON extras: a PIN-submit
 * response and a resend PIN-verify response. bindFailDetails first blanks every field, then fills
 * them from whichever responses are present. The resend response is applied second, so its values
 * and message replace the first response's. The retry and OK buttons and the back key all finish
 * with RESULT_OK and ac_st_name "ac_close". They differ only in the ac_load_activity value
 * returned.
 */
package com.syrovex.digital.payApp.ui.activity.payOnId;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.PoiUnsuccessBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.model.txn.PinSubmitResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PinVerifyResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.TransactionInfo;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class PayOnIdTxnFailActivity extends BaseActivity implements SensitiveParams {

    PoiUnsuccessBinding binding;
    /**
     * Each stays null when its extra is missing or empty, and a null response is skipped during
     * binding.
     */
    private PinSubmitResponseEnvelope.PinSubmitResponse initialResponse;
    private PinVerifyResponseEnvelope.PinVerifyResponse resendResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PoiUnsuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();

        String txnFailInfo = intent.getStringExtra("inent_pay_on_id_txn_response");
        String resendFailInfo = intent.getStringExtra("inent_pay_on_id_txn_resend_response");

        if (!TextUtils.isEmpty(txnFailInfo)) {
            initialResponse = new Gson().fromJson(txnFailInfo, PinSubmitResponseEnvelope.PinSubmitResponse.class);
        }
        if (!TextUtils.isEmpty(resendFailInfo)) {
            resendResponse = new Gson().fromJson(resendFailInfo, PinVerifyResponseEnvelope.PinVerifyResponse.class);
        }
        bindFailDetails();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    /**
     * Retry returns the confirm-screen value instead of the home value.
     */
    private void onRetryClick(View view) {
        closeToConfirm();
    }

    private void onHomeClick(View view) {
        closeToHome();
    }

    /**
     * Used by both the OK button and the back key.
     */
    private void closeToHome() {
        Intent result = new Intent();
        result.putExtra("ac_st_name", "ac_close");
        result.putExtra("ac_load_activity", "ac_hold_home_activity");
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    private void closeToConfirm() {
        Intent result = new Intent();
        result.putExtra("ac_st_name", "ac_close");
        result.putExtra("ac_load_activity", "ac_hold_pay_on_id_confirm_activity");
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    private void bindFailDetails() {
        // Clears the layout text first, so any field that no response supplies shows blank instead
        // of placeholder text.
        binding.netAmount.setText("");
        binding.conFee.setText("");
        binding.time.setText("");
        binding.toNumber.setText("");
        binding.dialogRpRefNo.setText("");
        binding.statusRpRef.setVisibility(View.INVISIBLE);
        binding.conFee.setVisibility(View.INVISIBLE);
        binding.errorMsg.setText("");

        // If binding the first response throws, for example on an unparsable fee, the resend
        // response is not bound either. The message block below runs in its own try block and
        // still runs.
        try {
            if (initialResponse != null && initialResponse.transactionInfo != null) {
                bindTxnInfo(initialResponse.transactionInfo);
            }
            // Only non-empty resend fields overwrite. For example, a resend with no mobile number
            // keeps the number from the first response.
            if (resendResponse != null && resendResponse.transactionInfo != null) {
                bindTxnInfo(resendResponse.transactionInfo);
            }
        } catch (Exception e) {
            Logger.log("I", "Error in response " + e.getMessage());
        }

        try {
            // The first response's message is used if present, otherwise its responseCodeMessage,
            // otherwise the fixed text "Transaction failed".
            if (initialResponse != null) {
                if (initialResponse.message != null) {
                    binding.errorMsg.setText(initialResponse.message);
                } else if (initialResponse.message != null) {
                    binding.errorMsg.setText(initialResponse.message);
                } else if (initialResponse.responseCodeMessage != null) {
                    binding.errorMsg.setText(initialResponse.responseCodeMessage);
                } else {
                    binding.errorMsg.setText("Transaction failed");
                }
            }

            // When both responses exist, the resend response's message replaces the first one's.
            if (resendResponse != null) {
                if (resendResponse.message != null) {
                    binding.errorMsg.setText(resendResponse.message);
                } else if (resendResponse.message != null) {
                    binding.errorMsg.setText(resendResponse.message);
                } else if (resendResponse.responseCodeMessage != null) {
                    binding.errorMsg.setText(resendResponse.responseCodeMessage);
                } else {
                    binding.errorMsg.setText("Transaction failed");
                }
            }
        } catch (Exception e) {
            Logger.log("I", "Error in txn reason " + e);
        }

        binding.linkText.setOnClickListener(this::onRetryClick);
        binding.okButton.setOnClickListener(this::onHomeClick);
    }

    /**
     * Writes only the fields that are non-empty. A number that does not parse throws to the
     * caller's catch block and stops the remaining fields.
     */
    private void bindTxnInfo(TransactionInfo txn) {
        if (!TextUtils.isEmpty(txn.mobileNumber)) {
            binding.toNumber.setText(txn.mobileNumber);
        }
        if (!TextUtils.isEmpty(txn.txnReference)) {
            binding.dialogRpRefNo.setText(txn.txnReference);
            binding.statusRpRef.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(txn.transferFee)) {
            double cfee = Double.parseDouble(txn.transferFee);
            // The fee is formatted and shown only when it is above zero. For example, "0" keeps
            // the fee line hidden.
            if (cfee > 0) {
                String txtFee = AppUtils.formatAmount(cfee, 2, true);
                String feeText = String.format(getString(R.string.pay_on_id_convenience_fee), txtFee);
                binding.conFee.setText(feeText);
                binding.conFee.setVisibility(View.VISIBLE);
            }
        }
        if (!TextUtils.isEmpty(txn.netAmount)) {
            double cfee = Double.parseDouble(txn.netAmount);
            String txtFee = AppUtils.formatAmount(cfee, 2, true);
            // The amount always gets a fixed "LKR " prefix, whatever the transaction's currency.
            String netAmount = "LKR " + txtFee;
            binding.netAmount.setText(netAmount);
        }
        if (!TextUtils.isEmpty(txn.transactionDateTime)) {
            String timeStamp = DateFormatter.toDayMonthTimeCompact(txn.transactionDateTime);
            binding.time.setText(timeStamp);
        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the OK button and returns the home value.
        closeToHome();
    }
}
