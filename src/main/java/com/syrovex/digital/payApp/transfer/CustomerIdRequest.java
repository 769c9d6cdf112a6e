/*
 * Builds the payload {"request":{"customerId":...}} for calls that need only the customer id. The
 * body's field is private and has no getter, so only serialization reads it.
 */
package com.syrovex.digital.payApp.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerIdRequest {

    @SerializedName("request")
    @Expose
    CustomerIdRequestBody request;

    public CustomerIdRequest(CustomerIdRequestBody request) {
        this.request = request;
    }

    public static class CustomerIdRequestBody {
        @SerializedName("customerId")
        @Expose
        private String customerId;

        public CustomerIdRequestBody(String customerId) {
            this.customerId = customerId;
        }
    }
}
