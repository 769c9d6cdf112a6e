/*
 * Holds a split pay request status as read from JSON: a numeric id, a name and a description. A
 * missing id reads as 0.
 */
package com.syrovex.digital.payApp.c.a.splitpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SplitPayStatus {


    @Expose
    @SerializedName(value = "cusSplitPayReqStatusId")
    public int cusSplitPayReqStatusId;

    @Expose
    @SerializedName(value = "name")
    public String name;

    @Expose
    @SerializedName(value = "description")
    public String description;
}
