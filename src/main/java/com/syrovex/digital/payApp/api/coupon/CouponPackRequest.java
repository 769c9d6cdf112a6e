/*
 * Builds the body for fetching one coupon pack for a customer. CouponPackParams holds both ids and
 * is nested under the JSON key "request".
 */
package com.syrovex.digital.payApp.api.coupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponPackRequest {
    @SerializedName("request")
    @Expose
    CouponPackParams request;

    public static class CouponPackParams {
        @SerializedName("customerId")
        @Expose
        private String customerId;

        @SerializedName("couponPackId")
        @Expose
        private String couponPackId;

        /**
         * Both ids are set once here, because the fields are private and have no setters.
         */
        public CouponPackParams(String customerId, String couponPackId) {
            this.customerId = customerId;
            this.couponPackId = couponPackId;
        }
    }

    public CouponPackRequest(CouponPackParams request) {
        this.request = request;
    }
}
