/*
 * Reply to an action call, where Gson parses the "response" object into FundRequestActionResult,
 * which holds only the status, message, code and error fields from BaseResponse.
 */
package com.syrovex.digital.payApp.api.fundtransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class FundRequestActionResponse {

    @Expose
    @SerializedName("response")
    public FundRequestActionResult response;

    public FundRequestActionResponse(FundRequestActionResult response) {
        this.response = response;
    }

    public static class FundRequestActionResult extends BaseResponse {
        /**
         * Lets code build a result directly; parsing fills the fields without calling it.
         */
        public FundRequestActionResult(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
