/*
 * Asks for an OTP by sending {"request":{"msisdn":…,"locale":…}}. Like LoginParams, it is keyed by
 * msisdn rather than by the customerId that most other requests here carry.
 */
package com.syrovex.digital.payApp.api.dto2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestOtpRequest {
    @Expose
    @SerializedName("request")
    RequestOtpParams request;

    public RequestOtpRequest(RequestOtpParams request) {
        this.request = request;
    }

    public static class RequestOtpParams {
        @Expose
        @SerializedName("msisdn")
        private String msisdn;

        @Expose
        @SerializedName("locale")
        private String locale;


        /**
         * msisdn is a String, so leading zeros or a plus sign are kept exactly as passed.
         */
        public RequestOtpParams(String msisdn, String locale) {
            this.msisdn = msisdn;
            this.locale = locale;

        }
    }
}
