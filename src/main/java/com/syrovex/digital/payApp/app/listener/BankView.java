/*
 * Declares callbacks for a merchant notification and a payment status update;
 * getMerchantTransactionId is the only input it supplies.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.merchantPayment.MerchantTransactionResponse;
import com.syrovex.digital.payApp.merchantPayment.TransactionResponse;

public interface BankView extends BaseView {
    void onMerchantNotified(MerchantTransactionResponse merchantVoucherResponse);

    void onPaymentStatusUpdated(TransactionResponse transactionResponse);

    String getMerchantTransactionId();


}
