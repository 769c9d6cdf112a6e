/*
 * Gson model for a merchant-discount reply: the "response" key unwraps to MerchantDiscountResult.
 * That result carries BaseResponse status fields plus one MerchantDiscountDetail.
 */
package com.syrovex.digital.payApp.voucher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class MerchantDiscountResponse {

    @Expose
    @SerializedName("response")
    public MerchantDiscountResult response;

    public MerchantDiscountResponse(MerchantDiscountResult response) {
        this.response = response;
    }

    public static class MerchantDiscountResult extends BaseResponse {

        /**
         * Stays null when the reply has no discountDetail key, for example on an error status.
         */
        @Expose
        @SerializedName("discountDetail")
        public MerchantDiscountDetail discountDetail;

        public MerchantDiscountResult(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }

    }

}
