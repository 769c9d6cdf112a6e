/*
 * Adds and validates billers and checks a card BIN for an AuthSession, each through a new
 * PaymentApiClient on the default-factory APIInterface. All three methods stop with refreshData()
 * when offline and call hideProgress() before sending. addBiller and validateBiller read the
 * function id and account number from the session. addBiller also sends a payee id and a dependant
 * flag derived from its status argument.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.customerpayee.PayeeCreateRequest;
import com.syrovex.digital.payApp.customerpayee.PayeeLookupRequest;
import com.syrovex.digital.payApp.customerpayee.ValidateBinRequest;
import com.syrovex.digital.payApp.util.YesNoFlag;
import com.syrovex.digital.payApp.app.listener.AuthSession;

public class StatusService {

    private APIInterface apiService;
    private AuthSession session;

    public StatusService(AuthSession view, final String tag) {
        this.session = view;
        this.apiService = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }

    /**
     * The status argument decides only the dependant flag; every other value is read from the
     * session.
     */
    public void addBiller(final String status) {
        if (!session.isConnected()) {
            session.refreshData();
            return;
        }
        session.hideProgress();

        final String deviceId = session.getAppDeviceId();
        final String sessionKey = session.getAuthToken();
        final String funcId = session.getFunctionId();
        final String accountNo;
        accountNo = session.getAccountNo();
        final String accountName;
        // The local named accountName holds the value from getPayeeId(), which fills the fourth
        // body slot.
        accountName = session.getPayeeId();
        // YesNoFlag.Y.name() is "Y", so the flag is true only for "Y" or "y". "N", "yes" and null
        // all give false.
        final boolean isDependant = YesNoFlag.Y.name().equalsIgnoreCase(status);
        final PayeeCreateRequest.PayeeCreateRequestBody body = new PayeeCreateRequest.PayeeCreateRequestBody(deviceId, funcId, accountNo, accountName, isDependant);
        final PayeeCreateRequest request = new PayeeCreateRequest(body);
        final PaymentApiClient apiClient = new PaymentApiClient();
        apiClient.addBiller(apiService, session, sessionKey, request);
    }

    /**
     * The local accountNo holds the account number from getAccountNo(). That number is what the
     * lookup sends.
     */
    public void validateBiller() {
        if (!session.isConnected()) {
            session.refreshData();
            return;
        }
        session.hideProgress();

        final String deviceId = session.getAppDeviceId();
        final String sessionKey = session.getAuthToken();
        final String funcId = session.getFunctionId();
        final String accountNo = session.getAccountNo();

        final PayeeLookupRequest.PayeeLookupRequestBody body = new PayeeLookupRequest.PayeeLookupRequestBody(deviceId, funcId, accountNo);
        final PayeeLookupRequest request = new PayeeLookupRequest(body);
        final PaymentApiClient apiClient = new PaymentApiClient();
        apiClient.validateBiller(apiService, session, sessionKey, request);
    }

    /**
     * The card number comes from the caller, not the session, and only the device id and card
     * number are sent.
     */
    public void validateBin(final String cardNo) {
        if (!session.isConnected()) {
            session.refreshData();
            return;
        }
        final String sessionKey = session.getAuthToken();
        final String deviceId = session.getAppDeviceId();
        // Here hideProgress() follows the token and device id reads, instead of coming first as in
        // the other two methods.
        session.hideProgress();

        ValidateBinRequest.ValidateBinRequestBody data = new ValidateBinRequest.ValidateBinRequestBody(deviceId, cardNo);

        ValidateBinRequest request = new ValidateBinRequest(data);
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.validateBin(apiService, session, sessionKey, request);
    }

}
