/*
 * Declares a deals and coupons screen. Several callbacks receive a DealListResponse or a
 * CouponListResponse for the different list loads and searches. onDealLikeResult carries the like
 * result with its row position and list type. Click callbacks report filter tags, deals, coupons
 * and likes, and getters supply the latitude and longitude as doubles and the last list position.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.coupon.CouponListResponse;
import com.syrovex.digital.payApp.api.coupon.CouponPack;
import com.syrovex.digital.payApp.deals.DealLikeResponse;
import com.syrovex.digital.payApp.deals.DealListResponse;
import com.syrovex.digital.payApp.deals.FilterTag;

public interface CouponActionListener extends BaseView {
    void showDealList(DealListResponse dealResponse);

    void onDealListResponse(DealListResponse dealListResponse);

    void showDeals(DealListResponse dealListResponse);

    void showAllDeals(DealListResponse dealListResponse);

    void showDealsList(DealListResponse dealListResponse);

    void onDealLikeResult(DealLikeResponse dealLikeResponse, int position, String listType);

    void onFilterTagClicked(int position, FilterTag filterTag);

    void openDealDetails(String dealId, String latitude, String longitude);

    double getLatitude();

    double getLongitude();

    void onCouponClicked(CouponPack couponPack);

    void showNoSearchResults();

    void onCouponsListResponse(CouponListResponse couponListResponse);

    void onCouponsLoaded(CouponListResponse couponListResponse);

    void showCouponSearchResults(CouponListResponse couponListResponse);

    void onCouponSearchResults(CouponListResponse couponListResponse);

    /**
     * Takes no argument, unlike the showDealsList overload that takes a DealListResponse.
     */
    void showDealsList();

    void onDealClicked(int position, String listType);

    void onDealLiked(int position, String listType);

    int getLastPosition();
}
