/*
 * Builds the simplest request body, a customer id alone, nested under the JSON key "request".
 */
package com.syrovex.digital.payApp.customerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerIdRequest {
    @Expose
    @SerializedName("request")
    CustomerIdRequestBody request;

    public CustomerIdRequest(CustomerIdRequestBody request) {
        this.request = request;
    }

    // Inner class representing the request body
    public static class CustomerIdRequestBody {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        /**
         * A null id leaves the key out of the JSON under Gson's default settings.
         */
        public CustomerIdRequestBody(String customerId) {
            this.customerId = customerId;
        }
    }
}
