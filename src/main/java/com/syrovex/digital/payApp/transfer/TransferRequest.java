/*
 * Builds the payload {"request":{...}} that describes a transfer: the customer, transfer type,
 * source and target payment options, amount, remarks, target account, bank and account name. Every
 * field is a private String set only by the constructor. The amount and bankId are therefore
 * written as JSON strings, unlike the int bankId in TransferExecuteRequest.
 */
package com.syrovex.digital.payApp.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferRequest {


    @SerializedName("request")
    @Expose
    TransferRequestBody request;


    public TransferRequest(TransferRequestBody request) {
        this.request = request;
    }

    public static class TransferRequestBody {
        @SerializedName("customerId")
        @Expose
        private String customerId;
        @SerializedName("transferType")
        @Expose
        private String transferType;
        @SerializedName("fromPaymentOptionId")
        @Expose
        private String fromPaymentOptionId;
        @SerializedName("toPaymentOptionId")
        @Expose
        private String toPaymentOptionId;
        @SerializedName("netAmount")
        @Expose
        private String netAmount;
        @SerializedName("senderRemarks")
        @Expose
        private String senderRemarks;
        @SerializedName("beneficiaryRemarks")
        @Expose
        private String beneficiaryRemarks;
        @SerializedName("toAccountNo")
        @Expose
        private String toAccountNo;
        @SerializedName("bankId")
        @Expose
        private String bankId;
        @SerializedName("accountName")
        @Expose
        private String accountName;

        /**
         * Takes ten String arguments in a fixed order, so swapped arguments compile silently;
         * match them to the fields above. By default Gson leaves null arguments out of the JSON
         * instead of writing null.
         */
        public TransferRequestBody(
                String customerId, String transferType, String fromPaymentOptionId,
                String toPaymentOptionId, String netAmount, String senderRemarks,
                String beneficiaryRemarks, String toAccountNo, String bankId, String accountName) {
            this.customerId = customerId;
            this.transferType = transferType;
            this.fromPaymentOptionId = fromPaymentOptionId;
            this.toPaymentOptionId = toPaymentOptionId;
            this.netAmount = netAmount;
            this.senderRemarks = senderRemarks;
            this.beneficiaryRemarks = beneficiaryRemarks;
            this.toAccountNo = toAccountNo;
            this.bankId = bankId;
            this.accountName = accountName;
        }

    }

}
