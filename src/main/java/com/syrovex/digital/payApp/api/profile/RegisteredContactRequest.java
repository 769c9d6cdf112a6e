/*
 * Request body sending a customer id, a list of contact strings and a checkWalletActive flag,
 * written by Gson as {"request":{...}} with the contacts as a JSON array.
 */
package com.syrovex.digital.payApp.api.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisteredContactRequest {
    @SerializedName("request")
    @Expose
    RegisteredContactRequestData request;

    public RegisteredContactRequest(RegisteredContactRequestData request) {
        this.request = request;
    }

    public static class RegisteredContactRequestData{
        @SerializedName("customerId")
        @Expose
        private String customerId;
        @SerializedName("contactList")
        @Expose
        private String[] contacts;
        @SerializedName("checkWalletActive")
        @Expose
        private String checkWalletActive;

        /**
         * The array is stored by reference, not copied, so changing it before serialization
         * changes what is sent; an empty array goes out as [].
         */
        public RegisteredContactRequestData(String customerId, String[] contacts, String checkWalletActive) {
            this.customerId = customerId;
            this.contacts = contacts;
            this.checkWalletActive = checkWalletActive;
        }
    }
}
