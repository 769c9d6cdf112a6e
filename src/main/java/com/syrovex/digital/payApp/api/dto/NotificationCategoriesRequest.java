/*
 * Request for a customer's notification categories, serialized as {"request": {"customerId":
 * ...}}. Both classes override toString to give readable text.
 */
package com.syrovex.digital.payApp.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationCategoriesRequest {
    @Expose
    @SerializedName("request")
    NotificationCategoriesBody request;

    public NotificationCategoriesRequest(NotificationCategoriesBody request) {
        this.request = request;
    }

    @Override
    public String toString() {
        // The printed label differs from the class name. The nested body prints through its own
        // toString.
        return "NotificationGetCategoriesRequest{" +
                "request=" + request +
                '}';
    }

    public static class NotificationCategoriesBody {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        public NotificationCategoriesBody(String customerId) {
            this.customerId = customerId;
        }

        @Override
        public String toString() {
            // Prints the id in quotes, for example Request{customerId='42'}, or customerId='null'
            // when it is unset.
            return "Request{" +
                    "customerId='" + customerId + '\'' +
                    '}';
        }
    }
}
