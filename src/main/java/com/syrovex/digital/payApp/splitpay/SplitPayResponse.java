/*
 * Wraps a split payment reply. {"response":{...}} fills a BaseResponse body, and the body's
 * splitPayRequestDto key is read into the splitPayRequest field as a SplitPayRequestSummary.
 */
package com.syrovex.digital.payApp.splitpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class SplitPayResponse {
    @Expose
    @SerializedName("response")
    public SplitPayResponseBody response;

    public SplitPayResponse(SplitPayResponseBody response) {
        this.response = response;
    }

    public static class SplitPayResponseBody extends BaseResponse {
        @Expose
        @SerializedName("splitPayRequestDto")
        public SplitPayRequestSummary splitPayRequest;

        /**
         * The status values go straight to BaseResponse, and splitPayRequest stays null until Gson
         * fills it.
         */
        public SplitPayResponseBody(String status, String errorDescription, String responseCode, ErrorResponse error) {
            super(status, errorDescription, responseCode, error);
        }
    }
}
