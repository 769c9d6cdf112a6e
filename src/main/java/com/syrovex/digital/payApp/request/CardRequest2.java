/*
 * Sends a biller alias update. When connected, it reads the device id, payee id, alias and token
 * from a CardView2, wraps them in a PayeeAliasUpdateRequest and passes it with the view to
 * PaymentApiClient.billerUpdate. When the view is offline it only calls refreshData.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.customerpayee.PayeeAliasUpdateRequest;
import com.syrovex.digital.payApp.app.listener.CardView2;

public class CardRequest2 {

    private CardView2 view;
    private APIInterface api;

    public CardRequest2(CardView2 view, String tag){
        this.view = view;
        this.api = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }

    public void updateBiller(){

        if(!view.isConnected()){
            view.refreshData();
            return;
        }
        view.hideProgress();

        String deviceId = view.getAppDeviceId();
        // The view's payee id is sent as the customer payee id of the body.
        String customerPayeeId = view.getPayeeId();
        String payeeAlias = view.getPayeeAlias();
        String sessionToken = view.getAuthToken();

        PayeeAliasUpdateRequest requestModel = new PayeeAliasUpdateRequest( new PayeeAliasUpdateRequest.PayeeAliasUpdateRequestBody(
            deviceId, customerPayeeId, payeeAlias));
        PaymentApiClient client = new PaymentApiClient();
        client.billerUpdate(api,view,sessionToken,requestModel);
    }
}
