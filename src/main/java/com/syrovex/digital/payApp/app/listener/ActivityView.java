/*
 * Declares a screen that receives payable coupons and supplies the amount, merchant, outlet,
 * language and int paging bounds.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.coupon.PayableCouponResponse;

public interface ActivityView extends BaseView {
    void showPayableCoupons(PayableCouponResponse couponResponse);

    String getAmount();

    String getMerchantId();

    String getOutletId();

    String getLanguage();

    int getPageEnd();

    int getPageStart();
}
