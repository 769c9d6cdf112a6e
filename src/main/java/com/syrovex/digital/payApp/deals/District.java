/*
 * Gson data holder for a district, the middle level between City and Province, with audit fields,
 * id, name, description and code.
 */
package com.syrovex.digital.payApp.deals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class District {


    @SerializedName("createdBy")
    @Expose
    public String createdBy;
    @SerializedName("createdDatetime")
    @Expose
    public String createdDatetime;
    @SerializedName("districtId")
    @Expose
    public String districtId;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("code")
    @Expose
    public String code;
    /**
     * A nested object, and null when the key is missing, so guard before reading any province
     * field.
     */
    @SerializedName("province")
    @Expose
    public Province province;



}
