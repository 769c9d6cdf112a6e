/*
 * Shows one wallet account's details card with two tabs. From this screen the user can make the
 * account the default payment option, add money, or start the upgrade OTP flow. onCreate reads the
 * wallet JSON, the CASA instrument count and the default flag from the intent. It then calls
 * initViews to bind the card, setupTabs to link the two-page pager to the TabLayout, and
 * bindListeners last. Network calls go through the WalletHistoryService presenter, whose results
 * arrive in onDefaultPaymentOptionSet and onWalletOpeningOtpSent. The accountChanged flag decides
 * on close whether the caller gets RESULT_OK with reload extras or the screen just finishes.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.ActivitySoloMaxTxnDetailsBinding;
import com.syrovex.digital.payApp.binding.NavHeaderBinding;
import com.syrovex.digital.payApp.binding.SoloMaxCardBinding;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.account.OtpTimerResponse;
import com.syrovex.digital.payApp.dto.account.AccountBalance;
import com.syrovex.digital.payApp.c.a.wallet.StatementResponse;
import com.syrovex.digital.payApp.dto.transaction.TransactionResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentStatusResponse;
import com.syrovex.digital.payApp.app.listener.DataView;
import com.syrovex.digital.payApp.app.listener.FieldView;
import com.syrovex.digital.payApp.request.WalletHistoryService;
import com.syrovex.digital.payApp.util.AccountStatus;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.FundingSource;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.WalletType;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.paymentOption.AddPaymentOptionActivity;
import com.syrovex.digital.payApp.ui.activity.wallet.CreateWalletOtpConfirmActivity;
import com.syrovex.digital.payApp.ui.adapter.SwipeDisabledViewPager;

public class MaxWalletAccountDetailsActivity extends BaseActivity implements SensitiveParams, FieldView, DataView {

    public TabLayout tabLayout;

    public SwipeDisabledViewPager viewPager;

    /**
     * Log prefix such as "MaxWalletAccountDetailsActivity: ", also handed to the presenter in
     * onCreate.
     */
    private final String tag = getClass().getSimpleName() + ": ";

    private ImageButton backButton;

    private ImageButton closeButton;

    private ImageButton backCloseButton;

    private TextView titleView;

    private TextView subtitleView;

    /**
     * Raw JSON from the intent extra inten_max_wallet_data; walletDetails is parsed from it with
     * Gson.
     */
    private String walletData;

    private AccountBalance walletDetails;

    private TextView statusText;

    private TextView branchText;

    private Button activeButton;

    private TextView accountNumberText;

    TabPagerAdapter pagerAdapter;

    private LinearLayout contentLayout;

    MaxWalletTransactionsFragment defaultFragment;

    private TextView typeText;

    private TextView balanceText;

    SwitchCompat defaultSwitch;

    private TextView defaultHintView;

    private TextView firstTabText;

    private TextView secondTabText;

    MaxWalletStatementFragment topupFragment;

    /**
     * Tab label sizes go to TextView.setTextSize, so they are scaled pixels: the selected tab
     * label gets 16 and the other gets 12.
     */
    float smallTextSize = 12;

    float largeTextSize = 16;

    /**
     * True only when the intent extra intent_max_wallet_isdefault equals Y, ignoring case. The
     * card then hides the make-default switches and shows the default hint.
     */
    private boolean isDefault = false;

    /**
     * Linked CASA instrument count from the intent. Zero routes Add Money towards adding a payment
     * option instead of the top-up screen.
     */
    private int casaInstrumentCount = 0;

    /**
     * Set after the first make-default request and never cleared. Later checks of the switch,
     * including the one the undefault dialog forces back on, send no second request.
     */
    private boolean defaultRequested = false;

    /**
     * Set only by a successful make-default response; handleClose then returns RESULT_OK instead
     * of just finishing.
     */
    private boolean accountChanged = false;

    private WalletHistoryService presenter;

    private ActivitySoloMaxTxnDetailsBinding binding;

    private View firstDivider;
    private View secondDivider;

    /**
     * Timer values passed to the OTP confirm screen. The defaults 30 and 1 stay unless the OTP
     * response carries positive timers.
     */
    private long otpResendInterval = 30;
    private long otpExpireInterval = 1;

    /**
     * Uses request code 311, the same code startOtpConfirm uses.
     */
    private void openAddPaymentOption() {
        Intent intent = new Intent(this, AddPaymentOptionActivity.class);
        startActivityForResult(intent, 311);
    }

    /**
     * Shared by the header back button and the system back key. Without a change, finish leaves
     * the result unset, which Android delivers as RESULT_CANCELED.
     */
    private void handleClose() {
        if (accountChanged) {
            returnToCaller();
        } else {
            finish();
        }
    }

    /**
     * Runs after setupTabs, so this tab listener misses the initial select() of tab 0, and
     * selectFirstTab styles that tab instead. It also runs after bindWalletDetails, so the
     * setChecked calls made there do not reach onDefaultToggled.
     */
    private void bindListeners() {
        binding.navHeader.navBackButton.setOnClickListener(this::onBackClick);
        binding.btnAddMoney.setOnClickListener(this::onAddMoneyClick);
        defaultSwitch.setOnCheckedChangeListener(this::onDefaultToggled);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                final int position = tab.getPosition();
                updateTabStyle(position);
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {
            }
        });
    }

    private void onBackClick(final View view) {
        handleClose();
    }

    private void onAddMoneyClick(final View view) {
        onAddMoney();
    }

    /**
     * Checking sends the make-default request at most once. Unchecking contacts no server and only
     * shows the undefault dialog. Choosing option 0 there restores the Default label and re-checks
     * the switch, which re-enters this method with isChecked true.
     */
    private void onDefaultToggled(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            Logger.log("I", "MaxWalletDefault make default called");
            if (!defaultRequested) {
                makeDefault();
                this.defaultRequested = true;
            }
        } else {
            String message = getResources().getString(R.string.wallet_max_undefault);
            defaultSwitch.setText(message);
            DialogFactory.showMakeUndefaultDialog(MaxWalletAccountDetailsActivity.this, new IntBooleanListener() {
                @Override
                public void onValueChanged(int id, boolean value) {
                    if (id == 0) {
                        defaultSwitch.setText(getResources().getString(R.string.str_default));
                        defaultSwitch.setChecked(true);
                    }
                }
            });
        }
    }

    /**
     * Sends walletDetails.paymentOptionId; the reply arrives in onDefaultPaymentOptionSet.
     */
    private void makeDefault() {
        presenter.makeDefaultPaymentOption(walletDetails.paymentOptionId, this);
    }

    /**
     * The first tap (preference sp_max_initial_topup empty) stores true before any dialog, so
     * dismissing the dialog still counts. It then shows step 1, which leads to top-up, when
     * casaInstrumentCount > 0, and otherwise step 2, which leads to add payment option. Later taps
     * open top-up directly when there is an instrument and otherwise show step 2. Example: count 0
     * always ends at step 2, and count 2 on a second tap goes straight to openTopup.
     */
    private void onAddMoney() {
        Logger.log("I", "AddMoney clicked");
        String initialTopup = AppUtils.getStringPref(this, "sp_max_initial_topup");
        if (initialTopup == null || initialTopup.length() <= 0) {
            AppUtils.savePrefString(this, "sp_max_initial_topup", "true");
            if (casaInstrumentCount > 0) {
                DialogFactory.showSoloMaxAddMoneyStep1(MaxWalletAccountDetailsActivity.this, new IntBooleanListener() {
                    @Override
                    public void onValueChanged(int id, boolean value) {
                        if (id == 0) {
                            openTopup();
                        }
                    }
                });
            } else {
                DialogFactory.showSoloMaxAddMoneyStep2(MaxWalletAccountDetailsActivity.this, new IntBooleanListener() {
                    @Override
                    public void onValueChanged(int id, boolean value) {
                        if (id == 0) {
                            openAddPaymentOption();
                        }
                    }
                });
            }
        } else if (casaInstrumentCount > 0) {
            openTopup();
        } else {
            DialogFactory.showSoloMaxAddMoneyStep2(MaxWalletAccountDetailsActivity.this, new IntBooleanListener() {
                @Override
                public void onValueChanged(int id, boolean value) {
                    if (id == 0) {
                        openAddPaymentOption();
                    }
                }
            });
        }
    }

    /**
     * Reached only after a 00 response, so the interval fields already hold any server overrides.
     * The funding source is fixed to SOLO_MAX_WALLET and sent by enum name.
     */
    private void startOtpConfirm(OtpTimerResponse otpData){
        String phoneNo =otpData.response.phone ;
        FundingSource fundingSource=FundingSource.SOLO_MAX_WALLET;
        Logger.log("I", "PaymentOptionType: "+fundingSource.name());
        Intent intent = new Intent(this, CreateWalletOtpConfirmActivity.class);
        intent.putExtra("inten_otp_expire_interval", otpExpireInterval);
        intent.putExtra("inten_otp_resend_interval", otpResendInterval);
        intent.putExtra("inten_pay_option_type", fundingSource.name());
        intent.putExtra("int_phone_no",phoneNo);
        startActivityForResult(intent, 311);
    }

    /**
     * Passes walletDetails re-serialized with Gson under intent_max_wallet. The screen is started
     * without a result, so nothing here reacts when it returns.
     */
    private void openTopup() {
        Intent intent = new Intent(this, MaxWalletTopupActivity.class);
        intent.putExtra("intent_max_wallet", new Gson().toJson(walletDetails));
        startActivity(intent);
    }

    /**
     * The two string extras tell the caller that this screen closed and ask it to reload the
     * wallet.
     */
    private void returnToCaller() {
        Intent shareIntent = new Intent();
        shareIntent.putExtra("ac_st_name","ac_close");
        shareIntent.putExtra("ac_load_activity","ac_hold_wallet_reload_activity");
        setResult(RESULT_OK, shareIntent);
        finish();
    }

    /**
     * Both outcomes keep the switch visible; they differ only in label, Default on success and the
     * undefault text on failure.
     */
    private void setDefaultStatus(boolean isSuccess) {
        if (isSuccess) {
            String message = getResources().getString(R.string.str_default);
            defaultSwitch.setText(message);
            defaultSwitch.setVisibility(View.VISIBLE);
        } else {
            String message = getResources().getString(R.string.wallet_max_undefault);
            defaultSwitch.setText(message);
            defaultSwitch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null account leaves the card as initViews left it. A null or empty accountType skips type,
     * status, number, branch, balance and the card switches; only the switch and hint visibility
     * at the end still run.
     */
    private void bindWalletDetails(AccountBalance accountBalance) {
        if (accountBalance != null) {
            String accountType = accountBalance.accountType;
            if (accountType != null && accountType.length() > 0) {
                // Comparisons ignore case, and an accountType matching neither wallet type leaves
                // typeText unchanged.
                if (WalletType.SOLO_WALLET.toString().equalsIgnoreCase(accountType)) {
                    typeText.setText(getResources().getString(R.string.wallet_max_act_card_type_solo));
                } else if (WalletType.SOLO_MAX_WALLET.toString().equalsIgnoreCase(accountType)) {
                    typeText.setText(getResources().getString(R.string.wallet_max_act_card_type_max));
                }
                String accountStatus = accountBalance.accountStatus;
                if (accountStatus != null && accountStatus.length() > 0) {
                    // activeButton is the Add Money button, so only Inactive hides it. Any other
                    // status leaves the badge and the button as the layout set them.
                    if (AccountStatus.Active.toString().equalsIgnoreCase(accountStatus)) {
                        statusText.setText(getResources().getString(R.string.wallet_max_act_state_active));
                        statusText.setBackgroundResource(R.drawable.bg_max_active);
                        activeButton.setVisibility(View.VISIBLE);
                    } else if (AccountStatus.Inactive.toString().equalsIgnoreCase(accountStatus)) {
                        statusText.setText(getResources().getString(R.string.wallet_max_act_state_inactive));
                        statusText.setBackgroundResource(R.drawable.bg_max_inactive);
                        activeButton.setVisibility(View.GONE);
                    }
                }
                // accountNumberText shows the account number and branchText shows branch name and code,
                // whatever the view names suggest.
                String acNumber = accountBalance.accountNumber;
                if (acNumber != null && acNumber.length() > 0) {
                    accountNumberText.setText(acNumber);
                }
                String branch = (accountBalance.branchName != null ? accountBalance.branchName : "") + "-"
                        + (accountBalance.branchCode != null ? accountBalance.branchCode : "");
                // branch is never null and is at least "-", so length > 1 means a name or code is
                // present. For example, name City with no code gives "City-", which is shown,
                // while both null gives "-", which is not set.
                if (branch != null && branch.length() > 1) {
                    branchText.setText(branch);
                }
                String acBalance = accountBalance.availableBalance;
                if (acBalance != null && acBalance.length() > 0) {
                    // availableBalance must parse as a double, since a non-numeric string throws
                    // NumberFormatException out of this method. The value is formatted to 2
                    // decimals and inserted into the wallet_max_act_balance template.
                    String amount = AppUtils.formatAmount(Double.parseDouble(acBalance), 2, true);
                    String formattedBalance = String.format(getString(R.string.wallet_max_act_balance), amount);
                    balanceText.setText(formattedBalance);
                }
                // makeDefaultAccountSwitch is the same view as defaultSwitch. The default case
                // checks and hides it, and the other case unchecks it and sets its label.
                if (isDefault) {
                    binding.soloMaxCard.makeDefaultSwitch.setChecked(true);
                    binding.soloMaxCard.makeDefaultAccountSwitch.setChecked(true);
                    defaultHintView.setVisibility(View.VISIBLE);

                    binding.soloMaxCard.makeDefaultSwitch.setVisibility(View.GONE);
                    binding.soloMaxCard.makeDefaultAccountSwitch.setVisibility(View.GONE);
                } else {
                    binding.soloMaxCard.makeDefaultSwitch.setText("Make Default ");
                    binding.soloMaxCard.makeDefaultAccountSwitch.setText("Make Default ");
                    defaultHintView.setVisibility(View.GONE);
                    binding.soloMaxCard.makeDefaultSwitch.setChecked(false);
                    binding.soloMaxCard.makeDefaultAccountSwitch.setChecked(false);
                }
            }
            // Runs for any non-null account, even without an accountType, and overrides the
            // visibility set above for that same switch.
            if (isDefault) {
                defaultSwitch.setVisibility(View.GONE);
                defaultHintView.setVisibility(View.VISIBLE);
            } else {
                defaultHintView.setVisibility(View.GONE);
                defaultSwitch.setVisibility(View.VISIBLE);
            }
            int totalTxn = walletDetails.topUpTxnCount;
        }
    }

    /**
     * Caches views from the header and card bindings and fixes which header buttons show. It hides
     * the dividers and hint before bindWalletDetails decides them. It needs walletDetails already
     * parsed, and it creates pagerAdapter, which setupTabs uses.
     */
    private void initViews() {
        NavHeaderBinding navBinding=binding.navHeader;
        backButton = navBinding.navBackButton;
        closeButton = navBinding.navCloseButton;
        backCloseButton = navBinding.navBackCloseButton;
        titleView = navBinding.titleText;

        SoloMaxCardBinding cardBinding=binding.soloMaxCard;

        RelativeLayout accountDisableLayout = cardBinding.accountDisableLayout;
        statusText = cardBinding.activeText;
        accountNumberText = cardBinding.bankAccountBalance;
        branchText = cardBinding.bankAccountAliasTitle;
        balanceText = cardBinding.bankAccountAmount;
        defaultHintView = cardBinding.discountInfo;
        typeText = cardBinding.bankAccountDiscountInfo;
        defaultSwitch = cardBinding.makeDefaultAccountSwitch;
        firstDivider = cardBinding.makeUnDefaultAccountView;
        secondDivider = cardBinding.clickableAccountView;
        viewPager = binding.container;
        tabLayout = binding.tabLayout;
        contentLayout = binding.layLoyaltySelection;
        contentLayout.setVisibility(View.VISIBLE);
        firstTabText = binding.tvZero;
        secondTabText = binding.tvOne;
        subtitleView = binding.tvSoloMaxUnVerified;
        activeButton = binding.btnAddMoney;

        backCloseButton.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.INVISIBLE);
        subtitleView.setVisibility(View.INVISIBLE);
        titleView.setText(getString(R.string.wallet_max_act_details_title));
        secondDivider.setVisibility(View.GONE);
        firstDivider.setVisibility(View.GONE);
        defaultHintView.setVisibility(View.GONE);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        bindWalletDetails(walletDetails);
        selectFirstTab();
    }

    /**
     * The two listeners keep pager and tabs in step both ways: paging moves the tab indicator, and
     * tapping a tab moves the pager.
     */
    private void setupTabs() {
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(0);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        TabLayout.Tab mainTab = tabLayout.getTabAt(0);
        mainTab.select();
    }

    /**
     * Index 0 or 1 decides which label is large (16) in colorStatusBar and which is small (12) in
     * colorControl; any other index changes nothing.
     */
    private void updateTabStyle(int selectedTab) {
        if (selectedTab == 0) {
            firstTabText.setTextSize(largeTextSize);
            firstTabText.setTextColor(ContextCompat.getColor(this, R.color.colorStatusBar));
            secondTabText.setTextSize(smallTextSize);
            secondTabText.setTextColor(ContextCompat.getColor(this, R.color.colorControl));
        } else if (selectedTab == 1) {
            firstTabText.setTextSize(smallTextSize);
            firstTabText.setTextColor(ContextCompat.getColor(this, R.color.colorControl));
            secondTabText.setTextSize(largeTextSize);
            secondTabText.setTextColor(ContextCompat.getColor(this, R.color.colorStatusBar));
        }
    }

    /**
     * Same styling as updateTabStyle(0), applied during setup because the tab listener is not
     * attached yet.
     */
    private void selectFirstTab() {
        firstTabText.setTextSize(largeTextSize);
        firstTabText.setTextColor(ContextCompat.getColor(this, R.color.colorStatusBar));
        secondTabText.setTextSize(smallTextSize);
        secondTabText.setTextColor(ContextCompat.getColor(this, R.color.colorControl));
    }

    /**
     * Success means status equals success, ignoring case. A login error code opens the
     * session-timeout screen and leaves the label unchanged. Any other status shows the server
     * message, and a wrong data type or missing field lands in the catch with a generic error.
     * Both failure paths restore the undefault label but not the switch's checked state.
     */
    @Override
    public void onDefaultPaymentOptionSet(Object data) {
        dismissDialog();
        try {
            PaymentStatusResponse response = (PaymentStatusResponse) data;

            BaseResponse baseResponse = response.response;
            String status = baseResponse.status;
            String description = baseResponse.message;
            String statusCode = baseResponse.responseCode;
            if ("success".equalsIgnoreCase(status)) {
                setDefaultStatus(true);
                accountChanged = true;
                return;

            } else if (AppUtils.isLoginErrorCode(statusCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                setDefaultStatus(false);
                showDialog(getString(R.string.alert), description);
                return;
            }
        } catch (Exception e) {
            setDefaultStatus(false);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public String getAuthToken() {
        // Reads the stored JWT on each call.
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        // Reports the registered customer id as the device id.
        return AppUtils.getRegCustomerId(this);
    }

    @Override
    public void onWalletOpeningOtpSent(OtpTimerResponse response) {
        dismissDialog();
        try {
            BaseResponse baseResponse = response.response;
            String status = baseResponse.status;
            String description = baseResponse.message;
            String statusCode = baseResponse.responseCode;
            ErrorResponse errorResponse = baseResponse.errorResponse;
            if ("00".equalsIgnoreCase(statusCode)) {
                int otpResendExpireTime = response.response.otpResendActivateTimer;
                if (otpResendExpireTime > 0) {
                    otpResendInterval = otpResendExpireTime;
                }
                int otpExpireTime = response.response.otpExpireTimer;
                if (otpExpireTime > 0) {
                    otpExpireInterval = otpExpireTime;
                }
                startOtpConfirm(response);
                return;
            } else if (AppUtils.isLoginErrorCode(statusCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(R.string.alert), description);
                return;
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public int getOffset() {
        return 0;
    }

    @Override
    public String getStartDate() {
        return null;
    }

    /**
     * Statement and history callbacks are ignored by this screen.
     */
    @Override
    public void showStatement(StatementResponse value) {

    }

    @Override
    public void onTransactionHistory(TransactionResponse row, boolean visible) {

    }

    @Override
    public void onMoreTransactionHistory(TransactionResponse row) {

    }

    /**
     * Two pages: transactions at position 0 and statement at position 1.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        /** The pages load their lists when the pager marks them visible (setUserVisibleHint). */
        TabPagerAdapter(final FragmentManager fm) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        }

        @Override
        public int getCount() {
            return 2;
        }

        /**
         * FragmentPagerAdapter calls this only when no fragment exists yet for a position, so each
         * field holds the last instance created here. Any position other than 0 returns the
         * statement fragment.
         */
        @Override
        public Fragment getItem(final int position) {
            Logger.log("I", "Solo Wallet tab position:" + position);
            if (position == 0) {
                defaultFragment = new MaxWalletTransactionsFragment();
                return defaultFragment;
            }
            topupFragment = new MaxWalletStatementFragment();
            return topupFragment;
        }
    }

    /**
     * Only SOLO_MAX_WALLET, ignoring case, maps to itself; every other accountType, including
     * null, reports SOLO_WALLET.
     */
    public String getPaymentOptionType() {
        if(WalletType.SOLO_MAX_WALLET.toString().equalsIgnoreCase(walletDetails.accountType)){
            return WalletType.SOLO_MAX_WALLET.toString();
        }
        return  WalletType.SOLO_WALLET.toString();
    }

    @Override
    public String getEndDate() {
        return null;
    }

    /**
     * Option 0 in the upgrade dialog sends the wallet-opening OTP. The reply comes back through
     * onWalletOpeningOtpSent, which opens the OTP confirm screen.
     */
    public void confirmWalletAction() {
        DialogFactory.showSoloMaxUpgradeDialog(MaxWalletAccountDetailsActivity.this, new IntBooleanListener() {
            @Override
            public void onValueChanged(int i, boolean isConfirmed) {
                if (i == 0) {
                    presenter.sendWalletOpeningOtp();
                }
            }
        });
    }

    /**
     * The same paymentOptionId that makeDefault sends.
     */
    public String getWalletId() {
        return walletDetails.paymentOptionId;
    }

    @Override
    public void onBackPressed() {
        handleClose();
    }

    /**
     * The intent must carry intent_casa_instrument_count as a decimal string, because parseInt
     * throws NumberFormatException on null or other text. Order matters here: walletDetails is
     * parsed before initViews, initViews runs before setupTabs, and bindListeners runs last.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySoloMaxTxnDetailsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        walletData = getIntent().getStringExtra("inten_max_wallet_data");
        String walletCount = getIntent().getStringExtra("intent_casa_instrument_count");
        String isDefault = getIntent().getStringExtra("intent_max_wallet_isdefault");
        if ("Y".equalsIgnoreCase(isDefault)) {
            this.isDefault = true;
        }
        casaInstrumentCount = Integer.parseInt(walletCount);
        Gson gson = new Gson();
        // A missing wallet extra makes Gson return null, and bindWalletDetails then leaves the
        // card unfilled.
        walletDetails = gson.fromJson(walletData, AccountBalance.class);
        presenter = new WalletHistoryService(this, tag);
        initViews();
        setupTabs();
        bindListeners();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
