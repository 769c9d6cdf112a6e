/*
 * Gson envelope whose response object adds OTP timing values and a masked phone number to the
 * BaseResponse status fields.
 */
package com.syrovex.digital.payApp.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class TransferOtpResponse {

    @SerializedName("response")
    @Expose
    public TransferOtpResponseBody response;

    public TransferOtpResponse(TransferOtpResponseBody response) {
        this.response = response;
    }

    public static class TransferOtpResponseBody extends BaseResponse {

        /**
         * Both timer values stay Strings as received. OtpTimerResponse reads the same two keys.
         */
        @SerializedName("otpTimerTimePeriod")
        @Expose
        public String otpTimerTimePeriod;

        @SerializedName("otpExpireTimer")
        @Expose
        public String otpExpireTimer;

        /**
         * Kept exactly as received; nothing here masks or unmasks the number.
         */
        @SerializedName("maskedPhoneNumber")
        @Expose
        public String maskedPhoneNumber;

        public TransferOtpResponseBody(String status, String message, String responseCode,
                                    ErrorResponse error) {
            super(status, message, responseCode, error);
        }

    }

}
