package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.model.payment.PaymentResponse;
import com.syrovex.digital.payApp.voucher.model.VoucherTransactionResponse;

import java.math.BigDecimal;

/**
 * Supplies payment and voucher details, and receives either a voucher transaction or a payment
 * result.
 */
public interface PinEntryListener extends BaseView {
    String getSessionToken();

    String getCouponId();
    String getVoucherCode();
    String getVoucherId();
    String getMerchantName();

    String getTransactionDetails();

    String getLoyaltyAmount();

    /**
     * The amount is a BigDecimal, while the loyalty amount and the voucher discount are strings.
     */
    BigDecimal getAmount();

    String getWalletId();

    String getAccountNumber();
    
    boolean canProceedWithWallet();

    String getStatus();

    String getPaymentType();

    String getVoucherDiscount();

    void onClaimCouponResponse(VoucherTransactionResponse response);


    void onPayOtcResponse(PaymentResponse response);


}
