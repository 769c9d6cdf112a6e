/*
 * Handles the two-factor OTP step of device binding. confirmTwoFactorOtp sends the OTP with the
 * device and device session ids and the keep-me-logged flag on secondaryApi. resendTwoFactorOtp
 * asks for a new device session on apiService. Both return after refreshData() when offline. The
 * only shared state is the view and the two proxies set once in the constructor.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.dto2.DeviceSessionRequest;
import com.syrovex.digital.payApp.api.dto2.VerifyOtpRequest;
import com.syrovex.digital.payApp.app.listener.DeviceBindingView;

public class WalletService {

    private DeviceBindingView session;
    private APIInterface apiService;
    /**
     * Long-timeout fallback proxy; only confirmTwoFactorOtp sends through it.
     */
    private APIInterface secondaryApi;

    public WalletService(DeviceBindingView view, final String tag) {
        this.session = view;
        this.apiService = SoloClientFactory.createDefaultService().create(APIInterface.class);
        this.secondaryApi = SoloClientFactory.createLongTimeoutFallbackService().create(APIInterface.class);
    }

    /**
     * This sends an OTP verification with device id, device session id, OTP and keep-me-logged flag through
     * secondaryApi. It calls showProgress(), not hideProgress().
     */
    public void confirmTwoFactorOtp() {
        if (!session.isConnected()) {
            session.refreshData();
            return;
        }
        final String sessionKey = session.getAuthToken();
        final String deviceId =  session.getAppDeviceId();
        final String deviceSessionId;
        deviceSessionId = session.getDeviceSessionId();
        final String otp = session.getOtp();
        final String keepMeLogged;
        keepMeLogged = session.getKeepMeLogged();
        // Progress is shown after all four values are read and before the request is built.
        session.showProgress();
        // VerifyOtpParams order: device id, device session id, OTP, keep-me-logged value.
        final VerifyOtpRequest request = new VerifyOtpRequest(new VerifyOtpRequest.VerifyOtpParams(deviceId, deviceSessionId, otp, keepMeLogged));
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.confirm2FaOtp(secondaryApi , session, sessionKey, request);
    }


    /**
     * This requests a device session with only the device id and device session id, through the
     * default service.
     */
    public void resendTwoFactorOtp() {
        if (!session.isConnected()) {
            session.refreshData();
            return;
        }
        final String sessionKey = session.getAuthToken();
        final String deviceId =  session.getAppDeviceId();
        final String deviceSessionId;
        deviceSessionId = session.getDeviceSessionId();
        session.hideProgress();
        // The resend request carries no OTP, only the two ids.
        final DeviceSessionRequest.DeviceSessionParams params = new DeviceSessionRequest.DeviceSessionParams(deviceId, deviceSessionId);
        final DeviceSessionRequest request = new DeviceSessionRequest(params);
        PaymentApiClient paymentApiClient = new PaymentApiClient();
        paymentApiClient.resendTwoFactorOtp(apiService , session, sessionKey, request);
    }
}
