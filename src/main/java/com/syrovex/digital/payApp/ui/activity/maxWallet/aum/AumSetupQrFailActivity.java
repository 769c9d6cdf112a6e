/*
 * Shows the failure reason passed in the "inent_aum_fail_reason" extra and offers two ways out.
 * Close finishes this screen, returning to the one below it. Home restarts HomeActivity in a
 * cleared task.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.aum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.syrovex.digital.payApp.binding.AumDefaultFailBinding;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.home.HomeActivity;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class AumSetupQrFailActivity extends BaseActivity implements SensitiveParams {
    private final String logTag = this.getClass().getSimpleName() + ": ";

    private AumDefaultFailBinding binding;
    private TextView reasonView;
    private String reason;

    public AumSetupQrFailActivity() {
    }

    private void closeScreen() {
        finish();
    }

    /**
     * NEW_TASK with CLEAR_TASK removes every activity in the task so HomeActivity becomes its
     * root; the finish call then ends this screen as well.
     */
    private void goToHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivityForResult(intent, 311);
        finish();
    }

    private void setupListeners() {
        binding.homeButton.setOnClickListener(this::onHomeClicked);
        binding.closeText.setOnClickListener(this::onCloseClicked);
    }

    private void onHomeClicked(View v) {
        goToHome();
    }

    private void onCloseClicked(View v) {
        closeScreen();
    }

    private void bindViews() {
        reasonView = binding.reasonText;
        Button home = binding.homeButton;
        reasonView.setText(reason);
    }

    /**
     * The reason is read before bindViews because bindViews writes it into the text view; with no
     * extras the reason stays null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = AumDefaultFailBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            reason = intent.getExtras().getString("inent_aum_fail_reason");
        }
        bindViews();
        setupListeners();
    }
}
