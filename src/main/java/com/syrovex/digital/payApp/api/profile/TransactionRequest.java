/*
 * Builds a JSON request naming one transaction for one customer, which Gson writes as
 * {"request":{"customerId":..,"transactionId":..}}.
 */
package com.syrovex.digital.payApp.api.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionRequest {
    @Expose
    @SerializedName("request")
    TransactionRequestBody request;

    public TransactionRequest(TransactionRequestBody request) {
        this.request = request;
    }

    public static class TransactionRequestBody {
        @Expose
        @SerializedName("customerId")
        private String customerId;
        @Expose
        @SerializedName("transactionId")
        private String transactionId;


        /**
         * Both values go out as given. With Gson's default settings, a null one is left out of the
         * JSON.
         */
        public TransactionRequestBody(String customerId, String transactionId) {
            this.customerId = customerId;
            this.transactionId = transactionId;
        }
    }
}
