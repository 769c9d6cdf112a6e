package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.deals.DealLikeResponse;
import com.syrovex.digital.payApp.deals.DealListResponse;

/**
 * Callbacks for deal detail, likes and redemption, plus the selected position and the location.
 */
public interface DealActionListener extends BaseView {
    void onDealLikeResult(DealLikeResponse dealLikeResponse, int label);

    void onDealsLoaded(DealListResponse dealListResponse, boolean enable);

    int getLastPosition();

    String getSearchType();

    void onAllDealsLoaded(DealListResponse dealListResponse);

    void onLikeClick(int index, String status);
    /**
     * The partner transaction reference, the PIN and the amount are all passed as strings.
     */
    void onDealClick(String prtnrTxnRef, String pin, String amount);

    double getLatitude();

    double getLongitude();
}
