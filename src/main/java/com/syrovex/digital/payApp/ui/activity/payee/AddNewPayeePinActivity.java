/*
 * Collects a four-digit PIN, or a stored biometric token when the biometric check succeeds, and
 * passes it to a BillService presenter to add a payee described by a BeneficiaryInput decoded from
 * JSON in the launching intent. The class implements PayeeView: its getters expose the payee
 * fields, JWT token, customer id and current auth method, and onAddPayeeResponse receives the
 * outcome. A success code opens AddNewPayeeSuccessActivity under request code 311. When that
 * screen returns OK, this activity forwards an ac_close result to its own caller and finishes.
 * Error codes clear the entered PIN for a retry, and code 6106 offers a support call, asking for
 * CALL_PHONE first if it has not been granted.
 */
package com.syrovex.digital.payApp.ui.activity.payee;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.beneficiary.AccountLookupResponse;
import com.syrovex.digital.payApp.beneficiary.AddBeneficiaryResponse;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryDtoResponse;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryInput;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryListResponse;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryTxnListResponse;
import com.syrovex.digital.payApp.beneficiary.GetBeneficiaryResponse;
import com.syrovex.digital.payApp.beneficiary.TransactionDetailResponse;
import com.syrovex.digital.payApp.beneficiary.UpdateBeneficiaryResponse;
import com.syrovex.digital.payApp.binding.PinPadBinding;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.PayeeView;
import com.syrovex.digital.payApp.request.BillService;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.biometric.BiometricAuthActivity;
import com.syrovex.digital.payApp.util.ActivityType;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.AuthMethod;
import com.syrovex.digital.payApp.util.AuthResult;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class AddNewPayeePinActivity extends BaseActivity implements SensitiveParams, PayeeView {

    /**
     * View binding, inflated in onCreate and nulled in onDestroy, so view access after destruction
     * would throw.
     */
    PinPadBinding binding;
    private BillService pinPresenter;
    /**
     * Stays null when the intent carries no request JSON, and every payee getter then returns
     * null.
     */
    private BeneficiaryInput addPayeeRequest;

    private final String logTag = getClass().getSimpleName() + ": ";
    /**
     * Holds zero to four entered digits, or the biometric token after a successful biometric
     * check, and is what addNewPayee receives.
     */
    private String pin = "";
    /**
     * Starts as PIN, becomes BIOMETRIC_ID after biometric success, and returns to PIN after a
     * biometric failure or code 6128; getPinType reports it.
     */
    private String authType = AuthMethod.PIN.name();
    // Prevent double-submit of PIN authorization on rapid taps.
    private long lastSubmitTime = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupViews, because clearPin writes to the dot views.
        binding = PinPadBinding.inflate(getLayoutInflater());
        pinPresenter = new BillService(this, logTag);
        setContentView(binding.getRoot());

        // An absent or empty extra leaves addPayeeRequest null rather than failing here.
        String requestJson = getIntent().getStringExtra("inten_add_new_request_obj");
        if (!TextUtils.isEmpty(requestJson)) {
            addPayeeRequest = new Gson().fromJson(requestJson, BeneficiaryInput.class);
        }

        setupViews();
    }

    private void setupViews() {
        // Blanks all four dots and empties the PIN so the pad starts clean.
        clearPin();
        // With biometric payment enabled, the biometric screen is launched at once under request
        // code 23. The pad is still wired below, so the PIN path stays usable if that check fails.
        if (AppUtils.isBaPayEnabled(this)) {
            Intent intent = new Intent(this, BiometricAuthActivity.class);
            intent.putExtra("in_ba_type", ActivityType.PAYMENT.toString());
            startActivityForResult(intent, 23);
        }
        binding.deleteButton.setOnClickListener(this::onBackspaceClick);
        binding.clearButton.setOnClickListener(this::onClearClick);
        binding.closeButton.setOnClickListener(this::onCloseClick);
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

    /**
     * Each digit handler appends its button's label text rather than a fixed digit, so the label
     * decides what is entered.
     */
    private void onDigit0Click(View view) {
        String keyValue = binding.digitButton0.getText().toString();
        appendPinDigit(keyValue);
    }

    private void onDigit1Click(View view) {
        String keyValue = binding.digitButton1.getText().toString();
        appendPinDigit(keyValue);
    }

    private void onDigit2Click(View view) {
        String keyValue = binding.digitButton2.getText().toString();
        appendPinDigit(keyValue);
    }

    private void onDigit3Click(View view) {
        String keyValue = binding.digitButton3.getText().toString();
        appendPinDigit(keyValue);
    }

    private void onDigit4Click(View view) {
        String keyValue = binding.digitButton4.getText().toString();
        appendPinDigit(keyValue);
    }

    private void onDigit5Click(View view) {
        String keyValue = binding.digitButton5.getText().toString();
        appendPinDigit(keyValue);
    }

    private void onDigit6Click(View view) {
        String keyValue = binding.digitButton6.getText().toString();
        appendPinDigit(keyValue);
    }

    private void onDigit7Click(View view) {
        String keyValue = binding.digitButton7.getText().toString();
        appendPinDigit(keyValue);
    }

    private void onDigit8Click(View view) {
        String keyValue = binding.digitButton8.getText().toString();
        appendPinDigit(keyValue);
    }

    private void onDigit9Click(View view) {
        String keyValue = binding.digitButton9.getText().toString();
        appendPinDigit(keyValue);
    }

    private void onBackspaceClick(View view) {
        deletePinDigit();
    }

    private void onClearClick(View view) {
        clearPin();
    }

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * Digits are added only while fewer than four are held, and the dot matching the new length is
     * filled; for example "12" plus "7" gives "127" and fills dot 3.
     */
    private void appendPinDigit(String digit) {
        if (4 > pin.length()) {
            pin += digit;
            int pinLength = pin.length();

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
        }

        // This check sits outside the length guard, so a tap with four digits already held calls
        // submitPin again with the same PIN, and the two-second throttle there decides whether it
        // goes out.
        if (4 == pin.length()) {
            submitPin();
        }
    }

    /**
     * Blanks the dot at the current length and drops the last character, so "123" becomes "12"
     * with dot 3 blank; an empty PIN is left unchanged.
     */
    private void deletePinDigit() {
        int lenght = pin.length();
        if (pin.length() != 0) {
            if (1 == lenght) {
                binding.pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                pin = "";
            }

            if (2 == lenght) {
                binding.pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));

                StringBuilder sb = new StringBuilder(pin);
                sb.setLength(sb.length() - 1);
                pin = sb.toString();
            }

            if (3 == lenght) {
                binding.pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                StringBuilder sb = new StringBuilder(pin);
                sb.setLength(sb.length() - 1);
                pin = sb.toString();
            }

            if (4 == lenght) {
                binding.pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));

                StringBuilder sb = new StringBuilder(pin);
                sb.setLength(sb.length() - 1);
                pin = sb.toString();
            }
        }
    }

    private void clearPin() {
        pin = "";
        binding.pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        binding.pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        binding.pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        binding.pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
    }

    private void submitPin() {
        // Calls within 2000 ms of the previous submission are dropped. For example, a submit at
        // 10000 ms and another at 11500 ms gives 1500 < 2000, so the second is ignored, while one
        // at 12000 ms goes through. elapsedRealtime is monotonic, so wall-clock changes do not
        // affect this.
        if ((SystemClock.elapsedRealtime() - lastSubmitTime) < 2000L) {
            return;
        }
        lastSubmitTime = SystemClock.elapsedRealtime();

        // The dots stay filled after sending; only a later error response or the clear button
        // resets them.
        pinPresenter.addNewPayee(pin);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Logger.log("I", "onActivityResult +++++++++ " + logTag);
        Logger.log("I", "requestCode :" + requestCode);
        Logger.log("I", "resultCode  :" + resultCode);

        // 311 is the success screen's request code. Its status is only logged here, and the
        // caller's load target is passed on with ac_close so each screen up the chain can close in
        // turn.
        if (311 == requestCode && RESULT_OK == resultCode && data != null) {

            String statusName = data.getStringExtra("ac_st_name");
            String loadActivity = data.getStringExtra("ac_load_activity");

            Logger.log("I", "loadActivity:" + loadActivity);
            Logger.log("I", "statusName  :" + statusName);

            Intent result = new Intent();
            result.putExtra("ac_st_name", "ac_close");
            result.putExtra("ac_load_activity", loadActivity);
            setResult(RESULT_OK, result);
            finish();

        } else if (23 == requestCode) {
            String result = data != null ? data.getStringExtra("in_ba_result") : null;
            Logger.log("I", "BioMetric Authentication Result " + result);
            if (AuthResult.SUCCESS.toString().equalsIgnoreCase(result)) {
                // On success the stored biometric token replaces the PIN and is sent straight to
                // the presenter, bypassing the throttle in submitPin.
                pin = AppUtils.getBaToken(this);
                authType = AuthMethod.BIOMETRIC_ID.name();
                pinPresenter.addNewPayee(pin);
            } else {
                // Any other result leaves the user on the pad in PIN mode.
                authType = AuthMethod.PIN.name();
            }
        }
    }

    /**
     * ACTION_CALL needs CALL_PHONE at runtime. Without it this returns silently, so callers check
     * or request the permission first.
     */
    private void callSupport() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:0115550100"));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 290 matches requestCallPermission. An empty grantResults array, as when the request is
        // interrupted, does nothing.
        if (290 == requestCode) {
            if (grantResults.length > 0) {
                boolean isGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (isGranted) {
                    callSupport();
                } else {
                    showSnackbar(getString(R.string.error_device_id_permission), 0);
                }
            }
        }
    }

    private void requestCallPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 290);
    }

    public boolean hasCallPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    // ---- PayeeView interface ----
    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getPinType() {
        return authType;
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Each payee getter reads one field of the decoded request and returns null when no request
     * was passed.
     */
    @Override
    public String getNickName() {
        return addPayeeRequest != null ? addPayeeRequest.nickname : null;
    }

    @Override
    public String getBeneficiaryName() {
        return addPayeeRequest != null ? addPayeeRequest.accountName : null;
    }

    @Override
    public String getPaymentType() {
        return addPayeeRequest != null ? addPayeeRequest.transferType : null;
    }

    @Override
    public String getBeneficiaryAccount() {
        return addPayeeRequest != null ? addPayeeRequest.accountNumber : null;
    }

    @Override
    public String getMobileNumber() {
        return addPayeeRequest != null ? addPayeeRequest.mobileNumber : null;
    }

    @Override
    public String getEmail() {
        return addPayeeRequest != null ? addPayeeRequest.email : null;
    }

    @Override
    public String getBankId() {
        return addPayeeRequest != null ? addPayeeRequest.bankId : null;
    }

    /**
     * "00" opens the success screen, and login error codes open the session timeout screen. "6128"
     * shows the remaining attempts when given. "6106" shows the remaining time in a dialog that
     * offers a support call. Any other code shows the server message. An exception while reading
     * the response shows a generic error instead.
     */
    @Override
    public void onAddPayeeResponse(AddBeneficiaryResponse response) {
        // Any open dialog is closed first, on every path including the exception path.
        dismissDialog();
        // A null response or null inner response throws inside this block and ends in the generic
        // error dialog below.
        try {
            BaseResponse baseResponse = response.response;
            String message = baseResponse.message;
            String code = baseResponse.responseCode;
            ErrorResponse errorResponse = baseResponse.errorResponse;

            if ("00".equalsIgnoreCase(code)) {
                openSuccessScreen(response.response);
            } else if (AppUtils.isLoginErrorCode(code)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else if ("6128".equalsIgnoreCase(code)) {
                // Falling back to PIN means the next attempt is made from the pad, not with the
                // biometric token.
                authType = AuthMethod.PIN.name();
                String remaining = errorResponse != null ? errorResponse.remainingAttempts : null;
                if (remaining != null) {
                    clearPin();
                    showErrorMessage(remaining);
                } else {
                    clearPin();
                    showDialog(getString(R.string.alert), message);
                }
            } else if ("6106".equalsIgnoreCase(code)) {
                String remainingTime = errorResponse != null ? errorResponse.remainingTime : null;
                if (remainingTime != null) {
                    clearPin();
                    showCallDialog(remainingTime);
                } else {
                    clearPin();
                    showDialog(getString(R.string.alert), message);
                }
            } else {
                // Unlike codes 6128 and 6106, other codes keep the entered PIN and filled dots.
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    private void showErrorMessage(String error) {
        DialogFactory.showPinIncorrectDialog(AddNewPayeePinActivity.this, error, (type, cancelled) -> {});
    }

    /**
     * The beneficiary is sent as JSON under the key the success screen reads; request code 311
     * routes its result to the first branch of onActivityResult.
     */
    private void openSuccessScreen(AddBeneficiaryResponse.AddBeneficiaryResult result) {
        Intent intent = new Intent(this, AddNewPayeeSuccessActivity.class);
        if (result.beneficiary != null) {
            intent.putExtra("inten_payee_details_obj", new Gson().toJson(result.beneficiary));
        }
        startActivityForResult(intent, 311);

    }

    private void showCallDialog(String error) {
        DialogFactory.showWalletBlockedDialog(AddNewPayeePinActivity.this, error, (type, cancelled) -> onPermissionDialogResult(type, cancelled));
    }

    // Button type 2 of the blocked dialog asks to call support.
    private void onPermissionDialogResult(int type, boolean cancelled) {
        // Other button types and cancellation do nothing. After a permission request,
        // onRequestPermissionsResult places the call if access is granted.
        if (2 == type) {
            if (hasCallPermission()) {
                callSupport();
            } else {
                requestCallPermission();
            }
        }
    }

    @Override
    public String getBeneficiaryId() {
        return null;
    }

    /**
     * The remaining PayeeView callbacks are left empty; this screen acts only on the add-payee
     * response.
     */
    @Override
    public void showPayeeDetails(BeneficiaryDtoResponse response) {

    }

    @Override
    public void onPayeeListLoaded(BeneficiaryListResponse response) {

    }

    @Override
    public void onAccountLookup(AccountLookupResponse response) {

    }

    @Override
    public void onPayeeListRefreshed(BeneficiaryListResponse response) {

    }

    @Override
    public void showPayeeTxnList(BeneficiaryTxnListResponse response) {

    }

    @Override
    public void onPayeeRemoved(GetBeneficiaryResponse response) {

    }

    @Override
    public void onPayeeTxnList(BeneficiaryTxnListResponse response) {

    }

    @Override
    public void showPayeeTxnDetail(TransactionDetailResponse response) {

    }

    @Override
    public void onPayeeUpdated(UpdateBeneficiaryResponse response) {

    }
}
