/*
 * Request pairing a PIN type and PIN with a customer and pay-on-id transaction, nested under a
 * 'request' key.
 */
package com.syrovex.digital.payApp.model.txn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PinTypeRequestEnvelope {

    @Expose
    @SerializedName("request")
    PinTypeRequest request;

    public PinTypeRequestEnvelope(PinTypeRequest request) {
        this.request = request;
    }

    public static class PinTypeRequest {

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
         * Same fields and argument order as PinSubmitRequest, with pinType before pin. A null
         * pinType or pin is left out of the JSON rather than sent as null.
         */
        public PinTypeRequest(String customerId, int payOnIdTransactionsId, String pinType, String pin) {
            this.customerId = customerId;
            this.payOnIdTransactionsId = payOnIdTransactionsId;
            this.pinType = pinType;
            this.pin = pin;
        }
    }
}
