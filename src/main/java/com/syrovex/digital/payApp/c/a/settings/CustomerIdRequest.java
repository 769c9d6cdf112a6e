/*
 * Builds the JSON body {"request": {"customerId": ...}} for calls that need only a customer id.
 * The id is sent as a JSON string.
 */
package com.syrovex.digital.payApp.c.a.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerIdRequest {

    @Expose
    @SerializedName("request")
    CustomerIdRequest.CustomerIdParams request;

    public CustomerIdRequest(CustomerIdRequest.CustomerIdParams request) {
        this.request = request;
    }

    public static class CustomerIdParams {

        @Expose
        @SerializedName("customerId")
        private String customerId;

        /**
         * The id is stored as given; null is not checked here.
         */
        public CustomerIdParams(String customerId) {
            this.customerId = customerId;
        }
    }
}
