/*
 * Declares a screen that receives payee-added, biller validation and BIN validation results, and
 * supplies the function id, payee id and account number as strings.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.customerpayee.CustomerPayeeCountResponse;
import com.syrovex.digital.payApp.customerpayee.ExternalPaymentResponse;
import com.syrovex.digital.payApp.customerpayee.ValidateBinResponse;

public interface AuthSession extends BaseView {
    void onPayeeAdded(CustomerPayeeCountResponse customerPayeeCountResponse);

    void showBillerValidation(ExternalPaymentResponse externalPaymentResponse);

    void onBinValidated(ValidateBinResponse validateBinResponse);

    String getFunctionId();

    String getPayeeId();
    String getAccountNo();
}
