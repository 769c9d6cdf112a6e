/*
 * Gson data holder for the category nested in a Deal, keeping its audit and version fields as text
 * alongside its id, name and description.
 */
package com.syrovex.digital.payApp.deals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DealCategory {


    @SerializedName("createdBy")
    @Expose
    public String createdBy;
    @SerializedName("createdDatetime")
    @Expose
    public String createdDatetime;
    /**
     * Typed String, so a numeric version must be parsed before any comparison.
     */
    @SerializedName("version")
    @Expose
    public String version;
    @SerializedName("dealCategoryId")
    @Expose
    public String dealCategoryId;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("description")
    @Expose
    public String description;


}
