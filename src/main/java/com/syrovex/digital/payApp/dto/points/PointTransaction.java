/*
 * One entry of a points history as parsed by Gson. Points and every date stay Strings, so any sum
 * or date comparison requires the caller to parse them first.
 */
package com.syrovex.digital.payApp.dto.points;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PointTransaction {
    @Expose
    @SerializedName("merchantName")
    public String merchantName;
    @Expose
    @SerializedName("points")
    public String points;
    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("date")
    public String date;
    @Expose
    @SerializedName("fromDate")
    public String fromDate;
    @Expose
    @SerializedName("toDate")
    public String toDate;
}
