/*
 * Submits an approval for a payment option, nesting customer id, customer payment option id,
 * approval code and approval method under a top-level "request" key.
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentApprovalRequest {

    @Expose
    @SerializedName("request")
    PaymentApprovalRequestBody request;

    public PaymentApprovalRequest(PaymentApprovalRequestBody request) {
        this.request = request;
    }

    public static class PaymentApprovalRequestBody {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("customerPaymentOptionId")
        private String customerPaymentOptionId;

        /**
         * Code and method are free Strings; nothing here limits which methods are allowed or what
         * format the code takes.
         */
        @Expose
        @SerializedName("approvalCode")
        private String approvalCode;

        @Expose
        @SerializedName("approvalMethod")
        private String approvalMethod;


        /**
         * Parameter order matches the field order; all four are Strings, so a swapped pair still
         * compiles.
         */
        public PaymentApprovalRequestBody(String customerId, String customerPaymentOptionId, String approvalCode, String approvalMethod) {
            this.customerId = customerId;
            this.customerPaymentOptionId = customerPaymentOptionId;
            this.approvalCode = approvalCode;
            this.approvalMethod = approvalMethod;
        }
    }
}
