/*
 * Mirrors the JSON reply of a QR verification call: the "response" object becomes
 * QrVerificationResponseData, which adds the verified QR details under "qrCodeVerificationData" to
 * the status fields inherited from BaseResponse.
 */
package com.syrovex.digital.payApp.model.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class QrVerificationResponse {

    @SerializedName("response")
    @Expose
    public QrVerificationResponseData response;

    public QrVerificationResponse(QrVerificationResponseData qData) {
        this.response = qData;
    }


    public static class QrVerificationResponseData extends BaseResponse{

        /**
         * Null when the reply has no "qrCodeVerificationData" key, so callers must check for null
         * before reading its fields.
         */
        @SerializedName("qrCodeVerificationData")
        public QrCodeVerificationData qrCodeVerificationData;

        public QrVerificationResponseData(String status, String statusDescription, String errorCode, ErrorResponse error) {
            super(status,statusDescription,errorCode,error);
        }
    }



}
