/*
 * Reply carrying one Customer object beside the BaseResponse status fields, read from JSON shaped
 * {"response": {..., "customer": {...}}}.
 */
package com.syrovex.digital.payApp.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.payer.Customer;

public class CustomerAccountResponse {
    @Expose
    @SerializedName("response")
    public CustomerAccountResponseBody response;

    public CustomerAccountResponse(CustomerAccountResponseBody response) {
        this.response = response;
    }

    public static class CustomerAccountResponseBody extends BaseResponse {
        @Expose
        @SerializedName("customer")
        public Customer customer;

        /**
         * Sets only the shared status fields. The customer stays null until Gson fills it, so a
         * reply without a customer key leaves it null.
         */
        public CustomerAccountResponseBody(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
