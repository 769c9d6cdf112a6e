/*
 * Reply to a PIN change that adds nothing to BaseResponse; its payload is read from the "response"
 * key.
 */
package com.syrovex.digital.payApp.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class ChangePinResponse {
    @Expose
    @SerializedName("response")
    public ChangePinResponseBody response;

    public ChangePinResponse(ChangePinResponseBody response) {
        this.response = response;
    }

    /**
     * Only forwards the four shared values to BaseResponse.
     */
    public static class ChangePinResponseBody extends BaseResponse {
        public ChangePinResponseBody(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
