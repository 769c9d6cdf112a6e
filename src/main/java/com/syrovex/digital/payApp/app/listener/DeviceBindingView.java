package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.dto2.MinimalResponse;
import com.syrovex.digital.payApp.api.dto2.WalletCountResponse;

/**
 * Supplies the device session id, device id and keep-me-logged flag, and receives bind and unbind results.
 */
public interface DeviceBindingView extends BaseView {

    /**
     * The bind result arrives with the Authorization and session key headers of a 2xx reply.
     */
    void onConfirm2FaOtpResponse(WalletCountResponse walletCountResponse, String authorization, String sessionKey);

    void onOtpResent(MinimalResponse minimalResponse);

    String getDeviceSessionId();

    String getAppDeviceId();

    String getOtp();

    String getKeepMeLogged();

    void showProgress();
}
