/*
 * Builds card registration, card-number validation and payment approval requests from values read
 * off a PaymentView. Each request is passed to a new PaymentApiClient along with that view and its
 * auth token. Each public method first checks isConnected(); when that is false it calls
 * refreshData() and returns without building or sending anything. Card registration and approval
 * go through secondaryApi, which comes from the long-timeout fallback factory, while card-number
 * validation uses apiService from the default factory.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.dto.CardPinValidationRequest;
import com.syrovex.digital.payApp.api.wallet.CardRegisterRequest;
import com.syrovex.digital.payApp.api.wallet.PaymentApprovalRequest;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.FormField;
import com.syrovex.digital.payApp.app.listener.PaymentView;

public class AccountService {

    /**
     * Supplies every request field and is handed to the client on each call; it is set once in the
     * constructor and never replaced.
     */
    private PaymentView session;
    private APIInterface apiService;
    /**
     * Proxy from createLongTimeoutFallbackService, used by registerCard and approveCardPayment;
     * validateCardNumber uses apiService instead.
     */
    private APIInterface secondaryApi;

    public AccountService(PaymentView view, final String tag) {
        this.session = view;
        // Both proxies are built once per instance and reused for every call made through it.
        this.apiService = SoloClientFactory.createDefaultService().create(APIInterface.class);
        this.secondaryApi = SoloClientFactory.createLongTimeoutFallbackService().create(APIInterface.class);
    }

    public void registerCard() {
        if (!session.isConnected()) {
            session.refreshData();
            return;
        }
        final String deviceId = session.getAppDeviceId();
        final String sessionKey = session.getAuthToken();
        final String cardNo = session.getCardNumber();
        // The local cardExpiry holds the expiry from getMobileNumber(). It is converted by
        // DateFormatter.toCardExpiryIso before it is sent.
        final String cardExpiry = session.getMobileNumber();
        final String cvc = session.getCardPin();
        final String cardAlias = session.getExpiryDate();
        final String colour = session.getCardType();
        final String expiry = DateFormatter.toCardExpiryIso(cardExpiry);
        // hideProgress() runs only after every value has been read from the view and before the
        // request is built and sent.
        session.hideProgress();
        // The slots are filled in this order: device id, card number, converted expiry, cvc, then
        // the value from getExpiryDate() as alias and the value from getCardType() as colour.
        final CardRegisterRequest.CardRegisterRequestData data = new CardRegisterRequest.CardRegisterRequestData(deviceId, cardNo, expiry, cvc, cardAlias, colour);
        final CardRegisterRequest request = new CardRegisterRequest(data);
        // The whole request is written to the log through its toString() before it is sent.
        Logger.log("I", request.toString());
        final PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.registerCard(secondaryApi, session, sessionKey, request);
    }


    public void validateCardNumber() {
        if (!session.isConnected()) {
            session.refreshData();
            return;
        }
        final String deviceId = session.getAppDeviceId();
        final String sessionKey = session.getAuthToken();
        final String creditCardNo = session.getCardNumber();
        session.hideProgress();
        CardPinValidationRequest.CardPinValidationBody data;
        // FormField.CARD_NO.name() yields the constant's own name, "CARD_NO", which tells the
        // server which field is checked; the card number goes in the fifth slot and the other
        // three value slots are null.
        data = new CardPinValidationRequest.CardPinValidationBody(deviceId, FormField.CARD_NO.name(), null, null, creditCardNo, null);
        final CardPinValidationRequest request = new CardPinValidationRequest(data);
        final PaymentApiClient apiClient = new PaymentApiClient();
        apiClient.validateAuthCredential(apiService, session, sessionKey, request);
    }

    /**
     * Sends payment option id, approval code and approval method through approveCardPayment on the fallback
     * service.
     */
    public void approveCardPayment() {
        if (!session.isConnected()) {
            session.refreshData();
            return;

        }

        final String deviceId = session.getAppDeviceId();
        final String sessionKey = session.getAuthToken();
        final String paymentOptionId = session.getPaymentOptionId();
        final String approvalCode;
        // The approval code is read from getCardNumber() and, on the next line, the approval
        // method from getExpiryDate().
        approvalCode = session.getCardNumber();
        final String approvalMethod = session.getExpiryDate();
        session.hideProgress();
        final PaymentApprovalRequest.PaymentApprovalRequestBody data = new PaymentApprovalRequest.PaymentApprovalRequestBody(deviceId, paymentOptionId, approvalCode, approvalMethod);
        final PaymentApprovalRequest request = new PaymentApprovalRequest(data);
        Logger.log("I", request.toString());
        final PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.approveCardPayment(secondaryApi, session, sessionKey, request);
    }
}
