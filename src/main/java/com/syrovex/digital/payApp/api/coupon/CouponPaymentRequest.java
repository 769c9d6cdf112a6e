/*
 * Builds the body for paying for a coupon pack with a PIN, nesting PaymentRequestInfo under the
 * JSON key "request". Two constructors give a short form with only the ids and PIN data, and a
 * full form that also names a payment option and a point amount.
 */
package com.syrovex.digital.payApp.api.coupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class CouponPaymentRequest {
    @SerializedName("request")
    @Expose
    PaymentRequestInfo request;

    public static class PaymentRequestInfo {

        @SerializedName("customerId")
        @Expose
        private String customerId;

        @SerializedName("couponPackId")
        @Expose
        private String couponPackId;

        @SerializedName("pin")
        @Expose
        private String pin;

        @SerializedName("pinType")
        @Expose
        private String pinType;

        @SerializedName("customerPaymentOptionId")
        @Expose
        private String customerPaymentOptionId;

        @SerializedName("pointAmount")
        @Expose
        private BigDecimal pointAmount;

        /**
         * Leaves customerPaymentOptionId and pointAmount null, so under Gson's default settings
         * those keys are absent from the JSON.
         */
        public PaymentRequestInfo(String customerId, String couponPackId, String pin, String pinType) {
            this.customerId = customerId;
            this.couponPackId = couponPackId;
            this.pin = pin;
            this.pinType = pinType;
        }

        /**
         * Here the PIN type comes after the payment option id, but in the short constructor it
         * comes straight after the PIN, so positional arguments must match each form. BigDecimal
         * is written as a JSON number that keeps its exact digits.
         */
        public PaymentRequestInfo(String customerId, String couponPackId, String pin, String customerPaymentOptionId, String pinType, BigDecimal pointAmount) {
            this.customerId = customerId;
            this.couponPackId = couponPackId;
            this.pin = pin;
            this.customerPaymentOptionId = customerPaymentOptionId;
            this.pinType = pinType;
            this.pointAmount = pointAmount;
        }
    }

    public CouponPaymentRequest(PaymentRequestInfo request) {
        this.request = request;
    }
}
