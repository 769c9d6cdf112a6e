/*
 * Submits a referral code for the current device. applyReferralCode reads the device id and
 * session token from the ItemSelectListener, wraps them with the code in a ReferralCodeRequest,
 * and passes it on the default service to PaymentApiClient.setInvitorRef, which reports back to
 * the same listener.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.dto2.ReferralCodeRequest;
import com.syrovex.digital.payApp.app.listener.ItemSelectListener;

public class CardRequest {
    private ItemSelectListener view;
    private APIInterface apiInterface;


    public CardRequest(ItemSelectListener itemSelectListener, String TAG) {
        this.view = itemSelectListener;
        // One API interface is created per instance from the default service.
        apiInterface = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }

    /**
     * referralCode goes into a ReferralCodeRequest and is submitted through setInvitorRef. When
     * offline, only refreshData() runs.
     */
    public void applyReferralCode(String referralCode) {
        if (!view.isConnected()) {
            view.refreshData();
        } else {
            // Progress is hidden first, before the inputs are read and the request goes out.
            view.hideProgress();
            String deviceId = view.getAppDeviceId();
            String sessionToken = view.getAuthToken();
            ReferralCodeRequest.ReferralCodeParams data = new ReferralCodeRequest.ReferralCodeParams(deviceId, referralCode);
            ReferralCodeRequest body = new ReferralCodeRequest(data);
            PaymentApiClient client = new PaymentApiClient();
            client.setInvitorRef(apiInterface, sessionToken, body, view);
        }
    }
}
