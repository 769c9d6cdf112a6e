/*
 * Target type for the reply to a skipped sign-up, read from {"response":{...}}. SkipSignUpResult
 * has the same id, status and customer fields as SignUpResult and adds isEnabledSkip.
 */
package com.syrovex.digital.payApp.api.dto2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.payer.Customer;

public class SkipSignUpResponse {
    @Expose
    @SerializedName("response")
    public SkipSignUpResponse.SkipSignUpResult response;

    public SkipSignUpResponse(SkipSignUpResponse.SkipSignUpResult response) {
        this.response = response;
    }

    public static class SkipSignUpResult extends BaseResponse {
        @Expose
        @SerializedName("customerId")
        public String customerId;

        @Expose
        @SerializedName("signUpStatus")
        public String signUpStatus;

        @SerializedName("customer")
        public Customer customer;

        @SerializedName("isEnabledSkip")
        public String isEnabledSkip;

        public SkipSignUpResult(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
