package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.dto.points.PointsResponse;

/**
 * Extends BaseView, so implementers supply its methods alongside the paging getters.
 */
public interface ShareView extends BaseView  {
    String getPageStart();
    String getPageEnd();
    void onLoyaltyHistoryResponse(PointsResponse pointsResponse);
}
