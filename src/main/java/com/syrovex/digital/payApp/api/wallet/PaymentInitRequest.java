/*
 * Builds a payment-initiation body, nesting customer, option status name, merchant, amount,
 * outlet, merchant transaction id and initiation type under a top-level "request" key.
 * PaymentRequest has the same fields plus payeeTypeId.
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentInitRequest {

    @Expose
    @SerializedName("request")
    PaymentInitRequestBody request;

    public PaymentInitRequest(PaymentInitRequestBody request) {
        this.request = request;
    }

    public static class PaymentInitRequestBody {

        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("paymentOptionStatusName")
        private String paymentOptionStatusName;

        @Expose
        @SerializedName("merchantId")
        private String merchantId;

        /**
         * The amount is a String, so it goes out exactly as the caller formatted it, e.g.
         * "150.00", with no rounding or numeric check.
         */
        @Expose
        @SerializedName("amount")
        private String amount;

        @Expose
        @SerializedName("outletId")
        private String outletId;

        @Expose
        @SerializedName("merchantTransactionId")
        private String merchantTransactionId;

        @Expose
        @SerializedName("merchantTrxInitiateType")
        private String merchantTrxInitiateType;


        /**
         * Seven String parameters in field order; a swapped pair such as merchantId and outletId
         * compiles without error.
         */
        public PaymentInitRequestBody(String customerId, String paymentOptionStatusName, String merchantId, String amount, String outletId, String merchantTransactionId, String merchantTrxInitiateType) {
            this.customerId = customerId;
            this.paymentOptionStatusName = paymentOptionStatusName;
            this.merchantId = merchantId;
            this.amount = amount;
            this.outletId = outletId;
            this.merchantTransactionId = merchantTransactionId;
            this.merchantTrxInitiateType = merchantTrxInitiateType;
        }
    }
}
