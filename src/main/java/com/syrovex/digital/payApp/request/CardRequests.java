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

/**
 * Fund-request accept and reject, notification detail and update, and customer-info calls, all
 * through the default service.
 */
public class CardRequests {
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
        String value = view.getAuthToken();

        view.hideProgress();
        FundRequestDetailRequest detailRequest = new
                FundRequestDetailRequest(new FundRequestDetailRequest.FundRequestDetailParams(customerId, requestId));
        PaymentApiClient client = new PaymentApiClient();
        // fetchFundRequestDetail sends only the caller's requestId plus the device id.
        client.fetchFundRequestDetail(apiClient, view, value, detailRequest);
    }

    public void fetchNotificationDetails(String notificationId, boolean fromNotificationPanel) {
        boolean connected = view.isConnected();
        if (!connected) {
            view.refreshData();
            return;
        }
        String changedBitmap = view.getAuthToken();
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
        client.fetchNotificationDetails(apiClient, view, changedBitmap, detailRequest);
    }

    public void rejectFundRequest(String requestFundId) {
        boolean connected = view.isConnected();
        if (!connected) {
            view.refreshData();
            return;
        }

        String customerAddressId = view.getAppDeviceId();
        String items = view.getAuthToken();
        view.hideProgress();
        RequestFundDetailRequest requestFundDetailRequest = new RequestFundDetailRequest(new
                RequestFundDetailRequest.RequestFundDetailRequestData(customerAddressId,
                requestFundId));
        PaymentApiClient client = new PaymentApiClient();
        // rejectFundRequest uses the same two-field shape as the accept call, built from
        // requestFundId.
        client.rejectFundRequest(apiClient, view, items, requestFundDetailRequest);
    }

    public void updateNotification(String notificationId) {
        boolean connected = view.isConnected();
        if (!connected) {
            view.refreshData();
            return;
        }
        // The body below gets Y as its second field and N as its third.
        String isNotified = YesNoFlag.N.toString();
        String liveVisitors = YesNoFlag.Y.toString();
        String customerId = view.getAppDeviceId();
        String keywords = view.getAuthToken();
        // Field order matches TransactionRequests.updateNotification, so this request equals
        // that method's non-manual case (liveVisitors "Y", isNotified "N").
        NotificationUpdateRequest updateRequest = new NotificationUpdateRequest(new
                NotificationUpdateRequest.NotificationUpdateRequestBody(notificationId, liveVisitors, isNotified, customerId));
        PaymentApiClient client = new PaymentApiClient();
        client.updateNotification(apiClient, view, keywords, updateRequest);
    }

    public void fetchCustomerInfo() {
        boolean connected = view.isConnected();
        if (!connected) {
            view.refreshData();
            return;
        }
        String customerId = view.getAppDeviceId();
        String changedBitmap = view.getCustomerReference();
        String value = view.getAuthToken();

        view.hideProgress();
        // The customer reference, not the session token, is the second LoginBody field; the token
        // goes to the client call instead.
        LoginRequest loginRequest = new LoginRequest(new LoginRequest.LoginBody(customerId, changedBitmap));
        PaymentApiClient client = new PaymentApiClient();
        client.fetchCustomerInfo(apiClient, view, value, loginRequest);
    }
}
