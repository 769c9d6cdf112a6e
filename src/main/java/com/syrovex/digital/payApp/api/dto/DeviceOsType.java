/*
 * OS type record nested in AppVersionInfo, mapped from the keys customerDeviceOsTypeId, name and
 * description.
 */
package com.syrovex.digital.payApp.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceOsType {

    /**
     * The JSON key customerDeviceOsTypeId is read into osTypeId.
     */
    @Expose
    @SerializedName("customerDeviceOsTypeId")
    public int osTypeId;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("description")
    public String description;
}
