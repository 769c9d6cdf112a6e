/*
 * Sends account-related requests for a screen. Each public method first asks the BinaryView
 * whether it is connected; if it is not, the method tells the view to refresh (some also dismiss a
 * dialog) and returns without sending anything. Otherwise it reads the device id and auth token
 * from the view, builds or fetches a body, and hands the api, token, body and a view to a new
 * PaymentApiClient. The api client is built once in the constructor from the default service and
 * is used by every call.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.BinaryView;
import com.syrovex.digital.payApp.app.listener.UploadView;
import com.syrovex.digital.payApp.cards.CustomerIdRequest;
import com.syrovex.digital.payApp.api.dto.LoginRequest;

public class AccountRequester {
    private BinaryView view;
    private APIInterface api;

    public AccountRequester(BinaryView AccountView, String tag) {
        this.api = SoloClientFactory.createDefaultService().create(APIInterface.class);
        this.view = AccountView;
    }

    public void loadExperienceCards() {
        if (!this.view.isConnected()) {
            this.view.dismissDialog();
            this.view.refreshData();
            return;
        }
        String deviceId = this.view.getAppDeviceId();
        String sessionToken = this.view.getAuthToken();
        CustomerIdRequest request = new CustomerIdRequest(new CustomerIdRequest.CustomerIdPayload(deviceId));
        new PaymentApiClient().fetchExperienceCards(this.api, this.view, sessionToken, request);
    }

    /**
     * Progress is hidden only when showHiding is true. The client gets detailsView rather than the
     * constructor's view, but connectivity is still checked on the constructor's view.
     */
    public void loadAccountDetails(UploadView detailsView, boolean showHiding) {
        if (!this.view.isConnected()) {
            this.view.dismissDialog();
            this.view.refreshData();
            return;
        }
        if (showHiding) {
            this.view.hideProgress();
        }
        Logger.log("I", "NAJSNAJS  sas");
        String deviceId = this.view.getAppDeviceId();
        String sessionToken = this.view.getAuthToken();
        // This is the wallet CustomerIdRequest type, named in full to tell it apart from the
        // imported cards type that loadExperienceCards sends.
        com.syrovex.digital.payApp.c.a.wallet.CustomerIdRequest request = new com.syrovex.digital.payApp.c.a.wallet.CustomerIdRequest(new com.syrovex.digital.payApp.c.a.wallet.CustomerIdRequest.Request(deviceId));
        new PaymentApiClient().fetchMaxActDetails(this.api, sessionToken, request, detailsView);
    }

    public void loadCustomerView() {
        if (!this.view.isConnected()) {
            this.view.refreshData();
            return;
        }
        String customerId = this.view.getAppDeviceId();
        String accountId = this.view.getFileName();
        String sessionToken = this.view.getAuthToken();

        this.view.hideProgress();

        // The LoginBody takes the device id as the customer id and the getFileName value as the
        // account id, in that order.
        LoginRequest request = new LoginRequest(new LoginRequest.LoginBody(customerId, accountId));
        new PaymentApiClient().fetchCustomerView(this.api, this.view, sessionToken, request);
    }

    public void uploadProfilePic() {
        if (!view.isConnected()) {
            view.refreshData();
            return;
        }
        view.getAppDeviceId();
        String sessionToken = view.getAuthToken();
        view.getPayload();
        view.hideProgress();
        okhttp3.MultipartBody profilePicBody = view.getProfilePicBody();
        // The multipart body from the view goes to uploadProfilePic in place of a request body.
        new PaymentApiClient().uploadProfilePic(api, view, sessionToken, profilePicBody);
    }
}
