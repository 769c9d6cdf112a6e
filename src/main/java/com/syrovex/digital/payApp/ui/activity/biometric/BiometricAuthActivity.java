/*
 * Runs one biometric check on an otherwise empty screen and puts the outcome into the activity
 * result. onCreate reads the prompt type from "in_ba_type" and an optional service name, then
 * builds the BiometricPrompt, whose callbacks run on the main executor. Each terminal callback
 * stores an AuthResult string and calls finishWithResult. That sets result code 23 with the
 * outcome in "in_ba_result" and echoes the service name when present. Leaving the screen also ends
 * the attempt, through onPause.
 */
package com.syrovex.digital.payApp.ui.activity.biometric;

import android.content.Intent;
import android.os.Bundle;

import androidx.biometric.BiometricPrompt;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.util.ActivityType;
import com.syrovex.digital.payApp.util.AuthResult;

import java.util.concurrent.Executor;

public class BiometricAuthActivity extends androidx.appcompat.app.AppCompatActivity {

    private final String tag = this.getClass().getSimpleName() + ": ";

    private String authType = null;
    /**
     * AuthResult string put into the result. It stays null until a callback or onPause sets it.
     */
    private String resultCode = null;
    private String serviceName = null;

    private Executor executor;
    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;

    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("in_ba_result", resultCode);
        if (serviceName != null && serviceName.length() > 0) {
            // The extra is omitted for a null or empty name.
            intent.putExtra("pin_service_name", serviceName);
        }
        setResult(23 , intent);
        finish();
    }

    private void showBiometricPrompt() {
        biometricPrompt = new BiometricPrompt(BiometricAuthActivity.this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence error) {
                super.onAuthenticationError(errorCode, error);
                // FAIL is the default for every error. Code 7 overrides it with
                // TOO_MANY_WRONG_ATTEMPTS and 13 with ENTER_PASSOWRD; 10 and any other code keep
                // FAIL. Every error finishes the activity.
                resultCode = AuthResult.FAIL.toString();
                Logger.log("I", "BioAuth fail errorCode-" + errorCode + " error-" + error);
                if (errorCode == 7) {
                    Logger.log("I", "BioAuth Too many wrong attempts");
                    resultCode = AuthResult.TOO_MANY_WRONG_ATTEMPTS.toString();
                    finishWithResult();
                } else if (errorCode == 10) {
                    Logger.log("I", "BioAuth User canceled the prompt");
                    finishWithResult();
                } else if (errorCode == 13) {
                    Logger.log("I", "BioAuth User select to enter password");
                    resultCode = AuthResult.ENTER_PASSOWRD.toString();
                    finishWithResult();
                } else {
                    finishWithResult();
                }
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                // A single rejected attempt leaves the prompt open and the activity running. It
                // only records FAIL, which a later success overwrites.
                resultCode = AuthResult.FAIL.toString();
                Logger.log("I", "BioAuth Failed");
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                resultCode = AuthResult.SUCCESS.toString();
                Logger.log("I", "BioAuth Success");
                finishWithResult();
            }
        });

        // authType is compared with the enum names ignoring case; null or any other value falls
        // through to the generic texts. Each branch sets negative button text, which
        // PromptInfo.Builder.build() requires when device credentials are not allowed.
        if (ActivityType.LOGIN.toString().equalsIgnoreCase(authType)) {
            BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
            builder.setTitle(getResources().getString(R.string.bio_auth_login_title));
            builder.setSubtitle(getResources().getString(R.string.bio_auth_login_description));
            builder.setNegativeButtonText(getResources().getString(R.string.bio_auth_login_negative_option));
            promptInfo = builder.build();
        } else if (ActivityType.PAYMENT.toString().equalsIgnoreCase(authType)) {
            BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
            builder.setTitle(getResources().getString(R.string.bio_auth_pay_title));
            builder.setSubtitle(getResources().getString(R.string.bio_auth_pay_description));
            builder.setNegativeButtonText(getResources().getString(R.string.bio_auth_pay_negative_option));
            promptInfo = builder.build();
        } else {
            BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
            builder.setTitle(getResources().getString(R.string.bio_auth_other_title));
            builder.setSubtitle(getResources().getString(R.string.bio_auth_other_description));
            builder.setNegativeButtonText(getResources().getString(R.string.bio_auth_other_negative_option));
            promptInfo = builder.build();
        }

        biometricPrompt.authenticate(promptInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        supportRequestWindowFeature(1);

        // Main-thread executor, so the callbacks can update fields and finish the activity
        // directly.
        executor = androidx.core.content.ContextCompat.getMainExecutor(this);

        authType = getIntent().getStringExtra("in_ba_type");
        serviceName = getIntent().getStringExtra("pin_service_name");

        showBiometricPrompt();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Moving away from the screen counts as a failed attempt: FAIL is recorded and the
        // activity finishes.
        resultCode = AuthResult.FAIL.toString();
        finishWithResult();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
