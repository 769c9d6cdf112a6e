/*
 * Shows a received split-pay request for confirmation and pays it with a four-digit PIN or a
 * biometric token. onCreate rebuilds the accept response and the request details from Gson JSON
 * extras, and setupViews either fills the screen at once or asks VoucherService to accept the
 * request; onAcceptSplitPayResponse then stores that result and fills the screen. Dragging the
 * swipe button slides the PIN pad in from the left, and a full swipe can start biometric
 * authentication. A fourth PIN digit or a successful biometric result calls proceedSplitPay, and
 * onProceedSplitPayResponse routes to the success or failure screen or to a dialog. The authMethod
 * field, reported through getKey, must be set before proceedSplitPay is called.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.splitPay.recipient;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import com.google.android.material.snackbar.Snackbar;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayAckResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayDetailResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayDetailsResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayReceivedResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayRequestDetail;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayTransferResponse;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.btn.SwipeListener;
import com.syrovex.digital.payApp.binding.SplitbillStep6RecipientBinding;
import com.syrovex.digital.payApp.request.VoucherService;
import com.syrovex.digital.payApp.transfer.AccountDetail;
import com.syrovex.digital.payApp.transfer.TransferDetail;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.ActivityType;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.AuthMethod;
import com.syrovex.digital.payApp.util.AuthResult;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.app.listener.TileView;
import com.syrovex.digital.payApp.ui.activity.biometric.BiometricAuthActivity;

public class SplitPayConfirmActivity extends BaseActivity implements SensitiveParams, TileView {

    /**
     * Prefix used in log lines and passed to VoucherService when it is built in onCreate.
     */
    private final String tag = this.getClass().getSimpleName() + ": ";
    private SplitbillStep6RecipientBinding binding;
    private VoucherService voucherService;
    /**
     * Holds zero to four typed digits, or the biometric token after a successful biometric result;
     * clearPin always resets it to an empty string.
     */
    private String pin = "";
    /**
     * Stays null until it is filled from the intent extra or by a "00" accept response;
     * populateViews reads the transfer and account data from it.
     */
    private SplitPayDetailResponse.SplitPayDetailResponseData splitPayResponse;
    /**
     * Request details from the intent; they supply both request ids, the bill image and the texts,
     * and they are serialized again for the success and failure screens.
     */
    private SplitPayDetailsResponse.SplitPayDetailsResponseData splitPayDetails;
    /**
     * Set in setupPinPadAndSlider and reused by resetSlider to park the PIN pad one full screen
     * width to the left.
     */
    private float screenWidth;
    /**
     * Cleared once a swipe reaches 100% so that later drag events do nothing; resetSlider is the
     * only place that sets it back.
     */
    private boolean swipeEnabled = true;
    /**
     * Starts as PIN and becomes BIOMETRIC_ID only after a successful biometric result. It goes
     * back to PIN on code 6128, on a hold-transfer return and on a failed biometric check.
     */
    private String authMethod = AuthMethod.PIN.name();

    /**
     * Only button 2 acts. It calls support at once when CALL_PHONE is already granted; otherwise
     * it asks for the permission, and onRequestPermissionsResult places the call if the user
     * grants it.
     */
    private void onWalletBlockedResult(int button, boolean isVerified) {
        if (2 == button) {
            if (isCallPermissionGranted()) {
                callSupport();
            } else {
                requestCallPermission();
            }
        }
    }

    /**
     * Blanks the dot that matches the current length and drops the last character, so "123"
     * becomes "12" with dot 3 cleared. An empty PIN is left as it is, and at length 1 the PIN is
     * set straight to an empty string.
     */
    private void removePinDigit() {
        int pinLength = pin.length();
        if (pin.length() != 0) {
            if (1 == pinLength) {
                binding.pinPad.pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                pin = "";
            }
            if (2 == pinLength) {
                binding.pinPad.pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                StringBuilder stringBuilder = new StringBuilder(pin);
                stringBuilder.setLength(stringBuilder.length() - 1);
                pin = stringBuilder.toString();
            }
            if (3 == pinLength) {
                binding.pinPad.pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                StringBuilder stringBuilder = new StringBuilder(pin);
                stringBuilder.setLength(stringBuilder.length() - 1);
                pin = stringBuilder.toString();
            }
            if (4 == pinLength) {
                binding.pinPad.pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                StringBuilder stringBuilder = new StringBuilder(pin);
                stringBuilder.setLength(stringBuilder.length() - 1);
                pin = stringBuilder.toString();
            }
        }
    }

    /**
     * Request code 290 must match the check in onRequestPermissionsResult, or a grant would never
     * lead to the call.
     */
    private void requestCallPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE},
                290);
    }

    /**
     * Empties every text view so that layout placeholder text does not show before the data
     * arrives. The bill image stays invisible until Glide reports a result.
     */
    private void setupViews() {
        binding.toolbar.navBackButton.setOnClickListener(this::onBackClicked);
        binding.toolbar.navCloseButton.setOnClickListener(this::onCloseClicked);
        binding.toolbar.titleText.setText(getString(R.string.split_pay_request));

        binding.accountView.accountNameText.setText("");
        binding.accountView.balanceText.setText("");
        binding.billHeader.titleText.setText("");
        binding.billHeader.subtitleText.setText("");
        binding.tvPayAmount.setText("");
        binding.tvDescription.setText("");
        binding.tvBillAmount.setText("");
        binding.tvTotalAmount.setText("");

        binding.layoutBillImage.setVisibility(View.INVISIBLE);

        Typeface typefaceR = ResourcesCompat.getFont(this,
                R.font.app_font_regular);
        Typeface typefaceSB = ResourcesCompat.getFont(this,
                R.font.app_font_medium);

        binding.billHeader.titleText.setTypeface(typefaceSB);
        binding.billHeader.subtitleText.setTypeface(typefaceR);

        setupPinPadAndSlider();

        // An accept response passed in by the caller skips the network call. Otherwise the request
        // is accepted with the id from getRequestId, which is -1 when the details are missing.
        if (splitPayResponse != null) {
            populateViews();
        } else {
            voucherService.acceptSplitPayRequest(getRequestId());
        }
    }

    /**
     * Parks the PIN pad hidden one screen width off to the left and wires the swipe button and pad
     * keys. Later pad positions are computed from screenWidth.
     */
    private void setupPinPadAndSlider() {
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        binding.layoutPin.setVisibility(View.GONE);
        binding.layoutPin.setX(-screenWidth);

        clearPin();

        binding.swipeButton.setOnActiveListener(new SwipeListener() {
            @Override
            public void onInactive() {
            }

            @Override
            public void onActive(float layoutMarginLeft, float actMarginLeft, float activityWidth) {

                // In the callback's arguments, layoutMarginLeft is how far the thumb has moved and
                // activityWidth is the thumb width; both are turned into percentages of the full
                // button width.
                float fullWidth = binding.swipeButton.getWidth();
                if (swipeEnabled) {
                    // Percentage to the thumb's right edge, capped at 100. With fullWidth 900,
                    // thumb 150 and offset 450, this gives 66.7, and progress gives 50.
                    float progressColor = ((activityWidth + layoutMarginLeft) / fullWidth) * 100;

                    if (progressColor > 100) {
                        progressColor = 100;
                    }
                    float progress = (layoutMarginLeft / fullWidth) * 100;
                    if (progress > 100) {
                        progress = 100;
                    }

                    // Simplifies to progressColor / 100, an opacity from 0 to 1 for the pad; the
                    // overlay uses half of it.
                    float alp = 1 - (1 - (progressColor / 100));
                    float x = (screenWidth / 100) * progress;
                    // This local shadows the pin field and is an x coordinate: -screenWidth +
                    // 4x/3. With screenWidth 1080 and progress 50, x is 540 and the pad sits at
                    // -360. At 75% progress it reaches 0, and the clamp keeps it there.
                    float pin = ((-screenWidth) + x) + (x / 3);
                    if (pin > 0) {
                        pin = 0;
                    }

                    // Keeps the overlay transparent for small accidental drags up to 10%; after
                    // that its alpha reaches at most 0.5.
                    if (progress <= 10) {
                        binding.viewOverlay.setAlpha(0f);
                    } else {
                        binding.viewOverlay.setAlpha(alp / 2);
                    }

                    binding.layoutPin.setVisibility(View.VISIBLE);
                    binding.layoutPin.setAlpha(alp);
                    binding.layoutPin.setX(pin);

                    Logger.log("I", "moveBtnWidth " + activityWidth + " | fullWidth " + fullWidth +
                            " | Move x--> " + layoutMarginLeft + " | progress " + progress + " | progressColor " +
                            progressColor + " | alp " + alp + " | pin " + pin + " | x " + x);

                    // Progress equals exactly 100 only because of the clamp above. Disabling the
                    // swipe stops one swipe from starting several authentications. When biometric
                    // payment is off, nothing starts and the visible pad takes the PIN instead.
                    if (progress == 100) {
                        swipeEnabled = false;
                        Logger.log("I", "BioMetric Authentication check Enabled for Payment");
                        if (AppUtils.isBaPayEnabled(SplitPayConfirmActivity.this)) {
                            Intent intent = new Intent(SplitPayConfirmActivity.this, BiometricAuthActivity.class);
                            intent.putExtra("in_ba_type",
                                    ActivityType.PAYMENT.toString());
                            // Request code 23 is handled in onActivityResult, which either sends
                            // the biometric token or falls back to PIN.
                            startActivityForResult(intent, 23);
                        }
                    }
                }
            }
        });

        binding.pinPad.deleteButton.setOnClickListener(this::onDeleteClicked);
        binding.pinPad.clearButton.setOnClickListener(this::onClearClicked);
        binding.pinPad.closeButton.setOnClickListener(this::onCancelClicked);

        // Each key appends its own label text, so the digit added is whatever the button shows.
        binding.pinPad.digitButton1.setOnClickListener(this::onKey1);
        binding.pinPad.digitButton2.setOnClickListener(this::onKey2);
        binding.pinPad.digitButton3.setOnClickListener(this::onKey3);
        binding.pinPad.digitButton4.setOnClickListener(this::onKey4);
        binding.pinPad.digitButton5.setOnClickListener(this::onKey5);
        binding.pinPad.digitButton6.setOnClickListener(this::onKey6);
        binding.pinPad.digitButton7.setOnClickListener(this::onKey7);
        binding.pinPad.digitButton8.setOnClickListener(this::onKey8);
        binding.pinPad.digitButton9.setOnClickListener(this::onKey9);
        binding.pinPad.digitButton0.setOnClickListener(this::onKey0);
    }

    /**
     * The listener ignores which button was pressed, so any answer from the exit dialog finishes
     * the screen.
     */
    private void confirmExit() {
        DialogFactory.showExitConfirmation(this, new IntBooleanListener() {
            @Override
            public void onValueChanged(int button, boolean isVerified) {
                finish();
            }
        });
    }

    /**
     * Passes null rather than an empty string when there are no details. When the transfer
     * response has no transfer, the one from the accept response is copied into the passed object,
     * so the failure screen still gets it.
     */
    private void openPayFail(SplitPayTransferResponse.SplitPayTransferResponseData baseResponse) {
        String jsonSplitPay = "";
        if (splitPayDetails != null) {
            jsonSplitPay = new Gson().toJson(splitPayDetails);
        } else {
            jsonSplitPay = null;
        }

        if (baseResponse.transfer == null) {
            if (splitPayResponse != null) {
                if (splitPayResponse.transfer != null) {
                    baseResponse.transfer = splitPayResponse.transfer;
                }
            }
        }

        Intent intent = new Intent(this, PayFailActivity.class);
        intent.putExtra("inten_transfer_proceed_resp_obj", new Gson().toJson(baseResponse));
        intent.putExtra("inten_split_pay_detail_obj", jsonSplitPay);
        // Request code 311 is shared with the success screen; onActivityResult decides from the
        // returned extras whether to stay or close.
        startActivityForResult(intent, 311);
    }

    /**
     * Button 0 hides the pad and re-enables swiping; the typed digits stay until clearPin runs.
     * Other buttons leave the pad open.
     */
    private void confirmCancel() {
        DialogFactory.showCancelRequestDialog(this, new IntBooleanListener() {
            @Override
            public void onValueChanged(int button, boolean isVerified) {
                if (button == 0) {
                    resetSlider();
                }
            }
        });
    }

    /**
     * Same extras as the failure screen, but the transfer response is passed on without filling in
     * a missing transfer.
     */
    private void openPaySuccess(SplitPayTransferResponse.SplitPayTransferResponseData baseResponse) {
        String jsonSplitPay = "";
        if (splitPayDetails != null) {
            jsonSplitPay = new Gson().toJson(splitPayDetails);
        } else {
            jsonSplitPay = null;
        }

        Intent intent = new Intent(this, PaySuccessActivity.class);
        intent.putExtra("inten_transfer_proceed_resp_obj", new Gson().toJson(baseResponse));
        intent.putExtra("inten_split_pay_detail_obj", jsonSplitPay);
        startActivityForResult(intent, 311);
    }

    /**
     * A fee above zero shows the fee and total rows; zero or no fee hides both rows and the
     * divider and relabels the gross amount. Amount strings go through Double.parseDouble, so an
     * unparsable value throws to the outer catch, and the later account, image and text steps are
     * skipped.
     */
    private void populateViews() {
        try {
            TransferDetail transferDetail = splitPayResponse.transfer;
            if (transferDetail != null) {
                final Double fee = AppUtils.parseDoubleSafe(transferDetail.transferFee);
                if (fee > 0) {
                    // For a transferFee of "25" this formats the value 25.0 with two decimals,
                    // behind the "LKR " prefix.
                    String totalString = "LKR " + AppUtils.formatAmount(fee, 2, true);
                    binding.tvBillAmount.setText(totalString);

                    if (!TextUtils.isEmpty(transferDetail.totalAmount)) {
                        totalString = "LKR " + AppUtils.formatAmount(Double.parseDouble(transferDetail.totalAmount), 2, true);
                        binding.tvTotalAmount.setText(totalString);
                    }
                } else {
                    binding.layoutBillAmount.setVisibility(View.GONE);
                    binding.layoutTotalAmount.setVisibility(View.GONE);
                    binding.viewAmountDivider.setVisibility(View.GONE);

                    binding.tvAmountLabel.setText(getString(R.string.amount));
                }

                if (!TextUtils.isEmpty(transferDetail.grossAmount)) {
                    String totalString = "LKR " + AppUtils.formatAmount(Double.parseDouble(transferDetail.grossAmount), 2, true);
                    binding.tvPayAmount.setText(totalString);
                }
            }

            AccountDetail accountDetail = splitPayResponse.accountDetailDto;
            if (accountDetail != null) {
                if (accountDetail != null) {
                    // {WalletType} - {Display Name}
                    String accNumber = "N/A";
                    if (accountDetail.walletType != null) {
                        accNumber = accountDetail.walletType.name;
                    }
                    accNumber += " - ";
                    if (!TextUtils.isEmpty(accountDetail.displayName)) {
                        accNumber += accountDetail.displayName;
                    } else {
                        accNumber += "N/A";
                    }
                    binding.accountView.accountNameText.setText(accNumber);
                    if (!TextUtils.isEmpty(accountDetail.availableBalance)) {
                        String balString = "LKR " + AppUtils.formatAmount(Double.parseDouble(accountDetail.availableBalance), 2, true);
                        binding.accountView.balanceText.setText(balString);
                    }
                }
            }

            if (splitPayDetails != null) {
                SplitPayRequestDetail splitPayRequestDetail = splitPayDetails.customerSplitPayRequestDetailDto;
                if (splitPayRequestDetail != null) {

                    String url = AppUtils.buildImageUrl(splitPayRequestDetail.imagePath, splitPayRequestDetail.documentImageName);

                    try {
                        // The progress indicator is hidden before loading starts, and each
                        // listener branch also dismisses any dialog. Returning false lets Glide
                        // still set the drawable or the error placeholder itself.
                        hideProgress();
                        RequestBuilder<Drawable> imgTransfer = Glide.with(this)
                                .load(url)
                                .error(0);
                        imgTransfer.listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                Logger.log("E", "Bill Image error!");
                                // GONE rather than INVISIBLE removes the empty image space from
                                // the layout when the image cannot load.
                                binding.layoutBillImage.setVisibility(View.GONE);
                                dismissDialog();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                Logger.log("I", "Bill Image loaded!");
                                dismissDialog();
                                binding.layoutBillImage.setVisibility(View.VISIBLE);
                                return false;
                            }
                        }).into(binding.imgBill);

                        Logger.log("I", "Bill image url: " + url);
                    } catch (Exception e) {
                        Logger.log("E", "ERROR " + e.getMessage());
                    }

                    if (!TextUtils.isEmpty(splitPayRequestDetail.title)) {
                        binding.billHeader.titleText.setText(splitPayRequestDetail.title);
                    }
                    if (!TextUtils.isEmpty(splitPayRequestDetail.subtitle)) {
                        binding.billHeader.subtitleText.setText(AppUtils.capitalizeFirst(splitPayRequestDetail.subtitle));
                    }
                    if (!TextUtils.isEmpty(splitPayRequestDetail.description)) {
                        binding.tvDescription.setText(splitPayRequestDetail.description);
                    }

                    // Sending the billAmont
                    if (splitPayResponse != null) {
                        TransferDetail responseTransferDetail = splitPayResponse.transfer;
                        if (responseTransferDetail != null) {
                            splitPayDetails.customerSplitPayRequestDetailDto.transferFee = responseTransferDetail.transferFee;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.log("E", "ERROR " + e.getMessage());
        }
    }

    private void showWalletBlocked(String content) {
        // The lambda only forwards to onWalletBlockedResult, where the support-call choice is
        // handled.
        DialogFactory.showWalletBlockedDialog(this, content, (button, isVerified) -> onWalletBlockedResult(button,
                isVerified));
    }

    /**
     * Presses after four digits are ignored, so the fourth digit triggers proceedSplitPay only
     * once per entry.
     */
    private void appendPinDigit(String digit) {
        if (4 > pin.length()) {
            pin += digit;
            int pinLength = pin.length();
            if (1 == pinLength) {
                binding.pinPad.pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (2 == pinLength) {
                binding.pinPad.pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (3 == pinLength) {
                binding.pinPad.pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (4 == pinLength) {
                binding.pinPad.pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            // The fourth digit submits the PIN once; further key presses on a full PIN send
            // nothing.
            if (4 == pin.length()) {
                voucherService.proceedSplitPay(pin);
            }
        }
    }

    /**
     * Checks the permission again right before the call and quietly does nothing without it,
     * because ACTION_CALL needs CALL_PHONE.
     */
    private void callSupport() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:0115550100"));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    /**
     * Resets both the PIN value and all four dots, and is used before every error dialog so that
     * the next try starts empty.
     */
    private void clearPin() {
        pin = "";
        binding.pinPad.pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        binding.pinPad.pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        binding.pinPad.pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        binding.pinPad.pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
    }

    /**
     * Only moves the pad back off-screen, clears the overlay and re-enables swiping; the PIN and
     * authMethod are left to the caller.
     */
    private void resetSlider() {
        binding.layoutPin.setVisibility(View.GONE);
        binding.layoutPin.setX(-screenWidth);
        swipeEnabled = true;
        binding.viewOverlay.setAlpha(0f);
    }

    /**
     * A null splitPayDetails or a null request detail throws inside the try and yields -1. This
     * reads splitPayRequestId, not the customerSplitPayRequestId that getSplitPayRequestId
     * returns.
     */
    private int getRequestId() {
        int requestId = -1;
        try {
            requestId = splitPayDetails.customerSplitPayRequestDetailDto.splitPayRequestId;
        } catch (Exception e) {
            requestId = -1;
        }
        return requestId;
    }

    /**
     * The empty listener means the dialog only informs the user; the caller has already cleared
     * the PIN for a new try.
     */
    private void showPinError(String message) {
        DialogFactory.showPinIncorrectDialog(this, message, (button, isVerified) -> {
        });
    }

    private void onBackClicked(View view) {
        // Back asks for confirmation, unlike the close button, which finishes at once.
        confirmExit();
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void onKey6(View view) {
        // Like the other key handlers, this hands the button's label to appendPinDigit and has no
        // logic of its own.
        appendPinDigit(binding.pinPad.digitButton6.getText().toString());
    }

    private void onKey7(View view) {
        appendPinDigit(binding.pinPad.digitButton7.getText().toString());
    }

    private void onKey8(View view) {
        appendPinDigit(binding.pinPad.digitButton8.getText().toString());
    }

    private void onKey9(View view) {
        appendPinDigit(binding.pinPad.digitButton9.getText().toString());
    }

    private void onKey0(View view) {
        appendPinDigit(binding.pinPad.digitButton0.getText().toString());
    }

    private void onDeleteClicked(View view) {
        // Delete removes one digit, while clear resets the whole PIN.
        removePinDigit();
    }

    private void onClearClicked(View view) {
        clearPin();
    }

    /**
     * The pad's close button asks before resetting the slider instead of closing the screen.
     */
    private void onCancelClicked(View view) {
        confirmCancel();
    }

    private void onKey1(View view) {
        appendPinDigit(binding.pinPad.digitButton1.getText().toString());
    }

    private void onKey2(View view) {
        appendPinDigit(binding.pinPad.digitButton2.getText().toString());
    }

    private void onKey3(View view) {
        appendPinDigit(binding.pinPad.digitButton3.getText().toString());
    }

    private void onKey4(View view) {
        appendPinDigit(binding.pinPad.digitButton4.getText().toString());
    }

    private void onKey5(View view) {
        appendPinDigit(binding.pinPad.digitButton5.getText().toString());
    }

    /**
     * Returns the string "-1" when there are no details or no request detail; otherwise the number
     * is turned into text by string concatenation, so 42 becomes "42".
     */
    @Override
    public String getSplitPayRequestId() {
        String floterText = "-1";
        if (splitPayDetails != null) {
            if (splitPayDetails.customerSplitPayRequestDetailDto != null) {
                floterText = "" + splitPayDetails.customerSplitPayRequestDetailDto.customerSplitPayRequestId;
            }
        }
        return floterText;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getAuthToken() {
        // Each call reads the token again through AppUtils; this screen keeps no copy.
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        // the PIN submit reads the customer id here, as on the other split-pay screens
        return AppUtils.getRegCustomerId(this);
    }

    /**
     * Handles the transfer result. A success status opens the success screen, and an expired
     * session hands off to the session handler. Code 6128 resets auth to PIN and shows the
     * attempt-limit text, or the general message if that text is absent. Code 6106 shows the
     * wallet-blocked dialog, or the general message if the locked text is absent. Every other code
     * opens the failure screen. Any exception, including a null payload,
     * ends in the unknown-error dialog.
     */
    @Override
    public void onProceedSplitPayResponse(SplitPayTransferResponse baseResponse) {
        // Any progress dialog is dismissed first, so every branch below starts with none shown.
        dismissDialog();
        String status = "";
        String message = "";
        String responseCode = "";
        ErrorResponse error = null;
        try {
            BaseResponse payload = baseResponse.response;
            status = payload.status;
            message = payload.message;
            responseCode = payload.responseCode;
            error = payload.errorResponse;

            // Success is judged by the status text here, whereas the accept response is judged by
            // responseCode "00".
            if ("success".equalsIgnoreCase(status)) {
                openPaySuccess(baseResponse.response);
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                if ("6128".equalsIgnoreCase(responseCode)) {

                    authMethod = AuthMethod.PIN.name();

                    if (error != null && error.remainingAttempts != null) {
                        clearPin();
                        showPinError(error.remainingAttempts);
                    } else {
                        clearPin();
                        showDialog(getString(R.string.alert), message);
                    }
                } else if ("6106".equalsIgnoreCase(responseCode)) {
                    if (error != null && error.walletBlockedMessage != null) {
                        clearPin();
                        showWalletBlocked(error.walletBlockedMessage);
                    } else {
                        clearPin();
                        showDialog(getString(R.string.alert), message);
                    }
                } else {
                    // Codes not handled above, including the login-error codes that AppUtils does
                    // not flag, all go to the failure screen.
                    openPayFail(baseResponse.response);
                }
            }
        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("I", "onActivityResult +++++++++ " + tag);
        Logger.log("I", "requestCode :" + requestCode);
        Logger.log("I", "resultCode  :" + resultCode);
        // Results from the success and failure screens. A hold-transfer return resets this screen
        // for a new PIN attempt; any other target is passed back to the caller with ac_close, and
        // this screen finishes.
        if (requestCode == 311 && resultCode == Activity.RESULT_OK && data != null) {
            String statusName = data.getStringExtra("ac_st_name");
            String loadActivity = data.getStringExtra("ac_load_activity");
            Logger.log("I", "loadActivity:" + loadActivity);
            Logger.log("I", "statusName  :" + statusName);
            if ("ac_hold_transfer_confirm_activity".equalsIgnoreCase(loadActivity)) {
                authMethod = AuthMethod.PIN.name();
                clearPin();
                resetSlider();
            } else {
                Intent intent = new Intent();
                intent.putExtra("ac_st_name", "ac_close");
                intent.putExtra("ac_load_activity", loadActivity);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        } else if (requestCode == 512 && resultCode == Activity.RESULT_CANCELED) {
            Logger.log("I", "pin canceled");
            binding.layoutPin.setVisibility(View.VISIBLE);

        } else if (requestCode == 23) {
            // data is null when the biometric screen is cancelled without a result, and that is
            // treated the same as a failure.
            String biometricAuthResult = data != null ? data.getStringExtra("in_ba_result") : null;
            Logger.log("I", "BioMetric Authentication Result " + biometricAuthResult);

            if (AuthResult.SUCCESS.toString().equalsIgnoreCase(biometricAuthResult)) {
                // The token goes into the pin field without lighting any dots, and it is sent at
                // once.
                pin = AppUtils.getBaToken(this);
                // This is set before proceedSplitPay so that getKey already reports the biometric method
                // when the call is made.
                authMethod = AuthMethod.BIOMETRIC_ID.name();
                voucherService.proceedSplitPay(pin);
            } else {
                // Swiping stays disabled and the pad stays in place, so the user can go on with
                // PIN entry.
                authMethod = AuthMethod.PIN.name();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The binding must exist before setupViews and before any service callback touches views.
        binding = SplitbillStep6RecipientBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The screen passes itself as the service's view, so the service's results come back
        // through the callback methods below.
        voucherService = new VoucherService(this, tag);

        // Both extras are optional; an empty or missing string leaves the matching field null.
        String jsonString = getIntent().getStringExtra("inten_split_pay_accept_response_obj");
        if (!TextUtils.isEmpty(jsonString)) {
            splitPayResponse = new Gson().fromJson(jsonString, SplitPayDetailResponse.SplitPayDetailResponseData.class);
        }

        String jsonString2 = getIntent().getStringExtra("inten_split_pay_detail_obj");
        if (!TextUtils.isEmpty(jsonString2)) {
            splitPayDetails = new Gson().fromJson(jsonString2, SplitPayDetailsResponse.SplitPayDetailsResponseData.class);
        }

        // Runs after both extras are parsed, because it chooses between populating and accepting
        // based on splitPayResponse and reads the request id from splitPayDetails.
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the view references once the activity is destroyed.
        binding = null;
    }

    public boolean isCallPermissionGranted() {
        // Uses the application context; the permission result is the same for the app as a whole.
        int readPermission = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.CALL_PHONE);
        return (readPermission == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (290 == requestCode) {
            // An empty result array, as when the request is interrupted, does nothing; a denial
            // shows a long snackbar.
            if (0 < grantResults.length) {
                boolean referralPermission = (PackageManager.PERMISSION_GRANTED == grantResults[0]);
                if (referralPermission) {
                    callSupport();
                } else {
                    showSnackbar(getString(R.string.error_device_id_permission),
                            Snackbar.LENGTH_LONG);
                }
            }
        }
    }

    @Override
    public String getKey() {
        // Reports PIN or BIOMETRIC_ID according to the last auth path taken.
        return authMethod;
    }

    @Override
    public void onAcceptSplitPayResponse(SplitPayDetailResponse baseResponse) {
        // A null response throws on the first field read and ends in the unknown-error dialog in
        // the catch.
        dismissDialog();
        String status = "";
        String message = "";
        String responseCode = "";
        ErrorResponse error = null;
        try {
            BaseResponse payload = baseResponse.response;
            status = payload.status;
            message = payload.message;
            responseCode = payload.responseCode;
            error = payload.errorResponse;

            // Only "00" stores the data and fills the views; other codes show the server message
            // unless they are login errors.
            if ("00".equalsIgnoreCase(responseCode)) {
                this.splitPayResponse = baseResponse.response;
                populateViews();
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onSplitPayRequestDetailResponse(SplitPayDetailsResponse baseResponse) {
    }

    @Override
    public void onSplitPayRequestsLoaded(SplitPayReceivedResponse baseResponse) {
    }

    @Override
    public String getRequestType() {
        // This screen has no request type to report, so it returns null.
        return null;
    }

    @Override
    public void onMoreSplitPayRequestsLoaded(SplitPayReceivedResponse baseResponse) {
    }

    @Override
    public void onDeclineSplitPayResponse(SplitPayAckResponse baseResponse) {
    }
}
