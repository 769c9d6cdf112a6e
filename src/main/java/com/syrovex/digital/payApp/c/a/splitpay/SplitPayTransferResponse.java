/*
 * Parses a reply shaped {"response": {...}} whose inner object adds a TransferDetail under
 * "transfer" to the fields it takes from BaseResponse.
 */
package com.syrovex.digital.payApp.c.a.splitpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.transfer.TransferDetail;

public class SplitPayTransferResponse {

    @Expose
    @SerializedName("response")
    public SplitPayTransferResponseData response;

    public SplitPayTransferResponse(SplitPayTransferResponseData response) {
        this.response = response;
    }

    public static class SplitPayTransferResponseData extends BaseResponse {

        /**
         * The four parameters go in order into the same BaseResponse constructor slots that the
         * other response classes here fill with status, errors, displayMessage and error.
         */
        public SplitPayTransferResponseData(String status, String responseCode, String respDesc, ErrorResponse error) {
            super(status, responseCode, respDesc, error);
        }

        /**
         * Null when the reply has no "transfer" key.
         */
        @Expose
        @SerializedName("transfer")
        public TransferDetail transfer;

    }
}
