/*
 * Builds the body for a shortcut request: ShortcutRequestParams holds the customer id, a sub-type
 * and a reference id, and Gson writes them under "request".
 */
package com.syrovex.digital.payApp.outlet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShortcutRequest {
    @Expose
    @SerializedName("request")
    ShortcutRequest.ShortcutRequestParams request;

    public ShortcutRequest(ShortcutRequest.ShortcutRequestParams request) {
        this.request = request;
    }

    public static class ShortcutRequestParams {

        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("shortcutSubType")
        private String shortcutSubType;

        @Expose
        @SerializedName("referenceId")
        private String referenceId;

        /**
         * All three values are Strings kept as given. A null among them is left out of the JSON
         * unless Gson serializes nulls, and the sub-type is not checked here.
         */
        public ShortcutRequestParams(String customerId, String shortcutSubType, String referenceId) {
            this.customerId = customerId;
            this.shortcutSubType = shortcutSubType;
            this.referenceId = referenceId;
        }
    }
}
