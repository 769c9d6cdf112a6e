/*
 * Declares a PIN entry screen. It supplies the session token, coupon, voucher, offer, payment
 * option and payee ids, the amount and point amount, locale, PIN type and QR reference. It
 * receives coupon claim and PayOtc payment results.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.model.payment.PaymentResponse;
import com.syrovex.digital.payApp.voucher.model.VoucherTransactionResponse;

import java.math.BigDecimal;

public interface PinEntryListener extends BaseView {
    String getSessionToken();

    String getCouponId();
    String getMerchantVoucherId();
    String getVoucherId();
    String getPaymentOptionId();

    String getOfferId();

    BigDecimal getPointAmount();

    /**
     * The amount is a string, while the point amount is a BigDecimal.
     */
    String getAmount();

    String getLocale();

    String getRequestorId();
    
    /**
     * The only getter here that returns a boolean.
     */
    boolean canProceedWithWallet();

    String getPayeePspId();

    String getMerchantType();

    String getPinType();

    String getDiscountPayeeId();

    String getQrReference();

    void onClaimCouponResponse(VoucherTransactionResponse response);


    void onPayOtcResponse(PaymentResponse response);


}
