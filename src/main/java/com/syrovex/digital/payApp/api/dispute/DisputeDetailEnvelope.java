/*
 * Parses the reply to a dispute detail call. The "response" object carries BaseResponse's common
 * fields and one DisputeDetail under "customerDisputeRequestDto".
 */
package com.syrovex.digital.payApp.api.dispute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class DisputeDetailEnvelope {

    @Expose
    @SerializedName("response")
    public DisputeDetailResponse response;

    public DisputeDetailEnvelope(DisputeDetailResponse response) {
        this.response = response;
    }

    public static class DisputeDetailResponse extends BaseResponse {

        /**
         * The constructor does not set this field, so it is null when the key is absent, for
         * example in an error reply.
         */
        @Expose
        @SerializedName("customerDisputeRequestDto")
        public DisputeDetail customerDisputeRequestDto;

        public DisputeDetailResponse( String responseCode,String status, String message, ErrorResponse error) {
            super(responseCode, status, message, error);
        }

    }
}
