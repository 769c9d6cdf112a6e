/*
 * Status lookup payload containing only a customerId, nested as {"request": {"customerId": ...}}.
 */
package com.syrovex.digital.payApp.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerStatusRequest {
    @Expose
    @SerializedName("request")
    CustomerStatusBody request;

    public CustomerStatusRequest(CustomerStatusBody request) {
        this.request = request;
    }

    public static class CustomerStatusBody {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        /**
         * Keeps the id unchanged. With Gson's default settings a null id is left out of the
         * serialized body.
         */
        public CustomerStatusBody(String customerId) {
            this.customerId = customerId;
        }
    }
}
