/*
 * Builds the body for fetching outlet categories: the only input is the customer id, which Gson
 * writes as {"request": {"customerId": ...}}.
 */
package com.syrovex.digital.payApp.outlet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OutletCategoryRequest {
    @Expose
    @SerializedName("request")
    OutletCategoryRequest.OutletCategoryParams request;

    public OutletCategoryRequest(OutletCategoryRequest.OutletCategoryParams request) {
        this.request = request;
    }

    public static class OutletCategoryParams {

        @Expose
        @SerializedName("customerId")
        private String customerId;

        /**
         * A null id is stored as is; Gson then drops the key unless it is set to serialize nulls.
         */
        public OutletCategoryParams(String customerId) {
            this.customerId = customerId;
        }
    }
}
