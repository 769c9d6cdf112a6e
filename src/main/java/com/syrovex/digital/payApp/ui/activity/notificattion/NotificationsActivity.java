/*
 * Lists the user's notifications page by page and acts on them through TransactionRequests.
 * fetchNotifications is sent on create, on pull-to-refresh and from onLoadMore. Each reply arrives
 * in onNotifications, which either appends the page through handleNotificationList or rewinds the
 * paging window on failure. The window lives in the static pageStart and pageEnd and is exposed
 * through getPageStart and getPageEnd. A null entry at the end of notifications stands for the
 * loading footer; it is dropped when the next page arrives or loading stops. Tapping a row and
 * confirming a swipe both lead to onNotificationToggled, which either removes the row or opens the
 * payment authorization or notification screen.
 */
package com.syrovex.digital.payApp.ui.activity.notificattion;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.dto.NotificationCategoryToggleResponse;
import com.syrovex.digital.payApp.notification.NotificationListResponse;
import com.syrovex.digital.payApp.notification.NotificationItem;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.YesNoFlag;
import com.syrovex.digital.payApp.util.NotificationType;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.binding.NavHeaderBinding;
import com.syrovex.digital.payApp.binding.NotificationsBinding;
import com.syrovex.digital.payApp.request.TransactionRequests;
import com.syrovex.digital.payApp.app.listener.NotificationItemListener;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.pushPayment.AuthorizePaymentActivity;
import com.syrovex.digital.payApp.ui.adapter.NotificationAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Paged notification list with pull-to-refresh, a load-more footer, swipe-to-delete, and tap to
 * open. Taps and deletes both go through updateNotification.
 */
public class NotificationsActivity extends BaseActivity implements SensitiveParams, NotificationItemListener, NotificationAdapter.NotificationActionListener, SwipeRefreshLayout.OnRefreshListener {

    private final String logTag = this.getClass().getSimpleName() + ": ";

    private NotificationsBinding binding;

    // top layout
    private TextView titleText;
    private ImageButton closeButton;

    // recycler
    private RecyclerView recyclerView;
    private NotificationAdapter adapter;
    /**
     * The adapter is built over this same list object; a trailing null marks the loading footer
     * added by onLoadMore.
     */
    private List<NotificationItem> notifications;

    // swipe views
    private SwipeRefreshLayout swipeRefresh;

    private LinearLayout notificationsContainer;
    private RelativeLayout noNotificationsContainer;

    // requests
    private TransactionRequests transactionRequests;

    // paging data
    private static int pageStart = 0;
    /**
     * Both bounds are static, so the window outlives any single instance of this activity within
     * the process; resetPaging sets it back to 0..20 whenever the list starts over. Pages are 20
     * items, so after one advance the window is 21..40, then 41..60.
     */
    private static int pageEnd = 20;

    /**
     * Size of the last page received. It is 0 after an empty or missing page, which stops
     * onLoadMore from asking for more until a later reply sets it again.
     */
    private int lastLoadedCount = 0;

    private String deleteFlag;
    private String readFlag;

    /**
     * Set when a tap is accepted. It is cleared when a read update succeeds and the next screen
     * is being opened, or when the read update fails.
     */
    private boolean itemClickInProgress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NotificationsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        transactionRequests = new TransactionRequests(this, logTag);

        notifications = new ArrayList<>();

        Gson gson = new Gson();
        // Looked up before initViews because initViews sets its colors.
        swipeRefresh = findViewById(R.id.swipe_layout);
        swipeRefresh.setOnRefreshListener(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    /**
     * Removes the trailing entry, which on these paths is the loading footer, then refreshes the
     * adapter and lets it accept another load-more. On an empty list nothing is removed.
     * notifyItemRemoved gets the new size, which is the old footer position.
     */
    private void stopLoadingMore() {
        if (notifications.size() > 0) notifications.remove(notifications.size() - 1);

        adapter.notifyItemRemoved(notifications.size());

        adapter.notifyDataSetChanged();

        adapter.resetLoading();

        Logger.log("I", "STOPPED_LOADING_MORE");

        dismissDialog();
    }

    private void handleBack() {
        onBackPressed();
    }

    private void resetNotificationCount() {
        AppUtils.savePrefString(this, "push_notification_count_value", "na");
    }

    private void setupListeners() {
        binding.navHeader.navBackButton.setOnClickListener(this::onNavBackClicked);
    }

    private void onNavBackClicked(View view) {
        handleBack();
    }

    private void resetPaging() {
        Logger.log("I", "RESET PAGING");
        pageStart = 0;
        pageEnd = 20;
        Logger.log("I", "PAGE_START: " + pageStart);
        Logger.log("I", "PAGE_END: " + pageEnd);
    }

    /**
     * Builds a fresh adapter over notifications each time it runs (start, refresh and delete),
     * wires load-more on the recycler and registers this activity for item actions.
     */
    private void setupRecycler() {
        // vertical manager
        LinearLayoutManager llm = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        llm.setStackFromEnd(false);
        recyclerView.setLayoutManager(llm);

        // set adapter
        adapter = new NotificationAdapter(this, notifications);
        adapter.setLayoutManager(llm);
        adapter.attachLoadMoreListener(recyclerView);
        adapter.setListener(this);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    private void initViews() {
        // top layout setup
        NavHeaderBinding inNav = binding.navHeader;
        titleText = inNav.titleText;
        closeButton = inNav.navCloseButton;

        // notification list
        recyclerView = binding.notificationsList;

        // no notification container views
        notificationsContainer = binding.notificationsContainer;
        noNotificationsContainer = binding.noNotificationsContainer;

        setupListeners();

        // set header
        closeButton.setVisibility(View.GONE);
        titleText.setText(getResources().getString(R.string.push_payment_notification_title));

        //swipe
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary),
                getResources().getColor(R.color.colorAccent));

        // Starts in the list state; handleNotificationList switches to the empty state if the
        // first page brings nothing.
        showListState();

        resetPaging();

        setupRecycler();

        // The stored push count is set to "na" whenever the list is opened or refreshed, and again
        // on back.
        resetNotificationCount();

        // Issued after resetPaging so the first request covers 0..20.
        transactionRequests.fetchNotifications(false);
    }

    private void showEmptyState() {
        notificationsContainer.setVisibility(View.GONE);
        noNotificationsContainer.setVisibility(View.VISIBLE);
    }

    private void showListState() {
        notificationsContainer.setVisibility(View.VISIBLE);
        noNotificationsContainer.setVisibility(View.GONE);
    }

    /**
     * Appends one page reply to notifications. A non-empty page first drops the footer entry that
     * onLoadMore added, records the page size and reopens loading. On the first load and after a
     * refresh the list is empty, so nothing is dropped. A null or empty page sets lastLoadedCount
     * to 0 and calls stopLoadingMore.
     */
    private void handleNotificationList(NotificationListResponse.NotificationListResponseBody data) {
        Logger.log("I", "Called me");
        ArrayList<NotificationItem> tmpItems;

        if (data != null) {

            if (data.notificationList != null) {

                if (data.notificationList.size() > 0) {

                    tmpItems = data.notificationList;

                    lastLoadedCount = tmpItems.size();

                    if (notifications.size() > 0) {
                        notifications.remove(notifications.size() - 1);
                        adapter.notifyItemRemoved(notifications.size());
                    }

                    notifications.addAll(tmpItems);

                    adapter.notifyDataSetChanged();

                    adapter.resetLoading();
                } else {
                    lastLoadedCount = 0;
                    stopLoadingMore();
                }
            } else {

                lastLoadedCount = 0;

                stopLoadingMore();
            }
        } else {
            lastLoadedCount = 0;

            stopLoadingMore();
        }

        // A new ItemTouchHelper with swipeCallback is attached on every reply, so swipe-to-delete
        // is active once the first page has arrived.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // The empty view shows only when no rows remain after this reply, counting earlier pages.
        if (notifications.size() > 0) {
            showListState();
        } else {
            showEmptyState();
        }
    }

    private void updatePaging() {
        Logger.log("I", "UPDATE_PAGING");
        // Moves the window one page forward. For example, 0..20 becomes 21..40: start takes the
        // old end, 20, and then gets one added. In the same way 21..40 becomes 41..60.
        pageStart = pageEnd;
        pageEnd = pageEnd + 20;

        if (pageStart > 0) {
            pageStart = pageStart + 1;
        }

        Logger.log("I", "PAGE_START: " + pageStart);
        Logger.log("I", "PAGE_END: " + pageEnd);
    }

    /**
     * Undoes updatePaging for a page that failed, so the next scroll asks for that page again.
     */
    private void rewindPaging() {
        // Traced: 41..60 returns to 21..40. From 21..40 the end drops to 20, which is not above
        // 20, so start goes back to 0. At 0..20 nothing changes.
        if (pageStart > 0) {
            pageEnd = pageEnd - 20;
            pageStart = (pageEnd > 20) ? (pageEnd - 19) : 0;
        }
    }

    @Override
    public void onNotifications(NotificationListResponse rsp) {
        dismissDialog();

        try {

            // Stops the pull-to-refresh spinner before handling the reply, whatever its outcome.
            swipeRefresh.setRefreshing(false);

            String status = rsp.response.status;
            String message = rsp.response.message;
            String response_code = rsp.response.responseCode;

            // The list call is judged by its status text "success", not by a response code.
            if ("success".equalsIgnoreCase(status)) {

                handleNotificationList(rsp.response);

            } else {
                // The window is rewound before stopLoadingMore, so the next load-more asks for the
                // failed page again.
                rewindPaging();
                stopLoadingMore();
                if (AppUtils.isLoginErrorCode(response_code)) {
                    dismissDialog();
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else {
                    dismissDialog();
                    showDialog(getString(R.string.alert), message);
                }
            }

        } catch (Exception ee) {
            dismissDialog();
            rewindPaging();
            stopLoadingMore();
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    public boolean isItemClickInProgress() {
        return itemClickInProgress;
    }

    @Override
    public String getPageStart() {
        // Current window bounds exposed as decimal strings through the listener interface.
        return String.valueOf(pageStart);
    }

    @Override
    public void onItemClick(NotificationItem notificationItem, int index) {
        // Taps are ignored while a read update from an earlier tap is still outstanding.
        if (!isItemClickInProgress()) {
            itemClickInProgress = true;

            readFlag = YesNoFlag.Y.toString();

            // The row is marked read locally before the server replies.
            notifications.get(index).isRead = readFlag;

            super.hideProgress();

            // false marks this as a read update rather than a delete; the reply comes back in
            // onNotificationToggled with the same index.
            transactionRequests.updateNotification(notificationItem, false, index);
        }
    }

    @Override
    public String getPageEnd() {
        return String.valueOf(pageEnd);
    }

    @Override
    public void onLoadMore() {
        dismissDialog();

        Logger.log("I", "LOADING_MORE");

        Logger.log("I", "LIST_SIZE: " + lastLoadedCount);

        // Only acts when the list already has rows. It appends a null footer row, then either
        // advances the window and fetches the next page, or removes the footer again at once when
        // the last page was empty.
        if (notifications.size() > 0) {

            notifications.add(null);

            adapter.notifyItemInserted(notifications.size() - 1);

            // The window moves only when the previous page had items, so an exhausted list keeps
            // its window. For example, after 0..20 returned 20 items the next request covers
            // 21..40.
            if (lastLoadedCount > 0) updatePaging();

            if (lastLoadedCount > 0) {
                swipeRefresh.setRefreshing(false);
                transactionRequests.fetchNotifications(false);
            } else {
                notifications.remove(notifications.size() - 1);
                adapter.notifyItemRemoved(notifications.size());
            }
        }
    }

    @Override
    public void onRefresh() {
        // reset lists
        showListState();
        // Clearing before setupRecycler means the rebuilt adapter starts empty, so
        // handleNotificationList drops no footer from the new first page.
        notifications.clear();
        resetPaging();
        setupRecycler();
        resetNotificationCount();
        transactionRequests.fetchNotifications(true);
    }

    /**
     * Allows left swipes only, and no drag moves.
     */
    ItemTouchHelper.SimpleCallback swipeCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
            // The position is read at swipe time and captured by the dialog callback, so the
            // confirmed action applies to that index.
            int index = viewHolder.getAdapterPosition();
            dismissDialog();
            DialogFactory.showConfirmDeleteDialog(NotificationsActivity.this, (status, dontShowAgain) -> {
                handleSwipeAction(index, status);
            });
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // Paints a red background and a trash icon under the row before the default drawing
            // moves the row itself.
            it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator.Builder redMarkDecorator = new it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator.Builder(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            redMarkDecorator.addBackgroundColor(ContextCompat.getColor(NotificationsActivity.this, R.color.colorNotifyDeleteRed));
            redMarkDecorator.addActionIcon(R.drawable.ic_trash_swipe);
            redMarkDecorator.create().decorate();
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        }

    };

    @Override
    public void onBackPressed() {
        // Sets the same "na" count as resetNotificationCount before leaving.
        AppUtils.savePrefString(this, "push_notification_count_value", "na");
        super.onBackPressed();
    }

    // action 0 deletes the swiped item, action 1 restores the list
    private void handleSwipeAction(int index, int action) {
        // The data is parsed before the delete is sent. A row whose data is not valid JSON is
        // never sent for deletion; the exception is logged and the row is restored.
        if (action == 0) {
            try {
                NotificationItem notification = notifications.get(index);
                String dataRaw = notification.data;

                JSONObject data = new JSONObject(dataRaw);

                deleteFlag = YesNoFlag.Y.toString();

                transactionRequests.updateNotification(notification, true, index);
            } catch (Exception ee) {
                Logger.log("I", "Error " + ee.getMessage());
                adapter.notifyDataSetChanged();
            }
        }

        if (action == 1) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    @Override
    public void onNotificationToggled(NotificationCategoryToggleResponse rsp, NotificationItem notification, boolean delete, int index) {
        dismissDialog();
        try {
            String status = rsp.response.status;
            String message = rsp.response.message;
            String response_code = rsp.response.responseCode;

            if ("success".equalsIgnoreCase(status)) {
                if (delete) {
                    adapter.removeItem(index);
                    adapter.notifyDataSetChanged();

                    setupRecycler();

                    if (notifications.size() == 0) {
                        showEmptyState();
                    }
                } else {
                    try {
                        if (notification != null) {
                            // Category names are matched case-insensitively against the
                            // NotificationType names.
                            if (NotificationType.MERCHANT_PUSH_PAYMENT.toString().equalsIgnoreCase(notification.notificationCategory) ||
                                    NotificationType.MERCHANT_CANCEL_PUSH_PAYMENT.toString().equalsIgnoreCase(notification.notificationCategory) ||
                                    NotificationType.MERCHANT_BULK_PUSH_PAYMENT.toString().equalsIgnoreCase(notification.notificationCategory)) {

                                try {
                                    // Cleared before parsing, so the user can tap again even if
                                    // the parse below fails.
                                    itemClickInProgress = false;

                                    String notificationData = notification.data;
                                    // The item's data is JSON whose "dataSet" field is itself a
                                    // JSON string, so it is parsed in two steps to reach
                                    // merchantTransactionId.
                                    JSONObject jsonData = new JSONObject(notificationData);
                                    String dataSetStr = jsonData.getString("dataSet");
                                    String notificationCategory = jsonData.getString("type");

                                    JSONObject dataSet = new JSONObject(dataSetStr);

                                    String merchantTransactionId = dataSet.getString("merchantTransactionId");
                                    String customerNotificationId = null;

                                    // The customer notification id is read only when the inner
                                    // "type" field names the bulk push type.
                                    if (NotificationType.MERCHANT_BULK_PUSH_PAYMENT.toString().equalsIgnoreCase(notificationCategory)) {
                                        customerNotificationId = dataSet.getString("customerNotificationId");
                                    }

                                    Intent intent = new Intent(this, AuthorizePaymentActivity.class);
                                    intent.putExtra("push_pay_data_str", merchantTransactionId);
                                    intent.putExtra("push_pay_notification_item_click", "Y");

                                    if (NotificationType.MERCHANT_BULK_PUSH_PAYMENT.toString().equalsIgnoreCase(notification.notificationCategory)) {
                                        // Bulk payments carry "Y" with the customer notification
                                        // id; the other two types carry "N" and no id.
                                        intent.putExtra("bulk_push_pay_isbp", YesNoFlag.Y.name());
                                        intent.putExtra("bulk_push_n_id", customerNotificationId);
                                    } else {
                                        intent.putExtra("bulk_push_pay_isbp", YesNoFlag.N.name());
                                    }

                                    startActivity(intent);

                                } catch (Exception ee) {
                                    Logger.log("I", "ERROR: " + ee.getMessage());
                                }
                            } else {
                                try {
                                    itemClickInProgress = false;

                                    String notificationId = notification.id;

                                    Intent readNotificationIntent = new Intent(this, NotificationInitializeActivity.class);
                                    readNotificationIntent.putExtra("notification_id", notificationId);
                                    readNotificationIntent.putExtra("notification_from_panel", YesNoFlag.Y.toString());
                                    // If that screen is already in the task, the screens above it
                                    // are closed and it receives this intent.
                                    readNotificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(readNotificationIntent);
                                } catch (Exception ee) {
                                    Logger.log("I", "ERROR: " + ee.getMessage());
                                }
                            }
                        } else {
                            Logger.log("I", "SELECTED MERCHANT : NULL");
                        }
                    } catch (Exception ee) {
                        dismissDialog();
                        ee.printStackTrace();
                        showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
                    }
                }
            } else {
                // Only a failed read update reopens taps; a failed delete leaves
                // itemClickInProgress unchanged.
                if (!delete) itemClickInProgress = false;
                if (AppUtils.isLoginErrorCode(response_code)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else {
                    showDialog(getString(R.string.alert), message);
                }
            }
        } catch (Exception ee) {
            if (!delete) itemClickInProgress = false;
            dismissDialog();
            ee.printStackTrace();
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }
}
