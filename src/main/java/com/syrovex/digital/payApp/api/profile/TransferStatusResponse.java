/*
 * Receives a transfer status reply: BaseResponse's status fields plus a TransferDetail under
 * "transfer".
 */
package com.syrovex.digital.payApp.api.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class TransferStatusResponse {
    @Expose
    @SerializedName("response")
    public TransferStatusResponseBody response;

    public TransferStatusResponse(TransferStatusResponseBody response) {
        this.response = response;
    }

    public static class TransferStatusResponseBody extends BaseResponse {
        /**
         * Null when the reply has no "transfer" key, so callers must check before reading it.
         */
        @Expose
        @SerializedName("transfer")
        public TransferDetail transfer;

        public TransferStatusResponseBody(String status, String statusMessage, String errorCode, ErrorResponse error) {
            super(status, statusMessage, errorCode, error);
        }
    }
}
