/*
 * Lets the user switch between an All billers page and a My billers page, and choose which of them
 * opens by default. onCreate reads the intent extras. initTabs then builds the pager, links it to
 * the tabs and picks a starting tab from the extras, a stored end-of-process flag and the stored
 * tab state. Selecting a tab broadcasts its position, and selecting My billers may raise the
 * default-tab dialog. The dialog's answer sets defaultTab and asks TransferPresenter to save it.
 * The reply arrives in onBillerTabStatus, which stores the tab state that getTabState later reads.
 */
package com.syrovex.digital.payApp.ui.activity.billers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.binding.ActivityBillersBinding;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.customerpayee.BillerCategory;
import com.syrovex.digital.payApp.customerpayee.BillerCategoryListResponse;
import com.syrovex.digital.payApp.customerpayee.BillerTabStatusResponse;
import com.syrovex.digital.payApp.customerpayee.PayeeTypeListResponse;
import com.syrovex.digital.payApp.customerpayee.PayeesResponse;
import com.syrovex.digital.payApp.request.TransferPresenter;
import com.syrovex.digital.payApp.app.listener.InfoView;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.BillerFilter;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.StatusLevel;
import com.syrovex.digital.payApp.ui.activity.home.HomeActivity;

/**
 * Hosts two pages: All billers at position 0 and My billers at position 1. Through InfoView it
 * supplies the token, device id and chosen default tab, and receives the tab-state result in
 * onBillerTabStatus.
 */
public class BillersAndMyBillersActivity extends BaseActivity implements InfoView, SensitiveParams {

    /**
     * Returned by getMyBillerTabDefault. Stays null until the default-tab dialog is answered with a
     * status and state that onDefaultTabResult maps.
     */
    private String defaultTab;

    /**
     * Intent extras read once in onCreate, before initTabs runs. When callActionCard is present,
     * it alone decides the tab through callActionCardTab ("ALL" or "MY"). Otherwise openTab is
     * matched against the BillerFilter names.
     */
    private String openTab;

    private String callActionCard;

    private String callActionCardTab;

    private ActivityBillersBinding binding;

    /**
     * Built in onCreate with this activity as its InfoView, so the presenter can query the getters
     * below for the token, the device id and defaultTab.
     */
    private TransferPresenter tabController;

    public TabLayout tabLayout;

    public ViewPager viewPager;

    private BillersAndMyBillersActivity.BillersPagerAdapter pagerAdapter;

    public ImageButton settingsButton;

    ImageButton closeButton;

    /**
     * Class-name prefix that is handed to TransferPresenter.
     */
    private final String logTag = getClass().getSimpleName() + ": ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBillersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        tabController = new TransferPresenter(this, logTag);
        Intent intent = getIntent();
        // With no bundle, all three extras stay null, and initTabs falls through to the
        // stored-preference checks.
        if (intent.getExtras() != null) {
            openTab = intent.getExtras().getString("biller_sdefault_open_tab");
            callActionCard = intent.getExtras().getString("biller_call_action_card");
            callActionCardTab = intent.getExtras().getString("biller_call_action_card_tab_name");
        }

        // initTabs must run before setListeners, because setListeners registers on the tabLayout
        // field that initTabs assigns.
        initTabs();
        setListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // refreshData is called on every resume while offline; when connected, nothing is reloaded
        // here.
        if (!isConnected()) {
            refreshData();
        }

    }

    private void setListeners() {
        binding.navHeader.navBackButton.setOnClickListener(this::onBackClick);
        binding.navHeader.navCloseButton.setOnClickListener(this::onCloseClick);
        binding.navHeader.settingsButton.setOnClickListener(this::onSettingsClick);

        // A second selection listener, alongside the pager link added in initTabs. Choosing
        // position 0 or 1 broadcasts the action "billers_and_mybillers_tab" with the position as a
        // string extra, and position 1 also runs keepDefaultTab.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                Logger.log("I", "BillersAndMyBillers Tab selected :" + position);
                if (position == 0) {
                    Intent intent = new Intent("billers_and_mybillers_tab");
                    intent.putExtra("billers_and_mybillers_tab_changed", "0");
                    sendBroadcast(intent);
                } else if (position == 1) {
                    Intent intent = new Intent("billers_and_mybillers_tab");
                    intent.putExtra("billers_and_mybillers_tab_changed", "1");
                    sendBroadcast(intent);
                    keepDefaultTab();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab f) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab f) {

            }
        });

    }

    /**
     * Only a stored state of "K" raises the dialog, and the dialog is passed "N" rather than "K".
     * onDefaultTabResult therefore handles the answer as the N case: status 0 saves Y and status 1
     * saves N. A null or any other state shows nothing.
     */
    private void keepDefaultTab() {
        String tabState = getTabState();
        if (tabState != null) {
            if ("K".equalsIgnoreCase(tabState)) {
                showDefaultTabDialog("N");
            }
        }
    }

    /**
     * Moves to My billers when the stored state is "D"; null or any other state leaves the current
     * tab. Called only from initTabs, when no call-action card was given.
     */
    private void selectMyBillersIfDefault() {
        String tabState = getTabState();
        if (tabState != null) {
            if ("D".equalsIgnoreCase(tabState)) {
                selectTab(1);
            }
        }
    }

    private void onBackClick(View view) {
        finishToHome();
    }

    /**
     * As the task's root there is no caller to return to, so HomeActivity is started instead.
     * Otherwise RESULT_OK goes back to the caller with extras naming a close action and the
     * activity to reload.
     */
    private void finishToHome() {
        if (isTaskRoot()) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("ac_st_name", "ac_close");
            intent.putExtra("ac_load_activity", "ac_hold_home_wallet_reload_activity");
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    private void onCloseClick(View view) {
        finishToHome();
    }

    private void onSettingsClick(View view) {
        openDefaultTabSettings();
    }


    /**
     * The dialog callback passes this same tabState on to onDefaultTabResult. The mapping
     * therefore depends on the state given here, not on whatever state is stored when the user
     * answers.
     */
    private void showDefaultTabDialog(String tabState) {
        DialogFactory.showBillerDefaultTab(this, tabState, (dialogStatus, openMyBillerTab) -> {
            onDefaultTabResult(tabState, dialogStatus, openMyBillerTab);
        });
    }

    /**
     * Status 0 maps D→N, N→Y and I→Y. Status 1 maps D→Y and N→N. Any other status/state pair
     * changes nothing and submits nothing. defaultTab is set before setBillerDefaultTab, so
     * getMyBillerTabDefault already returns the new value during that call.
     */
    private void onDefaultTabResult(String tabState, int dialogStatus, boolean openMyBillerTab) {
        if (dialogStatus == 0) {
            if (StatusLevel.D.toString().equalsIgnoreCase(tabState)) {
                Logger.log("I", "DEFAULT_TAB_CHECK_SET_MY_BILLER_NOT_DEFAULT");
                defaultTab = StatusLevel.N.toString();
                tabController.setBillerDefaultTab();

            } else if (StatusLevel.N.toString().equalsIgnoreCase(tabState)) {
                Logger.log("I", "DEFAULT_TAB_CHECK_SET_MY_BILLER_DEFAULT");
                defaultTab = StatusLevel.Y.toString();
                tabController.setBillerDefaultTab();

            } else if (StatusLevel.I.toString().equalsIgnoreCase(tabState)) {
                Logger.log("I", "DEFAULT_TAB_CHECK_SET_MY_BILLER_DEFAULT");
                defaultTab = StatusLevel.Y.toString();
                tabController.setBillerDefaultTab();
            }
        }

        if (dialogStatus == 1) {
            if (StatusLevel.D.toString().equalsIgnoreCase(tabState)) {
                Logger.log("I", "DEFAULT_TAB_CHECK_KEEP_MY_BILLER_DEFAULT");
                defaultTab = StatusLevel.Y.toString();
                tabController.setBillerDefaultTab();

            } else if (StatusLevel.N.toString().equalsIgnoreCase(tabState)) {
                Logger.log("I", "DEFAULT_TAB_CHECK_KEEP_ALL_BILLERS_DEFAULT");
                defaultTab = StatusLevel.N.toString();
                tabController.setBillerDefaultTab();
            }
        }
    }

    /**
     * The dialog opens only when connected, using the current stored state. A null state still
     * opens it, but onDefaultTabResult then matches no case and saves nothing. Offline,
     * refreshData runs instead.
     */
    private void openDefaultTabSettings() {
        if (isConnected()) {
            String tabState = getTabState();
            showDefaultTabDialog(tabState);
        } else {
            refreshData();
        }
    }


    private void initTabs() {
        viewPager = binding.viewpagerBillers;
        tabLayout = binding.tabLayoutBillers;

        this.settingsButton = binding.navHeader.settingsButton;
        this.closeButton = binding.navHeader.navCloseButton;

        // The page count is taken from the tabs already in tabLayout, so pages and tabs match in
        // number. The adapter builds pages only for positions 0 and 1.
        pagerAdapter = new BillersPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // These two listeners link pager and tabs in both directions: swiping moves the tab
        // indicator, and tapping a tab changes the page.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        // settingsButton is the settings button, which also opens the default-tab dialog. Hiding it
        // here hides that dialog until showSettingsButton is called.
        settingsButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        // A call-action card of "Y" decides the tab; any other card value leaves the default page.
        // Without a card, openTab is applied first, and then the stored state may also select My
        // billers. Example: openTab ALL_BILLERS, stored state "D" and no end-of-process flag queue
        // selectTab(0) and then selectTab(1). The later post runs last, so My billers is shown.
        if (callActionCard != null) {
            if ("Y".equalsIgnoreCase(callActionCard)) {
                if (callActionCardTab != null) {
                    if ("ALL".equalsIgnoreCase(callActionCardTab)) {
                        selectTab(0);
                    }
                    if ("MY".equalsIgnoreCase(callActionCardTab)) {
                        selectTab(1);
                    }
                }
            }
        } else {
            if (openTab != null) {
                if (BillerFilter.ALL_BILLERS.toString().equalsIgnoreCase(openTab)) {
                    selectTab(0);
                } else if (BillerFilter.MY_BILLERS.toString().equalsIgnoreCase(openTab)) {
                    selectTab(1);
                }
            }
            // PayFailureActivity sets this flag to "Y" before returning here. It is reset to "N",
            // and for that one opening a stored "D" state does not pull the view to My billers.
            String endOfProcess = AppUtils.getStringPref(this, "biller_end_of_process");
            if (endOfProcess != null) {
                if ("Y".equalsIgnoreCase(endOfProcess)) {
                    AppUtils.savePrefString(this, "biller_end_of_process", "N");
                } else {
                    selectMyBillersIfDefault();
                }
            } else {
                selectMyBillersIfDefault();
            }
        }

    }

    @Override
    public void onBillerTabStatus(BillerTabStatusResponse responseData) {
        dismissDialog();
        try {
            BaseResponse baseResponse = responseData.response;
            String jsonState = baseResponse.status;
            String jsonMessage = baseResponse.message;
            String responseCode = baseResponse.responseCode;
            // On success, the returned billerTabStatus is saved with savePayBillerState, which is
            // the value getTabState reads through getPayBillerState. A login error code opens the
            // session timeout screen, and any other failure shows the reply's message. Any
            // exception, such as a null response, shows a generic alert.
            if ("success".equalsIgnoreCase(jsonState)) {
                AppUtils.savePayBillerState(this, responseData.response.billerTabStatus);
            } else {
                if (AppUtils.isLoginErrorCode(responseCode)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else {
                    showDialog(getString(R.string.alert), jsonMessage);
                }
            }
        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }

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
     * Read fresh on each call, so a state saved by onBillerTabStatus is seen by the next tab
     * selection or settings tap.
     */
    public String getTabState() {
        String status = AppUtils.getPayBillerState(this);
        Logger.log("I", "MY_BILLER_TAB_STATE" + status);
        return status;
    }

    public void hideSettingsButton() {
        settingsButton.setVisibility(View.GONE);
    }

    /**
     * The move is posted with a 10 ms delay, so it runs later on the main thread rather than
     * inside the caller. It sets both the tab indicator and the pager page to index.
     */
    void selectTab(final int index) {
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                tabLayout.setScrollPosition(index, 0.f, true);
                viewPager.setCurrentItem(index);
            }
        }, 10);
    }

    public void showSettingsButton() {
        settingsButton.setVisibility(View.VISIBLE);
    }

    @Override
    public String getMyBillerTabDefault() {
        return defaultTab;
    }

    /**
     * On this screen the filter, search and paging queries return null and the list callbacks do
     * nothing; the pages themselves are separate fragments.
     */
    @Override
    public String getSelectedFilterTagId() {
        return null;
    }

    @Override
    public String getSearchText() {
        return null;
    }

    @Override
    public String getPageStart() {
        return null;
    }

    @Override
    public String getPageEnd() {
        return null;
    }

    @Override
    public void showBillers(PayeeTypeListResponse payeeTypes) {

    }

    @Override
    public void onFilterSelected(BillerCategory latestBillerCategory, int i) {

    }

    @Override
    public void onBillerListLoaded(PayeesResponse payeesResponse) {

    }

    @Override
    public void onBillerCategoryListResponse(BillerCategoryListResponse responseData) {

    }


    /**
     * getItem returns a new AllBillersFragment for position 0, a new MyBillersFragment for
     * position 1, and null for any other position.
     */
    public class BillersPagerAdapter extends FragmentPagerAdapter {
        int tabCount;

        BillersPagerAdapter(FragmentManager fm, int tabCount) {
            super(fm);
            this.tabCount = tabCount;
        }

        @Override
        public int getCount() {
            return tabCount;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new AllBillersFragment();
            } else if (position == 1) {
                return new MyBillersFragment();
            }
            return null;
        }


    }
}
