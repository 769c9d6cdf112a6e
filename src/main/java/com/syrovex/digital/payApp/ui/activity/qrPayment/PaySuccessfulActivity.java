/*
 * Displays the outcome of a successful QR payment. onCreate reads the intent extras, parses the
 * transaction JSON with Gson and calls populateViews, which caches the binding views, resets them
 * and fills them in. A loyalty payment with a positive pointCashAmount shows customerChargeAmount
 * over a struck-through original amount. Otherwise netAmount is shown with any discount, and a
 * cashback extra then replaces that amount with originalAmount and hides the discount views. The
 * logo, QR reference and fee rows follow their own extras, and the OK button and the back key
 * return a result naming the home activity.
 */
package com.syrovex.digital.payApp.ui.activity.qrPayment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.dto.CardPinValidationResponse;
import com.syrovex.digital.payApp.model.payment.TransactionInfo;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionDetailResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionsResponse;
import com.syrovex.digital.payApp.binding.PaymentSuccessBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.app.listener.PaymentView;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.YesNoFlag;

import java.util.Date;

/**
 * PaySuccessfulActivity - QR Scan Payment Success Screen
 *
 * Displays payment success confirmation with:
 * - Merchant name and logo
 * - Date and time of successful transaction
 * - Payment amount
 * - Support for:
 *   - Discount information
 *   - Cashback rewards
 *   - Loyalty points payment
 *   - Coupon redemption
 *   - QR reference note
 *
 */
public class PaySuccessfulActivity extends BaseActivity implements PaymentView, SensitiveParams {

    private final String TAG = this.getClass().getSimpleName() + ": ";

    // ViewBinding - provides type-safe view references
    private PaymentSuccessBinding binding;

    // View references (cached from binding)
    private ImageView merchantLogo;
    private TextView merchantName;
    private TextView amountText;
    private TextView originalAmountText;
    private TextView discountText;
    private TextView dateText;
    private TextView successText;
    private TextView couponView;
    private Button okButton;
    private LinearLayout reqRefLayout;
    private TextView reqRefText;
    private TextView discountInfoText;
    private TextView cashbackText;
    private LinearLayout cashbackLayout;
    private TextView cashbackNoteText;

    // Data Fields
    String merchantNameExtra;
    String merchantImageUrl;
    private TransactionInfo txnInfo;
    private String discountInfo;
    private String discountType;
    /**
     * onCreate overwrites this N default with the extra, which is null when absent; null compares
     * unequal to Y, so it behaves like N.
     */
    private String isLankaQr = YesNoFlag.N.toString();
    private boolean isAumQr = false;
    private String qrRef;
    private String feeText;
    private String cashbackAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize ViewBinding
        binding = PaymentSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Retrieve intent extras
        String jsonTxnInfo = getIntent().getStringExtra("int_txn_info");
        merchantNameExtra = getIntent().getStringExtra("int_merchant_name");
        merchantImageUrl = getIntent().getStringExtra("int_merchant_img");
        discountInfo = getIntent().getStringExtra("int_discount_info");
        discountType = getIntent().getStringExtra("inten_discount_type");
        // Gson returns null for a null string, so a missing JSON extra leaves txnInfo null.
        // populateViews checks for that before reading any amounts.
        txnInfo = new Gson().fromJson(jsonTxnInfo, TransactionInfo.class);
        isLankaQr = getIntent().getStringExtra("int_is_lanka_qr");
        isAumQr = getIntent().getBooleanExtra("inten_is_aum_qr", false);
        qrRef = getIntent().getStringExtra("qr_ref");
        // cashbackAmount and feeText arrive as plain strings; when either is empty or missing, its
        // row is left as populateViews first set it.
        cashbackAmount = getIntent().getStringExtra("inten_cashback_amount");
        feeText = getIntent().getStringExtra("inten_pay_con_fee");
        // populateViews dereferences binding, so it must run after the inflate above.
        populateViews();
    }

    /**
     * Setup click listeners for buttons using ViewBinding
     */
    private void setupClickListeners() {
        // Only the OK button is wired, and it ends the screen through navigateBack.
        binding.btnOk.setOnClickListener(view -> onDoneClick(view));
    }

    /**
     * Handle Done button click - Navigate to home/dashboard
     */
    private void onDoneClick(View v) {
        navigateBack(null);
    }

    /**
     * Populate all views with transaction data
     * Uses ViewBinding for all view references
     */
    private void populateViews() {
        // Get view references from binding for cleaner code
        merchantLogo = binding.imgUserImage;
        merchantName = binding.tvLoyaltyPoints;
        amountText = binding.txtSuccess;
        originalAmountText = binding.tvMerchantName;
        discountText = binding.tvCashbackTxt;
        dateText = binding.txtSuccessText;
        successText = binding.txtConFee;
        couponView = binding.txtSuccess2;
        okButton = binding.btnOk;
        reqRefLayout = binding.linLayContent;
        reqRefText = binding.tvOriginalAmt;
        discountInfoText = binding.tvDiscountInfo;
        cashbackText = binding.tvCashbackAmt;
        cashbackLayout = binding.linLayCashback;
        cashbackNoteText = binding.tvCashbackInfo;

        // Setup click listeners using ViewBinding
        setupClickListeners();

        ButtonStyles.styleLoginButtonEnabled(okButton, this);

        // Initialize views
        merchantName.setText("");
        // Texts are cleared and the original amount, discount and reference views hidden before
        // any data is applied. As a result, only the rows that the branches below turn on are
        // seen.
        dateText.setText("");
        amountText.setText("");
        discountText.setText("");
        discountText.setVisibility(View.INVISIBLE);
        originalAmountText.setVisibility(View.INVISIBLE);
        // The reference row stays GONE unless a non-empty qrRef brings it back near the end of
        // this method.
        reqRefLayout.setVisibility(View.GONE);
        discountInfoText.setVisibility(View.INVISIBLE);

        // Set merchant name
        if (merchantNameExtra != null) {
            merchantName.setText(merchantNameExtra);
        }

        // Special handling for coupon payments
        String couponType = this.getString(R.string.coupon);
        String loyaltyType = this.getString(R.string.loyalty_points);

        // The coupon check runs before, and independently of, txnInfo. It only changes the status
        // text and hides couponView, and the amount branches below still run.
        if (couponType.equalsIgnoreCase(discountType)) {
            successText.setText(this.getString(R.string.coupons_coupon_redeem_successfull));
            couponView.setVisibility(View.GONE);
        }

        // Set transaction date/time
        String txnTime = DateFormatter.toDayMonthTimeCompact(DateFormatter.formatIsoDateTime(new Date()));
        dateText.setText(txnTime);

        if (txnInfo != null) {
            // The loyalty layout needs all three tests to pass: discountType equals loyalty points
            // ignoring case, pointCashAmount is non-empty, and parseDoubleSafe gives more than
            // zero. For example, a loyalty payment with pointCashAmount "0" falls through to the
            // regular branch.
            String pointCash = txnInfo.pointCashAmount;

            // Check for loyalty points payment
            if (loyaltyType.equalsIgnoreCase(discountType) && !TextUtils.isEmpty(pointCash)
                    && AppUtils.parseDoubleSafe(pointCash) > 0) {

                // customerChargeAmount becomes the displayed amount. Double.parseDouble throws if
                // it is null or not numeric, and the same applies to originalAmount below.
                String amount = txnInfo.customerChargeAmount;
                String amt = this.getString(R.string.lkr) + " " +
                        AppUtils.formatAmount(Double.parseDouble(amount), 2, true);

                amountText.setText(amt);

                String origAmount = this.getString(R.string.lkr) + " " +
                        AppUtils.formatAmount(Double.parseDouble(txnInfo.originalAmount), 2, true);

                originalAmountText.setText(origAmount);
                originalAmountText.setPaintFlags(originalAmountText.getPaintFlags()
                        | Paint.STRIKE_THRU_TEXT_FLAG);
                originalAmountText.setVisibility(View.VISIBLE);

                // The raw pointCash text is inserted into the redeemed-points message as received,
                // without number formatting; for example, "120" appears as 120.
                pointCash = String.format(getString(R.string.redeemed_points), pointCash);

                discountInfoText.setText(pointCash);
                discountInfoText.setVisibility(View.VISIBLE);

            } else {
                // Regular payment display
                String amount = this.getString(R.string.lkr) + " " +
                        AppUtils.formatAmount(Double.parseDouble(txnInfo.netAmount), 2, true);
                amountText.setText(amount);

                // Display discount if applicable
                String discountAmount = txnInfo.discountAmount;
                // An empty discountAmount stops at the length check before any parsing, and "0"
                // parses to 0 and fails the > 0 test. Only a positive amount shows the
                // struck-through original amount and discountInfo.
                if (discountAmount != null && discountAmount.length() > 0
                        && Double.parseDouble(discountAmount) > 0) {
                    String origAmount = this.getString(R.string.lkr) + " " +
                            AppUtils.formatAmount(Double.parseDouble(txnInfo.originalAmount), 2, true);

                    originalAmountText.setText(origAmount);
                    originalAmountText.setPaintFlags(originalAmountText.getPaintFlags()
                            | Paint.STRIKE_THRU_TEXT_FLAG);
                    originalAmountText.setVisibility(View.VISIBLE);

                    discountText.setText(discountInfo);
                    discountText.setVisibility(View.VISIBLE);
                }

                // Display cashback if applicable
                if (!TextUtils.isEmpty(cashbackAmount)) {
                    // Cashback takes precedence over the discount display. When the cashback extra
                    // is non-empty, amountText is overwritten with originalAmount, and the
                    // discount views shown above are hidden. For example, discountAmount "50" with
                    // cashback "25" first shows the struck-through original, then ends with the
                    // original amount and the cashback texts.
                    String origAmount = this.getString(R.string.lkr) + " " +
                            AppUtils.formatAmount(Double.parseDouble(txnInfo.originalAmount), 2, true);

                    amountText.setText(origAmount);

                    // The cashback value is parsed with Double.parseDouble, so non-numeric text
                    // throws. It is formatted once and used in both cashback messages.
                    String cashback = AppUtils.formatAmount(Double.parseDouble(cashbackAmount), 2, true);
                    String cbSuccessText = String.format(getString(R.string.cashback_success_txt), cashback);

                    cashbackText.setText(cbSuccessText);
                    cashbackText.setVisibility(View.VISIBLE);

                    String cbSuccessNote = String.format(getString(R.string.cashback_success_txt2), cashback);

                    cashbackLayout.setVisibility(View.VISIBLE);
                    cashbackNoteText.setText(cbSuccessNote);

                    // GONE, rather than the INVISIBLE used at the start, also removes these rows'
                    // space from the layout.
                    originalAmountText.setVisibility(View.GONE);
                    discountText.setVisibility(View.GONE);
                    discountInfoText.setVisibility(View.GONE);
                }
            }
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


        // A null or empty qrRef leaves the reference row GONE.
        if (qrRef != null && qrRef.length() > 0) {
            reqRefText.setText(qrRef);
            reqRefLayout.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(feeText)) {
            // The fee text goes into the tvQrRef view only when feeText is non-empty; otherwise
            // that view keeps the visibility its layout declares.
            binding.tvQrRef.setText(feeText);
            binding.tvQrRef.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Navigate back to home
     */
    public void navigateBack(Object view) {
        // There is a single outcome here: RESULT_OK with ac_hold_home_activity for the launching
        // activity, then finish.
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
        // getContext returns this activity, while every other PaymentView getter here returns null
        // and each callback is empty.
        return PaySuccessfulActivity.this;
    }

    @Override
    public String getCustomerId() {
        return null;
    }

    @Override
    public void onPaymentOptionDetailLoaded(PaymentOptionDetailResponse optionDetailResponse) {

    }
}
