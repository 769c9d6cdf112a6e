/*
 * Carries a pushed notification: a status string, a type string and a nested NotificationDataSet
 * payload.
 */
package com.syrovex.digital.payApp.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationBean {
    @Expose
    @SerializedName("status")
    public String status;

    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("dataSet")
    public NotificationDataSet dataSet;

    /**
     * Hands the payload to NotificationDataSet.toString, so only the fields that class prints
     * appear here. A null dataSet prints as null.
     */
    @Override
    public String toString() {
        return "NotificationBean{" +
                "status='" + status + '\'' +
                ", type='" + type + '\'' +
                ", dataSet=" + dataSet +
                '}';
    }
}
