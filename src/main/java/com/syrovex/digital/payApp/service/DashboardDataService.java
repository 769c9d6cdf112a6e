/*
 * Queues a background job that loads dashboard data from the payment API for a customer described
 * by a JSON string in the intent. The intent carries the request JSON under "int_data_obj" and the
 * JWT under "key_jwt_token", and the job does nothing without the JSON.
 */
package com.syrovex.digital.payApp.service;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.api.dto.CustomerIdRequest;

public class DashboardDataService extends JobIntentService {

    public static void start(Context context, Intent intent) {
        JobIntentService.enqueueWork(context, DashboardDataService.class, 2538, intent);
    }

    @Override
    public void onHandleWork(Intent intent) {
        final String requestObj = intent.getStringExtra("int_data_obj");
        final String jwtToken = intent.getStringExtra("key_jwt_token");


        // Only the JSON extra is checked; a null JWT still reaches loadDashboard.
        if (requestObj != null) {
            Gson g = new Gson();
            // Gson maps the JSON onto the api.dto CustomerIdRequest, and malformed JSON makes Gson
            // throw, which ends the job before any call.
            CustomerIdRequest customerIdRequest = g.fromJson(requestObj, CustomerIdRequest.class);
            APIInterface apiInterface = SoloClientFactory.createDefaultService().create(APIInterface.class);
            PaymentApiClient apiClient = new PaymentApiClient();
            apiClient.loadDashboard(apiInterface, jwtToken, customerIdRequest, this);
        }
    }

}
