/*
 * PIN change payload, serialized as {"request": {customerId, pin, newPin, confirmPin}}. The nested
 * body is built first and then handed to the wrapper.
 */
package com.syrovex.digital.payApp.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePinRequest {
    @Expose
    @SerializedName("request")
    ChangePinBody request;

    public ChangePinRequest(ChangePinBody request) {
        this.request = request;
    }

    public static class ChangePinBody {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("pin")
        private String pin;

        @Expose
        @SerializedName("newPin")
        private String newPin;

        @Expose
        @SerializedName("confirmPin")
        private String confirmPin;

        /**
         * All four values are strings stored without checks; newPin and confirmPin are not
         * compared here.
         */
        public ChangePinBody(String customerId, String pin, String newPin, String confirmPin) {
            this.customerId = customerId;
            this.pin = pin;
            this.newPin = newPin;
            this.confirmPin = confirmPin;
        }
    }
}
