/*
 * Parses a reply shaped {"response": {...}} whose inner object adds two info-message counters to
 * the fields it takes from BaseResponse. The two counters are maxInfoMessageDisplayCount and
 * infoMessageDisplayCount.
 */
package com.syrovex.digital.payApp.c.a.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class InfoMessageResponse {

    @Expose
    @SerializedName("response")
    public InfoMessageResponseData response;

    public InfoMessageResponse(InfoMessageResponseData response) {
        this.response = response;
    }

    public static class InfoMessageResponseData extends BaseResponse {

        public InfoMessageResponseData(String status, String errors, String displayMessage, ErrorResponse error) {
            super(status, errors, displayMessage, error);
        }

        /**
         * This is an int, so a reply without this key leaves 0, which cannot be told apart from a
         * real 0.
         */
        @Expose
        @SerializedName("maxInfoMessageDisplayCount")
        public int maxInfoMessageDisplayCount;


        /**
         * This also defaults to 0 when absent; nothing in this class relates it to
         * maxInfoMessageDisplayCount.
         */
        @Expose
        @SerializedName("infoMessageDisplayCount")
        public int infoMessageDisplayCount;

    }
}
