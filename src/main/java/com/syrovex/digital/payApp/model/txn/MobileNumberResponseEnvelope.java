/*
 * Reply shape whose 'response' object Gson reads into MobileNumberResponse, adding 'data' and
 * 'mobileNumber' strings to the inherited status fields.
 */
package com.syrovex.digital.payApp.model.txn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class MobileNumberResponseEnvelope {

    @Expose
    @SerializedName("response")
    public MobileNumberResponse response;

    public MobileNumberResponseEnvelope(MobileNumberResponse response) {
        this.response = response;
    }

    public static class MobileNumberResponse extends BaseResponse {
        @Expose
        @SerializedName("data")
        public String data;


        @Expose
        @SerializedName("mobileNumber")
        public String mobileNumber;

        /**
         * With no no-arg constructor, Gson builds this class without running this constructor, so
         * fields missing from the JSON stay null.
         */
        public MobileNumberResponse(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
