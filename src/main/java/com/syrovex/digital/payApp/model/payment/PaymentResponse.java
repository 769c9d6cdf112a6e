/*
 * Mirrors a payment call's JSON reply: the "response" object becomes PaymentResponseData, which
 * adds the transaction details under "transactionInfo" to the status fields inherited from
 * BaseResponse.
 */
package com.syrovex.digital.payApp.model.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class PaymentResponse {

    @SerializedName("response")
    @Expose
    public PaymentResponseData response;

    public PaymentResponse(PaymentResponseData pData) {
        this.response = pData;
    }


    public static class PaymentResponseData extends BaseResponse{

        /**
         * Null when the reply has no "transactionInfo" key.
         */
        @SerializedName("transactionInfo")
        public TransactionInfo transactionInfo;

        /**
         * Passes all four status values to BaseResponse; transactionInfo stays null here and is
         * filled only when Gson parses a reply.
         */
        public PaymentResponseData(String status, String statusDescription, String errorCode, ErrorResponse error) {
            super(status,statusDescription,errorCode,error);
        }
    }



}
