/*
 * Builds a paged, customer-scoped request body, nested under "request" and filled only through its
 * constructor.
 */
package com.syrovex.digital.payApp.customerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerPageRequest {
    @Expose
    @SerializedName("request")
    CustomerPageRequestBody request;

    public CustomerPageRequest(CustomerPageRequestBody request) {
        this.request = request;
    }
    public static class CustomerPageRequestBody {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        /**
         * Sent as a primitive, so both bounds always appear in the JSON, even when they are 0.
         */
        @Expose
        @SerializedName("pageStart")
        private int pageStart;

        @Expose
        @SerializedName("pageEnd")
        private int pageEnd;

        public CustomerPageRequestBody(String customerId, int pageStart, int pageEnd) {
            this.customerId = customerId;
            this.pageStart = pageStart;
            this.pageEnd = pageEnd;
        }
    }
}
