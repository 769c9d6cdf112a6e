/*
 * PIN request for one pay-on-id transaction, carrying customer id, transaction id, an action, the
 * PIN and its type under a 'request' key.
 */
package com.syrovex.digital.payApp.model.txn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PinRequestEnvelope {

    @Expose
    @SerializedName("request")
    PinRequest request;

    public PinRequestEnvelope(PinRequest request) {
        this.request = request;
    }

    public static class PinRequest {

        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("payOnIdTransactionsId")
        private int payOnIdTransactionsId;

        /**
         * Action and pinType are free strings passed through unchanged. Nothing here checks which
         * values are valid.
         */
        @Expose
        @SerializedName("action")
        private String action;

        /**
         * The PIN is kept as a String so leading zeros survive: "0123" stays four digits instead
         * of becoming 123.
         */
        @Expose
        @SerializedName("pin")
        private String pin;

        @Expose
        @SerializedName("pinType")
        private String pinType;

        public PinRequest(String customerId, int payOnIdTransactionsId, String action, String pin, String pinType) {
            this.customerId = customerId;
            this.payOnIdTransactionsId = payOnIdTransactionsId;
            this.action = action;
            this.pin = pin;
            this.pinType = pinType;
        }
    }
}
