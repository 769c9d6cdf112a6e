/*
 * Holds the group that a payee type belongs to, read from PayeeType's nested "payeeTypeGroup"
 * object.
 */
package com.syrovex.digital.payApp.customerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayeeTypeGroup {
    @Expose
    @SerializedName("groupCode")
    public String groupCode;

    @Expose
    @SerializedName("payeeTypeGroupId")
    public String payeeTypeGroupId;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("description")
    public String description;
}
