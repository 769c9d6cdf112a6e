/*
 * Request body for a page of transactions with one friend, written by Gson as {"request":{...}}
 * with the customer id, the friend link id and a page range.
 */
package com.syrovex.digital.payApp.api.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FriendTransactionHistoryRequest {

    @SerializedName("request")
    @Expose
    FriendTransactionHistoryRequestData request;

    public FriendTransactionHistoryRequest(FriendTransactionHistoryRequestData request) {
        this.request = request;
    }

    public static class FriendTransactionHistoryRequestData{
        @SerializedName("customerId")
        @Expose
        private String customerId;
        @SerializedName("customerFriendId")
        @Expose
        private String customerFriendId;
        @SerializedName("pageStart")
        @Expose
        private String startPage;
        @SerializedName("pageEnd")
        @Expose
        private String endPage;

        /**
         * Page bounds are strings passed through unchanged, so "1" and "20" go out as
         * "pageStart":"1","pageEnd":"20". Nothing here checks that the start is not past the end.
         */
        public FriendTransactionHistoryRequestData(String customerId, String customerFriendId, String startPage, String endPage) {
            this.customerId = customerId;
            this.customerFriendId = customerFriendId;
            this.startPage = startPage;
            this.endPage = endPage;
        }
    }
}
