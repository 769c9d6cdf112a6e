/*
 * Wraps a reply whose body, under "response", holds a list of NotificationFilterType entries.
 */
package com.syrovex.digital.payApp.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;

import java.util.ArrayList;

public class NotificationFilterTypeResponse {
    @Expose
    @SerializedName("response")
    public NotificationFilterTypeResponseBody response;

    public static class NotificationFilterTypeResponseBody extends BaseResponse {
        @Expose
        @SerializedName("notificationFilterTypeList")
        public ArrayList<NotificationFilterType> notificationFilterTypeList;

        /**
         * This protected no-argument constructor passes nulls to BaseResponse. It gives Gson a
         * constructor to call by reflection before it fills the fields from JSON.
         */
        protected NotificationFilterTypeResponseBody() {
            super(null, null, null, null);
        }
    }
}
