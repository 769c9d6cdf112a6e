/*
 * Transaction status request nested under "request". One body constructor sets three values; the
 * other also sets the bulk push flag and customerNotificationId.
 */
package com.syrovex.digital.payApp.merchantPayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionStatusRequest {

    @SerializedName("request")
    @Expose
    TransactionStatusRequestBody request;

    public TransactionStatusRequest(TransactionStatusRequestBody data) {
        this.request = data;
    }

    public static class TransactionStatusRequestBody {

        @SerializedName("customerId")
        @Expose
        private String customerId;

        @SerializedName("merchantTransactionId")
        @Expose
        private String merchantTransactionId;

        @SerializedName("merchantTxnStatus")
        @Expose
        private String merchantTxnStatus;

        /**
         * This field and customerNotificationId are set only by the five-argument constructor.
         */
        @SerializedName("isBulkPushPayment")
        @Expose
        private String bulkPushPayment;

        @SerializedName("customerNotificationId")
        @Expose
        private String customerNotificationId;

        /**
         * Leaves bulkPushPayment and customerNotificationId null, and Gson omits null fields by
         * default. For example, ("c1", "t1", "s") produces a body with only customerId,
         * merchantTransactionId and merchantTxnStatus.
         */
        public TransactionStatusRequestBody(String customerId, String merchantTransactionId, String merchantTxnStatus) {
            this.customerId = customerId;
            this.merchantTransactionId = merchantTransactionId;
            this.merchantTxnStatus = merchantTxnStatus;
        }

        /**
         * Sets all five fields in declaration order; a null argument is still left out of default
         * Gson output.
         */
        public TransactionStatusRequestBody(String customerId, String merchantTransactionId, String merchantTxnStatus, String bulkPushPayment, String customerNotificationId) {
            this.customerId = customerId;
            this.merchantTransactionId = merchantTransactionId;
            this.merchantTxnStatus = merchantTxnStatus;
            this.bulkPushPayment = bulkPushPayment;
            this.customerNotificationId = customerNotificationId;
        }

    }
}
