/*
 * Builds the body of a payment call. PaymentRequestData holds the payer, payment option, session,
 * PIN, amount and discount details. PaymentRequest wraps it under the "request" key, so Gson
 * produces JSON of the form {"request": {...}}. The fields are private and set only through the
 * constructor; the class has no setters.
 */
package com.syrovex.digital.payApp.model.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class PaymentRequest {

    @Expose
    @SerializedName("request")
    PaymentRequestData request;

    public PaymentRequest(PaymentRequestData requestPaymentData) {
        this.request = requestPaymentData;
    }

    public static class PaymentRequestData {

        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("locale")
        private String locale;

        @Expose
        @SerializedName("customerPaymentOptionId")
        private String customerPaymentOptionId;

        @Expose
        @SerializedName("sessionToken")
        private String sessionToken;

        @Expose
        @SerializedName("pin")
        private String pin;

        /**
         * amount is a String, so Gson writes it as a JSON string, for example "amount":"100.00".
         */
        @Expose
        @SerializedName("amount")
        private String amount;

        @Expose
        @SerializedName("merchantDiscountId")
        private String merchantDiscountId;

        @Expose
        @SerializedName("customerDiscountVoucherId")
        private String customerDiscountVoucherId;

        @Expose
        @SerializedName("couponId")
        private String couponId;

        @Expose
        @SerializedName("reference")
        private String reference;

        @Expose
        @SerializedName("pinType")
        private String pinType;


        /**
         * pointAmount is a BigDecimal, which Gson writes as a JSON number: new BigDecimal("25.50")
         * becomes "pointAmount":25.50. With Gson's default settings a null field is left out of
         * the JSON.
         */
        @Expose
        @SerializedName("pointAmount")
        private BigDecimal pointAmount;

        /**
         * Twelve positional arguments, eleven of them Strings: swapping two, such as pin and
         * amount, still compiles, so callers must keep this exact order.
         */
        public PaymentRequestData(String customerId, String locale, String customerPaymentOptionId, String sessionToken, String pin, String amount, String merchantDiscountId, String customerDiscountVoucherId, String couponId, String reference, String pinType, BigDecimal pointAmount) {
            this.customerId = customerId;
            this.locale = locale;
            this.customerPaymentOptionId = customerPaymentOptionId;
            this.sessionToken = sessionToken;
            this.pin = pin;
            this.amount = amount;
            this.merchantDiscountId = merchantDiscountId;
            this.customerDiscountVoucherId = customerDiscountVoucherId;
            this.couponId = couponId;
            this.reference = reference;
            this.pinType = pinType;
            this.pointAmount = pointAmount;
        }
    }


}
