/*
 * Adds to BaseView one callback that receives a CouponPackResponse.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.coupon.CouponPackResponse;

public interface RecordView extends BaseView {
    void onCouponDetailsResponse(CouponPackResponse couponPackResponse);
}
