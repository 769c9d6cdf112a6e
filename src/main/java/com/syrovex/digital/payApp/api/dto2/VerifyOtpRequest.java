/*
 * Submits an OTP for checking as
 * {"request":{"customerId":…,"customerDeviceSessionId":…,"otp":…,"keepMeLogged":…}}.
 * VerifyOtpParams holds the four values and VerifyOtpRequest adds the wrapper.
 */
package com.syrovex.digital.payApp.api.dto2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyOtpRequest {
    @Expose
    @SerializedName("request")
    VerifyOtpParams request;

    public VerifyOtpRequest(VerifyOtpParams request) {
        this.request = request;
    }

    public static class VerifyOtpParams {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("customerDeviceSessionId")
        private String customerDeviceSessionId;

        @Expose
        @SerializedName("otp")
        private String otp;


        /**
         * As in LoginParams, keepMeLogged is text, so whatever String the caller passes is sent
         * as-is.
         */
        @Expose
        @SerializedName("keepMeLogged")
        private String keepMeLogged;

        /**
         * All four parameters are Strings, so passing the session id and the OTP in swapped
         * positions compiles and sends each value under the other's key.
         */
        public VerifyOtpParams(String customerId,String customerDeviceSessionId, String otp , String keepMeLogged) {
            this.customerId = customerId;
            this.customerDeviceSessionId = customerDeviceSessionId;
            this.otp = otp;
            this.keepMeLogged = keepMeLogged;
        }
    }
}
