/*
 * Requests the customer's claimed coupons page by page through the long-timeout client, logging
 * each request as JSON before it is sent. getClaimedCoupons asks for the first page from offset 0,
 * and loadMoreClaimedCoupons continues from the view's load-more offset. The two use different
 * PaymentApiClient methods, so the first page and later pages are handled separately. Both send
 * the view value "all" and an empty total count.
 */
package com.syrovex.digital.payApp.request;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.coupon.CouponListRequest;
import com.syrovex.digital.payApp.app.listener.ProgressView;

public class ClaimedCouponService {

    private APIInterface api;
    private ProgressView view;
    /**
     * Used only to serialize requests for the log line; one instance serves both methods.
     */
    private Gson gson = new Gson();

    public ClaimedCouponService(ProgressView view, String any) {
        this.view = view;
        this.api = SoloClientFactory.createLongTimeoutService().create(APIInterface.class);
    }

    public void getClaimedCoupons() {

        if (!view.isConnected()) { view.refreshData(); return; }

        view.hideProgress();

        String customerId=view.getAppDeviceId();

        String bearerToken=view.getAuthToken();

        // The same fixed view and empty total count are sent for every page.
        String couponView="all";

        String totalCount="";

        int offset = 0;

        // Equals offset plus 19 with offset 0, the same rule loadMoreClaimedCoupons applies.
        int limit = 19;

        CouponListRequest couponListRequest = new CouponListRequest(new CouponListRequest.CouponListParams(customerId, couponView, totalCount, offset, limit));
        PaymentApiClient paymentApiClient = new PaymentApiClient();

        // Serialized only for logging; the client receives the request object, not this string.
        String requestJson = gson.toJson(couponListRequest);
        Logger.log("I", "ServiceWatch getClamiedCoupons() | Request " + requestJson);

        paymentApiClient.loadClaimedCouponsFirstPage(api, bearerToken, view, couponListRequest);

    }

    public void loadMoreClaimedCoupons() {

        if (!view.isConnected()) { view.refreshData(); return; }

        view.hideProgress();

        String customerId=view.getAppDeviceId();

        String bearerToken=view.getAuthToken();


        String couponView="all";

        String totalCount="";

        // The next page starts at the view's load-more offset. limit is offset plus 19, so it acts
        // as an end position rather than a page size. For example, a value of 19 gives offset 19 and
        // limit 38.
        int offset = view.getLoadMoreOffset();

        int limit = offset + 19;

        CouponListRequest couponListRequest = new CouponListRequest(new CouponListRequest.CouponListParams(customerId, couponView, totalCount, offset, limit));
        PaymentApiClient paymentApiClient = new PaymentApiClient();

        String requestJson = gson.toJson(couponListRequest);
        Logger.log("I", "ServiceWatch searchMoreClaimedCoupons() | Request " + requestJson);

        paymentApiClient.loadClaimedCoupons(api, bearerToken, view, couponListRequest);

    }

}
