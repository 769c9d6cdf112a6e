/*
 * Reply to QR generation, where the "response" object holds BaseResponse's status fields and one
 * QrCodeInfo under the key "aumQrDto", the same type QrListResult uses for each list entry.
 */
package com.syrovex.digital.payApp.qrcode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class GenerateQrResponse {

    @Expose
    @SerializedName("response")
    public GenerateQrResult response;

    public GenerateQrResponse(GenerateQrResult response) {
        this.response = response;
    }

    public static class GenerateQrResult extends BaseResponse {
        /**
         * Null when "aumQrDto" is absent from the reply, so check it before reading the code.
         */
        @Expose
        @SerializedName("aumQrDto")
        public QrCodeInfo aumQrDto;

        public GenerateQrResult(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
