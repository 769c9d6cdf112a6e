/*
 * Reply wrapper for a list of pay-on-id transactions, where each element of
 * 'payOnIdTransactionsList' is read into a TransactionInfo.
 */
package com.syrovex.digital.payApp.model.txn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

import java.util.ArrayList;

public class PayOnIdTransactionsListResponseEnvelope {

    @Expose
    @SerializedName("response")
    public PayOnIdTransactionsListResponse response;

    public PayOnIdTransactionsListResponseEnvelope(PayOnIdTransactionsListResponse response) {
        this.response = response;
    }

    public static class PayOnIdTransactionsListResponse extends BaseResponse {

        /**
         * Declared as ArrayList, so Gson builds an ArrayList directly. An absent key leaves null
         * while [] gives an empty list, so callers must handle both cases.
         */
        @Expose
        @SerializedName("payOnIdTransactionsList")
        public ArrayList<TransactionInfo> payOnIdTransactionsList;

        public PayOnIdTransactionsListResponse(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
