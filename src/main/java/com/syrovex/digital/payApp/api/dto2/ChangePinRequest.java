/*
 * Sends a PIN change to the server as JSON. ChangePinParams holds the customer id, the new PIN,
 * its confirmation and the locale, and ChangePinRequest nests them under the key "request", so the
 * body reads {"request":{"customerId":…,"newPin":…,"confirmPin":…,"locale":…}}.
 */
package com.syrovex.digital.payApp.api.dto2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePinRequest {
    @Expose
    @SerializedName("request")
    ChangePinParams request;

    public ChangePinRequest(ChangePinParams request) {
        this.request = request;
    }

    public static class ChangePinParams {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("newPin")
        private String newPin;

        @Expose
        @SerializedName("confirmPin")
        private String confirmPin;

        @Expose
        @SerializedName("locale")
        private String locale;

        /**
         * Both PIN values are stored as given, and nothing here compares newPin with confirmPin.
         * Under Gson's default settings, a field left null is dropped from the JSON rather than
         * sent as null.
         */
        public ChangePinParams(String customerId, String newPin, String confirmPin, String locale) {
            this.customerId = customerId;
            this.newPin = newPin;
            this.confirmPin = confirmPin;
            this.locale = locale;
        }
    }
}
