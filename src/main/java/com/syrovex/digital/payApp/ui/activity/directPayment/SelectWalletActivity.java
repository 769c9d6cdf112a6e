/*
 * Runs the direct-payment screen for one outlet, whose amount, name and logo come from the outlet
 * JSON passed in the intent. It fetches the customer's payable wallets and shows them as a
 * horizontal carousel that snaps one card to the centre. The amount, discount, cashback or points
 * line is redrawn for whichever card is centred. Swiping the pay button slides a PIN keypad in
 * from the left, and a full swipe may open biometric authentication. Four typed digits, or a
 * biometric token, go to the presenter for verification and payment, and the result leads to a
 * success or failure screen or an error dialog. Loyalty points chosen on the coupon screen can be
 * applied to the centred wallet and are undone by re-parsing the stored wallet JSON;
 * onActivityResult tells these returns apart by request codes 23, 311 and 512.
 */
package com.syrovex.digital.payApp.ui.activity.directPayment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.squareup.picasso.Picasso;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.merchant.MerchantDiscount;
import com.syrovex.digital.payApp.outlet.OutletInfo;
import com.syrovex.digital.payApp.outlet.OutletSearchResponse;
import com.syrovex.digital.payApp.outlet.PaymentResponse;
import com.syrovex.digital.payApp.api.wallet.CardListResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOption;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionResponse;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.StateCallback;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.common.framework.btn.MySwipeButton;
import com.syrovex.digital.payApp.common.framework.btn.SwipeListener;
import com.syrovex.digital.payApp.util.ActivityType;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.AuthMethod;
import com.syrovex.digital.payApp.util.AuthResult;
import com.syrovex.digital.payApp.util.DiscountType;
import com.syrovex.digital.payApp.util.OfferValueType;
import com.syrovex.digital.payApp.util.PaymentChannel;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.binding.PaymentAmountBinding;
import com.syrovex.digital.payApp.binding.PinPadBinding;
import com.syrovex.digital.payApp.request.MerchantRequester;
import com.syrovex.digital.payApp.request.DirectPaymentPresenter;
import com.syrovex.digital.payApp.app.listener.AmountProvider;
import com.syrovex.digital.payApp.app.listener.DirectPaymentView;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.biometric.BiometricAuthActivity;
import com.syrovex.digital.payApp.ui.activity.dealsCoupons.redeemCoupon.SelectCouponVoucherActivity;
import com.syrovex.digital.payApp.ui.adapter.PayOptionAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * The activity is passed as the listener to both MerchantRequester and DirectPaymentPresenter. Its
 * overridden getters expose the merchant, outlet, amount, wallet, discount, points and credential
 * values, and its response callbacks receive what those objects return.
 */
public class SelectWalletActivity extends BaseActivity implements SensitiveParams, AmountProvider, ViewEventListener, DirectPaymentView {

    private PaymentAmountBinding binding;
    /**
     * Full display width in pixels, read once in onCreate. The PIN panel is parked at minus this
     * value, just off the left edge, and the swipe listener maps swipe progress onto this width.
     */
    private float screenWidth;
    private View dimOverlay;
    private ImageButton backButton;

    private TextView amountText;
    private TextView originalAmountText;
    private TextView discountText;
    private TextView pointsText;
    private TextView infoText;
    private TextView merchantName;
    private TextView cashbackText;

    private RecyclerView walletList;

    private ImageView merchantImage;
    private ConstraintLayout headerLayout;
    private Button confirmButton;
    private Button swipeBtnDisable;
    private MySwipeButton swipePayButton;
    private DirectPaymentPresenter pinVerifier;

    private PayOptionAdapter walletAdapter;
    private LinearLayoutManager walletLayoutManager;
    private PagerSnapHelper snapHelper;
    private ConstraintLayout discountLayout;
    private LinearLayout bottomLayout;
    private Button resetDiscountButton;
    private MerchantRequester paymentHelper;
    /**
     * Serialized copy of the last successful card-list response. reloadWallets parses it again to
     * get fresh wallet objects, which drops any discount that applyLoyaltyDiscount wrote into the
     * current ones.
     */
    private String walletJson;

    private String outletJson;
    private OutletInfo outlet;
    /**
     * Body of the last successful card-list response, and null until one arrives. openCouponScreen
     * reads the minimum and maximum redeemable points from it.
     */
    private CardListResponse.CardListResponseBody lastResponse;
    private final String logTag = getClass().getSimpleName() + ": ";
    private RelativeLayout pinPanel;
    /**
     * Digits typed so far, from zero to four characters. After a successful biometric check it
     * holds the token from AppUtils.getBaToken instead.
     */
    private String enteredPin = "";
    private boolean biometricAllowed = false;
    private ArrayList<PaymentOption> wallets = new ArrayList<>();
    /**
     * True while swipe drags should move the PIN panel. It is cleared when the swipe reaches 100
     * percent so that later callbacks change nothing, and resetSwipeButton sets it back.
     */
    private boolean swipeEnabled = true;
    /**
     * AuthMethod name returned by getPinType. It starts as PIN and becomes BIOMETRIC_ID only after
     * biometric success. It returns to PIN after a biometric failure and after response code 6128.
     */
    private String authType = AuthMethod.PIN.name();
    /**
     * Wallet named in the card-list response's paymentOption field, used as the suggestion for the
     * best-discount dialog.
     */
    private PaymentOption selectedWallet;
    /**
     * Discount of the centred wallet, reassigned on every refreshAmounts. getMerchantDiscountId
     * reads its id.
     */
    private MerchantDiscount appliedDiscount;
    /**
     * Amount taken in onCreate before any discount applies. reloadWallets and applyLoyaltyDiscount
     * use it for the undiscounted amount text.
     */
    private String originalAmount;
    /**
     * finalAmount and selectedPoints are filled from the coupon screen's loyalty-points result,
     * and reloadWallets sets both back to null.
     */
    private String finalAmount;
    private String selectedPoints;
    private TextView redeemPointsText;
    private ImageView pinDot1, pinDot2, pinDot3, pinDot4;
    /**
     * pointAvailable flag of the centred wallet. It is refreshed when scrolling settles and after
     * a card list arrives, is passed to the coupon screen and the voucher row, and gates
     * getGivenPointAmount.
     */
    private boolean pointsAvailable = false;
    /**
     * Cashback amount of the centred wallet, or empty when it has none. It is reset on every
     * refreshAmounts and sent to the success screen.
     */
    private String cashbackAmount = "";
    private String merchantImageUrl;

    /**
     * The intent must carry the outlet JSON extra, because Gson returns null for null input and
     * initViews reads outlet fields at once. Both requesters are built before initViews because
     * initViews ends by fetching cards through paymentHelper.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PaymentAmountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Logger.log("I", logTag);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;

        outletJson = getIntent().getStringExtra("inten_outlet_data");

        outlet = new Gson().fromJson(outletJson, OutletInfo.class);
        Logger.log("I", "strDirectPayOutlet: " + outletJson);

        paymentHelper = new MerchantRequester(this, logTag);
        pinVerifier = new DirectPaymentPresenter(this, logTag);

        originalAmount = getAmount();
        initViews();
    }

    /**
     * Caches views from the binding and puts the screen into a waiting state: a disabled swipe
     * placeholder, hidden discount rows and an empty carousel. It then draws the outlet amount,
     * name and logo and requests the payable cards. The wallet list returned for that request is
     * applied in onCardListResponse.
     */
    private void initViews() {
        PinPadBinding pinPad;

        dimOverlay = binding.viewFullScreenGray;
        backButton = binding.imgBtnNavCloseM;

        walletList = binding.recyclerViewCreditCard;

        merchantImage = binding.imgVendorLogo;
        merchantName = binding.tvVendorName;

        headerLayout = binding.conLayPaymentDynamic;

        amountText = binding.textTvAmt;
        originalAmountText = binding.tvOriginalAmt;
        discountText = binding.tvDiscount;

        confirmButton = binding.swipeBtnEnable;
        swipeBtnDisable = binding.swipeBtnDisable;
        swipePayButton = binding.swipeBtn;
        infoText = binding.tvCardSelectTitle;

        discountLayout = binding.conLayVoucher;
        pointsText = binding.etSelectVoucher;
        bottomLayout = binding.linLayPayId;
        resetDiscountButton = binding.btnClearVoucher;

        pinPad = binding.pinpad;
        pinDot1 = pinPad.pinDot1;
        pinDot2 = pinPad.pinDot2;
        pinDot3 = pinPad.pinDot3;
        pinDot4 = pinPad.pinDot4;

        pinPanel = binding.relDrag;
        redeemPointsText = binding.tvLoyaltyPoints;
        cashbackText = binding.tvCashbackAmt;

        bindKeypadListeners();
        pinPanel.setVisibility(View.GONE);
        // The panel is hidden and moved one full screen width to the left. The swipe listener
        // slides it in from this position, and resetSwipeButton puts it back here.
        pinPanel.setX(-screenWidth);
        resetPinDots();

        // The disabled placeholder stays visible and the real swipe button stays gone until
        // updateSwipeVisibility sees wallets and a positive amount.
        ButtonStyles.styleButtonDisabled(swipeBtnDisable, this);
        swipeBtnDisable.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.GONE);
        swipePayButton.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.INVISIBLE);
        discountText.setVisibility(View.INVISIBLE);
        setupWalletList();
        headerLayout.setVisibility(View.INVISIBLE);
        merchantName.setText("");

        infoText.setVisibility(View.INVISIBLE);
        headerLayout.setVisibility(View.VISIBLE);
        discountLayout.setVisibility(View.INVISIBLE);
        resetDiscountButton.setVisibility(View.INVISIBLE);
        redeemPointsText.setVisibility(View.INVISIBLE);

        // getAmount has already removed the commas, so Double.parseDouble gets plain digits. When
        // the outlet has no amount, the "0" fallback parses to zero.
        String amt = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(getAmount()), 2, true);
        amountText.setText(amt);

        if (outlet.outletName != null) {
            merchantName.setText(outlet.outletName);
        }

        merchantImageUrl = AppUtils.getStaticImageUrl(outlet.merchantLogo);
        Logger.log("I", "Merchant Image Url: " + merchantImageUrl);
        // Picasso loads the logo asynchronously and shows the default merchant drawable if the URL
        // fails to load.
        com.squareup.picasso.RequestCreator request = Picasso.with(this).load(merchantImageUrl);
        request.error(R.drawable.ic_merchant_default);
        request.into(merchantImage);

        swipePayButton.setOnActiveListener(new SwipeListener() {
            @Override
            public void onActive(float moveX, float width, float moveBtnWidth) {

                float fullWidth = swipePayButton.getWidth();

                if (swipeEnabled) {

                    // progressColor also counts the knob's own width, so it runs ahead of
                    // progress. For example, with a 900 px button, a 90 px knob and moveX 450,
                    // progressColor is 60 while progress is 50. Both values are clamped to 100.
                    float progressColor = (moveBtnWidth + moveX) / fullWidth * 100.0F;
                    if (progressColor > 100.0F) progressColor = 100;

                    float progress = moveX / fullWidth * 100.0F;
                    if (progress > 100.0F) progress = 100;

                    // This works out to progressColor / 100, a value from 0 to 1. The panel uses
                    // it as its opacity and the dim overlay uses half of it.
                    float alpha = 1 - (1 - progressColor / 100.0F);

                    // Slide the PIN panel in from the left as the swipe progresses
                    float x = ((float) screenWidth / 100 * progress);
                    // The panel moves four thirds as fast as the swipe and stops at zero. With
                    // screenWidth 1080 and progress 50, x is 540 and pin is -1080 + 540 + 180 =
                    // -360. The panel is fully in place once progress reaches 75.
                    float pin = -screenWidth + x + (x / 3);
                    if (pin > 0) pin = 0;

                    // The first 10 percent of the swipe leaves the overlay transparent, so a small
                    // accidental drag does not dim the screen.
                    if (progress <= 10) dimOverlay.setAlpha(0);
                    else dimOverlay.setAlpha(alpha / 2.0f);

                    pinPanel.setVisibility(View.VISIBLE);
                    pinPanel.setAlpha(alpha);
                    pinPanel.setX(pin);

                    Logger.log("I", "moveBtnWidth " + moveBtnWidth + " | fullWidth " + fullWidth + " | Move x--> " + moveX + " | progress " + progress + " | progressColor " + progressColor + " | alp " + alpha + " | pin " + pin + " | x " + x);
                    // Because of the clamp, progress equals 100 only once moveX reaches the full
                    // width. swipeEnabled is cleared first so repeated callbacks at the end do not
                    // launch the biometric screen again. When biometric payment is off, the panel
                    // just stays open for the keypad.
                    if (progress == 100) {

                        swipeEnabled = false;
                        Logger.log("I", "BioMetric Authentication check Enabled for Payment");
                        if (AppUtils.isBaPayEnabled(SelectWalletActivity.this)) {
                            Intent intent = new Intent(SelectWalletActivity.this, BiometricAuthActivity.class);
                            intent.putExtra("in_ba_type", ActivityType.PAYMENT.toString());
                            // Request code 23 is handled in onActivityResult, where a successful
                            // result verifies the payment with the biometric token.
                            startActivityForResult(intent, 23);
                        }

                    }
                }
            }

            @Override
            public void onInactive() {

            }

        });

        backButton.setVisibility(View.INVISIBLE);

        // The fetch comes last, after the carousel and the adapter exist, so the response has a
        // list to fill.
        paymentHelper.fetchPayableCards();
    }

    /**
     * Undoes an applied loyalty-points discount. It clears the points and original-amount lines,
     * sets finalAmount and selectedPoints to null, and rebuilds wallets by parsing walletJson
     * again. Those are new objects, so each wallet's discount is back to what the server sent.
     * walletJson must be non-null, which means a successful card list must have arrived first.
     */
    private void reloadWallets() {
        resetDiscountButton.setVisibility(View.INVISIBLE);
        originalAmountText.setText("");
        redeemPointsText.setText("");
        originalAmountText.setVisibility(View.INVISIBLE);
        redeemPointsText.setVisibility(View.INVISIBLE);
        finalAmount = null;
        selectedPoints = null;
        CardListResponse walletResponse = new Gson().fromJson(walletJson, CardListResponse.class);
        wallets.clear();
        wallets.addAll(walletResponse.response.paymentOptions);
        walletAdapter.replaceItems(wallets, false);
        // The amount text goes back to the value taken in onCreate before refreshAmounts redraws
        // it for the centred card.
        String originalAmt = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(originalAmount), 2, true);
        amountText.setText(originalAmt);
        refreshAmounts();

    }

    /**
     * Replaces the wallet list, scrolls to the first card and draws its amounts. When the response
     * names a suggested wallet that has a discount, it offers to switch to that wallet. Finally it
     * shows the first wallet's fees and swaps in the real swipe button when payment is possible.
     */
    private void applyWalletList(ArrayList<PaymentOption> paymentOptions, PaymentOption selectedPayment) {
        infoText.setVisibility(View.VISIBLE);
        wallets.clear();
        wallets.addAll(paymentOptions);
        walletAdapter.replaceItems(wallets, false);
        walletList.smoothScrollToPosition(0);
        refreshAmounts();
        try {
            if (selectedPayment != null) {
                MerchantDiscount discount = selectedPayment.merchantDiscount;
                if (discount != null) {
                    String bestDiscountAmount = discount.discountAmount;
                    int suggestedPosition = 0;
                    // Finds the suggested wallet by its payment option id, ignoring case. If
                    // nothing matches, the position stays 0; if the third card matches, it becomes
                    // 2.
                    for (int index = 0; index < paymentOptions.size(); index++) {
                        PaymentOption paymentOption = paymentOptions.get(index);
                        if (paymentOption.customerPaymentOptionId.equalsIgnoreCase(selectedPayment.customerPaymentOptionId)) {
                            suggestedPosition = index;
                            break;
                        }
                    }
                    String discountAmt = discount.discountAmount;
                    String walletAlias = selectedPayment.optionAlias;

                    String discountValue = discount.discountRate;
                    String discountValueType = discount.discountValueType;
                    String walletName;
                    String discountTitle;
                    String discountDetails = "";
                    // PERCENTAGE gives the rate followed by "%", so a rate of "10" becomes "10%".
                    // FLAT and FIXED give the currency label and the formatted discount amount.
                    // Any other type leaves the label empty.
                    if (OfferValueType.PERCENTAGE.name().equalsIgnoreCase(discountValueType)) {
                        discountDetails = discountValue + "%";
                    } else if (OfferValueType.FLAT.name().equalsIgnoreCase(discountValueType)) {
                        discountDetails = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(discountAmt), 2, true);
                    } else if (DiscountType.FIXED.name().equalsIgnoreCase(discountValueType)) {
                        discountDetails = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(discountAmt), 2, true);
                    }

                    walletName = walletAlias;

                    discountTitle = String.format(getString(R.string.best_discount_txt1), discountDetails, walletName);
                    String walletChangeMsg = String.format(getString(R.string.best_discount_txt2), walletName);

                    // A discount whose type name matches the cashback string, ignoring case,
                    // switches to the cashback wording for the title and message.
                    if (getString(R.string.cashback).toUpperCase().equalsIgnoreCase(discount.discountTypeName)) {
                        discountTitle = String.format(getString(R.string.cashback_best_discount_txt1), discountDetails, walletName);
                        walletChangeMsg = String.format(getString(R.string.cashback_best_discount_txt2), walletName);
                    }
                    for (int index = 0; index < paymentOptions.size(); index++) {
                        MerchantDiscount dis = paymentOptions.get(index).merchantDiscount;
                        if (dis == null || !bestDiscountAmount.equalsIgnoreCase(dis.discountAmount)) {
                            break;
                        }
                    }

                    // The dialog appears only when the suggested wallet is not at position 0. The
                    // list has just scrolled to 0, so a suggestion at position 0 is already the
                    // card on show.
                    if (suggestedPosition != 0)
                        showBestDiscountDialog(discountTitle, walletChangeMsg, suggestedPosition);

                }
            } else {
                Logger.log("I", "DISCOUNT_CHECK No Discounts");
            }
        } catch (Exception ex) {
            Logger.log("I", "Get best discount Error: " + ex);
        }

        // The fee text always comes from the first wallet, whichever card is centred. It is set
        // only when that wallet's convenienceFee is not empty.
        String merchantCode = wallets.get(0).convenienceFee;
        String bank = wallets.get(0).customerServiceFee;
        if (!TextUtils.isEmpty(merchantCode)) {
            AppUtils.setConvenienceFeeText(this, binding.tvConvFee, merchantCode, bank);
        }

        // Runs after the list is filled, so the wallet count it checks is the new one.
        updateSwipeVisibility();

    }


    /**
     * Sets up a horizontal carousel in which PagerSnapHelper settles exactly one card at the
     * centre. Every read of "the selected wallet" goes through getSnappedPosition. The adapter
     * starts with the wallets list, which is empty until the first card list arrives.
     */
    private void setupWalletList() {
        walletLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        walletLayoutManager.setStackFromEnd(false);
        walletList.setLayoutManager(walletLayoutManager);

        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(walletList);

        walletAdapter = new PayOptionAdapter(this, this, true, false, true);
        walletAdapter.setLayoutManager(walletLayoutManager);
        walletAdapter.attachScrollListener(walletList);

        walletList.scrollToPosition(0);
        walletList.setVerticalScrollBarEnabled(false);
        walletList.setHorizontalScrollBarEnabled(false);
        walletList.setAdapter(walletAdapter);
        walletAdapter.replaceItems(wallets, false);

        // Refresh the amounts for the snapped card once scrolling stops
        walletList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Logger.log("I", "State " + newState);
                // Amounts are recomputed only when scrolling becomes idle, after the snap has
                // settled, so they redraw once per swipe rather than on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    pointsAvailable = wallets.get(getSnappedPosition()).pointAvailable;
                    int pos = getSnappedPosition();
                    refreshAmounts();
                }
            }
        });

    }

    /**
     * Returns the adapter position of the card that PagerSnapHelper treats as centred. It falls
     * back to 0 when no view is laid out or when the position is past the end of wallets; with
     * three wallets, a position of 5 gives 0. Callers then call wallets.get on the result, so
     * wallets must hold at least one entry.
     */
    private int getSnappedPosition() {
        View centred = snapHelper.findSnapView(walletLayoutManager);

        int pos = 0;

        if (centred != null) {
            pos = walletLayoutManager.getPosition(centred);  // real index of the card
            Logger.log("I", "Snapped Item Position " + pos);
        }
        return wallets.size() > pos ? pos : 0;
    }

    /**
     * Redraws the amount area for the centred wallet. It first hides the cashback, discount,
     * points, original-amount and voucher views and clears cashbackAmount, so nothing carries over
     * from the previous card. A wallet without a discount shows the full amount and the voucher
     * row. A cashback wallet shows the full amount and a cashback line. A point discount on a
     * wallet with points shows finalAmount and a redeem line. Any other discount shows the
     * discounted amount next to the struck-through original.
     */
    private void refreshAmounts() {

        int pos = getSnappedPosition();
        PaymentOption wallet = wallets.get(pos);
        appliedDiscount = wallet.merchantDiscount;
        cashbackAmount = "";

        cashbackText.setText("");
        cashbackText.setVisibility(View.GONE);
        discountText.setVisibility(View.INVISIBLE);
        redeemPointsText.setVisibility(View.GONE);
        originalAmountText.setVisibility(View.INVISIBLE);
        discountLayout.setVisibility(View.INVISIBLE);

        double rawAmount = Double.parseDouble(getAmount());

        if (appliedDiscount != null) {
            String discountedAmt = appliedDiscount.discountedAmount;
            String discountAmt = appliedDiscount.discountAmount;
            String discountRate = appliedDiscount.discountRate;
            String discountType = appliedDiscount.discountValueType;

            // The server's discountedAmount becomes the main amount and the original is struck
            // through beside it. OR-ing the flag keeps the text view's existing paint flags.
            String finalAmt = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(discountedAmt), 2, true);
            amountText.setText(finalAmt);
            String originalAmt = getString(R.string.lkr) + " " + AppUtils.formatAmount(rawAmount, 2, true);
            originalAmountText.setText(originalAmt);
            originalAmountText.setPaintFlags(originalAmountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            originalAmountText.setVisibility(View.VISIBLE);

            String discountDetails = "";
            // The label gets a leading minus, so a rate of "15" shows as "-15%". FLAT and FIXED
            // show the currency label and the discount amount.
            if (OfferValueType.PERCENTAGE.name().equalsIgnoreCase(discountType)) {
                discountDetails = "-" + discountRate + "%";

            } else if (OfferValueType.FLAT.name().equalsIgnoreCase(discountType)) {
                discountDetails = "-" + getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(discountAmt), 2, true);

            } else if (DiscountType.FIXED.name().equalsIgnoreCase(discountType)) {
                discountDetails = "-" + getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(discountAmt), 2, true);
            }
            discountText.setText(discountDetails);
            discountText.setVisibility(View.VISIBLE);
            // In the cashback case nothing is deducted now. The full amount stays, and the
            // discount amount is kept in cashbackAmount so the success screen can report it.
            if (isCashbackWallet()) {
                originalAmountText.setVisibility(View.GONE);
                discountText.setVisibility(View.INVISIBLE);
                redeemPointsText.setVisibility(View.GONE);
                String amtText = getString(R.string.lkr) + " " + AppUtils.formatAmount(rawAmount, 2, true);
                amountText.setText(amtText);
                String formattedPoints = AppUtils.formatAmount(Double.parseDouble(discountAmt), 2, true);
                String cashbackApplyText = String.format(getString(R.string.cashback_amount_text), formattedPoints);
                cashbackText.setText(cashbackApplyText);
                cashbackText.setVisibility(View.VISIBLE);
                cashbackAmount = discountAmt;
            } else if (appliedDiscount.isPointDiscount && wallet.pointAvailable) {
                String amtText = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(finalAmount), 2, true);
                String pointDiscountApplyText = String.format(getString(R.string.redeem_points), appliedDiscount.discountAmount);
                amountText.setText(amtText);
                AppUtils.showErrorMessage(pointDiscountApplyText, pointsText, resetDiscountButton, discountLayout);
                redeemPointsText.setText(pointDiscountApplyText);
                redeemPointsText.setVisibility(View.VISIBLE);
            } else {
                getContext();
                AppUtils.bindVoucherRedeemText(false, false, pointsAvailable, pointsText, discountLayout, this, biometricAllowed);
                resetDiscountButton.setVisibility(View.GONE);
            }
        } else {
            // Without any discount, the main amount is the outlet amount as it stands.
            String amtText = getString(R.string.lkr) + " " + AppUtils.formatAmount(rawAmount, 2, true);
            amountText.setText(amtText);
            getContext();
            AppUtils.bindVoucherRedeemText(false, false, pointsAvailable, pointsText, discountLayout, this, biometricAllowed);
            resetDiscountButton.setVisibility(View.GONE);
        }
    }

    /**
     * Request code for the CALL_PHONE permission prompt; onRequestPermissionsResult matches
     * results against it.
     */
    private static final int PERMISSIONS_REQUEST_CALL_PHONE = 290;

    private void requestCallPermission() {
        androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE},
                PERMISSIONS_REQUEST_CALL_PHONE);
    }

    /**
     * ACTION_CALL needs CALL_PHONE, so the permission is checked again here. The call starts only
     * when it is granted, and otherwise nothing happens.
     */
    private void dialSupportNumber() {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:0110000000"));
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            startActivity(callIntent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array is ignored. A grant places the call at once, and a denial shows a
        // snackbar.
        if (requestCode == PERMISSIONS_REQUEST_CALL_PHONE && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                dialSupportNumber();
            } else {
                // permission denied
                showSnackbar(
                        getString(R.string.error_device_id_permission),
                        0
                );
            }
        }
    }

    /**
     * Handles the wallet list. A success status with at least one option fills the carousel, while
     * a success with no options shows an alert whose OK button closes the screen. Login error
     * codes open the session timeout screen, three specific codes open add-payment-option dialogs,
     * and any other status shows the server's message. An exception, such as a null response body,
     * leads to the generic unknown-error alert.
     */
    @Override
    public void onCardListResponse(CardListResponse walletResponse) {

        dismissDialog();

        try {
            String status = walletResponse.response.status;
            String statusDesc = walletResponse.response.message;
            String responseCode = walletResponse.response.responseCode;

            dismissDialog();

            if ("success".equalsIgnoreCase(status)) {

                if (walletResponse.response.paymentOptions != null && walletResponse.response.paymentOptions.size() > 0) {
                    Gson gson = new Gson();
                    // The JSON copy is taken before any loyalty discount changes the wallet
                    // objects, so reloadWallets can later restore the server's discounts.
                    walletJson = gson.toJson(walletResponse);
                    selectedWallet = walletResponse.response.paymentOption;
                    applyWalletList(walletResponse.response.paymentOptions, selectedWallet);
                    // Kept so that openCouponScreen can read the points limits.
                    lastResponse = walletResponse.response;
                    // applyWalletList has already redrawn the amounts with the previous
                    // pointsAvailable value. The flag is updated for the centred card and the
                    // amounts are redrawn once more, so the voucher row reflects this card.
                    pointsAvailable = wallets.get(getSnappedPosition()).pointAvailable;
                    refreshAmounts();
                } else {
                    showErrorAlert(getString(R.string.home_no_card_txt_1), statusDesc);
                }

            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(SelectWalletActivity.this, null);
            } else if ("693899".equalsIgnoreCase(responseCode)) {
                AppUtils.showAddPaymentOptionDialog(this, getString(R.string.no_payment_instruments_title), statusDesc);
            } else if ("6937".equalsIgnoreCase(responseCode)) {
                AppUtils.showAddPaymentOptionDialog(this, getString(R.string.no_payment_instruments_title), statusDesc);
            } else if ("6938".equalsIgnoreCase(responseCode)) {
                AppUtils.showAddPaymentOptionDialogAlt(this, getString(R.string.payment_error_msg_no_payment_options), statusDesc);
            } else {
                showDialog(getString(R.string.alert), statusDesc);
            }

        } catch (Exception ex) {
            dismissDialog();
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onPaymentOptionDetailsResponse(PaymentOptionResponse response) {

    }

    /**
     * Adds a digit while fewer than four are held, and fills the matching dot. Verification runs
     * only on the press that completes the PIN.
     */
    private void appendPinDigit(String digit) {
        // Presses after the fourth digit are ignored until removePinDigit or resetPinDots shortens
        // the PIN. The dot filled matches the new length, so the third digit fills pinDot3.
        if (4 > enteredPin.length()) {
            enteredPin = enteredPin + digit;
            int length = enteredPin.length();
            if (1 == length)
                pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            if (2 == length)
                pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            if (3 == length)
                pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            if (4 == length)
                pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            if (4 == length) pinVerifier.verifyPin(enteredPin);
        }
    }

    /**
     * Removes the last digit and blanks the dot at the old length; for example "123" becomes "12"
     * and pinDot3 goes blank. An empty PIN is left as it is.
     */
    private void removePinDigit() {
        int length = enteredPin.length();

        if (enteredPin.length() != 0) {
            if (1 == length) {
                pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                enteredPin = "";
            }
            if (2 == length) {
                pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                StringBuilder stringBuilder = new StringBuilder(enteredPin);
                stringBuilder.setLength(stringBuilder.length() - 1);
                enteredPin = stringBuilder.toString();
            }
            if (3 == length) {
                pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                StringBuilder stringBuilder = new StringBuilder(enteredPin);
                stringBuilder.setLength(stringBuilder.length() - 1);
                enteredPin = stringBuilder.toString();
            }

            if (4 == length) {
                pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                StringBuilder stringBuilder = new StringBuilder(enteredPin);
                stringBuilder.setLength(stringBuilder.length() - 1);
                enteredPin = stringBuilder.toString();
            }

        }
    }

    /**
     * Routes the payment result. Success opens PaySuccessActivity, and login error codes open the
     * session timeout screen. Code 6128 shows the wrong-PIN handling, code 6106 shows the
     * blocked-wallet handling, and every other code opens PayFailureActivity. Both result screens
     * use request code 311, and their OK result without a discount type makes this screen finish
     * as well. Any exception shows the generic alert.
     */
    @Override
    public void onDirectPaymentResult(PaymentResponse paymentResponse) {
        dismissDialog();
        try {
            String status = paymentResponse.response.status;
            String message = paymentResponse.response.message;
            String responseCode = paymentResponse.response.responseCode;
            ErrorResponse errorResponse = paymentResponse.response.errorResponse;
            // The error text is chosen by AppUtils.firstNonEmpty from message and
            // messageDescription, in that order.
            String errorMessage = AppUtils.firstNonEmpty(message, paymentResponse.response.messageDescription);
            String pointsSelected = null;
            if ("success".equalsIgnoreCase(status)) {

                Intent paymentSuccess = new Intent(this, PaySuccessActivity.class);
                // Transaction details and the points cash amount are sent only when
                // paymentResponseDto is present. Otherwise the points extra is null.
                if (paymentResponse.response.paymentResponseDto != null) {
                    paymentSuccess.putExtra("int_txn_info", new Gson().toJson(paymentResponse.response.paymentResponseDto));
                    pointsSelected = paymentResponse.response.paymentResponseDto.pointCashAmount;
                }
                paymentSuccess.putExtra("int_merchant_name", merchantName.getText());
                paymentSuccess.putExtra("int_merchant_img", merchantImageUrl);
                paymentSuccess.putExtra("inten_amount", getAmount());
                paymentSuccess.putExtra("inten_points_selected", pointsSelected);
                // The discount label and the cashback amount are the values refreshAmounts last
                // drew for the centred card.
                paymentSuccess.putExtra("int_discount_info", discountText.getText().toString());
                paymentSuccess.putExtra("inten_cashback_amount", cashbackAmount);
                // The fee extra is added only when the fee text view shows something.
                if (!TextUtils.isEmpty(binding.tvConvFee.getText().toString()))
                    paymentSuccess.putExtra("inten_pay_con_fee", binding.tvConvFee.getText().toString());

                startActivityForResult(paymentSuccess, 311);
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(SelectWalletActivity.this, null);
            } else if ("6128".equalsIgnoreCase(responseCode)) {
                // The next attempt goes back to PIN, including after a rejected biometric token.
                // Both branches clear the dots so the customer enters all four digits again.
                authType = AuthMethod.PIN.name();

                String remainingAttempts = errorResponse != null ? errorResponse.remainingAttempts : null;
                if (remainingAttempts != null) {
                    resetPinDots();
                    showPinErrorDialog(remainingAttempts);
                } else {
                    resetPinDots();
                    showDialog(getString(R.string.alert), errorMessage);
                }


            } else if ("6106".equalsIgnoreCase(responseCode)) {

                // With a remaining time, the blocked-wallet dialog appears, and its button 2 leads
                // to the support call in onPermissionDialogResult. Without one, the server message
                // appears in a plain alert.
                String remainingTime = errorResponse != null ? errorResponse.remainingTime : null;
                if (remainingTime != null) {
                    resetPinDots();
                    showLimitErrorDialog(remainingTime);
                } else {
                    resetPinDots();
                    showDialog(getString(R.string.alert), errorMessage);
                }

            } else {
                Intent paymentFailed = new Intent(this, PayFailureActivity.class);
                paymentFailed.putExtra("int_merchant_name", merchantName.getText());
                paymentFailed.putExtra("int_merchant_img", merchantImageUrl);
                paymentFailed.putExtra("inten_amount", getAmount());
                paymentFailed.putExtra("int_txn_Failure_txt", errorMessage);

                startActivityForResult(paymentFailed, 311);
            }

        } catch (Exception ex) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void showOutlets(OutletSearchResponse response) {

    }

    /**
     * Read from the outlet parsed in onCreate, with no null guard.
     */
    @Override
    public String getMerchantId() {
        return outlet.merchantId;
    }

    @Override
    public String getReference() {
        return outlet.reference;
    }

    /**
     * This screen sets no paging, search or locale value, so each of these getters returns null.
     */
    @Override
    public String getRowEnd() {
        return null;
    }


    @Override
    public String getRowStart() {
        return null;
    }

    @Override
    public String getSearchType() {
        return null;
    }

    /**
     * Supplies the session token stored by AppUtils.getJwtToken.
     */
    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public void onTouchAction(View view, MotionEvent event, String action) {

    }

    @Override
    public void onSelected(Object item) {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onUpdated(Object item, String s) {

    }

    @Override
    public void onRemoved(Object item) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Returns the id of the centred wallet at the moment it is called, so the wallet used is
     * whichever card is snapped when the value is read.
     */
    @Override
    public String getPaymentOptionId() {
        String customerPaymentOptionId = wallets.get(getSnappedPosition()).customerPaymentOptionId;
        return customerPaymentOptionId;
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    /**
     * Returns selectedPoints as a BigDecimal only when the centred wallet has points and
     * AppUtils.isFlaggedTxn accepts that position. A null or non-numeric selectedPoints makes the
     * BigDecimal constructor throw, and the exception is caught and turned into null.
     */
    @Override
    public BigDecimal getGivenPointAmount() {
        try {
            if (pointsAvailable && AppUtils.isFlaggedTxn(wallets, getSnappedPosition()))
                return new BigDecimal(selectedPoints);
            else
                return null;
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public String getMerchantDiscountId() {
        // Null when the centred wallet has no discount. It is also null for the loyalty discount
        // that applyLoyaltyDiscount builds, because that discount's id is set to null.
        MerchantDiscount discount = appliedDiscount;
        if (discount == null) {
            return null;
        } else {
            return discount.merchantDiscountId;
        }
    }

    @Override
    public String getProvidedSearch() {
        return null;
    }

    @Override
    public String getMerchantType() {
        return PaymentChannel.IN_APP_DIRECT_PAY.toString();
    }

    @Override
    public String getLocale() {
        return null;
    }

    /**
     * Tells the verifier whether enteredPin holds typed digits or a biometric token.
     */
    @Override
    public String getPinType() {
        return authType;
    }

    /**
     * Removes thousands separators, so "1,250.50" becomes "1250.50". A null or empty outlet amount
     * gives "0", so this never returns null.
     */
    @Override
    public String getAmount() {
        if (outlet.amount != null && !TextUtils.isEmpty(outlet.amount))
            return outlet.amount.replace(",", "");
        else
            return "0";
    }

    /**
     * True only when AppUtils.isCashbackTxn says the centred wallet is a cashback wallet. It is
     * false when that check throws.
     */
    @Override
    public boolean isDiscountAllowedWithPoints() {
        return isCashbackWallet();
    }

    @Override
    public String getLanguage() {
        return "en";
    }

    @Override
    public boolean shouldShowProgress() {
        return false;
    }

    @Override
    public String getPaymentOptionStatus() {
        return null;
    }

    @Override
    public String getOutletId() {
        // A null outlet raises a NullPointerException here, which is caught and returned as null.
        try {
            return outlet.outletId;
        } catch (Exception ex) {
            return null;
        }
    }


    private void onBackButtonClick(View v) {
        handleBackPress();
    }

    private void onCloseClick(View v) {
        finish();
    }

    private void onDeleteClick(View v) {
        removePinDigit();
    }

    private void onPinResetClick(View v) {
        resetPinDots();
    }

    private void onSwipeResetClick(View v) {
        confirmResetSwipe();
    }

    /**
     * Wires the header buttons, the keypad and the coupon row. The nav close button goes through
     * handleBackPress, while the nav back button finishes directly. The keypad's close key asks
     * for confirmation before resetting the swipe, and each digit key passes its own label text.
     */
    private void bindKeypadListeners() {
        binding.imgBtnNavCloseM.setOnClickListener(v -> onBackButtonClick(v));
        binding.imgBtnNavBack.setOnClickListener(v -> onCloseClick(v));
        binding.pinpad.deleteButton.setOnClickListener(v -> onDeleteClick(v));
        binding.pinpad.clearButton.setOnClickListener(v -> onPinResetClick(v));
        binding.pinpad.closeButton.setOnClickListener(v -> onSwipeResetClick(v));
        binding.pinpad.digitButton0.setOnClickListener(v -> onDigit0Click(v));
        binding.pinpad.digitButton1.setOnClickListener(v -> onDigit1Click(v));
        binding.pinpad.digitButton2.setOnClickListener(v -> onDigit2Click(v));
        binding.pinpad.digitButton3.setOnClickListener(v -> onDigit3Click(v));
        binding.pinpad.digitButton4.setOnClickListener(v -> onDigit4Click(v));
        binding.pinpad.digitButton5.setOnClickListener(v -> onDigit5Click(v));
        binding.pinpad.digitButton6.setOnClickListener(v -> onDigit6Click(v));
        binding.pinpad.digitButton7.setOnClickListener(v -> onDigit7Click(v));
        binding.pinpad.digitButton8.setOnClickListener(v -> onDigit8Click(v));
        binding.pinpad.digitButton9.setOnClickListener(v -> onDigit9Click(v));

        binding.btnSelectVoucher.setOnClickListener(v -> onCouponClick(v));

    }

    /**
     * The digit appended is whatever text the button shows, not a fixed value.
     */
    private void onDigit0Click(View v) {
        appendPinDigit(binding.pinpad.digitButton0.getText().toString());
    }

    private void onDigit1Click(View v) {
        appendPinDigit(binding.pinpad.digitButton1.getText().toString());
    }

    private void onDigit2Click(View v) {
        appendPinDigit(binding.pinpad.digitButton2.getText().toString());
    }

    private void onDigit3Click(View v) {
        appendPinDigit(binding.pinpad.digitButton3.getText().toString());
    }

    private void onDigit4Click(View v) {
        appendPinDigit(binding.pinpad.digitButton4.getText().toString());
    }

    private void onDigit5Click(View v) {
        appendPinDigit(binding.pinpad.digitButton5.getText().toString());
    }

    private void onDigit6Click(View v) {
        appendPinDigit(binding.pinpad.digitButton6.getText().toString());
    }

    private void onDigit7Click(View v) {
        appendPinDigit(binding.pinpad.digitButton7.getText().toString());
    }

    private void onDigit8Click(View v) {
        appendPinDigit(binding.pinpad.digitButton8.getText().toString());
    }

    private void onDigit9Click(View v) {
        appendPinDigit(binding.pinpad.digitButton9.getText().toString());
    }

    private void onCouponClick(View v) {
        openCouponScreen();
    }

    private void closeScreen() {
        finish();
    }

    /**
     * Applies the loyalty points chosen on the coupon screen to the centred wallet. It builds a
     * MerchantDiscount marked as a point discount, with selectedPoints as the amount, finalAmount
     * as the discounted amount and the loyalty-points string as the type. Any wallet that
     * AppUtils.isCashbackTxn flags is skipped. Then it redraws the amount, the original amount and
     * the redeem lines, and shows the reset button, which leads to reloadWallets. finalAmount must
     * hold a number because it is parsed here.
     */
    private void applyLoyaltyDiscount() {
        Logger.log("I", "finalAmt: " + finalAmount);
        Logger.log("I", "selectedPoints: " + selectedPoints);
        Logger.log("I", "originalAmt: " + originalAmount);

        MerchantDiscount discount = new MerchantDiscount();
        discount.merchantDiscountId = null;
        discount.discountAmount = selectedPoints;
        discount.discountedAmount = finalAmount;
        discount.discountRate = null;
        discount.discountValueType = getString(R.string.loyalty_points);
        discount.isVoucherDiscount = false;
        discount.isCouponDiscount = false;
        discount.isPointDiscount = true;

        String appliedDiscountText = getString(R.string.loyalty_points);
        PaymentOption selectedOption = wallets.get(getSnappedPosition());
        ArrayList<PaymentOption> updatedWallets = new ArrayList<>();

        for (int i = 0; i < wallets.size(); i++) {
            PaymentOption payOption = wallets.get(i);
            if (!AppUtils.isCashbackTxn(this, payOption)) {
                // The match is by reference, so only the very object at the centred position
                // receives the discount. Wallet objects are changed in place and keep their order.
                if (payOption == selectedOption) {
                    payOption.merchantDiscount = discount;
                }
            }
            updatedWallets.add(payOption);

        }

        wallets.clear();
        wallets.addAll(updatedWallets);
        // The adapter gets the same objects, one of which now carries the point discount. The next
        // refreshAmounts reads it as appliedDiscount and takes the point branch when that wallet
        // has points.
        walletAdapter.replaceItems(wallets, true);

        String amtText = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(finalAmount), 2, true);
        String originalAmt = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(originalAmount), 2, true);
        String pointDiscountApplyText = String.format(getString(R.string.redeem_points), selectedPoints);

        amountText.setText(amtText);
        originalAmountText.setText(originalAmt);
        originalAmountText.setVisibility(View.VISIBLE);
        redeemPointsText.setText(pointDiscountApplyText);
        redeemPointsText.setVisibility(View.VISIBLE);
        resetDiscountButton.setVisibility(View.VISIBLE);
        resetDiscountButton.setOnClickListener(v -> onRemoveDiscountClick(v));

        pointsText.setText(pointDiscountApplyText);
        pointsText.setVisibility(View.VISIBLE);
        discountLayout.setVisibility(View.VISIBLE);

    }

    private void onRemoveDiscountClick(View view) {
        reloadWallets();
    }


    /**
     * The keypad's close key lands here. Choosing button 0 in the exit confirmation dialog resets
     * the swipe.
     */
    private void confirmResetSwipe() {
        DialogFactory.showExitConfirmation(this, new IntBooleanListener() {
            @Override
            public void onValueChanged(int value, boolean flag) {
                if (value == 0) {
                    resetSwipeButton();
                }
            }
        });
    }


    /**
     * Empties the PIN and blanks all four dots. It runs at start-up, from the clear key and after
     * the PIN error responses.
     */
    private void resetPinDots() {
        enteredPin = "";

        pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
    }

    /**
     * Reverses the swipe: the panel is hidden and moved back off-screen, swipe tracking is turned
     * on again and the overlay goes transparent.
     */
    private void resetSwipeButton() {
        pinPanel.setVisibility(View.GONE);
        pinPanel.setX(-screenWidth);
        swipeEnabled = true;
        dimOverlay.setAlpha(0);
    }

    /**
     * Button 0 closes the screen; other buttons only dismiss the dialog.
     */
    private void onAlertResult(int buttonIndex, boolean isOk) {
        if (buttonIndex == 0) closeScreen();
    }

    private void handleBackPress() {

        if (getAmount() != null) finish();
        else {
            DialogFactory.showExitConfirmation(this, new IntBooleanListener() {
                @Override
                public void onValueChanged(int value, boolean flag) {
                    if (value == 0) {
                        closeScreen();
                    }
                }
            });
        }
    }

    private void showPinErrorDialog(String remainingAttempts) {
        // This dialog shows the remaining attempts, and its callback takes no action.
        DialogFactory.showPinIncorrectDialog(this, remainingAttempts, (position, value) -> {
        });
    }

    private void showLimitErrorDialog(String remainingTime) {
        // The customer's choice in this dialog is handled in onPermissionDialogResult.
        DialogFactory.showWalletBlockedDialog(this, remainingTime, (position, value) -> onPermissionDialogResult(position, value));
    }

    private void onPermissionDialogResult(int position, boolean value) {
        // Button 2 offers a support call. With CALL_PHONE granted the number is dialled at once.
        // Otherwise permission is requested, and onRequestPermissionsResult dials after a grant.
        if (2 == position) {
            if (hasCallPermission()) {
                dialSupportNumber();
            } else {
                requestCallPermission();
            }
        }
    }

    private void showErrorAlert(String title, String message) {
        // Used when the card list is empty; pressing OK, button 0, closes the screen through
        // onAlertResult.
        DialogFactory.showGenericSecondaryDialog(this, title, message, getString(R.string.btn_ok), (position, value) -> onAlertResult(position, value));
    }

    /**
     * Checks CALL_PHONE against the application context and returns true only when it is granted.
     */
    public boolean hasCallPermission() {
        int permissionState = androidx.core.content.ContextCompat.checkSelfPermission(
                getApplicationContext(),
                Manifest.permission.CALL_PHONE
        );
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }


    /**
     * Shows a dialog suggesting the wallet with the best discount;
     * confirming scrolls the list to that wallet.
     *
     * @param title    The dialog title
     * @param message  The dialog message
     * @param position The list position of the suggested wallet
     */
    private void showBestDiscountDialog(String title, String message, int position) {

        // Button index 0 means the customer accepted. The list then scrolls to the suggested wallet
        // and the amounts are redrawn for it.
        StateCallback choiceCallback = (buttonIndex, status, suggestedPosition) -> {
            if (buttonIndex == 0) {
                walletList.smoothScrollToPosition(suggestedPosition);
                refreshAmounts();
            }
        };

        DialogFactory.showDiscountPickDialog(this, title, message, position, choiceCallback);
    }


    /**
     * Asks AppUtils.isCashbackTxn about the centred wallet. Any exception, such as an empty wallet
     * list, is logged and treated as not cashback.
     */
    private boolean isCashbackWallet() {
        try {
            int pos = getSnappedPosition();
            return AppUtils.isCashbackTxn(this, wallets.get(pos));
        } catch (Exception ex) {
            Logger.log("I", "Error: " + ex.getMessage());
            return false;
        }
    }


    /**
     * Opens the coupon and voucher picker with the amount, the points flag of the centred wallet
     * and the points limits. lastResponse must already be set, which happens when a card list
     * loads. Request code 311 brings the choice back through onActivityResult's discount branch.
     */
    private void openCouponScreen() {
        String minLoyaltyPoints = lastResponse.minRedeemablePointAmount;
        String maxLoyaltyPoints = lastResponse.maxRedeemablePointAmount;

        Intent couponScreen = new Intent(this, SelectCouponVoucherActivity.class);

        couponScreen.putExtra("inten_amount", getAmount());
        couponScreen.putExtra("inten_is_loyalty_points_available", pointsAvailable);
        couponScreen.putExtra("inten_min_loyalty_points", minLoyaltyPoints);
        couponScreen.putExtra("inten_max_loyalty_points", maxLoyaltyPoints);

        startActivityForResult(couponScreen, 311);
    }


    /**
     * Shows the real swipe button only when the amount is above zero and at least one wallet is
     * loaded. An amount of "0" or an empty list keeps the disabled placeholder.
     */
    void updateSwipeVisibility() {

        String amount = getAmount();
        if (amount.length() > 0 && wallets.size() > 0) {
            double payAMount = Double.parseDouble(amount);

            if (payAMount > 0) {
                swipePayButton.setVisibility(View.VISIBLE);
                swipeBtnDisable.setVisibility(View.GONE);
            } else {
                swipePayButton.setVisibility(View.GONE);
                swipeBtnDisable.setVisibility(View.VISIBLE);
            }
        } else {
            swipePayButton.setVisibility(View.GONE);
            swipeBtnDisable.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }


    /**
     * Handles the three request codes this screen uses: 311 for coupon, success and failure
     * screens, 512 for a PIN cancel, and 23 for biometric authentication.
     */
    @Override
    protected void onActivityResult(int requestcode, int resultcode, Intent data) {
        super.onActivityResult(requestcode, resultcode, data);

        Logger.log("I", "onActivityResult +++++++++ " + logTag);
        Logger.log("I", "requestCode :" + requestcode);
        Logger.log("I", "resultCode  :" + resultcode);

        // Coupon results are told apart from the success and failure screens by the presence of
        // inten_discount_type.
        if (requestcode == 311) {
            if (resultcode == Activity.RESULT_OK) {
                if (data != null) {
                    String loadingActivity;
                    String actionStatus = data.getStringExtra("ac_st_name");
                    loadingActivity = data.getStringExtra("ac_load_activity");

                    Logger.log("I", "loadActivity:" + loadingActivity);
                    Logger.log("I", "statusName  :" + actionStatus);

                    String discountType = data.getStringExtra("inten_discount_type");
                    if (discountType != null) {
                        // A points discount already applied is undone first, so only one stays
                        // active at a time.
                        if (!TextUtils.isEmpty(selectedPoints))
                            reloadWallets();
                        String loyaltyText = getString(R.string.loyalty_points);

                        // Only the loyalty-points type is applied here. Any other type leaves the
                        // wallets as they were after the optional reload.
                        if (discountType.equalsIgnoreCase(loyaltyText)) {
                            finalAmount = data.getStringExtra("inten_final_amount");
                            selectedPoints = data.getStringExtra("inten_points_selected");
                            applyLoyaltyDiscount();
                        }
                    } else {
                        // Without a discount type the result came from a success or failure
                        // screen. The close signal and the screen to load are passed up to the
                        // caller, and this screen finishes.
                        Intent homeScreenIntent = new Intent();
                        homeScreenIntent.putExtra("ac_st_name", "ac_close");
                        homeScreenIntent.putExtra("ac_load_activity", loadingActivity);
                        setResult(Activity.RESULT_OK, homeScreenIntent);
                        finish();
                    }

                }
            }
        } else if (requestcode == 512) {
            // A cancelled PIN result makes the swipe button visible again.
            if (resultcode == Activity.RESULT_CANCELED) {
                Logger.log("I", "pin canceled");
                swipePayButton.setVisibility(View.VISIBLE);

            }
        } else if (requestcode == 23) {
            // The data intent may be null, for example when the biometric screen closes without a
            // result. A null result counts as failure.
            String validationResult = data != null ? data.getStringExtra("in_ba_result") : null;
            Logger.log("I", "BioMetric Authentication Result " + validationResult);
            if (AuthResult.SUCCESS.toString().equalsIgnoreCase(validationResult)) {
                // The token replaces the typed digits and is sent through the same verifyPin call
                // used for a four-digit PIN. authType tells getPinType which kind of credential it
                // is.
                enteredPin = AppUtils.getBaToken(this);
                authType = AuthMethod.BIOMETRIC_ID.name();
                pinVerifier.verifyPin(enteredPin);

            } else {
                // On failure or cancel the method stays PIN. swipeEnabled is still false and the
                // panel stays open, so the keypad can be used.
                authType = AuthMethod.PIN.name();
            }
        }
    }
}
