/*
 * Hosts a two-page ViewPager kept in step with a TabLayout, styles the tab labels to mark the
 * selected one, and turns a row tap from a list fragment into a detail request. onDisputeSelected
 * stores the tapped dispute's id, which getEmptyMessageId returns, and calls loadDisputeFeedbacks.
 * The reply reaches onDisputeDetail, which opens DisputeDetailActivity with the payload as JSON
 * under request code 311. When that screen returns RESULT_OK with status "ac_close", the status is
 * passed on to this activity's caller and this activity finishes.
 */
package com.syrovex.digital.payApp.ui.activity.dispute;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.dispute.DisputeCategoryListEnvelope;
import com.syrovex.digital.payApp.api.dispute.DisputeDetailEnvelope;
import com.syrovex.digital.payApp.api.dispute.CreateDisputeResponseEnvelope;
import com.syrovex.digital.payApp.api.dispute.DisputeListResponseEnvelope;
import com.syrovex.digital.payApp.api.dispute.DisputeSummary;
import com.syrovex.digital.payApp.api.dispute.EmptyResponseEnvelope;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.binding.DisputeStep1Binding;
import com.syrovex.digital.payApp.request.PaymentRequest;
import com.syrovex.digital.payApp.app.listener.DisputeListener;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;

/**
 * Hosts the two dispute tabs and opens the detail screen. It handles the detail lookup itself
 * through onDisputeDetail; the list callbacks here are left empty.
 */
public class MyDisputesActivity extends BaseActivity implements SensitiveParams, DisputeListener {

    /**
     * Set in onCreate and cleared in onDestroy; views must not be touched through it after
     * destruction.
     */
    DisputeStep1Binding binding;

    private final String logTag = getClass().getSimpleName() + ": ";

    private DisputePagerAdapter pagerAdapter;

    /**
     * Despite the names, in_active_tab_size (12) styles the unselected label and
     * in_active_text_size (16) the selected one.
     */
    float in_active_tab_size = 12;
    float in_active_text_size = 16;
    private PaymentRequest presenter;
    /**
     * Stays -1 until a row is tapped.
     */
    private int selectedDisputeId = -1;


    private void closeScreen(View v) {
        finish();
    }

    private void initViews() {
        /* Navigation Bar */
        binding.navHeader.navMenuRightButton.setVisibility(View.GONE);
        binding.navHeader.navBackButton.setOnClickListener(v -> closeScreen(v));
        binding.navHeader.titleText.setText(getString(R.string.my_disputes));


        // Built before setupTabs, which hands it to the ViewPager.
        pagerAdapter = new DisputePagerAdapter(getSupportFragmentManager());

        // Initial styling matches tab 0 being selected.
        binding.tabLabel0.setTextSize(in_active_text_size);
        binding.tabLabel0.setTextColor(ContextCompat.getColor(this, R.color.colorStatusBar));

        binding.tabLabel1.setTextSize(in_active_tab_size);
        binding.tabLabel1.setTextColor(ContextCompat.getColor(this, R.color.colorControl));
        setupTabs();
    }

    private void setupTabs() {
        binding.viewPager.setAdapter(pagerAdapter);
        // ViewPager raises limits below 1 to 1, so the neighbouring page is still kept.
        binding.viewPager.setOffscreenPageLimit(0);
        // The two listeners keep pager and tabs in step in both directions.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));
        // Tab 0 is selected before the styling listener below is added, so that listener does not
        // run for it; initViews styles the labels instead.
        binding.tabLayout.getTabAt(0).select();

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabIndex = tab.getPosition();
                updateTabStyles(tabIndex);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Positions other than 0 and 1 leave the labels unchanged.
     */
    private void updateTabStyles(int position) {
        if (position == 0) {
            binding.tabLabel0.setTextSize(in_active_text_size);
            binding.tabLabel0.setTextColor(ContextCompat.getColor(this, R.color.colorStatusBar));

            binding.tabLabel1.setTextSize(in_active_tab_size);
            binding.tabLabel1.setTextColor(ContextCompat.getColor(this, R.color.colorControl));
        } else if (position == 1) {
            binding.tabLabel0.setTextSize(in_active_tab_size);
            binding.tabLabel0.setTextColor(ContextCompat.getColor(this, R.color.colorControl));

            binding.tabLabel1.setTextSize(in_active_text_size);
            binding.tabLabel1.setTextColor(ContextCompat.getColor(this, R.color.colorStatusBar));
        }
    }

    /**
     * The detail is passed as a Gson JSON string; request code 311 is matched in onActivityResult.
     */
    private void openDisputeDetail(DisputeDetailEnvelope.DisputeDetailResponse details) {
        Intent intent = new Intent(this, DisputeDetailActivity.class);
        intent.putExtra("inten_dispute_detail_obj", new Gson().toJson(details));
        startActivityForResult(intent, 311);
    }

    @Override
    public int getEmptyMessageId() {
        return selectedDisputeId;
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
     * A null body is ignored; a non-null body must be a DisputeSummary or the cast throws. The
     * request always passes "0" and "20".
     */
    public void onDisputeSelected(Object body, String tag) {
        if (body != null) {
            selectedDisputeId = ((DisputeSummary) body).disputeRequestId;
            presenter.loadDisputeFeedbacks("0", "20");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled results and results without data are ignored.
        if (requestCode == 311 && resultCode == Activity.RESULT_OK && data != null) {

            String status = data.getStringExtra("ac_st_name");
            String loadActivity = data.getStringExtra("ac_load_activity");

            Logger.log("I", "onActivityResult +++++++++ " + this.logTag);
            Logger.log("I", "requestCode :" + requestCode);
            Logger.log("I", "resultCode  :" + resultCode);
            Logger.log("I", "status  :" + status);
            Logger.log("I", "loadActivity  :" + loadActivity);

            // Only "ac_close" forwards the same status and loadActivity to this activity's caller
            // and finishes; other statuses keep this screen open.
            if ("ac_close".equalsIgnoreCase(status)) {
                Intent paymentIntent = new Intent();
                paymentIntent.putExtra("ac_st_name", "ac_close");
                paymentIntent.putExtra("ac_load_activity", loadActivity);
                setResult(Activity.RESULT_OK, paymentIntent);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DisputeStep1Binding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        // Initialize the presenter
        presenter = new PaymentRequest(this, this.logTag);

        // Initialize Views
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    /**
     * Same code handling as the list fragments: "00" opens the detail, login error codes open the
     * session timeout screen, other codes show the message, and exceptions show a generic alert.
     */
    @Override
    public void onDisputeDetail(DisputeDetailEnvelope events) {
        // Hide Progress Dialog
        dismissDialog();
        try {
            String message = events.response.message;
            String responseCode = events.response.responseCode;

            if ("00".equalsIgnoreCase(responseCode)) {
                openDisputeDetail(events.response);
            } else {
                boolean isLoginErrorCode = AppUtils.isLoginErrorCode(responseCode);
                if (isLoginErrorCode) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else {
                    showDialog(getString(R.string.alert), message);
                }
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public String getDisputeRequestStatus() {
        return null;
    }

    @Override
    public String getTransactionId() {
        return null;
    }

    @Override
    public String getFilterName() {
        return null;
    }

    @Override
    public String getDisputeCategoryId() {
        return null;
    }

    @Override
    public void onHistoryFetched(DisputeListResponseEnvelope response) {

    }

    @Override
    public void onMoreHistoryFetched(DisputeListResponseEnvelope response) {

    }

    @Override
    public void onDisputeCreated(CreateDisputeResponseEnvelope body) {

    }

    @Override
    public void onDisputeCategories(DisputeCategoryListEnvelope body) {

    }

    @Override
    public void onDisputeReplied(EmptyResponseEnvelope body) {

    }


    /**
     * BEHAVIOR_SET_USER_VISIBLE_HINT makes the adapter call setUserVisibleHint on its pages, which
     * DisputeClosedFragment uses to start loading.
     */
    public class DisputePagerAdapter extends FragmentPagerAdapter {
        DisputePagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        }

        @Override
        public Fragment getItem(int position) {
            Logger.log("I", "position:" + position);
            // Position 0 is the in-progress list and 1 the closed list; any other position also
            // yields a closed list.
            switch (position) {
                case 0:
                    return new DisputeInProgressFragment();

                case 1:
                    return new DisputeClosedFragment();

            }
            return new DisputeClosedFragment();
        }

        @Override
        public int getCount() {
            // Must match the two cases in getItem.
            return 2;
        }
    }
}
