/*
 * Reply to a detail query: the "response" object carries BaseResponse's status fields plus the
 * request's FundTransferDetail and an AccountDetail read from the key "accountDetailDto".
 */
package com.syrovex.digital.payApp.api.fundtransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.profile.AccountDetail;

public class FundRequestDetailResponse {

    @Expose
    @SerializedName("response")
    public FundRequestDetailResult response;

    public FundRequestDetailResponse(FundRequestDetailResult response) {
        this.response = response;
    }

    public static class FundRequestDetailResult extends BaseResponse {
        /**
         * Stays null whenever the JSON has no "fundTransferDetail" key, so readers must check it
         * before use.
         */
        @Expose
        @SerializedName("fundTransferDetail")
        public FundTransferDetail fundTransferDetail;
        @Expose
        @SerializedName("accountDetailDto")
        public AccountDetail accountDetail;

        public FundRequestDetailResult(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
