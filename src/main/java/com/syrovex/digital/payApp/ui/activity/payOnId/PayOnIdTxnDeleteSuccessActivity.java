/*
 * Confirms that a pay-on-id transaction record was deleted. It reuses the cancel-failed layout,
 * hides the retry button and sets the reason text to the record-deleted string. The home button
 * and the back key both go through returnResultAndFinish. That method hands RESULT_OK back to the
 * caller with ac_close and this screen's load-activity name, then finishes.
 */
package com.syrovex.digital.payApp.ui.activity.payOnId;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.PoiCancelFailedBinding;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class PayOnIdTxnDeleteSuccessActivity extends BaseActivity implements SensitiveParams {

    PoiCancelFailedBinding binding;

    /**
     * *****************************************************************************************
     * ACTIVITY LIFECYCLE EVENTS
     * ******************************************************************************************
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding is inflated before setContentView and before showDeleteSuccess touches its
        // views.
        binding = PoiCancelFailedBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        showDeleteSuccess();

    }

    @Override
    public void onBackPressed() {
        returnResultAndFinish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the binding after destroy, so the view tree is not kept through the field.
        binding = null;
    }

    /**
     * *****************************************************************************************
     * RETURN RESULT SECTION
     * ******************************************************************************************
     */
    private void returnResultAndFinish() {
        Intent returnHome = new Intent();
        returnHome.putExtra("ac_st_name", "ac_close");
        returnHome.putExtra("ac_load_activity", "ac_pay_on_id_txn_delete_success_activity");
        setResult(Activity.RESULT_OK, returnHome);
        finish();
    }

    /**
     * *****************************************************************************************
     * UI COMPONENT EVENT HANDLERS
     * ******************************************************************************************
     */
    private void onConfirmClick(View v) {
        returnResultAndFinish();
    }

    /**
     * *****************************************************************************************
     * UI HANDLERS
     * ******************************************************************************************
     */
    private void showDeleteSuccess() {

        // Blanks the info text and removes the retry button, leaving home as the only action.
        binding.sendInfoText.setText("");
        binding.btnRetry.setVisibility(View.GONE);
        binding.btnHome.setOnClickListener(this::onConfirmClick);
        binding.successImage.setImageDrawable(getDrawable(R.drawable.ic_biller_success_default));
        binding.tvReason.setText(getString(R.string.record_delete));
    }
}
