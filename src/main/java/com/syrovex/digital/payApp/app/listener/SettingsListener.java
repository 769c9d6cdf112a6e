/*
 * Receives biometric settings and config responses. It is the only listener shown here that does
 * not extend BaseView.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.dto.ConfigResponse;
import com.syrovex.digital.payApp.c.a.settings.BiometricSettingsResponse;

public interface SettingsListener {
    void onBiometricSettings(BiometricSettingsResponse biometricSettingsResponse);

    void onConfig(ConfigResponse configResponse);
}
