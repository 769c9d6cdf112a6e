/*
 * Receives a friend list as Customer objects under "soloFriendList"; the list is null when that
 * key is absent.
 */
package com.syrovex.digital.payApp.api.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.payer.Customer;

import java.util.List;

public class FriendListResponse {
    @Expose
    @SerializedName("soloFriendList")
    public List<Customer> soloFriendList;
}
