/*
 * Gson model for a reply holding the customer's friends as a list of CustomerFriend under
 * customerFriendDtoList, next to the base status fields, all inside a "response" object.
 */
package com.syrovex.digital.payApp.api.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

import java.util.ArrayList;

public class CustomerFriendListResponse {
    @SerializedName("response")
    @Expose
    public CustomerFriendListResponseData response;

    public CustomerFriendListResponse(CustomerFriendListResponseData response) {
        this.response = response;
    }

    public static class CustomerFriendListResponseData extends BaseResponse {
        /**
         * The list is null when the reply has no customerFriendDtoList key; an empty JSON array
         * gives an empty list instead.
         */
        @SerializedName("customerFriendDtoList")
        @Expose
        public ArrayList<CustomerFriend> customerFriends;

        public CustomerFriendListResponseData(String status, String message, String respCode, ErrorResponse error) {
            super(status, message, respCode, error);
        }
    }
}
