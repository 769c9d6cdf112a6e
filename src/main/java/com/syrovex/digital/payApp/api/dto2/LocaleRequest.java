/*
 * Sends a customer's locale as {"request":{"customerId":…,"locale":…}}. LocaleParams holds the two
 * values and LocaleRequest wraps them.
 */
package com.syrovex.digital.payApp.api.dto2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocaleRequest {
    @Expose
    @SerializedName("request")
    LocaleParams request;

    public LocaleRequest(LocaleParams request) {
        this.request = request;
    }

    public static class LocaleParams {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("locale")
        private String locale;

        /**
         * Under Gson's default settings, a null locale is dropped from the JSON rather than sent
         * as null.
         */
        public LocaleParams(String customerId, String locale) {
            this.customerId = customerId;
            this.locale = locale;
        }
    }
}
