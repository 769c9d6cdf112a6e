/*
 * Loads a page of loyalty points history for one action category through the default client. Both
 * public methods send the same request: the device id, the category, and the view's page start and
 * end parsed as integers. The request is logged as JSON and passed to fetchLoyaltyHistory, whose
 * result goes to the ShareView.
 */
package com.syrovex.digital.payApp.request;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.dto.points.PointsRequest;
import com.syrovex.digital.payApp.app.listener.ShareView;

public class LoyaltyHistoryService {

    private APIInterface api;
    private ShareView view;

    public LoyaltyHistoryService(ShareView view, String any) {
        this.view = view;
        this.api = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }

    public void getLoyaltyHistory(String actionCategory) {

        if (!view.isConnected()) { view.refreshData(); return; }

        view.hideProgress();

        String customerId=view.getAppDeviceId();

        String bearerToken=view.getAuthToken();

        // Integer.parseInt throws NumberFormatException when the page start or end is null or not
        // a number, and that happens after hideProgress has already run.
        int offset = Integer.parseInt(view.getPageStart());

        int limit = Integer.parseInt(view.getPageEnd());

        PointsRequest pointsRequest = new PointsRequest(new PointsRequest.PointsQueryParams(customerId, actionCategory, offset, limit));

        String requestJson = new Gson().toJson(pointsRequest);
        Logger.log("I", "LoyaltyHistoryRequest: " + requestJson);

        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.fetchLoyaltyHistory(api, view, bearerToken, pointsRequest);

    }

    /**
     * Builds the same request as getLoyaltyHistory; which page is fetched depends only on the page
     * start and end the view reports.
     */
    public void getLoyaltyHistoryPage(String actionCategory) {

        if (!view.isConnected()) { view.refreshData(); return; }

        view.hideProgress();

        String customerId=view.getAppDeviceId();

        String bearerToken=view.getAuthToken();

        int offset = Integer.parseInt(view.getPageStart());

        int limit = Integer.parseInt(view.getPageEnd());

        PointsRequest pointsRequest = new PointsRequest(new PointsRequest.PointsQueryParams(customerId, actionCategory, offset, limit));

        String requestJson = new Gson().toJson(pointsRequest);
        Logger.log("I", "LoyaltyHistoryRequest: " + requestJson);

        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.fetchLoyaltyHistory(api, view, bearerToken, pointsRequest);

    }
}
