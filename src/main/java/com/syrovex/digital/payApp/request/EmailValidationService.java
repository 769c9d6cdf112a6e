/*
 * Checks an email address with the server. After the connectivity guard it hides progress, wraps
 * the device id and email in an EmailCheckRequest, logs it as JSON, and sends it through a new
 * PaymentApiClient on the default-factory APIInterface.
 */
package com.syrovex.digital.payApp.request;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.customer.EmailCheckRequest;
import com.syrovex.digital.payApp.app.listener.OnboardingView;

public class EmailValidationService {

    private APIInterface apiService;

    private OnboardingView session;
    /**
     * Gson instance created once in the constructor; here it only renders the request for the log
     * line.
     */
    Gson jsonSerializer;

    public EmailValidationService(OnboardingView view, String tag) {
        this.session = view;
        this.apiService = SoloClientFactory.createDefaultService().create(APIInterface.class);
        this.jsonSerializer = new Gson();
    }

    public void validateEmail(final String email) {
        if (!session.isConnected()) {
            session.refreshData();
            return;
        }
        session.hideProgress();
        final String deviceId = session.getAppDeviceId();

        final String sessionKey = session.getAuthToken();
        final EmailCheckRequest request = new EmailCheckRequest(new EmailCheckRequest.EmailCheckParams(deviceId, email));
        final PaymentApiClient paymentApiClient = new PaymentApiClient();
        // The logged JSON includes the email exactly as the caller passed it.
        Logger.log("I", "ServiceWatch validateEmail() | Request " + jsonSerializer.toJson(request));
        // The client call takes the token before the view, and the request last.
        paymentApiClient.checkValidEmail(apiService, sessionKey, session, request);
    }

}
