/*
 * Lists the split-pay requests the user has received, loading them page by page into a
 * RecyclerView and switching between a data container and a no-data view. reloadHistory clears the
 * list and asks the presenter for the first page, and the answer arrives in
 * onSplitPayRequestsLoaded. Scrolling near the end calls onCancelled, which appends a null loading
 * row, moves the page window forward and asks for more; that answer arrives in
 * onMoreSplitPayRequestsLoaded. Both paths share items, isLoading, lastLoadedCount and the page
 * fields. Reloads come from tab visibility, swipe refresh, a broadcast and a stored flag read on
 * resume.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.splitPay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayAckResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayDetailResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayDetailsResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayReceived;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayReceivedResponse;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayTransferResponse;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.request.VoucherService;
import com.syrovex.digital.payApp.app.listener.TileView;
import com.syrovex.digital.payApp.ui.activity.BaseFragment;
import com.syrovex.digital.payApp.ui.adapter.SplitPayAdapter2;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.YesNoFlag;

import java.util.ArrayList;
import java.util.List;

public class SplitPayReceivedFragment extends BaseFragment implements SensitiveParams, TileView, ViewEventListener {
    private final String logTag = getClass().getSimpleName()+ ": ";
    private RecyclerView recyclerView;
    private LinearLayout noDataView;
    private SplitPayAdapter2 adapter;
    private VoucherService presenter;
    /**
     * pageNumber and pageSize form the window sent to loadMoreSplitPayRequests. It starts at 0 and
     * 20 and moves in steps of 21 through incrementPage: 0/20, then 21/41, then 42/62.
     */
    private int pageNumber = 0;
    private int pageSize = 20;
    /**
     * firstVisiblePosition holds the layout manager's item count, not a position. Both fields are
     * written only in onScrolled.
     */
    private int firstVisiblePosition,lastVisiblePosition;
    /**
     * Time of the last forwarded item update, in elapsedRealtime milliseconds. onUpdated uses it
     * to drop repeats that come within 2000 ms.
     */
    private long lastClickTime = 0;
    private ArrayList<SplitPayReceived> items;
    /**
     * Set once scrolling triggers a next-page request, and cleared when a page result is applied
     * or the loading row is removed. While it is set, onScrolled asks for nothing.
     */
    private boolean isLoading = false;
    /**
     * Size of the most recent non-empty page. 0 means the server returned nothing, and onCancelled
     * then stops asking for further pages.
     */
    private int lastLoadedCount = 0;
    private ConstraintLayout dataContainer;
    /**
     * Tracks the visibility passed to setUserVisibleHint. onResume checks the stored reload flag
     * only while this is true.
     */
    private boolean isTabShowing = false;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Reloads from page one when a broadcast carries the extra value "1". It is registered in
     * onResume and unregistered in onPause.
     */
    private BroadcastReceiver transferTabReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String newTabStatus = intent.getStringExtra("transfer_tab_change_value");
            if(newTabStatus!=null && "1".equals(newTabStatus)){
                reloadHistory();
            }
        }
    };

    /**
     * Removes the last row, which on the load-more path is the null loading row appended by
     * onCancelled, and clears isLoading. With an empty list nothing is removed, but the adapter is
     * still notified and isLoading is still cleared.
     */
    private void removeLoadMoreItem(){
        if(items.size() > 0){
            items.remove(items.size() - 1);
        }
        adapter.notifyItemRemoved(items.size());
        adapter.notifyDataSetChanged();
        isLoading = false;
    }

    /**
     * Handles the first-page response. lastLoadedCount drives both the visible view and whether
     * onCancelled asks for further pages, so an empty or null list shows the no-data view, hides the
     * FAB and stops paging.
     */
    private void showHistoryPage(SplitPayReceivedResponse.SplitPayReceivedResponseData data){
        List<SplitPayReceived> newItems;
        if(data != null && data.splitPayReceivedList != null && data.splitPayReceivedList.size() > 0){
            newItems = data.splitPayReceivedList;
            lastLoadedCount = newItems.size();
            // This is the first page, so anything still in the list is dropped before the new
            // rows are appended.
            items.clear();
            items.addAll(newItems);
            adapter.notifyDataSetChanged();
            isLoading = false;
        }else{
            // removeLoadMoreItem also clears isLoading here, so paging can start again after a
            // later reload.
            lastLoadedCount = 0;
            removeLoadMoreItem();
        }
        if(lastLoadedCount > 0){
            noDataView.setVisibility(View.GONE);
            dataContainer.setVisibility(View.VISIBLE);
            ((SplitPayMainActivity)getHostActivity()).showFab();
        }
        if(lastLoadedCount ==0){
            noDataView.setVisibility(View.VISIBLE);
            dataContainer.setVisibility(View.GONE);
            ((SplitPayMainActivity)getHostActivity()).hideFab();
        }
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(getHostActivity());
    }

    @Override
    public void onMoreSplitPayRequestsLoaded(SplitPayReceivedResponse response) {
        try {
            BaseResponse newResp = response.response;
            String status = newResp.status;
            String message = newResp.message;
            String responseCode = newResp.responseCode;
            ErrorResponse error = newResp.errorResponse;
            // "00" marks success and appends the page. A thrown exception, for example from a null
            // response, takes the same rollback path as a failure code.
            if("00".equalsIgnoreCase(responseCode)) {
                applyHistoryResult(response.response);
            }else {
                // Drops the loading row appended by onCancelled so it does not stay on screen after a
                // failed page, and the next scroll asks for the same page again.
                decrementPage();
                removeLoadMoreItem();
            }
        }catch (Exception e){
            Logger.log("I", "Error "+e);
            decrementPage();
            removeLoadMoreItem();
        }
    }

    /**
     * Appends a later page. The last row, the loading placeholder from onCancelled, is removed
     * first, so the new rows follow the existing ones. An empty or null page sets lastLoadedCount
     * to 0, which makes onCancelled stop requesting more.
     */
    private void applyHistoryResult(SplitPayReceivedResponse.SplitPayReceivedResponseData data){
        List<SplitPayReceived> newItems;
        if(data != null && data.splitPayReceivedList != null && data.splitPayReceivedList.size() > 0){
            newItems = data.splitPayReceivedList;
            lastLoadedCount = newItems.size();
            // With an empty list there is no placeholder to remove.
            if(items.size() > 0){
                items.remove(items.size() - 1);
                adapter.notifyItemRemoved(items.size());
            }
            items.addAll(newItems);
            adapter.notifyDataSetChanged();
            isLoading = false;
        }else{
            lastLoadedCount = 0;
            removeLoadMoreItem();
        }
    }

    /**
     * Swipe-to-refresh handler. It starts a full reload and hides the refresh spinner after a
     * fixed 500 ms, whether or not the reload has answered by then.
     */
    private void refreshList() {
        Handler handler = new Handler();
        handler.postDelayed(new StopRefreshRunnable(this),500);
        reloadHistory();
    }

    /**
     * Returns to the first window, 0 and 20.
     */
    private void resetPaging(){
        pageNumber = 0;
        pageSize = 20;
    }

    /**
     * Starts over from the first page: empties the list, resets paging, then fetches through
     * loadSplitPayRequests.
     */
    public void reloadHistory(){
        // items and adapter may not exist yet if this runs before the views are set up, so both
        // are checked. Otherwise the same list is cleared in place.
        if(items == null){
            items = new ArrayList<>();
        }else{
            items.clear();
        }
        if(adapter!=null) adapter.notifyDataSetChanged();
        resetPaging();
        // The answer arrives in onSplitPayRequestsLoaded, which rebuilds the visible list.
        presenter.loadSplitPayRequests();
    }

    private void setupRecyclerView(){
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The count includes the null loading row when one is present.
                firstVisiblePosition = layoutManager.getItemCount();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // request the next page when close to the end of the list
                if (!isLoading) {
                    // True when the last visible row is within five rows of the end. For example,
                    // 20 rows with row 15 visible gives 20 <= 20. isLoading is set after the call,
                    // so later scroll events wait for the result.
                    if (firstVisiblePosition <= lastVisiblePosition + 5) {
                        onCancelled();
                        isLoading = true;
                    }
                }
            }
        });
        items = new ArrayList<>();
        adapter = new SplitPayAdapter2(getHostActivity(), this, items);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        recyclerView.scrollToPosition(0);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Moves the window past the previous one: pageNumber becomes the old pageSize plus 1 and
     * pageSize 20 more. So 0/20 becomes 21/41, and then 42/62.
     */
    private void incrementPage(){
        pageNumber = pageSize+1;
        pageSize = pageNumber+20;
    }

    /**
     * Undoes incrementPage so the failed page is requested again.
     */
    private void decrementPage(){
        // Uses the inverse arithmetic, so 42/62 goes back to 21/41 and 21/41 goes back to 0/20. At
        // pageNumber 0 nothing changes.
        if(pageNumber > 0){
            pageSize = pageNumber-1;
            pageNumber = pageSize-20;
        }
    }

    /**
     * Next-page trigger called from onScrolled. It does nothing on an empty list. Otherwise it
     * appends a null loading row. If the last page had rows, it advances the window and requests
     * the next page. If the last page was empty, it takes the row straight back out without
     * clearing isLoading, so scrolling sends no more requests until the next first-page load.
     */
    @Override
    public void onCancelled() {
        if (items.size() > 0) {
            items.add(null);
            adapter.notifyItemInserted(items.size() - 1);
            if (lastLoadedCount > 0) {
                incrementPage();
            }
            if (lastLoadedCount > 0) {
                presenter.loadMoreSplitPayRequests(pageNumber+"", pageSize+"");
            } else {
                items.remove(items.size() - 1);
                adapter.notifyItemRemoved(items.size());
            }
        }
    }

    /**
     * Dismisses the progress dialog before handling the result. A login error code opens the
     * session timeout screen, any other failure shows the server message, and an exception shows a
     * generic alert.
     */
    @Override
    public void onSplitPayRequestsLoaded(SplitPayReceivedResponse response) {
        dismissDialog();
        try {
            BaseResponse newResp = response.response;
            String status = newResp.status;
            String message = newResp.message;
            String responseCode = newResp.responseCode;
            ErrorResponse error = newResp.errorResponse;
            if("00".equalsIgnoreCase(responseCode)) {
                showHistoryPage(response.response);
            }else if(AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(getHostActivity(), null);
            }else {
                showDialog(getString(R.string.alert), message);
            }
        }catch (Exception e){
            Logger.log("I", "Error "+e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /**
     * When the tab becomes visible, it reloads from page one after 100 ms. When it is hidden, it
     * dismisses any dialog at once, then after 50 ms shows the data container and hides the
     * no-data view and the FAB.
     */
    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        if(isVisible) {
            isTabShowing = true;
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    reloadHistory();
                }
            }, 100);
        }else{
            isTabShowing = false;
            Logger.log("I", "SplitPay Tabs Sent is not showing");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    noDataView.setVisibility(View.GONE);
                    dataContainer.setVisibility(View.VISIBLE);
                    ((SplitPayMainActivity)getHostActivity()).hideFab();
                }
            }, 50);
            dismissDialog();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Wrapped because unregistering a receiver that is not registered throws
            // IllegalArgumentException.
            getHostActivity().unregisterReceiver(transferTabReceiver);
        }catch (Exception e){
            Logger.log("I", "Error "+e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Android 14 and later require an exported or not-exported flag when an app targeting
        // Android 14 registers a receiver. Older targets and platforms use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (getHostActivity().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // 2 = Context.RECEIVER_EXPORTED
                getHostActivity().registerReceiver(
                        transferTabReceiver,
                        new IntentFilter("trnasfer_tab_change"),
                        2
                );
            } else {
                getHostActivity().registerReceiver(
                        transferTabReceiver,
                        new IntentFilter("trnasfer_tab_change")
                );
            }
        } else {
            // handling for pre-Android 14
            getHostActivity().registerReceiver(
                    transferTabReceiver,
                    new IntentFilter("trnasfer_tab_change")
            );
        }
        Logger.log("I", "On Resume Fragment");
        // While this tab is shown, a stored value equal to YesNoFlag.Y under
        // sh_transfer_tab_changed triggers one reload. The value is then overwritten with
        // YesNoFlag.N, so each set flag is used once.
        if(isTabShowing) {
            String shTabChanged = AppUtils.getStringPref(getHostActivity(), "sh_transfer_tab_changed");
            if(shTabChanged!=null && shTabChanged.length() >0 ){
                if (YesNoFlag.Y.toString().equalsIgnoreCase(shTabChanged)) {
                    reloadHistory();
                    AppUtils.savePrefString(getHostActivity(), "sh_transfer_tab_changed", YesNoFlag.N.toString());
                }
            }
        }
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(getHostActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sp_recevied, container, false);
        // Created before initViews, so reloadHistory and onCancelled have a presenter to call once
        // scrolling or tab changes begin.
        presenter = new VoucherService(this,logTag);
        recyclerView = rootView.findViewById(R.id.recycler_view_history);
        noDataView = rootView.findViewById(R.id.money_request_received_no_data_view);
        dataContainer = rootView.findViewById(R.id.cl_data_container);
        swipeRefreshLayout = rootView.findViewById(R.id.swiperefresh);
        initViews();
        return rootView;
    }

    /**
     * Both containers start hidden until the first page decides which one to show.
     */
    private void initViews(){
        noDataView.setVisibility(View.GONE);
        dataContainer.setVisibility(View.GONE);
        items = new ArrayList<>();
        resetPaging();
        setupRecyclerView();
        setupSwipeRefresh();
    }

    private void setupSwipeRefresh(){
        swipeRefreshLayout.setOnRefreshListener(
                this::refreshList
        );
    }

    @Override
    public void onSelected(Object item) {

    }

    @Override
    public void onUpdated(Object item, String tag) {
        // Ignores updates that come within 2000 ms of the last forwarded one. Each forwarded
        // update goes to the host activity's onStatusReceived with its item and tag.
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000){
            // prevent double clicking
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        ((SplitPayMainActivity)getHostActivity()).onStatusReceived(item, tag);
    }

    @Override
    public void onRemoved(Object item) {

    }

    @Override
    public void onTouchAction(View item, MotionEvent event, String tag) {

    }

    /**
     * Called 500 ms after a swipe refresh starts. The null check covers a missing view, and errors
     * are logged rather than thrown.
     */
    public void stopRefreshing(){
        try{
            if (swipeRefreshLayout!=null){
                swipeRefreshLayout.setRefreshing(false);
            }
        }catch (Exception e){
            Logger.log("I", "Swipe refresh view not found "+e);
        }
    }

    /**
     * Marks requests from this fragment as the received list.
     */
    @Override
    public String getRequestType() {
        return "RECEIVED";
    }

    @Override
    public String getSplitPayRequestId() {
        return null;
    }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public void onProceedSplitPayResponse(SplitPayTransferResponse response) {

    }

    @Override
    public void onAcceptSplitPayResponse(SplitPayDetailResponse response) {

    }

    @Override
    public void onSplitPayRequestDetailResponse(SplitPayDetailsResponse response) {

    }

    @Override
    public void onDeclineSplitPayResponse(SplitPayAckResponse response) {

    }
}
