/*
 * Builds the body for requesting a coupon's QR data. CouponQrParams carries the customer and
 * coupon ids and sits under the JSON key "request".
 */
package com.syrovex.digital.payApp.api.coupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponQrRequest {
    @SerializedName("request")
    @Expose
    CouponQrParams request;

    public static class CouponQrParams {
        @SerializedName("customerId")
        @Expose
        private String customerId;

        @SerializedName("couponId")
        @Expose
        private String couponId;

        /**
         * Both ids are fixed at construction, and Gson's default settings omit a null one from the
         * JSON.
         */
        public CouponQrParams(String customerId, String couponId) {
            this.customerId = customerId;
            this.couponId = couponId;
        }
    }

    public CouponQrRequest(CouponQrParams request) {
        this.request = request;
    }
}
