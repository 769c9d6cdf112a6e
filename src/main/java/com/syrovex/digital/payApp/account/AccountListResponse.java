/*
 * Models the account-list reply: the outer object has a single "response" key whose body adds an
 * account list and a bank logo URL to the common status fields inherited from BaseResponse.
 */
package com.syrovex.digital.payApp.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

import java.util.List;

public class AccountListResponse {

    ///Response///////
    @Expose
    @SerializedName("response")
    public AccountListResponseBody response;

    ///////////Constructor//////////////
    public AccountListResponse(AccountListResponseBody response) {
        this.response = response;
    }

    //////////Class//////////
    public static class AccountListResponseBody extends BaseResponse {

        /**
         * Null when the key is absent, so check before iterating.
         */
        @Expose
        @SerializedName("accountDtoList")
        public List<AccountInfo> accountDtoList;

        @Expose
        @SerializedName("bankLogoUrl")
        public String bankLogoUrl;

        public AccountListResponseBody(String status, String message, String responseCode, ErrorResponse error) {
            super(status, message, responseCode, error);
        }

    }
}
