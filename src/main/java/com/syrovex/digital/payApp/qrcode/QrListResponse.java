/*
 * Reply listing QR codes, where Gson turns "aumQrDtoList" into an ArrayList of QrCodeInfo and
 * "aumLimitDto" into a TransferLimitInfo, alongside BaseResponse's status fields.
 */
package com.syrovex.digital.payApp.qrcode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

import java.util.ArrayList;

public class QrListResponse {

    @Expose
    @SerializedName("response")
    public QrListResult response;

    public QrListResponse(QrListResult response) {
        this.response = response;
    }

    public static class QrListResult extends BaseResponse {
        /**
         * Null when the key is missing and empty for an empty JSON array, so both cases need
         * handling before iterating.
         */
        @Expose
        @SerializedName("aumQrDtoList")
        public ArrayList<QrCodeInfo> aumQrDtoList;
        @Expose
        @SerializedName("aumLimitDto")
        public TransferLimitInfo aumLimitDto;

        public QrListResult(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
