/*
 * Builds the request that changes one notification's read or deleted state, wrapped under the key
 * "request".
 */
package com.syrovex.digital.payApp.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationUpdateRequest {
    @Expose
    @SerializedName("request")
    NotificationUpdateRequestBody request;

    public NotificationUpdateRequest(NotificationUpdateRequestBody request) {
        this.request = request;
    }

    public static class NotificationUpdateRequestBody {
        @Expose
        @SerializedName("id")
        private String id;

        @Expose
        @SerializedName("isRead")
        private String isRead;

        @Expose
        @SerializedName("isDeleted")
        private String isDeleted;

        @Expose
        @SerializedName("customerId")
        private String customerId;

        /**
         * The flags are passed as strings and stored exactly as given. With Gson's default of
         * skipping nulls, a null argument is left out of the JSON, so only the keys that were set
         * are sent.
         */
        public NotificationUpdateRequestBody(String id, String isRead, String isDeleted, String customerId) {
            this.id = id;
            this.isRead = isRead;
            this.isDeleted = isDeleted;
            this.customerId = customerId;
        }
    }
}
