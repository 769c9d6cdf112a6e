package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.model.txn.MobileNumberResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PayOnIdTransactionInfoResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PayOnIdTransactionResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PayOnIdTransactionsListResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PinSubmitResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PinVerifyResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.SelectableMobileListResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.TransactionInfoResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.TransferLimitResponseEnvelope;

import java.math.BigDecimal;

/**
 * Supplies transfer and pay-on-id inputs, and receives the pay-on-id, PIN, limit and mobile number
 * results.
 */
public interface DeviceInfoProvider extends BaseView {

    String getTxnReferenceNo();

    /**
     * The transfer amount is a BigDecimal, so decimal amounts carry no floating point rounding.
     */
    BigDecimal getTransferAmount();

    String getWalletType();

    String getReceiverMobile();

    String getNarration();

    boolean isPayOnId();

    String getSenderMobile();

    String getDeviceId();

    String getPin();
    String getStatus();

    void onSelectableMobileList(SelectableMobileListResponseEnvelope simSwitchResponse);

    void onPayOnIdTransactionInfo(PayOnIdTransactionInfoResponseEnvelope statusResponse);

    void onPinSubmit(PinSubmitResponseEnvelope pinSubmitResponse);

    void onTransferLimit(TransferLimitResponseEnvelope limitResponse);

    /**
     * Pending and completed lists share one envelope type but arrive through separate callbacks.
     */
    void onPendingTransactionList(PayOnIdTransactionsListResponseEnvelope transactionListResponse);

    void onCompletedTransactionList(PayOnIdTransactionsListResponseEnvelope transactionListResponse);

    void onTransactionInfo(TransactionInfoResponseEnvelope infoResponse);

    void onPayOnIdTransaction(PayOnIdTransactionResponseEnvelope transactionResponse);

    void onPinVerify(PinVerifyResponseEnvelope pinResponse);

    /**
     * Fetching and updating a mobile number also share one envelope type, with separate callbacks.
     */
    void onMobileNumber(MobileNumberResponseEnvelope mobileNumberResponseEnvelope);

    void onMobileNumberUpdate(MobileNumberResponseEnvelope mobileNumberResponseEnvelope);
}
