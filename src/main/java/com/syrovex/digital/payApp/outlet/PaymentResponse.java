/*
 * Reads a payment reply: "response" maps to PaymentResult, which adds the transaction details as a
 * TransactionInfo to the BaseResponse status fields.
 */
package com.syrovex.digital.payApp.outlet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.model.payment.TransactionInfo;

public class PaymentResponse {
    @Expose
    @SerializedName("response")
    public PaymentResult response;

    public PaymentResponse(PaymentResult response) {
        this.response = response;
    }

    public static class PaymentResult extends BaseResponse {
        @SerializedName("paymentResponseDto")
        public TransactionInfo paymentResponseDto;

        /**
         * Only the common status values are set here; paymentResponseDto stays null until it is
         * filled from JSON or assigned.
         */
        public PaymentResult(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
