/*
 * Loads notification categories and toggles one category for a TabView through a default-service
 * API interface. Both methods check connectivity first; online they read token and device id, call
 * hideProgress and send a request built from the device id, plus the category id and a disabled
 * flag when toggling.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.api.dto.NotificationCategoriesRequest;
import com.syrovex.digital.payApp.api.dto.NotificationCategoryToggleRequest;
import com.syrovex.digital.payApp.app.listener.TabView;

public class StatusRequests {
    private TabView view;
    private APIInterface apiClient;

    public StatusRequests(TabView view, String tag) {
        this.view = view;
        apiClient = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }

    /**
     * Unlike the other offline paths, this one also hands the requested state to
     * view.revertCategoryToggle before returning.
     */
    public void setNotificationCategoryEnabled(boolean enabled, int categoryId, int position) {
        boolean connected = view.isConnected();
        if (!connected) {
            view.refreshData();
            // refreshData runs before the revert, and no request is built.
            view.revertCategoryToggle(enabled);
            return;
        }
        String token = view.getAuthToken();
        String customerId = view.getAppDeviceId();
        // The body carries a disabled flag, the inverse of enabled: enabling sends "N" and
        // disabling sends "Y".
        String disabled = enabled ? "N" : "Y";

        view.hideProgress();
        NotificationCategoryToggleRequest catRequest = new NotificationCategoryToggleRequest
                (new NotificationCategoryToggleRequest.NotificationCategoryToggleBody
                        (customerId, categoryId, disabled));
        PaymentApiClient client = new PaymentApiClient();
        // enabled and position go to the client alongside the request; only categoryId is in the
        // body.
        client.setNotificationCategoriesEnabled(apiClient, view, token, catRequest, enabled, position);
    }

    /**
     * Unlike setNotificationCategoryEnabled, the offline path here does no revert; it only calls
     * refreshData.
     */
    public void fetchNotificationCategories() {
        boolean connected = view.isConnected();
        if (!connected) {
            view.refreshData();
            return;
        }
        String token = view.getAuthToken();
        String customerId = view.getAppDeviceId();
        view.getTabTitle();

        view.hideProgress();
        // The body holds only the device id.
        NotificationCategoriesRequest categoriesRequest = new NotificationCategoriesRequest(new NotificationCategoriesRequest.NotificationCategoriesBody(customerId));
        PaymentApiClient client = new PaymentApiClient();
        client.fetchNotificationCategories(apiClient, view, token, categoriesRequest);
    }
}
