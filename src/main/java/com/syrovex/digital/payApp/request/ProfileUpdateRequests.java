/*
 * Sends a KYC profile update for a TitleView: name, gender, date of birth, email and a field type
 * are read from the view, the date is reformatted, and the body goes with the token to updateKyc
 * through a default-service API interface. Offline, only refreshData runs.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.api.dto.ProfileUpdateRequest;
import com.syrovex.digital.payApp.app.listener.TitleView;
import com.syrovex.digital.payApp.util.DateFormatter;

public class ProfileUpdateRequests {
    private APIInterface apiClient;
    private TitleView view;

    public ProfileUpdateRequests(TitleView view, String tag) {
        this.view = view;
        apiClient = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }

    public void updateKyc() {

        boolean connected = view.isConnected();
        if (!connected) {view.refreshData(); return;}

        String customerId = view.getAppDeviceId();
        String name = view.getName();
        String gender = view.getGender();
        String dob = view.getDateOfBirth();
        String email = view.getEmail();
        String fieldType = view.getFieldType();
        String token = view.getAuthToken();

        // A null date of birth skips DateFormatter and is sent as null; any other value is
        // replaced by what toIsoDate returns, before hideProgress.
        if (dob != null)
            dob = DateFormatter.toIsoDate(dob);

        view.hideProgress();

        // Argument order follows ProfileUpdateBody (customer id, field type, name, email,
        // gender, dob), not the order the values are read above.
        ProfileUpdateRequest updateRequest = new ProfileUpdateRequest(
                new ProfileUpdateRequest.ProfileUpdateBody(customerId, fieldType, name, email, gender, dob)
        );

        PaymentApiClient client = new PaymentApiClient();
        client.updateKyc(apiClient, view, token, updateRequest);
    }
}
