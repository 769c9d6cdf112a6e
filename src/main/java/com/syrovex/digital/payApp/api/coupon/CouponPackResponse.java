/*
 * Decodes a coupon pack reply: under the JSON key "response", CouponPackResult carries the
 * BaseResponse status fields, a free-text reason and the CouponPack itself.
 */
package com.syrovex.digital.payApp.api.coupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class CouponPackResponse {
    @SerializedName("response")
    @Expose
    public CouponPackResult response;

    public static class CouponPackResult extends BaseResponse{
        @Expose
        @SerializedName("reason")
        public String reason;

        /**
         * Left null when the reply has no couponPack key, so callers must check it before use.
         */
        @SerializedName("couponPack")
        @Expose
        public CouponPack couponPack;

        public CouponPackResult(String status, String message, String responseCode, ErrorResponse error) {
            super(status, message, responseCode, error);
        }
    }

    public CouponPackResponse(CouponPackResult response){
        this.response = response;
    }
}
