/*
 * Builds a paged query for a customer's split payments, which Gson writes under "request" with a
 * type and a page start and end.
 */
package com.syrovex.digital.payApp.splitpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SplitPayListRequest {

    @Expose
    @SerializedName("request")
    SplitPayListRequestBody request;

    public SplitPayListRequest(SplitPayListRequestBody request) {
        this.request = request;
    }

    public static class SplitPayListRequestBody {
        @Expose
        @SerializedName("customerId")
        private String customerId;
        @Expose
        @SerializedName("type")
        private String type;
        @Expose
        @SerializedName("pageStart")
        private String pageStart;
        @Expose
        @SerializedName("pageEnd")
        private String pageEnd;


        /**
         * pageStart and pageEnd are strings passed through as given. Nothing here checks that they
         * are numbers or that start does not exceed end.
         */
        public SplitPayListRequestBody(String customerId, String type, String pageStart, String pageEnd) {
            this.customerId = customerId;
            this.type = type;
            this.pageStart = pageStart;
            this.pageEnd = pageEnd;
        }
    }


}
