/*
 * Declares wallet top-up inputs over BaseView: source and target payment options, amount text,
 * PIN, PIN type and reference. Callbacks receive the top-up result and the account list.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.c.a.wallet.AccountListResponse;
import com.syrovex.digital.payApp.c.a.wallet.TransactionResponse;

public interface MetaView extends BaseView {
    void onTopupResponse(TransactionResponse transactionResponse);
    String getFromPaymentOptionId();
    String getToPaymentOptionId();
    String getPinType();
    String getAmountText();
    void onWalletTopupListResponse(AccountListResponse accountListResponse);
    String getPin();
    String getReference();
}
