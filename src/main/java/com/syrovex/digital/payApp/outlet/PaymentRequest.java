/*
 * Builds the body for a payment at an outlet, which Gson writes under "request". PaymentParams
 * bundles the numeric customer, payment option and outlet ids, the PIN and its type, and the
 * amount. It also holds a point amount, a reference, a locale and a discount id.
 */
package com.syrovex.digital.payApp.outlet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class PaymentRequest {
    @Expose
    @SerializedName("request")
    PaymentRequest.PaymentParams request;

    public PaymentRequest(PaymentRequest.PaymentParams request) {
        this.request = request;
    }

    public static class PaymentParams {

        /**
         * The customer id is an int here, unlike the String ids in the other requests, so callers
         * holding a string id must parse it first.
         */
        @Expose
        @SerializedName("customerId")
        private int customerId;

        @Expose
        @SerializedName("customerPaymentOptionId")
        private int customerPaymentOptionId;

        @Expose
        @SerializedName("pin")
        private String pin;

        /**
         * amount is a double and pointAmount a BigDecimal; Gson writes both as JSON numbers, for
         * example 25.5 and 10.
         */
        @Expose
        @SerializedName("amount")
        private double amount;

        @Expose
        @SerializedName("outletId")
        private int outletId;

        @Expose
        @SerializedName("directPayCusReference")
        private String directPayCusReference;

        @Expose
        @SerializedName("locale")
        private String locale;

        @Expose
        @SerializedName("merchantDiscountId")
        private String merchantDiscountId;

        @Expose
        @SerializedName("pinType")
        private String pinType;

        /**
         * A null pointAmount is left out of the JSON unless Gson serializes nulls, whereas the int
         * and double fields are always written.
         */
        @Expose
        @SerializedName("pointAmount")
        private BigDecimal pointAmount;

        public PaymentParams(int customerId, int customerPaymentOptionId, String pin, double amount, int outletId, String directPayCusReference,String locale, String merchantDiscountId, String pinType, BigDecimal pointAmount) {
            this.customerId = customerId;
            this.customerPaymentOptionId = customerPaymentOptionId;
            this.pin = pin;
            this.amount = amount;
            this.outletId = outletId;
            this.directPayCusReference = directPayCusReference;
            this.locale = locale;
            this.merchantDiscountId = merchantDiscountId;
            this.pinType = pinType;
            this.pointAmount = pointAmount;
        }
    }
}
