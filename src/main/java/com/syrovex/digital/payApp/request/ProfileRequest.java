/*
 * Updates the customer's profile for a QrCallback. updateMyQr returns after refreshData when
 * offline. Otherwise it calls hideProgress, reads the token, device id, display name and two email
 * addresses from the view, and hands an UpdateProfileBackupRequest to PaymentApiClient.updateMyQr
 * with the view.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.qrcode.UpdateProfileBackupRequest;
import com.syrovex.digital.payApp.app.listener.QrCallback;

/**
 * Sends a profile update whose fields are all read from the QrCallback view when updateMyQr
 * runs.
 */
public class ProfileRequest {

    private QrCallback view;
    private APIInterface api;

    public ProfileRequest(QrCallback view, String tag){
        this.view = view;
        this.api = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }

    public void updateMyQr(){

        if(!view.isConnected()){
            view.refreshData();
            return;
        }
        view.hideProgress();

        String sessionToken = view.getAuthToken();
        // The device id fills the customer id slot of the params.
        String customerId = view.getAppDeviceId();
        String displayName = view.getDisplayName();
        String emailAddress = view.getEmailAddress();
        String anotherEmail = view.getAnotherEmail();

        UpdateProfileBackupRequest requestModel = new UpdateProfileBackupRequest( new UpdateProfileBackupRequest.UpdateProfileBackupParams(
                customerId,displayName,emailAddress,anotherEmail));
        PaymentApiClient client = new PaymentApiClient();
        client.updateMyQr(api,view,sessionToken,requestModel);
    }
}
