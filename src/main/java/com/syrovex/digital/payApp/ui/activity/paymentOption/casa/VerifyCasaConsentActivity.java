/*
 * Screen on which the user accepts a bank-account consent by signing it with an identity SDK.
 * Tapping Accept asks the SDK whether a default identity exists. If one does, it either resends a
 * signed message that is still pending or signs the consent text. If none exists, it asks the
 * BankPresenter to register the device. When onChallengeReceived delivers a challenge,
 * createIdentity builds the identity and then signs the text. A "verified" signature goes through
 * signConsent to the presenter, and onSignedConsentSaved opens the success screen. A menu entry
 * runs a separate delete path through the PIN pad, ProfileService and onPaymentOptionDeleted. Both
 * success screens use request code 311, whose "ac_close" result closes this screen and passes the
 * status back.
 */
package com.syrovex.digital.payApp.ui.activity.paymentOption.casa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.wallet.BankListResponse;
import com.syrovex.digital.payApp.api.wallet.ChallengeResponse;
import com.syrovex.digital.payApp.api.wallet.ConfirmResponse;
import com.syrovex.digital.payApp.api.wallet.ExistingNicResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionListResponse2;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionsCountResponse;
import com.syrovex.digital.payApp.api.wallet.SimpleResponse;
import com.syrovex.digital.payApp.app.listener.CasaFlowListener;
import com.syrovex.digital.payApp.app.listener.ConsentListener;
import com.syrovex.digital.payApp.binding.AddAccTermsBinding;
import com.syrovex.digital.payApp.common.framework.ErrorHandler;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.request.BankPresenter;
import com.syrovex.digital.payApp.request.ProfileService;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.paymentOption.AddCardSuccessfulActivity;
import com.syrovex.digital.payApp.ui.activity.paymentOption.UpdatePaymentOptionSuccessfulActivity;
import com.syrovex.digital.payApp.ui.activity.pin.PinPadActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.CardAccountEvent;
import com.syrovex.digital.payApp.util.PaymentMethod;
import com.syrovex.digital.payApp.util.PaymentOptionAction;
import com.syrovex.digital.payApp.util.SensitiveParams;

import me.piruin.quickaction.QuickAction;
import me.piruin.quickaction.QuickIntentAction;

public class VerifyCasaConsentActivity extends BaseActivity implements ConsentListener, SensitiveParams, CasaFlowListener {

    /**
     * Class-name prefix handed to both presenters when they are built in initViews.
     */
    private final String logTag = this.getClass().getSimpleName() + ": ";
    private TextView txtCasaMsg;

    /**
     * Identity SDK instance obtained in initViews; every identity check, create, remove and sign
     * call below goes through it.
     */
    private identity.cert.CertManager casaSdk;
    private QuickAction actionSheet;
    private QuickAction shareSheet;

    private BankPresenter identityHandler;

    private ProfileService paymentOptionPresenter;

    /**
     * Last challenge received from the server. It is kept so each createIdentity retry reuses the
     * same challenge, and it is emptied after the fourth failed attempt.
     */
    private String pendingChallenge = "";
    /**
     * Signed message most recently passed to signConsent. The three error handlers reset it to
     * null. While it is non-blank, Accept resubmits it instead of signing again.
     */
    private String pendingMessage;

    /**
     * Counts createIdentity failures with codes 300, 301, 302, 303 or 305; it returns to 0 only
     * when it reaches 4.
     */
    private int retryCount;
    /**
     * PIN returned by the PIN pad; both getPin and getBankCode return it.
     */
    private String pinCode;
    private String pinType;
    /**
     * Read from the "int_payment_option_id" extra in onCreate; getCustomerId, getColourCode and
     * getPaymentOptionId all return it.
     */
    private String paymentOptionId;
    private String paymentOptionType;
    /**
     * Label for the success screens' button, defaulting to btn_show_wallet when the extra is
     * absent.
     */
    private String buttonText;
    private String sdkVersion;
    /**
     * Holds the trimmed consent text read from the layout in initViews; this text is what
     * signMessage signs.
     */
    private String accountNumber;

    private AddAccTermsBinding binding;

    /**
     * Started for result with code 311, so the success screen's "ac_close" reply is handled in
     * onActivityResult.
     */
    private void openAddCardSuccess() {
        Intent intent = new Intent(this, AddCardSuccessfulActivity.class);
        intent.putExtra("int_message", getString(R.string.casa_re_active_success));
        intent.putExtra("int_btn_txt", buttonText);

        intent.putExtra("int_img", CardAccountEvent.ADD_ACCOUNT_SUCCESS.name());
        startActivityForResult(intent, 311);
    }


    // 1: identity exists, 2: no identity yet, 3: SDK error
    private int checkIdentityState() {
        boolean isIdentityExist = false;
        try {
            // Any exception thrown by the SDK here is logged and reported as state 3 rather than
            // propagating to the click handler.
            isIdentityExist = casaSdk.hasDefaultIdentity();
            Logger.log("I", "isIdentityExist : " + isIdentityExist);

        } catch (Exception e) {
            Logger.log("I", "Error check identity " + e);
            ErrorHandler.logException(e);
            return 3;
        }

        if (isIdentityExist) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Example: with an identity present and pendingMessage "abc", the stored message is sent again
     * without a new signature. With pendingMessage null or blank, the consent text is signed.
     */
    private void startConsentFlow() {

        int stateTag = checkIdentityState();

        if (stateTag == 1) {
            if (hasPendingSign()) {
                signConsent(pendingMessage);
            } else {
                signMessage(accountNumber);
            }

        } else if (stateTag == 2) {
            // No identity yet: device registration is requested, and createIdentity runs only when
            // onChallengeReceived later brings a non-empty challenge.
            identityHandler.registerDevice();

        } else {
            // State 3 means the SDK check threw; sdkVersion holds the value from
            // casaSdk.getAppName() set in initViews.
            showDialog(getString(R.string.alert), "Error initializing SDK (version" + sdkVersion + ")");
        }
    }

    /**
     * The service name extra is echoed back by the PIN pad, and onActivityResult deletes only when
     * it matches payment_option_delete.
     */
    private void openPinPad() {
        Intent intent = new Intent(this, PinPadActivity.class);
        intent.putExtra("pin_service_name", PaymentOptionAction.payment_option_delete.name());
        startActivityForResult(intent, 512);
    }

    /**
     * The type is matched case-insensitively against the CASA and card labels. An unmatched type
     * sends only the button text and no message or image.
     */
    private void openDeleteSuccess() {
        Intent intent = new Intent(this, UpdatePaymentOptionSuccessfulActivity.class);
        if (PaymentMethod.CASA.getLabel().equalsIgnoreCase(paymentOptionType)) {
            intent.putExtra("int_message", getString(R.string.msg_account_delete_success));
            intent.putExtra("int_img", CardAccountEvent.ACCOUNT_DELETE.name());
        } else if (PaymentMethod.CREDIT_DEBIT_CARD.getLabel().equalsIgnoreCase(paymentOptionType)) {
            intent.putExtra("int_message", getString(R.string.msg_card_delete_success));
            intent.putExtra("int_img", CardAccountEvent.CARD_DELETE.name());
        }
        intent.putExtra("int_btn_txt", buttonText);
        startActivityForResult(intent, 311);
    }

    private void bindClickListeners() {
        binding.navHeader.navMenuRightButton.setOnClickListener(this::onMoreClick);
        binding.acceptButton.setOnClickListener(this::onVerifyClick);
        binding.navHeader.navBackButton.setOnClickListener(this::onBackClick);
        binding.declineButton.setOnClickListener(this::onCancelClick);
    }

    private void onMoreClick(View view) {
        actionSheet.show(view);
    }

    private void onVerifyClick(View view) {
        startConsentFlow();
    }

    /**
     * Back, like Decline, finishes without setting a result, so the caller gets RESULT_CANCELED.
     */
    private void onBackClick(View view) {
        finish();
    }

    private void onCancelClick(View view) {
        finish();
    }

    private void onActionItemClick(me.piruin.quickaction.ActionItem actionItem) {
        // Only id 2, the "Delete Account" item added in setupActionSheet, does anything; other ids
        // are ignored.
        switch (actionItem.getActionId()) {
            case 2:
                openPinPad();
                break;
        }
    }

    /**
     * Wires the views, creates the SDK and both presenters, and builds the menu. It is called once
     * from onCreate after the intent extras are read.
     */
    private void initViews() {
        txtCasaMsg = binding.consentText;
        ImageButton navCloseButton = binding.navHeader.navCloseButton;
        TextView titleText = binding.navHeader.titleText;
        ImageButton navMenuButton = binding.navHeader.navMenuRightButton;

        TextInputLayout nicLayout = binding.accountNicLayout;

        bindClickListeners();

        navCloseButton.setVisibility(View.INVISIBLE);
        titleText.setText(getString(R.string.bank_acc_add_title));
        navMenuButton.setVisibility(View.VISIBLE);
        nicLayout.setVisibility(View.GONE);

        casaSdk = identity.cert.CertManager.getInstance(getBaseContext());
        sdkVersion = casaSdk.getAppName();
        String deviceId = casaSdk.getAppId();
        Logger.log("I", "Version : " + sdkVersion);
        Logger.log("I", "deviceID: " + deviceId);

        // Read once at creation, so later changes to the consent text are not what gets signed.
        accountNumber = txtCasaMsg.getText().toString().trim();
        identityHandler = new BankPresenter(this, logTag);

        paymentOptionPresenter = new ProfileService(this, logTag);

        setupActionSheet();
    }

    private void setupActionSheet() {
        // These are static QuickAction calls that set the default colours before the sheets below
        // are created.
        QuickAction.setDefaultColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
        QuickAction.setDefaultTextColor(Color.BLACK);
        me.piruin.quickaction.ActionItem deleteAccount = new me.piruin.quickaction.ActionItem(2, "Delete Account", R.drawable.ic_delete);

        actionSheet = new QuickAction(this, QuickAction.VERTICAL);
        actionSheet.setColorRes(R.color.colorBackground);
        actionSheet.setTextColorRes(R.color.colorBlack);
        actionSheet.setEnabledDivider(false);
        actionSheet.addActionItem(deleteAccount);
        actionSheet.setOnActionItemClickListener(this::onActionItemClick);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        intent.setType("text/plain");

        QuickIntentAction actionSheetBuilder = new QuickIntentAction(this);
        actionSheetBuilder.setActivityIntent(intent);

        shareSheet = actionSheetBuilder.create();
        shareSheet.setAnimStyle(QuickAction.Animation.REFLECT);
    }

    /** The option the delete request acts on (sent as customerPaymentOptionId). */
    @Override
    public String getCustomerId() {
        return paymentOptionId;
    }

    @Override
    public String getBankCode() {
        return pinCode;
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
    public String getColourCode() {
        return paymentOptionId;
    }

    @Override
    public void onCasaAdded(PaymentOptionListResponse2 response) {
    }

    @Override
    public void onIdentityChecked(ExistingNicResponse response) {
    }

    @Override
    public void onBankListReceived(BankListResponse response) {
    }

    @Override
    public void onNicSaved(ConfirmResponse response) {

    }

    /**
     * On success the add-account success screen opens. A login error code sends the user to the
     * session time-out screen, and any other failure shows the server message. Any exception, such
     * as a null response or body, shows the generic unknown-error alert.
     */
    @Override
    public void onSignedConsentSaved(SimpleResponse response) {
        dismissDialog();

        try {
            BaseResponse baseResponse = response.response;
            String status = baseResponse.status;
            String msg = baseResponse.message;
            String code = baseResponse.responseCode;

            if ("success".equalsIgnoreCase(status)) {
                openAddCardSuccess();
            } else if (AppUtils.isLoginErrorCode(code)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(R.string.alert), msg);
            }
        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onPaymentOptionDeleted(Object response) {

        dismissDialog();

        try {
            // The cast assumes a PaymentOptionsCountResponse; a different type throws and lands in
            // the catch, which shows the unknown-error alert.
            BaseResponse baseResponse = ((PaymentOptionsCountResponse) response).response;
            String status = baseResponse.status;
            String msg = baseResponse.message;
            String code = baseResponse.responseCode;

            if ("success".equalsIgnoreCase(status)) {
                openDeleteSuccess();
            } else if (AppUtils.isLoginErrorCode(code)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(R.string.alert), msg);
            }
        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onPaymentOptionUpdate(Object response) {

    }

    @Override
    public void onPaymentOptionCount(Object response) {

    }

    @Override
    public void showDefaultPaymentOptionResult(Object response) {

    }

    @Override
    public void onPaymentOptionReactivateResponse(Object response) {

    }

    @Override
    public void onToggle(boolean isChecked) {

    }

    /**
     * The signed text is stored before it is sent, so a later Accept can resend it through
     * hasPendingSign without asking the SDK to sign again.
     */
    public void signConsent(final String value) {
        pendingMessage = value;
        submitSigning(value);
    }

    public void showError(final String logMsg, final String userMsg) {
        // Clearing the pending message makes the next Accept request a fresh signature.
        pendingMessage = null;
        showDialog(getString(R.string.alert), userMsg);
    }

    public void showUnexpectedError(final String status) {
        pendingMessage = null;
        // The SDK's status string is inserted into the error_casa_sign_msg_unexpected format.
        showDialog(getString(R.string.alert), String.format(getString(R.string.error_casa_sign_msg_unexpected), status));
    }

    public void showUnknownError() {
        pendingMessage = null;
        showDialog(getString(R.string.alert), getString(R.string.error_casa_sign_msg_unknown));
    }

    /**
     * Example: null, "" and "  " all give false; only text with a non-space character counts as
     * pending.
     */
    boolean hasPendingSign() {
        if (pendingMessage == null) {
            return false;
        } else {
            return pendingMessage.trim().length() != 0;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getSolroLixAppName() {
        // Returns a fixed package-name string regardless of the installed package.
        return "com.syrovex.digital.payApp";
    }

    @Override
    public String getAccountName() {
        return null;
    }

    @Override
    public String getPinType() {
        return pinType;
    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    @Override
    public String getAccountNo() {
        return null;
    }

    @Override
    public String getNicNumber() {
        return null;
    }

    @Override
    public String getNic() {
        return null;
    }

    @Override
    public String getSolroLixDeviceId() {
        return AppUtils.getDeviceId(this);
    }

    /** The option whose consent is signed again (sent as customerPaymentOptionId). */
    @Override
    public String getPaymentOptionId() {
        return paymentOptionId;
    }

    @Override
    public String getOptionAlias() {
        return null;
    }

    /** The PIN entered on the PIN pad, sent with the delete request. */
    @Override
    public String getPin() {
        return pinCode;
    }

    /**
     * A blank challenge shows the error_casa_challenge alert. A null challenge throws in trim and
     * lands in the catch, which dismisses and logs without showing an alert.
     */
    public void createIdentity(String challenge) {
        Logger.log("I", "start create identity");
        hideProgress();
        try {
            if (challenge.trim().length() > 0) {
                casaSdk.createDefaultIdentity(challenge, new identity.cert.callback.CompletionCallback() {
                    @Override
                    public void onError(final int code, final String message) {

                        dismissDialog();

                        final String errorLog = "Casa error createIdentity errorCode =" + code + " | errorMessage =" + message;

                        Logger.log("I", errorLog);
                        // Example: the first three such failures remove the identity and retry
                        // with pendingChallenge as retryCount goes 1, 2, 3. The fourth failure
                        // brings it to 4, clears the challenge, resets the count and shows the
                        // message. That call to getErrorMessage removes the identity once more for
                        // these codes.
                        if (code == 300 || code == 302 || code == 303 || code == 301 || code == 305) {
                            casaSdk.removeDefaultIdentity();
                            retryCount += 1;
                            if (retryCount >= 4) {
                                pendingChallenge = "";
                                retryCount = 0;
                                // UI work from SDK callbacks is posted with runOnUiThread so
                                // dialogs and retries run on the main thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showError(errorLog, CasaErrorMessages.getErrorMessage(code, casaSdk));
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        createIdentity(pendingChallenge);
                                    }
                                });
                            }
                        } else {
                            // Any other code, such as 200 or 201, is shown at once without a
                            // retry.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showError(errorLog, CasaErrorMessages.getErrorMessage(code, casaSdk));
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
                                signMessage(accountNumber);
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
        }
    }

    public void signMessage(final String msg) {
        // While offline it calls refreshData and returns without signing or showing the consent
        // error.
        if (!isConnected()) {
            refreshData();
            return;
        }
        if (msg.trim().length() == 0) {
            showDialog(getString(R.string.alert), getString(R.string.error_getting_consent));
        } else {
            hideProgress();
            casaSdk.signDefaultMessage(msg, new identity.cert.callback.ResultCallback() {
                @Override
                public void onError(final int code, final String message) {

                    dismissDialog();

                    final String errorLog = "Casa error signMessage errorCode=" + code + " | errorMessage=" + message;

                    Logger.log("I", errorLog);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showError(errorLog, CasaErrorMessages.getErrorMessage(code, casaSdk));
                        }
                    });
                }

                @Override
                public void onVerified(final String signedMessage, final String status) {
                    dismissDialog();

                    Logger.log("I", "sign msg success ----> ");
                    Logger.log("I", "signMessage received");
                    Logger.log("I", "status " + status);

                    // Only "verified", in any case, leads to signConsent. "unknown" gets its own
                    // message, and every other status is shown through the unexpected-error
                    // format.
                    if ("verified".equalsIgnoreCase(status)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                signConsent(signedMessage);
                            }
                        });
                    } else if ("unknown".equalsIgnoreCase(status)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showUnknownError();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showUnexpectedError(status);
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 311 covers both success screens. Only an "ac_close" status is forwarded back to this
        // screen's caller, which then finishes; any other status leaves this screen open.
        if (requestCode == 311) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Logger.log("I", "onActivityResult +++++++++ " + logTag);
                Logger.log("I", "requestCode :" + requestCode);
                Logger.log("I", "resultCode  :" + resultCode);

                String account_status = data.getStringExtra("ac_st_name");

                String loadActivity = data.getStringExtra("ac_load_activity");
                Logger.log("I", "loadActivity:" + loadActivity);

                Logger.log("I", "statusName  :" + account_status);
                if ("ac_close".equalsIgnoreCase(account_status)) {
                    Intent output = new Intent();
                    output.putExtra("ac_st_name", "ac_close");
                    output.putExtra("ac_load_activity", loadActivity);

                    setResult(Activity.RESULT_OK, output);
                    finish();
                }
            }
        } else if (requestCode == 512) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The PIN and PIN type are stored before the delete call because getPin and
                // getPinType return these fields.
                pinCode = data.getStringExtra("inten_pin_code");
                final String serviceName = data.getStringExtra("pin_service_name");
                pinType = data.getStringExtra("int_ba_pin_type");

                if (PaymentOptionAction.payment_option_delete.name().equalsIgnoreCase(serviceName)) {
                    paymentOptionPresenter.deletePaymentOption();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddAccTermsBinding.inflate(getLayoutInflater());
        View parentView = binding.getRoot();
        setContentView(parentView);

        // Extras are read before initViews, so buttonText has its default before any success
        // screen can use it.
        paymentOptionId = getIntent().getStringExtra("int_payment_option_id");
        paymentOptionType = getIntent().getStringExtra("int_payment_option_type");
        buttonText = getIntent().getStringExtra("int_btn_txt");
        if (buttonText == null) {
            buttonText = getString(R.string.btn_show_wallet);
        }

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binding is released here; code that runs after destruction cannot use it.
        binding = null;
    }

    public void submitSigning(Object signedMessage) {
        // The argument is cast to String, so a non-String value throws ClassCastException here.
        identityHandler.verifySignedMessage((String) signedMessage);
    }

    @Override
    public void onChallengeReceived(ChallengeResponse response) {
        dismissDialog();

        try {
            BaseResponse baseResponse = response.response;
            String status = baseResponse.status;
            String msg = baseResponse.message;
            String code = baseResponse.responseCode;

            // A successful response with a null or empty challenge shows "Invalid challenge". A
            // non-empty one is stored in pendingChallenge for retries and passed to
            // createIdentity.
            if ("success".equalsIgnoreCase(status)) {
                String challenge = response.response.challenge;
                if (challenge != null && challenge.length() > 0) {
                    pendingChallenge = response.response.challenge;
                    createIdentity(pendingChallenge);
                } else {
                    showDialog(getString(R.string.alert), "Invalid challenge");
                }
            } else if (AppUtils.isLoginErrorCode(code)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(R.string.alert), msg);
            }
        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

}
