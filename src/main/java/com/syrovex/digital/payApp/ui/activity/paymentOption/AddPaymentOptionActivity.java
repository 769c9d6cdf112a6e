/*
 * Lets the user pick how to fund a wallet: link a bank account (CASA), add a credit or debit card,
 * or create, upgrade or reuse a SOLO or SOLO MAX wallet. onCreate takes the allowed option list
 * from a payment-option JSON extra or a dashboard JSON extra, and fetches it through DetailService
 * when neither is present. showOptions turns that list into visible buttons, possibly faded, based
 * on the skip flag, the wallet count and whether any wallet option exists. CASA and card choices
 * open their own add screens. Wallet choices request an OTP through PaymentRequester, and
 * onOtpResponse then opens the OTP confirm screen. Child screens report back under request code
 * 311, and onActivityResult passes close results up to the caller.
 */
package com.syrovex.digital.payApp.ui.activity.paymentOption;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.account.AccountInfo;
import com.syrovex.digital.payApp.account.AccountListResponse;
import com.syrovex.digital.payApp.account.OtpTimerResponse;
import com.syrovex.digital.payApp.account.PaymentOptionCountResponse;
import com.syrovex.digital.payApp.c.a.wallet.WalletDetailResponse;
import com.syrovex.digital.payApp.account.WalletCountResponse;
import com.syrovex.digital.payApp.account.BranchResponse;
import com.syrovex.digital.payApp.api.dto.ConfigResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionListResponse;
import com.syrovex.digital.payApp.api.wallet.WalletSetting;
import com.syrovex.digital.payApp.binding.AddPaymentMethodBinding;
import com.syrovex.digital.payApp.binding.NavHeaderBinding2;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.AccountListView;
import com.syrovex.digital.payApp.app.listener.ProfileSession;
import com.syrovex.digital.payApp.request.DetailService;
import com.syrovex.digital.payApp.request.PaymentRequester;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.CustomerType;
import com.syrovex.digital.payApp.util.FundingSource;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.ui.activity.onboard.LoginActivity;
import com.syrovex.digital.payApp.ui.activity.paymentOption.casa.AddCasaBankListActivity;
import com.syrovex.digital.payApp.ui.activity.paymentOption.creditCard.AddCardCardNoActivity;
import com.syrovex.digital.payApp.ui.activity.wallet.CreateWalletOtpConfirmActivity;
import com.syrovex.digital.payApp.ui.activity.wallet.MyWallet;

import java.util.List;

public class AddPaymentOptionActivity extends BaseActivity implements SensitiveParams, AccountListView, ProfileSession {

    private final String logTag = getClass().getSimpleName() + ": ";
    /**
     * Skip flag from the wallet setting. "N" means skipping a wallet is not allowed, which changes
     * how the CASA and card buttons behave; it stays "Y" when no setting is supplied.
     */
    String walletFlag = "Y";
    private AddPaymentMethodBinding binding;
    private NavHeaderBinding2 contentBinding;
    private PaymentOptionListResponse paymentOptionResponse;
    /**
     * Wallet count taken from the response (walletCount, or activeWalletCount from the dashboard).
     * A value of 0 together with walletFlag "N" gates the CASA and card options.
     */
    private int pendingCount = 0;
    private PaymentRequester paymentOptionPresenter;
    private DetailService fallbackPresenter;
    private Button casaButton;
    private Button cardButton;
    private ImageButton closeButton;
    private ImageButton infoButton;
    private ImageButton helpButton;
    private TextView titleView;
    private ImageView loadingView;
    private LinearLayout contentLayout;
    private Button soloMaxWalletButton;
    private Button soloWalletButton;
    private Button upgradeSoloMaxButton;
    private Button useExistingSoloWalletButton;
    private Button useExistingSoloMaxWalletButton;
    private TextView headerText;
    private ConfigResponse.ConfigResponseBody dashboardResponse;
    /**
     * Set only when the user picks the existing SOLO MAX wallet, and sent as JSON to the OTP
     * screen.
     */
    private AccountInfo existingWallet;
    private String paymentOptionType;
    private String billerAddPaymentOption;
    /**
     * Default OTP timers used when the server sends no positive value in onOtpResponse.
     */
    private long otpResendInterval = 30;
    private long otpExpireInterval = 1;
    /**
     * Becomes true once showOptions sees any wallet-related option. It is never reset, so a later
     * call with fewer options keeps it true.
     */
    private boolean hasSoloWallet = false;

    private void handlePaymentOptionResponse(PaymentOptionListResponse response) {
        // Kept so that selectSoloMaxWalletOption can read existingWalletDto later.
        paymentOptionResponse = response;

        PaymentOptionListResponse.PaymentOptionListResponseBody body = response.response;
        WalletSetting setting = body.generalWalletSetting;
        pendingCount = body.walletCount;

        List<String> options = body.optionList;
        // An empty or null option list leaves every option button hidden. This path passes a null
        // customer type, so the joyride dialog is never shown for fetched options.
        if (options != null && options.size() > 0) {
            showOptions(response.response.optionList, null, false, setting);
        }
    }

    private void goBackToWallet() {
        // With "Y" the user is sent to MyWallet with the biller flag set and this screen finishes.
        // With no flag at all the screen simply closes.
        if (billerAddPaymentOption != null) {
            if ("Y".equalsIgnoreCase(billerAddPaymentOption)) {
                Intent intent = new Intent(this, MyWallet.class);
                intent.putExtra("biller_add_payment_option", "Y");
                startActivityForResult(intent, 311);
                finish();
            }
        } else {
            finish();
        }
    }

    private void setupClickListeners() {
        binding.btnMethodBank.setOnClickListener(this::onCasaClick);
        binding.btnMethodCard.setOnClickListener(this::onCardClick);
        contentBinding.btnNavBack.setOnClickListener(this::onBackClick);
        contentBinding.btnNavClose.setOnClickListener(this::onCloseClick);
        binding.btnMethodCreateSoloMax.setOnClickListener(this::onSoloMaxWalletClick);
        binding.btnMethodCreateSoloAccount.setOnClickListener(this::onSoloWalletClick);
        binding.btnMethodUpgradeSoloMax.setOnClickListener(this::onUpgradeClick);
        binding.btnMethodUseExistingSoloWallet.setOnClickListener(this::onUseExistingSoloWalletClick);
        binding.btnMethodUseExistingMaxWallet.setOnClickListener(this::onUseExistingSoloMaxWalletClick);
    }

    private void onCasaClick(View view) {
        startCasaOption();
    }

    private void onCardClick(View view) {
        startCardOption();
    }

    private void onBackClick(View view) {
        goBackToWallet();
    }

    private void onCloseClick(View view) {
        goBackToWallet();
    }

    private void onSoloMaxWalletClick(View view) {
        selectSoloMaxWalletOption(FundingSource.SOLO_MAX_WALLET.name());
    }

    private void onSoloWalletClick(View view) {
        selectSoloWalletOption();
    }

    private void onUpgradeClick(View view) {
        selectSoloMaxWalletOption(FundingSource.UPGRADE_TO_SOLO_MAX_WALLET.name());
    }

    private void onUseExistingSoloWalletClick(View view) {
        selectSoloMaxWalletOption(FundingSource.USE_EXISTING_SOLO_WALLET.name());
    }

    private void onUseExistingSoloMaxWalletClick(View view) {
        selectSoloMaxWalletOption(FundingSource.USE_EXISTING_SOLO_MAX_WALLET.name());
    }

    /**
     * Clears the stored session before opening the login screen, and finishes so that back does
     * not return here.
     */
    private void logoutAndLogin() {
        AppUtils.clearUserSession(this);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    private void openOtpConfirm(OtpTimerResponse response) {
        // Builds the OTP confirm intent from the current timers and paymentOptionType, so
        // onOtpResponse must update the timers before calling this.
        String phoneNumber = response.response.phone;
        Logger.log("I", "PaymentOptionType: " + paymentOptionType);

        Intent intent = new Intent(this, CreateWalletOtpConfirmActivity.class);
        intent.putExtra("inten_otp_expire_interval", otpExpireInterval);
        intent.putExtra("inten_otp_resend_interval", otpResendInterval);
        intent.putExtra("inten_pay_option_type", paymentOptionType);
        intent.putExtra("int_phone_no", phoneNumber);

        // Only the use-existing-SOLO-MAX choice leaves existingWallet non-null, so only that flow
        // gets the serialized wallet.
        if (existingWallet != null) {
            intent.putExtra("inten_existing_wallet_obj", new Gson().toJson(existingWallet));
        }

        // Reuses request code 311, so the OTP screen's close result is handled in onActivityResult
        // like the CASA and card results.
        startActivityForResult(intent, 311);
    }

    /**
     * Shows the onboarding joyride dialog after a 300 ms delay, passing which options exist. It is
     * skipped if the activity is finishing by then, and the dialog callback does nothing.
     */
    private void checkPermissionsDelayed(boolean soloMaxWallet, boolean soloWallet, boolean casaOrCard, boolean useExistingSoloMax, boolean useExistingSoloWallet, boolean upgradeSoloMax) {
        final Handler handle = new Handler();
        handle.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    DialogFactory.showOnboardJoyRideDialog(AddPaymentOptionActivity.this,
                            (i, b) -> {
                            }, soloMaxWallet, soloWallet, casaOrCard
                            , useExistingSoloMax, useExistingSoloWallet, upgradeSoloMax);
                }
            }
        }, 300);
    }

    /**
     * Resets the option buttons to GONE, then matches each option string case-insensitively
     * against FundingSource names. Duplicate entries only set the same flag again. A null list
     * throws here.
     */
    private void showOptions(List<String> options, String customerType, boolean fromHomeWalletCreation, WalletSetting walletSetting) {
        casaButton.setVisibility(View.GONE);
        cardButton.setVisibility(View.GONE);
        soloMaxWalletButton.setVisibility(View.GONE);
        soloWalletButton.setVisibility(View.GONE);
        upgradeSoloMaxButton.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);

        boolean casaFound = false;
        boolean cardFound = false;

        boolean soloMaxWalletFound = false;
        boolean soloWalletFound = false;
        boolean useExistingSoloMaxFound = false;
        boolean useExistingSoloFound = false;
        boolean isUpgradeSoloMaxFound = false;

        for (String option : options) {
            if (FundingSource.CASA.name().equalsIgnoreCase(option)) {
                casaFound = true;
            }
            if (FundingSource.CREDIT_DEBIT.name().equalsIgnoreCase(option)) {
                cardFound = true;
            }

            if (FundingSource.SOLO_MAX_WALLET.name().equalsIgnoreCase(option)) {
                soloMaxWalletFound = true;
            }
            if (FundingSource.SOLO_WALLET.name().equalsIgnoreCase(option)) {
                soloWalletFound = true;
            }

            if (FundingSource.UPGRADE_TO_SOLO_MAX_WALLET.name().equalsIgnoreCase(option)) {
                isUpgradeSoloMaxFound = true;
            }

            if (FundingSource.USE_EXISTING_SOLO_MAX_WALLET.name().equalsIgnoreCase(option)) {
                useExistingSoloMaxFound = true;
            }

            if (FundingSource.USE_EXISTING_SOLO_WALLET.name().equalsIgnoreCase(option)) {
                useExistingSoloFound = true;
            }
        }

        // Any wallet option counts, including upgrade and the use-existing choices, and this
        // changes how the CASA and card buttons behave below.
        if (soloMaxWalletFound || soloWalletFound || isUpgradeSoloMaxFound
                || useExistingSoloMaxFound || useExistingSoloFound) {
            hasSoloWallet = true;
        }

        if (walletSetting != null) {
            // Overwrites the default "Y". A null isAllowToSkip does not equal "N", so it is
            // treated like "Y".
            walletFlag = walletSetting.isAllowToSkip;
        }
        if (soloMaxWalletFound) {
            soloMaxWalletButton.setVisibility(View.VISIBLE);
        }
        if (soloWalletFound) {
            soloWalletButton.setVisibility(View.VISIBLE);
        }
        // When skipping is not allowed and no wallet exists yet, CASA/card buttons are shown faded
        if (cardFound) {
            // For example, with walletFlag "N" and pendingCount 0: if no wallet option is listed,
            // the card button shows normally; if SOLO_WALLET is listed, it shows faded. With
            // pendingCount 2 or walletFlag "Y", it shows normally.
            if ("N".equalsIgnoreCase(walletFlag) && pendingCount == 0 && !hasSoloWallet) {
                cardButton.setVisibility(View.VISIBLE);
            } else {
                if ("N".equalsIgnoreCase(walletFlag)) {
                    if (pendingCount == 0) {
                        ButtonStyles.styleButtonFaded(cardButton, this);
                    }
                    cardButton.setVisibility(View.VISIBLE);
                } else {
                    cardButton.setVisibility(View.VISIBLE);
                }
            }
        }
        if (casaFound) {
            // Uses the same rules as the card button, so CASA and card always look alike for a
            // given response.
            if ("N".equalsIgnoreCase(walletFlag) && pendingCount == 0 && !hasSoloWallet) {
                casaButton.setVisibility(View.VISIBLE);
            } else {
                if ("N".equalsIgnoreCase(walletFlag)) {
                    if (pendingCount == 0) {
                        ButtonStyles.styleButtonFaded(casaButton, this);
                    }
                    casaButton.setVisibility(View.VISIBLE);
                } else {
                    casaButton.setVisibility(View.VISIBLE);
                }
            }
        }
        if (isUpgradeSoloMaxFound) {
            upgradeSoloMaxButton.setVisibility(View.VISIBLE);
        }
        if (useExistingSoloMaxFound) {
            useExistingSoloMaxWalletButton.setVisibility(View.VISIBLE);
        }
        if (useExistingSoloFound) {
            useExistingSoloWalletButton.setVisibility(View.VISIBLE);
        }

        boolean casaOrCard = casaFound || cardFound;
        // The joyride appears only for a NEW customer who has not seen it yet, and only when a
        // create or use-existing wallet option exists. Upgrade alone does not trigger it, but it
        // is passed to the dialog.
        if (CustomerType.NEW.name().equalsIgnoreCase(customerType) && !AppUtils.isWellcomeJoyRideShown(this)) {
            if (soloMaxWalletFound || soloWalletFound || useExistingSoloMaxFound || useExistingSoloFound) {
                checkPermissionsDelayed(soloMaxWalletFound, soloWalletFound, casaOrCard, useExistingSoloMaxFound, useExistingSoloFound, isUpgradeSoloMaxFound);
            }
        }
    }

    private void bindViews() {
        // Both the content binding and the nav header binding must be set before this runs, as
        // onCreate does.
        casaButton = binding.btnMethodBank;
        cardButton = binding.btnMethodCard;
        closeButton = contentBinding.btnNavBack;
        infoButton = contentBinding.btnNavClose;
        helpButton = contentBinding.btnNavMenu;
        titleView = contentBinding.tvNavNotfyCount;
        loadingView = contentBinding.imgNavImage;
        contentLayout = contentBinding.llNotificationContainer;
        soloMaxWalletButton = binding.btnMethodCreateSoloMax;
        soloWalletButton = binding.btnMethodCreateSoloAccount;
        headerText = binding.tvMethodTitle;
        upgradeSoloMaxButton = binding.btnMethodUpgradeSoloMax;
        useExistingSoloWalletButton = binding.btnMethodUseExistingSoloWallet;
        useExistingSoloMaxWalletButton = binding.btnMethodUseExistingMaxWallet;

        setupClickListeners();

        // Sets the starting state: only the back button shows, and each option stays hidden until
        // showOptions decides.
        infoButton.setVisibility(View.INVISIBLE);
        helpButton.setVisibility(View.GONE);
        titleView.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.INVISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.INVISIBLE);
        casaButton.setVisibility(View.GONE);
        cardButton.setVisibility(View.GONE);
        soloMaxWalletButton.setVisibility(View.GONE);
        soloWalletButton.setVisibility(View.GONE);
        upgradeSoloMaxButton.setVisibility(View.GONE);
        useExistingSoloWalletButton.setVisibility(View.GONE);
        useExistingSoloMaxWalletButton.setVisibility(View.GONE);
        headerText.setText(getString(R.string.choose_an_option_to_begin));
    }

    @Override
    public String getAuthToken() {
        // Supplies the stored JWT to the presenters through the SensitiveParams interface.
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        // Returns the registered customer id as the device id for the presenters.
        return AppUtils.getRegCustomerId(this);
    }

    @Override
    public void onOtpResponse(OtpTimerResponse response) {
        // The progress dialog is hidden first so that it never stays up, even if parsing below
        // throws.
        hideProgressDialog();
        try {
            String message = response.response.message;
            String errorCode = response.response.responseCode;
            // "00" means the OTP was sent. Only positive timer values replace the defaults; for
            // example, an otpResendActivateTimer of 0 keeps 30.
            if ("00".equalsIgnoreCase(errorCode)) {
                int resendInterval = response.response.otpResendActivateTimer;
                if (resendInterval > 0) {
                    otpResendInterval = resendInterval;
                }

                int expireInterval = response.response.otpExpireTimer;
                if (expireInterval > 0) {
                    otpExpireInterval = expireInterval;
                }

                openOtpConfirm(response);
            } else if (AppUtils.isLoginErrorCode(errorCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else if ("5211".equalsIgnoreCase(errorCode)) {
                DialogFactory.showGenericDialog(this, getString(R.string.alert), message,
                        getString(R.string.btn_ok), (i, b) -> logoutAndLogin());
            } else {
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            // A malformed response, such as a null body, shows a generic error instead of
            // crashing.
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 311 covers every child started here: CASA, card, OTP and MyWallet.
        if (requestCode == 311) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Logger.log("I", "onActivityResult +++++++++ " + logTag);
                    Logger.log("I", "requestCode :" + requestCode);
                    Logger.log("I", "resultCode  :" + resultCode);
                    String statusName = data.getStringExtra("ac_st_name");
                    String uLoadActivity = data.getStringExtra("ac_load_activity");

                    Logger.log("I", "loadActivity:" + uLoadActivity);
                    Logger.log("I", "statusName  :" + statusName);

                    if ("ac_close".equalsIgnoreCase(statusName)) {
                        // A close result is passed up unchanged and this screen finishes, except
                        // for the two listed load targets, where the user stays here. For example,
                        // "ac_hold_home_wallet_reload_activity" is forwarded.
                        if (!"max_wallet_terms_condition_activity".equalsIgnoreCase(uLoadActivity) && !"ac_acc_pay_option_activity".equalsIgnoreCase(uLoadActivity)) {
                            Intent intent = new Intent();
                            intent.putExtra("ac_st_name", "ac_close");
                            intent.putExtra("ac_load_activity", uLoadActivity);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }
                }
            }
        }
    }

    /**
     * Also read through getWalletType by the presenters.
     */
    public String getPayOptionType() {
        return paymentOptionType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddPaymentMethodBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Binds the header views that are included in the same root, so both bindings share one
        // hierarchy.
        contentBinding = NavHeaderBinding2.bind(binding.getRoot());
        paymentOptionPresenter = new PaymentRequester(this, logTag);
        fallbackPresenter = new DetailService(this, logTag);
        bindViews();

        Intent intent = getIntent();
        // Source order: payment-option JSON first, then dashboard JSON, and a server fetch when
        // neither extra exists or there are no extras at all.
        if (intent.getExtras() != null) {
            billerAddPaymentOption = intent.getExtras().getString("biller_add_payment_option");

            String jsonString = intent.getStringExtra("int_pay_option_response");
            String dashboardJson = intent.getStringExtra("inent_dashboard_response");
            String customerType = intent.getStringExtra("inten_user_type");
            boolean fromHomeWalletCreation = intent.getBooleanExtra("int_from_home_wallet_creation", false);
            if (jsonString != null) {
                paymentOptionResponse = new Gson().fromJson(jsonString, PaymentOptionListResponse.class);
                PaymentOptionListResponse.PaymentOptionListResponseBody body = paymentOptionResponse.response;
                WalletSetting setting = body.generalWalletSetting;
                pendingCount = body.walletCount;

                // Unlike handlePaymentOptionResponse, this passes the list even if it is empty,
                // and it passes the customer type so the joyride can be shown.
                showOptions(body.optionList, customerType, fromHomeWalletCreation, setting);
            } else if (dashboardJson != null) {
                dashboardResponse = new Gson().fromJson(dashboardJson, ConfigResponse.ConfigResponseBody.class);
                WalletSetting setting = dashboardResponse.generalWalletSetting;
                pendingCount = dashboardResponse.activeWalletCount;

                showOptions(dashboardResponse.optionList, customerType, fromHomeWalletCreation, setting);
            } else {
                fallbackPresenter.fetchPaymentOptions();
            }
        } else {
            fallbackPresenter.fetchPaymentOptions();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the binding reference once the activity is destroyed.
        binding = null;
    }

    public void startCasaOption() {
        // The same three-way rule as the CASA button's look: the add screen opens unless
        // walletFlag is "N", pendingCount is 0 and a wallet option exists, in which case a warning
        // dialog is shown instead.
        if ("N".equalsIgnoreCase(walletFlag) && pendingCount == 0 && !hasSoloWallet) {
            // paymentOptionType is set before launching so that getWalletType reports CASA while
            // the child flow runs.
            paymentOptionType = FundingSource.CASA.name();
            Intent casaIntent = new Intent(this, AddCasaBankListActivity.class);
            startActivityForResult(casaIntent, 311);
        } else {
            if ("N".equalsIgnoreCase(walletFlag)) {
                if (pendingCount == 0) {
                    DialogFactory.showDisableCasaCardWarningDialog(this);
                } else {
                    paymentOptionType = FundingSource.CASA.name();
                    Intent casaIntent = new Intent(this, AddCasaBankListActivity.class);
                    startActivityForResult(casaIntent, 311);
                }
            } else {
                paymentOptionType = FundingSource.CASA.name();
                Intent casaIntent = new Intent(this, AddCasaBankListActivity.class);
                startActivityForResult(casaIntent, 311);
            }
        }
    }

    public void startCardOption() {
        // Same gating as startCasaOption, but it opens the card number screen and marks the type
        // as CREDIT_DEBIT.
        if ("N".equalsIgnoreCase(walletFlag) && pendingCount == 0 && !hasSoloWallet) {
            paymentOptionType = FundingSource.CREDIT_DEBIT.name();
            Intent cardIntent = new Intent(this, AddCardCardNoActivity.class);
            startActivityForResult(cardIntent, 311);
        } else {
            if ("N".equalsIgnoreCase(walletFlag)) {
                if (pendingCount == 0) {
                    DialogFactory.showDisableCasaCardWarningDialog(this);
                } else {
                    paymentOptionType = FundingSource.CREDIT_DEBIT.name();
                    Intent cardIntent = new Intent(AddPaymentOptionActivity.this, AddCardCardNoActivity.class);
                    startActivityForResult(cardIntent, 311);
                }
            } else {
                paymentOptionType = FundingSource.CREDIT_DEBIT.name();
                Intent cardIntent = new Intent(AddPaymentOptionActivity.this, AddCardCardNoActivity.class);
                startActivityForResult(cardIntent, 311);
            }
        }
    }

    public void selectSoloMaxWalletOption(String fundingSource) {
        // Cleared first so that an earlier selection never leaks into this one.
        existingWallet = null;
        if (FundingSource.USE_EXISTING_SOLO_MAX_WALLET.name().equalsIgnoreCase(fundingSource)) {
            if (paymentOptionResponse != null && paymentOptionResponse.response != null) {
                AccountInfo walletObj = paymentOptionResponse.response.existingWalletDto;
                if (walletObj != null) {
                    existingWallet = walletObj;
                }
            }
        }

        // Create, upgrade and both use-existing choices all report the type as SOLO_MAX_WALLET.
        // Only the existing-wallet object tells them apart for the OTP screen.
        paymentOptionType = FundingSource.SOLO_MAX_WALLET.name();
        // onOtpResponse handles the OTP reply and opens the confirm screen with the type set
        // above.
        paymentOptionPresenter.sendWalletOpeningOtp();
    }

    public void selectSoloWalletOption() {
        existingWallet = null;
        paymentOptionType = FundingSource.SOLO_WALLET.name();
        paymentOptionPresenter.sendWalletOpeningOtp();
    }

    @Override
    public boolean isExistingMaxAccount() {
        return false;
    }

    @Override
    public void onPaymentOptions(PaymentOptionListResponse response) {
        // Uses the same handling order as onOtpResponse, but success is judged by a "success"
        // status rather than response code "00".
        hideProgressDialog();
        try {
            String status = response.response.status;
            String message = response.response.message;
            String errorCode = response.response.responseCode;
            if ("success".equalsIgnoreCase(status)) {
                handlePaymentOptionResponse(response);
            } else if (AppUtils.isLoginErrorCode(errorCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else if ("5211".equalsIgnoreCase(errorCode)) {
                DialogFactory.showGenericDialog(this, getString(R.string.alert), message,
                        getString(R.string.btn_ok), (i, b) -> logoutAndLogin());
            } else {
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Keep the navigation bar hidden in sticky immersive mode
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    public void onWalletDetails(WalletDetailResponse response) {
    }

    @Override
    public String getSchemeCodeId() {
        return null;
    }

    @Override
    public void onWalletOtpConfirmed(WalletCountResponse response) {
    }

    @Override
    public void onBranchListResponse(BranchResponse response) {
    }

    @Override
    public void showWalletList(AccountListResponse response) {
    }

    @Override
    public void onWalletCreated(PaymentOptionCountResponse response) {
    }

    @Override
    public String getAccountNo() {
        return null;
    }

    @Override
    public String getWalletType() {
        // Lets the presenters send the currently selected payment option type.
        return getPayOptionType();
    }

    @Override
    public String getAccountStatus() {
        return null;
    }

    @Override
    public String getOtp() {
        return null;
    }

    @Override
    public String getBranchCode() {
        return null;
    }

    @Override
    public Context getContext() {
        // Gives the presenters this activity as their Context.
        return this;
    }
}
