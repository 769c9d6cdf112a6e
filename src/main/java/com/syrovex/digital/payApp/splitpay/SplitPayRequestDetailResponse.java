/*
 * Receives a split payment's details. The body adds to BaseResponse one SplitPayRequestDetail for
 * the whole request, a list of CustomerSplitPayRequestDetail entries and a count as a string.
 */
package com.syrovex.digital.payApp.splitpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

import java.util.List;

public class SplitPayRequestDetailResponse {
    @Expose
    @SerializedName("response")
    public SplitPayRequestDetailResponseBody response;

    public SplitPayRequestDetailResponse(SplitPayRequestDetailResponseBody response) {
        this.response = response;
    }
    public static class SplitPayRequestDetailResponseBody extends BaseResponse {

        @Expose
        @SerializedName("splitPayRequestDetailDto")
        public SplitPayRequestDetail splitPayRequestDetail;
        @Expose
        @SerializedName("customerSplitPayRequestDetailDtoList")
        public List<CustomerSplitPayRequestDetail> customerSplitPayRequestDetails;
        /**
         * The count comes from its own key rather than from the list, so nothing here keeps it
         * equal to the list size.
         */
        @Expose
        @SerializedName("customerSplitPayDetailDtoListCount")
        public String customerSplitPayDetailCount;
        /**
         * Gson's default parsing never calls this constructor, since no no-arg constructor exists.
         */
        public SplitPayRequestDetailResponseBody(String status, String statusMessage, String errorCode, ErrorResponse error) {
            super(status, statusMessage, errorCode, error);
        }
    }
}
