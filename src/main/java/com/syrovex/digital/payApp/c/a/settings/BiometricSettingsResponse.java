/*
 * Parses a reply shaped {"response": {..., "biometricSettings": {...}}}: the outer class holds the
 * inner object, which takes its status fields from BaseResponse and keeps the flags in a nested
 * BiometricSettings.
 */
package com.syrovex.digital.payApp.c.a.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class BiometricSettingsResponse {

    @Expose
    @SerializedName("response")
    public BiometricSettingsResponseData response;

    public BiometricSettingsResponse(BiometricSettingsResponseData response) {
        this.response = response;
    }

    public static class BiometricSettingsResponseData extends BaseResponse {

        /**
         * The four values go unchanged to BaseResponse; biometricSettings stays null until it is
         * set or filled by Gson.
         */
        public BiometricSettingsResponseData(String status, String errors, String displayMessage, ErrorResponse error) {
            super(status, errors, displayMessage, error);
        }

        @Expose
        @SerializedName("biometricSettings")
        public BiometricSettings biometricSettings;
    }
}
