/*
 * Declares biller-payment inputs over BaseView: payee ids, account, amount text, registered flag,
 * payment option and merchant discount. isPayWithPoints and a BigDecimal point amount cover paying
 * with points, and one callback receives the result.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.customerpayee.TransactionInfoResponse;
import java.math.BigDecimal;

public interface OrderView extends BaseView {

    void onPayBillerResponse(TransactionInfoResponse transactionInfoResponse);

    String getPayeeTypeId();

    String getPinType();

    String getAmountText();

    String getPayeeId();

    String getRegisteredFlag();

    boolean isPayWithPoints();

    String getMerchantDiscountId();

    String getCustomerPaymentOptionId();

    BigDecimal getPointAmount();

    String getPayeeAccount();

}
