/*
 * Wraps one status name, read from the JSON key name into statusName.
 */
package com.syrovex.digital.payApp.api.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FriendStatus {
    @SerializedName("name")
    @Expose
    public String statusName;
}
