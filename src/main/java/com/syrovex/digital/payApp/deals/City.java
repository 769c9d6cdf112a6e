/*
 * Gson data holder for one city, linked to its District, which in turn links to a Province.
 */
package com.syrovex.digital.payApp.deals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class City {

    @SerializedName("cityId")
    @Expose
    public String cityId;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("district")
    @Expose
    public District district;


}
