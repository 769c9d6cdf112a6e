/*
 * Loads biller categories and pages of billers for a GuestSession through the default-factory
 * APIInterface. loadFilterTags sends only the device id. loadBillers reads search text, category
 * id and page bounds from the session, turns "NA" into an empty filter, parses the bounds as ints,
 * logs the request as JSON and sends it. Both methods return after refreshData() when offline.
 */
package com.syrovex.digital.payApp.request;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.customerpayee.BillerCategorySearchRequest;
import com.syrovex.digital.payApp.customerpayee.CustomerIdRequest;
import com.syrovex.digital.payApp.app.listener.GuestSession;

public class PrintService {

    private APIInterface apiService;
    private GuestSession session;

    public PrintService(GuestSession view, final String tag) {
        this.session = view;
        this.apiService = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }

    public void loadFilterTags() {
        if (!session.isConnected()) {
            session.refreshData();
            return;
        }
        final String deviceId = session.getAppDeviceId();
        final String sessionKey = session.getAuthToken();
        session.hideProgress();
        final CustomerIdRequest.CustomerIdRequestBody body = new CustomerIdRequest.CustomerIdRequestBody(deviceId);
        final CustomerIdRequest request = new CustomerIdRequest(body);
        final PaymentApiClient apiClient = new PaymentApiClient();
        // Sent through getBillerCategoryListByAccount, with the view passed before the token.
        apiClient.getBillerCategoryListByAccount(apiService, session, sessionKey, request);
    }

    public void loadBillers(final String reprint) {

        if (!session.isConnected()) {
            session.refreshData();
            return;
        }

        // Progress is hidden only when reprint is "N" in any case; any other value, including
        // null, leaves progress untouched.
        if ("N".equalsIgnoreCase(reprint)) {
            session.hideProgress();
        }

        final String deviceId = session.getAppDeviceId();
        String searchText = session.getSearchText();
        String billCategoryId = session.getBillCategoryId();
        final String pageStart = session.getPageStart();
        final String pageEnd = session.getPageEnd();
        // "NA" in any case means no filter and becomes "". For example, "na" becomes "" and
        // "water" is unchanged, while null stays null because the literal is the receiver.
        String typeId = "NA".equalsIgnoreCase(searchText) ? "" : searchText;
        String categoryId = "NA".equalsIgnoreCase(billCategoryId) ? "" : billCategoryId;
        final String sessionKey = session.getAuthToken();
        // Integer.parseInt throws NumberFormatException for a null, empty or non-numeric page
        // bound, before anything is sent. For example, "1" parses to 1, but "" throws.
        final BillerCategorySearchRequest request = new BillerCategorySearchRequest(new BillerCategorySearchRequest.BillerCategorySearchRequestBody(deviceId, typeId, categoryId, Integer.parseInt(pageStart), Integer.parseInt(pageEnd)));
        final PaymentApiClient apiClient = new PaymentApiClient();
        // The JSON string is logged with the PRINT_REQUEST-> prefix; calling toString() on it
        // returns the same text.
        Logger.log("I", "PRINT_REQUEST->" + new Gson().toJson(request, BillerCategorySearchRequest.class).toString());
        apiClient.getBillerList(apiService, session, sessionKey, request);
    }


}
