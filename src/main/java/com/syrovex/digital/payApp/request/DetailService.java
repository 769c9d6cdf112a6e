/*
 * Fetches payment options for the current device. When offline it calls refreshData() and returns;
 * otherwise it hides progress, wraps the device id in a CustomerIdRequest and sends it with the
 * auth token through a new PaymentApiClient on the default-factory APIInterface.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.c.a.wallet.CustomerIdRequest;
import com.syrovex.digital.payApp.app.listener.ProfileSession;

public class DetailService {

    private APIInterface apiService;
    private ProfileSession session;

    public DetailService(ProfileSession view, final String tag) {
        this.session = view;
        this.apiService = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }

    public void fetchPaymentOptions() {
        if (!session.isConnected()) {
            session.refreshData();
            return;
        }
        session.hideProgress();

        final String deviceId = session.getAppDeviceId();
        final String sessionKey = session.getAuthToken();
        // This CustomerIdRequest is the one from the c.a.wallet package; its body carries only the
        // device id.
        final CustomerIdRequest.Request body = new CustomerIdRequest.Request(deviceId);
        final CustomerIdRequest request = new CustomerIdRequest(body);
        final PaymentApiClient apiClient = new PaymentApiClient();
        apiClient.fetchPaymentOptions(apiService, session, sessionKey, request);
    }

}
