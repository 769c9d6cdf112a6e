/*
 * Lets the user send a coupon to a receiver named in the launching intent: the coupon arrives as
 * JSON, and its image, price and receiver details are shown above a swipe button. Dragging the
 * swipe button slides a four-digit PIN pad in from the left. A full swipe locks the pad open and,
 * when biometric payment is enabled, starts the biometric screen. Either the fourth typed digit or
 * a successful biometric result calls transferCoupon on the shared CouponTransferRequests, which
 * is built with this activity and can read the register id, solo-customer flag and current auth
 * method through the getters at the end. The server answer comes back in onCouponTransferResult,
 * which opens the status screen or shows an error dialog and resets the PIN.
 */
package com.syrovex.digital.payApp.ui.activity.dealsCoupons;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.coupon.Coupon;
import com.syrovex.digital.payApp.api.coupon.CouponTransferResponse;
import com.syrovex.digital.payApp.app.listener.AddressView;
import com.syrovex.digital.payApp.binding.CouponsTransferBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.btn.MySwipeButton;
import com.syrovex.digital.payApp.common.framework.btn.SwipeListener;
import com.syrovex.digital.payApp.request.CouponTransferRequests;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.ActivityType;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.AuthMethod;
import com.syrovex.digital.payApp.util.AuthResult;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.ui.activity.biometric.BiometricAuthActivity;

/**
 * Coupon transfer screen: a swipe slides in a four-digit PIN pad, or hands off to biometric auth,
 * and the transfer result comes back through onCouponTransferResult.
 */
public class CounponTransferActivity extends BaseActivity implements SensitiveParams, AddressView {
    private ImageButton closeButton;
    private Button swipeEnableButton, swipeDisableButton;
    private MySwipeButton swipeButton;
    private ImageView couponImage, pinDot1, pinDot2, pinDot3, pinDot4;
    private TextView receiverNameText, receiverPhoneText, couponPriceText;
    private RelativeLayout dragLayout;
    private ScrollView scrollView;
    private View fullScreenGrayView;

    /**
     * Display width in pixels; the PIN pad is parked at minus this value and slides in on a scale
     * of it, so it must be set before bindViews runs.
     */
    private float screenWidth;
    /**
     * Stays true until the first full swipe; once false, onActive ignores all further movement, so
     * the pad cannot be dragged back out.
     */
    private boolean swipeEnabled = true;

    private Coupon coupon;
    private String isSoloCustomer;
    /**
     * Holds zero to four typed digits, or the biometric token after a successful biometric result;
     * the four dots mirror its length.
     */
    private String pinInput = "";
    private boolean biometricPassed;
    private String receiverName, registerId, receiverPhone;

    private CouponsTransferBinding binding;

    /**
     * Reported through getPinType; it becomes BIOMETRIC_ID only after a biometric success and is
     * set back to PIN on the failure paths.
     */
    private String authMethod = AuthMethod.PIN.name();
    private final String logTag = this.getClass().getSimpleName() + ": ";
    Gson gson = new Gson();
    private CouponTransferRequests couponTransferRequests;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before content is set, or the platform throws, so the
        // window setup comes before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        super.onCreate(savedInstanceState);
        binding = CouponsTransferBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Read before bindViews because bindViews uses it to move the drag layout off-screen.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        couponTransferRequests = new CouponTransferRequests(this, logTag);

        Intent intent = getIntent();
        // Gson turns the coupon JSON into a Coupon; the other extras are plain strings kept for
        // display and for the interface getters.
        String couponData = intent.getStringExtra("coupons_selected");
        coupon = gson.fromJson(couponData, Coupon.class);
        isSoloCustomer = intent.getStringExtra("coupons_is_solo_customer");
        registerId = intent.getStringExtra("coupons_register_id");
        receiverName = intent.getStringExtra("coupons_trans_recevier_name");
        receiverPhone = intent.getStringExtra("coupons_receiver_tp");


        // Views are bound first because setupListeners and the swipe callback use the fields that
        // bindViews assigns.
        bindViews();
        setupListeners();
    }

    private void bindViews() {
        closeButton = binding.pinPad.closeButton;

        couponImage = binding.imgCoupon;
        couponPriceText = binding.txtCouponPrice;
        receiverNameText = binding.txtReceiverName;
        receiverPhoneText = binding.txtReceiverPhone;

        swipeEnableButton = binding.btnSwipeEnable;
        swipeDisableButton = binding.btnSwipeDisable;
        swipeButton = binding.swipeButton;

        pinDot1 = binding.pinPad.pinDot1;
        pinDot2 = binding.pinPad.pinDot2;
        pinDot3 = binding.pinPad.pinDot3;
        pinDot4 = binding.pinPad.pinDot4;

        dragLayout = binding.layoutDrag;
        scrollView = binding.scrollView;
        fullScreenGrayView = binding.viewFullScreenGray;
        // The pad starts hidden and shifted left by a full screen width, which is the starting
        // point of the slide computed in onActive.
        dragLayout.setVisibility(View.GONE);
        dragLayout.setX(-screenWidth);
        // Needs the dot fields just assigned; it also makes sure the PIN starts empty.
        clearPin();

        ButtonStyles.styleButtonDisabled(swipeDisableButton, CounponTransferActivity.this);
        swipeDisableButton.setVisibility(View.VISIBLE);
        swipeEnableButton.setVisibility(View.GONE);
        swipeButton.setVisibility(View.GONE);

        String couponImageUrl = AppUtils.getCouponImageUrl(coupon);
        // Picasso loads the image asynchronously into the view and swaps in the placeholder
        // drawable if the load fails.
        RequestCreator request = Picasso.with(this).load(couponImageUrl);
        request.error(R.drawable.img_deal_coupon_infro_placeholder);
        request.into(couponImage);

        receiverNameText.setText(receiverName);
        receiverPhoneText.setText(receiverPhone);

        showCouponPrice();
        // After the price is shown, the disabled-style button set up above is swapped for the live
        // swipe button, so the swipe button is the one left visible.
        swipeButton.setVisibility(View.VISIBLE);
        swipeDisableButton.setVisibility(View.GONE);
        // The pad's close button stays hidden until a full swipe reveals the pad.
        closeButton.setVisibility(View.GONE);

    }

    private void setupListeners() {
        binding.pinPad.deleteButton.setOnClickListener(this::onDeleteClick);
        binding.pinPad.clearButton.setOnClickListener(this::onClearClick);
        binding.btnClose.setOnClickListener(this::onCloseClick);
        binding.pinPad.closeButton.setOnClickListener(this::onPinPadCloseClick);

        binding.pinPad.digitButton0.setOnClickListener(this::onDigit0Click);
        binding.pinPad.digitButton1.setOnClickListener(this::onDigit1Click);
        binding.pinPad.digitButton2.setOnClickListener(this::onDigit2Click);
        binding.pinPad.digitButton3.setOnClickListener(this::onDigit3Click);
        binding.pinPad.digitButton4.setOnClickListener(this::onDigit4Click);
        binding.pinPad.digitButton5.setOnClickListener(this::onDigit5Click);
        binding.pinPad.digitButton6.setOnClickListener(this::onDigit6Click);
        binding.pinPad.digitButton7.setOnClickListener(this::onDigit7Click);
        binding.pinPad.digitButton8.setOnClickListener(this::onDigit8Click);
        binding.pinPad.digitButton9.setOnClickListener(this::onDigit9Click);

        swipeButton.setOnActiveListener(new SwipeListener() {
            // Slides the PIN pad in from the left as the swipe button moves
            @Override
            public void onActive(float moveValue, float pointerX, float moveBtnX) {
                float pin;
                float alpha;
                float progressColor;
                float x;
                float fullWidth = swipeButton.getWidth();

                if (swipeEnabled) {
                    // Position of the swipe handle plus the drag distance, as a percentage of the
                    // swipe button width, capped at 100; it drives the pad's opacity.
                    progressColor = (moveBtnX + moveValue) / fullWidth * 100;
                    if (progressColor > 100) {
                        progressColor = 100;
                    }

                    // Drag distance alone as a percentage of the swipe button width, capped at
                    // 100; it drives the pad's position and the completion check.
                    float progress = moveValue / fullWidth * 100;
                    if (progress > 100) {
                        progress = 100;
                    }

                    // Simplifies to progressColor / 100, so the pad fades in with the handle; for
                    // example, progressColor 60 gives alpha 0.6.
                    alpha = 1 - (1 - (progressColor / 100));
                    x = (screenWidth / 100) * progress;
                    // The pad moves four thirds as fast as the progress. With screenWidth 1080 and
                    // progress 50, x is 540 and pin is -1080 + 540 + 180 = -360. At progress 75,
                    // pin reaches 0, and the clamp below holds it at the left edge from then on.
                    pin = -screenWidth + x + (x / 3f);

                    if (pin > 0) {
                        pin = 0;
                    }

                    // The gray overlay stays transparent for the first 10 percent of the drag,
                    // then follows half the pad alpha, so it never gets more than half opaque.
                    if (progress <= 10) {
                        fullScreenGrayView.setAlpha(0f);
                    } else {
                        fullScreenGrayView.setAlpha(alpha / 2);
                    }

                    dragLayout.setVisibility(View.VISIBLE);
                    dragLayout.setAlpha(alpha);
                    dragLayout.setX(pin);
                    Logger.log("I", "moveBtnWidth " + moveBtnX + " | fullWidth " + fullWidth + " | Move x--> " + moveValue +
                            " | progress " + progress + " | progressColor " + progressColor + " | alp " + alpha + " | pin " + pin + " | x " + x);

                    // Because progress is capped, any drag of at least the full button width
                    // counts as complete; this branch runs once, since swipeEnabled is cleared at
                    // once.
                    if (progress == 100) {
                        swipeEnabled = false;
                        biometricPassed = true;
                        // Hiding the scroll content leaves only the pad and its close button on
                        // screen.
                        scrollView.setVisibility(View.GONE);
                        closeButton.setVisibility(View.VISIBLE);

                        Logger.log("I", "BioMetric Authentication check Enabled for Payment");
                        // With biometric payment on, the biometric screen starts under the request
                        // code that onActivityResult checks; otherwise the user types the PIN on
                        // the now visible pad.
                        if (AppUtils.isBaPayEnabled(CounponTransferActivity.this)) {
                            Intent intent = new Intent(CounponTransferActivity.this, BiometricAuthActivity.class);
                            intent.putExtra("in_ba_type", ActivityType.OTHER.toString());
                            startActivityForResult(intent, 23);
                        }
                    }
                }
            }

            // Releasing the swipe early does nothing, so a partly shown pad stays where the drag
            // left it.
            @Override
            public void onInactive() {
            }
        });
    }

    private void onCloseClick(View v) {
        confirmExit();
    }

    /**
     * Both close buttons go through the same confirmation dialog, so neither leaves the screen
     * without the user agreeing.
     */
    private void onPinPadCloseClick(View v) {
        confirmExit();
    }

    // ================= PIN LOGIC =================

    private void appendPinDigit(String digit) {
        // Captured before appending so that the request fires only on the keypress that makes the
        // fourth digit; presses at length 4 neither append nor resend.
        boolean digitAdded = 4 > pinInput.length();
        if (4 > pinInput.length()) {
            pinInput += digit;
            int pinInputLength = pinInput.length();
            // The dot that matches the new length is filled, so dot n means n digits entered.
            if (1 == pinInputLength) {
                pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (2 == pinInputLength) {
                pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (3 == pinInputLength) {
                pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (4 == pinInputLength) {
                pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
        }

        int pinInputLength = pinInput.length();
        if (digitAdded && 4 == pinInputLength) {
            // Sends the coupon and the four digits; the result arrives later in
            // onCouponTransferResult.
            couponTransferRequests.transferCoupon(coupon, pinInput);
        }
    }

    private void deletePinDigit() {
        // Removes the last character and blanks the dot that matches the old length; an empty PIN
        // is left untouched.
        int pinInputLength = pinInput.length();
        if (0 == pinInput.length()) {
            return;
        }
        if (1 == pinInputLength) {
            pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
            // With one digit, the input goes straight to empty instead of trimming through a
            // StringBuilder.
            pinInput = "";
        }
        if (2 == pinInputLength) {
            pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
            StringBuilder stringBuilder = new StringBuilder(pinInput);
            stringBuilder.setLength(stringBuilder.length() - 1);
            pinInput = stringBuilder.toString();
        }
        if (3 == pinInputLength) {
            pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
            StringBuilder stringBuilder = new StringBuilder(pinInput);
            stringBuilder.setLength(stringBuilder.length() - 1);
            pinInput = stringBuilder.toString();
        }
        if (4 == pinInputLength) {
            pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
            StringBuilder stringBuilder = new StringBuilder(pinInput);
            stringBuilder.setLength(stringBuilder.length() - 1);
            pinInput = stringBuilder.toString();
        }
    }

    private void clearPin() {
        // Resets the input and all four dots; the error paths call it so the user types the PIN
        // again from the start.
        pinInput = "";
        pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
    }

    private void confirmExit() {
        // Only a callback value of 0 cancels the screen; any other value keeps the user here.
        DialogFactory.showExitConfirmation(this, new IntBooleanListener() {
            @Override
            public void onValueChanged(int value, boolean result) {
                if (value == 0) {
                    finishWithCancel();
                }
            }
        });
    }

    private void finishWithCancel() {
        Intent data = new Intent();
        // The caller gets RESULT_CANCELED with an empty intent when the user confirms the exit.
        setResult(Activity.RESULT_CANCELED, data);
        this.finish();
    }

    private void finishWithResult() {
        Intent data = new Intent();
        // The caller gets RESULT_OK with these extras; back press uses this path, so back leaves
        // without the confirmation that the close buttons show.
        data.putExtra("ac_st_name", "ac_close");
        data.putExtra("ac_load_activity", "ac_hold_home_wallet_reload_activity");
        setResult(Activity.RESULT_OK, data);
        this.finish();
    }

    private void dialCustomerSupport() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:0115550100"));
        // Without CALL_PHONE granted the method returns quietly and places no call;
        // onWalletBlockedResult checks this before calling it.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    private void requestCallPermission() {
        // Only asks for CALL_PHONE and does not dial, so the call happens only when
        // dialCustomerSupport later runs with the permission granted.
        ActivityCompat.requestPermissions(
                this,
                new String[]{Manifest.permission.CALL_PHONE},
                290
        );
    }

    public boolean hasCallPermission() {
        return ContextCompat.checkSelfPermission(
                getApplicationContext(),
                Manifest.permission.CALL_PHONE
        ) == PackageManager.PERMISSION_GRANTED;
    }

    private void showWalletBlockedDialog(String remainingTime) {
        // The dialog's callback goes to onWalletBlockedResult, where value 2 starts the support
        // call.
        DialogFactory.showWalletBlockedDialog(this, remainingTime, (value, support) -> onWalletBlockedResult(value, support));
    }

    private void showPinIncorrectDialog(String remainingAttempts) {
        // The callback ignores its arguments; the caller has already cleared the PIN, so closing
        // the dialog just returns to the pad.
        DialogFactory.showPinIncorrectDialog(this, remainingAttempts, (result, value) -> {
        });
    }

    private void onWalletBlockedResult(int value, boolean support) {
        // Other dialog values do nothing. For value 2, the call is made if permission is present;
        // otherwise the permission is requested.
        if (2 == value) {
            if (hasCallPermission()) {
                dialCustomerSupport();
            } else {
                requestCallPermission();
            }
        }
    }

    // ================= KEY HANDLERS =================

    private void onDigit0Click(View v) {
        // The digit is taken from the button's label, so the pad appends whatever text each key
        // shows.
        String digit = binding.pinPad.digitButton0.getText().toString();
        appendPinDigit(digit);
    }

    private void onDigit1Click(View v) {
        String digit = binding.pinPad.digitButton1.getText().toString();
        appendPinDigit(digit);
    }

    private void onDigit2Click(View v) {
        String digit = binding.pinPad.digitButton2.getText().toString();
        appendPinDigit(digit);
    }

    private void onDigit3Click(View v) {
        String digit = binding.pinPad.digitButton3.getText().toString();
        appendPinDigit(digit);
    }

    private void onDigit4Click(View v) {
        String digit = binding.pinPad.digitButton4.getText().toString();
        appendPinDigit(digit);
    }

    private void onDigit5Click(View v) {
        String digit = binding.pinPad.digitButton5.getText().toString();
        appendPinDigit(digit);
    }

    private void onDigit6Click(View v) {
        String digit = binding.pinPad.digitButton6.getText().toString();
        appendPinDigit(digit);
    }

    private void onDigit7Click(View v) {
        String digit = binding.pinPad.digitButton7.getText().toString();
        appendPinDigit(digit);
    }

    private void onDigit8Click(View v) {
        String digit = binding.pinPad.digitButton8.getText().toString();
        appendPinDigit(digit);
    }

    private void onDigit9Click(View v) {
        String digit = binding.pinPad.digitButton9.getText().toString();
        appendPinDigit(digit);
    }

    private void onDeleteClick(View v) {
        deletePinDigit();
    }

    private void onClearClick(View v) {
        clearPin();
    }

    private void showCouponPrice() {
        // When the free flag is "Y", the free-coupon title is shown; otherwise the first entry of
        // couponValueList supplies the amount and currency. A null flag shows no price.
        String priceAvailability = coupon.isFreeCoupon;
        try {
            Logger.log("I", logTag + " showing copupon price");
            if (priceAvailability != null) {

                if ("Y".equals(priceAvailability)) {
                    String title = getResources().getString(R.string.free_coupon_title);
                    couponPriceText.setText(title);
                } else {
                    String price = coupon.couponValueList.get(0).amount;
                    String curencyCode = coupon.couponValueList.get(0).currency.isoCurrencyCode;

                    if (price != null && curencyCode != null) {
                        // The currency code is followed by the amount, formatted with two decimals
                        // by AppUtils.formatAmount.
                        price = curencyCode + " " + AppUtils.formatAmount(Double.valueOf(price), 2, true);
                        couponPriceText.setText(price);
                    } else if (curencyCode == null && price != null) {
                        // A missing currency code falls back to an LKR prefix; a missing amount
                        // leaves the price text unchanged.
                        price = " LKR " + AppUtils.formatAmount(Double.valueOf(price), 2, true);
                        couponPriceText.setText(price);
                    }
                }
            }
        } catch (Exception e) {
            // An empty value list or an amount that Double.valueOf cannot parse lands here, so the
            // price is logged as an error and left blank.
            Logger.log("E", "ERROR " + e.getMessage());
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onBackPressed() {
        // Back returns OK straight away instead of asking for confirmation.
        finishWithResult();
    }

    private void openTransferStatus(String trasStatus) {
        Intent intent = new Intent(this, CouponTransferStatusActivity.class);
        // The status screen gets "Y" only for a case-insensitive "success" and "N" for anything
        // else; the flags clear the existing task, so this screen is not kept to return to.
        if ("success".equalsIgnoreCase(trasStatus)) {
            intent.putExtra("coupons_trans_status", "Y");
        } else {
            intent.putExtra("coupons_trans_status", "N");
        }
        intent.putExtra("coupons_trans_recevier_name", receiverName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onCouponTransferResult(CouponTransferResponse response) {
        // The progress dialog is dismissed first; a null response then does nothing more.
        dismissDialog();

        if (null != response) {
            try {
                BaseResponse tresponse = response.response;
                String status = tresponse.status;
                String message = tresponse.message;
                String statusCode = tresponse.responseCode;
                ErrorResponse errorResponse = tresponse.errorResponse;

                if ("success".equalsIgnoreCase(status)) {
                    openTransferStatus("success");
                } else {
                    // For this code, an incorrect-PIN dialog is shown when the error body carries
                    // remaining attempts, and a plain alert with the server message when it does
                    // not. The PIN is cleared in both cases.
                    if ("6128".equalsIgnoreCase(statusCode)) {

                        authMethod = AuthMethod.PIN.name();
                        String remainingAttempts = errorResponse != null ? errorResponse.remainingAttempts : null;
                        if (null != remainingAttempts) {
                            clearPin();
                            showPinIncorrectDialog(remainingAttempts);
                        } else {
                            clearPin();
                            showDialog(CounponTransferActivity.this.getString(R.string.alert), message);
                        }
                    } else if ("6106".equalsIgnoreCase(statusCode)) {

                        // For this code, a wallet-blocked dialog is shown when the error body
                        // carries a remaining time, and a plain alert otherwise. The PIN is
                        // cleared in both cases.
                        authMethod = AuthMethod.PIN.name();
                        String remainingTime = errorResponse != null ? errorResponse.remainingTime : null;
                        if (null != remainingTime) {
                            clearPin();
                            showWalletBlockedDialog(remainingTime);
                        } else {
                            clearPin();
                            showDialog(CounponTransferActivity.this.getString(R.string.alert), message);
                        }
                    } else if (message.equalsIgnoreCase("Invalid coupon")) {
                        openTransferStatus("failure");
                    } else if (AppUtils.isLoginErrorCode(statusCode)) {
                        // Login error codes send the user to the session timeout screen; the auth
                        // method is left as it was.
                        AppUtils.openSessionTimeOutScreen(CounponTransferActivity.this, null);
                    } else {
                        authMethod = AuthMethod.PIN.name();
                        showDialog(CounponTransferActivity.this.getString(R.string.alert), message);
                    }
                }

            } catch (Exception e) {
                // Any exception thrown while reading the response ends in the generic
                // unknown-error alert.
                showDialog(CounponTransferActivity.this.getString(R.string.alert), CounponTransferActivity.this.getString(R.string.alert_error_un_known));
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A missing result intent is treated as failure, since the result string is then null.
        if (requestCode == 23) {
            String result = data != null ? data.getStringExtra("in_ba_result") : null;
            Logger.log("I", "BioMetric Authentication Result " + result);
            if (AuthResult.SUCCESS.toString().equalsIgnoreCase(result)) {
                // On success the token replaces the PIN input, and the auth method is set before
                // sending, so getPinType reports BIOMETRIC_ID during this request.
                pinInput = AppUtils.getBaToken(this);
                authMethod = AuthMethod.BIOMETRIC_ID.name();
                couponTransferRequests.transferCoupon(coupon, pinInput);
            } else {
                // On failure or cancel the pad stays open and the user can type the PIN instead.
                authMethod = AuthMethod.PIN.name();
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getRegisterId() {
        return registerId;
    }

    @Override
    public String getSoloCustomerFlag() {
        return isSoloCustomer;
    }

    @Override
    public String getPinType() {
        // Returns whichever method was last set, so it reflects the most recent biometric result
        // or server error.
        return authMethod;
    }
}
