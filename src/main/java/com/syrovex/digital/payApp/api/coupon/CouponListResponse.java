/*
 * Decodes a coupon list reply: the JSON key "response" holds CouponListResult, which adds filter
 * tags, coupon packs and coupons to the status fields of BaseResponse.
 */
package com.syrovex.digital.payApp.api.coupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.deals.FilterTag;

import java.util.ArrayList;

public class CouponListResponse {
    @SerializedName("response")
    @Expose
    public CouponListResult response;

    public static class CouponListResult extends BaseResponse{
        /**
         * Each of these three lists stays null when its key is absent from the reply, so callers
         * must check for null before iterating, not only for an empty list.
         */
        @SerializedName("filterTagList")
        @Expose
        public ArrayList<FilterTag> filterTagList;

        @SerializedName("couponPackList")
        @Expose
        public ArrayList<CouponPack> couponPackList;

        @SerializedName("couponList")
        @Expose
        public ArrayList<Coupon> couponList;

        public CouponListResult(String status, String message, String responseCode, ErrorResponse error) {
            super(status, message, responseCode, error);
        }
    }

    public CouponListResponse(CouponListResult response){
        this.response = response;
    }
}
