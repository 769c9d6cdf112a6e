/*
 * One id, name and description row, the element type TableDataResult parses its "dataDtoList"
 * array into.
 */
package com.syrovex.digital.payApp.merchant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataItem {
    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("description")
    public String description;
}
