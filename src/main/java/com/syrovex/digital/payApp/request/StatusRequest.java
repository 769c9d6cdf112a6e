/*
 * Fetches referral details for a StatusView. When connected, it calls hideProgress, wraps the
 * device id in a CustomerIdRequest and passes it with the token to
 * PaymentApiClient.fetchReferralDetails. When offline it only calls refreshData.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.customerinvitee.CustomerIdRequest;
import com.syrovex.digital.payApp.app.listener.StatusView;

public class StatusRequest {

    private StatusView view;
    private APIInterface api;

    public StatusRequest(StatusView view, String tag){
        this.view = view;
        this.api = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }

    public void fetchReferralDetails(){

        if(!view.isConnected()){
            view.refreshData();
            return;
        }
        view.hideProgress();

        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();

        // The device id is the only value in the body.
        CustomerIdRequest requestModel = new CustomerIdRequest( new CustomerIdRequest.CustomerIdRequestBody(deviceId));
        PaymentApiClient client = new PaymentApiClient();
        client.fetchReferralDetails(api,view,sessionToken,requestModel);
    }
}
