/*
 * Builds the JSON body for fetching the details of one transaction. TransactionDetailParams holds
 * the customer and transaction ids, and the outer class nests them under "request".
 */
package com.syrovex.digital.payApp.beneficiary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionDetailRequest {
    @SerializedName("request")
    @Expose
    TransactionDetailParams request;

    public TransactionDetailRequest(TransactionDetailParams transactionDetailParams) {
        this.request = transactionDetailParams;
    }

    public static class TransactionDetailParams {
        @SerializedName("customerId")
        @Expose
        private String customerId;
        /**
         * This is a String, while TransactionRecord holds transactionId as an int, so an id taken
         * from a list entry is converted first, for example 1007 becomes "1007".
         */
        @SerializedName("transactionId")
        @Expose
        private String transactionId;

        public TransactionDetailParams(String customerId, String transactionId) {
            this.customerId = customerId;
            this.transactionId = transactionId;
        }
    }
}
