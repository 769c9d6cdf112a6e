/*
 * Gson envelope whose response object carries OTP timing values alongside the BaseResponse status
 * fields. All four timing values are kept as Strings exactly as received, with no unit or parsing
 * applied here, so any numeric use needs conversion by the caller.
 */
package com.syrovex.digital.payApp.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class OtpTimerResponse {

    @SerializedName("response")
    @Expose
    public OtpTimerResponseBody response;

    public OtpTimerResponse(OtpTimerResponseBody response) {
        this.response = response;
    }

    public static class OtpTimerResponseBody extends BaseResponse {
        @Expose
        @SerializedName("resendInterval")
        public String resendInterval;

        @Expose
        @SerializedName("expireInterval")
        public String expireInterval;


        /**
         * TransferOtpResponse reads the same two keys, otpTimerTimePeriod and otpExpireTimer.
         */
        @SerializedName("otpTimerTimePeriod")
        @Expose
        public String otpTimerTimePeriod;

        @SerializedName("otpExpireTimer")
        @Expose
        public String otpExpireTimer;

        public OtpTimerResponseBody(String status, String message, String responseCode,
                                         ErrorResponse error) {
            super(status, message, responseCode, error);
        }

    }

}
