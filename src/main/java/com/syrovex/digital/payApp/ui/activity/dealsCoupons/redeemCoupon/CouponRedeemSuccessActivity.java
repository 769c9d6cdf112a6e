/*
 * Shows the "coupon redeemed" screen with the merchant name and logo from the launching Intent and
 * the current time, and reports a close result to the caller when dismissed. onCreate reads the
 * extras, then bindViews hides the payment-specific parts of the success layout and fills the
 * rest. OK and back both go through closeWithResult, which asks the caller to load the
 * claimed-coupons screen.
 */
package com.syrovex.digital.payApp.ui.activity.dealsCoupons.redeemCoupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.PaymentSuccessBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.Date;

public class CouponRedeemSuccessActivity extends BaseActivity implements SensitiveParams {

    private final String logTag = this.getClass().getSimpleName() + ": ";
    private Button doneButton;
    private PaymentSuccessBinding binding;
    private TextView txtSuccessText;
    private ImageView merchantLogo;
    private TextView merchantName;
    private TextView txtSuccess;
    private TextView tvMerchantName;
    private TextView txtConFee;
    private TextView tvCashbackTxt;
    private TextView txtSuccess2;
    private String merchantNameText;
    private String merchantImageUrl;
    private ConstraintLayout discountLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PaymentSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Either extra may be absent; a missing name leaves the name view blank after bindViews
        // clears it.
        merchantNameText = getIntent().getStringExtra("int_merchant_name");
        merchantImageUrl = getIntent().getStringExtra("int_merchant_img");

        bindViews();
    }

    /**
     * handle listeners
     */
    private void initClickListeners() {
        binding.btnOk.setOnClickListener(this::onDoneClicked);
    }

    private void onDoneClicked(View v) {
        closeWithResult(null);
    }

    /**
     * bind view controllers
     */
    private void bindViews() {
        merchantLogo = binding.imgUserImage;
        // The merchant name goes into the view the binding calls tvLoyaltyPoints, while
        // tvMerchantName is hidden below.
        merchantName = binding.tvLoyaltyPoints;
        txtSuccess = binding.txtSuccess;
        tvMerchantName = binding.tvMerchantName;
        txtConFee = binding.txtConFee;
        tvCashbackTxt = binding.tvCashbackTxt;
        txtSuccessText = binding.txtSuccessText;
        txtSuccess2=binding.txtSuccess2;
        discountLayout = binding.clDiscount;
        doneButton = binding.btnOk;

        initClickListeners();

        ButtonStyles.styleLoginButtonEnabled(doneButton, this);

        // Clears placeholder text and hides the views this screen does not fill, such as the
        // cashback text and the discount block.
        merchantName.setText("");
        txtSuccessText.setText("");
        txtSuccess.setText("");
        tvCashbackTxt.setText("");
        tvMerchantName.setVisibility(View.INVISIBLE);
        tvCashbackTxt.setVisibility(View.GONE);
        discountLayout.setVisibility(View.GONE);

        // bind txn details
        if (merchantNameText != null) merchantName.setText(merchantNameText);

        // If Picasso cannot load the logo, the placeholder drawable is shown.
        RequestCreator req = Picasso.with(this).load(merchantImageUrl);
        req.error(R.drawable.placeholder);
        req.into(merchantLogo);

        txtConFee.setText(getString(R.string.coupons_coupon_redeem_successfull));
        txtSuccess.setVisibility(View.GONE);
        tvMerchantName.setVisibility(View.GONE);
        txtSuccess2.setVisibility(View.GONE);

        // The time shown is when this screen was built, formatted to ISO and then converted to the
        // compact day-month-time form.
        Date currentDate = new Date();
        String currentDateString = DateFormatter.formatIsoDateTime(currentDate);
        String timeStr = DateFormatter.toDayMonthTimeCompact(currentDateString);
        txtSuccessText.setText(timeStr);
    }

    /**
     * Same result shape as the failure screen's close, but it names the claimed-coupons screen as
     * the one to load next.
     */
    public void closeWithResult(Object arg) {
        Intent intent = new Intent();
        intent.putExtra("ac_st_name", "ac_close");
        intent.putExtra("ac_load_activity", "ac_claimed_coupons_activity");
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Back returns the same result as OK rather than a plain finish.
     */
    @Override
    public void onBackPressed() {
        closeWithResult(null);
    }
}
