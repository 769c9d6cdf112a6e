/*
 * Pays a scanned QR code. It reads the QR verification data and an optional static amount from its
 * intent, requests the customer's payable cards and shows them in a horizontally snapping
 * carousel, where the centred card sets the amount, discount, cashback and loyalty summary. A
 * voucher, coupon or loyalty redemption chosen in SelectCouponVoucherActivity returns through
 * onActivityResult and is written into the options' MerchantDiscount; clearing it rebuilds the
 * options from the JSON snapshot kept in walletResponseJson. Dragging the swipe button slides a
 * four-digit PIN pad in, and a fourth digit or a successful biometric result calls payOtc.
 * onPayOtcResponse opens a result screen under request 311, and a 311 result without a discount
 * type finishes this screen too.
 */
package com.syrovex.digital.payApp.ui.activity.qrPayment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.merchant.Merchant;
import com.syrovex.digital.payApp.api.merchant.MerchantDiscount;
import com.syrovex.digital.payApp.api.wallet.CardListResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOption;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionResponse;
import com.syrovex.digital.payApp.api.coupon.PayableCoupon;
import com.syrovex.digital.payApp.voucher.model.CustomerDiscountVoucher;
import com.syrovex.digital.payApp.voucher.model.CustomerInfoResponse;
import com.syrovex.digital.payApp.voucher.model.MerchantDiscountResponse;
import com.syrovex.digital.payApp.voucher.model.MerchantListResponse;
import com.syrovex.digital.payApp.voucher.model.VoucherListResponse;
import com.syrovex.digital.payApp.voucher.model.VoucherTransactionResponse;
import com.syrovex.digital.payApp.model.payment.PaymentResponse;
import com.syrovex.digital.payApp.model.payment.QrCodeVerificationData;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.StateCallback;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.common.framework.btn.MySwipeButton;
import com.syrovex.digital.payApp.common.framework.btn.SwipeListener;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.AuthMethod;
import com.syrovex.digital.payApp.util.AuthResult;
import com.syrovex.digital.payApp.util.ActivityType;
import com.syrovex.digital.payApp.util.DiscountType;
import com.syrovex.digital.payApp.util.OfferValueType;
import com.syrovex.digital.payApp.util.PaymentOptionAction;
import com.syrovex.digital.payApp.util.QrType;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.YesNoFlag;
import com.syrovex.digital.payApp.binding.PaymentAmountBinding;
import com.syrovex.digital.payApp.request.DiscountPayService;
import com.syrovex.digital.payApp.request.MerchantRequester;
import com.syrovex.digital.payApp.request.MobileNumberPresenter;
import com.syrovex.digital.payApp.app.listener.AmountProvider;
import com.syrovex.digital.payApp.app.listener.ListView;
import com.syrovex.digital.payApp.app.listener.PinEntryListener;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.biometric.BiometricAuthActivity;
import com.syrovex.digital.payApp.ui.activity.dealsCoupons.redeemCoupon.SelectCouponVoucherActivity;
import com.syrovex.digital.payApp.ui.activity.paymentOption.AddPaymentOptionActivity;
import com.syrovex.digital.payApp.ui.adapter.PayOptionAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Several of the interface overrides near the end have empty bodies, so calls such as onSelected,
 * showVoucherRecords or onClaimCouponResponse have no effect on this screen.
 */
public class QrPaySelectWalletActivity extends BaseActivity implements AmountProvider, SensitiveParams, ViewEventListener, PinEntryListener, ListView {
    /**
     * Prefix handed to MerchantRequester and DiscountPayService when they are built in onCreate,
     * and logged again in onActivityResult.
     */
    private final String logTag = this.getClass().getSimpleName() + ": ";
    private PaymentAmountBinding binding;
    private View fullScreenOverlay;
    private ImageButton navCloseButton, navBackButton;
    private RecyclerView walletRecyclerView;
    private ImageView vendorLogo;
    private TextView vendorNameText;
    private ConstraintLayout paymentDynamicLayout;
    private TextView amountText, originalAmountText, discountText;
    private ImageView pinDot1, pinDot2, pinDot3, pinDot4;
    private TextView pinTitleText;
    private RelativeLayout pinDragLayout;
    private TextInputLayout refInputLayout;
    private EditText refEditText;
    private TextView merchantRefText;
    private TextView loyaltyPointsText, cashbackAmountText;
    /**
     * Holds zero to four keypad digits; appendPinDigit sends it with payOtc once it reaches four.
     * After a successful biometric check it holds the token from AppUtils.getBaToken instead.
     * clearPinDots empties it.
     */
    private String enteredPin = "";
    private MerchantRequester merchantRequester;
    /**
     * The same list object is given to the adapter through replaceItems. Voucher, coupon and
     * loyalty selection change its PaymentOption items in place, so the server's values come back
     * only when reloadWalletOptions parses walletResponseJson again.
     */
    private ArrayList<PaymentOption> walletOptions = new ArrayList();
    private PayOptionAdapter payOptionAdapter;
    /**
     * Gson copy of the whole card list response, written in onCardListResponse before any discount
     * is applied to the options. Because it is a separate copy, parsing it restores the options as
     * the server sent them. While it is null, reloadWalletOptions does nothing.
     */
    private String walletResponseJson;
    /**
     * Parsed in reloadWalletOptions to refill customerVouchers. Gson returns null for a null
     * string, and the null check there then skips the refill.
     */
    private String voucherListJson;
    private LinearLayoutManager layoutManager;
    private String qrVerificationDataStr;
    private QrCodeVerificationData qrData;
    private String paymentOptionStr;
    /**
     * Card the caller passed in as int_payment_option. showWalletOptions scrolls to the option
     * with the same customerPaymentOptionId; when it is null, the lookup throws, the exception is
     * caught, and position 0 is used.
     */
    private PaymentOption defaultPaymentOption;
    private DiscountPayService discountPayService;
    private PagerSnapHelper snapHelper;
    private String merchantImageUrl, staticAmount;
    /**
     * Discount of the currently snapped option, set in each refreshPaymentSummary call.
     * getMerchantDiscountId and getOfferId read their id from it.
     */
    private MerchantDiscount selectedDiscount;
    private ArrayList<CustomerDiscountVoucher> customerVouchers = new ArrayList();
    private PaymentOption bestPaymentOption;
    /**
     * At most one of these is non-null. Each voucher, coupon or loyalty selection sets the other
     * one to null, and reloadWalletOptions and resetDiscountSelection null both.
     */
    private String selectedVoucherCode, selectedCouponId;
    /**
     * Display width in pixels. A PIN pad placed at x = -screenWidth sits just off the left edge,
     * and the swipe maths measures the slide against this width.
     */
    private float screenWidth;
    /**
     * Lets the swipe listener move the PIN pad and trigger the full-swipe step only once per
     * gesture. It is set false at 100 % progress and set true again only by hideMoveOverlay.
     */
    private boolean swipeEnabled = true;
    /**
     * The defaults are overwritten in onCreate by the int_is_lanka_qr and int_is_lanka_qr_type
     * extras; getStringExtra returns null when an extra is absent. getMerchantType returns
     * lankaQrType.
     */
    private String appliedDiscountType, isLankaQr = YesNoFlag.N.toString(), lankaQrType = "NA";
    private String qrReference;
    private boolean customerRefEnabled = false;
    /**
     * Reported through getPinType. It becomes BIOMETRIC_ID only after a successful result under
     * request 23, and goes back to PIN on a failed biometric result, on a 512 PIN result and on
     * response code 6128.
     */
    private String authMethod = AuthMethod.PIN.name();
    private CardListResponse.CardListResponseBody walletResponseBody;
    /**
     * Copied from the QR data in bindViews and forced false for an AUM QR. They are passed to
     * AppUtils.bindVoucherRedeemText when the summary shows no applied discount.
     */
    private boolean voucherAvailable, couponAvailable;
    private MySwipeButton swipeButton;
    private Button swipeEnabledButton, swipeDisabledButton, clearVoucherButton;
    private TextView cardSelectTitle, voucherText;
    private ConstraintLayout voucherLayout;
    private LinearLayout payIdLayout;
    private TextView refNameText;
    /**
     * Final payable amount and selected points, both taken as strings from the loyalty result of
     * SelectCouponVoucherActivity. resetDiscountSelection nulls them. getPointAmount parses the
     * points and refreshPaymentSummary parses the final amount.
     */
    private String loyaltyFinalAmount;
    private String loyaltyPointsSelected;
    private boolean loyaltyAvailable = false, isAumQr = false;
    /**
     * Cashback amount passed to the success screen as inten_cashback_amount. refreshPaymentSummary
     * resets it to an empty string and fills it only while a cashback card is snapped.
     */
    private String cashbackValue;
    private boolean cashbackEligible = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PaymentAmountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        screenWidth = getResources().getDisplayMetrics().widthPixels;

        qrVerificationDataStr = getIntent().getStringExtra("int_qr_verification_data");
        // Every later step dereferences qrData without a null check, so the
        // int_qr_verification_data extra has to hold valid JSON; Gson returns null for a null
        // string.
        qrData = (QrCodeVerificationData) new Gson().fromJson(qrVerificationDataStr, QrCodeVerificationData.class);
        paymentOptionStr = getIntent().getStringExtra("int_payment_option");
        staticAmount = getIntent().getStringExtra("int_payment_static_amount");
        isLankaQr = getIntent().getStringExtra("int_is_lanka_qr");
        lankaQrType = getIntent().getStringExtra("int_is_lanka_qr_type");


        if (paymentOptionStr != null)
            defaultPaymentOption = (PaymentOption) new Gson().fromJson(paymentOptionStr, PaymentOption.class);
        Logger.log("I", "qrCodeVerificationDataStr: " + qrVerificationDataStr);
        Logger.log("I", "paymentOptionStr         : " + paymentOptionStr);
        Logger.log("I", "staticAmount             : " + staticAmount);
        this.merchantRequester = new MerchantRequester(this, this.logTag);
        this.discountPayService = new DiscountPayService(this, this.logTag);
        new MobileNumberPresenter(this, this.logTag);

        // The QR type decides where the reference comes from. OtcStatic reads it from the
        // static_qr_ref extra and never asks the customer for one. Dynamic takes it from the QR
        // data and lets cusGeneratedRefEnabled turn on typed entry. For any other type the
        // reference stays null.
        if (QrType.OtcStatic.name().equalsIgnoreCase(qrData.qrType)) {
            qrReference = getIntent().getStringExtra("static_qr_ref");
            customerRefEnabled = false;
        } else if (QrType.Dynamic.name().equalsIgnoreCase(qrData.qrType)) {
            qrReference = qrData.reference;
            customerRefEnabled = qrData.cusGeneratedRefEnabled;
        }
        Logger.log("I", "QrReferance referance "+ qrReference);
        Logger.log("I", "QrReferance cusGeneratedRefEnabled "+ customerRefEnabled);
        bindViews();
    }


    private void bindViews() {
        fullScreenOverlay = binding.viewFullScreenGray;
        navCloseButton = binding.imgBtnNavCloseM;
        navBackButton = binding.imgBtnNavBack;
        walletRecyclerView = binding.recyclerViewCreditCard;
        vendorLogo = binding.imgVendorLogo;
        vendorNameText = binding.tvVendorName;
        paymentDynamicLayout = binding.conLayPaymentDynamic;
        amountText = binding.textTvAmt;
        originalAmountText = binding.tvOriginalAmt;
        discountText = binding.tvDiscount;
        swipeEnabledButton = binding.swipeBtnEnable;
        swipeDisabledButton = binding.swipeBtnDisable;
        swipeButton = binding.swipeBtn;
        cardSelectTitle = binding.tvCardSelectTitle;
        voucherLayout = binding.conLayVoucher;
        voucherText = binding.etSelectVoucher;
        payIdLayout = binding.linLayPayId;
        refNameText = binding.txtRefName;
        clearVoucherButton = binding.btnClearVoucher;
        pinDot1 = binding.pinpad.pinDot1;
        pinDot2 = binding.pinpad.pinDot2;
        pinDot3 = binding.pinpad.pinDot3;
        pinDot4 = binding.pinpad.pinDot4;
        pinTitleText = binding.pinpad.titleText;
        pinDragLayout = binding.relDrag;
        refInputLayout = binding.textInputRef;
        refEditText = binding.etRef;
        merchantRefText = binding.tvAdminOrMerchantRef;
        loyaltyPointsText = binding.tvLoyaltyPoints;
        cashbackAmountText = binding.tvCashbackAmt;
        // The listeners, including the reference TextWatcher, are attached before the customer
        // reference is prefilled further down, so that setText already runs sanitizeReferenceInput
        // and updatePayButtonState.
        setupKeypadListeners();

        // The PIN pad starts hidden and parked one screen width to the left. The swipe listener
        // slides it in from there and hideMoveOverlay returns it to the same place.
        pinDragLayout.setVisibility(View.GONE);
        pinDragLayout.setX(-screenWidth);
        clearPinDots();
        // The swipe stays replaced by the disabled button until updatePayButtonState, called from
        // showWalletOptions or from a reference edit, finds a positive amount, at least one option
        // and any required reference.
        ButtonStyles.styleButtonDisabled(swipeDisabledButton, this);
        swipeDisabledButton.setVisibility(View.VISIBLE);
        swipeEnabledButton.setVisibility(View.GONE);
        swipeButton.setVisibility(View.GONE);
        // A static amount means the amount was entered on an earlier screen, so a back arrow is
        // shown that finishes directly. Otherwise the close button is shown, and it asks for
        // confirmation through confirmExit.
        if (staticAmount != null) {
            navCloseButton.setVisibility(View.GONE);
            navBackButton.setVisibility(View.VISIBLE);

        } else {
            navCloseButton.setVisibility(View.VISIBLE);
            navBackButton.setVisibility(View.GONE);
        }
        // The carousel and adapter have to exist before fetchPayableCards runs at the end of this
        // method, because showWalletOptions hands the loaded options to payOptionAdapter.
        setupWalletList();
        paymentDynamicLayout.setVisibility(View.GONE);
        vendorNameText.setText("");
        cardSelectTitle.setVisibility(View.INVISIBLE);
        paymentDynamicLayout.setVisibility(View.VISIBLE);
        voucherLayout.setVisibility(View.GONE);
        clearVoucherButton.setVisibility(View.GONE);
        // getAmount has to return text that Double.parseDouble accepts; many lines in this class
        // parse it without a guard.
        amountText.setText(getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(getAmount()), 2, true));
        originalAmountText.setPaintFlags(originalAmountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        originalAmountText.setText("");
        discountText.setText("");
        discountText.setVisibility(View.INVISIBLE);
        if (QrType.OtcStatic.name().equalsIgnoreCase(qrData.qrType)) {
        } else if (QrType.Dynamic.name().equalsIgnoreCase(qrData.qrType)) {
        }
        String merchantName = qrData.merchantName;
        if (merchantName != null) vendorNameText.setText(merchantName);
        Merchant merchant = new Merchant();
        merchant.uuid = qrData.merchantUuid;
        merchant.logo = qrData.merchantLogo;

        // Logo choice: an AUM QR uses a bundled drawable, a QR flagged Y for Lanka QR uses a raw
        // resource, and anything else loads the URL built from the merchant uuid and logo.
        // merchantImageUrl is set only in that last case and is passed to the result screens.
        isAumQr = qrData.aumMerchantQrCode;
        if (!isAumQr) {
            if (isLankaQr.equalsIgnoreCase(YesNoFlag.Y.toString())) {
                RequestCreator request = Picasso.with(this).load(R.raw.lanka_qr_white_smal);
                request.error(R.drawable.ic_merchant_default);
                request.into(vendorLogo);
            } else {
                merchantImageUrl = AppUtils.getMerchantImageUrl(merchant);
                RequestCreator request = Picasso.with(this).load(merchantImageUrl);
                request.error(R.drawable.ic_merchant_default);
                request.into(vendorLogo);
            }
        } else {
            // AUM logo
            RequestCreator request = Picasso.with(this).load(R.drawable.ic_aum_detail_logo);
            request.error(R.drawable.ic_merchant_default);
            request.into(vendorLogo);
        }

        // Slides the PIN pad in while the swipe button is dragged
        swipeButton.setOnActiveListener(new SwipeListener() {
            @Override
            public void onActive(float moveX, float initialMoveX, float moveBtnWidth) {
                float fullWidth = swipeButton.getWidth();
                if (swipeEnabled) {
                    float progress;
                    // progressColor counts the handle width and progress does not. With fullWidth
                    // 900, moveBtnWidth 100 and moveX 450, progressColor is (550 / 900) * 100 ≈
                    // 61.1 and progress is 50.
                    float progressColor = ((moveX + moveBtnWidth) / fullWidth) * 100;
                    if (progressColor > 100) {
                        progressColor = 100;
                    }
                    progress = (moveX / fullWidth) * 100;
                    if (progress > 100) {
                        progress = 100;
                    }
                    // This reduces to progressColor / 100, so the pad is already partly opaque at
                    // the start of the drag; in the example above it is about 0.61.
                    float alph = 1 - (1 - (progressColor / 100));
                    float x = (screenWidth / 100) * progress;
                    // The pad moves a third faster than x and is clamped at 0, so it is fully on
                    // screen from 75 % progress. With screenWidth 1080 and progress 50, x is 540
                    // and pin is -1080 + 540 + 180 = -360. At 75 %, -1080 + 810 + 270 = 0.
                    float pin = (-screenWidth + x + (x / 3));
                    if (pin > 0) {
                        pin = 0;
                    }
                    // The gray overlay stays clear for the first 10 % of the drag, then follows
                    // half the pad's alpha; with alph 0.61 that gives 0.305.
                    if (progress <= 10)
                        fullScreenOverlay.setAlpha(0f);
                    else
                        fullScreenOverlay.setAlpha(alph / 2);
                    pinDragLayout.setVisibility(View.VISIBLE);
                    pinDragLayout.setAlpha(alph);
                    pinDragLayout.setX(pin);
                    Logger.log("I", "moveBtnWidth " + moveBtnWidth + " | fullWidth " + fullWidth + " | Move x--> " + moveX + " | progress " + progress + " | progressColor " + progressColor + " | alp " + alph + " | pin " + pin + " | x " + x);
                    // Clearing swipeEnabled first makes sure the biometric screen is started only
                    // once even if more drag events arrive. Its answer returns to onActivityResult
                    // under request code 23.
                    if (progress == 100) {
                        swipeEnabled = false;
                        Logger.log("I", "BioMetric Authentication check Enabled for Payment");
                        if (AppUtils.isBaPayEnabled(QrPaySelectWalletActivity.this)) {
                            Intent intent = new Intent(QrPaySelectWalletActivity.this, BiometricAuthActivity.class);
                            intent.putExtra("in_ba_type", ActivityType.PAYMENT.toString());
                            startActivityForResult(intent, 23);
                        }
                    }
                }
            }

            @Override
            public void onInactive() {
            }
        });

        // A merchant reference is written to refNameText and the pay id row is made invisible.
        String merchantRef = qrData.merchantRef;
        if (merchantRef != null && merchantRef.length() > 0) {
            refNameText.setText(qrData.merchantRef);
            payIdLayout.setVisibility(View.INVISIBLE);
        }

        // With customer references on, the editable field is shown and prefilled with the merchant
        // name. The TextWatcher then strips it and updates the pay button. Otherwise a non-empty
        // QR reference is only displayed.
        if (customerRefEnabled) {
            refEditText.setText(merchantName);
            showReferenceInput();
        } else if (qrReference != null && qrReference.length() > 0) {
            merchantRefText.setText(qrReference);
            showReferenceDisplay();
        }

        voucherAvailable = qrData.sellableVoucherAvailable;
        couponAvailable = qrData.discountCouponAvailable;
        if (isAumQr) {
            voucherAvailable = false;
            couponAvailable = false;
        }
        // The carousel fills only after the card list response arrives in onCardListResponse.
        merchantRequester.fetchPayableCards();
    }

    private void showReferenceInput() {
        refInputLayout.setVisibility(View.VISIBLE);
        merchantRefText.setVisibility(View.GONE);
    }

    private void showReferenceDisplay() {
        refInputLayout.setVisibility(View.GONE);
        merchantRefText.setVisibility(View.VISIBLE);
    }

    private void setupKeypadListeners() {
        // Each digit key sends its own label text, so the value appended to the PIN is whatever
        // text the button shows.
        binding.pinpad.digitButton0.setOnClickListener(v -> {
            String digit = binding.pinpad.digitButton0.getText().toString();
            appendPinDigit(digit);
        });

        binding.pinpad.digitButton1.setOnClickListener(v -> {
            String digit = binding.pinpad.digitButton1.getText().toString();
            appendPinDigit(digit);
        });

        binding.pinpad.digitButton2.setOnClickListener(v -> {
            String digit = binding.pinpad.digitButton2.getText().toString();
            appendPinDigit(digit);
        });

        binding.pinpad.digitButton3.setOnClickListener(v -> {
            String digit = binding.pinpad.digitButton3.getText().toString();
            appendPinDigit(digit);
        });

        binding.pinpad.digitButton4.setOnClickListener(v -> {
            String digit = binding.pinpad.digitButton4.getText().toString();
            appendPinDigit(digit);
        });

        binding.pinpad.digitButton5.setOnClickListener(v -> {
            String digit = binding.pinpad.digitButton5.getText().toString();
            appendPinDigit(digit);
        });

        binding.pinpad.digitButton6.setOnClickListener(v -> {
            String digit = binding.pinpad.digitButton6.getText().toString();
            appendPinDigit(digit);
        });

        binding.pinpad.digitButton7.setOnClickListener(v -> {
            String digit = binding.pinpad.digitButton7.getText().toString();
            appendPinDigit(digit);
        });

        binding.pinpad.digitButton8.setOnClickListener(v -> {
            String digit = binding.pinpad.digitButton8.getText().toString();
            appendPinDigit(digit);
        });

        binding.pinpad.digitButton9.setOnClickListener(v -> {
            String digit = binding.pinpad.digitButton9.getText().toString();
            appendPinDigit(digit);
        });

        binding.pinpad.deleteButton.setOnClickListener(v -> {
            deletePinDigit();
        });

        // The close key asks for confirmation. Choosing the first button only hides the pad and
        // re-arms the swipe; the entered digits are kept.
        binding.pinpad.closeButton.setOnClickListener(v -> {
            showCancelConfirmation();
        });

        binding.pinpad.clearButton.setOnClickListener(v -> {
            clearPinDots();
        });

        binding.btnSelectVoucher.setOnClickListener(v -> {
            openVoucherSelection();
        });

        // This binding is replaced by applyLoyaltyRedemption with one that calls
        // resetDiscountSelection, and that replacement stays for the rest of the activity.
        binding.btnClearVoucher.setOnClickListener(v -> {
            reloadWalletOptions();
        });

        // The back arrow finishes without a result and without notifyCustomerCancel, unlike the
        // close button when no static amount was given.
        binding.imgBtnNavBack.setOnClickListener(v -> finish());

        binding.imgBtnNavCloseM.setOnClickListener(v -> confirmExit());

        // Only afterTextChanged acts. Each edit passes the text to sanitizeReferenceInput, which
        // also re-evaluates the pay button.
        binding.etRef.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                sanitizeReferenceInput(s.toString());
            }
        });

    }

    /**
     * Redraws the amount area from the option at the snapped position. walletOptions must be
     * non-empty because the snapped index falls back to 0 and is read straight away. The branches
     * are, in order: no discount, cashback, coupon, voucher, loyalty with points available, and
     * otherwise a discount with no selection.
     */
    private void refreshPaymentSummary() {
        int snappedPos = getSnappedPosition();
        PaymentOption paymentOption = walletOptions.get(snappedPos);
        selectedDiscount = paymentOption.merchantDiscount;
        // The cashback fields are cleared first, so cashbackValue stays empty for the success
        // screen once the customer swipes from a cashback card to one without cashback.
        cashbackValue = "";
        String paidAmount = "";
        String discountAmount = "";
        cashbackAmountText.setText("");
        cashbackAmountText.setVisibility(View.GONE);
        loyaltyPointsText.setVisibility(View.GONE);
        // With a discount, the struck-through original amount and the payable amount are shown
        // together. The label depends on the value type: a PERCENTAGE value "10" gives "-10%",
        // while FLAT and FIXED show the formatted discount amount after the lkr label.
        if (selectedDiscount != null) {
            paidAmount = selectedDiscount.payableAmount;
            discountAmount = selectedDiscount.discountAmount;
            String discountValue = selectedDiscount.discountValue;
            String discountType = selectedDiscount.discountValueType;
            double originalAmount = Double.parseDouble(getAmount());
            amountText.setText(getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(paidAmount), 2, true));
            originalAmountText.setText(getString(R.string.lkr) + " " + AppUtils.formatAmount(originalAmount, 2, true));
            originalAmountText.setPaintFlags(originalAmountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            originalAmountText.setVisibility(View.VISIBLE);
            String benefitTxt = "";
            if (OfferValueType.PERCENTAGE.name().equalsIgnoreCase(discountType)) {
                benefitTxt = "-" + discountValue + "%";
            } else if (OfferValueType.FLAT.name().equalsIgnoreCase(discountType)) {
                benefitTxt = "-" + getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(discountAmount), 2, true);
            } else if (DiscountType.FIXED.name().equalsIgnoreCase(discountType)) {
                benefitTxt = "-" + getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(discountAmount), 2, true);
            }
            discountText.setText(benefitTxt);
            discountText.setVisibility(View.VISIBLE);
            // Cashback options keep the full original amount as the payable figure and hide the
            // voucher row. The discount amount is shown as cashback instead of being subtracted.
            if (isCashbackEligible()) {
                voucherLayout.setVisibility(View.GONE);
                originalAmountText.setVisibility(View.GONE);
                discountText.setVisibility(View.GONE);
                loyaltyPointsText.setVisibility(View.GONE);
                amountText.setText(getString(R.string.lkr) + " " + AppUtils.formatAmount(originalAmount, 2, true));

                // cashback amount
                String cashbackAmount = AppUtils.formatAmount(Double.parseDouble(discountAmount), 2, true);
                String cashbackText = String.format(getString(R.string.cashback_amount_text), cashbackAmount);
                cashbackAmountText.setText(cashbackText);
                cashbackAmountText.setVisibility(View.VISIBLE);
                // Store separate cashback amount for success screen
                cashbackValue = discountAmount;
            } else {
                // A coupon or voucher shows its title in the voucher row together with the clear
                // button. In this class loyaltyApplied is set only by applyLoyaltyRedemption,
                // which runs after loyaltyFinalAmount has been read from the result, so that
                // amount is present when the loyalty branch parses it.
                if (selectedDiscount.couponApplied) {
                    AppUtils.showErrorMessage(selectedDiscount.couponText, voucherText, clearVoucherButton, voucherLayout);
                } else if (selectedDiscount.voucherApplied) {
                    AppUtils.showErrorMessage(selectedDiscount.voucherText, voucherText, clearVoucherButton, voucherLayout);
                } else if (selectedDiscount.loyaltyApplied && paymentOption.pointAvailable) {
                    // Loyalty points
                    String redeemValue = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(loyaltyFinalAmount), 2, true);
                    String discountValueStr = String.format(getString(R.string.redeem_points), selectedDiscount.discountAmount);
                    amountText.setText(redeemValue);
                    AppUtils.showErrorMessage(discountValueStr, voucherText, clearVoucherButton, voucherLayout);
                    loyaltyPointsText.setText(discountValueStr);
                    loyaltyPointsText.setVisibility(View.VISIBLE);
                } else {
                    // A discount with no voucher, coupon or loyalty selection falls back to the
                    // generic redeem prompt. Its contents depend on the coupon, voucher, loyalty
                    // and cashback eligibility flags.
                    AppUtils.bindVoucherRedeemText(
                            couponAvailable, voucherAvailable, this.loyaltyAvailable, voucherText, voucherLayout, this, this.cashbackEligible);
                    clearVoucherButton.setVisibility(View.GONE);
                }
            }
        } else {
            // Without a discount the payable amount is the original one and the discount label is
            // hidden but keeps its space (INVISIBLE, not GONE).
            amountText.setText(getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(getAmount()), 2, true));
            originalAmountText.setText("");
            discountText.setText("");
            discountText.setVisibility(View.INVISIBLE);
            AppUtils.bindVoucherRedeemText(
                    couponAvailable, voucherAvailable, this.loyaltyAvailable, voucherText, voucherLayout, this, this.cashbackEligible);
            clearVoucherButton.setVisibility(View.GONE);
        }
    }

    private void setupWalletList() {
        // The horizontal layout manager and PagerSnapHelper leave one card centred at a time, and
        // getSnappedPosition reads that card back through both of them.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        layoutManager.setStackFromEnd(false);
        walletRecyclerView.setLayoutManager(layoutManager);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(walletRecyclerView);
        payOptionAdapter = new PayOptionAdapter(this, this, true, false, true);
        payOptionAdapter.setLayoutManager(layoutManager);
        payOptionAdapter.attachScrollListener(walletRecyclerView);
        walletRecyclerView.scrollToPosition(0);

        walletRecyclerView.setVerticalScrollBarEnabled(false);
        walletRecyclerView.setHorizontalScrollBarEnabled(false);

        walletRecyclerView.setAdapter(payOptionAdapter);
        payOptionAdapter.replaceItems(walletOptions, false);

        // Only the idle state is handled, so dragging and settling states leave the summary
        // unchanged until the carousel stops.
        walletRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Logger.log("I", "State " + newState);
                // The summary follows the snapped option
                // only once scrolling settles. The eligibility flags are refreshed first because
                // the summary passes them to bindVoucherRedeemText.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        getSnappedPosition();
                        loyaltyAvailable = isLoyaltyEligible();
                        cashbackEligible = isCashbackEligible();
                        refreshPaymentSummary();
                        break;
                }
            }
        });
    }

    /**
     * Returns the adapter position of the view PagerSnapHelper would centre. It returns 0 when no
     * view is laid out yet, or when the position is not below the list size, for example while the
     * list is empty.
     */
    private int getSnappedPosition() {
        int position = 0;
        View centerView = snapHelper.findSnapView(layoutManager);
        if (centerView != null) {
            position = layoutManager.getPosition(centerView);
            Logger.log("I", "Snapped Item Position " + position);
        }
        if (walletOptions.size() > position)
            return position;
        else
            return 0;
    }

    /**
     * Any exception, such as reading position 0 of an empty list, is logged and treated as not
     * eligible. canProceedWithWallet returns the same answer.
     */
    private boolean isCashbackEligible() {
        try {
            PaymentOption paymentOption = walletOptions.get(getSnappedPosition());
            if (AppUtils.isCashbackTxn(this, paymentOption))
                return true;
            else
                return false;
        } catch (Exception e) {
            Logger.log("I", "Error: " + e.getMessage());
            return false;
        }
    }

    /**
     * Loyalty eligibility is the snapped option's pointAvailable flag, and false when the list
     * cannot be read.
     */
    private boolean isLoyaltyEligible() {
        try {
            PaymentOption paymentOption = walletOptions.get(getSnappedPosition());
            return paymentOption.pointAvailable;

        } catch (Exception e) {
            Logger.log("I", "Error: " + e.getMessage());
            return false;
        }
    }

    /**
     * Undoes everything the swipe listener changed. The pad is hidden and moved back off-screen,
     * the overlay is made clear, and swipeEnabled is reset so the next drag works again.
     */
    private void hideMoveOverlay() {
        pinDragLayout.setVisibility(View.GONE);
        pinDragLayout.setX(-screenWidth);
        swipeEnabled = true;
        fullScreenOverlay.setAlpha(0f);
    }

    /**
     * Empties the PIN as well as the four dots, so it runs after a rejected PIN as well as from
     * the clear key.
     */
    private void clearPinDots() {
        enteredPin = "";
        pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
    }

    private void showAlertMessage(String msg) {
        DialogFactory.showPinIncorrectDialog(this, msg, (buttonIndex, b) -> {
        });
    }

    /**
     * With a static amount the screen just finishes. Otherwise the first button of the
     * confirmation dialog sends the customer-cancel update for a dynamic QR, then finishes with
     * the close result that asks the caller to return home.
     */
    private void confirmExit() {
        if (staticAmount != null) {
            finish();
        } else {
            DialogFactory.showExitConfirmation(this, new IntBooleanListener() {
                @Override
                public void onValueChanged(int buttonIndex, boolean b) {
                    if (buttonIndex == 0) {
                        notifyCustomerCancel();
                        finishWithCloseResult();
                    }
                }
            });
        }
    }

    /**
     * Digits after the fourth are ignored. The dot matching the new length is filled, and the
     * fourth digit sends the PIN with payOtc at once. The PIN stays at four digits until
     * clearPinDots runs, so more taps do not resend it.
     */
    private void appendPinDigit(String digit) {
        if (4 > enteredPin.length()) {
            enteredPin = enteredPin + digit;
            int l = enteredPin.length();
            if (1 == l)
                pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            if (2 == l)
                pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            if (3 == l)
                pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            if (4 == l) {
                pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
                discountPayService.payOtc(enteredPin);
            }
        }
    }

    /**
     * Removes the last digit and blanks the dot matching the length before deletion; for example
     * "123" becomes "12" and dot three is emptied. Nothing happens on an empty PIN.
     */
    private void deletePinDigit() {
        int l = enteredPin.length();
        if (enteredPin.length() != 0) {
            if (1 == l) {
                pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                enteredPin = "";
            }
            if (2 == l) {
                pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                StringBuilder stringBuilder = new StringBuilder(enteredPin);
                stringBuilder.setLength(stringBuilder.length() - 1);
                enteredPin = stringBuilder.toString();
            }
            if (3 == l) {
                pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                StringBuilder stringBuilder = new StringBuilder(enteredPin);
                stringBuilder.setLength(stringBuilder.length() - 1);
                enteredPin = stringBuilder.toString();
            }
            if (4 == l) {
                pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                StringBuilder stringBuilder = new StringBuilder(enteredPin);
                stringBuilder.setLength(stringBuilder.length() - 1);
                enteredPin = stringBuilder.toString();
            }
        }
    }

    private void showContactSupportDialog(String msg) {
        DialogFactory.showAccountBlockedDialog(this, msg, (buttonIndex, b) -> onCallPermissionDialogResult(buttonIndex, b));
    }

    /**
     * The dialog's buttons are handled by handleAddPaymentOptionResult. context must be an
     * Activity, because that handler casts it to start and finish.
     */
    public void showNoPaymentInstrumentDialog(Context context, String title, String msg) {
        String buttonLabel = context.getString(R.string.btn_ok);
        DialogFactory.showNoPaymentMethodCustom(context, title, msg, buttonLabel, (buttonIndex, b) -> {
            handleAddPaymentOptionResult(context, buttonIndex, b);
        });
    }

    /**
     * Both handled buttons send the customer-cancel update first. Button 0 opens
     * AddPaymentOptionActivity with a clear-top, new-task intent and finishes this screen; button
     * 1 only finishes. Other indices do nothing.
     */
    private void handleAddPaymentOptionResult(Context context, int buttonIndex, boolean b) {
        if (buttonIndex == 0) {
            notifyCustomerCancel();
            Intent intent = new Intent(context, AddPaymentOptionActivity.class);
            intent.putExtra("biller_add_payment_option", "Y");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            ((Activity) context).startActivityForResult(intent, 311);
            ((Activity) context).finish();
        }
        if (buttonIndex == 1) {
            notifyCustomerCancel();
            Logger.log("I", "NOCLICKED");
            ((Activity) context).finish();
        }
    }

    /**
     * Confirmation from the PIN pad's close key. Only the first button acts, and it just slides
     * the pad away.
     */
    private void showCancelConfirmation() {
        DialogFactory.showExitConfirmation(this, new IntBooleanListener() {
            @Override
            public void onValueChanged(int buttonIndex, boolean b) {
                if (buttonIndex == 0) {
                    hideMoveOverlay();
                }
            }
        });
    }

    /**
     * Only a dynamic QR that carries voucherDetail sends a cancel through DiscountPayService;
     * static QRs and those without voucherDetail send nothing.
     */
    private void notifyCustomerCancel() {
        if (QrType.Dynamic.name().equalsIgnoreCase(qrData.qrType)) {
            String voucherDetail = qrData.voucherDetail;
            if (voucherDetail != null) {
                Logger.log("I", "Update State - CUSTOMER_CANCEL");
                discountPayService.cancelPayment(voucherDetail);
            }
        }
    }

    /**
     * Loads the server's options, scrolls to the caller's default card, draws the summary, and may
     * offer a better-discount card. It finishes with the convenience fee and the pay button state.
     */
    private void showWalletOptions(ArrayList<PaymentOption> paymentOptions, PaymentOption paymentOption) {
        int defCardPosition = 0;
        cardSelectTitle.setVisibility(View.VISIBLE);
        walletOptions.clear();
        walletOptions.addAll(paymentOptions);
        payOptionAdapter.replaceItems(walletOptions, false);
        // Matching is by customerPaymentOptionId, ignoring case, and the first match wins. With no
        // match, or a null defaultPaymentOption whose exception is caught, the carousel stays on
        // position 0.
        try {
            for (int i = 0; i < paymentOptions.size(); i++) {
                PaymentOption option = paymentOptions.get(i);
                if (option.customerPaymentOptionId.equalsIgnoreCase(defaultPaymentOption.customerPaymentOptionId)) {
                    defCardPosition = i;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The scroll is animated, so the summary drawn next may still describe the card that was
        // centred before. The idle callback in setupWalletList redraws it once the scroll settles.
        walletRecyclerView.smoothScrollToPosition(defCardPosition);
        refreshPaymentSummary();
        // paymentOption is the best option named by the server. A prompt appears only when it sits
        // at another position than the default card and its discount amount is strictly larger.
        // For example, a default discount of "50" against a best discount of "100" at position 2
        // shows the dialog. A default without a discount counts as "0".
        if (paymentOption != null) {
            try {
                MerchantDiscount merchantDiscount = paymentOption.merchantDiscount;
                if (merchantDiscount != null) {
                    String savedOffer = merchantDiscount.discountAmount;
                    int bestCardPosition = 0;
                    for (int i = 0; i < paymentOptions.size(); i++) {
                        if (paymentOptions.get(i).customerPaymentOptionId.equalsIgnoreCase(paymentOption.customerPaymentOptionId)) {
                            bestCardPosition = i;
                            break;
                        }
                    }
                    String instrumentName = paymentOption.instrumentName;
                    String discountValue = merchantDiscount.discountValue;
                    String discountType = merchantDiscount.discountValueType;
                    String offerValue = "";
                    if (OfferValueType.PERCENTAGE.name().equalsIgnoreCase(discountType)) {
                        offerValue = discountValue + "%";
                    } else if (OfferValueType.FLAT.name().equalsIgnoreCase(discountType)) {
                        offerValue = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(savedOffer), 2, true);
                    } else if (DiscountType.FIXED.name().equalsIgnoreCase(discountType)) {
                        offerValue = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(savedOffer), 2, true);
                    }
                    String title = String.format(getString(R.string.best_discount_txt1), offerValue, instrumentName);
                    String subtitle = String.format(getString(R.string.best_discount_txt2), instrumentName);
                    // A best option whose benefitType matches the cashback string gets the
                    // cashback wording for both lines of the prompt.
                    if ((getString(R.string.cashback).toUpperCase()).equalsIgnoreCase(merchantDiscount.benefitType)) {
                        title = String.format(getString(R.string.cashback_best_discount_txt1), offerValue, instrumentName);
                        subtitle = String.format(getString(R.string.cashback_best_discount_txt2), instrumentName);
                    }
                    for (int i = 0; i < paymentOptions.size(); i++) {
                        MerchantDiscount optionDiscount = paymentOptions.get(i).merchantDiscount;
                        if (optionDiscount == null || !savedOffer.equalsIgnoreCase(optionDiscount.discountAmount))
                            break;
                    }
                    if (defCardPosition != bestCardPosition) {
                        String discountForNow = "0";
                        if (walletOptions.get(defCardPosition).merchantDiscount != null && walletOptions.get(defCardPosition).merchantDiscount.discountAmount != null)
                            discountForNow = walletOptions.get(defCardPosition).merchantDiscount.discountAmount;
                        Logger.log("I", "DiscountPop Instrument discount -" + discountForNow);
                        String addedOffer = paymentOption.merchantDiscount.discountAmount;
                        Logger.log("I", "DiscountPop Best  discount -" + addedOffer);
                        double discountNowVal = Double.parseDouble(discountForNow);
                        double discountBestVal = Double.parseDouble(addedOffer);
                        if (discountBestVal > discountNowVal) {
                            // discount is higher
                            showBestDiscountDialog(title, subtitle, bestCardPosition);
                        }
                    }
                }
            } catch (Exception e) {
                // Any parse or lookup failure while building the prompt is only logged, so the
                // rest of the method still runs.
                Logger.log("I", "Get best discount Error: " + e);
            }
        }
        // The fee text comes from the first option, whichever card is centred, and is set only
        // when its convenienceFee is non-empty.
        String convineAmt = walletOptions.get(0).convenienceFee;
        String serviceAmt = walletOptions.get(0).customerServiceFee;
        if (!TextUtils.isEmpty(convineAmt)) {
            AppUtils.setConvenienceFeeText(this, binding.tvConvFee, convineAmt, serviceAmt);
        }
        updatePayButtonState();
    }

    /**
     * Accepting with the first button scrolls to the suggested position. The summary is redrawn at
     * once and again by the idle callback when the scroll ends.
     */
    private void showBestDiscountDialog(String title, String msg, int cardPosition) {
        DialogFactory.showDiscountPickDialog(this, title, msg, cardPosition, new StateCallback() {
            @Override
            public void onStateChanged(int buttonIndex, boolean b, int position) {
                if (buttonIndex == 0) {
                    walletRecyclerView.smoothScrollToPosition(position);
                    refreshPaymentSummary();
                }
            }
        });
    }

    private void showNoCardDialog(String title, String message) {
        String primaryLabel = getString(R.string.btn_ok);
        DialogFactory.showGenericSecondaryDialog(this, title, message, primaryLabel, (buttonIndex, b) -> onCloseDialogResult(buttonIndex, b));
    }

    private void onCloseDialogResult(int buttonIndex, boolean b) {
        if (buttonIndex == 0) {
            finishWithCloseResult();
        }
    }

    /**
     * Returns RESULT_OK with the ac_close status and asks the caller to load
     * ac_hold_home_activity, then finishes.
     */
    private void finishWithCloseResult() {
        Intent intent = new Intent();
        intent.putExtra("ac_st_name", "ac_close");
        intent.putExtra("ac_load_activity", "ac_hold_home_activity");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Expects a successful card list to have arrived, since walletResponseBody supplies the point
     * limits. The loyalty extras and limits are sent only when the snapped card has points
     * available. The answer comes back under request 311.
     */
    private void openVoucherSelection() {
        boolean voucherEligible = qrData.sellableVoucherAvailable;
        boolean couponEligible = qrData.discountCouponAvailable;
        boolean loyaltyEligible = isLoyaltyEligible();
        String minLoyaltyPoints = walletResponseBody.minRedeemablePointAmount;
        String maxLoyaltyPoints = walletResponseBody.maxRedeemablePointAmount;
        Intent i = new Intent(this, SelectCouponVoucherActivity.class);
        i.putExtra("inten_merchant_id", qrData.merchantId);
        i.putExtra("inten_amount", getAmount());
        i.putExtra("inten_is_voucher_available", voucherEligible);
        i.putExtra("inten_is_coupon_available", couponEligible);
        if (loyaltyEligible) {
            i.putExtra("inten_is_loyalty_points_available", loyaltyEligible);
            i.putExtra("inten_min_loyalty_points", minLoyaltyPoints);
            i.putExtra("inten_max_loyalty_points", maxLoyaltyPoints);
        }
        i.putExtra("inten_outlet_id", getOutletId());
        startActivityForResult(i, 311);

    }

    /**
     * Builds one MerchantDiscount from the chosen voucher, records the voucher number and clears
     * any coupon id. This method does not undo an earlier selection; onActivityResult does that
     * before calling it.
     */
    public void onVoucherSelected(Object updateInfo) {
        if (updateInfo != null) {

            CustomerDiscountVoucher vDisInfo = ((CustomerDiscountVoucher) updateInfo);

            Logger.log("I", "discountVoucher: " + vDisInfo.toString());

            MerchantDiscount merchantDiscount = new MerchantDiscount();
            merchantDiscount.merchantDiscountId = vDisInfo.merchantDiscountId;
            merchantDiscount.discountAmount = vDisInfo.discountAmount;
            merchantDiscount.payableAmount = vDisInfo.discountedAmount;
            merchantDiscount.discountValue = vDisInfo.discountRate;
            merchantDiscount.discountValueType = vDisInfo.discountValueType;
            merchantDiscount.voucherApplied = true;
            merchantDiscount.couponApplied = false;
            merchantDiscount.loyaltyApplied = false;
            merchantDiscount.voucherText = vDisInfo.voucherTitle;

            selectedVoucherCode = vDisInfo.voucherNumber;
            selectedCouponId = null;
            appliedDiscountType = getString(R.string.voucher);
            // Every non-cashback option gets the same discount object. Cashback options keep their
            // own discount, so swiping to them still shows cashback.
            ArrayList<PaymentOption> tempPaymentOptions = new ArrayList<>();
            for (int i = 0; i < walletOptions.size(); i++) {
                PaymentOption paymentOption = walletOptions.get(i);
                if (!AppUtils.isCashbackTxn(this, paymentOption)) {
                    paymentOption.merchantDiscount = merchantDiscount;
                }
                tempPaymentOptions.add(paymentOption);
            }
            walletOptions.clear();
            walletOptions.addAll(tempPaymentOptions);
            payOptionAdapter.replaceItems(walletOptions, true);
            refreshPaymentSummary();
            voucherText.setText(vDisInfo.voucherTitle);
            int paddingRight = getResources().getDimensionPixelOffset(R.dimen.voucher_padding_end);
            int paddingTop = getResources().getDimensionPixelOffset(R.dimen.voucher_padding_top);
            voucherText.setPadding(0, paddingTop, paddingRight, 0);
            clearVoucherButton.setVisibility(View.VISIBLE);
            cashbackAmountText.setText("");
            cashbackAmountText.setVisibility(View.GONE);
        }
    }

    /**
     * Like onVoucherSelected, but merchantDiscountId is null, so getMerchantDiscountId and
     * getOfferId return null while a coupon is applied. The coupon id is recorded and any voucher
     * code cleared.
     */
    public void onCouponSelected(Object updateInfo) {
        if (updateInfo != null) {

            PayableCoupon vDisInfo = ((PayableCoupon) updateInfo);

            Logger.log("I", "discountVoucher: " + vDisInfo.toString());

            MerchantDiscount merchantDiscount = new MerchantDiscount();
            merchantDiscount.merchantDiscountId = null;
            merchantDiscount.discountAmount = vDisInfo.discountDto.discountAmount;
            merchantDiscount.payableAmount = vDisInfo.discountDto.discountedAmount;
            merchantDiscount.discountValue = vDisInfo.discountDto.couponWorthValue.value;
            merchantDiscount.discountValueType = vDisInfo.discountDto.couponWorthValue.discountValueType;
            merchantDiscount.voucherApplied = false;
            merchantDiscount.couponApplied = true;
            merchantDiscount.loyaltyApplied = false;

            merchantDiscount.couponText = vDisInfo.couponTitle;

            selectedVoucherCode = null;
            selectedCouponId = vDisInfo.couponId;
            appliedDiscountType = getString(R.string.coupon);
            ArrayList<PaymentOption> tempPaymentOptions = new ArrayList<>();
            for (int i = 0; i < walletOptions.size(); i++) {
                PaymentOption paymentOption = walletOptions.get(i);
                // Non-cashback options also get the coupon itself as optionMetadata, next to the
                // shared discount.
                if (!AppUtils.isCashbackTxn(this, paymentOption)) {
                    paymentOption.optionMetadata = vDisInfo;
                    paymentOption.merchantDiscount = merchantDiscount;
                }
                tempPaymentOptions.add(paymentOption);
            }
            walletOptions.clear();
            walletOptions.addAll(tempPaymentOptions);
            payOptionAdapter.replaceItems(walletOptions, true);
            refreshPaymentSummary();
            voucherText.setText(vDisInfo.couponTitle);
            int paddingRight = getResources().getDimensionPixelOffset(R.dimen.voucher_padding_end);
            int paddingTop = getResources().getDimensionPixelOffset(R.dimen.voucher_padding_top);
            voucherText.setPadding(0, paddingTop, paddingRight, 0);
            clearVoucherButton.setVisibility(View.VISIBLE);
            cashbackAmountText.setText("");
            cashbackAmountText.setVisibility(View.GONE);
        }
    }

    private void requestCallPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 290);
    }

    /**
     * 290 is the code requestCallPermission uses. A grant dials straight away; a refusal shows a
     * snackbar. An empty grant array, as when the request is interrupted, is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 290 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                dialCustomerCare();
            } else {
                showSnackbar(getString(R.string.error_device_id_permission), 0);
            }
        }
    }

    /**
     * Only the button with index 2 of the contact dialog acts. It dials when the call permission
     * is already held and asks for it otherwise, and the dial then happens in
     * onRequestPermissionsResult.
     */
    private void onCallPermissionDialogResult(int buttonIndex, boolean b) {
        if (2 == buttonIndex) {
            if (hasCallPermission()) {
                dialCustomerCare();
            } else {
                requestCallPermission();
            }
        }
    }

    private void onRemoveDiscountClicked(View view) {
        resetDiscountSelection();
    }

    /**
     * Clears the loyalty fields, voucher and coupon ids, and the PIN prompt title. It then
     * rebuilds the options through reloadWalletOptions and redraws the redeem prompt from the
     * current eligibility flags.
     */
    private void resetDiscountSelection() {
        clearVoucherButton.setVisibility(View.INVISIBLE);
        originalAmountText.setText("");
        loyaltyPointsText.setText("");
        loyaltyPointsText.setVisibility(View.INVISIBLE);
        loyaltyFinalAmount = null;
        loyaltyPointsSelected = null;

        selectedVoucherCode = null;
        selectedCouponId = null;
        pinTitleText.setText(getString(R.string.enter_pin_to_confirm));
        amountText.setText(getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(getAmount()), 2, true));
        int paddingTop = getResources().getDimensionPixelOffset(R.dimen.voucher_padding_top);
        voucherText.setPadding(0, paddingTop, 0, 0);
        reloadWalletOptions();
        AppUtils.bindVoucherRedeemText(couponAvailable, voucherAvailable, loyaltyAvailable, voucherText, voucherLayout, this, cashbackEligible);
    }

    /**
     * The permission is checked again right before dialling, and the method returns without a call
     * when it is not granted.
     */
    private void dialCustomerCare() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:0115550100"));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    /**
     * Restores the server's options by parsing walletResponseJson again. Fresh PaymentOption
     * objects replace the ones that voucher, coupon or loyalty selection changed. It also clears
     * the selection ids and appliedDiscountType, which getPointAmount depends on.
     */
    private void reloadWalletOptions() {
        Logger.log("I", "clear the list ");
        if (walletResponseJson == null)
            return;
        pinTitleText.setText(getString(R.string.enter_pin_to_confirm));

        Gson gson = new Gson();
        CardListResponse walletResponse = (CardListResponse) gson.fromJson(walletResponseJson, CardListResponse.class);
        walletOptions.clear();
        walletOptions.addAll(walletResponse.response.paymentOptions);
        payOptionAdapter.replaceItems(walletOptions, false);
        refreshPaymentSummary();

        clearVoucherButton.setVisibility(View.GONE);
        selectedVoucherCode = null;
        selectedCouponId = null;
        appliedDiscountType = null;

        // Gson returns null for a null string, so without a stored voucher list the cached
        // customerVouchers are left as they are.
        VoucherListResponse response = gson.fromJson(voucherListJson, VoucherListResponse.class);
        if (response != null && response.response.customerDiscountVoucherList != null) {
            customerVouchers.clear();
            customerVouchers.addAll(response.response.customerDiscountVoucherList);
        }
    }

    /**
     * The swipe is offered only for a non-empty amount above zero, a non-empty option list, and,
     * when customer references are on, a non-empty reference. For example "0.00" parses to 0 and
     * keeps the disabled button. Runs after the options load and after every reference edit.
     */
    void updatePayButtonState() {
        boolean isEnabled = true;
        String amount = getAmount();
        if (amount.length() <= 0 || walletOptions.size() <= 0) {
            isEnabled = false;
        }
        if (isEnabled) {
            if (!(Double.parseDouble(amount) > 0.0)) {
                isEnabled = false;
            }
        }

        // A customer reference, when enabled, must be entered
        if (isEnabled && customerRefEnabled) {
            String enteredRef = refEditText.getText().toString();
            if (enteredRef == null || enteredRef.length() <= 0) {
                isEnabled = false;
            }
        }

        if (isEnabled) {
            swipeButton.setVisibility(View.VISIBLE);
            swipeDisabledButton.setVisibility(View.GONE);
        } else {
            swipeButton.setVisibility(View.GONE);
            swipeDisabledButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("I", "onActivityResult +++++++++ " + this.logTag);
        Logger.log("I", "requestCode :" + requestCode);
        Logger.log("I", "resultCode  :" + resultCode);

        String loadActivity;
        // Request 311 is shared by the voucher selection screen and the payment result screens. A
        // result with inten_discount_type is a discount choice. One without it closes this screen
        // and passes ac_load_activity on to the caller.
        if (requestCode == 311 &&
                resultCode == android.app.Activity.RESULT_OK &&
                data != null) {
            String statusName = data.getStringExtra("ac_st_name");
            loadActivity = data.getStringExtra("ac_load_activity");
            Logger.log("I", "loadActivity:" + loadActivity);
            Logger.log("I", "statusName  :" + statusName);
            String discountType = data.getStringExtra("inten_discount_type");

            String couponString = getString(R.string.coupon);
            String loyaltyString = getString(R.string.loyalty_points);

            // The previous choice is undone before the new one is applied, so the new discount is
            // written onto fresh options. Voucher and coupon undo through reloadWalletOptions,
            // loyalty through resetDiscountSelection. Any type other than the coupon and loyalty
            // strings is treated as a voucher.
            if (discountType != null) {
                if (!TextUtils.isEmpty(selectedVoucherCode)) {
                    reloadWalletOptions();
                }
                if (!TextUtils.isEmpty(selectedCouponId)) {
                    reloadWalletOptions();
                }
                if (!TextUtils.isEmpty(loyaltyPointsSelected)) {
                    resetDiscountSelection();
                }
                if (couponString.equalsIgnoreCase(discountType)) {
                    String couponDataStr = data.getStringExtra("inten_coupon_data");
                    PayableCoupon couponData = new Gson().fromJson(couponDataStr, PayableCoupon.class);
                    onCouponSelected(couponData);
                } else if (loyaltyString.equalsIgnoreCase(discountType)) {
                    loyaltyFinalAmount = data.getStringExtra("inten_final_amount");
                    loyaltyPointsSelected = data.getStringExtra("inten_points_selected");
                    applyLoyaltyRedemption();
                } else {
                    String voucherDataStr = data.getStringExtra("inten_voucher_data");
                    CustomerDiscountVoucher voucherData = new Gson().fromJson(voucherDataStr, CustomerDiscountVoucher.class);
                    onVoucherSelected(voucherData);
                }
            } else {
                Intent intent = new Intent();
                intent.putExtra("ac_st_name", "ac_close");
                intent.putExtra("ac_load_activity", loadActivity);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        } else if (requestCode == 512 &&
                resultCode == android.app.Activity.RESULT_OK &&
                data != null) {

            String pinCode = data.getStringExtra("inten_pin_code");
            authMethod = AuthMethod.PIN.name();
            String serviceName = data.getStringExtra("pin_service_name");
            if (PaymentOptionAction.make_qr_payment.name().equalsIgnoreCase(serviceName)) {
                Logger.log("I", "Process payment");
                discountPayService.payOtc(pinCode);
            }
        } else if (requestCode == 512 && resultCode == android.app.Activity.RESULT_CANCELED) {
            Logger.log("I", "pin canceled");
            swipeButton.setVisibility(View.VISIBLE);
        } else if (requestCode == 23) {
            String ba_result = data != null ? data.getStringExtra("in_ba_result") : null;
            Logger.log("I", "BioMetric Authentication Result " + ba_result);
            if (AuthResult.SUCCESS.toString().equalsIgnoreCase(ba_result)) {
                enteredPin = AppUtils.getBaToken(QrPaySelectWalletActivity.this);
                authMethod = AuthMethod.BIOMETRIC_ID.name();
                discountPayService.payOtc(enteredPin);
            } else {
                authMethod = AuthMethod.PIN.name();
            }
        }
    }

    /**
     * The system back action follows the same rules as the close button.
     */
    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    public void onTouchAction(View view, MotionEvent motionEvent, String s) {

    }

    @Override
    public String getSessionToken() {
        return qrData.sessionToken;
    }

    @Override
    public String getMerchantId() {
        return qrData.merchantId;
    }

    @Override
    public String getMerchantType() {
        return lankaQrType;
    }

    /**
     * On success with at least one option, the response is saved as JSON before showWalletOptions
     * runs. The loyalty and cashback flags are computed only after that call, so the summary it
     * draws uses their earlier values until the next idle scroll. An empty list shows the no-card
     * dialog. Failures are routed by responseCode, and any exception shows the unknown-error
     * alert.
     */
    @Override
    public void onCardListResponse(CardListResponse response) {
        try {
            String status = response.response.status;
            String message = response.response.message;
            String responseCode = response.response.responseCode;
            dismissDialog();

            if ("success".equalsIgnoreCase(status)) {
                ArrayList<PaymentOption> paymentOptions = response.response.paymentOptions;
                if (paymentOptions != null && paymentOptions.size() > 0) {
                    // success
                    Gson gson = new Gson();
                    // The snapshot is taken before any voucher or coupon changes the options,
                    // which lets reloadWalletOptions restore the server's discounts later.
                    walletResponseJson = gson.toJson(response);
                    PaymentOption paymentOption = bestPaymentOption = response.response.paymentOption;
                    showWalletOptions(response.response.paymentOptions, paymentOption);
                    loyaltyAvailable = isLoyaltyEligible();
                    cashbackEligible = isCashbackEligible();
                    walletResponseBody = response.response;

                } else {
                    showNoCardDialog(getString(R.string.home_no_card_txt_1), message);
                }
            } else {
                // Login error codes open the session timeout screen. Codes 693899 and 6937 both
                // show the no-payment-instrument dialog, 6938 shows the add-payment-option alert,
                // and anything else shows the server message.
                if (AppUtils.isLoginErrorCode(responseCode)) {
                    AppUtils.openSessionTimeOutScreen(QrPaySelectWalletActivity.this, null);
                } else if ("693899".equalsIgnoreCase(responseCode)) {
                    showNoPaymentInstrumentDialog(QrPaySelectWalletActivity.this,
                            getString(R.string.no_payment_instruments_title),
                            message);
                } else if ("6937".equalsIgnoreCase(responseCode)) {
                    showNoPaymentInstrumentDialog(QrPaySelectWalletActivity.this,
                            getString(R.string.no_payment_instruments_title),
                            message);
                } else if ("6938".equalsIgnoreCase(responseCode)) {
                    String alertMsg = getString(R.string.payment_error_msg_no_payment_options);
                    AppUtils.showAddPaymentOptionDialogAlt(QrPaySelectWalletActivity.this, alertMsg, message);
                } else {
                    showDialog(getString(R.string.alert), message);
                }

            }
        } catch (Exception e) {
            dismissDialog();
            Logger.log("I", "ERROR" + e.getMessage());
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onPaymentOptionDetailsResponse(PaymentOptionResponse response) {

    }

    /**
     * The swipe comes back on every response so a failed attempt can be retried. Success or a
     * general failure opens a result screen under request 311, and its close result finishes this
     * screen too. The two PIN codes show a dialog and clear the dots. If errorResponse is absent
     * for those codes, the server message is shown.
     */
    @Override
    public void onPayOtcResponse(PaymentResponse response) {
        dismissDialog();
        swipeButton.setVisibility(View.VISIBLE);
        try {
            String status = response.response.status;
            String message = response.response.message;
            String responseCode = response.response.responseCode;
            ErrorResponse error = response.response.errorResponse;
            message = AppUtils.firstNonEmpty(message, response.response.messageDescription);

            if ("success".equalsIgnoreCase(status)) {
                // Success
                Intent intent = new Intent(this, PaySuccessfulActivity.class);
                // The success screen receives the displayed merchant name and discount label, the
                // applied discount type, the reference, the cashback amount and any convenience
                // fee text, all read from the screen's current state.
                intent.putExtra("int_merchant_name", vendorNameText.getText());
                if (response.response.transactionInfo != null)
                    intent.putExtra("int_txn_info", new Gson().toJson(response.response.transactionInfo));
                intent.putExtra("int_merchant_img", merchantImageUrl);
                intent.putExtra("int_discount_info", discountText.getText().toString());
                intent.putExtra("inten_discount_type", appliedDiscountType);
                intent.putExtra("int_is_lanka_qr", isLankaQr);
                intent.putExtra("inten_is_aum_qr", isAumQr);
                intent.putExtra("qr_ref", getQrReference());
                intent.putExtra("inten_cashback_amount", cashbackValue);
                if (!TextUtils.isEmpty(binding.tvConvFee.getText().toString())) {
                    intent.putExtra("inten_pay_con_fee", binding.tvConvFee.getText().toString());
                }
                startActivityForResult(intent, 311);
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(QrPaySelectWalletActivity.this, null);
            } else if ("6128".equalsIgnoreCase(responseCode)) {
                authMethod = AuthMethod.PIN.name();
                String pinError = error != null ? error.remainingAttempts : null;
                if (pinError != null) {
                    clearPinDots();
                    showAlertMessage(pinError);
                } else {
                    clearPinDots();
                    showDialog(getString(R.string.alert), message);
                }
            } else if ("6106".equalsIgnoreCase(responseCode)) {
                String errorMsg = error != null ? error.remainingTime : null;
                if (errorMsg != null) {
                    clearPinDots();
                    showContactSupportDialog(errorMsg);
                } else {
                    clearPinDots();
                    showDialog(getString(R.string.alert), message);
                }
            } else {
                // Failure
                Intent intent = new Intent(this, PayFailureActivity.class);
                intent.putExtra("int_merchant_name", vendorNameText.getText());
                if (response.response.transactionInfo != null)
                    intent.putExtra("int_txn_info", new Gson().toJson(response.response.transactionInfo));
                intent.putExtra("int_txn_Failure_txt", message);
                intent.putExtra("int_merchant_img", merchantImageUrl);
                intent.putExtra("int_discount_info", discountText.getText().toString());
                intent.putExtra("inten_discount_type", appliedDiscountType);
                intent.putExtra("int_is_lanka_qr", isLankaQr);
                intent.putExtra("inten_is_aum_qr", isAumQr);
                intent.putExtra("qr_ref", getQrReference());
                startActivityForResult(intent, 311);
            }
        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public String getLocale() {
        return "en";
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getDeviceId(this);
    }

    /**
     * A static QR uses the amount passed in the intent; any other type uses the QR's
     * originalAmount. The value passes through AppUtils.removeCommas before callers parse it as a
     * double.
     */
    @Override
    public String getAmount() {
        return AppUtils.removeCommas(QrType.OtcStatic.name().equalsIgnoreCase(this.qrData.qrType) ? this.staticAmount : this.qrData.originalAmount);
    }

    /**
     * The answer is whether the snapped card counts as a cashback transaction.
     */
    @Override
    public boolean canProceedWithWallet() {
        return isCashbackEligible();
    }

    @Override
    public String getVoucherId() {
        return selectedVoucherCode;
    }

    @Override
    public String getCouponId() {
        return selectedCouponId;
    }

    @Override
    public String getMerchantVoucherId() {
        return qrData.voucherDetail;
    }

    /**
     * Reads the id from the snapped card, or from the first card when nothing is snapped.
     */
    @Override
    public String getPaymentOptionId() {
        return walletOptions.get(getSnappedPosition()).customerPaymentOptionId;
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    /**
     * A static QR gives the intent reference. A dynamic QR gives the typed text when customer
     * references are on and the QR reference otherwise. Any other type gives an empty string.
     */
    @Override
    public String getQrReference() {
        if (QrType.OtcStatic.name().equalsIgnoreCase(this.qrData.qrType)) {
            return qrReference;
        } else if (QrType.Dynamic.name().equalsIgnoreCase(this.qrData.qrType)) {
            if (customerRefEnabled) {
                return refEditText.getText().toString();
            } else
                return qrReference;
        } else {
            return "";
        }
    }

    @Override
    public String getRequestorId() {
        return null;
    }

    @Override
    public String getOfferId() {
        return getMerchantDiscountId();
    }

    @Override
    public String getDiscountPayeeId() {
        return null;
    }

    /**
     * Null when no option has been summarised yet, or while a coupon or loyalty discount with a
     * null id is applied.
     */
    @Override
    public String getMerchantDiscountId() {
        if (selectedDiscount == null)
            return null;
        else
            return selectedDiscount.merchantDiscountId;
    }

    /**
     * Returns the AuthMethod name, PIN or BIOMETRIC_ID, chosen by the last authentication step.
     */
    @Override
    public String getPinType() {
        return authMethod;
    }

    @Override
    public String getOutletId() {
        return qrData.outletId;
    }

    @Override
    public String getPayeePspId() {
        return null;
    }

    /**
     * The binding is dropped here; the view fields set in bindViews still hold their views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    public boolean hasCallPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Returns the selected points only while the snapped card has points and loyalty is the
     * applied discount type. For example "250" gives 250. A null or non-numeric value makes the
     * BigDecimal constructor throw, and the exception is ignored, so the result is null.
     */
    @Override
    public BigDecimal getPointAmount() {
        try {
            if (loyaltyAvailable && getString(R.string.loyalty_points).equalsIgnoreCase(appliedDiscountType)) {
                BigDecimal originalPoints = new BigDecimal(loyaltyPointsSelected);
                return originalPoints;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Removes every <, >, ' and " character; for example ab"c becomes abc. Setting the text fires
     * this watcher again, and the second pass finds nothing to remove, so it stops there. The
     * cursor is moved to the end after a change.
     */
    public void sanitizeReferenceInput(CharSequence s) {
        String sanitized = s.toString().replaceAll("[<>'\"]*", "");
        if (!s.toString().equals(sanitized)) {
            refEditText.setText(sanitized);
            refEditText.setSelection(refEditText.getText().length());
        }
        updatePayButtonState();
    }

    /**
     * Unlike voucher and coupon, the loyalty discount goes only onto the card that is snapped now.
     * Its amount is the selected points and its payable amount is the final amount from the
     * selection screen. The final summary refresh then redraws from that card's loyaltyApplied
     * flag.
     */
    private void applyLoyaltyRedemption() {
        Logger.log("I", "finalAmt: " + loyaltyFinalAmount);
        Logger.log("I", "selectedPoints: " + loyaltyPointsSelected);
        Logger.log("I", "originalAmt: " + getAmount());

        MerchantDiscount merchantDiscount = new MerchantDiscount();
        merchantDiscount.merchantDiscountId = null;
        merchantDiscount.discountAmount = loyaltyPointsSelected;
        merchantDiscount.payableAmount = loyaltyFinalAmount;
        merchantDiscount.discountValue = null;
        merchantDiscount.discountValueType = getString(R.string.loyalty_points);
        merchantDiscount.voucherApplied = false;
        merchantDiscount.couponApplied = false;
        merchantDiscount.loyaltyApplied = true;

        selectedVoucherCode = null;
        selectedCouponId = null;
        appliedDiscountType = getString(R.string.loyalty_points);
        // Options are compared by reference, so only that one object gets the discount. Cashback
        // cards are skipped even when snapped.
        PaymentOption selectedOption = walletOptions.get(getSnappedPosition());
        ArrayList<PaymentOption> tempPaymentOptions = new ArrayList<>();
        for (int i = 0; i < walletOptions.size(); i++) {
            PaymentOption option = walletOptions.get(i);
            if (!AppUtils.isCashbackTxn(this, option)) {
                if (option == selectedOption) {
                    option.merchantDiscount = merchantDiscount;
                }
            }
            tempPaymentOptions.add(option);
        }
        walletOptions.clear();
        walletOptions.addAll(tempPaymentOptions);
        payOptionAdapter.replaceItems(walletOptions, true);

        String redeemValue = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(loyaltyFinalAmount), 2, true);
        String originalValue = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(getAmount()), 2, true);
        String discountDetail = String.format(getString(R.string.redeem_points), loyaltyPointsSelected);
        amountText.setText(redeemValue);
        originalAmountText.setText(originalValue);
        originalAmountText.setVisibility(View.VISIBLE);

        loyaltyPointsText.setText(discountDetail);
        loyaltyPointsText.setVisibility(View.VISIBLE);

        appliedDiscountType = getString(R.string.loyalty_points);

        clearVoucherButton.setVisibility(View.VISIBLE);
        // From here on the clear button runs resetDiscountSelection, which also clears the loyalty
        // fields, in place of the plain reload bound in setupKeypadListeners.
        clearVoucherButton.setOnClickListener(v -> {
            onRemoveDiscountClicked(v);
        });

        voucherText.setText(discountDetail);
        int paddingRight = getResources().getDimensionPixelOffset(R.dimen.voucher_padding_end);
        int paddingTop = getResources().getDimensionPixelOffset(R.dimen.voucher_padding_top);
        voucherText.setPadding(0, paddingTop, paddingRight, 0);

        voucherText.setVisibility(View.VISIBLE);
        voucherLayout.setVisibility(View.VISIBLE);

        cashbackAmountText.setText("");
        cashbackAmountText.setVisibility(View.GONE);

        // The refresh redraws the amount area from the snapped option. On a cashback card it shows
        // cashback and hides the voucher row set above; otherwise the loyalty branch shows the
        // same final amount.
        refreshPaymentSummary();
    }

    @Override
    public void onUpdated(Object updateInfo, String updateType) {
    }

    @Override
    public void onSelected(Object updateInfo) {
    }

    @Override
    public void onRemoved(Object updateInfo) {
    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void showSameUserError() {

    }

    @Override
    public void onMsisdnChecked(CustomerInfoResponse response) {

    }

    @Override
    public void showSellableDiscounts(MerchantListResponse response) {

    }

    @Override
    public void showVoucherRecords(VoucherListResponse response) {

    }

    @Override
    public void showSellableDiscountsForMerchant(MerchantListResponse response, String source) {

    }

    @Override
    public void showDiscountDetail(MerchantDiscountResponse response) {

    }

    @Override
    public void onClaimCouponResponse(VoucherTransactionResponse response) {

    }

    /**
     * The activity itself serves as the context for these interfaces.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getPaymentOptionStatus() {
        return null;
    }
}
