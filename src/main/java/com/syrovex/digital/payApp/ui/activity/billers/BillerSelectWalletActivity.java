/*
 * Lets a user pay a biller from one of their stored payment options. The amount, biller and
 * account details arrive as intent extras, and the options are fetched through MerchantRequester
 * into a horizontal list that snaps to one option at a time. The snapped option drives the amount,
 * cashback, loyalty-point and fee texts. Paying starts with a swipe that slides a PIN pad in from
 * the left; four typed digits, or a biometric token from BiometricAuthActivity, go to
 * AppCheckRequest.payBiller, and onPayBillerResponse routes to a success, pending or failure
 * screen or shows a PIN, blocked-wallet or session dialog. Request code 311 is shared by the
 * coupon, add-option and result screens, so onActivityResult tells their returns apart by the
 * extras they carry.
 */
package com.syrovex.digital.payApp.ui.activity.billers;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.Context;
import android.content.Intent;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.PaymentAmountBillersBinding;
import com.syrovex.digital.payApp.binding.PinPadBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.StateCallback;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.common.framework.btn.MySwipeButton;
import com.syrovex.digital.payApp.common.framework.btn.SwipeListener;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.merchant.MerchantDiscount;
import com.syrovex.digital.payApp.customerpayee.TransactionInfoResponse;
import com.syrovex.digital.payApp.api.wallet.CardListResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOption;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionResponse;
import com.syrovex.digital.payApp.app.listener.AmountProvider;
import com.syrovex.digital.payApp.app.listener.OrderView;
import com.syrovex.digital.payApp.request.AppCheckRequest;
import com.syrovex.digital.payApp.request.MerchantRequester;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.biometric.BiometricAuthActivity;
import com.syrovex.digital.payApp.ui.activity.dealsCoupons.redeemCoupon.SelectCouponVoucherActivity;
import com.syrovex.digital.payApp.ui.activity.paymentOption.AddPaymentOptionActivity;
import com.syrovex.digital.payApp.ui.adapter.PayOptionAdapter;
import com.syrovex.digital.payApp.util.ActivityType;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.AuthMethod;
import com.syrovex.digital.payApp.util.AuthResult;
import com.syrovex.digital.payApp.util.CgTxnStatus;
import com.syrovex.digital.payApp.util.DiscountType;
import com.syrovex.digital.payApp.util.OfferValueType;
import com.syrovex.digital.payApp.util.PaymentChannel;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.TxnStatus;
import com.syrovex.digital.payApp.util.YesNoFlag;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * The getters further down report the payment's details through the AmountProvider and OrderView
 * interfaces: the amount, the payee account, the snapped option's id, the discount id and the auth
 * method. Both requesters are built with this activity as their first argument. The empty
 * ViewEventListener methods and onPaymentOptionDetailsResponse take no action on this screen.
 */
public class BillerSelectWalletActivity extends BaseActivity implements SensitiveParams, AmountProvider, ViewEventListener, OrderView {


    /**
     * The class simple name plus ": ", passed to both requesters and printed in onActivityResult
     * logs.
     */
    private final String logTag = this.getClass().getSimpleName() + ": ";
    /**
     * JSON copy of the last successful card-list response, written in onCardListResponse and
     * parsed again by reloadWallet. Because it is a string, later in-place edits to the
     * PaymentOption objects, such as the point discount from applyLoyaltyPoints, do not reach it.
     */
    private String wlJsonData;
    private TextView billerNoTextView;
    private TextView convinienceFeeTextView;
    private TextView loyaltyEarnPointsTV;
    private TextView cashbackAmountTV;

    private ImageButton navCloseButton;
    private RecyclerView paySelectionRecyclerView;
    private ImageView vendorLogo;
    private TextView vendorNameTextView;
    private ConstraintLayout payMainLayout;
    private TextView merchantPayAmount;
    private TextView merchantPayAmountAct;
    private TextView merchantPayDiscount;
    private Button payEnableButton;
    private Button payDisableButton;
    private MySwipeButton merchantSwipePayButton;
    private TextView cardSelectTitleText;
    private LinearLayout payIdLayout;
    private Button disCartBtn;
    private ImageView pinLeftIV;
    private ImageView pinLeftIV2;
    private ImageView pinLeftIV3;
    private ImageView pinLeftIV4;
    private RelativeLayout blinkPanelLayout;

    /**
     * Digits typed so far, at most four. After a successful biometric result it holds the
     * biometric token instead. Either way it is the value handed to payBiller.
     */
    private String pinNo = "";
    private MerchantRequester merchantRequestor;
    /**
     * Reported by getPinType. It starts as PIN and becomes BIOMETRIC_ID after a successful
     * biometric result. It goes back to PIN on any other biometric result and on response code
     * 6128.
     */
    private String authMethod = AuthMethod.PIN.name();
    /**
     * Options shown in the list, indexed everywhere through getSnappedIndex. applyInstrumentList,
     * applyLoyaltyPoints and reloadWallet clear and refill it in place instead of replacing it,
     * and pass it to the adapter again after each refill.
     */
    private ArrayList<PaymentOption> paymentOptionsList = new ArrayList<>();

    private PayOptionAdapter payOptionAdapter;
    private LinearLayoutManager payInsLayoutManager;
    private PagerSnapHelper snapHelper;
    /**
     * Gate for the swipe handler. It is set false once the swipe reaches 100 percent, so further
     * onActive calls do nothing, and only hidePinKeyPad sets it back to true.
     */
    private boolean canSwipeClick = true;
    /**
     * Display width in pixels, read in onCreate before bindViews. The PIN panel is parked at x =
     * -screenWidth while hidden and slides toward x = 0 as the swipe progresses.
     */
    private float screenWidth;
    private boolean isPinSubmit = false;

    /**
     * Bill amount from the biller_amount extra, with commas removed in onCreate. getAmount strips
     * commas again on each read, and getAmountText returns the stored value.
     */
    private String strAmount;
    private String logoUrl;
    private String unregistredBiller;
    private AppCheckRequest pinRequester;
    /**
     * Final amount and chosen points returned by the coupon screen. onActivityResult sets both
     * together, and reloadWallet clears both to null.
     */
    private String strFinlAmt;
    private String strSelectdPoints;
    private ConstraintLayout voucherLayout;
    private TextView selectVoucherTV;
    private String merchantAlias;
    private String vendorAccountNo;
    private String saveBillerTypeId;
    /**
     * Discount of the snapped option as last read by refreshSelectedInstrument;
     * getMerchantDiscountId returns its id.
     */
    private MerchantDiscount selectedMerchantDiscount;
    private PaymentAmountBillersBinding binding;
    private String strPayeeCode;
    private String strPayeeId;
    String rbPayment;
    /**
     * Y or N flag. onCreate overwrites it with the ccs_is_credit_card extra, which may be null,
     * and a null counts as not Y in each equalsIgnoreCase check that uses it.
     */
    private String creditCardType = YesNoFlag.N.name();
    private String creditCardNo;
    /**
     * The pointAvailable flag of the snapped option, refreshed on load and whenever a scroll
     * settles. It feeds the voucher text, the coupon screen extra and getPointAmount.
     */
    private boolean loyaltyPointAvailable = false;
    private boolean pointCashback = false;
    private PaymentOption selectedPaymentInstrument;
    /**
     * Body of the last successful card-list response. openCouponSelection reads its redeemable
     * point limits, so the voucher button needs a successful fetch first.
     */
    private CardListResponse.CardListResponseBody couponInfo;
    /**
     * Raw discount amount of the snapped cashback option, or empty. It is forwarded to the result
     * screens as inten_cashback_amount.
     */
    private String cashbackAmount;

    /**
     * Bill-reminder flag and id from the intent. The id goes with every payBiller call, and the
     * flag is forwarded to the success screen and the suspect-pending screen.
     */
    private String isBillReminderOn = YesNoFlag.N.name();
    private String reminderId;


    /**
     * Builds the starting state in a fixed order. Fields are assigned from the binding first,
     * because clearPIN and the list setup use them. The pay area then starts disabled with the PIN
     * panel hidden off-screen. The card-list fetch is sent last, after the swipe listener and the
     * list are ready for the options.
     */
    private void bindViews() {
        overlayView = binding.fullScreenGrayView;
        navCloseButton = binding.navCloseButton;
        ImageButton navBackButton = binding.navBackButton;
        paySelectionRecyclerView = binding.creditCardRecyclerView;
        vendorLogo = binding.vendorLogoImage;
        vendorNameTextView = binding.vendorNameText;
        payMainLayout = binding.paymentDynamicLayout;
        merchantPayAmount = binding.amountText;
        merchantPayAmountAct = binding.actAmountText;
        merchantPayDiscount = binding.discountAmount;
        payEnableButton = binding.swipeEnableButton;
        payDisableButton = binding.swipeDisableButton;
        merchantSwipePayButton = binding.swipeButton;
        cardSelectTitleText = binding.cardSelectTitleText;
        voucherLayout = binding.voucherLayout;
        selectVoucherTV = binding.selectVoucherText;
        payIdLayout = binding.payIdLayout;
        disCartBtn = binding.clearVoucherButton;
        PinPadBinding pinPadBinding = binding.pinpadBinding;
        pinLeftIV = pinPadBinding.pinDot1;
        pinLeftIV2 = pinPadBinding.pinDot2;
        pinLeftIV3 = pinPadBinding.pinDot3;
        pinLeftIV4 = pinPadBinding.pinDot4;
        blinkPanelLayout = binding.dragLayout;
        billerNoTextView = binding.billerNoText;
        convinienceFeeTextView = binding.convenienceFeeText;

        loyaltyEarnPointsTV = binding.loyaltyPointsText;
        cashbackAmountTV = binding.cashbackAmountText;

        bindClickListeners();

        // Hidden and shifted one screen width to the left; onActive slides it back in.
        blinkPanelLayout.setVisibility(View.GONE);
        blinkPanelLayout.setX(-screenWidth);
        clearPIN();

        // Only the disabled button shows until updatePayButtons runs after the options arrive.
        ButtonStyles.styleButtonDisabled(payDisableButton, this);
        payDisableButton.setVisibility(View.VISIBLE);
        payEnableButton.setVisibility(View.GONE);
        merchantSwipePayButton.setVisibility(View.GONE);

        payIdLayout.setVisibility(View.INVISIBLE);
        merchantPayAmountAct.setVisibility(View.INVISIBLE);
        merchantPayDiscount.setVisibility(View.INVISIBLE);


        // The adapter starts with the list still empty.
        setupPaymentTypeList();
        payMainLayout.setVisibility(View.INVISIBLE);

        vendorNameTextView.setText(merchantAlias);
        billerNoTextView.setText(vendorAccountNo);

        cardSelectTitleText.setVisibility(View.INVISIBLE);

        payMainLayout.setVisibility(View.VISIBLE);

        voucherLayout.setVisibility(View.INVISIBLE);
        disCartBtn.setVisibility(View.INVISIBLE);
        loyaltyEarnPointsTV.setVisibility(View.INVISIBLE);
        // Shows the lkr string plus the amount formatted to 2 decimals. getAmount must parse as a
        // double, or this throws.
        String amounToRound = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(getAmount()), 2, true);
        merchantPayAmount.setText(amounToRound);

        // If the logo fails to load, Picasso shows ic_merchant_default instead.
        RequestCreator imgRequestor = Picasso.with(this).load(logoUrl);
        imgRequestor.error(R.drawable.ic_merchant_default);
        imgRequestor.into(vendorLogo);


        merchantSwipePayButton.setOnActiveListener(new SwipeListener() {
            @Override
            public void onInactive() {

            }

            @Override
            public void onActive(float dX, float screenXpos, float btnWidth) {
                float sWidth = merchantSwipePayButton.getWidth();
                if (canSwipeClick) {
                    // mLengt is the percent of the track covered by the button's far edge, and llD
                    // the percent covered by its near edge; both are capped at 100. Example: a
                    // track of 1000 px, a button of 200 px and dX of 400 give mLengt 60 and llD
                    // 40.
                    float mLengt = ((dX + btnWidth) / sWidth) * 100;
                    if (mLengt > 100) {
                        mLengt = 100;
                    }
                    float llD = ((dX / sWidth) * 100);
                    if (llD > 100) {
                        llD = 100;
                    }
                    // This works out to mLengt / 100, so 60 gives an alpha of 0.6 for the panel
                    // and 0.3 for the overlay.
                    float alp = 1 - (100 - mLengt) / 100;
                    // The panel moves four thirds as fast as the drag. With screenWidth 1080 and
                    // llD 40, screenXposition is 432 and x is -1080 + 432 + 144 = -504. From llD
                    // 75 on, x reaches 0 and is clamped there.
                    float screenXposition = (screenWidth / 100) * llD;
                    float x = -screenWidth + screenXposition + screenXposition / 3;
                    if (x > 0) {
                        x = 0;
                    }

                    // Below 10 percent of the drag the overlay stays fully transparent.
                    if (llD <= 10) {
                        overlayView.setAlpha(0);
                    } else {
                        overlayView.setAlpha(alp / 2);
                    }
                    blinkPanelLayout.setVisibility(View.VISIBLE);
                    blinkPanelLayout.setAlpha(alp);
                    blinkPanelLayout.setX(x);

                    Logger.log("I", "moveBtnWidth " + btnWidth + " | fullWidth " + sWidth + " | Move x--> " + dX + " | progress " + llD + " | progressColor " + mLengt + " | alp " + alp + " | pin " + x + " | x " + screenXposition);
                    // Because of the cap above, llD is exactly 100 only when dX reaches the track
                    // width. The gate then closes so the panel stays open. If biometric pay is
                    // enabled, the biometric screen starts with code 23; otherwise the user types
                    // the PIN on the pad, which is now fully shown at alpha 1.
                    if (llD == 100) {
                        canSwipeClick = false;
                        Logger.log("I", "BioMetric Authentication check Enabled for Payment");
                        if (AppUtils.isBaPayEnabled(BillerSelectWalletActivity.this)) {
                            Intent biometricIntent = new Intent(BillerSelectWalletActivity.this, BiometricAuthActivity.class);
                            biometricIntent.putExtra("in_ba_type", ActivityType.PAYMENT.toString());
                            startActivityForResult(biometricIntent, 23);
                        }
                    }

                }
            }
        });

        // The close button, wired to confirmExit, is hidden. The fetch below sends creditCardType
        // and saveBillerTypeId, and the reply fills the list.
        navCloseButton.setVisibility(View.INVISIBLE);

        // fetch the payment options
        merchantRequestor.fetchCreditCardPayableCards(creditCardType, saveBillerTypeId);
    }


    /**
     * navCloseButton is wired to confirmExit and navBackButton straight to finish. Each digit key
     * sends its own label text to numpadClick, so the PIN is built from what the buttons display.
     */
    private void bindClickListeners() {
        binding.navCloseButton.setOnClickListener(this::onBackClick);
        binding.navBackButton.setOnClickListener(this::onCloseClick);
        binding.pinpadBinding.deleteButton.setOnClickListener(this::onPinDeleteClick);
        binding.pinpadBinding.clearButton.setOnClickListener(this::onPinResetClick);
        binding.pinpadBinding.closeButton.setOnClickListener(this::onPinCloseClick);
        binding.pinpadBinding.digitButton0.setOnClickListener(this::onPinKey0);
        binding.pinpadBinding.digitButton1.setOnClickListener(this::onPinKey1);
        binding.pinpadBinding.digitButton2.setOnClickListener(this::onPinKey2);
        binding.pinpadBinding.digitButton3.setOnClickListener(this::onPinKey3);
        binding.pinpadBinding.digitButton4.setOnClickListener(this::onPinKey4);
        binding.pinpadBinding.digitButton5.setOnClickListener(this::onPinKey5);
        binding.pinpadBinding.digitButton6.setOnClickListener(this::onPinKey6);
        binding.pinpadBinding.digitButton7.setOnClickListener(this::onPinKey7);
        binding.pinpadBinding.digitButton8.setOnClickListener(this::onPinKey8);
        binding.pinpadBinding.digitButton9.setOnClickListener(this::onPinKey9);
        binding.selectVoucherButton.setOnClickListener(this::onSelectVoucherClick);
    }

    /**
     * ViewEventListener callbacks with no effect on this screen.
     */
    @Override
    public void onUpdated(Object o, String s) {

    }

    @Override
    public void onRemoved(Object o) {

    }

    @Override
    public void onTouchAction(View view, MotionEvent motionEvent, String clickType) {

    }

    @Override
    public void onSelected(Object o) {

    }

    @Override
    public void onCancelled() {

    }


    /**
     * Opens the add payment option screen and closes this one.
     */
    private void openAddPaymentOption() {

        Intent mIntent = new Intent(this, AddPaymentOptionActivity.class);
        // Passes biller_add_payment_option = Y and starts the screen with NEW_TASK and CLEAR_TOP
        // under code 311.
        mIntent.putExtra("biller_add_payment_option", YesNoFlag.Y.name());
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(mIntent, 311);
        finish();
    }


    //to hide and show grey overlay on payment panel open.
    private View overlayView;


    private void onPinDeleteClick(View v) {
        deletePin();
    }

    private void onPinResetClick(View v) {
        clearPIN();
    }

    /**
     * Asks for confirmation before closing the PIN pad. Declining leaves the pad open.
     */
    private void onPinCloseClick(View v) {
        confirmCancelPayment();
    }

    /**
     * Each digit handler reads the label of its own key, so relabeling a key changes the digit
     * sent.
     */
    private void onPinKey0(View v) {
        numpadClick(binding.pinpadBinding.digitButton0.getText().toString());
    }

    private void onPinKey1(View v) {
        numpadClick(binding.pinpadBinding.digitButton1.getText().toString());
    }

    private void onPinKey2(View v) {
        numpadClick(binding.pinpadBinding.digitButton2.getText().toString());
    }

    private void onPinKey3(View v) {
        numpadClick(binding.pinpadBinding.digitButton3.getText().toString());
    }

    private void onPinKey4(View v) {
        numpadClick(binding.pinpadBinding.digitButton4.getText().toString());
    }

    private void onPinKey5(View v) {
        numpadClick(binding.pinpadBinding.digitButton5.getText().toString());
    }

    private void onPinKey6(View v) {
        numpadClick(binding.pinpadBinding.digitButton6.getText().toString());
    }

    private void onPinKey7(View v) {
        numpadClick(binding.pinpadBinding.digitButton7.getText().toString());
    }

    private void onPinKey8(View v) {
        numpadClick(binding.pinpadBinding.digitButton8.getText().toString());
    }

    private void onPinKey9(View v) {
        numpadClick(binding.pinpadBinding.digitButton9.getText().toString());
    }

    private void onSelectVoucherClick(View v) {
        openCouponSelection();
    }

    private void onCloseClick(View v) {
        finish();
    }

    private void onBackClick(View v) {
        confirmExit();
    }


//=====UTILITY FUNCTS

    private void numpadClick(String keyDown) {
        // Appends a digit only while fewer than four are held and fills the dot for the new
        // length, so a fifth press is ignored. Example: with "12" held, pressing 3 gives "123" and
        // fills the third dot.
        if (4 > pinNo.length()) {
            pinNo = pinNo + keyDown;
            int len = pinNo.length();

            if (1 == len) pinLeftIV.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            if (2 == len) pinLeftIV2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            if (3 == len) pinLeftIV3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            if (4 == len) pinLeftIV4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));


        }
        // The PIN is sent once it has exactly 4 digits. isPinSubmit stops repeat sends from
        // further key presses or a biometric result, and only onPayBillerResponse clears it.
        if (4 == pinNo.length()) {
            // payBiller receives the four digits and reminderId, which is null when that extra was
            // absent.
            if (!this.isPinSubmit) {
                pinRequester.payBiller(pinNo, reminderId);
                this.isPinSubmit = true;
            }
        }
    }

    /**
     * Removes the last digit and blanks the dot at the old length; an empty PIN is left unchanged.
     * Example: "123" becomes "12" and the third dot is blanked.
     */
    private void deletePin() {
        int len = pinNo.length();
        if (pinNo.length() != 0) {
            // A single digit is cleared by assigning the empty string instead of trimming.
            if (1 == len) {
                pinLeftIV.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                pinNo = "";
            }
            if (2 == len) {
                pinLeftIV2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                StringBuilder strBuilder = new StringBuilder(pinNo);
                strBuilder.setLength(strBuilder.length() - 1);
                pinNo = strBuilder.toString();
            }

            if (3 == len) {
                pinLeftIV3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                StringBuilder strBuilder = new StringBuilder(pinNo);
                strBuilder.setLength(strBuilder.length() - 1);
                pinNo = strBuilder.toString();
            }
            if (4 == len) {
                pinLeftIV4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                StringBuilder strBuilder = new StringBuilder(pinNo);
                strBuilder.setLength(strBuilder.length() - 1);
                pinNo = strBuilder.toString();
            }
        }
    }

    /**
     * Button flag 0 of the exit dialog closes the pad through hidePinKeyPad. The typed digits stay
     * in pinNo until clearPIN runs.
     */
    private void confirmCancelPayment() {
        DialogFactory.showExitConfirmation(BillerSelectWalletActivity.this, new IntBooleanListener() {
            @Override
            public void onValueChanged(int btnFlag, boolean value) {
                if (0 == btnFlag) {
                    hidePinKeyPad();
                }
            }
        });
    }

    /**
     * Empties pinNo and blanks all four dots. It is called from bindViews, the reset key, the PIN
     * and wallet error responses, and the claim-coupon return.
     */
    private void clearPIN() {
        pinNo = "";
        pinLeftIV.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        pinLeftIV2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        pinLeftIV3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        pinLeftIV4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
    }

    /**
     * Undoes the swipe's effects: the panel is hidden at -screenWidth, the overlay turns
     * transparent, and canSwipeClick reopens so the next swipe can show the pad again.
     */
    private void hidePinKeyPad() {
        blinkPanelLayout.setVisibility(View.GONE);
        blinkPanelLayout.setX(-screenWidth);
        canSwipeClick = true;
        overlayView.setAlpha(0);
    }

    /**
     * Sets up a horizontal list in which PagerSnapHelper settles one option at a time.
     * getSnappedIndex asks the same snap helper and layout manager which option that is.
     */
    private void setupPaymentTypeList() {
        payInsLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        payInsLayoutManager.setStackFromEnd(false);
        paySelectionRecyclerView.setLayoutManager(payInsLayoutManager);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(paySelectionRecyclerView);
        payOptionAdapter = new PayOptionAdapter(this, this, true, false, true);
        payOptionAdapter.setLayoutManager(payInsLayoutManager);
        payOptionAdapter.attachScrollListener(paySelectionRecyclerView);
        paySelectionRecyclerView.scrollToPosition(0);
        paySelectionRecyclerView.setVerticalScrollBarEnabled(false);
        paySelectionRecyclerView.setHorizontalScrollBarEnabled(false);
        paySelectionRecyclerView.setAdapter(payOptionAdapter);
        payOptionAdapter.setItems(paymentOptionsList, YesNoFlag.Y.name());




        // Each time scrolling settles, the fee text, the minimum check, the loyalty flag and the
        // amount views are recomputed for the newly snapped option.
        paySelectionRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Logger.log("I", "State " + newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    getSnappedIndex();
                    String convinienceFee = paymentOptionsList.get(getSnappedIndex()).convenienceFee;
                    String minTxnAmount = paymentOptionsList.get(getSnappedIndex()).customerServiceFee;


                    // An empty convenience fee leaves the previous fee text in place.
                    if (!TextUtils.isEmpty(convinienceFee)) {
                        AppUtils.setConvenienceFeeText(BillerSelectWalletActivity.this, convinienceFeeTextView, convinienceFee, minTxnAmount);
                    }
                    String minimumLimitText = paymentOptionsList.get(getSnappedIndex()).minTransactionAmount;
                    // With a single option the minimum is not rechecked here; applyInstrumentList
                    // checks option 0 on load without this size condition.
                    if (minimumLimitText != null) {
                        if (paymentOptionsList.size() > 1) {
                            checkMinimumValue(minimumLimitText);
                        }
                    }

                    loyaltyPointAvailable = paymentOptionsList.get(getSnappedIndex()).pointAvailable;
                    refreshSelectedInstrument();


                }
            }


        });
    }

    /**
     * Updates the amount, cashback and loyalty views for the snapped payment option.
     */
    private void refreshSelectedInstrument() {


        // Every discount view is reset first, so nothing from the previously snapped option
        // survives. One of three cases then fills them. A cashback option shows the full amount
        // plus a cashback line. A point discount on an option with points available shows the
        // original and discounted amounts with the redeem text. Anything else shows the voucher
        // prompt from bindVoucherRedeemText.
        int cPosition = getSnappedIndex();
        PaymentOption selectedInst = paymentOptionsList.get(cPosition);
        selectedMerchantDiscount = selectedInst.merchantDiscount;


        cashbackAmount = "";
        loyaltyEarnPointsTV.setVisibility(View.GONE);
        cashbackAmountTV.setText("");
        cashbackAmountTV.setVisibility(View.GONE);
        voucherLayout.setVisibility(View.GONE);
        merchantPayAmountAct.setVisibility(View.GONE);
        merchantPayDiscount.setVisibility(View.GONE);
        if (selectedMerchantDiscount != null) {
            if (isCashbackInstrument()) {
                // For cashback the payable amount is unchanged; discountAmount is shown and also
                // kept in cashbackAmount for the result screens. Example: an amount of 1000 with
                // discountAmount "50" shows the full 1000 and a cashback line built from 50.00.
                String discountVal = selectedInst.merchantDiscount.discountAmount;
                String extAmount = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(getAmount()), 2, true);
                merchantPayAmount.setText(extAmount);
                String cashBAmount = AppUtils.formatAmount(Double.parseDouble(discountVal), 2, true);
                String cashbckText = String.format(getString(R.string.cashback_amount_text), cashBAmount);
                cashbackAmountTV.setText(cashbckText);
                cashbackAmountTV.setVisibility(View.VISIBLE);
                cashbackAmount = discountVal;

            } else if (selectedMerchantDiscount.isPointDiscount && selectedInst.pointAvailable) {
                String extAmount = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(getAmount()), 2, true);
                merchantPayAmountAct.setText(extAmount);
                merchantPayAmountAct.setVisibility(View.VISIBLE);
                // discountedAmount is what is charged, so it becomes the main amount and the
                // original amount moves to merchantPayAmountAct.
                String final_Amount = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(selectedMerchantDiscount.discountedAmount), 2, true);
                merchantPayAmount.setText(final_Amount);
                String loyaltTxt = String.format(getString(R.string.redeem_points), (selectedMerchantDiscount.discountAmount));
                AppUtils.showErrorMessage(loyaltTxt, selectVoucherTV, disCartBtn, voucherLayout);

                loyaltyEarnPointsTV.setText(loyaltTxt);
                loyaltyEarnPointsTV.setVisibility(View.VISIBLE);

            } else {
                AppUtils.bindVoucherRedeemText(false, false, loyaltyPointAvailable, selectVoucherTV, voucherLayout, this, pointCashback);
                disCartBtn.setVisibility(View.GONE);

            }
        } else {
            // The option has no discount, so the main amount is reset to the bill amount.
            String extAMT = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(getAmount()), 2, true);
            merchantPayAmount.setText(extAMT);

            AppUtils.bindVoucherRedeemText(false, false, loyaltyPointAvailable, selectVoucherTV, voucherLayout, this, pointCashback);
            disCartBtn.setVisibility(View.GONE);

        }


    }


    /**
     * Returns the adapter position of the view PagerSnapHelper currently snaps to. It returns 0
     * when no view is snapped or when the position is past the end of the list. Callers index
     * paymentOptionsList with the result, so they need at least one option in it.
     */
    private int getSnappedIndex() {
        // Get Snapped item
        View canterView = snapHelper.findSnapView(payInsLayoutManager);
        int inVal = 0;
        if (canterView != null) {
            inVal = payInsLayoutManager.getPosition(canterView);
            Logger.log("I", "Snapped Item Position " + inVal);
        }
        if (paymentOptionsList.size() > inVal) {
            return inVal;
        } else {
            return 0;
        }
    }

    /**
     * is cashback instrument
     */
    private boolean isCashbackInstrument() {
        // Any exception while reading the snapped option, such as an empty list, is logged and
        // reported as false.
        try {
            int cPosition = getSnappedIndex();
            PaymentOption selectedInst = paymentOptionsList.get(cPosition);
            if (AppUtils.isCashbackTxn(this, selectedInst)) return true;
        } catch (Exception ee) {
            Logger.log("I", "Error: " + ee.getMessage());

        }
        return false;
    }

    /**
     * Button flag 0 opens the add-payment screen; flag 1 only logs.
     */
    private void showNoInstrumentDialog(String title, String msg) {
        DialogFactory.showNoPaymentMethodCustom(BillerSelectWalletActivity.this, title, msg, getString(R.string.btn_ok), (btnFlag, value) -> {
            onCancelDialogResult(btnFlag, value);
        });
    }


    /**
     * Action 0 scrolls to the suggested option. refreshSelectedInstrument runs at once, before the
     * smooth scroll has settled, and the scroll listener refreshes again once it does.
     */
    private void showBestDiscountDialog(String title, String msg, int bestDcPos) {
        DialogFactory.showDiscountPickDialog(BillerSelectWalletActivity.this, title, msg, bestDcPos, new StateCallback() {
            @Override
            public void onStateChanged(int selectedActionID, boolean isChecked, int listItemSelectedPosition) {

                if (selectedActionID == 0) {
                    paySelectionRecyclerView.smoothScrollToPosition(listItemSelectedPosition);
                    refreshSelectedInstrument();
                }


            }
        });
    }

    /**
     * Button 2 of the blocked dialog starts the call flow through onWalletBlockedResult.
     */
    private void showWalletBlockedDialog(String msg) {
        DialogFactory.showWalletBlockedDialog(this, msg, (btnFlag, value) -> {
            onWalletBlockedResult(btnFlag, value);
        });
    }

    /**
     * Shows the remaining-attempts text; closing the dialog does nothing further.
     */
    private void showPinErrorDialog(String msg) {
        DialogFactory.showPinIncorrectDialog(this, msg, (btnFlag, value) -> {
        });
    }

    /**
     * Compares the option's minimum with the bill amount as doubles. Only when the minimum is
     * larger does it show a dialog, whose button 0 finishes this screen. Example: a minimum of
     * "500" and an amount of "250.00" show the dialog; equal values do not. A non-numeric minimum
     * throws from parseDouble.
     */
    private void checkMinimumValue(String minVal) {
        double dmMinimumvalue = Double.parseDouble(minVal);
        double dmPayingValue = Double.parseDouble(getAmount());

        Logger.log("I", "CHECK_MIN_VALUE merchantMinValue=" + dmMinimumvalue + " userPayingValue=" + dmPayingValue);
        String amnt = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(minVal), 2, true);
        String actulMinimumAmount = String.format(getResources().getString(R.string.biller_wallet_minimum_txn_message), amnt);
        if (dmMinimumvalue > dmPayingValue) {
            Logger.log("I", "CHECK_MIN_VALUE show pop");

            DialogFactory.showMerchantMinimumAmount(this, actulMinimumAmount, (btnFlag, value) -> {
                onMinValueDialogResult(btnFlag, value);
            });
        }
    }

    /**
     * Attaches the chosen points as a point discount to the snapped option. It then shows the
     * final amount with the original struck through, and the redeem text with a clear button.
     * strFinlAmt and strSelectdPoints must already hold the coupon screen's values, since both are
     * parsed or shown here.
     */
    private void applyLoyaltyPoints() {
        {
            Logger.log("I", "finalAmt: " + strFinlAmt);
            Logger.log("I", "selectedPoints: " + strSelectdPoints);
            Logger.log("I", "originalAmt: " + getAmount());
            // This builds a point discount from the coupon screen's result. It has no
            // merchantDiscountId, so getMerchantDiscountId returns null while it is attached.
            MerchantDiscount merchantDiscount = new MerchantDiscount();

            merchantDiscount.merchantDiscountId= null;
            merchantDiscount.discountAmount= strSelectdPoints;
            merchantDiscount.discountedAmount= strFinlAmt;
            merchantDiscount.discountRate= null;
            merchantDiscount.discountValueType= getString(R.string.loyalty_points);
            merchantDiscount.isVoucherDiscount= false;
            merchantDiscount.isCouponDiscount = false;
            merchantDiscount.isPointDiscount = true;


            // Only the snapped option gets the discount, and only if it is not a cashback option.
            // Options are compared by reference, and the loop keeps every option in its original
            // order.
            PaymentOption snappedOption = paymentOptionsList.get(getSnappedIndex());
            ArrayList<PaymentOption> updatedOptions = new ArrayList<>();
            for (int i=0; i<paymentOptionsList.size(); i++) {

                PaymentOption option = paymentOptionsList.get(i);
                if(!AppUtils.isCashbackTxn(BillerSelectWalletActivity.this,option)) {
                    if (option == snappedOption) {
                        option.merchantDiscount = merchantDiscount;
                    }

                }
                updatedOptions.add(option);
            }

            // The list is refilled from updatedOptions, which holds the same objects, and passed
            // to the adapter again so the list redraws.
            paymentOptionsList.clear();
            paymentOptionsList.addAll(updatedOptions);
            payOptionAdapter.setItems(paymentOptionsList, YesNoFlag.Y.name());

            getString(R.string.loyalty_points);
            String extFinlAmt = getString(R.string.lkr) + " " +
                    AppUtils.formatAmount(Double.parseDouble(strFinlAmt), 2, true);

            String extOriginalAmt = getString(R.string.lkr) + " " +
                    AppUtils.formatAmount(Double.parseDouble(getAmount()), 2, true);

            String loyaltyTxt = String.format(getString(R.string.redeem_points), (strSelectdPoints));
            merchantPayAmount.setText(extFinlAmt);

            merchantPayAmountAct.setText(extOriginalAmt);
            merchantPayAmountAct.setPaintFlags(merchantPayAmountAct.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            merchantPayAmountAct.setVisibility(View.VISIBLE);


            loyaltyEarnPointsTV.setText(loyaltyTxt);
            loyaltyEarnPointsTV.setVisibility(View.VISIBLE);


            disCartBtn.setVisibility(View.VISIBLE);
            // The clear button is wired only here, so it works only after points were applied; it
            // runs reloadWallet.
            disCartBtn.setOnClickListener(this::onClearVoucherClick);

            selectVoucherTV.setText(loyaltyTxt);
            selectVoucherTV.setVisibility(View.VISIBLE);

            voucherLayout.setVisibility(View.VISIBLE);

            // The final refresh re-derives the views from the attached point discount. The
            // struck-through original and the redeem text stay visible only while the snapped
            // option has pointAvailable set; otherwise the voucher prompt replaces them.
            refreshSelectedInstrument();
        }
    }

    /**
     * Closes at once whenever getAmount returns a value. Button 0 of the confirmation dialog below
     * also finishes the screen.
     */
    private void confirmExit() {
        if (getAmount() != null) {
            finish();
            return;
        }
        DialogFactory.showExitConfirmation(BillerSelectWalletActivity.this, new IntBooleanListener() {
            @Override
            public void onValueChanged(int btnFlag, boolean value) {
                if (0 == btnFlag) {
                    finish();
                }
            }
        });
    }

    /**
     * Only action 2 acts. With CALL_PHONE granted it dials at once; otherwise it requests the
     * permission under code 290, and onRequestPermissionsResult dials if the permission is
     * granted.
     */
    private void onWalletBlockedResult(int selectedActionID, boolean isChecked) {
        if (2 == selectedActionID) {
            // call permission Check
            if (hasCallPermission()) {
                dialCustomerCare();
            } else {
                requestCallPermission();
            }
        }
    }


    /**
     * Clearing the points restores the fetched options through reloadWallet.
     */
    private void onClearVoucherClick(View v) {
        reloadWallet();
    }

    /**
     * Passes the bill amount, the snapped option's loyalty flag and the point limits from
     * couponInfo, which stays null until a card list succeeds. onActivityResult reads the reply
     * under code 311 from inten_discount_type, inten_final_amount and inten_points_selected.
     */
    private void openCouponSelection() {
        String MIN_REDEEM_POINTS = couponInfo.minRedeemablePointAmount;
        String MAX_REDEEM_POINTS = couponInfo.maxRedeemablePointAmount;

        Intent intent = new Intent(this, SelectCouponVoucherActivity.class);
        intent.putExtra("inten_amount", getAmount());
        intent.putExtra("inten_is_loyalty_points_available", loyaltyPointAvailable);
        intent.putExtra("inten_min_loyalty_points", MIN_REDEEM_POINTS);
        intent.putExtra("inten_max_loyalty_points", MAX_REDEEM_POINTS);

        startActivityForResult(intent, 311);
    }

    /**
     * Button 0 closes this screen; any other flag leaves it open.
     */
    private void onMinValueDialogResult(int btnFlag, boolean isChecked) {
        if (0 == btnFlag) {
            finish();
        }
    }

    private void onCancelDialogResult(int btnFlag, boolean isChecked) {
        if (0 == btnFlag) {
            openAddPaymentOption(); // open add payment activity page
        }
        if (1 == btnFlag) {//none card
            Logger.log("I", "NOCLICKED");
        }
    }

    /**
     * Drops any applied points by clearing their views and values. It then rebuilds
     * paymentOptionsList from the wlJsonData snapshot, so the options become fresh objects
     * carrying the discounts the server sent. wlJsonData must hold a successful response, which
     * onCardListResponse writes.
     */
    private void reloadWallet() {
        disCartBtn.setVisibility(View.INVISIBLE);
        merchantPayAmountAct.setText("");
        loyaltyEarnPointsTV.setText("");
        merchantPayAmountAct.setVisibility(View.INVISIBLE);
        loyaltyEarnPointsTV.setVisibility(View.INVISIBLE);
        strFinlAmt=null;
        strSelectdPoints=null;

        CardListResponse cardListResponse = new Gson().fromJson(wlJsonData, CardListResponse.class);
        this.paymentOptionsList.clear();
        this.paymentOptionsList.addAll(cardListResponse.response.paymentOptions);
        payOptionAdapter.setItems(paymentOptionsList, YesNoFlag.Y.name());

            // The main amount goes back to the bill amount before refreshSelectedInstrument
            // applies the snapped option's own discount.
            String amounToRound = getString(R.string.lkr) + " " +
                    AppUtils.formatAmount(Double.parseDouble(getAmount()), 2, true);
            merchantPayAmount.setText(amounToRound);

        refreshSelectedInstrument();
    }


    /**
     * Returns the selected points as a BigDecimal only when the snapped option has points
     * available and AppUtils.isFlaggedTxn agrees for its index; otherwise it returns null. A null
     * or non-numeric strSelectdPoints makes the constructor throw, and the empty catch turns that
     * into null as well.
     */
    @Override
    public BigDecimal getPointAmount() {
        try {
            if (loyaltyPointAvailable) {
                boolean myFlgValue = AppUtils.isFlaggedTxn(paymentOptionsList, getSnappedIndex());
                if (myFlgValue) {
                    return new BigDecimal(strSelectdPoints);
                }
            }
        } catch (Exception ee) {
        }
        return null;

    }

    @Override
    public String getPayeeAccount() {
        // A Y flag, in any case, pays to the card number. N, any other value and null pay to the
        // biller account number.
        if (YesNoFlag.Y.name().equalsIgnoreCase(creditCardType)) {
            return creditCardNo;
        } else {
            return vendorAccountNo;
        }
    }

    @Override
    public String getAmount() {
        // Removes grouping commas so the value parses as a double; for example, "1,250.50" becomes
        // "1250.50". strAmount must have been set from the intent.
        return strAmount.replace(",", "");
    }

    @Override
    public String getMerchantType() {
        // Every payment from this screen is tagged as an in-app biller payment.
        return PaymentChannel.INAPP_BILLER.toString();
    }

    @Override
    public String getPaymentOptionId() {
        return null;
    }

    /**
     * Null when the option has no discount, and also for the point discount built in
     * applyLoyaltyPoints, whose id is left null.
     */
    @Override
    public String getMerchantDiscountId() {
            // merchantDiscountId
            if (selectedMerchantDiscount == null) {
                return null;
            } else {
                return selectedMerchantDiscount.merchantDiscountId;
            }

    }

    @Override
    public String getCustomerPaymentOptionId() {
        // Id of the option in the snapped position; this throws if the list is empty.
        return paymentOptionsList.get(getSnappedIndex()).customerPaymentOptionId;
    }

    @Override
    public String getMerchantId() {
        return strPayeeCode;
    }



    @Override
    public boolean isPayWithPoints() {
        // Reports true for cashback options, as decided by isCashbackInstrument.
        return isCashbackInstrument();
    }

    @Override
    public void onPaymentOptionDetailsResponse(PaymentOptionResponse response) {

    }

    /**
     * Code 311 is shared by several screens. A discount type means the coupon screen answered. The
     * claim-coupon name only resets the PIN. Any other successful 311 result closes this screen
     * and passes ac_load_activity back with ac_st_name set to ac_close. Code 23 carries the
     * biometric result, and code 512 reacts only to a cancel.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("I", "onActivityResult +++++++++ " + logTag);
        Logger.log("I", "requestCode :" + requestCode);
        Logger.log("I", "resultCode  :" + resultCode);

        if (311 == requestCode && RESULT_OK == resultCode) {
            if (data != null) {
                String mActStName = data.getStringExtra("ac_st_name");
                String mActLoadName = data.getStringExtra("ac_load_activity");

                Logger.log("I", "loadActivity:" + mActLoadName);
                Logger.log("I", "statusName  :" + mActStName);

                String discountType = data.getStringExtra("inten_discount_type");
                if (null != discountType) {
                    // Points already applied are removed first, so the new choice does not stack
                    // on the old one. reloadWallet also sets both point values to null before they
                    // are read again.
                    if(!TextUtils.isEmpty(strSelectdPoints)){reloadWallet();}
                    // Only a loyalty-points type is applied here. Any other type ends with the
                    // wallet reloaded, or untouched if no points were held.
                    if (discountType.equalsIgnoreCase(getString(R.string.loyalty_points))) {
                        strFinlAmt = data.getStringExtra("inten_final_amount");
                        strSelectdPoints = data.getStringExtra("inten_points_selected");
                        applyLoyaltyPoints();
                    }

                } else if ("ac_claim_coupon_wallet_activity".equalsIgnoreCase(mActLoadName)) {
                        clearPIN();
                } else {//close
                    Intent intent = new Intent();
                    intent.putExtra("ac_st_name", "ac_close");
                    intent.putExtra("ac_load_activity", mActLoadName);
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        } else if (512 == requestCode && RESULT_OK == resultCode) {
            // nothing to do for a confirmed PIN screen
        } else if (512 == requestCode && RESULT_CANCELED == resultCode) {
            Logger.log("I", "pin canceled");
            // A cancelled PIN screen brings the swipe button back.
            this.merchantSwipePayButton.setVisibility(View.VISIBLE);
        } else if (23 == requestCode) {
            // data may be null here, which counts as a failed result.
            String resultAuth = data != null ? data.getStringExtra("in_ba_result") : null;
            Logger.log("I", "BioMetric Authentication Result " + resultAuth);
            if (AuthResult.SUCCESS.toString().equalsIgnoreCase(resultAuth)) {
                // On success the stored biometric token is sent in place of a PIN, and getPinType
                // then reports BIOMETRIC_ID. Any other result switches back to PIN entry.
                pinNo = AppUtils.getBaToken(this);
                authMethod = AuthMethod.BIOMETRIC_ID.name();
                // Same guard as in numpadClick, so a biometric result cannot send a second payment
                // while one is pending.
                if (!this.isPinSubmit) {
                    pinRequester.payBiller(pinNo, reminderId);
                    this.isPinSubmit = true;
                }

            } else { // Quick access option change to Login Pin
                authMethod = AuthMethod.PIN.name();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 290 is the CALL_PHONE request from onWalletBlockedResult. A grant dials, a denial
        // shows a snackbar, and an empty result array is ignored.
        if (requestCode == 290 && grantResults.length > 0) {

            // Checking whether user granted the permission or not.
            boolean callPermissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;

            if (callPermissionGranted) {
                dialCustomerCare();
            } else {
                showSnackbar(getString(R.string.error_device_id_permission), Snackbar.LENGTH_LONG);
            }
        }

    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same path as the close button.
        confirmExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read only when present. biller_amount must be among them, since the comma
        // removal here and getAmount both dereference strAmount.
        super.onCreate(savedInstanceState);
        binding = PaymentAmountBillersBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Measured before bindViews, which uses it to park the PIN panel off-screen.
        screenWidth = getResources().getDisplayMetrics().widthPixels;


        // Both requesters must exist before bindViews, since it ends by calling
        // fetchCreditCardPayableCards and pins are sent through pinRequester.
        merchantRequestor = new MerchantRequester(this, logTag);
        pinRequester = new AppCheckRequest(this, logTag);
        Intent mIntent = getIntent();
        if (mIntent.getExtras() != null) {

            unregistredBiller = mIntent.getExtras().getString("biller_is_unregistred_biller");
            //amount
            strAmount = mIntent.getExtras().getString("biller_amount");
            strAmount = strAmount.replace(",", "");
            isBillReminderOn = mIntent.getExtras().getString("inten_bill_reminder_is_on");
            reminderId = mIntent.getExtras().getString("inten_bill_reminder_id");
            strPayeeCode = mIntent.getExtras().getString("biller_merchantId");
            logoUrl = mIntent.getExtras().getString("biller_type_logo_url");

            merchantAlias = mIntent.getExtras().getString("biller_pay_alias");
            vendorAccountNo = mIntent.getExtras().getString("biller_pay_account_no");
            saveBillerTypeId = mIntent.getExtras().getString("biller_pay_save_biller_type_id");
            strPayeeId = mIntent.getExtras().getString("biller_pay_customer_payee_id");
            rbPayment = mIntent.getExtras().getString("inten_rb_payment");
            creditCardType = mIntent.getExtras().getString("ccs_is_credit_card");
            creditCardNo = mIntent.getExtras().getString("ccs_is_credit_card_no");
            mIntent.getExtras().getString("biller_payee_type");



        }

        bindViews();

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isConnected()) {
            refreshData();
        }
    }


    /**
     * Clears the send guard and shows the swipe button before reading the reply, so a new attempt
     * is possible whatever the outcome. A success status with transactionInfo is routed by
     * isSuspect first, then by the pair of payee and gateway statuses. Other statuses lead to the
     * session timeout, the PIN dialog for 6128, the blocked dialog for 6106, or the failure
     * screen. Each result screen starts with code 311, so its return reaches onActivityResult.
     */
    @Override
    public void onPayBillerResponse(TransactionInfoResponse response) {
        dismissDialog(); // Hide the waiting dialog
        isPinSubmit = false;
        merchantSwipePayButton.setVisibility(View.VISIBLE);
        try {
            String responseStatus = response.response.status;
            String responseMsg = response.response.message;
            String responseCode = response.response.responseCode;
            ErrorResponse errorResponse = response.response.errorResponse;

            // The message shown on failures is picked by AppUtils.firstNonEmpty from message and
            // messageDescription.
            String topError = AppUtils.firstNonEmpty(responseMsg, response.response.messageDescription);

            if ("success".equalsIgnoreCase(responseStatus)) {
                if (null != response.response.transactionInfo) {
                    String statusPay =response.response.transactionInfo.customerPayeeTransactionStatus;
                    String statusCG=response.response.transactionInfo.chargingGatewayStatus;
                    String isSuspect = response.response.transactionInfo.isSuspect;

                    // A suspect transaction goes to the pending screen whatever its statuses, and
                    // the return skips the status checks below.
                    if (YesNoFlag.Y.toString().equalsIgnoreCase(isSuspect)) {
                        String convenienceFee = response.response.transactionInfo.convenienceFee;
                        Intent intent = new Intent(this, PayPendingActivity.class);
                        if (null != response.response.transactionInfo) {
                            Gson newGson = new Gson();
                            String txnInfoJason = newGson.toJson(response.response.transactionInfo);
                            intent.putExtra("int_txn_info", txnInfoJason);
                        }

                        intent.putExtra("biller_is_unregistred_biller", unregistredBiller);
                        intent.putExtra("biller_type_logo_url", logoUrl);
                        //merchant alias and account no //
                        intent.putExtra("biller_pay_alias", merchantAlias);
                        intent.putExtra("biller_pay_account_no", vendorAccountNo);
                        //
                        intent.putExtra("biller_amount", getAmount());
                        intent.putExtra("biller_pay_conviniance_fee", convenienceFee);
                        intent.putExtra("int_txn_Failure_txt", topError);
                        intent.putExtra("inten_rb_payment", rbPayment);
                        if (null != saveBillerTypeId) {
                            intent.putExtra("biller_pay_save_biller_type_id", saveBillerTypeId);
                        }

                        if (YesNoFlag.Y.name().equalsIgnoreCase(creditCardType)) {
                            intent.putExtra("ccs_is_credit_card", YesNoFlag.Y.name());
                            intent.putExtra("ccs_is_credit_card_no", creditCardNo);
                        } else {
                            intent.putExtra("ccs_is_credit_card", YesNoFlag.N.name());
                        }
                        intent.putExtra("inten_cashback_amount", cashbackAmount);
                        intent.putExtra("inten_bill_reminder_is_on", isBillReminderOn);
                        startActivityForResult(intent, 311);
                        return;
                    }

                    // The success screen needs both the payee status and the gateway status to be
                    // completed.
                    if (TxnStatus.Completed.toString().equalsIgnoreCase(statusPay) && CgTxnStatus.COMPLETED.toString().equalsIgnoreCase(statusCG)) {


                        String convenienceFee = response.response.transactionInfo.convenienceFee;
                        String pointCashAmount = response.response.transactionInfo.pointCashAmount;

                        Intent intent = new Intent(this, PaySuccessActivity.class);
                        if (null != response.response.transactionInfo) {
                            Gson newGson = new Gson();
                            String txnInfoJason = newGson.toJson(response.response.transactionInfo);
                            intent.putExtra("int_txn_info", txnInfoJason);
                        }

                        intent.putExtra("biller_is_unregistred_biller", unregistredBiller);
                        intent.putExtra("biller_amount", getAmount());
                        intent.putExtra("inten_points_selected", pointCashAmount);

                        intent.putExtra("biller_type_logo_url", logoUrl);
                        intent.putExtra("biller_pay_alias", merchantAlias);
                        intent.putExtra("biller_pay_account_no", vendorAccountNo);
                        intent.putExtra("biller_pay_conviniance_fee", convenienceFee);
                        intent.putExtra("inten_rb_payment", rbPayment);
                        if (null != saveBillerTypeId) {
                            intent.putExtra("biller_pay_save_biller_type_id", saveBillerTypeId);
                        }
                        if (YesNoFlag.Y.name().equalsIgnoreCase(creditCardType)) {
                            intent.putExtra("ccs_is_credit_card", YesNoFlag.Y.name());
                            intent.putExtra("ccs_is_credit_card_no", creditCardNo);
                        } else {
                            intent.putExtra("ccs_is_credit_card", YesNoFlag.N.name());
                        }
                        intent.putExtra("inten_cashback_amount", cashbackAmount);
                        intent.putExtra("inten_bill_reminder_is_on", isBillReminderOn);
                        startActivityForResult(intent, 311);

                    } else if (TxnStatus.PG_Success.toString().equalsIgnoreCase(statusPay) && CgTxnStatus.CG_UPDATE_FAILED.toString().equalsIgnoreCase(statusCG)) {

                        // The payment succeeded but the gateway update failed, so the pending
                        // screen is shown.
                        String convenienceFee = response.response.transactionInfo.convenienceFee;
                        Intent intent = new Intent(this, PayPendingActivity.class);
                        intent.putExtra("biller_is_unregistred_biller", unregistredBiller);
                        intent.putExtra("biller_type_logo_url", logoUrl);
                        //merchant alias and account no //
                        intent.putExtra("biller_pay_alias", merchantAlias);
                        intent.putExtra("biller_pay_account_no", vendorAccountNo);
                        //
                        intent.putExtra("biller_amount", getAmount());
                        intent.putExtra("biller_pay_conviniance_fee", convenienceFee);
                        intent.putExtra("int_txn_Failure_txt", topError);
                        intent.putExtra("inten_rb_payment", rbPayment);
                        if (null != saveBillerTypeId) {
                            intent.putExtra("biller_pay_save_biller_type_id", saveBillerTypeId);
                        }

                        if (YesNoFlag.Y.name().equalsIgnoreCase(creditCardType)) {
                            intent.putExtra("ccs_is_credit_card", YesNoFlag.Y.name());
                            intent.putExtra("ccs_is_credit_card_no", creditCardNo);
                        } else {
                            intent.putExtra("ccs_is_credit_card", YesNoFlag.N.name());
                        }
                        intent.putExtra("inten_cashback_amount", cashbackAmount);
                        startActivityForResult(intent, 311);
                    } else if (TxnStatus.PG_Success.toString().equalsIgnoreCase(statusPay) && CgTxnStatus.CG_UPDATE_PENDING.toString().equalsIgnoreCase(statusCG)) {

                        // The gateway update is still pending, which also leads to the pending
                        // screen.
                        String convenienceFee = response.response.transactionInfo.convenienceFee;
                        Intent intent = new Intent(this, PayPendingActivity.class);
                        intent.putExtra("biller_is_unregistred_biller", unregistredBiller);
                        intent.putExtra("biller_type_logo_url", logoUrl);
                        //merchant alias and account no //
                        intent.putExtra("biller_pay_alias", merchantAlias);
                        intent.putExtra("biller_pay_account_no", vendorAccountNo);
                        //
                        intent.putExtra("biller_amount", getAmount());
                        intent.putExtra("biller_pay_conviniance_fee", convenienceFee);
                        intent.putExtra("int_txn_Failure_txt", topError);
                        intent.putExtra("inten_rb_payment", rbPayment);
                        if (null != saveBillerTypeId) {
                            intent.putExtra("biller_pay_save_biller_type_id", saveBillerTypeId);
                        }

                        if (YesNoFlag.Y.name().equalsIgnoreCase(creditCardType)) {
                            intent.putExtra("ccs_is_credit_card", YesNoFlag.Y.name());
                            intent.putExtra("ccs_is_credit_card_no", creditCardNo);
                        } else {
                            intent.putExtra("ccs_is_credit_card", YesNoFlag.N.name());
                        }
                        intent.putExtra("inten_cashback_amount", cashbackAmount);
                        startActivityForResult(intent, 311);
                    } else if (TxnStatus.PG_Fail.toString().equalsIgnoreCase(statusPay)) {
                        // A failed payment, like any other status pair below, goes to the failure
                        // screen with the fee from extractConvenienceFee.
                        String convenienceFee = extractConvenienceFee(response);
                        Intent intent = new Intent(this, PayFailureActivity.class);
                        intent.putExtra("biller_is_unregistred_biller", unregistredBiller);
                        intent.putExtra("biller_type_logo_url", logoUrl);
                        //merchant alias and account no //
                        intent.putExtra("biller_pay_alias", merchantAlias);
                        intent.putExtra("biller_pay_account_no", vendorAccountNo);
                        //
                        intent.putExtra("biller_amount", getAmount());
                        intent.putExtra("biller_pay_conviniance_fee", convenienceFee);
                        intent.putExtra("int_txn_Failure_txt", topError);
                        intent.putExtra("inten_rb_payment", rbPayment);
                        startActivityForResult(intent, 311);


                    } else {
                        String convenienceFee = extractConvenienceFee(response);
                        Intent intent = new Intent(this, PayFailureActivity.class);
                        intent.putExtra("biller_is_unregistred_biller", unregistredBiller);
                        intent.putExtra("biller_type_logo_url", logoUrl);
                        //merchant alias and account no //
                        intent.putExtra("biller_pay_alias", merchantAlias);
                        intent.putExtra("biller_pay_account_no", vendorAccountNo);
                        //
                        intent.putExtra("biller_amount", getAmount());
                        intent.putExtra("biller_pay_conviniance_fee", convenienceFee);
                        intent.putExtra("int_txn_Failure_txt", topError);
                        intent.putExtra("inten_rb_payment", rbPayment);
                        startActivityForResult(intent, 311);
                    }
                } else {
                    // Success without transactionInfo goes to the failure screen. The fee falls
                    // back to "0" and the amount comes from strAmount.
                    String convenienceFee = extractConvenienceFee(response);
                    Intent intent = new Intent(this, PayFailureActivity.class);
                    intent.putExtra("biller_is_unregistred_biller", unregistredBiller);
                    intent.putExtra("biller_type_logo_url", logoUrl);
                    //merchant alias and account no //
                    intent.putExtra("biller_pay_alias", merchantAlias);
                    intent.putExtra("biller_pay_account_no", vendorAccountNo);
                    //
                    intent.putExtra("biller_amount", strAmount);
                    intent.putExtra("biller_pay_conviniance_fee", convenienceFee);
                    intent.putExtra("int_txn_Failure_txt", topError);
                    intent.putExtra("inten_rb_payment", rbPayment);
                    startActivityForResult(intent, 311);

                }
            } else if (AppUtils.isLoginErrorCode(responseCode)) {//ACCESS_TOKEN_PROBLEM
                AppUtils.openSessionTimeOutScreen(this, null);
            } else if ("6128".equalsIgnoreCase(responseCode)) {// pin incorrect stage
                // Response 6128 switches entry back to PIN and clears the PIN. The
                // remaining-attempts text is shown if present; otherwise the top message appears
                // in an alert.
                authMethod = AuthMethod.PIN.name();
                String excPinMessage = errorResponse != null ? errorResponse.remainingAttempts : null;
                if (excPinMessage != null) {
                    clearPIN();                         //show pin warning
                    showPinErrorDialog(excPinMessage);
                } else {
                    clearPIN();
                    showDialog(getString(R.string.alert), topError);
                }
            } else if ("6106".equalsIgnoreCase(responseCode)) { // card  error stage
                // Response 6106 shows the blocked-wallet dialog with remainingTime when present;
                // otherwise the top message appears in an alert.
                String remainingTime = errorResponse != null ? errorResponse.remainingTime : null;
                if (remainingTime != null) {
                    clearPIN();
                    showWalletBlockedDialog(remainingTime);
                } else {
                    clearPIN();
                    showDialog(getString(R.string.alert), topError);
                }
            } else {

                String convenienceFee = extractConvenienceFee(response);
                Intent intent = new Intent(this, PayFailureActivity.class);
                intent.putExtra("biller_is_unregistred_biller", unregistredBiller);
                intent.putExtra("biller_type_logo_url", logoUrl);
                //merchant alias and account no //
                intent.putExtra("biller_pay_alias", merchantAlias);
                intent.putExtra("biller_pay_account_no", vendorAccountNo);
                //
                intent.putExtra("biller_amount", getAmount());
                intent.putExtra("biller_pay_conviniance_fee", convenienceFee);
                intent.putExtra("int_txn_Failure_txt", topError);
                intent.putExtra("inten_rb_payment", rbPayment);
                startActivityForResult(intent, 311);

            }
        } catch (Exception e) {
            // Any exception while reading the reply, such as a null response body, ends in a
            // generic alert, with isPinSubmit already cleared.
            e.printStackTrace();// Unexpected server response
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    private String extractConvenienceFee(TransactionInfoResponse responseV1) {
        // Returns "0" when the response or its transactionInfo is null; otherwise it returns the
        // fee as sent, which may itself be null.
        return null == responseV1 || null == responseV1.response.transactionInfo ? "0" : responseV1.response.transactionInfo.convenienceFee;
    }

    public boolean hasCallPermission() {
        // Checked against the application context; dialCustomerCare checks again before calling.
        return (androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED);
    }

    private void requestCallPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 290);
    }

    private void dialCustomerCare() {
        // ACTION_CALL places the call directly and needs CALL_PHONE, so the method returns
        // silently without it.
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:0100000000"));
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(callIntent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Loads the fetched options, then shows the fees and pay buttons for option 0 and checks
     * option 0's minimum. It keeps the list on the snapped option and may suggest a better
     * cashback option. primaryInst is the response's own paymentOption and is used only for that
     * suggestion.
     */
    private void applyInstrumentList(ArrayList<PaymentOption> instList, PaymentOption primaryInst) {
        cardSelectTitleText.setVisibility(View.VISIBLE);
        paymentOptionsList.clear();
        paymentOptionsList.addAll(instList);
        payOptionAdapter.setItems(paymentOptionsList, YesNoFlag.Y.name());

        // Option 0 is read without a size check; onCardListResponse calls this only with a
        // non-empty list.
        String convenienceFee = paymentOptionsList.get(0).convenienceFee;
        String customerServiceFee = paymentOptionsList.get(0).customerServiceFee;

        if (!TextUtils.isEmpty(convenienceFee)) {
            AppUtils.setConvenienceFeeText(this, convinienceFeeTextView, convenienceFee, customerServiceFee);
        }


        updatePayButtons();
        String minimumLimitText = paymentOptionsList.get(0).minTransactionAmount;


        if (minimumLimitText != null) {
            checkMinimumValue(minimumLimitText);
        }

        // selectedIndex becomes the first option whose id matches the snapped one. A null id
        // throws, and the catch leaves the index at 0.
        PaymentOption defPO = paymentOptionsList.get(getSnappedIndex());
        int selectedIndex = 0;
        try {
            for (int i = 0; i < instList.size(); i++) {
                if (instList.get(i).customerPaymentOptionId.equalsIgnoreCase(defPO.customerPaymentOptionId)) {
                    selectedIndex = i;
                    break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        paySelectionRecyclerView.smoothScrollToPosition(selectedIndex);
        refreshSelectedInstrument();

        /***************** Best Discount Options ****************/

        try {
            // The suggestion needs primaryInst to be a cashback option with a discount. bestIndex
            // is its position in the list, or 0 if its id is not found.
            boolean pointCashback = AppUtils.isCashbackTxn(BillerSelectWalletActivity.this, primaryInst);
            if (pointCashback) {
                MerchantDiscount md = primaryInst.merchantDiscount;
                if (md != null) {
                    String bsAmount = md.discountAmount;
                    int bestIndex = 0;
                    for (int x = 0; x < instList.size(); x++) {
                        if (instList.get(x).customerPaymentOptionId.equalsIgnoreCase(primaryInst.customerPaymentOptionId)) {
                            bestIndex = x;
                            break;
                        }
                    }

                    String cashBAmount = md.discountAmount;
                    String bankName = primaryInst.optionAlias;
                    String rate = md.discountRate;

                    String cashbackTypeLabel = md.discountValueType;
                    boolean isPercentageValue = OfferValueType.PERCENTAGE.name().equalsIgnoreCase(cashbackTypeLabel);
                    boolean isFlatValue = OfferValueType.FLAT.name().equalsIgnoreCase(cashbackTypeLabel);
                    boolean isFixValue = DiscountType.FIXED.name().equalsIgnoreCase(cashbackTypeLabel);
                    // The label is the rate with a percent sign for PERCENTAGE, the formatted
                    // amount for FLAT or FIXED, and empty otherwise. Example: FLAT with
                    // discountAmount "150" gives the lkr string plus 150.00.
                    if (isPercentageValue) {
                        cashBAmount = rate + "%";
                    } else if (isFlatValue) {
                        cashBAmount = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(cashBAmount), 2, true);
                    } else if (isFixValue) {
                        cashBAmount = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(cashBAmount), 2, true);
                    } else {
                        cashBAmount = "";
                    }

                    String discountTypeName = md.discountTypeName;
                    String title = "";
                    String msg = "";
                    // Title and message are filled only when discountTypeName matches the cashback
                    // string, ignoring case; otherwise the dialog gets empty texts.
                    if (getString(R.string.cashback).toUpperCase().equalsIgnoreCase(discountTypeName)) {
                        title = String.format(getString(R.string.cashback_best_discount_txt1), cashBAmount, bankName);
                        msg = String.format(getString(R.string.cashback_best_discount_txt2), bankName);
                    }

                    for (int k = 0; k < instList.size(); k++) {
                        MerchantDiscount mf = instList.get(k).merchantDiscount;
                        if (mf == null || !bsAmount.equalsIgnoreCase(mf.discountAmount)) break;
                    }

                    // only offer the best discount when it is not the selected option already
                    if (selectedIndex != bestIndex) {
                        // The current option's discount defaults to "0" when it has none, so any
                        // positive best discount beats it. Example: a current "0" and a best "150"
                        // show the dialog; equal amounts do not.
                        String selectedDiscount = "0";
                        if (paymentOptionsList.get(selectedIndex).merchantDiscount != null) {
                            if (paymentOptionsList.get(selectedIndex).merchantDiscount.discountAmount != null) {
                                selectedDiscount = paymentOptionsList.get(selectedIndex).merchantDiscount.discountAmount;
                            }
                        }
                        Logger.log("I", "DiscountPop Instrument discount -" + selectedDiscount);
                        String bestDiscount = primaryInst.merchantDiscount.discountAmount;
                        Logger.log("I", "DiscountPop Best  discount -" + bestDiscount);
                        double dmRate1 = Double.parseDouble(selectedDiscount);
                        double dmRate2 = Double.parseDouble(bestDiscount);
                        if (dmRate2 > dmRate1) {
                            showBestDiscountDialog(title, msg, bestIndex);
                        }
                    }


                } // md not null

            }// is cashback

        } catch (Exception ex) {
            // Parse errors or null ids only skip the suggestion.
            Logger.log("I", "Get best discount Error: " + ex);
        }
        /***************** Best Discount Options ****************/

    }

    @Override
    public String getAppDeviceId() {
        // This and getUserReference both return the registered customer id from AppUtils.
        return AppUtils.getRegCustomerId(this);
    }

    public String getUserReference() {
        return AppUtils.getRegCustomerId(this);
    }

    /**
     * This returns the auth method. getAmountText returns the
     * amount, getPayeeId the payee id, getLogoUrl the payee code and getPayeeTypeId the biller type
     * id.
     */
    @Override
    public String getPinType() {
        return authMethod;
    }

    @Override
    public String getPayeeId() {
        return strPayeeId;
    }

    @Override
    public String getAmountText() {
        // Returns strAmount as stored, which onCreate already stripped of commas.
        return strAmount;
    }

    @Override
    public String getRegisteredFlag() {
        // "NA", in any case, means unregistered and gives N. Any other payee id, null included,
        // gives Y.
        if ("NA".equalsIgnoreCase(strPayeeId)) {
            return "N";
        } else {
            return "Y";
        }
    }



    /**
     * On success with at least one option, the list is applied and the body is kept for the coupon
     * limits. A JSON snapshot is then stored for reloadWallet before the loyalty flag is read for
     * the snapped option. Failures lead to the session timeout, one of two add-option dialogs
     * chosen by response code, or a plain alert.
     */
    @Override
    public void onCardListResponse(CardListResponse instrumentResponse) {
        dismissDialog(); // Hide the waiting dialog
        try {
            String responseStatus = instrumentResponse.response.status;
            String errorMSG = instrumentResponse.response.message;
            String responseCode = instrumentResponse.response.responseCode;

            dismissDialog(); // Hide the waiting dialog
            // handling Error Response
            if ("success".equalsIgnoreCase(responseStatus)) {
                // A success with a null or empty list is treated as having no options, and the
                // user is offered the chance to add one.
                if (instrumentResponse.response.paymentOptions != null && instrumentResponse.response.paymentOptions.size() > 0) {
                    selectedPaymentInstrument = instrumentResponse.response.paymentOption;
                    applyInstrumentList(instrumentResponse.response.paymentOptions, selectedPaymentInstrument);

                    couponInfo = instrumentResponse.response;
                    // Serialized after applyInstrumentList but before any points can be attached,
                    // so the snapshot holds the options as received.
                    wlJsonData = new Gson().toJson(instrumentResponse);
                    loyaltyPointAvailable =  paymentOptionsList.get(getSnappedIndex()).pointAvailable;
                } else {
                    showNoInstrumentDialog(getString(R.string.home_no_card_txt_1), errorMSG);
                }
            } else {
                if (AppUtils.isLoginErrorCode(responseCode)) {//ACCESS_TOKEN_PROBLEM
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else if ("693899".equalsIgnoreCase(responseCode)) {
                    AppUtils.showAddPaymentOptionDialog(this, getString(R.string.no_payment_instruments_title), errorMSG);
                } else if ("6937".equalsIgnoreCase(responseCode)) {
                    AppUtils.showAddPaymentOptionDialog(this, getString(R.string.no_payment_instruments_title), errorMSG);
                } else if ("6938".equalsIgnoreCase(responseCode)) {
                    AppUtils.showAddPaymentOptionDialogAlt(this, getString(R.string.payment_error_msg_no_payment_options), errorMSG);
                } else {
                    showDialog(getString(R.string.alert), errorMSG);
                }
            }

        } catch (Exception e) {
            // Malformed replies, such as a null response body, end in the generic alert.
            dismissDialog(); // Hide the waiting dialog
            // Unexpected server response
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public String getOutletId() {
        // The outlet id, option status, note and payment option id are all reported as null for
        // biller payments from this screen.
        return null;
    }

    @Override
    public String getPaymentOptionStatus() {
        return null;
    }

    public String getNote() {
        return null;
    }

    @Override
    public String getPayeeTypeId() {
        // Biller type id from the intent, also sent with the card-list fetch.
        return saveBillerTypeId;
    }



    @Override
    public Context getContext() {
        return this;
    }

    /**
     * The swipe button shows only when the amount is positive and at least one option is loaded;
     * otherwise the disabled button shows. Example: an amount of "0.00" or an empty list keeps the
     * disabled button.
     */
    void updatePayButtons() {

        String strIntialAmoutn = getAmount();
        if (strIntialAmoutn.length() > 0 && paymentOptionsList.size() > 0) {

            if (Double.parseDouble(strIntialAmoutn) > 0) {
                merchantSwipePayButton.setVisibility(View.VISIBLE);
                payDisableButton.setVisibility(View.GONE);

            } else {
                merchantSwipePayButton.setVisibility(View.GONE);
                payDisableButton.setVisibility(View.VISIBLE);
            }

        } else {
            merchantSwipePayButton.setVisibility(View.GONE);
            payDisableButton.setVisibility(View.VISIBLE);
        }

    }


}
