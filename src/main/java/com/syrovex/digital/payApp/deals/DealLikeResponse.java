/*
 * Gson envelope for the like reply, whose Result adds the updated like count to the BaseResponse
 * fields.
 */
package com.syrovex.digital.payApp.deals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class DealLikeResponse {

    @Expose
    @SerializedName("response")
    public Result response;

    public DealLikeResponse(Result response) {
        this.response = response;
    }

    public static class Result extends BaseResponse {

        /**
         * The Java name differs from the JSON key likeCount; renaming the field leaves the key
         * unchanged, but editing the annotation would stop the count from being read.
         */
        @Expose
        @SerializedName("likeCount")
        public String likeTotal;

        public Result(String status, String message, String responseCode, ErrorResponse error) {
            super(status, message, responseCode, error);
        }
    }
}
