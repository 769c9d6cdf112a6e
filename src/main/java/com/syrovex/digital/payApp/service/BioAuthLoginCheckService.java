/*
 * Queues a background job that uses basic auth to ask the payment API whether biometric login is
 * available for this device and registered mobile number. The result goes to the AuthCallback that
 * start keeps in a static field. onHandleWork collects the mobile number, platform name and device
 * ID into an MsisdnRequest and then hands everything to the client.
 */
package com.syrovex.digital.payApp.service;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.listener.AuthCallback;
import com.syrovex.digital.payApp.c.a.settings.MsisdnRequest;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class BioAuthLoginCheckService extends JobIntentService implements SensitiveParams {

    private static AuthCallback callback;


    public static void start(Context context, Intent intent, AuthCallback callback) {
        JobIntentService.enqueueWork(context, BioAuthLoginCheckService.class, 2547, intent);
        BioAuthLoginCheckService.callback = callback;
    }

    @Override
    public void onHandleWork(Intent intent) {
        String basicAuthToken = AppUtils.getBasicAuthToken(this);
        APIInterface apiInterface = SoloClientFactory.createDefaultService().create(APIInterface.class);
        String messageId = getMobile();
        String type = AppUtils.getPlatformName();
        String deviceId = AppUtils.getDeviceId(this);
        // messageId holds the registered mobile number from getMobile; MsisdnParams receives it
        // first, then the device ID, then the platform type.
        MsisdnRequest msisdnRequest = new MsisdnRequest(new MsisdnRequest.MsisdnParams(messageId, deviceId, type));
        PaymentApiClient apiClient = new PaymentApiClient();
        apiClient.checkBioAuthForLogin(apiInterface, basicAuthToken, this, callback, msisdnRequest);

    }

    /**
     * Public accessor for the stored registered mobile number, read with this service as the
     * Context.
     */
    public String getMobile() {
        return AppUtils.getRegMobile(this);
    }
}
