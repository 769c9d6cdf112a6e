/*
 * Builds the JSON body {"request": {"customerId": ..., "action": ...}}: the caller makes an
 * ActionParams, wraps it in ActionRequest and gives it to Gson. Gson writes each field under the
 * key in its @SerializedName.
 */
package com.syrovex.digital.payApp.c.a.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActionRequest {

    @Expose
    @SerializedName("request")
    ActionRequest.ActionParams request;

    public ActionRequest(ActionRequest.ActionParams request) {
        this.request = request;
    }

    public static class ActionParams {

        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("action")
        private String action;

        /**
         * Both values are stored as given, with no checks; a null one is left out of the JSON
         * under Gson's default settings.
         */
        public ActionParams(String customerId, String action) {

            this.customerId = customerId;
            this.action = action;
        }
    }
}
