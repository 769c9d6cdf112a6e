/*
 * Gson model of a wallet detail response. Its "response" body holds the wallet's AccountBalance
 * and a count of active CASA accounts, next to the status fields inherited from BaseResponse.
 */
package com.syrovex.digital.payApp.c.a.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.dto.account.AccountBalance;

public class WalletDetailResponse {
    @Expose
    @SerializedName("response")
    public Response response;

    public WalletDetailResponse(Response response) {
        this.response = response;
    }

    public static class Response extends BaseResponse {
        @Expose
        @SerializedName("detail")
        public AccountBalance detail;

        /**
         * A primitive int, so it reads as 0 when the key is absent rather than null.
         */
        @Expose
        @SerializedName("activeCasaCount")
        public int activeCasaCount;

        public Response(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
