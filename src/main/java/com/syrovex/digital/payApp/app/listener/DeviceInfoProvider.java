/*
 * Declares the contract of a pay-on-id and mobile number screen. Its getters supply a from and to
 * date, a BigDecimal amount, wallet type, mobile number, remarks, an enabled flag, device id, PIN
 * and transaction id. Its callbacks receive selectable mobile lists, modify results, PIN submit
 * results, transfer limits, transaction lists and details, resend OTP results and mobile
 * validations.
 */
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

public interface DeviceInfoProvider extends BaseView {

    String getFromDate();

    /**
     * A BigDecimal, so implementers return an exact decimal value and not a double or a string.
     */
    BigDecimal getAmount();

    String getWalletType();

    String getMobileNumber();

    String getRemarks();

    boolean isEnabled();

    String getToDate();

    String getAppDeviceId();

    String getPin();
    String getTransactionsId();

    void onSelectableMobileListResponse(SelectableMobileListResponseEnvelope simSwitchResponse);

    void onModifyPayOnIdResponse(PayOnIdTransactionInfoResponseEnvelope statusResponse);

    void showPayOnIdResult(PinSubmitResponseEnvelope pinSubmitResponse);

    void onTransferLimits(TransferLimitResponseEnvelope limitResponse);

    /**
     * onPayOnIdTxns and showPayOnIdTxnList take the same envelope type, so only the method called
     * separates the two paths.
     */
    void onPayOnIdTxns(PayOnIdTransactionsListResponseEnvelope transactionListResponse);

    void showPayOnIdTxnList(PayOnIdTransactionsListResponseEnvelope transactionListResponse);

    void onPayOnIdTxnResponse(TransactionInfoResponseEnvelope infoResponse);

    void onPayOnIdTransactionResponse(PayOnIdTransactionResponseEnvelope transactionResponse);

    void onPayOnIdResendOtpResponse(PinVerifyResponseEnvelope pinResponse);

    /**
     * Plain and flagged mobile validation share MobileNumberResponseEnvelope and differ only by
     * which method is called.
     */
    void onMobileValidated(MobileNumberResponseEnvelope mobileNumberResponseEnvelope);

    void onFlaggedMobileValidated(MobileNumberResponseEnvelope mobileNumberResponseEnvelope);
}
