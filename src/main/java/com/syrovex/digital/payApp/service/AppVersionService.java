/*
 * Queues a background job that asks the payment API for app version information using basic auth,
 * and hands the caller's AuthCallback to the client. start stores the callback and context in
 * static fields, and onHandleWork reads them from there. Every queued job of this class therefore
 * shares one callback and context, and the most recent start call sets both.
 */
package com.syrovex.digital.payApp.service;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.listener.AuthCallback;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class AppVersionService extends JobIntentService implements SensitiveParams {

    private static AuthCallback callback;
    private static Context context;

    public static void start(Context context, Intent intent, AuthCallback callback) {
        // Job ID 2546 has to be the same value for all work enqueued for this class.
        JobIntentService.enqueueWork(context, AppVersionService.class, 2546, intent);
        AppVersionService.callback = callback;
        AppVersionService.context = context;
    }


    @Override
    public void onHandleWork(Intent intent) {

        // The token is read through the context stored by start, not through the service instance.
        String basicAuthToken = AppUtils.getBasicAuthToken(context);
        APIInterface apiInterface = SoloClientFactory.createDefaultService().create(APIInterface.class);
        PaymentApiClient apiClient = new PaymentApiClient();
        apiClient.fetchAppVersion(apiInterface, basicAuthToken, this, callback);

    }
}
