/*
 * Sends split-pay actions on requests addressed to the customer: listing them, opening one,
 * accepting or declining it, and paying with a PIN. Each method checks connectivity, reads the
 * device id and auth token from the TileView, builds a request body and hands it to
 * PaymentApiClient with the view for the response. loadSplitPayRequests fetches the first 20 from
 * offset 0, while loadMoreSplitPayRequests takes offset and limit from the caller; both filter by
 * the view's request type.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.c.a.splitpay.CustomerSplitPayRequest;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayActionRequest;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayDetailRequest;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayHistoryRequest;
import com.syrovex.digital.payApp.c.a.splitpay.SplitPayPinRequest;
import com.syrovex.digital.payApp.app.listener.TileView;

/**
 * Split-pay actions. All use the default client except proceedSplitPay, which goes through the
 * long-timeout fallback client.
 */
public class VoucherService {

    /**
     * Long-timeout fallback client, used only by proceedSplitPay.
     */
    private APIInterface secondaryApi;
    /**
     * Default client, used by every method except proceedSplitPay.
     */
    private APIInterface primaryApi;
    private TileView view;

    public VoucherService(TileView view, String any) {
        this.view = view;
        this.primaryApi = SoloClientFactory.createDefaultService().create(APIInterface.class);
        this.secondaryApi = SoloClientFactory.createLongTimeoutFallbackService().create(APIInterface.class);
    }

    /**
     * requestId is an int here, while declineSplitPayRequest and fetchSplitPayRequestDetail take
     * it as a string.
     */
    public void acceptSplitPayRequest(int requestId) {

        if (!view.isConnected()) { view.refreshData(); return; }

        view.hideProgress();

        // The customer id is parsed to int here and in proceedSplitPay, while the other methods
        // send it as a string. A non-numeric id throws NumberFormatException after progress is
        // hidden.
        int customerId= Integer.parseInt(view.getAppDeviceId());

        String bearerToken=view.getAuthToken();

        SplitPayDetailRequest splitPayDetailRequest = new SplitPayDetailRequest(new SplitPayDetailRequest.SplitPayDetailParams(customerId, requestId));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.acceptSplitPayRequest(primaryApi, bearerToken, splitPayDetailRequest, view);

    }

    public void declineSplitPayRequest(String requestId) {

        if (!view.isConnected()) { view.refreshData(); return; }

        view.hideProgress();

        String customerId=view.getAppDeviceId();

        String bearerToken=view.getAuthToken();

        CustomerSplitPayRequest customerSplitPayRequest = new CustomerSplitPayRequest(new CustomerSplitPayRequest.CustomerSplitPayParams(customerId, requestId));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.declineSplitPay(primaryApi, bearerToken, customerSplitPayRequest, view);

    }

    /**
     * Unlike the other methods it never calls hideProgress. offset and limit are forwarded as the
     * caller's strings, and the request goes to fetchSplitPayRequests rather than the first-page
     * method.
     */
    public void loadMoreSplitPayRequests(String offset, String limit) {

        if (!view.isConnected()) { view.refreshData(); return; }

        String customerId=view.getAppDeviceId();

        String bearerToken=view.getAuthToken();

        String requestType=view.getRequestType();

        SplitPayHistoryRequest splitPayHistoryRequest = new SplitPayHistoryRequest(new SplitPayHistoryRequest.SplitPayHistoryParams(customerId, requestType, offset, limit));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.fetchSplitPayRequests(primaryApi, bearerToken, splitPayHistoryRequest, view);
    }

    public void fetchSplitPayRequestDetail(String requestId) {

        if (!view.isConnected()) { view.refreshData(); return; }

        view.hideProgress();

        String customerId=view.getAppDeviceId();

        String bearerToken=view.getAuthToken();

        // Remarks are always null when fetching detail; the request id goes in the third slot.
        String remarks=null;

        SplitPayActionRequest splitPayActionRequest = new SplitPayActionRequest(new SplitPayActionRequest.SplitPayActionParams(customerId, remarks, requestId));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.fetchSplitPayRequestDetail(primaryApi, bearerToken, splitPayActionRequest, view);
    }

    public void loadSplitPayRequests() {

        if (!view.isConnected()) { view.refreshData(); return; }

        String customerId=view.getAppDeviceId();

        String bearerToken=view.getAuthToken();

        String requestType=view.getRequestType();

        // Here hideProgress runs after the view is read, but still before anything is sent.
        view.hideProgress();

        // Fixed first page: offset "0" with limit "20".
        String offset="0";

        String limit="20";

        SplitPayHistoryRequest splitPayHistoryRequest = new SplitPayHistoryRequest(new SplitPayHistoryRequest.SplitPayHistoryParams(customerId, requestType, offset, limit));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.fetchSplitPayRequestsFirstPage(primaryApi, bearerToken, splitPayHistoryRequest, view);
    }

    public void proceedSplitPay(String pin) {

        if (!view.isConnected()) { view.refreshData(); return; }

        view.hideProgress();

        // Both the customer id and the split-pay request id from the view are parsed to int; if
        // either fails to parse, NumberFormatException is thrown after hideProgress has run.
        int customerId= Integer.parseInt(view.getAppDeviceId());

        String bearerToken=view.getAuthToken();

        String paymentMethod= view.getKey();

        int customerSplitPayRequestId= Integer.parseInt(view.getSplitPayRequestId());

        SplitPayPinRequest splitPayPinRequest = new SplitPayPinRequest(new SplitPayPinRequest.SplitPayPinParams(customerId, customerSplitPayRequestId, pin, paymentMethod));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.proceedSplitPay(secondaryApi, bearerToken, splitPayPinRequest, view);
    }

}
