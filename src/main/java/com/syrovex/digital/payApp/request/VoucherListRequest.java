/*
 * Requests the voucher list for a StepView. Offline, it dismisses the view's dialog and refreshes.
 * Online, it builds a body from the view's date range and page bounds, with a fixed state and a
 * single status filter, logs that body as JSON and sends it through
 * PaymentApiClient.fetchDiscountFilter.
 */
package com.syrovex.digital.payApp.request;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.StepView;
import com.syrovex.digital.payApp.util.CouponStatus;
import com.syrovex.digital.payApp.util.RequestState2;

import java.util.ArrayList;

public class VoucherListRequest {
    private StepView view;
    private APIInterface apiInterface;


    public VoucherListRequest(StepView stepView, String TAG) {
        this.view = stepView;
        apiInterface = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }

    public void requestVoucherList(){
        if (!view.isConnected()) {
            // The dialog is dismissed before refreshData, unlike the other request classes, which
            // only refresh.
            view.dismissDialog();
            view.refreshData();
        } else {
            String deviceId = view.getAppDeviceId();
            // The state is always the name of RequestState2.received.
            String state = RequestState2.received.name();
            String sessionToken = view.getAuthToken();
            String startDate = view.getStartDate();
            // The status filter holds only CLAIMED, so only claimed coupons are asked for.
            ArrayList<String> couponStatusList = new ArrayList<String>();
            couponStatusList.add(CouponStatus.CLAIMED.name());
            String endDate = view.getEndDate();
            // The lower and upper range come from getPageStart() and getPageEnd().
            int minRange =view.getPageStart();
            int maxRange = view.getPageEnd();
            // The model class shares this class's simple name, so it is written fully qualified.
            // Its arguments go in the order device id, state, end date, start date, statuses, min
            // range, max range, with the end date before the start date.
            com.syrovex.digital.payApp.voucher.model.VoucherListRequest.VoucherListParams body = new com.syrovex.digital.payApp.voucher.model.VoucherListRequest.VoucherListParams(deviceId, state,endDate, startDate, couponStatusList, minRange, maxRange);
            com.syrovex.digital.payApp.voucher.model.VoucherListRequest request = new com.syrovex.digital.payApp.voucher.model.VoucherListRequest(body);
            // Logs the whole request, serialised with Gson, at level "I".
            Logger.log("I", "PayableVoucherList Request :"+ new Gson().toJson(request));
            PaymentApiClient client = new PaymentApiClient();
            client.fetchDiscountFilter(apiInterface, view, sessionToken, request);
        }
    }
}
