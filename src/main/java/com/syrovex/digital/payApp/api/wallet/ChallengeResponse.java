/*
 * Parses a reply that carries a challenge and its related issue data. The outer class holds the
 * envelope under "response", and the data class adds four string fields to the status, message,
 * timestamp and error inherited from BaseResponse.
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class ChallengeResponse {

    @SerializedName("response")
    @Expose
    public ChallengeResponseData response;

    public ChallengeResponse(ChallengeResponseData response) {
        this.response = response;
    }

    public static class ChallengeResponseData extends BaseResponse {

        @SerializedName("challenge")
        @Expose
        public String challenge;
        @SerializedName("comment")
        @Expose
        public String comment;
        /**
         * These wire names use snake case, unlike the Java fields. Renaming the Java field is
         * harmless, but the annotation value must match the server's key exactly.
         */
        @SerializedName("challenge_issued")
        @Expose
        public String challengeIssued;
        @SerializedName("certificate_issued")
        @Expose
        public String certificateIssued;

        public ChallengeResponseData(String status, String message, String timestamp, ErrorResponse errorResponse) {
            super(status, message, timestamp, errorResponse);
        }
    }
}
