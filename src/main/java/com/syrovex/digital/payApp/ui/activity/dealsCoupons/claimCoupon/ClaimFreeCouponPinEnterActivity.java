/*
 * Collects a four-digit PIN or a biometric token and submits a free-coupon claim through
 * IntegrityPresenter. onCreate parses the coupon pack from the launching intent and, when
 * biometric payment is enabled, starts BiometricAuthActivity with request code 23. A successful
 * biometric result stores the token in enteredPin, switches pinType to BIOMETRIC_ID and submits at
 * once, while typing the fourth digit submits the typed PIN. onFreeCouponClaimResult then opens
 * the success or failure screen with request 311, opens the session timeout screen, or clears the
 * PIN and shows a dialog. A 311 result is forwarded to this activity's caller unless it asks to
 * come back to the PIN screen.
 */
package com.syrovex.digital.payApp.ui.activity.dealsCoupons.claimCoupon;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import com.google.android.material.snackbar.Snackbar;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.coupon.CouponPack;
import com.syrovex.digital.payApp.api.coupon.CouponTransactionResponse;
import com.syrovex.digital.payApp.app.listener.BaseView;
import com.syrovex.digital.payApp.app.listener.ChartView;
import com.syrovex.digital.payApp.binding.PinPadBinding;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.request.IntegrityPresenter;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.biometric.BiometricAuthActivity;
import com.syrovex.digital.payApp.util.ActivityType;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.AuthMethod;
import com.syrovex.digital.payApp.util.AuthResult;
import com.syrovex.digital.payApp.util.PaymentOptionAction;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.math.BigDecimal;

public class ClaimFreeCouponPinEnterActivity extends BaseActivity implements SensitiveParams, BaseView, ChartView {

    private final String logTag = getClass().getSimpleName() + ": ";

    /**
     * appendDigit fills dot n when the nth character is added, and deleteLastDigit and clearPin
     * blank the dots again.
     */
    private ImageView firstDotView;
    private ImageView secondDotView;
    private ImageView thirdDotView;
    private ImageView fourthDotView;

    /**
     * Holds 0 to 4 typed digits. After biometric success it holds the biometric token instead.
     * getPin returns it either way.
     */
    private String enteredPin = "";
    /**
     * Raw coupon JSON taken from the inten_coupon_data extra.
     */
    private String couponData;
    private CouponPack couponInfo;
    /**
     * Created in onCreate; claimFreeCoupon is called on it from both the fourth digit and a
     * biometric success.
     */
    private IntegrityPresenter presenter;
    private PinPadBinding binding;

    /**
     * Either PIN or BIOMETRIC_ID. getPinType reports it with each submission.
     */
    private String pinType = AuthMethod.PIN.name();

    /**
     * Used for code 6106 with the remaining time. Choosing option 2 in it leads to onDialogResult,
     * which handles the call to customer care.
     */
    private void showCallSupportDialog(String message) {
        DialogFactory.showWalletBlockedDialog(this, message, (result, showAlert) -> onDialogResult(result, showAlert));
    }

    /**
     * Input is ignored once four characters are held. Example: with "123" held, pressing 4 makes
     * "1234", fills the fourth dot and submits the claim straight away.
     */
    private void appendDigit(String digitStr) {

        if (4 > enteredPin.length()) {

            enteredPin += digitStr;

            int pinLen = enteredPin.length();

            if (1 == pinLen) {
                firstDotView.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (2 == pinLen) {
                secondDotView.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (3 == pinLen) {
                thirdDotView.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (4 == pinLen) {
                fourthDotView.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));

                presenter.claimFreeCoupon();
            }
        }
    }


    /**
     * Needs the CALL_PHONE permission at runtime. Without it the method returns without placing
     * the call, so callers check or request the permission first.
     */
    private void dialCustomerCare() {

        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:0110000000"));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(callIntent);

    }

    /**
     * Does nothing unless AppUtils.isBaPayEnabled is true. The outcome returns in onActivityResult
     * under request code 23, and the PIN pad stays usable in the meantime.
     */
    private void checkBiometricAuth() {

        Logger.log("I", "BioMetric Authentication check Enabled for Payment");

        //Check if Biometric Authentication Enabled
        if (AppUtils.isBaPayEnabled(ClaimFreeCouponPinEnterActivity.this)) {
            Intent intent = new Intent(ClaimFreeCouponPinEnterActivity.this, BiometricAuthActivity.class);
            intent.putExtra("in_ba_type", ActivityType.OTHER.toString());
            startActivityForResult(intent, 23);
        }
    }

    /**
     * Resets the PIN and all four dots. It is called on start, by the clear button, after the 6128
     * and 6106 responses, and when a result screen asks to return here.
     */
    private void clearPin() {

        enteredPin = "";
        firstDotView.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        secondDotView.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        thirdDotView.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        fourthDotView.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
    }

    /**
     * Finishes with RESULT_CANCELED and an intent without extras.
     */
    private void cancelAndFinish() {
        Intent intent = new Intent();
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    /**
     * Each digit handler appends its button's label text, so the digits submitted are the texts
     * set on the layout's buttons.
     */
    private void bindButtons() {
        binding.deleteButton.setOnClickListener(v -> {
            onDeleteClicked(v);
        });

        binding.clearButton.setOnClickListener(v -> {
            onClearClicked(v);
        });

        binding.closeButton.setOnClickListener(v -> {
            onCancelClicked(v);
        });

        binding.digitButton0.setOnClickListener(v -> {
            onDigit0Clicked(v);
        });

        binding.digitButton1.setOnClickListener(v -> {
            onDigit1Clicked(v);
        });

        binding.digitButton2.setOnClickListener(v -> {
            onDigit2Clicked(v);
        });

        binding.digitButton3.setOnClickListener(v -> {
            onDigit3Clicked(v);
        });

        binding.digitButton4.setOnClickListener(v -> {
            onDigit4Clicked(v);
        });

        binding.digitButton5.setOnClickListener(v -> {
            onDigit5Clicked(v);
        });

        binding.digitButton6.setOnClickListener(v -> {
            onDigit6Clicked(v);
        });

        binding.digitButton7.setOnClickListener(v -> {
            onDigit7Clicked(v);
        });

        binding.digitButton8.setOnClickListener(v -> {
            onDigit8Clicked(v);
        });

        binding.digitButton9.setOnClickListener(v -> {
            onDigit9Clicked(v);
        });
    }

    /**
     * Shows the remaining attempts from a 6128 response. The choice made in the dialog is ignored.
     */
    private void showErrorDialog(String message) {
        DialogFactory.showPinIncorrectDialog(ClaimFreeCouponPinEnterActivity.this, message, (resultCode, userChoice) -> {
        });
    }


    private void onDeleteClicked(View v) {
        deleteLastDigit();
    }

    private void onClearClicked(View v) {
        clearPin();
    }

    private void onDigit7Clicked(View view) {
        String digitStr = binding.digitButton7.getText().toString();
        appendDigit(digitStr);
    }

    private void onDigit8Clicked(View view) {
        String digitStr = binding.digitButton8.getText().toString();
        appendDigit(digitStr);
    }

    private void onDigit9Clicked(View view) {
        String digitStr = binding.digitButton9.getText().toString();
        appendDigit(digitStr);
    }

    private void onCancelClicked(View v) {
        confirmCancel();
    }

    private void onDigit0Clicked(View view) {
        String digitStr = binding.digitButton0.getText().toString();
        appendDigit(digitStr);
    }

    private void onDigit1Clicked(View view) {
        String digitStr = binding.digitButton1.getText().toString();
        appendDigit(digitStr);
    }

    private void onDigit2Clicked(View view) {
        String digitStr = binding.digitButton2.getText().toString();
        appendDigit(digitStr);
    }

    private void onDigit3Clicked(View view) {
        String digitStr = binding.digitButton3.getText().toString();
        appendDigit(digitStr);
    }

    private void onDigit4Clicked(View view) {
        String digitStr = binding.digitButton4.getText().toString();
        appendDigit(digitStr);
    }

    private void onDigit5Clicked(View view) {
        String digitStr = binding.digitButton5.getText().toString();
        appendDigit(digitStr);
    }

    private void onDigit6Clicked(View view) {
        String digitStr = binding.digitButton6.getText().toString();
        appendDigit(digitStr);
    }


    private void onDialogResult(int selected, boolean dismiss) {
        // 2: the user chose to call customer care
        if (2 == selected) {
            // If CALL_PHONE is already granted, the call is dialed at once. Otherwise the
            // permission is requested under code 290, and onRequestPermissionsResult dials once it
            // is granted. Dialog choices other than 2 do nothing.
            if (hasCallPermission()) {
                dialCustomerCare();
            } else {
                requestCallPermission();
            }
        }
    }

    /**
     * Drops the last character and blanks the dot at the old length; for example, "123" becomes
     * "12" and the third dot goes blank. A value longer than four characters, such as a biometric
     * token, matches no branch and is left unchanged.
     */
    private void deleteLastDigit() {

        int pinLen = enteredPin.length();

        if (0 == enteredPin.length()) {
            return;
        }

        if (1 == pinLen) {
            firstDotView.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
            enteredPin = "";
        }
        if (2 == pinLen) {
            secondDotView.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
            StringBuilder builder = new StringBuilder(enteredPin);
            builder.setLength(builder.length() - 1);
            enteredPin = builder.toString();
        }
        if (3 == pinLen) {
            thirdDotView.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
            StringBuilder builder = new StringBuilder(enteredPin);
            builder.setLength(builder.length() - 1);
            enteredPin = builder.toString();
        }
        if (4 == pinLen) {
            fourthDotView.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
            StringBuilder builder = new StringBuilder(enteredPin);
            builder.setLength(builder.length() - 1);
            enteredPin = builder.toString();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 290, the call-permission request, is handled. Empty grant results do
        // nothing, and a denial shows a long snackbar instead of dialing.
        if (requestCode == 290){

            if (grantResults.length > 0) {

                boolean perData = (grantResults[0] == PackageManager.PERMISSION_GRANTED);

                if (perData){
                    dialCustomerCare();
                }else {
                    showSnackbar(getString(R.string.error_device_id_permission), Snackbar.LENGTH_LONG);
                }
            }
        }
    }

    private void requestCallPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 290);
    }

    private void bindViews() {

        PinPadBinding pinPad = binding;

        firstDotView = pinPad.pinDot1;
        secondDotView = pinPad.pinDot2;
        thirdDotView = pinPad.pinDot3;
        fourthDotView = pinPad.pinDot4;


        bindButtons();
    }


    @Override
    public void onBackPressed() {
        // Back navigation is disabled on the PIN screen
    }

    /**
     * Asks before leaving. Only resultCode 0 from the confirmation dialog cancels and finishes;
     * any other answer keeps the PIN screen open.
     */
    private void confirmCancel() {

        DialogFactory.showExitConfirmation(ClaimFreeCouponPinEnterActivity.this, new IntBooleanListener() {

            @Override
            public void onValueChanged(int resultCode, boolean showAlertAgain) {

                if (0 == resultCode) {
                    cancelAndFinish();
                }
            }
        });
    }

    /**
     * Read from AppUtils each time it is called, not cached in this activity.
     */
    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(ClaimFreeCouponPinEnterActivity.this);
    }

    /**
     * Supplies the registered customer id from AppUtils as the device id.
     */
    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(ClaimFreeCouponPinEnterActivity.this);
    }

    /**
     * dismissDialog runs before any branch, including the generic-alert fallback.
     */
    @Override
    public void onFreeCouponClaimResult(CouponTransactionResponse responseObj) {

        dismissDialog();

        // Any exception here, such as a missing response, falls back to a generic
        // alert.
        try {

            String status = responseObj.response.status;
            String message = responseObj.response.message;
            String code = responseObj.response.responseCode;
            ErrorResponse error = responseObj.response.errorResponse;

            // Only "success", in any case, counts as success. The success screen receives only the
            // free-coupon flag, with no transaction or coupon value.
            if ("success".equalsIgnoreCase(status)) {

                Intent intent = new Intent(this, ClaimCouponSuccessActivity.class);
                intent.putExtra("inten_is_free_coupon", couponInfo.isFreeCoupon);
                startActivityForResult(intent, 311);

            } else {

                // Login error codes are checked before the specific codes 6128 and 6106. Every
                // other failure code opens the failure screen with the server's message.
                if (AppUtils.isLoginErrorCode(code)) {

                    AppUtils.openSessionTimeOutScreen(ClaimFreeCouponPinEnterActivity.this, null);

                } else if ("6128".equalsIgnoreCase(code)) {

                    // For 6128, pinType goes back to PIN, so the next submission after a biometric
                    // attempt sends typed digits. The PIN is cleared before either dialog.
                    pinType = AuthMethod.PIN.name();

                    if (error != null && error.remainingAttempts != null) {
                        clearPin();
                        showErrorDialog(error.remainingAttempts);
                    } else {
                        clearPin();
                        showDialog(getString(R.string.alert), message);
                    }

                } else if ("6106".equalsIgnoreCase(code)) {

                    // For 6106, the remaining time goes to the call-support dialog; when it is
                    // missing, a plain alert shows the message.
                    if (error != null && error.remainingTime != null) {
                        clearPin();
                        showCallSupportDialog(error.remainingTime);
                    } else {
                        clearPin();
                        showDialog(getString(R.string.alert), message);
                    }

                } else {

                    Intent intent = new Intent(this, ClaimCouponFailureActivity.class);
                    intent.putExtra("inten_is_free_coupon", couponInfo.isFreeCoupon);
                    intent.putExtra("int_txn_Failure_txt", message);
                    startActivityForResult(intent, 311);

                }
            }

        } catch (Exception exp) {

            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));

        }
    }

    @Override
    public void onCouponClaimResult(CouponTransactionResponse responseObj) {

    }

    public boolean hasCallPermission() {
        return (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED);
    }


    @Override
    public String getPinType() {
        return pinType;
    }

    /**
     * Throws NullPointerException when the coupon extra was missing, because Gson then yields a
     * null couponInfo.
     */
    @Override
    public String getCouponPackId() {
        return couponInfo.couponPackId;
    }

    @Override
    public String getPin() {
        return enteredPin;
    }

    @Override
    public String getCustomerPaymentOptionId() {
        return null;
    }

    @Override
    public BigDecimal getPointAmount() {
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Logger.log("I", "onActivityResult +++++++++ " + logTag);
        Logger.log("I", "requestCode :" + requestCode);
        Logger.log("I", "resultCode  :" + resultCode);

        // Request 311 is either result screen. When it names ac_claim_coupon_pin_activity, the PIN
        // is cleared and this screen stays. Any other named screen is passed up with ac_close, and
        // this activity finishes. A result without data is ignored.
        if (requestCode == 311 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String statusNameStr = data.getStringExtra("ac_st_name");
                String requestedActivityName = data.getStringExtra("ac_load_activity");
                Logger.log("I", "loadActivity:" + requestedActivityName);
                Logger.log("I", "statusName  :" + statusNameStr);

                if ("ac_claim_coupon_pin_activity".equalsIgnoreCase(requestedActivityName)) {

                    clearPin();
                } else {
                    Intent intent2 = new Intent();
                    intent2.putExtra("ac_st_name", "ac_close");
                    intent2.putExtra("ac_load_activity", requestedActivityName);
                    setResult(Activity.RESULT_OK, intent2);
                    finish();
                }
            }

        } else if (requestCode == 512 && resultCode == Activity.RESULT_OK) {
            // For request 512, the PIN and service name are read, but only a make_qr_payment
            // service is logged, and nothing else is done with them.
            if (data != null) {
                String pin = data.getStringExtra("inten_pin_code");
                String serviceNameStr = data.getStringExtra("pin_service_name");

                if (PaymentOptionAction.make_qr_payment.name().equalsIgnoreCase(serviceNameStr)) {
                    Logger.log("I", "Process payment");
                }
            }
        } else if (requestCode == 512 && resultCode == Activity.RESULT_CANCELED) {

            // PIN entry was cancelled: nothing to do

        } else if (23 == requestCode) {

            // A null intent, or any result other than SUCCESS, puts pinType back to PIN so the
            // user can type the PIN instead.
            String result = data != null ? data.getStringExtra("in_ba_result") : null;

            Logger.log("I", "BioMetric Authentication Result " + result);

            if (AuthResult.SUCCESS.toString().equalsIgnoreCase(result)) {
                // The token replaces enteredPin and the claim is submitted directly, without
                // changing the dots.
                enteredPin = AppUtils.getBaToken(ClaimFreeCouponPinEnterActivity.this);
                pinType = AuthMethod.BIOMETRIC_ID.name();
                presenter.claimFreeCoupon();
            } else {
                pinType = AuthMethod.PIN.name();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PinPadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindViews();

        String actionNameStr = getIntent().getStringExtra("pin_service_name");

        // Called after bindViews, because it writes to the dot views that bindViews caches.
        clearPin();

        couponData = getIntent().getStringExtra("inten_coupon_data");
        // couponInfo feeds getCouponPackId and the isFreeCoupon flag passed to both result screens.
        couponInfo = new Gson().fromJson(couponData, CouponPack.class);

        // Must exist before a biometric result or the fourth digit calls claimFreeCoupon on it.
        presenter = new IntegrityPresenter(ClaimFreeCouponPinEnterActivity.this, "ClaimCouponPresenter");

        //Check for BioMetric Authentication
        checkBiometricAuth();
    }

}
