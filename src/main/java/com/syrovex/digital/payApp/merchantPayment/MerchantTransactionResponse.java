/*
 * Response envelope whose body adds no fields to BaseResponse, so only what BaseResponse maps is
 * read from "response".
 */
package com.syrovex.digital.payApp.merchantPayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class MerchantTransactionResponse {

    @SerializedName("response")
    @Expose
    public MerchantTransactionResponseBody response;

    public MerchantTransactionResponse(MerchantTransactionResponseBody response) {
        this.response = response;
    }

    public static class MerchantTransactionResponseBody extends BaseResponse {

        /**
         * Passes all four values to BaseResponse; Gson does not call this constructor when
         * parsing.
         */
        public MerchantTransactionResponseBody(String status, String message, String rspCd, ErrorResponse errors) {
            super(status, message, rspCd, errors);
        }
    }
}
