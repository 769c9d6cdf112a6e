/*
 * Builds the JSON for adding a wallet, nesting the body's customer id, wallet type and OTP under a
 * top-level "request" key, as {"request":{"customerId":…,"walletType":…,"otp":…}}.
 */
package com.syrovex.digital.payApp.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddWalletRequest {
    @Expose
    @SerializedName("request")
    AddWalletRequestBody request;

    public AddWalletRequest(AddWalletRequestBody request) {
        this.request = request;
    }

    ///////////Class//
    public static class AddWalletRequestBody {

        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("walletType")
        private String walletType;

        /**
         * Kept as an int, so it is sent as a JSON number and a typed code such as 0123 goes out as
         * 123.
         */
        @Expose
        @SerializedName("otp")
        private int otp;

        public AddWalletRequestBody(String customerId, String walletType, int otp) {
            this.customerId = customerId;
            this.walletType = walletType;
            this.otp = otp;
        }
    }
}
