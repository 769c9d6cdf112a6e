/*
 * Gson model for a reply whose JSON holds a "response" object with the common base status fields
 * and one received fund request under the key dlRequestFundDto.
 */
package com.syrovex.digital.payApp.api.fundtransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;

public class DlRequestFundResponse {
    @SerializedName("response")
    @Expose
    public DlRequestFundResponseData response;

    public DlRequestFundResponse(DlRequestFundResponseData response) {
        this.response = response;
    }

    /**
     * The constructor only forwards status, message, respCode and error to BaseResponse and leaves
     * fundRequestDto null until Gson fills it from dlRequestFundDto.
     */
    public static class DlRequestFundResponseData extends BaseResponse {
        @SerializedName("dlRequestFundDto")
        @Expose
        public ReceivedFundRequest fundRequestDto;

        public DlRequestFundResponseData(String status, String message, String respCode, com.syrovex.digital.payApp.api.ErrorResponse error) {
            super(status, message, respCode, error);
        }
    }
}
