/*
 * Shows a fixed "coupon redeem failed" screen with the merchant name and logo from the launching
 * Intent and the current time, and returns a close result to the caller when dismissed. onCreate
 * reads the extras before bindViews, which clears placeholder texts, fills the views and hooks the
 * OK button. The OK button and the back key both go through closeWithResult, so the caller gets
 * the same RESULT_OK and extras either way. The PaymentView members carry no data here: the
 * getters return null, the callbacks do nothing, and getContext returns the activity itself.
 */
package com.syrovex.digital.payApp.ui.activity.dealsCoupons.redeemCoupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.PaymentFailedBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.api.dto.CardPinValidationResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionDetailResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionsResponse;
import com.syrovex.digital.payApp.app.listener.PaymentView;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.Date;

public class CouponRedeemFailActivity extends BaseActivity implements PaymentView, SensitiveParams {

    private final String logTag = this.getClass().getSimpleName() + ": ";
    private Button doneButton;
    private PaymentFailedBinding binding;
    private TextView failText;
    private ImageView failImage;
    private TextView merchantName;
    private TextView timeText;
    private TextView discountInfoText;
    private TextView success2Text;
    private TextView fail2Text;
    private TextView originalAmountText;
    private TextView linkText;
    private ImageView merchantLogo;
    private String merchantNameExtra;
    private String merchantImageUrl;

    /**
     * Returns null like the other PaymentView getters below; this class never calls any of them
     * itself.
     */
    @Override
    public String getPaymentOptionId() {
        return null;
    }

    @Override
    public String getAppDeviceId() {
        return null;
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
    public String getCustomerId() {
        return null;
    }

    @Override
    public String getLanguage() {
        return null;
    }

    @Override
    public void onPaymentOptionsLoaded(PaymentOptionsResponse response) {

    }

    @Override
    public void onPaymentOptionDetailLoaded(PaymentOptionDetailResponse response) {

    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    @Override
    public String getExpiryDate() {
        return null;
    }

    /**
     * The one PaymentView member with a real value: the activity is its own Context.
     */
    @Override
    public Context getContext() {
        return this;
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
    public void onCardPinValidated(CardPinValidationResponse response) {

    }

    private void initClickListeners() {
        binding.okButton.setOnClickListener(this::onDoneClicked);
    }

    private void onDoneClicked(View v) {
        closeWithResult(null);
    }

    /**
     * Must run after merchantNameExtra and merchantImageUrl are read in onCreate, since it uses
     * both.
     */
    private void bindViews() {
        merchantLogo = binding.userImage;
        merchantName = binding.merchantNameText;
        success2Text = binding.success2Text;
        fail2Text = binding.fail2Text;
        originalAmountText = binding.originalAmountText;
        discountInfoText = binding.discountInfoText;
        timeText = binding.timeText;
        linkText=binding.linkText;
        failText=binding.failText;
        doneButton = binding.okButton;
        failImage=binding.failImage;

        initClickListeners();

        ButtonStyles.styleLoginButtonEnabled(doneButton, this);

        // Clears the layout's default texts and hides the amount and discount views, which this
        // screen does not fill; a missing merchant name therefore leaves the name view blank.
        merchantName.setText("");
        timeText.setText("");
        success2Text.setText("");
        fail2Text.setText("");
        discountInfoText.setText("");
        originalAmountText.setVisibility(View.INVISIBLE);
        discountInfoText.setVisibility(View.INVISIBLE);

        // bind txn details
        if (merchantNameExtra != null) merchantName.setText(merchantNameExtra);

        // Loads the logo asynchronously with Picasso; if loading fails the placeholder drawable is
        // shown instead.
        RequestCreator req = Picasso.with(this).load(merchantImageUrl);
        req.error(R.drawable.placeholder);
        req.into(merchantLogo);

        failImage.setImageDrawable(getDrawable(R.drawable.ic_coupon_redeem_fail));
        linkText.setVisibility(View.GONE);
        failText.setText(getString(R.string.coupons_coupon_redeem_fail));

        // The time shown is when this screen was built: the current date is formatted to ISO and
        // then converted to the compact day-month-time form.
        Date currentDate = new Date();
        String currentDateString = DateFormatter.formatIsoDateTime(currentDate);
        String timeStr = DateFormatter.toDayMonthTimeCompact(currentDateString);
        timeText.setText(timeStr);
        timeText.setVisibility(View.VISIBLE);
    }

    /**
     * Sends RESULT_OK with an "ac_close" status and names the hold home screen as the one to load,
     * then finishes.
     */
    public void closeWithResult(Object arg) {
        Intent intent = new Intent();
        intent.putExtra("ac_st_name", "ac_close");
        intent.putExtra("ac_load_activity", "ac_hold_home_activity");
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same result as OK instead of a plain finish, so the caller always
        // receives the close extras.
        closeWithResult(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PaymentFailedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Either extra may be absent; bindViews copes with a missing name by leaving the view
        // empty.
        merchantNameExtra = getIntent().getStringExtra("int_merchant_name");
        merchantImageUrl = getIntent().getStringExtra("int_merchant_img");
        getIntent().getStringExtra("int_txn_Failure_txt");

        bindViews();
    }
}
