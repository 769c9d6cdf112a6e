/*
 * Shows the screen for a failed coupon claim. onCreate reads the failure text, coupon value and
 * free-coupon flag from the launching intent, then populateViews fills the views and hides the
 * amount block for free coupons. Every exit finishes with RESULT_OK and an intent whose ac_st_name
 * is ac_close and whose ac_load_activity names the screen the caller should open next. OK and back
 * name the home screen, and the underlined try-again link names deals and coupons. The PaymentView
 * and SensitiveParams getters return null apart from getContext, and the callbacks do nothing.
 */
package com.syrovex.digital.payApp.ui.activity.dealsCoupons.claimCoupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.dto.CardPinValidationResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionDetailResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionsResponse;
import com.syrovex.digital.payApp.app.listener.PaymentView;
import com.syrovex.digital.payApp.binding.ActivityVoucherPaymentUnsuccessBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.YesNoFlag;

/**
 * {@link ClaimCouponFailureActivity } shows a failed coupon claim and returns the user
 * to the home screen or the deals and coupons screen.
 */

public class ClaimCouponFailureActivity extends BaseActivity implements PaymentView, SensitiveParams {
    private final String logTag = getClass().getSimpleName() + ": ";

    private TextView titleView;
    private TextView amountView;
    private TextView messageView;
    private TextView tryAgainView;
    private Button okButton;
    private TextView oopsView;
    private View detailsView;
    private TextView hintView;
    private ImageView iconView;
    /**
     * Failure message from the int_txn_Failure_txt extra; when it is null, messageView keeps the
     * text from the layout.
     */
    private String failureText;
    /**
     * Coupon amount as a decimal string from inten_coupon_value. A paid coupon's value must parse
     * as a double, because Double.parseDouble throws otherwise.
     */
    private String couponValue;
    /**
     * Free-coupon flag from inten_is_free_coupon, compared without regard to case against the name
     * of YesNoFlag.Y. Null or any other value counts as a paid coupon.
     */
    private String isFreeCoupon;
    private ActivityVoucherPaymentUnsuccessBinding binding;

    private void bindClickListeners() {
        binding.btnOk.setOnClickListener(view -> onOkClicked(view));
        binding.txtLink.setOnClickListener(view -> onCouponsClicked(view));
    }

    private void onOkClicked(View view) {
        returnToHome(null);
    }

    private void onCouponsClicked(View view) {
        finishToDealsCoupons();
    }

    /**
     * The result asks the caller to load ac_deals_coupon_activity for free and paid coupons alike,
     * with ac_st_name set to ac_close.
     */
    private void finishToDealsCoupons() {
        Intent intent = new Intent();
        intent.putExtra("ac_st_name", "ac_close");
        if (YesNoFlag.Y.name().equalsIgnoreCase(isFreeCoupon)) {
            intent.putExtra("ac_load_activity", "ac_deals_coupon_activity");
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            intent.putExtra("ac_load_activity", "ac_deals_coupon_activity");
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }


    /**
     * Must run after the binding is inflated and the extras are read, because it caches the
     * binding's views and branches on failureText, isFreeCoupon and couponValue.
     */
    private void populateViews() {

        titleView = binding.tvSendInfo;
        amountView = binding.tvAmount;
        messageView = binding.txtFail2;
        tryAgainView = binding.txtLink;
        okButton = binding.btnOk;
        oopsView = binding.txtHeaderMsg;
        detailsView = binding.viewLine;
        hintView = binding.txtMainMsg;
        iconView = binding.imgSuccess;

        bindClickListeners();
        ButtonStyles.styleLoginButtonEnabled(okButton, this);

        titleView.setText(getString(R.string.coupon_claim_failed));
        oopsView.setText(getString(R.string.string_oops));
        okButton.setText(getString(R.string.btn_ok));

        if (failureText != null) {
            messageView.setText(failureText);
        }

        // Free coupons hide the amount, the divider line and the hint. For a paid coupon with
        // value "500", amountView shows R.string.lkr, a space and AppUtils.formatAmount(500.0, 2,
        // true). A paid coupon with a null value leaves amountView with its layout text.
        if (YesNoFlag.Y.name().equalsIgnoreCase(isFreeCoupon)) {

            amountView.setVisibility(View.GONE);
            detailsView.setVisibility(View.GONE);
            hintView.setVisibility(View.GONE);

        } else if (couponValue != null) {
            String couponAmtStr = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(couponValue), 2, true);

            amountView.setText(couponAmtStr);
        }

        // The try-again label is underlined over its full length, from 0 to length(), so it reads
        // as a link.
        String forgotPasswordText = getString(R.string.try_again);
        SpannableString content = new SpannableString(forgotPasswordText);
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);

        tryAgainView.setText(content);

        iconView.setImageDrawable(getDrawable(R.drawable.ic_coupon_claim_fail));

    }

    /**
     * The response argument is ignored. Both the OK button and the back key pass null and produce
     * the same home result.
     */
    public void returnToHome(Object response) {

        Intent intent = new Intent();
        intent.putExtra("ac_st_name", "ac_close");
        intent.putExtra("ac_load_activity", "ac_hold_home_activity");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        returnToHome(null);
    }


    /**
     * setContentView has to come before the views are used, and the extras have to be read before
     * populateViews, which branches on them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVoucherPaymentUnsuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        failureText = getIntent().getStringExtra("int_txn_Failure_txt");
        couponValue = getIntent().getStringExtra("inten_coupon_value");
        isFreeCoupon = getIntent().getStringExtra("inten_is_free_coupon");

        populateViews();
    }


    @Override
    public void onPaymentOptionsLoaded(PaymentOptionsResponse response) {
        //unused interface method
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
