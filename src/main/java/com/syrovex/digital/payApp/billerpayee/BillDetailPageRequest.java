/*
 * Builds the body of a paged bill-detail request, with the outer object nesting it under
 * "request", so new BillDetailPageRequest(new BillDetailPageRequestBody("42", "0", "10"))
 * serializes with Gson to {"request":{"customerId":"42","pageStart":"0","pageEnd":"10"}}.
 */
package com.syrovex.digital.payApp.billerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Bill detail page request model
 * */

public class BillDetailPageRequest {

    @Expose
    @SerializedName("request")
    BillDetailPageRequestBody request;

    public BillDetailPageRequest( BillDetailPageRequestBody billDetailPageRequestBody ) {
        this.request = billDetailPageRequestBody;
    }

    public static class BillDetailPageRequestBody {

        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("pageStart")
        private String pageStart;

        @Expose
        @SerializedName("pageEnd")
        private String pageEnd;

        /**
         * The page bounds are strings, so they are written as quoted JSON values, not numbers; the
         * fields are private and are set only here.
         */
        public BillDetailPageRequestBody( String customerId , String pageStart , String pageEnd ) {
            this.customerId = customerId;
            this.pageStart = pageStart;
            this.pageEnd = pageEnd;
        }
    }
}
