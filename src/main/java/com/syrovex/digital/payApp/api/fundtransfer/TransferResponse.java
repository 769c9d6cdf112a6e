/*
 * Gson model for a transfer reply: a "response" object with the base status fields and a
 * TransferDetail under the key transfer.
 */
package com.syrovex.digital.payApp.api.fundtransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.profile.TransferDetail;

public class TransferResponse {

    @SerializedName("response")
    @Expose
    public TransferResponseData response;

    public TransferResponse(TransferResponseData response) {
        this.response = response;
    }

    /**
     * TransferDetail here is the profile package's class, imported explicitly; the constructor
     * sets only the inherited status values.
     */
    public static class TransferResponseData extends BaseResponse {
        @SerializedName("transfer")
        @Expose
        public TransferDetail transfer;

        public TransferResponseData(String status, String message, String respCode, com.syrovex.digital.payApp.api.ErrorResponse error) {
            super(status, message, respCode, error);
        }
    }
}
