/*
 * Shows a fixed success screen after a payee is removed. Whether the user taps OK or presses back,
 * it finishes with RESULT_OK, a close status and ac_hold_payee_list_activity as the screen to
 * load, so callers that forward close results finish as well.
 */
package com.syrovex.digital.payApp.ui.activity.payee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.AddPayeeSuccessBinding;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class RemovePayeeSuccessActivity extends BaseActivity implements SensitiveParams {

    AddPayeeSuccessBinding binding;

    private void onDoneClicked(View view) {
        returnToPayeeList();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back always returns the same close result as the OK button
        // instead of finishing without one.
        returnToPayeeList();
    }

    private void returnToPayeeList() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("ac_st_name", "ac_close");
        returnIntent.putExtra("ac_load_activity", "ac_hold_payee_list_activity");
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    private void initViews() {
        // The info text is cleared and the retry text hidden, leaving the header and icon to show
        // the message.
        binding.tvSendInfo.setText("");
        binding.tvTryAgain.setVisibility(View.GONE);
        binding.btnOk.setOnClickListener(this::onDoneClicked);
        binding.imgSuccess.setImageDrawable(getDrawable(R.drawable.ic_biller_success_default));
        binding.headerText.setText(getString(R.string.payee_removed));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddPayeeSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binding is released only after super.onDestroy has run.
        binding = null;
    }
}
