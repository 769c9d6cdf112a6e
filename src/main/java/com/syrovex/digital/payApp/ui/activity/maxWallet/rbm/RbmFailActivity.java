/*
 * Shows a failure reason passed in the intent and offers two exits. The OK button restarts
 * HomeActivity in a cleared task, and the try-again text just finishes, returning to the previous
 * screen.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.rbm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.syrovex.digital.payApp.binding.FailureResultBinding;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.home.HomeActivity;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class RbmFailActivity extends BaseActivity implements SensitiveParams {
    private final String tag = this.getClass().getSimpleName() + ": ";
    private FailureResultBinding binding;
    private TextView reasonText;
    private String failReason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FailureResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = this.getIntent();
        if (intent.getExtras() != null) {
            // Without extras, failReason stays null and the reason text shows empty.
            failReason = intent.getExtras().getString("inent_rbm_fail_reason");
        }
        bindViews();
        setupListeners();
    }

    private void closeActivity() {
        finish();
    }

    private void goToHome() {
        Intent clearTop = new Intent(this, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK removes the other activities of the task, so HomeActivity
        // starts with an empty back stack.
        clearTop.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivityForResult(clearTop, 311);
        finish();
    }

    private void setupListeners() {
        binding.btnOk.setOnClickListener(view -> onHomeClicked(view));
        binding.tryAgainText.setOnClickListener(view -> onCloseClicked(view));
    }

    private void onHomeClicked(View view) {
        goToHome();
    }

    private void onCloseClicked(View view) {
        closeActivity();
    }

    private void bindViews() {
        reasonText = binding.sendInfoText;
        reasonText.setText(failReason);
    }
}
