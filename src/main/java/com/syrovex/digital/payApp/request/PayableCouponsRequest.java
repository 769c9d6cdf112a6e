/*
 * Fetches the coupons that can be paid for a merchant, outlet and amount held by an ActivityView.
 * After the offline check and hideProgress, it reads the device, merchant, outlet, amount and page
 * values from the view. It fixes the voucher scope, logs the request as JSON and passes it to
 * PaymentApiClient.fetchPayableCoupons.
 */
package com.syrovex.digital.payApp.request;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.coupon.PaymentEventRequest;
import com.syrovex.digital.payApp.app.listener.ActivityView;
import com.syrovex.digital.payApp.util.VoucherScope;

public class PayableCouponsRequest {

    private ActivityView view;
    private APIInterface api;

    public PayableCouponsRequest(ActivityView view, String tag){
        this.view = view;
        this.api = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }

    public void requestPayableCoupons(){

        if(!view.isConnected()){
            view.refreshData();
            return;
        }
        view.hideProgress();

        String deviceId = view.getAppDeviceId();
        String merchantId = view.getMerchantId();
        String sessionToken = view.getAuthToken();
        // The enum constant's name string, so every call sends the same scope.
        String voucherScope = VoucherScope.VALUE.name();
        String amount = view.getAmount();
        int pageStart = view.getPageStart();
        // The page end value is sent in the slot after pageStart exactly as the view returns it.
        int page = view.getPageEnd();
        String outletId = view.getOutletId();

        PaymentEventRequest requestModel =  new PaymentEventRequest(
                new PaymentEventRequest.PaymentEventParams(deviceId,merchantId,voucherScope,pageStart,
                        page,amount,outletId));
        // Logged after the body is complete, so the JSON matches the model passed to the client,
        // including device id and amount.
        Logger.log("I","PayableCouponsList Request :"+new Gson().toJson(requestModel));
        PaymentApiClient client = new PaymentApiClient();
        client.fetchPayableCoupons(api,sessionToken,view,requestModel);
    }
}
