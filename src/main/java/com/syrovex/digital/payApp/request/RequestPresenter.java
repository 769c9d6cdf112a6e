/*
 * Loads the friend list and looks up a mobile number for the EntryView. Each method returns after
 * view.refreshData() when offline. Otherwise it hides progress, wraps the device id (and the
 * number) in a request and sends it with the auth token through a new PaymentApiClient.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.app.listener.EntryView;
import com.syrovex.digital.payApp.c.a.wallet.CustomerIdRequest;
import com.syrovex.digital.payApp.api.profile.FriendLookupRequest;

public class RequestPresenter {
    private EntryView view;
    private APIInterface api;

    public RequestPresenter(EntryView view, String tag) {
        this.view = view;
        this.api = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }

	public void loadFriends() {
        if (! view.isConnected()) { view.refreshData();  return;}
        final String deviceId= view.getAppDeviceId();
        final String token = view.getAuthToken();
        view.hideProgress();
        // The friend-list request body carries only the device id; the customer is not named in
        // it.
        CustomerIdRequest requestObject = new CustomerIdRequest(new CustomerIdRequest.Request(deviceId));
        PaymentApiClient apiClient = new PaymentApiClient();
        apiClient.getFriendsList(api, view, token, requestObject);
    }

	public void checkMobileNumber(String msisdn) {
        if (!view.isConnected()) { view.refreshData();  return;}
                final String deviceId = view.getAppDeviceId();
                final String sessionId = view.getAuthToken();
         view.hideProgress();
                // Same lookup request as ServicePresenter.validateFriendWallet, sent through
                // checkMobileNumber; the number is passed without normalization.
                FriendLookupRequest requestObject = new FriendLookupRequest(new FriendLookupRequest.FriendLookupRequestData(deviceId,msisdn));
                PaymentApiClient apiClient = new PaymentApiClient();
                apiClient.checkMobileNumber(api, view, sessionId, requestObject);
    }



}
