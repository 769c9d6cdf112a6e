/*
 * Drives the pay-on-id transfer flow and its history. Each method checks connectivity on the
 * DeviceInfoProvider and returns after a refresh when offline. Otherwise it reads the auth token,
 * device id and any transfer fields from the provider and hands a request envelope to a new
 * PaymentApiClient using the long-timeout fallback api. Transaction-specific calls parse the
 * provider's transactions id to an int, and the PIN calls also read a pin type from getPin.
 * History calls take their paging bounds from the caller.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.app.listener.DeviceInfoProvider;
import com.syrovex.digital.payApp.model.txn.CustomerIdRequestEnvelope;
import com.syrovex.digital.payApp.model.txn.PagedCustomerRequestEnvelope;
import com.syrovex.digital.payApp.model.txn.PagedTransactionRequestEnvelope;
import com.syrovex.digital.payApp.model.txn.PayOnIdTransactionRequestEnvelope;
import com.syrovex.digital.payApp.model.txn.PinRequestEnvelope;
import com.syrovex.digital.payApp.model.txn.PinSubmitRequestEnvelope;
import com.syrovex.digital.payApp.model.txn.PinTypeRequestEnvelope;
import com.syrovex.digital.payApp.model.txn.RegisteredMobileRequestEnvelope;
import com.syrovex.digital.payApp.model.txn.TransferRequestEnvelope;

import java.math.BigDecimal;

public class TransferRequester {
    private DeviceInfoProvider view;
    private APIInterface api;

    public TransferRequester(DeviceInfoProvider deviceInfoProvider, String tag) {
        this.api = SoloClientFactory.createLongTimeoutFallbackService().create(APIInterface.class);
        this.view = deviceInfoProvider;
    }

    public void loadTransferLimits() {
        if(!view.isConnected()) {
            view.refreshData();
            return;
        }

        view.hideProgress();

        String sessionToken = view.getAuthToken();
        String deviceId = view.getAppDeviceId();

        // Limits are requested with only the device id.
        CustomerIdRequestEnvelope request = new CustomerIdRequestEnvelope(new CustomerIdRequestEnvelope.CustomerIdRequest(deviceId));
        new PaymentApiClient().fetchPayOnIdLimits(api, view, sessionToken, request);
    }

    /**
     * Progress is not hidden before the first history page. loadMoreHistory hides it only when the
     * provider reports isEnabled.
     */
    public void loadHistory(int start, int pageSize) {
        if(!view.isConnected()) {
            view.refreshData();
            return;
        }

        String sessionToken = view.getAuthToken();
        String deviceId = view.getAppDeviceId();
        String fromDate = view.getFromDate();
        String toDate = view.getToDate();

        // The envelope takes the device id, start and page size, then the from and to dates from
        // the provider.
        PagedTransactionRequestEnvelope request = new PagedTransactionRequestEnvelope(new PagedTransactionRequestEnvelope.PagedTransactionRequest(deviceId, start, pageSize, fromDate, toDate));
        new PaymentApiClient().getPayOnIdTxns(api, view, sessionToken, request);
    }

    /**
     * Here start and pageSize are strings passed straight through, while the device id must be
     * numeric text.
     */
    public void loadSuccessfulTransfers(String start, String pageSize) {
        if(!view.isConnected()) {
            view.refreshData();
            return;
        }

        view.hideProgress();

        String sessionToken = view.getAuthToken();
        // Integer.parseInt throws NumberFormatException when the device id is null, empty or not
        // numeric. For example, "4021" becomes 4021, but "A12" fails after progress is hidden and
        // before any request.
        int deviceId = Integer.parseInt(view.getAppDeviceId());

        PagedCustomerRequestEnvelope request = new PagedCustomerRequestEnvelope(new PagedCustomerRequestEnvelope.PagedCustomerRequest(deviceId, start, pageSize));
        // This client call takes the session token and the request before the provider, unlike the
        // other calls in this class.
        new PaymentApiClient().fetchPayOnIdSuccessTxns(api, sessionToken, request, view);
    }

    public void loadTransferDetails() {
        if(!view.isConnected()) {
            view.refreshData();
            return;
        }

        view.hideProgress();

        String sessionToken = view.getAuthToken();
        String deviceId = view.getAppDeviceId();
        // Parsing the transactions id fails the same way on non-numeric text, ending the call with
        // progress already hidden.
        int transactionsId = Integer.parseInt(view.getTransactionsId());

        PayOnIdTransactionRequestEnvelope request = new PayOnIdTransactionRequestEnvelope(new PayOnIdTransactionRequestEnvelope.PayOnIdTransactionRequest(deviceId, transactionsId));
        new PaymentApiClient().getPayOnIdTxnDetails(api, view, sessionToken, request);
    }

    public void loadMoreHistory(int start, int pageSize) {
        if(!view.isConnected()) {
            view.refreshData();
            return;
        }

        if (view.isEnabled()) {
            view.hideProgress();
        }

        String sessionToken = view.getAuthToken();
        String deviceId = view.getAppDeviceId();
        String fromDate = view.getFromDate();
        String toDate = view.getToDate();

        // Same body type and fields as loadHistory, sent to a different client call.
        PagedTransactionRequestEnvelope request = new PagedTransactionRequestEnvelope(new PagedTransactionRequestEnvelope.PagedTransactionRequest(deviceId, start, pageSize, fromDate, toDate));
        new PaymentApiClient().fetchPayOnIdTxns(api, view, sessionToken, request);
    }

    public void initiateTransfer() {
        if(!view.isConnected()) {
            view.refreshData();
            return;
        }

        view.hideProgress();

        String sessionId = view.getAuthToken();
        String deviceId = view.getAppDeviceId();
        String mobileNumber = view.getMobileNumber();
        // The value from getPin fills the fromAccountNo field and getWalletType fills the
        // fromAccountType field; the amount stays the BigDecimal the provider returns.
        String fromAccountNo = view.getPin();
        String fromAccountType = view.getWalletType();
        BigDecimal amount = view.getAmount();
        String remarks = view.getRemarks();

        // The envelope order is device id, mobile number, from account number, from account type,
        // amount, remarks.
        TransferRequestEnvelope request = new TransferRequestEnvelope(new TransferRequestEnvelope.TransferRequest(deviceId, mobileNumber, fromAccountNo, fromAccountType, amount, remarks));
        new PaymentApiClient().initiatePayOnIdTxn(api, view, sessionId, request);
    }

    /**
     * The pin parameter is a separate value from the view's device id, and both are sent: the
     * view's first, the parameter fourth.
     */
    public void cancelTransfer(String action, String pin) {
        if(!view.isConnected()) {
            view.refreshData();
            return;
        }

        view.hideProgress();

        String sessionToken = view.getAuthToken();
        String deviceId = view.getAppDeviceId();
        // pinType comes from getPin, and transactionsId is parsed from the provider's text before
        // the envelope is built.
        String pinType = view.getPin();
        int transactionsId = Integer.parseInt(view.getTransactionsId());

        // The body order is device id, transaction id, action, the caller's pin, then pin type.
        // proceedTransfer and resendPayOnIdPin put the pin type before the pin instead.
        PinRequestEnvelope request = new PinRequestEnvelope(new PinRequestEnvelope.PinRequest(deviceId, transactionsId, action, pin, pinType));
        new PaymentApiClient().modifyPayOnId(api, view, sessionToken, request);
    }

    public void proceedTransfer(String pin) {
        if(!view.isConnected()) {
            view.refreshData();
            return;
        }

        view.hideProgress();

        String sessionToken = view.getAuthToken();
        String deviceId = view.getAppDeviceId();
        int transactionsId = Integer.parseInt(view.getTransactionsId());
        String pinType = view.getPin();

        // The caller's pin string is sent along with the parsed transactions id from the
        // view.
        PinTypeRequestEnvelope request = new PinTypeRequestEnvelope(new PinTypeRequestEnvelope.PinTypeRequest(deviceId, transactionsId, pinType, pin));
        new PaymentApiClient().proceedPayOnId(api, view, sessionToken, request);
    }

    public void resendPayOnIdPin(String pin) {
        if(!view.isConnected()) {
            view.refreshData();
            return;
        }

        view.hideProgress();

        String sessionToken = view.getAuthToken();
        String deviceId = view.getAppDeviceId();
        // A non-numeric transactions id stops the resend before any request, with progress already
        // hidden.
        int transactionsId = Integer.parseInt(view.getTransactionsId());
        String pinType = view.getPin();

        // Field order matches proceedTransfer, but this uses a different body type and client
        // call.
        PinSubmitRequestEnvelope request = new PinSubmitRequestEnvelope(new PinSubmitRequestEnvelope.PinSubmitRequest(deviceId, transactionsId, pinType, pin));
        new PaymentApiClient().payOnIdResendOtp(api, view, sessionToken, request);
    }

    public void validateMobileNumber(String reservedField1, String mobileNumber) {
        if(!view.isConnected()) {
            view.refreshData();
            return;
        }

        view.hideProgress();

        String sessionToken = view.getAuthToken();
        String deviceId = view.getAppDeviceId();

        // reservedField1 goes into the body as its third value and is also passed to the client as
        // a separate argument.
        RegisteredMobileRequestEnvelope request = new RegisteredMobileRequestEnvelope(new RegisteredMobileRequestEnvelope.RegisteredMobileRequest(deviceId, mobileNumber, reservedField1));
        new PaymentApiClient().validateMobileNumber(api, view, sessionToken, request, reservedField1);
    }

}
