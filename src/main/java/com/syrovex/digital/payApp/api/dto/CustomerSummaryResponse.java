/*
 * Reply pairing BaseResponse status fields with one Customer record, both nested inside the
 * top-level "response" object.
 */
package com.syrovex.digital.payApp.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.payer.Customer;

public class CustomerSummaryResponse {
    @Expose
    @SerializedName("response")
    public CustomerSummaryResponseBody response;

    public CustomerSummaryResponse(CustomerSummaryResponseBody response) {
        this.response = response;
    }

    public static class CustomerSummaryResponseBody extends BaseResponse {
        @Expose
        @SerializedName("customer")
        public Customer customer;

        /**
         * Sets only the inherited fields. The customer is populated by Gson, and stays null when
         * the reply carries no customer key.
         */
        public CustomerSummaryResponseBody(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
