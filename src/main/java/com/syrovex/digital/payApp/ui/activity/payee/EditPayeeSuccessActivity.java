/*
 * Shows the success screen after a payee update and offers two ways out: a transfer to that payee,
 * or closing. The payee arrives as JSON in the intent extra "inten_payee_details_obj". onCreate
 * parses it, and goToTransfer serialises it again under the same key for
 * TransferEnterAmountActivity. Done and back both finish with an "ac_close" result that names the
 * payee list as the screen to reload. A 311 result from the transfer that reports "ac_close" is
 * passed upward with the transfer's own load target, so a chain of screens can close together.
 */
package com.syrovex.digital.payApp.ui.activity.payee;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.AddPayeeSuccessBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryDetails;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.transfer.TransferEnterAmountActivity;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class EditPayeeSuccessActivity extends BaseActivity implements SensitiveParams {
    private final String tag = getClass().getSimpleName() + ": ";

    AddPayeeSuccessBinding binding;

    /**
     * Stays null when the launching intent had no JSON or an empty one; goToTransfer then starts
     * the transfer without the payee extra.
     */
    private BeneficiaryDetails payee;

    private void onTransferClicked(View view) {
        goToTransfer();
    }

    private void onDoneClicked(View view) {
        finishWithClose();
    }

    private void goToTransfer() {
        Intent returnIntent = new Intent(this, TransferEnterAmountActivity.class);
        if (payee != null) {
            String payeedetails = new Gson().toJson(payee);
            returnIntent.putExtra("inten_payee_details_obj", payeedetails);
        }
        // Request code 311 is the only one onActivityResult acts on, so only the transfer's reply
        // is handled.
        startActivityForResult(returnIntent, 311);
    }

    private void finishWithClose() {
        Intent returnIntent = new Intent();
        // When a 311 result with "ac_close" and "ac_hold_payee_list_activity" reaches
        // ManagePayeesActivity, it reloads its list instead of passing the result further up.
        returnIntent.putExtra("ac_st_name", "ac_close");
        returnIntent.putExtra("ac_load_activity", "ac_hold_payee_list_activity");
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    private void setupViews() {
        // The binding is the add-payee success layout, so its send info is blanked and the header
        // and icon are set here for the update case.
        binding.tvSendInfo.setText("");
        // tvTryAgain serves as the transfer link, and the button is Done.
        binding.tvTryAgain.setOnClickListener(view -> onTransferClicked(view));
        binding.btnOk.setOnClickListener(view -> onDoneClicked(view));
        binding.imgSuccess.setImageDrawable(getDrawable(R.drawable.ic_biller_success_default));
        binding.headerText.setText(getString(R.string.update_payee_success));

        String strTransferMoney = getString(R.string.transfer_money);
        SpannableString text = new SpannableString(strTransferMoney);
        // The underline spans the whole string (0 to length), so the text reads as a link.
        text.setSpan(new UnderlineSpan(), 0, text.length(), 0);
        binding.tvTryAgain.setText(text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 311) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String status = data.getStringExtra("ac_st_name");
                String loadActivity = data.getStringExtra("ac_load_activity");

                Logger.log("I", "onActivityResult +++++++++ " + tag);
                Logger.log("I", "requestCode :" + requestCode);
                Logger.log("I", "resultCode  :" + resultCode);
                Logger.log("I", "status  :" + status);
                Logger.log("I", "loadActivity  :" + loadActivity);

                // The status is compared case-insensitively, and a null status never matches; any
                // other status leaves this screen open.
                if ("ac_close".equalsIgnoreCase(status)) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("ac_st_name", "ac_close");
                    returnIntent.putExtra("ac_load_activity", loadActivity);
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handled like Done, so the caller still receives the close result.
        finishWithClose();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddPayeeSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String payeedetails = getIntent().getStringExtra("inten_payee_details_obj");
        // isEmpty covers both a missing extra and an empty string, so Gson never parses either.
        if (!TextUtils.isEmpty(payeedetails)) {
            Gson gson = new Gson();
            payee = gson.fromJson(payeedetails, BeneficiaryDetails.class);
        }

        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}
