/*
 * Adds to BaseView one callback that receives a CouponCodeResponse.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.coupon.CouponCodeResponse;

public interface RowView extends BaseView {
    void onCouponQrCodeResponse(CouponCodeResponse couponCodeResponse);
}
