/*
 * Queues a background job that sends a notification-count update to the payment API. The request
 * body arrives as JSON in the "int_data_obj" extra and the JWT in "key_jwt_token", and the service
 * itself is passed to the client.
 */
package com.syrovex.digital.payApp.service;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.notification.NotificationCustomerRequest;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class NotificationCountService extends JobIntentService implements SensitiveParams {
    public static void start(Context context, Intent intent) {
        JobIntentService.enqueueWork(context, NotificationCountService.class, 2540, intent);
    }

    @Override
    public void onHandleWork(Intent intent) {
        final String requestObj = intent.getStringExtra("int_data_obj");
        final String jwtToken = intent.getStringExtra("key_jwt_token");


        // Without the JSON extra the job ends silently, but the token is not checked, so a null
        // JWT still reaches the client.
        if (requestObj != null) {
            Gson g = new Gson();
            // Gson matches JSON keys to NotificationCustomerRequest's field names and leaves
            // unmatched fields at their defaults.
            NotificationCustomerRequest customerIdRequest = g.fromJson(requestObj, NotificationCustomerRequest.class);
            APIInterface apiInterface = SoloClientFactory.createDefaultService().create(APIInterface.class);
            PaymentApiClient apiClient = new PaymentApiClient();
            apiClient.updateNotificationCount(apiInterface, jwtToken, customerIdRequest, this);
        }
    }

}
