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

    String getPinType();

    void onDirectPaymentResult(PaymentResponse paymentResponse);

    String getPaymentOptionId();

    String getRowEnd();

    /**
     * The amount is a string, the given point amount a BigDecimal, and the two flags are booleans.
     */
    String getAmount();

    String getRowStart();

    BigDecimal getGivenPointAmount();

    boolean shouldShowProgress();

    String getOutletId();

    String getMerchantDiscountId();

    String getReference();

    boolean isDiscountAllowedWithPoints();

    String getSearchType();

    String getProvidedSearch();

    String getLocale();
}
