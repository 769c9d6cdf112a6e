/*
 * Body requesting one QR code's detail, sent as {"request":{"customerId":…,"aumQrCodeId":…}}; the
 * ID key matches QrCodeInfo.aumQrCodeId, so a value from a listed code can be passed straight in.
 */
package com.syrovex.digital.payApp.qrcode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QrCodeDetailRequest {
    @Expose
    @SerializedName("request")
    QrCodeDetailParams request;

    public QrCodeDetailRequest(QrCodeDetailParams request) {
        this.request = request;
    }

    public static class QrCodeDetailParams {
        @Expose
        @SerializedName("customerId")
        private String customerId;
        @Expose
        @SerializedName("aumQrCodeId")
        private String aumQrCodeId;

        public QrCodeDetailParams(String customerId, String aumQrCodeId) {
            this.customerId = customerId;
            this.aumQrCodeId = aumQrCodeId;
        }
    }
}
