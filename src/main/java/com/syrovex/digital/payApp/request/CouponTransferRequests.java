/*
 * Sends one coupon to a receiver for an AddressView. Unlike most request classes, the customer id
 * and JWT token come from AppUtils through the view's context rather than from the view, while the
 * flag, register id and pin type come from the view. The request is logged as JSON and passed with
 * the token to sendCouponRequest through a long-timeout fallback API interface; offline, only
 * refreshData runs.
 */
package com.syrovex.digital.payApp.request;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.coupon.Coupon;
import com.syrovex.digital.payApp.api.coupon.CouponTransferRequest;
import com.syrovex.digital.payApp.app.listener.AddressView;
import com.syrovex.digital.payApp.util.AppUtils;

public class CouponTransferRequests {
    private APIInterface apiClient;
    private AddressView view;
    Gson gson = new Gson();

    public CouponTransferRequests(AddressView view, String tag) {
        this.view = view;
        apiClient = SoloClientFactory.createLongTimeoutFallbackService().create(APIInterface.class);
    }

    /**
     * coupon must not be null: its couponId is read after hideProgress, so a null coupon throws
     * NullPointerException after that call and before any request.
     */
    public void transferCoupon(Coupon coupon, String receiver) {
        boolean connected = view.isConnected();
        if (!connected) {
            view.refreshData();
            return;
        }
        Logger.log("I", "ServiceWatch inside transferCoupon");
        view.hideProgress();
        // Read through the view's context, so these reflect whatever AppUtils last stored, not
        // fields of the view.
        String customerId = AppUtils.getRegCustomerId(view.getContext());
        String jwtToken = AppUtils.getJwtToken(view.getContext());
        String soloCustomerFlag = view.getSoloCustomerFlag();
        String registerId = view.getRegisterId();
        String couponId = coupon.couponId;
        String pinType = view.getPinType();
        Logger.log("I", "ServiceWatch inside middle");
        CouponTransferRequest couponTransferRequest = null;
        // A case-insensitive "Y" from getSoloCustomerFlag puts the getRegisterId value in the second field and ""
        // in the fourth. Anything else, null included, swaps them. receiver and pinType keep their
        // places in both branches.
        if ("Y".equalsIgnoreCase(soloCustomerFlag))
            couponTransferRequest = new CouponTransferRequest(new CouponTransferRequest.CouponTransferParams(customerId,
                    registerId, couponId, "", receiver, pinType));
        else
            couponTransferRequest = new CouponTransferRequest(new CouponTransferRequest.CouponTransferParams(customerId,
                    "", couponId, registerId, receiver, pinType));
        Logger.log("I", "ServiceWatch inside before calling service");
        // The logged JSON holds the whole body, including receiver and pin type.
        PaymentApiClient client = new PaymentApiClient();
        Logger.log("I", "ServiceWatch transferCoupon() | Request " + gson.toJson(couponTransferRequest));
        client.sendCouponRequest(apiClient, view, jwtToken, couponTransferRequest);
    }
}
