/*
 * Sends a scanned QR string for verification. processQrData pairs the raw text with the view's
 * device id and JWT token and passes it to verifyPayQr, which reports back to the TagView.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.app.listener.TagView;
import com.syrovex.digital.payApp.model.payment.QrCodeRequest;

public class QrScanPresenter {
    private TagView view;
    private APIInterface api;

    public QrScanPresenter(TagView view, String tag) {
        this.view = view;
        api = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }




    /**
     * The raw scan text is forwarded as received; this method does not parse or trim it.
     */
    public void processQrData(String rawqrString)
    {
        if(!view.isConnected()){
            view.refreshData();
            return;
        }

        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();
        String jwtToken = view.getJwtToken();

        view.hideProgress();

        QrCodeRequest qrCodeRequest = new QrCodeRequest(new QrCodeRequest.QrCodeRequestData(deviceId,jwtToken,rawqrString));
        new PaymentApiClient().verifyPayQr(api,view,sessionToken,qrCodeRequest);
    }
}
