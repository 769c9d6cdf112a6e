/*
 * Target type for an SMS send reply, read from {"response":{...}} into an SmsSendResult, which
 * adds customerId and smsSendCode to the BaseResponse outcome fields.
 */
package com.syrovex.digital.payApp.api.dto2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class SmsSendResponse {
    @Expose
    @SerializedName("response")
    public SmsSendResponse.SmsSendResult response;

    public SmsSendResponse(SmsSendResponse.SmsSendResult response) {
        this.response = response;
    }

    public static class SmsSendResult extends BaseResponse {
        @Expose
        @SerializedName("customerId")
        public String customerId;

        /**
         * As a String, a numeric code keeps any leading zeros. A JSON number still binds, because
         * Gson's string reader accepts numbers.
         */
        @Expose
        @SerializedName("smsSendCode")
        public String smsSendCode;



        public SmsSendResult(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
