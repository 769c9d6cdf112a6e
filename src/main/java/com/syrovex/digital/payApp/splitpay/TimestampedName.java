/*
 * Pairs a name with its creation date-time, both kept as unparsed text.
 */
package com.syrovex.digital.payApp.splitpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimestampedName {
    @Expose
    @SerializedName("createdDatetime")
    public String createdDatetime;

    @Expose
    @SerializedName("name")
    public String name;
}
