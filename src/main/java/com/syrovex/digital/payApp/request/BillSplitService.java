/*
 * Sends the given contact data, with the customer id and a Y/N flag, in a RegisteredContactRequest
 * through the default API client. Connectivity, device id and token come from the TaskView, while
 * the result is delivered to the separate ChangeListener.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.api.profile.RegisteredContactRequest;
import com.syrovex.digital.payApp.app.listener.ChangeListener;
import com.syrovex.digital.payApp.app.listener.TaskView;
import com.syrovex.digital.payApp.util.YesNoFlag;

public class BillSplitService {

    private APIInterface api;
    private TaskView view;
    /**
     * Receives the sync result from PaymentApiClient; view is used only for connectivity, device
     * id and token.
     */
    private ChangeListener billSplitView;

    public BillSplitService(TaskView view, ChangeListener billSplitView, String any) {
        this.view = view;
        this.billSplitView = billSplitView;
        this.api = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }

    public void syncContacts(String[] contactsData, boolean hasLocation, boolean requestPermission) {

        if (!view.isConnected()) { view.refreshData(); return; }

        String customerId=view.getAppDeviceId();

        String bearerToken=view.getAuthToken();

        // The third body field is Y when requestPermission is true and N otherwise.
        String shuffleData= YesNoFlag.N.name();

        String rate = requestPermission ? YesNoFlag.Y.name() : shuffleData;

        RegisteredContactRequest registeredContactRequest = new RegisteredContactRequest(new RegisteredContactRequest.RegisteredContactRequestData(customerId, contactsData, rate));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        // hasLocation is not put in the body; it is passed to PaymentApiClient beside it.
        paymentApiClient.syncContacts(api, billSplitView, bearerToken, registeredContactRequest, hasLocation);
    }
}
