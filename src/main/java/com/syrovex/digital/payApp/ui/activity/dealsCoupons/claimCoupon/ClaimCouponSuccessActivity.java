/*
 * Shows the screen for a successful coupon claim. onCreate reads an optional TransactionInfo JSON,
 * the coupon value, the free-coupon flag and a fee text from the launching intent, and
 * populateViews then chooses what to display. A free coupon shows no amount, a claim without a
 * transaction shows the coupon value, and a claim partly paid with points shows the charged amount
 * beside the struck-through original and the redeemed points. The underlined view-coupons link
 * opens ClaimedCouponsActivity on top of this screen. OK and back finish with RESULT_OK and ask
 * the caller to load the home screen.
 */
package com.syrovex.digital.payApp.ui.activity.dealsCoupons.claimCoupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.dto.CardPinValidationResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionDetailResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionsResponse;
import com.syrovex.digital.payApp.app.listener.PaymentView;
import com.syrovex.digital.payApp.binding.VoucherPaymentSuccessBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.model.payment.TransactionInfo;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.dealsCoupons.ClaimedCouponsActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.YesNoFlag;

/**
 * {@link ClaimCouponSuccessActivity } shows a successful coupon claim and lets the user
 * open the claimed coupons or return to the home screen.
 */

public class ClaimCouponSuccessActivity extends BaseActivity implements PaymentView, SensitiveParams {
    private final String logTag = getClass().getSimpleName() + ": ";

    private TextView amountView;
    private TextView headerView;
    private TextView viewCouponsView;
    private Button okButton;
    private TextView subtitleView;
    private ImageView iconView;
    private String couponValue;
    private String isFreeCoupon;
    private VoucherPaymentSuccessBinding binding;
    private View dividerView;
    private LinearLayout pointsLayout;
    private TextView originalAmountView;
    private TextView pointsView;
    /**
     * Parsed by Gson from the int_txn_info extra. It stays null when that extra is absent, which
     * sends populateViews to the plain coupon value.
     */
    private TransactionInfo txnInfo;
    /**
     * Text from inten_pay_con_fee. It is shown in tvSendInfo only for paid coupons, and only when
     * it is not empty.
     */
    private String payConFee;

    private void bindClickListeners() {
        binding.btnOk.setOnClickListener(view -> onOkClicked(view));
        binding.txtConFee.setOnClickListener(view -> onViewCouponsClicked(view));
    }

    private void onOkClicked(View view) {
        returnToHome(null);
    }

    private void onViewCouponsClicked(View view) {
        openClaimedCoupons();
    }


    /**
     * Starts the claimed-coupons list without finishing this activity, so leaving that list
     * returns here.
     */
    private void openClaimedCoupons() {
        Intent intent = new Intent(this, ClaimedCouponsActivity.class);
        startActivity(intent);
    }


    private void populateViews() {
        amountView = binding.tvAmount;
        headerView = binding.tvOriginalAmt;
        viewCouponsView = binding.txtConFee;
        okButton = binding.btnOk;
        subtitleView = binding.txtLink;
        iconView = binding.imgSuccess;
        dividerView = binding.viewLine;
        pointsLayout = binding.layDiscount;
        originalAmountView = binding.tvLoyaltyPoints;
        pointsView = binding.tvDiscountInfo;

        bindClickListeners();

        // The points block starts hidden and becomes visible only in the points branch below.
        pointsLayout.setVisibility(View.GONE);

        ButtonStyles.styleLoginButtonEnabled(okButton, this);

        headerView.setText(getString(R.string.coupon_claim_added_to_wallet));

        // Free coupons hide the amount, the link text and the divider. Everything in the else
        // branch applies to paid coupons only.
        if (YesNoFlag.Y.name().equalsIgnoreCase(isFreeCoupon)) {
            amountView.setVisibility(View.GONE);
            subtitleView.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        } else {

            // There are three cases. With no transaction, couponValue is shown. A transaction
            // whose pointCashAmount is above zero, as read by parseDoubleSafe, shows the charged
            // and original amounts. Any other transaction falls back to couponValue. Every amount
            // that reaches Double.parseDouble must be numeric, or it throws.
            if (txnInfo == null) {
                if (couponValue != null) {
                    String couponAmtStr = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(couponValue), 2, true);

                    amountView.setText(couponAmtStr);
                }

            } else if (!TextUtils.isEmpty(txnInfo.pointCashAmount) && AppUtils.parseDoubleSafe(txnInfo.pointCashAmount) > 0) {

                // Example: pointCashAmount "150", originalAmount "1000" and customerChargeAmount
                // "850" put 850 in amountView and a struck-through 1000 in originalAmountView.
                // pointCashAmount "150" is formatted into R.string.redeemed_points.
                String finalAmount = txnInfo.customerChargeAmount;
                String originalAmount = txnInfo.originalAmount;

                pointsLayout.setVisibility(View.VISIBLE);
                String finalAmountStr = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(finalAmount), 2, true);
                amountView.setText(finalAmountStr);

                String originalAmountStr = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(originalAmount), 2, true);
                originalAmountView.setText(originalAmountStr);

                // OR-ing in the strike-through flag keeps any paint flags the view already has.
                originalAmountView.setPaintFlags(originalAmountView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                originalAmountView.setVisibility(View.VISIBLE);

                String pointsAmount = String.format(getString(R.string.redeemed_points), txnInfo.pointCashAmount);

                pointsView.setText(pointsAmount);
                pointsView.setVisibility(View.VISIBLE);

            } else if (couponValue != null) {
                String couponAmtStr = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(couponValue), 2, true);

                amountView.setText(couponAmtStr);
            }

            viewCouponsView.setText(getString(R.string.view_your_coupons));
            viewCouponsView.setVisibility(View.VISIBLE);

            // The fee text replaces tvSendInfo's content and makes it visible. An empty or missing
            // fee leaves that view as the layout defines it.
            if (!TextUtils.isEmpty(payConFee)) {
                binding.tvSendInfo.setText(payConFee);
                binding.tvSendInfo.setVisibility(View.VISIBLE);
            }
        }

        // This runs for free and paid coupons alike. The view-coupons link is therefore always
        // visible, and its plain text set above is replaced by an underlined copy.
        String forgotPasswordText = getString(R.string.view_your_coupons);
        SpannableString content = new SpannableString(forgotPasswordText);
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);

        viewCouponsView.setText(content);
        viewCouponsView.setVisibility(View.VISIBLE);

        okButton.setText(getString(R.string.btn_ok));

        iconView.setImageDrawable(getDrawable(R.drawable.ic_coupon_claim_success));
    }

    /**
     * Returns the same result as the failure screen's home exit: RESULT_OK with ac_close and
     * ac_hold_home_activity. The argument is ignored.
     */
    public void returnToHome(Object response) {

        Intent intent = new Intent();
        intent.putExtra("ac_st_name", "ac_close");
        intent.putExtra("ac_load_activity", "ac_hold_home_activity");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Back goes through returnToHome, so the caller still receives a result that names the home
     * screen.
     */
    @Override
    public void onBackPressed() {
        returnToHome(null);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VoucherPaymentSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String txnStr = getIntent().getStringExtra("int_txn_info");

        txnInfo = new Gson().fromJson(txnStr, TransactionInfo.class);

        // All extras are read before populateViews, which branches on every one of them.
        couponValue = getIntent().getStringExtra("inten_coupon_value");
        isFreeCoupon = getIntent().getStringExtra("inten_is_free_coupon");
        payConFee = getIntent().getStringExtra("inten_pay_con_fee");

        populateViews();
    }

    @Override
    public void onPaymentOptionsLoaded(PaymentOptionsResponse response) {

    }

    @Override
    public void onPaymentOptionDetailLoaded(PaymentOptionDetailResponse response) {
        //unused interface method
    }

    @Override
    public void onCardPinValidated(CardPinValidationResponse response) {
        //unused interface method
    }

    @Override
    public String getAuthToken() {
        return null;
    }

    @Override
    public String getPaymentOptionId() {
        return null;
    }

    @Override
    public String getExpiryDate() {
        return null;
    }

    @Override
    public String getAppDeviceId() {
        return null;
    }

    @Override
    public String getCardHolderName() {
        return null;
    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    @Override
    public String getCardType() {
        return null;
    }

    @Override
    public Context getContext() {
        return this;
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
    public String getCustomerId() {
        return null;
    }

}
