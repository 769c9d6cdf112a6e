/*
 * Shows the success screen after a voucher send. onCreate parses the transaction and customer JSON
 * extras with Gson and reads the solo flag and fee text, and populateViews then fills the bound
 * views. When points were redeemed, it shows a discount row with the original amount struck
 * through next to the amount charged. The OK button and back press return "ac_hold_home_activity"
 * with "int_show_sent_list" true, and the fee text returns "ac_ganu_denu_activity" with it false,
 * so the caller can choose the next screen. The PaymentView members are empty or return null,
 * except getContext.
 */
package com.syrovex.digital.payApp.ui.activity.ganuDenu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.dto.CardPinValidationResponse;
import com.syrovex.digital.payApp.model.payment.TransactionInfo;
import com.syrovex.digital.payApp.voucher.model.CustomerProfile;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionDetailResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionsResponse;
import com.syrovex.digital.payApp.binding.VoucherPaymentSuccessBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.app.listener.PaymentView;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class GanuDenuClaimSuccessfulActivity extends BaseActivity implements PaymentView, SensitiveParams {
    private TextView messageText, amountText, originalAmountText, redeemedPointsText;
    private Button actionButton;
    private VoucherPaymentSuccessBinding binding;
    private LinearLayout discountRow;
    private TransactionInfo transactionInfo;
    private CustomerProfile customerInfo;
    private boolean isSoloCustomer;
    /**
     * Optional text from the "inten_pay_con_fee" extra; it is shown only when non-empty.
     */
    private String feeText;
    private final String logTag = this.getClass().getSimpleName() + ": ";

    private void bindListeners() {
        binding.btnOk.setOnClickListener(this::onHomeClicked);
        binding.txtConFee.setOnClickListener(this::onHoldClicked);
    }

    private void onHomeClicked(View view) {
        returnToHomeActivity(null);
    }

    private void onHoldClicked(View view) {
        returnToActivity();
    }

    /**
     * The receiver message goes into tvOriginalAmt and the struck-through original amount into
     * tvLoyaltyPoints, so the field names do not match the layout ids.
     */
    private void populateViews() {
        messageText = binding.tvOriginalAmt;
        amountText = binding.tvAmount;
        actionButton = binding.btnOk;
        discountRow = binding.layDiscount;
        originalAmountText = binding.tvLoyaltyPoints;
        redeemedPointsText = binding.tvDiscountInfo;
        bindListeners();
        ButtonStyles.styleLoginButtonEnabled(actionButton, this);

        messageText.setText("");
        amountText.setText("");
        messageText.setText("");
        // With no transaction JSON, transactionInfo is null and the amount stays blank.
        if (transactionInfo != null) {
            String pointExchangeValue = transactionInfo.pointExchangeValue;
            String finalAmount = transactionInfo.customerChargeAmount;
            // The discount branch runs only for a non-empty value that parseDoubleSafe reads as
            // above zero. Example: "250" shows the discount row with customerChargeAmount as the
            // final amount and originalAmount struck through, while "0" or "" takes the else
            // branch and shows only customerChargeAmount. Both amounts must be numeric strings for
            // Double.parseDouble.
            if(!TextUtils.isEmpty(pointExchangeValue) && AppUtils.parseDoubleSafe(pointExchangeValue) > 0) {
                discountRow.setVisibility(View.VISIBLE);
                String finalAmountText = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(finalAmount), 2, true);
                amountText.setText(finalAmountText);
                String originalAmount = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(transactionInfo.originalAmount), 2, true);
                originalAmountText.setText(originalAmount);
                // OR-ing in the strike-through flag keeps the paint flags the view already had.
                originalAmountText.setPaintFlags(originalAmountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                originalAmountText.setVisibility(View.VISIBLE);

                // The raw pointExchangeValue string is put into the format as it stands, without
                // amount formatting, so "250" shows as 250.
                String redeemedText = String.format(getString(R.string.redeemed_points), pointExchangeValue);
                redeemedPointsText.setText(redeemedText);
                redeemedPointsText.setVisibility(View.VISIBLE);
            }else{
                String amt = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(finalAmount), 2, true);
                amountText.setText(amt);
            }
        }

        if (customerInfo != null) {
            String receiverName = customerInfo.contactName;
            String firstName = customerInfo.firstName;
            String txnMobileNo = customerInfo.phone1;
            // A solo customer falls back to firstName and anyone else to the formatted phone1 when
            // contactName is null or blank. The two branches also use different format strings.
            if (isSoloCustomer) {
                String name = receiverName == null || receiverName.trim().length() == 0 ? firstName : receiverName;
                String displayText = String.format(getString(R.string.str_voucher_send_solo_txt), name);
                messageText.setText(displayText);
            } else {
                txnMobileNo = AppUtils.formatMobileSriLanka(txnMobileNo);
                String name = receiverName == null || receiverName.trim().length() == 0 ? txnMobileNo : receiverName;
                String displayText = String.format(getString(R.string.str_voucher_send_non_solo_txt), name);
                messageText.setText(displayText);
            }
        }
        // When the fee text is empty, tvSendInfo keeps whatever visibility and text the layout
        // gives it.
        if (!TextUtils.isEmpty(feeText)) {
            binding.tvSendInfo.setText(feeText);
            binding.tvSendInfo.setVisibility(View.VISIBLE);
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
        return GanuDenuClaimSuccessfulActivity.this;
    }

    @Override
    public void onPaymentOptionDetailLoaded(PaymentOptionDetailResponse response) {

    }

    /**
     * "int_show_sent_list" false here and true in returnToHomeActivity; GanuDenuDetailsActivity
     * passes this flag on to its own caller.
     */
    public void returnToActivity() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("ac_st_name", "ac_close");
        returnIntent.putExtra("ac_load_activity", "ac_ganu_denu_activity");
        returnIntent.putExtra("int_show_sent_list", false);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    public void returnToHomeActivity(Object options) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("ac_st_name", "ac_close");
        returnIntent.putExtra("ac_load_activity", "ac_hold_home_activity");
        returnIntent.putExtra("int_show_sent_list", true);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * super is not called, so back behaves exactly like the OK button and returns RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        returnToHomeActivity(null);
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VoucherPaymentSuccessBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        String txnInfoInt = getIntent().getStringExtra("int_txn_info");
        String discountInfo = getIntent().getStringExtra("int_discount_info");
        String customerDetail = getIntent().getStringExtra("int_customer_info");
        isSoloCustomer = getIntent().getBooleanExtra("int_is_solo_customer", false);
        // A missing extra makes Gson return null, and populateViews then skips the matching
        // section.
        transactionInfo = new Gson().fromJson(txnInfoInt, TransactionInfo.class);
        customerInfo = new Gson().fromJson(customerDetail, CustomerProfile.class);
        feeText = getIntent().getStringExtra("inten_pay_con_fee");
        populateViews();
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void onDestroy() {
        // The binding is released after super.onDestroy so that the destroyed activity keeps no
        // views.
        super.onDestroy();
        binding = null;
    }
}
