/*
 * Runs a background job that fetches account details for the registered customer from the payment
 * API, authorised by the JWT in "key_jwt_token". The static UploadView is handed to the client
 * along with the service.
 */
package com.syrovex.digital.payApp.service;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.app.listener.UploadView;
import com.syrovex.digital.payApp.c.a.wallet.CustomerIdRequest;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class WalletDetailService extends JobIntentService implements SensitiveParams {

    /**
     * Static and shared by every job of this class; whatever it holds when a job runs, including
     * null, is passed to fetchMaxActDetails.
     */
    private static UploadView uploadView;

    @Override
    public void onHandleWork(Intent intent) {

        final String jwtToken = intent.getStringExtra("key_jwt_token");

        // The customer ID comes from device storage, not from the intent.
        String customerId = AppUtils.getRegCustomerId(this);
        CustomerIdRequest requestBody = new CustomerIdRequest(new CustomerIdRequest.Request(customerId));
        APIInterface apiInterface = SoloClientFactory.createDefaultService().create(APIInterface.class);
        PaymentApiClient client = new PaymentApiClient();
        client.fetchMaxActDetails(apiInterface, jwtToken, requestBody,this,uploadView);

    }
}
