/*
 * Fetches the QR code for one coupon through the long-timeout fallback client. After the
 * connectivity check and hideProgress, it builds a detail request from the device id and coupon
 * id, logs it as JSON and passes it to getCouponQrCode, whose outcome goes to the RowView.
 */
package com.syrovex.digital.payApp.request;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.coupon.CouponDetailRequest;
import com.syrovex.digital.payApp.app.listener.RowView;

public class CouponQrService {

    private APIInterface api;
    private RowView view;
    private Gson gson = new Gson();

    public CouponQrService(RowView view, String any) {
        this.view = view;
        this.api = SoloClientFactory.createLongTimeoutFallbackService().create(APIInterface.class);
    }

    public void requestCouponQr(String couponId) {

        if (!view.isConnected()) { view.refreshData(); return; }

        view.hideProgress();

        String customerId=view.getAppDeviceId();

        String bearerToken=view.getAuthToken();

        // The request holds only the customer id and the coupon id, which is sent exactly as the
        // caller passed it.
        CouponDetailRequest couponDetailRequest = new CouponDetailRequest(new CouponDetailRequest.CouponDetailParams(customerId, couponId));
        PaymentApiClient paymentApiClient = new PaymentApiClient();

        String requestJson = gson.toJson(couponDetailRequest);
        Logger.log("I", "ServiceWatch getCouponQr() | Request " + requestJson);

        paymentApiClient.getCouponQrCode(api, bearerToken, view, couponDetailRequest);
    }
}
