/*
 * Reads a confirmation reply that carries nothing beyond the shared envelope. The data class only
 * forwards status, message, timestamp and error to BaseResponse, so callers judge the outcome from
 * those inherited values.
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class ConfirmResponse {


    @SerializedName("response")
    @Expose
    public ConfirmResponseData response;

    public ConfirmResponse(ConfirmResponseData response) {
        this.response = response;
    }

    public static class ConfirmResponseData extends BaseResponse {


        public ConfirmResponseData(String status, String message, String timestamp, ErrorResponse errorResponse) {
            super(status, message, timestamp, errorResponse);
        }
    }
}
