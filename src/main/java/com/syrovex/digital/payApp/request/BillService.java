/*
 * Builds payee requests for add, account lookup, detail, transaction detail and list paging, payee
 * list paging, removal and update, all from a PayeeView. Each request goes through a fresh
 * PaymentApiClient on the one default-factory APIInterface. Every public method checks
 * isConnected() first; when offline it calls refreshData() and returns without sending. Most
 * methods call hideProgress() before reading values, but the two load-more methods skip it and use
 * separate client calls. Integer ids and ranges become strings by concatenation with "" before
 * they go into request params.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.beneficiary.AccountLookupRequest;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryListRequest;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryTxnListRequest;
import com.syrovex.digital.payApp.beneficiary.DeleteBeneficiaryRequest;
import com.syrovex.digital.payApp.beneficiary.GetBeneficiaryRequest;
import com.syrovex.digital.payApp.beneficiary.TransactionDetailRequest;
import com.syrovex.digital.payApp.beneficiary.TransferRequest;
import com.syrovex.digital.payApp.beneficiary.UpdateBeneficiaryRequest;
import com.syrovex.digital.payApp.app.listener.PayeeView;

public class BillService {

    /**
     * Single proxy from the default factory, shared by every method of this instance.
     */
    private APIInterface apiService;
    private PayeeView session;

    public BillService(PayeeView view, final String tag) {
        this.session = view;
        this.apiService = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }

    /**
     * The PIN comes from the caller; the other nine values are read from the view, with
     * getBeneficiaryAccount() supplying the account slot.
     */
    public void addNewPayee(final String pin) {
        if (!session.isConnected()) {
            session.refreshData();
            return;
        }
        session.hideProgress();

        final String sessionKey = session.getAuthToken();
        final String deviceId = session.getAppDeviceId();
        final String paymentType;
        paymentType = session.getPaymentType();
        final String sourceAccount;
        sourceAccount = session.getBeneficiaryAccount();
        final String beneficiaryName;
        beneficiaryName = session.getBeneficiaryName();
        final String nickName;
        nickName = session.getNickName();
        final String msisdn;
        msisdn = session.getMobileNumber();
        final String email;
        email = session.getEmail();
        final String bankId;
        bankId = session.getBankId();
        final String pinType = session.getPinType();
        // TransferParams order: device id, payment type, account, beneficiary name, nickname,
        // mobile number, email, bank id, PIN type, PIN.
        TransferRequest request = new TransferRequest(new TransferRequest.TransferParams(deviceId, paymentType, sourceAccount, beneficiaryName, nickName, msisdn, email, bankId, pinType, pin));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        // Unlike the AccountService calls, this client method takes the auth token, then the
        // request, then the view last.
        paymentApiClient.addNewPayee(apiService, sessionKey , request, session);
    }

    public void lookupPayeeAccount() {
        if (!session.isConnected()) {
            session.refreshData();
            return;
        }
        session.hideProgress();

        final String sessionKey = session.getAuthToken();
        final String deviceId = session.getAppDeviceId();
        final String beneficiaryAccount;
        beneficiaryAccount = session.getBeneficiaryAccount();
        // The lookup carries only the device id and the beneficiary account number from the view.
        AccountLookupRequest request = new AccountLookupRequest(new AccountLookupRequest.AccountLookupParams(deviceId, beneficiaryAccount));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.fetchEncryptedAccountDetail(apiService, sessionKey, request, session);
    }

    /**
     * The beneficiary id is passed as an int into a DeleteBeneficiaryRequest, and the call made is
     * fetchPayeeDetails.
     */
    public void fetchPayeeDetails(int beneficiaryId) {
        if (!session.isConnected()) {
            session.refreshData();
            return;
        }
        session.hideProgress();

        final String sessionKey = session.getAuthToken();
        final String deviceId = session.getAppDeviceId();
        // The int id goes into the params unchanged, with no string conversion, unlike the
        // transaction and list methods.
        DeleteBeneficiaryRequest request = new DeleteBeneficiaryRequest(new DeleteBeneficiaryRequest.DeleteBeneficiaryParams(deviceId, beneficiaryId));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.fetchPayeeDetails(apiService, sessionKey , request, session);
    }

    /**
     * The transaction id is sent as a string, so 5 is sent as "5".
     */
    public void fetchPayeeTxnDetail(int transactionId) {
        if (!session.isConnected()) {
            session.refreshData();
            return;
        }
        session.hideProgress();

        final String sessionKey = session.getAuthToken();
        final String deviceId = session.getAppDeviceId();
        final String transId = transactionId + "";
        TransactionDetailRequest request = new TransactionDetailRequest(new TransactionDetailRequest.TransactionDetailParams(deviceId, transId));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.fetchPayeeTxnDetail(apiService, sessionKey, request, session);
    }

    /**
     * The range values are sent as given with no bounds check; for example, 0 and 10 become "0"
     * and "10". The beneficiary id is read from the view.
     */
    public void fetchPayeeTxnList(int startRange, int endRange) {
        if (!session.isConnected()) {
            session.refreshData();
            return;
        }
        session.hideProgress();

        final String sessionKey = session.getAuthToken();
        final String deviceId = session.getAppDeviceId();
        final String beneficiaryId;
        beneficiaryId = session.getBeneficiaryId();
        // The beneficiary id is already a string from the view, so only the two range ints need
        // converting.
        BeneficiaryTxnListRequest request = new BeneficiaryTxnListRequest(new BeneficiaryTxnListRequest.BeneficiaryTxnListParams(deviceId, beneficiaryId, startRange + "", endRange + ""));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.fetchPayeeTxnList(apiService, sessionKey, request, session);
    }

    /**
     * Builds the same request as fetchPayeeTxnList but calls getPayeeTxnList, and
     * does not call hideProgress().
     */
    public void loadMorePayeeTxns(int startRange, int endRange) {
        if (!session.isConnected()) {
            session.refreshData();
            return;
        }

        final String sessionKey = session.getAuthToken();
        final String deviceId = session.getAppDeviceId();
        final String beneficiaryId;
        beneficiaryId = session.getBeneficiaryId();
        BeneficiaryTxnListRequest request = new BeneficiaryTxnListRequest(new BeneficiaryTxnListRequest.BeneficiaryTxnListParams(deviceId, beneficiaryId, startRange + "", endRange + ""));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.getPayeeTxnList(apiService, sessionKey, request, session);
    }

    /**
     * Page bounds become strings the same way; for example, 1 and 20 become "1" and "20". No
     * beneficiary id is included in this list request.
     */
    public void loadPayeeList(int startPage, int endPage) {
        if (!session.isConnected()) {
            session.refreshData();
            return;
        }
        session.hideProgress();

        final String sessionKey = session.getAuthToken();
        final String deviceId = session.getAppDeviceId();
        BeneficiaryListRequest request = new BeneficiaryListRequest(new BeneficiaryListRequest.BeneficiaryListParams(deviceId,startPage + "", endPage + ""));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.loadPayeeList(apiService, sessionKey, request, session);
    }

    /**
     * Same request as loadPayeeList, sent through refreshPayeeList, without calling
     * hideProgress().
     */
    public void loadMorePayees(int startPage, int endPage) {
        if (!session.isConnected()) {
            session.refreshData();
            return;
        }
        final String sessionKey = session.getAuthToken();
        final String deviceId = session.getAppDeviceId();
        BeneficiaryListRequest request = new BeneficiaryListRequest(new BeneficiaryListRequest.BeneficiaryListParams(deviceId,startPage + "", endPage + ""));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.refreshPayeeList(apiService, sessionKey, request, session);
    }

    /**
     * Sends a GetBeneficiaryRequest through removePayee; the local named beneficiaryAccount
     * actually holds the value from getBeneficiaryId().
     */
    public void removePayee() {
        if (!session.isConnected()) {
            session.refreshData();
            return;
        }
        session.hideProgress();

        final String sessionKey = session.getAuthToken();
        final String deviceId = session.getAppDeviceId();
        final String beneficiaryAccount;
        // This reads getBeneficiaryId(), not getBeneficiaryAccount(), so the removal is keyed by
        // the id the view holds.
        beneficiaryAccount = session.getBeneficiaryId();
        GetBeneficiaryRequest request = new GetBeneficiaryRequest(new GetBeneficiaryRequest.GetBeneficiaryParams(deviceId, beneficiaryAccount));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.removePayee(apiService, sessionKey, request, session);
    }

    /**
     * The name slot is filled from getNickName(), and the caller's uniRef is the last parameter of
     * the update params.
     */
    public void updatePayee(final String uniRef) {
        if (!session.isConnected()) {
            session.refreshData();
            return;
        }
        session.hideProgress();

        final String sessionKey = session.getAuthToken();
        final String deviceId = session.getAppDeviceId();
        final String beneficiaryId;
        beneficiaryId = session.getBeneficiaryId();
        final String beneficiaryName;
        beneficiaryName = session.getNickName();
        final String mobileNumber;
        mobileNumber = session.getMobileNumber();
        final String email = session.getEmail();
        // UpdateBeneficiaryParams order: device id, beneficiary id, name, mobile number, email,
        // uniRef.
        UpdateBeneficiaryRequest request = new UpdateBeneficiaryRequest(new UpdateBeneficiaryRequest.UpdateBeneficiaryParams(deviceId, beneficiaryId, beneficiaryName, mobileNumber, email, uniRef));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.updatePayee(apiService, sessionKey, request, session);
    }
}
