/*
 * Describes a template's link type: a target string with its id, name and description, all as
 * text. It is nested both in NotificationTemplate and in NotificationLinkTypeSubCategory.
 */
package com.syrovex.digital.payApp.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationTemplateLinkType {
    @Expose
    @SerializedName("target")
    public String target;

    @Expose
    @SerializedName("notificationTemplateLinkTypeId")
    public String notificationTemplateLinkTypeId;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("description")
    public String description;

}
