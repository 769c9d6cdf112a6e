/*
 * Parses a reply shaped {"response": {...}} whose inner object holds only what it takes from
 * BaseResponse. A caller can read the call's outcome from it but gets no split pay data.
 */
package com.syrovex.digital.payApp.c.a.splitpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class SplitPayAckResponse {

    @Expose
    @SerializedName("response")
    public SplitPayAckResponseData response;

    public SplitPayAckResponse(SplitPayAckResponseData response) {
        this.response = response;
    }

    public static class SplitPayAckResponseData extends BaseResponse {

        /**
         * The arguments go unchanged to BaseResponse.
         */
        public SplitPayAckResponseData(String status, String errors, String displayMessage, ErrorResponse error) {
            super(status, errors, displayMessage, error);
        }

    }
}
