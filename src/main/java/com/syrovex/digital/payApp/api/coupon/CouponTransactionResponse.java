/*
 * Decodes a transaction reply: under the JSON key "response", CouponTransactionResult pairs a
 * TransactionInfo record with a Coupon, on top of the BaseResponse status fields.
 */
package com.syrovex.digital.payApp.api.coupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.model.payment.TransactionInfo;

public class CouponTransactionResponse {
    @SerializedName("response")
    @Expose
    public CouponTransactionResult response;

    public static class CouponTransactionResult extends BaseResponse{
        @SerializedName("transactionInfo")
        @Expose
        public TransactionInfo transactionInfo;

        /**
         * Uses the same Coupon type as list replies, so a field added to Coupon is read here too.
         */
        @SerializedName("coupon")
        @Expose
        public Coupon coupon;

        public CouponTransactionResult(String status, String message, String responseCode, ErrorResponse error) {
            super(status, message, responseCode, error);
        }
    }

    public CouponTransactionResponse(CouponTransactionResult response){
        this.response = response;
    }
}
