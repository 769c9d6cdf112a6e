/*
 * Reply carrying a fund transfer's detail, where the "response" object adds a FundTransferDetail,
 * an AccountDetail under "accountDetailDto", a transactionId string and a TransferDetail under
 * "transfer" on top of BaseResponse's status fields, and each of the four stays null when its key
 * is absent.
 */
package com.syrovex.digital.payApp.api.fundtransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.profile.AccountDetail;
import com.syrovex.digital.payApp.api.profile.TransferDetail;

public class FundTransferDetailResponse {

    @Expose
    @SerializedName("response")
    public FundTransferDetailResult response;

    public FundTransferDetailResponse(FundTransferDetailResult response) {
        this.response = response;
    }

    public static class FundTransferDetailResult extends BaseResponse {
        /**
         * The same FundTransferDetail type FundRequestDetailResult uses, so its key mapping serves
         * both replies.
         */
        @Expose
        @SerializedName("fundTransferDetail")
        public FundTransferDetail fundTransferDetail;
        @Expose
        @SerializedName("accountDetailDto")
        public AccountDetail accountDetail;
        @Expose
        @SerializedName("transactionId")
        public String transactionId;
        @Expose
        @SerializedName("transfer")
        public TransferDetail transfer;

        /**
         * For building a result in code; Gson fills the fields without calling this.
         */
        public FundTransferDetailResult(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
