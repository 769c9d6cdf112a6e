/*
 * Sends biller list, reload package, reload biller detail and reload initialisation requests for a
 * FilterView. Each public method first checks connectivity and, if offline, only calls
 * refreshData. Otherwise it reads the device id and auth token from the view, builds one request
 * body, and passes it with the default-service API interface to a PaymentApiClient method that
 * reports back to the same view.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.billerpayee.BillDetailPageRequest;
import com.syrovex.digital.payApp.billerpayee.BillerPackageRequest;
import com.syrovex.digital.payApp.billerpayee.PayeeDetailRequest;
import com.syrovex.digital.payApp.c.a.wallet.CustomerIdRequest;
import com.syrovex.digital.payApp.app.listener.FilterView;

public class HistoryRequest {
    private FilterView view;
    private APIInterface apiInterface;


    public HistoryRequest(FilterView filterView, String TAG) {
        this.view = filterView;
        // One default-service API interface per instance, shared by all five requests.
        apiInterface = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }

    /**
     * The page bounds are passed as given. Unlike the other methods, this one does not hide progress.
     */
    public void loadMoreMyBillers(String pageStart, String pageEnd) {
        if (!view.isConnected()) {
            view.refreshData();
        } else {
            String deviceId = view.getAppDeviceId();
            String authToken = view.getAuthToken();
            BillDetailPageRequest.BillDetailPageRequestBody body = new BillDetailPageRequest.BillDetailPageRequestBody(
                    deviceId, pageStart, pageEnd
            );
            BillDetailPageRequest request = new BillDetailPageRequest(body);
            PaymentApiClient client = new PaymentApiClient();
            // Appended pages go through client.loadMyBillers, while loadMyBillers below goes
            // through reloadMyBillers.
            client.loadMyBillers(apiInterface, authToken, request, view);
        }
    }
    /**
     * Sends the fixed strings "0" and "20" in the two positions that loadMoreMyBillers fills with
     * page bounds.
     */
    public void loadMyBillers() {
        if (!view.isConnected()) {
            view.refreshData();
        } else {
            String deviceId = view.getAppDeviceId();
            String authToken = view.getAuthToken();
            view.hideProgress();
            BillDetailPageRequest.BillDetailPageRequestBody body = new BillDetailPageRequest.BillDetailPageRequestBody(
                    deviceId, "0", "20");
            BillDetailPageRequest request = new BillDetailPageRequest(body);
            PaymentApiClient client = new PaymentApiClient();
            // The first page goes through reloadMyBillers, not loadMyBillers.
            client.reloadMyBillers(apiInterface, authToken, request, view);
        }
    }

    /**
     * payeeTypeId and resetType go into the package body unchanged, after the device id.
     */
    public void fetchReloadPackages(String payeeTypeId, String resetType) {
        if (!view.isConnected()) {
            view.refreshData();
        } else {
            view.hideProgress();
            String deviceId = view.getAppDeviceId();
            String authToken = view.getAuthToken();
            BillerPackageRequest.BillerPackageRequestBody body = new BillerPackageRequest.BillerPackageRequestBody(deviceId, payeeTypeId, resetType);
            BillerPackageRequest request = new BillerPackageRequest(body);
            PaymentApiClient client = new PaymentApiClient();
            client.fetchBillerReloadPackages(apiInterface, view, authToken, request);
        }
    }

    /**
     * Requests details for one reload payee type; the body carries the device id and payeeTypeId.
     */
    public void fetchReloadBillerDetails(String payeeTypeId) {
        if (!view.isConnected()) {
            view.refreshData();
        } else {
            view.hideProgress();
            String deviceId = view.getAppDeviceId();
            String authToken = view.getAuthToken();
            PayeeDetailRequest.PayeeDetailRequestBody body = new PayeeDetailRequest.PayeeDetailRequestBody(
                    deviceId, payeeTypeId
            );
            PayeeDetailRequest request = new PayeeDetailRequest(body);
            PaymentApiClient client = new PaymentApiClient();
            client.fetchReloadBillerDetails(apiInterface, authToken, request, view);
        }
    }

    /**
     * Starts the reload biller flow with a body that carries only the device id.
     */
    public void initReloadBiller() {
        if (!view.isConnected()) {
            view.refreshData();
        }
        else {
            view.hideProgress();
            String deviceId = view.getAppDeviceId();
            String authToken = view.getAuthToken();
            CustomerIdRequest.Request body = new CustomerIdRequest.Request(deviceId);
            CustomerIdRequest request = new CustomerIdRequest(body);
            PaymentApiClient client = new PaymentApiClient();
            client.initReloadBiller(apiInterface, view, authToken, request);
        }
    }
}
