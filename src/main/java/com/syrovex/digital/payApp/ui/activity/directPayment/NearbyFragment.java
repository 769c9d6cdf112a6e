/*
 * Lists outlets near the user in a three-column grid filled 20 rows at a time, and opens the
 * amount-entry screen for a tapped outlet. reloadNearby empties the grid and asks
 * MerchantPresenter for the "Nearby" list; it is triggered by the tab-change broadcast for tab
 * "0", by becoming visible, or by a set edited flag in onResume. onMerchantsResponse routes a
 * successful reply to handleResponse, which replaces or extends merchants, and on failure moves
 * the window back and removes the loading row. onLoadMore adds a null loading row and steps the
 * window forward, while getRowStart and getRowEnd expose the window and getLatitude and
 * getLongitude read the host DirectPayMainActivity.
 */
package com.syrovex.digital.payApp.ui.activity.directPayment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.outlet.OutletInfo;
import com.syrovex.digital.payApp.outlet.OutletSearchResponse;
import com.syrovex.digital.payApp.common.framework.GridSpacingItemDecoration;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.YesNoFlag;
import com.syrovex.digital.payApp.request.MerchantPresenter;
import com.syrovex.digital.payApp.app.listener.MerchantListListener;
import com.syrovex.digital.payApp.ui.activity.BaseFragment;
import com.syrovex.digital.payApp.ui.adapter.CouponAdapter2;

import java.util.ArrayList;
import java.util.List;

public class NearbyFragment extends BaseFragment implements SensitiveParams, MerchantListListener, CouponAdapter2.CouponListener {

    /**
     * Static paging window, shared by all instances of this class: 0–20 first, then 21–40, 41–60
     * and so on, returned to 0–20 by resetPaging.
     */
    private static int pageStart = 0;
    private static int pageEnd = 20;

    private Context context;

    private MerchantPresenter presenter;
    private RecyclerView recyclerView;
    private CouponAdapter2 adapter;
    private List<OutletInfo> merchants;
    private LinearLayout merchantsLayout, noDataLayout;

    private ImageView noDataImage;
    private TextView noDataTitle, noDataMessage;

    /**
     * Size of the last non-empty page, set to 0 when a reply brings no rows; onLoadMore fetches
     * further only while it is positive.
     */
    private int listSize = 0;

    /**
     * Tracks the last setUserVisibleHint value; onResume looks at the edited flag only when it is
     * true.
     */
    private boolean isVisibleToUser = false;

    private BroadcastReceiver tabChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String tabVal = intent.getStringExtra("directpay_tab_change_value");
            // Reloads only for the value "0"; the Favorites tab shares the action and reacts to
            // "2".
            if (tabVal != null && ("0".equals(tabVal)) ){
                Logger.log("I","DirectPay TAB " + "NearBy" + " Secondary");
                reloadNearby();
            }
        }
    };

    /**
     * Unlike the Favorites tab, this empty state also fills a message line below the title.
     */
    private void showEmptyState() {
        noDataTitle.setText(getResources().getString(R.string.direct_pay_nearby_and_other_nodata_title));

        noDataMessage.setText(getResources().getString(R.string.direct_pay_nearby_nodata_message));

        noDataImage.setVisibility(View.VISIBLE);
        noDataTitle.setVisibility(View.VISIBLE);
        noDataMessage.setVisibility(View.VISIBLE);
    }

    private void initView() {
        merchants = new ArrayList<>();

        merchantsLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);

        resetPaging();
        setupRecyclerView();
        Logger.log("I","DirectPay TAB " + "NearBy" + " Initial");
    }

    /**
     * Resets the grid, the window and the scroll position, then requests "Nearby" after 100 ms.
     * merchants, adapter and recyclerView must already exist, which they do only after
     * onCreateView.
     */
    private void reloadNearby() {
        // The first page that arrives replaces the list.
        merchants.clear();
        adapter.notifyDataSetChanged();
        resetPaging();
        recyclerView.scrollToPosition(0);
        new android.os.Handler().postDelayed(new Runnable() {
            public void run() {
                presenter.loadMerchants(getActivity(), "Nearby",null);
            }
        }, 100);
    }

    /**
     * Successful replies land here. With rows, listSize takes their count; a first-page reply
     * (pageStart 0) replaces the list and a later one is appended. Without rows, listSize becomes
     * 0 and stopLoadingMore runs. The grid is then shown if merchants holds anything, else the
     * empty state.
     */
    private void handleResponse(OutletSearchResponse.OutletSearchResult result) {
        if (result != null && result.outletList != null && result.outletList.size() > 0) {
            List<OutletInfo> temLits = result.outletList;
            listSize = temLits.size();
            // Drop the trailing loading placeholder before appending the new page
            if (pageStart == 0) {
                // A first page replaces whatever an earlier first-page response already added
                merchants.clear();
            } else if (merchants.size() > 0 && merchants.get(merchants.size() - 1) == null) {
                merchants.remove(merchants.size() - 1);
                adapter.notifyItemRemoved(merchants.size());
            }
            merchants.addAll(temLits);
            adapter.notifyDataSetChanged();
            adapter.resetLoading();
        } else {
            listSize = 0;
            stopLoadingMore();
        }

        if (merchants.size() > 0) {
            merchantsLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        } else {
            merchantsLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            showEmptyState();
        }
    }

    /**
     * Worked case: a 20-row first page leaves listSize at 20, so a null loading row goes on the
     * end, the window becomes 21–40 and "Nearby" is requested for it. After a reply with no rows,
     * listSize is 0 and the loading row is taken off again right away. An empty list skips
     * everything.
     */
    @Override
    public void onLoadMore() {
        dismissDialog();
        Logger.log("I", "LOADING_MORE");
        Logger.log("I", "LIST_SIZE: " + listSize);
        if (merchants.size() > 0) {
            merchants.add(null);
            adapter.notifyItemInserted(merchants.size() - 1);

            // The check is only above 0, not a full 20, so a 7-row page still triggers one more
            // request, and its empty reply ends paging.
            if (listSize > 0) {
                updatePaging();
            }
            if (listSize > 0) {
                presenter.loadMerchants(getActivity(), "Nearby",null);

            } else {
                merchants.remove(merchants.size() - 1);
                adapter.notifyItemRemoved(merchants.size());
            }
        }
    }

    /**
     * Steps one page ahead, keeping each start one past the previous end: 21–40 after 0–20, then
     * 41–60 after 21–40.
     */
    private void updatePaging() {
        Logger.log("I", "UPDATE_PAGING");
        pageStart = pageEnd;
        pageEnd = pageEnd + 20;
        if (pageStart > 0) {
            pageStart++;
        }
        Logger.log("I", "PAGE_START: " + pageStart);
        Logger.log("I", "PAGE_END: " + pageEnd);
    }

    /**
     * Moves a window advanced for a page that failed back to where it was, so the next scroll asks
     * for that page again.
     */
    private void rewindPaging() {
        if (pageStart > 0) {
            pageEnd = pageEnd - 20;
            // Undoes updatePaging: an end of 60 drops to 40 with start 21; an end of 40 drops to
            // 20, and as 20 is not above 20 the start returns to 0. The first window is left as
            // is.
            pageStart = (pageEnd > 20) ? (pageEnd - 19) : 0;
        }
    }

    /**
     * Drops the last entry unchecked, so it relies on the list ending in the loading row added by
     * onLoadMore or being empty, as after reloadNearby, and then redraws the grid.
     */
    private void stopLoadingMore() {
        if (merchants.size() > 0) {
            merchants.remove(merchants.size() - 1);
        }
        adapter.notifyItemRemoved(merchants.size());
        adapter.notifyDataSetChanged();
        adapter.resetLoading();
        Logger.log("I", "STOPPED_LOADING_MORE");
    }

    /**
     * Rounds to whole pixels; 5 dp at density 3.0 gives 15 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    private void resetPaging() {
        Logger.log("I", "RESET PAGING");
        pageStart = 0;
        pageEnd = 20;
        Logger.log("I", "PAGE_START: " + pageStart);
        Logger.log("I", "PAGE_END: " + pageEnd);
    }

    /**
     * Same grid setup as the Favorites tab but with 5 dp gaps; this fragment becomes the adapter's
     * CouponListener.
     */
    private void setupRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, dpToPx(5), false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new CouponAdapter2(getActivity(), merchants);
        adapter.setLayoutManager(layoutManager);
        adapter.addScrollListener(recyclerView);
        adapter.setListener(this);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public String getAuthToken() {
        // Uses the context stored by onAttach, which stays null unless an Activity was received.
        String token = AppUtils.getJwtToken(context);
        return token;
    }

    @Override
    public String getAppDeviceId() {
        String deviceId = AppUtils.getRegCustomerId(context);
        return deviceId;
    }

    /**
     * Only an Activity is kept as context, which getAuthToken and getAppDeviceId read.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof Activity) {
            this.context = context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Also finds a message line, noDataMessage, and uses a different no-data image id than the
     * Favorites tab, then calls initView once all views are set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_directpay_new_near_you, container, false);

        presenter = new MerchantPresenter(this,"DirectPayNearYouFragment : ");
        recyclerView = view.findViewById(R.id.rv_merchants);
        merchantsLayout = view.findViewById(R.id.lin_lay_merchants);
        noDataLayout = view.findViewById(R.id.ll_no_data);

        noDataImage = view.findViewById(R.id.img_view_nodata_default);
        noDataTitle = view.findViewById(R.id.no_data_title);
        noDataMessage = view.findViewById(R.id.nodata_message_line1);

        initView();

        return view;
    }

    /**
     * Return the window set by reloadNearby or onLoadMore just before the matching request.
     */
    @Override
    public String getRowStart() {
        return String.valueOf(pageStart);
    }

    @Override
    public String getRowEnd() {
        return String.valueOf(pageEnd);
    }

    /**
     * Visible: reload after 200 ms. Hidden: close any dialog immediately and, after 50 ms, show
     * the list area and hide the no-data area.
     */
    @Override
    public void setUserVisibleHint(boolean visible){
        super.setUserVisibleHint(visible);
        if(visible){

            this.isVisibleToUser = true;
            new android.os.Handler().postDelayed(new Runnable() {
                public void run() {
                    reloadNearby();
                }
            }, 200);
        }else{
            this.isVisibleToUser = false;
            new android.os.Handler().postDelayed(new Runnable() {
                public void run() {
                    merchantsLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                }
            }, 50);
            dismissDialog();
        }
    }
    @Override
    public double getLatitude() {
        // The cast fails with ClassCastException if getActivity() is not a DirectPayMainActivity.
        DirectPayMainActivity dp = (DirectPayMainActivity)getActivity();
        return dp.getLatitude();
    }

    @Override
    public double getLongitude() {
        DirectPayMainActivity dp = (DirectPayMainActivity)getActivity();
        return dp.getLongitude();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume. Unregistering an unregistered receiver throws
        // IllegalArgumentException.
        getActivity().unregisterReceiver(tabChangeReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Android 14 and later require apps targeting 34 or higher to declare a runtime receiver
        // exported or not, so the flag is added only in that case.
        if (Build.VERSION.SDK_INT >= 34 && getActivity().getApplicationInfo().targetSdkVersion >= 34) {
            getActivity().registerReceiver(tabChangeReceiver, new IntentFilter("directpay_tab_change"), Context.RECEIVER_EXPORTED);
        } else {
            getActivity().registerReceiver(tabChangeReceiver, new IntentFilter("directpay_tab_change"));
        }
        Logger.log("I","On Resume Fragment");
        // Reads the same "in_directpay_fav_edited" key as the Favorites tab: a "Y" in any case
        // reloads this tab once and is overwritten with "N", so whichever visible tab resumes
        // first uses it up.
        if(isVisibleToUser) {
            String edited = AppUtils.getStringPref(getActivity(), "in_directpay_fav_edited");
            if (edited != null && edited.length() > 0) {
                if (YesNoFlag.Y.toString().equalsIgnoreCase(edited)) {
                    reloadNearby();
                    AppUtils.savePrefString(getActivity(), "in_directpay_fav_edited", YesNoFlag.N.toString());
                }
            }
        }
    }

    /**
     * Opens EnterAmountActivity with request code 311, passing the outlet as JSON under
     * "inten_outlet_data"; a failure or a null outlet only produces a log line.
     */
    @Override
    public void onCouponClick(OutletInfo outlet) {
        if (outlet != null) {
            try {
                Logger.log("I", "SELECTED MERCHANT: " + new Gson().toJson(outlet));
                String outletInfo = new Gson().toJson(outlet);
                Intent i = new Intent(getActivity(), EnterAmountActivity.class);
                i.putExtra("inten_outlet_data", outletInfo);
                startActivityForResult(i, 311);
            } catch (Exception e) {
                Logger.log("I", "ERROR: " + e.getMessage());
            }
        } else {
            Logger.log("I", "SELECTED MERCHANT : NULL");
        }
    }

    /**
     * Only a "success" status, ignoring case, reaches handleResponse. Every other status and any
     * exception, for example from a null inner response, rewinds paging and clears the loading
     * row; a login error code also opens the session-timeout screen first. A null reply is ignored
     * and leaves any loading row showing.
     */
    @Override
    public void onMerchantsResponse(OutletSearchResponse response) {
        dismissDialog();
        String status = "", message = "", responseCode = "";
        ErrorResponse errorResponse = null;
        if (response != null) {
            try {
                status = response.response.status;
                message = response.response.message;
                responseCode = response.response.responseCode;
                errorResponse = response.response.errorResponse;
                if ("success".equalsIgnoreCase(status)) {
                    handleResponse(response.response);
                } else {
                    if (AppUtils.isLoginErrorCode(responseCode)) {
                        AppUtils.openSessionTimeOutScreen(getActivity(), null);
                        rewindPaging();
                        stopLoadingMore();
                    } else {
                        rewindPaging();
                        stopLoadingMore();
                    }
                }
            } catch (Exception ex) {
                Logger.log("I", "Error " + ex);
                rewindPaging();
                stopLoadingMore();
            }
        }
    }
}
