/*
 * Declares transaction-history filters over BaseView: a date range, a transaction type and an int
 * offset. Callbacks cover the first page, flagged by reset, and later pages.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.dto.transaction.TransactionResponse;

public interface LimitView extends BaseView {
    String getToDate();
    String getTransactionType();
    int getOffset();
    void onTransactionHistory(TransactionResponse transactionResponse, boolean reset);
    void onMoreTransactionHistory(TransactionResponse transactionResponse);
    String getFromDate();
}
