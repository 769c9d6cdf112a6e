/*
 * Sends a customer id and wallet type nested under a top-level "request" key, as
 * {"request":{"customerId":…,"walletType":…}}.
 */
package com.syrovex.digital.payApp.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletRequest {

    @Expose
    @SerializedName("request")
    WalletRequestBody request;

    public WalletRequest(WalletRequestBody request) {
        this.request = request;
    }

    ///////////Class//
    public static class WalletRequestBody {

        /**
         * Private with no getters, so the values can be set only through the constructor and are
         * read only when serialized.
         */
        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("walletType")
        private String walletType;


        public WalletRequestBody(String customerId, String walletType) {
            this.customerId = customerId;
            this.walletType = walletType;
        }
    }
}
