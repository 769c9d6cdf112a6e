package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.api.dto.NotificationCategoriesRequest;
import com.syrovex.digital.payApp.api.dto.NotificationCategoryToggleRequest;
import com.syrovex.digital.payApp.app.listener.TabView;

/**
 * Reads and toggles notification categories through the default service.
 */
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
    public void setNotificationCategoryEnabled(boolean changedCard, int labels, int cards) {
        boolean connected = view.isConnected();
        if (!connected) {
            view.refreshData();
            view.revertCategoryToggle(changedCard);
            return;
        }
        String changedBitmap = view.getAuthToken();
        String changedCard2 = view.getAppDeviceId();
        // The body carries the inverse of the requested flag: true sends "N", false sends "Y".
        String disabled = changedCard ? "N" : "Y";

        view.hideProgress();
        NotificationCategoryToggleRequest catRequest = new NotificationCategoryToggleRequest
                (new NotificationCategoryToggleRequest.NotificationCategoryToggleBody
                        (changedCard2, labels, disabled));
        PaymentApiClient client = new PaymentApiClient();
        // changedCard and cards go to the client alongside the request; only labels is in the
        // body.
        client.setNotificationCategoriesEnabled(apiClient, view, changedBitmap, catRequest, changedCard, cards);
    }

    public void fetchNotificationCategories() {
        boolean connected = view.isConnected();
        if (!connected) {
            view.refreshData();
            return;
        }
        String values = view.getAuthToken();
        String customerId = view.getAppDeviceId();
        view.getTabTitle();

        view.hideProgress();
        NotificationCategoriesRequest categoriesRequest = new NotificationCategoriesRequest(new NotificationCategoriesRequest.NotificationCategoriesBody(customerId));
        PaymentApiClient client = new PaymentApiClient();
        client.fetchNotificationCategories(apiClient, view, values, categoriesRequest);
    }
}
