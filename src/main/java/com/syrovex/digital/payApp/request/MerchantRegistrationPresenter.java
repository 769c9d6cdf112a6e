/*
 * Collects merchant registration details from a ProfileView and sends one registration request per
 * registerMerchant call through sendRbmRequest, with the outcome reported to the same view.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.app.listener.ProfileView;
import com.syrovex.digital.payApp.merchant.MerchantRegistrationRequest;
import com.syrovex.digital.payApp.util.AppUtils;

public class MerchantRegistrationPresenter {
    private ProfileView view;
    private APIInterface api;

    public MerchantRegistrationPresenter(ProfileView view, String tag) {
        this.view = view;
        api = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }

    public void registerMerchant()
    {
        if(!view.isConnected()){
            view.refreshData();
            return;
        }

        String deviceId = view.getAppDeviceId();
        String businessName = view.getBusinessName();
        String businessTypeId = view.getBusinessTypeId();
        String outletCategoryId = view.getOutletCategoryId();
        String contactPerson = view.getContactPerson();
        // The first mobile number is the registered one, read through AppUtils from the context,
        // not a form field.
        String mobileNo1 = AppUtils.getRegMobile(view.getContext());
        String mobileNo2 = null;
        // The second number is included, formatted, only when view.isValid() is true. Otherwise
        // null is sent in its place.
        if(view.isValid())
            mobileNo2 = AppUtils.formatMobileNumber(view.getSecondMobileNo());
        String email = view.getEmail();
        // Location is a single string from the view, not separate coordinates as in the outlet
        // requests.
        String location = view.getLocation();
        String sessionToken = view.getAuthToken();

        view.hideProgress();
        MerchantRegistrationRequest regRequest = new MerchantRegistrationRequest(new MerchantRegistrationRequest.MerchantRegistrationParams(deviceId,businessName,businessTypeId,outletCategoryId
                ,contactPerson,mobileNo1,mobileNo2,email,location));
        new PaymentApiClient().sendRbmRequest(api,sessionToken,view,regRequest);
    }

}
