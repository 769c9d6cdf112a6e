/*
 * Reply to a PIN check: the 'response' object carries a TransactionInfo and a responseCodeMessage
 * beside the inherited status fields.
 */
package com.syrovex.digital.payApp.model.txn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class PinVerifyResponseEnvelope {

    @Expose
    @SerializedName("response")
    public PinVerifyResponse response;

    public PinVerifyResponseEnvelope(PinVerifyResponse response) {
        this.response = response;
    }

    /**
     * Has the same keys as PinSubmitResponse, so one JSON reply parses into either type. The two
     * are kept as distinct classes.
     */
    public static class PinVerifyResponse extends BaseResponse {

        @Expose
        @SerializedName("transactionInfo")
        public TransactionInfo transactionInfo;

        @Expose
        @SerializedName("responseCodeMessage")
        public String responseCodeMessage;

        public PinVerifyResponse(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
