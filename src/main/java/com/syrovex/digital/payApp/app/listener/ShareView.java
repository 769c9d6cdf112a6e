package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.dto.points.PointsResponse;

/**
 * Extends BaseView, so implementers supply its methods alongside the share getters.
 */
public interface ShareView extends BaseView  {
    String getShareTitle();
    String getShareText();
    void showShareOption(PointsResponse pointsResponse);
}
