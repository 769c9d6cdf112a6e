package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.model.outlet.Outlet;
import com.syrovex.digital.payApp.deals.DealDetailResponse;
import com.syrovex.digital.payApp.deals.DealLikeResponse;

public interface DetailsView extends BaseView {
    void showDetails2(Outlet outlet);
    /**
     * label1 and label2 are both Strings, so swapping them still compiles.
     */
    void showLabelPair(DealLikeResponse dealLikeResponse, String label1, String label2);

    String getHeading();

    String getHeadingSuffix();

    String getHeadingIcon();

    void showGroup2(DealDetailResponse dealDetailResponse);
}
