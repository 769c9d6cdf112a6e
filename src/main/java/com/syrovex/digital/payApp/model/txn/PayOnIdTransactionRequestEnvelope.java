/*
 * Request naming one pay-on-id transaction for a customer, serialized as
 * {"request":{"customerId":"...","payOnIdTransactionsId":N}}.
 */
package com.syrovex.digital.payApp.model.txn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayOnIdTransactionRequestEnvelope {

    @Expose
    @SerializedName("request")
    PayOnIdTransactionRequest request;

    public PayOnIdTransactionRequestEnvelope(PayOnIdTransactionRequest request) {
        this.request = request;
    }

    public static class PayOnIdTransactionRequest {

        @Expose
        @SerializedName("customerId")
        private String customerId;

        /**
         * Sent as a JSON number, while TransactionInfo reads the same key into a String. Gson
         * accepts a numeric value into that String field.
         */
        @Expose
        @SerializedName("payOnIdTransactionsId")
        private int payOnIdTransactionsId;

        public PayOnIdTransactionRequest(String customerId, int payOnIdTransactionsId) {
            this.customerId = customerId;
            this.payOnIdTransactionsId = payOnIdTransactionsId;
        }
    }
}
