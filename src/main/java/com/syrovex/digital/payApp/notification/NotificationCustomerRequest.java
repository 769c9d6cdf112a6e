/*
 * Builds a request keyed only by customer. The outer class wraps the body under "request", so new
 * NotificationCustomerRequest(new NotificationCustomerRequestBody("c1")) serializes as
 * {"request":{"customerId":"c1"}}.
 */
package com.syrovex.digital.payApp.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationCustomerRequest {
    @Expose
    @SerializedName("request")
    NotificationCustomerRequestBody request;

    public NotificationCustomerRequest(NotificationCustomerRequestBody request) {
        this.request = request;
    }

    /**
     * customerId is private and final, with no getter. It is set once in the constructor and read
     * only by Gson's reflection or by toString.
     */
    public static class NotificationCustomerRequestBody {
        @Expose
        @SerializedName("customerId")
        private final String customerId;


        public NotificationCustomerRequestBody(String customerId) {
            this.customerId = customerId;
        }

        @Override
        public String toString() {
            return "Request{" +
                    "customerId='" + customerId + '\'' +
                    '}';
        }
    }
}
