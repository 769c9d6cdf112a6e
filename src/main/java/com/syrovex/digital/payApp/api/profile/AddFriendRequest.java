/*
 * Builds the JSON body for adding a friend: the caller fills an AddFriendRequestBody and wraps it,
 * and Gson writes it as {"request":{"customerId":..,"friendId":..,"name":..}}.
 */
package com.syrovex.digital.payApp.api.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddFriendRequest {
    @Expose
    @SerializedName("request")
    AddFriendRequestBody request;

    public AddFriendRequest(AddFriendRequestBody request) {
        this.request = request;
    }

    /**
     * The field friendName goes out under the key "name". With Gson's default settings, a null
     * argument leaves that key out of the JSON.
     */
    public static class AddFriendRequestBody {
        @Expose
        @SerializedName("customerId")
        private String customerId;
        @Expose
        @SerializedName("friendId")
        private String friendId;
        @Expose
        @SerializedName("name")
        private String friendName;

        public AddFriendRequestBody(String customerId, String friendId, String friendName) {
            this.customerId = customerId;
            this.friendId = friendId;
            this.friendName = friendName;
        }
    }
}
