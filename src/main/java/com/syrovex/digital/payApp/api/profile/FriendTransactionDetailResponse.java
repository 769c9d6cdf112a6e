/*
 * Gson model for a reply carrying one friend transaction's detail inside a "response" object with
 * the base status fields.
 */
package com.syrovex.digital.payApp.api.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class FriendTransactionDetailResponse {

    @SerializedName("response")
    @Expose
    public FriendTransactionDetailResponseData response;

    public FriendTransactionDetailResponse(FriendTransactionDetailResponseData response) {
        this.response = response;
    }

    public static class FriendTransactionDetailResponseData extends BaseResponse {

        /**
         * The value is parsed as a CustomerFriend, so only CustomerFriend's keys inside
         * customerFriendTxnDto are kept and Gson ignores any others.
         */
        @SerializedName("customerFriendTxnDto")
        @Expose
        public CustomerFriend friendTransaction;

        public FriendTransactionDetailResponseData(String status, String message, String respCode, ErrorResponse error) {
            super(status, message, respCode, error);
        }
    }
}
