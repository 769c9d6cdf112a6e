/*
 * Reply wrapper that lists mobile numbers, each with a selected flag, next to the inherited status
 * fields.
 */
package com.syrovex.digital.payApp.model.txn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

import java.util.List;

public class SelectableMobileListResponseEnvelope {

    @Expose
    @SerializedName("response")
    public SelectableMobileListResponse response;

    public SelectableMobileListResponseEnvelope(SelectableMobileListResponse response) {
        this.response = response;
    }

    public static class SelectableMobileListResponse extends BaseResponse {

        /**
         * The key matches the one in the transactions list reply, but here its elements are read
         * as SelectableMobileNumber. A missing key leaves null and [] gives an empty list.
         */
        @Expose
        @SerializedName("payOnIdTransactionsList")
        public List<SelectableMobileNumber> payOnIdTransactionsList;

        public SelectableMobileListResponse(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }

}
