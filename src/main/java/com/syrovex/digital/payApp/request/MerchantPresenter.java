/*
 * Requests outlet lists for a MerchantListListener through the default proxy, always with the
 * literal "directMercPay" in the request. loadMerchants sends the device location. When that
 * location equals the fixed default coordinates, it tries the last location stored in preferences
 * instead. searchMerchants ignores the device location, sends the default coordinates and filters
 * either by category or by text. Both methods take the paging bounds from the view and call
 * fetchOutletList.
 */
package com.syrovex.digital.payApp.request;

import android.content.Context;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.MerchantListListener;
import com.syrovex.digital.payApp.outlet.OutletSearchRequest;
import com.syrovex.digital.payApp.util.AppUtils;

public class MerchantPresenter {
    private MerchantListListener view;
    private APIInterface api;

    public MerchantPresenter(MerchantListListener view, String tag) {
        this.view = view;
        api = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }

    /**
     * context is used only to read the stored last location. searchType and providedSearch go into
     * the request unchanged.
     */
    public void loadMerchants(Context context, String searchType, String providedSearch) {
        if (!view.isConnected()) {
            view.refreshData();
            return;
        }

        view.hideProgress();

        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();
        String rowStart = view.getRowStart();
        String rowEnd = view.getRowEnd();

        double currentLatitude = view.getLatitude();
        double currentLongitude = view.getLongitude();

        // on the default location, fall back to the last stored location
        if (6.927079 == currentLatitude && 79.861244 == currentLongitude) {

            Logger.log("I", "Location lookup -" + "Default latitude =" + currentLatitude + "Default longitude =" + currentLongitude + "Type =" + searchType);
            // The stored location is kept as strings under in_directpay_last_lat and
            // in_directpay_last_long.
            String storedLatitude = AppUtils.getStringPref(context, "in_directpay_last_lat");
            String storedLongitude = AppUtils.getStringPref(context, "in_directpay_last_long");

            // A missing or unparsable stored value makes Double.valueOf throw. The catch then
            // keeps the default coordinates and only logs.
            try {
                Double storedLatitudeValue = Double.valueOf(storedLatitude);
                Double storedLongitudeValue = Double.valueOf(storedLongitude);

                // Both stored values must differ from the current ones before they are used.
                // Example: stored 6.93 and 79.85 replace the default, but a stored latitude equal
                // to 6.927079 keeps the default for both.
                if (storedLatitudeValue != currentLatitude && storedLongitudeValue != currentLongitude) {

                    Logger.log("I", "Location lookup Not Default latitude" +
                            " - Assigning stored longitude=" + currentLatitude + "Assigning stored longitude =" + currentLongitude + "Type =" + searchType);

                    currentLatitude = Double.valueOf(storedLatitude);
                    currentLongitude = Double.valueOf(storedLongitude);
                }
            } catch (Exception e) {
                Logger.log("I", "Location lookup -" + "Not Default latitude =" + currentLatitude + "Not Default longitude =" + currentLongitude + "Type =" + searchType);
            }
        } else {
            Logger.log("I", "Location lookup -" + "Not Default latitude =" + currentLatitude + "Not Default longitude =" + currentLongitude + "Type =" + searchType);
        }

        OutletSearchRequest merchantSearchRequest = new OutletSearchRequest(new OutletSearchRequest.OutletSearchParams(deviceId, searchType,
                                                "directMercPay",rowStart, rowEnd, currentLatitude, currentLongitude, null, providedSearch));
        Logger.log("I", "MERCHANT_LIST, Request: " + new Gson().toJson(merchantSearchRequest));
        new PaymentApiClient().fetchOutletList(api, sessionToken, view, merchantSearchRequest);

    }

    /**
     * The flag decides where searchKey goes. True sends it as outletCategoryId with no search
     * text; false sends it as search text with no category. Exactly one of the two is therefore
     * null.
     */
    public void searchMerchants(boolean providedSearch,String searchKey) {
        if (!view.isConnected()) {
            view.refreshData();
            return;
        }

        view.hideProgress();

        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();
        String rowStart = view.getRowStart();
        String rowEnd = view.getRowEnd();

        String outletCategoryId = null;
        String searchParam = null;

        if(providedSearch)
            outletCategoryId = searchKey;
        else
            searchParam = searchKey;

        // The fixed default coordinates are sent whatever the device location is, and searchType
        // is null.
        OutletSearchRequest merchantSearchRequest = new OutletSearchRequest(new OutletSearchRequest.OutletSearchParams(deviceId, null,
                "directMercPay",rowStart, rowEnd, 6.927079, 79.861244, outletCategoryId, searchParam));
        new PaymentApiClient().fetchOutletList(api, sessionToken, view, merchantSearchRequest);
    }

}
