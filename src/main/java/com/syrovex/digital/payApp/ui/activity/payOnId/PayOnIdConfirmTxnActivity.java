/*
 * Confirmation step of a pay-on-ID transfer: onCreate turns two JSON intent extras into the
 * transaction summary and source wallet, and bindViews shows them. A swipe button slides in a PIN
 * pad and, at full swipe, may start biometric authentication. Either four typed digits or a
 * biometric success calls presenter.proceedTransfer, with authType recording which method was
 * used. showPayOnIdResult routes a PIN-submit response by its code to a success or failure screen
 * or to a dialog. Results from those screens (request 311) are passed back to this activity's
 * caller.
 */
package com.syrovex.digital.payApp.ui.activity.payOnId;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.btn.SwipeListener;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.dto.account.AccountBalance;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.model.txn.MobileNumberResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PayOnIdTransactionInfoResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PayOnIdTransactionResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PayOnIdTransactionsListResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PinSubmitResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PinVerifyResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.SelectableMobileListResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.TransactionInfo;
import com.syrovex.digital.payApp.model.txn.TransactionInfoResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.TransferLimitResponseEnvelope;
import com.syrovex.digital.payApp.binding.PoiStep4PaymentBinding;
import com.syrovex.digital.payApp.app.listener.DeviceInfoProvider;
import com.syrovex.digital.payApp.request.TransferRequester;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.biometric.BiometricAuthActivity;
import com.syrovex.digital.payApp.util.ActivityType;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.AuthMethod;
import com.syrovex.digital.payApp.util.AuthResult;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.WalletType2;

import java.math.BigDecimal;

public class PayOnIdConfirmTxnActivity extends BaseActivity implements SensitiveParams, DeviceInfoProvider {

    /**
     * Simple class name plus ": ", used as a log prefix and handed to TransferRequester.
     */
    private final String logTag = this.getClass().getSimpleName() + ": ";
    PoiStep4PaymentBinding binding;
    /**
     * Digits typed so far, from 0 to 4 characters; the length decides which of the four dots are
     * filled.
     */
    private String pin = "";
    /**
     * Lets the swipe animate the pad. It is set false when a swipe reaches 100% and set back only
     * by resetSlider, so one full swipe starts biometric authentication at most once.
     */
    private boolean biometricAllowed = true;
    /**
     * Name of the AuthMethod in use, either PIN or BIOMETRIC_ID; both getPin and getWalletType
     * return it.
     */
    private String authType = AuthMethod.PIN.name();
    /**
     * Display width in pixels, set in setupPinPad. The drag layout is parked at -screenWidth,
     * fully off the left edge, while hidden.
     */
    private float screenWidth;
    private TransferRequester presenter;
    private TransactionInfoResponseEnvelope.TransactionInfoResponse txnResponse;
    private AccountBalance wallet;
    /**
     * elapsedRealtime of the last PIN submit, used to ignore repeat submits within 2000 ms; 0
     * means no submit yet.
     */
    private long lastSubmitTime = 0;

    /**
     * Callback of the wallet-blocked dialog. Only button id 2 acts: it dials at once if CALL_PHONE
     * is granted, otherwise it asks for the permission and onRequestPermissionsResult dials later.
     */
    private void handleDialogAction(int buttonId, boolean checkBoxState) {
        if (2 == buttonId) {
            if (hasCallPermission()) {
                dialSupportNumber();
            } else {
                requestCallPermission();
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    @Override
    public BigDecimal getAmount() {
        return null;
    }

    /**
     * Returns authType rather than the digits; the digits or the biometric token reach the
     * requester as the proceedTransfer argument.
     */
    @Override
    public String getPin() {
        return authType;
    }

    @Override
    public String getFromDate() {
        return null;
    }

    @Override
    public String getToDate() {
        return null;
    }

    @Override
    public String getRemarks() {
        return null;
    }

    @Override
    public void onTransferLimits(TransferLimitResponseEnvelope limitResponse) {

    }

    public String getTitleText() {
        return null;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void onMobileValidated(MobileNumberResponseEnvelope response) {

    }

    @Override
    public void onFlaggedMobileValidated(MobileNumberResponseEnvelope response) {

    }

    @Override
    public void onPayOnIdTxns(PayOnIdTransactionsListResponseEnvelope response) {

    }

    @Override
    public void onPayOnIdTxnResponse(TransactionInfoResponseEnvelope response) {

    }

    /**
     * Ends this screen with RESULT_OK, a close status and this screen's id, under the same extra
     * keys that onActivityResult reads from child screens.
     */
    private void returnToCaller() {

        Intent resultIntent = new Intent();
        resultIntent.putExtra("ac_st_name", "ac_close");
        resultIntent.putExtra("ac_load_activity", "ac_pay_on_id_txn_confirm_activity");
        setResult(Activity.RESULT_OK, resultIntent);
        this.finish();
    }

    @Override
    public void onSelectableMobileListResponse(SelectableMobileListResponseEnvelope response) {

    }

    @Override
    public void showPayOnIdTxnList(PayOnIdTransactionsListResponseEnvelope response) {

    }

    @Override
    public void onPayOnIdTransactionResponse(PayOnIdTransactionResponseEnvelope response) {

    }

    @Override
    public void onModifyPayOnIdResponse(PayOnIdTransactionInfoResponseEnvelope response) {

    }

    /**
     * Blanks the dot for the current length, then drops the last character. Example: pin "123"
     * blanks dot 3 and leaves "12". An empty pin does nothing, and appendPinDigit keeps the length
     * at 4 or below.
     */
    private void removePinDigit() {

        int pinSize = pin.length();

        if (0 != pin.length()) {

            if (1 == pinSize) {
                binding.pinPad.pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                pin = "";
            }
            if (2 == pinSize) {
                binding.pinPad.pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                StringBuilder sb = new StringBuilder(pin);
                sb.setLength(sb.length() - 1);
                pin = sb.toString();
            }
            if (3 == pinSize) {
                binding.pinPad.pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                StringBuilder sb = new StringBuilder(pin);
                sb.setLength(sb.length() - 1);
                pin = sb.toString();
            }
            if (4 == pinSize) {
                binding.pinPad.pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                StringBuilder sb = new StringBuilder(pin);
                sb.setLength(sb.length() - 1);
                pin = sb.toString();

            }
        }
    }

    private void requestCallPermission() {
        // Request code 290 is the one onRequestPermissionsResult checks before dialing.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 290);
    }

    /**
     * Every text is first cleared and the fee row hidden, so a field missing from the extras shows
     * blank. Any exception, such as a non-numeric amount failing parseDouble, shows an alert with
     * the exception message; fields already set keep their values.
     */
    private void bindViews() {

        binding.navHeader.titleText.setText(getString(R.string.cash_to_mobile));
        binding.navHeader.navBackButton.setOnClickListener(this::onBackClick);
        binding.navHeader.navCloseButton.setVisibility(View.VISIBLE);
        binding.navHeader.navCloseButton.setOnClickListener(this::onExitClick);

        binding.accountInfo.balanceText.setText("");
        binding.accountInfo.accountNameText.setText("");

        binding.sendToLayout.mobileNumberText.setText("");
        binding.referenceText.setText("");
        binding.grossAmountText.setText("");
        binding.feeText.setText("");
        binding.netAmountText.setText("");
        binding.feeLayout.setVisibility(View.GONE);

        setupPinPad();

        try {

            if (null != wallet) {

                // accountType is compared case-insensitively with two WalletType2 names; any other
                // value, including null, leaves "N/A".
                String acType = "N/A";
                if (WalletType2.SOLO_MAX_WALLET.name().equalsIgnoreCase(wallet.accountType)) {
                    acType = getString(R.string.solo_max_wallet);
                } else if (WalletType2.SOLO_WALLET.name().equalsIgnoreCase(wallet.accountType)) {
                    acType = getString(R.string.solo_wallet);
                }

                String acNumber = "N/A";
                if (!TextUtils.isEmpty(wallet.accountNumber)) {
                    acNumber = wallet.accountNumber;
                }

                binding.accountInfo.accountNameText.setText(acType + " - " + acNumber);

                if (!TextUtils.isEmpty(wallet.availableBalance)) {
                    // The balance is parsed, turned back into text and parsed again, which yields
                    // the same double. Example: "1500" becomes 1500.0, then "1500.0", then 1500.0,
                    // and is formatted with 2 and true and prefixed with "LKR ".
                    String walletBalStr = Double.parseDouble(wallet.availableBalance) + "";
                    double wabDouble = Double.parseDouble(walletBalStr);
                    String wabFormatted = AppUtils.formatAmount(wabDouble, 2, true);
                    String walletBalance = "LKR " + wabFormatted;
                    binding.accountInfo.balanceText.setText(walletBalance);

                }

            }

            // Each amount and text is set only when non-empty, so absent values keep the blanks
            // set above.
            if (null != txnResponse && null != txnResponse.transactionInfo) {
                TransactionInfo txnInfo = txnResponse.transactionInfo;

                if (!TextUtils.isEmpty(txnInfo.mobileNumber)) {
                    binding.sendToLayout.mobileNumberText.setText(txnInfo.mobileNumber);
                }

                if (!TextUtils.isEmpty(txnInfo.customerReference)) {
                    binding.referenceText.setText(txnInfo.customerReference);
                }
                if (!TextUtils.isEmpty(txnInfo.netAmount)) {
                    String walletBalStr = Double.parseDouble(txnInfo.netAmount) + "";
                    double wabDouble = Double.parseDouble(walletBalStr);
                    String wabFormatted = AppUtils.formatAmount(wabDouble, 2, true);
                    String walletBalance = "LKR " + wabFormatted;
                    binding.netAmountText.setText(walletBalance);
                }

                // The fee row becomes visible only when transferFee is non-empty.
                if (!TextUtils.isEmpty(txnInfo.transferFee)) {
                    String walletBalStr = Double.parseDouble(txnInfo.transferFee) + "";
                    double wabDouble = Double.parseDouble(walletBalStr);
                    String wabFormatted = AppUtils.formatAmount(wabDouble, 2, true);
                    String walletBalance = "LKR " + wabFormatted;
                    binding.feeText.setText(walletBalance);
                    binding.feeLayout.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(txnInfo.grossAmount)) {
                    String walletBalStr = Double.parseDouble(txnInfo.grossAmount) + "";
                    double wabDouble = Double.parseDouble(walletBalStr);
                    String wabFormatted = AppUtils.formatAmount(wabDouble, 2, true);
                    String walletBalance = "LKR " + wabFormatted;
                    binding.grossAmountText.setText(walletBalance);
                }

            }

        } catch (Exception e) {
            showDialog(getString(R.string.alert), e.getMessage());
        }

    }

    /**
     * Starts with the pad hidden and parked off-screen and the pin cleared, then wires the swipe
     * and pad buttons.
     */
    private void setupPinPad() {

        screenWidth = getResources().getDisplayMetrics().widthPixels;

        binding.dragLayout.setVisibility(View.GONE);
        binding.dragLayout.setX(-screenWidth);

        clearPin();

        binding.swipeButton.setOnActiveListener(new SwipeListener() {

            @Override
            public void onInactive() {
            }

            @Override
            public void onActive(float x, float y, float moveBtnWidth) {

                // Worked example with fullWidth 1000, x 500, moveBtnWidth 200 and screenWidth
                // 1080: progressColor 70, progress 50, alp 0.7, xd 540, pad X = -1080 + 540 + 180
                // = -360, overlay alpha 0.35. At progress 75, X reaches 0, so the pad is fully
                // shown before the swipe ends.
                float fullWidth = binding.swipeButton.getWidth();

                //check Biometric Authentication Allowed or not
                if (biometricAllowed) {
                    float progressColor = (moveBtnWidth + x) / fullWidth * 100;
                    if (progressColor > 100)
                        progressColor = 100;

                    float progress = (x / fullWidth * 100);
                    if (progress > 100)
                        progress = 100;

                    // Reduces to progressColor / 100, so opacity follows the right edge of the
                    // moving button.
                    float alp = 1 - (1 - (progressColor / 100));

                    float xd = screenWidth / 100 * progress;

                    // This local shadows the pin field; it is the pad's X position, clamped at 0
                    // so the pad never passes the left edge.
                    float pin = -screenWidth + xd + xd / 3;
                    if (pin > 0)
                        pin = 0;

                    // Below 10% progress the gray overlay stays fully transparent.
                    if (progress <= 10) {
                        binding.fullScreenGrayView.setAlpha(0.0f);
                    } else {
                        binding.fullScreenGrayView.setAlpha((alp / 2));
                    }

                    binding.dragLayout.setVisibility(View.VISIBLE);
                    binding.dragLayout.setAlpha(alp);
                    binding.dragLayout.setX(pin);

                    Logger.log("I", "moveBtnWidth " + moveBtnWidth + " | fullWidth " + fullWidth + " | Move x--> " + x + " | progress " + progress + " | progressColor " + progressColor + " | alp " + alp + " | pin " + pin + " | x " + xd);

                    // Progress equals 100 only after clamping, that is once x reaches fullWidth.
                    // Clearing biometricAllowed makes later onActive calls skip all of the above.
                    // If biometric pay is disabled, the pad simply stays visible for PIN entry;
                    // otherwise request 23 returns in onActivityResult.
                    if (progress == 100) {

                        biometricAllowed = false;
                        Logger.log("I", "BioMetric Authentication check Enabled for Payment");

                        if (AppUtils.isBaPayEnabled(PayOnIdConfirmTxnActivity.this)) {
                            Intent i = new Intent(PayOnIdConfirmTxnActivity.this, BiometricAuthActivity.class);
                            i.putExtra("in_ba_type", ActivityType.PAYMENT.toString());
                            PayOnIdConfirmTxnActivity.this.startActivityForResult(i, 23);
                        }

                    }

                }

            }

        });

        binding.pinPad.deleteButton.setOnClickListener(this::onDeleteClick);
        binding.pinPad.clearButton.setOnClickListener(this::onClearClick);
        binding.pinPad.closeButton.setOnClickListener(this::onPinPadCloseClick);
        binding.pinPad.digitButton1.setOnClickListener(this::onPinKey1);
        binding.pinPad.digitButton2.setOnClickListener(this::onPinKey2);
        binding.pinPad.digitButton3.setOnClickListener(this::onPinKey3);
        binding.pinPad.digitButton4.setOnClickListener(this::onPinKey4);
        binding.pinPad.digitButton5.setOnClickListener(this::onPinKey5);
        binding.pinPad.digitButton6.setOnClickListener(this::onPinKey6);
        binding.pinPad.digitButton7.setOnClickListener(this::onPinKey7);
        binding.pinPad.digitButton8.setOnClickListener(this::onPinKey8);
        binding.pinPad.digitButton9.setOnClickListener(this::onPinKey9);
        binding.pinPad.digitButton0.setOnClickListener(this::onPinKey0);

    }

    /**
     * The dialog callback returns to the caller whatever button id it reports.
     */
    private void showExitConfirm() {

        DialogFactory.showPoiCloseDialog(this, new IntBooleanListener() {

            @Override
            public void onValueChanged(int buttonId, boolean checked) {

                PayOnIdConfirmTxnActivity.this.returnToCaller();

            }
        });

    }

    /**
     * Passes the wallet and response as JSON under the same keys onCreate reads. Request 311 lets
     * onActivityResult forward the child's result.
     */
    private void openTxnFail(PinSubmitResponseEnvelope.PinSubmitResponse res) {

        Intent intent = new Intent(this, PayOnIdTxnFailActivity.class);
        intent.putExtra("inten_wallet_obj", new Gson().toJson(wallet));
        intent.putExtra("inent_pay_on_id_txn_response", new Gson().toJson(res));

        startActivityForResult(intent, 311);

    }

    /**
     * A null title becomes empty before the warning dialog is built.
     */
    private void showErrorMessage(String title, String message) {

        if (null == title) {
            title = "";
        }

        DialogFactory.showWarningDialog(this, title, message);

    }

    /**
     * Only type 0 resets the slider; other choices leave the pad as it is. The typed pin is kept
     * either way.
     */
    private void showCancelConfirm() {

        DialogFactory.showExitConfirmation(this, new IntBooleanListener() {
            @Override
            public void onValueChanged(int type, boolean xx) {

                if (0 == type) {
                    resetSlider();
                }

            }
        });

    }

    private void openTxnSuccess(PinSubmitResponseEnvelope.PinSubmitResponse res) {

        Intent intent = new Intent(this, PayOnIdTxnSuccessActivity.class);
        intent.putExtra("inten_wallet_obj", new Gson().toJson(wallet));
        intent.putExtra("inent_pay_on_id_txn_response", new Gson().toJson(res));

        startActivityForResult(intent, 311);

    }

    private void showPinDialog(String message) {

        // Shows the given text in the blocked-wallet dialog; its buttons go to handleDialogAction.
        DialogFactory.showWalletBlockedDialog(this, message, (buttonId, checkBoxState) -> {
            handleDialogAction(buttonId, checkBoxState);
        });

    }

    /**
     * Appends only while fewer than 4 digits are held. Once the length is 4, every call reaches
     * the submit check, so a press with four digits already typed appends nothing but resubmits if
     * 2000 ms have passed.
     */
    private void appendPinDigit(String digit) {

        if (4 > pin.length()) {
            pin = pin + digit;

            int pinSize = pin.length();
            if (1 == pinSize) {
                binding.pinPad.pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (2 == pinSize) {
                binding.pinPad.pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (3 == pinSize) {
                binding.pinPad.pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (4 == pinSize) {
                binding.pinPad.pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }

        }

        if (4 == pin.length()) {

            long currentTime = SystemClock.elapsedRealtime();
            // Example: last submit at 10000 ms and a press at 11500 ms gives 1500, which is under
            // 2000, so the press is ignored.
            if (currentTime - lastSubmitTime < 2000) {
                return;
            }

            lastSubmitTime = SystemClock.elapsedRealtime();

            // A typed PIN always resets authType to PIN, even after an earlier biometric attempt.
            authType = AuthMethod.PIN.name();
            presenter.proceedTransfer(pin);

        }
    }

    /**
     * Checks CALL_PHONE again and returns silently if it is missing, because ACTION_CALL needs
     * that permission.
     */
    private void dialSupportNumber() {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + "0115550100"));
        if (ContextCompat.checkSelfPermission(PayOnIdConfirmTxnActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(callIntent);
    }

    /**
     * Empties the pin and blanks all four dots, whatever the current length.
     */
    private void clearPin() {

        pin = "";
        binding.pinPad.pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        binding.pinPad.pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        binding.pinPad.pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        binding.pinPad.pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));

    }

    /**
     * Restores the starting state of setupPinPad, turns biometric swiping back on and hides the
     * overlay.
     */
    private void resetSlider() {

        binding.dragLayout.setVisibility(View.GONE);
        binding.dragLayout.setX(-screenWidth);
        biometricAllowed = true;
        binding.fullScreenGrayView.setAlpha(0.0f);

    }

    private void showPinIncorrectDialog(String message) {

        // The listener is empty, so the dialog only informs; clearing the pin is done by the
        // caller.
        DialogFactory.showPinIncorrectDialog(this, message, (buttonId, checkBoxState) -> {

        });

    }

    private void onBackClick(View view) {
        // Finishes without calling setResult, unlike the close path through returnToCaller.
        finish();
    }

    private void onExitClick(View view) {
        showExitConfirm();
    }

    private void onPinKey6(View view) {
        // The digit appended is the button's label text, so the layout labels decide the pin
        // contents.
        appendPinDigit(binding.pinPad.digitButton6.getText().toString());
    }

    private void onPinKey7(View view) {
        appendPinDigit(binding.pinPad.digitButton7.getText().toString());
    }

    private void onPinKey8(View view) {
        appendPinDigit(binding.pinPad.digitButton8.getText().toString());
    }

    private void onPinKey9(View view) {
        appendPinDigit(binding.pinPad.digitButton9.getText().toString());
    }

    private void onPinKey0(View view) {
        appendPinDigit(binding.pinPad.digitButton0.getText().toString());
    }

    private void onDeleteClick(View view) {
        removePinDigit();
    }

    private void onClearClick(View view) {
        clearPin();
    }

    private void onPinPadCloseClick(View view) {
        showCancelConfirm();
    }

    private void onPinKey1(View view) {
        appendPinDigit(binding.pinPad.digitButton1.getText().toString());
    }

    private void onPinKey2(View view) {
        appendPinDigit(binding.pinPad.digitButton2.getText().toString());
    }

    private void onPinKey3(View view) {
        appendPinDigit(binding.pinPad.digitButton3.getText().toString());
    }

    private void onPinKey4(View view) {
        appendPinDigit(binding.pinPad.digitButton4.getText().toString());
    }

    private void onPinKey5(View view) {
        appendPinDigit(binding.pinPad.digitButton5.getText().toString());
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        // Reports the registered customer id from AppUtils as the device id.
        return AppUtils.getRegCustomerId(this);
    }

    public boolean hasCallPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Dismisses the progress dialog, then compares responseCode case-insensitively against fixed
     * codes, in order. Any exception, for example a null response, falls through to the generic
     * unknown-error alert.
     */
    @Override
    public void showPayOnIdResult(PinSubmitResponseEnvelope pinSubmitResponseEnvelope) {

        dismissDialog();

        try {

            String responseMessage = pinSubmitResponseEnvelope.response.message;
            String responseCode = pinSubmitResponseEnvelope.response.responseCode;
            ErrorResponse errorResponse = pinSubmitResponseEnvelope.response.errorResponse;

            if ("00".equalsIgnoreCase(responseCode)) {

                openTxnSuccess(pinSubmitResponseEnvelope.response);

            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                // Login-related codes open the session timeout screen in place of any dialog.
                AppUtils.openSessionTimeOutScreen(this, null);
            } else if ("10902".equalsIgnoreCase(responseCode)) {
                // The server message becomes the title and the resource text the body.
                showErrorMessage(responseMessage, getString(R.string.pay_on_id_error_insufficient_balance));
            }else if ("10900".equalsIgnoreCase(responseCode)) {
                showDialog(getString(R.string.alert), responseMessage);
            } else if ("109296".equalsIgnoreCase(responseCode)) {
                showDialog(getString(R.string.alert), responseMessage);
            } else if ("12605".equalsIgnoreCase(responseCode)) {
                showDialog(getString(R.string.alert), responseMessage);
            } else if ("6128".equalsIgnoreCase(responseCode)) {

                // A wrong PIN forces the next attempt back to PIN mode, even after a biometric
                // submit.
                authType = AuthMethod.PIN.name();
                // The remaining attempts are passed as the incorrect-PIN dialog text; without them
                // the server message is shown. The pin is cleared in both branches so the user
                // starts over.
                String retryAttemptCount = errorResponse != null ? errorResponse.remainingAttempts : null;

                if (null != retryAttemptCount) {
                    clearPin();
                    showPinIncorrectDialog(retryAttemptCount);
                } else {
                    clearPin();
                    showDialog(getString(R.string.alert), responseMessage);
                }

            } else if ("6106".equalsIgnoreCase(responseCode)) {

                // The remaining time goes to the blocked-wallet dialog, whose button can dial
                // support; without it the server message is shown.
                String remainingTime = errorResponse != null ? errorResponse.remainingTime : null;

                if (null != remainingTime) {
                    clearPin();
                    showPinDialog(remainingTime);
                } else {
                    clearPin();
                    showDialog(getString(R.string.alert), responseMessage);
                }

            } else {

                // Every other code opens the failure screen. A response without transactionInfo
                // borrows it from txnResponse and is labelled "Transaction timed out"; if
                // txnResponse is null, the exception is caught above and shows the generic alert.
                PinSubmitResponseEnvelope.PinSubmitResponse pinSubmitResponse = pinSubmitResponseEnvelope.response;

                if (null == pinSubmitResponse.transactionInfo) {

                    pinSubmitResponse.transactionInfo = txnResponse.transactionInfo;
                    pinSubmitResponse.responseCodeMessage = "Transaction timed out";

                    openTxnFail(pinSubmitResponse);

                } else {
                    openTxnFail(pinSubmitResponse);
                }

            }

        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }

    }

    @Override
    public String getWalletType() {
        return authType;
    }

    @Override
    public String getTransactionsId() {

        // Each link is checked for null, so a missing summary or id yields null instead of
        // throwing.
        if (null != txnResponse && null != txnResponse.transactionInfo && null != txnResponse.transactionInfo.payOnIdTransactionsId) {
            return txnResponse.transactionInfo.payOnIdTransactionsId;
        } else {
            return null;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Logger.log("I", "onActivityResult +++++++++ " + logTag);
        Logger.log("I", "requestCode :" + requestCode);
        Logger.log("I", "resultCode  :" + resultCode);

        // A child success or failure screen finished with OK: its ac_load_activity is passed on to
        // this screen's caller with a close status, and this screen ends. statusName is only
        // logged.
        if (requestCode == 311 && resultCode == Activity.RESULT_OK && data != null) {

            String statusName = data.getStringExtra("ac_st_name");
            String loadActivity = data.getStringExtra("ac_load_activity");
            Logger.log("I", "loadActivity:" + loadActivity);
            Logger.log("I", "statusName  :" + statusName);

            Intent intent2 = new Intent();
            intent2.putExtra("ac_st_name", "ac_close");
            intent2.putExtra("ac_load_activity", loadActivity);
            setResult(Activity.RESULT_OK, intent2);
            finish();

        } else if (requestCode == 512 && resultCode == Activity.RESULT_CANCELED) {
            Logger.log("I", "pin canceled");
            binding.dragLayout.setVisibility(View.VISIBLE);

        } else if (requestCode == 23) { //Biometric Authentication Result

            // Missing data counts as a non-success result.
            String startedBaAction = data != null ? data.getStringExtra("in_ba_result") : null;
            Logger.log("I", "BioMetric Authentication Result " + startedBaAction);

            if (AuthResult.SUCCESS.toString().equalsIgnoreCase(startedBaAction)) {

                // On biometric success, the stored token is submitted in place of a PIN, and
                // getPin reports BIOMETRIC_ID to the requester. Any other result reverts to
                // PIN mode.
                authType = AuthMethod.BIOMETRIC_ID.name();

                presenter.proceedTransfer(AppUtils.getBaToken(PayOnIdConfirmTxnActivity.this));

            } else {
                authType = AuthMethod.PIN.name();
            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before the extras are read, because bindViews, called last, reads
        // binding, txnResponse and wallet.
        binding = PoiStep4PaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String txnInfoStr = getIntent().getStringExtra("inent_pay_on_id_txn_response");
        String walletStr = getIntent().getStringExtra("inten_wallet_obj");

        // Either extra may be absent; the field then stays null and bindViews skips that section.
        if (!TextUtils.isEmpty(txnInfoStr)) {
            txnResponse = new Gson().fromJson(txnInfoStr, TransactionInfoResponseEnvelope.TransactionInfoResponse.class);
        }

        if (!TextUtils.isEmpty(walletStr)) {
            wallet = new Gson().fromJson(walletStr, AccountBalance.class);
        }

        // The requester gets this activity as the source of the token, device id, transaction id
        // and auth type.
        presenter = new TransferRequester(this, logTag);

        bindViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view binding when the activity is destroyed.
        binding = null;
    }

    @Override
    public void onPayOnIdResendOtpResponse(PinVerifyResponseEnvelope response) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Acts only on request 290 with a non-empty result array; an empty array, as when the
        // request is interrupted, is ignored.
        if (290 == requestCode && grantResults.length > 0) {
            boolean granted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (granted) {
                dialSupportNumber();
            } else {
                // A denial shows a short snackbar and does not dial.
                showSnackbar(getString(R.string.error_device_id_permission), Toast.LENGTH_SHORT);
            }
        }

    }
}
