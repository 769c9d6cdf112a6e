/*
 * Parses the reply to the dispute list call. The "response" object carries BaseResponse's common
 * fields and a list of DisputeSummary rows.
 */
package com.syrovex.digital.payApp.api.dispute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

import java.util.List;

public class DisputeListResponseEnvelope {
@Expose
    @SerializedName("response")
    public DisputeListResponse response;

    public DisputeListResponseEnvelope(DisputeListResponse response) {
        this.response = response;
    }

    public static class DisputeListResponse extends BaseResponse {
        /**
         * The constructor does not set this list, so it is null unless the JSON supplies
         * "customerDisputeRequestList".
         */
        @Expose
        @SerializedName("customerDisputeRequestList")
        public List<DisputeSummary> customerDisputeRequestList;

        public DisputeListResponse(String responseCode, String status, String message, ErrorResponse error) {
            super(responseCode, status, message, error);
        }

    }
}
