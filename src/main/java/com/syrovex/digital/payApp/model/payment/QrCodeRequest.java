/*
 * Wraps a scanned QR code string with the customer id and locale under a "request" key, giving
 * JSON like {"request": {"customerId": ..., "locale": ..., "qrCode": ...}}; the three values are
 * set only through the constructor.
 */
package com.syrovex.digital.payApp.model.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QrCodeRequest {

    @Expose
    @SerializedName("request")
    QrCodeRequestData request;

    public QrCodeRequest(QrCodeRequestData requestData) {
        this.request = requestData;
    }

    public static class QrCodeRequestData {

        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("locale")
        private String locale;

        @Expose
        @SerializedName("qrCode")
        private String qrCode;

        /**
         * Argument order is customerId, locale, qrCode; all three are Strings, so a swap compiles
         * without error.
         */
        public QrCodeRequestData(String customerId, String locale, String qrCode) {
            this.customerId = customerId;
            this.locale = locale;
            this.qrCode = qrCode;
        }
    }


}
