package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.coupon.CouponPackResponse;

public interface RecordView extends BaseView {
    /**
     * Overloads ReceiptView.showRecord when a class implements both interfaces.
     */
    void showRecord(CouponPackResponse couponPackResponse);
}
