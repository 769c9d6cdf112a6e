/*
 * Shows the user's earned loyalty points as a paged list and passes each successful response's
 * totals to the host LoyaltyMainActivity. onCreateView binds the views and builds the list but
 * sends no request. reloadEarnedList starts a fresh first-page fetch, and it runs in three cases:
 * when the tab becomes visible, when a tab-change broadcast carries "1", or on resume after a
 * preference flag is set to Y. Scrolling calls onLoadMore, which advances the static page window
 * and asks for the next page. The window is exposed through getPageStart and getPageEnd, and
 * answers arrive in onLoyaltyHistoryResponse. That method either merges the page into the list or
 * rewinds the window after a failure.
 */
package com.syrovex.digital.payApp.ui.activity.loyalty;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.dto.points.PointTransaction;
import com.syrovex.digital.payApp.dto.points.PointsResponse;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.ShareView;
import com.syrovex.digital.payApp.request.LoyaltyHistoryService;
import com.syrovex.digital.payApp.ui.activity.BaseFragment;
import com.syrovex.digital.payApp.ui.adapter.LoyaltyPointsAdapter;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.PointsFilter;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.YesNoFlag;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's load-more callback, so the adapter decides when a further page is
 * wanted.
 */
public class EarnedFragment extends BaseFragment
        implements SensitiveParams, ShareView, LoyaltyPointsAdapter.OnLoadMoreListener {

    /**
     * These fields are static, so every instance shares one paging window. getPageStart and
     * getPageEnd hand it out as strings.
     */
    private static int pageStart = 0;
    /**
     * Starts at 20 and grows by 20 per page. resetPaging and rewindPagingWindow move it back.
     */
    private static int pageEnd = 20;


    /**
     * Set by setUserVisibleHint. onResume checks the edited flag only while this is true.
     */
    private boolean isVisibleToUser = false;

    /**
     * Kept by onAttach only when it is an Activity. getAuthToken and getAppDeviceId read from it,
     * so they see null before that.
     */
    private Context context;
    private LoyaltyHistoryService logger;
    private TextView emptyMessage;
    private ImageView emptyImage;

    private RecyclerView merchantList;
    private LinearLayout contentLayout, emptyLayout;
    private LoyaltyPointsAdapter merchantAdapter;
    /**
     * Backing list for the adapter. A trailing null marks the loading row that onLoadMore adds and
     * that handleLoadedPage or stopLoadingMore removes.
     */
    private List<PointTransaction> items;
    /**
     * Size of the most recent page, not of the whole history. It becomes 0 after an empty or
     * missing page, which stops onLoadMore from requesting more.
     */
    private int totalCount = 0;


    /**
     * Creates a new empty list, shows the content area and sets the window to 0–20 before building
     * the adapter with that list. No request is sent here.
     */
    private void resetAndLoad() {
        this.items = new ArrayList<>();
        this.contentLayout.setVisibility(View.VISIBLE);
        this.emptyLayout.setVisibility(View.GONE);

        resetPaging();
        setupRecyclerView();

        Logger.log("I", "Loyalty Earned TAB Other Initial");
    }

    /**
     * Empties the list in place, restores the first window and scrolls to the top, then asks for
     * the earned history after 100 ms. Because the window is reset first, the request sees
     * pageStart 0 and handleLoadedPage treats the answer as a first page.
     */
    private void reloadEarnedList() {
        this.items.clear();
        this.merchantAdapter.notifyDataSetChanged();
        resetPaging();
        merchantList.scrollToPosition(0);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                logger.getLoyaltyHistory(PointsFilter.earned.name());
            }
        }, 100);
    }

    /**
     * Casts the host to LoyaltyMainActivity, so hosting this fragment in any other activity throws
     * ClassCastException.
     */
    private void pushToActivity(PointsResponse.PointsResponseData data) {
       ((LoyaltyMainActivity) this.getActivity()).showLoyaltyInfo(data);
    }


    /**
     * When items ends with the null progress placeholder, that entry is removed. A first-page
     * response replaces whatever the list holds.
     */
    private void handleLoadedPage(PointsResponse.PointsResponseData data) {
        if (data != null
                && data.pointTransactionList != null
                && data.pointTransactionList.size() > 0) {
            ArrayList<PointTransaction> list1 = data.pointTransactionList;

            // Holds this page's size, e.g. 20 for a full page, which lets the next onLoadMore
            // advance.
            this.totalCount = list1.size();
            if (items.size() > 0 && items.get(items.size() - 1) == null) {
                // Removing the progress bar null reference
                items.remove(items.size() - 1);
                // After the removal, the removed row's index equals the new size.
                merchantAdapter.notifyItemRemoved(items.size());
            }
            // pageStart 0 means this answers reloadEarnedList, so earlier rows are dropped instead
            // of appended to.
            if (this.pageStart == 0) {
                this.items.clear();
            }
            this.items.addAll(list1);
            this.merchantAdapter.notifyDataSetChanged();
            this.merchantAdapter.resetLoading();
        } else {

            // A later onLoadMore will then remove its placeholder instead of requesting.
            this.totalCount = 0;
            stopLoadingMore();
        }

        // Chooses between list and empty view by what the list holds after this response, so an
        // empty later page keeps the earlier rows visible.
        if (this.items.size() > 0) {
            this.contentLayout.setVisibility(View.VISIBLE);
            this.emptyLayout.setVisibility(View.GONE);
        } else {
            this.contentLayout.setVisibility(View.GONE);
            this.emptyLayout.setVisibility(View.VISIBLE);

            showEmptyMessage();
        }
    }

    /**
     * Moves the window forward by 20. Trace: 0–20 becomes 21–40, then 41–60. The +1 applies only
     * when the new start is above zero.
     */
    private void updatePagingWindow() {
        Logger.log("I", "UPDATE_PAGING");
        this.pageStart = this.pageEnd;
        this.pageEnd = this.pageEnd + 20;
        if (this.pageStart > 0) {
            this.pageStart = this.pageStart + 1;
        }
        Logger.log("I", "PAGE_START: " + this.pageStart);
        Logger.log("I", "PAGE_END: " + this.pageEnd);
    }

    /**
     * Moves a window advanced for a page that failed back to where it was, so the next scroll asks
     * for that page again.
     */
    private void rewindPagingWindow() {
        // Only an advanced window is moved back, so a failed first page leaves 0–20. Trace: 41–60
        // becomes 21–40, and 21–40 becomes 0–20 because 20 is not above 20.
        if (this.pageStart > 0) {
            this.pageEnd = this.pageEnd - 20;
            this.pageStart = (this.pageEnd > 20) ? (this.pageEnd - 19) : 0;
        }
    }

    /**
     * Ends a load-more attempt by dropping the last row of a non-empty list, which is expected to
     * be the null placeholder. It then redraws the list and resets the adapter's loading state.
     */
    private void stopLoadingMore() {

        if (this.items.size() > 0) {
            // Removing the progress bar null reference
            items.remove(items.size() - 1);
        }
        merchantAdapter.notifyItemRemoved(items.size());
        merchantAdapter.notifyDataSetChanged();
        merchantAdapter.resetLoading();
        Logger.log("I", "STOPPED_LOADING_MORE");
    }

    /**
     * Since the fields are static, this also resets the window any other instance sees.
     */
    private void resetPaging() {
        Logger.log("I", "RESET PAGING");
        this.pageStart = 0;
        this.pageEnd = 20;
        Logger.log("I", "PAGE_START: " + this.pageStart);
        Logger.log("I", "PAGE_END: " + this.pageEnd);
    }

    /**
     * Must run after items is assigned, because the adapter is built with that list. The adapter
     * also gets the layout manager and the scroll listener, and it reports back through
     * onLoadMore.
     */
    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        merchantList.setLayoutManager(linearLayoutManager);
        merchantList.setItemAnimator(new DefaultItemAnimator());

        merchantAdapter = new LoyaltyPointsAdapter(getActivity(), items);
        merchantAdapter.setLayoutManager(linearLayoutManager);
        merchantAdapter.addScrollListener(merchantList);
        merchantAdapter.setLoadMoreListener(this);
        merchantList.setAdapter(merchantAdapter);
    }

    private void showEmptyMessage() {
        this.emptyMessage.setText(getResources().getString(R.string.loyalty_earned_point_list_show_here));
        this.emptyImage.setVisibility(View.VISIBLE);
        this.emptyMessage.setVisibility(View.VISIBLE);
    }


    /**
     * Registered in onResume and removed in onPause, so broadcasts are handled only while resumed.
     * Only the extra value "1" triggers a reload; a missing extra is ignored.
     */
    private BroadcastReceiver tabChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String val = intent.getStringExtra("directpay_tab_change_value");
            if (val != null && "1".equals(val)) {
                Logger.log("I", "DirectPay TAB Other Secondary");
                reloadEarnedList();
            }
        }
    };

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this.context);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this.context);
    }

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);

        // Any non-Activity context is not kept, which leaves context null.
        if (ctx instanceof Activity) {
            this.context = ctx;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_loyalty_new_near_you, container, false);
        // This fragment acts as both the parameter source and the result sink, so responses come
        // back through onLoyaltyHistoryResponse.
        this.logger = new LoyaltyHistoryService(this, "EarnedFragment : ");

        this.merchantList = rootView.findViewById(R.id.rv_merchants);
        this.contentLayout = rootView.findViewById(R.id.lin_lay_loyalty);
        this.emptyLayout = rootView.findViewById(R.id.ll_no_data);
        this.emptyImage = rootView.findViewById(R.id.img_view_earned_point_empty);
        this.emptyMessage = rootView.findViewById(R.id.nodata_message_line3);
        // Runs after the views are found, since it sets both layouts' visibility and attaches the
        // adapter to merchantList.
        this.resetAndLoad();

        return rootView;
    }

    @Override
    public String getPageStart() {
        // E.g. "21" while the second page is requested.
        return String.valueOf(this.pageStart);
    }

    @Override
    public String getPageEnd() {
        return String.valueOf(this.pageEnd);
    }

    @Override
    public void onLoadMore() {
        dismissDialog();
        Logger.log("I", "LOADING_MORE");
        Logger.log("I", "LIST_SIZE: " + totalCount);

        // With no rows there is nothing to extend, so no placeholder is added and no request is
        // made.
        if (items.size() > 0) {
            this.items.add(null);
            this.merchantAdapter.notifyItemInserted(items.size() - 1);

            // The window is advanced before the request so getPageStart and getPageEnd already
            // report the new page. If the request fails, rewindPagingWindow undoes this.
            if (this.totalCount > 0) {
                this.updatePagingWindow();
            }
            if (this.totalCount > 0) {
                logger.getLoyaltyHistoryPage(PointsFilter.earned.name());
            } else {

                // The previous page came back empty, so the placeholder is taken out at once.
                items.remove(items.size() - 1);
                merchantAdapter.notifyItemRemoved(items.size());
            }
        }
    }

    /**
     * Called by the pager adapter as this tab becomes current or leaves. Showing reloads after 200
     * ms, and with reloadEarnedList's own 100 ms the request goes out about 300 ms later. Hiding
     * restores the content layout after 50 ms.
     */
    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        if (isVisible) {
            this.isVisibleToUser = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    reloadEarnedList();
                }
            }, 200);
        } else {
            this.isVisibleToUser = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    contentLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                }
            }, 50);
            dismissDialog();
        }
    }

    /**
     * Handles both first-page and later-page answers; a null result is ignored. Success fills the
     * list, then updates the activity banner. A login error code first opens the session timeout
     * screen. Every failure rewinds the window and ends the loading row, including an exception
     * thrown while reading the response or filling the list.
     */
    @Override
    public void onLoyaltyHistoryResponse(PointsResponse result) {
        dismissDialog();
        if (result != null) {
            try {
                String status = result.response.status;
                String responseDescription = result.response.message;
                String responseCode = result.response.responseCode;
                ErrorResponse errorResponse = result.response.errorResponse;
                if ("success".equalsIgnoreCase(status)) {
                    handleLoadedPage(result.response);
                    pushToActivity(result.response);
                } else if (AppUtils.isLoginErrorCode(responseCode)) {
                    AppUtils.openSessionTimeOutScreen(getActivity(), null);
                    rewindPagingWindow();
                    stopLoadingMore();

                } else {
                    rewindPagingWindow();
                    stopLoadingMore();
                }
            } catch (Exception e) {
                Logger.log("I", "Error " + e);

                rewindPagingWindow();
                stopLoadingMore();
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering a receiver that is not registered throws IllegalArgumentException, which
        // this catch absorbs.
        try {
            getActivity().unregisterReceiver(this.tabChangeReceiver);
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // From Android 14, apps targeting it must pass an export flag when registering for
        // non-system broadcasts. RECEIVER_EXPORTED also lets broadcasts from other apps reach the
        // receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (getActivity().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                getActivity().registerReceiver(this.tabChangeReceiver,
                        new IntentFilter("directpay_tab_change"), Context.RECEIVER_EXPORTED);
            } else {
                getActivity().registerReceiver(this.tabChangeReceiver,
                        new IntentFilter("directpay_tab_change"));
            }
        } else {
            getActivity().registerReceiver(this.tabChangeReceiver,
                    new IntentFilter("directpay_tab_change"));
        }
        Logger.log("I", "On Resume Fragment");
        // Reloads once per edit, because the flag is set back to N right after. A later resume
        // does nothing until the flag is Y again.
        if (this.isVisibleToUser) {
            String favEdited = AppUtils.getStringPref(this.getActivity(), "in_directpay_fav_edited");
            if (favEdited != null
                    && favEdited.length() > 0
                    && YesNoFlag.Y.toString().equalsIgnoreCase(favEdited)) {
                reloadEarnedList();
                AppUtils.savePrefString(this.getActivity(), "in_directpay_fav_edited", YesNoFlag.N.toString());
            }
        }
    }
}
