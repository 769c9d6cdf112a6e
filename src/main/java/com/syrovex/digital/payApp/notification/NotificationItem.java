/*
 * Holds one entry of NotificationListResponse's notificationList. It is a lighter form than
 * NotificationData, with a ready-made timeAgo string, a category image, and the merchant
 * transaction and reference it relates to.
 */
package com.syrovex.digital.payApp.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationItem {
    @Expose
    @SerializedName("response")
    public String response;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("body")
    public String body;

    @Expose
    @SerializedName("date")
    public String date;

    @Expose
    @SerializedName("id")
    public String id;

    /**
     * The read and deleted states are strings as received, so callers must compare text instead of
     * testing a boolean.
     */
    @Expose
    @SerializedName("isRead")
    public String isRead;

    @Expose
    @SerializedName("isDeleted")
    public String isDeleted;

    @Expose
    @SerializedName("timeAgo")
    public String timeAgo;

    @Expose
    @SerializedName("notificationCategoryImage")
    public String notificationCategoryImage;

    /**
     * The data key is kept as raw text. Any structure inside it is left for callers to parse.
     */
    @Expose
    @SerializedName("data")
    public String data;

    @Expose
    @SerializedName("notificationDataId")
    public String notificationDataId;

    @Expose
    @SerializedName("notificationCategory")
    public String notificationCategory;

    @Expose
    @SerializedName("merchantTransactionId")
    public String merchantTransactionId;

    @Expose
    @SerializedName("merchantReference")
    public String merchantReference;
}
