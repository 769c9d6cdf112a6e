/*
 * Confirmation screen for a money transfer. onCreate parses three JSON intent extras (the initiate
 * response, the source wallet and the payee) with Gson, and setupViews then fills the wallet line
 * and the amount lines and wires the swipe slider and the PIN keypad. Authorisation takes one of
 * two paths: four keypad digits fill pin, or a full swipe opens the biometric screen, whose
 * success puts a token into pin and sets authType to BIOMETRIC_ID. Both paths then call
 * PaymentRequests, which reads its request values back through the PassengerView getters here. The
 * responses route to the OTP, success or failure screen, each started with request 311, and the
 * result from that screen either resets the PIN and slider or closes this screen with a result.
 */
package com.syrovex.digital.payApp.ui.activity.transfer;

import android.Manifest;
import android.app.Activity;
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
import com.syrovex.digital.payApp.beneficiary.BeneficiaryDetails;
import com.syrovex.digital.payApp.transfer.AccountDetail;
import com.syrovex.digital.payApp.transfer.BeneficiaryListResponse;
import com.syrovex.digital.payApp.transfer.OtpTimerResponse;
import com.syrovex.digital.payApp.transfer.TransferDetail;
import com.syrovex.digital.payApp.transfer.TransferExecuteResponse;
import com.syrovex.digital.payApp.transfer.TransferLimitResponse;
import com.syrovex.digital.payApp.transfer.TransferOtpResponse;
import com.syrovex.digital.payApp.transfer.TransferResponse;
import com.syrovex.digital.payApp.common.framework.btn.SwipeListener;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.AccountTarget;
import com.syrovex.digital.payApp.util.WalletType2;
import com.syrovex.digital.payApp.util.ActivityType;
import com.syrovex.digital.payApp.util.AuthMethod;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.AuthResult;
import com.syrovex.digital.payApp.binding.TransferConfirmBinding;
import com.syrovex.digital.payApp.request.PaymentRequests;
import com.syrovex.digital.payApp.app.listener.PassengerView;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.biometric.BiometricAuthActivity;

/**
 * Transfer confirmation screen. It shows the parsed transfer, wallet and payee, then authorises
 * with a four-digit PIN or, after a full swipe, with a biometric check. The PassengerView getters
 * supply request values, and onConfirmPinResponse and onProceedTransferResponse handle the OTP and execute responses.
 */
public class TransferConfirmActivity extends BaseActivity implements PassengerView, SensitiveParams {

    /**
     * Prefix for log lines, also handed to PaymentRequests in onCreate.
     */
    private final String tag = getClass().getSimpleName() + ": ";
    /**
     * Built in onCreate with this activity as its PassengerView. It sends the OTP or execute
     * request and reports back through onConfirmPinResponse or onProceedTransferResponse.
     */
    private PaymentRequests pinAuthenticator;
    /**
     * Set to null in onDestroy, so view access through it holds only between onCreate and
     * onDestroy.
     */
    TransferConfirmBinding binding;
    /**
     * Parsed from the initiate-response extra and left null when that extra is empty. While null,
     * isBiometricEnabled is false, getTransactionId returns "-1" and getTransferRoutingType
     * returns null.
     */
    private TransferResponse.TransferResultBody initiateRecord;
    /**
     * Assigned only in populateTransferDetails from initiateRecord.transfer. openFailScreen also
     * copies it into the failure response.
     */
    private TransferDetail transferDetails;
    private BeneficiaryDetails payeeDetails;
    private AccountDetail walletInfo;
    /**
     * Display width in pixels. The drag panel is parked at x = -screenWidth, which puts it fully
     * off the left edge.
     */
    private float screenWidth;

    /**
     * Holds the typed digits, from zero to four characters, or the biometric token after a
     * successful biometric check. getPin returns whichever is stored.
     */
    private String pin = "";
    /**
     * Swipe gate: onActive ignores movement while this is false. It turns false when a swipe
     * reaches 100 percent, so the biometric screen opens once per swipe, and only resetSlider
     * turns it true again.
     */
    private boolean biometricAllowed = true;
    /**
     * AuthMethod name returned by getPinType. clearPinDots and the 6128 error branches set it back
     * to PIN.
     */
    private String authType = AuthMethod.PIN.name();
    /**
     * Default OTP intervals passed to the OTP screen. openOtpScreen overwrites them only with
     * positive values from the OTP response, and the new values stay for later attempts.
     */
    private long otpResendInterval = 30;
    private long otpExpireInterval = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = TransferConfirmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pinAuthenticator = new PaymentRequests(this, tag);

        // The same key is read again in openOtpScreen to forward the raw JSON unchanged.
        String responseJson = getIntent().getStringExtra("inten_transfer_initaite_resp_obj");

        // TextUtils.isEmpty is true for null, so a missing extra and an empty one both leave the
        // field null.
        if (!TextUtils.isEmpty(responseJson)) {
            Gson gson = new Gson();
            this.initiateRecord = gson.fromJson(responseJson, TransferResponse.TransferResultBody.class);
        }

        String walletJson = getIntent().getStringExtra("inten_wallet_obj");

        if (!TextUtils.isEmpty(walletJson)) {
            Gson gson = new Gson();
            this.walletInfo = gson.fromJson(walletJson, AccountDetail.class);
        }

        String payeeJson = getIntent().getStringExtra("inten_payee_details_obj");

        if (!TextUtils.isEmpty(payeeJson)) {
            Gson gson = new Gson();
            this.payeeDetails = gson.fromJson(payeeJson, BeneficiaryDetails.class);
        }

        // Runs after all three extras are parsed because the populate methods read initiateRecord,
        // walletInfo and payeeDetails.
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.binding = null;
    }

    private void setupViews() {
        binding.navHeader.titleText.setText(getString(R.string.transfer_money));

        // Back finishes without setting a result, while the close button goes through the exit
        // dialog and sendCloseResult.
        binding.navHeader.navBackButton.setOnClickListener(this::onBackClicked);

        binding.navHeader.navCloseButton.setVisibility(View.VISIBLE);
        binding.navHeader.navCloseButton.setOnClickListener(this::onExitClicked);

        populateWalletInfo();

        populateTransferDetails();

        setupSliderAndKeypad();
    }

    private void setupSliderAndKeypad() {

        screenWidth = getResources().getDisplayMetrics().widthPixels;

        // The panel starts hidden and off-screen. clearPinDots also empties pin and sets authType
        // to PIN.
        binding.relDrag.setVisibility(View.GONE);
        binding.relDrag.setX(-screenWidth);
        clearPinDots();

        binding.swipeButton.setOnActiveListener(new SwipeListener() {
            @Override
            public void onActive(float x, float moveBtnX, float buttonWidth) {
                float fullWidth = binding.swipeButton.getWidth();

                // After a full swipe, further move events are dropped until resetSlider runs.
                if (!biometricAllowed) {
                    return;
                }

                // progressColor is the button's right edge as a percent of the track and progress
                // is its left edge, both capped at 100. With a 1000 px track, a 200 px button and
                // x = 400, progressColor is 60 and progress is 40.
                float progressColor = (x + buttonWidth) / fullWidth * 100;
                if (progressColor > 100) {
                    progressColor = 100;
                }
                float progress = (x) / fullWidth * 100;
                if (progress > 100) {
                    progress = 100;
                }

                // The expression reduces to progressColor / 100, so the example above gives an
                // alpha of 0.6.
                float alp = (1.0f - (float) (1 - progressColor / 100));

                // The panel moves at four thirds of the progress share of the screen. With
                // screenWidth 1080 and progress 40: pin = 432, pin2 = 144, moveX = -1080 + 576 =
                // -504. It reaches 0 at 75 percent and is clamped there afterwards.
                float pin = (screenWidth / 100) * progress;
                float pin2 = pin / 3;
                float moveX = -screenWidth + pin + pin2;

                if (moveX > 0) {
                    moveX = 0;
                }

                // The gray overlay stays clear for the first 10 percent and then follows half the
                // panel alpha, for example 0.3 at an alpha of 0.6.
                if (progress <= 10) {
                    binding.fullScreenGray.setAlpha(0f);
                } else {
                    binding.fullScreenGray.setAlpha(alp / 2);
                }
                binding.relDrag.setVisibility(View.VISIBLE);
                binding.relDrag.setAlpha(alp);
                binding.relDrag.setX(moveX);
                Logger.log("I", "moveBtnWidth " + buttonWidth + " | " + "fullWidth " + fullWidth + " | Move x--> " + x + " | progress " + progress + " | progressColor " + progressColor + " | alp " + alp + " | pin " + moveX + " | x " + pin);

                // Reached only once x is at least the full track width, because every larger value
                // is capped to exactly 100.
                if (progress == 100) {
                    biometricAllowed = false;
                    Logger.log("I", "BioMetric Authentication check Enabled for Payment");
                    // When biometric pay is off, nothing opens, and the swipe stays disabled until
                    // the reset dialog or a held result calls resetSlider.
                    boolean baPayEnabled = AppUtils.isBaPayEnabled(TransferConfirmActivity.this);
                    if (baPayEnabled) {
                        Intent varInetnt = new Intent(TransferConfirmActivity.this, BiometricAuthActivity.class);
                        varInetnt.putExtra("in_ba_type", ActivityType.PAYMENT.toString());
                        // The outcome comes back to onActivityResult under request code 23.
                        startActivityForResult(varInetnt, 23);
                    }
                }
            }

            // Nothing happens on release. The panel position changes only through onActive and
            // resetSlider.
            @Override
            public void onInactive() {

            }
        });

        // delete button
        binding.pinPad.deleteButton.setOnClickListener(this::onDeleteClicked);

        // clear button
        binding.pinPad.clearButton.setOnClickListener(this::onClearClicked);

        // cancel button
        binding.pinPad.closeButton.setOnClickListener(this::onCancelClicked);

        // Each digit handler appends the text shown on its own button, so the digit value comes
        // from the layout label.
        binding.pinPad.digitButton1.setOnClickListener(this::onKeypadButton1Clicked);
        binding.pinPad.digitButton2.setOnClickListener(this::onKeypadButton2Clicked);
        binding.pinPad.digitButton3.setOnClickListener(this::onKeypadButton3Clicked);
        binding.pinPad.digitButton4.setOnClickListener(this::onKeypadButton4Clicked);
        binding.pinPad.digitButton5.setOnClickListener(this::onKeypadButton5Clicked);
        binding.pinPad.digitButton6.setOnClickListener(this::onKeypadButton6Clicked);
        binding.pinPad.digitButton7.setOnClickListener(this::onKeypadButton7Clicked);
        binding.pinPad.digitButton8.setOnClickListener(this::onKeypadButton8Clicked);
        binding.pinPad.digitButton9.setOnClickListener(this::onKeypadButton9Clicked);
        binding.pinPad.digitButton0.setOnClickListener(this::onKeypadButton0Clicked);
    }

    /**
     * Populate transfer details into UI
     */
    private void populateTransferDetails() {

        // Initialize all TextViews to empty
        binding.toAccount.toAccountName.setText("");
        binding.toAccount.toAccountDetail.setText("");
        binding.toAccount.toBeneficiaryRemarks.setText("");
        binding.myRef.setText("");
        binding.netAmount.setText("");
        binding.feeAmount.setText("");
        binding.grossAmount.setText("");

        // Without a transfer, the cleared views stay empty and transferDetails stays null, so
        // getBankId returns "-1" and getTransferId returns null.
        if (initiateRecord == null || initiateRecord.transfer == null) {
            return;
        }

        this.transferDetails = initiateRecord.transfer;

        // 1. Set Beneficiary Account Number
        if (!TextUtils.isEmpty(transferDetails.toAccountNo)) {
            binding.toAccount.toAccountDetail.setText(transferDetails.toAccountNo);
        }

        // 2. Set To Beneficiary Name
        if (transferDetails.toCustomerPaymentOption != null &&
                !TextUtils.isEmpty(transferDetails.toCustomerPaymentOption.optionAlias)) {
            binding.toAccount.toAccountName.setText(transferDetails.toCustomerPaymentOption.optionAlias);
        }

        // 3. Set Payee Details if transfer type is OTHER_ACCOUNTS
        if (payeeDetails != null && transferDetails.transferType != null &&
                AccountTarget.OTHER_ACCOUNTS.name().equalsIgnoreCase(transferDetails.transferType.name)) {

            // This runs after steps 1 and 2, so for OTHER_ACCOUNTS the payee's name and
            // bank-account line override the values taken from the transfer. Without a payee
            // those values stay.
            populatePayeeDetails(payeeDetails);
        }

        // 4.To Beneficiary Remarks
        if (!TextUtils.isEmpty(transferDetails.beneficiaryRemarks)) {
            binding.toAccount.toBeneficiaryRemarks.setText(transferDetails.beneficiaryRemarks);
        }

        // 5.My Remarks
        if (!TextUtils.isEmpty(transferDetails.senderRemarks)) {
            binding.myRef.setText(transferDetails.senderRemarks);
        }


        // The parsed fee decides the layout. A fee above zero shows the fee and subtotal rows, and
        // zero or less hides them and relabels the remaining row as the transfer amount.
        Double transferFeeValue = AppUtils.parseDoubleSafe(transferDetails.transferFee);

        // 6. Transfer fee and net amount; without a fee only the transfer amount is shown
        if (transferFeeValue > 0) {
            String net_amount = "LKR " + AppUtils.formatAmount(transferFeeValue, 2, true);
            binding.feeAmount.setText(net_amount);

            if (!TextUtils.isEmpty(transferDetails.netAmount)) {
                // The grossAmount view receives the transfer's netAmount, and step 7 puts
                // grossAmount into the netAmount view. Double.parseDouble throws
                // NumberFormatException on non-numeric text, which escapes from onCreate.
                String grossAmount = "LKR " + AppUtils.formatAmount(Double.parseDouble(transferDetails.netAmount), 2, true);
                binding.grossAmount.setText(grossAmount);
            }
        } else {
            // Hides both subtotal rows and their divider, leaving one amount line.
            binding.subTransferAmt.setVisibility(View.GONE);
            binding.subTransferFee.setVisibility(View.GONE);
            binding.transferAmountDivider.setVisibility(View.GONE);

            binding.netLabel.setText(getString(R.string.transfer_amount));
        }

        // 7.Gross Amount
        if (!TextUtils.isEmpty(transferDetails.grossAmount)) {
            String gross_amount = "LKR " + AppUtils.formatAmount(Double.parseDouble(transferDetails.grossAmount), 2, true);
            binding.netAmount.setText(gross_amount);
        }
    }

    /**
     * Populate Payee details whose transfer Type is OTHER_ACCOUNTS
     *
     * @param payeeDetails
     */
    private void populatePayeeDetails(BeneficiaryDetails payeeDetails) {

        /*
         * - Payee nick-name, else payee account name
         * - Payee Bank - Payee account number
         * */
        if (!TextUtils.isEmpty(payeeDetails.nickName)) {
            // The nickname wins over the account name. When both are empty, the name set from the
            // transfer's option alias stays.
            String nickName = payeeDetails.nickName;
            binding.toAccount.toAccountName.setText(nickName);
        } else if (!TextUtils.isEmpty(payeeDetails.accountName)) {
            binding.toAccount.toAccountName.setText(payeeDetails.accountName);
        }

        // Each missing part becomes "N/A". A payee with no bank and account 1234 shows "N/A -
        // 1234".
        String payeeAccountNumber = !TextUtils.isEmpty(payeeDetails.accountNumber) ? payeeDetails.accountNumber : "N/A";
        String payeeBankName = (payeeDetails.bank != null && !TextUtils.isEmpty(payeeDetails.bank.description)) ? payeeDetails.bank.description : "N/A";
        String beneficiaryBankAccount = payeeBankName + " - " + payeeAccountNumber;

        binding.toAccount.toAccountDetail.setText(beneficiaryBankAccount);
        // Shown explicitly so the bank and account line is visible even if the layout hid it.
        binding.toAccount.toAccountDetail.setVisibility(View.VISIBLE);
    }

    /**
     * Populate Wallet info into UI
     */
    private void populateWalletInfo() {

        // Without a wallet, the wallet views keep whatever the layout gives them.
        if (walletInfo == null) {
            return;
        }

        // Extract wallet type and number
        String walletType = "N/A";

        // A null or unmatched wallet type keeps "N/A", giving a line such as "N/A - 12345".
        if (walletInfo.walletType != null) {

            // 1. Set as 'Solo Max Wallet' or 'Solo Wallet' text based on wallet type
            if (WalletType2.SOLO_MAX_WALLET.name().equalsIgnoreCase(walletInfo.walletType.name)) {
                walletType = getString(R.string.solo_max_wallet);
            } else if (WalletType2.SOLO_WALLET.name().equalsIgnoreCase(walletInfo.walletType.name)) {
                walletType = getString(R.string.solo_wallet);
            }
        }
        // 2. Set Payment Account Number
        String accountNo = (!TextUtils.isEmpty(walletInfo.fromAccountNumber)) ? walletInfo.fromAccountNumber : "N/A";
        String walletAccountNo = walletType + " - " + accountNo;
        binding.accountInfo.walletTypeText.setText(walletAccountNo);

        Logger.log("I", "Wallet acc type and No: " + walletAccountNo);

        // 3. Set Payment Account Balance
        if (!TextUtils.isEmpty(walletInfo.availableBalance)) {
            // A non-numeric balance makes Double.parseDouble throw, and the exception is not
            // caught here.
            String balanceAmount = "LKR " + AppUtils.formatAmount(Double.parseDouble(walletInfo.availableBalance), 2, true);
            binding.accountInfo.balanceText.setText(balanceAmount);

            Logger.log("I", "Wallet balance: " + balanceAmount);
        }
    }

    private void appendPinDigit(String pinDigit) {

        int noPinDigits = 4;

        // Digits are appended only while fewer than four are held. The length after appending
        // picks the dot to fill: "12" becoming "123" fills dot 3.
        if (noPinDigits > pin.length()) {

            pin = pin + pinDigit;
            int len = pin.length();

            if (1 == len) {
                binding.pinPad.pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (2 == len) {
                binding.pinPad.pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (3 == len) {
                binding.pinPad.pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (4 == len) {
                binding.pinPad.pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
        }
        if (noPinDigits == pin.length()) {
            // PIN complete: request an OTP when required, otherwise proceed with the transfer
            if (isBiometricEnabled()) {
                // The response to confirmTransferPin arrives in onConfirmPinResponse, and the
                // response to proceedTransfer arrives in onProceedTransferResponse.
                pinAuthenticator.confirmTransferPin();
            } else {
                pinAuthenticator.proceedTransfer();
            }
        }
    }

    /**
     * Blanks the dot at the current length and drops the last character, so "123" becomes "12"
     * with dot 3 cleared. An empty pin does nothing, and a pin of any length other than one to
     * four, such as a biometric token, is left as is.
     */
    private void deleteLastPinDigit() {

        int len = pin.length();

        if (pin.length() != 0) {

            if (1 == len) {
                binding.pinPad.pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                pin = "";
            }
            if (2 == len) {
                binding.pinPad.pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                StringBuilder sb = new StringBuilder(pin);
                sb.setLength(sb.length() - 1);
                pin = sb.toString();
            }
            if (3 == len) {
                binding.pinPad.pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                StringBuilder sb = new StringBuilder(pin);
                sb.setLength(sb.length() - 1);
                pin = sb.toString();
            }
            if (4 == len) {
                binding.pinPad.pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                StringBuilder sb = new StringBuilder(pin);
                sb.setLength(sb.length() - 1);
                pin = sb.toString();
            }
        }
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Close asks first, and the dialog sends the close result.
     */
    private void onExitClicked(View view) {
        showExitDialog();
    }

    // Keypad buttons append their label as a PIN digit
    private void onKeypadButton5Clicked(View view) {
        // Appends this button's label as the next PIN digit.
        String number = binding.pinPad.digitButton5.getText().toString();
        appendPinDigit(number);
    }

    private void onKeypadButton6Clicked(View view) {
        String number = binding.pinPad.digitButton6.getText().toString();
        appendPinDigit(number);
    }

    private void onKeypadButton7Clicked(View view) {
        String number = binding.pinPad.digitButton7.getText().toString();
        appendPinDigit(number);
    }

    private void onKeypadButton8Clicked(View view) {
        String number = binding.pinPad.digitButton8.getText().toString();
        appendPinDigit(number);
    }

    private void onKeypadButton9Clicked(View view) {
        String number = binding.pinPad.digitButton9.getText().toString();
        appendPinDigit(number);
    }

    private void onKeypadButton0Clicked(View view) {
        String number = binding.pinPad.digitButton0.getText().toString();
        appendPinDigit(number);
    }

    /**
     * Removes one digit. Clear below empties all of them and also sets authType to PIN.
     */
    private void onDeleteClicked(View view) {
        deleteLastPinDigit();
    }

    private void onClearClicked(View view) {
        clearPinDots();
    }

    /**
     * The reset dialog resets only the slider and leaves any typed digits in place.
     */
    private void onCancelClicked(View view) {
        showResetDialog();
    }

    private void onKeypadButton1Clicked(View view) {
        String number = binding.pinPad.digitButton1.getText().toString();
        appendPinDigit(number);
    }

    private void onKeypadButton2Clicked(View view) {
        String number = binding.pinPad.digitButton2.getText().toString();
        appendPinDigit(number);
    }

    private void onKeypadButton3Clicked(View view) {
        String number = binding.pinPad.digitButton3.getText().toString();
        appendPinDigit(number);
    }

    private void onKeypadButton4Clicked(View view) {
        String number = binding.pinPad.digitButton4.getText().toString();
        appendPinDigit(number);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 290 comes from requestCallPermission, which asks for CALL_PHONE alone, so index
        // 0 holds its result.
        if (requestCode == 290 && grantResults.length > 0) {
            boolean external_storage = grantResults[0] == PackageManager.PERMISSION_GRANTED;

            if (external_storage) {
                dialCustomerCare();
            } else {
                showSnackbar(getString(R.string.error_device_id_permission), 0);
            }
        }
    }

    /**
     * Checks the CALL_PHONE grant, which onCallDialogResult uses to choose between dialling and
     * asking for the permission.
     */
    public boolean hasCallPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns the two-factor flag from the initiate response, or false when none was parsed. Both
     * auth paths use it to choose confirmTransferPin, which leads to OTP, over proceedTransfer.
     */
    private boolean isBiometricEnabled() {
        if (initiateRecord == null) {
            return false;
        }
        return initiateRecord.isTwoFactorRequired;
    }

    /**
     * Also resets authType, so a biometric token is discarded together with the typed digits.
     */
    private void clearPinDots() {
        pin = "";
        authType = AuthMethod.PIN.name();
        binding.pinPad.pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        binding.pinPad.pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        binding.pinPad.pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        binding.pinPad.pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
    }

    /**
     * Reset the Swipe to pay Drabble - Move Back to Initial Position
     **/
    private void resetSlider() {
        // Puts the panel back off-screen and re-opens the swipe. pin and authType are left
        // unchanged.
        binding.relDrag.setVisibility(View.GONE);
        binding.relDrag.setX(-screenWidth);
        biometricAllowed = true;
        binding.fullScreenGray.setAlpha(0f);
    }

    /**
     * msg is the remaining-time text from a 6106 error, shown in a dialog whose index-2 choice
     * leads to a call.
     */
    private void showCallDialog(String msg) {
        DialogFactory.showAddAccountNicConfirmDialog(this, msg, this::onCallDialogResult);
    }

    private void showErrorDialog(String msg) {
        // The listener ignores the dialog result, so the dialog only informs.
        DialogFactory.showPinIncorrectDialog(this, msg, (index, value) -> {
        });
    }

    private void onCallDialogResult(int index, boolean value) {
        // Only index 2 leads to a call. Any other choice closes the dialog without action.
        if (2 == index) {
            if (hasCallPermission()) {
                dialCustomerCare();
            } else {
                requestCallPermission();
            }
        }
    }

    private void requestCallPermission() {
        String[] permissions = {Manifest.permission.CALL_PHONE};
        // The grant result comes back to onRequestPermissionsResult with code 290.
        ActivityCompat.requestPermissions(this, permissions, 290);
    }

    private void showExitDialog() {
        // The listener ignores index and value, so any result from this dialog closes the screen.
        DialogFactory.showPoiCloseDialog(this, (index, value) -> sendCloseResult());
    }

    private void sendCloseResult() {
        Intent resultIntent = new Intent();
        // Tells the caller to close, with this screen's marker as the activity to load.
        resultIntent.putExtra("ac_st_name", "ac_close");
        resultIntent.putExtra("ac_load_activity", "ac_pay_on_id_txn_confirm_activity");
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    private void showResetDialog() {
        DialogFactory.showExitConfirmation(this, (index, value) -> {
            // Only index 0 resets the slider, and the typed PIN stays.
            if (0 == index) {
                resetSlider();
            }
        });
    }

    // Dial the customer care number to raise an issue
    private void dialCustomerCare() {
        String customerCareNumber = "0115550100";

        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + customerCareNumber));
        // ACTION_CALL needs CALL_PHONE, so the method returns without dialling when the permission
        // is missing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(callIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Logger.log("I", "onActivityResult +++++++++ " + tag);
        Logger.log("I", "requestCode :" + requestCode);
        Logger.log("I", "resultCode  :" + resultCode);

        String loadActivity = "";
        String statusName = "";

        // Request 311 is shared by the OTP, success and failure screens.
        if (requestCode == 311) {
            if (resultCode == Activity.RESULT_OK) {
                // An OK result with no data is ignored.
                if (data != null) {
                    statusName = data.getStringExtra("ac_st_name");
                    loadActivity = data.getStringExtra("ac_load_activity");

                    Logger.log("I", "loadActivity:" + loadActivity);
                    Logger.log("I", "statusName  :" + statusName);

                    // The hold marker keeps this screen open with the PIN and slider reset. Any
                    // other value, including null, for which equalsIgnoreCase is false, is passed
                    // up with "ac_close" and this screen finishes.
                    if ("ac_hold_pay_on_id_confirm_activity".equalsIgnoreCase(loadActivity)) {
                        clearPinDots();
                        resetSlider();
                    } else {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("ac_st_name", "ac_close");
                        resultIntent.putExtra("ac_load_activity", loadActivity);
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    }
                }
            }
        } else if (requestCode == 512) {
            // A cancelled result shows the drag panel again without moving it.
            if (resultCode == Activity.RESULT_CANCELED) {
                Logger.log("I", "pin canceled");
                binding.relDrag.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == 23) {

            // On success the pin field takes the biometric token instead of typed digits.
            // getPin then returns the token and getPinType returns BIOMETRIC_ID. Any
            // other result switches the auth type back to PIN.
            String authenticationResult = data != null ? data.getStringExtra("in_ba_result") : null;
            // A null data intent gives a null result, which fails the success comparison and falls
            // back to PIN.
            Logger.log("I", "BioMetric Authentication Result " + authenticationResult);
            if (AuthResult.SUCCESS.toString().equalsIgnoreCase(authenticationResult)) {

                String baToken = AppUtils.getBaToken(this);

                // The token replaces any typed digits. biometricAllowed stays false here, so the
                // swipe stays disabled until resetSlider runs.
                this.pin = baToken;
                authType = AuthMethod.BIOMETRIC_ID.name();

                // Uses the same two-factor choice as the PIN path in appendPinDigit.
                if (isBiometricEnabled()) {
                    pinAuthenticator.confirmTransferPin();
                } else {
                    pinAuthenticator.proceedTransfer();
                }
            } else {
                authType = AuthMethod.PIN.name();
            }
        }
    }

    private void openOtpScreen(TransferOtpResponse.TransferOtpResponseBody record) {

        // Missing or non-numeric values parse to 0 and keep the current interval. A timer period
        // of "60" sets the resend interval to 60.
        Long timePeriod = parseLongOrZero(record.otpTimerTimePeriod);
        Long expirePeriod = parseLongOrZero(record.otpExpireTimer);

        if (timePeriod > 0) {
            otpResendInterval = timePeriod;
        }
        if (expirePeriod > 0) {
            otpExpireInterval = expirePeriod;
        }

        // The original JSON extras are forwarded as received rather than rebuilt from the parsed
        // objects.
        String transferInitiateResponse = getIntent().getStringExtra("inten_transfer_initaite_resp_obj");
        String payeeObj = getIntent().getStringExtra("inten_payee_details_obj");

        // The masked phone number goes to the OTP screen as received.
        String phoneNo = record.maskedPhoneNumber;

        Intent intent = new Intent(this, TransferOtpConfirmActivity.class);
        intent.putExtra("inten_otp_expire_interval", otpExpireInterval);
        intent.putExtra("inten_otp_resend_interval", otpResendInterval);
        intent.putExtra("inten_transfer_initaite_resp_obj", transferInitiateResponse);
        intent.putExtra("inten_payee_details_obj", payeeObj);
        intent.putExtra("int_phone_no", phoneNo);

        // Returns under 311, where onActivityResult either resets this screen or closes it.
        startActivityForResult(intent, 311);
    }

    /**
     * Catches any exception, so null, empty or non-numeric input all yield 0.
     */
    private Long parseLongOrZero(String str) {
        try {
            return Long.parseLong(str);
        } catch (Exception e) {
            return 0L;
        }
    }

    private void openSuccessScreen(TransferExecuteResponse.TransferExecuteResponseBody responseBody) {
        Intent intent = new Intent(this, TransferSuccessActivity.class);
        // The execute body is sent as JSON. The payee extra is added only when a payee was parsed.
        String transferProceedResponse = new Gson().toJson(responseBody);
        intent.putExtra("inten_transfer_proceed_resp_obj", transferProceedResponse);

        if (payeeDetails != null) {
            String payeeJson = new Gson().toJson(payeeDetails);
            intent.putExtra("inten_payee_details_obj", payeeJson);
        }

        startActivityForResult(intent, 311);
    }

    private void openFailScreen(TransferExecuteResponse.TransferExecuteResponseBody responseBody) {

        // Attach the transfer details shown on this screen for the failure screen
        responseBody.transfer = this.transferDetails;

        // transferDetails can be null when the initiate response had no transfer, and it is
        // serialised into the failure body either way.
        Intent intent = new Intent(this, TransferFailActivity.class);
        String transferProceedResponse = new Gson().toJson(responseBody);
        intent.putExtra("inten_transfer_proceed_resp_obj", transferProceedResponse);

        if (payeeDetails != null) {
            String payeeJson = new Gson().toJson(payeeDetails);
            intent.putExtra("inten_payee_details_obj", payeeJson);
        }

        startActivityForResult(intent, 311);
    }

    @Override
    public String getBankId() {
        // Returns "-1" when any link in the chain from transfer to bank is missing.
        if (this.transferDetails != null
                && transferDetails.fromCustomerPaymentOption != null
                && transferDetails.fromCustomerPaymentOption.bank != null) {
            return transferDetails.fromCustomerPaymentOption.bank.bankId;
        }
        return "-1";
    }

    /**
     * Returns null because this screen supplies no transfer type.
     */
    @Override
    public String getTransferType() {
        return null;
    }

    @Override
    public String getTransferRoutingType() {
        // Null when no initiate response was parsed.
        if (this.initiateRecord == null) {
            return null;
        }
        return initiateRecord.transferRoutingType;
    }

    @Override
    public String getFromPaymentOptionId() {
        return null;
    }

    @Override
    public String getToPaymentOptionId() {
        return null;
    }

    @Override
    public String getBeneficiaryId() {
        return null;
    }

    /**
     * Payee values come from the parsed payee extra and are null when there is no payee.
     */
    @Override
    public String getMobileNumber() {
        if (this.payeeDetails == null) {
            return null;
        }
        return payeeDetails.mobileNumber;
    }

    @Override
    public String getTransactionId() {
        if (this.initiateRecord != null) {
            // The concatenation turns transactionId into a string whatever its type. "-1" stands
            // in when no record was parsed.
            return "" + initiateRecord.transactionId;
        }
        return "-1";
    }

    /**
     * Tells the request whether getPin holds typed digits (PIN) or a biometric token
     * (BIOMETRIC_ID).
     */
    @Override
    public String getPinType() {
        return authType;
    }

    @Override
    public String getNetAmount() {
        return null;
    }

    @Override
    public String getEmail() {
        if (this.payeeDetails == null) {
            return null;
        }
        return payeeDetails.email;
    }

    @Override
    public String getTransferOtp() {
        return null;
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getSenderRemarks() {
        return null;
    }

    @Override
    public String getAccountName() {
        if (this.payeeDetails == null) {
            return null;
        }
        return payeeDetails.accountName;
    }

    /**
     * Returns the registered customer id from AppUtils as the device id.
     */
    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    /**
     * Returns the typed digits or the biometric token, depending on authType.
     */
    @Override
    public String getPin() {
        return pin;
    }

    @Override
    public String getTransferId() {
        if (this.transferDetails == null) {
            return null;
        }
        return transferDetails.transferId;
    }

    @Override
    public String getBeneficiaryRemarks() {
        return null;
    }

    @Override
    public String getToAccountNo() {
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onConfirmPinResponse(TransferOtpResponse response) {
        // Called before any branch, so the dialog is dismissed even when parsing below throws.
        dismissDialog();
        try {
            BaseResponse baseResponse = response.response;
            String status = baseResponse.status;
            String message = baseResponse.message;
            String errorCode = baseResponse.responseCode;
            ErrorResponse errorResponse = baseResponse.errorResponse;
            // Uses message, or messageDescription when message is empty, as the alert text.
            String errorMsg = AppUtils.firstNonEmpty(message, baseResponse.messageDescription);

            // The status is compared without regard to case. Any exception here, including one
            // from a null response, ends in the generic unknown-error alert.
            if ("success".equalsIgnoreCase(status)) {

                // A successful OTP request moves to the OTP screen with the returned timers and
                // masked phone number.
                openOtpScreen(response.response);

            } else if (AppUtils.isLoginErrorCode(errorCode)) {
                // A login error code sends the user to the session timeout screen.
                AppUtils.openSessionTimeOutScreen(this, null);
            } else if ("6128".equalsIgnoreCase(errorCode)) {
                // 6128 switches the auth type back to PIN, so the next attempt is sent as a PIN
                // attempt. Both 6128 and 6106 clear the typed PIN, which also sets the auth type
                // to PIN, before showing their dialog.
                authType = AuthMethod.PIN.name();
                // When present, remainingAttempts is the text of the incorrect-PIN dialog.
                String maxAttemptsReached = errorResponse != null ? errorResponse.remainingAttempts : null;
                if (maxAttemptsReached != null) {
                    clearPinDots();
                    showErrorDialog(maxAttemptsReached);
                } else {
                    clearPinDots();
                    showDialog(getString(R.string.alert), errorMsg);
                }
            } else if ("6106".equalsIgnoreCase(errorCode)) {
                // When present, remainingTime is shown in the call dialog, and its index-2 choice
                // dials customer care.
                String remainingTime = errorResponse != null ? errorResponse.remainingTime : null;
                if (remainingTime != null) {
                    clearPinDots();
                    showCallDialog(remainingTime);
                } else {
                    clearPinDots();
                    showDialog(getString(R.string.alert), errorMsg);
                }
            } else {
                // Other errors show an alert and leave the PIN, slider and authType unchanged.
                showDialog(getString(R.string.alert), errorMsg);
            }
        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onProceedTransferResponse(TransferExecuteResponse response) {
        dismissDialog();
        try {
            BaseResponse baseResponse = response.response;
            String status = baseResponse.status;
            String message = baseResponse.message;
            String errorCode = baseResponse.responseCode;
            ErrorResponse errorResponse = baseResponse.errorResponse;
            String errorMsg = AppUtils.firstNonEmpty(message, baseResponse.messageDescription);

            if ("success".equalsIgnoreCase(status)) {

                // A successful execute opens the success screen with the response body.
                openSuccessScreen(response.response);

            } else if (AppUtils.isLoginErrorCode(errorCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else if ("6128".equalsIgnoreCase(errorCode)) {
                // Codes 6128 and 6106 are handled the same way as in onConfirmPinResponse.
                authType = AuthMethod.PIN.name();
                String maxAttemptsReached = errorResponse != null ? errorResponse.remainingAttempts : null;
                if (maxAttemptsReached != null) {
                    clearPinDots();
                    showErrorDialog(maxAttemptsReached);
                } else {
                    clearPinDots();
                    showDialog(getString(R.string.alert), errorMsg);
                }
            } else if ("6106".equalsIgnoreCase(errorCode)) {
                String remainingTime = errorResponse != null ? errorResponse.remainingTime : null;
                if (remainingTime != null) {
                    clearPinDots();
                    showCallDialog(remainingTime);
                } else {
                    clearPinDots();
                    showDialog(getString(R.string.alert), errorMsg);
                }
            } else {
                // Unlike the OTP path, any other failure opens the failure screen, with the
                // transfer details attached by openFailScreen.
                openFailScreen(response.response);
            }
        } catch (Exception e) {
            // Any exception, including one from a null response, shows the generic unknown-error
            // alert.
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    // Not used on this screen.
    @Override
    public void onTransferResponse(TransferResponse response) {

    }

    @Override
    public void onResendTransferOtpResponse(OtpTimerResponse response) {

    }

    @Override
    public void onTransferLimitResponse(TransferLimitResponse response) {

    }

    @Override
    public void onOwnAccountListResponse(BeneficiaryListResponse response) {

    }
}
