/*
 * Shows a success screen with a reference string passed in by the launching intent, and sends the
 * user home on OK. onCreate inflates the binding, reads the "inent_rbm_success_ref" extra when
 * extras exist, puts it in the reference text view, and only then wires the OK button.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.rbm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.syrovex.digital.payApp.binding.GeneralMerchantSuccessBinding;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.home.HomeActivity;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class RbmSuccessActivity extends BaseActivity implements SensitiveParams {

    private GeneralMerchantSuccessBinding binding;

    private String reference;
    TextView messageView;

    public RbmSuccessActivity() {
        String tag = getClass().getSimpleName() + ": ";
    }

    private void goHome() {
        Intent myIntent = new Intent(RbmSuccessActivity.this, HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK starts home in a fresh task with the old activities
        // removed, so back from home cannot return here.
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivityForResult(myIntent, 311);
        finish();
    }

    private void setupListeners() {
        binding.okButton.setOnClickListener(this::onHomeClicked);
    }

    private void onHomeClicked(View v) {
        goHome();
    }

    private void bindData() {
        messageView = binding.dialogRpRefNo;
        messageView.setText(reference);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GeneralMerchantSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();

        // When the intent has no extras, reference stays null and bindData sets that null on the
        // text view.
        if (intent.getExtras() != null) {
            reference = intent.getExtras().getString("inent_rbm_success_ref");
        }

        bindData();
        setupListeners();
    }
}
