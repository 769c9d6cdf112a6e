/*
 * Turns an amount and a reference into a QR-generation request for createAumQrCode, which reports
 * back to the CreateQrView. The request also carries the view's device id and is sent with its
 * session token.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.app.listener.CreateQrView;
import com.syrovex.digital.payApp.qrcode.GenerateQrRequest;

public class CreateQrPresenter {
    private CreateQrView view;
    private APIInterface api;

    public CreateQrPresenter(CreateQrView view, String tag) {
        this.view = view;
        api = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }

    /**
     * amount and reference are forwarded exactly as the caller passes them, with no parsing or
     * range check. Any format check therefore has to happen in the caller.
     */
    public void createQr(String amount, String reference)
    {
        if (!view.isConnected()) {
            view.refreshData();
            return;
        }

        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();

        view.hideProgress();

        GenerateQrRequest generateQrRequest = new GenerateQrRequest(new GenerateQrRequest.GenerateQrParams(deviceId, amount, reference));
        new PaymentApiClient().createAumQrCode(api, view, sessionToken, generateQrRequest);
    }
}
