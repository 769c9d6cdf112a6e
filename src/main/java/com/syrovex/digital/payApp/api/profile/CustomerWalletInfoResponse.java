/*
 * Gson model for a reply describing a customer's wallet setup: counts of payment options and
 * wallets, a multiple-branch flag, a friend link id and the Customer record. These sit inside a
 * "response" object with the base status fields.
 */
package com.syrovex.digital.payApp.api.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.payer.Customer;

public class CustomerWalletInfoResponse {

    @SerializedName("response")
    @Expose
    public CustomerWalletInfoResponseData response;

    public CustomerWalletInfoResponse(CustomerWalletInfoResponseData response) {
        this.response = response;
    }

    public static class CustomerWalletInfoResponseData extends BaseResponse {
        /**
         * The counts and the flag arrive as strings, so a caller comparing them must parse them,
         * turning "2" into 2, and must handle null when a key is absent.
         */
        @SerializedName("paymentOptionsCount")
        @Expose
        public String paymentOptionsCount;
        @SerializedName("multipleBranchAllowed")
        @Expose
        public String multipleBranchAllowed;
        @SerializedName("walletCount")
        @Expose
        public String walletCount;
        @SerializedName("customerFriendId")
        @Expose
        public String customerFriendId;
        @SerializedName("customerDto")
        @Expose
        public Customer customer;

        public CustomerWalletInfoResponseData(String status, String message, String respCode, ErrorResponse error) {
            super(status, message, respCode, error);
        }
    }
}
