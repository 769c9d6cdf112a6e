/*
 * Sells a merchant discount voucher: the screen shows the voucher's purchase amount, loads the
 * customer's payable wallets into a horizontal list that snaps to one card at a time, and lets the
 * user apply loyalty points through a coupon screen. Swiping the confirm button slides a PIN pad
 * in from the left and may launch biometric authentication. Four typed digits, or a biometric
 * token, go to paymentProcessor.claimDiscount, and onClaimCouponResponse routes the result to a
 * success screen, a failure screen or an error dialog. The fields pinInput, authType,
 * pointsEnabled, wallets and the three loyalty fields are shared across callbacks, and the
 * overridden getters expose amount, merchant, voucher, wallet and points values.
 */
package com.syrovex.digital.payApp.ui.activity.ganuDenu;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.wallet.CardListResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOption;
import com.syrovex.digital.payApp.model.payment.PaymentResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionResponse;
import com.syrovex.digital.payApp.voucher.model.CustomerProfile;
import com.syrovex.digital.payApp.api.merchant.MerchantDiscount;
import com.syrovex.digital.payApp.voucher.model.VoucherTransactionResponse;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.btn.MySwipeButton;
import com.syrovex.digital.payApp.common.framework.btn.SwipeListener;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.PaymentChannel;
import com.syrovex.digital.payApp.util.AuthResult;
import com.syrovex.digital.payApp.util.ActivityType;
import com.syrovex.digital.payApp.util.PaymentOptionAction;
import com.syrovex.digital.payApp.util.AuthMethod;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.binding.PaymentAmountGanuDenuBinding;
import com.syrovex.digital.payApp.binding.PinPadBinding;
import com.syrovex.digital.payApp.request.MerchantRequester;
import com.syrovex.digital.payApp.request.DiscountPayService;
import com.syrovex.digital.payApp.app.listener.AmountProvider;
import com.syrovex.digital.payApp.app.listener.PinEntryListener;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.adapter.PayOptionAdapter;
import com.syrovex.digital.payApp.ui.activity.biometric.BiometricAuthActivity;
import com.syrovex.digital.payApp.ui.activity.dealsCoupons.redeemCoupon.SelectCouponVoucherActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Both requesters are built with this as their first argument, and the interface overrides below
 * are this screen's side of that link: response callbacks such as onCardListResponse and
 * onClaimCouponResponse, and getters that hand out the current amount, ids and selected wallet.
 */
public class GanuDenuSelectWalletActivity extends BaseActivity
                                          implements
                                          SensitiveParams,
                                          AmountProvider,
                                          ViewEventListener,
                                          PinEntryListener {

    /**
     * Passed to both requesters at construction; it is the simple class name followed by ": ".
     */
    private final String logTag = getClass().getSimpleName() + ": ";
    private PaymentAmountGanuDenuBinding binding;
    /**
     * True while the swipe gesture may move the PIN overlay. It becomes false once the swipe hits
     * 100 percent and returns to true only in resetSwipe. onBackPressed also reads it, so back is
     * ignored while authentication is under way.
     */
    private boolean swipeEnabled = true;
    /**
     * Width in pixels, read once in onCreate. The PIN overlay is parked at x = -screenWidth when
     * hidden, and the swipe maths scales against it.
     */
    private float screenWidth;
    /**
     * Holds zero to four typed digits. After a successful biometric result it holds the token from
     * AppUtils.getBaToken instead.
     */
    private String pinInput = "";
    private MerchantRequester walletPresenter;
    private DiscountPayService paymentProcessor;
    private RelativeLayout pinOverlay;
    private ImageView pinDot1;
    private ImageView pinDot2;
    private ImageView pinDot3;
    private ImageView pinDot4;
    private Button noWalletButton;
    private MySwipeButton swipeButton;
    private TextView amountText;
    private TextView originalAmountText;
    private TextView discountText;
    private View amountOverlay;
    private RecyclerView walletRecyclerView;
    private LinearLayoutManager layoutManager;
    private PagerSnapHelper snapHelper;
    private PayOptionAdapter walletAdapter;
    /**
     * One list object shared with the adapter. showWallets clears and refills it in place, and
     * every lookup of the chosen wallet indexes it through getSnappedPosition.
     */
    private ArrayList<PaymentOption> wallets = new ArrayList<>();
    /**
     * Copied from pointAvailable of the snapped wallet after the card list loads and whenever
     * scrolling settles. It decides whether a chosen loyalty discount is shown and whether
     * getPointAmount returns a value.
     */
    private boolean pointsEnabled;
    /**
     * Set, together with finalAmount and selectedPoints, by a coupon-screen result through
     * onActivityResult and showLoyaltyDiscount. resetDiscount sets all three back to null.
     */
    private String selectedDiscountType;
    /**
     * Starts as PIN. It becomes BIOMETRIC_ID after a successful biometric result, and goes back to
     * PIN on a biometric failure or a 6128 claim response. getPinType exposes it.
     */
    private String authType = AuthMethod.PIN.name();
    private String finalAmount;
    private String selectedPoints;
    private CustomerProfile customerInfo;
    private MerchantDiscount discountDetails;
    /**
     * Chooses the fallback when the contact name is blank: firstName for a solo customer,
     * otherwise the formatted phone number.
     */
    private boolean soloCustomer;
    private ConstraintLayout discountLayout;
    private ConstraintLayout contentLayout;
    private ImageButton backButton;
    private TextView textViewSix;
    private TextView receiverText;
    private TextView sendToText;
    private Button confirmButton;
    private TextView discountValueText;
    private Button redeemButton;

    private TextView redeemPointsText;
    /**
     * Assigned only by a successful card-list response with at least one option.
     * openCouponSelection reads its minimum and maximum redeemable point amounts from here.
     */
    private CardListResponse.CardListResponseBody loyaltyData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the voucher and customer as JSON strings from intent extras and parses them with
        // Gson. discountDetails then serves as the source of the amount, merchant id and voucher
        // id for the whole screen.
        super.onCreate(savedInstanceState);
        binding = PaymentAmountGanuDenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        String discountDetailsJson = getIntent().getStringExtra("int_selable_discount_details");
        String customerString = getIntent().getStringExtra("int_customer_info");
        soloCustomer = getIntent().getBooleanExtra("int_is_solo_customer", false);

        discountDetails = new Gson().fromJson(discountDetailsJson, MerchantDiscount.class);
        customerInfo = new Gson().fromJson(customerString, CustomerProfile.class);
        Logger.log("I", "discountDetails: " + discountDetailsJson);
        Logger.log("I", "customerInfo   : " + customerString);

        // Both requesters must exist before initViews, because initViews ends by calling
        // walletPresenter.fetchPayableCards.
        walletPresenter = new MerchantRequester(this, logTag);
        paymentProcessor = new DiscountPayService(this, logTag);
        initViews();
    }

    /**
     * Caches the binding's views in fields, wires the click handlers and parks the PIN overlay
     * off-screen. It shows the disabled button until wallets arrive, fills the amount and names,
     * installs the swipe listener, and only then requests the payable cards.
     */
    private void initViews() {
        backButton = binding.closeButton;
        walletRecyclerView = binding.creditCardRecycler;
        amountOverlay = binding.fullScreenGrayOverlay;
        contentLayout = binding.paymentDynamicLayout;
        amountText = binding.amountText;
        originalAmountText = binding.originalAmtText;
        discountText = binding.convFeeText;
        confirmButton = binding.swipeEnableButton;
        noWalletButton = binding.swipeDisableButton;
        swipeButton = binding.swipeButton;
        textViewSix = binding.textViewSix;
        receiverText = binding.textViewThree;
        sendToText = binding.textViewTwo;
        discountLayout = binding.voucherLayout;
        discountValueText = binding.selectVoucherText;
        redeemButton = binding.btnClearVoucher;
        redeemPointsText = binding.discountText;

        bindClickListeners();

        PinPadBinding pinPad = binding.pinPad;
        pinDot1 = pinPad.pinDot1;
        pinDot2 = pinPad.pinDot2;
        pinDot3 = pinPad.pinDot3;
        pinDot4 = pinPad.pinDot4;
        pinOverlay = binding.dragLayout;

        // The overlay starts one full screen width to the left and hidden, so the swipe can slide
        // it in toward x = 0. clearPin reads the pin dot fields, so it has to come after they are
        // assigned.
        pinOverlay.setVisibility(View.GONE);
        pinOverlay.setX(-screenWidth);
        clearPin();

        // The disabled button stands in until updateWalletVisibility swaps in the swipe button
        // after a non-empty card list.
        ButtonStyles.styleButtonDisabled(noWalletButton, this);
        noWalletButton.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.GONE);
        swipeButton.setVisibility(View.GONE);
        receiverText.setText("");
        sendToText.setText("");

        backButton.setVisibility(View.VISIBLE);

        // Initialize RecyclerView settings
        setupWalletList();
        contentLayout.setVisibility(View.GONE);
        textViewSix.setVisibility(View.INVISIBLE);
        contentLayout.setVisibility(View.VISIBLE);

        //Voucher
        discountLayout.setVisibility(View.INVISIBLE);
        redeemButton.setVisibility(View.INVISIBLE);
        redeemPointsText.setVisibility(View.INVISIBLE);

        // The strike-through is set here once, so the original amount shows crossed out whenever
        // showLoyaltyDiscount fills this view.
        originalAmountText.setPaintFlags(originalAmountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        String voucherPurchaseAmt = discountDetails.voucherPurchaseValue;
        // Only a non-blank purchase value is parsed. The amount shows as the lkr string, a space,
        // and the value formatted to two decimals by AppUtils.formatAmount.
        if (null != voucherPurchaseAmt && 0 < voucherPurchaseAmt.trim().length()) {
            String strAmt = getString(R.string.lkr) + " " +
                            AppUtils.formatAmount(Double.parseDouble(voucherPurchaseAmt), 2, true);
            amountText.setText(strAmt);
            originalAmountText.setText("");
            discountText.setText("");
            discountText.setVisibility(View.INVISIBLE);
        }

        // Set swipe listener to confirm payment
        swipeButton.setOnActiveListener(new SwipeListener() {
            @Override
            public void onActive(float x, float y, float moveBtnWidth) {
                // Full track width, used to turn pixel positions into percentages.
                float fullWidth = swipeButton.getWidth();

                if (swipeEnabled) {
                    // Measures the knob's leading edge as a percent of the track, capped at 100.
                    // For example, with fullWidth 1000, moveBtnWidth 200 and x 300, the result is
                    // (200 + 300) / 1000 * 100 = 50.
                    float progressColor = (moveBtnWidth + x) / fullWidth * 100;
                    if (progressColor > 100) {
                        progressColor = 100;
                    }



                    // Measures the knob's left edge only, so it trails progressColor. With x 300
                    // on a 1000-pixel track it is 30. Completion is tested against this value.
                    float progress = x / fullWidth * 100;
                    if (progress > 100) {
                        progress = 100;
                    }

                    // The expression simplifies to progressColor / 100, so a progressColor of 50
                    // gives an alpha of 0.5.
                    float alpha = 1f - (1f - (progressColor / 100));

                    // Works out to -screenWidth + screenWidth * progress / 100 * 4/3, so the
                    // overlay arrives at x = 0 at 75 percent and is held there. With a screenWidth
                    // of 1080 and progress 30: -1080 + 324 + 108 = -648.
                    float pin = -screenWidth + (screenWidth / 100) * progress + (screenWidth / 100) * progress / 3;
                    if (pin > 0) {
                        pin = 0;
                    }

                    // The amount area stays undimmed for the first 10 percent. After that it dims
                    // to half the overlay alpha, so an alpha of 0.5 gives 0.25.
                    if (progress <= 10) {
                        amountOverlay.setAlpha(0);
                    } else {
                        amountOverlay.setAlpha(alpha / 2);
                    }

                    pinOverlay.setVisibility(View.VISIBLE);
                    pinOverlay.setAlpha(alpha);
                    pinOverlay.setX(pin);
                    Logger.log("I", "moveBtnWidth " + moveBtnWidth + " | fullWidth " + fullWidth + " | Move x--> " + x + " | progress " + progress + " | progressColor " + progressColor + " | alp " + alpha + " | pin " + pin + " | x " + (screenWidth / 100) * progress);

                    // Only an exact 100 after capping counts as completion. Clearing swipeEnabled
                    // freezes the overlay at x = 0. Biometric authentication starts only when
                    // AppUtils.isBaPayEnabled is true; otherwise the PIN pad stays in view for
                    // typed entry. The biometric result comes back to onActivityResult under
                    // request code 23.
                    if (progress == 100) {
                        swipeEnabled = false;
                        Logger.log("I", "BioMetric Authentication check Enabled for Payment");
                        if (AppUtils.isBaPayEnabled(GanuDenuSelectWalletActivity.this)) {
                            Intent intent = new Intent(GanuDenuSelectWalletActivity.this, BiometricAuthActivity.class);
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

        // When the contact name is blank, it falls back to firstName for a solo customer, or to
        // phone1 formatted by AppUtils.formatMobileSriLanka otherwise. Both branches fill the
        // send_to format string.
        if (customerInfo != null) {
            String nickName = customerInfo.contactName;
            String firstName = customerInfo.firstName;
            String mobile = customerInfo.phone1;
            if (soloCustomer) {
                if (nickName == null || nickName.trim().length() == 0) {
                    nickName = firstName;
                }
                String txt = String.format(getString(R.string.send_to), nickName);
                sendToText.setText(txt);
            } else {
                if (nickName == null
                    || nickName.trim()
                               .length() == 0) {
                    nickName = AppUtils.formatMobileSriLanka(mobile);
                }
                String txt = String.format(getString(R.string.send_to), nickName);
                sendToText.setText(txt);
            }
        }

        String displayName = discountDetails.displayName;
        if (null != displayName) {
            receiverText.setText(displayName);
        }

        // Called last, so every view the response touches is already set up. The answer arrives in
        // onCardListResponse.
        walletPresenter.fetchPayableCards();
        Logger.log("I", "width: " + getResources().getDisplayMetrics().widthPixels);
    }

    /**
     * The PIN pad's close button opens the reset-swipe confirmation instead of closing the screen.
     * Each digit button appends its own label text.
     */
    private void bindClickListeners() {
        binding.closeButton.setOnClickListener(this::onCancelClicked);
        binding.pinPad.deleteButton.setOnClickListener(this::onPinBackspaceClicked);
        binding.pinPad.clearButton.setOnClickListener(this::onClearPinClicked);
        binding.pinPad.closeButton.setOnClickListener(this::onSwipeOpenClicked);
        binding.pinPad.digitButton0.setOnClickListener(this::onPinKey0Clicked);
        binding.pinPad.digitButton1.setOnClickListener(this::onPinKey1Clicked);
        binding.pinPad.digitButton2.setOnClickListener(this::onPinKey2Clicked);
        binding.pinPad.digitButton3.setOnClickListener(this::onPinKey3Clicked);
        binding.pinPad.digitButton4.setOnClickListener(this::onPinKey4Clicked);
        binding.pinPad.digitButton5.setOnClickListener(this::onPinKey5Clicked);
        binding.pinPad.digitButton6.setOnClickListener(this::onPinKey6Clicked);
        binding.pinPad.digitButton7.setOnClickListener(this::onPinKey7Clicked);
        binding.pinPad.digitButton8.setOnClickListener(this::onPinKey8Clicked);
        binding.pinPad.digitButton9.setOnClickListener(this::onPinKey9Clicked);
        binding.btnSelectVoucher.setOnClickListener(this::onCouponClicked);
    }

    private void onSwipeOpenClicked(View view) {
        showResetSwipeDialog();
    }

    private void onPinBackspaceClicked(View view) {
        removePinDigit();
    }

    private void onClearPinClicked(View view) {
        clearPin();
    }

    private void onCancelClicked(View view) {
        showExitDialog();
    }

    /**
     * The appended digit is the button's label, so whatever the layout shows is exactly what
     * enters the PIN.
     */
    private void onPinKey0Clicked(View view) {
        appendPinDigit(binding.pinPad.digitButton0.getText().toString());
    }

    private void onPinKey1Clicked(View view) {
        appendPinDigit(binding.pinPad.digitButton1.getText().toString());
    }

    private void onPinKey2Clicked(View view) {
        appendPinDigit(binding.pinPad.digitButton2.getText().toString());
    }

    private void onPinKey3Clicked(View view) {
        appendPinDigit(binding.pinPad.digitButton3.getText().toString());
    }

    private void onPinKey4Clicked(View view) {
        appendPinDigit(binding.pinPad.digitButton4.getText().toString());
    }

    private void onPinKey5Clicked(View view) {
        appendPinDigit(binding.pinPad.digitButton5.getText().toString());
    }

    private void onPinKey6Clicked(View view) {
        appendPinDigit(binding.pinPad.digitButton6.getText().toString());
    }

    private void onPinKey7Clicked(View view) {
        appendPinDigit(binding.pinPad.digitButton7.getText().toString());
    }

    private void onPinKey8Clicked(View view) {
        appendPinDigit(binding.pinPad.digitButton8.getText().toString());
    }

    private void onPinKey9Clicked(View view) {
        appendPinDigit(binding.pinPad.digitButton9.getText().toString());
    }

    private void onCouponClicked(View view) {
        openCouponSelection();
    }

    /**
     * Only choice 0 acts, sending the caller back to the ganu denu screen. Any other choice leaves
     * this screen open. onExitDialogResult behaves the same way.
     */
    private void onInfoDialogResult(int which, boolean isEditChecked) {
        switch (which) {
            case 0:
                returnToGanuDenu();
                break;
        }
    }

    private void onExitDialogResult(int which, boolean isEditChecked) {
        switch (which) {
            case 0:
                returnToGanuDenu();
                break;
        }
    }

    private void onRedeemResetClicked(View view) {
        resetDiscount();
    }

    /**
     * Only choice 2 acts. With the call permission already held it dials at once; otherwise it
     * asks, and the answer arrives in onRequestPermissionsResult under code 290.
     */
    private void onCallPermissionDialogResult(int which, boolean isEditChecked) {
        if (2 == which) {
            if (hasCallPermission()) {
                callSupport();
            } else {
                requestCallPermission();
            }
        }
    }

    /**
     * Finishes with RESULT_OK and extras telling the caller to close and load the ganu denu
     * activity. returnToHome differs only in the activity name it sends.
     */
    private void returnToGanuDenu() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("ac_st_name", "ac_close");
        returnIntent.putExtra("ac_load_activity", "ac_ganu_denu_activity");
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    private void returnToHome() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("ac_st_name", "ac_close");
        returnIntent.putExtra("ac_load_activity", "ac_hold_home_activity");
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * The length guard caps the PIN at four characters, and the dot matching the new length is
     * filled. For example, "12" plus "3" gives "123" and fills dot 3.
     */
    private void appendPinDigit(String digit) {
        int pinLength = 4;
        if (pinLength > pinInput.length()) {
            pinInput = ((pinInput) + digit);
            int inputLength = pinInput.length();
            if (1 == inputLength) {
                pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (2 == inputLength) {
                pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (3 == inputLength) {
                pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (pinLength == inputLength) {
                pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            // This check sits inside the length guard, so a key pressed with four digits already
            // held sends nothing again. Reaching four digits submits the PIN at once; there is no
            // separate confirm step.
            if (pinLength == pinInput.length()) {
                paymentProcessor.claimDiscount(pinInput);
            }
        }
    }

    /**
     * Removes the last character and blanks the dot that matched the old length. For example,
     * "123" becomes "12" and dot 3 is emptied. An empty PIN is left untouched.
     */
    private void removePinDigit() {
        int pinLength = 4;
        int inputLength = pinInput.length();
        if (0 != pinInput.length()) {
            if (1 == inputLength) {
                pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                pinInput = "";
            }
            if (2 == inputLength) {
                pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));

                StringBuilder stringBuilder = new StringBuilder(pinInput);
                stringBuilder.setLength(stringBuilder.length() - 1);
                pinInput = stringBuilder.toString();
            }
            if (3 == inputLength) {
                pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                StringBuilder stringBuilder = new StringBuilder(pinInput);
                stringBuilder.setLength(stringBuilder.length() - 1);
                pinInput = stringBuilder.toString();
            }
            if (pinLength == inputLength) {
                pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                StringBuilder stringBuilder = new StringBuilder(pinInput);
                stringBuilder.setLength(stringBuilder.length() - 1);
                pinInput = stringBuilder.toString();
            }
        }

    }

    /**
     * Places a phone call if the call permission is granted.
     */
    private void callSupport() {
        // The permission is checked again right before the call, because ACTION_CALL needs
        // CALL_PHONE. Without it the method returns quietly and places no call.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:0110000000"));

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
            return;
        startActivity(intent);
    }

    /**
     * Requests permission to make phone calls.
     */
    private void requestCallPermission() {
        // Request code 290 is the one onRequestPermissionsResult matches.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 290);
    }

    /**
     * Builds a horizontal list, attaches a PagerSnapHelper so one wallet card settles at a time,
     * and binds the adapter to the still-empty shared wallets list. showWallets fills the list
     * later.
     */
    private void setupWalletList() {
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        layoutManager.setStackFromEnd(false);
        walletRecyclerView.setLayoutManager(layoutManager);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(walletRecyclerView);
        walletAdapter = new PayOptionAdapter(this, this, true, false, false);
        walletAdapter.setLayoutManager(layoutManager);
        walletAdapter.attachScrollListener(walletRecyclerView);
        walletRecyclerView.scrollToPosition(0);
        walletRecyclerView.setVerticalScrollBarEnabled(false);
        walletRecyclerView.setHorizontalScrollBarEnabled(false);
        walletRecyclerView.setAdapter(walletAdapter);
        walletAdapter.replaceItems(wallets, false);

        // Once scrolling settles, the snapped wallet's points flag and fees take effect. The fee
        // title is rewritten only when convenienceFee is non-empty; otherwise the previous
        // wallet's text stays. refreshAmountDisplay then re-checks any loyalty discount against
        // the new wallet.
        walletRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                Logger.log("I", "State " + newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = getSnappedPosition();
                    pointsEnabled = wallets.get(getSnappedPosition()).pointAvailable;
                    String convenienceFeeStr = wallets.get(getSnappedPosition()).convenienceFee;
                    String serviceFeeStr = wallets.get(getSnappedPosition()).customerServiceFee;

                    if (!TextUtils.isEmpty(convenienceFeeStr)) {
                        AppUtils.setConvenienceFeeText(GanuDenuSelectWalletActivity.this, binding.cardSelectTitleText, convenienceFeeStr, serviceFeeStr);
                    }

                    refreshAmountDisplay();
                }
            }
        });
    }

    /**
     * Looks up the adapter position of the snapped view. It falls back to 0 when nothing is
     * snapped or the position is beyond the wallet list. For example, with 3 wallets and a snapped
     * position of 5, it returns 0.
     */
    private int getSnappedPosition() {
        View snapView = snapHelper.findSnapView(layoutManager);
        int position = 0;
        if (snapView != null) {
            position = layoutManager.getPosition(snapView);
            Logger.log("I", "Snapped Item Position " + position);
        }

        if (wallets.size() > position) {
            return position;
        } else {
            return 0;
        }
    }

    /**
     * Empties the PIN and blanks all four dots. The 6128 and 6106 response branches rely on it.
     */
    private void clearPin() {
        pinInput = "";
        pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
    }

    /**
     * The message passed in is the remaining time from a 6106 response. The dialog's choices go to
     * onCallPermissionDialogResult.
     */
    private void showCallSupportDialog(String message) {
        DialogFactory.showWalletBlockedDialog(this, message, this::onCallPermissionDialogResult);
    }

    /**
     * Pressing OK sends choice 0 to onInfoDialogResult, which closes this screen back to ganu
     * denu.
     */
    private void showErrorDialog(String title, String message) {
        DialogFactory.showGenericSecondaryDialog(this, title, message, getString(R.string.btn_ok), this::onInfoDialogResult);
    }

    /**
     * Removes a loyalty discount. It hides the strike-through, points text and clear button, sets
     * all three loyalty fields to null, shows the full getAmount value again, and refreshes the
     * summary. getAmount must hold a parseable number here.
     */
    private void resetDiscount() {

        redeemButton.setVisibility(View.INVISIBLE);
        originalAmountText.setText("");
        redeemPointsText.setText("");
        originalAmountText.setVisibility(View.INVISIBLE);
        redeemPointsText.setVisibility(View.INVISIBLE);

        selectedDiscountType = null;
        finalAmount = null;
        selectedPoints = null;
        String strAmt = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(getAmount()), 2, true);
        amountText.setText(strAmt);
        updatePaymentSummary();
    }

    /**
     * Refills the shared list in place, so the adapter and the field still point at one list. It
     * scrolls back to the first card and takes the fee text from wallet 0 to match. Callers pass
     * only a non-empty list.
     */
    private void showWallets(ArrayList<PaymentOption> list) {
        textViewSix.setVisibility(View.VISIBLE);
        wallets.clear();
        wallets.addAll(list);
        walletAdapter.replaceItems(wallets, false);
        walletRecyclerView.smoothScrollToPosition(0);

        String convenienceFeeStr = wallets.get(0).convenienceFee;
        String serviceFeeStr = wallets.get(0).customerServiceFee;
        if (!TextUtils.isEmpty(convenienceFeeStr)) {
            AppUtils.setConvenienceFeeText(this, binding.cardSelectTitleText, convenienceFeeStr, serviceFeeStr);
        }
        updateWalletVisibility();
    }

    /**
     * Only a loyalty discount is re-evaluated. It is re-shown when points were chosen and the
     * snapped wallet supports points. Otherwise the discount views are hidden and the full amount
     * is shown, but the selected points stay stored, so snapping back to a points wallet brings
     * the discount back. Any other non-null type leaves the display unchanged.
     */
    private void refreshAmountDisplay() {
        if (selectedDiscountType != null) {
            String discountTypesForGanuDenu = getString(R.string.loyalty_points);
            if (discountTypesForGanuDenu.equalsIgnoreCase(selectedDiscountType)) {
                if (!TextUtils.isEmpty(selectedPoints) && pointsEnabled) {
                    showLoyaltyDiscount();
                } else {
                    updatePaymentSummary();
                    redeemButton.setVisibility(View.INVISIBLE);
                    originalAmountText.setText("");
                    redeemPointsText.setText("");
                    originalAmountText.setVisibility(View.INVISIBLE);
                    redeemPointsText.setVisibility(View.INVISIBLE);
                    String strNewAmount = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(getAmount()), 2, true);
                    amountText.setText(strNewAmount);
                }
            }
        } else {
            updatePaymentSummary();
        }
    }

    /**
     * Passes pointsEnabled as the voucher flag to AppUtils.bindVoucherRedeemText. If that throws,
     * the discount row is simply hidden.
     */
    private void updatePaymentSummary() {
        try {
            boolean isVoucher = pointsEnabled;
            AppUtils.bindVoucherRedeemText(false, false, isVoucher, discountValueText, discountLayout, this, false);
        } catch (Exception e) {
            Logger.log("I", "Error: " + e.getMessage());
            discountLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Expects finalAmount and selectedPoints from a coupon result, and finalAmount must parse as a
     * number. With a finalAmount of 900 and a getAmount of 1000, the large amount shows 900, while
     * 1000 appears struck through beside the redeem_points text.
     */
    private void showLoyaltyDiscount() {
        Logger.log("I", "finalAmt: " + finalAmount);
        Logger.log("I", "selectedPoints: " + selectedPoints);

        selectedDiscountType = getString(R.string.loyalty_points);
        String strFinalAmount = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(finalAmount), 2, true);
        String strOriginalAmount = getString(R.string.lkr) + " " + AppUtils.formatAmount(Double.parseDouble(getAmount()), 2, true);
        String strUsedPoints = String.format(getString(R.string.redeem_points), selectedPoints);
        amountText.setText(strFinalAmount);
        originalAmountText.setText(strOriginalAmount);
        originalAmountText.setPaintFlags(originalAmountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        originalAmountText.setVisibility(View.VISIBLE);
        redeemPointsText.setText(strUsedPoints);
        redeemPointsText.setVisibility(View.VISIBLE);
        redeemButton.setVisibility(View.VISIBLE);
        // The clear button gets its handler only here, so it resets a discount only after one has
        // been shown.
        redeemButton.setOnClickListener(this::onRedeemResetClicked);

        discountValueText.setText(strUsedPoints);
        discountValueText.setVisibility(View.VISIBLE);
        discountLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Passes the full amount, the snapped wallet's points flag, and the loyalty limits from the
     * card-list response. loyaltyData is set only after a successful load. The chosen discount
     * comes back under request code 311.
     */
    private void openCouponSelection() {
        String minLoyaltyPayAmt = loyaltyData.minRedeemablePointAmount;
        String maxLoyaltyPayAmt = loyaltyData.maxRedeemablePointAmount;

        Intent intent = new Intent(this, SelectCouponVoucherActivity.class);
        intent.putExtra("inten_amount", getAmount());
        intent.putExtra("inten_is_loyalty_points_available", pointsEnabled);
        intent.putExtra("inten_min_loyalty_points", minLoyaltyPayAmt);
        intent.putExtra("inten_max_loyalty_points", maxLoyaltyPayAmt);

        startActivityForResult(intent, 311);
    }

    /**
     * The callback does nothing, so the dialog only informs the user. The caller has already
     * cleared the PIN.
     */
    private void showPaymentError(String message) {
        DialogFactory.showPinIncorrectDialog(this, message, (which, isEditChecked) -> {});
    }

    /**
     * Leaves the decision for the snapped wallet to AppUtils.isCashbackTxn. Any exception, such as
     * indexing an empty list, yields false. canProceedWithWallet returns this value.
     */
    private boolean isSelectedWalletValid() {
        try {
            PaymentOption selectedWallet = wallets.get(getSnappedPosition());
            return AppUtils.isCashbackTxn(this, selectedWallet);
        } catch (Exception e) {
            Logger.log("I", "Error: " + e.getMessage());
            return false;
        }
    }

    private void showExitDialog() {
        DialogFactory.showExitConfirmation(this, this::onExitDialogResult);
    }

    /**
     * Shows the same confirmation as the exit dialog, but choice 0 here undoes the swipe instead
     * of leaving the screen.
     */
    private void showResetSwipeDialog() {
        DialogFactory.showExitConfirmation(this, new IntBooleanListener() {
            @Override
            public void onValueChanged(int which, boolean isEditChecked) {
                switch (which) {
                    case 0:

                        resetSwipe();

                        break;
                }
            }
        });
    }

    /**
     * Undoes the swipe's visual state: the overlay is hidden and parked off-screen, swiping is
     * enabled again, and the amount is undimmed. The PIN digits typed so far are kept.
     */
    private void resetSwipe() {
        pinOverlay.setVisibility(View.GONE);
        pinOverlay.setX(-screenWidth);
        swipeEnabled = true;
        amountOverlay.setAlpha(0);
    }

    /**
     * Dismisses the progress dialog. On success with options, it shows the wallets and keeps the
     * response for its loyalty limits. A success with an empty list shows an error dialog that
     * closes the screen on OK. Login error codes open the session timeout screen, and three
     * specific codes open add-payment-option dialogs. Any exception, including missing response
     * fields, shows a generic alert.
     */
    @Override
    public void onCardListResponse(CardListResponse response) {
        dismissDialog();
        try {
            BaseResponse baseResponse = response.response;
            String apiStatus = baseResponse.status;
            String message = baseResponse.message;
            String responseCode = baseResponse.responseCode;
            dismissDialog();

            if ("success".equalsIgnoreCase(apiStatus)) {
                ArrayList<PaymentOption> paymentOptionList = response.response.paymentOptions;
                if (null != paymentOptionList && 0 < paymentOptionList.size()) {
                    showWallets(response.response.paymentOptions);
                    this.loyaltyData = response.response;
                    // This must come after showWallets, because the list is empty until then. The
                    // snap has just been reset, so it reads the first wallet's flag.
                    pointsEnabled = wallets.get(getSnappedPosition()).pointAvailable;
                    updatePaymentSummary();
                } else {
                    String strTitle = getString(R.string.home_no_card_txt_1);
                    showErrorDialog(strTitle, message);
                }
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else if ("693899".equalsIgnoreCase(responseCode)) {
                AppUtils.showAddPaymentOptionDialog(this, getString(R.string.no_payment_instruments_title), message);
            } else if ("6937".equalsIgnoreCase(responseCode)) {
                AppUtils.showAddPaymentOptionDialog(this, getString(R.string.no_payment_instruments_title), message);
            } else if ("6938".equalsIgnoreCase(responseCode)) {
                AppUtils.showAddPaymentOptionDialogAlt(this, getString(R.string.payment_error_msg_no_payment_options), message);
            } else {
                String strTitle = getString(R.string.alert);
                showDialog(strTitle, message);
            }
        } catch (Exception e) {
            dismissDialog();
            String strTitle = getString(R.string.alert);
            String strMsg = getString(R.string.alert_error_un_known);
            showDialog(strTitle, strMsg);
        }
    }

    @Override
    public boolean canProceedWithWallet() {
        return isSelectedWalletValid();
    }

    /**
     * Shows the swipe button when wallets are available, else the disabled button.
     */
    void updateWalletVisibility() {
        if (wallets.size() > 0) {
            swipeButton.setVisibility(View.VISIBLE);
            noWalletButton.setVisibility(View.GONE);
        } else {
            swipeButton.setVisibility(View.GONE);
            noWalletButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks if call permission is granted.
     *
     * @return true if permission is granted, false otherwise.
     */
    public boolean hasCallPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    @Override
    public String getPinType() {
        return authType;
    }

    @Override
    public void onClaimCouponResponse(VoucherTransactionResponse response) {
        dismissDialog();

        swipeButton.setVisibility(View.VISIBLE);
        try {
            BaseResponse baseResponse = response.response;
            String apiStatus = baseResponse.status;
            String message = baseResponse.message;
            String responseCode = baseResponse.responseCode;
            ErrorResponse errorResponse = baseResponse.errorResponse;
            String messageDescription = baseResponse.messageDescription;
            message = AppUtils.firstNonEmpty(message, messageDescription);

            // The success screen gets the transaction info as JSON, the discount text, the
            // customer and the solo flag. The fee title is added only when non-empty.
            if ("success".equalsIgnoreCase(apiStatus)) {
                // Payment successful, go to success screen
                Intent intent = new Intent(this, GanuDenuClaimSuccessfulActivity.class);
                if (response.response.transactionInfo != null) {
                    intent.putExtra("int_txn_info", new Gson().toJson(response.response.transactionInfo));
                }
                intent.putExtra("int_discount_info", discountText.getText()
                                                                 .toString());
                if (customerInfo != null) {
                    intent.putExtra("int_customer_info", new Gson().toJson(customerInfo));
                }
                intent.putExtra("int_is_solo_customer", soloCustomer);
                if (!TextUtils.isEmpty(binding.cardSelectTitleText.getText()
                                                                  .toString())) {
                    intent.putExtra("inten_pay_con_fee", binding.cardSelectTitleText.getText()
                                                                                     .toString());
                }
                startActivityForResult(intent, 311);
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else if ("6128".equalsIgnoreCase(responseCode)) {
                // This code puts remainingAttempts in errorResponse. The next attempt is forced
                // back to PIN and the entered digits are cleared.
                authType = AuthMethod.PIN.name();
                String remainingAttempts = errorResponse != null ? errorResponse.remainingAttempts : null;
                if (null != remainingAttempts) {
                    clearPin();
                    showPaymentError(remainingAttempts);
                } else {
                    clearPin();
                    String strTitle = getString(R.string.alert);
                    showDialog(strTitle, message);
                }
            } else if ("6106".equalsIgnoreCase(responseCode)) {
                // When errorResponse carries a remaining time, it is shown in a call-support
                // dialog. Otherwise a generic alert shows the message. The PIN is cleared either
                // way.
                String remainingTime = errorResponse != null ? errorResponse.remainingTime : null;
                if (null != remainingTime) {
                    clearPin();
                    showCallSupportDialog(remainingTime);
                } else {
                    clearPin();
                    String strTitle = getString(R.string.alert);
                    showDialog(strTitle, message);
                }
            } else {
                // Other failure, go to failure screen with failure message
                Intent intent = new Intent(this, GanuDenuClaimFailureActivity.class);
                if (response.response.transactionInfo != null) {
                    intent.putExtra("int_txn_info", new Gson().toJson(response.response.transactionInfo));
                }
                intent.putExtra("int_txn_Failure_txt", message);
                intent.putExtra("int_discount_info", discountText.getText()
                                                                 .toString());
                // This is the full voucher purchase value from getAmount, not finalAmount after
                // points.
                intent.putExtra("int_discounted_amt", getAmount());
                if (customerInfo != null) {
                    intent.putExtra("int_customer_info", new Gson().toJson(customerInfo));
                }
                intent.putExtra("int_is_solo_customer", soloCustomer);
                startActivityForResult(intent, 311);
            }
        } catch (Exception e) {
            String strTitle = getString(R.string.alert);
            String strMsg = getString(R.string.alert_error_un_known);
            showDialog(strTitle, strMsg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("I", "onActivityResult +++++++++ " + logTag);
        Logger.log("I", "requestCode :" + requestCode);
        Logger.log("I", "resultCode  :" + resultCode);
        if (requestCode == 311 && resultCode == RESULT_OK) {
            if (data != null) {
                String strStName = data.getStringExtra("ac_st_name");
                String strLoadActivity = data.getStringExtra("ac_load_activity");
                boolean strShowSendList = data.getBooleanExtra("int_show_sent_list", false);
                Logger.log("I", "loadActivity:" + strLoadActivity);
                Logger.log("I", "statusName  :" + strStName);
                Logger.log("I", "showSentList:" + strShowSendList);

                String discountType = data.getStringExtra("inten_discount_type");
                if (discountType != null) {
                    // Any earlier discount is cleared first, so stale views and values are gone
                    // before the new selection is applied. Only the loyalty type is then applied;
                    // any other type ends with no discount.
                    if (!TextUtils.isEmpty(selectedPoints)) {
                        resetDiscount();
                    }
                    String discountTypesForGanuDenu = getString(R.string.loyalty_points);
                    if (discountType.equalsIgnoreCase(discountTypesForGanuDenu)) {
                        finalAmount = data.getStringExtra("inten_final_amount");
                        selectedPoints = data.getStringExtra("inten_points_selected");
                        showLoyaltyDiscount();
                    }
                } else {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("ac_st_name", "ac_close");
                    returnIntent.putExtra("ac_load_activity", strLoadActivity);
                    returnIntent.putExtra("int_show_sent_list", strShowSendList);
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
            }
        } else if (requestCode == 512 && resultCode == RESULT_OK) {
            if (data != null) {
                String pinCode = data.getStringExtra("inten_pin_code");
                String serviceName = data.getStringExtra("pin_service_name");
                if (PaymentOptionAction.make_qr_payment.name()
                                                        .equalsIgnoreCase(serviceName)) {
                    Logger.log("I", "Process payment");
                    paymentProcessor.claimDiscount(pinCode);
                }
            }
        } else if (requestCode == 512 && resultCode == RESULT_CANCELED) {
            Logger.log("I", "pin canceled");
            swipeButton.setVisibility(View.VISIBLE);
        } else if (requestCode == 23) {
            String isBiometricSuccess = data != null ? data.getStringExtra("in_ba_result") : null;
            Logger.log("I", "BioMetric Authentication Result " + isBiometricSuccess);
            if (AuthResult.SUCCESS.toString()
                                  .equalsIgnoreCase(isBiometricSuccess)) {
                pinInput = AppUtils.getBaToken(this);
                authType = AuthMethod.BIOMETRIC_ID.name();
                paymentProcessor.claimDiscount(pinInput);
            } else {
                authType = AuthMethod.PIN.name();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (swipeEnabled) {
            returnToHome();
        }
    }

    @Override
    public String getDiscountPayeeId() {
        return customerInfo.customerId;
    }

    @Override
    public String getQrReference() {
        return null;
    }

    @Override
    public String getCouponId() {
        return null;
    }

    @Override
    public String getSessionToken() {
        return null;
    }

    public String getJwtToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getMerchantVoucherId() {
        return null;
    }

    @Override
    public String getOfferId() {
        return null;
    }

    @Override
    public void onTouchAction(View view, MotionEvent motionEvent, String result) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 290 && grantResults.length > 0) {
            boolean permissionGranted = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
            if (permissionGranted) {
                callSupport();
            } else {
                showSnackbar(getString(R.string.error_device_id_permission), 0);
            }
        }
    }

    @Override
    public void onCancelled() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    @Override
    public String getPayeePspId() {
        return customerInfo.phone1;
    }

    @Override
    public void onRemoved(Object item) {

    }

    @Override
    public void onUpdated(Object item, String result) {

    }

    @Override
    public void onPayOtcResponse(PaymentResponse response) {

    }

    @Override
    public void onSelected(Object item) {

    }

    @Override
    public String getAmount() {
        return discountDetails.voucherPurchaseValue;
    }

    @Override
    public String getMerchantType() {
        return PaymentChannel.IN_APP_DISCOUNT_VOUCHER.toString();
    }

    @Override
    public String getMerchantId() {
        return discountDetails.ownerMerchantId;
    }

    @Override
    public String getRequestorId() {
        return null;
    }

    @Override
    public String getVoucherId() {
        return discountDetails.merchantDiscountId;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public BigDecimal getPointAmount() {
        try {
            String discountType = getString(R.string.loyalty_points);
            if (pointsEnabled && discountType.equalsIgnoreCase(selectedDiscountType)) {
                return new BigDecimal(selectedPoints);
            }
        } catch (Exception ignored) {

        }
        return null;
    }

    @Override
    public void onPaymentOptionDetailsResponse(PaymentOptionResponse paymentOptionResponse) {

    }

    @Override
    public String getPaymentOptionId() {
        return wallets.get(getSnappedPosition()).customerPaymentOptionId;
    }

    @Override
    public String getLocale() {
        return "en";
    }

    @Override
    public String getPaymentOptionStatus() {
        return null;
    }

    @Override
    public String getOutletId() {
        return null;
    }


}
