/*
 * Builds the JSON body {"request": {"customerId": ..., "customerSplitPayRequestId": ...}}, which
 * names one customer split pay request. Both ids go out as JSON strings.
 */
package com.syrovex.digital.payApp.c.a.splitpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerSplitPayRequest {

    @Expose
    @SerializedName("request")
    CustomerSplitPayRequest.CustomerSplitPayParams request;

    public CustomerSplitPayRequest(CustomerSplitPayRequest.CustomerSplitPayParams request) {
        this.request = request;
    }

    public static class CustomerSplitPayParams {

        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("customerSplitPayRequestId")
        private String customerSplitPayRequestId;

        /**
         * No parsing or checks are done: an id of "42" is sent as the JSON string "42", not the
         * number 42.
         */
        public CustomerSplitPayParams(String customerId, String customerSplitPayRequestId) {


            this.customerId = customerId;
            this.customerSplitPayRequestId = customerSplitPayRequestId;
        }
    }
}
