/*
 * Shows a confirmation after a QR is deleted. The single done button and the back key both just
 * finish the screen.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.aum;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.syrovex.digital.payApp.binding.AumDeletedSuccessBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.SensitiveParams;

/**
 * AUM QR deleted success message
 */
public class AumQrDeleteSuccessActivity extends BaseActivity implements SensitiveParams {
    private String logTag = getClass().getSimpleName() + ": ";
    private AumDeletedSuccessBinding binding;
    private Button doneButton;
    private void bindListeners() {
        binding.okButton.setOnClickListener(v -> onDoneClicked(v));
    }

    private void onDoneClicked(View v) {
        closeScreen();
    }

    /**
     * Keeps a reference to the OK button and gives it the enabled style. It needs the binding to
     * be inflated first.
     */
    private void styleDoneButton() {
        doneButton = binding.okButton;
        ButtonStyles.styleLoginButtonEnabled(doneButton, this);
    }

    private void closeScreen() {
        finish();
    }

    /**
     * Does not call super, so any back handling in BaseActivity is skipped and the screen simply
     * finishes.
     */
    @Override
    public void onBackPressed() {
        closeScreen();
    }

    /**
     * The binding must be inflated before styleDoneButton and bindListeners, which both read
     * binding.okButton.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AumDeletedSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Logger.log("I", logTag);
        styleDoneButton();
        bindListeners();
    }
}
