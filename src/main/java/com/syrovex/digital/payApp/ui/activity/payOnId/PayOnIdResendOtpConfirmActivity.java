/*
 * Shows a confirmation screen for a pay-on-ID resend: it reads the transaction and wallet as JSON
 * from the launching intent, fills the summary views, and waits for the user to swipe the slider.
 * A full swipe slides in a four-digit pin pad and, when biometric pay is enabled, also launches
 * BiometricAuthActivity. Either the fourth entered digit or a successful biometric result is
 * handed to TransferRequester.resendPayOnIdPin, and pinType records which method was used and is
 * returned by getPin. onPayOnIdResendOtpResponse routes the PinVerifyResponseEnvelope by response
 * code to a success or fail screen, a dialog, the session-timeout screen or a call prompt. Results
 * from the success and fail screens either reset this screen for another try or are passed back to
 * the caller.
 */
package com.syrovex.digital.payApp.ui.activity.payOnId;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.PoiStep4PaymentBinding;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.btn.SwipeListener;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.dto.account.AccountBalance;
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

/**
 * Of the response callbacks it overrides, only onPayOnIdResendOtpResponse does any work; the
 * getters supply the auth token, device id, transaction id and auth method, and return null or
 * false for the rest.
 */
public class PayOnIdResendOtpConfirmActivity extends BaseActivity implements SensitiveParams, DeviceInfoProvider {

    /**
     * Used both as the log tag and as the tag given to TransferRequester.
     */
    private final String logTag = this.getClass().getSimpleName() + ": ";

    PoiStep4PaymentBinding binding;
    /**
     * Full display width in pixels, set in setupSlider; the pin pad is parked at minus this value
     * to keep it off screen to the left.
     */
    private float screenWidth;
    private TransferRequester pinHandler;
    /**
     * Holds zero to four entered digits, or the biometric token after a successful biometric
     * result.
     */
    private String pinInput = "";
    /**
     * Gates the swipe handler: it turns false once the slider reaches 100 percent, so later drag
     * events are ignored until resetSlider turns it back on.
     */
    private boolean biometricAllowed = true;
    /**
     * Sent through getPin so the request can tell a typed PIN from a biometric token; it is reset
     * to PIN whenever biometrics fail or a PIN error comes back.
     */
    private String pinType = AuthMethod.PIN.name();
    /**
     * Parsed from the intent extra; it is also copied into the verify response before the success
     * or fail screen opens, so those screens get the transaction details.
     */
    private TransactionInfo txnResponse;

    private AccountBalance walletInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before bindTransactionDetails runs, since every setter
        // there and in setupSlider goes through it.
        binding = PoiStep4PaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Both extras are read before binding the views, because bindTransactionDetails relies on
        // txnResponse and walletInfo already being parsed; a missing or empty extra leaves the
        // field null and its views blank.
        String txnValue = getIntent().getStringExtra("inent_pay_on_id_txn_response");
        String walletObj = getIntent().getStringExtra("inten_wallet_obj");
        if (!TextUtils.isEmpty(txnValue)) txnResponse = new Gson().fromJson(txnValue, TransactionInfo.class);
        if (!TextUtils.isEmpty(walletObj)) walletInfo = new Gson().fromJson(walletObj, AccountBalance.class);
        pinHandler = new TransferRequester(this, logTag);

        bindTransactionDetails();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the binding here means no callback should touch views after destroy.
        binding = null;
    }

    private void bindTransactionDetails() {
        binding.navHeader.titleText.setText(getString(R.string.cash_to_mobile));
        binding.navHeader.navBackButton.setOnClickListener(v -> onBackClicked(v));
        binding.navHeader.navCloseButton.setVisibility(View.VISIBLE);
        binding.navHeader.navCloseButton.setOnClickListener(v -> onCloseClicked(v));
        // Each text is blanked first, so any value that is absent or fails to parse stays empty
        // instead of showing stale layout text.
        binding.accountInfo.balanceText.setText("");
        binding.accountInfo.accountNameText.setText("");
        binding.sendToLayout.mobileNumberText.setText("");
        binding.referenceText.setText("");
        binding.grossAmountText.setText("");
        binding.feeText.setText("");
        binding.netAmountText.setText("");
        // The fee row stays hidden unless a transfer fee is present below.
        binding.feeLayout.setVisibility(View.GONE);
        setupSlider();

        // Double.parseDouble throws on a non-numeric amount; the catch shows the exception message
        // in an alert, and the fields filled before the failing one keep their values.
        try {
            if (walletInfo != null) {
                String walletCode = "N/A";
                String name = "N/A";

                // The wallet type is compared case-insensitively against the enum names; any other
                // type keeps the "N/A" label, giving for example "N/A - Savings" for an unknown
                // type with a wallet name.
                if (WalletType2.SOLO_MAX_WALLET.name().equalsIgnoreCase(walletInfo.walletType)) {
                    walletCode = getString(R.string.solo_max_wallet);
                } else if (WalletType2.SOLO_WALLET.name().equalsIgnoreCase(walletInfo.walletType)) {
                    walletCode = getString(R.string.solo_wallet);
                }
                if (!TextUtils.isEmpty(walletInfo.walletName)) {
                    name = walletInfo.walletName;
                }
                name = walletCode + " - " + name;
                binding.accountInfo.accountNameText.setText(name);
                if (!TextUtils.isEmpty(walletInfo.availableBalance)) {
                    String balance = "LKR " +
                            AppUtils.formatAmount(Double.parseDouble(walletInfo.availableBalance), 2, true);
                    binding.accountInfo.balanceText.setText(balance);
                }
            }

            // Each amount is formatted to two decimals and prefixed with "LKR"; only a present
            // transferFee makes the fee row visible.
            if (txnResponse != null) {
                if (!TextUtils.isEmpty(txnResponse.mobileNumber)) {
                    binding.sendToLayout.mobileNumberText.setText(txnResponse.mobileNumber);
                }

                if (!TextUtils.isEmpty(txnResponse.remarks)) {
                    binding.referenceText.setText(txnResponse.remarks);
                }
                if (!TextUtils.isEmpty(txnResponse.grossAmount)) {
                    String fee = "LKR " + AppUtils.formatAmount(Double.parseDouble(txnResponse.grossAmount), 2, true);
                    binding.grossAmountText.setText(fee);
                }
                if (!TextUtils.isEmpty(txnResponse.transferFee)) {
                    String fee = "LKR " + AppUtils.formatAmount(Double.parseDouble(txnResponse.transferFee), 2, true);
                    binding.feeText.setText(fee);
                    binding.feeLayout.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(txnResponse.totalAmount)) {
                    String fee = "LKR " + AppUtils.formatAmount(Double.parseDouble(txnResponse.totalAmount), 2, true);
                    binding.netAmountText.setText(fee);
                }
            }
        } catch (Exception ex) {
            showDialog(getString(R.string.alert), ex.getMessage());
        }
    }

    /**
     * Sets up the swipe-to-pay slider and the pin pad; the pin pad (dragLayout) starts hidden and
     * one screen width to the left.
     */
    private void setupSlider() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;

        binding.dragLayout.setVisibility(View.GONE);
        binding.dragLayout.setX(-screenWidth);
        clearPin();

        binding.swipeButton.setOnActiveListener(new SwipeListener() {
            @Override
            public void onActive(float moveX, float parentStartX, float handleWidth) {
                // Maps the handle position to a percentage of the swipe button width and slides
                // the pin pad in proportionally. Example: screenWidth 1080, fullWidth 900,
                // handleWidth 100, moveX 450 gives progressC 61.1, progress 50, alp 0.611, x 540
                // and pin -1080 + 540 + 180 = -360.
                float fullWidth = binding.swipeButton.getWidth();
                if (biometricAllowed) {
                    float movedWidth = handleWidth + moveX;
                    float progressC = movedWidth / fullWidth * 100;
                    if (progressC > 100.0f) progressC = 100.0f;
                    float progress = moveX / fullWidth * 100;
                    if (progress > 100.0f) progress = 100.0f;
                    // This reduces to progressC / 100, so the pin pad fades in with the handle's
                    // leading edge, not with moveX alone.
                    float alp = 1 - (1 - (progressC / 100));

                    float x = (screenWidth / 100) * progress;
                    // The extra x / 3 makes the pad arrive early: pin reaches 0 at progress 75 (x
                    // = 810 on a 1080-wide screen), and larger values are clamped to 0 so it never
                    // overshoots.
                    float pin = (-screenWidth + x) + (x / 3);
                    if (pin > 0) pin = 0.0f;

                    // The gray overlay stays clear for the first 10 percent and then darkens to
                    // half the pad's alpha.
                    if (progress <= 10) {
                        binding.fullScreenGrayView.setAlpha(0.0f);
                    } else {
                        binding.fullScreenGrayView.setAlpha(alp / 2);
                    }

                    binding.dragLayout.setVisibility(View.VISIBLE);
                    binding.dragLayout.setAlpha(alp);
                    binding.dragLayout.setX(pin);

                    Logger.log("I", "moveBtnWidth " + handleWidth + " | fullWidth " + fullWidth + " | Move x--> " + moveX + " | progress " + progress + " | progressColor " + progressC + " | alp " + alp + " | pin " + pin + " | x " + x);

                    // progress is clamped to exactly 100 only once moveX reaches the full button
                    // width, so this fires once per swipe; the flag is cleared first so later drag
                    // events stop moving the pad.
                    if (progress == 100.0f) {
                        biometricAllowed = false;
                        Logger.log("I", "BioMetric Authentication check Enabled for Payment");
                        // If biometric pay is off, nothing is launched and the visible pin pad is
                        // the only way to authorise; request code 23 is handled in
                        // onActivityResult.
                        if (AppUtils.isBaPayEnabled(PayOnIdResendOtpConfirmActivity.this)) {
                            Intent intent = new Intent(PayOnIdResendOtpConfirmActivity.this, BiometricAuthActivity.class);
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

        binding.pinPad.deleteButton.setOnClickListener(v -> onDeleteClicked(v));
        binding.pinPad.clearButton.setOnClickListener(v -> onClearPinClicked(v));
        binding.pinPad.closeButton.setOnClickListener(v -> onPinPadCloseClicked(v));
        binding.pinPad.digitButton1.setOnClickListener(v -> onPinKey1Clicked(v));
        binding.pinPad.digitButton2.setOnClickListener(v -> onPinKey2Clicked(v));
        binding.pinPad.digitButton3.setOnClickListener(v -> onPinKey3Clicked(v));
        binding.pinPad.digitButton4.setOnClickListener(v -> onPinKey4Clicked(v));
        binding.pinPad.digitButton5.setOnClickListener(v -> onPinKey5Clicked(v));
        binding.pinPad.digitButton6.setOnClickListener(v -> onPinKey6Clicked(v));
        binding.pinPad.digitButton7.setOnClickListener(v -> onPinKey7Clicked(v));
        binding.pinPad.digitButton8.setOnClickListener(v -> onPinKey8Clicked(v));
        binding.pinPad.digitButton9.setOnClickListener(v -> onPinKey9Clicked(v));
        binding.pinPad.digitButton0.setOnClickListener(v -> onPinKey0Clicked(v));
    }

    private void onBackClicked(View v) {

        finish();
    }

    private void onCloseClicked(View v) {

        finish();
    }

    /**
     * Each digit key appends its own button label, so the entered PIN follows the label text
     * rather than a fixed digit.
     */
    private void onPinKey1Clicked(View v) {
        String key = binding.pinPad.digitButton1.getText().toString();
        appendPinDigit(key);
    }

    private void onPinKey2Clicked(View v) {
        String key = binding.pinPad.digitButton2.getText().toString();
        appendPinDigit(key);
    }

    private void onPinKey3Clicked(View v) {
        String key = binding.pinPad.digitButton3.getText().toString();
        appendPinDigit(key);
    }

    private void onPinKey4Clicked(View v) {
        String key = binding.pinPad.digitButton4.getText().toString();
        appendPinDigit(key);
    }

    private void onPinKey5Clicked(View v) {
        String key = binding.pinPad.digitButton5.getText().toString();
        appendPinDigit(key);
    }

    private void onPinKey6Clicked(View v) {
        String key = binding.pinPad.digitButton6.getText().toString();
        appendPinDigit(key);
    }

    private void onPinKey7Clicked(View v) {
        String key = binding.pinPad.digitButton7.getText().toString();
        appendPinDigit(key);
    }

    private void onPinKey8Clicked(View v) {
        String key = binding.pinPad.digitButton8.getText().toString();
        appendPinDigit(key);
    }

    private void onPinKey9Clicked(View v) {
        String key = binding.pinPad.digitButton9.getText().toString();
        appendPinDigit(key);
    }

    private void onPinKey0Clicked(View v) {
        String key = binding.pinPad.digitButton0.getText().toString();
        appendPinDigit(key);
    }

    private void onDeleteClicked(View v) {
        removePinDigit();
    }

    private void onClearPinClicked(View v) {
        clearPin();
    }

    private void onPinPadCloseClicked(View v) {
        confirmCancelPayment();
    }

    /**
     * Removes the last character and blanks the dot matching the old length. Example: "123" blanks
     * dot 3 and becomes "12". A value longer than four characters, such as the biometric token,
     * matches no branch and is left unchanged.
     */
    private void removePinDigit() {
        int length = pinInput.length();
        if (pinInput.length() != 0) {
            if (1 == length) {
                binding.pinPad.pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                this.pinInput = "";
            }
            if (2 == length) {
                binding.pinPad.pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                StringBuilder builder = new StringBuilder(this.pinInput);
                builder.setLength(builder.length() - 1);
                this.pinInput = builder.toString();
            }
            if (3 == length) {
                binding.pinPad.pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                StringBuilder builder = new StringBuilder(this.pinInput);
                builder.setLength(builder.length() - 1);
                this.pinInput = builder.toString();
            }
            if (4 == length) {
                binding.pinPad.pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                StringBuilder builder = new StringBuilder(this.pinInput);
                builder.setLength(builder.length() - 1);
                this.pinInput = builder.toString();
            }
        }
    }

    /**
     * Empties the PIN and blanks all four dots; setupSlider calls it at startup, and the PIN error
     * branches call it after a failed attempt.
     */
    private void clearPin() {
        this.pinInput = "";
        binding.pinPad.pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        binding.pinPad.pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        binding.pinPad.pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        binding.pinPad.pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
    }

    /**
     * Hides and re-parks the pin pad and re-enables the swipe handler; the entered PIN is not
     * cleared here.
     */
    private void resetSlider() {
        binding.dragLayout.setVisibility(View.GONE);
        binding.dragLayout.setX(-screenWidth);
        biometricAllowed = true;
        binding.fullScreenGrayView.setAlpha(0.0f);
    }

    /**
     * Input is capped at four characters, so keys pressed after the fourth are ignored until the
     * PIN is cleared or shortened.
     */
    private void appendPinDigit(String key) {
        if (4 > this.pinInput.length()) {
            this.pinInput = this.pinInput + key;
            int length = this.pinInput.length();
            if (1 == length) {
                binding.pinPad.pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (2 == length) {
                binding.pinPad.pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (3 == length) {
                binding.pinPad.pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (4 == length) {
                binding.pinPad.pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            // The fourth digit submits right away with no confirm button; pinType keeps its
            // current value, which is PIN unless a biometric success set it otherwise.
            if (4 == this.pinInput.length()) {
                this.pinHandler.resendPayOnIdPin(this.pinInput);
            }
        }
    }

    /**
     * Only button type 2 of the call prompt dials; if the call permission is missing it asks for
     * it first, and onRequestPermissionsResult dials once granted.
     */
    private void onCallPermissionResult(int buttonType, boolean checkBoxStatus) {
        if (2 == buttonType) {
            if (hasCallPermission()) {
                dialCustomerCare();
            } else {
                requestCallPermission();
            }
        }
    }

    @Override
    public void onPayOnIdTxns(PayOnIdTransactionsListResponseEnvelope payOnIdTransactionListResponse) {

    }

    @Override
    public void onSelectableMobileListResponse(SelectableMobileListResponseEnvelope selectableMobileListResponseEnvelope) {

    }

    @Override
    public void onMobileValidated(MobileNumberResponseEnvelope mobileNoResponse) {

    }

    @Override
    public void onModifyPayOnIdResponse(PayOnIdTransactionInfoResponseEnvelope payOnIdTransactionInfoResponse) {

    }

    @Override
    public void onPayOnIdTxnResponse(TransactionInfoResponseEnvelope transactionInfoResponseEnvelope) {

    }

    @Override
    public void onTransferLimits(TransferLimitResponseEnvelope transferLimitResponse) {

    }

    @Override
    public void onPayOnIdTransactionResponse(PayOnIdTransactionResponseEnvelope payOnIdTransactionResponse) {

    }

    @Override
    public void showPayOnIdResult(PinSubmitResponseEnvelope pinSubmitResponseEnvelope) {

    }

    @Override
    public void showPayOnIdTxnList(PayOnIdTransactionsListResponseEnvelope payOnIdTransactionListResponse) {

    }

    @Override
    public void onFlaggedMobileValidated(MobileNumberResponseEnvelope mobileNumberResponseEnvelope) {

    }

    /**
     * Handles three request codes: 311 from the success and fail screens, 512 for a cancel, and 23
     * from BiometricAuthActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("I", "onActivityResult +++++++++ " + this.logTag);
        Logger.log("I", "requestCode :" + requestCode);
        Logger.log("I", "resultCode  :" + resultCode);

        if (requestCode == 311 && resultCode == RESULT_OK && data != null) {
            String st_name = data.getStringExtra("ac_st_name");
            String load_activity = data.getStringExtra("ac_load_activity");
            Logger.log("I", "loadActivity:" + load_activity);
            Logger.log("I", "statusName  :" + st_name);
            // A matching load_activity keeps the user here: it clears the PIN and resets the
            // slider for a new attempt. Any other value is passed back to the caller with a close
            // status, and this screen finishes.
            if ("ac_hold_pay_on_id_confirm_activity".equalsIgnoreCase(load_activity)) {
                pinType = AuthMethod.PIN.name();
                clearPin();
                resetSlider();
            } else {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("ac_st_name", "ac_close");
                returnIntent.putExtra("ac_load_activity", load_activity);
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        } else if (requestCode == 512 && resultCode == RESULT_CANCELED) {
            Logger.log("I", "pin canceled");
            binding.dragLayout.setVisibility(View.VISIBLE);
        } else if (requestCode == 23) {
            // A missing result intent counts as failure, falling back to PIN.
            String result = data != null ? data.getStringExtra("in_ba_result") : null;
            Logger.log("I", "BioMetric Authentication Result " + result);
            if (AuthResult.SUCCESS.toString().equalsIgnoreCase(result)) {
                // On biometric success the stored token replaces any typed digits and is submitted
                // at once, with pinType set to BIOMETRIC_ID so the request marks it as biometric.
                this.pinInput = AppUtils.getBaToken(this);
                pinType = AuthMethod.BIOMETRIC_ID.name();
                pinHandler.resendPayOnIdPin(this.pinInput);
            } else {
                pinType = AuthMethod.PIN.name();
            }
        }
    }


    private void requestCallPermission() {
        // Request code 290 pairs with the check in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.CALL_PHONE"}, 290);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 290) {
            // An empty grantResults array, which a cancelled request can return, does nothing.
            if (grantResults.length > 0) {
                boolean readPhoneStatePermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (readPhoneStatePermission) {
                    dialCustomerCare();
                } else {
                    showSnackbar(getString(R.string.error_device_id_permission), Toast.LENGTH_SHORT);
                }
            }
        }
    }

    /**
     * Checks the permission again before starting the call, because ACTION_CALL needs CALL_PHONE;
     * without it the method returns silently.
     */
    private void dialCustomerCare() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + "0115550100"));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    public boolean hasCallPermission() {
        int Permission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE);
        return Permission == PackageManager.PERMISSION_GRANTED;
    }

    private void showCallPrompt(String messageBody) {
        // The dialog's button callback goes to onCallPermissionResult, so its second button starts
        // the call flow.
        DialogFactory.showWalletBlockedDialog(this, messageBody, (int buttonType, boolean checkBoxStatus) -> onCallPermissionResult(buttonType, checkBoxStatus));
    }

    private void showErrorDialog(String title, String message) {
        // A null title becomes an empty string, so the dialog always gets a non-null title.
        DialogFactory.showWarningDialog(this, title == null ? "" : title, message);
    }

    /**
     * Attaches the locally held transaction to the response before serialising it, so the success
     * screen shows the same details; request code 311 brings its result back to onActivityResult.
     */
    private void openTxnSuccessScreen(PinVerifyResponseEnvelope.PinVerifyResponse ps) {
        ps.transactionInfo = this.txnResponse;
        Intent intent = new Intent(this, PayOnIdTxnSuccessActivity.class);
        intent.putExtra("inten_wallet_obj", new Gson().toJson(walletInfo));
        intent.putExtra("inent_pay_on_id_txn_resend_response", new Gson().toJson(ps));
        startActivityForResult(intent, 311);
    }

    /**
     * Unlike the success path, this sends the response as received; onPayOnIdResendOtpResponse
     * fills in transactionInfo only when it is missing.
     */
    private void openTxnFailScreen(PinVerifyResponseEnvelope.PinVerifyResponse ps) {
        Intent intent = new Intent(this, PayOnIdTxnFailActivity.class);
        intent.putExtra("inten_wallet_obj", new Gson().toJson(walletInfo));
        intent.putExtra("inent_pay_on_id_txn_resend_response", new Gson().toJson(ps));
        startActivityForResult(intent, 311);
    }

    private void confirmCancelPayment() {
        // Only a value of 0 from the exit dialog acts, hiding the pin pad and re-enabling the
        // swipe; any other value leaves the pad open.
        DialogFactory.showExitConfirmation(this, new IntBooleanListener() {
            @Override
            public void onValueChanged(int value, boolean flag) {
                if (value == 0) {
                    resetSlider();
                }
            }
        });
    }

    private void showPinErrorDialog(String errorMessage) {
        // The button callback is empty, so closing the dialog leaves the cleared pin pad open for
        // another attempt.
        DialogFactory.showPinIncorrectDialog(this, errorMessage, (int buttonType, boolean checkBoxStatus) -> {

        });
    }

    @Override
    public String getAuthToken() {
        // Returns the stored JWT; of these getters only getAuthToken, getAppDeviceId, getPin and
        // getTransactionsId give values, and the rest return null or false.
        return AppUtils.getJwtToken(this);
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
    public String getMobileNumber() {
        return null;
    }

    public String getCurrency() {
        return null;
    }

    @Override
    public String getRemarks() {
        return null;
    }

    @Override
    public BigDecimal getAmount() {
        return null;
    }

    @Override
    public String getWalletType() {
        return null;
    }

    @Override
    public String getAppDeviceId() {
        // The registered customer id serves as the device id.
        return AppUtils.getRegCustomerId(this);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public Context getContext() {
        return this;
    }



    /**
     * Closes any open dialog, then routes by the response code. "00" opens the success screen,
     * login error codes open the session-timeout screen, and several listed codes show the server
     * message in an alert. Any other code opens the fail screen. An exception, including a null
     * response, is logged and shown as a generic unknown-error alert.
     */
    @Override
    public void onPayOnIdResendOtpResponse(PinVerifyResponseEnvelope pinVerifyResponseEnvelope) {
        dismissDialog();
        try {
            BaseResponse baseResponse = pinVerifyResponseEnvelope.response;
            String message = baseResponse.message;
            String code = baseResponse.responseCode;
            ErrorResponse errorRes = baseResponse.errorResponse;

            if ("00".equalsIgnoreCase(code)) {
                openTxnSuccessScreen(pinVerifyResponseEnvelope.response);
            } else if (AppUtils.isLoginErrorCode(code)) {
                AppUtils.openSessionTimeOutScreen(PayOnIdResendOtpConfirmActivity.this, null);
            } else if ("10902".equalsIgnoreCase(code)) {
                // The server message becomes the title and the insufficient-balance string becomes
                // the body.
                showErrorDialog(message, getString(R.string.pay_on_id_error_insufficient_balance));
            } else if ("10900".equalsIgnoreCase(code)) {
                showDialog(getString(R.string.alert), message);
            } else if ("109296".equalsIgnoreCase(code)) {
                showDialog(getString(R.string.alert), message);
            } else if ("12605".equalsIgnoreCase(code)) {
                showDialog(getString(R.string.alert), message);
            } else if ("6128".equalsIgnoreCase(code)) {
                this.pinType = AuthMethod.PIN.name();
                String remainingattempts = errorRes != null ? errorRes.remainingAttempts : null;
                if (remainingattempts != null) {
                    clearPin();
                    showPinErrorDialog(remainingattempts);
                } else {
                    clearPin();
                    showDialog(getString(R.string.alert), message);
                }
            } else if ("6106".equalsIgnoreCase(code)) {
                String remainingTime = errorRes != null ? errorRes.remainingTime : null;
                if (remainingTime != null) {
                    clearPin();
                    showCallPrompt(remainingTime);
                } else {
                    clearPin();
                    showDialog(getString(R.string.alert), message);
                }
            } else {
                PinVerifyResponseEnvelope.PinVerifyResponse pinVerifyResponse = pinVerifyResponseEnvelope.response;
                // When the server sends no transaction, the local one and a timed-out message are
                // filled in so the fail screen still has details to show.
                if (pinVerifyResponse.transactionInfo == null) {
                    pinVerifyResponse.transactionInfo = this.txnResponse;
                    pinVerifyResponse.responseCodeMessage = "Transaction timed out";

                    openTxnFailScreen(pinVerifyResponse);
                } else {
                    openTxnFailScreen(pinVerifyResponse);
                }
            }
        } catch (Exception ex) {
            Logger.log("I", "Error " + ex);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public String getPin() {
        return pinType;
    }

    @Override
    public String getTransactionsId() {
        // Null when the intent carried no transaction or the transaction has no pay-on-ID id.
        if(txnResponse!=null && txnResponse.payOnIdTxnId!=null){
            return txnResponse.payOnIdTxnId;
        }
        return null;
    }
}
