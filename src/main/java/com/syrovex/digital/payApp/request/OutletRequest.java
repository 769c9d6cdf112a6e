/*
 * Adds an outlet to, or removes it from, the customer's favourites for an OutletView. Both methods
 * stop after refreshData when offline. Otherwise they read the ids and token, call hideProgress,
 * build the request and pass it to a new PaymentApiClient. Its add and delete calls take the token
 * before the view.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.outlet.ShortcutRemoveRequest;
import com.syrovex.digital.payApp.outlet.ShortcutRequest;
import com.syrovex.digital.payApp.app.listener.OutletView;

public class OutletRequest {

    private OutletView view;
    private APIInterface api;

    public OutletRequest(OutletView view, String tag){
        this.view = view;
        this.api = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }

    public void addOutletToFavourites(){

        if(!view.isConnected()){
            view.refreshData();
            return;
        }

        String deviceId = view.getAppDeviceId();
        String outletId = view.getOutletId();
        String sessionToken = view.getAuthToken();
        view.hideProgress();

        ShortcutRequest requestModel = new ShortcutRequest(
                new ShortcutRequest.ShortcutRequestParams(deviceId,"OUTLET", outletId ));
        PaymentApiClient client = new PaymentApiClient();
        client.addOutletToFav(api,sessionToken,view,requestModel);

    }

    public void removeOutletFromFavourites(){

        if(!view.isConnected()){
            view.refreshData();
            return;
        }

        String deviceId = view.getAppDeviceId();
        // Removal is keyed by the view's customer shortcut id, not by the outlet id that
        // addOutletToFavourites sends.
        String customerOutletId = view.getCustomerShortcutId();
        String sessionToken = view.getAuthToken();
        view.hideProgress();

        ShortcutRemoveRequest requestModel = new ShortcutRemoveRequest( new ShortcutRemoveRequest.ShortcutRemoveParams(deviceId, customerOutletId ));
        PaymentApiClient client = new PaymentApiClient();
        client.deleteOutletFromFav(api,sessionToken,view,requestModel);

    }
}
