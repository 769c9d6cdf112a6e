/*
 * Builds the JSON body for a points query by nesting PointsQueryParams under "request". For
 * example, customerId "C1", actionType "A" and pages 1 and 10 serialize as
 * {"request":{"customerId":"C1","actionType":"A","pageStart":1,"pageEnd":10}}.
 */
package com.syrovex.digital.payApp.dto.points;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PointsRequest {
    @Expose
    @SerializedName("request")
    PointsQueryParams request;

    public PointsRequest(PointsQueryParams request) {
        this.request = request;
    }

    public static class PointsQueryParams {
        @Expose
        @SerializedName("customerId")
        private String customerId;
        @Expose
        @SerializedName("actionType")
        private String actionType;
        @Expose
        @SerializedName("pageStart")
        private int pageStart;
        @Expose
        @SerializedName("pageEnd")
        private int pageEnd;

        /**
         * Nothing checks the page bounds or their order. As ints they are always written, even
         * when 0.
         */
        public PointsQueryParams(String customerId, String actionType, int pageStart, int pageEnd) {
            this.customerId = customerId;
            this.actionType = actionType;
            this.pageStart = pageStart;
            this.pageEnd = pageEnd;
        }
    }
}
