/*
 * Decodes the reply that reports a customer's biller tab state, nested under "response".
 */
package com.syrovex.digital.payApp.customerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class BillerTabStatusResponse {
    @Expose
    @SerializedName("response")
    public BillerTabStatusResponseBody response;

    public BillerTabStatusResponse(BillerTabStatusResponseBody response) {
        this.response = response;
    }

    // Inner class representing the response structure
    public static class BillerTabStatusResponseBody extends BaseResponse {
        /**
         * Kept as text, so comparisons must use the server's exact string.
         */
        @Expose
        @SerializedName("billerTabStatus")
        public String billerTabStatus;

        public BillerTabStatusResponseBody(String code, String businessMessage, String providerMessage, ErrorResponse model) {
            super(code, businessMessage, providerMessage, model);
        }
    }
}
