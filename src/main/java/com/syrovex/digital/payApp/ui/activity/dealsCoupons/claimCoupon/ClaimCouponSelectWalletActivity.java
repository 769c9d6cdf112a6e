/*
 * Runs the screen where a coupon pack is claimed and paid for with one of the user's stored cards.
 * onCreate parses the coupon JSON and creates two controllers. init then binds the views, builds a
 * snapping card carousel and asks for payable cards. The user picks a card, can apply loyalty
 * points through the voucher screen, and swipes to authorise by biometrics or a 4-digit PIN, after
 * which pinPadController.claimCoupon() is called. onCouponClaimResult routes to the success or
 * failure screen, and onActivityResult handles what those screens and the voucher screen send
 * back. The discount fields, pinInput and authType are shared by most of these steps.
 */
package com.syrovex.digital.payApp.ui.activity.dealsCoupons.claimCoupon;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.material.snackbar.Snackbar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.coupon.CouponPack;
import com.syrovex.digital.payApp.api.coupon.CouponTransactionResponse;
import com.syrovex.digital.payApp.api.merchant.Merchant;
import com.syrovex.digital.payApp.api.wallet.CardListResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOption;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionResponse;
import com.syrovex.digital.payApp.app.listener.AmountProvider;
import com.syrovex.digital.payApp.app.listener.ChartView;
import com.syrovex.digital.payApp.binding.PaymentAmountBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.common.framework.btn.MySwipeButton;
import com.syrovex.digital.payApp.common.framework.btn.SwipeListener;
import com.syrovex.digital.payApp.request.IntegrityPresenter;
import com.syrovex.digital.payApp.request.MerchantRequester;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.biometric.BiometricAuthActivity;
import com.syrovex.digital.payApp.ui.activity.dealsCoupons.redeemCoupon.SelectCouponVoucherActivity;
import com.syrovex.digital.payApp.ui.adapter.PayOptionAdapter;
import com.syrovex.digital.payApp.util.ActivityType;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.AuthMethod;
import com.syrovex.digital.payApp.util.AuthResult;
import com.syrovex.digital.payApp.util.PaymentChannel;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Both controllers are constructed with this activity, and the overridden getters are what this
 * screen exposes through its interfaces: amount, PIN, auth type, merchant, coupon pack, selected
 * card and points. Several getters return null, and the adapter callbacks are left empty.
 */
public class ClaimCouponSelectWalletActivity extends BaseActivity implements SensitiveParams, AmountProvider, ViewEventListener, ChartView {


    /**
     * Evaluates to the simple class name plus ": ". Both controllers receive it, and
     * onActivityResult logs it.
     */
    private final String logTag = getClass().getSimpleName() + ": ";


    //Wallet Card Dynamic
    private RecyclerView walletRecycler;
    /**
     * The adapter, layout manager and snap helper are created together in initCouponList.
     * getSnappedPosition needs the last two, so it must not run before initCouponList.
     */
    private PayOptionAdapter walletAdapter;
    private LinearLayoutManager layoutManager;
    private PagerSnapHelper snapHelper;

    private ImageButton btnBack;

    //Top image and merchant name
    private ImageView imgv_merchant;
    private TextView tv_merchant_name;

    //Amount Panels
    private ConstraintLayout amountPanelLayout;
    private TextView txtAmount;
    private TextView txtOriginalAmount;

    private TextView walletTitleLabel;
    private Button btnPay;
    private Button btnPayDisabled;


    //Swipe
    private MySwipeButton swipeButton;

    private LinearLayout pinPad;
    private ImageView c_pin1;
    private ImageView c_pin2;
    private ImageView c_pin3;
    private ImageView c_pin4;
    private RelativeLayout swipeForLockScreen;
    /**
     * Goes false once the swipe reaches 100%, so onActive triggers authorisation only once per
     * swipe. resetSwipeButton sets it back to true.
     */
    private boolean swipeEnabled = true;
    private View darkLayout;

    /**
     * Request code for the CALL_PHONE permission, matched again in onRequestPermissionsResult.
     */
    private static final int REQUEST_CALL = 290;

    private PaymentAmountBinding binding;
    /**
     * Raw "inten_coupon_data" extra. It is parsed into couponData, which getAmount, getMerchantId,
     * getCouponPackId and init all dereference, together with its merchant.
     */
    private String couponDataJson;

    //Merchant
    private TextView txtMerchantAmount;
    private String merchantImageUrl;
    private CouponPack couponData;

    /**
     * The same list object is handed to the adapter. updateWalletList clears and refills it in
     * place, and it is indexed by getSnappedPosition.
     */
    private ArrayList<PaymentOption> walletList = new ArrayList<>();
    /**
     * Set only by a successful card-list response. openVoucherSelection reads the loyalty limits
     * from it, so it is null until that response arrives.
     */
    private CardListResponse.CardListResponseBody walletInfo;


    private TextView txtPoints;
    private Button btnRemoveVoucher;
    private TextView txVoucherType;

    /**
     * Either null or the R.string.loyalty_points text. applyLoyaltyDiscount sets it,
     * resetCouponSelection clears it, and getPointAmount and refreshPaymentSummary test it.
     */
    private String discountType;
    /**
     * Copies pointAvailable from the snapped card. It is refreshed after the card list loads and
     * each time the carousel comes to rest.
     */
    private boolean loyaltyAvailable = false;

    private ConstraintLayout paymentSummary;

    /**
     * Numeric text for the discounted total and for the points used, both taken from the voucher
     * screen's result. applyLoyaltyDiscount parses finalAmount.
     */
    private String finalAmount;
    private String selectedPoints;
    private IntegrityPresenter pinPadController;
    /**
     * Starts as PIN. It switches to BIOMETRIC_ID only after a successful biometric result and
     * returns to PIN on a biometric failure or on error 6128. getPinType returns it.
     */
    private String authType = AuthMethod.PIN.name();

    /**
     * Holds 0 to 4 typed digits, or the biometric token after a successful biometric check. getPin
     * returns it unchanged.
     */
    private String pinInput = "";
    /**
     * Screen width in pixels. The swipe overlay is parked at x = -screenWidth and slides in from
     * the left as the swipe progresses.
     */
    private float screenWidth;
    private MerchantRequester progressController;

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(ClaimCouponSelectWalletActivity.this);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(ClaimCouponSelectWalletActivity.this);
    }

    @Override
    public void onCardListResponse(CardListResponse result) {

        String resultStatus = null;
        String errorDescription = null;
        String errorCode = null;

        try {
            resultStatus = result.response.status;
            errorDescription = result.response.message;
            errorCode = result.response.responseCode;
            dismissDialog();
            if ("success".equalsIgnoreCase(resultStatus)) {
                if (result.response.paymentOptions != null && result.response.paymentOptions.size() > 0) {
                    // updateWalletList must run first, because the next lines index walletList.
                    updateWalletList(result.response.paymentOptions);
                    this.walletInfo = result.response;
                    // getSnappedPosition falls back to 0 when no view has snapped yet or the
                    // position lies outside walletList.
                    this.loyaltyAvailable = this.walletList.get(getSnappedPosition()).pointAvailable;
                    refreshCouponAmount();
                } else {
                    // A success status with no cards shows this dialog, and confirming it (result
                    // 0) closes the screen.
                    showNoCardDialog(getString(R.string.home_no_card_txt_1), errorDescription);
                }
            } else if (AppUtils.isLoginErrorCode(errorCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else if ("693899".equalsIgnoreCase(errorCode)) {
                AppUtils.showAddPaymentOptionDialog(this, getString(R.string.no_payment_instruments_title), errorDescription);
            }else if ("6937".equalsIgnoreCase(errorCode)) {
                AppUtils.showAddPaymentOptionDialog(this, getString(R.string.no_payment_instruments_title), errorDescription);
            }else if ("6938".equalsIgnoreCase(errorCode)) {
                AppUtils.showAddPaymentOptionDialogAlt(this, getString(R.string.payment_error_msg_no_payment_options), errorDescription);
            } else {
                showDialog(getString(R.string.alert), errorDescription);
            }
        } catch (Exception e) {
            dismissDialog();
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }


    @Override
    public Context getContext() {
        return this;
    }

    /**
     * These adapter callbacks are empty, so updates, removals, selection, cancel and
     * option-details responses change nothing on this screen.
     */
    @Override
    public void onUpdated(Object value, String method) {
    }

    @Override
    public void onRemoved(Object value) {
    }

    @Override
    public void onSelected(Object value) {
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onPaymentOptionDetailsResponse(PaymentOptionResponse response) {
    }

    @Override
    public void onCouponClaimResult(CouponTransactionResponse couponTransactionResponse) {

        String resultStatus = null;
        String errorDescription = null;
        String errorCode = null;

        dismissDialog();
        try {

            resultStatus = couponTransactionResponse.response.status;
            errorDescription = couponTransactionResponse.response.message;
            errorCode = couponTransactionResponse.response.responseCode;
            ErrorResponse errorResponse = couponTransactionResponse.response.errorResponse;
            String messageDescription = couponTransactionResponse.response.messageDescription;

            String transFailErrorMsg = AppUtils.firstNonEmpty(errorDescription, messageDescription);

            if ("success".equalsIgnoreCase(resultStatus)) {  //Transaction is success
                Intent intent = new Intent(this, ClaimCouponSuccessActivity.class);

                // Transaction info is only serialised to JSON when present, so the success screen
                // may receive no "int_txn_info" extra. finalAmount and selectedPoints are null
                // when no points were applied.
                if (couponTransactionResponse.response.transactionInfo != null) {
                    String jsonString = new Gson().toJson(couponTransactionResponse.response.transactionInfo);
                    intent.putExtra("int_txn_info", jsonString);
                }
                intent.putExtra("inten_coupon_value", getAmount());
                intent.putExtra("inten_is_free_coupon", couponData.isFreeCoupon);
                intent.putExtra("inten_final_amount", finalAmount);
                intent.putExtra("inten_points_selected", selectedPoints);
                // The fee is forwarded only when tvConvFee shows text, which updateWalletList or
                // the scroll listener sets.
                if (!TextUtils.isEmpty(binding.tvConvFee.getText().toString())) {
                    intent.putExtra("inten_pay_con_fee", binding.tvConvFee.getText().toString());
                }
                startActivityForResult(intent, 311);

            } else if (AppUtils.isLoginErrorCode(errorCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else if ("6128".equalsIgnoreCase(errorCode)) {
                // Reset to PIN so the next attempt from the pin pad is reported as a PIN even if
                // the failed one was biometric. If remainingAttempts is present it is shown in the
                // incorrect-PIN dialog.
                authType = AuthMethod.PIN.name();
                if (errorResponse != null && errorResponse.remainingAttempts != null) {
                    clearPinDots();
                    showPinError(errorResponse.remainingAttempts);
                } else {
                    clearPinDots();
                    showDialog(getString(R.string.alert), transFailErrorMsg);
                }
            } else if ("6106".equalsIgnoreCase(errorCode)) {
                // With remainingTime present, the blocked dialog is shown and offers a call to
                // support. Otherwise only the message is shown.
                if (errorResponse != null && errorResponse.remainingTime != null) {
                    clearPinDots();
                    showBlockedDialog(errorResponse.remainingTime);
                } else {
                    clearPinDots();
                    showDialog(getString(R.string.alert), transFailErrorMsg);
                }
            } else {//Transaction Failed
                Intent intent = new Intent(this, ClaimCouponFailureActivity.class);
                intent.putExtra("inten_coupon_value", getAmount());
                intent.putExtra("int_txn_Failure_txt", transFailErrorMsg);
                startActivityForResult(intent, 311);
            }
        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onTouchAction(View view, MotionEvent event, String buttonText) {
    }

    @Override
    public void onFreeCouponClaimResult(CouponTransactionResponse couponTransactionResponse) {

    }

    @Override
    public String getPinType() {
        return authType;
    }

    @Override
    public String getOutletId() {
        return null;
    }

    @Override
    public String getPaymentOptionStatus() {
        return null;
    }

    public String getWalletName() {
        return null;
    }

    @Override
    public String getAmount() {
        String amount = "0";
        if (couponData.couponValueList != null && couponData.couponValueList.size() > 0) {
            amount = couponData.couponValueList.get(0).value;
        }
        return amount;
    }

    @Override
    public String getMerchantType() {
        return PaymentChannel.INAPP_COUPON.toString();
    }

    @Override
    public String getPaymentOptionId() {
        return null;
    }

    @Override
    public String getMerchantId() {
        return couponData.merchant.merchantId;
    }

    @Override
    public String getCouponPackId() {
        return couponData.couponPackId;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("I", "onActivityResult +++++++++ " + logTag);
        Logger.log("I", "requestCode :" + requestCode);
        Logger.log("I", "resultCode  :" + resultCode);

        String statusName;
        String loadActivity;

        if ((requestCode == 311) && (resultCode == RESULT_OK) && (data != null)) {

            statusName = data.getStringExtra("ac_st_name");
            loadActivity = data.getStringExtra("ac_load_activity");

            Logger.log("I", "loadActivity:" + loadActivity);
            Logger.log("I", "statusName  :" + statusName);
            String discountType = data.getStringExtra("inten_discount_type");
            if (discountType != null) {
                // Runs before the new values are read, because resetCouponSelection nulls
                // finalAmount and selectedPoints.
                if (!TextUtils.isEmpty(selectedPoints)) {
                    resetCouponSelection();
                }
                if (discountType.equalsIgnoreCase(getString(R.string.loyalty_points))) {
                    this.finalAmount = data.getStringExtra("inten_final_amount");
                    this.selectedPoints = data.getStringExtra("inten_points_selected");
                    applyLoyaltyDiscount();
                }
            } else if ("ac_claim_coupon_wallet_activity".equalsIgnoreCase(loadActivity)) {
                clearPinDots();
            } else {
                // Passes "ac_close" and the requested target back to the caller, so the screen
                // below can continue the navigation.
                Intent intent = new Intent();
                intent.putExtra("ac_st_name", "ac_close");
                intent.putExtra("ac_load_activity", loadActivity);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else if ((requestCode == 512) && (resultCode == RESULT_OK) && (data != null)) {
            // PIN confirmed: nothing further to do here
        } else if ((requestCode == 512) && (resultCode == RESULT_CANCELED)) {
            // A cancelled 512 request brings the swipe button back so the user can try again.
            Logger.log("I", "pin canceled");
            swipeButton.setVisibility(View.VISIBLE);
        } else if (requestCode == 23) {
            // data is null when the biometric screen returns nothing. A null status falls to the
            // else branch and keeps PIN auth.
            String resultStatus = data != null ? data.getStringExtra("in_ba_result") : null;
            Logger.log("I", "BioMetric Authentication Result " + resultStatus);
            if (AuthResult.SUCCESS.toString().equalsIgnoreCase(resultStatus)) {
                // getPin and getPinType read these fields, so the token and BIOMETRIC_ID are
                // stored before claimCoupon is called.
                pinInput = AppUtils.getBaToken(ClaimCouponSelectWalletActivity.this);
                authType = AuthMethod.BIOMETRIC_ID.name();
                pinPadController.claimCoupon();
            } else {
                authType = AuthMethod.PIN.name();
            }
        }
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PaymentAmountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Read before init, which places the swipe overlay at -screenWidth.
        this.screenWidth = getResources().getDisplayMetrics().widthPixels;

        this.couponDataJson = getIntent().getStringExtra("inten_coupon_data");
        couponData = new Gson().fromJson(this.couponDataJson, CouponPack.class);
        Logger.log("I", "couponDataStr: " + this.couponDataJson);

        // Both controllers are created before init, because init ends by calling
        // fetchPayableCards.
        this.progressController = new MerchantRequester(this, this.logTag);
        this.pinPadController = new IntegrityPresenter(this, this.logTag);

        init();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the permission request is interrupted, so the length
        // check is needed. A denial shows a long snackbar.
        if (requestCode == REQUEST_CALL && grantResults.length > 0) {
            final boolean permissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (permissionGranted) {
                dialSupport();
            } else {
                showSnackbar(getString(R.string.error_device_id_permission), Snackbar.LENGTH_LONG);
            }
        }
    }


    /**
     * The binding fields are assigned first, because setClickListeners reads btnBack and
     * clearPinDots reads the dot views. The pay area starts with the disabled button, swipe and
     * pin pad hidden until cards arrive. initCouponList must run before the fetch, since the card
     * response fills its adapter.
     */
    private void init() {

        this.darkLayout = binding.viewFullScreenGray;
        this.btnBack = binding.imgBtnNavBack;
        this.walletRecycler = binding.recyclerViewCreditCard;
        this.imgv_merchant = binding.imgVendorLogo;
        this.tv_merchant_name = binding.tvVendorName;
        this.amountPanelLayout = binding.conLayPaymentDynamic;
        this.txtAmount = binding.textTvAmt;
        this.txtOriginalAmount = binding.tvOriginalAmt;
        this.txtMerchantAmount = binding.txtMerchantAmount;
        this.btnPay = binding.swipeBtnEnable;
        this.btnPayDisabled = binding.swipeBtnDisable;
        this.swipeButton = binding.swipeBtn;
        this.walletTitleLabel = binding.tvCardSelectTitle;
        this.paymentSummary = binding.conLayVoucher;
        this.txVoucherType = binding.etSelectVoucher;
        this.pinPad = binding.pinPadLayout;
        this.btnRemoveVoucher = binding.btnClearVoucher;

        this.c_pin1 = binding.pinpad.pinDot1;
        this.c_pin2 = binding.pinpad.pinDot2;
        this.c_pin3 = binding.pinpad.pinDot3;
        this.c_pin4 = binding.pinpad.pinDot4;

        this.swipeForLockScreen = binding.relDrag;
        this.txtPoints = binding.tvLoyaltyPoints;

        setClickListeners();

        this.swipeForLockScreen.setVisibility(View.GONE);
        // Parks the overlay one screen width to the left, the same position resetSwipeButton
        // restores.
        this.swipeForLockScreen.setX(-this.screenWidth);

        clearPinDots();


        ButtonStyles.styleButtonDisabled(this.btnPayDisabled, this);
        this.btnPayDisabled.setVisibility(View.VISIBLE);
        this.btnPay.setVisibility(View.GONE);

        this.swipeButton.setVisibility(View.GONE);
        this.pinPad.setVisibility(View.GONE);

        this.txtOriginalAmount.setVisibility(View.GONE);
        this.txtMerchantAmount.setVisibility(View.GONE);

        initCouponList();

        amountPanelLayout.setVisibility(View.GONE);

        // Coupon Name
        tv_merchant_name.setText(couponData.merchant.name);

        this.walletTitleLabel.setVisibility(View.INVISIBLE);

        this.amountPanelLayout.setVisibility(View.VISIBLE);
        this.paymentSummary.setVisibility(View.GONE);
        this.btnRemoveVoucher.setVisibility(View.GONE);

        // For example, getAmount "1500" is parsed to 1500.0 and formatted to 2 decimals after the
        // R.string.lkr prefix and a space.
        String walletAmount = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(getAmount()), 2, true);
        txtAmount.setText(walletAmount);

        String merchantName = couponData.merchant.name;
        if (merchantName != null) {
            tv_merchant_name.setText(merchantName);
        }

        // A fresh Merchant carrying only uuid and logo is enough for getMerchantImageUrl. Picasso
        // shows ic_merchant_default if the load fails.
        Merchant merchant = new Merchant();
        merchant.uuid = couponData.merchant.uuid;
        merchant.logo = couponData.merchant.logo;

        this.merchantImageUrl = AppUtils.getMerchantImageUrl(merchant);
        RequestCreator request = Picasso.with(this).load(this.merchantImageUrl);
        request.error(R.drawable.ic_merchant_default);
        request.into(this.imgv_merchant);


        swipeButton.setOnActiveListener(new SwipeListener() {
            @Override
            public void onInactive() {
            }


            @Override
            public void onActive(float x, float y, float width) {

                float fullwidth = swipeButton.getWidth();

                if (swipeEnabled) {
                    //convert to alpha value
                    float xwSlide = (width + x);
                    float progress = (xwSlide / fullwidth) * 100;

                    if (progress > 100) {
                        progress = 100;
                    }

                    // Dim Progress
                    float progress1 = (x / fullwidth) * 100;

                    if (progress1 > 100) {
                        progress1 = 100;
                    }

                    //Side Swipe Alpha
                    float alpha1 = (progress / 100);
                    float alpha = 1 - (1 - alpha1);

                    float posX = screenWidth / 100 * progress1;
                    float xmx = -screenWidth + posX;
                    xmx = xmx + posX / 3;

                    if (xmx > 0) {
                        xmx = 0;
                    }

                    // Up to 10% of travel the screen stays undimmed. Beyond that the dark layer is
                    // set to half the overlay alpha, for example 0.61 / 2 ≈ 0.31.
                    if (progress1 <= 10) {
                        darkLayout.setAlpha(0);
                    } else {
                        // Dim Alpha
                        darkLayout.setAlpha(alpha / 2);
                    }

                    swipeForLockScreen.setVisibility(View.VISIBLE);
                    swipeForLockScreen.setAlpha(alpha);
                    swipeForLockScreen.setX(xmx);

                    Logger.log("I", "moveBtnWidth " + width + " | fullWidth " + fullwidth + " | Move x--> " + x + " | progress " +
                            progress1 + " | progressColor " + progress + " | alp " + alpha + " | pin " + xmx + " | x " + posX);

                    // Reached only when x is at least the full button width, since progress1 is
                    // capped there. Biometric authorisation is requested with code 23 only when
                    // AppUtils.isBaPayEnabled allows it.
                    if (progress1 == 100) {
                        swipeEnabled = false;
                        Logger.log("I", "BioMetric Authentication check Enabled for Payment");
                        if (AppUtils.isBaPayEnabled(ClaimCouponSelectWalletActivity.this)) {
                            Intent intent = new Intent(ClaimCouponSelectWalletActivity.this, BiometricAuthActivity.class);
                            intent.putExtra("in_ba_type", ActivityType.PAYMENT.toString());
                            startActivityForResult(intent, 23);
                        }
                    }
                }
            }
        });

        // The back arrow is hidden, but the system back key still goes through confirmExit. The
        // fetch runs last because the card response relies on everything set up above.
        btnBack.setVisibility(View.INVISIBLE);
        this.progressController.fetchPayableCards();
    }


    private void showNoCardDialog(String errorHeader, String description) {
        DialogFactory.showGenericSecondaryDialog(this, errorHeader,
                description, getString(R.string.btn_ok),
                (resultCode, result) -> onNoCardDialogResult(resultCode, result));
    }

    /**
     * Only result code 0 closes the screen. Any other result leaves it open.
     */
    private void onNoCardDialogResult(int resultCode, boolean result) {
        if (resultCode == 0) {
            closeActivity();
        }
    }

    /**
     * Clears and refills the shared list in place, then refreshes the adapter. The fee text is
     * taken from the first card, so the list passed in must not be empty. Swipe visibility is
     * recomputed once cards exist.
     */
    private void updateWalletList(ArrayList<PaymentOption> paymentOptionArrayList) {
        this.walletTitleLabel.setVisibility(View.VISIBLE);
        walletList.clear();
        walletList.addAll(paymentOptionArrayList);
        walletAdapter.replaceItems(walletList, false);

        String convenienceFee = walletList.get(0).convenienceFee;

        String transactionFee = walletList.get(0).customerServiceFee;

        if (!TextUtils.isEmpty(convenienceFee)) {
            AppUtils.setConvenienceFeeText(ClaimCouponSelectWalletActivity.this, binding.tvConvFee, convenienceFee, transactionFee);
        }
        updateSwipeVisibility();
    }

    /**
     * Empties pinInput as well as the four dots, so the next digit starts a new PIN.
     */
    private void clearPinDots() {
        pinInput = "";
        c_pin1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        c_pin2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        c_pin3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        c_pin4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
    }

    /**
     * Any exception from binding the voucher text hides the summary with INVISIBLE, which keeps
     * its layout space, rather than failing the screen.
     */
    private void refreshCouponAmount() {
        try {
            AppUtils.bindVoucherRedeemText(false, false, this.loyaltyAvailable, this.txVoucherType, this.paymentSummary, this, false);
        } catch (Exception e) {
            Logger.log("I", "Error: " + e.getMessage());
            this.paymentSummary.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Drops the points discount and shows the full coupon value again. discountType becomes null,
     * so getPointAmount returns null afterwards.
     */
    private void resetCouponSelection() {
        btnRemoveVoucher.setVisibility(View.INVISIBLE);
        txtOriginalAmount.setText("");
        txtPoints.setText("");
        txtOriginalAmount.setVisibility(View.INVISIBLE);
        txtPoints.setVisibility(View.INVISIBLE);
        this.discountType = null;
        this.finalAmount = null;
        this.selectedPoints = null;
        String walletAmount = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(getAmount()), 2, true);
        txtAmount.setText(walletAmount);

        // Rebinds the summary after discountType is cleared, so it shows the undiscounted state.
        refreshCouponAmount();
    }

    /**
     * A non-null amount finishes at once. Otherwise the exit confirmation is shown, and only
     * result 0 closes the screen.
     */
    private void confirmExit() {

        if (getAmount() != null) {
            finish();
        } else {
            DialogFactory.showExitConfirmation(this, new IntBooleanListener() {
                @Override
                public void onValueChanged(int resultCode, boolean result) {
                    if (resultCode == 0) {
                        closeActivity();
                    }
                }
            });
        }
    }

    private void closeActivity() {
        finish();
    }

    /**
     * Removes the last digit and blanks the dot at that position. For example, "123" becomes "12"
     * with dot 3 blanked. An empty PIN is left unchanged.
     */
    private void deletePinDigit() {
        int len = pinInput.length();
        if (pinInput.length() == 0) return;

        if (1 == len) {
            c_pin1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
            pinInput = "";
        }
        if (2 == len) {
            c_pin2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
            pinInput = new StringBuilder(pinInput).deleteCharAt(pinInput.length() - 1).toString();
        }
        if (3 == len) {
            c_pin3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
            pinInput = new StringBuilder(pinInput).deleteCharAt(pinInput.length() - 1).toString();
        }
        if (4 == len) {
            c_pin4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
            pinInput = new StringBuilder(pinInput).deleteCharAt(pinInput.length() - 1).toString();
        }
    }

    public boolean hasCallPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestCallPermission() {
        final String[] permissions = {Manifest.permission.CALL_PHONE};
        ActivityCompat.requestPermissions(ClaimCouponSelectWalletActivity.this, permissions, REQUEST_CALL);
    }

    /**
     * Takes at most 4 digits, and extra taps add nothing. Reaching 4 digits submits immediately,
     * with getPin supplying the digits.
     */
    private void appendPinDigit(String digit) {

        // pin fill
        int pinLen = 4;

        // For example, "12" plus "3" becomes "123" and fills dot 3.
        if (pinLen > pinInput.length()) {
            pinInput = pinInput + digit;

            int len = pinInput.length();
            if (1 == len) {
                c_pin1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (2 == len) {
                c_pin2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (3 == len) {
                c_pin3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (4 == len) {
                c_pin4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
        }

        // This check sits outside the length guard above, so it compares the current length
        // whether or not a digit was added.
        if (pinLen == pinInput.length()) {
            pinPadController.claimCoupon();
        }
    }

    /**
     * A horizontal LinearLayoutManager with a PagerSnapHelper shows one card at a time. The
     * adapter starts with the empty walletList. When scrolling stops, the snapped card's loyalty
     * flag and fees are read and the summary is refreshed.
     */
    private void initCouponList() {

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        layoutManager.setStackFromEnd(false);
        walletRecycler.setLayoutManager(layoutManager);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(walletRecycler);

        walletAdapter = new PayOptionAdapter(this, this, true, false, true);
        walletAdapter.setLayoutManager(layoutManager);
        walletAdapter.attachScrollListener(walletRecycler);
        walletRecycler.scrollToPosition(0);
        walletRecycler.setVerticalScrollBarEnabled(false);
        walletRecycler.setHorizontalScrollBarEnabled(false);
        walletRecycler.setAdapter(walletAdapter);
        walletAdapter.replaceItems(walletList, false);

        // attach listener
        walletRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Logger.log("I", "State " + newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    getSnappedPosition();
                    loyaltyAvailable = walletList.get(getSnappedPosition()).pointAvailable;
                    String convenienceFee = walletList.get(getSnappedPosition()).convenienceFee;
                    String transactionFee = walletList.get(getSnappedPosition()).customerServiceFee;
                    if (!TextUtils.isEmpty(convenienceFee)) {
                        AppUtils.setConvenienceFeeText(ClaimCouponSelectWalletActivity.this, binding.tvConvFee, convenienceFee, transactionFee);
                    } else {
                        // Clears the fee text for a card with no convenience fee, so no fee from
                        // the previous card is left showing or forwarded to the success screen.
                        binding.tvConvFee.setText("");
                    }
                    refreshPaymentSummary();
                }
            }
        });
    }

    /**
     * ACTION_CALL needs CALL_PHONE, so without the grant this returns silently. Callers check or
     * request the permission first.
     */
    private void dialSupport() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + "0110000000"));
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public String getPin() {
        return pinInput;
    }

    @Override
    public String getCustomerPaymentOptionId() {
        return walletList.get(getSnappedPosition()).customerPaymentOptionId;
    }

    @Override
    public BigDecimal getPointAmount() {
        BigDecimal discountPoints = null;
        try {
            if (this.loyaltyAvailable && getString(R.string.loyalty_points).equalsIgnoreCase(this.discountType)) {
                discountPoints = new BigDecimal(this.selectedPoints);
            }
        } catch (Exception e) {
            discountPoints = null;
        }
        return discountPoints;
    }

    /**
     * Runs when the carousel comes to rest. Moving to a card without loyalty shows the full amount
     * but keeps discountType set. Moving back to a loyalty card then reapplies the same discount
     * through applyLoyaltyDiscount.
     */
    private void refreshPaymentSummary() {
        if (this.discountType != null) {
            if (getString(R.string.loyalty_points).equalsIgnoreCase(this.discountType)) {

                if (TextUtils.isEmpty(this.selectedPoints) || !this.loyaltyAvailable) {
                    refreshCouponAmount();

                    btnRemoveVoucher.setVisibility(View.INVISIBLE);
                    txtOriginalAmount.setText("");
                    txtPoints.setText("");
                    txtOriginalAmount.setVisibility(View.INVISIBLE);
                    txtPoints.setVisibility(View.INVISIBLE);

                    String walletAmount = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(getAmount()), 2, true);
                    txtAmount.setText(walletAmount);
                } else {
                    applyLoyaltyDiscount();
                }
            }
        } else {
            refreshCouponAmount();
        }
    }

    /**
     * The dialog's result is ignored. The dots were already cleared by the caller.
     */
    private void showPinError(String errorDesc) {
        DialogFactory.showPinIncorrectDialog(ClaimCouponSelectWalletActivity.this, errorDesc,
                (resultCode, result) -> {
                });

    }

    /**
     * Shows the discounted total with the original value struck through, plus the points text.
     * finalAmount must be numeric text. Setting discountType here is what getPointAmount and
     * refreshPaymentSummary check.
     */
    private void applyLoyaltyDiscount(){
        Logger.log("I", "finalAmt: " + this.finalAmount);
        Logger.log("I", "selectedPoints: " + this.selectedPoints);
        Logger.log("I", "originalAmt: " + getAmount());

        this.discountType = getString(R.string.loyalty_points);

        String walletAmount = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(this.finalAmount), 2, true);
        // The local named convenienceFee holds the formatted original coupon value, which is shown
        // struck through beside the discounted total.
        String convenienceFee = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(getAmount()), 2, true);
        String pointsTxt = String.format(getString(R.string.redeem_points), this.selectedPoints);
        txtAmount.setText(walletAmount);
        txtOriginalAmount.setText(convenienceFee);
        txtOriginalAmount.setPaintFlags(txtOriginalAmount.getPaintFlags() |
                Paint.STRIKE_THRU_TEXT_FLAG);
        txtOriginalAmount.setVisibility(View.VISIBLE);
        txtPoints.setText(pointsTxt);
        txtPoints.setVisibility(View.VISIBLE);
        btnRemoveVoucher.setVisibility(View.VISIBLE);
        // The listener is installed each time a discount is applied, replacing any earlier one.
        // The click undoes the discount through resetCouponSelection.
        btnRemoveVoucher.setOnClickListener(v -> onRemoveCouponClick(v));
        txVoucherType.setText(pointsTxt);
        txVoucherType.setVisibility(View.VISIBLE);
        paymentSummary.setVisibility(View.VISIBLE);
    }

    private void showBlockedDialog(String description) {
        DialogFactory.showWalletBlockedDialog(ClaimCouponSelectWalletActivity.this, description,
                (resultCode, result) -> onWalletBlockedResult(resultCode, result));
    }

    private void onWalletBlockedResult(int resultCode, boolean result) {
        // Only result code 2 leads to calling support. Without the permission it asks first, and
        // onRequestPermissionsResult dials once the permission is granted.
        if (2 == resultCode) {
            if (hasCallPermission()) {
                dialSupport();
            } else {
                requestCallPermission();
            }
        }
    }

    // Swipe Button Clicks
    private void onSwipeResetClick(View v) {
        confirmResetSwipe();
    }

    private void onRemoveCouponClick(View v) {
        resetCouponSelection();
    }

    // Main  Button  Clicks
    private void onBackButtonClick(View buttonView) {
        confirmExit();
    }

    /**
     * Undoes what onActive changed: the overlay is hidden and moved back off screen, swiping is
     * re-enabled and the dim is removed.
     */
    private void resetSwipeButton() {
        this.swipeForLockScreen.setVisibility(View.GONE);
        this.swipeForLockScreen.setX(-screenWidth);
        swipeEnabled = true;
        darkLayout.setAlpha(0);
    }

    private void confirmResetSwipe() {
        // Reuses the exit-confirmation dialog. Only result 0 resets the swipe, and the screen
        // stays open.
        DialogFactory.showExitConfirmation(this, new IntBooleanListener() {
            @Override
            public void onValueChanged(int resultCode, boolean result) {
                if (resultCode == 0) {
                    resetSwipeButton();
                }
            }
        });
    }

    private void openVoucherSelection() {
        // walletInfo must already be set by a successful card response, or these reads throw.
        String loyaltyMinAmount = walletInfo.minLoyaltyPoints;
        String loyaltyMaxAmount = walletInfo.maxLoyaltyPoints;

        Intent intent = new Intent(this, SelectCouponVoucherActivity.class);
        intent.putExtra("inten_amount", getAmount());
        intent.putExtra("inten_is_loyalty_points_available", this.loyaltyAvailable);
        intent.putExtra("inten_min_loyalty_points", loyaltyMinAmount);
        intent.putExtra("inten_max_loyalty_points", loyaltyMaxAmount);
        // Uses request 311, so onActivityResult recognises the voucher result by its
        // "inten_discount_type" extra.
        startActivityForResult(intent, 311);
    }

    private int getSnappedPosition() {
        // Uses the view the snap helper currently centres and falls back to 0. A position outside
        // walletList also gives 0; for example, position 3 with 2 cards returns 0.
        View centerView = snapHelper.findSnapView(layoutManager);
        int position = 0;
        if (centerView != null) {
            position = layoutManager.getPosition(centerView);
            Logger.log("I", "Snapped Item Position " + position);
        }

        if (walletList.size() > position) {
            return position;
        } else {
            return 0;
        }
    }

    private void setClickListeners() {
        // btnBack must already be assigned from the binding, which init does before calling this.
        btnBack.setOnClickListener(this::onBackButtonClick);
        binding.imgBtnNavCloseM.setOnClickListener(this::onCloseClick);

        binding.pinpad.deleteButton.setOnClickListener(this::onBackspaceClick);
        binding.pinpad.clearButton.setOnClickListener(this::onClearPinClick);
        binding.pinpad.closeButton.setOnClickListener(this::onSwipeResetClick);

        binding.pinpad.digitButton1.setOnClickListener(this::onPinClick1);
        binding.pinpad.digitButton2.setOnClickListener(this::onPinClick2);
        binding.pinpad.digitButton3.setOnClickListener(this::onPinClick3);
        binding.pinpad.digitButton4.setOnClickListener(this::onPinClick4);
        binding.pinpad.digitButton5.setOnClickListener(this::onPinClick5);
        binding.pinpad.digitButton6.setOnClickListener(this::onPinClick6);
        binding.pinpad.digitButton7.setOnClickListener(this::onPinClick7);
        binding.pinpad.digitButton8.setOnClickListener(this::onPinClick8);
        binding.pinpad.digitButton9.setOnClickListener(this::onPinClick9);
        binding.pinpad.digitButton0.setOnClickListener(this::onPinClick0);

        binding.btnSelectVoucher.setOnClickListener(this::onVoucherClick);
    }

    private void onVoucherClick(View view) {
        openVoucherSelection();
    }

    private void onClearPinClick(View view) {
        clearPinDots();
    }

    private void onBackspaceClick(View view) {
        deletePinDigit();
    }

    /**
     * Each digit handler sends its button's own text, so the pin pad layout decides what each key
     * enters.
     */
    private void onPinClick0(View view) {
        appendPinDigit(binding.pinpad.digitButton0.getText().toString());
    }

    private void onPinClick9(View view) {
        appendPinDigit(binding.pinpad.digitButton9.getText().toString());
    }

    private void onPinClick8(View view) {
        appendPinDigit(binding.pinpad.digitButton8.getText().toString());
    }

    private void onPinClick7(View view) {
        appendPinDigit(binding.pinpad.digitButton7.getText().toString());
    }

    private void onPinClick6(View view) {
        appendPinDigit(binding.pinpad.digitButton6.getText().toString());
    }

    private void onPinClick5(View view) {
        appendPinDigit(binding.pinpad.digitButton5.getText().toString());
    }

    private void onPinClick4(View view) {
        appendPinDigit(binding.pinpad.digitButton4.getText().toString());
    }

    private void onPinClick3(View view) {
        appendPinDigit(binding.pinpad.digitButton3.getText().toString());
    }

    private void onPinClick2(View view) {
        appendPinDigit(binding.pinpad.digitButton2.getText().toString());
    }

    private void onPinClick1(View view) {
        appendPinDigit(binding.pinpad.digitButton1.getText().toString());
    }

    /**
     * Finishes immediately, without the confirmation that the back key goes through.
     */
    private void onCloseClick(View view) {
        finish();
    }

    /**
     * The swipe button is shown only when the coupon amount is positive and at least one card is
     * loaded. Otherwise the disabled button is shown. For example, getAmount "0" parses to 0.0 and
     * leaves the disabled button visible.
     */
    void updateSwipeVisibility() {
        String swipeAmountString = getAmount();

        if (swipeAmountString.length() > 0 && walletList.size() > 0) {
            double amount = Double.parseDouble(swipeAmountString);
            if (amount > 0) {
                this.swipeButton.setVisibility(View.VISIBLE);
                this.btnPayDisabled.setVisibility(View.GONE);
            } else {
                this.swipeButton.setVisibility(View.GONE);
                this.btnPayDisabled.setVisibility(View.VISIBLE);
            }
        } else {
            this.swipeButton.setVisibility(View.GONE);
            this.btnPayDisabled.setVisibility(View.VISIBLE);
        }
    }
}
