/*
 * Displays the outcome of a failed QR payment. onCreate reads the intent extras and parses the
 * transaction JSON with Gson, then initViews caches the binding views, blanks and hides them, and
 * fills them in. The merchant logo is chosen from the AUM and Lanka QR flags. The amount follows
 * loyalty-versus-regular rules, with a struck-through original amount when a discount applies. A
 * QR reference row appears only when qr_ref is non-empty; the OK button and the back key return a
 * result naming the home activity, while the link returns one naming the QR scanner.
 */
package com.syrovex.digital.payApp.ui.activity.qrPayment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.dto.CardPinValidationResponse;
import com.syrovex.digital.payApp.model.payment.TransactionInfo;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionDetailResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionsResponse;
import com.syrovex.digital.payApp.binding.PaymentFailedBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.app.listener.PaymentView;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.YesNoFlag;

import java.util.Date;

/**
 * PayFailureActivity - QR Scan Payment Failure Screen
 *
 * Displays payment failure confirmation with:
 * - Merchant name and logo
 * - Date and time of failure
 * - Failure message
 * - Support for discount information (if applicable)
 * - Original amount with strikethrough if discount applied
 * - Special handling for coupon redemption failures
 *
 */
public class PayFailureActivity extends BaseActivity implements PaymentView, SensitiveParams {

    private final String TAG = this.getClass().getSimpleName() + ": ";

    // ViewBinding - provides type-safe view references
    private PaymentFailedBinding binding;

    // View references (cached from binding)
    private ImageView merchantLogo;
    private TextView merchantName;
    private TextView amountText;
    private TextView failureText;
    private TextView originalAmountText;
    private TextView discountText;
    private TextView dateText;
    private TextView statusText;
    private Button okButton;
    private ImageView failImage;
    private ConstraintLayout discountLayout;
    private TextView linkText;
    private LinearLayout reqRefLayout;
    private TextView reqRefText;

    // Data Fields
    private String merchantNameExtra;
    private String merchantImageUrl;
    private String failureTextExtra;
    private TransactionInfo txnInfo;
    private String discountInfo;
    private String discountType;
    /**
     * onCreate overwrites this N default with the extra, which is null when absent; null compares
     * unequal to Y, so it behaves like N.
     */
    private String isLankaQr = YesNoFlag.N.toString();
    /**
     * getBooleanExtra falls back to false when the extra is missing, matching this default.
     */
    private boolean isAumQr = false;
    private String qrRef;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize ViewBinding
        binding = PaymentFailedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Retrieve intent extras
        String jsonTxnInfo = getIntent().getStringExtra("int_txn_info");
        merchantNameExtra = getIntent().getStringExtra("int_merchant_name");
        merchantImageUrl = getIntent().getStringExtra("int_merchant_img");
        failureTextExtra = getIntent().getStringExtra("int_txn_Failure_txt");
        discountInfo = getIntent().getStringExtra("int_discount_info");
        discountType = getIntent().getStringExtra("inten_discount_type");
        isLankaQr = getIntent().getStringExtra("int_is_lanka_qr");
        isAumQr = getIntent().getBooleanExtra("inten_is_aum_qr", false);
        qrRef = getIntent().getStringExtra("qr_ref");

        // Parse transaction info
        if (jsonTxnInfo != null) {
            Gson gson = new Gson();
            // Without the JSON extra, txnInfo stays null and initViews skips every amount field.
            txnInfo = gson.fromJson(jsonTxnInfo, TransactionInfo.class);
        }

        initViews();
    }

    /**
     * Setup click listeners for buttons using ViewBinding
     */
    private void setupClickListeners() {
        // OK ends the screen through navigateBack and the link through returnToQrScan. Both
        // listeners rely on binding having been set in onCreate before initViews runs.
        binding.okButton.setOnClickListener(view -> onDoneClick(view));
        binding.linkText.setOnClickListener(view -> onHomeClick(view));
    }

    /**
     * Handle Done button click - Navigate to home
     */
    private void onDoneClick(View v) {
        // Navigate back
        navigateBack(null);
    }

    /**
     * Handle link click - Return to QR scan
     */
    private void onHomeClick(View v) {
        returnToQrScan();
    }

    /**
     * Initialize view references and setup from intent data
     * Uses ViewBinding for all view references
     */
    private void initViews() {
        // Get view references from binding for cleaner code
        merchantLogo = binding.userImage;
        merchantName = binding.merchantNameText;
        amountText = binding.success2Text;
        failureText = binding.fail2Text;
        originalAmountText = binding.originalAmountText;
        discountText = binding.discountInfoText;
        dateText = binding.timeText;
        statusText = binding.failText;
        okButton = binding.okButton;
        failImage = binding.failImage;
        discountLayout = binding.discountLayout;
        linkText = binding.linkText;
        reqRefLayout = binding.payRefNoteLayout;
        reqRefText = binding.qrRefText;

        // Setup click listeners using ViewBinding
        setupClickListeners();

        ButtonStyles.styleLoginButtonEnabled(okButton, this);

        // Initialize views
        merchantName.setText("");
        // Every text starts empty, so a field the extras do not supply shows nothing instead of
        // any text the layout declares.
        dateText.setText("");
        amountText.setText("");
        failureText.setText("");
        discountText.setText("");
        originalAmountText.setText("");

        // Hide layouts initially
        originalAmountText.setVisibility(View.INVISIBLE);
        discountText.setVisibility(View.INVISIBLE);
        // The reference row is removed with GONE until a non-empty qrRef brings it back at the end
        // of initViews.
        reqRefLayout.setVisibility(View.GONE);

        // The coupon-fail drawable is set here for every payment type, so the later coupon branch
        // sets the same image again.
        failImage.setImageDrawable(getDrawable(R.drawable.ic_coupon_redeem_fail));

        // Set merchant name
        if (merchantNameExtra != null) {
            merchantName.setText(merchantNameExtra);
        }

        // isAumQr takes priority: when it is true, the AUM logo is shown whatever isLankaQr holds.
        // Otherwise a Y, in any case, shows the Lanka QR logo, and any other value, null included,
        // loads the merchant URL. Each request falls back to the default merchant drawable if
        // loading fails.
        if (!isAumQr) {
            if( YesNoFlag.Y.toString().equalsIgnoreCase(isLankaQr)){
                RequestCreator imageRequest = Picasso.with(this).load(R.drawable.ic_lanka_qr_new);
                imageRequest.error(R.drawable.ic_merchant_default);
                imageRequest.into(merchantLogo);
            } else {
                RequestCreator imageRequest = Picasso.with(this).load(merchantImageUrl);
                imageRequest.error(R.drawable.ic_merchant_default);
                imageRequest.into(merchantLogo);
            }

        } else {
            RequestCreator imageRequest = Picasso.with(this).load(R.drawable.ic_aum_detail_logo);
            imageRequest.error(R.drawable.ic_merchant_default);
            imageRequest.into(merchantLogo);
        }


        // Display transaction information
        if (txnInfo != null) {
            // Check if this is a loyalty points payment
            if (this.getString(R.string.loyalty_points).equalsIgnoreCase(discountType)) {
                // A null discountType fails equalsIgnoreCase and takes the regular branch. Here
                // the full originalAmount is shown, and Double.parseDouble throws if that field is
                // null or not numeric.
                String amount = this.getString(R.string.lkr) + " " +
                        AppUtils.formatAmount(Double.parseDouble(txnInfo.originalAmount), 2, true);
                amountText.setText(amount);
                amountText.setVisibility(View.VISIBLE);
            } else {
                // Regular payment display
                String amount = this.getString(R.string.lkr) + " " +
                        AppUtils.formatAmount(Double.parseDouble(txnInfo.netAmount), 2, true);
                amountText.setText(amount);
                amountText.setVisibility(View.VISIBLE);

                // Display original amount with strikethrough if discount applied
                String discountAmount = txnInfo.discountAmount;
                // An empty discountAmount stops at the length check before any parsing, and "0"
                // parses to 0 and fails the > 0 test. Only a positive amount reveals the
                // struck-through original amount and discountInfo; netAmount above is parsed the
                // same way and throws on null or non-numeric text.
                if (discountAmount != null && discountAmount.length() > 0
                        && Double.parseDouble(discountAmount) > 0) {
                    String origAmount = this.getString(R.string.lkr) + " " +
                            AppUtils.formatAmount(Double.parseDouble(txnInfo.originalAmount), 2, true);

                    originalAmountText.setText(origAmount);
                    // OR-ing the flag adds strike-through while keeping any paint flags already
                    // set on the view.
                    originalAmountText.setPaintFlags(originalAmountText.getPaintFlags()
                            | Paint.STRIKE_THRU_TEXT_FLAG);
                    originalAmountText.setVisibility(View.VISIBLE);

                    discountText.setText(discountInfo);
                    discountText.setVisibility(View.VISIBLE);
                }

                // Show discount layout
                discountLayout.setVisibility(View.VISIBLE);
            }
        }

        // Set transaction date/time
        String txnTime = DateFormatter.toDayMonthTimeCompact(DateFormatter.formatIsoDateTime(new Date()));
        // The time shown is the device clock at the moment this screen is built, not a time taken
        // from txnInfo.
        dateText.setText(txnTime);
        dateText.setVisibility(View.VISIBLE);

        // Display failure message
        if (failureTextExtra != null) {
            // Only the text changes here. This method never sets failureText's visibility, so it
            // stays as the layout declares it.
            failureText.setText(failureTextExtra);
        }

        // Special handling for coupon payments
        if (this.getString(R.string.coupon).equalsIgnoreCase(discountType)) {
            // For coupon payments the link is hidden and the status text is replaced. For every
            // other type, the link keeps the visibility the layout gives it, since nothing else
            // here changes it.
            statusText.setText(this.getString(R.string.coupons_coupon_redeem_fail));
            linkText.setVisibility(View.GONE);
            failImage.setImageDrawable(getDrawable(R.drawable.ic_coupon_redeem_fail));
        }

        // A null or empty qrRef, for example "", fails this test and the reference row stays GONE.
        if (qrRef != null && qrRef.length() > 0) {
            reqRefText.setText(qrRef);
            reqRefLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Return to QR scan
     */
    public void returnToQrScan() {
        // The launching activity receives these extras with RESULT_OK. This path names ac_qr_scan,
        // whereas navigateBack names ac_hold_home_activity.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("ac_st_name", "ac_close");
        resultIntent.putExtra("ac_load_activity", "ac_qr_scan");
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Navigate back to home
     */
    public void navigateBack(Object view) {
        // There is a single outcome here: RESULT_OK with ac_hold_home_activity, then finish.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("ac_st_name", "ac_close");
        resultIntent.putExtra("ac_load_activity", "ac_hold_home_activity");
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }


    @Override
    public void onBackPressed() {
        // Back ends the screen the same way as the OK button.
        navigateBack(null);
    }

    /**
     * Clean up resources when activity is destroyed
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clear binding reference to prevent memory leaks
        binding = null;
    }

    // ==================== PaymentView Interface Implementation (Stub) ====================

    @Override
    public void onPaymentOptionsLoaded(PaymentOptionsResponse paymentResponse) {

    }

    @Override
    public void onCardPinValidated(CardPinValidationResponse cardPinValidationResponse2) {

    }

    @Override
    public String getAuthToken() {
        return null;
    }

    /**
     * Every PaymentView getter here except getContext returns null, and each callback is empty.
     */
    @Override
    public String getPaymentOptionId() {
        return null;
    }

    @Override
    public String getCardNumber() {
        return null;
    }

    @Override
    public String getAppDeviceId() {
        return null;
    }

    @Override
    public String getCardPin() {
        return null;
    }

    @Override
    public String getExpiryDate() {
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
    public Context getContext() {
        // Returning this activity gives callers of getContext a usable Context.
        return PayFailureActivity.this;
    }

    @Override
    public String getCustomerId() {
        return null;
    }

    @Override
    public void onPaymentOptionDetailLoaded(PaymentOptionDetailResponse optionDetailResponse) {

    }
}
