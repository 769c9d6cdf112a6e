/*
 * Builds the JSON body that requests a page of feedback comments for one dispute request. The
 * outer class nests the request under "request".
 */
package com.syrovex.digital.payApp.api.dispute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedbackListEnvelope {
    @Expose
    @SerializedName("request")
    FeedbackListRequest request;

    public FeedbackListEnvelope(FeedbackListRequest request) {
        this.request = request;
    }

    public static class FeedbackListRequest {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        /**
         * Sent as a JSON number, matching the int customerDisputeRequestId parsed from
         * CreateDisputeResponse.
         */
        @Expose
        @SerializedName("customerDisputeRequestId")
        private int customerDisputeRequestId;

        /**
         * As in DisputeListRequest, the page bounds travel as strings and pass through without any
         * check.
         */
        @Expose
        @SerializedName("pageStart")
        private String pageStart;

        @Expose
        @SerializedName("pageEnd")
        private String pageEnd;


        public FeedbackListRequest(String customerId, int customerDisputeRequestId, String pageStart, String pageEnd) {
            this.customerId = customerId;
            this.customerDisputeRequestId = customerDisputeRequestId;
            this.pageStart = pageStart;
            this.pageEnd = pageEnd;
        }
    }

}
