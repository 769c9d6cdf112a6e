/*
 * Single-transaction response: Gson maps "response" into a body that adds the
 * "merchantTransactionResponseDto" record to BaseResponse.
 */
package com.syrovex.digital.payApp.merchantPayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class TransactionResponse {

    @SerializedName("response")
    @Expose
    public TransactionResponseBody response;

    public TransactionResponse(TransactionResponseBody response) {
        this.response = response;
    }

    public static class TransactionResponseBody extends BaseResponse {

        /**
         * Same key and type as in BulkPushStatusResponse, so both responses parse this record the
         * same way.
         */
        @SerializedName("merchantTransactionResponseDto")
        @Expose
        public MerchantTransactionDetails merchantTransactionResponse;

        public TransactionResponseBody(String status, String message, String rspCd, ErrorResponse errors) {
            super(status, message, rspCd, errors);
        }
    }
}
