/*
 * Declares a push payment screen. It receives bulk push status, merchant notification and payment
 * status results, and supplies the merchant transaction id and customer notification id.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.merchantPayment.BulkPushStatusResponse;
import com.syrovex.digital.payApp.merchantPayment.MerchantTransactionResponse;
import com.syrovex.digital.payApp.merchantPayment.TransactionResponse;

public interface PushPayView extends BaseView {

    void onPushDetails(BulkPushStatusResponse bulkPushResponse);

    void onMerchantNotified(MerchantTransactionResponse merchantVoucherResponse);

    void onPaymentStatusUpdated(TransactionResponse transactionResponse);

    String getMerchantTransactionId();

    String getCustomerNotificationId();
}
