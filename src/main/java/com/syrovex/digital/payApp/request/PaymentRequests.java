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

/**
 * Builds PIN and transfer request bodies from values the view supplies and hands each to a new
 * PaymentApiClient. PIN, execute and OTP-resend calls go through secondaryApi (long-timeout
 * fallback); lookup, limit and initiate calls go through primaryApi (default service).
 */
public class PaymentRequests {
    private APIInterface primaryApi;
    private APIInterface secondaryApi;
    private PassengerView view;

    public PaymentRequests(PassengerView view, String tag) {
        this.view = view;
        primaryApi = SoloClientFactory.createDefaultService().create(APIInterface.class);
        secondaryApi = SoloClientFactory.createLongTimeoutFallbackService().create(APIInterface.class);
    }

    /**
     * Like every method here, this returns after view.refreshData() when the view reports no
     * connection, so nothing is sent offline.
     */
    public void confirmTransferPin() {
        boolean connected = view.isConnected();
        if (!connected) {
            view.refreshData();
            return;
        }
        String customerId = view.getAppDeviceId();
        String changedCard = view.getAuthToken();
        String sleeper = view.getTransferId();
        String dvla = view.getPinType();
        String quantity = view.getPin();
        view.hideProgress();
        // Constructor order is customer id, transfer id, pin, pin type, which is not
        // the order the values are read above. Keep it matched to PinVerifyRequestBody.
        PinVerifyRequest pinVerifyRequest = new PinVerifyRequest(new PinVerifyRequest.PinVerifyRequestBody(customerId,
                sleeper, quantity, dvla));
        PaymentApiClient client = new PaymentApiClient();
        // confirmPin takes the token before the request and the view last, unlike the other client
        // calls in this class.
        client.confirmPin(secondaryApi, changedCard, pinVerifyRequest, view);
    }

    public void fetchOwnAccountList() {
        boolean connected = view.isConnected();
        if (!connected) {
            view.refreshData();
            return;
        }
        String customerId = view.getAppDeviceId();
        String changedCard = view.getAuthToken();
        view.hideProgress();
        CustomerIdRequest customerIdRequest = new CustomerIdRequest(new CustomerIdRequest.CustomerIdRequestBody
                (customerId));
        PaymentApiClient client = new PaymentApiClient();
        client.fetchOwnAccountList(primaryApi, view, changedCard, customerIdRequest);
    }

    public void fetchTransferLimit(String digit) {
        boolean connected = view.isConnected();
        if (!connected) {
            view.refreshData();
            return;
        }
        String customerId = view.getAppDeviceId();
        String changedCard = view.getAuthToken();
        view.hideProgress();
        TransferLimitRequest transferLimitRequest = new TransferLimitRequest(new TransferLimitRequest
                .TransferLimitRequestBody(customerId, digit));
        PaymentApiClient client = new PaymentApiClient();
        client.getTransferLimit(primaryApi, view, changedCard, transferLimitRequest);
    }

    public void initiateTransfer() {
        boolean connected = view.isConnected();
        if (!connected) {
            view.refreshData();
            return;
        }
        String customerId = view.getAppDeviceId();
        String changedCard = view.getAuthToken();
        String delegate = view.getTransferType();
        String deliveryAddress = view.getFromPaymentOptionId();
        String street = view.getToPaymentOptionId();
        String street2 = view.getNetAmount();
        String carrier = view.getSenderRemarks();
        String imei = view.getBeneficiaryRemarks();
        String userCity = view.getToAccountNo();
        String userCityOld = view.getBankId();
        String presetMessage = view.getAccountName();
        // Exactly one of the to-payment-option id or the to-account-number and bank id pair is sent.
        // A non-empty to-account number nulls the to-payment-option id; a null or empty one nulls
        // both the to-account number and the bank id.
        if (!TextUtils.isEmpty(userCity)) {
            street = null;
        } else {
            userCity = null;
            userCityOld = null;
        }
        view.hideProgress();
        TransferRequest transferRequest = new TransferRequest(new TransferRequest.TransferRequestBody(
                customerId,
                delegate,
                deliveryAddress,
                street,
                street2,
                carrier,
                imei,
                userCity, userCityOld, presetMessage
        ));
        PaymentApiClient client = new PaymentApiClient();
        client.initiateTransfer(primaryApi, view, changedCard, transferRequest);
    }

    public void proceedTransfer() {
        boolean connected = view.isConnected();
        if (!connected) {
            view.refreshData();
            return;
        }
        String customerId = view.getAppDeviceId();
        String changedCard = view.getAuthToken();
        // Integer.parseInt throws NumberFormatException on a null, empty or non-numeric value. It
        // is thrown before hideProgress runs, so no request is built.
        int id = Integer.parseInt(view.getTransactionId());
        String phoneNumber = view.getTransferId();
        // The same parse rule applies to the bank id.
        int payeeId = Integer.parseInt(view.getBankId());
        String userType = view.getTransferRoutingType();
        String lastName = view.getPinType();
        String type = view.getPin();
        String transactionType = view.getAccountName();
        String departureDate = view.getEmail();
        String arrivalDate = view.getMobileNumber();
        String flightNumber = view.getTransferOtp();
        String arrivalTime = view.getBeneficiaryId();
        view.hideProgress();
        TransferExecuteRequest transferExecuteRequest = new TransferExecuteRequest(new TransferExecuteRequest
                .TransferExecuteRequestBody(customerId, id, phoneNumber, payeeId, userType, lastName, type,
                transactionType, departureDate, arrivalDate, flightNumber, arrivalTime
        ));
        PaymentApiClient client = new PaymentApiClient();
        // Execution goes through the fallback service, not primaryApi.
        client.proceedTransfer(secondaryApi, view, changedCard, transferExecuteRequest);
    }

    public void resendTransferOtp() {
        boolean connected = view.isConnected();
        if (!connected) {
            view.refreshData();
            return;
        }
        String customerId = view.getAppDeviceId();
        String changedCard = view.getAuthToken();
        String phoneNumber = view.getTransferId();
        view.hideProgress();
        TransferIdRequest transferIdRequest = new TransferIdRequest(new TransferIdRequest.TransferIdRequestBody
                (customerId, phoneNumber));
        PaymentApiClient client = new PaymentApiClient();
        client.resendTransferOtp(secondaryApi, changedCard, transferIdRequest, view);
    }
}
