/*
 * Decodes a payment reply that adds an external response code and message to the usual
 * BaseResponse fields. Its body sits under "response".
 */
package com.syrovex.digital.payApp.customerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class ExternalPaymentResponse {
    @Expose
    @SerializedName("response")
    public ExternalPaymentResponseBody response;

    public ExternalPaymentResponse(ExternalPaymentResponseBody response) {
        this.response = response;
    }

    // Inner class representing the response structure
    public static class ExternalPaymentResponseBody extends BaseResponse {
        /**
         * A separate code from the BaseResponse code, so callers read the two independently.
         */
        @Expose
        @SerializedName("externalResponseCode")
        public String externalResponseCode;

        @Expose
        @SerializedName("externalResponseMsg")
        public String externalResponseMsg;

        public ExternalPaymentResponseBody(String code, String communication, String appMessages, ErrorResponse model) {
            super(code, communication, appMessages, model);
        }
    }
}
