/*
 * Queues a background job that registers or updates this device with the payment API. The
 * DeviceRegistrationRequest arrives as JSON in "int_data_obj" and the JWT in "key_jwt_token". The
 * job does nothing when the JSON extra is missing, and otherwise passes the service itself to the
 * client.
 */
package com.syrovex.digital.payApp.service;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.dto.account.DeviceRegistrationRequest;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class UpdateDeviceService extends JobIntentService implements SensitiveParams {
    public static void start(Context context, Intent intent) {
        JobIntentService.enqueueWork(context, UpdateDeviceService.class, 2536, intent);
    }

    @Override
    public void onHandleWork(Intent intent) {

        final String requestObj = intent.getStringExtra("int_data_obj");
        // The token is not checked, so a missing extra sends null to addDevice.
        final String jwtToken = intent.getStringExtra("key_jwt_token");


        if (requestObj != null) {
            Gson g = new Gson();
            DeviceRegistrationRequest deviceRegistrationRequest =
                    g.fromJson(requestObj, DeviceRegistrationRequest.class);
            APIInterface apiInterface = SoloClientFactory.createDefaultService().create(APIInterface.class);
            PaymentApiClient apiClient = new PaymentApiClient();
            apiClient.addDevice(apiInterface, jwtToken, deviceRegistrationRequest, this);
        }

    }
}
