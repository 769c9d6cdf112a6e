/*
 * Request payload for a bulk push payment: a body is built with five string values and wrapped so
 * that Gson writes it under the top-level "request" key. The body's fields are private and set
 * only by its constructor, so a built body does not change afterwards.
 */
package com.syrovex.digital.payApp.merchantPayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BulkPushRequest {

    @SerializedName("request")
    @Expose
    BulkPushRequestBody request;

    public BulkPushRequest(BulkPushRequestBody data) {
        this.request = data;
    }

    public static class BulkPushRequestBody {

        @SerializedName("customerId")
        @Expose
        private String customerId;

        @SerializedName("merchantTransactionId")
        @Expose
        private String merchantTransactionId;

        @SerializedName("notificationId")
        @Expose
        private String notificationId;

        /**
         * Travels as a string under "isBulkPushPayment", not as a boolean, so callers pass its
         * text form.
         */
        @SerializedName("isBulkPushPayment")
        @Expose
        private String bulkPushPayment;

        @SerializedName("customerNotificationId")
        @Expose
        private String customerNotificationId;

        /**
         * All five arguments are Strings taken in field order, so swapping two still compiles.
         * With Gson's default settings, a null argument leaves its key out of the JSON.
         */
        public BulkPushRequestBody(String customerId, String merchantTransactionId, String notificationId, String bulkPushPayment, String customerNotificationId) {
            this.customerId = customerId;
            this.merchantTransactionId = merchantTransactionId;
            this.notificationId = notificationId;
            this.bulkPushPayment = bulkPushPayment;
            this.customerNotificationId = customerNotificationId;
        }
    }
}
