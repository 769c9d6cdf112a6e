/*
 * Declares an outlet registration form that supplies name, category, mobile, address, latitude and
 * longitude, and receives the acknowledgement.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.customerpayee.AcknowledgementResponse;

public interface MerchantFormView extends BaseView {
    void onOutletRegistered(AcknowledgementResponse acknowledgementResponse);

    String getMerchantName();

    String getCategoryId();

    String getMobileNo();

    String getAddress();

    double getLatitude();

    double getLongitude();
}
