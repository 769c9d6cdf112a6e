/*
 * Updates a pending push payment identified by the view's merchant transaction id, using the
 * long-timeout fallback proxy. expireRequest sends only the customer and transaction ids to
 * sendMerchantNotice. cancelRequest adds a status supplied by the caller and sends it to
 * setPushPaymentStatus. Both check connectivity first and report to the same BankView.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.app.listener.BankView;
import com.syrovex.digital.payApp.merchantPayment.MerchantTransactionRequest;
import com.syrovex.digital.payApp.merchantPayment.TransactionStatusRequest;

public class PushPayHandler {
    private BankView view;
    private APIInterface api;

    public PushPayHandler(BankView view, String tag) {
        this.view = view;
        api = SoloClientFactory.createLongTimeoutFallbackService().create(APIInterface.class);
    }

    public void expireRequest()
    {
        if(!view.isConnected()){
            view.refreshData();
            return;
        }

        view.hideProgress();

        String custId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();
        String merchantTransactionId = view.getMerchantTransactionId();

        MerchantTransactionRequest merchantTranRequest = new MerchantTransactionRequest(new MerchantTransactionRequest.MerchantTransactionRequestBody(custId,merchantTransactionId));

        new PaymentApiClient().sendMerchantNotice(api,view,sessionToken,merchantTranRequest);
    }

    /**
     * newPushPayStatus is sent as given, with no check of its value here, so the caller decides
     * which state is requested.
     */
    public void cancelRequest(String newPushPayStatus)
    {
        if(!view.isConnected()){
            view.refreshData();
            return;
        }

        view.hideProgress();

        String custId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();
        String merchantTransactionId = view.getMerchantTransactionId();

        TransactionStatusRequest pushPayStatusRequest = new TransactionStatusRequest(new TransactionStatusRequest.TransactionStatusRequestBody(custId,merchantTransactionId,newPushPayStatus));
        new PaymentApiClient().setPushPaymentStatus(api,view,sessionToken,pushPayStatusRequest);
    }


}
