/*
 * Declares claimed-coupon callbacks over BaseView, split into first load and further pages, plus
 * an int offset getter and a callback for one Coupon.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.coupon.CouponListResponse;
import com.syrovex.digital.payApp.api.coupon.Coupon;

public interface ProgressView extends BaseView {
    void onMoreClaimedCouponsLoaded(CouponListResponse couponListResponse);
    void onClaimedCouponsLoaded(CouponListResponse couponListResponse);
    void openClaimedCouponDetails(Coupon coupon);
    int getLoadMoreOffset();
}
