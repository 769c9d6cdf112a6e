package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.coupon.CouponTransactionResponse;
import java.math.BigDecimal;

public interface ChartView extends BaseView  {
    void onFreeCouponClaimResult(CouponTransactionResponse couponTransactionResponse);
    void onCouponClaimResult(CouponTransactionResponse couponTransactionResponse);
    String getPinType();
    String getCouponPackId();
    String getPin();
    String getCustomerPaymentOptionId();
    /**
     * BigDecimal keeps the point amount exact; compare with compareTo, since equals also checks scale,
     * so 2.0 and 2.00 differ.
     */
    BigDecimal getPointAmount();
}
