/*
 * Builds PIN requests from values held by the ProfileView2 view and hands each one to a new
 * PaymentApiClient, along with the api proxy, the view and the view's auth token. Each public
 * method first checks view.isConnected(); when offline it calls view.refreshData() and sends
 * nothing. The forgot-PIN steps are separate methods: request OTP, submit OTP, resend OTP and
 * submit new PIN. The class keeps no state between them beyond the view and the proxy, so any step
 * order is left to the caller.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.app.listener.ProfileView2;
import com.syrovex.digital.payApp.api.dto.CardPinValidationRequest;
import com.syrovex.digital.payApp.api.dto.ChangePinRequest;
import com.syrovex.digital.payApp.api.dto.CustomerQueryRequest;
import com.syrovex.digital.payApp.api.dto.CustomerStatusRequest;
import com.syrovex.digital.payApp.api.dto.OtpVerifyRequest;
import com.syrovex.digital.payApp.api.dto.ResetPinRequest;
import com.syrovex.digital.payApp.util.FormField;

/**
 * PIN flows read their inputs from view fields: getCurrentPin holds the current PIN, getEnteredPin the new
 * PIN, and getOtp the OTP.
 */
public class CardPresenter {
    /**
     * The view is the input source for every request and is also passed to every client call.
     */
    private ProfileView2 view;
    private APIInterface api;

    public CardPresenter(ProfileView2 view, String tag) {
        this.view = view;
        // The proxy is created once per presenter from the default service; IntegrityPresenter and
        // SearchPresenter use the long-timeout fallback service instead.
        this.api = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }

	public void changePin() {
        // When offline, refreshData is called and the method returns before any view input is
        // read.
        if (! view.isConnected()) { view.refreshData();  return;}
         final String deviceId = view.getAppDeviceId();
         final String currentPin = view.getCurrentPin();
         final String newPin = view.getEnteredPin();
         final String sessionId = view.getAuthToken();
         view.hideProgress();
        // The same newPin value fills the last two arguments, so no second entry from the view is
        // compared here.
        ChangePinRequest requestObject = new ChangePinRequest(new ChangePinRequest.ChangePinBody(deviceId,currentPin,newPin,newPin));
        PaymentApiClient apiClient = new PaymentApiClient();
        apiClient.changePin(api, view, sessionId, requestObject);
    }

	public void requestForgotPinOtp() {
        if (! view.isConnected()) { view.refreshData();  return;}
         final String deviceId = view.getAppDeviceId();
         final String sessionId = view.getAuthToken();
         view.hideProgress();
        // Requesting the OTP sends only the device id, in a CustomerStatusRequest; resendOtp sends
        // the same id in a CustomerQueryRequest through a different client call.
        CustomerStatusRequest requestObject = new CustomerStatusRequest(new CustomerStatusRequest.CustomerStatusBody(deviceId));
        PaymentApiClient apiClient = new PaymentApiClient();
        apiClient.requestForgotPin(api, view, sessionId, requestObject);
    }

	public void submitOtp() {
        if (! view.isConnected()) { view.refreshData();  return;}
         final String deviceId = view.getAppDeviceId();
         final String sessionId = view.getAuthToken();
         final String otp = view.getOtp();
         view.hideProgress();
        // The OTP is sent with the device id exactly as getOtp returns it, with no length or
        // format check.
        OtpVerifyRequest requestObject = new OtpVerifyRequest(new OtpVerifyRequest.OtpVerifyBody(deviceId,otp));
        PaymentApiClient apiClient = new PaymentApiClient();
        apiClient.verifyForgotPinOtp(api, view, sessionId, requestObject);
    }


	public void submitNewPin() {
        if (! view.isConnected()) { view.refreshData();  return;}
         final String deviceId = view.getAppDeviceId();
         final String newPin = view.getEnteredPin();
         final String sessionId = view.getAuthToken();
         view.hideProgress();
        // As in changePin, the entered PIN fills both PIN arguments, and no current PIN is sent.
        ResetPinRequest requestObject = new ResetPinRequest(new ResetPinRequest.ResetPinBody(deviceId,newPin,newPin));
        PaymentApiClient apiClient = new PaymentApiClient();
        apiClient.confirmForgotPin(api, view, sessionId, requestObject);
    }


	public void resendOtp() {
        if (! view.isConnected()) { view.refreshData();  return;}
         final String deviceId = view.getAppDeviceId();
         final String sessionId = view.getAuthToken();
         view.hideProgress();
        CustomerQueryRequest requestObject = new CustomerQueryRequest(new CustomerQueryRequest.CustomerQueryBody(deviceId));
        PaymentApiClient apiClient = new PaymentApiClient();
        apiClient.resendForgotPinOtp(api, view, sessionId, requestObject);
    }

	 public void validateCurrentPin() {
         if (!view.isConnected()) { view.refreshData();  return;}
                final String deviceId = view.getAppDeviceId();
                final String pin = view.getCurrentPin();
                final String sessionId = view.getAuthToken();
         view.hideProgress();
                // The type is the enum constant name of FormField.PIN, and the PIN goes in the
                // fourth argument while the third, fifth and sixth are null.
                CardPinValidationRequest requestObject = new CardPinValidationRequest(new CardPinValidationRequest.CardPinValidationBody(deviceId, FormField.PIN.name(), null, pin,null,null));
                PaymentApiClient apiClient = new PaymentApiClient();
                apiClient.validateAuthCredential(api, view, sessionId, requestObject);
    }



}
