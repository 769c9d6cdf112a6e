/*
 * Receives one page of split payments. The body adds to BaseResponse a list of SentSplitPaySummary
 * entries and two counts as strings.
 */
package com.syrovex.digital.payApp.splitpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

import java.util.List;

public class SplitPayListResponse {
    @Expose
    @SerializedName("response")
    public SplitPayListResponseBody response;

    public SplitPayListResponse(SplitPayListResponseBody response) {
        this.response = response;
    }
    public static class SplitPayListResponseBody extends BaseResponse {

        /**
         * Only sent entries are read into a list here; received ones appear only as a count.
         * sentList is null when its key is absent.
         */
        @Expose
        @SerializedName("splitPaySentList")
        public List<SentSplitPaySummary> sentList;
        @Expose
        @SerializedName("splitPaySentListCount")
        public String sentListCount;

        @Expose
        @SerializedName("splitPayReceivedListCount")
        public String receivedListCount;

        public SplitPayListResponseBody(String status, String statusMessage, String errorCode, ErrorResponse error) {
            super(status, statusMessage, errorCode, error);
        }
    }
}
