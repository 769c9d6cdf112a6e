/*
 * Requests pages of registered invitees for a CounterView. requestFirstPage uses a fixed window
 * and fetchRegisteredInvitees. requestPage takes its window from the view and uses
 * loadRegisteredInvitees. Both return after refreshData when the view is offline, and otherwise
 * call hideProgress before building an InviteePageRequest.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.customerinvitee.InviteePageRequest;
import com.syrovex.digital.payApp.app.listener.CounterView;

public class HistoryRequest2 {

    private CounterView view;
    private APIInterface api;

    public HistoryRequest2(CounterView view, String tag){
        this.view = view;
        this.api = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }

    public void requestFirstPage(){

        if(!view.isConnected()){
            view.refreshData();
            return;
        }
        view.hideProgress();

        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();
        // Fixed first window: start 0, length 20. The view's page values are not read here.
        int pageStart = 0;
        int pageLength = 20;

        InviteePageRequest requestModel = new InviteePageRequest(
                new InviteePageRequest.InviteePageRequestBody(deviceId,pageStart,pageLength));
        PaymentApiClient client = new PaymentApiClient();
        client.fetchRegisteredInvitees(api,view,sessionToken,requestModel);

    }

    /**
     * Later pages take start and length from the view's page start and page end, and use
     * loadRegisteredInvitees rather than the first-page call.
     */
    public void requestPage(){

        if(!view.isConnected()){
            view.refreshData();
            return;
        }
        view.hideProgress();

        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();
        int pageStart = view.getPageStart();
        // getPageEnd goes into the length slot unchanged, with nothing subtracted. For example,
        // page start 20 and page end 40 send start 20 and length 40.
        int pageLength = view.getPageEnd();

        InviteePageRequest requestModel = new InviteePageRequest(
                new InviteePageRequest.InviteePageRequestBody(deviceId,pageStart,pageLength));
        PaymentApiClient client = new PaymentApiClient();
        client.loadRegisteredInvitees(api,view,sessionToken,requestModel);
    }
}
