/*
 * Profile update body carrying customerId, displayName, emailAddress and an extra anotherEmail
 * under "request", serializing like UpdateProfileRequest except for the added "anotherEmail"
 * entry.
 */
package com.syrovex.digital.payApp.qrcode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateProfileBackupRequest {
    @Expose
    @SerializedName("request")
    UpdateProfileBackupParams request;

    public UpdateProfileBackupRequest(UpdateProfileBackupParams request) {
        this.request = request;
    }

    public static class UpdateProfileBackupParams {
        @Expose
        @SerializedName("customerId")
        private String customerId;
        @Expose
        @SerializedName("displayName")
        private String displayName;
        @Expose
        @SerializedName("emailAddress")
        private String emailAddress;
        @Expose
        @SerializedName("anotherEmail")
        private String anotherEmail;

        /**
         * Nulls are stored as given; with Gson's default settings a null anotherEmail drops that
         * key, giving the same JSON as an UpdateProfileRequest built from the other three values.
         */
        public UpdateProfileBackupParams(String customerId, String displayName, String emailAddress, String anotherEmail) {
            this.customerId = customerId;
            this.displayName = displayName;
            this.emailAddress = emailAddress;
            this.anotherEmail = anotherEmail;
        }
    }
}
