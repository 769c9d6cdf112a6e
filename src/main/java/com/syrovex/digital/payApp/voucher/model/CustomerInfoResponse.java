/*
 * Gson model for the customer-info reply: the outer object unwraps the "response" key into
 * CustomerInfoResult. That result inherits the common status, message and code fields from
 * BaseResponse and adds reason and a CustomerProfile.
 */
package com.syrovex.digital.payApp.voucher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class CustomerInfoResponse {

    @Expose
    @SerializedName("response")
    public CustomerInfoResult response;

    public CustomerInfoResponse(CustomerInfoResult response) {
        this.response = response;
    }

    /**
     * The constructor passes its four values to BaseResponse for building a result in code; when
     * Gson parses a reply it fills the fields directly.
     */
    public static class CustomerInfoResult extends BaseResponse {
        @Expose
        @SerializedName("reason")
        public String reason;

        /**
         * Stays null if the reply has no customerInfo key.
         */
        @Expose
        @SerializedName("customerInfo")
        public CustomerProfile customerInfo;

        public CustomerInfoResult(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }

}
