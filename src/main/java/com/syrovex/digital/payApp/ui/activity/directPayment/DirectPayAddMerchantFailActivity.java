/*
 * Shows a failed merchant registration and offers two exits. The try-again text only finishes this
 * screen, returning to what is beneath it in the back stack, which is the add-merchant form when
 * that form opened it. The OK button opens DirectPayMainActivity and finishes.
 */
package com.syrovex.digital.payApp.ui.activity.directPayment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.syrovex.digital.payApp.binding.DirectPayFailBinding;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class DirectPayAddMerchantFailActivity extends BaseActivity implements SensitiveParams {

    private DirectPayFailBinding binding;

    public DirectPayAddMerchantFailActivity() {
        // Log
        String logTag = this.getClass().getSimpleName() + ": ";
    }

    //Button event actions
    private void closeScreen() {
        finish();
    }

    private void openHomeScreen() {
        Intent nextPage = new Intent(this, DirectPayMainActivity.class);
        // With CLEAR_TOP, if a main screen instance already exists in the task, the screens above
        // it, including this flow's, are closed.
        nextPage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(nextPage);
        finish();
    }

    private void bindListeners() {
        // Try-again needs no data of its own, because the form underneath still holds what was
        // entered.
        binding.tvTryAgain.setOnClickListener(this::onCloseClicked);
        binding.btnOk.setOnClickListener(this::onHomeClicked);
    }

    private void onCloseClicked(View view) {
        closeScreen();
    }

    private void onHomeClicked(View view) {
        openHomeScreen();
    }

    private void initViews() {
    }

    /**
     * Activity Lifecycle
     **/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DirectPayFailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            intent.getDoubleExtra("directpay_cus_location_lat", 6.927079);
            intent.getDoubleExtra("directpay_cus_location_long", 79.861244);
        }

        initViews();
        bindListeners();
    }
}
