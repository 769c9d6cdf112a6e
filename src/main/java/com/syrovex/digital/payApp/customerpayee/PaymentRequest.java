/*
 * Builds the JSON for a payee payment. The constructor takes twelve values in a fixed order and
 * stores each in the matching private field, and the outer object nests the body under "request".
 * Because most arguments are Strings, swapping two adjacent ones still compiles but sends the
 * wrong values.
 */
package com.syrovex.digital.payApp.customerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class PaymentRequest {
    @Expose
    @SerializedName("request")
    PaymentRequestBody request;

    public PaymentRequest(PaymentRequestBody request) {
        this.request = request;
    }

    // Inner class representing the request body
    public static class PaymentRequestBody {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("customerPaymentOptionId")
        private String customerPaymentOptionId;

        /**
         * Sent as a plain String field of the body, together with the pinType given below.
         */
        @Expose
        @SerializedName("pin")
        private String pin;

        /**
         * A String, unlike pointAmount, so the caller fixes its exact text form.
         */
        @Expose
        @SerializedName("amount")
        private String amount;

        @Expose
        @SerializedName("customerPayeeId")
        private String customerPayeeId;

        @Expose
        @SerializedName("payeeAccount")
        private String payeeAccount;

        @Expose
        @SerializedName("payeeTypeId")
        private String payeeTypeId;

        /**
         * Text rather than boolean, set by the caller to the server's expected string.
         */
        @Expose
        @SerializedName("isRegistered")
        private String isRegistered;

        @Expose
        @SerializedName("pinType")
        private String pinType;

        /**
         * Gson writes a BigDecimal as a JSON number. A null value leaves the key out by default.
         */
        @Expose
        @SerializedName("pointAmount")
        private BigDecimal pointAmount;

        @Expose
        @SerializedName("merchantDiscountId")
        private String merchantDiscountId;

        /**
         * Can carry the value read from CustomerPayee's field with the same key.
         */
        @Expose
        @SerializedName("cusBillRemindNotificationId")
        private String cusBillRemindNotificationId;

        /**
         * The parameter order must match the field order listed here; for example, passing pinType
         * before pin would still compile.
         */
        public PaymentRequestBody(String customerId, String customerPaymentOptionId, String pin,
                                  String amount, String customerPayeeId, String payeeAccount,
                                  String payeeTypeId, String isRegistered, String pinType,
                                  BigDecimal pointAmount,  String merchantDiscountId, String cusBillRemindNotificationId) {
            this.customerId = customerId;
            this.customerPaymentOptionId = customerPaymentOptionId;
            this.pin =pin;
            this.amount =amount ;
            this.customerPayeeId = customerPayeeId;
            this.payeeAccount = payeeAccount;
            this.payeeTypeId = payeeTypeId;
            this.isRegistered = isRegistered;
            this.pinType = pinType;
            this.pointAmount = pointAmount;
            this.merchantDiscountId =merchantDiscountId;
            this.cusBillRemindNotificationId = cusBillRemindNotificationId;
        }
    }
}
