/*
 * Sends customer-payee requests for a RowListView through one default-service API interface. Each
 * method checks connectivity first and, when offline, only calls refreshData. Online it calls
 * hideProgress, reads the device id, token and payee id from the view, and hands the request plus
 * the view to a new PaymentApiClient.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.customerpayee.CustomerPayeeRequest;
import com.syrovex.digital.payApp.app.listener.RowListView;

/**
 * All three methods send an identical CustomerPayeeRequest (customer id plus getCustomerPayeeId()). They
 * differ only in the client call: deleteBillReminder, deleteBiller or getBillerDetail. A change to
 * the body must be made in all three.
 */
public class CouponStatusRequests {
    private APIInterface apiClient;
    private RowListView view;

    public CouponStatusRequests(RowListView view, String tag) {
        this.view = view;
        apiClient = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }

    public void deleteBillReminder() {
        boolean connected = view.isConnected();
        if (!connected) {
            view.refreshData();
            return;
        }
        view.hideProgress();
        String customerId = view.getAppDeviceId();
        String jwtToken = view.getAuthToken();
        // The payee id is read from the view at call time, so the view must already hold the
        // selected payee; a null id is put into the body as is.
        String customerPayeeId = view.getCustomerPayeeId();

        CustomerPayeeRequest payeeRequest = new CustomerPayeeRequest(
                new CustomerPayeeRequest.CustomerPayeeRequestBody(customerId, customerPayeeId));

        PaymentApiClient client = new PaymentApiClient();
        // Same body as deleteBiller and loadBillerDetails; only this client call differs.
        client.deleteBillReminder(apiClient, view, jwtToken, payeeRequest);
    }

    /**
     * The offline path leaves the view's payee id untouched, so a later retry sends the same id.
     */
    public void deleteBiller() {
        boolean connected = view.isConnected();
        if (!connected) {
            view.refreshData();
            return;
        }
        view.hideProgress();
        String customerId = view.getAppDeviceId();
        String jwtToken = view.getAuthToken();
        String customerPayeeId = view.getCustomerPayeeId();

        CustomerPayeeRequest payeeRequest = new CustomerPayeeRequest(
                new CustomerPayeeRequest.CustomerPayeeRequestBody(customerId, customerPayeeId));

        PaymentApiClient client = new PaymentApiClient();
        client.deleteBiller(apiClient, view, jwtToken, payeeRequest);
    }

    /**
     * Follows the same offline and hideProgress steps as deleteBillReminder and deleteBiller,
     * differing only in the client call.
     */
    public void loadBillerDetails() {
        boolean connected = view.isConnected();
        if (!connected) {
            view.refreshData();
            return;
        }
        view.hideProgress();
        String customerId = view.getAppDeviceId();
        String jwtToken = view.getAuthToken();
        String customerPayeeId = view.getCustomerPayeeId();

        CustomerPayeeRequest payeeRequest = new CustomerPayeeRequest(
                new CustomerPayeeRequest.CustomerPayeeRequestBody(customerId, customerPayeeId));

        PaymentApiClient client = new PaymentApiClient();
        client.getBillerDetail(apiClient, view, jwtToken, payeeRequest);
    }
}
