/*
 * Shows the outcome of a completed push payment from intent extras: merchant, net amount,
 * discount, redeemed points or cashback, reference and convenience fee. It offers done, download
 * and share actions. onCreate reads every extra, then bindViews fills and toggles the views.
 * Download and share both start GenerateBulkPushReceiptActivity with request code 311, but only
 * share adds receipt_action_type "share". So only a share comes back through onActivityResult with
 * a PDF path, which shareReceiptPdf sends through a chooser. Done and back both go through
 * navigateBack, which either opens notifications or returns a close result to the caller.
 */
package com.syrovex.digital.payApp.ui.activity.pushPayment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.dto.CardPinValidationResponse;
import com.syrovex.digital.payApp.model.payment.TransactionInfo;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionDetailResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionsResponse;
import com.syrovex.digital.payApp.binding.PaymentRequestedSuccessBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.PaymentView;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.YesNoFlag;
import com.syrovex.digital.payApp.ui.activity.notificattion.NotificationsActivity;

import java.io.File;
import java.util.Date;
import java.util.List;

public class PaySuccessfulActivity extends BaseActivity implements PaymentView, SensitiveParams {

    /**
     * Aliases of binding views, assigned in bindViews before any of them is used.
     */
    private TextView merchantNameView, amountView, oldAmountView, discountView, dateView, statusView,
            couponHintView, merchantRefView, pointsView, cashbackView, cashbackAmountView;
    private Button doneButton;
    private LinearLayout statusRefLayout, cashbackLayout;
    private ImageView merchantLogo;
    private TransactionInfo txnInfo;
    private String txnInfoJson;
    String merchantName, merchantImage;
    private String discountInfo, discountType, merchantRef,
            notificationClickItem, pointsSelected, cashbackAmount, convenienceFee;
    private PaymentRequestedSuccessBinding binding;
    /**
     * Simple class name followed by ": ", used only in the onActivityResult log.
     */
    private final String logTag = this.getClass().getSimpleName() + ": ";

    /**
     * None of the PaymentView members here supply data: each getter returns null and each loaded
     * callback is empty.
     */
    @Override
    public String getCardPin() {
        return null;
    }

    /**
     * Starts as "N", is replaced by the bulk_push_pay_isbp extra in onCreate, and is set to "Y" in
     * bindViews before it is read.
     */
    private String paymentStatus = YesNoFlag.N.name();

    /**
     * No receipt_action_type is sent, so the receipt screen saves the PDF and finishes without a
     * result, and onActivityResult does nothing for it.
     */
    private void openReceiptScreen() {
        try {
            Intent intent = new Intent(this, GenerateBulkPushReceiptActivity.class);
            intent.putExtra("int_txn_info", txnInfoJson);
            intent.putExtra("int_merchant_img", merchantImage);
            intent.putExtra("int_merchant_name", merchantName);
            startActivityForResult(intent, 311);
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
        }
    }

    /**
     * The "share" action makes the receipt screen return RESULT_OK with the PDF path, which
     * onActivityResult passes to shareReceiptPdf.
     */
    private void openShareScreen() {
        try {
            Intent intent = new Intent(this, GenerateBulkPushReceiptActivity.class);
            intent.putExtra("int_txn_info", txnInfoJson);
            intent.putExtra("receipt_action_type", "share");
            intent.putExtra("int_merchant_img", merchantImage);
            intent.putExtra("int_merchant_name", merchantName);
            startActivityForResult(intent, 311);
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
        }
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public String getExpiryDate() {
        return null;
    }

    @Override
    public String getPaymentOptionId() {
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
    public String getCustomerId() {
        return null;
    }

    @Override
    public void onPaymentOptionDetailLoaded(PaymentOptionDetailResponse paymentOptionDetailResponse) {

    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    @Override
    public String getCardNumber() {
        return null;
    }

    public String getAccountNumber() {
        return null;
    }

    public String getMerchantId() {
        return null;
    }

    @Override
    public void onPaymentOptionsLoaded(PaymentOptionsResponse paymentOptionsResponse) {

    }

    @Override
    public void onCardPinValidated(CardPinValidationResponse cardPinValidationResponse) {

    }

    private void bindClickListeners() {
        binding.btnOk.setOnClickListener(this::onDoneClicked);
        binding.btnShare.setOnClickListener(this::onShareClicked);
        binding.btnDownload.setOnClickListener(this::onReceiptClicked);
    }

    /**
     * Does nothing when the file is missing, which covers the empty path sent back after a failed
     * save. The authority, package name plus ".provider", must match a FileProvider in the
     * manifest whose paths cover the Downloads file; otherwise getUriForFile throws and the catch
     * only prints the trace.
     */
    private void shareReceiptPdf(String filePathStr) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        File receiptFile = new File(filePathStr);
        if (receiptFile.exists()) {
            try {
                sendIntent.setType("application/pdf");
                Uri photoURI = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", receiptFile);
                sendIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bulk_push_receipt));
                Intent shareIntent = Intent.createChooser(sendIntent, "Share File");
                // Besides the intent's read flag, read and write access to the URI is granted to
                // each package that resolves the chooser intent.
                List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                startActivity(shareIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Done takes the same path as the back button.
     */
    private void onDoneClicked(View view) {
        navigateBack(null);
    }

    private void onShareClicked(View view) {
        openShareScreen();
    }

    private void onReceiptClicked(View view) {
        openReceiptScreen();
    }

    /**
     * Resets every optional view to empty or hidden first, then reveals only what the extras
     * support, so data that was not passed stays hidden. Cashback is checked last and hides the
     * original-amount, discount and points views.
     */
    private void bindViews() {
        merchantLogo = binding.imgUserImage;
        merchantNameView = binding.tvMerchantName;
        amountView = binding.txtSuccess2;
        oldAmountView = binding.tvOriginalAmt;
        discountView = binding.tvDiscountInfo;
        dateView = binding.txtTime;
        statusView = binding.txtSuccess;
        couponHintView = binding.txtSuccessText;
        doneButton = binding.btnOk;
        merchantRefView = binding.tvDialogRpRefNo;
        statusRefLayout = binding.linLayStatusRpRef;
        pointsView = binding.tvLoyaltyPoints;
        cashbackView = binding.tvCashbackTxt;
        cashbackLayout = binding.linLayCashback;
        cashbackAmountView = binding.tvCashbackAmt;
        binding.btnShare.setVisibility(View.GONE);
        binding.btnDownload.setVisibility(View.GONE);

        // onCreate calls bindClickListeners again right after bindViews; setting the same
        // listeners a second time just replaces them.
        bindClickListeners();
        ButtonStyles.styleLoginButtonEnabled(doneButton, this);
        merchantNameView.setText("");
        dateView.setText("");
        amountView.setText("");
        discountView.setText("");
        oldAmountView.setVisibility(View.INVISIBLE);
        discountView.setVisibility(View.INVISIBLE);
        pointsView.setVisibility(View.INVISIBLE);

        if (merchantName != null) {
            merchantNameView.setText(merchantName);
        }

        final String coupon = getString(R.string.coupon);
        final String points = getString(R.string.loyalty_points);

        // UPDATE THE MESSAGE FOR COUPONS
        if (coupon.equalsIgnoreCase(discountType)) {
            statusView.setText(getString(R.string.coupons_coupon_redeem_successfull));
            couponHintView.setVisibility(View.GONE);
        }

        final String dateTime = DateFormatter.toDayMonthTimeCompact(
                DateFormatter.formatIsoDateTime(new Date()));
        dateView.setText(dateTime);
        dateView.setVisibility(View.VISIBLE);

        if (txnInfo != null) {
            // Only a null txnInfo is guarded against; netAmount must be numeric or parseDouble
            // throws during onCreate.
            String amtText = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(txnInfo.netAmount), 2, true);
            amountView.setText(amtText);

            // REDEEMED POINTS
            if (points.equalsIgnoreCase(discountType) && !(TextUtils.isEmpty(pointsSelected)) && AppUtils.parseDoubleSafe(pointsSelected) > 0) {
                String amtAreadyText = txnInfo.originalAmount;
                String oldAmtText = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(amtAreadyText), 2, true);
                oldAmountView.setText(oldAmtText);
                oldAmountView.setPaintFlags(oldAmountView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                oldAmountView.setVisibility(View.VISIBLE);

                String redeemedPointView = String.format(getString(R.string.redeemed_points), pointsSelected);
                pointsView.setText(redeemedPointView);
                pointsView.setVisibility(View.VISIBLE);
            }
            // DISCOUNT INFO
            else {
                String dis = txnInfo.discountAmount;
                // The original amount is struck through only for a positive discount; "0.00"
                // parses to 0 and leaves both views invisible.
                if(dis != null && dis.length() > 0 && Double.parseDouble(dis) > 0) {
                    String amtAreadyText = txnInfo.originalAmount;
                    String oldAmtText = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(amtAreadyText), 2, true);
                    oldAmountView.setText(oldAmtText);
                    oldAmountView.setPaintFlags(oldAmountView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    oldAmountView.setVisibility(View.VISIBLE);

                    discountView.setText(discountInfo);
                    discountView.setVisibility(View.VISIBLE);
                }

                // IF CASHBACK EXISTS
                if (!TextUtils.isEmpty(cashbackAmount)) {
                    amountView.setText(amtText);

                    String amt = AppUtils.formatAmount(Double.parseDouble(cashbackAmount), 2, true);
                    String cashbackAmtTxt = String.format(getString(R.string.cashback_success_txt), amt);
                    cashbackView.setText(cashbackAmtTxt);
                    cashbackView.setVisibility(View.VISIBLE);

                    String cashbackAmountTxt2 = String.format(getString(R.string.cashback_success_txt2), amt);
                    cashbackLayout.setVisibility(View.VISIBLE);
                    cashbackAmountView.setText(cashbackAmountTxt2);

                    // HIDE OLD AMT AND DISCOUNT INFO
                    oldAmountView.setVisibility(View.GONE);
                    discountView.setVisibility(View.GONE);
                    pointsView.setVisibility(View.GONE);
                }

            }
        }

        // INVISIBLE rather than GONE keeps the row's space when no merchant reference was passed.
        if (merchantRef != null) {
            merchantRefView.setText(merchantRef);
        } else {
            statusRefLayout.setVisibility(View.INVISIBLE);
        }

        // paymentStatus is set to "Y" just before the check, so the share and download buttons
        // hidden at the top of this method are shown on every bind.
        paymentStatus = YesNoFlag.Y.name();
        if (YesNoFlag.Y.name().equalsIgnoreCase(paymentStatus)) {
            binding.btnShare.setVisibility(View.VISIBLE);
            binding.btnDownload.setVisibility(View.VISIBLE);
        }

        // A failed load shows the no-merchant drawable instead.
        RequestCreator request = Picasso.with(this).load(merchantImage);
        request.error(R.drawable.ic_no_merchant_img);
        request.into(merchantLogo);
        // set conv fee
        if(!TextUtils.isEmpty(convenienceFee)){
            // The fee extra is shown exactly as passed, without amount formatting.
            binding.txtConFee.setText(convenienceFee);
            binding.txtConFee.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A notification flag of "Y" in any case opens NotificationsActivity with NEW_TASK and
     * CLEAR_TOP. Any other value, or none, returns RESULT_OK with the close and home-activity
     * extras. Both paths finish this screen; dataToSetResult is not read.
     */
    public void navigateBack(Object dataToSetResult) {
        if(notificationClickItem != null){
            // LAUNCH NOTIFICATIONS ACTIVITY
            if(YesNoFlag.Y.name().equalsIgnoreCase(notificationClickItem)) {
                Intent intent = new Intent(this, NotificationsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 311);
                finish();
            } else {
                Intent intent = new Intent();
                intent.putExtra("ac_st_name", "ac_close");
                intent.putExtra("ac_load_activity", "ac_hold_home_activity");
                setResult(RESULT_OK, intent);
                finish();
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("ac_st_name", "ac_close");
            intent.putExtra("ac_load_activity", "ac_hold_home_activity");
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("I", "onActivityResult +++++++++ " + this.logTag);
        Logger.log("I", "requestCode :" + requestCode);
        Logger.log("I", "resultCode  :" + resultCode);
        // Both receipt launches use 311. Only a share result carries the
        // "send_money_share_receipt" marker, so a download result or a cancelled launch is
        // ignored.
        if (requestCode == 311) {
            if (resultCode == RESULT_OK && data != null) {
                data.getStringExtra("ac_st_name");
                if ("send_money_share_receipt".equalsIgnoreCase(data.getStringExtra("ac_load_activity"))) {
                    String imagePath = data.getStringExtra("pdf_file_path");
                    shareReceiptPdf(imagePath);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        this.navigateBack(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PaymentRequestedSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Kept as raw JSON so it can be forwarded unchanged to the receipt screen.
        txnInfoJson = getIntent().getStringExtra("int_txn_info");
        merchantName = getIntent().getStringExtra("int_merchant_name");
        merchantImage = getIntent().getStringExtra("int_merchant_img");
        discountInfo = getIntent().getStringExtra("int_discount_info");
        discountType = getIntent().getStringExtra("inten_discount_type");
        // Gson returns null for a null JSON string, so a missing extra leaves txnInfo null and
        // bindViews skips the whole amount section.
        txnInfo = new Gson().fromJson(txnInfoJson, TransactionInfo.class);
        merchantRef = getIntent().getStringExtra("push_pay_merchant_ref");
        notificationClickItem = getIntent().getExtras().getString("push_pay_notification_item_click");
        // GET THE SELECTED POINTS AMOUNT
        pointsSelected = getIntent().getStringExtra("inten_points_selected");
        paymentStatus = getIntent().getStringExtra("bulk_push_pay_isbp");
        cashbackAmount = getIntent().getStringExtra("inten_cashback_amount");
        convenienceFee = getIntent().getStringExtra("inten_pay_con_fee");
        bindViews();
        bindClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}
