/*
 * Collects a four-digit PIN, or a biometric token, to authorise cancelling a pay-on-id transaction
 * and routes the server's answer. onCreate parses the transaction passed in the intent and builds
 * a TransferRequester with this activity as both its parameter source and its callback target.
 * initViews may first launch biometric authentication, whose result comes back under request code
 * 23. Keypad taps fill pinValue through appendPinDigit, and the fourth digit submits
 * cancelTransfer. onModifyPayOnIdResponse then opens a success or fail screen under request code
 * 311, or shows PIN error dialogs. onActivityResult either resubmits the cancel or passes a close
 * result back up.
 */
package com.syrovex.digital.payApp.ui.activity.payOnId;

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
import com.syrovex.digital.payApp.binding.PinPadBinding;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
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
import com.syrovex.digital.payApp.util.DeleteAction;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.math.BigDecimal;

public class PayOnIdTxnCancelPinActivity extends BaseActivity implements SensitiveParams, DeviceInfoProvider {

    /**
     * Class name plus ": ", handed to TransferRequester along with this activity.
     */
    private final String logTag = this.getClass().getSimpleName() + ": ";
    /**
     * Created in onCreate. Every cancel request goes through its cancelTransfer, and the reply
     * arrives in onModifyPayOnIdResponse.
     */
    private TransferRequester txnHelper;
    /**
     * Stays null when the intent extra is missing or empty. Otherwise it supplies the transaction
     * id to getTransactionsId and is sent on to the success screen.
     */
    private TransactionInfo txnResponse;
    /**
     * Holds zero to four typed digits, or the biometric token after a biometric success.
     * clearPinDots resets it to empty.
     */
    private String pinValue = "";
    /**
     * Starts as PIN. It becomes BIOMETRIC_ID only on biometric success, and goes back to PIN when
     * biometrics fail or the server returns 6128.
     */
    private String authMode = AuthMethod.PIN.name();

    PinPadBinding binding;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The binding must exist before setContentView and before initViews touches its buttons
        // and dots.
        binding = PinPadBinding.inflate(getLayoutInflater());
        this.txnHelper = new TransferRequester(this, this.logTag);
        setContentView(this.binding.getRoot());

        // The extra key is used exactly as spelled. openCancelSuccessScreen writes the transaction
        // back under the same key.
        String txnDataJson = getIntent().getStringExtra("inent_pay_on_id_txn_response");
        if (!TextUtils.isEmpty(txnDataJson)) {
            Gson gson = new Gson();
            this.txnResponse = gson.fromJson(txnDataJson, TransactionInfo.class);
        }
        // Runs after txnResponse is parsed, so a biometric cancel started from initViews can
        // already resolve the transaction id.
        initViews();
    }


    /**
     * These SensitiveParams getters return null here. The PIN reaches the requester as an argument
     * of cancelTransfer, not through getPin.
     */
    @Override
    public String getPin() {
        return null;
    }

    @Override
    public BigDecimal getAmount() {
        return null;
    }

    @Override
    public String getFromDate() {
        return null;
    }

    @Override
    public String getWalletType() {
        return null;
    }

    @Override
    public String getRemarks() {
        return null;
    }

    public String getAuthMode() {
        return this.authMode;
    }

    @Override
    public String getToDate() {
        return null;
    }

    /**
     * Id of the transaction being cancelled, read from the JSON parsed in onCreate.
     */
    @Override
    public String getTransactionsId() {
        return this.txnResponse.payOnIdTransactionsId;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    /**
     * Returns the registered customer id kept by AppUtils.
     */
    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    /**
     * Callbacks for the other transfer flows are empty. Only onModifyPayOnIdResponse acts in this
     * screen.
     */
    @Override
    public void onPayOnIdTransactionResponse(PayOnIdTransactionResponseEnvelope response) {
    }

    @Override
    public void onPayOnIdTxns(PayOnIdTransactionsListResponseEnvelope response) {
    }

    @Override
    public void showPayOnIdTxnList(PayOnIdTransactionsListResponseEnvelope response) {
    }

    @Override
    public void onPayOnIdTxnResponse(TransactionInfoResponseEnvelope response) {
    }

    /**
     * Handles the cancel result. The dialog is dismissed first so that every branch, the catch
     * included, leaves no progress dialog open. "00" opens the success screen, login error codes
     * open the session timeout screen, and 6128 and 6106 clear the PIN and show attempts or wait
     * time. Any other code opens the fail screen. An exception shows the generic error.
     */
    @Override
    public void onModifyPayOnIdResponse(PayOnIdTransactionInfoResponseEnvelope response) {
        String message = null;
        dismissDialog();
        try {
            // A null envelope or inner response throws here, and the catch shows the generic
            // error.
            BaseResponse baseResponse = response.response;
            message = baseResponse.message;
            String responseCode = baseResponse.responseCode;
            ErrorResponse errorResponse = baseResponse.errorResponse;
            if ("00".equalsIgnoreCase(responseCode)) {
                openCancelSuccessScreen(response.response);
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else if ("6128".equalsIgnoreCase(responseCode)) {
                // Forces PIN mode, so a rejected biometric token falls back to the keypad for the
                // next attempt.
                this.authMode = AuthMethod.PIN.name();
                // remainingAttempts fills the incorrect-PIN dialog. Without it, the server message
                // is shown in a plain alert.
                String iPmin = errorResponse != null ? errorResponse.remainingAttempts : null;
                if (iPmin != null) {
                    clearPinDots();
                    showMessageDialog(iPmin);
                } else {
                    clearPinDots();
                    showDialog(this.getString(R.string.alert), message);
                }
            } else if ("6106".equalsIgnoreCase(responseCode)) {
                // remainingTime goes to the wallet-blocked dialog, whose button index 2 leads to a
                // support call through handleCallPermissionResult.
                String iPmin = errorResponse != null ? errorResponse.remainingTime : null;
                if (iPmin != null) {
                    clearPinDots();
                    showPinErrorDialog(iPmin);
                } else {
                    clearPinDots();
                    showDialog(this.getString(R.string.alert), message);
                }
            } else {
                // Every code not matched above, including a null code that is not a login error,
                // ends on the fail screen.
                openCancelFailScreen(response.response);
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(this.getString(R.string.alert), this.getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onMobileValidated(MobileNumberResponseEnvelope response) {
    }

    @Override
    public void onFlaggedMobileValidated(MobileNumberResponseEnvelope response) {
    }

    @Override
    public void onSelectableMobileListResponse(SelectableMobileListResponseEnvelope response) {
    }

    @Override
    public void onPayOnIdResendOtpResponse(PinVerifyResponseEnvelope response) {
    }

    @Override
    public void onTransferLimits(TransferLimitResponseEnvelope response) {
    }

    @Override
    public void showPayOnIdResult(PinSubmitResponseEnvelope response) {
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    private void initViews() {
        // Starts with an empty PIN and four blank dots.
        this.clearPinDots();
        // When biometric pay is enabled, authentication starts at once. The keypad is still wired
        // below, so typed PIN entry remains available as a fallback.
        if (AppUtils.isBaPayEnabled(this)) {
            Intent bioIntent = new Intent(PayOnIdTxnCancelPinActivity.this, BiometricAuthActivity.class);
            bioIntent.putExtra("in_ba_type", ActivityType.PAYMENT.toString());
            startActivityForResult(bioIntent, 23);
        }
        binding.deleteButton.setOnClickListener(this::onBackspaceClick);
        binding.clearButton.setOnClickListener(this::onClearClick);
        binding.closeButton.setOnClickListener(this::onCloseClick);
        // Each handler appends the label of the button it reads, so the digit entered is whatever
        // the button shows.
        binding.digitButton0.setOnClickListener(this::onDigit0Click);
        binding.digitButton1.setOnClickListener(this::onDigit1Click);
        binding.digitButton2.setOnClickListener(this::onDigit2Click);
        binding.digitButton3.setOnClickListener(this::onDigit3Click);
        binding.digitButton4.setOnClickListener(this::onDigit4Click);
        binding.digitButton5.setOnClickListener(this::onDigit5Click);
        binding.digitButton6.setOnClickListener(this::onDigit6Click);
        binding.digitButton7.setOnClickListener(this::onDigit7Click);
        binding.digitButton8.setOnClickListener(this::onDigit8Click);
        binding.digitButton9.setOnClickListener(this::onDigit9Click);
    }

    private void onBackspaceClick(View v) {
        this.deletePinDigit();
    }

    private void onClearClick(View v) {
        this.clearPinDots();
    }

    /**
     * Finishes without setting a result.
     */
    private void onCloseClick(View v) {
        finish();
    }

    private void onDigit7Click(View v) {
        appendPinDigit(binding.digitButton7.getText().toString());
    }

    private void onDigit8Click(View v) {
        appendPinDigit(binding.digitButton8.getText().toString());
    }

    private void onDigit9Click(View v) {
        appendPinDigit(binding.digitButton9.getText().toString());
    }

    private void onDigit0Click(View v) {
        appendPinDigit(binding.digitButton0.getText().toString());
    }

    private void onDigit1Click(View v) {
        appendPinDigit(binding.digitButton1.getText().toString());
    }

    private void onDigit2Click(View v) {
        appendPinDigit(binding.digitButton2.getText().toString());
    }

    private void onDigit3Click(View v) {
        appendPinDigit(binding.digitButton3.getText().toString());
    }

    private void onDigit4Click(View v) {
        appendPinDigit(binding.digitButton4.getText().toString());
    }

    private void onDigit5Click(View v) {
        appendPinDigit(binding.digitButton5.getText().toString());
    }

    private void onDigit6Click(View v) {
        appendPinDigit(binding.digitButton6.getText().toString());
    }

    /**
     * Wipes the PIN and blanks all four dots. It is used on start, by the clear button, and after
     * 6128 or 6106.
     */
    private void clearPinDots() {
        this.pinValue = "";
        binding.pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        binding.pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        binding.pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        binding.pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
    }

    /**
     * Shows the blocked-wallet wait time in seconds, and sends each button press to
     * handleCallPermissionResult.
     */
    private void showPinErrorDialog(String seconds) {
        DialogFactory.showWalletBlockedDialog(this, seconds, (index, primary) -> {
            handleCallPermissionResult(index, primary);
        });
    }

    /**
     * Shows how many PIN attempts remain.
     */
    private void showMessageDialog(String attempts) {
        DialogFactory.showPinIncorrectDialog(this, attempts, (index, primary) -> {
        });
    }

    /**
     * Only button index 2 acts. It dials support at once when CALL_PHONE is granted, otherwise it
     * asks for it under code 290 and onRequestPermissionsResult dials after a grant.
     */
    private void handleCallPermissionResult(int index, boolean primary) {
        if (2 == index) {
            if (hasCallPermission()) {
                this.dialSupport();
            } else {
                this.requestCallPermission();
            }
        }
    }

    /**
     * Once four characters are held, taps are ignored until a delete or clear. Example: "12" plus
     * "7" gives "127", and length 3 fills pinDot3. The next tap reaches length 4, fills pinDot4
     * and submits.
     */
    private void appendPinDigit(String digit) {
        int pinLength = this.pinValue.length();
        if (4 > pinLength) {
            this.pinValue += digit;
            pinLength = this.pinValue.length();
            if (1 == pinLength) {
                binding.pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (2 == pinLength) {
                binding.pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (3 == pinLength) {
                binding.pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (4 == pinLength) {
                binding.pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            // Placed after the dot updates, so all four dots show as filled before the cancel
            // request is sent with the CANCEL action and the PIN.
            if (4 == this.pinValue.length()) {
                this.txnHelper.cancelTransfer(DeleteAction.CANCEL.name(), this.pinValue);
            }
        }
    }

    /**
     * pinLength is read once before any change, so only one branch runs even though pinValue
     * shrinks. Example: "127" blanks pinDot3 and becomes "12". An empty PIN does nothing.
     */
    private void deletePinDigit() {
        int pinLength = this.pinValue.length();
        if (this.pinValue.length() != 0) {
            if (1 == pinLength) {
                binding.pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                // With a single digit, emptying the string directly has the same effect as
                // trimming the last character.
                this.pinValue = "";
            }
            if (2 == pinLength) {
                binding.pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                StringBuilder builder = new StringBuilder(this.pinValue);
                builder.setLength(this.pinValue.length() - 1);
                this.pinValue = builder.toString();
            }
            if (3 == pinLength) {
                binding.pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                StringBuilder builder = new StringBuilder(this.pinValue);
                builder.setLength(this.pinValue.length() - 1);
                this.pinValue = builder.toString();
            }
            if (4 == pinLength) {
                binding.pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                StringBuilder builder = new StringBuilder(this.pinValue);
                builder.setLength(this.pinValue.length() - 1);
                this.pinValue = builder.toString();
            }
        }
    }

    /**
     * Serialises the inner response as JSON for the fail screen. Code 311 brings that screen's
     * result back to onActivityResult.
     */
    private void openCancelFailScreen(PayOnIdTransactionInfoResponseEnvelope.PayOnIdTransactionInfoResponse response) {
        Intent paySuccess = new Intent(this, PayOnIdCancelFailActivity.class);
        Gson gson = new Gson();
        String json = gson.toJson(response);
        paySuccess.putExtra("inent_pay_on_id_txn_MODIFY_response", json);
        PayOnIdTxnCancelPinActivity.this.startActivityForResult(paySuccess, 311);
    }

    /**
     * Sends the success screen both the cancel response and the original transaction, the latter
     * under the key onCreate reads.
     */
    private void openCancelSuccessScreen(PayOnIdTransactionInfoResponseEnvelope.PayOnIdTransactionInfoResponse response) {
        Intent paySuccess = new Intent(this, PayOnIdCancelSuccessActivity.class);
        Gson gson = new Gson();
        String json = gson.toJson(response);
        paySuccess.putExtra("inent_pay_on_id_txn_MODIFY_response", json);

        Gson gsonTxnResponse = new Gson();
        // If txnResponse is null, Gson writes the JSON literal null.
        String txnResponseJson = gsonTxnResponse.toJson(this.txnResponse);
        paySuccess.putExtra("inent_pay_on_id_txn_response", txnResponseJson);


        PayOnIdTxnCancelPinActivity.this.startActivityForResult(paySuccess, 311);
    }

    public boolean hasCallPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Code 290 must match the check in onRequestPermissionsResult.
     */
    private void requestCallPermission() {
        ActivityCompat.requestPermissions(PayOnIdTxnCancelPinActivity.this, new String[]{
                        Manifest.permission.CALL_PHONE},
                290);
    }

    /**
     * Checks the permission again just before starting ACTION_CALL, and returns without calling if
     * it is not granted.
     */
    private void dialSupport() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:0115550100"));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 290) {
            // An empty grantResults array, as with an interrupted request, does nothing. A denial
            // shows a snackbar.
            if (grantResults.length > 0) {
                boolean permissionToCall = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (permissionToCall) {
                    this.dialSupport();
                } else {
                    showSnackbar(getString(R.string.error_device_id_permission), 0);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        Logger.log("I", "onActivityResult +++++++++ " + this.logTag);
        Logger.log("I", "requestCode :" + requestCode);
        Logger.log("I", "resultCode  :" + resultCode);
        // Screens started under 311 report their target through ac_load_activity. statusName is
        // only logged.
        if (requestCode == 311 && resultCode == Activity.RESULT_OK && result != null) {
            String statusName = result.getStringExtra("ac_st_name");
            String loadActivity = result.getStringExtra("ac_load_activity");
            Logger.log("I", "loadActivity:" + loadActivity);
            Logger.log("I", "statusName  :" + statusName);
            // The fail screen's retry value resubmits the cancel with the current pinValue and an
            // unchanged authMode.
            if ("ac_hold_pay_on_id_txn_cancel_fail_activity".equalsIgnoreCase(loadActivity)) {
                this.txnHelper.cancelTransfer(DeleteAction.CANCEL.name(), this.pinValue);
            } else {
                // Any other target is forwarded upward with ac_close and the same load activity,
                // so the caller decides where to go next.
                Intent returnHome = new Intent();
                returnHome.putExtra("ac_st_name", "ac_close");
                returnHome.putExtra("ac_load_activity", loadActivity);
                setResult(Activity.RESULT_OK, returnHome);
                finish();
            }
        } else if (requestCode == 23) {
            String biometricDetails = result != null ? result.getStringExtra("in_ba_result") : null;
            Logger.log("I", "BioMetric Authentication Result " + biometricDetails);
            boolean baAuthSuccess = AuthResult.SUCCESS.toString().equalsIgnoreCase(biometricDetails);
            if (baAuthSuccess) {
                this.pinValue = AppUtils.getBaToken(this);//biometric token is sent in place of the PIN
                this.authMode = AuthMethod.BIOMETRIC_ID.name();
                this.txnHelper.cancelTransfer(DeleteAction.CANCEL.name(), this.pinValue);//Submits the cancel transaction
            } else {
                // Falls back to typed PIN entry on the still-visible keypad.
                this.authMode = AuthMethod.PIN.name();
            }
        }
    }
}
