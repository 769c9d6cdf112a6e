/*
 * Gson envelope for the deal detail reply: the object under response becomes a Result holding the
 * deal and the outlets where it is available, on top of the BaseResponse fields.
 */
package com.syrovex.digital.payApp.deals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.model.outlet.Outlet;

import java.util.ArrayList;

public class DealDetailResponse {

    @Expose
    @SerializedName("response")
    public Result response;

    public DealDetailResponse(Result response) {
        this.response = response;
    }

    public static class Result extends BaseResponse {

        @Expose
        @SerializedName("deal")
        public Deal deal;
        /**
         * Kept separate from deal.outlet, and null when the key is absent.
         */
        @SerializedName("availableBranches")
        @Expose
        public ArrayList<Outlet> availableBranches ;

        /**
         * Only forwards the status fields to BaseResponse; deal and availableBranches stay null
         * until deserialization or assignment sets them.
         */
        public Result(String status, String message, String responseCode, ErrorResponse error) {
            super(status, message, responseCode, error);
        }
    }
}
