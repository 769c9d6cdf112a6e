/*
 * Gson request body that pairs a customer id with a payment option type, nested under a "request"
 * key.
 */
package com.syrovex.digital.payApp.c.a.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentOptionRequest {
    @Expose
    @SerializedName("request")
    Request request;

    public PaymentOptionRequest(Request request) {
        this.request = request;
    }

    public static class Request {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("paymentOptionType")
        private String paymentOptionType;

        /**
         * Both values are sent as given; nothing here checks the type string against PaymentMethod
         * labels.
         */
        public Request(String customerId, String paymentOptionType) {
            this.customerId = customerId;
            this.paymentOptionType = paymentOptionType;
        }
    }
}
