/*
 * Builds the JSON body {"request": {"customerId", "type", "pageStart", "pageEnd"}} for a split pay
 * history call that asks for one page range. All four values, including the page bounds, go out as
 * JSON strings.
 */
package com.syrovex.digital.payApp.c.a.splitpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SplitPayHistoryRequest {

    @Expose
    @SerializedName("request")
    SplitPayHistoryRequest.SplitPayHistoryParams request;

    public SplitPayHistoryRequest(SplitPayHistoryRequest.SplitPayHistoryParams request) {
        this.request = request;
    }

    public static class SplitPayHistoryParams {

        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("type")
        private String type;

        @Expose
        @SerializedName("pageStart")
        private String pageStart;

        @Expose
        @SerializedName("pageEnd")
        private String pageEnd;

        /**
         * Page bounds are strings, so callers convert numbers themselves; for example, pages 0 to
         * 9 are passed as "0" and "9". No order between pageStart and pageEnd is checked here.
         */
        public SplitPayHistoryParams(String customerId, String type, String pageStart, String pageEnd) {


            this.customerId = customerId;
            this.type = type;
            this.pageStart = pageStart;
            this.pageEnd = pageEnd;
        }
    }
}
