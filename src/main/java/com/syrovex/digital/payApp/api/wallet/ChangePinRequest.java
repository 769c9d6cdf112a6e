/*
 * Carries a PIN for one customer payment option, nesting customer id, option id, PIN and PIN type
 * under a top-level "request" key; the shape matches PinRequest.
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePinRequest {

    @Expose
    @SerializedName("request")
    ChangePinRequestBody request;

    public ChangePinRequest(ChangePinRequestBody request) {
        this.request = request;
    }

    public static class ChangePinRequestBody {

        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("customerPaymentOptionId")
        private String customerPaymentOptionId;

        /**
         * Held as a String, so leading zeros survive, unlike the int otp in AddWalletRequest.
         */
        @Expose
        @SerializedName("pin")
        private String pin;

        @Expose
        @SerializedName("pinType")
        private String pinType;

        /**
         * All four arguments are Strings in a fixed order, so swapping pin and pinType still
         * compiles.
         */
        public ChangePinRequestBody(String customerId, String customerPaymentOptionId, String pin, String pinType) {
            this.customerId = customerId;
            this.customerPaymentOptionId = customerPaymentOptionId;
            this.pin = pin;
            this.pinType = pinType;

        }

    }

}
