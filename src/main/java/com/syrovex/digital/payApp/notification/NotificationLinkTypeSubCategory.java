/*
 * Describes a link sub-category nested in NotificationTemplate. It pairs a screenRoute string with
 * its parent NotificationTemplateLinkType, and keeps an isStatic flag as text.
 */
package com.syrovex.digital.payApp.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationLinkTypeSubCategory {
    @Expose
    @SerializedName("screenRoute")
    public String screenRoute;

    @Expose
    @SerializedName("linkTypeSubCategoryId")
    public String linkTypeSubCategoryId;

    @Expose
    @SerializedName("linkType")
    public NotificationTemplateLinkType linkType;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("isStatic")
    public String isStatic;

}
