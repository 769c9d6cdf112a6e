/*
 * Describes the merchant type nested in Merchant. It keeps typeCode and code as two separate
 * string keys, next to a name and a description.
 */
package com.syrovex.digital.payApp.api.merchant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MerchantType {
    @Expose
    @SerializedName("typeCode")
    public String typeCode;

    @Expose
    @SerializedName("code")
    public String code;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("description")
    public String description;
}
