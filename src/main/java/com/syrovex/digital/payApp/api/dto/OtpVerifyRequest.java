/*
 * OTP check payload: the customer id and the entered code, nested as {"request": {"customerId",
 * "otp"}}.
 */
package com.syrovex.digital.payApp.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpVerifyRequest {
    @Expose
    @SerializedName("request")
    OtpVerifyBody request;

    public OtpVerifyRequest(OtpVerifyBody request) {
        this.request = request;
    }

    public static class OtpVerifyBody {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("otp")
        private String otp;

        /**
         * The otp is a string, so leading zeros such as 0123 survive serialization.
         */
        public OtpVerifyBody(String customerId, String otp) {
            this.customerId = customerId;
            this.otp = otp;
        }
    }
}
