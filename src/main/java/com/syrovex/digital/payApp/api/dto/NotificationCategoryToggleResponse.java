/*
 * Reply to a notification category toggle, with no fields beyond BaseResponse's status, message,
 * code and error.
 */
package com.syrovex.digital.payApp.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class NotificationCategoryToggleResponse {
    @Expose
    @SerializedName("response")
    public NotificationCategoryToggleResponseBody response;

    public NotificationCategoryToggleResponse(NotificationCategoryToggleResponseBody response) {
        this.response = response;
    }

    /**
     * Callers learn success or failure only from the inherited members.
     */
    public static class NotificationCategoryToggleResponseBody extends BaseResponse {
        public NotificationCategoryToggleResponseBody(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
