/*
 * Uploads KYC documents for the ReceiptView in two variants. Both build the same
 * DocumentUploadRequest from the device id, the document data and its type, and they differ only
 * in the client method they call. The service code is not put in the body; it is passed to the
 * client alongside the request. Neither method calls view.hideProgress().
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.ReceiptView;
import com.syrovex.digital.payApp.api.dto2.DocumentUploadRequest;

public class SettingsPresenter {
    private ReceiptView view;
    private APIInterface api;

    public SettingsPresenter(ReceiptView view, String tag) {
        this.view = view;
        this.api = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }

	/**
	 * image is a String placed in the body unchanged; any conversion from image data has to happen
	 * before this call.
	 */
	public void uploadKycDocuments(String image, String type, int service) {
        if (! view.isConnected()) { view.refreshData();  return;}
        String deviceId= view.getAppDeviceId();
        String token = view.getAuthToken();
        Logger.log("I","sdkskdskd ");
        DocumentUploadRequest requestObject = new DocumentUploadRequest(new DocumentUploadRequest.DocumentUploadParams(deviceId,image,type));
        PaymentApiClient apiClient = new PaymentApiClient();
        apiClient.uploadKycDocuments(api, view, token, requestObject,service);
    }

    public void uploadKycDocumentsNonRegistered(String bytes, String type, int service) {
        if (!view.isConnected()) { view.refreshData();  return;}
                String deviceId = view.getAppDeviceId();
                String token = view.getAuthToken();
                Logger.log("I", "sdkskdskd ");
                // The bytes parameter fills the same slot that image fills in uploadKycDocuments.
                DocumentUploadRequest requestObject = new DocumentUploadRequest(new DocumentUploadRequest.DocumentUploadParams(deviceId, bytes, type));
                PaymentApiClient apiClient = new PaymentApiClient();
                apiClient.uploadKycDocumentsNonRegistered(api, view, token, requestObject, service);
    }


}
