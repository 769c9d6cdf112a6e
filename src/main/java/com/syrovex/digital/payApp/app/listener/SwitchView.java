/*
 * Adds to BaseView one callback that receives a deals CityListResponse.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.deals.CityListResponse;

public interface SwitchView extends BaseView  {
    void onLocationsResponse(CityListResponse cityListResponse);
}
