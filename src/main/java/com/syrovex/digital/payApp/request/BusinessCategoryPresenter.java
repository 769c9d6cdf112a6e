/*
 * Loads lookup data for business and outlet category choices into a BusinessCategoryView through
 * the default proxy. Two methods send the same TableDataRequest shape to fetchBasicData and differ
 * only in the MerchantDataType name they put into it. The third method sends an
 * OutletCategoryRequest to fetchOutletCategories. Every method passes the same view to the client,
 * and nothing is kept between calls.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.app.listener.BusinessCategoryView;
import com.syrovex.digital.payApp.outlet.OutletCategoryRequest;
import com.syrovex.digital.payApp.merchant.TableDataRequest;
import com.syrovex.digital.payApp.util.MerchantDataType;

public class BusinessCategoryPresenter {
    private BusinessCategoryView view;
    private APIInterface api;

    public BusinessCategoryPresenter(BusinessCategoryView view, String tag) {
        this.view = view;
        api = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }


    public void loadOutletCategories() {
        if (!view.isConnected()) {
            view.refreshData();
            return;
        }

        view.hideProgress();
        String custId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();

        // The data type is sent as the enum constant's toString text. Renaming OUTLET_CATEGORIES
        // or overriding its toString therefore changes what is requested.
        TableDataRequest outletCategoryRequest = new TableDataRequest(new TableDataRequest.TableDataParams(custId, MerchantDataType.OUTLET_CATEGORIES.toString()));
        new PaymentApiClient().fetchBasicData(api, sessionToken, view, outletCategoryRequest);
    }

    public void loadBusinessTypes() {
        if (!view.isConnected()) {
            view.refreshData();
            return;
        }

        view.hideProgress();
        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();

        // Same request shape and client method as loadOutletCategories; only the type name
        // differs.
        TableDataRequest merchantBusinessTypeRequest = new TableDataRequest(new TableDataRequest.TableDataParams(deviceId, MerchantDataType.APPL_MERCHANT_BUSINESS_TYPES.toString()));

        new PaymentApiClient().fetchBasicData(api, sessionToken, view, merchantBusinessTypeRequest);
    }

    public void loadOutletCategoryList() {
        if (!view.isConnected()) {
            view.refreshData();
            return;
        }

        view.hideProgress();
        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();

        // This request carries only the device id, with no type name. It goes to a different
        // client method than the two table lookups above.
        OutletCategoryRequest merchantCategoryRequest = new OutletCategoryRequest(new OutletCategoryRequest.OutletCategoryParams(deviceId));

        new PaymentApiClient().fetchOutletCategories(api, sessionToken, view, merchantCategoryRequest);
    }
}
