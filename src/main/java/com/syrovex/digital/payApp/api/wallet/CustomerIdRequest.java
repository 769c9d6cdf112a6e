/*
 * Wraps only a customer id under a top-level "request" key, the same shape as BranchRequest,
 * giving {"request":{"customerId":…}}.
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerIdRequest {
    @Expose
    @SerializedName("request")
    CustomerIdRequestBody request;

    public CustomerIdRequest(CustomerIdRequestBody request) {
        this.request = request;
    }

    ///////////Class//
    public static class CustomerIdRequestBody {

        @Expose
        @SerializedName("customerId")
        private String customerId;

        /**
         * A null id is dropped from the JSON under Gson's default settings, leaving an empty
         * request body.
         */
        public CustomerIdRequestBody(String customerId) {
            this.customerId = customerId;
        }
    }
}
