/*
 * Gson model of a transaction response whose body sits under a "response" key. The body holds the
 * transaction details next to the status fields inherited from BaseResponse.
 */
package com.syrovex.digital.payApp.c.a.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

/**
 * A transaction result wrapped under "response". topupTransaction is null when the key is missing.
 */
public class TransactionResponse {
    @Expose
    @SerializedName("response")
    public Response response;

    public TransactionResponse(Response response) {
        this.response = response;
    }

    /**
     * Fills the TopupTransaction from the JSON key "transactionInfo", not from a key named after
     * the field.
     */
    public static class Response extends BaseResponse {
        @Expose
        @SerializedName("transactionInfo")
        public TopupTransaction topupTransaction;

        public Response(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
