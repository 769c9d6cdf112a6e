/*
 * Builds the body for listing a customer's coupons by status and type over a page range, nesting
 * CouponListParams under the JSON key "request". Coupon receives its status as an object, but this
 * request sends status and type as plain strings.
 */
package com.syrovex.digital.payApp.api.coupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponListRequest {
    @SerializedName("request")
    @Expose
    CouponListParams request;

    public static class CouponListParams {
        @SerializedName("customerId")
        @Expose
        private String customerId;

        @SerializedName("couponStatus")
        @Expose
        private String couponStatus;

        @SerializedName("couponType")
        @Expose
        private String couponType;

        @SerializedName("pageStart")
        @Expose
        private int pageStart;

        @SerializedName("pageEnd")
        @Expose
        private int pageEnd;

        /**
         * The two strings after the customer id are easy to swap: status comes before type.
         */
        public CouponListParams(String customerId, String couponStatus, String couponType,
                            int pageStart, int pageEnd) {
            this.customerId = customerId;
            this.couponStatus = couponStatus;
            this.couponType = couponType;
            this.pageStart = pageStart;
            this.pageEnd = pageEnd;
        }
    }

    public CouponListRequest(CouponListParams request) {
        this.request = request;
    }
}
