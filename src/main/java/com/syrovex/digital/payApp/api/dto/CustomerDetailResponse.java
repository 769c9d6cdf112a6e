/*
 * Reply holding a single Customer under "response" together with the inherited status, message,
 * response code and error values.
 */
package com.syrovex.digital.payApp.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.payer.Customer;

public class CustomerDetailResponse {
    @Expose
    @SerializedName("response")
    public CustomerDetailResponseBody response;

    public CustomerDetailResponse(CustomerDetailResponseBody response) {
        this.response = response;
    }

    public static class CustomerDetailResponseBody extends BaseResponse {
        @Expose
        @SerializedName("customer")
        public Customer customer;

        /**
         * Only forwards the shared values to BaseResponse. The customer is assigned by Gson and
         * remains null if the JSON has no customer key.
         */
        public CustomerDetailResponseBody(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
