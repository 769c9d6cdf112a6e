/*
 * Builds paged coupon list and search requests for a CouponActionListener and sends them through
 * one long-timeout API interface. The selected filter tag id and search text live in string
 * preferences, not in the view, so every method reads them fresh at call time; the view supplies
 * device id, token and, for paging, the last position. Three methods request the first window, 0
 * to 19, and searchMore asks for the next window starting at the view's last position. Each
 * request is logged as JSON before it is sent.
 */
package com.syrovex.digital.payApp.request;

import android.content.Context;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.coupon.CouponFilterRequest;
import com.syrovex.digital.payApp.api.coupon.CouponSearchRequest;
import com.syrovex.digital.payApp.app.listener.CouponActionListener;
import com.syrovex.digital.payApp.util.AppUtils;

public class CouponListRequests {
    private Context context;
    private APIInterface apiClient;
    private CouponActionListener view;
    Gson gson = new Gson();

    public CouponListRequests(Context context, CouponActionListener view, String tag) {
        this.context = context;
        this.view = view;
        apiClient = SoloClientFactory.createLongTimeoutService().create(APIInterface.class);
    }

    /**
     * Builds the same request as getCouponsForFilterTag but sends it through searchCouponsByText
     * instead of searchCoupons.
     */
    public void getCouponsByTextSearch() {
        boolean connected = view.isConnected();
        if (!connected) {
            view.refreshData();
            return;
        }
        view.hideProgress();
        String customerId = view.getAppDeviceId();
        String jwtToken = view.getAuthToken();
        // Preferences are read through view.getContext() here, while getCouponsList uses the
        // context passed to the constructor, so the two only see the same filter tag when both
        // contexts reach the same preference store.
        String filterTagId = AppUtils.getStringPref(view.getContext(), "coupons_selected_filtertag_id");
        String searchText = AppUtils.getStringPref(view.getContext(), "coupons_searched_text");

        CouponSearchRequest couponSearchRequest = new CouponSearchRequest(
                new CouponSearchRequest.CouponSearchParams(customerId, "", searchText, filterTagId, 0, 19));
        PaymentApiClient client = new PaymentApiClient();
        Logger.log("I", "ServiceWatch getCouponsByTextSearch() | Request " + gson.toJson(couponSearchRequest));
        client.searchCouponsByText(apiClient, jwtToken, view, couponSearchRequest);
    }

    public void getCouponsForFilterTag() {
        boolean connected = view.isConnected();
        if (!connected) {
            view.refreshData();
            return;
        }
        view.hideProgress();
        String customerId = view.getAppDeviceId();
        String jwtToken = view.getAuthToken();
        String filterTagId = AppUtils.getStringPref(view.getContext(), "coupons_selected_filtertag_id");
        String searchText = AppUtils.getStringPref(view.getContext(), "coupons_searched_text");

        CouponSearchRequest couponSearchRequest = new CouponSearchRequest(
                new CouponSearchRequest.CouponSearchParams(customerId, "", searchText, filterTagId, 0, 19));
        PaymentApiClient client = new PaymentApiClient();
        Logger.log("I", "ServiceWatch getCouponsForFilterTag() | Request " + gson.toJson(couponSearchRequest));
        client.searchCoupons(apiClient, jwtToken, view, couponSearchRequest);
    }

    /**
     * Sends only the filter tag with no search text, as a CouponFilterRequest through
     * fetchCouponsList instead of a search request.
     */
    public void getCouponsList() {
        boolean connected = view.isConnected();
        if (!connected) {
            view.refreshData();
            return;
        }
        view.hideProgress();
        String customerId = view.getAppDeviceId();
        String jwtToken = view.getAuthToken();
        String filterTagId = AppUtils.getStringPref(context, "coupons_selected_filtertag_id");

        CouponFilterRequest couponFilterRequest = new CouponFilterRequest(
                new CouponFilterRequest.CouponFilterParams(customerId, filterTagId, 0, 19));

        Logger.log("I", "ServiceWatch getCouponsList() | Request " + gson.toJson(couponFilterRequest));
        PaymentApiClient client = new PaymentApiClient();
        client.fetchCouponsList(apiClient, jwtToken, view, couponFilterRequest);
    }

    /**
     * Search text and filter tag are reread on every call, so a change saved between pages changes
     * the query for the next page.
     */
    public void searchMore() {
        boolean connected = view.isConnected();
        if (!connected) {
            view.refreshData();
            return;
        }
        view.hideProgress();
        String customerId = view.getAppDeviceId();
        String jwtToken = view.getAuthToken();
        // The window runs from the last position to 19 past it, the same width as the 0 to 19
        // first page; for example a last position of 20 requests 20 to 39, and 0 would repeat the
        // first page.
        int id = view.getLastPosition();

        String filterTagId = AppUtils.getStringPref(view.getContext(), "coupons_selected_filtertag_id");
        String searchText = AppUtils.getStringPref(view.getContext(), "coupons_searched_text");

        CouponSearchRequest.CouponSearchParams couponSearchParams = new
                CouponSearchRequest.CouponSearchParams(customerId, "", searchText,
                filterTagId, id, id + 19);

        CouponSearchRequest couponSearchRequest = new CouponSearchRequest(couponSearchParams);

        Logger.log("I", "ServiceWatch searchMore() | Request " + gson.toJson(couponSearchRequest));
        PaymentApiClient client = new PaymentApiClient();
        client.searchMoreCoupons(apiClient, jwtToken, view, couponSearchRequest);
    }
}
