/*
 * Runs the checkout for a merchant's push payment request. The transaction arrives as JSON in the
 * launch intent, the customer's payable cards are fetched, and a horizontally snapping card list
 * picks the card whose discount the amount area shows. Coupons, vouchers and loyalty points chosen
 * on another screen are written into the cards' merchantDiscount fields, and cached card JSON
 * restores the server state. A countdown limits payment time; a full swipe stops it and brings in
 * a 4-digit PIN pad or a biometric check, after which payOtc runs and reads its values through the
 * AmountProvider getters.
 */
package com.syrovex.digital.payApp.ui.activity.pushPayment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.syrovex.digital.payApp.binding.PaymentAmountRequestedBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.common.framework.btn.MySwipeButton;
import com.syrovex.digital.payApp.common.framework.btn.SwipeListener;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.coupon.PayableCoupon;
import com.syrovex.digital.payApp.api.merchant.Merchant;
import com.syrovex.digital.payApp.api.merchant.MerchantDiscount;
import com.syrovex.digital.payApp.model.payment.PaymentResponse;
import com.syrovex.digital.payApp.merchantPayment.MerchantTransactionDetails;
import com.syrovex.digital.payApp.merchantPayment.MerchantTransactionResponse;
import com.syrovex.digital.payApp.merchantPayment.TransactionResponse;
import com.syrovex.digital.payApp.voucher.model.CustomerDiscountVoucher;
import com.syrovex.digital.payApp.voucher.model.MerchantDiscountResponse;
import com.syrovex.digital.payApp.voucher.model.MerchantListResponse;
import com.syrovex.digital.payApp.voucher.model.CustomerInfoResponse;
import com.syrovex.digital.payApp.voucher.model.VoucherListResponse;
import com.syrovex.digital.payApp.voucher.model.VoucherTransactionResponse;
import com.syrovex.digital.payApp.api.wallet.CardListResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOption;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionResponse;
import com.syrovex.digital.payApp.app.listener.AmountProvider;
import com.syrovex.digital.payApp.app.listener.BankView;
import com.syrovex.digital.payApp.app.listener.ListView;
import com.syrovex.digital.payApp.app.listener.PinEntryListener;
import com.syrovex.digital.payApp.request.DiscountPayService;
import com.syrovex.digital.payApp.request.MerchantRequester;
import com.syrovex.digital.payApp.request.PushPayHandler;
import com.syrovex.digital.payApp.ui.activity.biometric.BiometricAuthActivity;
import com.syrovex.digital.payApp.ui.activity.dealsCoupons.redeemCoupon.SelectCouponVoucherActivity;
import com.syrovex.digital.payApp.ui.activity.notificattion.NotificationsActivity;
import com.syrovex.digital.payApp.ui.activity.paymentOption.AddPaymentOptionActivity;
import com.syrovex.digital.payApp.ui.adapter.PayOptionAdapter;
import com.syrovex.digital.payApp.util.ActivityType;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.AuthMethod;
import com.syrovex.digital.payApp.util.AuthResult;
import com.syrovex.digital.payApp.util.DiscountType;
import com.syrovex.digital.payApp.util.OfferValueType;
import com.syrovex.digital.payApp.util.PaymentChannel;
import com.syrovex.digital.payApp.util.PaymentOptionAction;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.YesNoFlag;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class PushPaySelectWalletActivity extends com.syrovex.digital.payApp.ui.activity.BaseActivity implements SensitiveParams, AmountProvider, ViewEventListener, PinEntryListener, ListView, BankView {

    /**
     * Passed to each request helper built in onCreate and used as the prefix of log lines.
     */
    private final String logTag = this.getClass().getSimpleName() + ": ";
    private DiscountPayService paymentProcessor;
    /**
     * Digits typed on the PIN pad, never more than four; on biometric success it is replaced by
     * the stored token. clearPinDots sets it back to empty.
     */
    private String enteredPin = "";
    /**
     * Discount of the currently snapped card, read by refreshDiscountView; getOfferId returns its
     * id, so it is only current after a redraw that follows a list or snap change.
     */
    private MerchantDiscount selectedDiscount;
    /**
     * Cards shown by walletAdapter. Coupon, voucher and points selection change merchantDiscount
     * on these same objects, so undoing a selection re-parses cachedCardsJson instead of editing
     * them back.
     */
    private ArrayList<PaymentOption> cards = new ArrayList<>();
    private ArrayList<CustomerDiscountVoucher> vouchers = new ArrayList<>();
    private Gson gson;
    private ImageView pinDot1;
    private ImageView pinDot2;
    private ImageView pinDot3;
    private ImageView pinDot4;
    private LinearLayoutManager layoutManager;
    private TextView merchantNameText;
    private Button swipeBtnEnable;
    private Button pinButton;
    private MySwipeButton swipeButton;
    private ImageButton backButton;
    private ImageButton homeButton;
    private PayOptionAdapter walletAdapter;
    private PagerSnapHelper snapHelper;
    private RecyclerView cardList;
    private MerchantRequester presenter;
    private PushPayHandler pushPayHandler;
    private CountDownTimer countDownTimer;
    private View overlayView;
    private RelativeLayout pinOverlayLayout;
    /**
     * Turned false when a swipe reaches 100%, so later onActive calls are ignored until
     * resetCountdownView turns it back on.
     */
    private boolean swipeEnabled = true;
    private ImageView merchantLogo;
    private TextView listHeaderText;
    private ConstraintLayout detailsLayout;
    private TextView finalAmountText;
    private TextView originalAmountText;
    private String merchantImageUrl;
    private TextView discountText;
    /**
     * Code of the applied coupon, returned by getCouponId; set to null whenever a voucher or
     * points are applied, so at most one discount kind is reported.
     */
    private String couponCode;
    private float screenWidth;
    private String txnId;
    private String fromNotification;
    private String pushPayDataStr;
    /**
     * Non-null when the launch intent carries push_pay_amount; the home button then replaces the
     * back button and confirmExit does nothing.
     */
    private String staticAmount;
    /**
     * Milliseconds left, as a decimal string; first read from the intent, then rewritten on every
     * countdown tick.
     */
    private String remainingTime;
    private TextView timerText;
    private TextView pinPromptText;
    //Discount
    private ConstraintLayout voucherLayout;
    private TextView voucherText;
    private LinearLayout tipLayout;
    private TextView tipText;
    private Button removeDiscountButton;
    //Discount End
    private String authMode = AuthMethod.PIN.name();
    private boolean loyaltyAvailable = false;
    /**
     * Read from the bulk_push_pay_isbp extra. The value N selects the minute display, the expiry
     * dialog and the server cancel; any other value, null included, selects the day display and a
     * direct close.
     */
    private String bulkPayFlag = YesNoFlag.N.name();
    private TextView redeemPointsText;
    private String discountType;
    /**
     * Cashback of the snapped card, filled only by the cashback branch of refreshDiscountView and
     * passed to the success screen; empty otherwise.
     */
    private String cashbackAmount = "";
    private boolean hideDiscountInfo = false;
    private TextView cashbackText;
    /**
     * Payable amount after points, returned by the coupon screen; applyLoyaltyPoints and
     * refreshDiscountView parse it as a double while points are applied.
     */
    private String finalAmount;
    /**
     * Points chosen on the coupon screen; getPointAmount turns it into a BigDecimal.
     */
    private String selectedPoints;
    private String selectedVoucherId;
    /**
     * Whole card list response as JSON, stored only when it holds at least one option;
     * resetSelection returns early while it is null.
     */
    private String cachedCardsJson;
    private String cachedVouchersJson;
    /**
     * Body of the last non-empty card response; openCouponSelection reads the loyalty point limits
     * from it and opens nothing until it is set.
     */
    private CardListResponse.CardListResponseBody cardListBody;
    private boolean couponAvailable;
    private boolean voucherAvailable;
    private PaymentOption selectedCard;
    /**
     * Last tick's remaining time in milliseconds, used by the bulk display.
     */
    private long remainingMillis;
    private MerchantTransactionDetails txnData;
    private PaymentAmountRequestedBinding binding;

    private void onClearPinClick(View view) {
        clearPinDots();
    }

    /**
     * Full reset used when points are removed or replaced: clears every selection field, re-parses
     * the cached card JSON so each card regains its server discount, and recomputes loyalty before
     * redrawing. Requires cachedCardsJson from a successful card response.
     */
    private void resetPaymentState() {
        //Discount Card View State Immediately
        removeDiscountButton.setVisibility(View.INVISIBLE);
        originalAmountText.setText("");
        redeemPointsText.setText("");
        redeemPointsText.setVisibility(View.INVISIBLE);
        finalAmount = null;
        selectedPoints = null;
        selectedVoucherId = null;
        couponCode = null;
        discountType = null;
        //EveryTime Reset
        CardListResponse resp = new Gson().fromJson(cachedCardsJson, CardListResponse.class);
        cards.clear();
        cards.addAll(resp.response.paymentOptions);
        walletAdapter.replaceItems(cards, false);
        // Sets top padding only, dropping the end padding added while a coupon or voucher title
        // was shown with the remove button.
        int padVoucher = getResources().getDimensionPixelOffset(R.dimen.voucher_padding_top);
        voucherText.setPadding(0, padVoucher, 0, 0);

        // Loyalty is read for the snapped card before the redraw, so the chooser text offers
        // points only when that card allows them.
        loyaltyAvailable = isLoyaltyAvailable();
        refreshDiscountView();
    }

    @Override
    public String getMerchantTransactionId() {
        return txnData.merchantTransactionId;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("I", "onActivityResult +++++++++ " + logTag);
        Logger.log("I", "requestCode :" + requestCode);
        Logger.log("I", "resultCode  :" + resultCode);

        // A discount type extra means the chooser returned a new discount; without it the child
        // asked to close, and the close result is handed up to this screen's caller with the same
        // load activity name.
        if (requestCode == 311 && resultCode == RESULT_OK && data != null) {
            String statusIndicator = data.getStringExtra("ac_st_name");
            String loadActivityName = data.getStringExtra("ac_load_activity");
            Logger.log("I", "loadActivity:" + loadActivityName);
            Logger.log("I", "statusName  :" + statusIndicator);
            String newDiscountType = data.getStringExtra("inten_discount_type");
            String couponText = getString(R.string.coupon);
            String loyaltyText = getString(R.string.loyalty_points);
            //Discount View Refresh
            if (newDiscountType != null) {
                if (!TextUtils.isEmpty(selectedVoucherId)) {
                    resetSelection();
                }
                if (!TextUtils.isEmpty(couponCode)) {
                    resetSelection(); // Voucher Or Coupon Same Function Call in this scenerio
                }
                if (!TextUtils.isEmpty(selectedPoints)) {
                    resetPaymentState();
                }

                // The type is compared, ignoring case, with the localized coupon and loyalty
                // labels; any other non-null value is handled as a voucher.
                if (couponText.equalsIgnoreCase(newDiscountType)) {
                    String couponData = data.getStringExtra("inten_coupon_data");
                    PayableCoupon selectedCoupon = new Gson().fromJson(couponData,
                            PayableCoupon.class);

                    applyCouponVoucher(selectedCoupon);
                } else if (loyaltyText.equalsIgnoreCase(newDiscountType)) {
                    // Both values come from the chooser and are parsed later, so finalAmount must
                    // be numeric for the loyalty redraw.
                    finalAmount = data.getStringExtra("inten_final_amount");
                    selectedPoints = data.getStringExtra("inten_points_selected");
                    applyLoyaltyPoints();
                } else {
                    String voucherData = data.getStringExtra("inten_voucher_data");
                    CustomerDiscountVoucher selectedVoucher = new Gson().fromJson(voucherData,
                            CustomerDiscountVoucher.class);
                    applyVoucher(selectedVoucher);
                }
            } else {
                //Normal Back button press
                Intent returnIntent = new Intent();
                returnIntent.putExtra("ac_st_name", "ac_close");
                returnIntent.putExtra("ac_load_activity", loadActivityName);
                setResult(RESULT_OK, returnIntent);
                //finish activity
                finish();
            }
        } else if (requestCode == 512 && resultCode == RESULT_OK && data != null) {
            String enteredPinCode = data.getStringExtra("inten_pin_code");
            String pinServiceName = data.getStringExtra("pin_service_name");

            // The returned PIN starts payOtc only when the service name equals make_qr_payment,
            // ignoring case.
            if (PaymentOptionAction.make_qr_payment.name().equalsIgnoreCase(pinServiceName)) {
                Logger.log("I", "Process payment");
                paymentProcessor.payOtc(enteredPinCode);//make_qr_payment
            }
        } else if (requestCode == 512 && resultCode == RESULT_CANCELED) {
            Logger.log("I", "pin canceled");
            // Shows the swipe button again so the payment can be retried after the PIN screen is
            // cancelled.
            swipeButton.setVisibility(View.VISIBLE);
        } else if (requestCode == 23) {
            // Code 23 is the request started when a swipe completes with biometric pay on. A null
            // intent or any result other than SUCCESS keeps the pin pad and sets authMode to PIN.
            String resultStr = data != null ? data.getStringExtra("in_ba_result") : null;
            Logger.log("I", "BioMetric Authentication Result " + resultStr);
            if (AuthResult.SUCCESS.toString().equalsIgnoreCase(resultStr)) {
                // The stored biometric token is sent in place of a PIN, and getPinType then
                // reports BIOMETRIC_ID for this request.
                String secretKey = AppUtils.getBaToken(this);
                enteredPin = secretKey;
                authMode = AuthMethod.BIOMETRIC_ID.name();
                paymentProcessor.payOtc(enteredPin);//make_qr_payment
            } else {
                authMode = AuthMethod.PIN.name();
            }
        }
    }

    /**
     * Binds views and puts the screen in its waiting state: pin pad hidden off-screen, disabled
     * button shown, undiscounted amount displayed, countdown running. It ends by requesting the
     * card list, whose callback fills the list and enables swiping. Requires txnData,
     * remainingTime, staticAmount, screenWidth and presenter from onCreate.
     */
    private void initViews() {
        //cardSelection
        overlayView = binding.viewFullScreenGray;
        backButton = binding.imgBtnNavCloseM;
        homeButton = binding.imgBtnNavBack;
        cardList = binding.recyclerViewCreditCard;

        merchantLogo = binding.imgVendorLogo;
        merchantNameText = binding.tvLoyaltyPoints;
        detailsLayout = binding.conLayPaymantDynamic;
        finalAmountText = binding.textTvAmt;
        originalAmountText = binding.tvDiscount;
        discountText = binding.tvDialogRpTimerEnd;
        swipeBtnEnable = binding.swipeBtnEnable;
        pinButton = binding.swipeBtnDisable;
        swipeButton = binding.swipeBtn;
        listHeaderText = binding.tvCardSelectTitle;
        //Discount Card View Binding Start
        voucherLayout = binding.conLayVoucher;
        voucherText = binding.etSelectVoucher;
        tipLayout = binding.linLayPayId;
        tipText = binding.tvOriginalAmt;
        removeDiscountButton = binding.btnClearVoucher;
        //Discount Binding End
        //PinView
        pinDot1 = binding.pinPad.pinDot1;
        pinDot2 = binding.pinPad.pinDot2;
        pinDot3 = binding.pinPad.pinDot3;
        pinDot4 = binding.pinPad.pinDot4;
        pinPromptText = binding.pinPad.titleText;
        //End Pin View
        timerText = binding.tvDialogRpTimer;
        pinOverlayLayout = binding.relDrag;
        redeemPointsText = binding.tvDialogRpTimerStart;
        cashbackText = binding.tvCashbackAmt;
        bindClickListeners();
        // The pin pad starts one screen width to the left; the swipe listener slides it towards x
        // = 0.
        pinOverlayLayout.setVisibility(View.GONE);
        pinOverlayLayout.setX(-screenWidth);
        clearPinDots();
        // Until cards arrive with a positive amount only the disabled button shows;
        // updatePayButtonVisibility swaps in the swipe button.
        ButtonStyles.styleButtonDisabled(pinButton, this);
        pinButton.setVisibility(View.VISIBLE);
        swipeBtnEnable.setVisibility(View.GONE);
        swipeButton.setVisibility(View.GONE);
        if (null != staticAmount) {
            backButton.setVisibility(View.GONE);
            homeButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.VISIBLE);
            homeButton.setVisibility(View.GONE);
        }
        setupCardList();
        detailsLayout.setVisibility(View.GONE);
        merchantNameText.setText("");
        listHeaderText.setVisibility(View.INVISIBLE);
        detailsLayout.setVisibility(View.VISIBLE);
        //Discount Card View Binding Start
        voucherLayout.setVisibility(View.GONE);
        removeDiscountButton.setVisibility(View.GONE);
        // netAmount must parse as a double after removeCommas, or this setup throws.
        String amount = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(getAmount()), 2, true);
        finalAmountText.setText(amount);
        originalAmountText.setText("");
        discountText.setText("");
        discountText.setVisibility(View.INVISIBLE);
        redeemPointsText.setVisibility(View.INVISIBLE);
        String merchantName = txnData.merchant.name;
        if (null != merchantName) {
            merchantNameText.setText(merchantName);
        }
        // A Merchant is built only to carry the logo into AppUtils.getMerchantImageUrl; the URL is
        // kept for the success and failure screens.
        Merchant mch = new Merchant();
        mch.logo = txnData.merchant.logo;

        merchantImageUrl = AppUtils.getMerchantImageUrl(mch);

        // Picasso loads the logo asynchronously and shows the default merchant drawable when
        // loading fails.
        RequestCreator reqLogo = Picasso.with(this).load(merchantImageUrl);
        reqLogo.error(R.drawable.ic_merchant_default);
        reqLogo.into(merchantLogo);

        // The countdown starts before the cards load, so the time limit already runs while the
        // list is fetched.
        startCountdown();
        swipeButton.setOnActiveListener(new SwipeListener() {
            @Override
            public void onActive(float x, float pivotPointX, float diffbw) {
                // Called repeatedly while the slider moves; it fades and slides the pin pad in
                // step with the slider and completes the payment step once the slider reaches the
                // end.
                float fullWidth = swipeButton.getWidth();
                if (!swipeEnabled) {
                    return;
                }
                //Total width 100%
                float newFullWidth = diffbw + x;
                float progressColor = (newFullWidth / fullWidth) * 100;
                if (progressColor > 100) {
                    progressColor = 100;
                }
                //For slider move
                float progress = (x / fullWidth) * 100;
                if (progress > 100) {
                    progress = 100;
                }
                float alp = 1.0f;
                // This reduces to alp = progressColor / 100; for example progressColor 62.5 gives
                // 0.625.
                alp = alp - (1 - progressColor / 100);
                float x1 = screenWidth / 100 * progress;
                // The pad moves four thirds as fast as the slider and is clamped at 0. Example:
                // screen 1080 and progress 50 give x1 540 and pin -1080 + 540 + 180 = -360; at
                // progress 75, x1 810 plus 270 cancels the -1080, so the pad is fully on screen
                // from there.
                float pin = -screenWidth + x1 + (x1 / 3);
                if (pin > 0) {
                    pin = 0;
                }
                //Background
                if (progress <= 10) {
                    overlayView.setAlpha(0.0f);
                } else {
                    overlayView.setAlpha(alp / 2);
                }
                //Pin pad
                pinOverlayLayout.setVisibility(View.VISIBLE);
                pinOverlayLayout.setAlpha(alp);
                pinOverlayLayout.setX(pin);
                Logger.log("I", "moveBtnWidth " + diffbw + " | fullWidth " + fullWidth + " | Move x--> " + x + " | progress " + progress + " | progressColor " + progressColor + " | alp " + alp + " | pin " + pin + " | x " + x1);
                // Finishing the swipe disables further swipes and cancels the countdown, so
                // onFinish cannot fire during PIN or biometric entry. With biometric pay off
                // nothing more happens here and the visible pin pad collects the PIN.
                if (progress == 100) {
                    //Disable Swipe
                    swipeEnabled = false;
                    Logger.log("I", "Remaining_time stop timer");
                    countDownTimer.cancel();
                    //BioMetric Authentication Code Start
                    Logger.log("I", "BioMetric Authentication check Enabled for Payment");
                    boolean balStat = AppUtils.isBaPayEnabled(PushPaySelectWalletActivity.this);
                    if (balStat) {
                        // The biometric outcome returns in onActivityResult with code 23.
                        Intent bioIntnt = new Intent(PushPaySelectWalletActivity.this, BiometricAuthActivity.class);
                        bioIntnt.putExtra("in_ba_type", ActivityType.PAYMENT.toString());
                        startActivityForResult(bioIntnt, 23);
                    }
                }
            }

            @Override
            public void onInactive() {
            }
        });

        // The merchant reference row is shown only for a non-empty reference; otherwise the layout
        // keeps its default visibility.
        String merchantTip = txnData.merchantReference;
        if (merchantTip != null && merchantTip.length() > 0) {
            tipText.setText(txnData.merchantReference);
            tipLayout.setVisibility(View.VISIBLE);
        }
        // Coupon and voucher availability come from the request; loyalty is only known once cards
        // load, so this first bind passes its initial false.
        voucherAvailable = txnData.sellableVoucherAvailable;
        couponAvailable = txnData.discountCouponAvailable;

        AppUtils.bindVoucherRedeemText(
                couponAvailable,
                voucherAvailable,
                loyaltyAvailable,
                voucherText,
                voucherLayout,
                getContext(),
                hideDiscountInfo
        );
        // The response arrives in onCardListResponse.
        presenter.fetchPayableCards();

    }

    @Override
    public void onCardListResponse(CardListResponse resp) {
        try {
            BaseResponse response = resp.response;
            String status = response.status;
            String errorMessage = response.message;
            String errorCode = response.responseCode;
            dismissDialog();
            if ("success".equalsIgnoreCase(status)) {
                ArrayList<PaymentOption> credit = resp.response.paymentOptions;
                // An empty or missing list counts as no cards even when the status is success.
                if (credit != null && credit.size() > 0) {
                    // The response is cached before any discount is applied, giving resetSelection
                    // and resetPaymentState their restore point.
                    cachedCardsJson = new Gson().toJson(resp);
                    // paymentOption is the server's suggested card; populateCards may offer a
                    // dialog to jump to it.
                    selectedCard = resp.response.paymentOption;
                    populateCards(resp.response.paymentOptions, selectedCard);
                    // Loyalty is read from the snapped card now that the list is filled, then the
                    // chooser text is rebound with it.
                    loyaltyAvailable = isLoyaltyAvailable();
                    cardListBody = resp.response;
                    AppUtils.bindVoucherRedeemText(
                            couponAvailable,
                            voucherAvailable,
                            loyaltyAvailable,
                            voucherText,
                            voucherLayout,
                            getContext(),
                            hideDiscountInfo
                    );
                } else {
                    showNoCardsDialog(getString(R.string.home_no_card_txt_1), errorMessage);
                }
            } else {
                //Invalid JWT Token
                if (AppUtils.isLoginErrorCode(errorCode)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                }
                //Add card
                else if ("693899".equalsIgnoreCase(errorCode)) {
                    AppUtils.showAddPaymentOptionDialog(this, getString(R.string.no_payment_instruments_title), errorMessage);
                } else if ("6937".equalsIgnoreCase(errorCode)) {
                    AppUtils.showAddPaymentOptionDialog(this, getString(R.string.no_payment_instruments_title), errorMessage);
                } else if ("6938".equalsIgnoreCase(errorCode)) {
                    AppUtils.showAddPaymentOptionDialogAlt(this, getString(R.string.payment_error_msg_no_payment_options), errorMessage);
                } else {
                    showDialog(getString(R.string.alert), errorMessage);
                }
            }
        } catch (Exception err) {
            dismissDialog();
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /**
     * Fills the list with options, scrolls to the first card and redraws the discount area. When
     * the suggested option has a discount and sits at a position other than 0, a dialog offers to
     * scroll to it. Then the convenience fee comes from the first card and the pay button state is
     * recomputed. Expects a non-empty options list, as onCardListResponse ensures.
     */
    private void populateCards(ArrayList<PaymentOption> options, PaymentOption bestOption) {
        listHeaderText.setVisibility(View.VISIBLE);
        cards.clear();
        cards.addAll(options);
        walletAdapter.replaceItems(cards, false);
        cardList.smoothScrollToPosition(0);
        refreshDiscountView();
        if (bestOption != null) {
            try {
                MerchantDiscount bestDiscount = bestOption.merchantDiscount;
                if (bestDiscount != null) {
                    String bestAmount = bestDiscount.discountAmount;
                    // Position of the suggested option, first item when it is not in the list
                    int bestIndex = 0;
                    // Cards are matched by customerPaymentOptionId ignoring case; the first match
                    // wins.
                    for (int i = 0; i < options.size(); i++) {
                        if (options.get(i).customerPaymentOptionId.equalsIgnoreCase(bestOption.customerPaymentOptionId)) {
                            bestIndex = i;
                            break;
                        }
                    }
                    String cardName = bestOption.name;
                    String percentageVal = bestDiscount.discountRate;
                    String valueType = bestDiscount.discountValueType;
                    String discountValue = "";
                    // Label examples: PERCENTAGE with rate 10 gives 10%; FLAT and FIXED both give
                    // the lkr string, a space and discountAmount formatted with two decimals; any
                    // other type leaves the label empty.
                    if (DiscountType.PERCENTAGE.name().equalsIgnoreCase(valueType)) {
                        discountValue = percentageVal + "%";
                    } else if (OfferValueType.FLAT.name().equalsIgnoreCase(valueType)) {
                        discountValue = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(bestAmount), 2, true);
                    } else if (DiscountType.FIXED.name().equalsIgnoreCase(valueType)) {
                        discountValue = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(bestAmount), 2, true);
                    }
                    String title = String.format(getString(R.string.best_discount_txt1), discountValue, cardName);
                    String message = String.format(getString(R.string.best_discount_txt2), cardName);
                    // The category is compared with the upper-cased cashback string ignoring case;
                    // a match swaps both texts for the cashback wording.
                    if (getString(R.string.cashback).toUpperCase().equalsIgnoreCase(bestDiscount.category)) {
                        title = String.format(getString(R.string.cashback_best_discount_txt1), discountValue, cardName);
                        message = String.format(getString(R.string.cashback_best_discount_txt2), cardName);
                    }
                    for (int i = 0; i < options.size(); i++) {
                        MerchantDiscount optionDiscount = options.get(i).merchantDiscount;
                        if (optionDiscount == null || !bestAmount.equalsIgnoreCase(optionDiscount.discountAmount)) {
                            break;
                        }
                    }
                    // A suggestion at index 0 is already the snapped card, so no dialog is shown.
                    if (bestIndex != 0) {
                        showDiscountDialog(title, message, bestIndex);
                    }
                }
            } catch (Exception err) {
                // A bad amount or a missing id is only logged; the list stays filled and the fee
                // and button steps below still run.
                Logger.log("I", "Get best discount Error: " + err);
            }
        }
        // The fee is read from the first card only, and no fee text is set when it is empty.
        String convenienceFee = cards.get(0).convenienceFee;
        String convenienceFeeType = cards.get(0).customerServiceFee;
        if (!TextUtils.isEmpty(convenienceFee)) {
            AppUtils.setConvenienceFeeText(this, binding.tvConvFee, convenienceFee, convenienceFeeType);
        }
        updatePayButtonVisibility();
    }

    @Override
    public void onMerchantNotified(MerchantTransactionResponse resp) {
        dismissDialog();
        try {
            BaseResponse response = resp.response;
            String status = response.status;
            String errorMessage = response.message;
            String errorCode = response.responseCode;
            if ("success".equalsIgnoreCase(status)) {
                showPaymentDialog();
            } else {
                //Invalid JWT Token
                if (AppUtils.isLoginErrorCode(errorCode)) {
                    dismissDialog();
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else {
                    dismissDialog();
                    showDialog(getString(R.string.alert), errorMessage);
                }
            }
        } catch (Exception sge) {
            dismissDialog();
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onPayOtcResponse(PaymentResponse response) {
        dismissDialog();
        swipeButton.setVisibility(View.VISIBLE);
        try {
            BaseResponse data = response.response;
            String status = data.status;
            String message = data.message;
            String errorCode = data.responseCode;
            ErrorResponse errorResponse = data.errorResponse;
            // The failure text is the message, or messageDescription when the message is empty.
            String failtxt = AppUtils.firstNonEmpty(message, data.messageDescription);
            if ("success".equalsIgnoreCase(status)) {
                // Points used are read from the response's transaction info, not from
                // selectedPoints.
                String pointsSelected = null != response.response.transactionInfo ? response.response.transactionInfo.pointCashAmount : null;
                Intent pay = new Intent(this, PaySuccessfulActivity.class);
                pay.putExtra("int_merchant_name", merchantNameText.getText());
                if (null != response.response.transactionInfo) {
                    String txnInfo = new Gson().toJson(response.response.transactionInfo);
                    pay.putExtra("int_txn_info", txnInfo);
                }
                pay.putExtra("int_merchant_img", merchantImageUrl);
                pay.putExtra("int_discount_info", discountText.getText().toString());
                pay.putExtra("inten_discount_type", discountType);
                pay.putExtra("inten_points_selected", pointsSelected);
                pay.putExtra("push_pay_merchant_ref", txnData.merchantReference);
                pay.putExtra("push_pay_notification_item_click", fromNotification);
                pay.putExtra("bulk_push_pay_isbp", bulkPayFlag);
                pay.putExtra("inten_cashback_amount", cashbackAmount);
                // The convenience fee is forwarded only when its view shows text.
                if (!TextUtils.isEmpty(binding.tvConvFee.getText().toString())) {
                    pay.putExtra("inten_pay_con_fee", binding.tvConvFee.getText().toString());
                }

                startActivityForResult(pay, 311);
            } else {
                //Invalid JWT Token
                if (AppUtils.isLoginErrorCode(errorCode)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else if ("6128".equalsIgnoreCase(errorCode)) {
                    authMode = AuthMethod.PIN.name();
                    String pinFailured = errorResponse.pinErrorMessage;
                    if (pinFailured != null) {
                        clearPinDots();
                        showPinPrompt(pinFailured);
                    } else {
                        clearPinDots();
                        showDialog(getString(R.string.alert), failtxt);
                    }
                } else if ("6106".equalsIgnoreCase(errorCode)) {
                    String walletBlocked = errorResponse.walletBlockedMessage;
                    if (walletBlocked != null) {
                        clearPinDots();
                        showWalletBlocked(walletBlocked);
                    } else {
                        clearPinDots();
                        showDialog(getString(R.string.alert), failtxt);
                    }
                } else {
                    //Failed Activity
                    Intent pay = new Intent(this, PushPayFailureActivity.class);
                    pay.putExtra("int_merchant_name", merchantNameText.getText());
                    if (null != response.response.transactionInfo) {
                        String txnInfo = new Gson().toJson(response.response.transactionInfo);
                        pay.putExtra("int_txn_info", txnInfo);
                    }
                    pay.putExtra("int_txn_Failure_txt", failtxt);
                    pay.putExtra("int_merchant_img", merchantImageUrl);
                    pay.putExtra("int_discount_info", discountText.getText().toString());
                    pay.putExtra("inten_discount_type", discountType);
                    pay.putExtra("push_pay_merchant_ref", txnData.merchantReference);
                    pay.putExtra("push_pay_notification_item_click", fromNotification);
                    pay.putExtra("bulk_push_pay_isbp", bulkPayFlag);
                    Logger.log("I", "REFDDD " + txnData.merchantReference);
                    startActivityForResult(pay, 311);
                }
            }
        } catch (Exception err) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public String getMerchantType() {
        return PaymentChannel.OTC_PUSH.toString();
    }

    @Override
    public String getMerchantId() {
        return txnData.merchant.merchantId;
    }

    private void showWalletBlocked(String message) {
        // The dialog's buttons answer through onCallSupportResult.
        DialogFactory.showWalletBlockedDialog(this, message, this::onCallSupportResult);
    }

    /**
     * Empties the PIN and blanks all four dots; called after PIN errors so the next four digits
     * form a new attempt.
     */
    private void clearPinDots() {
        enteredPin = "";
        pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
    }

    @Override
    public BigDecimal getPointAmount() {
        try {
            if (loyaltyAvailable) {
                boolean cbst = AppUtils.isFlaggedTxn(cards, getSelectedCardIndex());
                if (cbst) {
                    BigDecimal prcash = new BigDecimal(selectedPoints);
                    return prcash;
                }
            }
            return null;
        } catch (Exception erl) {
        }
        return null;
    }

    /**
     * The swipe button needs a non-empty amount above zero and at least one card; otherwise the
     * disabled button shows. Example: amount 0.00 or an empty list keeps the disabled button. A
     * non-numeric amount throws from parseDouble here.
     */
    void updatePayButtonVisibility() {
        String amount = getAmount();
        if (amount.length() > 0 && cards.size() > 0) {
            if (Double.parseDouble(amount) > 0) {
                swipeButton.setVisibility(View.VISIBLE);
                pinButton.setVisibility(View.GONE);
            } else {
                swipeButton.setVisibility(View.GONE);
                pinButton.setVisibility(View.VISIBLE);
            }
        } else {
            swipeButton.setVisibility(View.GONE);
            pinButton.setVisibility(View.VISIBLE);
        }
    }

    private void showPinPrompt(String message) {
        // The dialog only informs; its button callback does nothing.
        DialogFactory.showPinIncorrectDialog(this, message, (which, index) -> {
        });
    }

    /**
     * Blanks the dot matching the current length and drops the last digit; an empty PIN is left
     * unchanged. Example: with three digits, pinDot3 is blanked and the first two digits remain.
     */
    private void deleteLastPinDigit() {
        int len = enteredPin.length();
        if (enteredPin.length() == 0) {
            return;
        }
        if (1 == len) {
            pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
            enteredPin = "";
        }
        if (2 == len) {
            pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
            StringBuilder sb = new StringBuilder(enteredPin);
            sb.setLength(sb.length() - 1);
            enteredPin = sb.toString();
        }
        if (3 == len) {
            pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
            StringBuilder sb = new StringBuilder(enteredPin);
            sb.setLength(sb.length() - 1);
            enteredPin = sb.toString();
        }
        if (4 == len) {
            pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
            StringBuilder sb = new StringBuilder(enteredPin);
            sb.setLength(sb.length() - 1);
            enteredPin = sb.toString();
        }
    }

    /**
     * Opens the add-payment screen in a new task cleared to top and finishes this screen straight
     * away.
     */
    private void openAddPaymentOption() {
        Intent intntadd = new Intent(this, AddPaymentOptionActivity.class);
        intntadd.putExtra("biller_add_payment_option", "Y");
        intntadd.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intntadd, 311);
        finish();
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    private void showNoCardsDialog(String title, String message) {
        // The buttons answer through onNoPaymentOptionResult.
        DialogFactory.showNoPaymentMethodCustom(this, title, message, getString(R.string.btn_ok), this::onNoPaymentOptionResult);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    @Override
    public boolean canProceedWithWallet() {
        return isCashbackSelected();
    }

    @Override
    public String getLocale() {
        return "en";
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(PushPaySelectWalletActivity.this);
    }

    @Override
    public String getOutletId() {
        return txnData.outletId;
    }

    @Override
    public String getMerchantVoucherId() {
        return selectedVoucherId;
    }

    /**
     * Getters returning null have no value on this screen.
     */
    @Override
    public String getPayeePspId() {
        return null;
    }

    @Override
    public String getPinType() {
        return authMode;
    }

    @Override
    public String getCouponId() {
        return couponCode;
    }

    @Override
    public String getVoucherId() {
        return null;
    }

    @Override
    public String getMerchantDiscountId() {
        return null;
    }

    @Override
    public String getTransactionId() {
        return txnId;
    }

    @Override
    public void onPaymentStatusUpdated(TransactionResponse response) {
        dismissDialog();
        try {
            BaseResponse data = response.response;
            String status = data.status;
            String message = data.message;
            String errorCode = data.responseCode;
            if ("success".equalsIgnoreCase(status)) {
                showCloseDialog();
            } else {
                //Invalid JWT Token
                if (AppUtils.isLoginErrorCode(errorCode)) {
                    dismissDialog();
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else {
                    dismissDialog();
                    showDialog(getString(R.string.alert), message);
                }
            }
        } catch (Exception error) {
            dismissDialog();
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
        binding = null;
    }

    @Override
    public String getSessionToken() {
        return txnData.sessionToken;
    }

    @Override
    public String getRequestorId() {
        return null;
    }

    @Override
    public String getDiscountPayeeId() {
        return null;
    }

    @Override
    public String getPaymentOptionStatus() {
        return null;
    }

    @Override
    public String getQrReference() {
        return null;
    }

    @Override
    public String getAmount() {
        String str = txnData.netAmount;
        return AppUtils.removeCommas(str);
    }

    @Override
    public String getOfferId() {
        if (selectedDiscount == null) {
            return null;
        }
        return selectedDiscount.merchantDiscountId;
    }

    /**
     * Listener callbacks this screen has no work for are left empty.
     */
    @Override
    public void onMsisdnChecked(CustomerInfoResponse voucherItem) {

    }

    /**
     * Checks CALL_PHONE against the application context before the support call is placed.
     */
    public boolean hasCallPermission() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void showSellableDiscountsForMerchant(MerchantListResponse listResponse, String listName) {

    }

    @Override
    public void onTouchAction(View view, MotionEvent event, String data) {

    }

    @Override
    public void showSellableDiscounts(MerchantListResponse listResponse) {

    }

    @Override
    public void onPaymentOptionDetailsResponse(PaymentOptionResponse listResponse) {

    }

    @Override
    public void onSelected(Object data) {

    }

    @Override
    public void onClaimCouponResponse(VoucherTransactionResponse listResponse) {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onRemoved(Object data) {

    }

    @Override
    public void showVoucherRecords(VoucherListResponse listResponse) {

    }

    @Override
    public void showDiscountDetail(MerchantDiscountResponse listResponse) {

    }

    @Override
    public void onUpdated(Object card, String item) {

    }

    @Override
    public void showSameUserError() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    public void applyCouponVoucher(Object data) {
        // Applies a chosen coupon by building one MerchantDiscount from its discountDto and giving
        // that same instance to every card except cashback cards, which keep their own offer.
        // Cards change in place, so undoing relies on the cached JSON. A null argument does
        // nothing; an argument that is not a PayableCoupon throws ClassCastException.
        if (data == null) {
            return;
        }
        PayableCoupon discountVoucherCoup = (PayableCoupon) data;
        Logger.log("I", "discountVoucher: " + discountVoucherCoup.toString());
        // The coupon discount has no id, so getOfferId returns null. The coupon is reported
        // through getCouponId.
        MerchantDiscount couponDiscount = new MerchantDiscount();
        couponDiscount.merchantDiscountId = null;
        couponDiscount.discountAmount = discountVoucherCoup.discountDto.discountAmount;
        couponDiscount.discountedAmount = discountVoucherCoup.discountDto.discountedAmount;
        couponDiscount.discountRate = discountVoucherCoup.discountDto.discountRate;
        couponDiscount.discountValueType = discountVoucherCoup.discountDto.couponWorthValue.discountValueType;
        couponDiscount.voucherApplied = false;
        couponDiscount.couponApplied = true;
        couponDiscount.loyaltyApplied = false;
        couponDiscount.couponTitle = discountVoucherCoup.title;
        // Clearing the voucher id leaves couponCode as the only selection reported by the getters.
        selectedVoucherId = null;
        couponCode = discountVoucherCoup.couponCode;
        discountType = getString(R.string.coupon);
        //Assign to card
        ArrayList<PaymentOption> discountedCards = new ArrayList<>();
        for (int i = 0; i < cards.size(); i++) {
            PaymentOption card = cards.get(i);
            if (AppUtils.isCashbackTxn(this, card)) {
                discountedCards.add(card);
                continue;
            }
            // optionMetadata is set only by the coupon path; the voucher and points paths leave it
            // as it is.
            card.optionMetadata = discountVoucherCoup;
            card.merchantDiscount = couponDiscount;
            discountedCards.add(card);
        }
        cards.clear();
        cards.addAll(discountedCards);
        walletAdapter.replaceItems(cards, true);
        voucherText.setText(discountVoucherCoup.title);
        // End padding is added while the remove button is visible; resetPaymentState sets top
        // padding only.
        int padHoriz = getResources().getDimensionPixelOffset(R.dimen.voucher_padding_end);
        int padTop = getResources().getDimensionPixelOffset(R.dimen.voucher_padding_top);
        voucherText.setPadding(0, padTop, padHoriz, 0);
        removeDiscountButton.setVisibility(View.VISIBLE);
        refreshDiscountView();
    }

    /**
     * Same as applyCouponVoucher but for a voucher: the discount carries the voucher's
     * merchantDiscountId, so getOfferId reports it after the redraw, and selectedVoucherId is set
     * instead of the coupon code.
     */
    public void applyVoucher(Object data) {
        if (data == null) {
            return;
        }
        CustomerDiscountVoucher discountVoucher = (CustomerDiscountVoucher) data;
        Logger.log("I", "discountVoucher: " + discountVoucher.toString());
        MerchantDiscount mdVoucherDiscnt = new MerchantDiscount();
        // The id comes from discountId. The voucher itself is reported separately through
        // getMerchantVoucherId.
        mdVoucherDiscnt.merchantDiscountId = discountVoucher.merchantDiscountId;
        mdVoucherDiscnt.discountAmount = discountVoucher.discountAmount;
        mdVoucherDiscnt.discountedAmount = discountVoucher.discountedAmount;
        mdVoucherDiscnt.discountRate = discountVoucher.discountRate;
        mdVoucherDiscnt.discountValueType = discountVoucher.discountValueType;
        mdVoucherDiscnt.voucherApplied = true;
        mdVoucherDiscnt.couponApplied = false;
        mdVoucherDiscnt.loyaltyApplied = false;
        mdVoucherDiscnt.voucherTitle = discountVoucher.title;
        selectedVoucherId = discountVoucher.customerDiscountVoucherId;
        couponCode = null;
        discountType = getString(R.string.voucher);
        //Assign to card
        ArrayList<PaymentOption> discountedCards = new ArrayList<>();
        for (int i = 0; i < cards.size(); i++) {
            PaymentOption card = cards.get(i);
            if (AppUtils.isCashbackTxn(this, card)) {
                discountedCards.add(card);
                continue;
            }
            card.merchantDiscount = mdVoucherDiscnt;
            discountedCards.add(card);
        }
        cards.clear();
        cards.addAll(discountedCards);
        walletAdapter.replaceItems(cards, true);
        refreshDiscountView();

        voucherText.setText(discountVoucher.title);
        int padHoriz = getResources().getDimensionPixelOffset(R.dimen.voucher_padding_end);
        int padTop = getResources().getDimensionPixelOffset(R.dimen.voucher_padding_top);
        voucherText.setPadding(0, padTop, padHoriz, 0);
        removeDiscountButton.setVisibility(View.VISIBLE);
    }

    /**
     * Applies points chosen on the coupon screen to the snapped card only, unlike coupons and
     * vouchers, which go to every non-cashback card. discountAmount holds the points and
     * discountedAmount the finalAmount. Example: amount 1000 and finalAmount 800 show 800 as
     * payable with 1000 beside it. The remove button is rebound to resetPaymentState from here on.
     */
    private void applyLoyaltyPoints() {
        Logger.log("I", "finalAmt: " + finalAmount);
        Logger.log("I", "selectedPoints: " + selectedPoints);
        Logger.log("I", "originalAmt: " + getAmount());
        //Assign External Discount
        discountType = getString(R.string.loyalty_points);
        MerchantDiscount discount = new MerchantDiscount();
        discount.merchantDiscountId = null;
        discount.discountAmount = selectedPoints;
        discount.discountedAmount = finalAmount;
        discount.discountRate = null;
        discount.discountValueType = getString(R.string.loyalty_points);
        discount.voucherApplied = false;
        discount.couponApplied = false;
        discount.loyaltyApplied = true;
        selectedVoucherId = null;
        couponCode = null;
        discountType = getString(R.string.loyalty_points);
        //Assign to card
        PaymentOption cardPay = cards.get(getSelectedCardIndex());
        ArrayList<PaymentOption> discountedCards = new ArrayList<>();
        for (int i = 0; i < cards.size(); i++) {
            PaymentOption cardIn = cards.get(i);
            if (AppUtils.isCashbackTxn(this, cardIn)) {
                discountedCards.add(cardIn);
                continue;
            }
            if (cardIn == cardPay) {
                cardIn.merchantDiscount = discount;
            }
            discountedCards.add(cardIn);
        }
        cards.clear();
        cards.addAll(discountedCards);
        walletAdapter.replaceItems(cards, true);
        // finalAmount must parse as a double here.
        String endAmount = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(finalAmount), 2, true);
        String originalAmount = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(getAmount()), 2, true);
        finalAmountText.setText(endAmount);
        originalAmountText.setText(originalAmount);
        originalAmountText.setVisibility(View.VISIBLE);
        removeDiscountButton.setVisibility(View.VISIBLE);
        removeDiscountButton.setOnClickListener(this::onRemoveDiscountClick);

        refreshDiscountView();
    }

    private void onCouponClick(View view) {
        openCouponSelection();
    }

    /**
     * Opens the discount chooser with code 311; its choice returns through onActivityResult.
     * Loyalty extras, with the minimum and maximum points from the card response, are sent only
     * when the snapped card has loyalty enabled.
     */
    private void openCouponSelection() {
        boolean voucherEnabled = txnData.sellableVoucherAvailable;
        boolean couponEnabled = txnData.discountCouponAvailable;
        loyaltyAvailable = isLoyaltyAvailable();
        // Nothing opens until a non-empty card list has been received.
        if (null == cardListBody) {
            return;
        }
        String minPoints = cardListBody.minLoyaltyPoints;
        String maxPoints = cardListBody.maxLoyaltyPoints;
        Intent intent = new Intent(this, SelectCouponVoucherActivity.class);
        intent.putExtra("inten_merchant_id", txnData.merchant.merchantId);
        intent.putExtra("inten_amount", getAmount());
        intent.putExtra("inten_is_voucher_available", voucherEnabled);
        intent.putExtra("inten_is_coupon_available", couponEnabled);
        if (loyaltyAvailable) {
            intent.putExtra("inten_is_loyalty_points_available", loyaltyAvailable);
            intent.putExtra("inten_min_loyalty_points", minPoints);
            intent.putExtra("inten_max_loyalty_points", maxPoints);
        }
        intent.putExtra("inten_outlet_id", getOutletId());
        startActivityForResult(intent, 311);
    }

    /**
     * Undoes a coupon or voucher: restores the cards from cached JSON so each card regains its
     * server discount, clears the coupon, voucher and type fields, resets the PIN prompt text and
     * restores the voucher list when cached voucher JSON parses with a list. Returns at once while
     * no card list is cached.
     */
    private void resetSelection() {
        Logger.log("I", "clear the list ");
        if (null == cachedCardsJson) {
            return;
        }
        pinPromptText.setText(getString(R.string.enter_pin_to_confirm));
        CardListResponse resp = new Gson().fromJson(cachedCardsJson, CardListResponse.class);
        cards.clear();
        cards.addAll(resp.response.paymentOptions);
        walletAdapter.replaceItems(cards, false);
        // The redraw reads only the restored cards and the availability flags, so clearing the ids
        // after it does not change what it shows.
        refreshDiscountView();
        selectedVoucherId = null;
        couponCode = null;
        discountType = null;
        VoucherListResponse vres = new Gson().fromJson(cachedVouchersJson, VoucherListResponse.class);
        if (vres != null && vres.response.customerDiscountVoucherList != null) {
            vouchers.clear();
            vouchers.addAll(vres.response.customerDiscountVoucherList);
        }
    }

    /**
     * Selection is the card the PagerSnapHelper has snapped, not a tapped card. Falls back to 0
     * when nothing is snapped or the position is past the end of cards; with an empty list it
     * still returns 0, so callers that index cards need at least one card.
     */
    private int getSelectedCardIndex() {
        View snapView = snapHelper.findSnapView(layoutManager);
        int snapPos = 0;
        if (snapView != null) {
            snapPos = layoutManager.getPosition(snapView);
            Logger.log("I", "Snapped Item Position " + snapPos);
        }
        if (cards.size() > snapPos) {
            return snapPos;
        }
        return 0;
    }

    /**
     * Any error, such as an empty list, is logged and read as not cashback.
     */
    private boolean isCashbackSelected() {
        try {
            return AppUtils.isCashbackTxn(this, cards.get(getSelectedCardIndex()));
        } catch (Exception err) {
            Logger.log("I", "Error: " + err.getMessage());
        }
        return false;
    }

    /**
     * Any error, such as an empty list, is logged and read as no loyalty.
     */
    private boolean isLoyaltyAvailable() {
        try {
            return cards.get(getSelectedCardIndex()).loyaltyEnabled;
        } catch (Exception err) {
            Logger.log("I", "Error: " + err.getMessage());
        }
        return false;
    }

    /**
     * Puts the swipe step back to its start: pin pad hidden one screen to the left, swiping
     * accepted again, background clear.
     */
    private void resetCountdownView() {
        pinOverlayLayout.setVisibility(View.GONE);
        pinOverlayLayout.setX(-screenWidth);
        swipeEnabled = true;//Enable Swipe
        overlayView.setAlpha(0);
    }

    private void startCountdown() {
        // Cancels any earlier timer so only one ever ticks, then counts down from remainingTime in
        // one-second steps; remainingTime must parse as a long of milliseconds.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        long time = Long.parseLong(remainingTime);
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //Update TextView with time remaining for Swipe
                remainingMillis = millisUntilFinished;
                // The minute display uses minutes within the hour and seconds within the minute.
                // Example: 125000 ms gives minutes 2, millisInMinute 5000 and seconds 5, shown as
                // 02:05 mins.
                long hours = millisUntilFinished / (60 * 60 * 1000);
                long minutes = (millisUntilFinished % (60 * 60 * 1000)) / (60 * 1000);
                long millisInMinute = (millisUntilFinished % (60 * 60 * 1000)) % (60 * 1000);
                long seconds = millisInMinute / 1000;
                Logger.log("I", "Remaining_time frmCardSelection -" + millisInMinute);
                // Kept in milliseconds so the timer can be restarted from here
                remainingTime = String.valueOf(millisUntilFinished);
                if (YesNoFlag.N.name().equalsIgnoreCase(bulkPayFlag)) {
                    String timers = String.format("%02d:%02d", minutes, seconds);
                    timerText.setText(timers + " mins");
                } else {
                    // The other display receives whole seconds, for example 125000 ms becomes 125.
                    formatRemainingTime(TimeUnit.MILLISECONDS.toSeconds(remainingMillis), timerText);
                }
            }

            @Override
            public void onFinish() {
                Logger.log("I", "Time Expired");
                String timers = String.format("%02d:%02d", 0L, 0L);
                timerText.setText(timers + " mins");

                if (YesNoFlag.N.name().equalsIgnoreCase(bulkPayFlag)) {
                    DialogFactory.showRequestToPayExpired(PushPaySelectWalletActivity.this, txnData, (index, isPositive) -> {
                        if (index == 0) {
                            AppUtils.savePrefString(PushPaySelectWalletActivity.this, "is_pp_showing", "N");
                            pushPayHandler.expireRequest();
                        }
                        if (index == 1) {
                            AppUtils.savePrefString(PushPaySelectWalletActivity.this, "is_pp_showing", "N");
                            // Leaving returns to the notifications screen, cleared to top, when
                            // opened from it, and otherwise just finishes.
                            if ("Y".equalsIgnoreCase(fromNotification)) {
                                Intent intnt = new Intent(PushPaySelectWalletActivity.this, NotificationsActivity.class);
                                intnt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivityForResult(intnt, 311);
                                finish();
                            } else {
                                finish();
                            }
                        }
                    });
                } else {
                    if ("Y".equalsIgnoreCase(fromNotification)) {
                        Intent intnt = new Intent(PushPaySelectWalletActivity.this, NotificationsActivity.class);
                        intnt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivityForResult(intnt, 311);
                        finish();
                    } else {
                        finish();
                    }
                }
            }
        }.start();
    }

    /**
     * Builds a horizontal list with a PagerSnapHelper so one card settles at a time; the adapter
     * starts with the still empty cards list. When scrolling stops, loyalty is re-read for the
     * newly snapped card and the discount area redrawn, keeping selectedDiscount and getOfferId in
     * step with the visible card.
     */
    private void setupCardList() {
        layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        layoutManager.setStackFromEnd(false);
        cardList.setLayoutManager(layoutManager);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(cardList);
        walletAdapter = new PayOptionAdapter(this, this, true, false, true);
        walletAdapter.setLayoutManager(layoutManager);
        walletAdapter.attachScrollListener(cardList);
        cardList.scrollToPosition(0);
        cardList.setVerticalScrollBarEnabled(false);//Disable Scroller arrow
        cardList.setHorizontalScrollBarEnabled(false);//Disable Scroller arrow
        cardList.setAdapter(walletAdapter);
        walletAdapter.replaceItems(cards, false);
        cardList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerVw, int newStae) {
                super.onScrollStateChanged(recyclerVw, newStae);
                Logger.log("I", "State " + newStae);
                if (newStae == RecyclerView.SCROLL_STATE_IDLE) {
                    getSelectedCardIndex();
                    loyaltyAvailable = isLoyaltyAvailable();
                    refreshDiscountView();
                }
            }
        });
    }

    /**
     * Redraws the amount, discount label, cashback line and chooser text from the snapped card's
     * merchantDiscount, and stores that discount in selectedDiscount. Cashback output is cleared
     * first so one card's cashback never stays under another card. Indexes cards directly, so at
     * least one card must be loaded.
     */
    private void refreshDiscountView() {
        String finalAmt = "";
        String originalAmt = "";
        String discount = "";
        String valueType = "";
        String amountVal = "";
        String percentageVal = "";

        int selected = getSelectedCardIndex();
        PaymentOption card = cards.get(selected);
        selectedDiscount = card.merchantDiscount;
        cashbackAmount = "";
        cashbackText.setText("");
        cashbackText.setVisibility(View.GONE);
        redeemPointsText.setVisibility(View.GONE);

        // With a discount the payable amount is discountedAmount and the original is struck
        // through. Example: amount 1000, discountedAmount 900 and PERCENTAGE rate 10 show 900, a
        // struck 1000 and -10%.
        if (selectedDiscount != null) {
            finalAmt = selectedDiscount.discountedAmount;
            amountVal = selectedDiscount.discountAmount;
            percentageVal = selectedDiscount.discountRate;
            valueType = selectedDiscount.discountValueType;
            double old = Double.parseDouble(getAmount());
            String endAmount = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(finalAmt), 2, true);
            finalAmountText.setText(endAmount);
            originalAmt = getString(R.string.lkr) + " " + AppUtils.formatAmount(old, 2, true);
            originalAmountText.setText(originalAmt);//Primary Exact information
            originalAmountText.setPaintFlags(originalAmountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            originalAmountText.setVisibility(View.VISIBLE);
            if (DiscountType.PERCENTAGE.name().equalsIgnoreCase(valueType)) {
                discount = "-" + percentageVal + "%";
            } else if (OfferValueType.FLAT.name().equalsIgnoreCase(valueType)) {
                discount = "-" + getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(amountVal), 2, true);
            } else if (DiscountType.FIXED.name().equalsIgnoreCase(valueType)) {
                discount = "-" + getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(amountVal), 2, true);
            }
            //Primary Discount Information
            discountText.setText(discount);
            discountText.setVisibility(View.VISIBLE);
            // A cashback card reverses that layout: the full amount stays payable, the label and
            // struck amount are hidden, and discountAmount becomes the cashback line and
            // cashbackAmount.
            if (isCashbackSelected()) {
                // It is cashback not a discount amount
                voucherLayout.setVisibility(View.INVISIBLE);
                originalAmountText.setVisibility(View.GONE);
                discountText.setVisibility(View.GONE);
                redeemPointsText.setVisibility(View.GONE);
                String finAmount = getString(R.string.lkr) + " " + AppUtils.formatAmount(old, 2, true);
                finalAmountText.setText(finAmount);
                String cashback = AppUtils.formatAmount(Double.parseDouble(amountVal), 2, true);
                String cashbackTxt = String.format(getString(R.string.cashback_amount_text), cashback);
                cashbackText.setText(cashbackTxt);
                cashbackText.setVisibility(View.VISIBLE);
                cashbackAmount = amountVal;
            } else {
                // Coupon and voucher titles go through AppUtils.showErrorMessage with the remove
                // button; points show only while the snapped card has loyalty enabled, and then
                // use the field finalAmount instead of discountedAmount.
                if (selectedDiscount.couponApplied) {
                    //Coupon
                    String prompt = selectedDiscount.couponTitle;
                    AppUtils.showErrorMessage(prompt, voucherText, removeDiscountButton, voucherLayout);
                } else if (selectedDiscount.voucherApplied) {
                    String prompt = selectedDiscount.voucherTitle;
                    AppUtils.showErrorMessage(prompt, voucherText, removeDiscountButton, voucherLayout);
                } else if (selectedDiscount.loyaltyApplied && card.loyaltyEnabled) {
                    String endAmount1 = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(finalAmount), 2, true);
                    String newPointsDiscount = String.format(getString(R.string.redeem_points), selectedDiscount.discountAmount);
                    finalAmountText.setText(endAmount1);
                    AppUtils.showErrorMessage(newPointsDiscount, voucherText, removeDiscountButton, voucherLayout);
                    redeemPointsText.setText(newPointsDiscount);
                    redeemPointsText.setVisibility(View.VISIBLE);
                } else {
                    // A server discount without a customer selection offers the chooser and hides
                    // the remove button.
                    AppUtils.bindVoucherRedeemText(
                            couponAvailable,
                            voucherAvailable,
                            loyaltyAvailable,
                            voucherText,
                            voucherLayout,
                            this,
                            hideDiscountInfo
                    );
                    removeDiscountButton.setVisibility(View.GONE);
                }
            }
        } else {
            // No discount: plain amount, empty labels and the chooser text.
            String endAmount2 = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(getAmount()), 2, true);
            finalAmountText.setText(endAmount2);
            originalAmountText.setText("");
            discountText.setText("");
            discountText.setVisibility(View.INVISIBLE);
            AppUtils.bindVoucherRedeemText(
                    couponAvailable,
                    voucherAvailable,
                    loyaltyAvailable,
                    voucherText,
                    voucherLayout,
                    this,
                    hideDiscountInfo
            );
            removeDiscountButton.setVisibility(View.GONE);
        }
    }

    @Override
    public String getPaymentOptionId() {
        // Id of whichever card is snapped when the payment request reads it.
        return cards.get(getSelectedCardIndex()).customerPaymentOptionId;//Payment option Id
    }


    private void confirmExit() {
        // No dialog and no exit when staticAmount is set; otherwise the dialog's first button
        // closes with a result.
        if (null != staticAmount) {
            return;
        }
        DialogFactory.showExitConfirmation(this, new IntBooleanListener() {
            @Override
            public void onValueChanged(int index, boolean isPositive) {
                if (index == 0) {
                    finishWithCloseResult();
                }
            }
        });
    }

    private void finishWithCloseResult() {
        // Returns RESULT_OK with ac_close and ac_hold_home_activity, the same extras that
        // onActivityResult passes up from child screens.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("ac_st_name", "ac_close");
        returnIntent.putExtra("ac_load_activity", "ac_hold_home_activity");
        setResult(RESULT_OK, returnIntent);
        //finish activity
        finish();
    }

    private void showDiscountDialog(String title, String message, int index) {
        // Button 0 scrolls to the suggested card. The redraw right after may still see the old
        // snap while the smooth scroll runs; the list's idle listener redraws again once it
        // settles.
        DialogFactory.showDiscountPickDialog(this, title, message, index, (which, confirmed, position) -> {
            if (which == 0) {
                cardList.smoothScrollToPosition(position);
                refreshDiscountView();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // txnData, remainingTime, staticAmount, bulkPayFlag, screenWidth and the request helpers
        // are all set before initViews, which uses them and sends the card request. The
        // push_pay_txn_data extra is required, since txnData is dereferenced at once.
        super.onCreate(savedInstanceState);
        binding = PaymentAmountRequestedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Width in pixels, used as the pin pad's travel distance.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        gson = new Gson();
        pushPayDataStr = getIntent().getStringExtra("push_pay_txn_data");
        txnData = gson.fromJson(pushPayDataStr, MerchantTransactionDetails.class);
        staticAmount = getIntent().getStringExtra("push_pay_amount");
        remainingTime = getIntent().getStringExtra("remaining_time");
        fromNotification = getIntent().getExtras().getString("push_pay_notification_item_click");
        txnId = txnData.merchantTransactionId;
        bulkPayFlag = getIntent().getStringExtra("bulk_push_pay_isbp");
        AppUtils.logPushPayTimer("PushPaySelectWalletActivity", remainingTime);
        Logger.log("I", "pushPaymentVerificationDataStr received: " + (pushPayDataStr != null));
        Logger.log("I", "staticAmount             : " + staticAmount);
        Logger.log("I", "Is from Notification list " + fromNotification);
        presenter = new MerchantRequester(this, logTag);
        paymentProcessor = new DiscountPayService(this, logTag);
        new com.syrovex.digital.payApp.request.MobileNumberPresenter(this, logTag);
        pushPayHandler = new PushPayHandler(this, logTag);
        initViews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 290 matches requestCallPermission: a grant places the call, a denial shows a
        // snackbar, and an empty result array does nothing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 290) {
            if (grantResults.length > 0) {
                boolean permissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (permissionGranted) {
                    callMerchant();
                } else {
                    showSnackbar(getString(R.string.error_device_id_permission), 0);
                }
            }
        }
    }

    private void callMerchant() {
        // Builds an ACTION_CALL intent to a fixed number and starts it only when CALL_PHONE is
        // granted; otherwise it returns without a message.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + "0110000000"));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private void requestCallPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CALL_PHONE},
                290);
    }

    private void showPaymentDialog() {
        DialogFactory.showRequestToPayNotified(this, (index, isPositive) -> {
            onPaymentDialogResult(index, isPositive);
        });
    }

    private void bindClickListeners() {
        //Top Back
        binding.imgBtnNavCloseM.setOnClickListener(this::onBackButtonClick);
        binding.imgBtnNavBack.setOnClickListener(this::onCancelClick);
        //Discount
        binding.btnSelectVoucher.setOnClickListener(this::onCouponClick);
        // btnClearVoucher starts bound to resetSelection; applyLoyaltyPoints later rebinds it to
        // resetPaymentState.
        binding.btnClearVoucher.setOnClickListener(this::onClearClick);
        //Key-pad
        binding.pinPad.deleteButton.setOnClickListener(this::onDeleteDigitClick);
        binding.pinPad.clearButton.setOnClickListener(this::onClearPinClick);
        binding.pinPad.closeButton.setOnClickListener(this::onRefreshClick);
        //Key-pad
        binding.pinPad.digitButton0.setOnClickListener(this::onPinDigit0);
        binding.pinPad.digitButton1.setOnClickListener(this::onPinDigit1);
        binding.pinPad.digitButton2.setOnClickListener(this::onPinDigit2);
        binding.pinPad.digitButton3.setOnClickListener(this::onPinDigit3);
        binding.pinPad.digitButton4.setOnClickListener(this::onPinDigit4);
        binding.pinPad.digitButton5.setOnClickListener(this::onPinDigit5);
        binding.pinPad.digitButton6.setOnClickListener(this::onPinDigit6);
        binding.pinPad.digitButton7.setOnClickListener(this::onPinDigit7);
        binding.pinPad.digitButton8.setOnClickListener(this::onPinDigit8);
        binding.pinPad.digitButton9.setOnClickListener(this::onPinDigit9);
    }

    private void onBackButtonClick(View view) {
        confirmExit();
    }

    private void onClearClick(View view) {
        resetSelection();
    }

    private void onRemoveDiscountClick(View view) {
        resetPaymentState();
    }

    private void onCancelClick(View view) {
        showCancelDialog();
    }

    private void onDeleteDigitClick(View view) {
        deleteLastPinDigit();
    }

    private void onRefreshClick(View view) {
        confirmResetTimer();
    }

    private void onPinDigit0(View view) {
        appendPinDigit(binding.pinPad.digitButton0.getText().toString());
    }

    private void onPinDigit1(View view) {
        appendPinDigit(binding.pinPad.digitButton1.getText().toString());
    }

    private void onPinDigit2(View view) {
        appendPinDigit(binding.pinPad.digitButton2.getText().toString());
    }

    private void onPinDigit3(View view) {
        appendPinDigit(binding.pinPad.digitButton3.getText().toString());
    }

    private void onPinDigit4(View view) {
        appendPinDigit(binding.pinPad.digitButton4.getText().toString());
    }

    private void onPinDigit5(View view) {
        appendPinDigit(binding.pinPad.digitButton5.getText().toString());
    }

    private void onPinDigit6(View view) {
        appendPinDigit(binding.pinPad.digitButton6.getText().toString());
    }

    private void onPinDigit7(View view) {
        appendPinDigit(binding.pinPad.digitButton7.getText().toString());
    }

    private void onPinDigit8(View view) {
        appendPinDigit(binding.pinPad.digitButton8.getText().toString());
    }

    private void onPinDigit9(View view) {
        appendPinDigit(binding.pinPad.digitButton9.getText().toString());
    }

    private void onNoPaymentOptionResult(int whichButton, boolean okPressed) {
        // Button 0 opens the add-payment screen and closes this one; button 1 only dismisses.
        if (0 == whichButton) {
            openAddPaymentOption();
        }
        if (1 == whichButton) {
            Logger.log("I", "NOCLICKED");
            dismissDialog();
        }
    }

    private void onCallSupportResult(int whichButton, boolean okPressed) {
        // Only button index 2 places the call, asking for CALL_PHONE first when it is not granted.
        if (2 == whichButton) {
            boolean hasPermission = hasCallPermission();
            if (hasPermission) {
                callMerchant();
            } else {
                requestCallPermission();
            }
        }
    }

    private void onExitDialogResult(int whichButton, boolean okPressed) {
        // The first button leaves for notifications when opened from there, otherwise just
        // finishes.
        if (0 == whichButton) {
            if ("Y".equalsIgnoreCase(fromNotification)) {
                Intent intnt = new Intent(this, NotificationsActivity.class);
                intnt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intnt, 311);
                finish();
            } else {
                finish();
            }
        }
    }

    private void onPaymentDialogResult(int whichButton, boolean okPressed) {
        // Both buttons leave the same way: notifications when opened from there, otherwise a plain
        // finish.
        if (0 == whichButton) {
            if ("Y".equalsIgnoreCase(fromNotification)) {
                Intent intnt = new Intent(this, NotificationsActivity.class);
                intnt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intnt, 311);
                finish();
            } else {
                finish();
            }
        }
        if (1 == whichButton) {
            if ("Y".equalsIgnoreCase(fromNotification)) {
                Intent intnt = new Intent(this, NotificationsActivity.class);
                intnt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intnt, 311);
                finish();
            } else {
                finish();
            }
        }
    }

    /**
     * Adds a digit while fewer than four are entered; the fourth fills the last dot and sends
     * payOtc at once, with no confirm step. Further presses are ignored until a delete or
     * clearPinDots shortens the PIN. Example: 1, 2, 3, 4 fill dots one to four and pay with 1234.
     */
    private void appendPinDigit(String value) {
        int limit = 4;
        if (limit > enteredPin.length()) {
            enteredPin += value;
            int len = enteredPin.length();
            if (1 == len) {
                pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (2 == len) {
                pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (3 == len) {
                pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (4 == len) {
                pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
                paymentProcessor.payOtc(enteredPin);
            }
        }
    }

    private void confirmResetTimer() {
        // Reuses the exit confirmation dialog; its first button hides the pin pad, re-enables
        // swiping and restarts the countdown from the last tick's remaining time rather than the
        // full period.
        DialogFactory.showExitConfirmation(this, (index, isPositive) -> {
            if (index == 0) {
                resetCountdownView();
                Logger.log("I", "Remaining_time start timer");
                startCountdown();
            }
        });
    }

    private void onCancelPaymentResult(int whichButton, boolean okPressed) {
        // With bulkPayFlag N, confirming stops the countdown and asks the server to cancel with
        // reason CUSTOMER_CANCEL; otherwise it just finishes.
        if (0 == whichButton) {
            //yesClick
            if (YesNoFlag.N.name().equalsIgnoreCase(bulkPayFlag)) {
                countDownTimer.cancel();
                pushPayHandler.cancelRequest("CUSTOMER_CANCEL");
            } else {
                finish();
            }
        }
    }

    private void showCancelDialog() {
        DialogFactory.showRequestToPayCancelConfirm(this, this::onCancelPaymentResult);
    }

    private void showCloseDialog() {
        DialogFactory.showRequestToPayCancelled(this, (index, selected) -> onExitDialogResult(index, selected));
    }

    /**
     * The count is converted with TimeUnit.SECONDS, so it is read as seconds; the countdown passes
     * whole seconds. A day or more shows only days, zero-padded below ten, e.g. 90061 gives 01
     * days left; under a day shows unpadded h:m:s, e.g. 3725 gives 1:2:5.
     */
    public static void formatRemainingTime(long remainingMillis, TextView timerText) {
        int days = (int) TimeUnit.SECONDS.toDays(remainingMillis);
        long hours = TimeUnit.SECONDS.toHours(remainingMillis) - TimeUnit.DAYS.toHours(days);
        long minutes = TimeUnit.SECONDS.toMinutes(remainingMillis) - TimeUnit.DAYS.toMinutes(days) - TimeUnit.HOURS.toMinutes(hours);
        long seconds = TimeUnit.SECONDS.toSeconds(remainingMillis) - TimeUnit.DAYS.toSeconds(days) - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(minutes);

        if (days > 0) {
            if (days < 10) {
                timerText.setText("0" + days + " days left ");
            } else {
                timerText.setText(days + " days left ");
            }
        } else {
            timerText.setText(hours + ":" + minutes + ":" + seconds);
        }
    }
}
