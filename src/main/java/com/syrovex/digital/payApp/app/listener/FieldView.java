package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.dto.transaction.TransactionResponse;
import com.syrovex.digital.payApp.account.OtpTimerResponse;
import com.syrovex.digital.payApp.c.a.wallet.StatementResponse;

public interface FieldView extends BaseView {
    String getHelpText();
    void showInput(StatementResponse statementResponse);
    /**
     * OtpTimerResponse here is the data.model.common class, distinct from the signup, customer and
     * transfer ones.
     */
    void showCheck(OtpTimerResponse otpTimerResponse);
    int getMaxLength();
    void setRowVisible(TransactionResponse transactionResponse, boolean z);
    void showRow2(TransactionResponse transactionResponse);
    String getRowKey();
}
