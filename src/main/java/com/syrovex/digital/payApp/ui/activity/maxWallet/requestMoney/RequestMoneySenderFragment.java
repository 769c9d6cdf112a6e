/*
 * Shows a paged list of fund requests fetched with the RECEIVER role, where a row can be swiped
 * left to delete it. The first page arrives as JSON in the fragment arguments. Later pages,
 * pull-down refreshes and reloads go through the TransactionRequest presenter, which answers
 * through the DetailView callbacks, chiefly showReceivedRequestsPage. The paging window lives in
 * the static currentOffset and pageSize fields, which getPageStart and getPageEnd expose as
 * strings. While a page is being fetched, a null entry at the end of items acts as the loading
 * footer. A swiped row is removed only after the user confirms, onFundRequestDeleted gets code
 * "00", and the success dialog returns 0.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.requestMoney;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.fundtransfer.DlRequestFundResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestAcceptResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestActionResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestDetailResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestListItem;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestPinResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestSettingResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferDetailResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferDetailResponse2;
import com.syrovex.digital.payApp.api.fundtransfer.RequestFundListResponse;
import com.syrovex.digital.payApp.api.fundtransfer.TransferResponse;
import com.syrovex.digital.payApp.api.profile.CustomerWalletInfoResponse;
import com.syrovex.digital.payApp.app.listener.DetailView;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ResultCallback2;
import com.syrovex.digital.payApp.request.TransactionRequest;
import com.syrovex.digital.payApp.ui.activity.BaseFragment;
import com.syrovex.digital.payApp.ui.adapter.RequestDetailAdapter;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.LoadType;
import com.syrovex.digital.payApp.util.TransferRole;

import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator;

import java.util.ArrayList;

/**
 * Acts both as the presenter's DetailView and as the adapter's click listener, so server results
 * and taps both come back into this fragment and work on the same items list.
 */
public class RequestMoneySenderFragment extends BaseFragment
        implements DetailView, RequestDetailAdapter.ItemClickListener {

    /**
     * Tag prefix handed to the presenter, for example "RequestMoneySenderFragment: ".
     */
    private final String logTag = this.getClass().getSimpleName() + ": ";

    /**
     * Created in onCreate, so it is null before then; every page request and delete request goes
     * through it.
     */
    private TransactionRequest presenter;
    /**
     * The attached activity cast to ResultCallback2 in onAttach; it stays null if the attached
     * context is not an Activity, and onItemClicked then does nothing.
     */
    private ResultCallback2 host;

    private RecyclerView recyclerView;
    private RequestDetailAdapter adapter;
    private LinearLayout noDataView;
    private SwipeRefreshLayout swipeRefresh;
    private Drawable deleteIcon;
    /**
     * Set only in onAttach and only for an Activity; the auth token, device id, dialogs and swipe
     * colour all read it.
     */
    private Context context;

    /**
     * Backing list handed to the adapter in setupRecyclerView; a trailing null marks the loading
     * footer while the next page is being fetched.
     */
    private final ArrayList<FundRequestListItem> items = new ArrayList<>();
    /**
     * Static, so the window is shared by all instances and outlives a single fragment;
     * onCreateView, onRefresh and reloadData reset it to offset 0 and end 20. pageSize is the end
     * of the window, not its length: after two advances it is 60 with offset 41.
     */
    private static int pageSize = 20;
    private static int currentOffset;
    /**
     * Set after each scroll-triggered loadMore. Cleared by handleLoadedItems, removeLoadingFooter
     * and removeFooterOnError, so while it is true no further page is asked for.
     */
    private boolean isLoading = false;
    /**
     * Both are refreshed on every scroll; firstVisiblePosition actually holds the adapter's total
     * item count, and together they decide when loadMore runs.
     */
    private int lastVisiblePosition;
    private int firstVisiblePosition;
    /**
     * Size of the last non-empty page, or 0 once a page came back empty; loadMore fetches only
     * while it is above 0, so paging stops after an empty page until a refresh or reload brings
     * items again.
     */
    private int lastLoadedCount = 0;
    /**
     * First page, parsed in onCreate from the "bdl_money_request_data" argument; when it is null,
     * onCreateView starts with the empty view.
     */
    RequestFundListResponse requestData;

    public RequestMoneySenderFragment() {
        // Swipe background colour; the instance is not kept
        new ColorDrawable(0xFFFF6666);
    }

    /**
     * Reads the JWT through AppUtils from the context stored in onAttach, so before attach it is
     * asked with a null context.
     */
    @Override
    public String getAuthToken() {

        return AppUtils.getJwtToken(context);
    }
    @Override
    public String getAppDeviceId() {

        return AppUtils.getRegCustomerId(context);
    }

    /**
     * Second step of a delete, run after the server accepted it; the success dialog's callback
     * decides whether the row at position is removed.
     */
    private void showConfirmDialog(final int position) {
        DialogFactory.showDeleteSuccessDialog(
                context, (resultCode, data) -> onDeleteResult(position, resultCode, data));
    }

    /**
     * resultCode 0 removes the row. The existing adapter is then told about the change, and
     * the empty view is shown if nothing is left.
     */
    private void onDeleteResult(int position, int resultCode, boolean result) {
        if (resultCode == 0) {
            adapter.removeItem(position);
            adapter.notifyDataSetChanged();
            if (items.size() == 0) {
                showNoData();
            }
        }
    }

    /**
     * Returns to the first window, offset 0 and end 20, before any full fetch.
     */
    private void resetPaging() {
        currentOffset = 0;
        pageSize = 20;
    }

    /**
     * Public entry point for a fresh first page; the RELOAD response dismisses the dialog and
     * replaces items.
     */
    public void reloadData() {
        resetPaging();
        presenter.requestPaginatedList(
                TransferRole.RECEIVER.name(), LoadType.RELOAD.name());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Context and host are kept only for an Activity; the cast throws ClassCastException if
        // that activity does not implement ResultCallback2.
        if (context instanceof Activity) {
            this.context = context;
            host = (ResultCallback2) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.log("I", "RequestMoneySenderFragment onCreate ----");
        // The presenter gets this fragment as its DetailView, so its answers arrive in the
        // callbacks below.
        presenter = new TransactionRequest(this, logTag);
        deleteIcon = ContextCompat.getDrawable(context , R.drawable.ic_trash_swipe);

        int intrinsicWidth = deleteIcon.getIntrinsicWidth();
        int intrinsicHeight = deleteIcon.getIntrinsicWidth();

        // The arguments carry the first page as a JSON string, which Gson parses into
        // RequestFundListResponse; a missing key leaves requestData null.
        if (getArguments() != null) {
            String RequestData = getArguments().getString("bdl_money_request_data");
            if (RequestData != null) {
                requestData = new Gson().fromJson(RequestData, RequestFundListResponse.class);
            }

        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View v = inflater.inflate(R.layout.fragment_rm_received, container, false);

        recyclerView = v.findViewById(R.id.recycler_view_history);
        noDataView = v.findViewById(R.id.money_request_received_no_data_view);
        swipeRefresh = v.findViewById(R.id.swiperefresh);

        // Emptied first because items is a field that outlives the view; the adapter is then built
        // on it and paging is reset before the first page is applied.
        items.clear();
        setupRecyclerView();
        resetPaging();

        // The argument page is applied as INITIAL, which clears items and sets lastLoadedCount so
        // that scrolling can page further.
        if (requestData != null) {
            showReceivedRequestsPage(requestData, LoadType.INITIAL.name());
        } else {
            showNoData();
        }

        swipeRefresh.setOnRefreshListener(this::onRefresh);

        return v;
    }

    /**
     * Start of the window sent with a page request, for example "21" for the second page.
     */
    @Override
    public String getPageStart() {
        return String.valueOf(currentOffset);
    }

    /**
     * End of the window, for example "40" for the second page.
     */
    @Override
    public String getPageEnd() {
        return String.valueOf(pageSize);
    }

    @Override
    public String getPin() {
        return null;
    }

    /**
     * Appends the null footer so a loader row shows. It then advances the window and fetches
     * LOAD_MORE only if the last page had items; with lastLoadedCount at 0 the footer is taken
     * straight back out. Nothing happens on an empty list.
     */
    public void loadMore() {
        if (items.size() > 0) {
            items.add(null);
            adapter.notifyItemInserted(items.size() - 1);
            if (lastLoadedCount > 0) {
                advancePaging();
            }
            if (lastLoadedCount > 0) {
                presenter.requestPaginatedList(TransferRole.RECEIVER.name(), LoadType.LOAD_MORE.name());
            } else {
                items.remove(items.size() - 1);
                adapter.notifyItemRemoved(items.size());
            }
        }
    }

    /**
     * Answer to the request sent from onSwipeResult; position is the row that was swiped away.
     */
    @Override
    public void onFundRequestDeleted(FundRequestActionResponse response, int position) {
        dismissDialog();
        try {
            BaseResponse baseResponse = response.response;
            String status = baseResponse.status;
            String message = baseResponse.message;
            String code = baseResponse.responseCode;
            // Only "00" leads to the success dialog, whose callback removes the row; every other
            // outcome redraws the list so the swiped-away row slides back.
            if ("00".equalsIgnoreCase(code)) {
                showConfirmDialog(position);
            } else if (AppUtils.isLoginErrorCode(code)) {
                adapter.notifyDataSetChanged();
                AppUtils.openSessionTimeOutScreen(context, null);
            } else {
                adapter.notifyDataSetChanged();
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception e) {
            // An exception, for example from a null response or a null base response, ends in the
            // generic error dialog after the row is redrawn.
            adapter.notifyDataSetChanged();
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /**
     * Of the DetailView callbacks, only showReceivedRequestsPage and onFundRequestDeleted act on a
     * response; this one and the other empty ones below ignore theirs.
     */
    @Override
    public void onMobileNumberValidated(CustomerWalletInfoResponse response) {}

    @Override
    public void onFundRequestSettings(FundRequestSettingResponse response) {}

    @Override
    public void showSentRequestsPage(RequestFundListResponse response, String caller) {}

    @Override
    public void showReceivedRequests(RequestFundListResponse response) {}

    @Override
    public void onFundRequestRejected(FundTransferDetailResponse2 response) {}

    @Override
    public void onFundTransferDetail(FundTransferDetailResponse response) {}

    @Override
    public void onFundRequestCancelled(FundRequestAcceptResponse response) {}

    @Override
    public String getAmount() {
        return null;
    }

    @Override
    public String getPinType() {
        return null;
    }

    @Override
    public void onFundRequestDetail(FundRequestDetailResponse response, String paymentReference) {}

    @Override
    public void onFundRequestPaid(TransferResponse response) {}

    @Override
    public String getPaymentOptionId() {
        return null;
    }

    @Override
    public void onFundRequestInitiated(DlRequestFundResponse response) {}

    @Override
    public void showSentRequests(RequestFundListResponse response) {}

    @Override
    public void onFundRequestSent(FundRequestPinResponse response) {}

    /**
     * Handles every page response. caller is the LoadType name given when the request was made,
     * and it decides which progress indicator to stop; LOAD_MORE has none to stop because its
     * progress is the footer row.
     */
    @Override
    public void showReceivedRequestsPage(RequestFundListResponse response, String caller) {

        if (LoadType.PULL_DOWN.name().equalsIgnoreCase(caller)) {
            stopRefreshing();
        } else if (LoadType.INITIAL.name().equalsIgnoreCase(caller)) {
            dismissDialog();
        } else if (LoadType.RELOAD.name().equalsIgnoreCase(caller)) {
            dismissDialog();
        }

        try {
            BaseResponse baseResponse = response.response;
            String status = baseResponse.status;
            String message = baseResponse.message;
            String code = baseResponse.responseCode;
            ErrorResponse error = baseResponse.errorResponse;
            // On "00" the page's receivedRequestFunds are merged into items or replace them,
            // depending on caller; a login error code opens the session timeout screen instead.
            if ("00".equalsIgnoreCase(code)) {
                handleLoadedItems(response.response.receivedRequestFunds, caller);
            } else if (AppUtils.isLoginErrorCode(code)) {
                AppUtils.openSessionTimeOutScreen(this.getContext(), null);
            } else {
                // A failed LOAD_MORE stays silent: the window steps back and the footer goes, so
                // the next scroll near the end asks for the same page again. Failures of other
                // callers show the server message.
                if (LoadType.LOAD_MORE.name().equalsIgnoreCase(caller)) {
                    stepBackPaging();
                    removeFooterOnError();
                } else {
                    showDialog(getString(R.string.alert), message);
                }
            }
        } catch (Exception e) {
            // Exceptions, for example from a missing base response, take the same split but show
            // the generic error text.
            Logger.log("I", "Error " + e);
            if (LoadType.LOAD_MORE.name().equalsIgnoreCase(caller)) {
                stepBackPaging();
                removeFooterOnError();
            } else {
                showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
            }
        }
    }

    @Override
    public void onItemClicked(Object item) {
        // Null items are ignored; all others go to the host together with the RECEIVER role name.
        if (null != item) {

            if (host != null) {
                host.onDataReceived(item, TransferRole.RECEIVER.name());
            }
        }
    }

    @Override
    public void stopRefreshing() {
        // Within this class only PULL_DOWN responses call this; the null check covers a call made
        // before onCreateView.
        try {
            if (swipeRefresh != null) {
                swipeRefresh.setRefreshing(false);
            }
        } catch (Exception e) {
            Logger.log("I", "Swipe refresh view not found " + e);
        }
    }

    /**
     * Like removeLoadingFooter, this clears isLoading so paging can continue.
     */
    private void removeFooterOnError() {
        if (items.size() > 0) {
            items.remove(items.size() - 1);
            adapter.notifyItemRemoved(items.size());
        }
        isLoading = false;
    }

    /**
     * Used when a page comes back empty. It drops the last entry, which after a LOAD_MORE is the
     * null footer, then redraws the whole list and clears isLoading.
     */
    private void removeLoadingFooter() {
        if (items.size() > 0) {
            items.remove(items.size() - 1);
        }

        adapter.notifyItemRemoved(items.size());
        adapter.notifyDataSetChanged();
        isLoading = false;
    }

    @Override
    public String getReference() {
        return null;
    }

    /**
     * Hides the list rather than clearing it; handleLoadedItems shows the list again once items is
     * non-empty.
     */
    private void showNoData() {
        recyclerView.setVisibility(View.GONE);
        noDataView.setVisibility(View.VISIBLE);
    }

    /**
     * Full loads (INITIAL, PULL_DOWN, RELOAD) replace items, while LOAD_MORE appends after
     * dropping the footer. Example: 20 rows plus the footer and a page of 20 arrives, so the
     * footer is removed, 40 rows remain and lastLoadedCount is 20.
     */
    private void handleLoadedItems(ArrayList<FundRequestListItem> newItems, String caller) {
        if (LoadType.INITIAL.name().equalsIgnoreCase(caller)
                || LoadType.PULL_DOWN.name().equalsIgnoreCase(caller)
                || LoadType.RELOAD.name().equalsIgnoreCase(caller)) {
            items.clear();
        }

        if (null != newItems && newItems.size() > 0) {
            lastLoadedCount = newItems.size();

            // For a full load, items was just cleared, so this only ever removes the LOAD_MORE
            // footer.
            if (items.size() > 0) {
                items.remove(items.size() - 1);
                adapter.notifyItemRemoved(items.size());
            }
            items.addAll(newItems);
            adapter.notifyDataSetChanged();
            isLoading = false;
        } else {
            // An empty page blocks further loadMore fetches until a later page has items.
            lastLoadedCount = 0;
            removeLoadingFooter();
        }

        // Visibility follows the final size, so a full load that returns nothing switches to the
        // no-data view.
        if (items.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        } else {
            showNoData();
        }
    }

    /**
     * Pull-to-refresh restarts at the first window; the PULL_DOWN response stops the spinner.
     */
    private void onRefresh() {
        resetPaging();
        presenter.requestPaginatedList(TransferRole.RECEIVER.name(), LoadType.PULL_DOWN.name());
    }

    /**
     * Moves to the next window of 20, with the offset set to the old end plus one: 0/20 becomes
     * 21/40, and 21/40 becomes 41/60.
     */
    private void advancePaging() {
        currentOffset = pageSize;
        pageSize = pageSize + 20;
        currentOffset = currentOffset > 0 ? currentOffset + 1 : currentOffset;
    }

    /**
     * Undoes advancePaging so the failed page is requested again.
     */
    private void stepBackPaging() {
        // Traced: 21/40 goes back to 0/20, and 41/60 goes back to 21/40; at offset 0 nothing
        // changes.
        if (currentOffset > 0) {
            pageSize = pageSize - 20;
            currentOffset = pageSize > 20 ? pageSize - 19 : 0;
        }
    }

    private void setupRecyclerView() {
        // Drag flags are 0 and swipe direction 4 is ItemTouchHelper.LEFT, so rows can only be
        // swiped left.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback =
                new ItemTouchHelper.SimpleCallback(0, 4) {
                    @Override
                    public boolean onMove(
                            RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder,
                            RecyclerView.ViewHolder target) {
                        return false;
                    }

                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int index) {
                        // The position is captured at swipe time and travels through the confirm
                        // dialog, the delete request and the success dialog.
                        int position = viewHolder.getAdapterPosition();
                        // The row is already swiped off screen at this point; the confirmation
                        // result decides whether it is deleted or redrawn.
                        DialogFactory.showRmDeleteConfirmDialog(
                                context,
                                (resultCode, data) ->
                                        onSwipeResult(position, resultCode, data));
                    }

                    @Override
                    public void onChildDraw(
                            Canvas canvas,
                            RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder,
                            float dX,
                            float dY,
                            int actionState,
                            boolean isCurrentlyActive) {

                        // Paints the red background and the trash icon onto the canvas under the
                        // moving row, then super moves the row by dX.
                        RecyclerViewSwipeDecorator.Builder decoratorBuilder =
                                new RecyclerViewSwipeDecorator.Builder(
                                        canvas,
                                        recyclerView,
                                        viewHolder,
                                        dX,
                                        dY,
                                        actionState,
                                        isCurrentlyActive);
                        decoratorBuilder.addBackgroundColor(
                                ContextCompat.getColor(
                                        context, R.color.colorNotifyDeleteRed));
                        decoratorBuilder.addActionIcon(R.drawable.ic_trash_swipe);
                        decoratorBuilder.create().decorate();
                        super.onChildDraw(
                                canvas,
                                recyclerView,
                                viewHolder,
                                dX,
                                dY,
                                actionState,
                                isCurrentlyActive);
                    }

                    private void onSwipeResult(int position, int resultCode, boolean result) {
                        // 0 means the user confirmed, and the delete request carries position so
                        // onFundRequestDeleted can find the row again. 1 means cancelled.
                        if (resultCode == 0) {

                            // If position is no longer in items, get throws; the error is logged
                            // and the list redrawn, which brings the swiped row back.
                            try {
                                FundRequestListItem item = items.get(position);
                                presenter.deleteFundRequest(
                                        TransferRole.RECEIVER.name(),
                                        item.customerFundRequestId,
                                        position);
                            } catch (Exception e) {
                                Logger.log("I", "Error " + e.getMessage());
                                adapter.notifyDataSetChanged();
                            }

                        } else if (resultCode == 1) {
                            // Redrawing the list puts the cancelled row back in place.
                            adapter.notifyDataSetChanged();
                        }
                    }
                };

        // The adapter is built on items, so the additions and removals elsewhere show up only
        // through the notify calls.
        adapter = new RequestDetailAdapter(this.getContext(), this, items);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.scrollToPosition(0);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        recyclerView.setAdapter(adapter);

        // Attaching the helper turns on the left swipe defined above.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);

        itemTouchHelper.attachToRecyclerView(this.recyclerView);

        recyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int dx) {
                        super.onScrollStateChanged(recyclerView, dx);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        LinearLayoutManager linearLayoutManager =
                                (LinearLayoutManager) recyclerView.getLayoutManager();
                        // Fires when itemCount <= last visible + 5, that is within five rows of
                        // the end; for example 20 rows with row 15 visible gives 20 <= 20.
                        firstVisiblePosition = linearLayoutManager.getItemCount();
                        lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();

                        if (!isLoading
                                && firstVisiblePosition <= lastVisiblePosition + 5) {
                            loadMore();
                            // Set after loadMore returns, so it is set even when loadMore fetched
                            // nothing; it stays set until handleLoadedItems or a footer removal
                            // clears it.
                            isLoading = true;
                        }
                    }
                });
    }
}
