/*
 * Sends a keyword search from an Android Editable for the SwitchView through the long-timeout
 * fallback service, always asking for offset "0" and count "19" as strings.
 */
package com.syrovex.digital.payApp.request;

import android.text.Editable;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.app.listener.SwitchView;
import com.syrovex.digital.payApp.deals.KeywordSearchRequest;

public class SearchPresenter {
    private SwitchView view;
    private APIInterface api;

    public SearchPresenter(SwitchView view, String tag) {
        this.view = view;
        this.api = SoloClientFactory.createLongTimeoutFallbackService().create(APIInterface.class);
    }

	public void search(Editable s) {
        if (! view.isConnected()) { view.refreshData();  return;}
        String deviceId = view.getAppDeviceId();
        String token = view.getAuthToken();
        // The Editable is read once, after the connectivity check, and a null Editable throws
        // here. Unlike most presenters, this one never calls hideProgress.
        String search= s.toString();
        String offset="0";
        String count="19";
        KeywordSearchRequest getPaymentMethodsRequest = new KeywordSearchRequest(new KeywordSearchRequest.Params(deviceId,search,offset,count));
        PaymentApiClient apiClient = new PaymentApiClient();
        apiClient.fetchLocations(api, token, view, getPaymentMethodsRequest);
    }


}
