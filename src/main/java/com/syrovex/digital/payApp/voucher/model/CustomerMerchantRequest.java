/*
 * Request body naming one customer and one merchant: CustomerMerchantParams holds both ids and the
 * outer object nests them under the JSON key "request".
 */
package com.syrovex.digital.payApp.voucher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerMerchantRequest {

    @Expose
    @SerializedName("request")
    CustomerMerchantParams request;

    public CustomerMerchantRequest(CustomerMerchantParams request) {
        this.request = request;
    }

    /**
     * Fields are private and have no getters, so they are set only through the constructor and
     * read only by Gson.
     */
    public static class CustomerMerchantParams {
        @Expose
        @SerializedName("customerId")
        private String customerId;
        @Expose
        @SerializedName("merchantId")
        private String merchantId;

        public CustomerMerchantParams(String customerId, String merchantId) {
            this.customerId = customerId;
            this.merchantId = merchantId;
        }
    }
}
