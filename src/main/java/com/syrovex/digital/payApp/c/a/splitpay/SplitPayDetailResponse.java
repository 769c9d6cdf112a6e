/*
 * Parses a reply shaped {"response": {...}} whose inner object adds an AccountDetail, a
 * TransferDetail and a numeric transaction id to the fields it takes from BaseResponse. Gson reads
 * each nested type using that type's own field mappings.
 */
package com.syrovex.digital.payApp.c.a.splitpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.transfer.AccountDetail;
import com.syrovex.digital.payApp.transfer.TransferDetail;

public class SplitPayDetailResponse {

    @Expose
    @SerializedName("response")
    public SplitPayDetailResponseData response;

    public SplitPayDetailResponse(SplitPayDetailResponseData response) {
        this.response = response;
    }

    public static class SplitPayDetailResponseData extends BaseResponse {

        public SplitPayDetailResponseData(String status, String errors, String displayMessage, ErrorResponse error) {
            super(status, errors, displayMessage, error);
        }

        /**
         * The field name matches the JSON key "accountDetailDto"; it is null when the key is
         * absent.
         */
        @Expose
        @SerializedName("accountDetailDto")
        public AccountDetail accountDetailDto;

        @Expose
        @SerializedName("transfer")
        public TransferDetail transfer;

        /**
         * This is an int, so a missing "transactionId" reads as 0.
         */
        @Expose
        @SerializedName("transactionId")
        public int transactionId;

    }
}
