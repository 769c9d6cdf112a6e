/*
 * Gson request body asking for the statement of one payment option between two dates, nested under
 * a "request" key. The dates are plain strings, so the caller decides their format.
 */
package com.syrovex.digital.payApp.c.a.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatementRequest {
    @Expose
    @SerializedName("request")
    Request request;

    public StatementRequest(Request request) {
        this.request = request;
    }

    public static class Request {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("customerPaymentOptionId")
        private String customerPaymentOptionId;

        @Expose
        @SerializedName("fromDate")
        private String fromDate;

        @Expose
        @SerializedName("toDate")
        private String toDate;

        /**
         * The page bounds are ints, so Gson always writes them, even as 0. The constructor stores
         * them without checking that pageStart is below pageEnd.
         */
        @Expose
        @SerializedName("pageStart")
        private int pageStart;

        @Expose
        @SerializedName("pageEnd")
        private int pageEnd;

        /**
         * The argument order matters: customer, option, from date, to date, page start, page end.
         */
        public Request(String customerId, String customerPaymentOptionId, String fromDate, String toDate, int pageStart, int pageEnd) {
            this.customerId = customerId;
            this.customerPaymentOptionId = customerPaymentOptionId;
            this.fromDate = fromDate;
            this.toDate = toDate;
            this.pageStart = pageStart;
            this.pageEnd = pageEnd;
        }
    }
}
