/*
 * Gson model for a reply that carries only the base status fields inside a "response" object.
 */
package com.syrovex.digital.payApp.api.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;

public class GenericResponse {
    @SerializedName("response")
    @Expose
    public GenericResponseData response;

    public GenericResponse(GenericResponseData response) {
        this.response = response;
    }

    /**
     * It adds no fields of its own, so Gson drops any extra keys in the reply when it parses it.
     */
    public static class GenericResponseData extends BaseResponse {
        public GenericResponseData(String status, String message, String respCode, com.syrovex.digital.payApp.api.ErrorResponse error) {
            super(status, message, respCode, error);
        }
    }
}
