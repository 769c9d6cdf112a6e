/*
 * Gson model for a response whose body sits under a "response" key. The body adds a list of
 * payment accounts and the customer's wallet card to the status, message, code and error fields it
 * inherits from BaseResponse.
 */
package com.syrovex.digital.payApp.c.a.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

import java.util.ArrayList;

public class AccountListResponse {
    @Expose
    @SerializedName("response")
    public Response response;

    public AccountListResponse(Response response) {
        this.response = response;
    }

    /**
     * Gson fills accountList and customerWallet from JSON keys of the same names, so either one
     * stays null when its key is absent.
     */
    public static class Response extends BaseResponse {
        @Expose
        @SerializedName("accountList")
        public ArrayList<PaymentAccount> accountList;

        @Expose
        @SerializedName("customerWallet")
        public WalletCard customerWallet;

        public Response(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
