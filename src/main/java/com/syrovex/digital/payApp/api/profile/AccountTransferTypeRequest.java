/*
 * Request body pairing a customer id with a transfer type, written by Gson as
 * {"request":{"customerId":...,"transferType":...}}.
 */
package com.syrovex.digital.payApp.api.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountTransferTypeRequest {
    /**
     * The field is package-private with no getter, so code outside this package can set it only
     * through the constructor; Gson still reads it by reflection.
     */
    @SerializedName("request")
    @Expose
    AccountTransferTypeRequestData request;

    public AccountTransferTypeRequest(AccountTransferTypeRequestData request) {
        this.request = request;
    }

    public static class AccountTransferTypeRequestData{
        @SerializedName("customerId")
        @Expose
        private String customerId;
        @SerializedName("transferType")
        @Expose
        private String transferType;

        public AccountTransferTypeRequestData(String customerId, String transferType) {
            this.customerId = customerId;
            this.transferType = transferType;
        }
    }
}
