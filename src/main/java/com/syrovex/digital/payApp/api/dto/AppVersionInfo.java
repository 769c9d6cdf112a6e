/*
 * Gson-mapped description of one app release for a device OS type. ConfigResponse nests these in
 * its version list, and each one carries its own feature entries as AppVersionFeatureDetail items.
 */
package com.syrovex.digital.payApp.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AppVersionInfo {
    @Expose
    @SerializedName("appVersionId")
    public int appVersionId;

    @Expose
    @SerializedName("customerDeviceOsType")
    public DeviceOsType customerDeviceOsType;

    @Expose
    @SerializedName("versionNumber")
    public String versionNumber;

    /**
     * The numeric code is held as a long, separate from the textual versionNumber.
     */
    @Expose
    @SerializedName("versionCode")
    public long versionCode;

    /**
     * The enable flags arrive as strings.
     */
    @Expose
    @SerializedName("forceUpdateEnable")
    public String forceUpdateEnable;

    @Expose
    @SerializedName("gracePeriodEnable")
    public String gracePeriodEnable;

    @Expose
    @SerializedName("activationDate")
    public String activationDate;

    @Expose
    @SerializedName("period")
    public String period;

    /**
     * This flag maps to a primitive boolean, so a missing isGracePeriodOver key reads as false.
     */
    @Expose
    @SerializedName("isGracePeriodOver")
    public boolean gracePeriodOver;

    @Expose
    @SerializedName("appVersionFeatureDetails")
    public ArrayList<AppVersionFeatureDetail> featureDetails;

}
