/*
 * Wraps a customer id and an email address as the body of an email lookup call, which Gson
 * serializes as {"request": {"customerId": ..., "email": ...}}.
 */
package com.syrovex.digital.payApp.customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmailCheckRequest {
    @Expose
    @SerializedName("request")
    EmailCheckRequest.EmailCheckParams request;

    public EmailCheckRequest(EmailCheckRequest.EmailCheckParams request) {
        this.request = request;
    }

    public static class EmailCheckParams {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("email")
        private String email;

        /**
         * Both values are kept as given; no format check is done on the email here.
         */
        public EmailCheckParams(String customerId, String email) {
            this.customerId = customerId;
            this.email = email;
        }
    }
}
