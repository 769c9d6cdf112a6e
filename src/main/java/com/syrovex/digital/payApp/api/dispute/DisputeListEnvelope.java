/*
 * Builds the JSON body that asks for a page of a customer's disputes, optionally narrowed by a
 * status. The outer class nests the request under the "request" key.
 */
package com.syrovex.digital.payApp.api.dispute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DisputeListEnvelope {
    @Expose
    @SerializedName("request")
    DisputeListRequest request;


    public DisputeListEnvelope(DisputeListRequest request) {
        this.request = request;
    }

    public static class DisputeListRequest {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        /**
         * The status is sent as a plain string; a null value is omitted from the JSON under Gson's
         * defaults.
         */
        @Expose
        @SerializedName("disputeRequestStatus")
        private String disputeRequestStatus;

        /**
         * Both page bounds are strings, so numeric bounds must be formatted by the caller, such as
         * "0" and "10". They are passed through without any check.
         */
        @Expose
        @SerializedName("pageStart")
        private String pageStart;

        @Expose
        @SerializedName("pageEnd")
        private String pageEnd;


        public DisputeListRequest(String customerId, String disputeRequestStatus, String pageStart, String pageEnd) {
            this.customerId = customerId;
            this.disputeRequestStatus = disputeRequestStatus;
            this.pageStart = pageStart;
            this.pageEnd = pageEnd;
        }
    }
}
