/*
 * Builds {"request":{"customerId":...,"transferId":...}} for calls keyed by a customer and one
 * transfer. The constructor sets both private Strings once, and by default Gson omits either one
 * that is null.
 */
package com.syrovex.digital.payApp.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferIdRequest {

    @SerializedName("request")
    @Expose
    TransferIdRequestBody request;

    public TransferIdRequest(TransferIdRequestBody request) {
        this.request = request;
    }

    public static class TransferIdRequestBody {
        @SerializedName("customerId")
        @Expose
        private String customerId;
        @SerializedName("transferId")
        @Expose
        private String transferId;

        public TransferIdRequestBody(String customerId, String transferId) {
            this.customerId = customerId;
            this.transferId = transferId;
        }
    }
}
