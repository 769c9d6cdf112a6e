/*
 * Body for updating a profile's display name and email, sent as
 * {"request":{"customerId":…,"displayName":…,"emailAddress":…}}, where the email key is
 * "emailAddress" while MerchantProfile parses "email".
 */
package com.syrovex.digital.payApp.qrcode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateProfileRequest {
    @Expose
    @SerializedName("request")
    UpdateProfileParams request;

    public UpdateProfileRequest(UpdateProfileParams request) {
        this.request = request;
    }

    public static class UpdateProfileParams {
        @Expose
        @SerializedName("customerId")
        private String customerId;
        @Expose
        @SerializedName("displayName")
        private String displayName;
        @Expose
        @SerializedName("emailAddress")
        private String emailAddress;

        /**
         * All three values are stored unchanged; nothing checks the email's format or the name's
         * length.
         */
        public UpdateProfileParams(String customerId, String displayName, String emailAddress) {
            this.customerId = customerId;
            this.displayName = displayName;
            this.emailAddress = emailAddress;
        }
    }
}
