/*
 * Reply listing notification categories as NotificationCategoryItem entries beside the
 * BaseResponse status fields, under the "response" key.
 */
package com.syrovex.digital.payApp.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.notification.NotificationCategoryItem;

import java.util.ArrayList;

public class NotificationCategoriesResponse {
    @Expose
    @SerializedName("response")
    public NotificationCategoriesResponseBody response;

    public NotificationCategoriesResponse(NotificationCategoriesResponseBody response) {
        this.response = response;
    }

    public static class NotificationCategoriesResponseBody extends BaseResponse {
        /**
         * Null rather than empty when the key is absent, so callers must check for null before
         * iterating.
         */
        @Expose
        @SerializedName("notificationCategoryList")
        public ArrayList<NotificationCategoryItem> notificationCategoryList;

        /**
         * Only the shared status fields are set here; Gson fills the list afterwards.
         */
        public NotificationCategoriesResponseBody(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
