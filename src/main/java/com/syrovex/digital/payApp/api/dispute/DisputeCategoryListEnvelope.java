/*
 * Parses the reply that lists dispute categories. The outer "response" object carries
 * BaseResponse's common fields plus the list of DisputeCategory entries read from "dataDtoList".
 */
package com.syrovex.digital.payApp.api.dispute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

import java.util.List;

public class DisputeCategoryListEnvelope {

    @Expose
    @SerializedName("response")
    public DisputeCategoryListResponse response;

    public DisputeCategoryListEnvelope(DisputeCategoryListResponse response) {
        this.response = response;
    }

    public static class DisputeCategoryListResponse extends BaseResponse {
        /**
         * The constructor does not set this list, so it stays null unless the JSON supplies
         * "dataDtoList". Code that reads it should handle null as well as an empty list.
         */
        @Expose
        @SerializedName("dataDtoList")
        public List<DisputeCategory> categories;

        public DisputeCategoryListResponse(String responseCode, String status, String message, ErrorResponse error) {
            super(responseCode, status, message, error);
        }

    }
}
