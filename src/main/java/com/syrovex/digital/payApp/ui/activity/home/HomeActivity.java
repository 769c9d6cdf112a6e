/*
 * Runs the home dashboard: onCreate binds the drawer, bottom bar and wallet card to their target
 * screens, registers two receivers, starts the background services and two list requests, then
 * opens any push saved earlier. Replies come back two ways: through the callback methods that the
 * requesters call on this activity (its BinaryView, ViewEventListener and AmountProvider roles),
 * and through broadcasts. These fill the shared fields maxWalletJson, dashboardJson and
 * defaultPaymentOption, which later taps read. Most screens start with request code 311, and
 * onActivityResult acts only on an "ac_close" result for that code. The receivers registered in
 * onCreate are unregistered in onDestroy.
 */
package com.syrovex.digital.payApp.ui.activity.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.dto.AppVersionInfo;
import com.syrovex.digital.payApp.api.dto.ConfigResponse;
import com.syrovex.digital.payApp.api.dto.CustomerInfoResponse;
import com.syrovex.digital.payApp.api.wallet.CardListResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOption;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionResponse;
import com.syrovex.digital.payApp.app.listener.AmountProvider;
import com.syrovex.digital.payApp.app.listener.BinaryView;
import com.syrovex.digital.payApp.binding.ActivityMainBinding;
import com.syrovex.digital.payApp.binding.BottomNavBinding;
import com.syrovex.digital.payApp.binding.HomeMenuBinding;
import com.syrovex.digital.payApp.binding.WalletHomeBinding;
import com.syrovex.digital.payApp.cards.ExperienceCard;
import com.syrovex.digital.payApp.cards.ExperienceCardListResponse;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.api.payer.CustomerResponse;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.dto.account.DeviceRegistrationRequest;
import com.syrovex.digital.payApp.notification.NotificationCustomerRequest;
import com.syrovex.digital.payApp.request.AccountRequester;
import com.syrovex.digital.payApp.request.MerchantRequester;
import com.syrovex.digital.payApp.service.CustomerGeneralService;
import com.syrovex.digital.payApp.service.DashboardDataService;
import com.syrovex.digital.payApp.service.NotificationCountService;
import com.syrovex.digital.payApp.service.UpdateDeviceService;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.billerReload.BillerReloadStep1Activity;
import com.syrovex.digital.payApp.ui.activity.billers.BillersAndMyBillersActivity;
import com.syrovex.digital.payApp.ui.activity.dealsCoupons.DealsAndCouponsActivity;
import com.syrovex.digital.payApp.ui.activity.digitalOnboarding.DigitalOnboardingStep1Activity;
import com.syrovex.digital.payApp.ui.activity.directPayment.DirectPayMainActivity;
import com.syrovex.digital.payApp.ui.activity.dispute.MyDisputesActivity;
import com.syrovex.digital.payApp.ui.activity.ganuDenu.GanuDenuMainActivity;
import com.syrovex.digital.payApp.ui.activity.history.TxnHistoryActivity;
import com.syrovex.digital.payApp.ui.activity.loyalty.LoyaltyMainActivity;
import com.syrovex.digital.payApp.ui.activity.maxWallet.MaxWalletAccountDetailsActivity;
import com.syrovex.digital.payApp.ui.activity.maxWallet.aum.AumQrListActivity;
import com.syrovex.digital.payApp.ui.activity.maxWallet.aum.AumTermsAndConditionsActivity;
import com.syrovex.digital.payApp.ui.activity.maxWallet.rbm.RbmStep1Activity;
import com.syrovex.digital.payApp.ui.activity.maxWallet.requestMoney.PayOnIdIntroActivity;
import com.syrovex.digital.payApp.ui.activity.maxWallet.requestMoney.RequestSentMoneyMainActivity;
import com.syrovex.digital.payApp.ui.activity.maxWallet.sendMoney.SendMoneyStep1Activity;
import com.syrovex.digital.payApp.ui.activity.maxWallet.splitPay.SplitPayMainActivity;
import com.syrovex.digital.payApp.ui.activity.notificattion.NotificationInitializeActivity;
import com.syrovex.digital.payApp.ui.activity.notificattion.NotificationsActivity;
import com.syrovex.digital.payApp.ui.activity.onboard.LoginActivity;
import com.syrovex.digital.payApp.ui.activity.payOnId.PayOnIdTxnHistoryActivity;
import com.syrovex.digital.payApp.ui.activity.payee.ManagePayeesActivity;
import com.syrovex.digital.payApp.ui.activity.paymentOption.AddPaymentOptionActivity;
import com.syrovex.digital.payApp.ui.activity.pushPayment.AuthorizePaymentActivity;
import com.syrovex.digital.payApp.ui.activity.qrPayment.ScanQrCodeActivity;
import com.syrovex.digital.payApp.ui.activity.referral.ReferralShareActivity;
import com.syrovex.digital.payApp.ui.activity.settings.CustomerViewActivity;
import com.syrovex.digital.payApp.ui.activity.settings.ReachUsActivity;
import com.syrovex.digital.payApp.ui.activity.transfer.TransferEnterAmountActivity;
import com.syrovex.digital.payApp.ui.activity.wallet.MyWallet;
import com.syrovex.digital.payApp.ui.adapter.HomeCardAdapter;
import com.syrovex.digital.payApp.ui.adapter.PayOptionAdapter;
import com.syrovex.digital.payApp.ui.alert.NewAppUpdateActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.HomeCardType;
import com.syrovex.digital.payApp.util.NavigationTarget;
import com.syrovex.digital.payApp.util.YesNoFlag;

/**
 * The dashboard: wallet balance and quick actions, the drawer menu with every service, and the
 * bottom bar, and the action cards (experience/card/list through AccountRequester). It starts the
 * background loads (dashboard data, notification count, customer settings, device registration),
 * listens for their broadcasts, and ends the close-to-home result
 * chain (request 311) that the flows return through. Extras: int_from_registration and
 * int_from_migrate_user (true at the end of sign-up or the migrated-user PIN setup).
 */
public class HomeActivity extends BaseActivity implements BinaryView, ViewEventListener, AmountProvider {
    /**
     * Prefix for every log line here, also handed to the requesters so their logs carry the same
     * tag.
     */
    private final String logTag = HomeActivity.class.getSimpleName() + ": ";
    private ActivityMainBinding binding;
    private WalletHomeBinding wallet;
    private BottomNavBinding bottomNav;
    /**
     * Read once in onCreate; updateBalance uses it to keep the wallet intro showing until the
     * first wallet broadcast arrives.
     */
    private boolean fromRegistration;
    /**
     * Starts false, so the balance is masked on each new instance; only the eye button flips it,
     * and it is not saved across recreation.
     */
    private boolean balanceVisible = false;
    private HomeCardAdapter cardAdapter;
    private PayOptionAdapter payOptionAdapter;
    /**
     * The MAX wallet details and the dashboard reply, as last broadcast by the dashboard load.
     */
    private String maxWalletJson;
    /**
     * Null until the first dashboard broadcast; openMyQr then falls back to the terms screen and
     * the wallet start button passes null on.
     */
    private String dashboardJson;
    /** The customer's default payment option (JSON), which the scan hands on to the QR pay screens. */
    private String defaultPaymentOption;

    /**
     * Registered on the context, not locally, for the five actions in registerReceivers; every
     * action is routed through onHomeBroadcast.
     */
    private final BroadcastReceiver homeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onHomeBroadcast(intent);
        }
    };

    /**
     * Only re-reads the stored count and redraws the badge; it does not fetch anything.
     */
    private final BroadcastReceiver countReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateNotificationCount();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The wallet card and the bottom bar are part of the same layout.
        wallet = WalletHomeBinding.bind(binding.getRoot());
        bottomNav = BottomNavBinding.bind(binding.getRoot());

        // Absent extras read as false, so a normal launch shows the balance rules without the
        // sign-up exception.
        fromRegistration = getIntent().getBooleanExtra("int_from_registration", false);
        // Only logged; no other code here reads it.
        boolean fromMigrateUser = getIntent().getBooleanExtra("int_from_migrate_user", false);
        Logger.log("I", logTag + "fromRegistration " + fromRegistration + " fromMigrateUser " + fromMigrateUser);

        // Order matters: setupWallet calls updateBalance on the bound views, and receivers are
        // registered before the background loads start, so a reply those services broadcast after
        // this point is received.
        setupDrawer();
        setupBottomNav();
        setupWallet();
        registerReceivers();
        startBackgroundLoads();
        setupActionCards();
        setupPaymentOptions();
        openPendingPush();
    }

    // ── Action cards ──────────────────────────────────────────────────────

    private void setupActionCards() {
        cardAdapter = new HomeCardAdapter(this, this, true, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        wallet.actionCardRecyclerView.setLayoutManager(layoutManager);
        wallet.actionCardRecyclerView.setAdapter(cardAdapter);
        // The adapter is given the same layout manager the list uses, so both work on one
        // scrolling state.
        cardAdapter.setLayoutManager(layoutManager);
        // Only online with a non-empty registered customer id; otherwise the card strip stays
        // empty and nothing retries it here.
        if (isConnected() && AppUtils.getRegCustomerId(this).length() > 0) {
            // The reply comes back through showExperienceCards.
            new AccountRequester(this, logTag).loadExperienceCards();
        }
    }

    @Override
    public void showExperienceCards(ExperienceCardListResponse response) {
        try {
            // A case-insensitive "success" with a list replaces the adapter's cards; a login error
            // code opens the session-timeout screen; any other reply leaves the current cards as
            // they are.
            if (response != null && "success".equalsIgnoreCase(response.response.status)
                    && response.response.experienceCardList != null) {
                cardAdapter.setCards(response.response.experienceCardList);
            } else if (response != null && AppUtils.isLoginErrorCode(response.response.responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            }
        } catch (Exception ex) {
            // An exception while reading the reply is only logged, and the cards stay unchanged.
            Logger.log("I", logTag + "cards " + ex);
        }
    }

    /**
     * A card tap: profile completion opens the profile, wallet creation the KYC onboarding, and
     * greeting or information cards their detail.
     */
    @Override
    public void onUpdated(Object value, String dataTag) {
        // Both adapters report through this one callback; only ExperienceCard values are acted on,
        // and any other value is ignored.
        if (!(value instanceof ExperienceCard)) {
            return;
        }
        ExperienceCard card = (ExperienceCard) value;
        // A card with no category yields a null type, matches neither named type and so opens the
        // detail screen.
        String type = card.expCrdCategory == null ? null : card.expCrdCategory.type;
        if (HomeCardType.PROFILE_COMPLETION_CARD.name().equalsIgnoreCase(type)) {
            openProfile();
        } else if (HomeCardType.WALLET_CREATION_CARD.name().equalsIgnoreCase(type)) {
            open(DigitalOnboardingStep1Activity.class);
        } else {
            // Started without request code 311, so its result never reaches onActivityResult.
            Intent intent = new Intent(this, ActionCardDetailActivity.class);
            // The whole card is serialised to JSON so the detail screen can rebuild it.
            intent.putExtra("int_exp_card", new Gson().toJson(card));
            startActivity(intent);
        }
    }

    // ── Payment options ────────────────────────────────────────────────────

    /**
     * The customer's payment options (wallet, cards, accounts) on the wallet card, as the wallet
     * screen loads them.
     */
    private void setupPaymentOptions() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        wallet.payOptionRecyclerView.setLayoutManager(layoutManager);
        payOptionAdapter = new PayOptionAdapter(this, this, true, false, false);
        payOptionAdapter.setLayoutManager(layoutManager);
        wallet.payOptionRecyclerView.setAdapter(payOptionAdapter);
        // Same guard as the action cards; the reply arrives at onCardListResponse.
        if (isConnected() && AppUtils.getRegCustomerId(this).length() > 0) {
            new MerchantRequester(this, logTag).fetchCardList();
        }
    }

    @Override
    public void onCardListResponse(CardListResponse response) {
        try {
            // On success the options replace the adapter's items and the loop keeps the option
            // whose isDefault is "Y". If options A ("N") and B ("Y") arrive, B's JSON is stored;
            // if several are flagged, the last one wins; if none is flagged, the previous value,
            // possibly null, is kept.
            if ("success".equalsIgnoreCase(response.response.status) && response.response.paymentOptions != null) {
                payOptionAdapter.replaceItems(response.response.paymentOptions, false);
                for (PaymentOption option : response.response.paymentOptions) {
                    if ("Y".equalsIgnoreCase(option.isDefault)) {
                        defaultPaymentOption = new Gson().toJson(option);
                    }
                }
            } else if (AppUtils.isLoginErrorCode(response.response.responseCode)) {
                // A login error code opens the session-timeout screen; other failures change
                // nothing.
                AppUtils.openSessionTimeOutScreen(this, null);
            }
        } catch (Exception ex) {
            Logger.log("I", logTag + "payment options " + ex);
        }
    }

    /**
     * Home has no use for option details, so this callback does nothing.
     */
    @Override
    public void onPaymentOptionDetailsResponse(PaymentOptionResponse response) {
    }

    @Override
    public String getAmount() {
        // Every AmountProvider getter here returns null: Home supplies no amount, option id,
        // merchant, outlet or status.
        return null;
    }

    @Override
    public String getPaymentOptionId() {
        return null;
    }

    @Override
    public String getMerchantId() {
        return null;
    }

    @Override
    public String getOutletId() {
        return null;
    }

    @Override
    public String getPaymentOptionStatus() {
        return null;
    }

    /**
     * The touch, select, cancel and remove callbacks from the adapters are no-ops on Home.
     */
    @Override
    public void onTouchAction(View view, MotionEvent event, String dataTag) {
    }

    @Override
    public void onSelected(Object value) {
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onRemoved(Object value) {
    }

    @Override
    public byte[] getPayload() {
        // Home supplies no payload, file name or multipart body; the profile upload callbacks are
        // unused here.
        return null;
    }

    @Override
    public void onProfilePicUploaded(CustomerResponse customerResponse) {
    }

    /** The customer/view reply: the profile opens with the customer it sends. */
    @Override
    public void onCustomerViewResponse(Object obj) {
        // Closes any open dialog before acting on the reply, whichever branch follows.
        dismissDialog();
        CustomerInfoResponse.CustomerInfoResponseBody reply = ((CustomerInfoResponse) obj).response;
        if ("success".equalsIgnoreCase(reply.status) && reply.customer != null) {
            Intent intent = new Intent(this, CustomerViewActivity.class);
            intent.putExtra("int_customer", new Gson().toJson(reply.customer));
            // Opened with 311 so a close-to-home result from the profile reaches onActivityResult.
            startActivityForResult(intent, 311);
        } else if (AppUtils.isLoginErrorCode(reply.responseCode)) {
            AppUtils.openSessionTimeOutScreen(this, null);
        } else {
            // Any other failure shows the server's message under the alert title.
            showDialog(getString(R.string.alert), reply.message);
        }
    }

    @Override
    public String getFileName() {
        return null;
    }

    @Override
    public okhttp3.MultipartBody getProfilePicBody() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed from the stored name on every resume, so a name saved by another screen shows
        // when Home returns.
        binding.vNavigationViewHeader.userName.setText(AppUtils.getCustomerName(this));
        // The balance and the badge are also redrawn on each resume from stored values.
        updateBalance();
        updateNotificationCount();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A tooltip still showing is closed when Home leaves the front.
        AppUtils.dismissTooltip();
    }

    @Override
    protected void onDestroy() {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; that case is only logged so onDestroy still goes on.
            unregisterReceiver(homeReceiver);
        } catch (IllegalArgumentException ex) {
            Logger.log("I", logTag + "receiver not registered");
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(countReceiver);
        super.onDestroy();
        // Cleared after super.onDestroy so no view is held past the activity's end.
        binding = null;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, and only leaves Home when the drawer is already
        // closed.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    // ── Layout ───────────────────────────────────────────────────────────

    private void setupDrawer() {
        HomeMenuBinding menu = binding.navMenu;
        // Home is already showing, so its entry just closes the drawer.
        menu.btnHome.setOnClickListener(v -> closeDrawer());
        menu.btnWallet.setOnClickListener(v -> open(MyWallet.class));
        menu.btnTransaction.setOnClickListener(v -> open(TxnHistoryActivity.class));
        menu.btnLoyalty.setOnClickListener(v -> open(LoyaltyMainActivity.class));
        menu.btnReferrals.setOnClickListener(v -> open(ReferralShareActivity.class));
        menu.btnReachUs.setOnClickListener(v -> open(ReachUsActivity.class));
        menu.btnManagePayee.setOnClickListener(v -> open(ManagePayeesActivity.class));
        menu.btnMyDispute.setOnClickListener(v -> open(MyDisputesActivity.class));
        menu.btnMobileReload.setOnClickListener(v -> open(BillerReloadStep1Activity.class));
        menu.btnRbm.setOnClickListener(v -> open(RbmStep1Activity.class));
        // The inactive RBM entry only explains that the request is pending; it opens no screen.
        menu.btnRbmInactive.setOnClickListener(v -> showDialog(getString(R.string.alert),
                getString(R.string.rbm_pending_description)));
        menu.btnAum.setOnClickListener(v -> openMyQr());
        menu.btnCashToMobile.setOnClickListener(v -> open(PayOnIdTxnHistoryActivity.class));
        menu.btnSendMoney.setOnClickListener(v -> open(SendMoneyStep1Activity.class));
        menu.btnSplitPay.setOnClickListener(v -> open(SplitPayMainActivity.class));
        menu.btnBillers.setOnClickListener(v -> open(BillersAndMyBillersActivity.class));
        menu.btnDeals.setOnClickListener(v -> open(DealsAndCouponsActivity.class));
        menu.btnDirectPay.setOnClickListener(v -> open(DirectPayMainActivity.class));
        menu.btnGanudenu.setOnClickListener(v -> open(GanuDenuMainActivity.class));
        menu.btnRequestMoney.setOnClickListener(v -> open(PayOnIdIntroActivity.class));
        menu.btnTransfer.setOnClickListener(v -> open(TransferEnterAmountActivity.class));
        menu.btnLogOut.setOnClickListener(v -> logOut());
        // Shows an empty string when the package lookup fails.
        menu.versionText.setText(getVersionName());
        binding.vNavigationViewHeader.btnEditProfile.setOnClickListener(v -> openProfile());
        // Also run again when the dashboard broadcast arrives, so a newly sent request switches
        // the entry.
        updateRbmMenu();
    }

    /**
     * A business registration that has been sent ("NA" = none) replaces the RBM entry with its
     * pending state.
     */
    private void updateRbmMenu() {
        String rbmStatus = AppUtils.getStringPref(this, "shared_pref_rbm_status");
        // For example null, "" or "na" count as no request and show the RBM entry; any other
        // value, such as "PENDING", shows the inactive entry.
        boolean noRequest = rbmStatus == null || rbmStatus.length() == 0 || "NA".equalsIgnoreCase(rbmStatus);
        binding.navMenu.btnRbm.setVisibility(noRequest ? View.VISIBLE : View.GONE);
        binding.navMenu.btnRbmInactive.setVisibility(noRequest ? View.GONE : View.VISIBLE);
    }

    private void setupBottomNav() {
        bottomNav.btnNavHome.setOnClickListener(v -> closeDrawer());
        bottomNav.fab.setOnClickListener(v -> {
            Intent intent = new Intent(this, ScanQrCodeActivity.class);
            intent.putExtra("in_ss_calling_from", NavigationTarget.HOME.toString());
            // May still be null if the card list has not replied yet or has no default option.
            intent.putExtra("int_payment_option", defaultPaymentOption);
            // Request code 311 keeps the scan flow inside the close-to-home chain.
            startActivityForResult(intent, 311);
        });
        bottomNav.imgBtnNavProfile.setOnClickListener(v -> openProfile());
        bottomNav.imgBtnNavReach.setOnClickListener(v -> open(ReachUsActivity.class));
        // The settings button opens the drawer instead of starting a screen.
        bottomNav.layNavSettings.setOnClickListener(v -> binding.drawerLayout.openDrawer(GravityCompat.START));
        bottomNav.tvNavNotfyCount2.setOnClickListener(v -> open(NotificationsActivity.class));
        // The stay-safe hint points at the scan button once.
        AppUtils.showToolTip(this, bottomNav.fab, NavigationTarget.HOME.toString());
    }

    private void setupWallet() {
        wallet.sendButton.setOnClickListener(v -> open(SendMoneyStep1Activity.class));
        wallet.receiveButton.setOnClickListener(v -> open(RequestSentMoneyMainActivity.class));
        wallet.transferButton.setOnClickListener(v -> open(TransferEnterAmountActivity.class));
        wallet.myQrButton.setOnClickListener(v -> openMyQr());
        wallet.amountVisibilityButton.setOnClickListener(v -> {
            // Only flips the flag; updateBalance then swaps which of the amount and the mask is
            // visible.
            balanceVisible = !balanceVisible;
            updateBalance();
        });
        wallet.addMoneyText.setOnClickListener(v -> openMaxWallet());
        wallet.walletBalanceContainer.setOnClickListener(v -> openMaxWallet());
        wallet.walletStartButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, AddPaymentOptionActivity.class);
            intent.putExtra("int_from_home_wallet_creation", true);
            // dashboardJson is null here until the dashboard broadcast has arrived.
            intent.putExtra("inent_dashboard_response", dashboardJson);
            startActivityForResult(intent, 311);
        });
        // An inactive MAX wallet is upgraded through the KYC onboarding.
        wallet.walletInactiveCheckButton.setOnClickListener(v -> open(DigitalOnboardingStep1Activity.class));
        // Hidden at start, and no code here shows it again.
        wallet.maxWalletInactiveContainer.setVisibility(View.GONE);
        updateBalance();
    }

    /**
     * Shows the balance, or its mask, when the customer has a wallet; right after sign-up or
     * without a wallet the wallet intro shows instead.
     */
    private void updateBalance() {
        // Returns early when the wallet views are not bound, since receivers and onResume may call
        // this.
        if (wallet == null) {
            return;
        }
        // A wallet shows only with a stored wallet count above zero, unless the activity came from
        // sign-up and no wallet broadcast has arrived yet. For example, fromRegistration true,
        // count 1 and maxWalletJson null give false and the intro; once the broadcast sets
        // maxWalletJson, the same call gives true.
        boolean hasWallet = AppUtils.getWalletCount(this) > 0 && !(fromRegistration && maxWalletJson == null);
        wallet.walletBalanceContainer.setVisibility(hasWallet ? View.VISIBLE : View.GONE);
        wallet.walletIntroContainer.setVisibility(hasWallet ? View.GONE : View.VISIBLE);
        // The text is set even while masked, so the eye toggle only has to swap visibility.
        wallet.amountText.setText("LKR " + AppUtils.getWalletBalance(this));
        wallet.amountText.setVisibility(balanceVisible ? View.VISIBLE : View.GONE);
        wallet.amountMaskText.setVisibility(balanceVisible ? View.GONE : View.VISIBLE);
    }

    private void updateNotificationCount() {
        if (bottomNav == null) {
            return;
        }
        int count = AppUtils.getNotificationCount(this);
        bottomNav.tvNavNotfyCount2.setText(String.valueOf(count));
        // INVISIBLE keeps the badge's space in the layout when the count is zero or below.
        bottomNav.tvNavNotfyCount2.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    private void openMaxWallet() {
        // Without wallet details from the dashboard broadcast, the general wallet screen opens
        // instead.
        if (maxWalletJson == null) {
            open(MyWallet.class);
            return;
        }
        Intent intent = new Intent(this, MaxWalletAccountDetailsActivity.class);
        intent.putExtra("inten_max_wallet_data", maxWalletJson);
        // The wallet count is passed as a String, not an int.
        intent.putExtra("intent_casa_instrument_count", String.valueOf(AppUtils.getWalletCount(this)));
        startActivityForResult(intent, 311);
    }

    /**
     * My QR: the QR list once a QR has been set up, else its terms and set-up.
     */
    private void openMyQr() {
        boolean qrSetUp = false;
        try {
            if (dashboardJson != null) {
                // The dashboard reply is parsed again on each tap; a parse failure is logged and
                // leaves qrSetUp false, which opens the terms screen.
                qrSetUp = new Gson().fromJson(dashboardJson, ConfigResponse.ConfigResponseBody.class).qrSetUp;
            }
        } catch (Exception ex) {
            Logger.log("I", logTag + ex);
        }
        open(qrSetUp ? AumQrListActivity.class : AumTermsAndConditionsActivity.class);
    }

    /**
     * Every drawer and wallet target closes the drawer first and starts with 311, so each flow can
     * end back at Home through onActivityResult.
     */
    private void open(Class<?> screen) {
        closeDrawer();
        startActivityForResult(new Intent(this, screen), 311);
    }

    private void openProfile() {
        closeDrawer();
        // The profile is not opened directly: the customer/view reply in onCustomerViewResponse
        // opens it with fresh data.
        new AccountRequester(this, logTag).loadCustomerView();
    }

    private void closeDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.START);
    }

    private void logOut() {
        // The session is cleared before the login screen opens; the two flags clear the task, so
        // Back cannot return to Home.
        AppUtils.clearUserSession(this);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private String getVersionName() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.versionName;
        } catch (Exception ex) {
            return "";
        }
    }

    // ── Background loads and their broadcasts ───────────────────────────────

    /**
     * Dashboard data (balance, counts, features, app version), notification count, customer
     * settings and the device's push registration.
     */
    private void startBackgroundLoads() {
        String customerId = AppUtils.getRegCustomerId(this);
        String jwtToken = AppUtils.getJwtToken(this);
        // Offline or without a customer id, none of the four services start; later only broadcasts
        // or results can trigger reloadWallet or startBackgroundCount.
        if (!isConnected() || customerId.length() == 0) {
            return;
        }
        // The request body has the shape {"request":{"customerId":"..."}}.
        JsonObject idParams = new JsonObject();
        idParams.addProperty("customerId", customerId);
        JsonObject idRequest = new JsonObject();
        idRequest.add("request", idParams);

        Intent dashboard = new Intent(this, DashboardDataService.class);
        dashboard.putExtra("int_data_obj", idRequest.toString());
        dashboard.putExtra("key_jwt_token", jwtToken);
        // Each service is started through its own static start method with the intent built here,
        // each carrying the JWT.
        DashboardDataService.start(this, dashboard);

        Intent count = new Intent(this, NotificationCountService.class);
        count.putExtra("int_data_obj", new Gson().toJson(new NotificationCustomerRequest(
                new NotificationCustomerRequest.NotificationCustomerRequestBody(customerId))));
        count.putExtra("key_jwt_token", jwtToken);
        NotificationCountService.start(this, count);

        Intent general = new Intent(this, CustomerGeneralService.class);
        general.putExtra("key_jwt_token", jwtToken);
        CustomerGeneralService.start(this, general);

        // Device registration is sent only when an FCM token is stored and non-empty.
        String fcmToken = AppUtils.getFcmToken(this);
        if (fcmToken != null && fcmToken.length() > 0) {
            Intent device = new Intent(this, UpdateDeviceService.class);
            device.putExtra("int_data_obj", new Gson().toJson(new DeviceRegistrationRequest(
                    new DeviceRegistrationRequest.DeviceRegistrationParams(fcmToken, AppUtils.getPlatformName(),
                            AppUtils.getDeviceId(this), customerId))));
            device.putExtra("key_jwt_token", jwtToken);
            UpdateDeviceService.start(this, device);
        }
    }

    private void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("int_solo_app_update_bc");
        filter.addAction("int_solo_voucher_count_bc");
        filter.addAction("wallet_approved");
        filter.addAction("int_new_notification_bc");
        filter.addAction("push_notification_local_brdcast");
        // From Android 13 registerReceiver takes a flags argument; RECEIVER_NOT_EXPORTED keeps
        // broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(homeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(homeReceiver, filter);
        }
        // The count change arrives through LocalBroadcastManager, which matches the unregister
        // call in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(countReceiver,
                new IntentFilter("int_notification_count_change_bc"));
    }

    private void onHomeBroadcast(Intent intent) {
        String action = intent.getAction();
        Logger.log("I", logTag + "broadcast " + action);
        // One action carries two payloads: with int_data_obj it holds app-version data for
        // checkAppUpdate; without it, it holds the wallet details and the dashboard reply.
        if ("int_solo_app_update_bc".equals(action)) {
            if (intent.hasExtra("int_data_obj")) {
                checkAppUpdate(intent.getStringExtra("int_data_obj"));
            } else {
                // The MAX wallet details and the dashboard reply they came with.
                maxWalletJson = intent.getStringExtra("int_solo_app_update_bc");
                dashboardJson = intent.getStringExtra("inent_dashboard_response");
                updateBalance();
                updateRbmMenu();
            }
        } else if ("wallet_approved".equals(action)) {
            // An approved wallet triggers a fresh dashboard load and payment-option fetch.
            reloadWallet();
        } else if ("int_new_notification_bc".equals(action) || "push_notification_local_brdcast".equals(action)) {
            // A new notification arrived: fetch the count again.
            startBackgroundCount();
        } else {
            // The remaining action, the voucher count, only redraws the balance.
            updateBalance();
        }
    }

    /**
     * Repeats the count part of startBackgroundLoads with the same guard and request body.
     */
    private void startBackgroundCount() {
        String customerId = AppUtils.getRegCustomerId(this);
        if (!isConnected() || customerId.length() == 0) {
            return;
        }
        Intent count = new Intent(this, NotificationCountService.class);
        count.putExtra("int_data_obj", new Gson().toJson(new NotificationCustomerRequest(
                new NotificationCustomerRequest.NotificationCustomerRequestBody(customerId))));
        count.putExtra("key_jwt_token", AppUtils.getJwtToken(this));
        NotificationCountService.start(this, count);
    }

    /**
     * Same dashboard request as startBackgroundLoads; its reply arrives later through the
     * broadcast that sets maxWalletJson and dashboardJson.
     */
    private void reloadWallet() {
        String customerId = AppUtils.getRegCustomerId(this);
        if (!isConnected() || customerId.length() == 0) {
            return;
        }
        JsonObject idParams = new JsonObject();
        idParams.addProperty("customerId", customerId);
        JsonObject idRequest = new JsonObject();
        idRequest.add("request", idParams);
        Intent dashboard = new Intent(this, DashboardDataService.class);
        dashboard.putExtra("int_data_obj", idRequest.toString());
        dashboard.putExtra("key_jwt_token", AppUtils.getJwtToken(this));
        DashboardDataService.start(this, dashboard);
        // the payment options too, so the scan hands on the current default
        new MerchantRequester(this, logTag).fetchCardList();
    }

    /**
     * The dashboard names the current version for this platform; a newer one that is forced, or
     * not skipped yet, opens the update prompt.
     */
    private void checkAppUpdate(String appVersionJson) {
        try {
            AppVersionInfo versionInfo = new Gson().fromJson(appVersionJson, AppVersionInfo.class);
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Only a versionCode above the installed one can prompt; a null parse result or an
            // equal or lower code does nothing.
            if (versionInfo != null && versionInfo.versionCode > info.versionCode) {
                // The update is forced when forceUpdateEnable is "Y", or when gracePeriodEnable is
                // "Y" and the grace period is over. For example, "N", "Y" and true give a forced
                // update, while "N", "Y" and false do not.
                boolean forceUpdate = YesNoFlag.Y.toString().equalsIgnoreCase(versionInfo.forceUpdateEnable)
                        || (YesNoFlag.Y.toString().equalsIgnoreCase(versionInfo.gracePeriodEnable)
                        && versionInfo.gracePeriodOver);
                // A non-forced version that equals the stored skipped version opens no prompt; a
                // forced one always opens it.
                if (forceUpdate || versionInfo.versionCode != AppUtils.getSkippedAppVersion(this)) {
                    Intent intent = new Intent(this, NewAppUpdateActivity.class);
                    intent.putExtra("is_force_update", forceUpdate);
                    intent.putExtra("new_app_version", versionInfo.versionCode);
                    // "N" tells the prompt this check came from Home, not from the splash check.
                    intent.putExtra("int_app_version_splash_check", YesNoFlag.N.toString());
                    startActivity(intent);
                }
            }
        } catch (Exception ex) {
            // Any parse or package lookup failure is logged and no prompt opens.
            Logger.log("I", logTag + "app version " + ex);
        }
    }

    /**
     * A payment push or notification that arrived while a login screen was in front is opened
     * once Home is reached.
     */
    private void openPendingPush() {
        // The flag is reset before the screen opens, so the saved push opens only once.
        if ("true".equalsIgnoreCase(AppUtils.getStringPref(this, "is_offline_pp_avaialbe"))) {
            AppUtils.savePrefString(this, "is_offline_pp_avaialbe", "false");
            Intent intent = new Intent(this, AuthorizePaymentActivity.class);
            intent.putExtra("notification_id", AppUtils.getStringPref(this, "push_notification_offline_id"));
            intent.putExtra("push_pay_data_str", AppUtils.getStringPref(this, "offline_merchant_txn_id"));
            intent.putExtra("bulk_push_pay_isbp", AppUtils.getStringPref(this, "push_notification_offline_is_bulk_push"));
            intent.putExtra("bulk_push_n_id", AppUtils.getStringPref(this, "push_notification_offline_cus_notification_number"));
            startActivity(intent);
        } else if (YesNoFlag.Y.toString().equalsIgnoreCase(AppUtils.getStringPref(this, "notification_inactive_push_available"))) {
            AppUtils.savePrefString(this, "notification_inactive_push_available", YesNoFlag.N.toString());
            Intent intent = new Intent(this, NotificationInitializeActivity.class);
            intent.putExtra("notification_id", AppUtils.getStringPref(this, "notification_inactive_push_notifi_id"));
            intent.putExtra("notification_is_inactive_push", YesNoFlag.N.toString());
            startActivityForResult(intent, 311);
        }
    }

    // ── Result chain ──────────────────────────────────────────────────────

    /**
     * Home holds the close-to-home chain: a child that closes with "ac_close" stops here. Some
     * targets reopen a screen: the wallet reload fetches the balance again, and the direct pay,
     * Ganu Denu and profile holders open their screens again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with code 311, RESULT_OK and an intent are read; anything else, including a
        // cancelled flow, causes no refresh.
        if (requestCode != 311 || resultCode != RESULT_OK || data == null) {
            return;
        }
        // Results other than "ac_close" are ignored here, so the chain stops at Home.
        if (!"ac_close".equalsIgnoreCase(data.getStringExtra("ac_st_name"))) {
            return;
        }
        String loadActivity = data.getStringExtra("ac_load_activity");
        Logger.log("I", logTag + "loadActivity " + loadActivity);
        // An unknown or missing ac_load_activity matches no branch and only refreshes below.
        if ("ac_hold_home_wallet_reload_activity".equalsIgnoreCase(loadActivity)) {
            reloadWallet();
        } else if ("ac_direct_pay_activity".equalsIgnoreCase(loadActivity)) {
            open(DirectPayMainActivity.class);
        } else if ("ac_ganu_denu_activity".equalsIgnoreCase(loadActivity)) {
            open(GanuDenuMainActivity.class);
        } else if ("ac_hold_view_profile_activity".equalsIgnoreCase(loadActivity)) {
            openProfile();
        }
        // After every close-to-home result, the balance and the badge are redrawn from stored
        // values.
        updateBalance();
        updateNotificationCount();
    }
}
