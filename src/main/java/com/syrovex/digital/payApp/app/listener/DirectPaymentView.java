package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.outlet.OutletSearchResponse;
import com.syrovex.digital.payApp.outlet.PaymentResponse;

import java.math.BigDecimal;

/**
 * Supplies outlet search paging and payment inputs, and receives outlet search and payment
 * results.
 */
public interface DirectPaymentView extends BaseView {
    void showOutlets(OutletSearchResponse outletSearchResponse);

    String getPin();

    void onDirectPaymentResult(PaymentResponse paymentResponse);

    String getLanguage();

    String getTransactionDetails();

    /**
     * The amount is a BigDecimal, loyalty amount and voucher discount are strings, and BNPL and
     * loyalty are booleans.
     */
    BigDecimal getAmount();

    String getOffset();

    String getLoyaltyAmount();

    boolean isBnplEnabled();

    String getWalletId();

    String getPartnerId();

    String getReferenceNumber();

    boolean isLoyaltyEnabled();

    String getVoucherDiscount();

    String getLimit();

    String getStatus();
}
