/*
 * Declares a merchant list that receives outlet search results and supplies double coordinates and
 * string paging bounds.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.outlet.OutletSearchResponse;

public interface MerchantListListener extends BaseView {
    void onMerchantsResponse(OutletSearchResponse outletSearchResponse);

    double getLongitude();

    double getLatitude();

    String getRowStart();

    String getRowEnd();
}
