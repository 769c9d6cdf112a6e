/*
 * Identifies one customer payment option by customer id and option id, nested under a top-level
 * "request" key; PaymentOptionSelectRequest has the same shape.
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentOptionRequest {

    @Expose
    @SerializedName("request")
    PaymentOptionRequestBody request;

    public PaymentOptionRequest(PaymentOptionRequestBody request) {
        this.request = request;
    }

    public static class PaymentOptionRequestBody {

        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("customerPaymentOptionId")
        private String customerPaymentOptionId;


        /**
         * Both ids are stored unchecked and, being private without getters, are read back only
         * when serialized.
         */
        public PaymentOptionRequestBody(String customerId, String customerPaymentOptionId) {
            this.customerId = customerId;
            this.customerPaymentOptionId = customerPaymentOptionId;
        }
    }
}
