/*
 * Holds a customer registration reply as Gson reads it: the JSON object's "response" key maps to
 * CustomerRegistrationResult, which adds accountReference to the status, message, code and error
 * fields kept by BaseResponse.
 */
package com.syrovex.digital.payApp.customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class CustomerRegistrationResponse {
    @Expose
    @SerializedName("response")
    public CustomerRegistrationResult response;

    public CustomerRegistrationResponse(CustomerRegistrationResult response) {
        this.response = response;
    }

    public static class CustomerRegistrationResult extends BaseResponse {
        @Expose
        @SerializedName("accountReference")
        public String accountReference;

        /**
         * Only the four common values are forwarded to BaseResponse; accountReference stays null
         * until it is assigned or filled from JSON.
         */
        public CustomerRegistrationResult(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
