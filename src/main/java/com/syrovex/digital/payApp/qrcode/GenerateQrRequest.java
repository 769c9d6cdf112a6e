/*
 * Body for generating a QR code, wrapping customerId, originalAmount and reference under
 * "request", with the amount a string sent exactly as given, so whether it reads "150.00" or "150"
 * is up to the caller.
 */
package com.syrovex.digital.payApp.qrcode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenerateQrRequest {
    @Expose
    @SerializedName("request")
    GenerateQrParams request;

    public GenerateQrRequest(GenerateQrParams request) {
        this.request = request;
    }

    public static class GenerateQrParams {
        @Expose
        @SerializedName("customerId")
        private String customerId;
        @Expose
        @SerializedName("originalAmount")
        private String originalAmount;
        @Expose
        @SerializedName("reference")
        private String reference;

        public GenerateQrParams(String customerId, String originalAmount, String reference) {
            this.customerId = customerId;
            this.originalAmount = originalAmount;
            this.reference = reference;
        }
    }
}
