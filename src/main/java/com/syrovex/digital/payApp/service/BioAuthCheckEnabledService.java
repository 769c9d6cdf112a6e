/*
 * Queues a background job that asks the payment API whether biometric authentication is enabled
 * for the registered customer, and reports the result to a ResultHandler2. start keeps the handler
 * in a static field that onHandleWork reads, so concurrent callers share it and the latest one
 * receives the outcome. The request uses the JWT and customer ID stored on the device, not
 * anything in the intent.
 */
package com.syrovex.digital.payApp.service;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.app.listener.ResultHandler2;
import com.syrovex.digital.payApp.c.a.settings.CustomerIdRequest;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class BioAuthCheckEnabledService extends JobIntentService implements SensitiveParams {

    private static ResultHandler2 callback;


    public static void start(Context context, Intent intent, ResultHandler2 callback) {
        // Hashing the class name gives a job ID that is the same on every call, as
        // JobIntentService requires for one class.
        JobIntentService.enqueueWork(context, BioAuthCheckEnabledService.class, BioAuthCheckEnabledService.class.getName().hashCode(), intent);
        BioAuthCheckEnabledService.callback = callback;
    }

    @Override
    public void onHandleWork(Intent intent) {
        String jwtToken = AppUtils.getJwtToken(this);
        APIInterface apiInterface = SoloClientFactory.createDefaultService().create(APIInterface.class);
        // The customer ID is read from device storage and wrapped as CustomerIdRequest →
        // CustomerIdParams, the body shape checkBioAuth receives.
        String customerID = AppUtils.getRegCustomerId(this);
        CustomerIdRequest customerIdRequest = new CustomerIdRequest(new CustomerIdRequest.CustomerIdParams(customerID));
        PaymentApiClient apiClient = new PaymentApiClient();
        apiClient.checkBioAuth(apiInterface, jwtToken, this, callback, customerIdRequest);

    }
}
