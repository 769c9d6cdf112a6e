/*
 * Takes a NIC or passport number and starts the forgot-password flow once AppUtils.isValidNic
 * accepts it. Submit runs startKeyChallenge, which drives EncryptionHandshake with this activity
 * as its callback. onSessionReady stores both keys and then calls
 * flowController.validatePersonalId. The verification reply is parsed in onError, while onComplete
 * is empty. A verified ID opens ForgotPwdMobileNoActivity with request code 311, and an ac_close
 * result from it closes this screen with the same marker.
 */
package com.syrovex.digital.payApp.ui.activity.forgotpwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.ForgotPwStep1Binding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.auth.PersonalIdResponse;
import com.syrovex.digital.payApp.app.listener.ResultCallback;
import com.syrovex.digital.payApp.request.SessionRequest;
import com.syrovex.digital.payApp.encryption.CryptoUtils;
import com.syrovex.digital.payApp.encryption.EncryptionHandshake;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class ForgotPwdNicPassportActivity extends BaseActivity implements ResultCallback,
        SensitiveParams, EncryptionHandshake.HandshakeCallback {

    /**
     * Evaluates to the simple class name plus ": ". It prefixes log lines and is passed to
     * SessionRequest.
     */
    private final String logTag = getClass().getSimpleName() + ": ";

    private TextInputEditText nicInput;
    private FloatingActionButton submitButton;
    private FloatingActionButton backButton;
    private ProgressBar progressBar;
    private LinearLayout loadingLayout;
    /**
     * Built in onCreate after initViews. It is used only from onSessionReady, once the handshake
     * keys are saved.
     */
    private SessionRequest flowController;

    private ForgotPwStep1Binding binding;

    private void bindListeners() {
        binding.submitButton.setOnClickListener(this::onSubmitClicked);
        binding.backButton.setOnClickListener(this::onCancelClicked);

        // Only afterTextChanged does work. Every edit re-runs validateNic, so submit follows the
        // current text.
        binding.nicInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                validateNic();
            }
        });
    }

    private void onSubmitClicked(View v) {
        startKeyChallenge();
    }

    private void onCancelClicked(View v) {
        finish();
    }

    private void initViews() {
        nicInput = binding.nicInput;
        submitButton = binding.submitButton;
        backButton = binding.backButton;
        progressBar = binding.progressBar;
        loadingLayout = binding.loadingView.getRoot();
        bindListeners();
        ButtonStyles.styleArrowObDisabled(submitButton, this);
    }

    /**
     * Reads the live, trimmed text. validateNic and openMobileScreen both call it, so the value
     * passed forward is what is in the field at that moment.
     */
    @Override
    public String getPersonalId() {
        // NIC or Passport
        String customerId = nicInput.getText().toString().trim();
        return customerId;
    }

    /**
     * Unlike the new-password step, this returns the basic auth token, built with this activity as
     * context.
     */
    @Override
    public String getAuthToken() {
        return AppUtils.getBasicAuthToken(this);
    }

    @Override
    public void onCancel(Object t) {

    }

    @Override
    public String getAppDeviceId() {
        return null;
    }

    @Override
    public void onSuccess(Object t) {

    }

    /**
     * There are three paths. With no connection, it calls refreshData and sends nothing. With a
     * key alias, it requests a session if a challenge key is stored and a new challenge otherwise.
     * Without an alias, it generates a key pair and then requests a challenge. showLoading() runs only
     * on paths that send a request, so the loading view never shows when nothing is sent.
     */
    public void startKeyChallenge() {

        // With no connection, nothing is sent and refreshData runs instead.
        if (!isConnected()) {
            refreshData();
            return;
        }

        if (CryptoUtils.hasKeyAlias()) {
            showLoading();
            String encryptChallengeKey = AppUtils.getEncryptChallengeKey(this);
            Logger.log("I", "*** Keys are available in keystore ****");
            Logger.log("I", "encryptChallengeKey present: " + !TextUtils.isEmpty(encryptChallengeKey));
            // TextUtils.isEmpty treats null and "" alike, so a missing stored key also falls
            // through to requestChallenge.
            if (!TextUtils.isEmpty(encryptChallengeKey)) {
                EncryptionHandshake.requestSession(this, AppUtils.getBasicAuthToken(null),
                        encryptChallengeKey, AppUtils.getDeviceId(this));
            } else {
                EncryptionHandshake.requestChallenge(this, AppUtils.getBasicAuthToken(null),
                        AppUtils.getDeviceId(this));
            }
        } else {
            Logger.log("I", "*** Keys are not available in keystore ****");
            // On a false return no request is sent and the alert is shown. The next submit
            // retries, since hasKeyAlias is checked again on every call.
            if (CryptoUtils.generateKeyPair()) {
                showLoading();
                EncryptionHandshake.requestChallenge(this, AppUtils.getBasicAuthToken(null),
                        AppUtils.getDeviceId(this));

            } else {
                showDialog(getString(R.string.alert), getString(R.string.key_gen_error));
            }
        }
    }

    @Override
    public void showError(String str) {
        // Loading is hidden before the dialog, so submit and back work again after a handshake
        // error.
        hideLoading();
        showDialog(getString(R.string.alert), str);
    }

    @Override
    public void onSessionReady(String sessionKey, String challengeKey) {
        // Stored before confirmResetOtp, through the same key name startKeyChallenge reads, so a
        // later attempt takes the requestSession path instead of a new challenge.
        AppUtils.saveEncryptChallengeKey(this, challengeKey);
        AppUtils.saveEncryptSessionKey(this, sessionKey);
        // The ID is sent only after both keys are saved.
        flowController.validatePersonalId(true);

    }

    @Override
    public String getNewPassword() {
        return null;
    }

    @Override
    public void onResponse(Object obj, String serviceOrderId, String status) {

    }

    /**
     * The argument is ignored. The ID goes out under int_customer_id_value, the extra name the
     * new-password screen reads as customerId. Request code 311 matches the check in
     * onActivityResult.
     */
    public void openMobileScreen(Object o) {
        Intent intent = new Intent(this, ForgotPwdMobileNoActivity.class);
        intent.putExtra("int_customer_id_value", this.getPersonalId());
        startActivityForResult(intent, 311);
    }

    void validateNic() {
        String customerId = getPersonalId();
        boolean validNic = AppUtils.isValidNic(customerId, false);
        if (!validNic)
            ButtonStyles.styleArrowObDisabled(submitButton, this);
        else
            ButtonStyles.styleArrowObEnabled(submitButton, this);
    }

    /**
     * Submit is re-enabled here without re-running validateNic.
     */
    public void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        ButtonStyles.styleArrowObEnabled(submitButton, this);
        backButton.setClickable(true);
    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    @Override
    public String getOtp() {
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onComplete(Object t) {

    }

    /**
     * Example: status "SUCCESS" with verified "TRUE" opens the mobile screen, since both compare
     * case-insensitively. Success without verified "true" shows the server message, and a wrong
     * type or null response falls to the unknown-error alert.
     */
    @Override
    public void onError(Object t) {
        hideLoading();
        try {
            PersonalIdResponse response = (PersonalIdResponse) t;
            BaseResponse baseResponse = response.response;
            String status = baseResponse.status;
            String message = baseResponse.message;
            String resCode = baseResponse.responseCode;
            if ("success".equalsIgnoreCase(status)) {
                if ("true".equalsIgnoreCase(response.response.verified)) {
                    openMobileScreen(null);
                } else {
                    showDialog(getString(R.string.alert), message);
                }
            } else if (AppUtils.isLoginErrorCode(resCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Unlike the new-password step, only ac_st_name is passed up; ac_load_activity is not
        // forwarded.
        if (requestCode == 311 && resultCode == RESULT_OK && data != null) {
            Logger.log("I", "onActivityResult +++++++++ " + logTag);
            Logger.log("I", "requestCode :" + requestCode);
            Logger.log("I", "resultCode  :" + resultCode);

            String stName = data.getStringExtra("ac_st_name");


            if ("ac_close".equalsIgnoreCase(stName)) {
                Intent intent = new Intent();
                intent.putExtra("ac_st_name", "ac_close");
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = ForgotPwStep1Binding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Views and listeners are set up before flowController exists. That is safe because
        // flowController is used only after a submit click and a completed handshake.
        initViews();

        flowController = new SessionRequest(this, logTag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view fields keep their own references, but binding itself is dropped here.
        binding = null;
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        // Immersive mode is reapplied on each focus gain, since the navigation-hiding flags can be
        // cleared while the window is unfocused.
        if (z) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Shows the loading view and blocks submit and back until hideLoading runs.
     */
    @Override
    public void showLoading() {

        loadingLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        ButtonStyles.styleArrowObDisabled(submitButton, this);
        backButton.setClickable(false);
    }

}
