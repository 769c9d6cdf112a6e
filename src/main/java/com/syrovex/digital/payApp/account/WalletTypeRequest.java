/*
 * Same JSON shape as WalletRequest, a customer id and wallet type under a top-level "request" key,
 * kept as a separate type.
 */
package com.syrovex.digital.payApp.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletTypeRequest {

    @Expose
    @SerializedName("request")
    WalletTypeRequestBody request;

    public WalletTypeRequest(WalletTypeRequestBody request) {
        this.request = request;
    }

    ///////////Class//
    public static class WalletTypeRequestBody {

        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("walletType")
        private String walletType;

        /**
         * Both values are stored unchecked; a null one is left out of the JSON under Gson's
         * default settings, which skip nulls.
         */
        public WalletTypeRequestBody(String customerId, String walletType) {
            this.customerId = customerId;
            this.walletType = walletType;
        }
    }
}
