/*
 * Reply wrapper whose 'response' object adds an errorDescription text and one TransactionInfo to
 * the inherited status and error fields.
 */
package com.syrovex.digital.payApp.model.txn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class PayOnIdTransactionInfoResponseEnvelope {

    @Expose
    @SerializedName("response")
    public PayOnIdTransactionInfoResponse response;

    public PayOnIdTransactionInfoResponseEnvelope(PayOnIdTransactionInfoResponse response) {
        this.response = response;
    }

    public static class PayOnIdTransactionInfoResponse extends BaseResponse {
        /**
         * This key is separate from the inherited messageDescription and errorResponse, and each
         * is filled only from its own JSON key.
         */
        @Expose
        @SerializedName("errorDescription")
        public String errorDescription;


        /**
         * Null when the reply has no 'transactionInfo' object.
         */
        @Expose
        @SerializedName("transactionInfo")
        public TransactionInfo transactionInfo;

        public PayOnIdTransactionInfoResponse(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }

}
