/*
 * Groups five request builders that share one FundRejectListener and one default-service API
 * interface: fund request detail, notification detail, fund request rejection, a notification
 * update with isRead Y, and customer info. Each method first asks the view for connectivity and,
 * when offline, only calls refreshData and stops. Online, it reads the device id and auth token
 * from the view, wraps them with any caller argument in the matching request object, and passes
 * everything to a new PaymentApiClient that also receives the view.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.api.dto.LoginRequest;
import com.syrovex.digital.payApp.notification.NotificationDetailRequest;
import com.syrovex.digital.payApp.notification.NotificationUpdateRequest;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestDetailRequest;
import com.syrovex.digital.payApp.api.fundtransfer.RequestFundDetailRequest;
import com.syrovex.digital.payApp.app.listener.FundRejectListener;
import com.syrovex.digital.payApp.util.YesNoFlag;

public class CardRequests {
    /**
     * Supplies connectivity, device id, token and customer reference, and is handed to every
     * PaymentApiClient call made here.
     */
    private FundRejectListener view;
    private APIInterface apiClient;

    public CardRequests(FundRejectListener view, String tag) {
        this.view = view;
        apiClient = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }

    public void fetchFundRequestDetail(String requestId) {
        boolean connected = view.isConnected();
        if (!connected) {
            view.refreshData();
            return;
        }
        String customerId = view.getAppDeviceId();
        String token = view.getAuthToken();

        view.hideProgress();
        FundRequestDetailRequest detailRequest = new
                FundRequestDetailRequest(new FundRequestDetailRequest.FundRequestDetailParams(customerId, requestId));
        PaymentApiClient client = new PaymentApiClient();
        // fetchFundRequestDetail sends only the caller's requestId plus the device id.
        client.fetchFundRequestDetail(apiClient, view, token, detailRequest);
    }

    /**
     * No hideProgress call happens in this method or in updateNotification, while the other three
     * methods call it before building their request.
     */
    public void fetchNotificationDetails(String notificationId, boolean fromNotificationPanel) {
        boolean connected = view.isConnected();
        if (!connected) {
            view.refreshData();
            return;
        }
        // The token is read before the device id here, the reverse of the other methods; both
        // reads finish before the request is built, so the order does not change the body.
        String token = view.getAuthToken();
        String customerId = view.getAppDeviceId();
        NotificationDetailRequest detailRequest = null;
        // true puts notificationId in the second body field and null in the third; false swaps them, so
        // exactly one of the two carries notificationId.
        if (fromNotificationPanel) {
            detailRequest = new NotificationDetailRequest(new NotificationDetailRequest.NotificationDetailRequestBody(customerId, notificationId, null));
        } else {
            detailRequest = new NotificationDetailRequest(new
                    NotificationDetailRequest.NotificationDetailRequestBody(customerId, null, notificationId));
        }
        PaymentApiClient client = new PaymentApiClient();
        client.fetchNotificationDetails(apiClient, view, token, detailRequest);
    }

    /**
     * The requestFundId argument and the device id form the whole body; the view contributes only
     * the token besides them.
     */
    public void rejectFundRequest(String requestFundId) {
        boolean connected = view.isConnected();
        if (!connected) {
            view.refreshData();
            return;
        }

        String customerId = view.getAppDeviceId();
        String token = view.getAuthToken();
        view.hideProgress();
        RequestFundDetailRequest requestFundDetailRequest = new RequestFundDetailRequest(new
                RequestFundDetailRequest.RequestFundDetailRequestData(customerId,
                requestFundId));
        PaymentApiClient client = new PaymentApiClient();
        client.rejectFundRequest(apiClient, view, token, requestFundDetailRequest);
    }

    /**
     * notificationId comes from the caller; the view supplies only the device id and token.
     */
    public void updateNotification(String notificationId) {
        boolean connected = view.isConnected();
        if (!connected) {
            view.refreshData();
            return;
        }
        // The body below gets Y as its second field and N as its third.
        String isDeleted = YesNoFlag.N.toString();
        String isRead = YesNoFlag.Y.toString();
        String customerId = view.getAppDeviceId();
        String token = view.getAuthToken();
        // Field order matches TransactionRequests.updateNotification, so this request equals
        // that method's non-manual case (isRead "Y", isDeleted "N").
        NotificationUpdateRequest updateRequest = new NotificationUpdateRequest(new
                NotificationUpdateRequest.NotificationUpdateRequestBody(notificationId, isRead, isDeleted, customerId));
        PaymentApiClient client = new PaymentApiClient();
        client.updateNotification(apiClient, view, token, updateRequest);
    }

    /**
     * Reuses LoginRequest as the body, filled with the device id and the view's customer
     * reference, which is handed to LoginBody as the view returned it.
     */
    public void fetchCustomerInfo() {
        boolean connected = view.isConnected();
        if (!connected) {
            view.refreshData();
            return;
        }
        String customerId = view.getAppDeviceId();
        String customerReference = view.getCustomerReference();
        String token = view.getAuthToken();

        view.hideProgress();
        LoginRequest loginRequest = new LoginRequest(new LoginRequest.LoginBody(customerId, customerReference));
        PaymentApiClient client = new PaymentApiClient();
        client.fetchCustomerInfo(apiClient, view, token, loginRequest);
    }
}
