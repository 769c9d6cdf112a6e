/*
 * Request body for listing vouchers. VoucherListParams holds the customer, the type, the amount,
 * the merchant and the status filters, and optionally a page range, all nested under the JSON key
 * "request". The constructor chosen decides whether the page bounds are set.
 */
package com.syrovex.digital.payApp.voucher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VoucherListRequest {

    @Expose
    @SerializedName("request")
    VoucherListParams request;

    public VoucherListRequest(VoucherListParams request) {
        this.request = request;
    }

    public static class VoucherListParams {
        @Expose
        @SerializedName("customerId")
        private String customerId;
        @Expose
        @SerializedName("type")
        private String type;
        @Expose
        @SerializedName("amount")
        private String amount;
        @Expose
        @SerializedName("merchantId")
        private String merchantId;
        /**
         * A null list is omitted from the JSON, while an empty list is sent as [].
         */
        @Expose
        @SerializedName("statusList")
        private ArrayList<String> statusList;
        /**
         * Both page bounds are primitive ints, so Gson always writes them, even when they were
         * never set.
         */
        @Expose
        @SerializedName("pageStart")
        private int pageStart;
        @Expose
        @SerializedName("pageEnd")
        private int pageEnd;

        /**
         * Leaves pageStart and pageEnd at 0, so the request still carries pageStart 0 and pageEnd
         * 0 rather than leaving out paging.
         */
        public VoucherListParams(String customerId, String type, String amount,
                                 String merchantId, ArrayList<String> statusList) {
            this.customerId = customerId;
            this.type = type;
            this.amount = amount;
            this.merchantId = merchantId;
            this.statusList = statusList;
        }

        /**
         * Stores the page bounds as given; nothing checks that pageStart does not exceed pageEnd,
         * or that either is non-negative.
         */
        public VoucherListParams(String customerId, String type, String amount, String merchantId,
                                 ArrayList<String> statusList, int pageStart, int pageEnd) {
            this.customerId = customerId;
            this.type = type;
            this.amount = amount;
            this.merchantId = merchantId;
            this.statusList = statusList;
            this.pageStart = pageStart;
            this.pageEnd = pageEnd;
        }
    }
}
