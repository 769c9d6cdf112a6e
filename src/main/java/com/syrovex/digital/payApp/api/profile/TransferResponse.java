/*
 * Receives the reply to a transfer request. Beside BaseResponse's status fields, the body carries
 * the TransferDetail, a two-factor flag, a transaction id and the routing type.
 */
package com.syrovex.digital.payApp.api.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class TransferResponse {
    @Expose
    @SerializedName("response")
    public TransferResponseBody response;

    public TransferResponse(TransferResponseBody response) {
        this.response = response;
    }

    public static class TransferResponseBody extends BaseResponse {
        @Expose
        @SerializedName("transfer")
        public TransferDetail transfer;
        /**
         * The two-factor flag arrives as text, so any check must compare strings, and a missing
         * key leaves it null.
         */
        @Expose
        @SerializedName("isTwoFactorRequired")
        public String twoFactorRequired;
        @Expose
        @SerializedName("transactionId")
        public String transactionId;
        @Expose
        @SerializedName("transferRoutingType")
        public String transferRoutingType;

        /**
         * Gson's default parsing never runs this constructor, since no no-arg constructor exists.
         */
        public TransferResponseBody(String status, String statusMessage, String errorCode, ErrorResponse error) {
            super(status, statusMessage, errorCode, error);
        }
    }
}
