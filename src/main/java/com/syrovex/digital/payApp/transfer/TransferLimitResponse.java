/*
 * Gson envelope whose response object adds a list of TransferLimit entries and an AccountDetail to
 * the BaseResponse status fields.
 */
package com.syrovex.digital.payApp.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

import java.util.List;

public class TransferLimitResponse {

    @SerializedName("response")
    @Expose
    public TransferLimitResponseBody response;

    public TransferLimitResponse(TransferLimitResponseBody response) {
        this.response = response;
    }

    public static class TransferLimitResponseBody extends BaseResponse {

        /**
         * Read from transferLimitDtoList. It is null, not an empty list, when the key is missing,
         * so check for null before iterating.
         */
        @SerializedName("transferLimitDtoList")
        @Expose
        public List<TransferLimit> transferLimits;

        /**
         * Uses the same key, accountDetailDto, as the field inside each TransferLimit, but this
         * one sits at the body level.
         */
        @SerializedName("accountDetailDto")
        @Expose
        public AccountDetail accountDetail;

        public TransferLimitResponseBody(String status, String message, String responseCode,
                                         ErrorResponse error) {
            super(status, message, responseCode, error);
        }

    }

}
