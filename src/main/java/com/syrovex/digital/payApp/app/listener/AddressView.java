/*
 * Declares a BaseView extension with String getters for register id, solo-customer flag and PIN
 * type, plus one CouponTransferResponse callback.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.coupon.CouponTransferResponse;

public interface AddressView extends BaseView {
    String getRegisterId();
    String getSoloCustomerFlag();
    String getPinType();
    void onCouponTransferResult(CouponTransferResponse couponTransferResponse);
}
