/*
 * Paged request for one customer, serialized as
 * {"request":{"customerId":N,"pageStart":"...","pageEnd":"..."}}.
 */
package com.syrovex.digital.payApp.model.txn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PagedCustomerRequestEnvelope {

    @Expose
    @SerializedName("request")
    PagedCustomerRequest request;

    public PagedCustomerRequestEnvelope(PagedCustomerRequest request) {
        this.request = request;
    }

    public static class PagedCustomerRequest {

        /**
         * Being an int, the id is always written as a JSON number (42, not "42"). The page bounds
         * here are strings and are dropped when null.
         */
        @Expose
        @SerializedName("customerId")
        private int customerId;

        @Expose
        @SerializedName("pageStart")
        private String pageStart;

        @Expose
        @SerializedName("pageEnd")
        private String pageEnd;

        public PagedCustomerRequest(int customerId, String pageStart, String pageEnd) {
            this.customerId = customerId;
            this.pageStart = pageStart;
            this.pageEnd = pageEnd;
        }
    }
}
