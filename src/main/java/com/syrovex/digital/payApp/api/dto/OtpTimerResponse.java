/*
 * Reply carrying a Customer and an OTP timer period alongside the BaseResponse status fields, all
 * under "response".
 */
package com.syrovex.digital.payApp.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.payer.Customer;

public class OtpTimerResponse {
    @Expose
    @SerializedName("response")
    public OtpTimerResponseBody response;

    public OtpTimerResponse(OtpTimerResponseBody response) {
        this.response = response;
    }

    public static class OtpTimerResponseBody extends BaseResponse {
        @Expose
        @SerializedName("customer")
        public Customer customer;

        @SerializedName("otpTimerTimePeriod")
        public int otpTimerPeriod;

        public OtpTimerResponseBody(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
