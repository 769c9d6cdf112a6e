/*
 * Gson model for a reply with one page of transactions between a customer and a friend, plus the
 * friend's nickname, first name and mobile number. These sit inside a "response" object with the
 * base status fields.
 */
package com.syrovex.digital.payApp.api.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

import java.util.ArrayList;

public class FriendTransactionHistoryResponse {

    @SerializedName("response")
    @Expose
    public FriendTransactionHistoryResponseData response;

    public FriendTransactionHistoryResponse(FriendTransactionHistoryResponseData response) {
        this.response = response;
    }

    public static class FriendTransactionHistoryResponseData extends BaseResponse {

        /**
         * The list is null when the key is absent; an empty page arrives as an empty list only if
         * the reply sends an empty array.
         */
        @SerializedName("customerFriendTxnDtoList")
        @Expose
        public ArrayList<FriendTransaction> friendTransactions;
        @SerializedName("nickName")
        @Expose
        public String nickName;
        @SerializedName("friendFirstName")
        @Expose
        public String friendFirstName;
        @SerializedName("mobileNumber")
        @Expose
        public String mobileNumber;

        public FriendTransactionHistoryResponseData(String status, String message, String respCode, ErrorResponse error) {
            super(status, message, respCode, error);
        }
    }
}
