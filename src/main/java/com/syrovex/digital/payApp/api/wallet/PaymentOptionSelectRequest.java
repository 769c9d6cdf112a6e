/*
 * Sends a customer id and a customer payment option id under a top-level "request" key, producing
 * the same JSON as PaymentOptionRequest.
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentOptionSelectRequest {

    @Expose
    @SerializedName("request")
    PaymentOptionSelectRequestBody request;

    public PaymentOptionSelectRequest(PaymentOptionSelectRequestBody request) {
        this.request = request;
    }

    public static class PaymentOptionSelectRequestBody {

        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("customerPaymentOptionId")
        private String customerPaymentOptionId;


        /**
         * Either id may be null; under Gson's default settings a null is omitted from the JSON
         * rather than sent as null.
         */
        public PaymentOptionSelectRequestBody(String customerId, String customerPaymentOptionId) {
            this.customerId = customerId;
            this.customerPaymentOptionId = customerPaymentOptionId;
        }
    }
}
