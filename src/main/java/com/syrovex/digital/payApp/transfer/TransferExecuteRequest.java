/*
 * Builds the payload {"request":{...}} that carries a transfer's identifiers together with PIN,
 * OTP and contact fields. All twelve values are private, set only by the constructor and read only
 * through serialization. transactionId and bankId are ints and are written as JSON numbers. The
 * other fields, and bankId in TransferRequest, are Strings and are written as JSON strings.
 */
package com.syrovex.digital.payApp.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferExecuteRequest {

    @SerializedName("request")
    @Expose
    TransferExecuteRequestBody request;

    public TransferExecuteRequest(TransferExecuteRequestBody request) {
        this.request = request;
    }

    public static class TransferExecuteRequestBody {
        @SerializedName("customerId")
        @Expose
        private String customerId;
        @SerializedName("transactionId")
        @Expose
        private int transactionId;
        @SerializedName("transferId")
        @Expose
        private String transferId;
        @SerializedName("bankId")
        @Expose
        private int bankId;
        @SerializedName("transferRoutingType")
        @Expose
        private String transferRoutingType;
        @SerializedName("pinType")
        @Expose
        private String pinType;
        @SerializedName("pin")
        @Expose
        private String pin;
        @SerializedName("accountName")
        @Expose
        private String accountName;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("transferOtp")
        @Expose
        private String transferOtp;
        @SerializedName("beneficiaryId")
        @Expose
        private String beneficiaryId;

        /**
         * Takes twelve positional arguments, ten of them Strings, so the compiler cannot catch two
         * swapped String arguments; match the order of the fields above. Under Gson's default
         * settings null Strings are dropped from the JSON, but the int values are always written,
         * even when they are 0.
         */
        public TransferExecuteRequestBody(String customerId, int transactionId, String transferId, int bankId, String transferRoutingType, String pinType, String pin, String accountName, String email, String mobileNumber, String transferOtp, String beneficiaryId) {
            this.customerId = customerId;
            this.transactionId = transactionId;
            this.transferId = transferId;
            this.bankId = bankId;
            this.transferRoutingType = transferRoutingType;
            this.pinType = pinType;
            this.pin = pin;
            this.accountName = accountName;
            this.email = email;
            this.mobileNumber = mobileNumber;
            this.transferOtp = transferOtp;
            this.beneficiaryId = beneficiaryId;
        }
    }
}
