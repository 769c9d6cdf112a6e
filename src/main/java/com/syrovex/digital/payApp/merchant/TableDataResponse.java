/*
 * Reply holding table rows, where Gson turns the "dataDtoList" array inside "response" into an
 * ArrayList of DataItem, next to BaseResponse's status fields.
 */
package com.syrovex.digital.payApp.merchant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

import java.util.ArrayList;

public class TableDataResponse {

    @Expose
    @SerializedName("response")
    public TableDataResult response;

    public TableDataResponse(TableDataResult response) {
        this.response = response;
    }

    public static class TableDataResult extends BaseResponse {
        /**
         * Null if the key is missing and an empty list if the JSON array is empty, so callers must
         * handle both before iterating.
         */
        @Expose
        @SerializedName("dataDtoList")
        public ArrayList<DataItem> dataDtoList;

        public TableDataResult(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
