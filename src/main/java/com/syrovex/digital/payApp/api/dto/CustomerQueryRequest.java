/*
 * Query payload that wraps a single customerId under the "request" key, giving {"request":
 * {"customerId": ...}}.
 */
package com.syrovex.digital.payApp.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerQueryRequest {
    @Expose
    @SerializedName("request")
    CustomerQueryBody request;

    public CustomerQueryRequest(CustomerQueryBody request) {
        this.request = request;
    }

    public static class CustomerQueryBody {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        /**
         * The id is kept as passed. Gson drops a null field from the JSON unless it is configured
         * to serialize nulls.
         */
        public CustomerQueryBody(String customerId) {
            this.customerId = customerId;
        }
    }
}
