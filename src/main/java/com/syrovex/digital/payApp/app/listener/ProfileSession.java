/*
 * Declares a screen that receives a list of payment options.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.wallet.PaymentOptionListResponse;

public interface ProfileSession extends BaseView {
    void onPaymentOptions(PaymentOptionListResponse paymentOptionListResponse);
}
