/*
 * Shows bank-account consent terms and, on confirm, moves the user toward the account-number
 * screen by one of two routes chosen from the bank JSON passed in the launching intent. For the
 * HNB bank name it goes there directly or first confirms a NIC. Other banks go through the
 * certificate SDK: check for a default identity, then either register the device through
 * BankPresenter or create the identity, sign the consent text and pass the signature on. Presenter
 * replies arrive through the CasaFlowListener callbacks, and SDK callbacks post their outcomes
 * back with runOnUiThread. The nicRequired and waitingResult flags are shared by confirm, NIC
 * entry and the lifecycle methods.
 */
package com.syrovex.digital.payApp.ui.activity.paymentOption.casa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.wallet.BankDetail;
import com.syrovex.digital.payApp.api.wallet.BankListResponse;
import com.syrovex.digital.payApp.api.wallet.ChallengeResponse;
import com.syrovex.digital.payApp.api.wallet.ConfirmResponse;
import com.syrovex.digital.payApp.api.wallet.ExistingNicResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionListResponse2;
import com.syrovex.digital.payApp.api.wallet.SimpleResponse;
import com.syrovex.digital.payApp.app.listener.CasaFlowListener;
import com.syrovex.digital.payApp.binding.AddAccTermsBinding;
import com.syrovex.digital.payApp.binding.NavHeaderBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.ErrorHandler;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.request.BankPresenter;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.BankCode;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.YesNoFlag;

import identity.cert.CertManager;
import identity.cert.callback.CompletionCallback;
import identity.cert.callback.ResultCallback;

/**
 * BankPresenter reads request values from the getters below and reports replies through the on*
 * callbacks; getters that return null leave that value unset for requests made from this screen.
 */
public class AddCasaConsentActivity extends BaseActivity implements CasaFlowListener, SensitiveParams {

    private AddAccTermsBinding binding;

    private final String logTag = this.getClass().getSimpleName() + ": ";
    /**
     * Request code for the NIC details screen; onActivityResult tells it apart from 311, the code
     * used for the account-number screen.
     */
    private static int nicRequestCode = 345;

    private Button confirmButton;
    private TextView bankNameText;
    private ImageButton backButton;
    private TextView titleText;
    private TextInputLayout nicInputLayout;
    private TextInputEditText nicInput;

    private CertManager casaSdk;
    private String sdkVersion;
    private String signMessage;

    private Gson gson;
    BankDetail bankInfo;

    /**
     * Counts identity-creation retries for SDK errors 300–303 and 305; it is reset to 0 only when
     * retries run out, not on success.
     */
    private int retryCount;
    /**
     * Last non-empty challenge accepted from the server; the retry path reads it back, and it is
     * cleared once retries are exhausted.
     */
    private String challenge = "";
    private String nicNumber;

    private boolean nicRequired = false;
    /**
     * Set by every confirm tap and cleared by onPause and by challenge errors 6110/6941; onResume
     * uses it together with nicRequired.
     */
    private boolean waitingResult = false;
    private String consentText;
    private String bankListJson;

    private BankPresenter bankPresenter;

    /**
     * Maps the SDK's default-identity check to 1 (identity exists), 2 (none) or 3 (the check
     * threw, which is logged and reported to ErrorHandler); submitConsent branches on these three
     * values.
     */
    private int checkIdentityExists() {
        boolean result = false;
        try {
            result = casaSdk.hasDefaultIdentity();
            Logger.log("I", "isIdentityExist : " + result);
            return result ? 1 : 2;
        } catch (Exception se) {
            Logger.log("I", "Error check identity " + se);
            ErrorHandler.logException(se);
            return 3;
        }
    }

    /**
     * Parses the bank JSON and compares its name with BankCode.HNB to choose between the
     * NIC/account-number route and the certificate-SDK route.
     */
    private void submitConsent() {
        waitingResult = true;
        final BankDetail bankDetail = new Gson().fromJson(bankListJson, BankDetail.class);

        if (BankCode.HNB.name().equalsIgnoreCase(bankDetail.name)) {
            if (nicRequired) {
                nicNumber = nicInput.getText().toString();
                // An invalid NIC only shows an alert and changes no state; a valid one goes to a
                // confirm dialog, and only option 0 of that dialog opens the NIC details screen.
                if (!AppUtils.isValidNic(nicNumber, true)) {
                    showDialog(getString(R.string.alert), getResources().getString(R.string.qr_nic_invalid_nic_error));
                } else {
                    showNicDialog(nicNumber);
                }
            } else {
                // open ac no page
                openAccountNoScreen(null);
            }
        } else {
            // Identity present: reuse a signature already obtained, or sign the consent text. No
            // identity: collect a NIC if one is required, otherwise register the device. Failed
            // check: show the SDK app name in the alert.
            final int checkResult = checkIdentityExists();
            if (checkResult == 1) {
                if (hasSignature()) {
                    onSignatureReady(signMessage);
                } else {
                    signMessage(consentText);
                }
            } else if (checkResult == 2) {
                if (nicRequired) {
                    nicNumber = nicInput.getText().toString();
                    if (!AppUtils.isValidNic(nicNumber, true)) {
                        showDialog(getString(R.string.alert), getResources().getString(R.string.qr_nic_invalid_nic_error));
                    } else {
                        showNicDialog(nicNumber);
                    }
                } else {
                    bankPresenter.registerDevice();
                }
            } else {
                showDialog(getString(R.string.alert), "Error initializing SDK (version" + sdkVersion + ")");
            }
        }
    }

    /**
     * Showing the field also sets nicRequired and disables confirm until onNicTextChanged sees a
     * valid NIC; hiding it leaves nicRequired as it was, so onResume clears that flag itself.
     */
    private void setNicInputVisible(boolean visible) {
        if (visible) {
            nicInputLayout.setVisibility(View.VISIBLE);
            nicRequired = true;
            ButtonStyles.styleButtonDisabled(confirmButton, this);
        } else {
            nicInputLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The header back button and the decline button both just finish the screen; each NIC edit
     * rechecks the confirm button.
     */
    private void bindListeners() {
        binding.acceptButton.setOnClickListener(v -> onConfirmClick(v));
        binding.navHeader.navBackButton.setOnClickListener(v -> onCancelClick(v));
        binding.declineButton.setOnClickListener(v -> onCloseClick(v));
        binding.accountNicInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onNicTextChanged(s.toString());
            }
        });
    }

    private void onConfirmClick(View v) {
        submitConsent();
    }

    private void onCancelClick(View v) {
        finish();
    }

    private void onCloseClick(View v) {
        finish();
    }

    // Result of the NIC confirmation dialog
    private void onNicDialogResult(int which, boolean isLongPress) {
        // Any result other than 0 leaves the user on this screen with nothing started.
        if (which == 0) {
          openNicDetails();
        }
    }

    private void openNicDetails() {
        final Intent intent = new Intent(this, AddCasaNicDetailstActivity.class);
        // The reply comes back in onActivityResult under nicRequestCode, where a Y confirm state
        // continues the flow.
        startActivityForResult(intent, nicRequestCode);
    }

    /**
     * bankPresenter.start() runs last, once casaSdk, consentText and the views its callbacks touch
     * are in place.
     */
    private void initViews() {
        confirmButton = binding.acceptButton;

        bankNameText = binding.consentText;

        final NavHeaderBinding navHeader = binding.navHeader;
        backButton = navHeader.navCloseButton;
        titleText = navHeader.titleText;
        nicInputLayout = binding.accountNicLayout;
        nicInput = binding.accountNicInput;

        bindListeners();
        // The field named backButton holds the header close button, which is hidden; the header
        // back button keeps working through bindListeners.
        backButton.setVisibility(View.INVISIBLE);
        titleText.setText(getString(R.string.bank_acc_add_title));

        nicInputLayout.setVisibility(View.GONE);
        casaSdk = CertManager.getInstance(getBaseContext());
        sdkVersion = casaSdk.getAppName();
        final String deviceId = casaSdk.getAppId();
        Logger.log("I", "Version : " + sdkVersion);
        Logger.log("I", "deviceID: " + deviceId);

        // The consent text is read once from the view at creation, and that snapshot is what
        // signMessage later signs.
        consentText = bankNameText.getText().toString().trim();
        bankPresenter = new BankPresenter(this, logTag);
        bankPresenter.start();
    }

    private void showNicDialog(String nicNoStr) {
        DialogFactory.showAddAccountNicConfirmDialog(this, nicNoStr, (which, isLongPress) -> {
            onNicDialogResult(which, isLongPress);
        });
    }

    public String getAccessToken() {
        return AppUtils.getCustomerName(this);
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    @Override
    public String getBankCode() {
        return null;
    }

    @Override
    public String getNicNumber() {
        return nicNumber;
    }

    @Override
    public String getColourCode() {
        return null;
    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    @Override
    public String getAccountName() {
        return null;
    }

    @Override
    public String getAccountNo() {
        return null;
    }

    /**
     * Success continues to the account-number screen with no signature; login error codes open the
     * session-timeout screen; other statuses show the server message. A null response body throws
     * inside the try and falls back to the generic error alert.
     */
    @Override
    public void onNicSaved(ConfirmResponse confirmResponse) {
        dismissDialog();
        try {
            final String status = confirmResponse.response.status;
            final String message = confirmResponse.response.message;
            final String errorCode = confirmResponse.response.responseCode;
            if ("success".equalsIgnoreCase(status)) {
                openAccountNoScreen(null);
            } else {
                if (AppUtils.isLoginErrorCode(errorCode)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else {
                    showDialog(getString(R.string.alert), message);
                }
            }
        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /**
     * A successful reply with a non-empty challenge stores it for retries and starts identity
     * creation; success with a missing or empty challenge is rejected. Codes 6110 and 6941 show
     * the same alert as other errors but also clear waitingResult.
     */
    @Override
    public void onChallengeReceived(ChallengeResponse challengeResponse) {
        dismissDialog();
        try {
            final String status = challengeResponse.response.status;
            final String message = challengeResponse.response.message;
            final String errorCode = challengeResponse.response.responseCode;
            if ("success".equalsIgnoreCase(status)) {
                final String challenge = challengeResponse.response.challenge;
                if (challenge != null && challenge.length() > 0) {
                    this.challenge = challengeResponse.response.challenge;
                    createIdentity(this.challenge);
                } else {
                    showDialog(getString(R.string.alert), "Invalid challenge");
                }
            } else {
                if (AppUtils.isLoginErrorCode(errorCode)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else {
                    if ("6110".equalsIgnoreCase(errorCode) || "6941".equalsIgnoreCase(errorCode)) {
                        showDialog(getString(R.string.alert), message);
                        waitingResult = false;
                        return;
                    }
                    showDialog(getString(R.string.alert), message);
                }
            }
        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /**
     * Only a successful reply saying the NIC is not on record shows the NIC field, which also
     * disables confirm; an existing NIC leaves the screen unchanged. Every failure status disables
     * confirm.
     */
    @Override
    public void onIdentityChecked(ExistingNicResponse existingNicResponse) {
        dismissDialog();
        try {
            final String status = existingNicResponse.response.status;
            final String message = existingNicResponse.response.message;
            final String errorCode = existingNicResponse.response.responseCode;
            if ("success".equalsIgnoreCase(status)) {
                final boolean isExisting = existingNicResponse.response.isExistingNic;
                Logger.log("I", " IsExisting state " + isExisting);
                if (!isExisting) {
                    nicRequired = true;
                    setNicInputVisible(true);
                }
            } else {
                if (AppUtils.isLoginErrorCode(errorCode)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                    ButtonStyles.styleButtonDisabled(confirmButton,this);
                } else {
                    showDialog(getString(R.string.alert), message);
                    ButtonStyles.styleButtonDisabled(confirmButton,this);
                }
            }
        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    public String getChallengeNonce() {
        return null;
    }

    public String getSessionId() {
        return null;
    }

    @Override
    public String getPaymentOptionId() {
        return null;
    }

    /** The NIC typed on this screen, which the challenge request and the NIC save send. */
    @Override
    public String getNic() {
        return getNicNumber();
    }

    /** The device-certificate SDK's id for this device. */
    @Override
    public String getSolroLixDeviceId() {
        return AppUtils.getDeviceId(this);
    }

    @Override
    public void onCasaAdded(PaymentOptionListResponse2 accountResponse) {

    }

    @Override
    public void onSignedConsentSaved(SimpleResponse statusResponse) {

    }

    @Override
    public void onBankListReceived(BankListResponse bankListResponse) {

    }

    /**
     * While a NIC is required the button follows AppUtils.isValidNic on each edit; otherwise any
     * edit enables it.
     */
    public void onNicTextChanged(final CharSequence s) {
        final String nic = s.toString();
        if (nicRequired) {
            if (!AppUtils.isValidNic(nic, true)) {
                ButtonStyles.styleButtonDisabled(confirmButton,this);
            } else {
                ButtonStyles.styleLoginButtonEnabled(confirmButton,this);
            }
        } else {
            ButtonStyles.styleLoginButtonEnabled(confirmButton,this);
        }
    }

    /**
     * Caches the signature so that a later confirm, while the identity still exists, skips signing
     * again (see hasSignature).
     */
    public void onSignatureReady(String signStr) {
        signMessage = signStr;
        openAccountNoScreen(signStr);
    }

    public void showSignError(String errorCode, String errorMsg) {
        // Both error paths drop the cached signature, so the next confirm signs again.
        signMessage = null;
        showDialog(getString(R.string.alert), errorMsg);
    }

    public void showUnexpectedStatus(String status) {
        signMessage = null;
        String errorMsg = String.format(getString(R.string.error_casa_sign_msg_unexpected), status);
        showDialog(getString(R.string.alert), errorMsg);
    }

    /**
     * Null, empty and whitespace-only signatures all count as absent.
     */
    boolean hasSignature() {
        if (signMessage == null) return false;
        String t = signMessage.trim();
        return (t.length() != 0);
    }

    /**
     * Called from onChallengeReceived and from its own retry path. Each SDK outcome is posted back
     * with runOnUiThread before it touches the UI, and success continues to signMessage with the
     * consent text.
     */
    public void createIdentity(String challenge) {
        Logger.log("I", "start create identity:" + challenge);
        hideProgress();

        try {
            // A null challenge throws on trim() and ends in the catch below with the generic error
            // alert.
            if (challenge.trim().length() > 0) {
                casaSdk.createDefaultIdentity(challenge, new CompletionCallback() {
                    @Override
                    public void onError(int errorCode, final String errorMessage) {
                        dismissDialog();
                        final String errorLog = "Casa error createIdentity errorCode =" + errorCode + " | errorMessage =" + errorMessage;
                        Logger.log("I", errorLog);
                        // 300, 301, 302, 303 and 305 are retried with a fresh identity
                        if ((errorCode == 300) || (errorCode == 301) || (errorCode == 302) || (errorCode == 303) || (errorCode == 305)) {
                            // The failed default identity is removed before the next attempt.
                            // Counting from 0, failures 1–3 retry and the fourth clears the
                            // challenge, resets the count and shows the error, so there are at
                            // most four attempts.
                            casaSdk.removeDefaultIdentity();
                            retryCount++;
                            if (retryCount < 4) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        createIdentity(AddCasaConsentActivity.this.challenge);
                                    }
                                });
                            } else {
                                AddCasaConsentActivity.this.challenge = "";
                                retryCount = 0;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showSignError(errorLog, CasaErrorMessages.getErrorMessage(errorCode, casaSdk));
                                    }
                                });
                            }
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showSignError(errorLog, CasaErrorMessages.getErrorMessage(errorCode, casaSdk));
                                }
                            });
                        }
                    }

                    @Override
                    public void onSuccess() {
                        dismissDialog();
                        Logger.log("I", "success ---->");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                signMessage(consentText);
                            }
                        });
                    }
                });
            } else {
                dismissDialog();
                showDialog(getString(R.string.alert), getString(R.string.error_casa_challenge));
            }
        } catch (Exception e) {
            dismissDialog();
            Logger.log("I", "Error create identity " + e);
            ErrorHandler.logException(e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /**
     * With no connection it calls refreshData and returns without signing; empty or blank consent
     * text is reported as an error.
     */
    public void signMessage(String txt) {
        if (!isConnected()) {
            refreshData();
            return;
        }
        if (txt.trim().length() == 0) {
            showDialog(getString(R.string.alert), getString(R.string.error_getting_consent));
        } else {
            hideProgress();
            casaSdk.signDefaultMessage(txt, new ResultCallback() {
                @Override
                public void onError(int errorCode, final String errorMessage) {
                    dismissDialog();
                    final String errorLog = "Casa error signMessage errorCode=" + errorCode + " | errorMessage=" + errorMessage;
                    Logger.log("I", errorLog);
                    {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showSignError(errorLog, CasaErrorMessages.getErrorMessage(errorCode, casaSdk));
                            }
                        });
                    }
                }

                @Override
                public void onVerified(final String signMessage, final String status) {
                    dismissDialog();
                    Logger.log("I", "sign msg success ----> ");
                    Logger.log("I", "signMessage " + signMessage);
                    Logger.log("I", "status " + status);
                    // Both "verified" and "unknown" accept the signature and continue; any other
                    // status is reported as unexpected and drops the cached signature.
                    if ("verified".equalsIgnoreCase(status)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onSignatureReady(signMessage);
                            }
                        });
                    } else {
                        if ("unknown".equalsIgnoreCase(status)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    onSignatureReady(signMessage);
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showUnexpectedStatus(status);
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    /**
     * Passes the bank JSON and the signature to the next screen under request code 311; the
     * signature is null on the HNB and NIC-save routes. It then hides the NIC field without
     * clearing nicRequired.
     */
    public void openAccountNoScreen(Object object) {
        final Intent intent = new Intent(this, AddCasaAccountNoActivity.class);
        intent.putExtra("int_bank_list", bankListJson);
        intent.putExtra("int_bank_sign_msg", (String) object);
        startActivityForResult(intent, 311);
        setNicInputVisible(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a close status from the account-number screen is relayed: the same extras go back
        // to this screen's caller and this screen finishes, so the flow unwinds step by step. Any
        // other result leaves this screen open.
        if (requestCode == 311 && resultCode == RESULT_OK && data != null) {
            Logger.log("I", "onActivityResult +++++++++ " + logTag);
            Logger.log("I", "requestCode :" + requestCode);
            Logger.log("I", "resultCode  :" + resultCode);
            String statusName = data.getStringExtra("ac_st_name");
            String loadActivity = data.getStringExtra("ac_load_activity");

            Logger.log("I", "loadActivity:" + loadActivity);
            Logger.log("I", "statusName  :" + statusName);

            if ("ac_close".equalsIgnoreCase(statusName)) {
                // Handle close by user
                Intent resIntent = new Intent();
                resIntent.putExtra("ac_st_name", "ac_close");
                resIntent.putExtra("ac_load_activity", loadActivity);

                setResult(RESULT_OK, resIntent);
                finish();
            }
        }

        // The NIC screen's reply is read whatever its result code; only a Y state continues, with
        // HNB proceeding with the NIC and other banks registering the device.
        if (requestCode == nicRequestCode && data != null) {
            final String nicConfirmState = data.getStringExtra("inten_kd_nic_con_state");

            if (YesNoFlag.Y.name().equalsIgnoreCase(nicConfirmState)) {
                final BankDetail bankDetail = new Gson().fromJson(bankListJson, BankDetail.class);
                if (BankCode.HNB.name().equalsIgnoreCase(bankDetail.name)) {
                    bankPresenter.proceedWithNic();
                } else {
                    bankPresenter.registerDevice();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddAccTermsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // This intent extra is the source for every later bank check and is passed on unchanged to
        // the account-number screen.
        bankListJson = getIntent().getStringExtra("int_bank_list");
        gson = new Gson();
        bankInfo = gson.fromJson(bankListJson, BankDetail.class);
        Logger.log("I", " Selected Bank code "+bankInfo.bankCode);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the binding so the activity no longer holds the destroyed view hierarchy.
        binding = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        waitingResult = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because onPause clears waitingResult, this reset only runs when onResume follows a
        // confirm tap with no onPause between them.
        if (nicRequired && waitingResult) {
            setNicInputVisible(false);
            nicRequired = false;
        }
    }
}
