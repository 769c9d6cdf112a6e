/*
 * Shows the details of a failed transfer, parsed from the same JSON extra used by the receipt
 * screen. onCreate parses it, populateFailDetails clears and then fills the views, and
 * bindClickListeners wires two controls. One control returns a close result to the caller; the
 * other, like Back, restarts HomeActivity on top of the task.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.sendMoney;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.binding.TransferSendUnsuccessBinding;
import com.syrovex.digital.payApp.api.profile.TransferReceipt;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.ui.activity.home.HomeActivity;

public class SendMoneyFailActivity extends BaseActivity implements SensitiveParams {

    TransferSendUnsuccessBinding binding;
    private TransferReceipt transferResult;


    /**
     * Go Home
     */
    private void goHome(){
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing HomeActivity; because this
        // activity finishes right away, it never receives the result for request code 311.
        Intent Hom = new Intent(SendMoneyFailActivity.this, HomeActivity.class);
        Hom.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(Hom, 311);
        finish();
    }

    /**
     * Bind Click listeners
     */
    private void bindClickListeners(){
        // The tvToNumber view serves as the close control.
        binding.tvToNumber.setOnClickListener(this::onCloseClick);
        binding.btnOk.setOnClickListener(this::onHomeClick);
    }
    private void onCloseClick(View v) {
        finishWithResult();
    }
    private void onHomeClick(View v) {
        goHome();
    }

    /**
     * Uses the same close markers as the receipt screen but names a different activity to load.
     */
    private void finishWithResult(){
        Intent intent = new Intent();
        intent.putExtra("ac_st_name", "ac_close");
        intent.putExtra("ac_load_activity", "ac_hold_pay_on_id_confirm_activity");
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Setup fail
     */
    private void populateFailDetails(){
        // Values land in views whose ids differ from their content: amount in txtConFee, fee in
        // tvQrRef, date in txtLink and failReason in tvDialogRpRef.
        binding.txtConFee.setText("");
        binding.tvQrRef.setText("");
        binding.txtLink.setText("");
        binding.tvDialogRpRefNo.setText("");
        binding.tvFromName.setText("");
        binding.tvError.setText("");
        binding.tvDialogRpRef.setText("");
        binding.linLayStatusRpRef.setVisibility(View.INVISIBLE);

        binding.txtConFee.setText(transferResult.amount);
        // A fee of "NA" hides the fee view instead of showing the text.
        if(!transferResult.fee.equalsIgnoreCase("NA")){
            binding.tvQrRef.setText(transferResult.fee);
            binding.tvQrRef.setVisibility(View.VISIBLE);
        }else{
            binding.tvQrRef.setVisibility(View.GONE);
        }

        binding.txtLink.setText(transferResult.dateTime);
        binding.tvDialogRpRefNo.setText(transferResult.receiverName);
        binding.tvFromName.setText(transferResult.receiverPhone);
        binding.tvError.setText(transferResult.myReference);
        binding.tvDialogRpRef.setText(transferResult.failReason);

        binding.linLayStatusRpRef.setVisibility(View.INVISIBLE);
        // The status row stays invisible and keeps its space, while the success text is removed
        // from the layout.
        binding.txtSuccess.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        goHome();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TransferSendUnsuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = this.getIntent();
        String transferResultStr = intent.getStringExtra("send_money_amount_trnas_result_data");

        if (!TextUtils.isEmpty(transferResultStr)) {
            transferResult = new Gson().fromJson(transferResultStr, TransferReceipt.class);
        }

        populateFailDetails();
        bindClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}
