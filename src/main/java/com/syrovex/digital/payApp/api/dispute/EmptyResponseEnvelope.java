/*
 * Parses replies that carry only BaseResponse's common fields under the "response" key, with no
 * payload of their own.
 */
package com.syrovex.digital.payApp.api.dispute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class EmptyResponseEnvelope {
    @Expose
    @SerializedName("response")
    public EmptyResponse response;

    public EmptyResponseEnvelope(EmptyResponse response) {
        this.response = response;
    }

    /**
     * This adds no fields, so everything Gson reads here comes from the fields BaseResponse
     * declares.
     */
    public static class EmptyResponse extends BaseResponse {

        public EmptyResponse(String responseCode, String status, String message, ErrorResponse error) {
            super(responseCode, status, message, error);
        }

    }
}
