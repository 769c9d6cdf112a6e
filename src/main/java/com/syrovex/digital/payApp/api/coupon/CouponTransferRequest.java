/*
 * Builds the body for a coupon transfer. CouponTransferParams carries the customer id, receiver
 * id, coupon id, receivingCustomerMsisdn, PIN and PIN type, nested under the JSON key "request".
 */
package com.syrovex.digital.payApp.api.coupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponTransferRequest {
    @SerializedName("request")
    @Expose
    CouponTransferParams request;

    public static class CouponTransferParams {
        @SerializedName("customerId")
        @Expose
        private String customerId;

        @SerializedName("receiverId")
        @Expose
        private String receiverId;

        @SerializedName("couponId")
        @Expose
        private String couponId;

        @SerializedName("receivingCustomerMsisdn")
        @Expose
        private String receivingCustomerMsisdn;

        @SerializedName("pin")
        @Expose
        private String pin;

        @SerializedName("pinType")
        @Expose
        private String pinType;

        /**
         * Takes both a receiver id and receivingCustomerMsisdn. Either can be passed as null, and
         * Gson's default settings then omit it from the JSON.
         */
        public CouponTransferParams(String customerId, String receiverId, String couponId, String receivingCustomerMsisdn, String pin, String pinType) {
            this.customerId = customerId;
            this.receiverId = receiverId;
            this.couponId = couponId;
            this.receivingCustomerMsisdn = receivingCustomerMsisdn;
            this.pin = pin;
            this.pinType = pinType;
        }
    }

    public CouponTransferRequest(CouponTransferParams request) {
        this.request = request;
    }
}
