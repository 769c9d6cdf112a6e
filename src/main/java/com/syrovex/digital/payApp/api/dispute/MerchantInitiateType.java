/*
 * Nested object in DisputeCategory, read by Gson from "merchantInitiateType". Its fields are
 * private with no accessors, so only reflection-based code such as Gson can read them.
 */
package com.syrovex.digital.payApp.api.dispute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MerchantInitiateType {
    @Expose
    @SerializedName("merchantInitiateTypeId")
    private int merchantInitiateTypeId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;
}
