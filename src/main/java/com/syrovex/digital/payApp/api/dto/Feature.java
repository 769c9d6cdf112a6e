/*
 * One feature toggle from ConfigResponse's featureList; both its id and its active flag are
 * carried as strings.
 */
package com.syrovex.digital.payApp.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Feature {

    @Expose
    @SerializedName("featureId")
    public String featureId;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("isActive")
    public String active;

}
