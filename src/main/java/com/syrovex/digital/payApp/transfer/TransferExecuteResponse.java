/*
 * Gson envelope whose response object adds the resulting transfer, parsed as a TransferDetail, to
 * the BaseResponse status fields.
 */
package com.syrovex.digital.payApp.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class TransferExecuteResponse {

    @SerializedName("response")
    @Expose
    public TransferExecuteResponseBody response;

    public TransferExecuteResponse(TransferExecuteResponseBody response) {
        this.response = response;
    }

    public static class TransferExecuteResponseBody extends BaseResponse {

        /**
         * This is null when the JSON has no transfer key, while the inherited status fields are
         * still set, so check it before reading the detail.
         */
        @SerializedName("transfer")
        @Expose
        public TransferDetail transfer;

        public TransferExecuteResponseBody(String status, String message, String responseCode,
                                 ErrorResponse error) {
            super(status, message, responseCode, error);
        }

    }

}
