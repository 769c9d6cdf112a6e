/*
 * Builds the payload {"request":{customerId, transferId, pin, pinType}}. The constructor sets all
 * four private Strings once, and only serialization reads them. Under its default settings Gson
 * omits any of them that is null.
 */
package com.syrovex.digital.payApp.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PinVerifyRequest {

    @SerializedName("request")
    @Expose
    PinVerifyRequestBody request;

    public PinVerifyRequest(PinVerifyRequestBody request) {
        this.request = request;
    }

    public static class PinVerifyRequestBody {
        @SerializedName("customerId")
        @Expose
        private String customerId;
        @SerializedName("transferId")
        @Expose
        private String transferId;
        @SerializedName("pin")
        @Expose
        private String pin;

        @SerializedName("pinType")
        @Expose
        private String pinType;

        /**
         * The arguments go in the order customerId, transferId, pin, pinType. All of them are
         * Strings, so swapped arguments still compile.
         */
        public PinVerifyRequestBody(String customerId, String transferId, String pin,String pinType) {
            this.customerId = customerId;
            this.transferId = transferId;
            this.pin = pin;
            this.pinType =pinType;
        }

    }
}
