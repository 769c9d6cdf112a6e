/*
 * Gson envelope whose response object, TransferResultBody, adds a TransferDetail and routing data
 * to the BaseResponse status fields.
 */
package com.syrovex.digital.payApp.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class TransferResponse {

    @SerializedName("response")
    @Expose
    public TransferResultBody response;

    public TransferResponse(TransferResultBody response) {
        this.response = response;
    }

    public static class TransferResultBody extends BaseResponse {
        @Expose
        @SerializedName("passengerName")
        public String passengerName;


        @SerializedName("transfer")
        @Expose
        public TransferDetail transfer;

        /**
         * Declared int, so a missing or null key gives 0. TransferExecuteRequest also takes
         * transactionId as an int.
         */
        @SerializedName("transactionId")
        @Expose
        public int transactionId;

        /**
         * Kept as text. TransferExecuteRequest carries a field of the same name as a String.
         */
        @SerializedName("transferRoutingType")
        @Expose
        public String transferRoutingType;

        /**
         * A primitive boolean, so a missing key reads as false rather than null.
         */
        @SerializedName("isTwoFactorRequired")
        @Expose
        public boolean isTwoFactorRequired;

        public TransferResultBody(String status, String message, String responseCode,
                                  ErrorResponse error) {
            super(status, message, responseCode, error);
        }

    }

}
