/*
 * Builds the JSON for a biller category search. The constructor sets every field of the inner
 * body, and the outer object nests that body under the key "request".
 */
package com.syrovex.digital.payApp.customerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillerCategorySearchRequest {
    @Expose
    @SerializedName("request")
    BillerCategorySearchRequestBody request;

    public BillerCategorySearchRequest(BillerCategorySearchRequestBody request) {
        this.request = request;
    }
    public static class BillerCategorySearchRequestBody {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("billerCategoryId")
        private String billerCategoryId;

        /**
         * Primitive ints are always written, so a page bound left at 0 is still sent as 0 and
         * never left out.
         */
        @Expose
        @SerializedName("pageStart")
        private int pageStart;

        @Expose
        @SerializedName("pageEnd")
        private int pageEnd;

        /**
         * Gson by default leaves out null fields, so a null name or category id drops that key
         * from the JSON.
         */
        public BillerCategorySearchRequestBody(String customerId, String name, String billerCategoryId, int pageStart, int pageEnd) {
            this.customerId = customerId;
            this.name = name;
            this.billerCategoryId = billerCategoryId;
            this.pageStart = pageStart;
            this.pageEnd = pageEnd;
        }
    }
}
