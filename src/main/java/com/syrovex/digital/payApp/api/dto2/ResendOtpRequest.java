/*
 * Sends {"request":{"otp":…,"customerId":…,"locale":…}} for an OTP resend. ResendOtpParams holds
 * the values and ResendOtpRequest adds the wrapper.
 */
package com.syrovex.digital.payApp.api.dto2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResendOtpRequest {
    @Expose
    @SerializedName("request")
    ResendOtpParams request;

    public ResendOtpRequest(ResendOtpParams request) {
        this.request = request;
    }

    public static class ResendOtpParams {
        @Expose
        @SerializedName("otp")
        private String otp;

        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("locale")
        private String locale;

        /**
         * The argument order is otp, customerId, locale, whereas VerifyOtpParams puts customerId
         * first. All are Strings, so a swapped order is not caught at compile time.
         */
        public ResendOtpParams(String otp, String customerId, String locale) {
            this.otp = otp;
            this.customerId = customerId;
            this.locale = locale;
        }
    }
}
