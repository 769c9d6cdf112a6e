/*
 * Request body for redeeming points against a merchant discount. PointRedemptionParams gathers the
 * payer, the discount, the receiver, the payment option, the PIN data and the point amount, and
 * the outer object nests them under the JSON key "request". Every field is set once in the
 * constructor and read only by Gson.
 */
package com.syrovex.digital.payApp.voucher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class PointRedemptionRequest {

    @Expose
    @SerializedName("request")
    PointRedemptionParams request;

    public PointRedemptionRequest(PointRedemptionParams request) {
        this.request = request;
    }

    public static class PointRedemptionParams {
        @Expose
        @SerializedName("customerId")
        private String customerId;
        @Expose
        @SerializedName("merchantDiscountId")
        private String merchantDiscountId;
        /**
         * Receiver is given both by id and by msisdn; this class sends whatever it is given and
         * checks neither.
         */
        @Expose
        @SerializedName("receivingCustomerId")
        private String receivingCustomerId;
        @Expose
        @SerializedName("customerPaymentOptionId")
        private String customerPaymentOptionId;
        /**
         * Sent as plain text inside the JSON body, next to pinType.
         */
        @Expose
        @SerializedName("pin")
        private String pin;
        @Expose
        @SerializedName("merchantId")
        private String merchantId;
        @Expose
        @SerializedName("receivingCustomerMsisdn")
        private String receivingCustomerMsisdn;
        @Expose
        @SerializedName("pinType")
        private String pinType;
        /**
         * BigDecimal keeps the exact decimal value, and Gson writes it as a JSON number; for
         * example 12.50 is written as 12.50, not as a rounded double.
         */
        @Expose
        @SerializedName("pointAmount")
        private BigDecimal pointAmount;

        /**
         * Eight String parameters come in a row before the BigDecimal, so swapped arguments still
         * compile; the order must follow the field list exactly.
         */
        public PointRedemptionParams(String customerId, String merchantDiscountId, String receivingCustomerId,
                                     String customerPaymentOptionId, String pin, String merchantId,
                                     String receivingCustomerMsisdn, String pinType, BigDecimal pointAmount) {
            this.customerId = customerId;
            this.merchantDiscountId = merchantDiscountId;
            this.receivingCustomerId = receivingCustomerId;
            this.customerPaymentOptionId = customerPaymentOptionId;
            this.pin = pin;
            this.merchantId = merchantId;
            this.receivingCustomerMsisdn = receivingCustomerMsisdn;
            this.pinType = pinType;
            this.pointAmount = pointAmount;
        }
    }
}
