/*
 * Gson request body for moving an amount between two payment options, nested under a "request"
 * key. It carries the customer, the source and target option ids, a reference, the PIN type and
 * PIN, and the amount as a string.
 */
package com.syrovex.digital.payApp.c.a.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferRequest {
    @Expose
    @SerializedName("request")
    Request request;

    public TransferRequest(Request request) {
        this.request = request;
    }

    public static class Request {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("fromPaymentOptionId")
        private String fromPaymentOptionId;

        @Expose
        @SerializedName("toPaymentOptionId")
        private String toPaymentOptionId;

        @Expose
        @SerializedName("reference")
        private String reference;

        @Expose
        @SerializedName("pinType")
        private String pinType;

        /**
         * The PIN is held in memory as plain text and is written into the request JSON as given.
         */
        @Expose
        @SerializedName("pin")
        private String pin;

        @Expose
        @SerializedName("amount")
        private String amount;

        /**
         * All seven arguments are strings in the same order as the fields. Because the types are
         * alike, swapping two of them still compiles but sends the wrong values.
         */
        public Request(String customerId, String fromPaymentOptionId, String toPaymentOptionId, String reference, String pinType, String pin, String amount) {
            this.customerId = customerId;
            this.fromPaymentOptionId = fromPaymentOptionId;
            this.toPaymentOptionId = toPaymentOptionId;
            this.reference = reference;
            this.pinType = pinType;
            this.pin = pin;
            this.amount = amount;
        }
    }
}
