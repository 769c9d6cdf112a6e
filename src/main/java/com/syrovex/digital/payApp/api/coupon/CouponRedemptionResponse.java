/*
 * Decodes a redemption reply: under the JSON key "response", CouponRedemptionResult adds a
 * redemption status string to the BaseResponse fields.
 */
package com.syrovex.digital.payApp.api.coupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class CouponRedemptionResponse {
    @SerializedName("response")
    @Expose
    public CouponRedemptionResult response;

    public static class CouponRedemptionResult extends BaseResponse{
        /**
         * Separate from the inherited status, so the outcome of the call and the coupon's
         * redemption state are two different reads.
         */
        @SerializedName("couponRedemptionStatus")
        @Expose
        public String couponRedemptionStatus;

        public CouponRedemptionResult(String status, String message, String responseCode, ErrorResponse error) {
            super(status, message, responseCode, error);
        }
    }

    public CouponRedemptionResponse(CouponRedemptionResult response){
        this.response = response;
    }
}
