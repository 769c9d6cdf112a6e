/*
 * Body asking for the rows of a named table, sent as {"request":{"customerId":…,"tableName":…}},
 * with tableName passed through unchanged and no limit on its values here.
 */
package com.syrovex.digital.payApp.merchant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TableDataRequest {
    @Expose
    @SerializedName("request")
    TableDataParams request;

    public TableDataRequest(TableDataParams request) {
        this.request = request;
    }

    public static class TableDataParams {
        @Expose
        @SerializedName("customerId")
        private String customerId;
        @Expose
        @SerializedName("tableName")
        private String tableName;

        public TableDataParams(String customerId, String tableName) {
            this.customerId = customerId;
            this.tableName = tableName;
        }
    }
}
