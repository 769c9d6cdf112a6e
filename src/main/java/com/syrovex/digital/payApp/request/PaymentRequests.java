/*
 * Drives the transfer flow for a PassengerView: account list, transfer limit, transfer initiation,
 * pin confirmation, execution and OTP resend. Two API interfaces are kept, one from the default
 * service and one from the long-timeout fallback service; the first three calls use primaryApi,
 * while pin confirmation, execution and OTP resend use secondaryApi. Every method checks
 * connectivity first and, offline, only calls refreshData. Online, each reads its values from the
 * view, calls hideProgress, builds its request and hands it to a new PaymentApiClient, so the view
 * must already hold every value a method reads, such as the transfer id.
 */
package com.syrovex.digital.payApp.request;

import android.text.TextUtils;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.transfer.CustomerIdRequest;
import com.syrovex.digital.payApp.transfer.PinVerifyRequest;
import com.syrovex.digital.payApp.transfer.TransferExecuteRequest;
import com.syrovex.digital.payApp.transfer.TransferIdRequest;
import com.syrovex.digital.payApp.transfer.TransferLimitRequest;
import com.syrovex.digital.payApp.transfer.TransferRequest;
import com.syrovex.digital.payApp.app.listener.PassengerView;

public class PaymentRequests {
    private APIInterface primaryApi;
    private APIInterface secondaryApi;
    private PassengerView view;

    /**
     * Both interfaces are created here once and reused for the instance's lifetime; which one a
     * method uses is fixed in its call.
     */
    public PaymentRequests(PassengerView view, String tag) {
        this.view = view;
        primaryApi = SoloClientFactory.createDefaultService().create(APIInterface.class);
        secondaryApi = SoloClientFactory.createLongTimeoutFallbackService().create(APIInterface.class);
    }

    public void confirmTransferPin() {
        boolean connected = view.isConnected();
        if (!connected) {
            view.refreshData();
            return;
        }
        String customerId = view.getAppDeviceId();
        String token = view.getAuthToken();
        String transferId = view.getTransferId();
        String pinType = view.getPinType();
        String pin = view.getPin();
        view.hideProgress();
        // Constructor order is customer id, transfer id, pin, pin type, which is not
        // the order the values are read above. Keep it matched to PinVerifyRequestBody.
        PinVerifyRequest pinVerifyRequest = new PinVerifyRequest(new PinVerifyRequest.PinVerifyRequestBody(customerId,
                transferId, pin, pinType));
        PaymentApiClient client = new PaymentApiClient();
        // confirmPin takes the token before the request and the view last, unlike the
        // view-then-token order of the primaryApi calls.
        client.confirmPin(secondaryApi, token, pinVerifyRequest, view);
    }

    /**
     * The body carries only the device id; the token goes as a separate argument.
     */
    public void fetchOwnAccountList() {
        boolean connected = view.isConnected();
        if (!connected) {
            view.refreshData();
            return;
        }
        String customerId = view.getAppDeviceId();
        String token = view.getAuthToken();
        view.hideProgress();
        CustomerIdRequest customerIdRequest = new CustomerIdRequest(new CustomerIdRequest.CustomerIdRequestBody
                (customerId));
        PaymentApiClient client = new PaymentApiClient();
        client.fetchOwnAccountList(primaryApi, view, token, customerIdRequest);
    }

    /**
     * digit comes from the caller and becomes the second body field beside the device id; it is
     * not checked here.
     */
    public void fetchTransferLimit(String digit) {
        boolean connected = view.isConnected();
        if (!connected) {
            view.refreshData();
            return;
        }
        String customerId = view.getAppDeviceId();
        String token = view.getAuthToken();
        view.hideProgress();
        TransferLimitRequest transferLimitRequest = new TransferLimitRequest(new TransferLimitRequest
                .TransferLimitRequestBody(customerId, digit));
        PaymentApiClient client = new PaymentApiClient();
        client.getTransferLimit(primaryApi, view, token, transferLimitRequest);
    }

    /**
     * Every value is read before hideProgress, and the destination fields are then trimmed by the
     * rule below, so the body never holds both a to-payment-option id and a to-account number.
     */
    public void initiateTransfer() {
        boolean connected = view.isConnected();
        if (!connected) {
            view.refreshData();
            return;
        }
        String customerId = view.getAppDeviceId();
        String token = view.getAuthToken();
        String transferType = view.getTransferType();
        String fromPaymentOptionId = view.getFromPaymentOptionId();
        String toPaymentOptionId = view.getToPaymentOptionId();
        String netAmount = view.getNetAmount();
        String senderRemarks = view.getSenderRemarks();
        String beneficiaryRemarks = view.getBeneficiaryRemarks();
        String toAccountNo = view.getToAccountNo();
        String bankId = view.getBankId();
        String accountName = view.getAccountName();
        // Exactly one of the to-payment-option id or the to-account-number and bank id pair is sent.
        // A non-empty to-account number nulls the to-payment-option id; a null or empty one nulls
        // both the to-account number and the bank id.
        if (!TextUtils.isEmpty(toAccountNo)) {
            toPaymentOptionId = null;
        } else {
            toAccountNo = null;
            bankId = null;
        }
        view.hideProgress();
        // accountName stays in the body in both branches; for example toAccountNo "1234" with
        // bankId "7" keeps both plus accountName and sends a null to-payment-option id.
        TransferRequest transferRequest = new TransferRequest(new TransferRequest.TransferRequestBody(
                customerId,
                transferType,
                fromPaymentOptionId,
                toPaymentOptionId,
                netAmount,
                senderRemarks,
                beneficiaryRemarks,
                toAccountNo, bankId, accountName
        ));
        PaymentApiClient client = new PaymentApiClient();
        client.initiateTransfer(primaryApi, view, token, transferRequest);
    }

    public void proceedTransfer() {
        boolean connected = view.isConnected();
        if (!connected) {
            view.refreshData();
            return;
        }
        String customerId = view.getAppDeviceId();
        String token = view.getAuthToken();
        // Integer.parseInt throws NumberFormatException on null, empty or non-numeric text such as
        // "12a", ending the method before hideProgress and before any request; "42" becomes the
        // int 42.
        int transactionId = Integer.parseInt(view.getTransactionId());
        String transferId = view.getTransferId();
        // The same parse rule applies to the bank id.
        int bankId = Integer.parseInt(view.getBankId());
        String transferRoutingType = view.getTransferRoutingType();
        String pinType = view.getPinType();
        String pin = view.getPin();
        String accountName = view.getAccountName();
        String email = view.getEmail();
        String mobileNumber = view.getMobileNumber();
        String transferOtp = view.getTransferOtp();
        String beneficiaryId = view.getBeneficiaryId();
        view.hideProgress();
        // Only transactionId and bankId go as ints; every other field is the string the view
        // returned.
        TransferExecuteRequest transferExecuteRequest = new TransferExecuteRequest(new TransferExecuteRequest
                .TransferExecuteRequestBody(customerId, transactionId, transferId, bankId, transferRoutingType, pinType, pin,
                accountName, email, mobileNumber, transferOtp, beneficiaryId
        ));
        PaymentApiClient client = new PaymentApiClient();
        client.proceedTransfer(secondaryApi, view, token, transferExecuteRequest);
    }

    /**
     * Only the device id and the view's current transfer id form the body.
     */
    public void resendTransferOtp() {
        boolean connected = view.isConnected();
        if (!connected) {
            view.refreshData();
            return;
        }
        String customerId = view.getAppDeviceId();
        String token = view.getAuthToken();
        String transferId = view.getTransferId();
        view.hideProgress();
        TransferIdRequest transferIdRequest = new TransferIdRequest(new TransferIdRequest.TransferIdRequestBody
                (customerId, transferId));
        PaymentApiClient client = new PaymentApiClient();
        client.resendTransferOtp(secondaryApi, token, transferIdRequest, view);
    }
}
