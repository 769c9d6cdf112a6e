/*
 * One saved friend of a customer as read from JSON: the link id, the saved name and mobile number,
 * the friend's customer id, a nested FriendDto and a FriendStatus.
 */
package com.syrovex.digital.payApp.api.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerFriend {

    @SerializedName("customerFriendId")
    @Expose
    public String customerFriendId;
    @SerializedName("savedName")
    @Expose
    public String savedName;
    @SerializedName("mobileNumber")
    @Expose
    public String mobileNumber;
    @SerializedName("friendCustomerId")
    @Expose
    public String friendCustomerId;
    @SerializedName("friendDto")
    @Expose
    public FriendDto friend;
    @SerializedName("customerFriendStatus")
    @Expose
    public FriendStatus friendStatus;
}
