/*
 * Holds a biller category's status record, read from the nested "status" object of each category
 * in a category list.
 */
package com.syrovex.digital.payApp.customerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillerCategoryStatus {
    @Expose
    @SerializedName("createdBy")
    public String createdBy;

    @Expose
    @SerializedName("createdDatetime")
    public String createdDatetime;

    @Expose
    @SerializedName("billerCategoryStatusId")
    public String billerCategoryStatusId;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("description")
    public String description;

}
