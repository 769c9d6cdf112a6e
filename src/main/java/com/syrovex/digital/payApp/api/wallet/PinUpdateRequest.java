/*
 * Builds the body that sets a PIN on one saved payment option, sending the customer id, option id,
 * PIN and PIN type under the request key. pinType is a free string, and this class sends whatever
 * value the caller passes without checking it.
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PinUpdateRequest {

    @SerializedName("request")
    @Expose
    PinUpdateRequestData request;

    public PinUpdateRequest(PinUpdateRequestData request) {
        this.request = request;
    }

    public static class PinUpdateRequestData {
        @SerializedName("customerId")
        @Expose
        private String customerId;
        @SerializedName("customerPaymentOptionId")
        @Expose
        private String customerPaymentOptionId;
        @SerializedName("pin")
        @Expose
        private String pin;
        @SerializedName("pinType")
        @Expose
        private String pinType;

        public PinUpdateRequestData(String customerId, String customerPaymentOptionId, String pin, String pinType) {
            this.customerId = customerId;
            this.customerPaymentOptionId = customerPaymentOptionId;
            this.pin = pin;
            this.pinType = pinType;
        }
    }
}
