/*
 * Third step of a money transfer. It shows the transfer details decoded from the intent's JSON,
 * then lets the user drag a swipe button that slides a four-digit PIN pad into view. When
 * biometric payment is enabled, the swipe also launches BiometricAuthActivity. A fourth PIN digit,
 * or a successful biometric result, hands pinEntered to WalletActionService.sendMoney, and
 * authMode tells getPinType which kind of secret was sent. onTransferResult branches on the
 * response code: success and unlisted failures become a TransferReceipt in JSON for the success or
 * fail screen, while the other codes show dialogs and reset the PIN dots, the slider or both.
 * pinEntered, authMode, canSlide and sendMoneyData are shared by these steps, and sendMoneyData
 * also feeds the identifier getters.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.sendMoney;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.profile.TransferDetail;
import com.syrovex.digital.payApp.api.profile.TransferDetails;
import com.syrovex.digital.payApp.api.profile.FriendResponse;
import com.syrovex.digital.payApp.api.profile.TransferStatusResponse;
import com.syrovex.digital.payApp.api.profile.TransferReceipt;
import com.syrovex.digital.payApp.common.framework.btn.SwipeListener;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.RecordStatus;
import com.syrovex.digital.payApp.util.AuthResult;
import com.syrovex.digital.payApp.util.ActivityType;
import com.syrovex.digital.payApp.util.AuthMethod;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.binding.TransferStep2PaymentBinding;
import com.syrovex.digital.payApp.request.WalletActionService;
import com.syrovex.digital.payApp.app.listener.CardView3;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.biometric.BiometricAuthActivity;

/**
 * Activity that holds the PIN entry and transfer state. It passes itself to WalletActionService as
 * the first constructor argument, and overrides getters and callbacks from the interfaces it
 * implements.
 */
public class SendMoneyStep3Activity extends BaseActivity implements SensitiveParams, CardView3 {

    private final String logTag = this.getClass().getSimpleName() + ": ";
    private TransferStep2PaymentBinding binding;
    /**
     * Digits typed so far, at most four. After a biometric success it briefly holds the token from
     * AppUtils.getBaToken instead.
     */
    private String pinEntered = "";
    /**
     * Transfer data decoded in onCreate. The display, the receipt and the identifier getters all
     * read from it.
     */
    private TransferDetails sendMoneyData;
    private String recipientName;
    private WalletActionService pinController;
    /**
     * Set false once the swipe reaches 100 percent, so later drag events are ignored. It is set
     * back to true only by resetPaymentState.
     */
    private boolean canSlide = true;
    /**
     * Display width in pixels, read in setupPinPadAndSlider. It is both the off-screen X offset of
     * the PIN pad and the scale for its slide.
     */
    private float screenWidth;
    /**
     * Value returned by getPinType. It starts as PIN, becomes BIOMETRIC_ID just before a biometric
     * sendMoney, and goes back to PIN after a failed biometric result or response code 6128.
     */
    private String authMode = AuthMethod.PIN.name();
    private boolean isSavedFriend = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must be inflated and set as the content view before any method below touches
        // a view.
        super.onCreate(savedInstanceState);
        binding = TransferStep2PaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String jsonData = getIntent().getStringExtra(
                "send_money_amount_trnas_data"
        );

        // The intent must carry this JSON extra. With no extra, Gson returns null and the next
        // line throws.
        sendMoneyData = new Gson().fromJson(jsonData, TransferDetails.class);

        isSavedFriend=sendMoneyData.additionalEmailSet;
        if(isSavedFriend){
            String friendId = sendMoneyData.additionalEmail;
        }

        // The recipient name shown in the wallet header is taken from accountInfo, as the field
        // stands.
        recipientName = sendMoneyData.accountInfo;
        // Created before the pad is wired, so a digit press can already reach sendMoney.
        pinController = new WalletActionService(this, logTag);
        bindSendMoneyDetails();
        setupClickListeners();
    }

    private void bindSendMoneyDetails() {

        binding.navHeader.titleText.setText(getString(R.string.send_money_steps_title));
        binding.navHeader.navCloseButton.setVisibility(View.VISIBLE);
        // The pad is hidden and placed off-screen before any detail is filled in, so a failure in
        // the try block below still leaves it wired.
        setupPinPadAndSlider();

        // A bad number in amount, transferFee or grossAmount makes Double.parseDouble throw, as
        // does a null initResponse chain. The catch then shows the exception message, and the
        // fields already set stay on screen.
        try {
            binding.walletDetail.walletTypeText.setText(recipientName);

            if (!TextUtils.isEmpty(sendMoneyData.walletBalance)) {
                binding.walletDetail.balanceText.setText(sendMoneyData.walletBalance);
            }

            if (!TextUtils.isEmpty(sendMoneyData.receiverName)) {
                binding.receiverDetails.toAccountName.setText(sendMoneyData.receiverName);
            }

            if (!TextUtils.isEmpty(sendMoneyData.receiverPhoneNumber)) {
                binding.receiverDetails.toAccountDetail.setText(sendMoneyData.receiverPhoneNumber);
            }
            if (!TextUtils.isEmpty(sendMoneyData.receiverReference)) {
                binding.receiverDetails.toBeneficiaryRemarks.setText(sendMoneyData.receiverReference);
            }

            if (!TextUtils.isEmpty(sendMoneyData.myReference)) {
                binding.myReference.setText(sendMoneyData.myReference);
            }

            // Every amount is shown as "LKR " plus AppUtils.formatAmount with 2 decimals. Empty
            // values leave the layout's own text in place.
            if (!TextUtils.isEmpty(sendMoneyData.amount)) {
                String amountText = "LKR " +
                        AppUtils.formatAmount(Double.parseDouble(sendMoneyData.amount)
                                , 2, true);
                binding.transferAmount.setText(amountText);
            }

            if (!TextUtils.isEmpty(sendMoneyData.initResponse.response.transfer.transferFee)) {
                String transferFeeAmount = "LKR " + AppUtils.formatAmount(Double.parseDouble(sendMoneyData.initResponse.response.transfer.transferFee), 2, true);
                binding.transferFee.setText(transferFeeAmount);
                // The fee row is visible only when a fee string is present. Otherwise it keeps the
                // visibility the layout gives it.
                binding.transferFeeContainer.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(sendMoneyData.initResponse.response.transfer.grossAmount)) {
                String netAmount = "LKR " + AppUtils.formatAmount(Double.parseDouble(sendMoneyData.initResponse.response.transfer.grossAmount), 2, true);
                binding.netAmount.setText(netAmount);
            }

        } catch (Exception e) {
            showDialog(getString(R.string.alert), e.getMessage());
        }
    }

    private void setupPinPadAndSlider() {
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        binding.dragContainer.setVisibility(View.GONE);
        // The pad starts one full screen width to the left, so it is off-screen until the swipe
        // moves it.
        binding.dragContainer.setX(-screenWidth);

        clearPinDots();

        binding.swipeButton.setOnActiveListener(new SwipeListener() {
            @Override
            public void onInactive() {
            }

            @Override
            public void onActive(float x, float y, float w) {
                // The numbers below are derived from the button's drag offset x and width w. For
                // example, with fullWidth 1000, x 500 and w 200, progressColor =
                // (200+500)/1000*100 = 70 and progress = 500/1000*100 = 50.
                float fullWidth = binding.swipeButton.getWidth();

                if (!canSlide)
                    return;

                float progressColor = (((w + x) / fullWidth) * 100f);

                if (progressColor > 100f)
                    progressColor = 100f;

                float progress = (x / fullWidth) * 100f;

                if (progress > 100f)
                    progress = 100f;

                // This expression reduces to progressColor/100, so in the example above alpha is
                // 0.7.
                float alpha = 1f - (1 - (progressColor / 100f));

                // With screenWidth 1080 and progress 50, moveWidth is 540 and pin = -1080 + 540 +
                // 180 = -360. At progress 75, pin reaches 0, so the pad is fully in place before
                // the drag ends.
                float moveWidth = (screenWidth / 100f) * progress;

                // Slide the PIN pad in from the left as the button is dragged
                float pin = (-screenWidth + (moveWidth) + (moveWidth / 3f));

                // Clamped so that the extra third of moveWidth never pushes the pad past the left
                // edge.
                if (pin > 0)
                    pin = 0;

                // The gray overlay stays clear for the first 10 percent of the drag. After that
                // its alpha is half the pad's, so 0.35 in the example.
                if (progress <= 10f) {
                    binding.fullScreenGray.setAlpha(0f);
                } else {
                    binding.fullScreenGray.setAlpha(alpha / 2f);
                }

                binding.dragContainer.setVisibility(View.VISIBLE);
                binding.dragContainer.setAlpha(alpha);
                binding.dragContainer.setX(pin);
                Logger.log("I", "moveBtnWidth " + w + " | fullWidth " + fullWidth + " | Move x--> " + x + " | progress " + progress + " | progressColor " + progressColor
                        + " | alp " + alpha + " | pin " + pin + " | x " + moveWidth);

                // Progress is clamped to exactly 100 above, so this holds whenever x is at least
                // fullWidth. canSlide then freezes the pad in place.
                if (progress == 100) {
                    canSlide = false;
                    Logger.log("I", "BioMetric Authentication check Enabled for Payment");
                    // Without biometric payment enabled, nothing is launched here and the user
                    // types the PIN on the pad that is now showing.
                    if (AppUtils.isBaPayEnabled(SendMoneyStep3Activity.this)) {
                        Intent biometricIntent = new Intent(SendMoneyStep3Activity.this, BiometricAuthActivity.class);
                        biometricIntent.putExtra("in_ba_type", ActivityType.PAYMENT.toString());
                        // The result comes back to onActivityResult under request code 23.
                        startActivityForResult(biometricIntent, 23);

                    }
                }
            }
        });

        // Backspace
        binding.pinPad.deleteButton.setOnClickListener(this::onBackspaceClicked);

        // Clear
        binding.pinPad.clearButton.setOnClickListener(this::onClearClicked);

        // Cancel
        binding.pinPad.closeButton.setOnClickListener(this::onCancelTransfer);

        // Digits
        binding.pinPad.digitButton1.setOnClickListener(this::pressFirstKey);
        // Each digit handler appends the text of its own button, so the button label decides the
        // digit added.
        binding.pinPad.digitButton2.setOnClickListener(this::pressSecondKey);
        binding.pinPad.digitButton3.setOnClickListener(this::pressThirdKey);
        binding.pinPad.digitButton4.setOnClickListener(this::pressFourthKey);
        binding.pinPad.digitButton5.setOnClickListener(this::pressFifthKey);
        binding.pinPad.digitButton6.setOnClickListener(this::pressSixthKey);
        binding.pinPad.digitButton7.setOnClickListener(this::pressSeventhKey);
        binding.pinPad.digitButton8.setOnClickListener(this::pressEighthKey);
        binding.pinPad.digitButton9.setOnClickListener(this::pressNinthKey);
        binding.pinPad.digitButton0.setOnClickListener(this::pressTenthKey);
    }

    private void setupClickListeners() {
        // The back arrow finishes at once, while the close button asks for confirmation first.
        binding.navHeader.navBackButton.setOnClickListener(this::onCloseClicked);
        binding.navHeader.navCloseButton.setOnClickListener(this::onCloseFlowClicked);
        // This replaces the closeButton listener set in setupPinPadAndSlider. Both handlers lead
        // to showCancelConfirm.
        binding.pinPad.closeButton.setOnClickListener(this::onCancelClicked);
    }

    private void onCloseClicked(View v) {
        finish();
    }

    private void onCloseFlowClicked(View v) {
        closeFlow();
    }

    private void closeFlow() {
        // The dialog callback finishes the activity whatever value or status it receives.
        DialogFactory.showPoiCloseDialog(SendMoneyStep3Activity.this, new IntBooleanListener() {
            @Override
            public void onValueChanged(int value, boolean status) {
                SendMoneyStep3Activity.this.finish();
            }
        });
    }

    private void onCancelClicked(View v) {
        showCancelConfirm();
    }

    /**
     * Blanks only the dot matching the current length, then drops the last character. For example,
     * "123" blanks pinDot3 and becomes "12", and "7" blanks pinDot1 and becomes empty. An empty
     * PIN is left unchanged.
     */
    private void removeLastPinDigit() {
        int pinCount = pinEntered.length();

        if (pinEntered.length() != 0) {
            if (1 == pinCount) {
                binding.pinPad.pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                pinEntered = "";
            }
            if (2 == pinCount) {
                binding.pinPad.pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                StringBuilder maskSb = new StringBuilder(pinEntered);
                maskSb.setLength(maskSb.length() - 1);
                pinEntered = maskSb.toString();
            }
            if (3 == pinCount) {
                binding.pinPad.pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                StringBuilder maskSb = new StringBuilder(pinEntered);
                maskSb.setLength(maskSb.length() - 1);
                pinEntered = maskSb.toString();
            }
            if (4 == pinCount) {
                binding.pinPad.pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                StringBuilder maskSb = new StringBuilder(pinEntered);
                maskSb.setLength(maskSb.length() - 1);
                pinEntered = maskSb.toString();
            }
        }
    }

    private void clearPinDots() {
        pinEntered = "";
        binding.pinPad.pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        binding.pinPad.pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        binding.pinPad.pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        binding.pinPad.pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
    }

    /**
     * Ignored once four digits are present. Otherwise the digit is appended and the dot at the new
     * length is filled, so "12" plus "3" fills pinDot3.
     */
    private void appendPinDigit(String digit) {

        if (4 > pinEntered.length()) {
            pinEntered = pinEntered + digit;
            int pinCount = pinEntered.length();
            if (1 == pinCount) {
                binding.pinPad.pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (2 == pinCount) {
                binding.pinPad.pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (3 == pinCount) {
                binding.pinPad.pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (4 == pinCount) {
                binding.pinPad.pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
                // The request is sent once, when the fourth digit is added. pinEntered is not
                // cleared here, only by clearPinDots in the response handling.
                pinController.sendMoney(pinEntered);
            }
        }
    }

    private void onCancelTransfer(View v) {
        showCancelConfirm();
    }

    private void showCancelConfirm() {
        DialogFactory.showExitConfirmation(SendMoneyStep3Activity.this, new IntBooleanListener() {
            @Override
            public void onValueChanged(int value, boolean status) {
                // Only value 0 resets the slider. Any other value leaves the pad and the entered
                // digits as they are.
                if (value == 0) {
                    resetPaymentState();
                }
            }
        });
    }

    /**
     * Hides the pad off-screen, clears the overlay and allows sliding again. pinEntered and the
     * dots are untouched, so callers that need them blank also call clearPinDots.
     */
    private void resetPaymentState() {
        binding.dragContainer.setVisibility(View.GONE);
        binding.dragContainer.setX(-screenWidth);
        canSlide = true;
        binding.fullScreenGray.setAlpha(0f);
    }

    /**
     * This activity stays open under the success screen. openFailScreen, by contrast, resets the
     * slider and finishes.
     */
    private void openSuccessScreen(String result) {
        Intent intent = new Intent(SendMoneyStep3Activity.this, SendMoneySuccessActivity.class);
        intent.putExtra("send_money_amount_trnas_result_data", result);
        startActivity(intent);
    }

    private void openFailScreen(String result) {
        resetPaymentState();
        Intent intent = new Intent(SendMoneyStep3Activity.this, SendMoneyFailActivity.class);
        intent.putExtra("send_money_amount_trnas_result_data", result);
        startActivity(intent);
        finish();
    }

    private void showAlertMessage(String Msg, String msgDescription) {
        // A null title becomes an empty string before it reaches the dialog.
        String message = Msg == null ? "" : Msg;
        DialogFactory.showWarningDialog(SendMoneyStep3Activity.this, message, msgDescription);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("I", "onActivityResult +++++++++ " + logTag);
        Logger.log("I", "requestCode :" + requestCode);
        Logger.log("I", "resultCode  :" + resultCode);

        // Code 311 needs both RESULT_OK and data. When the returned load activity matches the
        // hold-pay-on-ID name, only the slider is reset. For any other name, "ac_close" and that
        // name are passed back to this activity's caller, and the activity finishes.
        if (requestCode == 311 && resultCode == RESULT_OK && data != null) {

            String statusName = data.getStringExtra("ac_st_name");
            String loadActivity = data.getStringExtra("ac_load_activity");

            Logger.log("I", "loadActivity:" + loadActivity);
            Logger.log("I", "statusName  :" + statusName);

            if ("ac_hold_pay_on_id_confirm_activity".equalsIgnoreCase(loadActivity)) {
                resetPaymentState();
            } else {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("ac_st_name", "ac_close");
                returnIntent.putExtra("ac_load_activity", loadActivity);
                setResult(SendMoneySuccessActivity.RESULT_OK, returnIntent);
                finish();
            }

        } else if (requestCode == 512 && resultCode == RESULT_CANCELED) {

            Logger.log("I", "pin canceled");
            // On a 512 cancel the pad is shown again. Its X position and canSlide keep their
            // current values.
            binding.dragContainer.setVisibility(View.VISIBLE);

        } else if (requestCode == 23) {
            // Code 23 is handled for any result code. Missing data gives a null result, which
            // fails the SUCCESS check and returns to PIN mode.
            String baAuthenticationResult = data != null ? data.getStringExtra("in_ba_result") : null;

            Logger.log("I", "BioMetric Authentication Result " + baAuthenticationResult);

            if (AuthResult.SUCCESS.toString().equalsIgnoreCase(baAuthenticationResult)) {
                // The biometric token takes the PIN's place as the secret handed to sendMoney.
                pinEntered = AppUtils.getBaToken(this);
                // This is set before sendMoney, so getPinType returns the biometric mode from
                // this point on.
                authMode = AuthMethod.BIOMETRIC_ID.name();
                pinController.sendMoney(pinEntered);
                // The token has already been passed to sendMoney. Clearing afterwards empties
                // pinEntered and blanks the dots.
                clearPinDots();
            } else {
                authMode = AuthMethod.PIN.name();
            }
        }
    }

    @Override
    public void onAddFriendResult(FriendResponse response) {

    }

    @Override
    public void onTransferResult(TransferStatusResponse sendMoneyRes) {
        dismissDialog();
        try {

            BaseResponse baseResponse = sendMoneyRes.response;
            String status = baseResponse.status;
            String message = baseResponse.message;
            String responseCode = baseResponse.responseCode;
            ErrorResponse errorResponse = baseResponse.errorResponse;

            // Only "00" counts as success. Unlisted codes with a transfer object go to the fail
            // screen, and the listed codes stay on this screen with a dialog.
            if ("00".equalsIgnoreCase(responseCode)) {
                navigateToResult(sendMoneyRes, true);
            } else if ("6128".equalsIgnoreCase(responseCode)) {
                // A 6128 response switches back to PIN mode and blanks the dots, but leaves the
                // slider in place, so the pad stays open for a new entry.
                authMode = AuthMethod.PIN.name();
                // Without errorResponse, or without the count in it, the server message is shown.
                String remainingAttempts = errorResponse != null ? errorResponse.remainingAttempts : null;
                if (remainingAttempts != null) {
                    clearPinDots();
                    showErrorDialog(remainingAttempts);
                } else {
                    clearPinDots();
                    showDialog(getString(R.string.alert), message);
                }
            } else if ("6106".equalsIgnoreCase(responseCode)) {
                String blockedMessage = errorResponse != null ? errorResponse.blockedMessage : null;
                if (blockedMessage != null) {
                    clearPinDots();
                    // The blocked dialog's choice is passed on to onWalletBlockedResult.
                    showWalletBlockedDialog(blockedMessage);
                } else {
                    clearPinDots();
                    showDialog(getString(R.string.alert), message);
                }
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            }else if("10902".equalsIgnoreCase(responseCode)) {
                clearPinDots();
                // Code 10902 clears the dots but keeps the pad open. The warning dialog is titled
                // with the server message and shows the insufficient-balance text.
                showAlertMessage(message, getString(R.string.pay_on_id_error_insufficient_balance));
            }else if("10900".equalsIgnoreCase(responseCode)) {
                // Codes 10900, 109296 and 12605 are handled alike: blank the dots, close the pad
                // and show the server message.
                clearPinDots();
                resetPaymentState();
                showDialog(getString(R.string.alert), message);
            }else if ("109296".equalsIgnoreCase(responseCode)) {
                clearPinDots();
                resetPaymentState();
                showDialog(getString(R.string.alert), message);
            } else if("12605".equalsIgnoreCase(responseCode)) {
                clearPinDots();
                resetPaymentState();
                showDialog(getString(R.string.alert), message);
            }else if (sendMoneyRes.response.transfer==null) {
                clearPinDots();
                resetPaymentState();
                sendMoneyRes.response.message = "Transaction timed out";
                sendMoneyRes.response.transfer = new TransferDetail();
                navigateToResult( sendMoneyRes, false);
            } else {
                navigateToResult( sendMoneyRes, false);
            }
        } catch (Exception e) {
            Logger.log("I", "Error "+e);
            clearPinDots();
            resetPaymentState();
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /**
     * Builds the receipt from the response's transfer and from the texts now shown on screen.
     * status picks the screen and whether a cancel reason is filled in.
     */
    private void navigateToResult(TransferStatusResponse sendMoneyRes, boolean status) {
        TransferDetail transferDetail = sendMoneyRes.response.transfer;

        String amount = !TextUtils.isEmpty(transferDetail.grossAmount) ? "LKR " + AppUtils.formatAmount(Double.parseDouble(transferDetail.grossAmount), 2, true) : "";
        // A fee that is empty or not above zero becomes "NA". Otherwise the formatted fee goes
        // through the send_money_transfer_fee format string.
        String feeAmount =  !TextUtils.isEmpty(transferDetail.transferFee) && Double.valueOf(transferDetail.transferFee) > 0 ? String.format(getString(R.string.send_money_transfer_fee), AppUtils.formatAmount(Double.parseDouble(transferDetail.transferFee), 2, true)) : "NA";
        String dateTime = !TextUtils.isEmpty(sendMoneyRes.response.transfer.createdDateTime) ? DateFormatter.toDayMonthTimeCompact(sendMoneyRes.response.transfer.createdDateTime) : "";
        String fromAccNo = !TextUtils.isEmpty(sendMoneyRes.response.transfer.fromAccountNo) ? sendMoneyRes.response.transfer.fromAccountNo : "";
        String toAccNo = !TextUtils.isEmpty(sendMoneyRes.response.transfer.toAccountNo) ? sendMoneyRes.response.transfer.toAccountNo : "";

        // Use the API response; if somehow null, fall back to a new TransferDetail().
        TransferDetail txnInfo = new TransferDetail();
        if (sendMoneyRes.response.transfer != null) {
            txnInfo = sendMoneyRes.response.transfer;
        }

        // The receiver fields are read back from the views, so they match what
        // bindSendMoneyDetails displayed. myReference takes the beneficiary-remarks view's text,
        // and paymentReference takes the myReference view's text.
        String myReference = binding.receiverDetails.toBeneficiaryRemarks.getText().toString();
        String receiverName = binding.receiverDetails.toAccountName.getText().toString();
        String receiverPhoneNo = binding.receiverDetails.toAccountDetail.getText().toString();
        String paymentReference = binding.myReference.getText().toString();
        String cancelReason = "";
        if (!status) {
            BaseResponse ar = sendMoneyRes.response;
            // Only failures carry a reason, taken through AppUtils.firstNonEmpty from the
            // response's message and messageDescription.
            cancelReason = AppUtils.firstNonEmpty(ar.message, ar.messageDescription);
        }

        TransferReceipt result = new TransferReceipt(amount, feeAmount, receiverName, receiverPhoneNo, paymentReference, cancelReason, dateTime, fromAccNo, toAccNo, txnInfo, myReference, isFriendActive(sendMoneyRes), sendMoneyData.symphonyTransactionId);
        String recoveryResult = new Gson().toJson(result, TransferReceipt.class);
        if (status) {
            openSuccessScreen(recoveryResult);
        } else {
            openFailScreen(recoveryResult);
        }
    }

    /**
     * A recipient already marked savedFriend always counts as active. Otherwise, the friend status
     * in the response is compared with ACTIVE, ignoring case.
     */
    private boolean isFriendActive(TransferStatusResponse sendMoneyRes) {
        if(sendMoneyData.savedFriend){
           return true;
        }else {

            try{
                String transferFriendStatus = sendMoneyRes.response.transfer.customerFriend.friendStatus.statusName;
                return RecordStatus.ACTIVE.toString().equalsIgnoreCase(transferFriendStatus);

            }catch (Exception friendEx){
                Logger.log("I","FriendSavedStatus error");
            }
        }
        return false;
    }

    private void showErrorDialog(String msg) {
        // The dialog shows the remaining-attempts value, and its callback does nothing further.
        DialogFactory.showPinIncorrectDialog(SendMoneyStep3Activity.this, msg, new IntBooleanListener() {
            @Override
            public void onValueChanged(int value, boolean status) {

            }
        });
    }

    private void showWalletBlockedDialog(String msg) {
        DialogFactory.showWalletBlockedDialog(SendMoneyStep3Activity.this, msg, (value, status) -> onWalletBlockedResult(value, status));
    }

    private void onWalletBlockedResult(int value, boolean status) {
        // Only choice 2 leads to a call. A call happens at once when CALL_PHONE is held; otherwise
        // the permission is requested with request code 290.
        if (2 == value) {
            if (hasCallPermission()) {
                dialCustomerCare();
            } else {
                requestCallPermission();
            }
        }
    }

    private void requestCallPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 290);
    }

    public boolean hasCallPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.
                CALL_PHONE) == PackageManager.
                PERMISSION_GRANTED;
    }

    private void dialCustomerCare() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        String phone = "0115550100";
        Uri result = Uri.parse("tel:" + phone);
        intent.setData(result);

        // Permission is checked again here, and without it the method returns without calling.
        if (ContextCompat.checkSelfPermission(SendMoneyStep3Activity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binding is released so the views are not held after destruction. Any later callback
        // that touches binding would then throw.
        binding = null;
    }

    @Override
    public Context getContext() {
        return this;
    }

    public String getJwtToken() {
        return AppUtils.getJwtToken(SendMoneyStep3Activity.this);
    }

    @Override
    public String getTransferRoutingType() {
        return sendMoneyData.transferRoutingType;
    }

    @Override
    public String getTransactionId() {
        // Throws if the decoded transfer lacks initResponse or its response. getTransferId below
        // also needs the nested transfer.
        return sendMoneyData.initResponse.response.transactionId;
    }

    @Override
    public String getTransferId() {
        return sendMoneyData.initResponse.response.transfer.transferId;
    }

    public String getRegCustomerId() {
        return AppUtils.getRegCustomerId(SendMoneyStep3Activity.this);
    }

    @Override
    public String getPinType() {
        // Reports PIN or BIOMETRIC_ID according to the last authentication path taken, as set in
        // onActivityResult and onTransferResult.
        return authMode;
    }

    private void pressFirstKey(View v) {
        // Digit keys all go through appendPinDigit, which enforces the four-digit limit and sends
        // at the fourth digit.
        appendPinDigit(binding.pinPad.digitButton1.getText().toString());
    }

    private void pressSecondKey(View v) {
        appendPinDigit(binding.pinPad.digitButton2.getText().toString());
    }

    private void pressThirdKey(View v) {
        appendPinDigit(binding.pinPad.digitButton3.getText().toString());
    }

    private void pressFourthKey(View v) {
        appendPinDigit(binding.pinPad.digitButton4.getText().toString());
    }

    private void pressFifthKey(View v) {
        appendPinDigit(binding.pinPad.digitButton5.getText().toString());
    }

    private void pressSixthKey(View v) {
        appendPinDigit(binding.pinPad.digitButton6.getText().toString());
    }

    private void pressSeventhKey(View v) {
        appendPinDigit(binding.pinPad.digitButton7.getText().toString());
    }

    private void pressEighthKey(View v) {
        appendPinDigit(binding.pinPad.digitButton8.getText().toString());
    }

    private void pressNinthKey(View v) {
        appendPinDigit(binding.pinPad.digitButton9.getText().toString());
    }

    private void pressTenthKey(View v) {
        appendPinDigit(binding.pinPad.digitButton0.getText().toString());
    }

    private void onBackspaceClicked(View v) {
        // Removes only the last digit, while the clear button blanks all four.
        removeLastPinDigit();
    }

    private void onClearClicked(View view) {
        clearPinDots();
    }
}
