/*
 * Displays the outcome of a failed push payment. onCreate reads the intent extras and turns the
 * transaction JSON into a TransactionInfo with Gson. It then calls initViews, which caches the
 * binding views, blanks and hides them, and fills them from those extras. The amount shown depends
 * on discountType: loyalty points shows originalAmount, and anything else shows netAmount plus a
 * struck-through original amount when discountAmount is above zero. The OK button and the back key
 * both go through navigateBack, which either opens the notifications list or returns a result
 * naming the home activity; the PaymentView methods are empty or return null.
 */
package com.syrovex.digital.payApp.ui.activity.pushPayment;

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
import com.syrovex.digital.payApp.binding.PaymentRequestedFailedBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.PaymentView;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.notificattion.NotificationsActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.YesNoFlag;

import java.util.Date;

/**
 * Push Payment Failure Activity
 * Shows payment failure screen after push payment transaction
 *
 * Features:
 * - Merchant info display
 * - Failure message display
 * - Transaction date/time
 * - Discount handling with strikethrough
 * - Coupon vs regular payment UI differences
 * - Navigation to home or notifications
 */
public class PushPayFailureActivity extends BaseActivity implements PaymentView, SensitiveParams {

    private final String TAG = this.getClass().getSimpleName() + ": ";

    // ViewBinding - single source of truth for all views
    private PaymentRequestedFailedBinding binding;

    // View references (cached from binding for cleaner code)
    private ImageView merchantLogo;
    private TextView merchantName;
    private TextView amountText;
    private TextView failureText;
    private TextView originalAmountText;
    private TextView discountText;
    private TextView linkText;
    private TextView dateText;
    private TextView statusText;
    private Button okButton;
    private ImageView failImage;
    private ConstraintLayout discountLayout;
    private TextView reasonText;
    private TextView statusRpRefText;
    private LinearLayout statusRpRefLayout;

    // Data from intent
    private String merchantImageUrl;
    private String merchantNameExtra;
    private String failureTextExtra;
    private TransactionInfo txnInfo;
    private String discountInfo;
    private String discountType;
    private String merchantRef;
    private String notificationClickValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize ViewBinding
        binding = PaymentRequestedFailedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Extract data from intent
        String jsonTxnInfo = getIntent().getStringExtra("int_txn_info");
        merchantNameExtra = getIntent().getStringExtra("int_merchant_name");
        merchantImageUrl = getIntent().getStringExtra("int_merchant_img");
        failureTextExtra = getIntent().getStringExtra("int_txn_Failure_txt");
        discountInfo = getIntent().getStringExtra("int_discount_info");
        discountType = getIntent().getStringExtra("inten_discount_type");
        merchantRef = getIntent().getStringExtra("push_pay_merchant_ref");
        // This flag is read through the extras Bundle rather than getStringExtra. navigateBack
        // compares it with Y, ignoring case, to decide whether to reopen the notifications list.
        notificationClickValue = getIntent().getExtras().getString("push_pay_notification_item_click");
        String isbp = getIntent().getStringExtra("bulk_push_pay_isbp");

        Logger.log("I", "Is from Notification list " + notificationClickValue);

        // Without the JSON extra, txnInfo stays null, and initViews then leaves the amount,
        // original amount and discount fields empty.
        if (jsonTxnInfo != null) {
            Gson gson = new Gson();
            txnInfo = gson.fromJson(jsonTxnInfo, TransactionInfo.class);
        }

        // Initialize views and setup UI using ViewBinding
        initViews();
    }

    /**
     * Setup click listeners using ViewBinding
     */
    private void setupClickListeners() {
        // Both listeners call back into this activity: OK ends the screen through navigateBack,
        // and the link ends it through returnToQrScan.
        binding.btnOk.setOnClickListener(view -> onDoneClick(view));
        binding.txtLink.setOnClickListener(view -> onHomeClick(view));
    }

    /**
     * Handle done button click
     */
    private void onDoneClick(View v) {
        // Navigate back
        navigateBack(null);
    }

    /**
     * Handle link click - return to QR scan
     */
    private void onHomeClick(View v) {
        returnToQrScan();
    }

    /**
     * Initialize view references and setup from intent data
     * Uses ViewBinding for all view references
     */
    private void initViews() {
        // Cache view references from binding for cleaner code
        merchantLogo = binding.imgUserImage;
        // binding is assigned in onCreate before initViews runs, so each of these lookups finds
        // its view; calling initViews before that assignment would dereference a null binding.
        merchantName = binding.tvMerchantName;
        amountText = binding.txtSuccess2;
        failureText = binding.txtFail2;
        originalAmountText = binding.tvOriginalAmt;
        discountText = binding.tvDiscountInfo;
        dateText = binding.txtTime;
        statusText = binding.txtFail;
        okButton = binding.btnOk;
        failImage = binding.imgFail;
        discountLayout = binding.clDiscount;
        linkText = binding.txtLink;
        reasonText = binding.txtReason;
        statusRpRefText = binding.tvDialogRpRefNo;
        statusRpRefLayout = binding.linLayStatusRpRef;

        // Setup click listeners using ViewBinding
        setupClickListeners();

        // Apply button styles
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

        // Initially hide views
        originalAmountText.setVisibility(View.INVISIBLE);
        // INVISIBLE keeps the original amount and discount slots in the layout, so nearby rows do
        // not shift when those views appear. The link is removed with GONE, and nothing in this
        // class makes it visible again.
        discountText.setVisibility(View.INVISIBLE);
        linkText.setVisibility(View.GONE);

        // Set merchant data
        if (merchantNameExtra != null) {
            merchantName.setText(merchantNameExtra);
        }

        // Load merchant logo
        RequestCreator imageRequest = Picasso.with(this).load(merchantImageUrl);
        // If the logo request fails, the default merchant drawable is shown in its place.
        imageRequest.error(R.drawable.ic_merchant_default);
        imageRequest.into(merchantLogo);

        // Set transaction info
        if (txnInfo != null) {
            // equalsIgnoreCase returns false for a null discountType, so a missing type takes the
            // regular branch. The loyalty branch shows the full originalAmount, and
            // Double.parseDouble throws if that field is null or not numeric.
            if (this.getString(R.string.loyalty_points).equalsIgnoreCase(discountType)) {
                // Loyalty points payment failed
                String amount = this.getString(R.string.lkr) + " " +
                        AppUtils.formatAmount(Double.parseDouble(txnInfo.originalAmount), 2, true);
                amountText.setText(amount);
                amountText.setVisibility(View.VISIBLE);
            } else {
                // Regular payment failed
                String amount = this.getString(R.string.lkr) + " " +
                        AppUtils.formatAmount(Double.parseDouble(txnInfo.netAmount), 2, true);
                amountText.setText(amount);
                amountText.setVisibility(View.VISIBLE);

                // Handle discount display (strikethrough)
                String discountAmount = txnInfo.discountAmount;
                // The length check runs before parsing, so an empty string never reaches
                // Double.parseDouble. A value such as "0.00" parses to 0 and fails the > 0 test,
                // which leaves the original amount and the discount text hidden.
                if (discountAmount != null && discountAmount.length() > 0 && Double.parseDouble(discountAmount) > 0) {
                    String origAmount = this.getString(R.string.lkr) + " " +
                            AppUtils.formatAmount(Double.parseDouble(txnInfo.originalAmount), 2, true);

                    originalAmountText.setText(origAmount);
                    // OR-ing the flag adds strike-through while keeping any paint flags already
                    // set on the view.
                    originalAmountText.setPaintFlags(originalAmountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    originalAmountText.setVisibility(View.VISIBLE);

                    // discountInfo is the caller's ready-made text and is shown exactly as
                    // received from the extras.
                    discountText.setText(discountInfo);
                    discountText.setVisibility(View.VISIBLE);
                }

                // Show discount layout
                discountLayout.setVisibility(View.VISIBLE);
            }
        }

        // With no merchant reference, the row is made INVISIBLE rather than GONE, so its space
        // stays in the layout.
        if (merchantRef != null) {
            statusRpRefText.setText(merchantRef);
        }else {
            statusRpRefLayout.setVisibility(View.INVISIBLE);
        }

        // Set transaction date/time
        String txnTime = DateFormatter.toDayMonthTimeCompact(DateFormatter.formatIsoDateTime(new Date()));
        // The time shown is the device clock at the moment this screen is built, not a time taken
        // from txnInfo.
        dateText.setText(txnTime);
        dateText.setVisibility(View.VISIBLE);

        // Set failure message
        if (failureTextExtra != null) {
            failureText.setText(failureTextExtra);
            failureText.setVisibility(View.VISIBLE);
        }

        // Special handling for coupon payments
        if (this.getString(R.string.coupon).equalsIgnoreCase(discountType)) {
            // A coupon payment keeps the amount set above, because coupon is not the loyalty type.
            // This block only swaps the status text and the failure image.
            statusText.setText(this.getString(R.string.coupons_coupon_redeem_fail));
            linkText.setVisibility(View.GONE);
            failImage.setImageDrawable(getDrawable(R.drawable.ic_coupon_redeem_fail));
        }
    }

    /**
     * Return to QR scan
     */
    public void returnToQrScan() {
        // The launching activity receives these extras in its result. This path names ac_qr_scan,
        // whereas navigateBack names ac_hold_home_activity.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("ac_st_name", "ac_close");
        resultIntent.putExtra("ac_load_activity", "ac_qr_scan");
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Navigate back to home, or to the notifications list when opened from it
     */
    public void navigateBack(Object view) {
        // Three cases lead to two outcomes. A Y flag, in any case, opens the notifications list,
        // while a null flag or any other value returns the same home result.
        if (notificationClickValue != null) {
            if (YesNoFlag.Y.name().equalsIgnoreCase(notificationClickValue)) {
                Intent intent = new Intent(this, NotificationsActivity.class);
                // CLEAR_TOP brings a notifications screen already in the task to the top and
                // clears the activities above it, instead of stacking another copy. No result is
                // set before finish on this path, so the launching activity receives
                // RESULT_CANCELED.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 311);
                finish();
            }else {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("ac_st_name", "ac_close");
                resultIntent.putExtra("ac_load_activity", "ac_hold_home_activity");
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            }
        } else {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("ac_st_name", "ac_close");
            resultIntent.putExtra("ac_load_activity", "ac_hold_home_activity");
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        // Back ends the screen the same way as the OK button.
        navigateBack(null);
    }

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

    /**
     * Every PaymentView getter here returns null, including getContext, and each callback is
     * empty.
     */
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
        return null;
    }

    @Override
    public String getCustomerId() {
        return null;
    }

    @Override
    public void onPaymentOptionDetailLoaded(PaymentOptionDetailResponse optionDetailResponse) {

    }
}
