/*
 * Hosts the gift, sent and received coupon pages behind a tab strip that is built only after the
 * sellable discount list loads successfully. onCreate hides the header and tabs, reads which list
 * the caller wants opened, and asks the presenter for the discount list. A successful
 * showSellableDiscounts stores the response and runs setupTabs, which attaches the pager, keeps
 * pager and tabs in step and styles three labels to mark the current tab. When
 * AppUtils.isGanuDenuEnabled returns false, the first tab is removed and TabPagerAdapter shifts
 * each position by one so the gift page is skipped. Each header button, and any 311 child result
 * carrying ac_close, ends the activity with RESULT_OK and an ac_close result for its own caller.
 */
package com.syrovex.digital.payApp.ui.activity.ganuDenu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.binding.GanuDenuHomeBinding;
import com.syrovex.digital.payApp.binding.NavHeaderBinding;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.request.MobileNumberPresenter;
import com.syrovex.digital.payApp.app.listener.ListView;
import com.syrovex.digital.payApp.ui.adapter.SwipeDisabledViewPager;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.voucher.model.CustomerInfoResponse;
import com.syrovex.digital.payApp.voucher.model.MerchantDiscountResponse;
import com.syrovex.digital.payApp.voucher.model.MerchantListResponse;
import com.syrovex.digital.payApp.voucher.model.VoucherListResponse;

public class GanuDenuMainActivity extends BaseActivity implements SensitiveParams, ListView {
    private final String logTag = getClass().getSimpleName() + ": ";
    /**
     * Both flags are set in onCreate from the launching intent's int_show_receive_list and
     * int_show_sent_list extras. setupTabs reads them to pick the first tab, and the receive flag
     * wins when both are true.
     */
    boolean showReceiveList;
    boolean showSentList;
    /**
     * These sizes are in sp, since TextView.setTextSize(float) takes scaled pixels. The selected
     * tab's label gets 16 in colorStatusBar and the other labels get 12 in colorControl.
     */
    float smallTextSize = 12f;
    float largeTextSize = 16f;
    public SwipeDisabledViewPager viewPager;
    public TabLayout tabLayout;
    private GanuDenuHomeBinding binding;
    private TabPagerAdapter pagerAdapter;
    /**
     * bindViews fills these three crosswise: secondTabText holds the first label and marks page 0
     * (gift), thirdTabText marks page 1 (sent), and firstTabText marks page 2 (received).
     */
    private TextView firstTabText;
    private TextView secondTabText;
    private TextView thirdTabText;
    private LinearLayout tabContainer;
    private TextView titleText;
    private MobileNumberPresenter dataLoader;
    /**
     * Holds the last successful discount list. TabPagerAdapter serializes it into the gift page's
     * arguments, so it has to be set before setupTabs attaches the adapter.
     */
    private MerchantListResponse discountResponse;
    private ImageButton leftButton;
    private ImageButton centerButton;
    private ImageButton rightButton;
    /**
     * Returns ac_close plus the wallet reload activity name to the caller, then finishes. All
     * three header buttons end up here.
     */
    private void closeWithResult() {
        Intent result = new Intent();
        result.putExtra("ac_st_name", "ac_close");
        result.putExtra("ac_load_activity", "ac_hold_home_wallet_reload_activity");
        setResult(RESULT_OK, result);
        finish();
    }
    /**
     * The button wired to each handler does not match the field names used in bindViews, but every
     * handler calls closeWithResult, so the wiring has no effect on behaviour.
     */
    private void bindClickListeners() {
        binding.navHeader.navBackCloseButton.setOnClickListener(this::onLeftButtonClick);
        binding.navHeader.navBackButton.setOnClickListener(this::onRightButtonClick);
        binding.navHeader.navCloseButton.setOnClickListener(this::onCenterButtonClick);
    }
    /**
     * Has to run right after setContentView in onCreate, because every later step reads these
     * fields rather than the binding.
     */
    private void bindViews() {
        NavHeaderBinding navBinding = binding.navHeader;
        leftButton = navBinding.navBackButton;
        rightButton = navBinding.navCloseButton;
        centerButton = navBinding.navBackCloseButton;
        titleText = navBinding.titleText;
        viewPager = binding.viewPager;
        tabLayout = binding.tabLayout;
        secondTabText = binding.firstLabel;
        thirdTabText = binding.secondLabel;
        firstTabText = binding.thirdLabel;
        tabContainer = binding.selectionLayout;
        bindClickListeners();
    }
    private void onLeftButtonClick(View v) {
        closeWithResult();
    }
    private void onRightButtonClick(View v) {
        closeWithResult();
    }
    private void onCenterButtonClick(View v) {
        closeWithResult();
    }
    /**
     * Called from showSellableDiscounts on success. It records the current available voucher count
     * as viewed and shows only the back button and the tabs. It then links pager and tab layout
     * both ways: swiping a page selects its tab, and tapping a tab moves the pager.
     */
    private void setupTabs() {
        AppUtils.saveVoucherViewedCount(this, AppUtils.getAvailableVoucherCount(this));
        rightButton.setVisibility(View.INVISIBLE);
        centerButton.setVisibility(View.INVISIBLE);
        leftButton.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.str_ganu_denu));
        tabLayout.setVisibility(View.VISIBLE);
        tabContainer.setVisibility(View.VISIBLE);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        TabLayout.ViewPagerOnTabSelectedListener onTabSelectedListener = new TabLayout.ViewPagerOnTabSelectedListener(viewPager);
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
        // Read once here and captured by the listener below, whereas TabPagerAdapter calls
        // isGanuDenuEnabled again on every getItem and getCount.
        boolean isGanuDenu = AppUtils.isGanuDenuEnabled(this);
        // The label-styling listener is added only at the end of this method, so the initial tab's
        // highlight is set by hand here. Selecting a tab below also moves the pager through
        // ViewPagerOnTabSelectedListener.
        if (isGanuDenu) {
            secondTabText.setTextSize(largeTextSize);
            secondTabText.setTextColor(ContextCompat.getColor(this, R.color.colorStatusBar));
            thirdTabText.setTextSize(smallTextSize);
            thirdTabText.setTextColor(ContextCompat.getColor(this, R.color.colorControl));
            firstTabText.setTextSize(smallTextSize);
            firstTabText.setTextColor(ContextCompat.getColor(this, R.color.colorControl));
            // If both flags are set, the receive list wins. If neither is set, tab 0 stays
            // selected and the gift label keeps the highlight set above.
            if (showReceiveList) {
                tabLayout.getTabAt(2).select();
                secondTabText.setTextSize(smallTextSize);
                secondTabText.setTextColor(ContextCompat.getColor(this, R.color.colorControl));
                thirdTabText.setTextSize(smallTextSize);
                thirdTabText.setTextColor(ContextCompat.getColor(this, R.color.colorControl));
                firstTabText.setTextSize(largeTextSize);
                firstTabText.setTextColor(ContextCompat.getColor(this, R.color.colorStatusBar));
            } else if (showSentList) {
                tabLayout.getTabAt(1).select();
                secondTabText.setTextSize(smallTextSize);
                secondTabText.setTextColor(ContextCompat.getColor(this, R.color.colorControl));
                thirdTabText.setTextSize(largeTextSize);
                thirdTabText.setTextColor(ContextCompat.getColor(this, R.color.colorStatusBar));
                firstTabText.setTextSize(smallTextSize);
                firstTabText.setTextColor(ContextCompat.getColor(this, R.color.colorControl));
            }
        } else {
            // Without the gift tab the remaining tabs shift one position left
            tabLayout.removeTabAt(0);
            // The gift label is hidden. showSentList needs no handling in this branch because the
            // sent page is now position 0 and is already selected.
            secondTabText.setVisibility(View.GONE);
            thirdTabText.setTextSize(largeTextSize);
            thirdTabText.setTextColor(ContextCompat.getColor(this, R.color.colorStatusBar));
            firstTabText.setTextSize(smallTextSize);
            firstTabText.setTextColor(ContextCompat.getColor(this, R.color.colorControl));
            // Received is position 1 after the removal: the flag selects tab 1, and
            // TabPagerAdapter maps that tab to page 2.
            if (showReceiveList) {
                tabLayout.getTabAt(1).select();
                thirdTabText.setTextSize(smallTextSize);
                thirdTabText.setTextColor(ContextCompat.getColor(this, R.color.colorControl));
                firstTabText.setTextSize(largeTextSize);
                firstTabText.setTextColor(ContextCompat.getColor(this, R.color.colorStatusBar));
            }
        }
        // Restyles the labels on every later selection. Positions mean gift, sent, received when
        // the feature is enabled, and sent, received when it is disabled, matching the shift in
        // TabPagerAdapter.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (isGanuDenu) {
                    if (position == 0) {
                        secondTabText.setTextSize(largeTextSize);
                        secondTabText.setTextColor(ContextCompat.getColor(GanuDenuMainActivity.this, R.color.colorStatusBar));
                        thirdTabText.setTextSize(smallTextSize);
                        thirdTabText.setTextColor(ContextCompat.getColor(GanuDenuMainActivity.this, R.color.colorControl));
                        firstTabText.setTextSize(smallTextSize);
                        firstTabText.setTextColor(ContextCompat.getColor(GanuDenuMainActivity.this, R.color.colorControl));
                    } else if (position == 1) {
                        secondTabText.setTextSize(smallTextSize);
                        secondTabText.setTextColor(ContextCompat.getColor(GanuDenuMainActivity.this, R.color.colorControl));
                        thirdTabText.setTextSize(largeTextSize);
                        thirdTabText.setTextColor(ContextCompat.getColor(GanuDenuMainActivity.this, R.color.colorStatusBar));
                        firstTabText.setTextSize(smallTextSize);
                        firstTabText.setTextColor(ContextCompat.getColor(GanuDenuMainActivity.this, R.color.colorControl));
                    } else if (position == 2) {
                        secondTabText.setTextSize(smallTextSize);
                        secondTabText.setTextColor(ContextCompat.getColor(GanuDenuMainActivity.this, R.color.colorControl));
                        thirdTabText.setTextSize(smallTextSize);
                        thirdTabText.setTextColor(ContextCompat.getColor(GanuDenuMainActivity.this, R.color.colorControl));
                        firstTabText.setTextSize(largeTextSize);
                        firstTabText.setTextColor(ContextCompat.getColor(GanuDenuMainActivity.this, R.color.colorStatusBar));
                    }
                } else {
                    if (position == 0) {
                        thirdTabText.setTextSize(largeTextSize);
                        thirdTabText.setTextColor(ContextCompat.getColor(GanuDenuMainActivity.this, R.color.colorStatusBar));
                        firstTabText.setTextSize(smallTextSize);
                        firstTabText.setTextColor(ContextCompat.getColor(GanuDenuMainActivity.this, R.color.colorControl));
                    } else if (position == 1) {
                        // Position 1 is the received page here because the gift tab was removed,
                        // so firstTabText becomes the 16 sp label.
                        thirdTabText.setTextSize(smallTextSize);
                        thirdTabText.setTextColor(ContextCompat.getColor(GanuDenuMainActivity.this, R.color.colorControl));
                        firstTabText.setTextSize(largeTextSize);
                        firstTabText.setTextColor(ContextCompat.getColor(GanuDenuMainActivity.this, R.color.colorStatusBar));
                    }
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }
    @Override
    public String getAuthToken() {
        // Both values are read from AppUtils with this activity as context each time they are
        // requested.
        return AppUtils.getJwtToken(this);
    }
    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    @Override
    public void showDiscountDetail(MerchantDiscountResponse response) {

    }

    @Override
    public void showVoucherRecords(VoucherListResponse response) {

    }

    @Override
    public void showSameUserError() {

    }

    /**
     * Always null, because the activity itself never selects a discount.
     */
    @Override
    public String getMerchantDiscountId() {
        return null;
    }
    @Override
    public void onMsisdnChecked(CustomerInfoResponse response) {

    }
    @Override
    public Context getContext() {
        return this;
    }
    @Override
    public void showSellableDiscountsForMerchant(MerchantListResponse response, String errorMessage) {

    }
    /**
     * Dismisses the loading dialog first, then branches on the status. Only the success branch
     * reveals the tabs, so after an error or a session timeout the screen stays blank behind the
     * dialog or timeout screen. A null nested response, or any other exception, falls into the
     * catch and shows the generic error alert.
     */
    @Override
    public void showSellableDiscounts(MerchantListResponse response) {
        dismissDialog();
        try {
            String responseStatus = response.response.status;
            String responseMessage = response.response.message;
            String responseCode = response.response.responseCode;
            if ("success".equalsIgnoreCase(responseStatus)) {
                this.discountResponse = response;
                setupTabs();
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(R.string.alert), responseMessage);
            }
        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }
    /**
     * If a child started with request code 311 returns ac_close, this activity closes too and
     * passes on the child's load activity and sent-list flag. Any other status keeps it open. The
     * local showSentList shadows the field and leaves it unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 311 && resultCode == RESULT_OK && data != null) {
            Logger.log("I", "onActivityResult +++++++++ " + logTag);
            Logger.log("I", "requestCode :" + requestCode);
            Logger.log("I", "resultCode  :" + resultCode);
            String status = data.getStringExtra("ac_st_name");
            String loadActivity = data.getStringExtra("ac_load_activity");
            boolean showSentList = data.getBooleanExtra("int_show_sent_list", false);
            Logger.log("I", "loadActivity:" + loadActivity);
            Logger.log("I", "statusName  :" + status);
            Logger.log("I", "showSentList:" + showSentList);
            if ("ac_close".equalsIgnoreCase(status)) {
                Intent intent = new Intent();
                intent.putExtra("ac_st_name", "ac_close");
                intent.putExtra("ac_load_activity", loadActivity);
                intent.putExtra("int_show_sent_list", showSentList);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GanuDenuHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindViews();
        // The header and tabs stay hidden until setupTabs runs on a successful response.
        tabLayout.setVisibility(View.INVISIBLE);
        tabContainer.setVisibility(View.INVISIBLE);
        centerButton.setVisibility(View.INVISIBLE);
        rightButton.setVisibility(View.INVISIBLE);
        leftButton.setVisibility(View.INVISIBLE);
        titleText.setText("");
        showReceiveList = getIntent().getBooleanExtra("int_show_receive_list", false);
        showSentList = getIntent().getBooleanExtra("int_show_sent_list", false);
        dataLoader = new MobileNumberPresenter(this, logTag);
        // The fetch starts last so that the views, flags and presenter it relies on are ready
        // before any response is handled.
        dataLoader.fetchDiscountList();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the binding reference so the view tree is not held after destruction.
        binding = null;
    }
    /**
     * Maps pager positions to fragments. The shift mirrors the tab removal in setupTabs, so each
     * tab shows its matching page.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        TabPagerAdapter(androidx.fragment.app.FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            Logger.log("I", "position:" + position);
            // With the feature disabled, position 0 becomes page 1 (sent) and position 1 becomes
            // page 2 (received), so page 0 is never built.
            int page = AppUtils.isGanuDenuEnabled(GanuDenuMainActivity.this) ? position : position + 1;
            if (page == 0) {
                fragment = new GiftCouponFragment();
                Bundle arguments = new Bundle();
                // The gift page receives the full discount list as JSON under
                // int_selable_discount_data and parses it back in its onCreate. The sent and
                // received pages get empty arguments.
                arguments.putString("int_selable_discount_data", new Gson().toJson(discountResponse));
                fragment.setArguments(arguments);
            } else if (page == 1) {
                fragment = new SentCouponFragment();
                Bundle arguments = new Bundle();
                fragment.setArguments(arguments);
            } else {
                fragment = new ReceivedCouponFragment();
                Bundle arguments = new Bundle();
                fragment.setArguments(arguments);
            }
            return fragment;
        }
        @Override
        public int getCount() {
            // Returns three pages, or two when the gift tab is removed from the tab layout.
            return AppUtils.isGanuDenuEnabled(GanuDenuMainActivity.this) ? 3 : 2;
        }
    }
}
