/*
 * Target type for the OTP timer reply, read from {"response":{...}} into an OtpTimerResult. To the
 * BaseResponse outcome fields it adds the customer id, sign-up status, customer record and two
 * timer settings.
 */
package com.syrovex.digital.payApp.api.dto2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.payer.Customer;

public class OtpTimerResponse {
    @Expose
    @SerializedName("response")
    public OtpTimerResponse.OtpTimerResult response;

    public OtpTimerResponse(OtpTimerResponse.OtpTimerResult response) {
        this.response = response;
    }

    public static class OtpTimerResult extends BaseResponse {
        @Expose
        @SerializedName("customerId")
        public String customerId;

        @Expose
        @SerializedName("signUpStatus")
        public String signUpStatus;

        @SerializedName("customer")
        public Customer customer;

        @SerializedName("otpTimerEnableAttempts")
        public int otpTimerEnableAttempts;

        @SerializedName("otpTimerTimePeriod")
        public int otpTimerTimePeriod;


        public OtpTimerResult(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
