/*
 * Gives the status nested in NotificationCategory: an id, a name and a description, all as
 * strings.
 */
package com.syrovex.digital.payApp.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationCategoryStatus {
    @Expose
    @SerializedName("notificationCategoryStatusId")
    public String notificationCategoryStatusId;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("description")
    public String description;
}
