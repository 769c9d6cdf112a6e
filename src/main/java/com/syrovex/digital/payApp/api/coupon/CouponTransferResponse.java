/*
 * Decodes a transfer reply: under the JSON key "response", CouponTransferResult adds nothing to
 * BaseResponse, so the inherited status fields are the whole result.
 */
package com.syrovex.digital.payApp.api.coupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class CouponTransferResponse {
    @SerializedName("response")
    @Expose
    public CouponTransferResult response;

    public static class CouponTransferResult extends BaseResponse{

        /**
         * Only forwards the four shared values to BaseResponse.
         */
        public CouponTransferResult(String status, String message, String responseCode, ErrorResponse error) {
            super(status, message, responseCode, error);
        }
    }

    public CouponTransferResponse(CouponTransferResult response){
        this.response = response;
    }
}
