/*
 * Outgoing change-password payload: a ChangePasswordBody nested under the JSON key "request". It
 * is built once through the constructors and then serialized.
 */
package com.syrovex.digital.payApp.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordRequest {
    @Expose
    @SerializedName("request")
    ChangePasswordBody request;

    public ChangePasswordRequest(ChangePasswordBody request) {
        this.request = request;
    }

    public static class ChangePasswordBody {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("password")
        private String password;

        @Expose
        @SerializedName("newPassword")
        private String newPassword;

        /**
         * Sent beside newPassword exactly as given; the two are not compared here.
         */
        @Expose
        @SerializedName("confirmPassword")
        private String confirmPassword;

        /**
         * Parameter order is customerId, password, newPassword, confirmPassword. All are strings,
         * so mixing up the order still compiles.
         */
        public ChangePasswordBody(String customerId, String password, String newPassword, String confirmPassword) {
            this.customerId = customerId;
            this.password = password;
            this.newPassword = newPassword;
            this.confirmPassword = confirmPassword;
        }
    }
}
