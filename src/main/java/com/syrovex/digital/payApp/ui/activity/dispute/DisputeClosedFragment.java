/*
 * Shows a paged list of closed disputes in one tab. It loads the first page when the tab becomes
 * visible, when a broadcast asks for it, or when a stored flag asks for it, and it loads more
 * pages as the user scrolls near the end. reloadList clears the rows and calls loadDisputes; the
 * reply reaches onHistoryFetched, which hands a success payload to appendPage. Scrolling calls
 * onCancelled, which adds a null placeholder row, advances the paging pair and calls
 * loadMoreDisputes. onMoreHistoryFetched then either appends through handleMoreResponse or rolls
 * the paging back and drops the placeholder. The items list, adapter, isLoading and lastPageCount
 * are shared by all these steps, and row taps are forwarded to the host activity.
 */
package com.syrovex.digital.payApp.ui.activity.dispute;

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

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.dispute.DisputeCategoryListEnvelope;
import com.syrovex.digital.payApp.api.dispute.DisputeDetailEnvelope;
import com.syrovex.digital.payApp.api.dispute.CreateDisputeResponseEnvelope;
import com.syrovex.digital.payApp.api.dispute.DisputeListResponseEnvelope;
import com.syrovex.digital.payApp.api.dispute.DisputeSummary;
import com.syrovex.digital.payApp.api.dispute.EmptyResponseEnvelope;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.TicketStatus;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.YesNoFlag;
import com.syrovex.digital.payApp.request.PaymentRequest;
import com.syrovex.digital.payApp.app.listener.DisputeListener;
import com.syrovex.digital.payApp.ui.activity.BaseFragment;
import com.syrovex.digital.payApp.ui.adapter.PendingRequestAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own presenter listener (DisputeListener) and as the row-event listener passed to
 * PendingRequestAdapter, and supplies the auth token and registered customer id through
 * getAuthToken and getAppDeviceId.
 */
public class DisputeClosedFragment extends BaseFragment implements SensitiveParams, DisputeListener, ViewEventListener {

    /**
     * getClass() resolves at runtime, so the tag handed to PaymentRequest carries the concrete
     * class name.
     */
    private final String logTag = getClass().getSimpleName() + ": ";

    /**
     * pageNumber and pageSize are sent to the presenter as strings and move together through
     * incrementPage and decrementPage, so they are not a page index with a fixed size; from 0/20
     * one step gives 21/41.
     */
    private int pageNumber = 0;
    private int pageSize = 20;

    // To prevent double click
    private long lastClickTime = 0;

    /**
     * While true, the scroll listener makes no further request; response handlers and
     * removeLoadingItem clear it.
     */
    private boolean isLoading = false;
    /**
     * Size of the most recent page; 0 stops onCancelled from calling the API again until a reload
     * sets it anew.
     */
    private int lastPageCount = 0;
    /**
     * firstVisibleItem holds the layout manager's total item count, not a position;
     * lastVisibleItem holds the last visible position.
     */
    private int firstVisibleItem, lastVisibleItem;

    /**
     * setUserVisibleHint sets this when the tab becomes visible and clears it when the tab is hidden. onResume reloads
     * only while it is set.
     */
    private boolean reloadPending = false;

    //widgets
    private RecyclerView recyclerView;
    /**
     * dataContainer and noDataContainer are both hidden during a reload, and at most one is shown
     * once a first page answer arrives.
     */
    private ConstraintLayout dataContainer;
    private LinearLayout noDataContainer;

    // Retrieval Table Objects
    private PendingRequestAdapter adapter;
    /**
     * May end with a null placeholder while a further page loads; the adapter holds this same list
     * object, so it is cleared in place rather than replaced after setup.
     */
    private ArrayList<DisputeSummary> items;

    private PaymentRequest presenter;

    // Broadcast Receiver
    private BroadcastReceiver transferTabReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the value "1" triggers a reload; a missing extra or any other value is ignored.
            String action_value = intent.getStringExtra("transfer_tab_change_value");
            if (action_value != null) {
                if ("1".equals(action_value)) {
                    reloadList();
                }
            }
        }
    };

    /**
     * Handles the first page, which replaces any rows already listed. An empty or missing list sets
     * lastPageCount to 0 and shows the no-data view.
     */
    private void appendPage(DisputeListResponseEnvelope.DisputeListResponse response) {
        // A null response, a null list and an empty list all take the else branch.
        if (response != null && response.customerDisputeRequestList != null &&
                response.customerDisputeRequestList.size() > 0) {
            List<DisputeSummary> randomedRequestList = response.customerDisputeRequestList;
            lastPageCount = randomedRequestList.size();
            // Clearing first makes the first page replace whatever rows were listed before.
            items.clear();
            items.addAll(randomedRequestList);
            adapter.notifyDataSetChanged();
            isLoading = false;
        } else {
            lastPageCount = 0;
            removeLoadingItem();
        }

        // Which container shows is decided only by lastPageCount, so an empty answer always shows
        // the no-data view.
        if (lastPageCount > 0) {
            dataContainer.setVisibility(View.VISIBLE);
            noDataContainer.setVisibility(View.GONE);
        }
        if (lastPageCount == 0) {
            dataContainer.setVisibility(View.GONE);
            noDataContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends a later page after dropping the trailing placeholder that onCancelled added; for
     * example 20 rows plus a placeholder give 21, removal leaves 20, and a 20-row page brings the
     * list to 40.
     */
    private void handleMoreResponse(DisputeListResponseEnvelope.DisputeListResponse response) {
        if ((response != null) && (response.customerDisputeRequestList != null)
                && (response.customerDisputeRequestList.size() > 0)) {

            List<DisputeSummary> randomedRequestList = response.customerDisputeRequestList;
            lastPageCount = randomedRequestList.size();
            if (items.size() > 0) {
                // remove(int) removes by index, here the last row, which is the placeholder.
                items.remove(items.size() - 1);
                adapter.notifyItemRemoved(items.size());
            }
            items.addAll(randomedRequestList);
            adapter.notifyDataSetChanged();
            isLoading = false;
        } else {
            // Setting 0 makes the next onCancelled remove its placeholder at once instead of
            // calling the API.
            lastPageCount = 0;
            removeLoadingItem();
        }
    }

    private void resetPaging() {
        this.pageNumber = 0;
        this.pageSize = 20;
    }

    private void setupRecyclerView() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        // The cast relies on the LinearLayoutManager set in setupRecyclerView.
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        firstVisibleItem = layoutManager.getItemCount();
                        lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                        // Request the next page once the scroll nears the end of the list
                        if (!isLoading) {
                            // Example: 20 items with position 16 last visible gives 20 <= 21, so
                            // the next page is requested.
                            if (firstVisibleItem <= (lastVisibleItem + 5)) {
                                onCancelled();
                                // Set after onCancelled so later scroll events skip it; it stays
                                // true even when onCancelled added nothing, until a handler clears
                                // it.
                                isLoading = true;
                            }
                        }
                    }
                }
        );

        // Set Recycler View Adapter
        items = new ArrayList<>();
        // The adapter gets this fragment for row events and the shared items list as its data.
        adapter = new PendingRequestAdapter(getActivity(), this, items);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.scrollToPosition(0);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Both containers start hidden, so neither view shows before the first answer arrives.
     */
    private void initList() {
        dataContainer.setVisibility(View.GONE);
        noDataContainer.setVisibility(View.GONE);

        /* Initialize List rows */
        items = new ArrayList<>();

        // Reset Paging
        resetPaging();

        // Fill Recycler view
        setupRecyclerView();


    }

    /**
     * Clearing the existing list keeps the adapter's reference valid; the null check covers a call
     * before the list was created.
     */
    private void reloadList() {

        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Reset Paging
        resetPaging();
        dataContainer.setVisibility(View.GONE);
        noDataContainer.setVisibility(View.GONE);

        // Always asks for the first page, "0" and "20", after resetPaging.
        presenter.loadDisputes("" + pageNumber, "" + pageSize);
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(getActivity());
    }

    @Override
    public String getAppDeviceId() {
        // Returns the registered customer id as the device id.
        return AppUtils.getRegCustomerId(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The presenter and views must exist before initList, because setupRecyclerView uses
     * recyclerView and adapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dispute_closed, container, false);

        /* Initialize the presenter */
        presenter = new PaymentRequest(this, logTag);

        // Identify Widgets
        recyclerView = view.findViewById(R.id.recycler_view_history);
        dataContainer = view.findViewById(R.id.lay_data_container);
        noDataContainer = view.findViewById(R.id.lay_no_data_container);

        /* Initialize the list */
        initList();
        return view;
    }

    @Override
    public void onCancelled() {
        // On an empty list nothing is added or requested.
        if (items.size() > 0) {
			/* Add Blank row */
            items.add(null);
            adapter.notifyItemInserted(items.size() - 1);

			/* Call API for Next Page */
            if (lastPageCount > 0) {
                // The same lastPageCount test appears twice: the first advances the paging pair,
                // the second chooses between requesting and removing the placeholder.
                incrementPage();
            }
            if (lastPageCount > 0) {
                presenter.loadMoreDisputes("" + pageNumber, "" + pageSize);
            } else {
                // When the last page was empty, the placeholder is removed right after being
                // added.
                items.remove(items.size() - 1);
                adapter.notifyItemRemoved(items.size());
            }
        }
    }

    @Override
    public void onSelected(Object body) {
    }

    /**
     * Called by the pager adapter, which was built with BEHAVIOR_SET_USER_VISIBLE_HINT.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Called only when user visible
            reloadPending = true;

            // The Handler uses the calling thread's looper; after 100 ms reloadList runs whatever
            // reloadPending holds by then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    reloadList();
                }
            }, 100);

        } else {
            // Called only when user invisible
            reloadPending = false;

            // Hide Progress Dialog
            dismissDialog();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, which the catch absorbs.
            getActivity().unregisterReceiver(transferTabReceiver);
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
        }
    }

    @Override
    public void onHistoryFetched(DisputeListResponseEnvelope response) {

        // Hide Progress Dialog
        dismissDialog();
        try {
            String message = response.response.message;
            String responseCode = response.response.responseCode;

            if ("00".equalsIgnoreCase(responseCode)) {
                appendPage(response.response);
            } else {
                boolean isLoginErrorCode = AppUtils.isLoginErrorCode(responseCode);
                if (isLoginErrorCode) {
                    AppUtils.openSessionTimeOutScreen(getActivity(), null);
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
    public void onMoreHistoryFetched(DisputeListResponseEnvelope response) {
        // Hide Progress Dialog
        dismissDialog();
        try {
            String responseCode = response.response.responseCode;

            // A failed further page shows no dialog; it rolls the paging back so the next scroll
            // asks for the same page.
            if ("00".equalsIgnoreCase(responseCode)) {
                handleMoreResponse(response.response);
            } else {
                /*Remove blank row*/
                decrementPage();
                removeLoadingItem();
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            decrementPage();
            removeLoadingItem();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // On Android 14 and above, an app targeting Android 14 must pass an export flag when
        // registering a receiver at runtime for non-system broadcasts; RECEIVER_EXPORTED lets
        // other apps' broadcasts reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                getActivity().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Registered on every resume, paired with the unregister in onPause.
            getActivity().registerReceiver(transferTabReceiver, new IntentFilter("trnasfer_tab_change"),
                    Context.RECEIVER_EXPORTED);
        } else {
            getActivity().registerReceiver(transferTabReceiver, new IntentFilter("trnasfer_tab_change"));
        }

        Logger.log("I", "On Resume Fragment");
        // Reloads only while reloadPending is set and the stored flag equals "Y" ignoring case;
        // writing "N" afterwards gives one reload per flag set.
        if (reloadPending) {
            String isChanged = AppUtils.getStringPref(getActivity(), "sh_transfer_tab_changed");
            if ((isChanged != null) && (isChanged.length() > 0)
                    && (YesNoFlag.Y.toString().equalsIgnoreCase(isChanged))) {
                reloadList();
                AppUtils.savePrefString(getActivity(), "sh_transfer_tab_changed", YesNoFlag.N.toString());
            }
        }
    }

    @Override
    public void onTouchAction(View v, MotionEvent event, String tag) {

    }

    @Override
    public void onDisputeDetail(DisputeDetailEnvelope events) {

    }

    @Override
    public int getEmptyMessageId() {
        return 0;
    }

    @Override
    public void onDisputeCreated(CreateDisputeResponseEnvelope body) {

    }

    @Override
    public void onDisputeCategories(DisputeCategoryListEnvelope body) {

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
    public String getDisputeRequestStatus() {
        // The closed status is the only filter value this fragment returns non-null.
        return TicketStatus.closed.name();
    }

    @Override
    public void onDisputeReplied(EmptyResponseEnvelope body) {

    }

    /**
     * A tap within 2000 ms of the last accepted tap is ignored; elapsedRealtime is monotonic, so
     * clock changes do not affect the window.
     */
    @Override
    public void onUpdated(Object object, String tag) {
        // To prevent double click
        if ((SystemClock.elapsedRealtime() - lastClickTime) < 2000L) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        // The host returned by getActivity() must be a MyDisputesActivity, or this cast throws.
        MyDisputesActivity activity = (MyDisputesActivity) getActivity();
        // Passes the tapped row object and tag to the host activity, which starts the detail
        // request.
        activity.onDisputeSelected(object, tag);
    }

    @Override
    public void onRemoved(Object object) {

    }


    /**
     * Example: 0/20 becomes 21/41, and 21/41 becomes 42/62.
     */
    private void incrementPage() {
        this.pageNumber = this.pageSize + 1;
        this.pageSize = this.pageNumber + 20;
    }

    /**
     * Undoes incrementPage for a page that failed, so the next scroll asks for that page again.
     */
    private void decrementPage() {
        // Example: 42/62 becomes 41/21, and 21/41 becomes 20/0 because 20 is not above 20; at
        // pageNumber 0 nothing changes.
        if (this.pageNumber > 0) {
            this.pageSize = this.pageNumber - 1;
            this.pageNumber = (this.pageSize > 20) ? (this.pageSize - 20) : 0;
        }
    }

    /**
     * Removes the last row, whatever it is, notifies the adapter and clears isLoading.
     */
    private void removeLoadingItem() {
        if (items.size() > 0) {
            items.remove(items.size() - 1);
        }
        adapter.notifyItemRemoved(items.size());
        adapter.notifyDataSetChanged();
        isLoading = false;
    }
}
