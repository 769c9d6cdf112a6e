/*
 * Manages the user's QR codes and QR profile for an AumQrDeleteListener through the default proxy.
 * Each method repeats the connectivity guard, reads the device id and session token, and wraps
 * them with its own arguments. It then calls one PaymentApiClient method, which reports back to
 * the same view. Nothing is kept between calls.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.app.listener.AumQrDeleteListener;
import com.syrovex.digital.payApp.c.a.wallet.CustomerIdRequest;
import com.syrovex.digital.payApp.qrcode.GetProfileRequest;
import com.syrovex.digital.payApp.qrcode.QrCodeDetailRequest;
import com.syrovex.digital.payApp.qrcode.UpdateProfileRequest;

public class QrDetailsPresenter {
    private AumQrDeleteListener view;
    private APIInterface api;

    public QrDetailsPresenter(AumQrDeleteListener view, String tag) {
        this.view = view;
        api = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }

    /**
     * Sends the given QR code id together with the device id; the id is not checked here.
     */
    public void deleteQr(String qrCodeId) {
        if (!view.isConnected()) {
            view.refreshData();
            return;
        }

        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();
        view.hideProgress();

        QrCodeDetailRequest qrCodeDetailRequest = new QrCodeDetailRequest(new QrCodeDetailRequest.QrCodeDetailParams(deviceId, qrCodeId));

        new PaymentApiClient().deleteAumQr(api, view, sessionToken, qrCodeDetailRequest);
    }

    /**
     * Sends a profile request, GetProfileRequest to fetchAumProfile, carrying only the device id.
     * The QR list itself is requested by refreshQrList.
     */
    public void loadQrList() {
        if (!view.isConnected()) {
            view.refreshData();
            return;
        }

        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();

        view.hideProgress();

        GetProfileRequest getProfileRequest = new GetProfileRequest(new GetProfileRequest.GetProfileParams(deviceId));

        new PaymentApiClient().fetchAumProfile(api, view, sessionToken, getProfileRequest);
    }


    public void refreshQrList() {
        if (!view.isConnected()) {
            view.refreshData();
            return;
        }

        String deviceId = view.getAppDeviceId();

        String sessionToken = view.getAuthToken();

        view.hideProgress();

        // This CustomerIdRequest is the one imported from the wallet package and is built with its
        // Request inner type. It holds only the device id.
        CustomerIdRequest aumQrListRequest = new CustomerIdRequest(new CustomerIdRequest.Request(deviceId));
        new PaymentApiClient().getAumQrList(api, view, sessionToken, aumQrListRequest);
    }

    /**
     * displayName and email are sent as given, with no format check, together with the device id.
     */
    public void saveProfile(String displayName, String email) {
        if (!view.isConnected()) {
            view.refreshData();
            return;
        }

        String deviceId = view.getAppDeviceId();
        String sessionToken = view.getAuthToken();

        view.hideProgress();

        UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest(
                new UpdateProfileRequest.UpdateProfileParams(deviceId, displayName, email));

        new PaymentApiClient().updateAumProfile(api, view, sessionToken, updateProfileRequest);
    }
}
