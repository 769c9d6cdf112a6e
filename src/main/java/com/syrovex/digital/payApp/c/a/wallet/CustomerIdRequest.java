/*
 * Gson request body that wraps a single customer id under a "request" key, serialised as
 * {"request":{"customerId":...}}.
 */
package com.syrovex.digital.payApp.c.a.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerIdRequest {
    @Expose
    @SerializedName("request")
    Request request;

    public CustomerIdRequest(Request request) {
        this.request = request;
    }

    /**
     * Holds the id exactly as passed; a null id is simply omitted by Gson's default settings.
     */
    public static class Request {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        public Request(String customerId) {
            this.customerId = customerId;
        }
    }
}
