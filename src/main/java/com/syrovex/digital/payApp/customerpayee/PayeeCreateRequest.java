/*
 * Builds the JSON that creates a payee. The constructor sets the customer, payee type, account
 * number, alias and a credit-card flag, and the outer object nests this body under "request".
 */
package com.syrovex.digital.payApp.customerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayeeCreateRequest {
    @Expose
    @SerializedName("request")
    PayeeCreateRequestBody request;

    public PayeeCreateRequest(PayeeCreateRequestBody request) {
        this.request = request;
    }
    public static class PayeeCreateRequestBody {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("payeeTypeId")
        private String payeeTypeId;

        @Expose
        @SerializedName("payeeAccountNo")
        private String payeeAccountNo;

        @Expose
        @SerializedName("payeeAlias")
        private String payeeAlias;

        /**
         * Unlike the other request flags, this is a primitive boolean, so it is always written as
         * JSON true or false and never omitted.
         */
        @Expose
        @SerializedName("isCreditCardPayee")
        private boolean isCreditCardPayee;

        /**
         * Each argument is stored as given; account numbers and aliases are not checked here.
         */
        public PayeeCreateRequestBody(String customerId, String payeeTypeId, String payeeAccountNo, String payeeAlias, boolean isCreditCardPayee) {
            this.customerId = customerId;
            this.payeeTypeId = payeeTypeId;
            this.payeeAccountNo = payeeAccountNo;
            this.payeeAlias = payeeAlias;
            this.isCreditCardPayee = isCreditCardPayee;
        }
    }
}
