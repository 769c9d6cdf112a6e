/*
 * Fetches details for one coupon pack: the pack id is read from a stored string preference through
 * the constructor's context, combined with the view's device id into a CouponPackRequest, logged
 * as JSON and sent with the view's token through a long-timeout fallback API interface. Offline,
 * only refreshData runs.
 */
package com.syrovex.digital.payApp.request;

import android.content.Context;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.coupon.CouponPackRequest;
import com.syrovex.digital.payApp.app.listener.RecordView;
import com.syrovex.digital.payApp.util.AppUtils;

public class CouponDetailsRequests {
    private APIInterface apiClient;
    private Context context;
    private RecordView view;
    Gson gson = new Gson();

    public CouponDetailsRequests(Context context, RecordView view, String tag) {
        this.context = context;
        this.view = view;
        apiClient = SoloClientFactory.createLongTimeoutFallbackService().create(APIInterface.class);
    }

    public void getCouponDetails() {
        boolean connected = view.isConnected();
        if (!connected) {
            view.refreshData();
            return;
        }
        view.hideProgress();
        String customerId = view.getAppDeviceId();
        // The id comes from preferences, not the view, so it must be saved under
        // selected_coupon_pack_id before this call; a missing entry yields whatever getStringPref
        // returns.
        String couponId = AppUtils.getStringPref(context, "selected_coupon_pack_id");
        String jwtToken = view.getAuthToken();

        CouponPackRequest couponPackRequest = new CouponPackRequest(new CouponPackRequest.CouponPackParams(customerId, couponId));
        PaymentApiClient client = new PaymentApiClient();
        Logger.log("I", "ServiceWatch getCouponDetails() | Request " + gson.toJson(couponPackRequest));
        client.getCouponDetails(apiClient, jwtToken, view, couponPackRequest);
    }
}
