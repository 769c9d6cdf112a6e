/*
 * Gson model of a wallet type nested in AccountDetail. The id is an int and existingInCbs is a
 * boolean, so missing keys read as 0 and false.
 */
package com.syrovex.digital.payApp.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletType {

    @SerializedName("walletTypeId")
    @Expose
    public int walletTypeId;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("description")
    @Expose
    public String description;

    @SerializedName("existingInCbs")
    @Expose
    public boolean existingInCbs;

}
