/*
 * Gson data holder for a filter tag's type, nested in FilterTag, with an id, name and description.
 */
package com.syrovex.digital.payApp.deals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterTagType {
    @SerializedName("filterTagTypeId")
    @Expose
    public String filterTagTypeId;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("description")
    @Expose
    public String description;
}
