package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.coupon.CouponListResponse;
import com.syrovex.digital.payApp.api.coupon.Coupon;

public interface ProgressView extends BaseView {
    void showProgress(CouponListResponse couponListResponse);
    /**
     * Overloads BaseView.hideProgress(); the no-argument version must still be implemented.
     */
    void hideProgress(CouponListResponse couponListResponse);
    void showStep(Coupon coupon);
    int getProgress();
}
