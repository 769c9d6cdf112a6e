/*
 * Gives the status nested in NotificationTemplate: an id, a name and a description, all as
 * strings.
 */
package com.syrovex.digital.payApp.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationTemplateStatus {
    @Expose
    @SerializedName("notificationTemplateStatusId")
    public String notificationTemplateStatusId;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("description")
    public String description;

}
