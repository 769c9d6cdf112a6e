package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.customerpayee.CustomerPayeeCountResponse;
import com.syrovex.digital.payApp.customerpayee.ExternalPaymentResponse;
import com.syrovex.digital.payApp.customerpayee.ValidateBinResponse;

/**
 * Receives payee count, external payment and BIN validation results, and supplies payee and card
 * identifiers as strings.
 */
public interface AuthSession extends BaseView {
    void onCustomerPayeeCount(CustomerPayeeCountResponse customerPayeeCountResponse);

    void onExternalPayment(ExternalPaymentResponse externalPaymentResponse);

    void onValidateBin(ValidateBinResponse validateBinResponse);

    String getPayeeReference();

    String getPayeeId();
    String getCardNumber();
}
