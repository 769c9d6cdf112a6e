/*
 * Fetches the notification list and sends read or delete updates for single notifications for a
 * NotificationItemListener through a default-service API interface. Both methods check
 * connectivity first and, offline, only call refreshData. Whether hideProgress runs depends on
 * isManual, and updateNotification also passes the item and its flags to the client alongside the
 * body.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.notification.NotificationItem;
import com.syrovex.digital.payApp.notification.NotificationUpdateRequest;
import com.syrovex.digital.payApp.merchantPayment.PaymentStatusRequest;
import com.syrovex.digital.payApp.app.listener.NotificationItemListener;
import com.syrovex.digital.payApp.util.YesNoFlag;

public class TransactionRequests {
    private NotificationItemListener view;
    private APIInterface apiClient;

    public TransactionRequests(NotificationItemListener view, String tag) {
        this.view = view;
        apiClient = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }

    public void fetchNotifications(boolean isManual) {
        boolean connected = view.isConnected();
        if (!connected) {
            view.refreshData();
            return;
        }
        // The progress rule is reversed between the two methods. Here hideProgress runs only when
        // not manual; in updateNotification it runs only when manual.
        if (!isManual) view.hideProgress();
        String customerId = view.getAppDeviceId();
        String jwtToken = view.getAuthToken();
        String pageStart = view.getPageStart();
        String pageEnd = view.getPageEnd();


        // The page bounds come from the view as strings; the second field is null and the last two
        // are fixed at "OTHER" and the Y flag, so only device id and page bounds vary between
        // calls.
        PaymentStatusRequest statusRequest = new PaymentStatusRequest(new
                PaymentStatusRequest.PaymentStatusRequestBody
                        (customerId, null, pageStart, pageEnd, "OTHER", YesNoFlag.Y.toString()));
        PaymentApiClient client = new PaymentApiClient();
        client.fetchNotifications(apiClient, view, jwtToken, statusRequest);
    }

    /**
     * isFromOnline is not placed in the body; it is passed to sendNotificationUpdate together with
     * item and isManual.
     */
    public void updateNotification(NotificationItem item, boolean isManual, int isFromOnline) {
        boolean connected = view.isConnected();
        if (!connected) {
            view.refreshData();
            return;
        }
        if (isManual) view.hideProgress();
        // item must not be null: its id is read after the optional hideProgress, so a null item
        // throws NullPointerException before any request.
        String notificationId = item.id;
        String isDeleted = YesNoFlag.N.toString();
        String isRead = YesNoFlag.N.toString();

        // Exactly one flag is "Y": manual sets isDeleted, otherwise isRead.
        if (isManual) isDeleted = YesNoFlag.Y.toString();
        else isRead = YesNoFlag.Y.toString();

        String customerId = view.getAppDeviceId();
        String jwtToken = view.getAuthToken();
        NotificationUpdateRequest updateRequest = new NotificationUpdateRequest(new
                NotificationUpdateRequest.NotificationUpdateRequestBody
                        (notificationId, isRead, isDeleted, customerId));
        PaymentApiClient client = new PaymentApiClient();
        client.sendNotificationUpdate(apiClient, view, jwtToken, updateRequest, item, isManual, isFromOnline);
    }
}
