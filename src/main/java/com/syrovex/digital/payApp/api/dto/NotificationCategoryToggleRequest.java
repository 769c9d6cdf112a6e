/*
 * Sets one notification category's disabled state for a customer. The body goes under "request",
 * and both classes override toString to give readable text.
 */
package com.syrovex.digital.payApp.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationCategoryToggleRequest {
    @Expose
    @SerializedName("request")
    NotificationCategoryToggleBody request;

    public NotificationCategoryToggleRequest(NotificationCategoryToggleBody request) {
        this.request = request;
    }

    @Override
    public String toString() {
        // The printed prefix differs from the class name. The body appears through its own
        // toString.
        return "NotificationCategoryEnableDisableRequest{" +
                "request=" + request +
                '}';
    }

    public static class NotificationCategoryToggleBody {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("notificationCategoryId")
        private int notificationCategoryId;

        /**
         * Sent as a string under the key isDisabled rather than as a boolean, so the caller
         * chooses its exact text.
         */
        @Expose
        @SerializedName("isDisabled")
        private String disabled;

        /**
         * Parameter order is customer id, category id, then the disabled text.
         */
        public NotificationCategoryToggleBody(String customerId, int notificationCategoryId, String disabled) {
            this.customerId = customerId;
            this.notificationCategoryId = notificationCategoryId;
            this.disabled = disabled;
        }

        @Override
        public String toString() {
            // Quotes every value, including the int id, for example Request{customerId='42',
            // notificationCategoryId='3', isDisabled='true'}.
            return "Request{" +
                    "customerId='" + customerId + '\'' +
                    ", notificationCategoryId='" + notificationCategoryId + '\'' +
                    ", isDisabled='" + disabled + '\'' +
                    '}';
        }
    }
}
