package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.c.a.wallet.AccountListResponse;
import com.syrovex.digital.payApp.c.a.wallet.TransactionResponse;

public interface MetaView extends BaseView {
    /**
     * TransactionResponse here is the data.model.wallet type, not the one LimitView and FieldView
     * take.
     */
    void showMeta(TransactionResponse transactionResponse);
    String getMetaKey();
    String getMetaValue();
    String getMetaLabel();
    String getMetaType();
    void showMetaItem(AccountListResponse accountListResponse);
    String getMetaGroup();
    String getMetaHint();
}
