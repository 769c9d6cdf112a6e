/*
 * Gson model for the reply to a voucher transaction. The "response" key unwraps to
 * VoucherTransactionResult, which adds a TransactionInfo and a VoucherTransferDetail to the
 * BaseResponse status fields. Either part is null when its key is missing.
 */
package com.syrovex.digital.payApp.voucher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.model.payment.TransactionInfo;

public class VoucherTransactionResponse {

    @Expose
    @SerializedName("response")
    public VoucherTransactionResult response;

    public VoucherTransactionResponse(VoucherTransactionResult response) {
        this.response = response;
    }

    public static class VoucherTransactionResult extends BaseResponse {

        @Expose
        @SerializedName("transactionInfo")
        public TransactionInfo transactionInfo;

        /**
         * The JSON key ends in lowercase "dto", and matching is case-sensitive, so
         * "customerDiscountVoucherDto" would not fill this field; the type is
         * VoucherTransferDetail, not CustomerDiscountVoucher.
         */
        @Expose
        @SerializedName("customerDiscountVoucherdto")
        public VoucherTransferDetail customerDiscountVoucher;

        public VoucherTransactionResult(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }

    }

}
