/*
 * Holds only a friend's customer id, read from the JSON key customerId.
 */
package com.syrovex.digital.payApp.api.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FriendDto {
    @SerializedName("customerId")
    @Expose
    public String friendCustomerId;
}
