/*
 * Reads a reply that carries only the shared envelope; the data class adds no fields and only
 * forwards status, message, timestamp and error to BaseResponse.
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class SimpleResponse {

    @SerializedName("response")
    @Expose
    public SimpleResponseData response;

    public SimpleResponse(SimpleResponseData response) {
        this.response = response;
    }

    public static class SimpleResponseData extends BaseResponse {

        public SimpleResponseData(String status, String message, String timestamp, ErrorResponse errorResponse) {
            super(status, message, timestamp, errorResponse);
        }
    }
}
