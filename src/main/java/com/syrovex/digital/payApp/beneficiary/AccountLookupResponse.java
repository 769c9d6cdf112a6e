/*
 * Models the reply to an account lookup. Gson reads the top-level "response" object into
 * AccountLookupResult, which adds the account holder's name to the status, message, code and error
 * values it passes to BaseResponse.
 */
package com.syrovex.digital.payApp.beneficiary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class AccountLookupResponse {
    @SerializedName("response")
    @Expose
    public AccountLookupResult response;

    public AccountLookupResponse(AccountLookupResult result) {
        this.response = result;
    }

    public static class AccountLookupResult extends BaseResponse {
        /**
         * The JSON key differs from the field name; the key string must match the server's JSON
         * exactly.
         */
        @SerializedName("customerNameFinacleCore")
        @Expose
        public String accountName;

        /**
         * Forwards the four values to BaseResponse unchanged. accountName stays null until it is
         * assigned or filled in from parsed JSON.
         */
        public AccountLookupResult(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
