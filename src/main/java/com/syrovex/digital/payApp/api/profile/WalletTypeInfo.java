/*
 * Wallet type details as read from JSON: a description, an id and an existingInCbs flag kept as a
 * raw string, not a boolean.
 */
package com.syrovex.digital.payApp.api.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletTypeInfo {
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("walletTypeId")
    @Expose
    public String walletTypeId;
    @SerializedName("existingInCbs")
    @Expose
    public String existsInCbs;
}
