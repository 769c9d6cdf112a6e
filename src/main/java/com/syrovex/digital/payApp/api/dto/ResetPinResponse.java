/*
 * Reply to a PIN reset, holding only the inherited BaseResponse fields under the "response" key.
 */
package com.syrovex.digital.payApp.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class ResetPinResponse {
    @Expose
    @SerializedName("response")
    public ResetPinResponseBody response;

    public ResetPinResponse(ResetPinResponseBody response) {
        this.response = response;
    }

    /**
     * Forwards the four common values to BaseResponse and adds nothing of its own.
     */
    public static class ResetPinResponseBody extends BaseResponse {
        public ResetPinResponseBody(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
