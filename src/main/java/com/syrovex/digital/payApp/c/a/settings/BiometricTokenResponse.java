/*
 * Parses a reply shaped {"response": {...}} whose inner object holds only what it takes from
 * BaseResponse. No other data from the reply is read into it.
 */
package com.syrovex.digital.payApp.c.a.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class BiometricTokenResponse {

    @Expose
    @SerializedName("response")
    public BiometricTokenResponseData response;

    public BiometricTokenResponse(BiometricTokenResponseData response) {
        this.response = response;
    }

    public static class BiometricTokenResponseData extends BaseResponse {

        /**
         * The arguments go unchanged to BaseResponse.
         */
        public BiometricTokenResponseData(String status, String errors, String displayMessage, ErrorResponse error) {
            super(status, errors, displayMessage, error);
        }


    }
}
