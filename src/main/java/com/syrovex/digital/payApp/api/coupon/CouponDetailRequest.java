/*
 * Builds the body for asking about one coupon: the customer and coupon ids go into
 * CouponDetailParams, which the outer object nests under the JSON key "request".
 */
package com.syrovex.digital.payApp.api.coupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponDetailRequest {
    @SerializedName("request")
    @Expose
    CouponDetailParams request;

    public static class CouponDetailParams {
        @SerializedName("customerId")
        @Expose
        private String customerId;

        @SerializedName("couponId")
        @Expose
        private String couponId;

        /**
         * Both ids are fixed here because the fields are private and have no setters, and Gson's
         * default settings leave a null id out of the JSON.
         */
        public CouponDetailParams(String customerId, String couponId) {
            this.customerId = customerId;
            this.couponId = couponId;
        }
    }

    public CouponDetailRequest(CouponDetailParams request) {
        this.request = request;
    }
}
