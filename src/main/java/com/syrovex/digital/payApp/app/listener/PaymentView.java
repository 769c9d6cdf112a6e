/*
 * Declares a card payment option screen. It receives option lists, option details and a card PIN
 * validation result. It supplies the card number, PIN, holder name, expiry, card type, mobile
 * number, customer id and payment option id as strings.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.dto.CardPinValidationResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionDetailResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionsResponse;

public interface PaymentView extends BaseView {
    void onPaymentOptionsLoaded(PaymentOptionsResponse paymentOptionsResponse);

    void onPaymentOptionDetailLoaded(PaymentOptionDetailResponse paymentOptionDetailResponse);

    void onCardPinValidated(CardPinValidationResponse cardPinValidationResponse);

    String getCardNumber();

    String getCardPin();

    String getPaymentOptionId();

    String getCardHolderName();
    String getExpiryDate();

    String getMobileNumber();


    String getCardType();
    String getCustomerId();
}
