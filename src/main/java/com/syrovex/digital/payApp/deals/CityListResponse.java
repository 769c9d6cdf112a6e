/*
 * Gson envelope for a city list reply: the object under the JSON key response becomes a Result,
 * which adds the list of City entries to the fields it gets from BaseResponse.
 */
package com.syrovex.digital.payApp.deals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

import java.util.ArrayList;

public class CityListResponse {

    @Expose
    @SerializedName("response")
    public Result response;

    public CityListResponse(Result response) {
        this.response = response;
    }

    public static class Result extends BaseResponse {

        /**
         * Stays null, not empty, when the reply has no cityList key, so check it before iterating.
         */
        @Expose
        @SerializedName("cityList")
        public ArrayList<City> cityList;

        /**
         * Only passes the status fields to BaseResponse; cityList is set only by deserialization
         * or direct assignment.
         */
        public Result(String status, String message, String responseCode, ErrorResponse error) {
            super(status, message, responseCode, error);
        }
    }
}
