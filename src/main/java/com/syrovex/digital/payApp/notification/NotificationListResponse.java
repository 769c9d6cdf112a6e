/*
 * Wraps the notification list reply. {"response":{...}} fills a BaseResponse body whose
 * notificationList key holds NotificationItem entries.
 */
package com.syrovex.digital.payApp.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

import java.util.ArrayList;

public class NotificationListResponse {
    @Expose
    @SerializedName("response")
    public NotificationListResponseBody response;

    public NotificationListResponse(NotificationListResponseBody response) {
        this.response = response;
    }

    public static class NotificationListResponseBody extends BaseResponse {
        @Expose
        @SerializedName("notificationList")
        public ArrayList<NotificationItem> notificationList;

        /**
         * Forwards all four status values to BaseResponse. notificationList stays null until Gson
         * fills it, and a reply without that key leaves it null, not empty.
         */
        public NotificationListResponseBody(String status, String errorDescription, String responseCode, ErrorResponse error) {
            super(status, errorDescription, responseCode, error);
        }
    }
}
