/*
 * Request body carrying only a customer id, written by Gson as {"request":{"customerId":"..."}}. A
 * null id drops the key and leaves {"request":{}}.
 */
package com.syrovex.digital.payApp.model.txn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerIdRequestEnvelope {

    @Expose
    @SerializedName("request")
    CustomerIdRequest request;

    public CustomerIdRequestEnvelope(CustomerIdRequest request) {
        this.request = request;
    }

    public static class CustomerIdRequest {

        @Expose
        @SerializedName("customerId")
        private String customerId;

        public CustomerIdRequest(String customerId) {
            this.customerId = customerId;
        }
    }
}
