/*
 * Shows a paged, swipe-to-delete list of sent split-pay summaries inside SplitPayMainActivity,
 * hiding or showing that activity's floating button depending on whether rows exist. Becoming
 * visible, or a pull to refresh, clears the list, resets the static pageStart/pageEnd window to 0
 * and 20 and asks BillPaymentService for the first page. Scrolling near the end appends a null
 * footer, advances the window by 20 and fetches again. onSplitPayList either replaces or appends
 * the page, or on failure drops the footer and steps the window back. Swiping a row left asks for
 * confirmation and sends removeSplitPayRecord; the row is taken out only after
 * onSplitPayRecordRemoved succeeds and the success dialog is confirmed. Tapping a row fetches its
 * detail and opens SplitPayRequestDetailActivity with the response as JSON.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.splitPay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.profile.GenericResponse;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.request.BillPaymentService;
import com.syrovex.digital.payApp.splitpay.ContributorDetails;
import com.syrovex.digital.payApp.splitpay.CustomerSplitPayDetailResponse;
import com.syrovex.digital.payApp.splitpay.SentSplitPaySummary;
import com.syrovex.digital.payApp.splitpay.SplitPayListResponse;
import com.syrovex.digital.payApp.splitpay.SplitPayRequestDetailResponse;
import com.syrovex.digital.payApp.splitpay.SplitPayResponse;
import com.syrovex.digital.payApp.splitpay.SplitPaySettingsResponse;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.LoadType;
import com.syrovex.digital.payApp.util.TransferDirection;
import com.syrovex.digital.payApp.app.listener.ItemsView;
import com.syrovex.digital.payApp.ui.activity.BaseFragment;
import com.syrovex.digital.payApp.ui.adapter.RequestItemsAdapter;

import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator;

import java.util.ArrayList;
import java.util.List;

public class SplitPayReceiveFragment extends BaseFragment implements ItemsView, RequestItemsAdapter.ItemActionListener {
    /**
     * Set only when onAttach receives an Activity, otherwise it stays null; it feeds the token and
     * id lookups, the dialogs and the swipe background colour.
     */
    private Context context;
    private BillPaymentService presenter;
    private RecyclerView recyclerView;
    private ConstraintLayout dataContainer;
    private LinearLayout emptyView;
    private Button addButton;
    /**
     * Size of the last non-empty page, or 0 after an empty one; loadMore fetches only while it is
     * above 0, so one empty page stops further paging. A first page of 5 rows leaves it at 5, so
     * another load is still tried.
     */
    private int pageSize = 0;
    private SwipeRefreshLayout refreshLayout;

    /**
     * Static, so the window is shared by every instance of this fragment and outlives the view;
     * setupViews, loadInitialPage and refreshPage reset it to 0 and 20. A pageStart of 0 marks the
     * first page throughout.
     */
    private static int pageStart = 0;
    private static int pageEnd = 20;


    private RequestItemsAdapter adapter;
    private ItemTouchHelper itemTouchHelper;

    /**
     * Set after loadMore is triggered and cleared when a page is applied or a failed load-more
     * removes its footer. This keeps scroll events from starting overlapping loads.
     */
    private boolean loading = false;
    private int firstVisiblePosition;
    private int lastVisiblePosition;
    /**
     * Set by refreshPage and cleared by stopRefreshing, which onSplitPayList calls once the list
     * response arrives.
     */
    private boolean refreshing = false;


    /**
     * The list the adapter was built on; every add, remove or clear here is followed by an adapter
     * notification. A null entry is the loading footer.
     */
    private ArrayList<SentSplitPaySummary> items;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity)
            this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log("I", "RequestMoneySenderFragment onCreate ----");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_sp, container, false);
        recyclerView = rootView.findViewById(R.id.recycler_view_history);
        // This fragment is passed to the presenter as its ItemsView, which is the interface the
        // getters and on... callbacks below implement.
        presenter = new BillPaymentService(this, "SplitPayReceiveFragment : ");
        emptyView = rootView.findViewById(R.id.money_request_received_no_data_view);
        dataContainer = rootView.findViewById(R.id.cl_data_container);
        addButton = rootView.findViewById(R.id.buttonAddAnother);
        refreshLayout = rootView.findViewById(R.id.swiperefresh);
        // setupViews needs the views found above; it hides both the empty view and the data
        // container until the first page decides which one to show.
        setupViews();
        setListeners();
        return rootView;
    }

    private void setupViews() {
        items = new ArrayList<>();
        resetPaging();
        setupRecyclerView();
        emptyView.setVisibility(View.GONE);
        dataContainer.setVisibility(View.GONE);
    }

    private void setListeners() {
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), SplitPayStep1Activity.class);
                startActivity(i);
            }
        });
        refreshLayout.setOnRefreshListener(() -> {
            refreshList();
        });
    }

    /**
     * The paging window is reported as strings: the start here and the end in getPageEnd.
     */
    @Override
    public String getPageStart() {
        return String.valueOf(pageStart);
    }

    @Override
    public String getPageEnd() {
        return String.valueOf(pageEnd);
    }

    @Override
    public String getAuthToken() {
        // Uses the context kept in onAttach, so these lookups are given null if that context was
        // not an Activity.
        return AppUtils.getJwtToken(context);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(context);
    }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public ArrayList<ContributorDetails> getItems() {
        return null;
    }


    /**
     * Clears the list and paging before the fetch, so the response is applied to an empty list.
     * The cast requires getActivity() to return a SplitPayMainActivity.
     */
    private void loadInitialPage() {
        items.clear();
        resetPaging();
        recyclerView.scrollToPosition(0);
        // The fetch runs 100 ms later on a Handler bound to the calling thread's looper, while
        // hideFab below runs at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // SENT is passed, matching the sentList that applyLoadedPage reads from the
                // response.
                presenter.fetchSplitPayList(TransferDirection.SENT.name());
            }
        }, 100);
        ((SplitPayMainActivity) getActivity()).hideFab();
    }

    /**
     * Same as loadInitialPage, but it sets refreshing so the next showItemD stops the swipe
     * spinner. It goes through refreshSplitPayList.
     */
    private void refreshPage() {
        refreshing = true;
        items.clear();
        resetPaging();
        recyclerView.scrollToPosition(0);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.refreshSplitPayList(TransferDirection.SENT.name());
            }
        }, 100);
        ((SplitPayMainActivity) getActivity()).hideFab();
    }

    private void setupRecyclerView() {

        // Only left swipes are handled, and dragging rows to move them is off because onMove
        // returns false.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The position is taken at swipe time. If the list changes before the dialog
                // answers, items.get can throw, and the catch below logs it and redraws the list.
                final int position = viewHolder.getAdapterPosition();
                DialogFactory.showRmDeleteConfirmDialog(context, (resultCode, data) -> onDeleteResult(position, resultCode, data));
            }

            // Result code 0 confirms and sends the removal with the row and its position; 1
            // redraws the list so the swiped row is drawn again; any other code does nothing here.
            private void onDeleteResult(int position, int resultCode, boolean data) {
                if (resultCode == 0) {
                    try {
                        SentSplitPaySummary item = items.get(position);
                        // The row stays in the list here; it is taken out only in onConfirmResult,
                        // after the server answers 00 and the success dialog is confirmed.
                        presenter.removeSplitPayRecord(item, position);
                    } catch (Exception e) {
                        Logger.log("I", "Error " + e.getMessage());
                        adapter.notifyDataSetChanged();
                    }
                } else if (resultCode == 1) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // Paints the red background and trash icon under the row as it slides, before the
                // default drawing moves the row itself.
                RecyclerViewSwipeDecorator.Builder decoratorBuilder = new RecyclerViewSwipeDecorator.Builder(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                decoratorBuilder.addBackgroundColor(ContextCompat.getColor(context, R.color.colorNotifyDeleteRed));
                decoratorBuilder.addActionIcon(R.drawable.ic_trash_swipe);
                decoratorBuilder.create().decorate();

                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        };
        // A new adapter over the same items list is made on each call, and onConfirmResult calls
        // this method again after a delete.
        adapter = new RequestItemsAdapter(requireContext(), this, items);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.scrollToPosition(0);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        recyclerView.setAdapter(adapter);
        // The previous helper is detached first so that a repeat call leaves only one swipe
        // handler on the list.
        if (itemTouchHelper != null)
            itemTouchHelper.attachToRecyclerView(null);
        itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // Listeners are cleared for the same reason, so repeated setup does not stack load-more
        // triggers.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // This holds the adapter item count, not a position, so the test fires once the
                // last visible row is within five of the end: 20 items with row 15 visible gives
                // 20 <= 20 and loads, while row 10 gives 20 <= 15 and does not.
                firstVisiblePosition = linearLayoutManager.getItemCount();
                lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                // request the next page when the end of the list comes near
                if (!loading && (firstVisiblePosition <= (lastVisiblePosition + 5))) {
                    loadMore();
                    // loading is set after loadMore returns, including when loadMore adds nothing,
                    // and stays set until a page is applied or a footer is removed.
                    loading = true;
                }
            }
        });
    }

    /**
     * Moves the window forward by 20 and makes pageStart one past the previous end: 0 to 20
     * becomes 21 to 40, then 41 to 60.
     */
    private void updatePaging() {
        Logger.log("I", "UPDATE_PAGING");
        pageStart = pageEnd;
        pageEnd = pageStart + 20;
        if (pageStart > 0)
            pageStart++;

        Logger.log("I", "PAGE_START: " + pageStart);
        Logger.log("I", "PAGE_END: " + pageEnd);
    }

    /**
     * Returns to the first window; a pageStart of 0 is what onSplitPayList and applyLoadedPage
     * read as the first page.
     */
    private void resetPaging() {
        Logger.log("I", "RESET PAGING");
        pageStart = 0;
        pageEnd = 20;
        Logger.log("I", "PAGE_START: " + pageStart);
        Logger.log("I", "PAGE_END: " + pageEnd);

    }

    /**
     * Removes whatever is last, assuming it is the footer added by loadMore. An empty list is left
     * alone. The paging window steps back and loading is cleared so the page can be requested again.
     */
    private void removeLoadingFooter() {
        if (items.size() > 0) {
            items.remove(items.size() - 1);
            adapter.notifyItemRemoved(items.size());
        }
        // Undoes updatePaging: 21 to 40 goes back to 0 to 20, and 41 to 60 back to 21 to 40. On
        // the first window nothing changes.
        if (pageStart > 0) {
            pageEnd -= 20;
            pageStart = pageEnd - 20;
            if (pageStart > 0)
                pageStart++;
        }
        loading = false;
    }

    public void loadMore() {
        // An empty list never pages; its first page comes from loadInitialPage or refreshPage.
        if (items.size() > 0) {
            // a null entry is shown as the loading footer
            items.add(null);
            adapter.notifyItemInserted(items.size() - 1);
            // The window advances before fetchSplitPayList, so anything reading it during the fetch
            // sees the next page.
            if (pageSize > 0)
                updatePaging();

            // With pageSize 0 the last page was empty, so the footer just added is taken straight
            // out and no request is sent.
            if (pageSize > 0)
                presenter.fetchSplitPayList(TransferDirection.SENT.name());
            else {
                items.remove(items.size() - 1);
                adapter.notifyItemRemoved(items.size());
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loading waits 200 ms and loadInitialPage waits another 100 ms before fetching, so the
        // request goes out about 300 ms after the tab is shown. Each time the tab is shown, the
        // list starts again from the first page.
        if (isVisibleToUser) {
            Logger.log("I", "SplitPay Tabs Received is showing");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadInitialPage();
                }
            }, 200);


        } else {
            Logger.log("I", "SplitPay Tabs Received is not showing");
            // On hiding, the data container is shown and the empty view hidden 50 ms later, while
            // any open dialog is dismissed at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    emptyView.setVisibility(View.GONE);
                    dataContainer.setVisibility(View.VISIBLE);
                    ((SplitPayMainActivity) getActivity()).hideFab();
                }
            }, 50);
            dismissDialog();
        }
    }

    @Override
    public void onSplitPayCancelled(SplitPayRequestDetailResponse response) {
    }

    @Override
    public void onSplitPayLimits(SplitPaySettingsResponse response) {
    }

    @Override
    public void onSplitPayInitiated(SplitPayResponse response) {
    }

    @Override
    public void onSplitPayList(SplitPayListResponse response, String loadType) {
        // The progress dialog and any refresh spinner are stopped before the response is read,
        // whatever its outcome.
        dismissDialog();
        if (refreshing)
            stopRefreshing();

        try {
            String status = response.response.status;
            String message = response.response.message;
            String responseCode = response.response.responseCode;
            ErrorResponse errorResponse = response.response.errorResponse;
            // 00 is success; a login error code opens the session timeout screen without touching
            // the list.
            if ("00".equalsIgnoreCase(responseCode)) {
                applyLoadedPage(response.response.sentList, loadType);
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(getActivity(), null);
            } else {
                // With pageStart above 0 the failed request was a load-more, so its footer is
                // dropped and the window stepped back without a dialog; on the first page the
                // server message is shown instead.
                if (pageStart > 0)
                    removeLoadingFooter();
                else
                    showDialog(getString(R.string.alert), message);
            }
        } catch (Exception e) {
            // A malformed response, such as one with a null inner response, lands here and takes
            // the same first-page or load-more split as a server error.
            Logger.log("I", "Error " + e);
            e.printStackTrace();
            if (pageStart > 0)
                removeLoadingFooter();
            else
                showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    private void applyLoadedPage(List<SentSplitPaySummary> items2, String loadType) {
        // The first page (pageStart 0) and these load types replace the list; anything else
        // appends to it.
        if (pageStart == 0
                || LoadType.INITIAL.name().equalsIgnoreCase(loadType)
                || LoadType.PULL_DOWN.name().equalsIgnoreCase(loadType)
                || LoadType.RELOAD.name().equalsIgnoreCase(loadType)) {
            items.clear();
        }

        // A non-empty page is appended after the footer is dropped; on a replace the list is
        // already empty, so nothing is removed. With 20 rows plus a footer and a new page of 20,
        // the footer goes and the list holds 40.
        if (items2 != null && items2.size() > 0) {
            pageSize = items2.size();
            if (items.size() > 0) {
                items.remove(items.size() - 1);
                adapter.notifyItemRemoved(items.size());
            }
            items.addAll(items2);
            adapter.notifyDataSetChanged();
            loading = false;
        } else {
            // An empty page sets pageSize to 0, which stops later load-more requests, and
            // finishLoadMore drops the footer.
            pageSize = 0;
            finishLoadMore();
        }
        // Whichever way the page went, the list, the empty view and the floating button are
        // switched to match whether any rows remain.
        if (items.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            dataContainer.setVisibility(View.VISIBLE);
            ((SplitPayMainActivity) getActivity()).showFab();
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            dataContainer.setVisibility(View.GONE);
            ((SplitPayMainActivity) getActivity()).hideFab();
        }
    }

    private void finishLoadMore() {
        // Drops the last entry, which is the footer when paging, and clears loading so the scroll
        // listener can trigger again.
        if (items.size() > 0)
            items.remove(items.size() - 1);
        adapter.notifyItemRemoved(items.size());
        adapter.notifyDataSetChanged();
        loading = false;
    }

    @Override
    public void onSplitPayDetail(SplitPayRequestDetailResponse response) {
        dismissDialog();
        try {
            String status = response.response.status;
            String message = response.response.message;
            String responseCode = response.response.responseCode;
            ErrorResponse errorResponse = response.response.errorResponse;
            // On success the whole response is passed on as JSON under the extra key
            // split_pay_request_detail.
            if ("00".equalsIgnoreCase(responseCode)) {
                openRequestDetail(response);
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(getActivity(), null);
            } else {
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onFriendSplitPayDetail(CustomerSplitPayDetailResponse response) {
    }


    private void openRequestDetail(SplitPayRequestDetailResponse response) {
        Intent i = new Intent(getActivity(), SplitPayRequestDetailActivity.class);
        i.putExtra("split_pay_request_detail", new Gson().toJson(response, SplitPayRequestDetailResponse.class));
        startActivity(i);
    }

    @Override
    public void onItemSelected(Object object) {
        // A null object is ignored; the loading footer is a null entry in the list.
        if (object != null) {
            SentSplitPaySummary item = (SentSplitPaySummary) object;
            // The detail comes back through onSplitPayDetail.
            presenter.fetchSplitPayItemDetail(item);
        }
    }


    @Override
    public void onSplitPayRecordRemoved(GenericResponse response, int position) {
        dismissDialog();
        try {
            String status = response.response.status;
            String message = response.response.message;
            String responseCode = response.response.responseCode;
            ErrorResponse errorResponse = response.response.errorResponse;
            // Only success leads to the confirmation and removal. Every failure path also calls
            // adapter.notifyDataSetChanged().
            if ("00".equalsIgnoreCase(responseCode)) {
                showConfirmation(position);
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(getActivity(), null);
                adapter.notifyDataSetChanged();
            } else {
                showDialog(getString(R.string.alert), message);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void stopRefreshing() {
        // The flag is cleared before the view is touched, so it is reset even if setRefreshing
        // throws.
        refreshing = false;
        try {
            if (refreshLayout != null)
                refreshLayout.setRefreshing(false);
        } catch (Exception e) {
            Logger.log("I", "Swipe refresh view not found " + e);
        }
    }

    private void refreshList() {
        refreshPage();
    }

    /**
     * Shown only after the server confirms the removal; the row is taken out when this dialog
     * returns 0.
     */
    private void showConfirmation(final int position) {
        DialogFactory.showDeleteSuccessDialog(context, (resultCode, data) -> onConfirmResult(position, resultCode, data));
    }

    private void onConfirmResult(int position, int resultCode, boolean data) {
        if (resultCode == 0) {
            // The row is removed through the adapter, then the RecyclerView is rebuilt with a
            // fresh adapter and swipe helper. The empty check reads the items list the adapter was
            // built on.
            adapter.removeItem(position);
            adapter.notifyDataSetChanged();
            setupRecyclerView();
            if (items.size() == 0) {
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                dataContainer.setVisibility(View.GONE);
                ((SplitPayMainActivity) getActivity()).hideFab();
            }
        }
    }

}
