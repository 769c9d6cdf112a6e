/*
 * Builds a payment body nested under a top-level "request" key, with the seven fields of
 * PaymentInitRequest plus payeeTypeId. Every field is a String, so the caller formats each value,
 * the amount included, before construction.
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentRequest {

    @Expose
    @SerializedName("request")
    PaymentRequestBody request;

    public PaymentRequest(PaymentRequestBody request) {
        this.request = request;
    }

    public static class PaymentRequestBody {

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
         * Sent as text exactly as given, e.g. "250.50"; no parsing or rounding happens here.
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
         * The one field not in PaymentInitRequest; it is passed last to the constructor.
         */
        @Expose
        @SerializedName("payeeTypeId")
        private String payeeTypeId;

        /**
         * Eight String parameters in field order; because they share a type, a swapped pair
         * compiles, so keep the order when adding a field.
         */
        public PaymentRequestBody(String customerId, String paymentOptionStatusName, String merchantId, String amount, String outletId, String merchantTransactionId, String merchantTrxInitiateType, String payeeTypeId) {
            this.customerId = customerId;
            this.paymentOptionStatusName = paymentOptionStatusName;
            this.merchantId = merchantId;
            this.amount = amount;
            this.outletId = outletId;
            this.merchantTransactionId = merchantTransactionId;
            this.merchantTrxInitiateType = merchantTrxInitiateType;
            this.payeeTypeId = payeeTypeId;
        }
    }
}
