/*
 * Decodes a reply that carries a single TransactionInfo beside the BaseResponse fields, nested
 * under "response".
 */
package com.syrovex.digital.payApp.customerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.model.payment.TransactionInfo;

public class TransactionInfoResponse {
    @Expose
    @SerializedName("response")
    public TransactionInfoResponseBody response;

    public TransactionInfoResponse(TransactionInfoResponseBody response) {
        this.response = response;
    }

    // Inner class representing the response structure
    public static class TransactionInfoResponseBody extends BaseResponse {
        @SerializedName("transactionInfo")
        public TransactionInfo transactionInfo;

        public TransactionInfoResponseBody(String code, String businessMessage, String providerMessage, ErrorResponse model) {
            super(code, businessMessage, providerMessage, model);
        }
    }
}
