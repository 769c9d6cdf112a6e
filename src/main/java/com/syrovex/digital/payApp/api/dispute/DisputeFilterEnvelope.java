/*
 * Builds the JSON body for a dispute filter request. The inner request holds the customer, the
 * table name and the filter name. The outer class nests it under "request".
 */
package com.syrovex.digital.payApp.api.dispute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DisputeFilterEnvelope {
    @Expose
    @SerializedName("request")
    DisputeFilterRequest request;

    public DisputeFilterEnvelope(DisputeFilterRequest request) {
        this.request = request;
    }

    public static class DisputeFilterRequest {
        /**
         * No constructor sets filterId, so it stays null and Gson's default null skipping leaves
         * it out of the JSON.
         */
        @Expose
        @SerializedName("filterId")
        private String filterId;

        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("tableName")
        private String tableName;

        /**
         * The Java field filterName is written under the JSON key "name".
         */
        @Expose
        @SerializedName("name")
        private String filterName;

        public DisputeFilterRequest(String customerId, String tableName, String filterName) {
            this.customerId = customerId;
            this.tableName = tableName;
            this.filterName = filterName;
        }
    }

}
