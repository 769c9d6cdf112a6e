/*
 * Gson-mapped entry in an app version's feature list, holding a detail text and a deletion flag
 * that is carried as a string.
 */
package com.syrovex.digital.payApp.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppVersionFeatureDetail {

    @Expose
    @SerializedName("detail")
    public String detail;

    @Expose
    @SerializedName("isDeleted")
    public String deleted;
}
