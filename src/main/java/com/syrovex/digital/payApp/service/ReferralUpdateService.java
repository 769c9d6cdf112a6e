/*
 * Queues a background job that posts referral-link data to the payment API, with the request JSON
 * taken from the "int_data_obj" extra and the JWT from "key_jwt_token". Unlike the sibling
 * services, it passes no context or callback to the client, so nothing reports the outcome back
 * here.
 */
package com.syrovex.digital.payApp.service;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.customerinvitee.ReferralLinkRequest;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class ReferralUpdateService extends JobIntentService implements SensitiveParams {
    public static void start(Context context, Intent intent) {
        JobIntentService.enqueueWork(context, ReferralUpdateService.class, 2541, intent);
    }

    @Override
    public void onHandleWork(Intent intent) {

        final String requestObj = intent.getStringExtra("int_data_obj");
        final String jwtToken = intent.getStringExtra("key_jwt_token");


        // A null JSON extra skips the API call entirely.
        if (requestObj != null) {
            Gson g = new Gson();
            // Gson fills ReferralLinkRequest by matching JSON keys to its field names, and
            // malformed JSON throws before any request.
            ReferralLinkRequest referralRequest = g.fromJson(requestObj, ReferralLinkRequest.class);
            APIInterface apiInterface = SoloClientFactory.createDefaultService().create(APIInterface.class);
            PaymentApiClient apiClient = new PaymentApiClient();
            apiClient.updateReferrals(apiInterface, jwtToken, referralRequest);
        }

    }
}
