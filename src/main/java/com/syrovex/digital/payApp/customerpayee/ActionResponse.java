/*
 * Wraps an action reply, whose JSON puts its body under the key "response". The body is a bare
 * BaseResponse subtype with no extra fields, so callers read only its code, messages and error
 * model.
 */
package com.syrovex.digital.payApp.customerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class ActionResponse {
    @Expose
    @SerializedName("response")
    public ActionResponseBody response;

    public ActionResponse(ActionResponseBody response) {
        this.response = response;
    }

    // Inner class representing the response body
    public static class ActionResponseBody extends BaseResponse {
        /**
         * Forwards every argument to the BaseResponse constructor.
         */
        public ActionResponseBody(String code, String businessMessage, String providerMessage, ErrorResponse model) {
            super(code, businessMessage, providerMessage, model);
        }
    }
}
