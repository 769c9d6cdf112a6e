/*
 * PIN reset payload: the customer id with a new PIN and its confirmation, wrapped under "request".
 * Unlike ChangePinBody, it carries no current PIN.
 */
package com.syrovex.digital.payApp.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResetPinRequest {
    @Expose
    @SerializedName("request")
    ResetPinBody request;

    public ResetPinRequest(ResetPinBody request) {
        this.request = request;
    }

    public static class ResetPinBody {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("newPin")
        private String newPin;

        @Expose
        @SerializedName("confirmPin")
        private String confirmPin;

        /**
         * Stores the values as given; the two PINs are not compared here.
         */
        public ResetPinBody(String customerId, String newPin, String confirmPin) {
            this.customerId = customerId;
            this.newPin = newPin;
            this.confirmPin = confirmPin;
        }
    }
}
