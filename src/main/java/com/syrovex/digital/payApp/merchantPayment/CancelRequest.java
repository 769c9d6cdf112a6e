/*
 * Wraps a cancel body under "request". Neither class declares a constructor, so customerId and
 * merchantTransactionId start null.
 */
package com.syrovex.digital.payApp.merchantPayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelRequest {

    @SerializedName("request")
    @Expose
    CancelRequestBody request;

    public static class CancelRequestBody {

        @SerializedName("customerId")
        @Expose
        private String customerId;

        @SerializedName("merchantTransactionId")
        @Expose
        private String merchantTransactionId;

    }
}
