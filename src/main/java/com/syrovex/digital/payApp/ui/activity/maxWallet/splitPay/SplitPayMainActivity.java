/*
 * Hosts the split-pay request list screen: two tabs in a pager that cannot be swiped, a floating
 * button that opens SplitPayStep1Activity, and an intro dialog on the first run. onCreate inflates
 * the binding, sets the shared "split_pay_main_refresh_needed" preference to N, and calls
 * setupViews, which either shows the intro dialog or builds the tabs through setupTabs. When
 * onStatusReceived gets status RECEIVED, VoucherService fetches the request detail, and
 * onSplitPayRequestDetailResponse passes a success to openDetailByStatus, which starts one of
 * three detail screens with request code 311. onActivityResult and onResume reload or rebuild the
 * tabs based on the result extras, the refresh preference and returnedFromStep1.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.splitPay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.SplitBillStep4Binding;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayAckResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayDetailResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayDetailsResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayReceived;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayReceivedResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayRequestDetail;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayTransferResponse;
import com.syrovex.digital.payApp.app.listener.BaseView;
import com.syrovex.digital.payApp.app.listener.TileView;
import com.syrovex.digital.payApp.request.VoucherService;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.maxWallet.splitPay.recipient.SplitPayConfirmActivity;
import com.syrovex.digital.payApp.ui.activity.maxWallet.splitPay.recipient.SplitPayRequestActivity;
import com.syrovex.digital.payApp.ui.activity.maxWallet.splitPay.recipient.SplitPayTxnDetailActivity;
import com.syrovex.digital.payApp.ui.adapter.SwipeDisabledViewPager;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.SettlementStatus;
import com.syrovex.digital.payApp.util.YesNoFlag;

import java.util.Objects;

public class SplitPayMainActivity extends BaseActivity implements BaseView, SensitiveParams, TileView {
    /**
     * Prefix given to VoucherService; it is built from the runtime class name when the activity is
     * created.
     */
    private final String logTag = this.getClass().getSimpleName() + ": ";

    /**
     * Set in onCreate and cleared in onDestroy, so view access through it is valid only between
     * those two calls.
     */
    private SplitBillStep4Binding binding;

    private TabPagerAdapter adapter;
    public SwipeDisabledViewPager viewPager;
    public TabLayout tabLayout;

    /**
     * Hold the instances most recently created by TabPagerAdapter.getItem; receivedFragment stays
     * null while getItem has not run for position 1, which is why onActivityResult also searches
     * the fragment manager.
     */
    private SplitPayReceivedFragment receivedFragment;
    private SplitPayReceiveFragment sentFragment;
    private TextView firstTabText;
    private TextView secondTabText;
    private FloatingActionButton fab;
    private VoucherService voucherService;

    /**
     * Sizes passed to TextView.setTextSize(float), which reads them as scaled pixels.
     */
    float unselectedTextSize = 12;
    float selectedTextSize = 16;
    /**
     * Set when the first-run dialog starts step 1, so onResume builds the tabs once the user comes
     * back; on that path setupTabs has not run yet.
     */
    private boolean returnedFromStep1 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = SplitBillStep4Binding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());

        // Resets the flag on each create so that a Y left over from earlier does not trigger an
        // extra setupTabs in onResume.
        AppUtils.savePrefString(this, "split_pay_main_refresh_needed", YesNoFlag.N.name());
        voucherService = new VoucherService(this, this.logTag);
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.binding = null;
    }

    /**
     * Two fixed pages: position 0 yields a new SplitPayReceiveFragment stored in sentFragment, and
     * any other position yields a new SplitPayReceivedFragment stored in receivedFragment. getItem
     * creates a fresh instance on every call.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        TabPagerAdapter(final FragmentManager fm) {
            super(fm, 1);
            Gson gson = new Gson();
        }

        @Override
        public Fragment getItem(final int position) {
            Fragment fragmentSelected;
            if (position == 0) {
                sentFragment = new SplitPayReceiveFragment();
                fragmentSelected = sentFragment;
            } else {
                receivedFragment = new SplitPayReceivedFragment();
                fragmentSelected = receivedFragment;
            }
            return fragmentSelected;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    private void closeScreen() {
        finish();
    }

    private void setupTabs() {
        // Runs from checkFirstTimeRun and again from onResume, so every call installs a new
        // adapter. The listeners are cleared first so repeated calls do not stack duplicate sync
        // listeners.
        adapter = new TabPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(adapter);
        viewPager.clearOnPageChangeListeners();
        tabLayout.clearOnTabSelectedListeners();
        // These two listeners keep the pager page and the selected tab in step, in both
        // directions.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                int position = tab.getPosition();
                Logger.log("I", "TAB selected: " + position);
                updateTabColors(position);
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {
            }
        });
        // requireNonNull throws NullPointerException at once if tabLayout.getTabAt(0) returns null.
        // Otherwise the screen always opens on tab 0 with its labels styled to match.
        Objects.requireNonNull(tabLayout.getTabAt(0)).select();
        // Called directly because select() on a tab that is already selected reports a reselect,
        // not a selection, so the label styling would not be refreshed through the listener.
        updateTabColors(0);
        dismissDialog();
    }

    /**
     * Returns the status name from the nested status object, or null when the detail or its status
     * is missing. Callers call equalsIgnoreCase on the constant, so a null status falls into their
     * else branch.
     */
    private String extractStatus(final SplitPayRequestDetail data) {
        if (data == null) {
            return null;
        }
        return data.cusSplitPayReqStatus != null ? data.cusSplitPayReqStatus.name : null;
    }

    private void onBackClicked(final View view) {
        closeScreen();
    }

    private void setupViews() {
        this.binding.navHeader.titleText.setText(getString(R.string.split_pay_requests));
        this.binding.navHeader.navMenuRightButton.setVisibility(View.GONE);

        this.binding.navHeader.navBackButton.setOnClickListener(this::onBackClicked);
        viewPager = this.binding.viewPager;
        tabLayout = this.binding.tabLayout;
        firstTabText = this.binding.tvFirstTab;
        secondTabText = this.binding.tvSecondTab;
        fab = this.binding.fabAdd;
        // Must run after the fields above are assigned, because setupTabs uses viewPager,
        // tabLayout and both tab labels.
        checkFirstTimeRun();
        this.binding.fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(SplitPayMainActivity.this, SplitPayStep1Activity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public String getSplitPayRequestId() {
        return null;
    }

    /**
     * Swaps size and color between the two labels. For example, position 1 sets the first label to
     * 12 with colorControl and the second to 16 with colorStatusBar. Any position other than 0 or
     * 1 leaves both labels unchanged.
     */
    private void updateTabColors(int position) {
        if (position == 0) {
            firstTabText.setTextSize(selectedTextSize);
            firstTabText.setTextColor(ContextCompat.getColor(this, R.color.colorStatusBar));
            secondTabText.setTextSize(unselectedTextSize);
            secondTabText.setTextColor(ContextCompat.getColor(this, R.color.colorControl));
        } else if (position == 1) {
            firstTabText.setTextSize(unselectedTextSize);
            firstTabText.setTextColor(ContextCompat.getColor(this, R.color.colorControl));
            secondTabText.setTextSize(selectedTextSize);
            secondTabText.setTextColor(ContextCompat.getColor(this, R.color.colorStatusBar));
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    public void hideFab() {
        fab.hide();
    }

    public void showFab() {
        fab.show();
    }

    @Override
    public void onAcceptSplitPayResponse(final SplitPayDetailResponse ssr) {
    }

    @Override
    public void onMoreSplitPayRequestsLoaded(final SplitPayReceivedResponse nor) {
    }

    @Override
    public void onSplitPayRequestsLoaded(final SplitPayReceivedResponse item) {
    }

    /**
     * Any exception thrown while reading the response, such as a null ssr or a null response, is
     * caught and shown as the generic unknown-error alert.
     */
    @Override
    public void onSplitPayRequestDetailResponse(final SplitPayDetailsResponse ssr) {
        dismissDialog();
        try {
            final BaseResponse resp = ssr.response;
            final String statusCode = resp.status;

            final String message = resp.message;

            final String responseCode = resp.responseCode;

            final ErrorResponse er = resp.errorResponse;
            // "00" means the request succeeded
            if ("00".equalsIgnoreCase(responseCode)) {
                openDetailByStatus(ssr.response);
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                // A login error code opens the session timeout screen instead of showing a
                // message.
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(R.string.alert), message);
            }
        } catch (final Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onDeclineSplitPayResponse(final SplitPayAckResponse response) {
    }

    @Override
    public void onProceedSplitPayResponse(SplitPayTransferResponse response) {

    }

    @Override
    public String getRequestType() {
        return null;
    }

    @Override
    public String getKey() {
        return null;
    }

    /**
     * Only status RECEIVED, in any letter case, triggers a fetch, and the item must then be a
     * SplitPayReceived or the cast throws ClassCastException. The id is sent in its String form,
     * for example 42 becomes "42", and the reply arrives through onSplitPayRequestDetailResponse.
     */
    public void onStatusReceived(Object item, String status) {

        if (item != null) {
            if ("RECEIVED".equalsIgnoreCase(status)) {
                SplitPayReceived ssr = (SplitPayReceived) item;
                voucherService.fetchSplitPayRequestDetail("" + ssr.customerSplitPayRequestId);
            }
        }
    }

    // Opens the screen matching the request status: pending, accepted, or any other
    private void openDetailByStatus(final SplitPayDetailsResponse.SplitPayDetailsResponseData data) {
        // Does nothing when the response has no detail DTO. The whole data object, not just the
        // DTO, is serialized into "inten_split_pay_detail_obj", and only the pending screen also
        // gets "inten_split_pay_is_from_list" set to "Y". All three screens use request code 311,
        // so onActivityResult handles their results the same way.
        if (data.customerSplitPayRequestDetailDto != null) {
            final Gson gson = new Gson();
            final String json = gson.toJson(data);
            if (SettlementStatus.PENDING.name()
                    .equalsIgnoreCase(extractStatus(data.customerSplitPayRequestDetailDto))) {
                Intent ssrActivity = new Intent(this, SplitPayRequestActivity.class);
                ssrActivity.putExtra("inten_split_pay_detail_obj", json);
                ssrActivity.putExtra("inten_split_pay_is_from_list", "Y");
                startActivityForResult(ssrActivity, 311);
            } else if (SettlementStatus.ACCEPTED.name()
                    .equalsIgnoreCase(extractStatus(data.customerSplitPayRequestDetailDto))) {
                Intent ssrActivity = new Intent(this, SplitPayConfirmActivity.class);
                ssrActivity.putExtra("inten_split_pay_detail_obj", json);
                startActivityForResult(ssrActivity, 311);
            } else {
                Intent ssrActivity = new Intent(this, SplitPayTxnDetailActivity.class);
                ssrActivity.putExtra("inten_split_pay_detail_obj", json);
                startActivityForResult(ssrActivity, 311);
            }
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

    public void checkFirstTimeRun() {
        // On the first run the intro dialog is shown instead of the tabs
        String isFirstTimeRun = AppUtils.getStringPref(this, "split_pay_first_time_run");
        if (isFirstTimeRun == null || (isFirstTimeRun.length() <= 0)) {
            Logger.log("I", "SplitPay first time run ");
            AppUtils.savePrefString(this, "split_pay_first_time_run", "false");
            showFirstRunChoice();
        } else {
            Logger.log("I", "SplitPay  Not first time run");
            setupTabs();
        }
    }

    /**
     * Dialog value 0 opens step 1 and sets returnedFromStep1 so that onResume builds the tabs.
     * Value 1 closes this screen. Any other value changes nothing, and the tabs stay unbuilt.
     */
    private void showFirstRunChoice() {
        DialogFactory.showSplitBillStep1Dialog(this,
                new IntBooleanListener() {
                    @Override
                    public void onValueChanged(final int value, final boolean flag) {
                        if (value == 0) {
                            Intent ssrActivity = new Intent(SplitPayMainActivity.this, SplitPayStep1Activity.class);
                            startActivity(ssrActivity);
                            returnedFromStep1 = true;
                        }
                        if (1 == value) {
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("I", "onActivityResult +++++++++ " + this.logTag);
        Logger.log("I", "requestCode :" + requestCode);
        Logger.log("I", "resultCode  :" + resultCode);

        // Only request 311 with RESULT_OK and a non-null Intent is handled; the extra
        // "ac_load_activity" chooses the action.
        if (requestCode == 311) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    final String friendlyName = data.getStringExtra("ac_st_name");
                    final String loadActivity = data.getStringExtra("ac_load_activity");
                    Logger.log("I", "loadActivity  :" + loadActivity);
                    if ("ac_hold_rm_send_list_reload_activity".equalsIgnoreCase(loadActivity)) {
                    } else if ("ac_hold_rm_receive_list_reload_activity".equalsIgnoreCase(loadActivity)) {
                        // Searches the attached fragments when getItem has not set the field; if
                        // more than one matches, the last one wins.
                        if (receivedFragment == null) {
                            for (Fragment f : getSupportFragmentManager().getFragments()) {
                                if (f instanceof SplitPayReceivedFragment) {
                                    receivedFragment = (SplitPayReceivedFragment) f;
                                }
                            }
                        }
                        if (receivedFragment != null) {
                            receivedFragment.reloadHistory();
                        }
                    } else if ("ac_hold_rm_send_receive_list_activity".equalsIgnoreCase(loadActivity)) {
                        Logger.log("I", "Wait..");
                    } else {
                        // Any other value, including a null one, is passed to this screen's caller
                        // with the same two extras, and this screen closes, so the result moves
                        // one level up.
                        final Intent ssrActivity = new Intent();
                        ssrActivity.putExtra("ac_st_name", friendlyName);
                        ssrActivity.putExtra("ac_load_activity", loadActivity);
                        setResult(Activity.RESULT_OK, ssrActivity);
                        finish();
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A Y flag, which SplitPayRequestDetailActivity writes after a cancel, rebuilds the tabs
        // so the lists reload. The flag is then set back to N so the rebuild happens only once.
        if (!TextUtils.isEmpty(AppUtils.getStringPref(this, "split_pay_main_refresh_needed"))) {
            String refreshNeeded = AppUtils.getStringPref(this, "split_pay_main_refresh_needed");
            if (YesNoFlag.Y.name().equalsIgnoreCase(refreshNeeded)) {
                setupTabs();
                AppUtils.savePrefString(this, "split_pay_main_refresh_needed", YesNoFlag.N.name());
            }
        }

        if (returnedFromStep1) {
            setupTabs();
            returnedFromStep1 = false; // reset the flag
        }
    }
}
