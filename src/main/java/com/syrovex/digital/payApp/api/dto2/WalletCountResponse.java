/*
 * Target type for the wallet count reply, read from {"response":{...}} into a WalletCountResult.
 * To the BaseResponse outcome fields it adds a flag, a customer id, the customer record, three
 * wallet counts and a display limit.
 */
package com.syrovex.digital.payApp.api.dto2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.payer.Customer;

public class WalletCountResponse {


    @Expose
    @SerializedName("response")
    public WalletCountResult response;

    public WalletCountResponse(WalletCountResult response) {
        this.response = response;
    }

    public static class WalletCountResult extends BaseResponse{
        @Expose
        @SerializedName("flag")
        public String flag;

        @Expose
        @SerializedName("customerId")
        public String customerId;

        @SerializedName("customer")
        public Customer customer;

        /**
         * These two counts are Strings here, while CustomerStatusResult reads the same keys as
         * ints. Gson accepts a JSON number into either type, so any numeric use of these values
         * needs a parse first.
         */
        @Expose
        @SerializedName("allWalletCount")
        public String allWalletCount;

        @Expose
        @SerializedName("allActiveWalletCount")
        public String allActiveWalletCount;

        @Expose
        @SerializedName("customerWalletAccountCount")
        public int customerWalletAccountCount;

        /**
         * A missing key leaves this at 0, the same value the initializer gives.
         */
        @Expose
        @SerializedName("maxInfoMsgDisplayCount")
        public int maxInfoMsgDisplayCount=0;

        public WalletCountResult(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }

}
