/*
 * Describes one outlet category as returned inside OutletCategoryResponse; Gson fills the public
 * fields straight from JSON, and the class declares no constructor of its own.
 */
package com.syrovex.digital.payApp.outlet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OutletCategory {
    @Expose
    @SerializedName("categoryImage")
    public String categoryImage;


    @Expose
    @SerializedName("outletCategoryId")
    public String outletCategoryId;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("description")
    public String description;

    /**
     * Kept as a String, like amount, so any ordering or arithmetic needs the caller to parse it
     * first.
     */
    @Expose
    @SerializedName("priority")
    public String priority;

    @Expose
    @SerializedName("imagePath")
    public String imagePath;

    @Expose
    @SerializedName("amount")
    public String amount;

}
