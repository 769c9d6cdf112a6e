/*
 * Decodes a payable coupon reply: the JSON key "response" holds PayableCouponResult, which adds a
 * list of PayableCoupon to the BaseResponse status fields.
 */
package com.syrovex.digital.payApp.api.coupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

import java.util.List;

public class PayableCouponResponse {
    @SerializedName("response")
    @Expose
    public PayableCouponResult response;

    public static class PayableCouponResult extends BaseResponse{
        /**
         * Declared as List, for which Gson builds an ArrayList. The field is null when the key is
         * missing.
         */
        @SerializedName("payableCouponList")
        @Expose
        public List<PayableCoupon> payableCouponList;

        public PayableCouponResult(String status, String message, String responseCode, ErrorResponse error) {
            super(status, message, responseCode, error);
        }
    }

    public PayableCouponResponse(PayableCouponResult response){
        this.response = response;
    }
}
