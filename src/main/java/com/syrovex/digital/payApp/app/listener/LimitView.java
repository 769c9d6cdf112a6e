package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.dto.transaction.TransactionResponse;

public interface LimitView extends BaseView {
    String getLimitLabel();
    String getCurrencyCode();
    int getMaxCount();
    /**
     * TransactionResponse here is from data.model.transaction, matching FieldView but not
     * MetaView.
     */
    void setEnabledRow(TransactionResponse transactionResponse, boolean z);
    void showRow(TransactionResponse transactionResponse);
    String getHint();
}
