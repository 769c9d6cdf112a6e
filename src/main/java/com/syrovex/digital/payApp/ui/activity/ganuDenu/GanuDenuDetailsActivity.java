/*
 * Shows one voucher, passed in as MerchantDiscount JSON: its banner image, name, purchase amount,
 * description and an optional voucher number. The buy button opens ContactListActivity with
 * request code 311. When that returns RESULT_OK with "ac_close", this screen copies the
 * destination and the "int_show_sent_list" flag into its own result and finishes, so the close
 * instruction travels one level further up. Intent extras decide whether the buy button and the
 * voucher-number row are visible.
 */
package com.syrovex.digital.payApp.ui.activity.ganuDenu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.merchant.MerchantDiscount;
import com.syrovex.digital.payApp.binding.NavHeaderBinding;
import com.syrovex.digital.payApp.binding.VoucherDetailBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.IntTuple;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.YesNoFlag;

public class GanuDenuDetailsActivity extends BaseActivity implements SensitiveParams {
    private ImageButton menuButton, backButton;
    private Button buyButton;
    private TextView titleText, voucherNameText, amountText, statusText, descriptionText;
    private ImageView voucherImage;
    private VoucherDetailBinding binding;

    /**
     * Parsed from the intent in onCreate and read by populateViews without a null check, so the
     * launching intent must carry valid discount JSON.
     */
    private MerchantDiscount discountDetails;
    /**
     * Defaults to true, so the buy button shows unless the caller passes false.
     */
    private boolean showBuyButton;
    /**
     * Compared case-insensitively with YesNoFlag.Y, so "y" and "Y" both count.
     */
    private String voucherNoAvailable;
    private String voucherNo;
    private LinearLayout statusRow;
    private final String logTag = this.getClass().getSimpleName() + ": ";

    private void bindListeners() {
        binding.navHeader.navBackButton.setOnClickListener(this::onBackClicked);
        binding.btnUpdate.setOnClickListener(this::onBuyClicked);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onBuyClicked(View view) {
        openContactList();
    }

    private void populateViews() {
        NavHeaderBinding mHeaderBinding = binding.navHeader;
        backButton = mHeaderBinding.navBackButton;
        menuButton = mHeaderBinding.navCloseButton;
        titleText = mHeaderBinding.titleText;
        voucherImage = binding.imgBirthday;
        voucherNameText = binding.mainText;
        // The amount and the description each have their own line of the layout.
        amountText = binding.subText;
        descriptionText = binding.getRoot().findViewById(R.id.tv_SubText1);
        buyButton = binding.btnUpdate;
        statusRow = binding.voucherNoLayout;
        statusText = binding.voucherNoText;
        bindListeners();

        menuButton.setVisibility(View.INVISIBLE);
        backButton.setVisibility(View.VISIBLE);
        titleText.setText("");
        voucherNameText.setText("");
        amountText.setText("");
        descriptionText.setText("");

        // The image view gets its width from sizes.first and its height from sizes.second before
        // loading, so the frame size does not depend on the downloaded image.
        IntTuple sizes = AppUtils.getCardViewSizeRatio16(this);
        voucherImage.getLayoutParams().width = sizes.first;
        voucherImage.getLayoutParams().height = sizes.second;
        // The banner address is a fixed base joined to "public/static/" and discountBanner; if the
        // load fails, Glide shows ic_no_voucher_image.
        String imageUrl = String.format("%1$spublic/static/%2$s", "https://static-files.example/apps/live/", discountDetails.discountBanner);
        Glide.with(this)
                .load(imageUrl)
                .error(R.drawable.ic_no_voucher_image)
                .into(voucherImage);

        String voucherName = discountDetails.displayName;
        if (voucherName != null && voucherName.length() > 0) {
            voucherNameText.setText(voucherName);
        }

        // A null or empty purchase value becomes "0", so zero is formatted instead of
        // Double.parseDouble failing on an empty string.
        String amountString = discountDetails.voucherPurchaseValue != null && discountDetails.voucherPurchaseValue.length() > 0 ? discountDetails.voucherPurchaseValue : "0";
        String displayText = String.format(getString(R.string.voucher_detail_txt2), AppUtils.formatAmount(Double.parseDouble(amountString), 2, true));
        amountText.setText(displayText);

        String description = discountDetails.description;
        if (description != null && description.length() > 0) {
            descriptionText.setText(description);
        }

        // INVISIBLE keeps the button's space in the layout, and turning off clickable stops
        // presses on the hidden button.
        if (!showBuyButton) {
            buyButton.setVisibility(View.INVISIBLE);
            buyButton.setClickable(false);
        }

        // The number row shows only when the flag is Y in any case and the number is non-empty;
        // otherwise GONE removes the row from the layout.
        if (YesNoFlag.Y.toString().equalsIgnoreCase(voucherNoAvailable) && voucherNo != null && voucherNo.length() > 0) {
            statusText.setText(voucherNo);
            statusRow.setVisibility(View.VISIBLE);
        } else {
            statusRow.setVisibility(View.GONE);
        }
    }

    /**
     * Sends on the same discount JSON under the same extra key it was received with.
     */
    private void openContactList() {
        Intent intent = new Intent(this, ContactListActivity.class);
        intent.putExtra("int_selable_discount_details", new Gson().toJson(discountDetails));
        startActivityForResult(intent, 311);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 311 that carries data is handled; any other result
        // leaves this screen open.
        if (requestCode == 311 && (resultCode == RESULT_OK) && data != null) {
            Logger.log("I", "onActivityResult +++++++++ " + logTag);
            Logger.log("I", "requestCode :" + requestCode);
            Logger.log("I", "resultCode  :" + resultCode);
            String statusName = data.getStringExtra("ac_st_name");
            String loadActivity = data.getStringExtra("ac_load_activity");
            // Defaults to false when the child omits it, as GanuDenuClaimFailureActivity does.
            boolean isShowSendList = data.getBooleanExtra("int_show_sent_list", false);

            Logger.log("I", "loadActivity:" + loadActivity);
            Logger.log("I", "statusName  :" + statusName);
            Logger.log("I", "showSentList:" + isShowSendList);
            // When the status is anything other than "ac_close", the screen stays open and sets no
            // result.
            if ("ac_close".equalsIgnoreCase(statusName)) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("ac_st_name", "ac_close");
                returnIntent.putExtra("ac_load_activity", loadActivity);
                returnIntent.putExtra("int_show_sent_list", isShowSendList);
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VoucherDetailBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        String discountDetailInt = getIntent().getStringExtra("int_selable_discount_details");
        // Defaults to true, matching the field's meaning when the caller says nothing.
        showBuyButton = getIntent().getBooleanExtra("int_show_buy_btn", true);
        voucherNoAvailable = getIntent().getStringExtra("is_voucher_no_available");
        voucherNo = getIntent().getStringExtra("is_voucher_no");
        Logger.log("I", "Data: " + discountDetailInt);
        discountDetails = new Gson().fromJson(discountDetailInt, MerchantDiscount.class);
        populateViews();
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}
