/*
 * Lists the user's claimed coupons with paged loading and an empty state. onCreate asks
 * ClaimedCouponService for the first page, and onClaimedCouponsLoaded refills the shared coupons
 * list and shows either the list or the empty layout. When onCancelled runs, it appends a null
 * footer and requests another page, which onMoreClaimedCouponsLoaded then appends or drops. The
 * coupons list and lastRequestedSize are the state these paths share, and the same list object is
 * what the adapter displays. Picking a coupon opens the details screen, and that screen's result
 * can trigger a full reload.
 */
package com.syrovex.digital.payApp.ui.activity.dealsCoupons;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.MyCouponsBinding;
import com.syrovex.digital.payApp.binding.NavHeaderBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.coupon.Coupon;
import com.syrovex.digital.payApp.api.coupon.CouponListResponse;
import com.syrovex.digital.payApp.app.listener.ProgressView;
import com.syrovex.digital.payApp.request.ClaimedCouponService;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.adapter.DealListAdapter;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.ArrayList;

public class ClaimedCouponsActivity extends BaseActivity implements SensitiveParams, ProgressView, ViewEventListener {

    private MyCouponsBinding binding;
    private TextView titleView;
    private ImageButton closeButton;
    private ConstraintLayout emptyLayout;
    private ConstraintLayout contentLayout;
    /**
     * Prefix for log lines, built from the runtime class name plus ": ".
     */
    private final String logTag = getClass().getSimpleName() + ": ";
    private RecyclerView couponsRecyclerView;
    private TextView noDealsTitleView;
    private TextView noDealsMessageView;
    private ClaimedCouponService pageLoader;
    private Gson gson = new Gson();
    private ArrayList<Coupon> coupons;
    private DealListAdapter couponsAdapter;
    /**
     * Coupon count recorded when the last more-page request was sent; onCancelled will not send a
     * request while the list size still equals it, and 0 lets the next request through.
     */
    private int lastRequestedSize = 0;

    /**
     * Assumes the last entry is the null loading footer; after removal the new size equals the
     * footer's old index, so that is the position passed to notifyItemRemoved.
     */
    private void removeLoadingItem() {
        if (coupons.size() > 0) {
            coupons.remove(coupons.size() - 1);
        }
        couponsAdapter.notifyItemRemoved(coupons.size());
        couponsAdapter.notifyDataSetChanged();
        couponsAdapter.resetLoadingMore();
    }

    /**
     * Back and close both end here, returning RESULT_OK with extras that name the close action and
     * the screen to load, and setting the "all_deal_closed" preference to "true" first.
     */
    private void closeWithResult() {
        Intent intent = new Intent();
        intent.putExtra("ac_st_name", "ac_close");
        intent.putExtra("ac_load_activity", "ac_hold_home_wallet_reload_activity");
        setResult(RESULT_OK, intent);
        AppUtils.savePrefString(this, "all_deal_closed", "true");
        finish();
    }

    private void bindClickListeners() {
        binding.navHeader.navBackCloseButton.setOnClickListener(this::onCloseClicked);
        binding.navHeader.navBackButton.setOnClickListener(this::onBackClicked);
    }

    private void onCloseClicked(View view) {
        closeWithResult();
    }

    private void onBackClicked(View view) {
        closeWithResult();

    }

    /**
     * Each successful first-page load builds a new adapter over the same coupons list and
     * reattaches the load-more listener to the RecyclerView.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.setStackFromEnd(false);
        couponsRecyclerView.setLayoutManager(layoutManager);
        couponsAdapter = new DealListAdapter(this, this, true, this);
        couponsAdapter.setLayoutManager(layoutManager);
        couponsAdapter.attachLoadMoreListener(couponsRecyclerView);
        couponsRecyclerView.scrollToPosition(0);
        couponsRecyclerView.setVerticalScrollBarEnabled(false);
        couponsRecyclerView.setHorizontalScrollBarEnabled(false);
        couponsRecyclerView.setAdapter(couponsAdapter);
        couponsAdapter.setItems(coupons);
        couponsAdapter.notifyDataSetChanged();
    }

    /**
     * Clears and refills the existing list rather than replacing it, so the adapter and
     * getLoadMoreOffset keep reading the same object. A null or empty result shows the empty state with
     * the claimed-coupons message.
     */
    private void handleCouponsSuccess(CouponListResponse response) {
        ArrayList<Coupon> coupons = response.response.couponList;
        if (coupons != null && coupons.size() > 0) {
            this.coupons.removeAll(this.coupons);
            this.coupons.addAll(response.response.couponList);
            setupRecyclerView();
            showCouponsList();
        } else {
            Logger.log("I", "COUPONS_RESPONCE size 0 or null");
            this.coupons.removeAll(this.coupons);
            noDealsTitleView.setText(getResources().getString(R.string.deals_no_deals_title));
            noDealsMessageView.setText(getResources().getString(R.string.deals_no_coupons_message_claimed));
            showEmptyState();
        }
    }

    private void bindViews() {
        NavHeaderBinding navHeaderBinding = binding.navHeader;
        titleView = navHeaderBinding.titleText;
        closeButton = navHeaderBinding.navCloseButton;
        emptyLayout = binding.conLayDealsEmpty;
        contentLayout = binding.clAvailableClaimedCoupons;
        couponsRecyclerView = binding.rvAllDeals;
        noDealsTitleView = binding.tvDealsEmptyTitle;
        noDealsMessageView = binding.tvDealsEmptyTxt;
        bindClickListeners();
        titleView.setText(getResources().getString(R.string.coupons_claimed_coupons_title));
        closeButton.setVisibility(View.INVISIBLE);
    }

    /**
     * The no-argument Handler posts to the current thread's looper, so the visibility swap happens
     * 10 ms later. The list and empty layouts are always set to opposite states.
     */
    private void showCouponsList() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                contentLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            }
        }, 10);
    }

    private void showEmptyState() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                emptyLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
            }
        }, 10);
    }

    /**
     * remove(null) drops only the first null, which is the footer added by onCancelled. An empty
     * or null page keeps lastRequestedSize, so with 20 coupons and lastRequestedSize 20,
     * onCancelled sends no further request.
     */
    private void appendCoupons(ArrayList<Coupon> coupons) {
        if (coupons != null && coupons.size() > 0) {
            this.coupons.remove(null);
            this.coupons.addAll(coupons);
            couponsAdapter.setItems(this.coupons);
            couponsAdapter.notifyDataSetChanged();
            couponsAdapter.resetLoadingMore();
        } else {
            removeLoadingItem();
        }
    }

    /**
     * Receives load-more pages; a null response drops the loading footer. Code "00" appends the page. A
     * login error code opens the session timeout screen. Any other code or exception drops the footer instead
     * and clears lastRequestedSize, so the next scroll asks for the same page again.
     */
    @Override
    public void onMoreClaimedCouponsLoaded(CouponListResponse response) {
        if (response != null) {
            dismissDialog();
            try {
                String status = response.response.status;
                String message = response.response.message;
                String responseCode = response.response.responseCode;
                ErrorResponse errorResponse = response.response.errorResponse;
                if ("00".equalsIgnoreCase(responseCode)) {
                    appendCoupons(response.response.couponList);
                } else if (AppUtils.isLoginErrorCode(responseCode)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else {
                    lastRequestedSize = 0;
                    removeLoadingItem();
                }
            } catch (Exception ex) {
                Logger.log("I", "Error " + ex);
                lastRequestedSize = 0;
                removeLoadingItem();
            }
        } else {
            lastRequestedSize = 0;
            removeLoadingItem();
        }
    }

    /**
     * Supplies the JWT for service requests as part of the SensitiveParams contract.
     */
    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    /**
     * Status "success" decides this first-page path, while the more-page path checks responseCode
     * "00". A null result only dismisses the progress dialog. An exception, such as a null
     * response body, shows the generic unknown-error alert.
     */
    @Override
    public void onClaimedCouponsLoaded(CouponListResponse result) {
        dismissDialog();
        if (result != null) {
            try {
                String status = result.response.status;
                String message = result.response.message;
                String responseCode = result.response.responseCode;
                if ("success".equalsIgnoreCase(status)) {
                    handleCouponsSuccess(result);
                } else if (AppUtils.isLoginErrorCode(responseCode)) {
                    AppUtils.openSessionTimeOutScreen(ClaimedCouponsActivity.this, null);
                } else {
                    // The server's own message is shown as the alert text.
                    showDialog(getString(R.string.alert), message);
                }
            } catch (Exception ex) {
                showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
                ex.printStackTrace();
            }
        }
    }

    /**
     * The coupon goes to the details screen as a Gson JSON string under "selected_claimed_coupon".
     */
    @Override
    public void openClaimedCouponDetails(Coupon coupon) {
        String couponModel = gson.toJson(coupon);
        Intent intent = new Intent(this, ClaimedCouponDetailsActivity.class);
        intent.putExtra("selected_claimed_coupon", couponModel);
        startActivityForResult(intent, 311);
    }

    /**
     * This callback and the three after it do nothing in this activity.
     */
    @Override
    public void onSelected(Object o) {

    }

    @Override
    public void onRemoved(Object o) {

    }

    @Override
    public void onUpdated(Object o, String toActiveString) {

    }

    @Override
    public void onTouchAction(View view, MotionEvent motionEvent, String toActiveString) {

    }

    /**
     * Returns size minus one, so 20 coupons plus the null footer give 20, the number of real
     * coupons loaded.
     */
    @Override
    public int getLoadMoreOffset() {
        return coupons.size() - 1;
    }

    /**
     * The threshold of 19 items is logged as the page size. Example: with 20 coupons and
     * lastRequestedSize 0, a null is added (size 21), the adapter is told about position 20, a
     * page is requested, and lastRequestedSize becomes 20. With 18 coupons nothing is requested.
     */
    @Override
    public void onCancelled() {
        Logger.log("I", logTag + " onLoadMore current couponsList size " + coupons.size() + " page size " + 19);
        if ((coupons != null) && (coupons.size() >= 19)) {
            Logger.log("I", logTag + " onLoadMore calling for more");
            if ((lastRequestedSize != coupons.size()) && (coupons.size() >= 19)) {
                // a null entry serves as the loading footer until the next page arrives
                coupons.add(null);
                couponsAdapter.notifyItemInserted(coupons.size() - 1);
                pageLoader.loadMoreClaimedCoupons();
                lastRequestedSize = coupons.size() - 1;
            }
        } else {
            Logger.log("I", logTag + " onLoadMore not calling for more");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("I", "onActivityResult +++++++++ " + logTag);
        Logger.log("I", "requestCode :" + requestCode);
        Logger.log("I", "resultCode  :" + resultCode);
        // 311 matches the request code used in openClaimedCouponDetails. The list is reloaded only when the
        // details screen names this activity in "ac_load_activity".
        if (requestCode == 311 && resultCode == RESULT_OK && data != null) {
            String statusName = data.getStringExtra("ac_st_name");
            String loadActivity = data.getStringExtra("ac_load_activity");
            Logger.log("I", "loadActivity:" + loadActivity);
            Logger.log("I", "statusName  :" + statusName);
            if ("ac_claimed_coupons_activity".equalsIgnoreCase(loadActivity)) {
                // The reload is requested before the list is replaced, and handleCouponsSuccess
                // later refills whichever list the field then holds.
                pageLoader.getClaimedCoupons();
                coupons = new ArrayList<>();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view binding must be inflated and set as content before bindViews reads its child
        // views.
        binding = MyCouponsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pageLoader = new ClaimedCouponService(this, logTag);

        // The first page is requested before the list exists; handleCouponsSuccess and the paging
        // callbacks all assume coupons is non-null.
        pageLoader.getClaimedCoupons();
        coupons = new ArrayList<>();

        // Sets "coupon_trans_available" to "false" each time this screen is created.
        AppUtils.savePrefString(this, "coupon_trans_available", "false");
        bindViews();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
