/*
 * Request body for a customer-info lookup: CustomerInfoParams holds the customerId and msisdn, and
 * the outer object nests them under the JSON key "request".
 */
package com.syrovex.digital.payApp.voucher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerInfoRequest {

    /**
     * Package-private, so only Gson and this package read it; it sets the "request" wrapper key.
     */
    @Expose
    @SerializedName("request")
    CustomerInfoParams request;

    public CustomerInfoRequest(CustomerInfoParams request) {
        this.request = request;
    }

    public static class CustomerInfoParams {
        @Expose
        @SerializedName("customerId")
        private String customerId;
        @Expose
        @SerializedName("msisdn")
        private String msisdn;

        /**
         * Either argument may be null; with Gson's default settings a null field is omitted from
         * the output.
         */
        public CustomerInfoParams(String customerId, String msisdn) {
            this.customerId = customerId;
            this.msisdn = msisdn;
        }
    }
}
