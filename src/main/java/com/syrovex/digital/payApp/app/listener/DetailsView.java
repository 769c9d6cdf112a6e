/*
 * Declares deal-detail inputs and callbacks over BaseView: getters return the deal id and
 * coordinates, and callbacks receive deal detail, like results and an outlet to show on a map.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.model.outlet.Outlet;
import com.syrovex.digital.payApp.deals.DealDetailResponse;
import com.syrovex.digital.payApp.deals.DealLikeResponse;

public interface DetailsView extends BaseView {
    void showOutletOnMap(Outlet outlet);
    /**
     * likeCount and reaction are both Strings, so swapping them still compiles.
     */
    void onDealLikeResult(DealLikeResponse dealLikeResponse, String likeCount, String reaction);

    /**
     * Latitude and longitude are returned as Strings, not numbers.
     */
    String getLatitude();

    String getDealId();

    String getLongitude();

    void showDealDetail(DealDetailResponse dealDetailResponse);
}
