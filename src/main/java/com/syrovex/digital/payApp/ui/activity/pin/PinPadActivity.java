/*
 * Collects a four-digit PIN on a keypad, mirrored by four dot images, and sends it for server
 * validation once the fourth digit is entered. A valid PIN finishes with RESULT_OK carrying the
 * PIN, the service name and the auth method. onCreate also starts biometric auth when enabled, and
 * a successful biometric result returns a stored token instead. Failures go through
 * handleAuthResponse, which clears the PIN and shows an alert, a remaining-attempts dialog or a
 * blocked dialog that can place a call once CALL_PHONE is granted. appendDigit, deleteDigit and
 * resetPin keep the pin field and the dots in step.
 */
package com.syrovex.digital.payApp.ui.activity.pin;

import android.Manifest;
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
import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.api.client.SoloErrorMessageProvider;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.binding.PinPadBinding;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.dto.CardPinValidationRequest;
import com.syrovex.digital.payApp.api.dto.CardPinValidationResponse;
import com.syrovex.digital.payApp.app.listener.BaseView;
import com.syrovex.digital.payApp.encryption.RequestEncryptor;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.biometric.BiometricAuthActivity;
import com.syrovex.digital.payApp.util.ActivityType;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.AuthMethod;
import com.syrovex.digital.payApp.util.AuthResult;
import com.syrovex.digital.payApp.util.FormField;
import com.syrovex.digital.payApp.util.SensitiveParams;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PinPadActivity extends BaseActivity implements SensitiveParams, BaseView {

    /**
     * Prefix added to this screen's log messages.
     */
    private final String logTag = this.getClass().getSimpleName() + ": ";

    /**
     * Digits entered so far; its length always equals the number of filled dots.
     */
    private String pin = "";
    private APIInterface apiClient;
    private String serviceName;

    private PinPadBinding binding;

    private ImageView pinDot1;
    private ImageView pinDot2;
    private ImageView pinDot3;
    private ImageView pinDot4;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PinPadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        apiClient = SoloClientFactory.createDefaultService().create(APIInterface.class);

        // Kept only to be echoed back in returnResult.
        serviceName = getIntent().getStringExtra("pin_service_name");
        // initViews must come first because resetPin draws on the dot fields it assigns.
        initViews();
        resetPin();

        // If biometrics are dismissed or fail, nothing is returned and the keypad stays usable for
        // PIN entry.
        startBiometricAuth();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    private void onCancelClick(View view) {
        confirmCancel();
    }

    private void onDigit0Click(View view) {
        // The appended digit is the button's label text, not a fixed value.
        appendDigit(binding.digitButton0.getText().toString());
    }

    private void onDigit1Click(View view) {
        appendDigit(binding.digitButton1.getText().toString());
    }

    private void onDigit2Click(View view) {
        appendDigit(binding.digitButton2.getText().toString());
    }

    private void onDigit3Click(View view) {
        appendDigit(binding.digitButton3.getText().toString());
    }

    private void onDigit4Click(View view) {
        appendDigit(binding.digitButton4.getText().toString());
    }

    private void onDigit5Click(View view) {
        appendDigit(binding.digitButton5.getText().toString());
    }

    private void onDigit6Click(View view) {
        appendDigit(binding.digitButton6.getText().toString());
    }

    private void onDigit7Click(View view) {
        appendDigit(binding.digitButton7.getText().toString());
    }

    private void onDigit8Click(View view) {
        appendDigit(binding.digitButton8.getText().toString());
    }

    private void onDigit9Click(View view) {
        appendDigit(binding.digitButton9.getText().toString());
    }

    private void onBackspaceClick(View view) {
        deleteDigit();
    }

    private void onClearClick(View view) {
        resetPin();
    }

    /**
     * Empty on purpose in effect: back does nothing, so leaving goes through the close button's
     * confirmation.
     */
    @Override
    public void onBackPressed() {
    }

    private void requestCallPermission() {
        // Request code 290 is matched in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CALL_PHONE},
                290);
    }

    private void confirmCancel() {
        DialogFactory.showExitConfirmation(PinPadActivity.this, new IntBooleanListener() {
            @Override
            public void onValueChanged(int IntValue, boolean BoolValue) {
                // Only 0 from the exit dialog cancels; any other choice leaves the keypad open.
                if (IntValue == 0) {
                    cancelAndFinish();
                }
            }
        });
    }

    private void authenticate(String pin) {
        // Offline, no request is sent and the four digits stay entered.
        if(!isConnected()){
            hideProgress();
            return;
        }
        showProgress();
        String customerId = AppUtils.getRegCustomerId(this);
        String token = AppUtils.getJwtToken(this);
        // Apart from customer id, the PIN field name and the PIN itself, the body fields are null;
        // the device token is always null here.
        CardPinValidationRequest pinRequest = new CardPinValidationRequest(new CardPinValidationRequest.CardPinValidationBody(customerId, FormField.PIN.name(),
                null, pin, null, getDeviceTokenOrNull()));

        validatePin(apiClient,token,pinRequest,pin);

    }

    private void showCallDialog(String message) {
        // The chosen option goes to onPermissionDialogResult, which may place a call.
        DialogFactory.showWalletBlockedDialog(PinPadActivity.this, message, (IntValue, BoolValue) -> {
            onPermissionDialogResult(IntValue, BoolValue);
        });
    }

    private void appendDigit(String digit) {

        // Digits past the fourth are ignored; the dot filled matches the new length.
        if (pin.length() < 4) {
            pin += digit;
            int passcodeLength = pin.length();
            if (passcodeLength == 1) {
                pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (passcodeLength == 2) {
                pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (passcodeLength == 3) {
                pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (passcodeLength == 4) {
                pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }

        }

        // Runs whenever four digits are held, so tapping another digit after an offline attempt
        // re-sends the same PIN.
        if (pin.length() == 4) {
            authenticate(pin);
        }
    }


    private void dialPhone() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + "0110000000"));
        // Without CALL_PHONE it returns silently; callers check or request the permission first.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    private void startBiometricAuth() {
        Logger.log("I", "BioMetric Authentication check Enabled for Payment");
        // Only when biometric pay is enabled; request code 23 is matched in onActivityResult.
        if (AppUtils.isBaPayEnabled(PinPadActivity.this)) {
            Intent authIntent = new Intent(PinPadActivity.this, BiometricAuthActivity.class);
            authIntent.putExtra("in_ba_type", ActivityType.OTHER.toString());
            startActivityForResult(authIntent, 23);
        }


    }

    private void deleteDigit() {
        int passcodeLength = pin.length();

        // An empty PIN is left alone; otherwise the dot at the current length is blanked and the
        // last digit removed.
        if (pin.length() != 0) {

            if (1 == passcodeLength) {
                pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                pin = "";
            }
            if (2 == passcodeLength) {
                pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                StringBuilder stringBuilder = new StringBuilder(pin);
                stringBuilder.setLength(stringBuilder.length() - 1);
                pin = stringBuilder.toString();
            }
            if (3 == passcodeLength) {
                pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                StringBuilder stringBuilder = new StringBuilder(pin);
                stringBuilder.setLength(stringBuilder.length() - 1);
                pin = stringBuilder.toString();
            }
            if (4 == passcodeLength) {
                pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                StringBuilder stringBuilder = new StringBuilder(pin);
                stringBuilder.setLength(stringBuilder.length() - 1);
                pin = stringBuilder.toString();
            }
        }
    }

    private void resetPin() {
        pin = "";
        pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
    }

    private void cancelAndFinish() {
        // Tells the caller no PIN or token was produced.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    /**
     * pin holds either the typed PIN or the biometric token; type names the AuthMethod used.
     */
    private void returnResult(String pin, String type) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("inten_pin_code", pin);
        returnIntent.putExtra("pin_service_name", serviceName);
        returnIntent.putExtra("int_ba_pin_type", type);


        setResult(RESULT_OK, returnIntent);
        finish();
    }

    private void bindClickListeners() {
        binding.deleteButton.setOnClickListener(v -> {
            onBackspaceClick(v);
        });
        binding.clearButton.setOnClickListener(v -> {
            onClearClick(v);
        });
        binding.closeButton.setOnClickListener(v -> {
            onCancelClick(v);
        });


        binding.digitButton0.setOnClickListener(v -> {
            onDigit0Click(v);
        });
        binding.digitButton1.setOnClickListener(v -> {
            onDigit1Click(v);
        });
        binding.digitButton2.setOnClickListener(v -> {
            onDigit2Click(v);
        });
        binding.digitButton3.setOnClickListener(v -> {
            onDigit3Click(v);
        });
        binding.digitButton4.setOnClickListener(v -> {
            onDigit4Click(v);
        });
        binding.digitButton5.setOnClickListener(v -> {
            onDigit5Click(v);
        });
        binding.digitButton6.setOnClickListener(v -> {
            onDigit6Click(v);
        });
        binding.digitButton7.setOnClickListener(v -> {
            onDigit7Click(v);
        });
        binding.digitButton8.setOnClickListener(v -> {
            onDigit8Click(v);
        });
        binding.digitButton9.setOnClickListener(v -> {
            onDigit9Click(v);
        });


    }

    private void initViews() {

        pinDot1 = binding.pinDot1;
        pinDot2 = binding.pinDot2;
        pinDot3 = binding.pinDot3;
        pinDot4 = binding.pinDot4;

        // Listeners are bound after the dot fields are cached, since digit taps update the dots.
        bindClickListeners();
    }

    private void onPermissionDialogResult(int IntValue, boolean BoolValue) {
        // Only option 2 leads to a call; without permission it asks first, and dialling then
        // happens in onRequestPermissionsResult.
        if (2 == IntValue) {
            if (hasCallPermission()) {
                dialPhone();
            } else {
                requestCallPermission();
            }
        }
    }

    private String getDeviceTokenOrNull() {
        // Always null, so validation requests never carry a device token.
        return null;
    }

    private void showError(String error) {

        // Empty listener: the dialog only informs.
        DialogFactory.showPinIncorrectDialog(PinPadActivity.this, error, (IntValue, BoolValue) -> {
        });

    }


    public void validatePin(APIInterface apiInterface, String token, CardPinValidationRequest requestBody, String finalPin) {
        // The body is turned into JSON, encrypted with the decrypted session key and parsed back
        // into a request object before sending.
        Call<CardPinValidationResponse> request = apiInterface.validateAuthCredential("6.2.2",
                6222, AppUtils.getPlatformName(),
                "Customer", token, AppUtils.getAppSignature(), new Gson().fromJson(RequestEncryptor.encryptRequest(new Gson().toJson(requestBody),
                        AppUtils.getDecryptedSessionKey(PinPadActivity.this)), CardPinValidationRequest.class));

        // Asynchronous; the screen shows progress until handleAuthResponse dismisses it.
        request.enqueue(new Callback<CardPinValidationResponse>() {
            @Override
            public void onResponse(Call<CardPinValidationResponse> call, Response<CardPinValidationResponse> apiResponse) {
                CardPinValidationResponse response;
                if (apiResponse.isSuccessful()) {
                    Logger.log("I", logTag + "success");
                    response = apiResponse.body();
                    // A successful HTTP reply with a null body makes handleAuthResponse throw
                    // internally and show the generic alert.
                    handleAuthResponse(response, finalPin);
                } else {
                    Logger.log("I", logTag + "failure");
                    // Non-2xx replies become a synthetic failure with the connection error message
                    // and no PIN to return.
                    response = new CardPinValidationResponse(new CardPinValidationResponse.CardPinValidationResponseBody("failure",
                            PaymentApiClient.connectionErrorMessage, PaymentApiClient.errorCode, null));
                    handleAuthResponse(response,null);

                }
            }

            @Override
            public void onFailure(Call<CardPinValidationResponse> call, Throwable throwable) {
                Logger.log("I", logTag + "Unexpected error : " + throwable.getMessage());
                // Network exceptions are turned into a user-facing message for the same failure
                // path.
                String errorMessage = SoloErrorMessageProvider.getErrorMessage(throwable);
                CardPinValidationResponse response =
                        new CardPinValidationResponse(new CardPinValidationResponse.CardPinValidationResponseBody("failure",
                                errorMessage, PaymentApiClient.errorCode, null));
                handleAuthResponse(response,null);

            }
        });
    }

    public boolean hasCallPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }


    public void handleAuthResponse(CardPinValidationResponse authResponse, String finalPin) {
        // Dismissed first so the progress indicator is gone whatever branch follows.
        dismissDialog();
        // Any exception ends in the generic alert with the PIN cleared.
        try {
            String status = authResponse.response.status;
            String message = authResponse.response.message;
            String responseCode = authResponse.response.responseCode;
            ErrorResponse errorResponse = authResponse.response.errorResponse;

            if ("success".equalsIgnoreCase(status)) {
                String validPin = authResponse.response.validPin;
                // A success status alone is not enough; validPin must also be "true" before the
                // PIN is returned.
                if ("true".equalsIgnoreCase(validPin)) {
                    returnResult(finalPin, AuthMethod.PIN.name());

                } else {
                    resetPin();
                    showDialog(getString(R.string.alert), getString(R.string.change_pin_invalid_current_pin));
                }

            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                // Login-related codes move to the session timeout screen without clearing the PIN.
                AppUtils.openSessionTimeOutScreen(PinPadActivity.this, null);
            } else if ("6128".equalsIgnoreCase(responseCode)) {
                // For 6128 the remaining attempts, when present, go to the incorrect-PIN dialog;
                // otherwise the server message is shown.
                String remainingAttempts = errorResponse != null ? errorResponse.remainingAttempts : null;
                if (remainingAttempts != null) {
                    resetPin();
                    showError(remainingAttempts);
                } else {
                    resetPin();
                    showDialog(getString(R.string.alert), message);
                }

            } else if ("6106".equalsIgnoreCase(responseCode)) {
                // For 6106 the remaining time, when present, goes to the blocked dialog, which
                // offers a call.
                String remainingTime = errorResponse != null ? errorResponse.remainingTime : null;
                if (remainingTime != null) {
                    resetPin();
                    showCallDialog(remainingTime);
                } else {
                    resetPin();
                    showDialog(getString(R.string.alert), message);
                }

            } else {
                resetPin();
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception e) {
            // Any exception, including missing response fields, clears the PIN and shows the
            // generic unknown-error alert.
            resetPin();
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Logger.log("I", "onActivityResult +++++++++ " + logTag);
        Logger.log("I", "requestCode :" + requestCode);
        Logger.log("I", "resultCode  :" + resultCode);


        if (requestCode == 23) {
            // A null result intent gives a null result, which never matches success, so the keypad
            // stays.
            String baResult = data != null ? data.getStringExtra("in_ba_result") : null;
            Logger.log("I", "BioMetric Authentication Result " + baResult);
            if (AuthResult.SUCCESS.toString().equalsIgnoreCase(baResult)) {
                // The stored biometric token goes back in the PIN extra, with BIOMETRIC_ID as the
                // type.
                returnResult(AppUtils.getBaToken(PinPadActivity.this), AuthMethod.BIOMETRIC_ID.name());


            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Other request codes and empty results, as when the request is interrupted, are ignored.
        if (290 != requestCode || grantResults.length == 0) {
            return;
        }

        // Only the first result is read because one permission was requested.
        boolean isDeviceIDPermissionGranted = (PackageManager.PERMISSION_GRANTED == grantResults[0]);

        if (isDeviceIDPermissionGranted) {
            dialPhone();
        } else {
            // On denial the user gets a snackbar and no call is placed.
            showSnackbar(getString(R.string.error_device_id_permission), Snackbar.LENGTH_LONG);
        }
    }
}
