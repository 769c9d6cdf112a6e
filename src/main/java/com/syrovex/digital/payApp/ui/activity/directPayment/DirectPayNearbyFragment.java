/*
 * Shows nearby merchant outlets in a three-column grid and loads them page by page through
 * MerchantPresenter, which calls back into this fragment through MerchantListListener. The
 * presenter reads the page bounds, location and credentials from this fragment, and returns each
 * result to onMerchantsResponse. Paging lives in the static pageStart/pageEnd fields together with
 * lastLoadCount. A null list entry acts as the loading row while a next page is in flight. A full
 * reload clears the list and restarts at rows 0 to 20. A reload is triggered when the tab becomes
 * visible, when a "directpay_tab_change" broadcast carries "1", or on resume when the
 * "in_directpay_fav_edited" preference is "Y". Tapping a merchant opens EnterAmountActivity with
 * the outlet as JSON.
 */
package com.syrovex.digital.payApp.ui.activity.directPayment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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
import com.syrovex.digital.payApp.outlet.OutletInfo;
import com.syrovex.digital.payApp.outlet.OutletSearchResponse;
import com.syrovex.digital.payApp.common.framework.GridSpacingItemDecoration;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.MerchantListListener;
import com.syrovex.digital.payApp.request.MerchantPresenter;
import com.syrovex.digital.payApp.ui.activity.BaseFragment;
import com.syrovex.digital.payApp.ui.adapter.CouponAdapter2;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.YesNoFlag;

import java.util.ArrayList;
import java.util.List;

public class DirectPayNearbyFragment extends BaseFragment implements SensitiveParams, MerchantListListener,
        CouponAdapter2.CouponListener {
    /**
     * Set only in onAttach, and only when the attached context is an Activity; getAuthToken and
     * getAppDeviceId read it.
     */
    private Context context;

    private MerchantPresenter merchantPresenter;

    //direct pay elements
    private RecyclerView merchantsRecycler;
    /**
     * May end with a null entry that stands for the loading row. It must exist before
     * setupRecycler hands it to the adapter.
     */
    private List<OutletInfo> merchants;

    private LinearLayout merchantsLayout;
    private LinearLayout noDataLayout;
    private ImageView noDataImage;
    private TextView noDataTitle;
    private TextView noDataMessage;

    private CouponAdapter2 merchantAdapter;

    /**
     * Static, so every instance of this fragment shares one pair of bounds, and the values outlive
     * a recreated fragment within the same process. After resetPaging the bounds are 0 and 20;
     * after one advancePaging they are 21 and 40.
     */
    private static int pageStart = 0;
    private static int pageEnd = 20;

    /**
     * Size of the last non-empty page, or 0 after an empty result. onLoadMore only requests a
     * further page while it is above 0.
     */
    private int lastLoadCount = 0;
    /**
     * True while setUserVisibleHint last reported the tab visible; onResume only checks the
     * edited-favourites preference in that state.
     */
    private boolean pendingRefresh = false;

    /**
     * Fills and shows the empty-state texts and image; the caller has already made noDataLayout
     * visible.
     */
    private void showNoData(){
        this.noDataTitle.setText(getResources().getString(R.string.direct_pay_nearby_and_other_nodata_title));
        this.noDataMessage.setText(getResources().getString(R.string.direct_pay_other_nodata_message));
        this.noDataImage.setVisibility(View.VISIBLE);
        this.noDataTitle.setVisibility(View.VISIBLE);
        this.noDataMessage.setVisibility(View.VISIBLE);
    }

    /**
     * The list is created before setupRecycler because the adapter is built with it, and paging is
     * reset so the first request asks for rows 0 to 20.
     */
    private void initialize() {
        this.merchants = new ArrayList<>();
        this.merchantsLayout.setVisibility(View.VISIBLE);
        this.noDataLayout.setVisibility(View.GONE);
        this.resetPaging();
        this.setupRecycler();
        Logger.log("I", "DirectPay TAB Other Initial");
    }

    /**
     * Empties the grid and returns paging to the first page before loading again, so
     * onMerchantsLoaded sees pageStart == 0 and replaces the list rather than appending to it. The
     * request is posted 100 ms later.
     */
    private void reloadMerchants() {
        this.merchants.clear();
        this.merchantAdapter.notifyDataSetChanged();
        this.resetPaging();
        this.merchantsRecycler.scrollToPosition(0);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                merchantPresenter.loadMerchants(getActivity(), "Other", null);
            }
        }, 100);
    }

    /**
     * A first page replaces the list. A later page drops the trailing null loading row added by
     * onLoadMore before it is appended.
     */
    private void onMerchantsLoaded(OutletSearchResponse.OutletSearchResult response) {
        // A null response, a null list or an empty list all take the else branch.
        if (response != null && response.outletList != null && response.outletList.size() > 0) {
            List<OutletInfo> merchants = response.outletList;
            this.lastLoadCount = merchants.size();

            if (pageStart == 0) {
                this.merchants.clear();
            } else if (this.merchants.size() > 0 && this.merchants.get(this.merchants.size() - 1) == null) {
                this.merchants.remove(this.merchants.size() - 1);
                merchantAdapter.notifyItemRemoved(this.merchants.size());
            }

            this.merchants.addAll(merchants);
            this.merchantAdapter.notifyDataSetChanged();
            this.merchantAdapter.resetLoading();
        } else {
            // Zeroing the count stops onLoadMore from requesting more. stopLoadingMore drops the
            // last entry, which is the null loading row when a later page was requested.
            this.lastLoadCount = 0;
            this.stopLoadingMore();
        }

        // The visible layout is chosen from the whole accumulated list, so an empty later page
        // still keeps the earlier rows on screen.
        if (this.merchants.size() > 0) {
            this.merchantsLayout.setVisibility(View.VISIBLE);
            this.noDataLayout.setVisibility(View.GONE);
        } else {
            this.merchantsLayout.setVisibility(View.GONE);
            this.noDataLayout.setVisibility(View.VISIBLE);
            this.showNoData();
        }
    }

    /**
     * Converts density-independent pixels using the display density; for example, 7 dp at density
     * 2.0 becomes 14 px.
     */
    private int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    /**
     * Moves to the next window of 20 rows. From 0 to 20, pageStart becomes 20 and then 21, and
     * pageEnd becomes 40. The next call gives 41 to 60.
     */
    private void advancePaging() {
        Logger.log("I", "UPDATE_PAGING");

        pageStart = pageEnd;
        pageEnd = (pageStart + 20);

        if (pageStart > 0) {
            pageStart = (pageStart + 1);
        }

        Logger.log("I", "PAGE_START: " + pageStart);
        Logger.log("I", "PAGE_END: " + pageEnd);
    }

    /**
     * Drops the last entry whatever it is, then refreshes the adapter and clears its loading state
     * so that scrolling can trigger onLoadMore again.
     */
    private void stopLoadingMore() {
        if (this.merchants.size() > 0) {
            this.merchants.remove(this.merchants.size() - 1);
        }

        this.merchantAdapter.notifyItemRemoved(this.merchants.size());
        this.merchantAdapter.notifyDataSetChanged();
        this.merchantAdapter.resetLoading();

        Logger.log("I", "STOPPED_LOADING_MORE");
    }

    /**
     * Undoes one advancePaging after a failed request, so the same page is asked for next time.
     * From 41 to 60 it goes back to 21 to 40. From 21 to 40, pageEnd becomes 20, which is not
     * above 20, so pageStart returns to 0. When pageStart is already 0, nothing changes.
     */
    private void rewindPaging() {
        if (pageStart > 0) {
            pageEnd = (pageEnd - 20);
            pageStart = (pageEnd > 20) ? (pageEnd - 19) : 0;
        }
    }

    private void resetPaging() {
        Logger.log("I", "RESET PAGING");
        pageStart = 0;
        pageEnd = 20;

        Logger.log("I", "PAGE_START: " + pageStart);
        Logger.log("I", "PAGE_END: " + pageEnd);
    }

    /**
     * Builds a three-column grid with 7 dp spacing. The same layout manager is given to the
     * adapter, and the adapter's scroll listener is attached to the recycler; that listener is
     * what calls onLoadMore.
     */
    private void setupRecycler() {
        GridLayoutManager layoutManager = new GridLayoutManager(this.getActivity(), 3);
        this.merchantsRecycler.setLayoutManager(layoutManager);
        this.merchantsRecycler.addItemDecoration(new GridSpacingItemDecoration(3, dpToPx(7), false));
        this.merchantsRecycler.setItemAnimator(new DefaultItemAnimator());
        this.merchantAdapter = new CouponAdapter2(this.getActivity(), this.merchants);
        this.merchantAdapter.setLayoutManager(layoutManager);
        this.merchantAdapter.addScrollListener(this.merchantsRecycler);
        this.merchantAdapter.setListener(this);
        this.merchantsRecycler.setAdapter(this.merchantAdapter);
    }

    //mandatory methods
    @Override
    public String getAuthToken() {
        String token = AppUtils.getJwtToken(this.context);
        return token;
    }

    @Override
    public String getAppDeviceId() {
        String customerId = AppUtils.getRegCustomerId(context);
        return customerId;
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

        // The fragment itself is the presenter's listener, so results arrive in
        // onMerchantsResponse.
        this.merchantPresenter = new MerchantPresenter(this, "DirectPayNearYouFragment : ");

        this.merchantsRecycler = view.findViewById(R.id.rv_merchants);
        this.merchantsLayout = view.findViewById(R.id.lin_lay_merchants);
        this.noDataLayout = view.findViewById(R.id.ll_no_data);
        this.noDataImage = view.findViewById(R.id.img_view_nodata_default);
        this.noDataTitle = view.findViewById(R.id.no_data_title);
        this.noDataMessage = view.findViewById(R.id.nodata_message_line1);

        // Runs only after every view field above is bound, because initialize touches the layouts
        // and the recycler.
        this.initialize();
        return view;
    }

    @Override
    public String getRowStart() {
        return String.valueOf(pageStart);
    }

    @Override
    public String getRowEnd() {
        return String.valueOf(pageEnd);
    }

    @Override
    public void onLoadMore() {
        dismissDialog();

        Logger.log("I", "LOADING_MORE");
        Logger.log("I", "LIST_SIZE: " + this.lastLoadCount);

        // With an empty list, no loading row is added and no request is made.
        if (this.merchants.size() > 0) {
            // a null entry shows the loading row at the end of the list
            this.merchants.add(null);
            this.merchantAdapter.notifyItemInserted(this.merchants.size() - 1);

            // Paging advances only when the previous page returned rows. Otherwise the loading row
            // just added is taken straight back out, and no request is sent.
            if (this.lastLoadCount > 0) {
                this.advancePaging();
            }

            if (this.lastLoadCount > 0) {
                this.merchantPresenter.loadMerchants(getActivity(), "Other", null);
            } else {
                this.merchants.remove(this.merchants.size() - 1);
                this.merchantAdapter.notifyItemRemoved(this.merchants.size());
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The reload is posted 200 ms later rather than run at once.
        if (isVisibleToUser) {
            this.pendingRefresh = true;

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    reloadMerchants();
                }
            }, 200);
        } else {
            // Hiding the tab restores the list layout over any empty-state view after 50 ms, and
            // dismisses the loader.
            this.pendingRefresh = false;

            new Handler().postDelayed(new Runnable() {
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
        // Assumes the host activity is a DirectPayMainActivity; any other host makes this cast
        // throw ClassCastException.
        return ((DirectPayMainActivity) getActivity()).getLatitude();
    }

    @Override
    public double getLongitude() {
        return ((DirectPayMainActivity) getActivity()).getLongitude();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume. Unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        getActivity().unregisterReceiver(tabChangeReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        // On Android 14 and later, when the app also targets it, a context-registered receiver
        // must state whether it is exported, so the flag is passed only in that case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                getActivity().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            getActivity().registerReceiver(tabChangeReceiver, new IntentFilter("directpay_tab_change"), Context.RECEIVER_EXPORTED);
        } else {
            getActivity().registerReceiver(tabChangeReceiver, new IntentFilter("directpay_tab_change"));
        }

        Logger.log("I", "On Resume Fragment");

        // The reload runs only when the preference holds "Y" (in any case). Writing "N" afterwards
        // makes it happen once per edit.
        if (this.pendingRefresh) {
            String nearyouEdited = AppUtils.getStringPref(this.getActivity(), "in_directpay_fav_edited");
            if (nearyouEdited != null && nearyouEdited.length() > 0) {
                if (YesNoFlag.Y.toString().equalsIgnoreCase(nearyouEdited)) {
                    this.reloadMerchants();
                    AppUtils.savePrefString(this.getActivity(), "in_directpay_fav_edited", YesNoFlag.N.toString());
                }
            }
        }
    }

    private BroadcastReceiver tabChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String tabVal = intent.getStringExtra("directpay_tab_change_value");

            // Only the value "1" reloads this tab; a missing extra or any other value is ignored.
            if (tabVal != null && "1".equals(tabVal)) {
                Logger.log("I", "DirectPay TAB Other Secondary");

                reloadMerchants();
            }
        }
    };

    @Override
    public void onCouponClick(OutletInfo merchant) {
        if (merchant != null) {
            try {
                Logger.log("I", "SELECTED MERCHANT: " + new Gson().toJson(merchant));

                // The outlet travels to EnterAmountActivity as a Gson JSON string under
                // "inten_outlet_data", with request code 311. Any exception while doing so is only
                // logged.
                String outletJson = new Gson().toJson(merchant);

                Intent intent = new Intent(getActivity(), EnterAmountActivity.class);
                intent.putExtra("inten_outlet_data", outletJson);
                startActivityForResult(intent, 311);
            } catch (Exception e) {
                Logger.log("I", "ERROR: " + e.getMessage());
            }
        } else {
            Logger.log("I", "SELECTED MERCHANT : NULL");
        }
    }

    @Override
    public void onMerchantsResponse(OutletSearchResponse response) {
        // dismiss loader
        this.dismissDialog();

        // analyze response
        if (response != null) {
            try {
                // A null response.response throws here, and the catch below rewinds paging.
                String responseStatus = response.response.status;
                String responseCode = response.response.responseCode;


                // Success is matched on the status text, case-insensitively, not on the response
                // code.
                if ("success".equalsIgnoreCase(responseStatus)) {
                    this.onMerchantsLoaded(response.response);
                } else if (AppUtils.isLoginErrorCode(responseCode)) {
                    AppUtils.openSessionTimeOutScreen(this.getActivity(), null);
                    this.rewindPaging();
                    this.stopLoadingMore();
                } else {
                    this.rewindPaging();
                    this.stopLoadingMore();
                }
            } catch (Exception e) {
                Logger.log("I", "Error " + e);
                this.rewindPaging();
                this.stopLoadingMore();
            }
        }
    }
}
