/*
 * Builds the JSON body for an account lookup. AccountLookupParams holds the customer id and
 * account number, and the outer class wraps it so Gson writes both under a "request" key.
 */
package com.syrovex.digital.payApp.beneficiary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountLookupRequest {
    @SerializedName("request")
    @Expose
    AccountLookupParams request;

    public AccountLookupRequest(AccountLookupParams lookupParams) {
        this.request = lookupParams;
    }

    public static class AccountLookupParams {
        @SerializedName("customerId")
        @Expose
        private String customerId;
        @SerializedName("accountNumber")
        @Expose
        private String accountNumber;

        /**
         * Both values are stored as given, with no check. Under Gson's default settings a null
         * value is left out of the JSON instead of being written as null.
         */
        public AccountLookupParams(String customerId, String accountNumber) {
            this.customerId = customerId;
            this.accountNumber = accountNumber;
        }
    }
}
