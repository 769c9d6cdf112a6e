/*
 * Builds paged transaction-history queries from the LimitView's device id, auth token, date range
 * and transaction type, and sends them through PaymentApiClient. loadHistory always asks for the
 * page with bounds 0 and 20 and forwards the caller's flag. loadNextHistoryPage takes its start
 * from view.getOffset(). When offline, either method calls view.refreshData() and sends nothing.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.app.listener.LimitView;

/**
 * Both methods page transaction history by the view's from date, to date and transaction type.
 */
public class HistoryPresenter {
    private LimitView view;
    private APIInterface api;

    public HistoryPresenter(LimitView view, String tag) {
        this.view = view;
        this.api = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }

    /**
     * The flag is not read here; it is only passed on to loadTxnHistoryWithFlag.
     */
    public void loadHistory(boolean flag) {
        if (!view.isConnected()) { view.refreshData();  return;}
                final String deviceId = view.getAppDeviceId();
                final String token = view.getAuthToken();

            // The dates are passed as the view returns them, with no parsing or order check here.
            String fromDate= view.getFromDate();
            String toDate = view.getToDate();
            final String transactionType = view.getTransactionType();


            view.hideProgress();
                        com.syrovex.digital.payApp.dto.transaction.TransactionRequest requestBody;

                            // The first page is fixed at bounds 0 and 20, the same width that
                            // loadNextHistoryPage adds to the view's offset.
                            com.syrovex.digital.payApp.dto.transaction.TransactionRequest.TransactionQuery filter = new com.syrovex.digital.payApp.dto.transaction.TransactionRequest.TransactionQuery(deviceId,fromDate,toDate, 0,20,transactionType);
                            requestBody = new com.syrovex.digital.payApp.dto.transaction.TransactionRequest(filter);

                PaymentApiClient apiClient = new PaymentApiClient();
                apiClient.loadTxnHistoryWithFlag(api, view,token, requestBody, flag);

    }


	public void loadNextHistoryPage() {
        if (!view.isConnected()) { view.refreshData();  return;}
                final String deviceId = view.getAppDeviceId();
                final String token = view.getAuthToken();

         // The next page starts at the view's offset, with a second bound 20 higher; e.g. 40
         // gives 40 and 60. Unlike loadHistory, progress is not hidden here and no flag is sent.
         int offset = view.getOffset();
            String fromDate= view.getFromDate();
            String toDate = view.getToDate();
            final String transactionType = view.getTransactionType();


                        com.syrovex.digital.payApp.dto.transaction.TransactionRequest.TransactionQuery filter = new com.syrovex.digital.payApp.dto.transaction.TransactionRequest.TransactionQuery(deviceId,fromDate,toDate, offset,(offset+20),transactionType);

                com.syrovex.digital.payApp.dto.transaction.TransactionRequest requestBody = new com.syrovex.digital.payApp.dto.transaction.TransactionRequest(filter);
                PaymentApiClient apiClient = new PaymentApiClient();
                apiClient.loadTxnHistory(api, view,token, requestBody);
    }


}
