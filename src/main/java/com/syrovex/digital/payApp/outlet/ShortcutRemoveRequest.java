/*
 * Builds the body for removing a shortcut: Gson writes the customer id and the shortcut id as
 * {"request": {"customerId": ..., "customerShortcutId": ...}}.
 */
package com.syrovex.digital.payApp.outlet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShortcutRemoveRequest {
    @Expose
    @SerializedName("request")
    ShortcutRemoveRequest.ShortcutRemoveParams request;

    public ShortcutRemoveRequest(ShortcutRemoveRequest.ShortcutRemoveParams request) {
        this.request = request;
    }

    public static class ShortcutRemoveParams {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("customerShortcutId")
        private String customerShortcutId;

        /**
         * The shortcut id uses the key under which ShortcutCreateResult and OutletInfo carry
         * customerShortcutId; both ids are stored as given, with no check.
         */
        public ShortcutRemoveParams(String customerId, String customerShortcutId) {
            this.customerId = customerId;
            this.customerShortcutId = customerShortcutId;
        }
    }
}
