/*
 * Target type for replies that carry only the common outcome fields. Gson reads {"response":{...}}
 * into a MinimalResult, which adds nothing to BaseResponse, so any extra keys in the reply are
 * ignored.
 */
package com.syrovex.digital.payApp.api.dto2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class MinimalResponse {


    @Expose
    @SerializedName("response")
    public MinimalResult response;

    public MinimalResponse(MinimalResult response) {
        this.response = response;
    }

    public static class MinimalResult extends BaseResponse{

        public MinimalResult(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }

}
