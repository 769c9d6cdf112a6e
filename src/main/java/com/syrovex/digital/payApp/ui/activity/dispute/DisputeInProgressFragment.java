/*
 * Shows the current user's pending disputes as a paged list that loads more rows as the user
 * scrolls. Opening the layout builds the presenter and an empty list. Becoming visible, a
 * broadcast, or a saved flag seen on resume clears the list and asks the presenter for the first
 * range. Nearing the end of the list adds a null progress row and asks for the next range. The two
 * fetch callbacks then swap that row for data or undo the range move. The item list, adapter,
 * paging range and isLoading flag are shared by the scroll listener and these callbacks, so the
 * first page must arrive before scrolling can add more.
 */
package com.syrovex.digital.payApp.ui.activity.dispute;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.dispute.CreateDisputeResponseEnvelope;
import com.syrovex.digital.payApp.api.dispute.DisputeCategoryListEnvelope;
import com.syrovex.digital.payApp.api.dispute.DisputeDetailEnvelope;
import com.syrovex.digital.payApp.api.dispute.DisputeListResponseEnvelope;
import com.syrovex.digital.payApp.api.dispute.DisputeSummary;
import com.syrovex.digital.payApp.api.dispute.EmptyResponseEnvelope;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.app.listener.DisputeListener;
import com.syrovex.digital.payApp.request.PaymentRequest;
import com.syrovex.digital.payApp.ui.activity.BaseFragment;
import com.syrovex.digital.payApp.ui.adapter.PendingRequestAdapter;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.TicketStatus;
import com.syrovex.digital.payApp.util.YesNoFlag;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter calls back into this class for the request inputs (auth token, device id, status
 * filter) and for list results. Taps on rows come back from the adapter through onUpdated.
 */
public class DisputeInProgressFragment extends BaseFragment implements SensitiveParams,DisputeListener, ViewEventListener {
    private final String logTag = this.getClass().getSimpleName() + ": ";

    private RecyclerView recyclerView;
    private PaymentRequest presenter;
    private ConstraintLayout dataContainer;
    private LinearLayout noDataContainer;

    private ArrayList<DisputeSummary> items;

    private PendingRequestAdapter adapter;

    /**
     * pageIndex and pageSize hold the start and end of the requested range, not a page number and
     * a size. They start at 0 and 20 and are moved by incrementPage and decrementPage.
     */
    private int pageIndex = 0;
    private int pageSize = 20;

    /**
     * The elapsedRealtime value of the last accepted row tap, used by onUpdated to drop repeat
     * taps.
     */
    private long lastClickTime = 0;

    /**
     * Set by the scroll listener when a load is triggered. It is cleared only by
     * handleFirstPageResponse, handleMoreResponse (when data arrives) and removeProgressItem.
     */
    private boolean isLoading = false;
    private int lastVisibleItem;
    private int totalItemCount;
    /**
     * The size of the last non-empty response, or 0 after an empty one. A value of 0 stops further
     * page requests in onCancelled.
     */
    private int lastLoadedCount = 0;
    /**
     * Read by onResume, so the saved tab-change flag only triggers a reload while this tab is
     * shown.
     */
    private boolean isFragmentVisible = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Handle onCreateView of DisputeInProgressFragment fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_dispute_in_progress, container, false);

        this.presenter = new PaymentRequest(this, logTag);

        recyclerView = v.findViewById(R.id.recycler_view_history);
        dataContainer = v.findViewById(R.id.lay_data_container);
        noDataContainer = v.findViewById(R.id.lay_no_data_container);

        initList();

        return v;
    }

    /**
     * Handle event for loading list items
     */
    @Override
    public void onCancelled() {
        // Nothing is appended to an empty list, so paging only starts after a first page has
        // filled it.
        if (items.size() > 0) {
            // The null entry is the progress row that handleMoreResponse and removeProgressItem
            // later take off the end of the list.
            items.add(null);
            adapter.notifyItemInserted(items.size() - 1);
            // After an empty response nothing moves forward, and the progress row added above is
            // removed again at once.
            if(lastLoadedCount > 0){
                incrementPage();
            }
            if(lastLoadedCount > 0){
                presenter.loadMoreDisputes(""+pageIndex, ""+pageSize);
            } else {
                items.remove(items.size() - 1);
                adapter.notifyItemRemoved(items.size());
            }

        }
    }

    /**
     * Reloads the list when the fragment becomes visible, otherwise dismisses the dialog
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isFragmentVisible = true;
            // The reload runs about 100 ms later through a Handler on the calling thread's looper,
            // not inside the visibility callback.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    reloadList();
                }
            }, 100L);
        } else {
            isFragmentVisible = false;
            dismissDialog();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try{
            // Pairs with the registration in onResume. A failure here, such as a receiver that was
            // never registered, is only logged.
            getActivity().unregisterReceiver(transferTabReceiver);
        }catch (Exception ex){
            Logger.log("I","Error "+ex);
        }
    }

    /**
     * Callback handling the first page of the dispute list
     */
    @Override
    public void onHistoryFetched(DisputeListResponseEnvelope result) {
        dismissDialog();
        try {

            String respMessage = result.response.message;
            String respCode = result.response.responseCode;

            // Success is decided by responseCode "00" alone.
            if("00".equalsIgnoreCase(respCode)){
                //setup data
                handleFirstPageResponse(result.response);
            } else if (AppUtils.isLoginErrorCode(respCode)) {
                AppUtils.openSessionTimeOutScreen(getActivity(), null);
            } else {
                showDialog(getString(R.string.alert), respMessage);
            }

        } catch (Exception e) {
            Logger.log("I", "Error "+e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Apps that target and run on API 34 or newer must state the export flag when registering
        // a receiver from a context. Older setups use the two-argument form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                getActivity().getApplicationInfo().targetSdkVersion >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            getActivity().registerReceiver(transferTabReceiver, new IntentFilter("trnasfer_tab_change"), Context.RECEIVER_EXPORTED);
        } else {
            getActivity().registerReceiver(transferTabReceiver, new IntentFilter("trnasfer_tab_change"));
        }
        Logger.log("I", "On Resume Fragment");
        if(isFragmentVisible){
            String beTransaction = AppUtils.getStringPref(getActivity(),"sh_transfer_tab_changed");

            // A saved "Y" triggers one reload and is reset to "N", so the flag is used up once per
            // change.
            if(beTransaction != null && beTransaction.length() > 0) {
                if (YesNoFlag.Y.toString().equalsIgnoreCase(beTransaction)) {
                    reloadList();
                    AppUtils.savePrefString(getActivity(), "sh_transfer_tab_changed", YesNoFlag.N.toString());
                }
            }
        }

    }

    /**
     * Override onUpdated function to handle event user's item selection
     */
    @Override
    public void onUpdated(Object object, String action) {

        // Taps less than 2000 ms after the last accepted tap are ignored. For example, a tap at 10
        // 500 ms after one at 9 000 ms is dropped.
        if ((SystemClock.elapsedRealtime() - lastClickTime) < 2000L) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        ((MyDisputesActivity) getActivity()).onDisputeSelected(object, action);
    }

    @Override
    public String getTransactionId() {
        return null;
    }

    @Override
    public String getFilterName() {
        return null;
    }

    /**
     * Override getStatusFilter function to get dispute status
     */
    @Override
    public String getDisputeRequestStatus() {
        // Supplies the name of the pending constant as the status filter for this tab's requests.
        return TicketStatus.pending.name();
    }

    @Override
    public void onMoreHistoryFetched(DisputeListResponseEnvelope result) {
        dismissDialog();
        try {
            String respCode = result.response.responseCode;

            if("00".equalsIgnoreCase(respCode)){
                //setup data
                handleMoreResponse(result.response);
            } else {
                // On a failed page the progress row is dropped and the paging range moves back,
                // so the next scroll asks for that page again.
                decrementPage();
                removeProgressItem();
            }

        } catch (Exception e) {
            Logger.log("I", "Error "+e);
            decrementPage();
            removeProgressItem();
        }
    }

    @Override
    public void onTouchAction(View view, MotionEvent motionEvent, String action) {

    }

    @Override
    public void onDisputeReplied(EmptyResponseEnvelope env) {

    }

    @Override
    public void onSelected(Object object) {

    }

    @Override
    public void onRemoved(Object object) {

    }

    @Override
    public void onDisputeCreated(CreateDisputeResponseEnvelope env) {


    }

    @Override
    public void onDisputeCategories(DisputeCategoryListEnvelope env) {

    }

    @Override
    public void onDisputeDetail(DisputeDetailEnvelope env) {

    }

    @Override
    public String getDisputeCategoryId() {
        return null;
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(getActivity());
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(getActivity());
    }

    @Override
    public int getEmptyMessageId() {
        return 0;
    }

    /**
     * Reset pagination
     */
    private void resetPaging() {
        pageIndex = 0;
        pageSize = 20;
    }

    /**
     * Only the string extra "1" triggers a reload. A missing extra or any other value is ignored.
     */
    private BroadcastReceiver transferTabReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String beTransaction = intent.getStringExtra("transfer_tab_change_value");

            if(beTransaction != null) {
                if ("1".equals(beTransaction)) {
                    reloadList();
                }
            }
        }
    };


    /**
     * Setup recycler view
     */
    private void setupRecyclerView() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //check for scroll down
                LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                totalItemCount = llm.getItemCount();
                lastVisibleItem = llm.findLastVisibleItemPosition();

                // A load starts when the last visible position is within 5 of the item count. For
                // example, with 20 items, position 15 gives 20 <= 20. isLoading blocks repeat
                // triggers until a callback clears it.
                if (!isLoading && (totalItemCount <= (lastVisibleItem + 5))) {
                    onCancelled();
                    // The flag is set even when onCancelled does nothing, such as when the list is
                    // empty.
                    isLoading = true;
                }
            }
        });
        items = new ArrayList<>();

        // The adapter gets the same list object that this class changes later, so the list must be
        // cleared or changed in place, never replaced, once the adapter exists.
        adapter = new PendingRequestAdapter(DisputeInProgressFragment.this.getActivity(), this, items);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager lm = new LinearLayoutManager(DisputeInProgressFragment.this.getActivity());
        recyclerView.setLayoutManager(lm);
        recyclerView.scrollToPosition(0);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

    }

    /**
     * Initialize the dispute list views
     */
    private void initList() {
        // Both containers stay hidden until handleFirstPageResponse decides which one to show.
        dataContainer.setVisibility(View.GONE);
        noDataContainer.setVisibility(View.GONE);

        items = new ArrayList<>();
        resetPaging();
        setupRecyclerView();

    }

    /**
     * Reload dispute list with offset 0
     */
    private void reloadList() {
        // Items is cleared in place because the adapter keeps a reference to it.
        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        resetPaging();
        dataContainer.setVisibility(View.GONE);
        noDataContainer.setVisibility(View.GONE);
        presenter.loadDisputes(""+pageIndex, ""+pageSize);
    }

    /**
     * Move the paging range to the next page
     */
    private void incrementPage() {
        // From 0..20 this gives 21..41, then 42..62. Each step starts one past the old end and
        // spans 20 more.
        pageIndex = pageSize + 1 ;
        pageSize = pageIndex + 20 ;
    }

    /**
     * Undo incrementPage for a page that failed
     */
    private void decrementPage() {
        // Reverses incrementPage. From 42..62 it goes back to 21..41, and from 21..41 to 0..20
        // because 20 is not above 20. At pageIndex 0 nothing changes.
        if (pageIndex > 0) {
            pageSize = pageIndex - 1;
            pageIndex = (pageSize > 20) ? (pageSize - 20) : 0;
        }
    }

    private void handleFirstPageResponse(DisputeListResponseEnvelope.DisputeListResponse payload){
        List<DisputeSummary> data = null;

        // A null payload, a null list or an empty list all count as no data. lastLoadedCount then
        // becomes 0 and the empty-state container is shown.
        if(payload != null && payload.customerDisputeRequestList != null && payload.customerDisputeRequestList.size() > 0){
            data = payload.customerDisputeRequestList;

            lastLoadedCount = data.size();
            // Drops any earlier entries, including a progress row, so the first page replaces the
            // list.
            if (items.size() > 0) {
                items.clear();
                adapter.notifyDataSetChanged();

            }

            items.addAll(data);
            adapter.notifyDataSetChanged();
            isLoading = false;

        } else {
            // removeProgressItem runs even on an empty list, where it only notifies the adapter
            // and clears isLoading.
            lastLoadedCount = 0;
            removeProgressItem();
        }

        if(lastLoadedCount > 0){
            dataContainer.setVisibility(View.VISIBLE);
            noDataContainer.setVisibility(View.GONE);
        }
        if(lastLoadedCount == 0) {
            dataContainer.setVisibility(View.GONE);
            noDataContainer.setVisibility(View.VISIBLE);
        }

    }

    private void handleMoreResponse(DisputeListResponseEnvelope.DisputeListResponse payload){
        List<DisputeSummary> data = null;

        if(payload != null && payload.customerDisputeRequestList != null && payload.customerDisputeRequestList.size() > 0){
            data = payload.customerDisputeRequestList;

            lastLoadedCount = data.size();
            if (items.size() > 0) {
                // Drops the trailing null progress row that onCancelled appended before the new
                // rows are added after it.
                items.remove(items.size() - 1);
                adapter.notifyItemRemoved(items.size());
            }

            items.addAll(data);
            adapter.notifyDataSetChanged();
            isLoading = false;

        } else {
            // An empty page sets lastLoadedCount to 0, so onCancelled stops requesting further
            // ranges.
            lastLoadedCount = 0;
            removeProgressItem();
        }
    }

    /**
     * Remove progress row
     */
    private void removeProgressItem() {
        // The last entry is expected to be the null progress row from onCancelled, and it is
        // removed without checking.
        if (items.size() > 0) {
            items.remove(items.size() - 1);
        }

        // After the removal, items.size() is the index the removed row had. The full refresh that
        // follows also redraws the rest of the list.
        adapter.notifyItemRemoved(items.size());
        adapter.notifyDataSetChanged();

        isLoading = false;
    }

}
