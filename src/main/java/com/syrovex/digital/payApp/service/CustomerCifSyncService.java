/*
 * Queues a background job that sends the registered customer's ID to the payment API so it updates
 * the customer's CIF details, authorised by the JWT passed in the intent. No callback is kept, and
 * the client receives only the service itself.
 */
package com.syrovex.digital.payApp.service;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class CustomerCifSyncService extends JobIntentService implements SensitiveParams {

    public static void start(Context context, Intent intent) {
        JobIntentService.enqueueWork(context, CustomerCifSyncService.class, 2542, intent);
    }

    @Override
    public void onHandleWork(Intent intent) {
        // The JWT comes from the "key_jwt_token" extra, and if that extra is absent the client is
        // called with null.
        final String jwtToken = intent.getStringExtra("key_jwt_token");

        String customerId = AppUtils.getRegCustomerId(this);
        // Uses the wallet-package CustomerIdRequest with its Request wrapper, distinct from the
        // settings-package class of the same name.
        com.syrovex.digital.payApp.c.a.wallet.CustomerIdRequest requestBody = new com.syrovex.digital.payApp.c.a.wallet.CustomerIdRequest(new com.syrovex.digital.payApp.c.a.wallet.CustomerIdRequest.Request(customerId));
        APIInterface apiInterface = SoloClientFactory.createDefaultService().create(APIInterface.class);
        PaymentApiClient client = new PaymentApiClient();
        client.updateCifDetails(apiInterface, jwtToken, requestBody,this);

    }
}
