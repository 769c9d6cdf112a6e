/*
 * Holds a notification template, the deepest node of the notification objects. It nests a
 * NotificationCategory, a NotificationTemplateLinkType, a NotificationLinkTypeSubCategory and a
 * NotificationTemplateStatus, along with title, message, detail, image and web-link strings.
 * NotificationData refers to it twice, as the plain template and as the event template.
 */
package com.syrovex.digital.payApp.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationTemplate {
    @Expose
    @SerializedName("notificationCategoryId")
    public String notificationCategoryId;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("isAllowedToDisable")
    public String isAllowedToDisable;

    @Expose
    @SerializedName("uuid")
    public String uuid;

    @Expose
    @SerializedName("landingType")
    public String landingType;

    /**
     * This key maps to an object here, but to plain text in NotificationData and NotificationItem.
     * The JSON under it must therefore be an object for this class to read it.
     */
    @Expose
    @SerializedName("notificationCategory")
    public NotificationCategory notificationCategory;

    /**
     * A link type also appears inside linkTypeSubCategory. The two copies are read separately, and
     * nothing here checks that they agree.
     */
    @Expose
    @SerializedName("linkType")
    public NotificationTemplateLinkType linkType;

    @Expose
    @SerializedName("linkTypeSubCategory")
    public NotificationLinkTypeSubCategory linkTypeSubCategory;

    @Expose
    @SerializedName("notificationTitle")
    public String notificationTitle;

    @Expose
    @SerializedName("notificationMessage")
    public String notificationMessage;

    @Expose
    @SerializedName("notificationTemplateStatus")
    public NotificationTemplateStatus notificationTemplateStatus;

    @Expose
    @SerializedName("externalWebLink")
    public String externalWebLink;

    @Expose
    @SerializedName("detailTitle")
    public String detailTitle;

    @Expose
    @SerializedName("detailDescription")
    public String detailDescription;

    @Expose
    @SerializedName("detailImage")
    public String detailImage;

    @Expose
    @SerializedName("moreInfoWebLink")
    public String moreInfoWebLink;

    @Expose
    @SerializedName("templateName")
    public String templateName;

    /**
     * Prints every field except templateName. The nested category, link type, sub-category and
     * status have no toString of their own, so they appear as a class name and hash code, or as
     * null.
     */
    @Override
    public String toString() {
        return "NotificationTemplate{" +
                "notificationCategoryId='" + notificationCategoryId + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", isAllowedToDisable='" + isAllowedToDisable + '\'' +
                ", uuid='" + uuid + '\'' +
                ", landingType='" + landingType + '\'' +
                ", notificationCategory=" + notificationCategory +
                ", linkType=" + linkType +
                ", linkTypeSubCategory=" + linkTypeSubCategory +
                ", notificationTitle='" + notificationTitle + '\'' +
                ", notificationMessage='" + notificationMessage + '\'' +
                ", notificationTemplateStatus=" + notificationTemplateStatus +
                ", externalWebLink='" + externalWebLink + '\'' +
                ", detailTitle='" + detailTitle + '\'' +
                ", detailDescription='" + detailDescription + '\'' +
                ", detailImage='" + detailImage + '\'' +
                ", moreInfoWebLink='" + moreInfoWebLink + '\'' +
                '}';
    }
}
