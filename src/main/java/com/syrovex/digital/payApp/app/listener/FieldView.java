/*
 * Declares statement and transaction-history inputs over BaseView: a String date range and an int
 * offset, with separate callbacks for the first history page and for later ones.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.dto.transaction.TransactionResponse;
import com.syrovex.digital.payApp.account.OtpTimerResponse;
import com.syrovex.digital.payApp.c.a.wallet.StatementResponse;

public interface FieldView extends BaseView {
    String getEndDate();
    void showStatement(StatementResponse statementResponse);
    /**
     * OtpTimerResponse here comes from the account package, not from the transfer, api.dto or dto2
     * packages.
     */
    void onWalletOpeningOtpSent(OtpTimerResponse otpTimerResponse);
    int getOffset();
    void onTransactionHistory(TransactionResponse transactionResponse, boolean showLoader);
    void onMoreTransactionHistory(TransactionResponse transactionResponse);
    String getStartDate();
}
