/*
 * Reply to a merchant registration, where the "response" object carries BaseResponse's status
 * fields plus a referenceCode string.
 */
package com.syrovex.digital.payApp.merchant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class MerchantRegistrationResponse {

    @Expose
    @SerializedName("response")
    public MerchantRegistrationResult response;

    public MerchantRegistrationResponse(MerchantRegistrationResult response) {
        this.response = response;
    }

    public static class MerchantRegistrationResult extends BaseResponse {
        /**
         * Null when the JSON has no "referenceCode" key, so the status fields should be read
         * before relying on it.
         */
        @Expose
        @SerializedName("referenceCode")
        public String referenceCode;

        public MerchantRegistrationResult(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }

}
