/*
 * Holds a biller identification code record, read from the nested "billerIdentCode" object inside
 * a payee type.
 */
package com.syrovex.digital.payApp.customerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillerIdentCode {
    @Expose
    @SerializedName("createdBy")
    public String createdBy;

    @Expose
    @SerializedName("createdDatetime")
    public String createdDatetime;

    @Expose
    @SerializedName("billerIdentCodeId")
    public String billerIdentCodeId;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("description")
    public String description;

}
