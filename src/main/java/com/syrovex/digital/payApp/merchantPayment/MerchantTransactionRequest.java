/*
 * Request wrapper for a single merchant transaction: the body holds customerId and
 * merchantTransactionId, and Gson nests it under "request".
 */
package com.syrovex.digital.payApp.merchantPayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MerchantTransactionRequest {

    @SerializedName("request")
    @Expose
    MerchantTransactionRequestBody request;

    public MerchantTransactionRequest(MerchantTransactionRequestBody data) {
        this.request = data;
    }

    public static class MerchantTransactionRequestBody {

        @SerializedName("customerId")
        @Expose
        private String customerId;

        @SerializedName("merchantTransactionId")
        @Expose
        private String merchantTransactionId;

        /**
         * Both arguments are Strings, so order matters: the customer id comes first.
         */
        public MerchantTransactionRequestBody(String customerId, String merchantTransactionId) {
            this.customerId = customerId;
            this.merchantTransactionId = merchantTransactionId;
        }
    }
}
