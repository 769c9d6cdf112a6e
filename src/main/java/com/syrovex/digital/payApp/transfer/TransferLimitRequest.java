/*
 * Builds {"request":{"customerId":...,"transferType":...}}, with both values set as private
 * Strings in the constructor. The transfer type here is a free String, not a TransferType object,
 * so nothing checks its value before it is sent.
 */
package com.syrovex.digital.payApp.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferLimitRequest {

    @SerializedName("request")
    @Expose
    TransferLimitRequestBody request;

    public TransferLimitRequest(TransferLimitRequestBody request) {
        this.request = request;
    }

    public static class TransferLimitRequestBody {
        @SerializedName("customerId")
        @Expose
        private String customerId;
        @SerializedName("transferType")
        @Expose
        private String transferType;

        public TransferLimitRequestBody(String customerId, String transferType) {
            this.customerId = customerId;
            this.transferType = transferType;
        }

    }
}
