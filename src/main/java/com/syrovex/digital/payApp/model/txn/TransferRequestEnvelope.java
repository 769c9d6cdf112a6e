/*
 * Transfer request body naming the customer, a mobile number, the source account and its currency,
 * the amount and a customer reference, all nested under a 'request' key.
 */
package com.syrovex.digital.payApp.model.txn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class TransferRequestEnvelope {

    @Expose
    @SerializedName("request")
    TransferRequest request;

    public TransferRequestEnvelope(TransferRequest request) {
        this.request = request;
    }

    public static class TransferRequest {

        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("mobileNumber")
        private String mobileNumber;

        @Expose
        @SerializedName("fromAccountNo")
        private String fromAccountNo;

        @Expose
        @SerializedName("fromCurrencyCode")
        private String fromCurrencyCode;

        /**
         * BigDecimal keeps the caller's exact digits. Gson writes it as a JSON number from its
         * text, so new BigDecimal("150.50") goes out as 150.50 with no double rounding.
         */
        @Expose
        @SerializedName("netAmount")
        private BigDecimal netAmount;

        @Expose
        @SerializedName("customerReference")
        private String customerReference;


        /**
         * Arguments are stored as given, with no checks. A null field is dropped from the JSON,
         * and a zero or negative amount is sent unchanged.
         */
        public TransferRequest(String customerId, String mobileNumber, String fromAccountNo, String fromCurrencyCode,
                               BigDecimal netAmount, String customerReference) {
            this.customerId = customerId;
            this.mobileNumber = mobileNumber;
            this.fromAccountNo = fromAccountNo;
            this.fromCurrencyCode = fromCurrencyCode;
            this.netAmount = netAmount;
            this.customerReference = customerReference;
        }
    }
}
