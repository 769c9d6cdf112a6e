/*
 * Each method reads the device id and session token from the DetailView, builds one request body,
 * and hands it to a PaymentApiClient method together with the view, which receives the result.
 * Most methods check connectivity and only call refreshData when offline. getFundRequestSettings
 * and loadFundRequests skip that check and send regardless. Methods that need a PIN read the PIN
 * type and PIN from the view at call time, so the view must already hold them when they are
 * called.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestAcceptRequest;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestActionRequest;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestCancelRequest;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestDetailRequest;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestListRequest;
import com.syrovex.digital.payApp.api.fundtransfer.FundRequestSubmitPinRequest;
import com.syrovex.digital.payApp.api.fundtransfer.FundTransferRequest;
import com.syrovex.digital.payApp.api.fundtransfer.PayRequestFundRequest;
import com.syrovex.digital.payApp.api.fundtransfer.RequestFundDetailRequest;
import com.syrovex.digital.payApp.api.fundtransfer.TransactionHistoryRequest;
import com.syrovex.digital.payApp.api.profile.FriendLookupRequest;
import com.syrovex.digital.payApp.app.listener.DetailView;
import com.syrovex.digital.payApp.util.LoadType;

/**
 * Sends the fund request, transfer and history calls. apiInterface uses the default service.
 * alternateApiInterface uses the long-timeout fallback service and is used only by
 * deleteFundRequest and acceptFundRequest.
 */
public class TransactionRequest {
    /**
     * The view that supplies every input and receives every result; all methods go through this
     * one instance.
     */
    private final DetailView session;
    private final APIInterface apiInterface;
    private final APIInterface alternateApiInterface;

    public TransactionRequest(DetailView orderListView, String TAG) {
          this.session = orderListView;
        apiInterface = SoloClientFactory.createDefaultService().create(APIInterface.class);
        alternateApiInterface = SoloClientFactory.createLongTimeoutFallbackService().create(APIInterface.class);

    }

    /**
     * Fetches one fund request; the body carries the device id and fundRequestId.
     */
    public void fetchFundRequestDetail(String fundRequestId)
    {
        if (!session.isConnected()) {
            session.refreshData();
        } else {
            String deviceId = session.getAppDeviceId();
            String sessionToken = session.getAuthToken();

            session.hideProgress();
            FundRequestDetailRequest.FundRequestDetailParams body = new FundRequestDetailRequest.FundRequestDetailParams(deviceId, fundRequestId);
            FundRequestDetailRequest request = new FundRequestDetailRequest(body);
            PaymentApiClient client = new PaymentApiClient();
            client.fetchFundRequestDetail(apiInterface, session, sessionToken, request);
        }
    }
    /**
     * Cancels a fund request. The PIN type and PIN come from the view's getPinType and
     * getPin.
     */
    public void cancelFundRequest(String fundRequestId)
    {
        if (!session.isConnected()) {
            session.refreshData();
        } else {
            String customerId = session.getAppDeviceId();
            String sessionToken = session.getAuthToken();
            String pinType = session.getPinType();
            String pin = session.getPin();

            session.hideProgress();
            // The body fields are device id, request id, PIN type and PIN, in that order.
            // submitFundRequestPin and acceptFundRequest build their bodies in the same order.
            FundRequestAcceptRequest.FundRequestAcceptParams body = new FundRequestAcceptRequest.FundRequestAcceptParams(customerId, fundRequestId, pinType, pin);
            FundRequestAcceptRequest request = new FundRequestAcceptRequest(body);
            PaymentApiClient client = new PaymentApiClient();
            client.cancelFundRequest(apiInterface, session, sessionToken, request);
        }
    }

    /**
     * action goes into the body after the request id. type is not put in the body but is passed to
     * client.deleteFundRequest alongside the request.
     */
    public void deleteFundRequest(String action, String fundRequestId, int type) {
        if (!session.isConnected()) {
            session.refreshData();
        } else {
            String deviceId = session.getAppDeviceId();
            String sessionToken = session.getAuthToken();

            session.hideProgress();
            FundRequestActionRequest.FundRequestActionParams body = new FundRequestActionRequest.FundRequestActionParams(deviceId, fundRequestId, action);
            FundRequestActionRequest request = new FundRequestActionRequest(body);
            PaymentApiClient client = new PaymentApiClient();
            // Uses the long-timeout fallback interface rather than the default one.
            client.deleteFundRequest(alternateApiInterface, session, sessionToken, request, type);
        }
    }

    /**
     * identifier is not sent in the body; it is handed to client.fetchFundDetails beside the
     * request.
     */
    public void fetchFundRequestDetailForRole(String fundRequestId, String identifier) {
        if (!session.isConnected()) {
            session.refreshData();
        } else {
            String deviceId = session.getAppDeviceId();
            String sessionToken = session.getAuthToken();

            session.hideProgress();
            FundRequestCancelRequest.FundRequestCancelParams body = new FundRequestCancelRequest.FundRequestCancelParams(deviceId, fundRequestId);
            FundRequestCancelRequest request = new FundRequestCancelRequest(body);
            PaymentApiClient client = new PaymentApiClient();
            client.fetchFundDetails(apiInterface, session, sessionToken, request, identifier);
        }
    }
    /**
     * Same inputs as cancelFundRequest, sent through submitFundRequestPin.
     */
    public void submitFundRequestPin(String fundRequestId) {
        if (!session.isConnected()) {
            session.refreshData();
        } else {
            String customerId = session.getAppDeviceId();
            String sessionToken = session.getAuthToken();
            String pinType = session.getPinType();
            String pin = session.getPin();

            session.hideProgress();
            FundRequestSubmitPinRequest.FundRequestSubmitPinParams body = new FundRequestSubmitPinRequest.FundRequestSubmitPinParams(customerId, fundRequestId, pinType, pin);
            FundRequestSubmitPinRequest request = new FundRequestSubmitPinRequest(body);
            PaymentApiClient client = new PaymentApiClient();
            // Sent on the default interface, unlike acceptFundRequest, which uses the fallback
            // one.
            client.submitFundRequestPin(apiInterface, session, sessionToken, request);
        }
    }
    /**
     * Pays a requested fund through the long-timeout service, using the same inputs as
     * cancelFundRequest.
     */
    public void acceptFundRequest(String fundRequestId) {
        if (!session.isConnected()) {
            session.refreshData();
        } else {
            String customerId = session.getAppDeviceId();
            String sessionToken = session.getAuthToken();
            String pinType = session.getPinType();
            String pin = session.getPin();

            session.hideProgress();
            PayRequestFundRequest.PayRequestFundRequestData body = new PayRequestFundRequest.PayRequestFundRequestData(customerId, fundRequestId, pinType, pin);
            PayRequestFundRequest request = new PayRequestFundRequest(body);
            PaymentApiClient client = new PaymentApiClient();
            // The payment goes through proceedFundRequest on the long-timeout fallback interface.
            client.proceedFundRequest(alternateApiInterface, session, sessionToken, request);
        }
    }

    /**
     * Has no connectivity check, so it sends even when offline. It hides progress and sends a body
     * carrying only the device id through requestMoneyLimits.
     */
    public void getFundRequestSettings() {
        String customerId = session.getAppDeviceId();
        String authToken = session.getAuthToken();

        session.hideProgress();
        FundRequestListRequest.FundRequestListParams body = new FundRequestListRequest.FundRequestListParams(customerId);
        FundRequestListRequest request = new FundRequestListRequest(body);
        PaymentApiClient client = new PaymentApiClient();
        client.requestMoneyLimits(apiInterface, session, authToken, request);
    }

    /**
     * When offline, a PULL_DOWN reload calls stopRefreshing() before refreshData(). When online, progress
     * is hidden only for RELOAD. reload is passed through so the client can tell the load kinds
     * apart.
     */
    public void requestPaginatedList(String type, String reload) {
        // The reload value is compared by name ignoring case, so "pull_down" matches PULL_DOWN. A
        // null or unrecognised reload gives only refreshData when offline and no progress call
        // when online.
        if (!session.isConnected()) {
            if(LoadType.PULL_DOWN.name().equalsIgnoreCase(reload)){
                session.stopRefreshing();
            }
            session.refreshData();
        } else {
            if(LoadType.RELOAD.name().equalsIgnoreCase(reload)){
                session.hideProgress();
            }
            String customerId = session.getAppDeviceId();
            String authToken = session.getAuthToken();
            // The page start and page end fill the two range fields of the history body.
            String pageStart = session.getPageStart();
            String pageEnd = session.getPageEnd();

            TransactionHistoryRequest.TransactionHistoryRequestData body = new TransactionHistoryRequest.TransactionHistoryRequestData(customerId, type, pageStart, pageEnd);
            TransactionHistoryRequest request = new TransactionHistoryRequest(body);
            PaymentApiClient client = new PaymentApiClient();
            // The page bounds are read from the view at call time, and the sender list is
            // requested through viewFundRequestForSender.
            client.viewFundRequestForSender(apiInterface, session, authToken, request, reload);
        }
    }
    /**
     * Builds the same history body as requestPaginatedList but has no connectivity check and makes
     * no progress calls. It sends through viewFundRequest without any reload value.
     */
    public void loadFundRequests(String type) {

        String customerId = session.getAppDeviceId();
        String authToken = session.getAuthToken();
        String pageStart = session.getPageStart();
        String pageEnd = session.getPageEnd();

        TransactionHistoryRequest.TransactionHistoryRequestData body = new TransactionHistoryRequest.TransactionHistoryRequestData(customerId, type, pageStart, pageEnd);
        TransactionHistoryRequest request = new TransactionHistoryRequest(body);
        PaymentApiClient client = new PaymentApiClient();
        client.viewFundRequest(apiInterface, session, authToken, request);

    }
    /**
     * Sends a fund transfer with the amount string as given. reference fills both of the last
     * two body fields.
     */
    public void initRequestMoney(String destinationPayeeId) {
        if (!session.isConnected()) {
            session.refreshData();
        } else {
            String customerId = session.getAppDeviceId();
            String sessionToken = session.getAuthToken();
            String paymentOptionId = session.getPaymentOptionId();
            String amount = session.getAmount();
            String reference = session.getReference();

            session.hideProgress();
            // Unlike the payment in AppCheckRequest, commas are not stripped from the amount
            // before it goes into the body.
            FundTransferRequest.FundTransferRequestData body = new FundTransferRequest.FundTransferRequestData(customerId, paymentOptionId, destinationPayeeId, amount, reference, reference);
            FundTransferRequest request = new FundTransferRequest(body);
            PaymentApiClient client = new PaymentApiClient();
            client.initiateFundRequest(apiInterface, session, sessionToken, request);
        }
    }
    /**
     * Builds a RequestFundDetailRequest from the device id and fundRequestId and sends it through
     * client.rejectFundRequest.
     */
    public void requestSettings(String fundRequestId) {
        if (!session.isConnected()) {
            session.refreshData();
        } else {
            String deviceId = session.getAppDeviceId();
            String sessionToken = session.getAuthToken();
            session.hideProgress();
            RequestFundDetailRequest.RequestFundDetailRequestData body = new RequestFundDetailRequest.RequestFundDetailRequestData(deviceId, fundRequestId);
            RequestFundDetailRequest request = new RequestFundDetailRequest(body);
            PaymentApiClient client = new PaymentApiClient();
            client.rejectFundRequest(apiInterface, session, sessionToken, request);
        }
    }

    /**
     * Looks up a friend by mobileNumber, using the device id and session token from the view.
     */
    public void getCustomerWalletInfo(String mobileNumber) {

        if (!session.isConnected()) {
            session.refreshData();
        } else {
                String deviceId = session.getAppDeviceId();
                String sessionToken = session.getAuthToken();
                session.hideProgress();
                FriendLookupRequest.FriendLookupRequestData body = new FriendLookupRequest.FriendLookupRequestData(deviceId, mobileNumber);
                FriendLookupRequest request = new FriendLookupRequest(body);
                PaymentApiClient client = new PaymentApiClient();
                // The number is sent as passed in; unlike validateMobileNumber in SessionRequest,
                // it is not run through formatMobileNumber.
                client.checkMobileNumber(apiInterface, session, sessionToken, request);

        }
    }
}
