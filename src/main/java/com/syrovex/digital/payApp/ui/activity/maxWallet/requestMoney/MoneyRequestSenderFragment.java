/*
 * Shows the user's sent money requests in a paged list with swipe-to-delete, and passes taps and
 * button presses to the host activity through ResultCallback2. A first page can come as JSON in
 * the fragment arguments. Pull-down refreshes, reloads and later pages are requested through the
 * TransactionRequest presenter, which answers through the DetailView callbacks
 * showSentRequestsPage and onFundRequestDeleted. Scrolling near the end adds a null footer row,
 * moves the static paging window forward and asks for the next page. A left swipe asks for
 * confirmation and sends a delete request that carries the row position.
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
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.fundtransfer.DlRequestFundResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestAcceptResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestActionResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestDetailResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestPinResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestSettingResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferDetailResponse;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferDetailResponse2;
import com.syrovex.digital.payApp.api.fundtransfer.RequestFundListResponse;
import com.syrovex.digital.payApp.api.fundtransfer.SentRequestFund;
import com.syrovex.digital.payApp.api.fundtransfer.TransferResponse;
import com.syrovex.digital.payApp.api.profile.CustomerWalletInfoResponse;
import com.syrovex.digital.payApp.app.listener.DetailView;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ResultCallback2;
import com.syrovex.digital.payApp.request.TransactionRequest;
import com.syrovex.digital.payApp.ui.activity.BaseFragment;
import com.syrovex.digital.payApp.ui.adapter.ReceiptDetailAdapter;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.LoadType;
import com.syrovex.digital.payApp.util.TransferRole;

import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator;

import java.util.ArrayList;

public class MoneyRequestSenderFragment extends BaseFragment implements DetailView, ReceiptDetailAdapter.ItemClickListener {
    /**
     * Prefix handed to the presenter together with this view when it is created in onCreate.
     */
    private final String logTag = getClass().getSimpleName() + ": ";
    /**
     * These are static, so every instance of this fragment shares one paging window. getPageStart and
     * getPageEnd hand them out as strings.
     */
    private static int pageOffset = 0, pageSize = 20;
    private TransactionRequest presenter;
    private RecyclerView historyList;
    private LinearLayout noDataView;
    private Drawable trashIcon;
    /**
     * Backing list for the adapter. While a next page is being fetched, a null entry at the end
     * stands for the loading footer.
     */
    private final ArrayList<SentRequestFund> items = new ArrayList<>();
    private SwipeRefreshLayout refreshLayout;
    /**
     * onScrolled fills firstVisiblePosition with the adapter item count and lastVisiblePosition
     * with the last visible index, and the scroll listener compares the two.
     */
    private int firstVisiblePosition, lastVisiblePosition;
    /**
     * True while a next-page fetch is pending, so the scroll listener does not start a second one.
     */
    private boolean loadingMore;
    /**
     * Size of the most recent non-empty page. It is 0 before any page and after an empty one, and
     * while it is 0 loadMore requests nothing.
     */
    private int lastLoadedCount;
    private Context context;
    private ReceiptDetailAdapter historyAdapter;
    private FloatingActionButton createFab;
    private ResultCallback2 hostCallback;
    private ItemTouchHelper swipeHelper;
    /**
     * First page parsed from the arguments in onCreate and displayed by onCreateView.
     */
    RequestFundListResponse requestData;

    public MoneyRequestSenderFragment() {
        new ColorDrawable(0xFFFF6666);
        loadingMore = false;
        lastLoadedCount = 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.context = context;
            hostCallback = (ResultCallback2) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log("I", "RequestMoneySenderFragment onCreate ----");
        presenter = new TransactionRequest(this,logTag);

        // Uses the context stored in onAttach, which the framework runs before onCreate.
        trashIcon = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_trash_swipe);
        int intrinsicWidth = trashIcon.getIntrinsicWidth();
        int intrinsicHeight = trashIcon.getIntrinsicWidth();
        if (getArguments() != null) {
                // Gson maps this JSON onto RequestFundListResponse. If the key is missing,
                // requestData stays null and onCreateView shows the empty view instead of a list.
                String jsonData = getArguments().getString("bdl_money_request_data");
                if(jsonData != null){
                    requestData =   new Gson().fromJson(jsonData, RequestFundListResponse.class);

                }

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_rm_send, container, false);

        historyList = view.findViewById(R.id.recycler_view_history);
        noDataView = view.findViewById(R.id.money_request_sent_no_data_view);
        refreshLayout = view.findViewById(R.id.swiperefresh);
        createFab = view.findViewById(R.id.floatingActionButton);
        Button createQRBtn = view.findViewById(R.id.buttonCreateQR);
        // Clearing here keeps a recreated view from holding rows left over from an earlier one, so
        // the list is rebuilt only from requestData.
        items.clear();
        initHistoryList();
        resetPaging();
        if (requestData != null) {
            // A null loadType makes showSentRequestsPage stop no spinner, and populateItems clears
            // nothing, which is fine because items was just cleared.
            showSentRequestsPage(requestData, null);
        } else {
            historyList.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }

        refreshLayout.setOnRefreshListener(this::onPullToRefresh);
        createFab.setOnClickListener(this::onFabClick);
        createQRBtn.setOnClickListener(this::onCreateQrClick);

        return view;
    }

    private void onPullToRefresh() {
        // Paging restarts at (0, 20). The PULL_DOWN answer clears items in populateItems and stops
        // the refresh indicator in showSentRequestsPage.
        resetPaging();
        presenter.requestPaginatedList(TransferRole.SENDER.name(), LoadType.PULL_DOWN.name());
    }

    private void onFabClick(View view) {
        // The FAB and the create-QR button both just report onFinished to the host.
        hostCallback.onFinished();
    }


    private void onCreateQrClick(View view) {
        hostCallback.onFinished();
    }

    /**
     * Runs from onCreateView and again after every confirmed delete. Each run builds a fresh
     * adapter over the same items list and replaces the swipe helper and the scroll listener.
     */
    private void initHistoryList() {

        // swipe to the left only
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, 4) {

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

                // The position is read before the dialog opens. It travels with the request so
                // onFundRequestDeleted and onDeleteResult act on the same row.
                final int position = viewHolder.getAdapterPosition();

                DialogFactory.showRmDeleteConfirmDialog(context, (result, checked) -> {
                    // Result 0 sends the delete request. Result 1 redraws the list so the swiped
                    // row slides back into place.
                    if (result == 0) {
                        // items.get can throw if the list changed while the dialog was open. The
                        // exception is logged and the list redrawn, which brings the row back.
                        try {
                            SentRequestFund item = items.get(position);
                            presenter.deleteFundRequest(TransferRole.SENDER.name(), item.fundRequestId, position);
                        } catch (Exception e) {
                            Logger.log("I", "Error " + e.getMessage());
                            historyAdapter.notifyDataSetChanged();
                        }
                    } else if (result == 1) {
                        historyAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                          @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY,
                          int actionState, boolean isCurrentlyActive) {

                // Paints the red background and the trash icon under the row before the default
                // swipe translation is drawn.
                RecyclerViewSwipeDecorator.Builder decorator = new RecyclerViewSwipeDecorator.Builder(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                decorator.addBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorNotifyDeleteRed));
                decorator.addActionIcon(R.drawable.ic_trash_swipe);
                decorator.create().decorate();

                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder d0Holder, @NonNull RecyclerView.ViewHolder d0Target) {
                // Returning false turns off drag-to-reorder, so only swiping is handled.
                return false;
            }
        };


        historyAdapter = new ReceiptDetailAdapter(requireContext(), this, items);
        historyList.setHasFixedSize(true);
        // Set layout manager to position the items
        historyList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        historyList.scrollToPosition(0);
        historyList.setVerticalScrollBarEnabled(false);
        historyList.setHorizontalScrollBarEnabled(false);
        historyList.setAdapter(historyAdapter);

        // Detaching the old helper first keeps a rebuilt list from having two helpers react to the
        // same swipe.
        if (swipeHelper != null) {
            swipeHelper.attachToRecyclerView(null);
        }
        swipeHelper = new ItemTouchHelper(simpleItemTouchCallback);
        swipeHelper.attachToRecyclerView(historyList);

        // Without clearing, each rebuild would add one more listener, and each listener would fire
        // its own loads.
        historyList.clearOnScrollListeners();
        historyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                firstVisiblePosition = layoutManager.getItemCount();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                // loadingMore is set after loadMore so the listener fires once per load.
                // populateItems, clearLoadingState or removeLoadingFooter clear it again.
                if (!loadingMore && (firstVisiblePosition <= (lastVisiblePosition + 5))) {
                    loadMore();
                    loadingMore = true;

                }
            }
        });
    }

    /**
     * Appends the null footer so the adapter can show a loading row, then asks for the next page
     * only if the previous page had items. An empty list does nothing.
     */
    public void loadMore() {
        if (items.size() > 0) {
            items.add(null);
            historyAdapter.notifyItemInserted(items.size() - 1);

            //Load more data for reyclerview
            if (lastLoadedCount > 0) {
                // After a first page of 20, this turns the window (0, 20) into (21, 40) before the
                // request goes out.
                advancePage();
            }

            if (lastLoadedCount > 0) {
                presenter.requestPaginatedList(TransferRole.SENDER.name(), LoadType.LOAD_MORE.name());
            } else {
                // When the previous page came back empty, the footer is removed at once and
                // nothing is requested.
                items.remove(items.size() - 1);
                historyAdapter.notifyItemRemoved(items.size());
            }

        }
    }

    private void resetPaging() {
        pageOffset = 0;
        pageSize = 20;

    }

    /**
     * Starts the window one past the old end and sets a new end 20 further on, so (0, 20) becomes
     * (21, 40) and then (41, 60). pageSize is therefore a running end index, not a count.
     */
    private void advancePage() {
        pageOffset = pageSize;
        pageSize += 20;
        if (pageOffset > 0) {
            pageOffset++;
        }
    }

    /**
     * Undoes advancePage so the failed page is requested again.
     */
    private void stepBackPage() {
        // From (41, 60), pageSize drops to 40 and pageOffset becomes 21. From (21, 40) it goes
        // back to (0, 20). At offset 0 nothing changes.
        if (pageOffset > 0) {
            pageSize -= 20;
            pageOffset = pageSize > 20 ? pageSize - 19 : 0;
        }
    }

    private void populateItems(ArrayList<SentRequestFund> itemsLoad, String loadType) {

        // INITIAL, PULL_DOWN and RELOAD replace the whole list. LOAD_MORE and null append to it.
        if (LoadType.INITIAL.name().equalsIgnoreCase(loadType)
                || (LoadType.PULL_DOWN.name().equalsIgnoreCase(loadType))
                || (LoadType.RELOAD.name().equalsIgnoreCase(loadType))) {
            items.clear();
        }

        if ((itemsLoad != null) && (itemsLoad.size() > 0)) {
            lastLoadedCount = itemsLoad.size();

            // For LOAD_MORE the last entry is the null footer added by loadMore. After a full-load
            // clear the list is empty, so nothing is removed.
            if (items.size() > 0) {
                items.remove(items.size() - 1);
                historyAdapter.notifyItemRemoved(items.size());
            }

            items.addAll(itemsLoad);
            historyAdapter.notifyDataSetChanged();

            loadingMore = false;

        } else {
            // An empty page stops further paging until a later non-empty answer sets the count
            // again. clearLoadingState then drops the footer.
            lastLoadedCount = 0;
            clearLoadingState();
        }

        // Visibility depends on the whole list, so an empty LOAD_MORE page keeps the rows that
        // were already shown.
        if (items.size() > 0) {
            historyList.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);

            createFab.show();

        } else {
            historyList.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            createFab.hide();
        }
    }

    private void clearLoadingState() {
        // Drops the last entry, which on the empty LOAD_MORE path is the footer. After a full-load
        // clear nothing is there to drop. The list is then redrawn in full.
        if (items.size() > 0) {
            items.remove(items.size() - 1);
        }

        historyAdapter.notifyItemRemoved(items.size());
        historyAdapter.notifyDataSetChanged();

        loadingMore = false;
    }

    /**
     * Like clearLoadingState, this clears loadingMore so paging can continue.
     */
    private void removeLoadingFooter() {
        // Used when a LOAD_MORE fetch fails. Unlike clearLoadingState, it notifies only the single
        // removal.
        if (items.size() > 0) {
            items.remove(items.size() - 1);

            historyAdapter.notifyItemRemoved(items.size());
        }
        loadingMore = false;
    }

    //Delete dialog
    private void confirmDeleteItem(int position) {

        // Reached only after the server confirmed the delete with code "00". The row stays until
        // this dialog answers with result 0.
        DialogFactory.showDeleteSuccessDialog(context, (result, checked) -> onDeleteResult(position, result, checked));
    }

    private void onDeleteResult(int position, int result, boolean checked) {
        if (result == 0) {

            // Removes the row at the position captured when the swipe began.
            historyAdapter.removeItem(position);
            historyAdapter.notifyDataSetChanged();

            // Rebuilds the adapter, swipe helper and scroll listener on the same items list.
            initHistoryList();

            if (this.items.size() == 0) {
                showEmptyState();
            }
        }
    }



    @Override
    public void showSentRequestsPage(RequestFundListResponse response, String loadType) {
        //Handle UI component
        if (LoadType.PULL_DOWN.name().equalsIgnoreCase(loadType)) {

            stopRefreshing();

        } else if (LoadType.INITIAL.name().equalsIgnoreCase(loadType)) {

            dismissDialog();

        } else if (LoadType.RELOAD.name().equalsIgnoreCase(loadType)) {

            dismissDialog();

        }


        try {
            String status = response.response.status;
            String message = response.response.message;
            String responseCode = response.response.responseCode;
            ErrorResponse errorResponse = response.response.errorResponse;

            // "00" means success. Login error codes send the user to the session timeout screen.
            if ("00".equalsIgnoreCase(responseCode)) {


                populateItems(response.response.sentRequestFunds, loadType);

            } else if (AppUtils.isLoginErrorCode(responseCode)) {

                AppUtils.openSessionTimeOutScreen(requireContext(), null);

            } else {

                // For a failed next page, the window steps back so the next scroll asks for the
                // same range again, and the footer is removed.
                if (LoadType.LOAD_MORE.name().equalsIgnoreCase(loadType)) {
                    stepBackPage();
                    removeLoadingFooter();
                } else {

                    showDialog(getString(R.string.alert), message);
                }
            }

        } catch (Exception e) {
            // An exception while reading the answer, such as a null response field, is handled the
            // same way as a server error.
            Logger.log("I", "Error " + e);

            if (LoadType.LOAD_MORE.name().equalsIgnoreCase(loadType)) {
                stepBackPage();
                removeLoadingFooter();
            } else {

                showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
            }


        }
    }

    /**
     * The remaining DetailView callbacks are empty. This fragment acts only on sent-list pages and
     * delete results.
     */
    @Override
    public void showReceivedRequests(RequestFundListResponse response) {

    }

    @Override
    public void onFundRequestSettings(FundRequestSettingResponse setup) {

    }

    @Override
    public void showReceivedRequestsPage(RequestFundListResponse requests, String loadType) {

    }

    @Override
    public void onFundRequestDetail(FundRequestDetailResponse detail, String fundRequestId) {

    }

    @Override
    public void onFundRequestCancelled(FundRequestAcceptResponse status) {

    }

    @Override
    public void onFundTransferDetail(FundTransferDetailResponse limitset) {

    }


    @Override
    public void onFundRequestInitiated(DlRequestFundResponse dlStatus) {

    }

    @Override
    public void onFundRequestRejected(FundTransferDetailResponse2 limitset) {

    }

    @Override
    public void onFundRequestSent(FundRequestPinResponse pinView) {

    }

    @Override
    public void showSentRequests(RequestFundListResponse detail) {

    }

    @Override
    public void onFundRequestPaid(TransferResponse detail) {

    }

    @Override
    public void onMobileNumberValidated(CustomerWalletInfoResponse detail) {

    }

    @Override
    public void onFundRequestDeleted(FundRequestActionResponse detail, int position) {

        // position is the value passed to deleteFundRequest from onSwiped. On any result other
        // than success, the list is redrawn so the swiped row comes back.
        dismissDialog();

        try {
            String status = detail.response.status;
            String message = detail.response.message;
            String responseCode = detail.response.responseCode;

            if ("00".equalsIgnoreCase(responseCode)) {

                confirmDeleteItem(position);

            } else if (AppUtils.isLoginErrorCode(responseCode)) {

                historyAdapter.notifyDataSetChanged();
                AppUtils.openSessionTimeOutScreen(context, null);

            } else {

                historyAdapter.notifyDataSetChanged();
                showDialog(getString(R.string.alert), message);
            }

        } catch (Exception e) {
            historyAdapter.notifyDataSetChanged();
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));

        }
    }

    /**
     * This view supplies no reference, PIN, PIN type, payment option or amount, so those getters
     * return null.
     */
    @Override
    public String getReference() {
        return null;
    }

    @Override
    public String getAuthToken() {
        // The token and the id both come from AppUtils through the context stored in onAttach, so
        // they need the fragment to be attached.
        return AppUtils.getJwtToken(context);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(context);
    }

    @Override
    public String getPin() {
        return null;
    }

    @Override
    public void onItemClicked(Object object) {
        // Null objects are ignored, and a tap is dropped if no host callback was set.
        if (object != null) {
            if (hostCallback != null) {
                hostCallback.onDataReceived(object, TransferRole.SENDER.name());
            }
        }
    }

    @Override
    public String getPageStart() {
        // Current start of the static window, for example "21" after one advancePage.
        return String.valueOf(pageOffset);
    }

    @Override
    public String getPinType() {
        return null;
    }

    @Override
    public String getPageEnd() {
        // Current end of the static window, for example "40" after one advancePage.
        return String.valueOf(pageSize);
    }

    @Override
    public String getPaymentOptionId() {
        return null;
    }

    @Override
    public String getAmount() {
        return null;
    }

    @Override
    public void stopRefreshing() {
        try {
            // refreshLayout is null until onCreateView runs, so a PULL_DOWN answer that arrives
            // before then changes nothing.
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }

        } catch (Exception e) {
            Logger.log("I", "Swipe refresh view not found " + e);
        }
    }

    private void showEmptyState() {
        // Gives the same result as the empty branch of populateItems, and is used after the last
        // row is deleted.
        historyList.setVisibility(View.GONE);
        noDataView.setVisibility(View.VISIBLE);
        createFab.hide();
    }

    public void reloadData() {
        // Lets the host refetch from the first page. The RELOAD answer dismisses the dialog and
        // replaces the whole list.
        resetPaging();
        presenter.requestPaginatedList(TransferRole.SENDER.name(), LoadType.RELOAD.name());
    }
}
