/*
 * Builds the JSON body that submits a PIN for a transfer. The caller passes eight strings to
 * PinTransferRequestBody and wraps it, and Gson writes them under "request", using keys that match
 * the field names.
 */
package com.syrovex.digital.payApp.api.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PinTransferRequest {
    @Expose
    @SerializedName("request")
    PinTransferRequestBody request;

    public PinTransferRequest(PinTransferRequestBody request) {
        this.request = request;
    }

    public static class PinTransferRequestBody {
        @Expose
        @SerializedName("customerId")
        private String customerId;
        @Expose
        @SerializedName("transactionId")
        private String transactionId;
        @Expose
        @SerializedName("transferId")
        private String transferId;
        @Expose
        @SerializedName("beneficiaryId")
        private String beneficiaryId;
        @Expose
        @SerializedName("bankId")
        private String bankId;
        @Expose
        @SerializedName("transferRoutingType")
        private String transferRoutingType;
        @Expose
        @SerializedName("pinType")
        private String pinType;
        @Expose
        @SerializedName("pin")
        private String pin;


        /**
         * All eight arguments are positional Strings, so swapping two, such as transactionId and
         * transferId, still compiles but sends each value under the other's key. With Gson's
         * default settings, any null argument drops its key from the JSON.
         */
        public PinTransferRequestBody(String customerId, String transactionId, String transferId, String beneficiaryId, String bankId, String transferRoutingType, String pinType, String pin) {
            this.customerId = customerId;
            this.transactionId = transactionId;
            this.transferId = transferId;
            this.beneficiaryId = beneficiaryId;
            this.bankId = bankId;
            this.transferRoutingType = transferRoutingType;
            this.pinType = pinType;
            this.pin = pin;
        }
    }
}
