/*
 * Shows a failed direct-payment result. onCreate reads the merchant image URL, name, amount and
 * failure text from intent extras, then initViews clears every text field and fills only those
 * whose extra is present. Both the OK button and Back finish with RESULT_OK, with ac_st_name set
 * to "ac_close" and ac_load_activity set to "ac_direct_pay_activity".
 */
package com.syrovex.digital.payApp.ui.activity.directPayment;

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
import com.syrovex.digital.payApp.binding.PaymentFailedBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.Date;

public class PayFailureActivity extends BaseActivity implements SensitiveParams {

    private final String logTag = this.getClass().getSimpleName() + ": ";
    /**
     * These four fields are set from intent extras in onCreate and are null when an extra is
     * missing.
     */
    String merchantImageUrl;
    String merchantName;
    String amountValue;
    String failureReason;
    private PaymentFailedBinding binding;

    private ImageView merchantImage;
    private TextView titleText;
    private TextView amountText;
    private TextView referenceText;
    private TextView detailLabel;
    private TextView subtitleText;
    private TextView dateText;
    private TextView messageText;
    private Button doneButton;
    private ImageView statusImage;
    private ConstraintLayout discountLayout;
    private TextView footerText;

    private void setupListeners() {
        binding.okButton.setOnClickListener(this::onDoneClicked);
    }

    private void onDoneClicked(View view) {
        returnToDirectPay();
    }

    /**
     * The texts are cleared before anything is filled, so a missing extra leaves its view blank
     * rather than showing layout text.
     */
    private void initViews() {
        merchantImage = binding.userImage;
        titleText = binding.merchantNameText;
        amountText = binding.success2Text;
        referenceText = binding.fail2Text;
        detailLabel = binding.originalAmountText;
        subtitleText = binding.discountInfoText;
        dateText = binding.timeText;
        messageText = binding.failText;
        doneButton = binding.okButton;
        statusImage = binding.failImage;
        discountLayout = binding.discountLayout;
        footerText = binding.linkText;

        setupListeners();
        ButtonStyles.styleLoginButtonEnabled(doneButton, this);

        titleText.setText("");
        dateText.setText("");
        amountText.setText("");
        referenceText.setText("");
        subtitleText.setText("");
        detailLabel.setVisibility(View.INVISIBLE);
        subtitleText.setVisibility(View.INVISIBLE);

        if (merchantName != null) {
            titleText.setText(merchantName);
        }
        messageText.setText(getString(R.string.payment_unsuccessful));

        if (failureReason != null) {
            referenceText.setText(failureReason);
        }

        if (amountValue != null) {
            // amountValue must parse as a double. For example, "1500" is shown as the currency
            // string, a space, and 1500 formatted with two decimals.
            String amountLabel = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(amountValue), 2, true);
            amountText.setText(amountLabel);
            amountText.setVisibility(View.VISIBLE);
        }

        // The time shown is the device's current time when the screen opens. It is formatted as
        // ISO text and then turned into the compact day-month-time form.
        String dateStr = DateFormatter.formatIsoDateTime(new Date());
        String dateStrView= DateFormatter.toDayMonthTimeCompact(dateStr);
        dateText.setText(dateStrView);
        dateText.setVisibility(View.VISIBLE);

        discountLayout.setVisibility(View.GONE);

        statusImage.setImageDrawable(getDrawable(R.drawable.ic_biller_fail_default));
        footerText.setVisibility(View.GONE);
        // If the merchant image fails to load, Picasso shows the default merchant drawable.
        RequestCreator imageLoadRequest = Picasso.with(this).load(merchantImageUrl);
        imageLoadRequest.error(R.drawable.ic_merchant_default);
        imageLoadRequest.into(merchantImage);
    }

    /**
     * Uses the same extra keys that EnterAmountActivity reads from its 311 result.
     */
    private void returnToDirectPay() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("ac_st_name", "ac_close");
        returnIntent.putExtra("ac_load_activity", "ac_direct_pay_activity");
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        returnToDirectPay();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PaymentFailedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Logger.log("I", logTag);

        merchantImageUrl = getIntent().getStringExtra("int_merchant_img");
        merchantName = getIntent().getStringExtra("int_merchant_name");
        amountValue = getIntent().getStringExtra("inten_amount");
        failureReason = getIntent().getStringExtra("int_txn_Failure_txt");

        initViews();
    }
}
