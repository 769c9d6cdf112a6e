/*
 * Request body for a fund transfer. The caller builds a FundTransferRequestData with the sender,
 * the sender's payment option, the receiver, the amount and both references, wraps it, and Gson
 * writes it as {"request":{...}}. The data class has no getters, so its private fields reach the
 * JSON only through Gson's field reflection.
 */
package com.syrovex.digital.payApp.api.fundtransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FundTransferRequest {

    @SerializedName("request")
    @Expose
    FundTransferRequestData request;

    public FundTransferRequest(FundTransferRequestData request) {
        this.request = request;
    }

    public static class FundTransferRequestData {
        @SerializedName("customerId")
        @Expose
        private final String customerId;
        @SerializedName("senderCusPmtOptId")
        @Expose
        private String senderPaymentOptionId;
        @SerializedName("receiverCustomerId")
        @Expose
        private String receiverCustomerId;
        /**
         * The amount goes out as the caller's string unchanged; "150.00" is sent as "150.00", and
         * no parsing or formatting happens here.
         */
        @SerializedName("transferAmount")
        @Expose
        private String transferAmount;
        @SerializedName("senderReference")
        @Expose
        private String senderReference;
        @SerializedName("receiverReference")
        @Expose
        private String receiverReference;

        /**
         * With Gson's default settings, a null reference or option id leaves that key out of the
         * JSON rather than sending null.
         */
        public FundTransferRequestData(String customerId, String senderPaymentOptionId, String receiverCustomerId, String transferAmount, String senderReference, String receiverReference) {
            this.customerId = customerId;
            this.senderPaymentOptionId = senderPaymentOptionId;
            this.receiverCustomerId = receiverCustomerId;
            this.transferAmount = transferAmount;
            this.senderReference = senderReference;
            this.receiverReference = receiverReference;
        }
    }
}
