/*
 * Builds the body for a paged text search over coupons. CouponSearchParams carries the customer
 * id, search type, search text, filter tag id and page bounds, nested under the JSON key
 * "request".
 */
package com.syrovex.digital.payApp.api.coupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponSearchRequest {
    @SerializedName("request")
    @Expose
    CouponSearchParams request;

    public static class CouponSearchParams {
        @SerializedName("customerId")
        @Expose
        private String customerId;

        @SerializedName("searchType")
        @Expose
        private String searchType;

        @SerializedName("searchText")
        @Expose
        private String searchText;

        @SerializedName("filterTagId")
        @Expose
        private String filterTagId;

        @SerializedName("pageStart")
        @Expose
        private int pageStart;

        @SerializedName("pageEnd")
        @Expose
        private int pageEnd;

        /**
         * All six values are fixed here in the order customer, type, text, tag, start, end, and
         * swapping the two middle strings still compiles. Gson drops a null tag by default, but
         * always sends the int page bounds.
         */
        public CouponSearchParams(String customerId, String searchType, String searchText, String filterTagId, int pageStart, int pageEnd) {
            this.customerId = customerId;
            this.searchType = searchType;
            this.searchText = searchText;
            this.filterTagId = filterTagId;
            this.pageStart = pageStart;
            this.pageEnd = pageEnd;
        }
    }

    public CouponSearchRequest(CouponSearchParams request) {
        this.request = request;
    }
}
