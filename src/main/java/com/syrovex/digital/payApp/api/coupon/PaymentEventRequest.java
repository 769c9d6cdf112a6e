/*
 * Builds a paged request keyed by customer, merchant, outlet and event type, with an amount
 * string. PaymentEventParams holds the values and sits under the JSON key "request".
 */
package com.syrovex.digital.payApp.api.coupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentEventRequest {
    @SerializedName("request")
    @Expose
    PaymentEventParams request;

    public static class PaymentEventParams {
        @SerializedName("customerId")
        @Expose
        private String customerId;

        @SerializedName("merchantId")
        @Expose
        private String merchantId;

        @SerializedName("eventType")
        @Expose
        private String eventType;

        @SerializedName("pageStart")
        @Expose
        private int pageStart;

        @SerializedName("pageEnd")
        @Expose
        private int pageEnd;

        /**
         * Sent as a string, not a number, so the amount's text passes through exactly as given.
         */
        @SerializedName("amount")
        @Expose
        private String amount;

        @SerializedName("outletId")
        @Expose
        private String outletId;

        /**
         * Takes seven positional arguments, with the two ints between eventType and amount, and
         * amount before outletId. Any of the strings may be null, and Gson then drops it from the
         * JSON by default.
         */
        public PaymentEventParams(String customerId, String merchantId, String eventType, int pageStart, int pageEnd, String amount, String outletId) {
            this.customerId = customerId;
            this.merchantId = merchantId;
            this.eventType = eventType;
            this.pageStart = pageStart;
            this.pageEnd = pageEnd;
            this.amount = amount;
            this.outletId = outletId;
        }
    }

    public PaymentEventRequest(PaymentEventParams request) {
        this.request = request;
    }
}
