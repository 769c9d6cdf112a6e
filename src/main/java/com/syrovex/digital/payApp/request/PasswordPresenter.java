/*
 * Sends password-change and current-password validation requests for the SummaryView. Both methods
 * return after view.refreshData() when offline. Otherwise they read the current password from the
 * view, call view.hideProgress() and send through a new PaymentApiClient with the auth token.
 * confirmPassword uses the same request type and validateAuthCredential client call as
 * CardPresenter.validateCurrentPin.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.app.listener.SummaryView;
import com.syrovex.digital.payApp.api.dto.CardPinValidationRequest;
import com.syrovex.digital.payApp.api.dto.ChangePasswordRequest;
import com.syrovex.digital.payApp.util.FormField;

public class PasswordPresenter {
    private SummaryView view;
    private APIInterface api;

    public PasswordPresenter(SummaryView view, String tag) {
        this.view = view;
        this.api = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }

	public void changePassword() {
        if (! view.isConnected()) { view.refreshData();  return;}
         final String deviceId = view.getAppDeviceId();
         final String currentPassword = view.getCurrentPassword();
         // getNewPassword is the only source of the new password; an empty or null value is passed
         // on unchecked.
         final String newPassword = view.getNewPassword();
         final String sessionId = view.getAuthToken();
         view.hideProgress();
        // newPassword fills both the third and fourth arguments, so no second entry from the view
        // is compared before sending.
        ChangePasswordRequest requestObject = new ChangePasswordRequest(new ChangePasswordRequest.ChangePasswordBody(deviceId,currentPassword,newPassword,newPassword));
        PaymentApiClient apiClient = new PaymentApiClient();
        apiClient.changePassword(api, view, sessionId, requestObject);
    }

	 public void confirmPassword() {
         if (!view.isConnected()) { view.refreshData();  return;}
                final String deviceId = view.getAppDeviceId();
                final String pin = view.getCurrentPassword();
                final String sessionId = view.getAuthToken();
         view.hideProgress();
                // Despite the local name pin, the current password is sent as a password: type
                // "PASSWORD" with the value third and the PIN slot null, the reverse of
                // CardPresenter.validatePin.
                CardPinValidationRequest requestObject = new CardPinValidationRequest(new CardPinValidationRequest.CardPinValidationBody(deviceId, FormField.PASSWORD.name(), pin, null,null,null));
                PaymentApiClient apiClient = new PaymentApiClient();
                apiClient.validateAuthCredential(api, view, sessionId, requestObject);
    }



}
