package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.coupon.CouponTransferResponse;

public interface AddressView extends BaseView {
    String getStreet();
    String getCity();
    String getPostcode();
    /**
     * CouponTransferResponse is the api.coupon type, like the other coupon callbacks.
     */
    void showAddress(CouponTransferResponse couponTransferResponse);
}
