/*
 * Reply whose "response" object extends BaseResponse with one Customer, so status and customer
 * data arrive together in a single body.
 */
package com.syrovex.digital.payApp.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.payer.Customer;

public class CustomerInfoResponse {
    @Expose
    @SerializedName("response")
    public CustomerInfoResponseBody response;

    public CustomerInfoResponse(CustomerInfoResponseBody response) {
        this.response = response;
    }

    public static class CustomerInfoResponseBody extends BaseResponse {
        @Expose
        @SerializedName("customer")
        public Customer customer;

        /**
         * Leaves the customer null. Gson fills it from the "customer" key, and an absent key keeps
         * it null, so check before use.
         */
        public CustomerInfoResponseBody(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
