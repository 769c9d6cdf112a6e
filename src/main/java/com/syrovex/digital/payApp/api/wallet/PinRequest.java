/*
 * Carries a PIN for one customer payment option, nesting customer id, option id, PIN and PIN type
 * under a top-level "request" key, the same JSON as ChangePinRequest.
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PinRequest {
    @Expose
    @SerializedName("request")
    PinRequestBody request;

    public PinRequest(PinRequestBody request) {
        this.request = request;
    }

    public static class PinRequestBody {

        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("customerPaymentOptionId")
        private String customerPaymentOptionId;

        /**
         * A String, so a PIN with leading zeros is sent intact.
         */
        @Expose
        @SerializedName("pin")
        private String pin;

        @Expose
        @SerializedName("pinType")
        private String pinType;

        /**
         * All four arguments are Strings in field order, so pin and pinType, which sit next to
         * each other, can be swapped without a compile error.
         */
        public PinRequestBody(String customerId, String customerPaymentOptionId, String pin, String pinType) {
            this.customerId = customerId;
            this.customerPaymentOptionId = customerPaymentOptionId;
            this.pin = pin;
            this.pinType = pinType;

        }
    }
}
