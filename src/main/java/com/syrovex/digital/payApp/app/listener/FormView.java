/*
 * Declares login inputs over BaseView: mobile number, password, device and platform ids, locale,
 * keep-logged flag, and login type and method. Callbacks receive the login and biometric results.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.dto2.CustomerStatusResponse;
import com.syrovex.digital.payApp.c.a.settings.InfoMessageResponse;

public interface FormView extends BaseView {
    /**
     * The login callback receives authorization and sessionKey Strings beside the status response.
     */
    void onLoginResponse(CustomerStatusResponse customerStatusResponse, String authorization, String sessionKey);
    String getKeepMeLogged();
    String getLoginType();
    String getLoginMethod();
    void onBiometricInfoUpdated(InfoMessageResponse infoMessageResponse);
    String getPassword();
    String getLocale();
    String getMobileNumber();
    String getDeviceUid();
    String getPlatformName();
}
