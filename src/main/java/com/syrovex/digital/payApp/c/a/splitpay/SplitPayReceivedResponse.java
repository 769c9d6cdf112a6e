/*
 * Parses a reply shaped {"response": {...}} whose inner object adds a list of SplitPayReceived
 * entries and a count to the fields it takes from BaseResponse. Gson reads each list element as a
 * SplitPayReceived.
 */
package com.syrovex.digital.payApp.c.a.splitpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

import java.util.List;

public class SplitPayReceivedResponse {

    @Expose
    @SerializedName("response")
    public SplitPayReceivedResponseData response;

    public SplitPayReceivedResponse(SplitPayReceivedResponseData response) {
        this.response = response;
    }

    public static class SplitPayReceivedResponseData extends BaseResponse {

        public SplitPayReceivedResponseData(String status, String errors, String displayMessage, ErrorResponse error) {
            super(status, errors, displayMessage, error);
        }

        @Expose
        @SerializedName("splitPayReceivedList")
        public List<SplitPayReceived> splitPayReceivedList;

        /**
         * This is read from its own JSON key and not from splitPayReceivedList.size(), so it
         * matches the list length only if the reply makes it so. A missing key gives 0.
         */
        @Expose
        @SerializedName("splitPayReceivedListCount")
        public int splitPayReceivedListCount;
    }
}
