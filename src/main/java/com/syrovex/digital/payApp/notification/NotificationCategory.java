/*
 * Describes a notification category as nested inside NotificationTemplate. Its id, flag and image
 * are kept as text, and its status is a nested NotificationCategoryStatus object.
 */
package com.syrovex.digital.payApp.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationCategory {
    @Expose
    @SerializedName("notificationCategoryId")
    public String notificationCategoryId;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("description")
    public String description;

    /**
     * This is a string, not a boolean, so callers must compare the text as sent.
     */
    @Expose
    @SerializedName("isAllowedToDisable")
    public String isAllowedToDisable;

    @Expose
    @SerializedName("notificationCategoryImage")
    public String notificationCategoryImage;

    @Expose
    @SerializedName("uuid")
    public String uuid;

    @Expose
    @SerializedName("landingType")
    public String landingType;

    @Expose
    @SerializedName("notificationCategoryStatus")
    public NotificationCategoryStatus notificationCategoryStatus;
}
