/*
 * Builds the smallest wallet request body, pairing a customer id with a nic under the request key;
 * Gson leaves out any of these fields that are null.
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NicVerifyRequest {

    @SerializedName("request")
    @Expose
    NicVerifyRequestData request;

    public NicVerifyRequest(NicVerifyRequestData request) {
        this.request = request;
    }

    public static class NicVerifyRequestData {
        @SerializedName("customerId")
        @Expose
        private String customerId;
        @SerializedName("nic")
        @Expose
        private String nic;

        public NicVerifyRequestData(String customerId, String nic) {
            this.customerId = customerId;
            this.nic = nic;
        }
    }
}
