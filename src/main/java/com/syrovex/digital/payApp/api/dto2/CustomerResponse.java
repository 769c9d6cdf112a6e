/*
 * Target type for a reply shaped {"response":{...}}. Gson fills a CustomerResult with the outcome
 * fields it inherits from BaseResponse, plus the customer object.
 */
package com.syrovex.digital.payApp.api.dto2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.payer.Customer;

public class CustomerResponse {


    @Expose
    @SerializedName("response")
    public CustomerResult response;

    public CustomerResponse(CustomerResult response) {
        this.response = response;
    }

    public static class CustomerResult extends BaseResponse{

        @SerializedName("customer")
        public Customer customer;

        public CustomerResult(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }

}
