/*
 * Confirmation screen shown after a successful QR setup. Its only action, the home button, starts
 * HomeActivity in a cleared task and finishes this screen.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.aum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.syrovex.digital.payApp.binding.AumSuccessBinding;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.home.HomeActivity;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class AumSetupQrSuccessActivity extends BaseActivity implements SensitiveParams {
    private final String logTag = this.getClass().getSimpleName() + ": ";

    private AumSuccessBinding binding;

    public AumSetupQrSuccessActivity() {
    }

    /**
     * The flags clear the whole task so HomeActivity becomes its root, leaving nothing of the
     * setup flow to go back to.
     */
    private void goToHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivityForResult(intent, 311);
        finish();
    }

    private void setupListeners() {
        binding.homeButton.setOnClickListener(this::onHomeClicked);
    }

    private void onHomeClicked(View v) {
        goToHome();
    }

    private void bindViews() {
        Button home = binding.homeButton;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = AumSuccessBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());
        bindViews();
        setupListeners();
    }
}
