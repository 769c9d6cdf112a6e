/*
 * Sends biometric option changes for a ToggleView: one method disables and one enables the options
 * the view lists, each wrapping device id, device uid, OS type and the option list in its own
 * request type. Both check connectivity first and, when offline, only call refreshData. Online,
 * they call hideProgress before reading any values, then pass the request and an all-options flag
 * from the view to PaymentApiClient through a default-service API interface.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.c.a.settings.DisableOptionsRequest;
import com.syrovex.digital.payApp.c.a.settings.EnableOptionsRequest;
import com.syrovex.digital.payApp.app.listener.ToggleView;

import java.util.ArrayList;

public class ContactListRequests {
    private APIInterface apiClient;
    private ToggleView view;

    public ContactListRequests(ToggleView view, String tag) {
        this.view = view;
        apiClient = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }

    /**
     * The option list is handed to DisableOptionsParams as the view returned it, so an empty or
     * null list goes into the request as is.
     */
    public void disableBiometrics() {
        boolean connected = view.isConnected();
        if (!connected) {view.refreshData(); return;}

        view.hideProgress();

        String customerId = view.getAppDeviceId();
        String deviceUid = view.getDeviceUid();
        String token = view.getAuthToken();
        String osType = view.getOsType();
        ArrayList<String> propertyList = view.getDisableOptionList();
        // isDisablingAll() goes to the client as a separate argument and is not part of the request
        // body.
        boolean isRemoved = view.isDisablingAll();

        DisableOptionsRequest request = new DisableOptionsRequest(
                new DisableOptionsRequest.DisableOptionsParams(customerId, deviceUid, osType, propertyList)
        );

        PaymentApiClient client = new PaymentApiClient();
        client.disableBiometrics(apiClient, token, view, request, isRemoved);
    }

    public void enableBiometrics() {
        boolean connected = view.isConnected();
        if (!connected) {view.refreshData(); return;}
        view.hideProgress();

        String customerId = view.getAppDeviceId();
        String deviceUid = view.getDeviceUid();
        String token = view.getAuthToken();
        String osType = view.getOsType();
        // getEnableOptionList(), not getDisableOptionList() as in disableBiometrics.
        ArrayList<String> propertyList = view.getEnableOptionList();
        // isEnablingAll() travels alongside the request to the client, outside the body.
        boolean isEnabled = view.isEnablingAll();

        EnableOptionsRequest request = new EnableOptionsRequest(new EnableOptionsRequest.EnableOptionsParams(customerId,
                deviceUid, osType, propertyList));

        PaymentApiClient client = new PaymentApiClient();
        // PaymentApiClient takes the token before the view in both calls of this class, unlike
        // most other request classes.
        client.enableBiometricsAndNotify(apiClient, token, view, request, isEnabled);
    }
}
