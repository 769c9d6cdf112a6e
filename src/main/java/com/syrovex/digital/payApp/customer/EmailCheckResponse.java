/*
 * Receives the reply to an email lookup: Gson maps the "response" key to EmailCheckResult, which
 * extends BaseResponse with one flag.
 */
package com.syrovex.digital.payApp.customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class EmailCheckResponse {
    @Expose
    @SerializedName("response")
    public EmailCheckResult response;

    public EmailCheckResponse(EmailCheckResult response) {
        this.response = response;
    }

    public static class EmailCheckResult extends BaseResponse {
        /**
         * This is a primitive boolean, so a reply that omits isExistingEmail, or an object built
         * with the constructor, reads as false rather than null.
         */
        @Expose
        @SerializedName("isExistingEmail")
        public boolean isExistingEmail;

        public EmailCheckResult(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
