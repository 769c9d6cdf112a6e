/*
 * Builds a paged coupon query filtered by tag. CouponFilterParams carries the customer id, the
 * filter tag id and the page bounds, and the outer object nests them under the JSON key "request".
 */
package com.syrovex.digital.payApp.api.coupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponFilterRequest {
    @SerializedName("request")
    @Expose
    CouponFilterParams request;

    public static class CouponFilterParams {
        @SerializedName("customerId")
        @Expose
        private String customerId;

        @SerializedName("filterTagId")
        @Expose
        private String filterTagId;

        /**
         * The page bounds are primitive ints, so Gson always writes them, even as 0, whereas it
         * drops null string fields by default.
         */
        @SerializedName("pageStart")
        @Expose
        private int pageStart;

        @SerializedName("pageEnd")
        @Expose
        private int pageEnd;

        public CouponFilterParams(String customerId, String filterTagId, int pageStart, int pageEnd) {
            this.customerId = customerId;
            this.filterTagId = filterTagId;
            this.pageStart = pageStart;
            this.pageEnd = pageEnd;
        }
    }

    public CouponFilterRequest(CouponFilterParams request) {
        this.request = request;
    }
}
