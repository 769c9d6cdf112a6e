/*
 * Shows the failure screen after a voucher send. onCreate reads the failure text, the discounted
 * amount, the solo flag and a JSON customer profile from the launching intent, and populateViews
 * then fills the bound views. Every exit (the OK button, the link text and the back press)
 * finishes with RESULT_OK and an intent whose "ac_st_name" is "ac_close" and whose
 * "ac_load_activity" tells the caller where to go next. The PaymentView callbacks do nothing and
 * its getters return null, except getContext, which returns this activity. populateViews reads
 * every view through the binding, so the binding must be inflated before it runs.
 */
package com.syrovex.digital.payApp.ui.activity.ganuDenu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.dto.CardPinValidationResponse;
import com.syrovex.digital.payApp.model.payment.TransactionInfo;
import com.syrovex.digital.payApp.voucher.model.CustomerProfile;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionDetailResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionsResponse;
import com.syrovex.digital.payApp.binding.ActivityVoucherPaymentUnsuccessBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.app.listener.PaymentView;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class GanuDenuClaimFailureActivity extends BaseActivity implements PaymentView, SensitiveParams {
    private TextView messageText, failureTextView, amountText;
    private Button actionButton;
    private ActivityVoucherPaymentUnsuccessBinding binding;
    /**
     * Both come straight from intent extras and are null when the extra is absent, and
     * populateViews then skips them.
     */
    private String failureText, discountedAmount;
    private CustomerProfile customerInfo;
    /**
     * Defaults to false when the extra is missing, which selects the non-solo naming branch in
     * populateViews.
     */
    private boolean isSoloCustomer;
    private final String logTag = this.getClass().getSimpleName() + ": ";

    /**
     * Both click targets end the activity; they differ only in the destination key they return.
     */
    private void bindListeners() {
        binding.btnOk.setOnClickListener(this::onHomeClicked);
        binding.txtLink.setOnClickListener(this::onHoldClicked);
    }

    private void onHomeClicked(View view) {
        returnToHomeActivity(null);
    }

    private void onHoldClicked(View view) {
        returnToHoldActivity();
    }

    /**
     * The three texts are cleared first, so a missing extra leaves its view blank rather than
     * showing the layout's own text.
     */
    private void populateViews() {
        messageText = binding.tvSendInfo;
        amountText = binding.tvAmount;
        failureTextView = binding.txtFail2;
        actionButton = binding.btnOk;
        bindListeners();
        ButtonStyles.styleLoginButtonEnabled(actionButton, this);

        amountText.setText("");
        failureTextView.setText("");
        messageText.setText("");

        if(failureText != null){
            failureTextView.setText(failureText);
        }

        if(discountedAmount != null){
            // Example: discountedAmount "1500" parses to 1500.0, is formatted with two decimals
            // and gets the lkr string and a space in front; the extra must be a numeric string, or
            // Double.parseDouble throws.
            String amt = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(discountedAmount), 2, true);
            amountText.setText(amt);
        }

        if (customerInfo != null) {
            String receiverName = customerInfo.contactName;
            String firstName = customerInfo.firstName;
            String txnMobileNo = customerInfo.phone1;
            // Both branches use the same failure format string and differ only in the fallback
            // name when contactName is null or blank after trim (e.g. "  "): a solo customer falls
            // back to firstName, anyone else to phone1 as formatted by formatMobileSriLanka.
            if (isSoloCustomer) {
                String name = receiverName == null || receiverName.trim().length() == 0 ? firstName : receiverName;
                String displayText = String.format(getString(R.string.str_voucher_send_fail_txt), name);
                messageText.setText(displayText);
            } else {
                txnMobileNo = AppUtils.formatMobileSriLanka(txnMobileNo);
                String name = receiverName == null || receiverName.trim().length() == 0 ? txnMobileNo : receiverName;
                String displayText = String.format(getString(R.string.str_voucher_send_fail_txt), name);
                messageText.setText(displayText);
            }
        }
    }

    @Override
    public void onCardPinValidated(CardPinValidationResponse response) {
    }

    @Override
    public String getAuthToken() {
        return null;
    }

    @Override
    public String getCardNumber() {
        return null;
    }

    @Override
    public String getCardPin() {
        return null;
    }

    @Override
    public String getAppDeviceId() {
        return null;
    }

    @Override
    public String getExpiryDate() {
        return null;
    }

    @Override
    public String getPaymentOptionId() {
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
    public void onPaymentOptionsLoaded(PaymentOptionsResponse response) {

    }

    @Override
    public String getCardType() {
        return null;
    }

    @Override
    public String getCustomerId() {
        return null;
    }

    @Override
    public Context getContext() {
        return GanuDenuClaimFailureActivity.this;
    }

    @Override
    public void onPaymentOptionDetailLoaded(PaymentOptionDetailResponse response) {

    }

    /**
     * Asks the caller to close and load "ac_ganu_denu_hold_activity"; it is reached from the link
     * text.
     */
    public void returnToHoldActivity() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("ac_st_name", "ac_close");
        returnIntent.putExtra("ac_load_activity", "ac_ganu_denu_hold_activity");
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Asks the caller to close and load "ac_hold_home_activity"; both the OK button and back press
     * end up here.
     */
    public void returnToHomeActivity(Object options) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("ac_st_name", "ac_close");
        returnIntent.putExtra("ac_load_activity", "ac_hold_home_activity");
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * super is not called, so a back press also returns RESULT_OK with the home destination
     * instead of a cancelled result.
     */
    @Override
    public void onBackPressed() {
        returnToHomeActivity(null);
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVoucherPaymentUnsuccessBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // When the customer extra is missing, Gson returns null for the null string, so
        // customerInfo is null and the message stays blank.
        String txnInfoInt = getIntent().getStringExtra("int_txn_info");
        String customerDetail = getIntent().getStringExtra("int_customer_info");
        failureText = getIntent().getStringExtra("int_txn_Failure_txt");
        String discountInfo = getIntent().getStringExtra("int_discount_info");
        discountedAmount = getIntent().getStringExtra("int_discounted_amt");
        isSoloCustomer = getIntent().getBooleanExtra("int_is_solo_customer", false);
        TransactionInfo txnInfo = new Gson().fromJson(txnInfoInt, TransactionInfo.class);
        customerInfo = new Gson().fromJson(customerDetail, CustomerProfile.class);
        populateViews();
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void onDestroy() {
        // Dropping the binding after super.onDestroy stops this instance from holding the view
        // hierarchy.
        super.onDestroy();
        binding = null;
    }
}
