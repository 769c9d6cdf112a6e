/*
 * Gson data holder for a province, the top level above District and City, with audit fields, id,
 * name, description and code, all kept as text.
 */
package com.syrovex.digital.payApp.deals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Province {

    @SerializedName("createdBy")
    @Expose
    public String createdBy;
    @SerializedName("createdDatetime")
    @Expose
    public String createdDatetime;
    @SerializedName("provinceId")
    @Expose
    public String provinceId;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("code")
    @Expose
    public String code;
}
