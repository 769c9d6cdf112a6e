/*
 * Reply wrapper for one pay-on-id transaction: Gson reads the 'payOnIdTransaction' key of the
 * 'response' object into a TransactionInfo alongside the inherited status fields.
 */
package com.syrovex.digital.payApp.model.txn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class PayOnIdTransactionResponseEnvelope {

    @Expose
    @SerializedName("response")
    public PayOnIdTransactionResponse response;

    public PayOnIdTransactionResponseEnvelope(PayOnIdTransactionResponse response) {
        this.response = response;
    }

    public static class PayOnIdTransactionResponse extends BaseResponse {

        /**
         * Null when the key is absent or holds JSON null, so read status or errorResponse before
         * dereferencing it.
         */
        @Expose
        @SerializedName("payOnIdTransaction")
        public TransactionInfo payOnIdTransaction;

        public PayOnIdTransactionResponse(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
