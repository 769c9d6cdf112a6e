/*
 * Builds deal list, search, paging and like requests from device data and saved preferences, logs
 * each request as JSON, and passes it with the auth token and the listener to a new
 * PaymentApiClient. Every public method first checks the listener's connectivity; when offline it
 * asks the listener to refresh and returns before any request. The search variants share one
 * recipe: read the filter tag and city preferences (most also read the search text), and send the
 * device coordinates only when the city id fails isValidCityId. They differ in their index bounds,
 * in which placeholder values they clear and in which client call they use.
 */
package com.syrovex.digital.payApp.request;

import android.content.Context;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.CouponActionListener;
import com.syrovex.digital.payApp.deals.DealLikeRequest;
import com.syrovex.digital.payApp.deals.DealSearchRequest;
import com.syrovex.digital.payApp.deals.NearbyDealsRequest;
import com.syrovex.digital.payApp.util.AppUtils;

public class DealsRequester {
    private APIInterface api;
    /**
     * Used only to read string preferences through AppUtils.
     */
    private Context context;
    private CouponActionListener view;
    /**
     * Serializes requests for the log lines only; the request objects themselves go to the client.
     */
    Gson gson = new Gson();

    /**
     * Sent as the last search index in searchDeals and added to the start in
     * loadMoreSearchResults, so a start of 20 gives an end of 39.
     */
    int pageSize = 19;

    public DealsRequester(Context context, CouponActionListener view, String tag) {
        this.context = context;
        this.view = view;
        // Deal calls use the long-timeout service, while AccountRequester uses the default
        // service.
        this.api = SoloClientFactory.createLongTimeoutService().create(APIInterface.class);
    }


    /**
     * A city id counts only when it is non-null and at least two characters long. So null, "" and
     * "7" fail while "12" passes; the length check alone would also reject the empty string.
     */
    private boolean isValidCityId(String cityId) {
        if (cityId != null && !cityId.equals("")) {
            if (cityId.length() > 1) {
                return true;
            }
        }
        return false;
    }

    public void loadDeals() {
        if(!view.isConnected()) {
            view.refreshData();
            return;
        }

        view.hideProgress();
        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();
        String filterTagId = AppUtils.getStringPref(context, "selected_filtertag_id");
        // Coordinates are always sent here, whatever the city preference holds, because this
        // method does not consult isValidCityId.
        String latitude = String.valueOf(view.getLatitude());
        String longitude = String.valueOf(view.getLongitude());

        // The first page of nearby deals uses fixed bounds 0 and 10, and the filter tag preference
        // is sent without the placeholder check that searchDeals applies.
        NearbyDealsRequest request = new NearbyDealsRequest(new NearbyDealsRequest.Params(deviceId, latitude, longitude, filterTagId, 0, 10));
        // Logs the full request JSON, which includes the device id and the coordinates.
        Logger.log("I", "ServiceWatch getDeals() | Request " + gson.toJson(request));
        new PaymentApiClient().getDealsList(api, sessionToken, view, request);
    }

    public void searchDeals(String condition) {
        if(!view.isConnected()) {
            view.refreshData();
            return;
        }

        view.hideProgress();

        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();
        // With pageSize at 19, the request carries bounds "0" and "19".
        int startIndex = this.pageSize;
        String latitude = "";
        String longitude = "";
        String searchText = "";
        String city = "";
        String filterTagId = AppUtils.getStringPref(context, "selected_filtertag_id");
        // Placeholder filter tags mean no filter
        if (filterTagId.equals("no_filter_tag") || filterTagId.equals("-999")) {
            filterTagId = "";
        }
        // A city preference of "selected_city_na" becomes "" first, so isValidCityId rejects it
        // and the device coordinates are sent instead.
        city = AppUtils.getStringPref(context, "selected_city_id");
        if (city.equals("selected_city_na")) {
            city = "";
        }

        // When the city is valid, latitude and longitude stay "", so a valid city and coordinates
        // are never sent together. A one-character city goes out alongside the coordinates.
        if (!isValidCityId(city)) {
            latitude = String.valueOf(this.view.getLatitude());
            longitude = String.valueOf(this.view.getLongitude());
        }

        searchText = AppUtils.getStringPref(context, "deal_text_search_value");
        // The argument order is device id, latitude, longitude, search text, an empty fifth value,
        // city, filter tag, then the start and end bounds as strings.
        DealSearchRequest request = new DealSearchRequest(new DealSearchRequest.Params(deviceId, latitude, longitude,
                searchText, "", city, filterTagId,
                String.valueOf(0), String.valueOf(startIndex)));
        Logger.log("I", "ServiceWatch getDealsBySearch() |Request " + gson.toJson(request));
        new PaymentApiClient().searchDeals(api, sessionToken, view, request);
    }

    public void searchFilteredDeals(String condition) {
        if(!view.isConnected()) {
            view.refreshData();
            return;
        }
        view.hideProgress();
        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();
        // The fixed bounds 0 and 10 give the first filtered page regardless of pageSize.
        int startIndex = 0;
        int endIndex = 10;
        String latitude = "";
        String longitude = "";
        String searchText = "";
        String city = "";
        // There is no placeholder check here, so "no_filter_tag" or "-999" is sent as stored.
        String filterTagId = AppUtils.getStringPref(context, "selected_filtertag_id");

        city = AppUtils.getStringPref(context, "selected_city_id");
        if (city.equals("selected_city_na")) {
            city = "";
        }

        if (!isValidCityId(city)) {
            latitude = String.valueOf(this.view.getLatitude());
            longitude = String.valueOf(this.view.getLongitude());
        }
        searchText = AppUtils.getStringPref(context, "deal_text_search_value");
        DealSearchRequest request = new DealSearchRequest(new DealSearchRequest.Params(deviceId, latitude, longitude,
                searchText, "", city, filterTagId,
                String.valueOf(startIndex), String.valueOf(endIndex)));
        Logger.log("I", "ServiceWatch getDealsBySearchFilteredByFilterTag() |Request " + gson.toJson(request));
        new PaymentApiClient().searchDeals(api, sessionToken, view, request);
    }



    public void loadMoreSearchResults(String condition) {
        if(!view.isConnected()) {
            view.refreshData();
            return;
        }

        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();
        // The start bound is whatever position the listener reports. Progress is not hidden here,
        // and the request goes through loadDealsList rather than searchDeals.
        int startIndex = view.getLastPosition();
        // For example, a last position of 40 gives bounds 40 and 59.
        int endIndex = (startIndex + this.pageSize);
        String latitude = "";
        String longitude = "";
        String searchText = "";
        String city = "";
        String filterTagId = AppUtils.getStringPref(context, "selected_filtertag_id");
        if (filterTagId.equals("no_filter_tag") || filterTagId.equals("-999")) {
            filterTagId = "";
        }
        city = AppUtils.getStringPref(context, "selected_city_id");
        if (city.equals("selected_city_na")) {
            city = "";
        }

        if (!isValidCityId(city)) {
            latitude = String.valueOf(this.view.getLatitude());
            longitude = String.valueOf(this.view.getLongitude());
        }

        searchText = AppUtils.getStringPref(context, "deal_text_search_value");
        DealSearchRequest request = new DealSearchRequest(new DealSearchRequest.Params(deviceId, latitude, longitude,
                searchText, "", city, filterTagId,
                String.valueOf(startIndex), String.valueOf(endIndex)));
        Logger.log("I", "ServiceWatch getDealsBySearchMore() |Request " + gson.toJson(request));
        new PaymentApiClient().loadDealsList(api, sessionToken, view, request);
    }

    public void loadFilteredDeals() {
        if(!view.isConnected()) {
            this.view.refreshData();
            return;
        }

        this.view.hideProgress();

        String deviceId = this.view.getAppDeviceId();
        String sessionToken = this.view.getAuthToken();
        int startIndex = 0;
        int endIndex = 10;
        String latitude = "";
        String longitude = "";
        String searchText = "";
        String city = "";
        String filterTagId = AppUtils.getStringPref(context, "selected_filtertag_id");
        // Neither the search text preference nor the city placeholder mapping is applied here.
        // searchText stays "", and a stored "selected_city_na" passes isValidCityId, so it is sent
        // as the city with empty coordinates. The filter tag is also sent without clearing
        // placeholders.
        city = AppUtils.getStringPref(context, "selected_city_id");

        if (!isValidCityId(city)) {
            latitude = String.valueOf(this.view.getLatitude());
            longitude = String.valueOf(this.view.getLongitude());
        }
        DealSearchRequest request = new DealSearchRequest(new DealSearchRequest.Params(deviceId, latitude, longitude,
                searchText, "", city,filterTagId,
                String.valueOf(startIndex), String.valueOf(endIndex)));
        Logger.log("I", "ServiceWatch getDealsByFilterTag() |Request " + this.gson.toJson(request));
        new PaymentApiClient().fetchAllDeals(api, sessionToken, this.view, request);
    }

    public void loadDealsByCity(String condition, String cityId) {
        if(!view.isConnected()) {
            view.refreshData();
            return;
        }
        view.hideProgress();

        String deviceId = this.view.getAppDeviceId();
        String sessionToken = this.view.getAuthToken();
        int startIndex = 0;
        int endIndex = 10;
        String latitude = "";
        String longitude = "";
        String searchText = "";
        String city = "";
        String filterTagId = AppUtils.getStringPref(context, "selected_filtertag_id");
        // The city comes from the "selected_city_id" preference and the request is built the same
        // way as in loadFilteredDeals, but it goes to loadAllDeals.
        city = AppUtils.getStringPref(context, "selected_city_id");

        if (!isValidCityId(city)) {
            latitude = String.valueOf(this.view.getLatitude());
            longitude = String.valueOf(this.view.getLongitude());
        }
        DealSearchRequest request = new DealSearchRequest(new DealSearchRequest.Params(deviceId, latitude, longitude,
                searchText, "", city, filterTagId,
                String.valueOf(startIndex), String.valueOf(endIndex)));
        Logger.log("I", "ServiceWatch getDealsByCity() |Request " + gson.toJson(request));
        new PaymentApiClient().loadAllDeals(api, sessionToken, view, request);
    }

    /**
     * Progress is not hidden; position and type go to the client alongside the request.
     */
    public void likeDeal(String dealId, int position, String type) {
        if(!view.isConnected()) {
            view.refreshData();
            return;
        }

        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();
        // The body holds just the device id and the deal id.
        DealLikeRequest request = new DealLikeRequest(new DealLikeRequest.Params(deviceId, dealId));
        Logger.log("I", "ServiceWatch performeLikeClik() | Request " + gson.toJson(request));
        new PaymentApiClient().likeDeal(api, sessionToken, view, request,  position, type);
    }

    /**
     * Same body as likeDeal with a different client call.
     */
    public void unlikeDeal(String dealId, int position, String type) {
        if(!view.isConnected()) {
            view.refreshData();
            return;
        }
        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();
        DealLikeRequest request = new DealLikeRequest(new DealLikeRequest.Params(deviceId, dealId));
        Logger.log("I", "ServiceWatch performeUnlikeClik() |Request " + gson.toJson(request));
        new PaymentApiClient().unlikeDeal(api, sessionToken, view, request, position, type);
    }
}
