/*
 * Request for a page of a customer's transactions within a date range, nested under a 'request'
 * key.
 */
package com.syrovex.digital.payApp.model.txn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PagedTransactionRequestEnvelope {

    @Expose
    @SerializedName("request")
    PagedTransactionRequest request;

    public PagedTransactionRequestEnvelope(PagedTransactionRequest request) {
        this.request = request;
    }

    public static class PagedTransactionRequest {

        @Expose
        @SerializedName("customerId")
        private String customerId;

        /**
         * Page bounds are ints and always serialized: pageStart 0 and pageEnd 20 go out as the
         * numbers 0 and 20.
         */
        @Expose
        @SerializedName("pageStart")
        private int pageStart;

        @Expose
        @SerializedName("pageEnd")
        private int pageEnd;

        /**
         * Dates go out exactly as the caller formats them. Nothing here parses them or checks that
         * fromDate precedes toDate, and a null date omits its key.
         */
        @Expose
        @SerializedName("fromDate")
        private String fromDate;

        @Expose
        @SerializedName("toDate")
        private String toDate;

        public PagedTransactionRequest(String customerId, int pageStart, int pageEnd, String fromDate, String toDate) {
            this.customerId = customerId;
            this.pageStart = pageStart;
            this.pageEnd = pageEnd;
            this.fromDate = fromDate;
            this.toDate = toDate;
        }
    }
}
