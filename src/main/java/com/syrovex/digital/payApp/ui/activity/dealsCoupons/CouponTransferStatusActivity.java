/*
 * Shows the result of a coupon transfer from two intent extras, a status flag and the recipient's
 * name. onCreate inflates the binding, reads both extras and then calls showStatus. showStatus
 * caches the views, wires the click handlers, underlines the view-coupons link and makes either
 * the success or the failure layout visible. The two OK buttons lead to the home screen and the
 * link leads to the deals screen; each clears the task and finishes this activity.
 */
package com.syrovex.digital.payApp.ui.activity.dealsCoupons;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.CouponTransferStatusBinding;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.home.HomeActivity;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class CouponTransferStatusActivity extends BaseActivity implements SensitiveParams {

    private final String logTag = getClass().getSimpleName() + ": ";

    private CouponTransferStatusBinding binding;

    private LinearLayout successLayout;

    private LinearLayout failureLayout;

    private TextView failureText;

    private TextView tryAgainText;

    private TextView successText;

    private String transferStatus, recipientName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CouponTransferStatusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        transferStatus = intent.getStringExtra("coupons_trans_status");
        recipientName = intent.getStringExtra("coupons_trans_recevier_name");
        // showStatus reads the binding and both extras, so it has to run after the inflate and the
        // getStringExtra calls above.
        showStatus();
    }

    /**
     * Both OK buttons end at the same navigateHome; only the underlined link leads back to the
     * deals and coupons screen.
     */
    private void bindClickListeners() {
        binding.btnOk.setOnClickListener(v -> onHomeClick(v));
        binding.btnFailOk.setOnClickListener(v -> onDoneClick(v));
        binding.tvLinkViewCoupons.setOnClickListener(v -> onViewCouponsClick(v));
    }

    private void onHomeClick(View v) {
        navigateHome();
    }

    private void onDoneClick(View v) {
        navigateHome();
    }

    private void onViewCouponsClick(View v) {
        navigateToDeals();
    }

    private void showStatus() {
        successLayout = binding.llTransferSuccess;
        failureLayout = binding.llTransferFail;
        failureText = binding.tvFailMessage;
        tryAgainText = binding.tvLinkViewCoupons;
        successText = binding.tvSuccessMessage;

        bindClickListeners();

        // The underline covers the whole string, from 0 to its length, so the whole link text
        // reads as a link in both layouts.
        String text = getResources().getString(R.string.coupons_transfer_try_again);
        SpannableString spannableString = new SpannableString(text);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, 0, spannableString.length(), 0);
        tryAgainText.setText(spannableString);

        // Only a status of "Y" in any letter case counts as success; any other value, including a
        // missing extra (null), shows the failure layout.
        if ("Y".equalsIgnoreCase(transferStatus)) {
            showSuccessLayout();
            // The recipient name fills the placeholder in the success string; the failure branch
            // formats its own resource the same way.
            String couponSuccessMsg = String.format(getString(R.string.coupon_transfer_success_message), recipientName);
            successText.setText(couponSuccessMsg);
        } else {
            String couponFailMsg = String.format(getString(R.string.coupon_transfer_fail_message), recipientName);
            failureText.setText(couponFailMsg);
            showFailureLayout();
        }
    }

    private void navigateHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the current task, so home becomes its only
        // activity and Back cannot return to this status screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 311 is the same code that DealsAndCouponsActivity checks in
        // onActivityResult.
        startActivityForResult(intent, 311);
        finish();
    }

    private void navigateToDeals() {
        Intent intent = new Intent(this, DealsAndCouponsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                |Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, 311);
        finish();
    }

    /**
     * These two helpers keep exactly one of the two layouts visible at a time.
     */
    private void showFailureLayout() {
        successLayout.setVisibility(View.GONE);
        failureLayout.setVisibility(View.VISIBLE);
    }

    private void showSuccessLayout() {
        successLayout.setVisibility(View.VISIBLE);
        failureLayout.setVisibility(View.GONE);
    }
}
