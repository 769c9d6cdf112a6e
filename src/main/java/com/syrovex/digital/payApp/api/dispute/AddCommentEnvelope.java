/*
 * Builds the JSON body that adds a comment to a customer dispute. The inner request holds the
 * customer id, the dispute request id and the comment text. The outer class nests it under a
 * "request" key, so Gson writes {"request":{...}}.
 */
package com.syrovex.digital.payApp.api.dispute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddCommentEnvelope {
    @Expose
    @SerializedName("request")
    AddCommentRequest request;

    public AddCommentEnvelope(AddCommentRequest request) {
        this.request = request;
    }

    public static class AddCommentRequest {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("customerDisputeRequestId")
        private int customerDisputeRequestId;

        @Expose
        @SerializedName("comment")
        private String comment;

        public AddCommentRequest(String customerId, int customerDisputeRequestId, String comment) {
            this.customerId = customerId;
            this.customerDisputeRequestId = customerDisputeRequestId;
            this.comment = comment;
        }
    }
}
