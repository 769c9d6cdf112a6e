package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.app.listener.DetailsView;
import com.syrovex.digital.payApp.deals.DealDetailRequest;
import com.syrovex.digital.payApp.deals.DealLikeRequest;

/**
 * Outlet requests for a DetailsView, all sent through the long-timeout fallback service.
 */
public class LocationRequester {
    private DetailsView view;
    private APIInterface api;

    public LocationRequester(DetailsView view, String tag) {
        this.api = SoloClientFactory.createLongTimeoutFallbackService().create(APIInterface.class);
        this.view = view;
    }

    public void loadDealDetail() {
        if (!view.isConnected()) {
            view.refreshData();
            return;
        }

        view.hideProgress();

        String deviceId = view.getAppDeviceId();
        // The deal id is read from getDealId, and latitude and longitude are the text forms
        // of getLatitude and getLongitude.
        String dealId = view.getDealId();
        String sessionToken = view.getAuthToken();
        String latitude = String.valueOf(view.getLatitude());
        String longitude = String.valueOf(view.getLongitude());

        // Fall back to fixed default coordinates when no location is available
        if (latitude.length() == 1 && longitude.length() == 1) {
            // Replacement happens only when both strings are exactly one character; a
            // one-character latitude with a longer longitude is sent unchanged.
            latitude = String.valueOf(6.927079);
            longitude = String.valueOf(79.861244);
        }

        DealDetailRequest request = new DealDetailRequest(new DealDetailRequest.Params(deviceId, dealId, latitude, longitude));
        new PaymentApiClient().fetchDealDetail(api, sessionToken, view, request);
    }

    /**
     * Unlike loadDealDetail, progress is not hidden here; likeCount and reaction go to the
     * client alongside the request.
     */
    public void unlikeDeal(String dealId, String likeCount, String reaction) {
        if(!view.isConnected()) {
            view.refreshData();
            return;
        }

        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();
        DealLikeRequest request = new DealLikeRequest(new DealLikeRequest.Params(deviceId, dealId));
        new PaymentApiClient().unlikeDeal(api, sessionToken, view, request, likeCount, reaction);
    }

    /**
     * Same body as unlikeDeal; likeCount and reaction go to the client alongside the request.
     */
    public void likeDeal(String dealId, String likeCount, String reaction) {
        if(!view.isConnected()) {
            view.refreshData();
            return;
        }

        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();
        DealLikeRequest request = new DealLikeRequest(new DealLikeRequest.Params(deviceId, dealId));
        new PaymentApiClient().likeDeal(api, sessionToken, view, request, likeCount, reaction);
    }
}
