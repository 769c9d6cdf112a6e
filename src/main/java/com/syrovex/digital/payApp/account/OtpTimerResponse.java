/*
 * Models an OTP timing reply: inside the top-level "response" object, besides BaseResponse's
 * status fields, it carries two timer values, a wallet count and a phone string.
 */
package com.syrovex.digital.payApp.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class OtpTimerResponse {

    @Expose
    @SerializedName("response")
    public OtpTimerResponseBody response;

    ///////////Constructor//////////////
    public OtpTimerResponse(OtpTimerResponseBody response) {
        this.response = response;
    }

    //////////Class//////////
    public static class OtpTimerResponseBody extends BaseResponse {

        /**
         * Both timers are plain ints with no unit given in this code; a missing key reads as 0.
         */
        @Expose
        @SerializedName("otpResendActivateTimer")
        public int otpResendActivateTimer;

        @Expose
        @SerializedName("otpExpireTimer")
        public int otpExpireTimer;

        /**
         * Also an int, so it reads as 0 rather than null when absent.
         */
        @Expose
        @SerializedName("walletCount")
        public int walletCount;

        @Expose
        @SerializedName("phone")
        public String phone;

        public OtpTimerResponseBody(String status, String message, String responseCode, ErrorResponse error) {
            super(status, message, responseCode, error);
        }
    }

}
