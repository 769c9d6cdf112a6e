/*
 * Declares a deals list screen. It receives like results with the row position, loaded deal pages
 * with a refresh flag, and a full deal list. It supplies the last position, search type and double
 * coordinates.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.deals.DealLikeResponse;
import com.syrovex.digital.payApp.deals.DealListResponse;

public interface DealActionListener extends BaseView {
    void onDealLikeResult(DealLikeResponse dealLikeResponse, int position);

    void onDealsLoaded(DealListResponse dealListResponse, boolean refresh);

    int getLastPosition();

    String getSearchType();

    void onAllDealsLoaded(DealListResponse dealListResponse);

    void onLikeClick(int position, String listType);
    /**
     * The deal id and the deal coordinates are all passed as strings.
     */
    void onDealClick(String dealId, String latitude, String longitude);

    double getLatitude();

    double getLongitude();
}
