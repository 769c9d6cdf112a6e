/*
 * Target type for Gson when it parses the reply to a create-dispute call. The outer object reads
 * the "response" key. The inner response adds the new dispute request id to the common fields it
 * inherits from BaseResponse.
 */
package com.syrovex.digital.payApp.api.dispute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class CreateDisputeResponseEnvelope {

    @Expose
    @SerializedName("response")
    public CreateDisputeResponse response;

    public CreateDisputeResponseEnvelope(CreateDisputeResponse response) {
        this.response = response;
    }

    public static class CreateDisputeResponse extends BaseResponse {
        /**
         * This int has the same type and name as the customerDisputeRequestId taken by
         * AddCommentRequest and FeedbackListRequest.
         */
        @Expose
        @SerializedName("customerDisputeRequestId")
        public int customerDisputeRequestId;

        /**
         * The constructor only forwards the four common fields, so customerDisputeRequestId stays
         * 0 until Gson fills it from the JSON.
         */
        public CreateDisputeResponse(String responseCode, String status, String message, ErrorResponse error) {
            super(responseCode, status, message, error);
        }

    }
}
