/*
 * Builds a body, nested under a top-level "request" key, that describes an existing account by
 * customer, branch, wallet type, account number and scheme code, plus a boolean flag and a status
 * string.
 */
package com.syrovex.digital.payApp.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExistingAccountRequest {

    @Expose
    @SerializedName("request")
    ExistingAccountRequestBody request;

    public ExistingAccountRequest(ExistingAccountRequestBody request) {
        this.request = request;
    }

    ///////////Class//
    public static class ExistingAccountRequestBody {

        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("bankBranchId")
        private String bankBranchId;

        @Expose
        @SerializedName("walletType")
        private String walletType;

        @Expose
        @SerializedName("accountNumber")
        private String accountNumber;

        /**
         * Uses the same key as SchemeInfo.schemeCodeId, as bankBranchId matches
         * BankBranch.bankBranchId, so ids read from those objects can be passed straight through.
         */
        @Expose
        @SerializedName("schemeCodeId")
        private String schemeCodeId;

        /**
         * A primitive boolean, so it is written as true or false and never omitted.
         */
        @Expose
        @SerializedName("existingMaxAccount")
        private boolean existingMaxAccount;

        @Expose
        @SerializedName("status")
        private String status;

        /**
         * All but one argument are Strings, so swapping two still compiles; keep the order
         * customerId, bankBranchId, walletType, accountNumber, schemeCodeId, flag, status.
         */
        public ExistingAccountRequestBody(String customerId, String bankBranchId, String walletType, String accountNumber, String schemeCodeId, boolean existingMaxAccount, String status) {
            this.customerId = customerId;
            this.bankBranchId = bankBranchId;
            this.walletType = walletType;
            this.accountNumber = accountNumber;
            this.schemeCodeId = schemeCodeId;
            this.existingMaxAccount = existingMaxAccount;
            this.status = status;
        }
    }

}
