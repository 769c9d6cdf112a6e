package com.syrovex.digital.payApp.listener;

import android.content.Context;

import com.syrovex.digital.payApp.api.dto.ConfigResponse;
import com.syrovex.digital.payApp.c.a.settings.BiometricSettingsResponse;

/**
 * Start-up callback: AppVersionService hands it to PaymentApiClient.fetchAppVersion and
 * BioAuthLoginCheckService to PaymentApiClient.checkBioAuthForLogin.
 */
public interface AuthCallback {
    void onVersionReceived(ConfigResponse configResponse);

    void onBioAuthResponse(BiometricSettingsResponse response);

    Context getContext();
}
