/*
 * Fetches, pages, likes and unlikes deals for a DealActionListener through the long-timeout API
 * proxy. loadDeals asks for the first page and loadNextPage continues from the view's last
 * position. Both build the same DealSearchRequest from the stored city and filter-tag preferences.
 * When no usable city id is stored, both use the device location instead. likeDeal and unlikeDeal
 * send a deal id and pass the list position on to the client.
 */
package com.syrovex.digital.payApp.request;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.DealActionListener;
import com.syrovex.digital.payApp.deals.DealLikeRequest;
import com.syrovex.digital.payApp.deals.DealSearchRequest;
import com.syrovex.digital.payApp.util.AppUtils;

public class DealsPresenter {
    private DealActionListener view;
    private APIInterface api;
    /**
     * Number of rows added to the start row: the first page spans rows 0 to 19, and each next page
     * spans getLastPosition() to that value plus 19.
     */
    int pageSize = 19;
    Gson gson;

    public DealsPresenter(DealActionListener view, String tag) {
        this.view = view;
        api = SoloClientFactory.createLongTimeoutService().create(APIInterface.class);
        gson = new Gson();
    }


    /**
     * Returns true only for a non-null id longer than one character. For example, null, "" and "7"
     * fail while "12" passes, so a one-character stored id counts as no city.
     */
    private boolean isValidCityId(String cityId) {
        boolean isValid = false;

        if (cityId != null && !cityId.equals("")) {
           if(cityId.length() > 1)
           {
               isValid = true;
           }
        }

        return isValid;
    }

    public void loadDeals(boolean forceLoad) {
        if (!view.isConnected()) {
            view.refreshData();
            return;
        }

        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();

        int rowStart = 0;
        int rowEnd = pageSize;

        String latitude = "";
        String longitude = "";
        // Read from preferences under selected_city_id. When this id is valid, latitude and
        // longitude stay empty strings in the request.
        String cityId = AppUtils.getStringPref(view.getContext(),"selected_city_id");
        boolean cityIdPresent = isValidCityId(cityId);
        // without a selected city the search goes by the current location
        if(!cityIdPresent)
        {
            latitude = String.valueOf(view.getLatitude());
            longitude = String.valueOf(view.getLongitude());
        }

        // Province is always sent as an empty string here.
        String provinceId = "";
        String filterTagId = AppUtils.getStringPref(view.getContext(),"selected_filtertag_id");
        String searchingFor = view.getSearchType();

        view.hideProgress();
        DealSearchRequest dealSearchRequest = new DealSearchRequest(new DealSearchRequest.Params(deviceId, latitude, longitude, provinceId, searchingFor,cityId, filterTagId, String.valueOf(rowStart), String.valueOf(rowEnd)));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        Logger.log("I", "ServiceWatch getDeals() | Request " + gson.toJson(dealSearchRequest));
        // forceLoad is passed to the client unchanged; this presenter does not read it.
        paymentApiClient.fetchAllDeals(api, sessionToken, view, dealSearchRequest,forceLoad);
    }

    /**
     * Like and unlike skip the hideProgress call that the two search methods make before sending.
     */
    public void likeDeal(String dealId, int likePosition) {
        if (!view.isConnected()) {
            view.refreshData();
            return;
        }

        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();

        PaymentApiClient paymentApiClient = new PaymentApiClient();
        DealLikeRequest dealLikeRequest = new DealLikeRequest(new DealLikeRequest.Params(deviceId, dealId));
        // likePosition is handed to the client alongside the request without being used here.
        paymentApiClient.likeDeal(api, sessionToken, view, dealLikeRequest, likePosition);
    }

    public void unlikeDeal(String dealId, int unlikePosition) {
        if (!view.isConnected()) {
            view.refreshData();
            return;
        }

        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();

        PaymentApiClient paymentApiClient = new PaymentApiClient();
        DealLikeRequest dealLikeRequest = new DealLikeRequest(new DealLikeRequest.Params(deviceId, dealId));
        paymentApiClient.unlikeDeal(api, sessionToken, view, dealLikeRequest, unlikePosition);
    }

    /**
     * Builds the same request as loadDeals except for the row window. It goes to fetchAllDealsList
     * instead of fetchAllDeals and has no forceLoad flag.
     */
    public void loadNextPage() {
        if (!view.isConnected()) {
            view.refreshData();
            return;
        }

        view.hideProgress();

        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();

        int rowStart = view.getLastPosition();
        // Example: a last position of 38 requests rows 38 to 57.
        int rowEnd = rowStart +  pageSize ;

        String provinceId = "";
        String filterTagId = AppUtils.getStringPref(view.getContext(),"selected_filtertag_id");
        String cityId = AppUtils.getStringPref(view.getContext(),"selected_city_id");

        String latitude = "";
        String longitude = "";
        boolean cityIdPresent = isValidCityId(cityId);
        if(!cityIdPresent)
        {
            latitude = String.valueOf(view.getLatitude());
            longitude = String.valueOf(view.getLongitude());
        }


        String searchingFor = view.getSearchType();
        DealSearchRequest dealSearchRequest = new DealSearchRequest(new DealSearchRequest.Params(deviceId, latitude, longitude, provinceId, searchingFor,cityId, filterTagId, String.valueOf(rowStart), String.valueOf(rowEnd)));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        Logger.log("I", "ServiceWatch getDeals() | Request " + gson.toJson(dealSearchRequest));
        paymentApiClient.fetchAllDealsList(api, sessionToken, view, dealSearchRequest);
    }

}
