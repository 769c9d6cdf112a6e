/*
 * Builds the BIN validation request, a customer id and a card number nested under "request". Both
 * classes override toString, and the outer one calls the inner one when it renders its body.
 */
package com.syrovex.digital.payApp.customerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateBinRequest {
    @Expose
    @SerializedName("request")
    ValidateBinRequestBody request;

    public ValidateBinRequest(ValidateBinRequestBody request) {
        this.request = request;
    }

    /**
     * String concatenation calls the body's toString, and a null body prints as request=null.
     */
    @Override
    public String toString() {
        return "ValidateBinRequest{" +
                "request=" + request +
                '}';
    }
    public static class ValidateBinRequestBody {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("customerCreditCardNo")
        private String customerCreditCardNo;

        public ValidateBinRequestBody(String customerId, String customerCreditCardNo) {
            this.customerId = customerId;
            this.customerCreditCardNo = customerCreditCardNo;
        }

        /**
         * The label printed here is cardNo, although the JSON key is customerCreditCardNo.
         */
        @Override
        public String toString() {
            return "Request{" +
                    "customerId='" + customerId + '\'' +
                    ", cardNo='" + customerCreditCardNo + '\'' +
                    '}';
        }
    }
}
