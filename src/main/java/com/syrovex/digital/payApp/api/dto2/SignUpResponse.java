/*
 * Target type for the sign-up reply. Gson reads {"response":{...}} into a SignUpResult, which adds
 * the customer id, sign-up status, customer record and invitor referral code to the BaseResponse
 * outcome fields.
 */
package com.syrovex.digital.payApp.api.dto2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.payer.Customer;

public class SignUpResponse {
    @Expose
    @SerializedName("response")
    public SignUpResult response;

    public SignUpResponse(SignUpResult response) {
        this.response = response;
    }

    public static class SignUpResult extends BaseResponse {
        @Expose
        @SerializedName("customerId")
        public String customerId;

        /**
         * signUpStatus holds the raw string from the reply; no set of allowed values is checked
         * here.
         */
        @Expose
        @SerializedName("signUpStatus")
        public String signUpStatus;

        @SerializedName("customer")
        public Customer customer;

        @SerializedName("invitorReferralCode")
        public String invitorReferralCode;

        public SignUpResult(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
