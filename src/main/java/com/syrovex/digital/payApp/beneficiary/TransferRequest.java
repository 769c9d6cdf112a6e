/*
 * Builds the JSON body for a transfer call. TransferParams holds the customer id, the payee's
 * account and contact details, and a PIN with its type, and the outer class nests them under
 * "request". The payee fields use the same keys as BeneficiaryInput, plus customerId, pinType and
 * pin.
 */
package com.syrovex.digital.payApp.beneficiary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferRequest {
    @SerializedName("request")
    @Expose
    TransferParams request;

    public TransferRequest(TransferParams transferParams) {
        this.request = transferParams;
    }

    public static class TransferParams {
        @SerializedName("customerId")
        @Expose
        private String customerId;
        @SerializedName("transferType")
        @Expose
        private String transferType;
        @SerializedName("accountNumber")
        @Expose
        private String accountNumber;
        @SerializedName("accountName")
        @Expose
        private String accountName;
        @SerializedName("nickname")
        @Expose
        private String nickname;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("bankId")
        @Expose
        private String bankId;
        @SerializedName("pinType")
        @Expose
        private String pinType;
        /**
         * Written into the JSON as-is alongside the other fields, because this class applies no
         * transformation to any value.
         */
        @SerializedName("pin")
        @Expose
        private String pin;

        /**
         * The ten String arguments are assigned in order with no checks. Since all of them share
         * one type, swapping two, such as accountNumber and accountName, still compiles and sends
         * each value under the wrong key. Null arguments are left out of the JSON under Gson's
         * default settings.
         */
        public TransferParams(String customerId,
                              String transferType,
                              String accountNumber,
                              String accountName,
                              String nickname,
                              String mobileNumber,
                              String email,
                              String bankId,
                              String pinType,
                              String pin) {
            this.customerId = customerId;
            this.transferType = transferType;
            this.accountNumber = accountNumber;
            this.accountName = accountName;
            this.nickname = nickname;
            this.mobileNumber = mobileNumber;
            this.email = email;
            this.bankId = bankId;
            this.pinType = pinType;
            this.pin = pin;
        }
    }
}
