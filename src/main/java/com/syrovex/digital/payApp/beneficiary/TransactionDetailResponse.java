/*
 * Models the reply to a transaction detail request. Gson reads "response" into
 * TransactionDetailResult, whose "transactionDetail" object is parsed into the TransactionDetail
 * type, next to the status, message, code and error inherited from BaseResponse.
 */
package com.syrovex.digital.payApp.beneficiary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.dto.transaction.TransactionDetail;

public class TransactionDetailResponse {
    @SerializedName("response")
    @Expose
    public TransactionDetailResult response;

    public TransactionDetailResponse(TransactionDetailResult result) {
        this.response = result;
    }

    public static class TransactionDetailResult extends BaseResponse {
        /**
         * Left null when the reply has no "transactionDetail" key.
         */
        @SerializedName("transactionDetail")
        @Expose
        public TransactionDetail transactionDetail;

        public TransactionDetailResult(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
