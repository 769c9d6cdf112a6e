/*
 * Describes a notification category entry with a category label, an image and its disable flags,
 * which are kept as text.
 */
package com.syrovex.digital.payApp.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationCategoryItem {
    @Expose
    @SerializedName("category")
    public String category;

    /**
     * This key is an int here, but NotificationCategory keeps the same key as a string. A missing
     * key reads as 0, which cannot be told apart from a real id of 0.
     */
    @Expose
    @SerializedName("notificationCategoryId")
    public int notificationCategoryId;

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
    @SerializedName("isDisabled")
    public String isDisabled;

    @Expose
    @SerializedName("name")
    public String name;
}
