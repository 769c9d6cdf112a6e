package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.wallet.CardListResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionResponse;

/**
 * Supplies account, wallet, card and payment option ids, and receives payment option and card list
 * results.
 */
public interface AmountProvider extends BaseView {
    String getAmount();

    String getLanguage();

    String getPaymentOptionId();

    String getMerchantId();

    String getOutletId();

    void onPaymentOptionDetailsResponse(PaymentOptionResponse paymentOptionResponse);

    void onCardListResponse(CardListResponse cardOptionResponse);

    String getPaymentOptionStatus();

    /**
     * Merchant initiate type and merchant transaction id sent by fetchPayableCards; screens
     * that never start a merchant payment leave them null.
     */
    default String getMerchantType() {
        return null;
    }

    default String getTransactionId() {
        return null;
    }


}
