/*
 * Maps the transaction-list reply. The outer class holds the object under "response", and
 * TransactionResponseData adds two TransactionDetail lists, read from separate keys, to
 * BaseResponse's fields.
 */
package com.syrovex.digital.payApp.dto.transaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

import java.util.ArrayList;

public class TransactionResponse {
    @Expose
    @SerializedName("response")
    public TransactionResponseData response;

    public TransactionResponse(TransactionResponseData response) {
        this.response = response;
    }

    public static class TransactionResponseData extends BaseResponse {
        /**
         * Each list is null when its key is absent, so check each one before use.
         */
        @Expose
        @SerializedName("customerPayeeTransactionList")
        public ArrayList<TransactionDetail> customerPayeeTransactionList;
        @Expose
        @SerializedName("transactionList")
        public ArrayList<TransactionDetail> transactionList;

        /**
         * Forwards its four arguments to BaseResponse unchanged, and both lists stay null here.
         */
        public TransactionResponseData(String status, String message,
            String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
