/*
 * Pairs a filter type name with its count. A missing count key reads as 0.
 */
package com.syrovex.digital.payApp.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationFilterType {

    @Expose
    @SerializedName("filterType")
    public String filterType;

    @Expose
    @SerializedName("count")
    public int count;

}
