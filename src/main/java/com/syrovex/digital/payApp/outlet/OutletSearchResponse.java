/*
 * Reads an outlet search reply: "response" maps to OutletSearchResult, which holds OutletInfo
 * entries and a count next to the BaseResponse status fields.
 */
package com.syrovex.digital.payApp.outlet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

import java.util.List;

public class OutletSearchResponse {
    @Expose
    @SerializedName("response")
    public OutletSearchResult response;

    public OutletSearchResponse(OutletSearchResult response) {
        this.response = response;
    }

    public static class OutletSearchResult extends BaseResponse {
        @Expose
        @SerializedName("outletList")
        public List<OutletInfo> outletList;

        /**
         * The count arrives as a String, so it must be parsed before it is compared with
         * outletList.size() or used as a number.
         */
        @Expose
        @SerializedName("outletCount")
        public String outletCount;

        public OutletSearchResult(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
