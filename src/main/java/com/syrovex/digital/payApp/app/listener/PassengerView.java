/*
 * Declares bank-transfer inputs and callbacks over BaseView. Getters supply source, target,
 * beneficiary, bank and transfer ids, amounts, remarks, PIN and OTP. Callbacks receive own
 * accounts, limits, the transfer, PIN confirmation, execution and OTP resend. Every response type
 * comes from the transfer package.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.transfer.BeneficiaryListResponse;
import com.syrovex.digital.payApp.transfer.TransferExecuteResponse;
import com.syrovex.digital.payApp.transfer.TransferLimitResponse;
import com.syrovex.digital.payApp.transfer.TransferOtpResponse;
import com.syrovex.digital.payApp.transfer.TransferResponse;
import com.syrovex.digital.payApp.transfer.OtpTimerResponse;

public interface PassengerView extends BaseView {
    String getTransactionId();
    void onOwnAccountListResponse(BeneficiaryListResponse beneficiaryListResponse);
    void onTransferLimitResponse(TransferLimitResponse transferLimitResponse);
    void onTransferResponse(TransferResponse transferResponse);
    String getTransferType();
    String getFromPaymentOptionId();
    void onConfirmPinResponse(TransferOtpResponse transferOtpResponse);
    String getToPaymentOptionId();
    String getMobileNumber();
    String getBeneficiaryRemarks();
    String getToAccountNo();
    String getPinType();
    String getNetAmount();
    String getTransferOtp();
    String getEmail();
    void onProceedTransferResponse(TransferExecuteResponse transferExecuteResponse);
    String getBeneficiaryId();
    String getPin();
    String getBankId();
    String getTransferRoutingType();
    String getSenderRemarks();
    String getAccountName();
    String getTransferId();
    /**
     * This OtpTimerResponse is the transfer type, not the same-named classes from account, api.dto
     * and dto2 that FieldView, ProfileView2 and ReceiptView use.
     */
    void onResendTransferOtpResponse(OtpTimerResponse otpTimerResponse);
}
