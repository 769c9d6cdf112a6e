/*
 * Builds the request for one notification's detail, wrapped under "request". For example, new
 * NotificationDetailRequest(new NotificationDetailRequestBody("c1", "5", "n7")) writes
 * {"request":{"customerId":"c1","id":"5","notificationId":"n7"}}.
 */
package com.syrovex.digital.payApp.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationDetailRequest {
    @Expose
    @SerializedName("request")
    NotificationDetailRequestBody request;

    public NotificationDetailRequest(NotificationDetailRequestBody request) {
        this.request = request;
    }

    public static class NotificationDetailRequestBody {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("id")
        private String id;

        @Expose
        @SerializedName("notificationId")
        private String notificationId;

        /**
         * The arguments are customerId, id and notificationId in that order, all strings. Swapped
         * ids still compile but reach the JSON under the wrong keys.
         */
        public NotificationDetailRequestBody(String customerId, String id, String notificationId) {
            this.customerId = customerId;
            this.id = id;
            this.notificationId = notificationId;
        }
    }
}
