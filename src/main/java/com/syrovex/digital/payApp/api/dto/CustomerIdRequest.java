/*
 * Smallest request shape: a lone customerId nested under "request", serialized as {"request":
 * {"customerId": ...}}.
 */
package com.syrovex.digital.payApp.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerIdRequest {
    @Expose
    @SerializedName("request")
    CustomerIdBody request;

    public CustomerIdRequest(CustomerIdBody request) {
        this.request = request;
    }

    public static class CustomerIdBody {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        /**
         * Stores the id as given. A null id is omitted from the output unless the Gson instance
         * serializes nulls.
         */
        public CustomerIdBody(String customerId) {
            this.customerId = customerId;
        }
    }
}
