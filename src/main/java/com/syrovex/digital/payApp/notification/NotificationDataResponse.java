/*
 * Wraps the reply for one notification's detail. JSON of the form {"response":{...}} fills the
 * body, and the body's notificationDataDto key carries a NotificationData.
 */
package com.syrovex.digital.payApp.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class NotificationDataResponse {
    @Expose
    @SerializedName("response")
    public NotificationDataResponseBody response;

    public NotificationDataResponse(NotificationDataResponseBody response) {
        this.response = response;
    }

    public static class NotificationDataResponseBody extends BaseResponse {
        @Expose
        @SerializedName("notificationDataDto")
        public NotificationData notificationDataDto;

        /**
         * Passes the status, error description, response code and error object straight to
         * BaseResponse. notificationDataDto stays unset until Gson fills it.
         */
        public NotificationDataResponseBody(String status, String errorDescription, String responseCode, ErrorResponse error) {
            super(status, errorDescription, responseCode, error);
        }
    }
}
