/*
 * Builds an outlet registration request from the merchant form and sends it through
 * PaymentApiClient.addMerchant, which reports back to the same MerchantFormView. submitMerchant
 * reads each form field from the view, normalizes the mobile number, logs whether the location
 * equals the fixed default coordinates, logs the whole request as JSON and hands it over. The
 * presenter keeps no state beyond the view and one API proxy.
 */
package com.syrovex.digital.payApp.request;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.MerchantFormView;
import com.syrovex.digital.payApp.outlet.OutletRegistrationRequest;
import com.syrovex.digital.payApp.util.AppUtils;

public class AddMerchantPresenter {
    private MerchantFormView view;
    private APIInterface api;

    public AddMerchantPresenter(MerchantFormView view, String tag) {
        this.view = view;
        // The proxy is created once from the default service, and every submit reuses it.
        api = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }

    public void submitMerchant() {


        // When there is no connection the view is told to refresh, and no request is built or
        // sent.
        if (!view.isConnected()) {
            view.refreshData();
            return;
        }


        view.hideProgress();

        String custId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();
        String merchantName = view.getMerchantName();
        String categoryId = view.getCategoryId();
        String Address = view.getAddress();
        double latitude = view.getLatitude();
        double longitude = view.getLongitude();
        // Only the mobile number is normalized, through AppUtils.formatMobileNumber, before it
        // goes into the request; the other fields are sent as the view returns them.
        String mobileNo = AppUtils.formatMobileNumber(view.getMobileNo());

        // 6.927079 / 79.861244 is the default location
        if (6.927079 == latitude && 79.861244 == longitude) {
            // The two branches differ only in their log text. The coordinates go into the request
            // unchanged either way, so the default location is sent as is.
            Logger.log("I", "Location lookup -" + "Default latitude =" + latitude + "Default longitude =" + longitude);
        } else {
            Logger.log("I", "Location lookup -" + "Not Default latitude =" + latitude + "Not Default longitude =" + longitude);
        }

        OutletRegistrationRequest merchantRegRequest = new OutletRegistrationRequest(new OutletRegistrationRequest.OutletDetails(custId, merchantName, categoryId, Address, latitude, longitude, mobileNo));
        Logger.log("I", "Add Merchant, Request: " + new Gson().toJson(merchantRegRequest));
        // A new client object is made for each submit, and the outcome is delivered to the same
        // view passed in here.
        new PaymentApiClient().addMerchant(api, sessionToken, view, merchantRegRequest);

    }

}
