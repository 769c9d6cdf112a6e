/*
 * Models a wallet-count reply: the top-level "response" object holds BaseResponse's status fields,
 * a wallet count and a customer id.
 */
package com.syrovex.digital.payApp.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class WalletCountResponse {

    @Expose
    @SerializedName("response")
    public WalletCountResponseBody response;

    ///////////Constructor//////////////
    public WalletCountResponse(WalletCountResponseBody response) {
        this.response = response;
    }

    //////////Class//////////
    public static class WalletCountResponseBody extends BaseResponse {

        /**
         * Defaults to 0 when the key is missing, since it is a primitive int.
         */
        @Expose
        @SerializedName("walletCount")
        public int walletCount;

        @Expose
        @SerializedName("customerId")
        public String customerId;

        /**
         * The count and customer id stay unset after construction; only parsing fills them.
         */
        public WalletCountResponseBody(String status, String message, String responseCode, ErrorResponse error) {
            super(status, message, responseCode, error);

        }
    }

}
