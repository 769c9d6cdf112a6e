/*
 * Submits a wallet creation built from ten caller-supplied values plus the device id read from a
 * ShopSession. The request goes through an APIInterface made by createLongTimeoutService rather
 * than the default factory. When offline it calls refreshData() and returns without sending.
 */
package com.syrovex.digital.payApp.request;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.customer.CustomerRegistrationRequest;
import com.syrovex.digital.payApp.app.listener.ShopSession;

import java.util.ArrayList;

public class ListingService {

    private APIInterface apiService;
    private ShopSession session;

    public ListingService(ShopSession view, final String tag) {
        this.session = view;
        // The long-timeout proxy is created once per instance and used for every createWallet
        // call.
        this.apiService = SoloClientFactory.createLongTimeoutService().create(APIInterface.class);
        new Gson();
    }

    public void createWallet(final String userType, final String accountName, final String identity, final String mobileNumber, final String feedback, final String advertisementType, final String formId, final String advertisement, final ArrayList<String> photoPaths, final ArrayList<String> documentLists) {
        if (!session.isConnected()) {
            session.refreshData();
            return;
        }
        session.hideProgress();
        final String deviceId = session.getAppDeviceId();
        final String sessionKey = session.getAuthToken();
        // CustomerDetails order: device id, user type, account name, identity, mobile number,
        // feedback, advertisement type, form id, advertisement, photo paths, document lists. This
        // method makes no copy of the two lists; it passes the same list objects it received.
        final CustomerRegistrationRequest request = new CustomerRegistrationRequest(new CustomerRegistrationRequest.CustomerDetails(deviceId, userType, accountName, identity, mobileNumber, feedback, advertisementType, formId, advertisement, photoPaths, documentLists));
        final PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.createWallet(apiService, sessionKey, session, request);
    }
}
