/*
 * Wraps an acknowledgement reply, whose JSON puts its body under the key "response". The body adds
 * no fields of its own, so it carries only the code, the two messages and the error model that
 * BaseResponse holds.
 */
package com.syrovex.digital.payApp.customerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class AcknowledgementResponse {
    @Expose
    @SerializedName("response")
    public AcknowledgementResponseBody response;

    public AcknowledgementResponse(AcknowledgementResponseBody response) {
        this.response = response;
    }

    // Inner class representing the response structure
    public static class AcknowledgementResponseBody extends BaseResponse {
        /**
         * Hands all four values to BaseResponse unchanged and sets nothing here.
         */
        public AcknowledgementResponseBody(String code, String businessMessage, String providerMessage, ErrorResponse model) {
            super(code, businessMessage, providerMessage, model);
        }
    }
}
