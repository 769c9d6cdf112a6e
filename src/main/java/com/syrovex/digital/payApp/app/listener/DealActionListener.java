package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.deals.DealLikeResponse;
import com.syrovex.digital.payApp.deals.DealListResponse;

/**
 * Callbacks for deal detail, likes and redemption, plus the selected position and the location.
 */
public interface DealActionListener extends BaseView {
    void onDealLike(DealLikeResponse dealLikeResponse, int label);

    void onDealDetail(DealListResponse dealListResponse, boolean enable);

    int getSelectedPosition();

    String getDealId();

    void onDealList(DealListResponse dealListResponse);

    void onItemClick(int index, String status);
    /**
     * The partner transaction reference, the PIN and the amount are all passed as strings.
     */
    void onRedeemDeal(String prtnrTxnRef, String pin, String amount);

    double getLatitude();

    double getLongitude();
}
