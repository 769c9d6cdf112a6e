/*
 * Declares a merchant registration form. It supplies contact, business and location fields,
 * reports its validity through isValid, and receives the registration response.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.merchant.MerchantRegistrationResponse;

public interface ProfileView extends BaseView {
    void onSendRbmRequestResponse(MerchantRegistrationResponse merchantRegistrationResponse);

    boolean isValid();

    String getContactPerson();

    String getSecondMobileNo();

    String getLocation();

    String getBusinessTypeId();

    String getEmail();

    String getBusinessName();

    String getOutletCategoryId();
}
