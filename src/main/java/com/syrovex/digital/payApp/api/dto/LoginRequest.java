/*
 * Login payload that pairs a customer id and a password inside the "request" wrapper.
 */
package com.syrovex.digital.payApp.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest {
    @Expose
    @SerializedName("request")
    LoginBody request;

    public LoginRequest(LoginBody request) {
        this.request = request;
    }

    public static class LoginBody {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("password")
        private String password;

        /**
         * Values are stored exactly as passed, with no trimming or checking here.
         */
        public LoginBody(String customerId, String password) {
            this.customerId = customerId;
            this.password = password;
        }
    }
}
