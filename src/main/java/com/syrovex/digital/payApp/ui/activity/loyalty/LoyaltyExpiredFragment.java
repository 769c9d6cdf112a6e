/*
 * Shows the expired loyalty point transactions as a paged list, with an empty-state panel when
 * there are none. Three things call reloadList: the fragment becoming visible, a matching
 * tab-change broadcast, and a set preference flag on resume. reloadList clears the rows, resets
 * the range to 0–20 and asks the LoyaltyHistoryService for the first page. The answer comes back
 * through onLoyaltyHistoryResponse into showPage. The adapter has this fragment as its load-more
 * listener; onLoadMore appends a null placeholder row, moves the range on by 20 and requests the
 * next page. The range is held in static fields, so all instances of this class share it, and a
 * failed answer rewinds it.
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
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.dto.points.PointTransaction;
import com.syrovex.digital.payApp.dto.points.PointsResponse;
import com.syrovex.digital.payApp.app.listener.ShareView;
import com.syrovex.digital.payApp.request.LoyaltyHistoryService;
import com.syrovex.digital.payApp.ui.activity.BaseFragment;
import com.syrovex.digital.payApp.ui.adapter.LoyaltyPointsAdapter;
import com.syrovex.digital.payApp.ui.adapter.PointsHistoryAdapter;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.PointsFilter;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.YesNoFlag;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view the LoyaltyHistoryService is built with, as the SensitiveParams source of the
 * JWT token, customer id and page range, and as the adapter's load-more listener.
 */
public class LoyaltyExpiredFragment extends BaseFragment implements SensitiveParams, ShareView, LoyaltyPointsAdapter.OnLoadMoreListener {

    /**
     * Set in onAttach only when the host is an Activity; getAuthToken and getAppDeviceId pass it
     * to AppUtils, so before attach they pass null.
     */
    private Context context;
    /**
     * Created in onCreateView and used for both the first-page fetch in reloadList and the
     * later-page fetch in onLoadMore.
     */
    private LoyaltyHistoryService presenter;
    private RecyclerView pointsRecycler;
    private LinearLayout contentLayout ;
    private LinearLayout emptyLayout ;
    private ImageView emptyImage;
    private TextView emptyMessage;
    /**
     * Built in setupRecyclerView over the same points list object, so each change to points is
     * followed by a notify call on it.
     */
    private PointsHistoryAdapter adapter ;
    /**
     * Backing list shared with the adapter; a null entry at the end marks the loading row that
     * onLoadMore adds.
     */
    private List<PointTransaction> points;
    /**
     * Static, so every instance of this class shares the current range; resetPaging sets it to
     * 0–20, and updatePaging and rewindPaging move it in steps of 20.
     */
    private static int pageStart = 0;
    private static int  pageEnd = 20;
    /**
     * Row count of the last non-empty page; it is set to 0 when a page comes back empty, which
     * stops onLoadMore from requesting more.
     */
    private int listSize = 0;
    /**
     * True while the fragment is marked visible to the user; onResume checks the edit-flag
     * preference only while it is set.
     */
    private boolean needsReload = false;


    @Override
    public String getAuthToken() {
        // Reads the token through the context saved in onAttach.
        return AppUtils.getJwtToken(context);
    }


    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(context);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context is kept; any other kind leaves the field null.
        if (context instanceof Activity)
            this.context = context;

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_loyalty_new_near_you, container, false);
        // Built before initViews, which only prepares the list; the first request comes later from
        // reloadList.
        presenter = new LoyaltyHistoryService(this, "EarnedFragment : ");

        pointsRecycler = view.findViewById(R.id.rv_merchants);
        contentLayout = view.findViewById(R.id.lin_lay_loyalty);
        emptyLayout = view.findViewById(R.id.ll_no_data);
        emptyImage = view.findViewById(R.id.img_view_expired_point_empty);
        emptyMessage = view.findViewById(R.id.nodata_message_line3);
        

        // Must follow the findViewById calls, because it writes to contentLayout, emptyLayout and
        // pointsRecycler.
        initViews();




        return view;
    }

    
    private void initViews(){



        // A fresh list must exist before setupRecyclerView hands it to the adapter; reloadList
        // later clears this same object instead of replacing it, so the adapter keeps seeing it.
        points = new ArrayList<>();
        contentLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);

        // Resets the shared static range, which another instance of this class may have moved on.
        resetPaging();
        setupRecyclerView();
        Logger.log("I", "Loyalty Earned TAB Other Initial");
    }

    @Override
    public String getPageStart() {
        // Reports the range as decimal text; for example, after one updatePaging from the start it
        // gives 21 and 40.
        return String.valueOf(pageStart);
    }

    @Override
    public String getPageEnd() {
        return String.valueOf(pageEnd);
    }




    // Broadcast receiver for tab change event
    private BroadcastReceiver tabChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the value "1" triggers a reload; a missing extra or any other value is ignored.
            String tabIndex = intent.getStringExtra("directpay_tab_change_value");
            if (tabIndex != null && "1".equals(tabIndex)) {
                Logger.log("I", "DirectPay TAB Other Secondary");
                reloadList();
            }
        }
    };

    @Override
    public void onLoadMore() {
        dismissDialog();
        Logger.log("I", "LOADING_MORE");
        Logger.log("I", "LIST_SIZE: " + listSize);
        // Nothing is fetched while the list is empty, so the first page has to come from
        // reloadList.
        if(points.size() > 0) {
            // temporary null entry, removed when the next page arrives
            points.add(null);
            adapter.notifyItemInserted(points.size() - 1);
            // A positive listSize means the previous page had rows, so the range moves on before
            // the request; for example 0–20 becomes 21–40.
            if(listSize > 0)
                updatePaging();
            if(listSize > 0) {
                presenter.getLoyaltyHistoryPage(PointsFilter.expired.name());
            } else {
                // With listSize at 0 the last page was empty, so the placeholder is taken out
                // again at once and no request is made.
                points.remove(points.size() - 1);
                adapter.notifyItemRemoved(points.size());
            }
        }
    }

    private void reloadList() {
        // The list is cleared before the fetch, and the first page then replaces it.
        points.clear();
        adapter.notifyDataSetChanged();
        resetPaging();
        pointsRecycler.scrollToPosition(0);

        // The request is posted on a Handler with a 100 ms delay, so it runs after the current
        // call returns.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                presenter.getLoyaltyHistory(PointsFilter.expired.name());
            }
        }, 100);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible reloads after 200 ms, so each visit to the tab fetches 0–20 again;
        // becoming hidden shows the content panel after 50 ms and closes any dialog at once.
        if (isVisibleToUser) {
            needsReload = true;
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    reloadList();
                }
            }, 200);
        }else{
            needsReload = false;
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    contentLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                }
            }, 50);
            dismissDialog();
        }
    }

    private void showPage(PointsResponse.PointsResponseData responseData){
        // A null answer, a null list or an empty list all mean there are no more rows: listSize
        // becomes 0 and stopLoadingMore takes out the placeholder.
        if(responseData != null && responseData.pointTransactionList != null && responseData.pointTransactionList.size() > 0){
            ArrayList<PointTransaction> morePoints = responseData.pointTransactionList;
            // Kept so onLoadMore can tell whether another page may follow.
            listSize = morePoints.size();
            // A page that follows onLoadMore finds the null placeholder as the last entry. It is
            // removed before the new rows are appended; any other page is a first page and
            // replaces the list.
            if(points.size() > 0 && points.get(points.size() - 1) == null) {
                points.remove(points.size() - 1);
                adapter.notifyItemRemoved(points.size());
            } else {
                points.clear();
            }
            points.addAll(morePoints);
            // A full refresh follows the targeted removal, because rows were both removed and
            // appended.
            adapter.notifyDataSetChanged();
            adapter.setLoaded();
        } else {
            listSize = 0;
            stopLoadingMore();
        }
        // The panel choice follows the whole list, not the page: an empty later page keeps the
        // earlier rows shown, and only an empty list shows the expired-points message.
        if(points.size() > 0) {
            contentLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            contentLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            showEmptyState();
        }

    }

    @Override
    public void onLoyaltyHistoryResponse(PointsResponse responses) {
        // The dialog is closed before any check, so it also goes away for a null response, which
        // is otherwise ignored.
        dismissDialog();
        if (null != responses) {
            try {

                String status = responses.response.status;
                String msg = responses.response.message;
                String errorCode = responses.response.responseCode;
                ErrorResponse errorResponse = responses.response.errorResponse;
                // The status is compared with "success" ignoring case; only then are rows shown.
                if ("success".equalsIgnoreCase(status)) {
                    showPage(responses.response);
                } else if (AppUtils.isLoginErrorCode(errorCode)) {
                    // A login error code opens the session time-out screen, then the range is
                    // rewound as for any failure.
                    AppUtils.openSessionTimeOutScreen(getActivity(), null);
                    rewindPaging();
                    stopLoadingMore();
                } else {
                    rewindPaging();
                    stopLoadingMore();
                }
            } catch (Exception ex) {
                // Any exception while reading the response, such as a null response body, is
                // logged and handled like a failed page.
                Logger.log("I", "Error " + ex);
                rewindPaging();
                stopLoadingMore();
            }
        }
    }


    private void updatePaging(){
        Logger.log("I", "UPDATE_PAGING");
        // For example, 0–20 becomes 21–40 and then 41–60; the start stays one past the old end, so
        // the ranges do not overlap.
        pageStart = pageEnd > 0 ? pageEnd + 1 : pageEnd;
        pageEnd = pageEnd + 20;
        Logger.log("I", "PAGE_START: " + pageStart);
        Logger.log("I", "PAGE_END: " + pageEnd);
    }

    // Moves a range advanced for a page that failed back, so the next scroll asks for it again.
    private void rewindPaging(){
        // Only a moved range is rewound: 21–40 goes back to 0–20, since 20 is not above 20, and
        // 41–60 goes back to 21–40; a range that starts at 0 is left as it is.
        if (pageStart > 0) {
            pageEnd = pageEnd - 20;
            pageStart = pageEnd > 20 ? pageEnd - 19 : 0;
        }
    }

    private void stopLoadingMore() {
        // Removes the last entry, which after onLoadMore is the null placeholder, then refreshes
        // the adapter and ends its loading state; on an empty list only the notifications run.
        if(points.size() > 0) {
            points.remove(points.size() - 1);
        }
        adapter.notifyItemRemoved(points.size());
        adapter.notifyDataSetChanged();
        adapter.setLoaded();
        Logger.log("I", "STOPPED_LOADING_MORE");
    }

    private void resetPaging(){
        Logger.log("I", "RESET PAGING");
        pageStart = 0;
        pageEnd = 20;
        Logger.log("I", "PAGE_START: " + pageStart);
        Logger.log("I", "PAGE_END: " + pageEnd);
    }

    private void setupRecyclerView(){

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        pointsRecycler.setLayoutManager(layoutManager);
        pointsRecycler.setItemAnimator(new DefaultItemAnimator());

        // The adapter receives the same list object that this fragment edits.
        adapter = new PointsHistoryAdapter(getActivity() ,points);
        adapter.setLayoutManager(layoutManager);
        // Attaching the scroll listener and registering this fragment as listener is what lets
        // scrolling reach onLoadMore.
        adapter.addScrollListener(pointsRecycler);
        adapter.setLoadMoreListener(this);


        pointsRecycler.setAdapter(adapter);
    }

    private void showEmptyState() {
        // Uses the expired-points text, then shows both the image and the message.
        emptyMessage.setText(this.getResources().getString(R.string.loyalty_expired_point_list_show_here));
        emptyImage.setVisibility(View.VISIBLE);
        emptyMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Wrapped in try because unregistering a receiver that is not registered throws
        // IllegalArgumentException, and the failure is only logged.
        try {
            getActivity().unregisterReceiver(tabChangeReceiver);
        } catch (Exception ex){
            Logger.log("I", "Error " + ex);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // From API level UPSIDE_DOWN_CAKE, an app that targets that level must pass an export flag
        // when registering for a non-system broadcast, or registerReceiver throws; older targets
        // and devices use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (getActivity().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                getActivity().registerReceiver(tabChangeReceiver, new IntentFilter("directpay_tab_change"), Context.RECEIVER_EXPORTED);
            } else {
                getActivity().registerReceiver(tabChangeReceiver, new IntentFilter("directpay_tab_change"));
            }
        } else {
            getActivity().registerReceiver(tabChangeReceiver, new IntentFilter("directpay_tab_change"));
        }

        Logger.log("I", "On Resume Fragment");
        // The preference is read only while the tab is marked visible; a "Y" (ignoring case)
        // reloads the list and is then saved as "N", so each edit triggers one reload.
        if (needsReload) {

            String fav_changed = AppUtils.getStringPref(getActivity(), "in_directpay_fav_edited");
            if (fav_changed != null && fav_changed.length() > 0  && YesNoFlag.Y.toString().equalsIgnoreCase(fav_changed)) {
                reloadList();
                AppUtils.savePrefString(getActivity(), "in_directpay_fav_edited", YesNoFlag.N.toString());
            }
        }
    }





}
