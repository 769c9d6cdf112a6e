/*
 * Sends payment-option management requests: deactivate, delete, reactivate, make default and
 * rename. Each is built from the device id and customer id read off a ConsentListener, plus PIN
 * and PIN type or an alias where needed, and sent on one default-factory APIInterface. Every
 * method follows the same order: connectivity check, reads from the listener, hideProgress(),
 * build the request, send via a new PaymentApiClient. Deactivate, delete and reactivate carry the
 * same four values, so only the request type and client method chosen decide which action the
 * server takes.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.wallet.AliasUpdateRequest;
import com.syrovex.digital.payApp.api.wallet.ChangePinRequest;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionRequest;
import com.syrovex.digital.payApp.api.wallet.PinRequest;
import com.syrovex.digital.payApp.api.wallet.PinUpdateRequest;
import com.syrovex.digital.payApp.app.listener.ConsentListener;

public class ProfileService {

    private APIInterface apiService;
    /**
     * Listener that supplies the ids, PIN and alias, and receives the client callbacks.
     */
    private ConsentListener session;

    public ProfileService(ConsentListener view, final String tag) {
        this.session = view;
        this.apiService = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }

    /**
     * The PIN type slot is filled from getPinType() and the PIN slot from getPin().
     * The request is sent through deactivatePaymentOption.
     */
    public void deactivatePaymentOption() {
        if (!session.isConnected()) {
            session.refreshData();
            return;
        }

        final String deviceId = session.getAppDeviceId();
        final String sessionKey = session.getAuthToken();
        final String pin;
        pin = session.getPin();
        final String customerId = session.getCustomerId();
        final String pinType = session.getPinType();
        // hideProgress() runs after all four values are read and before the request is built.
        session.hideProgress();
        final PinUpdateRequest.PinUpdateRequestData data = new PinUpdateRequest.PinUpdateRequestData(deviceId, customerId, pin, pinType);
        final PinUpdateRequest request = new PinUpdateRequest(data);
        final PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.deactivatePaymentOption(apiService, session, sessionKey, request);
    }


    /**
     * Takes the same four values as deactivatePaymentOption, but sends a PinRequest through deletePaymentOption.
     */
    public void deletePaymentOption() {
        if (!session.isConnected()) {
            session.refreshData();
            return;
        }

        final String deviceId = session.getAppDeviceId();
        final String sessionKey = session.getAuthToken();
        final String pin;
        pin = session.getPin();
        final String customerId = session.getCustomerId();
        final String pinType = session.getPinType();
        session.hideProgress();
        // PinRequestBody takes its values in the same order as PinUpdateRequestData: device id,
        // customer id, PIN, PIN type.
        final PinRequest.PinRequestBody data = new PinRequest.PinRequestBody(deviceId, customerId, pin, pinType);
        final PinRequest request = new PinRequest(data);
        final PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.deletePaymentOption(apiService, session, sessionKey, request);
    }

    /**
     * Sends only the device id and customer id, with no PIN. When offline it reports
     * onToggle(false) to the listener before calling refreshData().
     */
    public void makePaymentOptionDefault() {
        if (!session.isConnected()) {
            // onToggle(false) runs before refreshData() on the offline path.
            session.onToggle(false);
            session.refreshData();
            return;
        }
        final String deviceId = session.getAppDeviceId();
        final String sessionKey = session.getAuthToken();
        final String customerId = session.getCustomerId();
        session.hideProgress();
        final PaymentOptionRequest.PaymentOptionRequestBody data = new PaymentOptionRequest.PaymentOptionRequestBody(deviceId, customerId);
        final PaymentOptionRequest request = new PaymentOptionRequest(data);
        final PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.makePaymentOptionDefault(apiService, session, sessionKey, request);
    }

    /**
     * Takes the same inputs as deactivatePaymentOption, but sends a ChangePinRequest through reactivatePaymentOption.
     */
    public void reactivatePaymentOption() {
        if (!session.isConnected()) {
            session.refreshData();
            return;
        }
        final String deviceId = session.getAppDeviceId();
        final String sessionKey = session.getAuthToken();
        final String pin;
        pin = session.getPin();
        final String customerId = session.getCustomerId();
        final String pinType = session.getPinType();
        session.hideProgress();
        // ChangePinRequestBody receives device id, customer id, PIN and PIN type in the same order
        // as the other PIN requests.
        final ChangePinRequest.ChangePinRequestBody data = new ChangePinRequest.ChangePinRequestBody(deviceId, customerId, pin, pinType);
        final ChangePinRequest request = new ChangePinRequest(data);
        final PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.reactivatePaymentOption(apiService, session, sessionKey, request);
    }

    /**
     * Sends the option alias and customer id through updatePaymentOption.
     */
    public void updatePaymentOption() {
        if (!session.isConnected()) {
            session.refreshData();
            return;
        }
        final String deviceId = session.getAppDeviceId();
        final String sessionKey = session.getAuthToken();
        final String optionAlias;
        optionAlias =  session.getOptionAlias();
        final String customerId = session.getCustomerId();
        session.hideProgress();
        // AliasUpdateRequestData order: device id, customer id, alias.
        final AliasUpdateRequest.AliasUpdateRequestData data = new AliasUpdateRequest.AliasUpdateRequestData(deviceId, customerId, optionAlias);
        final AliasUpdateRequest request = new AliasUpdateRequest(data);
        final PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.updatePaymentOption(apiService, session, sessionKey, request);
    }

}
