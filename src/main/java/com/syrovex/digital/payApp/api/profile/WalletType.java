/*
 * Wraps one wallet type name, read from the JSON key name into typeName.
 */
package com.syrovex.digital.payApp.api.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletType {
    @SerializedName("name")
    @Expose
    public String typeName;
}
