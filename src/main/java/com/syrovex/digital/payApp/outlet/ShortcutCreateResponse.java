/*
 * Reads the reply to creating a shortcut: "response" maps to ShortcutCreateResult, whose
 * customerShortcutId uses the same key that ShortcutRemoveParams sends.
 */
package com.syrovex.digital.payApp.outlet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class ShortcutCreateResponse {
    @Expose
    @SerializedName("response")
    public ShortcutCreateResult response;

    public ShortcutCreateResponse(ShortcutCreateResult response) {
        this.response = response;
    }

    public static class ShortcutCreateResult extends BaseResponse {
        @SerializedName("customerShortcutId")
        public String customerShortcutId;

        /**
         * The constructor leaves customerShortcutId null; it is set only from the JSON reply or by
         * assignment.
         */
        public ShortcutCreateResult(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
