/*
 * Gson model for a reply wrapped in a "response" object that holds the common base status fields
 * and one FundTransferDetail under the key fundTransferDetail.
 */
package com.syrovex.digital.payApp.api.fundtransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class FundTransferDetailResponse2 {

    @SerializedName("response")
    @Expose
    public FundTransferDetailResponseData response;

    public FundTransferDetailResponse2(FundTransferDetailResponseData response) {
        this.response = response;
    }

    /**
     * The constructor only forwards the four status values to BaseResponse, so an instance built
     * by hand has a null fundTransferDetail until code sets it.
     */
    public static class FundTransferDetailResponseData extends BaseResponse {

        @SerializedName("fundTransferDetail")
        @Expose
        public FundTransferDetail fundTransferDetail;

        public FundTransferDetailResponseData(String status, String message, String respCode, ErrorResponse error) {
            super(status, message, respCode, error);
        }
    }
}
