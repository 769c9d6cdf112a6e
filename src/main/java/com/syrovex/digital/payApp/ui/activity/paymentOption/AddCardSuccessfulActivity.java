/*
 * Shows a confirmation screen after a card or account has been added, using the message, button
 * label and image type passed in the launching intent. onCreate inflates the layout, binds the
 * views, fills in the text and picks the icon. An account-added result also starts a background
 * CIF sync. The Done button and the back key both end through finishWithResult, which returns
 * RESULT_OK with a close status and a reload target to the caller and records in preferences that
 * a payment option was added.
 */
package com.syrovex.digital.payApp.ui.activity.paymentOption;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.dto.CardPinValidationResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionDetailResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionsResponse;
import com.syrovex.digital.payApp.binding.SuccessDefaultBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.PaymentView;
import com.syrovex.digital.payApp.service.CustomerCifSyncService;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.CardAccountEvent;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class AddCardSuccessfulActivity extends BaseActivity implements PaymentView, SensitiveParams {

    private final String logTag = getClass().getSimpleName() + ": ";
    private Button actionButton;
    private TextView messageView;
    private ImageView iconView;
    /**
     * Set in onCreate and cleared in onDestroy, so view access is only valid between those two
     * calls.
     */
    private SuccessDefaultBinding binding;

    /* ----------------- Helpers ----------------- */

    private void startCustomerCifSync() {
        // The service gets the current JWT as an extra; this runs only on the account-added branch
        // in onCreate, not for cards or the default case.
        Intent intent = new Intent(this, CustomerCifSyncService.class);
        intent.putExtra("key_jwt_token", AppUtils.getJwtToken(this));
        CustomerCifSyncService.start(this, intent);
    }

    private void setupClickListeners() {
        binding.btnOk.setOnClickListener(this::onDoneClick);
    }

    /**
     * Done never cancels: it takes the same success path as the back key.
     */
    private void onDoneClick(View v) {
        finishWithResult(null);
    }

    /**
     * Needs binding to be inflated first, so it must run after setContentView in onCreate.
     */
    private void bindViews() {
        actionButton = binding.btnOk;
        messageView = binding.txtSuccess;
        iconView = binding.imgSuccess;
        setupClickListeners();
        ButtonStyles.styleLoginButtonEnabled(actionButton, this);
    }

    /**
     * The argument is ignored. The caller reads "ac_st_name" and "ac_load_activity" from the
     * result. The preference flag is written before finish() so that it is stored by the time the
     * caller resumes.
     */
    public void finishWithResult(Object object) {
        Intent intent = new Intent();
        intent.putExtra("ac_st_name", "ac_close");
        intent.putExtra("ac_load_activity", "ac_hold_home_wallet_reload_activity");
        setResult(Activity.RESULT_OK, intent);
        AppUtils.savePrefString(this, "payment_option_added", "true");
        finish();
    }

    /* ----------------- Navigation ----------------- */

    @Override
    public void onBackPressed() {
        // Overriding back means the user cannot leave with RESULT_CANCELED; every exit reports
        // success.
        finishWithResult(null);
    }

    /* ----------------- Lifecycle ----------------- */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SuccessDefaultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing extra gives null, so the message and button label are left empty.
        String messageText = getIntent().getStringExtra("int_message");
        String buttonText = getIntent().getStringExtra("int_btn_txt");
        String imageType = getIntent().getStringExtra("int_img");

        bindViews();

        messageView.setText(messageText);
        actionButton.setText(buttonText);

        try {
            // Calling equalsIgnoreCase on the enum name keeps a null imageType from throwing; null
            // or an unknown value falls through to the default done icon.
            if (CardAccountEvent.ADD_ACCOUNT_SUCCESS.name().equalsIgnoreCase(imageType)) {
                iconView.setImageResource(R.drawable.ic_add_account_suc);
                startCustomerCifSync();
            } else if (CardAccountEvent.ADD_CARD_SUCCESS.name().equalsIgnoreCase(imageType)) {
                iconView.setImageResource(R.drawable.ic_add_card_success);
            } else {
                iconView.setImageResource(R.drawable.ic_solo_done);
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view hierarchy reference once the activity is destroyed.
        binding = null;
    }

    /* ----------------- PaymentView and SensitiveParams Implementations ----------------- */

    @Override
    public String getPaymentOptionId() {
        return null;
    }

    @Override
    public String getCardNumber() {
        return null;
    }

    @Override
    public String getExpiryDate() {
        return null;
    }

    @Override
    public String getCardPin() {
        return null;
    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    @Override
    public String getCardHolderName() {
        return null;
    }

    @Override
    public String getCardType() {
        return null;
    }

    @Override
    public String getAppDeviceId() {
        return null;
    }

    @Override
    public String getCustomerId() {
        return null;
    }

    @Override
    public String getAuthToken() {
        return null;
    }

    @Override
    public Context getContext() {
        // Gives the interface users this activity as their Context.
        return this;
    }

    @Override
    public void onCardPinValidated(CardPinValidationResponse response) {
    }

    @Override
    public void onPaymentOptionsLoaded(PaymentOptionsResponse response) {
    }

    @Override
    public void onPaymentOptionDetailLoaded(PaymentOptionDetailResponse response) {
    }
}
