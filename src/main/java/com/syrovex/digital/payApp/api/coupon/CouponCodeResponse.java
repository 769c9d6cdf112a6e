/*
 * Wraps the code-fetch result under the JSON key "response". CouponCodeResult adds the coupon code
 * and its QR text to the common status fields it takes from BaseResponse.
 */
package com.syrovex.digital.payApp.api.coupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class CouponCodeResponse {
    @SerializedName("response")
    @Expose
    public CouponCodeResult response;

    public static class CouponCodeResult extends BaseResponse{
        @SerializedName("couponCode")
        @Expose
        public String couponCode;

        @SerializedName("couponQr")
        @Expose
        public String couponQr;

        /**
         * Passes the shared status, message, response code and error to BaseResponse, and leaves
         * the code and QR fields null.
         */
        public CouponCodeResult(String status, String message, String responseCode, ErrorResponse error) {
            super(status, message, responseCode, error);
        }
    }

    public CouponCodeResponse(CouponCodeResult response){
        this.response = response;
    }
}
