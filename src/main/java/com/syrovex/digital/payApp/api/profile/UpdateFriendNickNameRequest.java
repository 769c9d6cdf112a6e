/*
 * Request body carrying a customer id, a friend link id and a nickname, written by Gson as
 * {"request":{"customerId":...,"customerFriendId":...,"nickName":...}}.
 */
package com.syrovex.digital.payApp.api.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateFriendNickNameRequest {

    @SerializedName("request")
    @Expose
    UpdateFriendNickNameRequestData request;

    public UpdateFriendNickNameRequest(UpdateFriendNickNameRequestData request) {
        this.request = request;
    }

    public static class UpdateFriendNickNameRequestData{
        @SerializedName("customerId")
        @Expose
        private String customerId;
        @SerializedName("customerFriendId")
        @Expose
        private String customerFriendId;
        @SerializedName("nickName")
        @Expose
        private String nickName;

        /**
         * All three values are stored as given; with Gson's default settings a null nickName
         * leaves that key out of the JSON instead of sending null.
         */
        public UpdateFriendNickNameRequestData(String customerId, String customerFriendId, String nickName) {
            this.customerId = customerId;
            this.customerFriendId = customerFriendId;
            this.nickName = nickName;
        }
    }
}
