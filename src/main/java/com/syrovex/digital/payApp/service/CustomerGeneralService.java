/*
 * Queues a background job that fetches the customer's general data from the payment API, using the
 * JWT carried in the intent's "key_jwt_token" extra.
 */
package com.syrovex.digital.payApp.service;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class CustomerGeneralService extends JobIntentService implements SensitiveParams {

    public static void start(Context context, Intent intent) {
        // Job ID 2537 must be used for every enqueue of this class.
        JobIntentService.enqueueWork(context, CustomerGeneralService.class, 2537, intent);
    }

    @Override
    public void onHandleWork(Intent intent) {
        // A missing extra yields null, which is passed to the client unchanged.
        String token = intent.getStringExtra("key_jwt_token");
        APIInterface apiInterface = SoloClientFactory.createDefaultService().create(APIInterface.class);
        PaymentApiClient client = new PaymentApiClient();
        client.fetchCustomerGeneral(apiInterface, token, this);
    }
}
