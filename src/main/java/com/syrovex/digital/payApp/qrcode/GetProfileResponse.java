/*
 * Reply to a profile fetch, where the "response" object carries BaseResponse's status fields and a
 * MerchantProfile read from the key "aumProfileDto".
 */
package com.syrovex.digital.payApp.qrcode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class GetProfileResponse {

    @Expose
    @SerializedName("response")
    public GetProfileResult response;

    public GetProfileResponse(GetProfileResult response) {
        this.response = response;
    }

    public static class GetProfileResult extends BaseResponse {
        /**
         * Null when the JSON lacks "aumProfileDto", so readers need a null check before using the
         * profile.
         */
        @Expose
        @SerializedName("aumProfileDto")
        public MerchantProfile aumProfileDto;

        public GetProfileResult(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
