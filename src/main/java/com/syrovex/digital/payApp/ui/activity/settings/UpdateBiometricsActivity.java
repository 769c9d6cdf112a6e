/*
 * Keeps three switches in step with the server and with stored Y/N flags for biometrics, login and
 * payment. onCreate must create the presenter and both type lists before initViews, which clears
 * loginTypes and starts the settings fetch that replies through onResult. Each switch listener
 * fills loginTypes or txnTypes, locks the switches it touched and calls the presenter. The reply
 * callbacks unlock them, store flags derived from which sub-switches are checked, and may show a
 * dialog whose callback adjusts the switches. Code that changes a switch first detaches its
 * listener, or acts before any listener is attached, so the change never sends another request.
 */
package com.syrovex.digital.payApp.ui.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.c.a.settings.BiometricSettingsResponse;
import com.syrovex.digital.payApp.c.a.settings.BiometricTokenRequestResponse;
import com.syrovex.digital.payApp.c.a.settings.BiometricTokenResponse;
import com.syrovex.digital.payApp.binding.ActivityBmtSettingsBinding;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.ResultHandler2;
import com.syrovex.digital.payApp.app.listener.ToggleView;
import com.syrovex.digital.payApp.request.ContactListRequests;
import com.syrovex.digital.payApp.service.BioAuthCheckEnabledService;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.ActivityType;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.BiometricResult;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.ArrayList;

/**
 * Biometric settings with a master switch (bioAuthSwitch) and two sub-switches for login and
 * payment. Server settings arrive in onResult, then restoreSwitchStates attaches the listeners.
 * Changes go out through presenter, and replies are handled in onBiometricsEnabled and
 * onBiometricsDisabled.
 */
public class UpdateBiometricsActivity extends BaseActivity implements ToggleView, ResultHandler2, SensitiveParams {
    private final String logTag = getClass().getSimpleName() + ": ";
    /**
     * Package-private, like bioAuthSwitch, so ResetBioToggleTask and ResetBioTogglesTask can
     * uncheck the switch and then restore this listener.
     */
    CompoundButton.OnCheckedChangeListener bioAuthListener;
    SwitchCompat bioAuthSwitch;
    private ActivityBmtSettingsBinding binding;
    private TextView titleText;
    private ImageButton backButton;
    private CompoundButton.OnCheckedChangeListener loginListener, txnListener;
    private SwitchCompat loginSwitch, txnSwitch;
    private ContactListRequests presenter;
    /**
     * bioAuthEnabled is true only for an enable started by the master switch and is read through
     * isEnablingAll. txnUpdatePending marks a disable that turns everything off and is read through
     * isDisablingAll.
     */
    private boolean bioAuthEnabled = false, txnUpdatePending = false;
    /**
     * loginTypes (getEnableOptionList) lists types to enable; txnTypes (getDisableOptionList) lists types to
     * disable.
     */
    private ArrayList<String> loginTypes, txnTypes;

    /**
     * Runs when the master switch is turned on. If the device biometric status is a success, it
     * asks the server to enable both login and payment and marks the request as an enable-all. Any
     * other status shows a dialog instead, and that dialog's callback can turn everything back
     * off. The master switch, which its listener locked, is unlocked here only in the success
     * branch; otherwise it stays locked until ResetBioTogglesTask runs.
     */
    private void applyBioAuthStatus() {
        String biometricStatus = AppUtils.getBiometricStatus(this);
        if (BiometricResult.BIOMETRIC_SUCCESS.toString().equalsIgnoreCase(biometricStatus)) {
            bioAuthEnabled = true;
            loginTypes.clear();
            loginTypes.add(ActivityType.LOGIN.toString());
            loginTypes.add(ActivityType.PAYMENT.toString());
            enableBioAuthSwitch();
            presenter.enableBiometrics();
        } else {
            requestBiometricAuth();
        }
    }

    /**
     * The dialog passes (i, z) to resetBioAuthAndTxnSwitches, which acts only when i is 0.
     */
    private void requestBiometricAuth() {
        DialogFactory.showBmtUnableToFindDialog(this, this::resetBioAuthAndTxnSwitches);
    }

    /**
     * Runs when the login or payment switch is turned off. Example: login off while payment stays
     * on gives txnTypes [LOGIN] with txnUpdatePending false. With both off, the list holds both
     * types, the request is marked as a disable-all, and both sub-switches are unchecked without
     * their listeners and locked before the reply arrives.
     */
    private void disableBioAuthFlows() {
        // Cleared first so a disable-all mark from an earlier request does not carry over into a
        // partial disable.
        txnUpdatePending = false;
        boolean isLoginEnabled = loginSwitch.isChecked();
        boolean isTxnEnabled = txnSwitch.isChecked();
        if (!isLoginEnabled && !isTxnEnabled) {
            txnUpdatePending = true;
            txnTypes.clear();
            txnTypes.add(ActivityType.LOGIN.toString());
            txnTypes.add(ActivityType.PAYMENT.toString());
            presenter.disableBiometrics();
            resetSwitchStates();
            disableLoginAndTxnSwitches();
        } else {
            txnTypes.clear();
            if (!isLoginEnabled) {
                txnTypes.add(ActivityType.LOGIN.toString());
            }
            if (!isTxnEnabled) {
                txnTypes.add(ActivityType.PAYMENT.toString());
            }
            presenter.disableBiometrics();
        }
    }

    /**
     * Runs when the login or payment switch is turned on, and both sub-switches stay locked until
     * onBiometricsEnabled unlocks them. bioAuthEnabled is reset because this is a partial enable.
     * Example: turning login on while payment is on gives loginTypes [LOGIN, PAYMENT]; with
     * payment off it gives [LOGIN].
     */
    private void saveEnabledLoginTypes() {
        disableLoginAndTxnSwitches();
        bioAuthEnabled = false;
        loginTypes.clear();
        boolean isLoginEnabled = loginSwitch.isChecked();
        boolean isTxnEnabled = txnSwitch.isChecked();
        if (isLoginEnabled) {
            loginTypes.add(ActivityType.LOGIN.toString());
        }
        if (isTxnEnabled) {
            loginTypes.add(ActivityType.PAYMENT.toString());
        }
        presenter.enableBiometrics();
    }

    /**
     * Unchecks both sub-switches with their listeners detached, so clearing them does not send a
     * disable for each one; callers that also lock them call disableLoginAndTxnSwitches afterward.
     */
    private void resetSwitchStates() {
        loginSwitch.setOnCheckedChangeListener(null);
        txnSwitch.setOnCheckedChangeListener(null);
        loginSwitch.setChecked(false);
        txnSwitch.setChecked(false);
        loginSwitch.setOnCheckedChangeListener(loginListener);
        txnSwitch.setOnCheckedChangeListener(txnListener);
    }

    private void bindBackButtons() {
        binding.navHeader.navBackButton.setOnClickListener(this::onBackBioClicked);
        binding.navHeader.navCloseButton.setOnClickListener(this::onCloseBioClicked);
    }

    private void onBackBioClicked(View view) {
        finish();
    }

    private void onCloseBioClicked(View view) {
        finish();
    }

    /**
     * Callback of the dialog shown after a successful disable. When i is 0 it posts
     * ResetBioToggleTask, which unchecks the master switch on the UI thread without firing its
     * listener; z is not used.
     */
    private void resetBioAuthSwitch(int i, boolean z) {
        if (i == 0) {
            runOnUiThread(new ResetBioToggleTask(this));
        }
    }

    /**
     * Callback of the dialog shown after a successful enable. When i is 0 it stores all three
     * flags as Y and checks all three switches, each with its listener detached, so no new enable
     * request follows.
     */
    private void onSwitchEnableResult(int i, boolean z) {
        if (i == 0) {
            AppUtils.setBiometricLoginPayFlags(this, "Y", "Y", "Y");
            bioAuthSwitch.setOnCheckedChangeListener(null);
            bioAuthSwitch.setChecked(true);
            bioAuthSwitch.setOnCheckedChangeListener(bioAuthListener);

            loginSwitch.setOnCheckedChangeListener(null);
            loginSwitch.setChecked(true);
            loginSwitch.setOnCheckedChangeListener(loginListener);

            txnSwitch.setOnCheckedChangeListener(null);
            txnSwitch.setChecked(true);
            txnSwitch.setOnCheckedChangeListener(txnListener);
        }
    }

    /**
     * Callback of the dialog shown when the device biometric status is not a success. When i is 0
     * it posts ResetBioTogglesTask, which unchecks and unlocks the master switch and locks both
     * sub-switches.
     */
    private void resetBioAuthAndTxnSwitches(int i, boolean z) {
        if (i == 0) {
            runOnUiThread(new ResetBioTogglesTask(this));
        }
    }

    /**
     * Package-private and final so ResetBioTogglesTask can call it; each lock and unlock helper
     * sets both enabled and clickable together.
     */
    final void enableBioAuthSwitch() {
        bioAuthSwitch.setEnabled(true);
        bioAuthSwitch.setClickable(true);
    }

    private void enableLoginSwitch() {
        loginSwitch.setEnabled(true);
        loginSwitch.setClickable(true);
    }

    private void enableBothSwitches() {
        txnSwitch.setEnabled(true);
        txnSwitch.setClickable(true);
        loginSwitch.setEnabled(true);
        loginSwitch.setClickable(true);
    }

    private void enableTxnSwitch() {
        txnSwitch.setEnabled(true);
        txnSwitch.setClickable(true);
    }

    private void disableBioAuthSwitch() {
        bioAuthSwitch.setEnabled(false);
        bioAuthSwitch.setClickable(false);
    }

    private void disableLoginSwitch() {
        loginSwitch.setEnabled(false);
        loginSwitch.setClickable(false);
    }

    /**
     * Also called from ResetBioTogglesTask, hence package-private.
     */
    final void disableLoginAndTxnSwitches() {
        loginSwitch.setEnabled(false);
        loginSwitch.setClickable(false);
        txnSwitch.setEnabled(false);
        txnSwitch.setClickable(false);
    }

    private void disableTxnSwitch() {
        txnSwitch.setEnabled(false);
        txnSwitch.setClickable(false);
    }

    /**
     * Called only at the end of restoreSwitchStates, so the checked states restored from the
     * server do not fire these listeners. Each listener first locks its own switch, so a second
     * tap cannot start another request before the reply arrives.
     */
    private void attachSwitchListeners() {
        bioAuthListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                String msg = "BioMetric Auth isEnabled=" + isChecked;
                Logger.log("I", "BioSettings - " + msg);
                // Turning it on unlocks both sub-switches and leaves it to applyBioAuthStatus to
                // decide whether the server is called.
                if (isChecked) {
                    disableBioAuthSwitch();
                    enableBothSwitches();
                    applyBioAuthStatus();
                } else {
                    disableBioAuthSwitch();
                    resetSwitchStates();
                    disableLoginAndTxnSwitches();
                    txnUpdatePending = true;
                    txnTypes.clear();
                    txnTypes.add(ActivityType.LOGIN.toString());
                    txnTypes.add(ActivityType.PAYMENT.toString());
                    presenter.disableBiometrics();
                    enableBioAuthSwitch();
                }
            }
        };

        // The login and payment listeners work the same way: turning a switch on goes to
        // saveEnabledLoginTypes, turning it off goes to disableBioAuthFlows, and both read the
        // current state of both sub-switches.
        loginListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                String msg = "BioMetric Login isEnabled=" + isChecked;
                Logger.log("I", "BioSettings - " + msg);
                if (isChecked) {
                    disableLoginSwitch();
                    saveEnabledLoginTypes();
                } else {
                    disableLoginSwitch();
                    disableBioAuthFlows();
                }
            }
        };

        txnListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                String msg = "BioMetric Txn isEnabled=" + isChecked;
                Logger.log("I", "BioSettings - " + msg);
                if (isChecked) {
                    disableTxnSwitch();
                    saveEnabledLoginTypes();
                } else {
                    disableTxnSwitch();
                    disableBioAuthFlows();
                }
            }
        };

        bioAuthSwitch.setOnCheckedChangeListener(bioAuthListener);
        loginSwitch.setOnCheckedChangeListener(loginListener);
        txnSwitch.setOnCheckedChangeListener(txnListener);
    }

    /**
     * The close button gets a listener and is then hidden, so back is the only usable header
     * button. The progress dialog shown here is dismissed in onResult.
     */
    private void initViews() {
        titleText = binding.navHeader.titleText;
        backButton = binding.navHeader.navCloseButton;
        bioAuthSwitch = binding.bmtSwitch;
        loginSwitch = binding.bmtForLoginSwitch;
        txnSwitch = binding.bmtForTxnSwitch;

        bindBackButtons();
        titleText.setText(getString(R.string.bio_auth_settings_title));
        backButton.setVisibility(View.INVISIBLE);

        loginTypes.clear();
        showProgressDialog();
        // The current settings arrive through onResult()
        BioAuthCheckEnabledService.start(this, new Intent(this, BioAuthCheckEnabledService.class), this);
    }

    /**
     * The master switch is restored as on only when three things hold: the device biometric status
     * is a success, the stored token is non-empty, and the server's biometricEnabled is Y in
     * either case. The sub-switches then follow the stored login and payment flags. In every other
     * case all three switches are off and both sub-switches are locked.
     */
    private void restoreSwitchStates(String biometricEnabled) {
        String baToken = AppUtils.getBaToken(this);
        String biometricStatus = AppUtils.getBiometricStatus(this);
        if (BiometricResult.BIOMETRIC_SUCCESS.toString().equalsIgnoreCase(biometricStatus)) {
            if (baToken != null && baToken.length() > 0 && "Y".equalsIgnoreCase(biometricEnabled)) {
                bioAuthSwitch.setChecked(true);
                if (AppUtils.isBaLoginEnabled(this)) {
                    loginSwitch.setChecked(true);
                } else {
                    loginSwitch.setChecked(false);
                }
                if (AppUtils.isBaPayEnabled(this)) {
                    txnSwitch.setChecked(true);
                } else {
                    txnSwitch.setChecked(false);
                }
            } else {
                bioAuthSwitch.setChecked(false);
                loginSwitch.setChecked(false);
                txnSwitch.setChecked(false);
                disableLoginAndTxnSwitches();
            }
        } else {
            bioAuthSwitch.setChecked(false);
            loginSwitch.setChecked(false);
            txnSwitch.setChecked(false);
            disableLoginAndTxnSwitches();
        }
        attachSwitchListeners();
    }

    private void refreshBioAuthStatus() {
        DialogFactory.showBmtDisabledDialog(this, this::resetBioAuthSwitch);
    }

    private void requestTxnSettings() {
        DialogFactory.showBmtSuccessDialog(this, this::onSwitchEnableResult);
    }

    @Override
    public boolean isDisablingAll() {
        return txnUpdatePending;
    }

    /**
     * Returns the field itself, not a copy, so a reader sees whatever the latest listener path
     * left in the list.
     */
    @Override
    public ArrayList<String> getEnableOptionList() {
        return loginTypes;
    }

    /**
     * Both sub-switches are unlocked before the status is read, so they become usable again even
     * on failure. On success with isSuccess, the stored token is cleared and a dialog is shown
     * whose callback can uncheck the master switch. The flags then follow the sub-switches: login
     * only gives Y,Y,N and payment only gives Y,N,Y. With both off, the flags become N,N,N and the
     * master switch is unchecked without its listener; with both on, the flags are left unchanged.
     * A login error code opens the session timeout screen. Any exception, for instance from a null
     * response, shows a generic alert.
     */
    @Override
    public void onBiometricsDisabled(BiometricTokenResponse data, boolean isSuccess) {
        dismissDialog();
        enableLoginSwitch();
        enableTxnSwitch();
        try {
            BaseResponse baseRes = data.response;
            String status = baseRes.status;
            String message = baseRes.message;
            String responseCode = baseRes.responseCode;
            if ("success".equalsIgnoreCase(status)) {
                if (isSuccess) {
                    AppUtils.saveBaToken(this, "");
                    refreshBioAuthStatus();
                }
                boolean isLoginEnabled = loginSwitch.isChecked();
                boolean isTxnEnabled = txnSwitch.isChecked();

                if (!isLoginEnabled && !isTxnEnabled) {
                    AppUtils.setBiometricLoginPayFlags(this, "N", "N", "N");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bioAuthSwitch.setOnCheckedChangeListener(null);
                            bioAuthSwitch.setChecked(false);
                            bioAuthSwitch.setOnCheckedChangeListener(bioAuthListener);
                            disableLoginAndTxnSwitches();
                        }
                    });
                } else if (isLoginEnabled && !isTxnEnabled) {
                    AppUtils.setBiometricLoginPayFlags(this, "Y", "Y", "N");
                } else if (!isLoginEnabled && isTxnEnabled) {
                    AppUtils.setBiometricLoginPayFlags(this, "Y", "N", "Y");
                }
            } else {
                if (AppUtils.isLoginErrorCode(responseCode)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else {
                    showDialog(getString(R.string.alert), message);
                }
            }
        } catch (Exception ex) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public ArrayList<String> getDisableOptionList() {
        return txnTypes;
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    /**
     * The server's three settings are stored exactly as received before restoreSwitchStates reads
     * them back through AppUtils. Only a success status reaches restoreSwitchStates, and so
     * attachSwitchListeners.
     */
    @Override
    public void onResult(BiometricSettingsResponse data) {
        dismissDialog();
        try {
            BaseResponse baseRes = data.response;
            String status = baseRes.status;
            String message = baseRes.message;
            String responseCode = baseRes.responseCode;
            if ("success".equalsIgnoreCase(status)) {
                Logger.log("I", "BioAuth Saving Bio Auth values - BioAuthSettings");
                String isBiometricEnabled = data.response.biometricSettings.biometricEnabled;
                String isLoginEnabled = data.response.biometricSettings.loginEnabled;
                String isPaymentEnabled = data.response.biometricSettings.paymentEnabled;
                AppUtils.setBiometricLoginPayFlags(this, isBiometricEnabled, isLoginEnabled, isPaymentEnabled);
                restoreSwitchStates(isBiometricEnabled);
            } else {
                if (AppUtils.isLoginErrorCode(responseCode)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else {
                    showDialog(getString(R.string.alert), message);
                }
            }
        } catch (Exception ex) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public boolean isEnablingAll() {
        return bioAuthEnabled;
    }

    /**
     * A non-empty biometricToken replaces the stored one, while a null or empty one leaves it as
     * it was. With isSuccess, a dialog is shown whose callback sets all flags to Y and checks
     * every switch. The flags then follow the sub-switches: login only gives Y,Y,N, payment only
     * gives Y,N,Y, and both give Y,Y,Y. With neither checked, the flags are left to that dialog
     * callback. This is the case after an enable-all from the master switch, which does not check
     * the sub-switches. Failures are handled as in onBiometricsDisabled.
     */
    @Override
    public void onBiometricsEnabled(BiometricTokenRequestResponse data, boolean isSuccess) {
        dismissDialog();
        enableLoginSwitch();
        enableTxnSwitch();
        try {
            BaseResponse baseRes = data.response;
            String status = baseRes.status;
            String message = baseRes.message;
            String responseCode = baseRes.responseCode;
            if ("success".equalsIgnoreCase(status)) {
                String token = data.response.biometricToken;
                Logger.log("I", "BioAuth Biometric Token received");
                if (token != null && token.length() > 0) {
                    AppUtils.saveBaToken(this, token);
                    Logger.log("I", "BioAuth Biometric Token Saved");
                }
                if (isSuccess) {
                    requestTxnSettings();
                }
                boolean isLoginEnabled = loginSwitch.isChecked();
                boolean isTxnEnabled = txnSwitch.isChecked();
                Logger.log("I", "DSDSDSD isLoginEnabled-" + isLoginEnabled + " isTxnEnabled" + isTxnEnabled);
                if (isLoginEnabled && !isTxnEnabled) {
                    AppUtils.setBiometricLoginPayFlags(this, "Y", "Y", "N");
                } else if (!isLoginEnabled && isTxnEnabled) {
                    AppUtils.setBiometricLoginPayFlags(this, "Y", "N", "Y");
                } else if (isLoginEnabled && isTxnEnabled) {
                    AppUtils.setBiometricLoginPayFlags(this, "Y", "Y", "Y");
                    enableBothSwitches();
                }
            } else {
                if (AppUtils.isLoginErrorCode(responseCode)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else {
                    showDialog(getString(R.string.alert), message);
                }
            }
        } catch (Exception ex) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public String getDeviceUid() {
        return AppUtils.getDeviceId(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBmtSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = new ContactListRequests(this, logTag);
        loginTypes = new ArrayList<>();
        txnTypes = new ArrayList<>();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public String getOsType() {
        return AppUtils.getPlatformName();
    }
}
