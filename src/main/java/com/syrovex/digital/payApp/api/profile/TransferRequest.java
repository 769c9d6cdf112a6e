/*
 * Builds the JSON body that starts a transfer between two payment options. The caller supplies the
 * customer, transfer type, source and target option ids, amount, two remarks, a friend id and
 * notification emails, and Gson writes them under "request".
 */
package com.syrovex.digital.payApp.api.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferRequest {
    @Expose
    @SerializedName("request")
    TransferRequestBody request;

    public TransferRequest(TransferRequestBody request) {
        this.request = request;
    }

    public static class TransferRequestBody {
        @Expose
        @SerializedName("customerId")
        private String customerId;
        @Expose
        @SerializedName("transferType")
        private String transferType;
        @Expose
        @SerializedName("fromPaymentOptionId")
        private String fromPaymentOptionId;
        @Expose
        @SerializedName("toPaymentOptionId")
        private String toPaymentOptionId;
        /**
         * The amount is sent as the given string with no parsing or range check, so formatting it
         * is the caller's job.
         */
        @Expose
        @SerializedName("netAmount")
        private String netAmount;
        @Expose
        @SerializedName("senderRemarks")
        private String senderRemarks;
        @Expose
        @SerializedName("beneficiaryRemarks")
        private String beneficiaryRemarks;
        @Expose
        @SerializedName("customerFriendId")
        private String customerFriendId;
        /**
         * All notification addresses travel in one String field, so any separator between several
         * addresses comes from the caller.
         */
        @Expose
        @SerializedName("notificationEmails")
        private String notificationEmails;


        /**
         * Takes nine positional String arguments. With Gson's default settings each null one is
         * omitted, so a call passing null for customerFriendId sends no "customerFriendId" key at
         * all.
         */
        public TransferRequestBody(String customerId, String transferType, String fromPaymentOptionId, String toPaymentOptionId, String netAmount, String senderRemarks, String beneficiaryRemarks, String customerFriendId, String notificationEmails) {
            this.customerId = customerId;
            this.transferType = transferType;
            this.fromPaymentOptionId = fromPaymentOptionId;
            this.toPaymentOptionId = toPaymentOptionId;
            this.netAmount = netAmount;
            this.senderRemarks = senderRemarks;
            this.beneficiaryRemarks = beneficiaryRemarks;
            this.customerFriendId = customerFriendId;
            this.notificationEmails = notificationEmails;
        }
    }
}
