/*
 * Runs a top-up screen where the user picks a funding card from a horizontally snapping list, then
 * types an amount and a reference, while the card's per-transaction limit and convenience fee
 * update. The swipe button shows only for a positive amount within the selected limits with a
 * reference present. A full drag locks the slider and can open the biometric screen. Four pad
 * digits or a biometric success call pinAuthHelper.topUpMaxWallet() once, guarded by pinEntered.
 * onWalletTopupListResponse and onTopupResponse handle replies, and the getter overrides expose
 * card id, wallet id, PIN, auth type, amount and reference.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.material.snackbar.Snackbar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.dto.account.AccountBalance;
import com.syrovex.digital.payApp.api.wallet.CardListResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionResponse;
import com.syrovex.digital.payApp.c.a.wallet.AccountListResponse;
import com.syrovex.digital.payApp.c.a.wallet.PaymentAccount;
import com.syrovex.digital.payApp.c.a.wallet.TopupTier;
import com.syrovex.digital.payApp.c.a.wallet.TopupTransaction;
import com.syrovex.digital.payApp.c.a.wallet.TransactionResponse;
import com.syrovex.digital.payApp.c.a.wallet.TransferLimit;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DecimalInputWatcher;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.common.framework.btn.MySwipeButton;
import com.syrovex.digital.payApp.common.framework.btn.SwipeListener;
import com.syrovex.digital.payApp.util.ActivityType;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.AuthMethod;
import com.syrovex.digital.payApp.util.AuthResult;
import com.syrovex.digital.payApp.util.FeeType;
import com.syrovex.digital.payApp.util.PaymentChannel;
import com.syrovex.digital.payApp.util.PaymentGatewayStatus;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.binding.PaymentWalletBinding;
import com.syrovex.digital.payApp.request.AmountRequests;
import com.syrovex.digital.payApp.request.MerchantRequester;
import com.syrovex.digital.payApp.app.listener.AmountProvider;
import com.syrovex.digital.payApp.app.listener.MetaView;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.biometric.BiometricAuthActivity;
import com.syrovex.digital.payApp.ui.activity.paymentOption.AddPaymentOptionActivity;
import com.syrovex.digital.payApp.ui.adapter.ProductListAdapter;

import java.util.ArrayList;

/**
 * Activity that handles MaxWallet top-up.
 */
public class MaxWalletTopupActivity extends BaseActivity implements SensitiveParams, AmountProvider, MetaView, ViewEventListener {
    /**
     * Passed to both requesters built in onCreate and written to the log in onActivityResult.
     */
    private final String logTag = this.getClass().getSimpleName() + ": ";

    /**
     * Width in pixels, set in onCreate before bindViews runs. -screenWidth is the off-screen x of
     * dragLayout, and the swipe maths scales the drag to this width.
     */
    private float screenWidth;
    /**
     * Holds up to four pad digits, or the stored biometric token after a biometric success. getPin
     * returns it either way.
     */
    private String pin = "";

    private ImageButton backButton;
    private View overlayView;
    private TextView limitLabel;
    private TextView currencyLabel;
    private EditText amountInput;
    private EditText referenceInput;

    private RelativeLayout dragLayout;
    private RecyclerView cardRecyclerView;
    private LinearLayoutManager layoutManager;
    private PagerSnapHelper snapHelper;

    private MySwipeButton swipeButton;
    private Button slideButton;
    private Button confirmButton;

    private MerchantRequester presenter;
    private ProductListAdapter cardAdapter;
    /**
     * Set only when updateTopupLimit gets non-null limits. While it is null,
     * updateSlideButtonState keeps the swipe button hidden.
     */
    private TransferLimit selectedLimits;

    private PaymentWalletBinding binding;

    /**
     * The same list object is handed to cardAdapter.setItems, and onCardsLoaded refills it in
     * place rather than replacing it. Card positions in the recycler index into it.
     */
    private ArrayList<PaymentAccount> cards = new ArrayList<>();
    /**
     * Follows the snapped card and is returned by getFromPaymentOptionId as the funding side.
     */
    private String selectedCardId;
    /**
     * True lets swipe movement drive the panel. It goes false at a full drag, so the biometric
     * screen starts only once per swipe, and resetSlider sets it back to true.
     */
    private boolean sliderEnabled = true;
    private String merchantCode;
    /**
     * First taken from the intent's account, then overwritten by the customer wallet id when the
     * card list arrives. getToPaymentOptionId returns it.
     */
    private String walletId;
    /**
     * Parsed from the JSON string in the "intent_max_wallet" extra.
     */
    private AccountBalance topupRequest;
    /**
     * Set when a top-up request is sent. onTopupResponse clears it.
     */
    private boolean pinEntered = false;

    /**
     * Starts as PIN. It switches to BIOMETRIC_ID on a biometric success and back to PIN on a
     * biometric failure or code 6128. getPinType returns it.
     */
    private String authType = AuthMethod.PIN.name();
    private AmountRequests pinAuthHelper;
    private ImageView pinDot1;
    private ImageView pinDot2;
    private ImageView pinDot3;
    private ImageView pinDot4;

    /**
     * Handler for the pin pad's close button. It asks for confirmation, and choice 0 only calls
     * resetSlider, so the activity stays open.
     */
    private void onCancelClicked(View view) {
        showExitDialog();
    }
    /**
     * Each key handler appends the text shown on its bound button, so the digit entered comes from
     * the layout label and not from the handler's name.
     */
    private void onKey1Click(View view) {
        appendPinDigit(binding.pinPad.digitButton0.getText().toString());
    }

    private void onKey2Click(View view) {
        appendPinDigit(binding.pinPad.digitButton1.getText().toString());
    }

    private void onKey3Click(View view) {
        appendPinDigit(binding.pinPad.digitButton2.getText().toString());
    }

    private void onKey4Click(View view) {
        appendPinDigit(binding.pinPad.digitButton3.getText().toString());
    }

    private void onKey5Click(View view) {
        appendPinDigit(binding.pinPad.digitButton4.getText().toString());
    }
    /**
     * Choice 0 opens the add-payment-option screen and choice 1 only logs. Any other index does
     * nothing.
     */
    private void onAddOptionDialogResult(int index, boolean canceledByUser) {
        if (index == 0) {
            openAddPaymentOption();
        }
        if (index==1) {
            Logger.log("I", "NOCLICKED");
        }
    }
    /**
     * Opens the Add Payment Options screen and closes this one.
     */
    private void openAddPaymentOption() {
        Intent intent = new Intent(this, AddPaymentOptionActivity.class);
        intent.putExtra("biller_add_payment_option", "Y");
        // CLEAR_TOP with NEW_TASK lets an existing instance of the target in the task be reused,
        // and this screen then finishes itself.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, 311);
        finish();
    }
    /**
     * Blanks the dot for the current length and drops the last character. For example, "123"
     * blanks dot 3 and leaves "12". An empty pin is left as is, and a pin longer than four
     * characters, such as a biometric token, matches no branch and stays unchanged.
     */
    private void deleteLastPinDigit() {
        int length = pin.length();
        if (pin.length() != 0) {
            if (1 == length) {
                pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                pin = "";
            }
            if (2 == length) {
                pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                StringBuilder stringBuilder = new StringBuilder(pin);
                stringBuilder.setLength(stringBuilder.length() - 1);
                pin = stringBuilder.toString();
            }
            if (3 == length) {
                pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                StringBuilder stringBuilder = new StringBuilder(pin);
                stringBuilder.setLength(stringBuilder.length() - 1);
                pin = stringBuilder.toString();
            }
            if (4 == length) {
                pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                StringBuilder stringBuilder = new StringBuilder(pin);
                stringBuilder.setLength(stringBuilder.length() - 1);
                pin = stringBuilder.toString();
            }
        }
    }
    /**
     * Request code 290 is matched in onRequestPermissionsResult, which dials once the permission
     * is granted.
     */
    private void requestCallPermission() {
        androidx.core.app.ActivityCompat.requestPermissions(
                this,
                new String[]{android.Manifest.permission.CALL_PHONE},
                290);
    }
    /**
     * Only index 2 acts. It dials at once if CALL_PHONE is already granted, otherwise it asks for
     * the permission first.
     */
    private void onWalletBlockedResult(int index, boolean canceledByUser) {
        if (2 == index) {
            if (hasCallPermission()) {
                dialCustomerCare();
            } else {
                requestCallPermission();
            }
        }
    }
    /**
     * The horizontal layout and PagerSnapHelper make one card settle at a time. When scrolling
     * goes idle, the snapped card sets selectedCardId and the limit label. The fee is not
     * recomputed on a snap, only on the next amount change.
     */
    private void setupCardRecycler() {
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        layoutManager.setStackFromEnd(false);
        cardRecyclerView.setLayoutManager(layoutManager);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(cardRecyclerView);
        cardAdapter = new ProductListAdapter(this, this, true, false, true);
        cardAdapter.setLayoutManager(layoutManager);
        cardAdapter.addScrollListener(cardRecyclerView);
        // Starting at position 0 matches onCardsLoaded, which selects the first card.
        cardRecyclerView.scrollToPosition(0);
        cardRecyclerView.setVerticalScrollBarEnabled(false);
        cardRecyclerView.setHorizontalScrollBarEnabled(false);
        cardRecyclerView.setAdapter(cardAdapter);
        cardAdapter.setItems(cards, false);
        cardRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Logger.log("I", "State " + newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // getSnappedPosition gives 0 when no view is snapped or the position is past
                    // the list's end.
                    int snappedPosition = getSnappedPosition();
                    selectedCardId = cards.get(snappedPosition).customerPaymentOptionId;
                    updateTopupLimit(cards.get(snappedPosition).commonLimits);
                }
            }
        });
    }
    /**
     * Does nothing for a null card or null commonLimits. TIERED walks the tiers in list order,
     * PERCENTAGE charges a share of the amount, and any other scheme is a flat fee. Example tiers:
     * [percentage 2, min 0, max 1000] then [flat 25, max 5000]. For amount 500 the first tier
     * shows 10 and returns. For amount 1500 the first tier shows 30 (above its max), then the
     * second tier matches 1500 <= 5000, shows 25 and returns.
     */
    private void updateConvenienceFee(PaymentAccount card) {
        if(card!=null){
            if (card.commonLimits!=null){

                if (FeeType.TIERED.name().equalsIgnoreCase(card.commonLimits.schemeType)) {
                    ArrayList<TopupTier>  tierList = new ArrayList<>();
                    tierList.clear();
                    tierList= card.commonLimits.tiers;
                    if(tierList.size()>0){
                        for (int i = 0; i < tierList.size(); i++) {

                            final TopupTier tiersResponse;
                            tiersResponse = tierList.get(i);
                            String tierType = tiersResponse.tierType;
                            if (FeeType.PERCENTAGE.name().equalsIgnoreCase(tierType)) {
                                String enteredAmount = getAmountText();
                                if (!TextUtils.isEmpty(enteredAmount)) {
                                    // Commas are removed before parsing, so "1,250.50" becomes
                                    // 1250.5.
                                    final double enteredAmountValue = Double.parseDouble(enteredAmount.replace(",", ""));
                                    // Percentage of the amount. For example, 1250.5 / 100 * 2
                                    // gives 25.01.
                                    final double tierValue = enteredAmountValue / 100 * tiersResponse.value;
                                    Logger.log("I", "ConFeevalues enteredAmount =" + enteredAmountValue + "\n precentageValue ="+tierValue+"\ntier.minimumValue = "+tiersResponse.minimumValue+"\ntier.maximimValue = "+tiersResponse.maximumValue+"\n");
                                    // A percentage tier that holds the amount ends the method.
                                    // Otherwise a later tier can overwrite or hide the fee shown.
                                    if (enteredAmountValue >= tiersResponse.minimumValue && (enteredAmountValue < tiersResponse.maximumValue)) {
                                        showConvenienceFee(tierValue);
                                        return;
                                    }else if (enteredAmountValue > tiersResponse.maximumValue) {
                                        showConvenienceFee(tierValue);
                                    }
                                    else {
                                        hideConvenienceFee();
                                    }


                                } else {
                                    hideConvenienceFee();
                                }
                            }
                            else{
                                String enteredAmount = getAmountText();
                                if (!TextUtils.isEmpty(enteredAmount)) {
                                    final double enteredAmountValue = Double.parseDouble(enteredAmount.replace(",", ""));

                                    // Double.compare <= 0 means the amount is at or below the
                                    // maximum, an inclusive bound unlike the percentage tier's
                                    // exclusive one. A larger amount hides the fee and moves on to
                                    // the next tier.
                                    if (Double.compare(enteredAmountValue ,tiersResponse.maximumValue)<=0){
                                        showConvenienceFee(tiersResponse.value);
                                        return;
                                    }else {
                                        hideConvenienceFee();
                                    }


                                } else {
                                    hideConvenienceFee();
                                }
                            }

                        }
                    }else {
                        hideConvenienceFee();
                    }
                } else if (FeeType.PERCENTAGE.name().equalsIgnoreCase(card.commonLimits.schemeType)) {

                    String enteredAmount = getAmountText();
                    if (!TextUtils.isEmpty(enteredAmount)) {

                        double precentageValue;
                        final double enteredAmountValue = Double.parseDouble(enteredAmount.replace(",", ""));
                        // For example, an amount of 2000 with a fee of 1.5 gives 2000 / 100 * 1.5
                        // = 30.
                        precentageValue = enteredAmountValue / 100 * card.commonLimits.fee;
                        showConvenienceFee(precentageValue);
                    } else {
                        hideConvenienceFee();
                    }
                } else {
                    // Flat fee
                    if (card.commonLimits.fee > 0) {
                        showConvenienceFee(card.commonLimits.fee);
                    } else {
                        hideConvenienceFee();
                    }
                }

            }
        }

    }
    /**
     * Digits past the fourth are ignored. The dot matching the new length is filled, so "12" plus
     * "3" fills dot 3.
     */
    private void appendPinDigit(String value) {
        if (4 > pin.length()) {
            pin = pin + value;
            int length = pin.length();
            if (1 == length) {
                pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (2 == length) {
                pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (3 == length) {
                pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (4 == length) {
                pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
        }
        // pinEntered keeps the request from being sent again. Once four digits are held, each
        // extra key press would otherwise pass this check. onTopupResponse clears the flag when a
        // response arrives.
        if (4 == pin.length() && !pinEntered) {
            pinAuthHelper.topUpMaxWallet();
            Logger.log("I", "MaxWalletTopup entered pin");
            pinEntered = true;
        }
    }
    /**
     * Null limits leave the previous label and selectedLimits in place. The slide button state is
     * re-evaluated in every case, so a new card's range takes effect at once.
     */
    private void updateTopupLimit(TransferLimit limits) {
        if (limits != null) {
            String minPayAmt = String.valueOf(limits.minPerTrxLimit);
            String maxPayAmt = String.valueOf(limits.maxPerTrxLimit);
            if (minPayAmt != null && minPayAmt.length() > 0) {
                if (maxPayAmt != null && maxPayAmt.length() > 0) {
                    // Both limits are formatted with two decimals and placed into the
                    // wallet_max_top_up_limit string in min, max order.
                    minPayAmt = AppUtils.formatAmount(Double.parseDouble(String.valueOf(limits.minPerTrxLimit)), 2, true);
                    maxPayAmt = AppUtils.formatAmount(Double.parseDouble(String.valueOf(limits.maxPerTrxLimit)), 2, true);
                    String limitText = String.format(getString(R.string.wallet_max_top_up_limit), minPayAmt, maxPayAmt);
                    selectedLimits = limits;
                    limitLabel.setText(limitText);
                }
            }
        }
        updateSlideButtonState();
    }
    /**
     * An empty string removes the left padding and the currency label. "0.0" also clears the
     * field, which re-enters the text watchers with an empty string. Anything else, including the
     * "LKR" marker sent for an empty field, sets 59dp of left padding for the currency label: at
     * density 2.0 that is 118 pixels.
     */
    private void updateAmountDisplay(String amt) {
        int right = amountInput.getPaddingRight();
        int top = amountInput.getPaddingTop();
        int bottom = amountInput.getPaddingBottom();
        Logger.log("I", "AMT ;" + amt);
        if ("".equalsIgnoreCase(amt)) {
            amountInput.setPadding(0, top, right, bottom);
            currencyLabel.setText("");
        } else if ("0.0".equalsIgnoreCase(amt)) {
            amountInput.setText("");
            amountInput.setPadding(0, top, right, bottom);
            currencyLabel.setText("");
        } else {
            int left = (int) (59 * getResources().getDisplayMetrics().density);
            amountInput.setPadding(left, top, right, bottom);
            currencyLabel.setText(getString(R.string.lkr));
        }
    }
    /**
     * ACTION_CALL needs CALL_PHONE, so without the grant the method returns silently and no call
     * starts.
     */
    private void dialCustomerCare() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:0115550100"));

        if (androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }
    /**
     * onCreate must first set screenWidth, presenter and binding. Listeners are bound before the
     * panel is hidden off-screen at -screenWidth and the PIN is cleared. The recycler and adapter
     * exist before loadCasaAccounts runs, because onCardsLoaded writes into cardAdapter.
     */
    private void bindViews() {
        overlayView = binding.viewFullScreenGray;

        backButton = binding.navBar.navCloseButton;
        cardRecyclerView = binding.recyclerViewCreditCard;
        confirmButton = binding.swipeBtnEnable;
        slideButton = binding.swipeBtnDisable;
        swipeButton = binding.swipeBtn;
        amountInput = binding.etAmt;
        limitLabel = binding.tvEtAmtHint;
        TextView text = binding.tvEtAmtRefText;
        currencyLabel = binding.tvEtAmtLkr;
        referenceInput = binding.etRef;
        pinDot1 = binding.pinPad.pinDot1;
        pinDot2 = binding.pinPad.pinDot2;
        pinDot3 = binding.pinPad.pinDot3;
        pinDot4 = binding.pinPad.pinDot4;

        dragLayout = binding.relDrag;
        TextView titleText = binding.pinPad.titleText;

        ImageButton deleteButton = binding.pinPad.deleteButton;
        Button clearButton = binding.pinPad.clearButton;
        ImageButton closeButton = binding.pinPad.closeButton;


        bindClickListeners();

        dragLayout.setVisibility(View.GONE);
        dragLayout.setX(-screenWidth);
        clearPin();

        binding.navBar.titleText.setText(getResources().getString(R.string.wallet_max_top_up_title));
        ButtonStyles.styleButtonDisabled(slideButton, this);
        slideButton.setText(getResources().getString(R.string.wallet_max_top_up_slide_button));
        slideButton.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.GONE);
        swipeButton.setVisibility(View.GONE);
        setupCardRecycler();

        // Worked example: fullW 1000, button width 200, moveX 300, screenWidth 1080. The colour
        // progress is (200 + 300) / 1000 = 50%, and the drag progress is 30%. alp equals 0.5,
        // since 1 - (1 - x) is x. The offset is -1080 + 324 + 108 = -648. The overlay alpha
        // becomes 0.25 because the drag is past 10%. At a 75% drag the offset reaches 0, and any
        // larger value is clamped to 0.
        swipeButton.setOnActiveListener(new SwipeListener() {
            @Override
            public void onActive(float moveX, float x, float moveBtnWidths) {
                float fullW = swipeButton.getWidth();
                if (sliderEnabled) {
                    float precentageMoved = ((moveBtnWidths + moveX) / fullW) * 100;
                    if (precentageMoved > 100) {
                        precentageMoved = 100;
                    }
                    float precentageMovedDrag = (moveX / fullW) * 100;
                    if (precentageMovedDrag > 100) {
                        precentageMovedDrag = 100;
                    }
                    float alp = 1 - (1 - (precentageMoved / 100));
                    float path = screenWidth / 100 * precentageMovedDrag;
                    float splitPath3 = screenWidth / 100 * precentageMovedDrag;
                    // This local float shadows the pin field and leaves the entered PIN untouched.
                    float pin = -screenWidth + path + (splitPath3 / 3);

                    if (pin > 0) {
                        pin = 0f;
                    }
                    if (precentageMovedDrag <= 10) {
                        overlayView.setAlpha(0);
                    } else {
                        overlayView.setAlpha(alp / 2);
                    }
                    dragLayout.setVisibility(View.VISIBLE);
                    dragLayout.setAlpha(alp);
                    dragLayout.setX(pin);
                    Logger.log("I","moveBtnWidth " + moveBtnWidths + " | fullWidth " +fullW+ " | Move x--> " + moveX + " | progress " + precentageMovedDrag+ " | progressColor " + precentageMoved+ " | alp " + alp + " | pin " + pin + " | x " + path);

                    // Progress is clamped, so this fires at a full drag. The slider then locks.
                    // The biometric screen (request 23) opens only when isBaPayEnabled holds.
                    // Otherwise the panel stays in place until resetSlider.
                    if (precentageMovedDrag == 100) {
                        sliderEnabled = false;
                        Logger.log("I", "BioMetric Authentication check Enabled for Payment");
                        if (AppUtils.isBaPayEnabled(MaxWalletTopupActivity.this)) {
                            Intent intent = new Intent(MaxWalletTopupActivity.this, BiometricAuthActivity.class);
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

        backButton.setVisibility(View.INVISIBLE);
        // Added after the watchers registered in bindClickListeners, which ran earlier in this
        // method.
        amountInput.addTextChangedListener(new DecimalInputWatcher(amountInput));
        Typeface type = Typeface.createFromAsset(getAssets(), "app_font_bold.ttf");
        amountInput.setTypeface(type);
        // "LKR" matches neither "" nor "0.0", so the empty field starts padded with the currency
        // label shown.
        updateAmountDisplay("LKR");

        presenter.loadCasaAccounts(this);
    }

    /**
     * The user's choice is routed to onAddOptionDialogResult, where choice 0 opens the
     * add-payment-option screen.
     */
    private void showNoCardDialog(String title, String message) {
        DialogFactory.showNoPaymentMethodCustom(this, title, null, getString(R.string.btn_ok), (index, canceledByUser) -> onAddOptionDialogResult(index, canceledByUser));
    }

    /**
     * The first card is selected by default. onWalletTopupListResponse calls this only with a non-empty list.
     */
    private void onCardsLoaded(ArrayList<PaymentAccount> accountList) {
        cards.clear();
        cards.addAll(accountList);
        cardAdapter.setItems(cards, false);
        // Card 0 matches the recycler's initial scroll position, so the selection, limit label and
        // fee all describe the card shown.
        selectedCardId = cards.get(0).customerPaymentOptionId;
        updateTopupLimit(cards.get(0).commonLimits);
        updateConvenienceFee(cards.get(0));
    }

    /**
     * Resets the pin and all four dots together. Callers use it after every top-up response and
     * from the pad's clear key.
     */
    private void clearPin() {
        pin = "";
        pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
    }

    /**
     * Only positive values are shown. A zero or negative value leaves the label as it was. For
     * example, 30.0 is formatted with two decimals into the pay_on_id_convenience_fee string.
     */
    private void showConvenienceFee(double precentageValues) {
        if (precentageValues > 0) {
            String convenienceFee = AppUtils.formatAmount(precentageValues, 2, true);
            final String convFeeTxt = String.format(getString(R.string.pay_on_id_convenience_fee), convenienceFee);
            binding.tvConFee.setText(convFeeTxt);
            binding.tvConFee.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty amount finishes at once. Otherwise the user confirms, and only choice 0 finishes.
     */
    private void handleExit() {
        String amount = getAmountText();
        if (TextUtils.isEmpty(amount)) {
            finish();
        } else {
            DialogFactory.showExitConfirmation(this, new IntBooleanListener() {
                @Override
                public void onValueChanged(int value, boolean canceledByUser) {
                    if (value == 0) {
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Returns the panel to hidden and off-screen, re-enables swiping and makes the overlay
     * transparent. The visibility of the swipe button itself is not changed here.
     */
    private void resetSlider() {
        dragLayout.setVisibility(View.GONE);
        dragLayout.setX(-screenWidth);
        sliderEnabled = true;
        overlayView.setAlpha(0);
    }

    private void showExitDialog() {
        DialogFactory.showExitConfirmation(this, new IntBooleanListener() {
            @Override
            public void onValueChanged(int value, boolean canceledByUser) {
                if (value == 0) {
                    resetSlider();
                }
            }
        });
    }

    /**
     * For 3 cards: a snapped view at position 2 returns 2, no snapped view returns 0, and a
     * position of 5 also returns 0, so callers can index cards whenever it is non-empty.
     */
    private int getSnappedPosition() {
        View view = snapHelper.findSnapView(layoutManager);
        int pos = 0;
        if (view != null) {
            pos = layoutManager.getPosition(view);
            Logger.log("I", "Snapped Item Position " + pos);
        }
        if (cards.size() > pos) {
            return pos;
        } else {
            return 0;
        }
    }

    /**
     * The remaining block time is passed to the dialog, and its choice goes to
     * onWalletBlockedResult.
     */
    private void showWalletBlockedDialog(String time) {
        DialogFactory.showWalletBlockedDialog(this, time, (index, canceledByUser) -> {
            onWalletBlockedResult(index, canceledByUser);
        });
    }

    private void hideConvenienceFee() {
        binding.tvConFee.setText("");
        binding.tvConFee.setVisibility(View.GONE);
    }

    /**
     * navCloseButton goes to onBackClick, which confirms before leaving when an amount is typed,
     * while navBackButton goes to onCloseClick, which finishes at once.
     */
    private void bindClickListeners() {
        binding.navBar.navCloseButton.setOnClickListener(view -> onBackClick(view));
        binding.navBar.navBackButton.setOnClickListener(view -> onCloseClick(view));
        binding.pinPad.deleteButton.setOnClickListener(view -> onDeleteDigitClick(view));
        binding.pinPad.clearButton.setOnClickListener(view -> onResetPinClick(view));
        binding.pinPad.closeButton.setOnClickListener(view -> onCancelClicked(view));
        binding.pinPad.digitButton0.setOnClickListener(view -> onKey1Click(view));
        binding.pinPad.digitButton1.setOnClickListener(view -> onKey2Click(view));
        binding.pinPad.digitButton2.setOnClickListener(view -> onKey3Click(view));
        binding.pinPad.digitButton3.setOnClickListener(view -> onKey4Click(view));
        binding.pinPad.digitButton4.setOnClickListener(view -> onKey5Click(view));
        binding.pinPad.digitButton5.setOnClickListener(view -> onKey6Click(view));
        binding.pinPad.digitButton6.setOnClickListener(view -> onKey7Click(view));
        binding.pinPad.digitButton7.setOnClickListener(view -> onKey8Click(view));
        binding.pinPad.digitButton8.setOnClickListener(view -> onKey9Click(view));
        binding.pinPad.digitButton9.setOnClickListener(view -> onKey0Click(view));

        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The card list may still be empty while the amount is typed
                if (!cards.isEmpty()) {
                    int snappedPosition = getSnappedPosition();
                    updateConvenienceFee(cards.get(snappedPosition));
                }
                // Reruns the amount display and slide button state on each change to the amount.
                onAmountChanged(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Routes reference changes through onAmountChanged so updateSlideButtonState reruns,
        // because it requires a non-empty reference.
        referenceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                onAmountChanged(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
    /**
     * The dialog result is ignored. The PIN was already cleared before this is shown.
     */
    private void showPinIncorrectDialog(String remainingAttempts) {
        DialogFactory.showPinIncorrectDialog(this, remainingAttempts, (index, canceledByUser) -> {});
    }

    private void onBackClick(View view) {
        handleExit();
    }
    private void onCloseClick(View view) {
        finish();
    }

    private void onKey6Click(View view) {
        appendPinDigit(binding.pinPad.digitButton5.getText().toString());
    }

    private void onKey7Click(View view) {
        appendPinDigit(binding.pinPad.digitButton6.getText().toString());
    }

    private void onKey8Click(View view) {
        appendPinDigit(binding.pinPad.digitButton7.getText().toString());
    }

    private void onKey9Click(View view) {
        appendPinDigit(binding.pinPad.digitButton8.getText().toString());
    }

    private void onKey0Click(View view) {
        appendPinDigit(binding.pinPad.digitButton9.getText().toString());
    }

    private void onDeleteDigitClick(View view) {
        deleteLastPinDigit();
    }

    private void onResetPinClick(View view) {
        clearPin();
    }

    /**
     * The PIN, slider and pinEntered are reset before any branch runs, so every outcome allows a
     * new attempt. An exception anywhere below, including a missing response, ends
     * in the generic alert.
     */
    @Override
    public void onTopupResponse(TransactionResponse paymentTransactionResponse) {
        dismissDialog();
        clearPin();
        resetSlider();
        pinEntered = false;
        swipeButton.setVisibility(View.VISIBLE);
        try {
            BaseResponse baseResponse = null;
            ErrorResponse errorResponse = null;
            String message = "";
            baseResponse = paymentTransactionResponse.response;
            String status = baseResponse.status;
            message = baseResponse.message;
            String responseCode = baseResponse.responseCode;
            errorResponse = baseResponse.errorResponse;

            message = AppUtils.firstNonEmpty(message, baseResponse.messageDescription);
            if ("success".equalsIgnoreCase(status)) {
                // Only a transaction whose tgStatus equals Completed opens the success screen. Any
                // other status, or a missing transaction, opens the failure screen with the
                // message.
                TopupTransaction topupTransaction = paymentTransactionResponse.response.topupTransaction;
                if (topupTransaction != null) {
                    String transactionStatus = topupTransaction.tgStatus;
                    if (PaymentGatewayStatus.Completed.toString().equalsIgnoreCase(transactionStatus)) {
                        Intent intent = new Intent(this, TopupSuccessActivity.class);
                        if (paymentTransactionResponse.response.topupTransaction != null) {
                            intent.putExtra("int_max_wallet_topup_txn_detail", new Gson().toJson(paymentTransactionResponse.response.topupTransaction));
                        }
                        // Reference and amount are read from the fields at response time. clearPin
                        // and resetSlider leave those fields untouched.
                        intent.putExtra("int_max_wallet_topup_ref", getReference());
                        intent.putExtra("int_max_wallet_topup_amount", getAmountText());
                        startActivityForResult(intent, 311);
                    } else {
                        Intent intent = new Intent(this, TopupFailActivity.class);
                        intent.putExtra("int_max_wallet_topup_ref", message);
                        startActivityForResult(intent, 311);
                    }
                } else {
                    Intent intent = new Intent(this, TopupFailActivity.class);
                    intent.putExtra("int_max_wallet_topup_ref", message);
                    startActivityForResult(intent, 311);
                }

                resetSlider();
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else if ("6128".equalsIgnoreCase(responseCode)) {
                // Code 6128 forces PIN mode, so the next attempt uses the pad even after a
                // biometric try. The remaining-attempts dialog is shown when a count comes back,
                // otherwise a plain alert.
                authType = AuthMethod.PIN.name();
                String remainingAttempts = errorResponse != null ? errorResponse.remainingAttempts : null;
                if (remainingAttempts != null) {
                    clearPin();
                    showPinIncorrectDialog(remainingAttempts);
                } else {
                    clearPin();
                    showDialog(getString(R.string.alert), message);
                }
            } else if ("6106".equalsIgnoreCase(responseCode)) {
                // Code 6106 shows the blocked dialog with the remaining time when present,
                // otherwise a plain alert.
                String time = errorResponse != null ? errorResponse.remainingTime : null;
                if (time != null) {
                    clearPin();
                    showWalletBlockedDialog(time);
                } else {
                    clearPin();
                    showDialog(getString(R.string.alert), message);
                }
            } else {
                Intent intent = new Intent(this, TopupFailActivity.class);
                intent.putExtra("int_max_wallet_topup_ref", message);
                startActivityForResult(intent, 311);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception above, such as a null response or baseResponse, ends in the generic
            // unknown-error alert.
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getFromPaymentOptionId() {
        // The card chosen in the recycler, used as the funding side.
        return selectedCardId;
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    @Override
    public String getToPaymentOptionId() {
        // The wallet id, used as the receiving side.
        return walletId;
    }

    /**
     * The swipe button shows only when the amount without commas is non-empty and positive, cards
     * exist, a reference is present, and selectedLimits is set with the amount inside it. With
     * limits 100 to 50000, "1,000" shows the swipe button. "50000.01" or "0" show the slide button
     * instead.
     */
    void updateSlideButtonState() {
        String amount = getAmountText().replace(",","");
        String reference = referenceInput.getText().toString();
        if(amount.length() > 0 && cards.size()>0 && amount.length()>0 && reference.length()>0){
            double amt = Double.parseDouble(amount);
            if(amt>0 && reference.length()>0){
                if(selectedLimits != null && isAmountInRange(amt,selectedLimits.minPerTrxLimit, selectedLimits.maxPerTrxLimit)){
                    swipeButton.setVisibility(View.VISIBLE);
                    slideButton.setVisibility(View.GONE);
                }else{
                    swipeButton.setVisibility(View.GONE);
                    slideButton.setVisibility(View.VISIBLE);
                }
            }else{
                swipeButton.setVisibility(View.GONE);
                slideButton.setVisibility(View.VISIBLE);
            }

        }else{
            swipeButton.setVisibility(View.GONE);
            slideButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        handleExit();
    }

    /**
     * The steps are ordered: binding and screenWidth first, then both requesters, then the intent
     * account that sets walletId, and finally bindViews, which uses all of them. With no extras,
     * walletId stays null until the card list arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PaymentWalletBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        presenter = new MerchantRequester(this, logTag);
        pinAuthHelper = new AmountRequests(this, logTag);
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            String accountJson = intent.getExtras().getString("intent_max_wallet");
            topupRequest = new Gson().fromJson(accountJson, AccountBalance.class);
            walletId = topupRequest.paymentOptionId;
        }
        bindViews();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("I", "onActivityResult +++++++++ " + logTag);
        Logger.log("I", "requestCode :" + requestCode);
        Logger.log("I", "resultCode  :" + resultCode);
        // Results 311 and 512 with RESULT_OK and data fall through with no action. 512 cancelled
        // shows the swipe button again.
        if (((311 == requestCode) && (RESULT_OK == resultCode) && null != data) ||
                ((512 == requestCode) && (RESULT_OK == resultCode) && null != data)) {
            // Successful results need no handling here
        } else if ((512 == requestCode) && (RESULT_CANCELED == resultCode)) {
            Logger.log("I", "pin canceled");
            swipeButton.setVisibility(View.VISIBLE);
        } else if (23 == requestCode) {
            String result = data != null ? data.getStringExtra("in_ba_result") : null;
            Logger.log("I", "BioMetric Authentication Result " + result);
            if (AuthResult.SUCCESS.toString().equalsIgnoreCase(result)) {
                // On biometric success the stored token goes into the pin field, so getPin
                // returns it in place of PIN digits. authType tells the request which of the two
                // it holds. pinEntered stops a second submission here too.
                pin = AppUtils.getBaToken(this);
                authType = AuthMethod.BIOMETRIC_ID.name();
                if (!pinEntered) {
                    pinAuthHelper.topUpMaxWallet();
                    Logger.log("I", "MaxWalletTopup entered biometrics");
                    pinEntered = true;
                }
            } else {
                // On failure the slider stays locked and authType reverts to PIN.
                authType = AuthMethod.PIN.name();
            }
        }
    }

    /**
     * Checked against the application context. dialCustomerCare repeats the check itself before
     * calling.
     */
    public boolean hasCallPermission() {
        return (androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 290:
                // An empty grantResults array, as when the request is interrupted, does nothing. A
                // denial shows a snackbar.
                if (grantResults.length > 0) {
                    boolean granted = (PackageManager.PERMISSION_GRANTED == grantResults[0]);
                    if (granted) {
                        dialCustomerCare();
                    } else {
                        showSnackbar(getString(R.string.error_device_id_permission), Snackbar.LENGTH_LONG);
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public String getPinType() {
        return authType;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isConnected()) {
            refreshData();
        }
    }
    /**
     * An empty value maps to the "LKR" marker, so updateAmountDisplay keeps the padding and
     * currency label for an empty field.
     */
    public void onAmountChanged(CharSequence number) {
        if (number.length() == 0) {
            updateAmountDisplay("LKR");
        } else {
           updateAmountDisplay(number.toString());
        }
        updateSlideButtonState();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public String getPin() {
        return pin;
    }

    @Override
    public String getAmountText() {
        return amountInput.getText().toString();
    }

    @Override
    public String getReference() {
        return referenceInput.getText().toString();
    }

    /**
     * Returns a fixed PaymentChannel value, not the selected card. getFromPaymentOptionId returns
     * the card.
     */
    @Override
    public String getPaymentOptionId() {
        return PaymentChannel.INAPP_BILLER.toString();
    }

    /**
     * On success with accounts, walletId comes from customerWallet and the list feeds
     * onCardsLoaded. An empty list shows the no-card dialog. Codes 693899 and 6937 share the
     * add-payment-option dialog, and 6938 uses the alternate one. Other failures show the message,
     * and an exception, such as a null customerWallet, shows the generic alert.
     */
    @Override
    public void onWalletTopupListResponse(AccountListResponse accountListResponse) {
        dismissDialog();
        try {
            String status = "";
            String message = "";

            BaseResponse baseResponse = accountListResponse.response;
            status = baseResponse.status;
            message = baseResponse.message;
            String responseCode = baseResponse.responseCode;

            dismissDialog();
            if ("success".equalsIgnoreCase(status)) {
                ArrayList<PaymentAccount> accounts = accountListResponse.response.accountList;
                if (accounts != null && accounts.size() > 0) {
                    walletId = accountListResponse.response.customerWallet.customerPaymentOptionId;
                    onCardsLoaded(accountListResponse.response.accountList);
                } else {
                    showNoCardDialog(getString(R.string.home_no_card_txt_1), message);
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
                showDialog(getString(R.string.alert), message);
            }

        } catch (Exception e) {
            dismissDialog();
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public String getMerchantId() {
        return merchantCode;
    }
    @Override
    public void onSelected(Object obj) {

    }
    /**
     * Both ends are inclusive. With a range of 100 to 500, 100 and 500 pass, while 99.99 and
     * 500.01 fail.
     */
    public static boolean isAmountInRange(double current, double minimum, double maximum) {
        return current >= minimum && current <= maximum;
    }

    @Override
    public String getAmount() {
        // Returns null. The typed amount is returned by getAmountText.
        return null;
    }

    @Override
    public String getOutletId() {
        return null;
    }

    @Override
    public void onCardListResponse(CardListResponse cardListResponse) {

    }

    @Override
    public void onTouchAction(View view, MotionEvent motionEvent, String s) {

    }

    @Override
    public void onPaymentOptionDetailsResponse(PaymentOptionResponse paymentOptionResponse) {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onRemoved(Object obj) {

    }

    @Override
    public void onUpdated(Object obj, String src) {

    }

    @Override
    public String getPaymentOptionStatus() {
        return null;
    }

    @Override
    public Context getContext() {
        // Returns this activity as the context.
        return this;
    }
}
