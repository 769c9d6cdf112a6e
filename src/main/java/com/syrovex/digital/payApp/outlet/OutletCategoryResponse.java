/*
 * Reads the outlet category reply: the "response" key maps to OutletCategoryResult, whose list
 * holds OutletCategory entries next to the status fields from BaseResponse.
 */
package com.syrovex.digital.payApp.outlet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

import java.util.List;

public class OutletCategoryResponse {
    @Expose
    @SerializedName("response")
    public OutletCategoryResult response;

    public OutletCategoryResponse(OutletCategoryResult response) {
        this.response = response;
    }

    public static class OutletCategoryResult extends BaseResponse {
        /**
         * This stays null when the JSON has no outletCategoryList key, so callers need a null
         * check before iterating, not only a check for an empty list.
         */
        @Expose
        @SerializedName("outletCategoryList")
        public List<OutletCategory> outletCategoryList;

        public OutletCategoryResult(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
