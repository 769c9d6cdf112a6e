/*
 * Reads wallet transaction history and statements and changes wallet settings through the default
 * client. Paged history uses the view's start and end dates: getWalletHistory fetches the first 4
 * entries and passes showLoader through, while getWalletHistoryPage continues from the view's
 * offset. makeDefaultPaymentOption reports to a DataView supplied by the caller instead of the
 * stored FieldView. sendWalletOpeningOtp always names the SOLO_MAX_WALLET funding source.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.account.WalletTypeRequest;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionRequest;
import com.syrovex.digital.payApp.c.a.wallet.CustomerIdRequest;
import com.syrovex.digital.payApp.c.a.wallet.StatementRequest;
import com.syrovex.digital.payApp.app.listener.DataView;
import com.syrovex.digital.payApp.app.listener.FieldView;
import com.syrovex.digital.payApp.util.FundingSource;

public class WalletHistoryService {

    private APIInterface api;
    private FieldView view;

    public WalletHistoryService(FieldView view, String any) {
        this.view = view;
        this.api = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }

    public void getWalletHistory(boolean showLoader, String customerPaymentOptionId) {

        if (!view.isConnected()) { view.refreshData(); return; }

        String customerId=view.getAppDeviceId();

        String bearerToken=view.getAuthToken();

        String startDate=view.getStartDate();

        String endDate=view.getEndDate();

        view.hideProgress();

        // The first page is offset 0 and limit 4; getWalletHistoryPage derives its limit by adding
        // 4 to its offset in the same way.
        int offset=0;

        int limit=4;

        StatementRequest statementRequest = new StatementRequest(new StatementRequest.Request(customerId, customerPaymentOptionId, startDate, endDate,offset, limit));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.fetchWalletTxnHistoryWithFlag(api, view, bearerToken, statementRequest, showLoader);

    }

    public void getWalletStatement() {

        if (!view.isConnected()) { view.refreshData(); return; }

        String customerId=view.getAppDeviceId();

        String bearerToken=view.getAuthToken();

        view.hideProgress();

        CustomerIdRequest customerIdRequest = new CustomerIdRequest(new CustomerIdRequest.Request(customerId));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.fetchStatement(api, view, bearerToken, customerIdRequest);

    }

    /**
     * The DataView parameter shadows the view field, so connectivity, ids, token and progress here
     * all come from the caller's view.
     */
    public void makeDefaultPaymentOption(String customerPaymentOptionId, DataView view) {

        if (!view.isConnected()) { view.refreshData(); return; }

        String customerId=view.getAppDeviceId();

        String bearerToken=view.getAuthToken();


        view.hideProgress();

        PaymentOptionRequest paymentOptionRequest = new PaymentOptionRequest(new PaymentOptionRequest.PaymentOptionRequestBody(customerId, customerPaymentOptionId));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.makeDefaultPaymentOption(api, view, bearerToken, paymentOptionRequest);

    }

    public void getWalletHistoryPage(String customerPaymentOptionId) {

        if (!view.isConnected()) { view.refreshData(); return; }

        view.hideProgress();

        String customerId=view.getAppDeviceId();

        String bearerToken=view.getAuthToken();

        // limit acts as an end position: an offset of 4 gives limit 8, following the first page's
        // 0 to 4.
        int offset = view.getOffset();

        int limit = offset + 4;

        String startDate=view.getStartDate();

        String endDate=view.getEndDate();

        StatementRequest statementRequest = new StatementRequest(new StatementRequest.Request(customerId, customerPaymentOptionId, startDate, endDate, offset, limit));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        // Later pages go to fetchWalletTxnHistory, which takes no showLoader argument, unlike the
        // first page.
        paymentApiClient.fetchWalletTxnHistory(api, view, bearerToken, statementRequest);

    }

    public void sendWalletOpeningOtp() {

        if (!view.isConnected()) { view.refreshData(); return; }

        view.hideProgress();

        String customerId=view.getAppDeviceId();

        String bearerToken=view.getAuthToken();

        // The SOLO_MAX_WALLET enum name is sent in the payment option id field in place of a
        // caller-supplied id.
        String customerPaymentOptionId= FundingSource.SOLO_MAX_WALLET.name();

        WalletTypeRequest walletTypeRequest = new WalletTypeRequest(new WalletTypeRequest.WalletTypeRequestBody(customerId, customerPaymentOptionId));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.sendWalletOpeningOtp(api, view, bearerToken, walletTypeRequest);
    }
}
