/*
 * Shows the confirmation after a payee is added, using payee JSON from the launching intent, and
 * lets the user go back to the payee list or open the transfer-amount screen for that payee. Done
 * and Back both return RESULT_OK with ac_close and the ac_hold_payee_list_activity target, which
 * AddNewPayeePinActivity passes up to its own caller. When the transfer screen, started under
 * request code 311, returns OK with ac_close, its load target is passed up the same way.
 */
package com.syrovex.digital.payApp.ui.activity.payee;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryDetails;
import com.syrovex.digital.payApp.binding.AddPayeeSuccessBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.transfer.TransferEnterAmountActivity;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class AddNewPayeeSuccessActivity extends BaseActivity implements SensitiveParams {

    AddPayeeSuccessBinding binding;

    private final String logTag = getClass().getSimpleName() + ": ";

    /**
     * Null when the extra is missing or empty; the transfer screen is then opened without payee
     * details.
     */
    private BeneficiaryDetails payeeDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = AddPayeeSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String payeeJson = getIntent().getStringExtra("inten_payee_details_obj");
        if (!TextUtils.isEmpty(payeeJson)) {
            payeeDetails = new Gson().fromJson(payeeJson, BeneficiaryDetails.class);
        }

        bindViews();
    }

    private void bindViews() {
        binding.tvSendInfo.setText("");
        binding.btnOk.setOnClickListener(this::onDoneClick);
        binding.imgSuccess.setImageDrawable(getDrawable(R.drawable.ic_biller_success_default));
        binding.headerText.setText(getString(R.string.add_payee_success));
        binding.tvTryAgain.setOnClickListener(this::onTransferClick);
        // The underline spans the whole label, so the transfer option reads as a link.
        SpannableString title = new SpannableString(getString(R.string.transfer_money));
        title.setSpan(new UnderlineSpan(), 0, title.length(), 0);
        binding.tvTryAgain.setText(title);
    }

    private void onDoneClick(View view) {
        returnToPayeeList();
    }

    private void onTransferClick(View view) {
        openTransferScreen();
    }

    private void openTransferScreen() {
        Intent intent = new Intent(this, TransferEnterAmountActivity.class);
        if (payeeDetails != null) {
            intent.putExtra("inten_payee_details_obj", new Gson().toJson(payeeDetails));
        }
        // 311 ties the transfer screen's result to the check in onActivityResult.
        startActivityForResult(intent, 311);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (311 == requestCode && RESULT_OK == resultCode && data != null) {

            String statusName = data.getStringExtra("ac_st_name");
            String loadActivity = data.getStringExtra("ac_load_activity");

            Logger.log("I", "onActivityResult +++++++++ " + logTag);
            Logger.log("I", "requestCode :" + requestCode);
            Logger.log("I", "resultCode  :" + resultCode);
            Logger.log("I", "status  :" + statusName);
            Logger.log("I", "loadActivity  :" + loadActivity);

            // Only ac_close closes this screen; any other status, or a non-OK result, leaves the
            // confirmation showing.
            if ("ac_close".equalsIgnoreCase(statusName)) {
                Intent result = new Intent();
                result.putExtra("ac_st_name", "ac_close");
                result.putExtra("ac_load_activity", loadActivity);
                setResult(RESULT_OK, result);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves like Done, so the caller always gets a close result pointing at the payee
        // list instead of a plain cancel.
        returnToPayeeList();
    }

    private void returnToPayeeList() {
        Intent result = new Intent();
        result.putExtra("ac_st_name", "ac_close");
        result.putExtra("ac_load_activity", "ac_hold_payee_list_activity");
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the binding after destruction keeps the destroyed view tree from being held.
        binding = null;
    }
}
