/*
 * Reply to a password change. It carries only BaseResponse's status, message, response code and
 * error, under the "response" key.
 */
package com.syrovex.digital.payApp.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class ChangePasswordResponse {
    @Expose
    @SerializedName("response")
    public ChangePasswordResponseBody response;

    public ChangePasswordResponse(ChangePasswordResponseBody response) {
        this.response = response;
    }

    /**
     * Adds no fields, so callers read the outcome from the inherited BaseResponse members.
     */
    public static class ChangePasswordResponseBody extends BaseResponse {
        public ChangePasswordResponseBody(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
