/*
 * Reply wrapper whose 'response' object holds one TransactionInfo under 'transactionInfo' plus the
 * inherited status fields.
 */
package com.syrovex.digital.payApp.model.txn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class TransactionInfoResponseEnvelope {

    @Expose
    @SerializedName("response")
    public TransactionInfoResponse response;

    public TransactionInfoResponseEnvelope(TransactionInfoResponse response) {
        this.response = response;
    }

    public static class TransactionInfoResponse extends BaseResponse {

        @Expose
        @SerializedName("transactionInfo")
        public TransactionInfo transactionInfo;

        /**
         * Lacking a no-arg constructor, this class is instantiated by Gson without running this
         * constructor, so only the JSON sets its fields.
         */
        public TransactionInfoResponse(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }

}
