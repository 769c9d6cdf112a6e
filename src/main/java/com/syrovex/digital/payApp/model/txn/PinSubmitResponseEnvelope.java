/*
 * Reply to a PIN submission: the 'response' object adds the resulting TransactionInfo and a
 * 'responseCodeMessage' text to the inherited status fields.
 */
package com.syrovex.digital.payApp.model.txn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class PinSubmitResponseEnvelope {

    @Expose
    @SerializedName("response")
    public PinSubmitResponse response;

    public PinSubmitResponseEnvelope(PinSubmitResponse response) {
        this.response = response;
    }

    public static class PinSubmitResponse extends BaseResponse {

        @Expose
        @SerializedName("transactionInfo")
        public TransactionInfo transactionInfo;

        /**
         * Text read from its own key, separate from the inherited responseCode, so either one may
         * be present without the other.
         */
        @Expose
        @SerializedName("responseCodeMessage")
        public String responseCodeMessage;

        public PinSubmitResponse(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
