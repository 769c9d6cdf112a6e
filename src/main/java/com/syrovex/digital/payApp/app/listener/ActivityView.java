package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.coupon.PayableCouponResponse;

/**
 * Unlike most listeners here, limit and offset are ints, not strings.
 */
public interface ActivityView extends BaseView {
    void onPayableCoupon(PayableCouponResponse couponResponse);

    String getWalletId();

    String getAccountNumber();

    String getLanguage();

    int getLimit();

    int getOffset();
}
