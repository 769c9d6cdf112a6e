/*
 * Target type for the reply to an accept call: Gson reads the "response" object into
 * FundRequestAcceptResult, which adds nothing to the status, message, code and error fields
 * inherited from BaseResponse.
 */
package com.syrovex.digital.payApp.api.fundtransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class FundRequestAcceptResponse {

    @Expose
    @SerializedName("response")
    public FundRequestAcceptResult response;

    public FundRequestAcceptResponse(FundRequestAcceptResult response) {
        this.response = response;
    }

    public static class FundRequestAcceptResult extends BaseResponse {
        /**
         * Only for building a result in code; Gson does not call this constructor when it parses a
         * reply.
         */
        public FundRequestAcceptResult(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
