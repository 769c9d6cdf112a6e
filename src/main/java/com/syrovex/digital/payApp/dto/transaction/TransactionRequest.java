/*
 * Builds the JSON body for a transaction-list query. A TransactionQuery, set once through its
 * constructor, is nested under "request" by the outer wrapper.
 */
package com.syrovex.digital.payApp.dto.transaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionRequest {
    @Expose
    @SerializedName("request")
    TransactionQuery request;

    public TransactionRequest(TransactionQuery request) {
        this.request =  request;
    }

    public static class TransactionQuery {
        @Expose
        @SerializedName("customerId")
        private String customerId;
        @Expose
        @SerializedName("fromDate")
        private String fromDate;
        @Expose
        @SerializedName("toDate")
        private String toDate;
        @Expose
        @SerializedName("pageStart")
        private int pageStart;
        @Expose
        @SerializedName("pageEnd")
        private int pageEnd;
        @Expose
        @SerializedName("transactionType")
        private String transactionType;

        /**
         * Dates pass through as Strings in whatever format the caller gives, and nothing checks
         * their order or the page bounds. Unless Gson serializes nulls, a null date or
         * transactionType is left out of the body.
         */
        public TransactionQuery(String customerId, String fromDate, String toDate,
                    int pageStart, int pageEnd, String transactionType){
            this.customerId = customerId;
            this.fromDate = fromDate;
            this.toDate = toDate;
            this.pageStart = pageStart;
            this.pageEnd = pageEnd;
            this.transactionType = transactionType;
        }
    }
}
