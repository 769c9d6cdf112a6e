/*
 * Reply to a PIN call, where the "response" object is parsed into FundRequestPinResult, which adds
 * no fields to the status, message, code and error it inherits from BaseResponse.
 */
package com.syrovex.digital.payApp.api.fundtransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class FundRequestPinResponse {

    @Expose
    @SerializedName("response")
    public FundRequestPinResult response;

    public FundRequestPinResponse(FundRequestPinResult response) {
        this.response = response;
    }

    public static class FundRequestPinResult extends BaseResponse {
        /**
         * Used only when code builds a result itself; Gson skips this constructor when parsing.
         */
        public FundRequestPinResult(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
