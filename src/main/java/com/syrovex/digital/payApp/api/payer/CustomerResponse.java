/*
 * Customer lookup response: Gson reads the "response" object into the body, which extends
 * BaseResponse and adds the Customer profile.
 */
package com.syrovex.digital.payApp.api.payer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class CustomerResponse {

    @SerializedName("response")
    @Expose
    public CustomerResponseBody response;

    public CustomerResponse(CustomerResponseBody response) {
        this.response = response;
    }

    public static class CustomerResponseBody extends BaseResponse {

        @SerializedName("customer")
        public Customer customer;

        public CustomerResponseBody(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
