package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.coupon.CouponTransactionResponse;
import java.math.BigDecimal;

public interface ChartView extends BaseView  {
    void showChart(CouponTransactionResponse couponTransactionResponse);
    void hideChart(CouponTransactionResponse couponTransactionResponse);
    String getChartTitle();
    String getSeriesName();
    String getAxisLabel();
    String getUnit();
    /**
     * BigDecimal keeps the maximum exact; compare with compareTo, since equals also checks scale,
     * so 2.0 and 2.00 differ.
     */
    BigDecimal getMaxValue();
}
