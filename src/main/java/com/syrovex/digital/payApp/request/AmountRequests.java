/*
 * Turns the values a MetaView currently holds into one wallet top-up TransferRequest and hands it,
 * with the view and auth token, to PaymentApiClient.topUpMaxWallet. The API interface is built
 * once per instance from the long-timeout service and reused on every call. Nothing is sent while
 * the view reports no connection; refreshData is called instead.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.c.a.wallet.TransferRequest;
import com.syrovex.digital.payApp.app.listener.MetaView;

/**
 * Sends a wallet top-up body built from the view's meta fields to topUpMaxWallet.
 */
public class AmountRequests {
    private MetaView view;
    private APIInterface apiClient;

    public AmountRequests(MetaView view, String tag) {
        this.view = view;
        apiClient = SoloClientFactory.createLongTimeoutService().create(APIInterface.class);
    }

    /**
     * All values are read from the view at call time, so the view must already hold the from and
     * to option ids, reference, pin type and pin before this runs.
     */
    public void topUpMaxWallet() {
        boolean connected = view.isConnected();
        if (!connected) {
            view.refreshData();
            return;
        }
        String customerId = view.getAppDeviceId();
        String token = view.getAuthToken();
        String fromPaymentOptionId = view.getFromPaymentOptionId();
        String toPaymentOptionId = view.getToPaymentOptionId();
        String reference = view.getReference();
        String pinType = view.getPinType();
        String pin = view.getPin();
        // Every comma is removed, so "1,250.00" is sent as "1250.00". A null from getAmountText
        // throws NullPointerException before any request is built.
        String amount = view.getAmountText().replace(",", "");

        view.hideProgress();
        TransferRequest transferRequest = new TransferRequest(new
                TransferRequest.Request(customerId, fromPaymentOptionId, toPaymentOptionId, reference, pinType, pin, amount));
        PaymentApiClient client = new PaymentApiClient();
        client.topUpMaxWallet(apiClient, view, token, transferRequest);
    }
}
