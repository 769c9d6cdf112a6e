/*
 * Body for submitting a PIN against a pay-on-id transaction, written as
 * {"request":{"customerId":"...","payOnIdTransactionsId":N,"pinType":"...","pin":"..."}}.
 */
package com.syrovex.digital.payApp.model.txn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PinSubmitRequestEnvelope {

    @Expose
    @SerializedName("request")
    PinSubmitRequest request;

    public PinSubmitRequestEnvelope(PinSubmitRequest request) {
        this.request = request;
    }

    public static class PinSubmitRequest {

        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("payOnIdTransactionsId")
        private int payOnIdTransactionsId;

        @Expose
        @SerializedName("pinType")
        private String pinType;

        @Expose
        @SerializedName("pin")
        private String pin;

        /**
         * Argument order is pinType then pin, the reverse of PinRequest's pin then pinType.
         * Swapping them silently sends each value under the other key.
         */
        public PinSubmitRequest(String customerId, int payOnIdTransactionsId, String pinType, String pin) {
            this.customerId = customerId;
            this.payOnIdTransactionsId = payOnIdTransactionsId;
            this.pinType = pinType;
            this.pin = pin;
        }
    }
}
