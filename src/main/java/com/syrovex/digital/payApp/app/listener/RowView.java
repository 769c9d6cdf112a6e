package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.coupon.CouponCodeResponse;

public interface RowView extends BaseView {
    /**
     * Same name as LimitView.showRow but a different parameter, so both can coexist as overloads.
     */
    void showRow(CouponCodeResponse couponCodeResponse);
}
