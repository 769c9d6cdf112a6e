/*
 * Reply wrapper carrying transfer bounds and an AccountBalance detail alongside the inherited
 * status fields.
 */
package com.syrovex.digital.payApp.model.txn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.dto.account.AccountBalance;

public class TransferLimitResponseEnvelope {

    @Expose
    @SerializedName("response")
    public TransferLimitResponse response;

    public TransferLimitResponseEnvelope(TransferLimitResponse response) {
        this.response = response;
    }

    public static class TransferLimitResponse extends BaseResponse {
        /**
         * Two pairs of bounds come from separate keys, minAmount/maxAmount and
         * min/maxTransferLimitPerTrx. Each is filled only from its own key and stays null if
         * absent. All are strings, so comparing an amount needs parsing first, e.g. "500.00" into
         * a BigDecimal.
         */
        @Expose
        @SerializedName("minAmount")
        public String minAmount;

        @Expose
        @SerializedName("maxAmount")
        public String maxAmount;


        @Expose
        @SerializedName("maxTransferLimitPerTrx")
        public String maxTransferLimitPerTrx;

        @Expose
        @SerializedName("minTransferLimitPerTrx")
        public String minTransferLimitPerTrx;

        /**
         * Read into AccountBalance; null when the reply has no 'detail' object.
         */
        @Expose
        @SerializedName("detail")
        public AccountBalance detail;

        public TransferLimitResponse(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }

}
