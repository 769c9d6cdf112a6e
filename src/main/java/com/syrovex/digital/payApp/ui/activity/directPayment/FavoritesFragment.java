/*
 * Shows the user's favourite outlets in a three-column grid filled 20 rows at a time, and opens
 * the amount-entry screen for a tapped outlet. reloadFavorites clears the grid and asks
 * MerchantPresenter for the "Favorite" list; it runs on the tab-change broadcast, on becoming
 * visible, and from onResume when an edited flag is set. Replies reach onMerchantsResponse, which
 * passes successes to handleResponse to replace or extend the list, and on failure rewinds the
 * window and drops the loading row. onLoadMore appends a null loading row and advances the window
 * before asking for the next page, and getRowStart and getRowEnd report that window.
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

public class FavoritesFragment extends BaseFragment implements SensitiveParams, MerchantListListener, CouponAdapter2.CouponListener {

    /**
     * Window of rows asked for next, moved in steps of 20 (0–20, 21–40, 41–60). Being static, it
     * is shared by every instance of this class, and initView resets it.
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
    private TextView noDataTitle;

    /**
     * Rows in the last successful page, or 0 after an empty one; onLoadMore requests more only
     * while it is above 0.
     */
    private int listSize = 0;


    private boolean isVisibleToUser = false;

    /**
     * Listens for "directpay_tab_change" between onResume and onPause; only the extra value "2"
     * reloads this tab, and NearbyFragment reacts to "0" on the same action.
     */
    private BroadcastReceiver tabChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String tabVal = intent.getStringExtra("directpay_tab_change_value");
            if (tabVal != null && ("2".equals(tabVal))){
                Logger.log("I","DirectPay TAB " + "Favorites" + " Secondary");
                reloadFavorites();
            }
        }
    };



    private void showEmptyState() {
            noDataImage.setVisibility(View.VISIBLE);

            noDataTitle.setText(getResources().getString(R.string.direct_pay_favorites_nodata_title));
            noDataTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Runs once from onCreateView after the views are found, so merchants and adapter exist before
     * any load or reply touches them.
     */
    private void initView() {
        merchants = new ArrayList<>();

        merchantsLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);

        resetPaging();
        setupRecyclerView();
        Logger.log("I","DirectPay TAB " + "Favorits" + " Initial");
    }

    /**
     * Empties the grid, sets the window to 0–20 and scrolls to the top, then requests the first
     * page 100 ms later on a Handler bound to the calling thread's Looper. Needs the views and
     * adapter made in onCreateView.
     */
    private void reloadFavorites() {
        // The first page that arrives replaces the list.
        merchants.clear();
        adapter.notifyDataSetChanged();
        resetPaging();
        recyclerView.scrollToPosition(0);
        new android.os.Handler().postDelayed(new Runnable() {
            public void run() {
                presenter.loadMerchants(getActivity(), "Favorite",null);
            }
        }, 100);
    }

    /**
     * A non-empty list is merged by window: pageStart 0 marks the first page, which replaces the
     * list, while any later page is appended. An empty or missing list sets listSize to 0, ending
     * paging. Afterwards the grid or the empty state is shown, depending on whether any rows
     * remain.
     */
    private void handleResponse(OutletSearchResponse.OutletSearchResult result) {
        if (result != null && result.outletList != null && result.outletList.size() > 0) {
            List<OutletInfo> temLits = result.outletList;
            listSize = temLits.size();
            // Drop the trailing loading placeholder before appending the new page
            if (pageStart == 0) {
                // Clearing also keeps a second reply for 0–20, such as one from two quick reloads,
                // from doubling the rows.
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
     * Example: after a 20-row first page, listSize is 20, so a null loading row is added, the
     * window moves to 21–40 and that page is requested. Once an empty reply sets listSize to 0,
     * the loading row is added and removed at once with no request. Nothing happens while the list
     * is empty.
     */
    @Override
    public void onLoadMore() {
        dismissDialog();
        Logger.log("I", "LOADING_MORE");
        Logger.log("I", "LIST_SIZE: " + listSize);
        if (merchants.size() > 0) {
            merchants.add(null);
            adapter.notifyItemInserted(merchants.size() - 1);

            // Any count above 0 passes, so a short page of 7 rows still leads to one more request,
            // whose empty reply then ends paging.
            if (listSize > 0) {
                updatePaging();
            }
            if (listSize > 0) {
                presenter.loadMerchants(getActivity(), "Favorite",null);
            } else {
                merchants.remove(merchants.size() - 1);
                adapter.notifyItemRemoved(merchants.size());
            }
        }
    }

    /**
     * Example: 0–20 becomes 21–40 and 21–40 becomes 41–60; the increment puts the new start one
     * past the old end.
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
            // Inverse of updatePaging: 41–60 becomes 21–40, and 21–40 becomes 0–20 because an end
            // of 20 is not above 20. At 0–20 nothing moves.
            pageStart = (pageEnd > 20) ? (pageEnd - 19) : 0;
        }
    }

    /**
     * Removes the last entry without a null check, so the list must end with the loading row from
     * onLoadMore or be empty, as after a reload; the whole grid is then redrawn.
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
     * Example: 7 dp at a density of 2.0 gives 14 px, rounded to the nearest whole pixel.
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
     * Builds a three-column grid with 7 dp gaps and gives CouponAdapter2 the list, the layout
     * manager and the RecyclerView, with this fragment as its CouponListener.
     */
    private void setupRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, dpToPx(7), false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new CouponAdapter2(getActivity(), merchants);
        adapter.setLayoutManager(layoutManager);
        adapter.addScrollListener(recyclerView);
        adapter.setListener(this);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public String getAuthToken() {
        // context is set only once onAttach receives an Activity; until then this call gets a null
        // context.
        String token = AppUtils.getJwtToken(context);
        return token;
    }

    @Override
    public String getAppDeviceId() {
        String deviceId = AppUtils.getRegCustomerId(context);
        return deviceId;
    }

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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_directpay_new_near_you, container, false);

        presenter = new MerchantPresenter(this,"DirectPayNearYouFragment : ");
        recyclerView = view.findViewById(R.id.rv_merchants);
        merchantsLayout = view.findViewById(R.id.lin_lay_merchants);
        noDataLayout = view.findViewById(R.id.ll_no_data);

        noDataImage = view.findViewById(R.id.img_view_deals_empty);
        noDataTitle = view.findViewById(R.id.no_data_title);

        initView();

        return view;
    }

    /**
     * reloadFavorites and onLoadMore set the window before each request, so these strings match
     * the page being asked for.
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
     * Becoming visible reloads 200 ms later; becoming hidden closes any dialog now and, 50 ms
     * later, shows the list area and hides the no-data area.
     */
    @Override
    public void setUserVisibleHint(boolean visible){
        super.setUserVisibleHint(visible);
        if(visible){
            this.isVisibleToUser = true;
            new android.os.Handler().postDelayed(new Runnable() {
                public void run() {
                    reloadFavorites();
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
        // Throws ClassCastException unless getActivity() returns a DirectPayMainActivity.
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
        // Undoes the registration made in onResume. The two must stay paired, because unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(tabChangeReceiver);
    }
    @Override
    public void onResume() {
        super.onResume();
        // On Android 14 and later, when the app targets 34 or higher, a runtime-registered
        // receiver must state whether it is exported, so the flag is passed only there.
        if (Build.VERSION.SDK_INT >= 34 && getActivity().getApplicationInfo().targetSdkVersion >= 34) {
            getActivity().registerReceiver(tabChangeReceiver, new IntentFilter("directpay_tab_change"), Context.RECEIVER_EXPORTED);
        } else {
            getActivity().registerReceiver(tabChangeReceiver, new IntentFilter("directpay_tab_change"));
        }
        Logger.log("I","On Resume Fragment");
        // A "Y" edited flag, in any case, reloads once while this tab is visible and is then
        // stored as "N". NearbyFragment reads and resets the same key, so the first visible tab to
        // resume consumes it.
        if(isVisibleToUser) {
            String edited = AppUtils.getStringPref(getActivity(), "in_directpay_fav_edited");
            if (edited != null && edited.length() > 0) {
                if (YesNoFlag.Y.toString().equalsIgnoreCase(edited)) {
                    reloadFavorites();
                    AppUtils.savePrefString(getActivity(), "in_directpay_fav_edited", YesNoFlag.N.toString());
                }
            }
        }
    }

    /**
     * Sends the tapped outlet as JSON under "inten_outlet_data" to EnterAmountActivity with
     * request code 311; exceptions and a null outlet are only logged.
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
     * A "success" status in any case goes to handleResponse. Any other status, or an exception
     * such as a missing inner response, rewinds the window and drops the loading row, after first
     * opening the session-timeout screen for a login error code. A null reply changes nothing and
     * leaves any loading row in place.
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
