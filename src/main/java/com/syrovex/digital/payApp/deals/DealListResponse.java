/*
 * Gson envelope for deal list replies: Result can carry nearby, recommended, featured and plain
 * deal lists, plus filter tags and a count. Each list is filled only when its key appears in the
 * JSON, so any of them may be null.
 */
package com.syrovex.digital.payApp.deals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

import java.util.ArrayList;

public class DealListResponse {

    @Expose
    @SerializedName("response")
    public Result response;

    public DealListResponse(Result response) {
        this.response = response;
    }

    public static class Result extends BaseResponse {

        /**
         * The field names differ from the JSON keys, for example nearbyDeals is read from
         * nearbyDealList, because the annotation, not the field name, decides the key.
         */
        @SerializedName("nearbyDealList")
        @Expose
        public ArrayList<Deal> nearbyDeals ;
        @SerializedName("recommendedDealList")
        @Expose
        public ArrayList<Deal> recommendedDeals ;
        @SerializedName("featuredDealList")
        @Expose
        public ArrayList<Deal> featuredDeals;
        @SerializedName("filterTagList")
        @Expose
        public ArrayList<FilterTag> filterTags ;
        @SerializedName("dealList")
        @Expose
        public ArrayList<Deal> deals ;

        /**
         * Held as text, not a number, so parse it before using it for paging; nothing here ties it
         * to deals.size().
         */
        @SerializedName("dealCount")
        @Expose
        public String dealCount ;


        public Result(String status, String message, String responseCode, ErrorResponse error) {
            super(status, message, responseCode, error);
        }
    }
}
