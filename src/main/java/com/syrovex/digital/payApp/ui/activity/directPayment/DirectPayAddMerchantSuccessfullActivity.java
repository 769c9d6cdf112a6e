/*
 * Shows a successful merchant registration. It keeps its launch coordinates, so adding another
 * merchant opens DirectPayAddMerchantActivity with the same starting point, while OK returns to
 * DirectPayMainActivity. Both paths finish this screen.
 */
package com.syrovex.digital.payApp.ui.activity.directPayment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.syrovex.digital.payApp.binding.DirectPaySuccessBinding;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class DirectPayAddMerchantSuccessfullActivity extends BaseActivity implements SensitiveParams {

    private DirectPaySuccessBinding binding;

    // Properties

    private double latitude;
    /**
     * Launch coordinates, forwarded to the next form; they stay 0.0 when the launch intent had no
     * extras.
     */
    private double longitude;

    public DirectPayAddMerchantSuccessfullActivity() {
        // Log
        String logTag = this.getClass().getSimpleName() + ": ";
    }

    //Button event actions
    private void openAddMerchantScreen() {
        // Opens a fresh form rather than returning to the old one, which finished itself when it
        // opened this screen.
        Intent nextPage = new Intent(this, DirectPayAddMerchantActivity.class);
        nextPage.putExtra("directpay_cus_location_lat", this.latitude);
        nextPage.putExtra("directpay_cus_location_long", this.longitude);
        startActivity(nextPage);
        finish();
    }

    private void openHomeScreen() {
        Intent nextPage = new Intent(this, DirectPayMainActivity.class);
        // Same exit as the fail screen: CLEAR_TOP closes any screens above an existing main screen
        // instance in the task.
        nextPage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(nextPage);
        finish();
    }

    private void bindListeners() {
        binding.addAnotherText.setOnClickListener(this::onAddAnotherClicked);
        binding.btnOk.setOnClickListener(this::onHomeClicked);
    }

    private void onAddAnotherClicked(View view) {
        openAddMerchantScreen();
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

        binding = DirectPaySuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            // The literal defaults apply only when extras exist without these keys; otherwise the
            // fields keep 0.0.
            latitude = intent.getDoubleExtra("directpay_cus_location_lat", 6.927079);
            longitude = intent.getDoubleExtra("directpay_cus_location_long", 79.861244);
        }

        initViews();
        bindListeners();
    }
}
