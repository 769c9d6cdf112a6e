/*
 * Parses a reply shaped {"response": {...}} whose inner object adds a "biometricToken" string to
 * the fields it takes from BaseResponse.
 */
package com.syrovex.digital.payApp.c.a.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class BiometricTokenRequestResponse {

    @Expose
    @SerializedName("response")
    public BiometricTokenData response;

    public BiometricTokenRequestResponse(BiometricTokenData response) {
        this.response = response;
    }

    public static class BiometricTokenData extends BaseResponse {

        public BiometricTokenData(String status, String errors, String displayMessage, ErrorResponse error) {
            super(status, errors, displayMessage, error);
        }

        /**
         * Null when the reply has no "biometricToken" key, so check it before use.
         */
        @Expose
        @SerializedName("biometricToken")
        public String biometricToken;
    }
}
