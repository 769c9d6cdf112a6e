package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.wallet.CardListResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionResponse;

/**
 * Supplies account, wallet, card and payment option ids, and receives payment option and card list
 * results.
 */
public interface AmountProvider extends BaseView {
    String getAccountNumber();

    String getLanguage();

    String getPaymentOptionId();

    String getWalletId();

    String getCardId();

    void onPaymentOption(PaymentOptionResponse paymentOptionResponse);

    void onCardList(CardListResponse cardOptionResponse);

    String getPaymentMethod();


}
