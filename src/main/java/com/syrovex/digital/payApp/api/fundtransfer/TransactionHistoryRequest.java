/*
 * Request body for a page of transaction history, written by Gson as {"request":{...}} with the
 * customer id, the requested type, a role and a page range.
 */
package com.syrovex.digital.payApp.api.fundtransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionHistoryRequest {
    @SerializedName("request")
    @Expose
    public TransactionHistoryRequestData request;

    public TransactionHistoryRequest(TransactionHistoryRequestData request) {
        this.request = request;
    }

    public static class TransactionHistoryRequestData{
        @Expose
        @SerializedName("role")
        public String role;

        @SerializedName("customerId")
        @Expose
        private final String customerId;
        @SerializedName("type")
        @Expose
        public String requestType;
        @SerializedName("pageStart")
        @Expose
        private String startPage;
        @SerializedName("pageEnd")
        @Expose
        private String endPage;

        /**
         * The single requestType argument fills both the type and role keys, so passing "X" writes
         * "role":"X" and "type":"X". The page bounds go out as the strings given, such as "0" and
         * "10".
         */
        public TransactionHistoryRequestData(String customerId, String requestType, String startPage, String endPage) {
            this.customerId = customerId;
            this.requestType = requestType;
            // the type asked for is the caller's role (SENDER or RECEIVER), which the reply's handler reads
            this.role = requestType;
            this.startPage = startPage;
            this.endPage = endPage;
        }
    }
}
